/*
 * Shows one month of statement rows in a pull-to-refresh, load-more list and fetches pages through
 * WalletWaterPresenter with type -1 and no business, start or end filter. The month comes from the
 * "time" argument, falls back to the current time, and is replaced by each matching
 * EventWalletBean from the event bus; each change starts a refresh from page 1. The presenter
 * calls back into setWalletWaterData with the accumulated rows, into updateUi to stop the
 * indicators, and into getTopData to fill the expenditure and income labels. The fragment stays
 * registered on the bus from onCreate to onDestroy.
 */
package com.zendara.android.sellermelib.business.walletwater.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.solrevel.zrecyclerviewlib.ZRecyclerView;
import cc.solrevel.zrecyclerviewlib.ZRvRefreshAndLoadMoreLayout;

import com.zendara.android.commonlib.bean.BusinessStatementBean;
import com.zendara.android.commonlib.bean.BusinessStatementStatisticsBean;
import com.zendara.android.commonlib.utils.EventBusUtil;
import com.zendara.android.commonlib.utils.NumberUtil;
import com.zendara.android.sellercommonlib.base.SellerBasePFragment;
import com.zendara.android.sellercommonlib.dto.RvEmptyData;
import com.zendara.android.sellercommonlib.view.RvEmptyView;
import com.zendara.android.sellermelib.R;
import com.zendara.android.sellermelib.business.walletwater.IWalletWaterModelView;
import com.zendara.android.sellermelib.business.walletwater.WalletWaterAdapter;
import com.zendara.android.sellermelib.business.walletwater.WalletWaterPresenter;
import com.zendara.android.sellermelib.business.walletwater.event.EventWalletBean;

