/*
 * Shows one month of wallet transactions for a single business type: a header with expenditure and
 * income totals, and a paged list below it. The arguments from newInstance set the type and the
 * month. initWidget then starts the totals request (getTopData) and the first-page request
 * (getBottomData) through the presenter, which answers through getTopData(bean),
 * setWalletWaterData and updateUi. The month is kept in transactionMonth and is shared by refresh,
 * load-more and the time picker. A save in the picker replaces the month, reloads both parts and
 * posts the new month on the event bus.
 */
package com.zendara.android.sellermelib.business.walletwater.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cc.solrevel.localdatalib.sharedps.TraySpUtil;
import cc.solrevel.zrecyclerviewlib.ZRecyclerView;
import cc.solrevel.zrecyclerviewlib.ZRvRefreshAndLoadMoreLayout;

import com.zendara.android.commonlib.bean.BusinessStatementBean;
import com.zendara.android.commonlib.bean.BusinessStatementStatisticsBean;
import com.zendara.android.commonlib.utils.DateUtil;
import com.zendara.android.commonlib.utils.EventBusUtil;
import com.zendara.android.commonlib.utils.NumberUtil;
import com.zendara.android.popdialoglib.TimePopupWindow;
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

public class WalletWaterFragment extends SellerBasePFragment<IWalletWaterModelView, WalletWaterPresenter<IWalletWaterModelView>> implements View.OnClickListener, IWalletWaterModelView, ZRvRefreshAndLoadMoreLayout.OnRvRefreshAndLoadMoreListener {

