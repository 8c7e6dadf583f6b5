/*
 * Lets the user pick which kind of plan to publish, and shows only the kinds the account is
 * allowed. onCreate inflates the binding and asks PublishChoosePresenter for the quota. When the
 * response arrives in getQuotaInfo, it sets the visibility of each of the five entries, stores
 * shuntAdvanceType, shows an empty-state view if none is allowed, and only then registers the
 * click listeners. A click starts PublishActivity3 for a result, passing the chosen publish
 * constant. Any result other than a cancel closes this screen.
 */
package com.zendara.android.sellerplanlib.publishmodifyplan.publish;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import cc.solrevel.localdatalib.sharedps.TraySpUtil;
import cc.solrevel.zrecyclerviewlib.example.empty.EmptyEnum;

import com.zendara.android.bean.ShipperDetailBean;
import com.zendara.android.commonlib.utils.ConstantsUtil;
import com.zendara.android.commonlib.utils.DensityUtil;
import com.zendara.android.sellercommonlib.base.SellerBasePActivity;
import com.zendara.android.sellercommonlib.databinding.SellerActivityPublishChooseBinding;
import com.zendara.android.sellercommonlib.dto.RvEmptyData;
import com.zendara.android.sellercommonlib.view.RvEmptyView;
import com.zendara.android.sellerplanlib.R;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zendara.android.sellercommonlib.RouterList;

/**
 * 发布
 */
@Route(path = RouterList.PUBLISH_ACIVITY)
public class PublishChooseActivity extends SellerBasePActivity<IPublishChooseView,PublishChoosePresenter<IPublishChooseView>> implements IPublishChooseView, View.OnClickListener {

    /**
     * Set in onCreate before anything else reads it; getQuotaInfo and initListener use it later.
     */
    private SellerActivityPublishChooseBinding binding;

