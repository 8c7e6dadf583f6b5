/*
 * Shows five abnormal-waybill categories with their counts and opens a filtered waybill list when
 * one is tapped. The launch extras give a creation-time range and optional load and unload
 * addresses, which are read once in onCreate. On each onResume the refresh layout runs
 * executeRefresh, and onRefresh asks the presenter for counts. The presenter calls back
 * getOrderAbnormalCountResult, which stops the spinner and rebuilds the rows. A tapped row's index
 * becomes the category type, and it goes to the waybill screen through the router together with
 * the stored range and addresses.
 */
package com.zendara.android.sellerorderlib.business.exception.exception;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cc.solrevel.zrecyclerviewlib.RvItemClickListener;
import cc.solrevel.zrecyclerviewlib.RvItemDiyCViewClickListener;
import cc.solrevel.zrecyclerviewlib.example.empty.EmptyEnum;
import cc.solrevel.zrecyclerviewlib.example.footer.FooterData;
import cc.solrevel.zrecyclerviewlib.example.footer.RvFooterView;
import cc.solrevel.zrecyclerviewlib.example.footer.RvFooterViewStatue;

import com.zendara.android.commonlib.utils.ARouterUtil;
import com.zendara.android.commonlib.utils.ConstantsUtil;
import com.zendara.android.sellercommonlib.base.SellerBasePActivity;
import com.zendara.android.sellercommonlib.bean.AbnormalCountBean;
import com.zendara.android.sellercommonlib.bean.AbnormalCountListBean;
import com.zendara.android.sellercommonlib.databinding.SellerActivityExceptionTypeBinding;
import com.zendara.android.sellercommonlib.dto.RvEmptyData;
import com.zendara.android.sellercommonlib.view.RecycleViewDivider;
import com.zendara.android.sellercommonlib.view.RvEmptyView;
import com.zendara.android.sellerorderlib.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zendara.android.sellercommonlib.RouterList;