    /**
     * Kept across view recreation, so the inflated tree, its adapter and its loaded data are
     * reused instead of rebuilt.
     */
    private View rootView;
    private TimePopupWindow timePopupWindow;
    private ZRecyclerView mRecycler;
    private ZRvRefreshAndLoadMoreLayout refreshLayout;
    private ImageView walletWaterSelectTimeIv;
    private TextView walletWaterTopLeftTv;
    private TextView walletWaterTopRightTv;
    private TextView walletWaterSelectTimeTv;
    private WalletWaterAdapter adapter;
    /**
     * year and month are filled from transactionMonth only once, in initWidget; month is 1-based.
     */
    private int year;
    private int month;
    /**
     * Business type read from the arguments; 0 means unfiltered, and in that case every request
     * sends null for the type.
     */
    private int type;
    private LinearLayout itemWalletWaterTitAdapterLl;
    private int mLeftSelect;
    /**
     * The shown month in epoch milliseconds, passed unchanged to every request; it is 0 until
     * initWidget or the picker sets it.
     */
    private long transactionMonth;
    /**
     * Holds only the type; the totals request sends it, the list requests never do.
     */
    private final ArrayList<Integer> businessList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
        mContext = getActivity();
    }

    @Override
    protected WalletWaterPresenter<IWalletWaterModelView> initPresenter() {
        return new WalletWaterPresenter<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // A later onCreateView reuses the cached view and detaches it from its old parent, because
        // a view can have only one parent. initWidget and the first loads do not run again.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(R.layout.seller_fragment_wallet_water, container, false);
            if (getArguments() != null) {
                type = getArguments().getInt("type", 0);
                businessList.add(type);
                // A missing time reads as 0 and is replaced by the current time in initWidget.
                transactionMonth = getArguments().getLong("time");
            }
            initWidget(rootView);
        }
        return rootView;
    }

    private void initWidget(View rootView) {
        if (transactionMonth == 0) {
            transactionMonth=Calendar.getInstance().getTimeInMillis();
        }
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        mRecycler = refreshLayout.zRv;
        RvEmptyData data = new RvEmptyData(R.mipmap.seller_img_money_empty,
                getString(R.string.seller_seller_wallet_water_no_data));
        mRecycler.addEmptyView(new RvEmptyView(getActivity(), data));
        refreshLayout.setOnRvRefreshAndLoadMoreListener(this);
        walletWaterSelectTimeIv = rootView.findViewById(R.id.iv_wallet_water_select_time);
        walletWaterTopLeftTv = rootView.findViewById(R.id.tv_wallet_water_top_left);
        walletWaterTopRightTv = rootView.findViewById(R.id.tv_wallet_water_top_right);
        walletWaterSelectTimeTv = rootView.findViewById(R.id.tv_wallet_water_select_time);
        itemWalletWaterTitAdapterLl = rootView.findViewById(R.id.item_wallet_water_tit_adapter);
        walletWaterSelectTimeIv.setOnClickListener(this);
        // The popup is created once and reused for every pick, showing year and month without a
        // day column.
        if (timePopupWindow == null) {
            timePopupWindow = new TimePopupWindow(mContext);
        }
        timePopupWindow.setDayVisibility(View.GONE);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(transactionMonth);
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so a value of 2 becomes month 3 in the label.
        month = calendar.get(Calendar.MONTH) + 1;
        walletWaterSelectTimeTv.setText(year + "年" + month + "月");
        // Totals and the first page load independently; each answer comes back through its own
        // view callback.
        getTopData(transactionMonth);
        getBottomData(transactionMonth);
    }

    public static WalletWaterFragment newInstance(int type,long time){
        WalletWaterFragment fragment=new WalletWaterFragment();
        Bundle bundle=new Bundle();
        bundle.putInt("type", type);
        bundle.putLong("time",time);
        fragment.setArguments(bundle);
        return  fragment;
    }
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_wallet_water_select_time) {
            timePopupWindow.setType(1);
            timePopupWindow.setTitleTv("选择时间");
            timePopupWindow.setBorderColor(getResources().getDrawable(R.drawable.seller_bg_w_0066ff_w2_c_5_a));
            timePopupWindow.setSaveColor(getResources().getColor(R.color.color_0066ff));
            // This runs on every dismiss of the popup; only a save reloads both requests, a cancel
            // keeps the shown month.
            timePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (!timePopupWindow.isSaveClicked()) return;
                    // The start date comes back as year/month/day text and is parsed to
                    // milliseconds. It replaces the month used by later refresh and load-more
                    // calls.
                    transactionMonth=DateUtil.getStringToDate(timePopupWindow.getStartDate(),"yyyy/MM/dd") ;
                    // Stored under select_month, so the choice outlives this fragment.
                    TraySpUtil.getInstance().putObject("select_month", transactionMonth);
                    walletWaterSelectTimeTv.setText(timePopupWindow.getYear() + "年" + timePopupWindow.getMonth() + "月");
                    // Rebuilt rather than appended, so the list still holds one entry after
                    // repeated picks.
                    businessList.clear();
                    businessList.add(type);
                    getTopData(transactionMonth);
                    getBottomData(transactionMonth);
                    // Tells other event bus subscribers which month is now selected.
                    EventWalletBean bean=new EventWalletBean("资金流水");
                    bean.setMonth(transactionMonth);
                    EventBusUtil.getInstance().post(bean);
                }
            });
            timePopupWindow.showBottom();
        }
    }

    /**
     * The parameter is epoch milliseconds, not the month field. With type 0 no business list or
     * type is sent, so the totals cover all types.
     */
    private void getTopData(long month) {
        if(type!=0){
            basePresenter.getWalletWaterTop(getActivityP(), businessList, type, month,null,null);
        }else{
            basePresenter.getWalletWaterTop(getActivityP(), null, null, month,null,null);
        }

    }
    /**
     * Requests the first page of the list; unlike the totals, it sends the type but never the
     * business list.
     */
    private void getBottomData(long month) {
        if(type!=0){
            basePresenter.onRefresh(getActivityP(), null, type,month,null,null);
        }else{
            basePresenter.onRefresh(getActivityP(), null, null,month,null,null);
        }

    }

    @Override
    public void getTopData(BusinessStatementStatisticsBean bean) {
        // The left text shows expenditure and the right text shows income, each formatted by
        // NumberUtil behind a yuan sign.
        walletWaterTopLeftTv.setText("¥ " + NumberUtil.bigDecimalConvertStr2(bean.getExpenditure()));
        walletWaterTopRightTv.setText("¥ " + NumberUtil.bigDecimalConvertStr2(bean.getIncome()));
    }

    @Override
    public void setWalletWaterData(ArrayList<BusinessStatementBean> list) {
        // The first result creates and attaches the adapter; every later result goes to
        // refreshData on that same adapter.
        if(adapter==null){
            adapter=new WalletWaterAdapter(list);
            mRecycler.setRvAdapter(adapter);
        }else{
            adapter.refreshData(list);
        }

    }

    @Override
    public void updateUi() {
        // Stops both the load-more and the pull-to-refresh indicators when the presenter reports
        // back.
        mRecycler.setLoading(false);
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads only the list; the header totals keep their values.
        getBottomData(transactionMonth);
    }

    @Override
    public void onLoad() {
        // Loads the next page with the same month and type as getBottomData; no page number is
        // passed here, so the presenter tracks the page.
        if(type!=0){
            basePresenter.onLoad(getActivityP(), null, type, transactionMonth,null,null);
        }else{
            basePresenter.onLoad(getActivityP(), null, null, transactionMonth,null,null);
        }
    }
}
