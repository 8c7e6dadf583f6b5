/*
 * Search screen for drivers, ship owners and alliances. The intent's type picks the title and is
 * passed to the presenter along with the query. A search runs at startup when the intent carries
 * searchStr, and otherwise when Enter is pressed in the box. In both cases onRefresh hands
 * searchStr to the presenter, which calls back setDriverAdapter with results or updateUi. Tapping
 * a row reads the presenter's list by index and opens the detail screen with an id, a detail type
 * and a cooperation count.
 */
package com.zendara.android.sellerdriverlib.business.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.solrevel.zrecyclerviewlib.RvItemClickListener;
import cc.solrevel.zrecyclerviewlib.ZRecyclerView;
import cc.solrevel.zrecyclerviewlib.ZRvRefreshAndLoadMoreLayout;

import com.zendara.android.commonlib.utils.ClickUtil;
import com.zendara.android.commonlib.utils.SoftInputUtil;
import com.zendara.android.popdialoglib.CallDialog;
import com.zendara.android.sellercommonlib.base.SellerBasePActivity;
import com.zendara.android.sellercommonlib.bean.SerachDirverShipOwnerAdapterBean;
import com.zendara.android.sellercommonlib.dto.RvEmptyData;
import com.zendara.android.sellercommonlib.view.RvEmptyView;
import com.zendara.android.sellerdriverlib.R;
import com.zendara.android.sellerdriverlib.business.availabilitydetail.SellerDriverDetailActivity;

import java.util.ArrayList;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zendara.android.sellercommonlib.RouterList;