@Route(path = RouterList.EXCEPTION_TYPE_ACTIVITY)
public class ExceptionTypeActivity extends SellerBasePActivity<IExceptionTypeView, ExceptionTypePresenter<IExceptionTypeView>>
        implements IExceptionTypeView, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, RvItemDiyCViewClickListener, RvItemClickListener {
    /**
     * The footer is created in the loaded state and is not updated anywhere in this class.
     */
    private FooterData footerData;

    /**
     * This is the start of the creation-time filter from the launch extras, and it is 0 when the
     * extra is absent; it is forwarded unchanged as startCreateTime.
     */
    private long startDate;
    private long endDate;
    private int mType;
    private RvFooterView rvFooterView;
    /**
     * These address filters are null when their extra is missing, and in that case they are left
     * out of the router map.
     */
    private String loadAddr;
    private String unloadAddr;
    private ExceptionTypeAdapter mAdapter;
    private SellerActivityExceptionTypeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SellerActivityExceptionTypeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initData must run first because initView uses mAdapter, which initData creates; in the
        // reverse order initView would call methods on a null field.
        initData();
        initView();
    }

    private void initData() {
        Intent intent = getIntent();
        startDate = intent.getLongExtra("startCreateTime", 0);
        endDate = intent.getLongExtra("endCreateTime", 0);
        mType = intent.getIntExtra("type", 0);
        loadAddr = intent.getStringExtra("loadAddr");
        unloadAddr = intent.getStringExtra("unloadAddr");
        mAdapter = new ExceptionTypeAdapter();
    }

    private void initView() {
        binding.layoutToolbar.rlBack.setOnClickListener(this);
        binding.layoutToolbar.tvTitle.setText("异常运单");
        footerData = new FooterData(RvFooterViewStatue.STATUE_LOADED);
        rvFooterView = new RvFooterView(this, footerData);
        binding.refreshLayout.zRv.addFooterView(rvFooterView);

        // Item taps on the adapter and on the recycler both come back to onRvItemClick in this
        // activity.
        mAdapter.setRvItemClickListener(this);
        binding.refreshLayout.zRv.setAdapter(mAdapter);

        RvEmptyData rvEmptyData = new RvEmptyData(R.mipmap.seller_img_work_empty,
                getString(R.string.seller_no_way_bill_history), "", EmptyEnum.STATUE_DEFAULT);
        binding.refreshLayout.zRv.addEmptyView(new RvEmptyView(this, rvEmptyData));
        binding.refreshLayout.zRv.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 30, 0));

        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.zRv.setRvItemClickListener(this);
    }

    @Override
    protected ExceptionTypePresenter<IExceptionTypeView> initPresenter() {
        return new ExceptionTypePresenter<>(this);
    }

    @Override
    public void onClick(View view) {
        int resId = view.getId();
        if (resId == R.id.rl_back) {
            finish();

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume, not only on creation, reloads the counts when the user
        // returns from the waybill screen.
        binding.refreshLayout.executeRefresh();
    }

    @Override
    public void onRefresh() {
        basePresenter.getAbnormalCount();
    }

    @Override
    public void onRvItemDiyCViewClick(View view) {

    }

    /**
     * i is used both as the row index and as the category type, which holds because
     * getOrderAbnormalCountResult adds the rows in type order 0 to 4. For example, tapping the
     * third row gives i=2, so the map carries type 2 plus isLongNoUnload=true. Indices 0 and 1 add
     * no flag.
     */
    @Override
    public void onRvItemClick(View view, int i, int i1) {

        Map<String,Object> map=new HashMap<>();

        /*
        0轨迹异常
        1风控异常
        2未到卸货地超时运单
        3未签收运单
        4未结清运单
         */
        map.put("type",i);
        if(i==0){
            umengBuriedPoint(ConstantsUtil.CLICK_ABNORMAL_TRACK);

        }else if(i==1){
            umengBuriedPoint(ConstantsUtil.CLICK_ABNORMAL_RISK);
        }
        else if(i==2){
            umengBuriedPoint(ConstantsUtil.CLICK_ABNORMAL_UNUNLOADED);
            // This flag, like isLongNoSign and isLongNoPay below, is set only for its own
            // category, so the waybill screen gets at most one of the three.
            map.put("isLongNoUnload",true);

        }
        else if(i==3){
            umengBuriedPoint(ConstantsUtil.CLICK_ABNORMAL_UNSIGNED);
            map.put("isLongNoSign",true);

        }
        else if(i==4){
            umengBuriedPoint(ConstantsUtil.CLICK_ABNORMAL_TRACK);
            map.put("isLongNoPay",true);
        }
        map.put("startCreateTime", startDate);
        map.put("endCreateTime", endDate);
        // The address keys are put in only when a value was supplied, so the target screen sees no
        // key at all rather than a null value.
        if((loadAddr!=null)){
            map.put("loadAddr",loadAddr);
        }
        if((unloadAddr!=null)){
            map.put("unloadAddr",unloadAddr);
        }

        ARouterUtil.getInstance().enterActivity("/sellerwaybilllib/ExceptionWayBillActivity",map);



    }

    /**
     * The spinner is stopped first because the presenter's error path also calls this method,
     * passing null. A null result gives five rows with count 0, so the list keeps its shape and
     * the holder hides every badge. The fifth constructor argument sets each row's position, which
     * picks its icon and matches the tap index.
     */
    @Override
    public void getOrderAbnormalCountResult(AbnormalCountBean resultData) {
        binding.refreshLayout.setRefreshing(false);
        ArrayList<AbnormalCountListBean> list = new ArrayList<>();

       list.add(new AbnormalCountListBean(resultData != null ? resultData.getTrackCount() : 0,  "轨迹异常", 0));
        list.add(new AbnormalCountListBean( resultData != null ? resultData.getRiskCount() : 0, "风控异常", 1));
        list.add(new AbnormalCountListBean(resultData != null ? resultData.getLongNoUnloadCount() : 0, "长期未卸货", 2));
        list.add(new AbnormalCountListBean( resultData != null ? resultData.getLongNoSignCount() : 0,"长期未签收", 3));
        list.add(new AbnormalCountListBean( resultData != null ? resultData.getLongNoPayCount() : 0, "长期未结清", 4));

        mAdapter.refreshData(list);
    }

}
