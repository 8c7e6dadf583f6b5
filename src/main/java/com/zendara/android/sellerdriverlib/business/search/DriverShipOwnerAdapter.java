/*
 * Shows mixed search results as one list in which section title rows sit between driver, ship
 * owner and broker rows, all held as SerachDirverShipOwnerAdapterBean items. getViewType maps each
 * item's type code to a view type, onCreateItemViewHolder makes either a title holder or a
 * DriverItemView holder, and onBindItemViewHolder fills them. A title row's more button opens the
 * full search screen for its section, passing along the search text given to setSearchStr.
 */
package com.zendara.android.sellerdriverlib.business.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder;
import cc.solrevel.zrecyclerviewlib.BaseRvAdapter;

import com.zendara.android.commonlib.utils.ARouterUtil;
import com.zendara.android.commonlib.utils.ClickUtil;
import com.zendara.android.sellercommonlib.bean.SerachDirverShipOwnerAdapterBean;
import com.zendara.android.sellerdriverlib.R;

import java.util.HashMap;

public class DriverShipOwnerAdapter extends BaseRvAdapter<SerachDirverShipOwnerAdapterBean> {
    /**
     * Query handed to the more screen. It stays null until setSearchStr is called, and while it is
     * null the extra is left out.
     */
    private String searchStr;

    public void setSearchStr(String searchStr) {
        this.searchStr = searchStr;
    }

    @Override
    public BaseBindingViewHolder onCreateItemViewHolder(ViewGroup parent,  int viewType) {
        // Only title rows use the inflated title layout. View types 1, 2 and 6 all share
        // DriverItemView, which tells the kinds apart by bean class.
        if(viewType==TITLE_ITEM){
            View mainView = LayoutInflater.from(parent.getContext()).inflate(R.layout.seller_layout_search_title, parent, false);
            return new SearchTitleBindingViewHolder(mainView);
        }else {
            return new DriverBindingViewHolder(new DriverItemView(parent.getContext()));
        }
    }

    @Override
    public void onBindItemViewHolder(BaseBindingViewHolder holder,  int position) {

        if (holder instanceof DriverBindingViewHolder) {
            DriverBindingViewHolder driverHolder = (DriverBindingViewHolder) holder;

            if (getData() != null) {
                // Type 1 binds the driver, 2 the ship owner and 6 the broker; any other code
                // leaves the row unbound.
                if (getData().get(position).getType() == 1) {
                    driverHolder.onBind(getData().get(position).getDriver());
                } else if (getData().get(position).getType() == 2) {
                    driverHolder.onBind(getData().get(position).getShipOwner());
                }else if (getData().get(position).getType() == 6) {
                    driverHolder.onBind(getData().get(position).getBroker());
                }
            }
        }else if(holder instanceof SearchTitleBindingViewHolder){
            SearchTitleBindingViewHolder titleBindingViewHolder = (SearchTitleBindingViewHolder) holder;
            titleBindingViewHolder.onBind(getData().get(position));
            // The listener captures position at bind time and reads that item's type when clicked.
            // The title item's type, which the presenter sets to 3, 4 or 5, tells the opened
            // screen which section to list.
            titleBindingViewHolder.itemView.findViewById(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click that ClickUtil reports as too soon after the previous one is
                    // dropped, so the screen does not open twice.
                    if (ClickUtil.isFastClick()) {
                        return;
                    }
                    HashMap<String, Object> extras=new HashMap<>();
                    if(searchStr!=null){
                        extras.put("searchStr",searchStr);
                    }
                    extras.put("type",getData().get(position).type);
                    ARouterUtil.getInstance().enterActivity("/sellerdriverlib/SellerSearchDriverShipOwnerActivity",extras);
                }
            });
        }

    }


    /**
     * 1：司机    2：船东
     */
    public  static  int DRIVER_ITEM=1;
    public  static  int SHIPOWNER_ITEM=2;
    public  static  int TITLE_ITEM=3; //搜索司机，船东，联盟title
    public  static int BROKER_ITEM = 6;//联盟
    @Override
    public int getViewType(int i) {
        // Any type code other than 1, 2 or 6 counts as a title. With an empty or null list the
        // base class decides the view type.
        if(getData()!=null&&getData().size()!=0){
            if(getData().get(i).getType()== 1){
                return DRIVER_ITEM;
            }else if(getData().get(i).getType()==2){
                return SHIPOWNER_ITEM;
            }else if(getData().get(i).getType()==6){
                return BROKER_ITEM;
            }else  {
                return TITLE_ITEM;
            }
        }
        return super.getViewType(i);
    }
}
