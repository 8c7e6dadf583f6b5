/*
 * Binds the section header rows of the search results. The keyword passed at construction is kept,
 * and each "more" click sends it on as searchMsg. bindTitle shows or hides the "more" link from
 * bean.showMore. It then uses the row's item view type to set the section title and a click
 * listener that opens the full driver, plan or waybill search screen through ARouter.
 */
package com.zendara.android.sellerplanlib.search.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cc.solrevel.zrecyclerviewlib.BaseViewHolder;

import com.zendara.android.commonlib.utils.ARouterUtil;
import com.zendara.android.commonlib.utils.EventBusUtil;
import com.zendara.android.sellercommonlib.bean.SearchAdapterBean;
import com.zendara.android.sellercommonlib.events.BackName;
import com.zendara.android.sellerplanlib.R;
import com.zendara.android.sellerplanlib.search.SearchPlanAdapter;

import java.util.HashMap;

public class TitleAdapterHolder extends BaseViewHolder {

    private String keyword;
    private TextView titleText;
    private TextView moreText;

    private Context context;

    /**
     * The keyword is fixed when the holder is created, not read from the bean, so every click from
     * this holder sends that value.
     */
    public TitleAdapterHolder(View itemView, String key) {
        super(itemView);
        this.keyword = key;
        context = itemView.getContext();
        titleText = itemView.findViewById(R.id.tv_search_list_title);
        moreText = itemView.findViewById(R.id.tv_more);
    }

    @Override
    public void onBind(Object o) {
        bindTitle((SearchAdapterBean) o);
    }

    public void bindTitle(SearchAdapterBean bean) {
        super.onBind(bean);
        // Visibility is set in both branches because headers are recycled across sections.
        if (bean.showMore) {
            moreText.setVisibility(View.VISIBLE);
        } else {
            moreText.setVisibility(View.GONE);
        }

        // The view type comes from the adapter and is compared with SearchPlanAdapter's constants.
        // A type matching no case leaves the title text and any earlier click listener as they
        // were.
        switch (getItemViewType()) {
            case SearchPlanAdapter.TITLE_DRIVER_VIEW:
                titleText.setText(context.getResources().getString(R.string.seller_driver));
                //司机更多
                moreText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HashMap<String, Object> params = new HashMap<>();
                        // The driver route sends "from" 3, the plan route sends 1, and the waybill
                        // route sends no "from" key at all.
                        params.put("from", 3);
                        params.put("searchMsg", keyword);
                        ARouterUtil.getInstance().navigate("/sellerplanlib/SellerSelectDriverActivity", params);

                    }
                });
                break;
            case SearchPlanAdapter.TITLE_PLAN_VIEW:
                titleText.setText(context.getResources().getString(R.string.seller_plan));
                moreText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("from", 1);
                        params.put("searchMsg", keyword);
                        ARouterUtil.getInstance().navigate("/sellerplanlib/SearchPlanActivity", params);
                    }
                });
                break;
            case SearchPlanAdapter.TITLE_BILL_VIEW:
                titleText.setText(context.getResources().getString(R.string.seller_waybill));
                moreText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The BackName event is posted before navigating, so its subscribers
                        // receive it before the waybill search screen opens.
                        EventBusUtil.getInstance().post(new BackName("搜索"));
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("searchMsg", keyword);
                        ARouterUtil.getInstance().navigate("/sellerwaybilllib/SearchWayBillActivity", params);
                    }
                });
                break;
            default:
                break;
        }
    }
}