import java.util.ArrayList;
import java.util.Calendar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WalletWater2Fragment extends SellerBasePFragment<IWalletWaterModelView, WalletWaterPresenter<IWalletWaterModelView>> implements View.OnClickListener, IWalletWaterModelView, ZRvRefreshAndLoadMoreLayout.OnRvRefreshAndLoadMoreListener {
    private int year ;
    private int month ;
    private ImageView walletWaterSelectTimeIv;
    private TextView walletWaterTopLeftTv;
    private TextView walletWaterTopRightTv;
    private TextView walletWaterSelectTimeTv;
    private LinearLayout itemWalletWaterTitAdapterLl;
    private View rootView;
    private int type;
    /**
     * Millisecond timestamp sent as the month of every request; 0 means the argument did not
     * supply one.
     */
    private long transactionMonth;
    /**
     * Created on the first data callback and reused for later ones.
     */
    private WalletWaterAdapter adapter;
    private final ArrayList<Integer> businessList = new ArrayList<>();
    private ZRecyclerView mRecycler;
    private ZRvRefreshAndLoadMoreLayout refreshLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = getActivity();
        // Registered here and unregistered in onDestroy, so events arrive for the whole fragment
        // lifetime, even while its view is detached.
        EventBusUtil.getInstance().register(this);

        if (getArguments() != null){
            type = getArguments().getInt("type",0);
            // getLong without a default gives 0 when the key is absent, and initWidget replaces
            // that 0 with the current time.
            transactionMonth = getArguments().getLong("time");
        }
    }

    @Override
    protected WalletWaterPresenter<IWalletWaterModelView> initPresenter() {
        return new WalletWaterPresenter<>();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across view recreation so that widgets, the adapter and loaded
        // rows survive; initWidget, and with it the first refresh, runs once per fragment
        // instance.
        if(rootView ==null){
            rootView = inflater.inflate(R.layout.seller_fragment_wallet_water, container, false);
            initWidget(rootView);
        }else {
            ViewGroup viewGroup = (ViewGroup) rootView.getParent();
            if(viewGroup != null){
                // A reused view is detached from its previous parent first, because Android throws
                // when a view that still has a parent is added to another one.
                viewGroup.removeView(rootView);
            }
        }

        return rootView;
    }

    private void initWidget(View rootView) {
        refreshLayout = (ZRvRefreshAndLoadMoreLayout) rootView.findViewById(R.id.refreshLayout);
        mRecycler = refreshLayout.zRv;

        //暂无数据
        RvEmptyData rvEmptyData = new RvEmptyData(R.mipmap.seller_img_money_empty, getString(R.string.seller_seller_wallet_water_no_data));
        mRecycler.addEmptyView(new RvEmptyView(getActivity(), rvEmptyData));

        refreshLayout.setOnRvRefreshAndLoadMoreListener(this);
        walletWaterSelectTimeIv = (ImageView)rootView.findViewById(R.id.iv_wallet_water_select_time);
        walletWaterTopLeftTv = (TextView)rootView.findViewById(R.id.tv_wallet_water_top_left);
        walletWaterTopRightTv = (TextView)  rootView.findViewById(R.id.tv_wallet_water_top_right);
        walletWaterSelectTimeTv = (TextView) rootView.findViewById(R.id.tv_wallet_water_select_time);
        itemWalletWaterTitAdapterLl = (LinearLayout) rootView.findViewById(R.id.item_wallet_water_tit_adapter);

        walletWaterSelectTimeIv.setOnClickListener(this);
        itemWalletWaterTitAdapterLl.setVisibility(View.GONE);
        // Without a "time" argument, the first request uses the current month unless an event
        // changes it.
        if (transactionMonth == 0) {
            transactionMonth = Calendar.getInstance().getTimeInMillis();
        }

        Calendar instance = Calendar.getInstance();
        year = instance.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so March gives 2 and is stored as 3.
        month = instance.get(Calendar.MONTH) +1;
        // The first page-1 request is sent only after the list and indicators exist, because the
        // presenter callbacks write into them.
        onRefresh();
    }

    public static WalletWater2Fragment newInstance(int type, long time) {
        WalletWater2Fragment fragment = new WalletWater2Fragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        bundle.putLong("time",time);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onRefresh() {
        // The -1 type and null filters go unchanged to the presenter; only transactionMonth varies
        // between requests.
        basePresenter.onRefresh(getActivityP(),null,-1,transactionMonth,null,null);
    }

    @Override
    public void onLoad() {
        // The presenter works out the next page itself from the last page it stored.
        basePresenter.onLoad(getActivityP(),null,-1,transactionMonth,null,null);
    }

    @Override
    public void getTopData(BusinessStatementStatisticsBean businessStatementStatisticsBean) {
            // Expenditure goes to the left label and income to the right, each formatted by
            // NumberUtil and prefixed with the yuan sign.
            walletWaterTopLeftTv.setText("¥ " + NumberUtil.bigDecimalConvertStr2(businessStatementStatisticsBean.getExpenditure()));
            walletWaterTopRightTv.setText("¥ " + NumberUtil.bigDecimalConvertStr2(businessStatementStatisticsBean.getIncome()));
    }

    @Override
    public void setWalletWaterData(ArrayList<BusinessStatementBean> list) {
        if(adapter == null){
            // The presenter hands over its accumulated list on each call, so the adapter is built
            // once and later updates go through refreshData.
            adapter = new WalletWaterAdapter(list);
            mRecycler.setRvAdapter(adapter);
        }else{
            adapter.refreshData(list);
        }
    }

    @Override
    public void updateUi() {
        // Called after every list response, error or completion, so both the load-more spinner and
        // the pull-to-refresh spinner stop, whichever of them started the request.
        mRecycler.setLoading(false);
        refreshLayout.setRefreshing(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void setRefresh(EventWalletBean eventWalletBean){
        // Only events whose data equals the fixed tag change the month, and all others are
        // ignored; the month is set before onRefresh so the page-1 request uses it.
        if(eventWalletBean.getData().equals("资金流水")){
            this.transactionMonth = eventWalletBean.getMonth();
            onRefresh();
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops further bus events from reaching this
        // fragment.
        EventBusUtil.getInstance().unregister(this);
        super.onDestroy();
    }
}
