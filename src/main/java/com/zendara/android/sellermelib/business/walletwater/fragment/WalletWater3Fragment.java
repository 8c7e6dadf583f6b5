/*
 * Lists one month of statement rows with pull-to-refresh and load-more by asking
 * WalletWaterPresenter for pages with type 1 and no business, start or end filter. The month
 * starts from the "time" argument, or from the current time when that is absent. A matching
 * EventWalletBean on the event bus replaces the month and reloads from page 1. Results come back
 * through setWalletWaterData (the full accumulated row list), updateUi (stop the spinners) and
 * getTopData (expenditure and income labels). The bus subscription lasts from onCreate until
 * onDestroy.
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

public class WalletWater3Fragment extends SellerBasePFragment<IWalletWaterModelView, WalletWaterPresenter<IWalletWaterModelView>> implements View.OnClickListener, IWalletWaterModelView, ZRvRefreshAndLoadMoreLayout.OnRvRefreshAndLoadMoreListener {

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
     * Timestamp in milliseconds passed as the month of each request; it stays 0 only until
     * initWidget runs.
     */
    private long transactionMonth;
    /**
     * Built on the first data callback; later callbacks reuse it.
     */
    private WalletWaterAdapter adapter;
    private final ArrayList<Integer> businessList = new ArrayList<>();
    private ZRecyclerView mRecycler;
    private ZRvRefreshAndLoadMoreLayout refreshLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = getActivity();
        // The subscription is paired with the unregister call in onDestroy, so it also covers
        // periods when the view is detached but the fragment still exists.
        EventBusUtil.getInstance().register(this);

        if (getArguments() != null){
            type = getArguments().getInt("type",0);
            // With no "time" key, getLong returns 0, which initWidget swaps for the current time.
            transactionMonth = getArguments().getLong("time");
        }
    }

    @Override
    protected WalletWaterPresenter<IWalletWaterModelView> initPresenter() {
        return new WalletWaterPresenter<>();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated once per fragment instance and reused afterwards, so the first
        // refresh in initWidget is not repeated when the view is recreated.
        if(rootView ==null){
            rootView = inflater.inflate(R.layout.seller_fragment_wallet_water, container, false);
            initWidget(rootView);
        }else {
            ViewGroup viewGroup = (ViewGroup) rootView.getParent();
            // A view may have only one parent in Android, so a reused view is removed from its old
            // container before it is returned for attachment.
            if(viewGroup != null){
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
        // Without a "time" argument, the first request is for the current month until an event
        // sets another.
        if (transactionMonth == 0) {
            transactionMonth = Calendar.getInstance().getTimeInMillis();
        }

        Calendar instance = Calendar.getInstance();
        year = instance.get(Calendar.YEAR);
        // Calendar months count from 0, so the +1 makes January 1 rather than 0.
        month = instance.get(Calendar.MONTH) +1;

        // The first page-1 request is sent only after the widgets used by the presenter callbacks
        // have been found.
        onRefresh();
    }


    public static WalletWater3Fragment newInstance(int type, long time) {
        WalletWater3Fragment fragment = new WalletWater3Fragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        bundle.putLong("time",time);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Type 1 and null filters are passed unchanged; transactionMonth is the only value that
        // varies between refreshes.
        basePresenter.onRefresh(getActivityP(),null,1,transactionMonth,null,null);
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoad() {
        // The page number is not tracked here; the presenter adds one to the last page it
        // received.
        basePresenter.onLoad(getActivityP(),null,1,transactionMonth,null,null);
    }

    /**
     * 顶部数据
     * @param businessStatementStatisticsBean
     */
    @Override
    public void getTopData(BusinessStatementStatisticsBean businessStatementStatisticsBean) {
            // The left label shows expenditure and the right label shows income, both formatted by
            // NumberUtil behind the yuan sign.
            walletWaterTopLeftTv.setText("¥ " + NumberUtil.bigDecimalConvertStr2(businessStatementStatisticsBean.getExpenditure()));
            walletWaterTopRightTv.setText("¥ " + NumberUtil.bigDecimalConvertStr2(businessStatementStatisticsBean.getIncome()));
    }

    @Override
    public void setWalletWaterData(ArrayList<BusinessStatementBean> list) {
        if(adapter == null){
            // The first call wires the adapter to the list; later calls go through refreshData
            // with the presenter's accumulated list.
            adapter = new WalletWaterAdapter(list);
            mRecycler.setRvAdapter(adapter);
        }else{
            adapter.refreshData(list);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void setRefresh(EventWalletBean eventWalletBean){
        // Events carrying any other data value are ignored; for a match, the new month is stored
        // before onRefresh so the page-1 request uses it.
        if(eventWalletBean.getData().equals("资金流水")){
            this.transactionMonth = eventWalletBean.getMonth();
            onRefresh();
        }
    }

    @Override
    public void updateUi() {
        // Both spinners are cleared because this runs after any list response, error or
        // completion, whether a refresh or a load started it.
        mRecycler.setLoading(false);
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onDestroy() {
        // Unregistering ahead of super.onDestroy means no bus event is delivered while the
        // fragment is being torn down.
        EventBusUtil.getInstance().unregister(this);
        super.onDestroy();
    }
}