    /**
     * PublishActivity3 switches on these values, which are sent as the "publish_type" extra.
     */
    public static final int COMPANY_PUBLISH = 1;
    public static final int TRANSPORT_PUBLISH = 2;
    public static final int NO_DISTRIBUTION_PUBLISH = 3;
    public static final int SHORT_PUBLISH = 4;
    public static final int DA_YI_PUBLISH = 5;
    /**
     * These are passed to startActivityForResult, but onActivityResult looks only at resultCode,
     * not at the request code.
     */
    private static final int REQUEST_CODE_COMPANY = 11001;
    private static final int REQUEST_CODE_TRANSPORT = 11002;
    private static final int REQUEST_CODE_NO_DISTRIBUTION = 11003;
    private static final int REQUEST_CODE_DAYI = 11004;
    /**
     * Holds 0 until getQuotaInfo sets it from the response. Clicks are not possible before then,
     * because the listeners are attached afterwards.
     */
    private int shuntAdvanceType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SellerActivityPublishChooseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        //键盘弹出时重新调整布局大小
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The response comes back through getQuotaInfo, which is the only caller of initListener.
        basePresenter.requestQuota(this);//获取发布计划权限
    }

    /**
     * Called only after the quota response, so the entries stay unclickable until their visibility
     * is decided.
     */
    private void initListener() {
        binding.llPublishLongPlan.setOnClickListener(this);
        binding.llPublishTransport.setOnClickListener(this);
        binding.llPublishShort.setOnClickListener(this);
        binding.llPublishNoDispatch.setOnClickListener(this);
        binding.llPublishDayi.setOnClickListener(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared ROUTEID to an empty string, in the same way as PublishActivity3.
        TraySpUtil.getInstance().putObject(ConstantsUtil.ROUTEID,"");
    }

    @Override
    protected PublishChoosePresenter initPresenter() {
        return new PublishChoosePresenter();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Every branch targets the same activity; they differ only in the extras and the request
        // code.
        Intent intent = new Intent(this, PublishActivity3.class);
        // Stays 0 if the clicked view matches none of the five ids, but the intent is still
        // started.
        int requestCode = 0;
        if(viewId == R.id.ll_publish_long_plan) {
            //采集数据
            umengBuriedPoint(ConstantsUtil.CLICK_DELIVER_GOODS_LONG_TERM);
            intent.putExtra("publish_type", COMPANY_PUBLISH);
            requestCode = REQUEST_CODE_COMPANY;
        } else if(viewId == R.id.ll_publish_transport) {
            //采集数据
            umengBuriedPoint(ConstantsUtil.CLICK_DELIVER_GOODS_ASSIGN);
            intent.putExtra("publish_type", TRANSPORT_PUBLISH);
            requestCode = REQUEST_CODE_TRANSPORT;
        } else if(viewId == R.id.ll_publish_no_dispatch) {
            //采集数据
            umengBuriedPoint(ConstantsUtil.CLICK_DELIVER_GOODS_MATCHING);
            intent.putExtra("publish_type", NO_DISTRIBUTION_PUBLISH);
            requestCode = REQUEST_CODE_NO_DISTRIBUTION;
        } else if(viewId == R.id.ll_publish_short) {
            //采集数据
            umengBuriedPoint(ConstantsUtil.CLICK_DELIVER_GOODS_SHORT_DISTANCE);
            intent.putExtra("publish_type", SHORT_PUBLISH);
            requestCode = REQUEST_CODE_DAYI;
        } else if(viewId == R.id.ll_publish_dayi) {
            //采集数据
            umengBuriedPoint(ConstantsUtil.CLICK_DELIVER_GOODS_MATCHING);
            intent.putExtra("publish_type", DA_YI_PUBLISH);
            // Only this entry forwards shuntAdvanceType, which PublishActivity3 then hands on to
            // DaYiPlanFragment.
            intent.putExtra("shuntAdvanceType", shuntAdvanceType);
            requestCode = REQUEST_CODE_DAYI;
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void getQuotaInfo(ShipperDetailBean beanResultData) {
        //控制发布计划入口的显示与隐藏
        binding.llPublishLongPlan.setVisibility(beanResultData.isLongPlan() ? View.VISIBLE : View.GONE);
        binding.llPublishShort.setVisibility(beanResultData.isShortMulti()? View.VISIBLE : View.GONE);
        binding.llPublishTransport.setVisibility(beanResultData.isAssignOrder()? View.VISIBLE : View.GONE);
        binding.llPublishNoDispatch.setVisibility(beanResultData.isVehicleGoodsMatch()? View.VISIBLE : View.GONE);
        binding.llPublishDayi.setVisibility(beanResultData.isShunt() ? View.VISIBLE : View.GONE);
        // Stored before the listeners are attached, so the shunt entry's click always sends the
        // value from this response.
        shuntAdvanceType = beanResultData.getShuntAdvanceType();
        //若发布计划的权限均为关闭状态，显示空页面
        if(!beanResultData.isLongPlan()
                && !beanResultData.isAssignOrder()
                && !beanResultData.isShortMulti()
                && !beanResultData.isVehicleGoodsMatch()
                && !beanResultData.isShunt()) {
            // Shown when none of the five checked flags is set, the shunt flag included.
            RvEmptyData emptyData = new RvEmptyData(R.mipmap.seller_img_way_bill_empty,
                    "暂无可发布货源","请联系客户经理处理", EmptyEnum.STATUE_DEFAULT);
            // The data is given both to the constructor and to refreshEmptyView before the view is
            // measured into the layout.
            RvEmptyView emptyView = new RvEmptyView(PublishChooseActivity.this, emptyData);
            emptyView.refreshEmptyView(emptyData);
            // The empty view sits 104dp below the top.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // dp2px turns 104 dp into pixels for the device's screen density.
            params.setMargins(0, DensityUtil.dp2px(PublishChooseActivity.this,104), 0, 0);
            emptyView.getEmptyView().setLayoutParams(params);
            // The empty view is added to the empty-state container, which is then made visible.
            binding.llPublishEmpty.addView(emptyView.getEmptyView());
            binding.llPublishEmpty.setVisibility(View.VISIBLE);
        }else {
            // With at least one entry visible, the empty-state container is hidden.
            binding.llPublishEmpty.setVisibility(View.GONE);
        }
        // Attached only here, after the visibility and shuntAdvanceType are set from the response.
        initListener();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_CANCELED, such as RESULT_OK, closes the chooser as well.
        if(resultCode != RESULT_CANCELED) {
            finish();
        }
    }
}