@Route(path = RouterList.SEARCH_WAY_ABILITY)
public class SellerSearchDriverShipOwnerActivity extends SellerBasePActivity<ISearchDriverShipOwnerView, SearchDriverShipOwnerPresenter<ISearchDriverShipOwnerView>>
        implements ISearchDriverShipOwnerView, ZRvRefreshAndLoadMoreLayout.OnRvRefreshAndLoadMoreListener, TextView.OnEditorActionListener {

    private ZRvRefreshAndLoadMoreLayout searchAsrl;
    private ZRecyclerView searchRv;
    private DriverShipOwnerAdapter driverShipOwnerAdapter;
    /**
     * The search category from the intent. 3, 4 and 5 select the title, and 0 (the default) gets
     * the generic title.
     */
    private int type = 0;
    private EditText searchEd;
    /**
     * The last submitted query. It is also given to the adapter in setDriverAdapter.
     */
    private String searchStr;
    private RelativeLayout backRl;
    private TextView titleTv;

    @Override
    protected SearchDriverShipOwnerPresenter<ISearchDriverShipOwnerView> initPresenter() {
        return new SearchDriverShipOwnerPresenter<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.seller_activity_select_driver);
        // initView must run first, because it reads searchStr from the intent and this check
        // depends on it.
        initView();
        if (!TextUtils.isEmpty(searchStr)) {
            searchEd.setText(searchStr);
            onRefresh();
        } else {
            // With no preset query, the keyboard is shown so the user can type at once.
            SoftInputUtil.getSoftInputUtil().showSoftInput(this, searchEd);
        }
    }

    private void initView() {
        type = getIntent().getIntExtra("type", 0);
        searchStr = getIntent().getStringExtra("searchStr");
        titleTv = findViewById(R.id.tv_title);
        backRl = findViewById(R.id.rl_back);
        searchEd = findViewById(R.id.edt_search);
        searchEd.setOnEditorActionListener(this);
        searchEd.setHint(getString(R.string.seller_driver_search_hint));
        if (type == 3) {
            titleTv.setText("司机搜索");
        } else if (type == 4) {
            titleTv.setText("船东搜索");
        } else if (type == 5) {
            titleTv.setText("联盟搜索");
        } else {
            titleTv.setText("运力搜索");
        }
        backRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        searchAsrl = findViewById(R.id.refreshLayout_driver);
        searchAsrl.setOnRvRefreshAndLoadMoreListener(this);
        searchRv = searchAsrl.zRv;
        driverShipOwnerAdapter = new DriverShipOwnerAdapter();
        searchRv.setAdapter(driverShipOwnerAdapter);
        RvEmptyData rvEmptyData = new RvEmptyData(R.mipmap.seller_icon_no_search_normal, getString(R.string.seller_no_search_way_bill));
        // addEmptyView shows the placeholder icon and message when the list has no rows.
        searchRv.addEmptyView(new RvEmptyView(this, rvEmptyData)).setRvItemClickListener(new RvItemClickListener() {
            @Override
            public void onRvItemClick(View view, int i, int i1) {
                // A second tap that comes too soon after the first is ignored, so repeated taps do
                // not open the detail screen twice.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // The row index i1 is used on the presenter's list, not the adapter's, so both
                // lists must hold the same rows in the same order.
                ArrayList<SerachDirverShipOwnerAdapterBean> list = basePresenter.getList();
                // List type 1 (driver) opens detail type 3, type 2 (ship owner) opens detail type
                // 6, and type 6 (broker) opens detail type 2. Any other type, such as a section
                // header, does nothing on tap.
                if (list.get(i1).getType() == 1) {
                    startActivity(new Intent(SellerSearchDriverShipOwnerActivity.this, SellerDriverDetailActivity.class)
                            .putExtra("id", list.get(i1).getDriver().getDriverId())
                            .putExtra("type", 3)
                            .putExtra("cooperates", list.get(i1).getDriver().getFreq()));
                } else if (list.get(i1).getType() == 2) {
                    startActivity(new Intent(SellerSearchDriverShipOwnerActivity.this, SellerDriverDetailActivity.class)
                            .putExtra("id", list.get(i1).getShipOwner().getShipownerId())
                            .putExtra("type", 6)
                            .putExtra("cooperates", list.get(i1).getShipOwner().getFreq()));
                } else if (list.get(i1).getType() == 6) {
                    startActivity(new Intent(SellerSearchDriverShipOwnerActivity.this, SellerDriverDetailActivity.class)
                            .putExtra("id", list.get(i1).getBroker().getBrokerId())
                            .putExtra("type", 2)
                            .putExtra("cooperates", list.get(i1).getBroker().getFreq()));
                }


            }
        });
    }

    @Override
    public void onRefresh() {
        // searchStr is only set from the intent or on Enter, and the query sends it rather than the
        // current box text, which may have been edited since.
        if (!TextUtils.isEmpty(searchStr)) {
            // The refresh and loading indicators are cleared before the request is sent, so the
            // spinner stops at once and does not wait for the result.
            searchAsrl.setRefreshing(false);
            searchRv.setLoading(false);
            basePresenter.onRefresh(this, searchStr, type);
        } else {
            // With no query there is nothing to fetch, so only the indicators are cleared.
            updateUi();
        }
    }

    @Override
    public void onLoad() {

    }

    @Override
    public void setDriverAdapter(ArrayList<SerachDirverShipOwnerAdapterBean> list) {
        // The query is passed along with the rows, so the adapter gets both the new data and the
        // text that produced it.
        driverShipOwnerAdapter.setData(list);
        driverShipOwnerAdapter.setSearchStr(searchStr);
        driverShipOwnerAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateUi() {
        searchRv.setLoading(false);
        searchAsrl.setRefreshing(false);
    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (event != null && event.getKeyCode() == 66) {//66是Enter的键盘码
            // Enter sends a down event and then an up event. Both are consumed, but only the up
            // event starts a search, so one key press runs one query.
            if (event.getAction() != KeyEvent.ACTION_UP) {
                return true;
            }
            // The box text is saved into searchStr before the refresh starts, so onRefresh sends
            // the text that was just submitted.
            searchStr = searchEd.getText().toString();
            searchAsrl.autoRefresh();
            return true;
        }
        // Returning false leaves all other editor actions to the default handling.
        return false;

    }

    /**
     * 呼叫电话弹框
     *
     * @param context
     * @param phone
     * @param companyName
     */
    private void showPhone(Context context, final String phone, String companyName) {
        // Builds a call dialog with the company name as its title and the phone number to dial.
        new CallDialog.Builder().setIsNormal(true)
                .setTvTitle(companyName)
                .setTvPhone(phone)
                .build(context);
    }
}
