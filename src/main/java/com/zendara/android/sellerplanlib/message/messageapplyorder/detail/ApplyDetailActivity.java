/*
 * Shows the detail of one apply request against a plan and lets the seller agree to it or reject
 * it. The launching intent supplies the ids, the message JSON, the time, the status and a
 * car-or-ship flag. onCreate asks the presenter for the plan detail and for either driver or ship
 * owner info, and the results arrive through showDetailMsg, showDriverMsg or showShipMsg to fill
 * the views. Agree and reject both go through postAgree with different codes. requestResult
 * broadcasts a refresh event and closes the screen.
 */
package com.zendara.android.sellerplanlib.message.messageapplyorder.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import cc.solrevel.zflowlayoutlib.ZFlowLayout;

import com.zendara.android.commonlib.base.BasePresenter;
import com.zendara.android.commonlib.utils.DateUtil;
import com.zendara.android.commonlib.utils.EventBusUtil;
import com.zendara.android.commonlib.utils.NumberUtil;
import com.zendara.android.commonlib.utils.RegularExpressionUtil;
import com.zendara.android.commonlib.utils.StringUtil;
import com.zendara.android.commonlib.utils.cache.DefaultDicUtil;
import com.zendara.android.popdialoglib.CallDialog;
import com.zendara.android.sellercommonlib.base.SellerBasePActivity;
import com.zendara.android.sellercommonlib.bean.DriverInfoBean;
import com.zendara.android.sellercommonlib.bean.MessageContentWaybillBean;
import com.zendara.android.sellercommonlib.bean.PlanDetailBean;
import com.zendara.android.sellercommonlib.bean.ShipInfoBean;
import com.zendara.android.bean.TagBean;
import com.zendara.android.sellercommonlib.events.AfterPayRefreshEvent;
import com.zendara.android.sellerplanlib.R;
import com.google.gson.Gson;

import java.math.BigDecimal;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class ApplyDetailActivity extends SellerBasePActivity
        implements View.OnClickListener, IApplyDetailView {


    /**
     * Ids read from the intent; each is 0 when the extra is absent. driverId is also sent as the
     * ship id when isCarMode is false.
     */
    int planId;
    int applyId;
    int driverId;
    private String messageContent;
    private long messageTime;
    /**
     * Chooses driver or ship owner, both for the info request and for the call dialog title.
     */
    private boolean isCarMode;
    /**
     * Request status from the intent; only the value 1 keeps the agree and reject buttons visible.
     */
    private int status;

    private ZFlowLayout tagFlowLayout;
    private View carLayout;
    private TextView plateFirstView;
    private View plateDivider;
    private TextView plateNoSuffixView;
    private TextView plateNoPrefixView;
    private TextView nameView;
    private TextView telView;
    private TextView orderCountView;
    private TextView timeView;
    private TextView planNoView;
    private TextView planStateView;
    private TextView loadAddressView;
    private TextView loadNameView;
    private TextView loadPhoneView;
    private TextView unloadAddressView;
    private TextView unloadNameView;
    private TextView unloadPhoneView;
    private TextView mileageView;
    private TextView goodsInfoView;
    private TextView priceView;
    private TextView planWeightView;
    private TextView bottomTimeView;
    private TextView oilView;
    private TextView advancePriceView;
    private Button leftButton;
    private Button rightButton;
    /**
     * Stays null until showDriverMsg or showShipMsg runs, so the call dialog has no number before
     * then.
     */
    private String contactTel;
    private ImageView phoneIcon;
    private LinearLayout bottomButtonLayout;
    private View oilPerLayout;
    /**
     * Unit label appended to both weights and the price; set at the start of showDetailMsg.
     */
    private String weightUnit;

    @Override
    protected BasePresenter initPresenter() {
        // Delegates to createPresenter so a subclass can supply its own presenter; the casts to
        // ApplyDetailPresenter elsewhere require the result to be one.
        return createPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.seller_activity_apply_detail);

        // The intent must be read before the presenter calls below, since they send planId and
        // driverId. Views must be bound before any callback writes to them.
        readIntent();
        bindViews();

        ((ApplyDetailPresenter) presenter).loadPlanDetail(this, planId);
        // Only one of the two info requests is made, chosen by the isCar extra.
        if (isCarMode) {
            ((ApplyDetailPresenter) presenter).loadDriverInfo(this, driverId);
        } else {
            ((ApplyDetailPresenter) presenter).loadShipInfo(this, driverId);
        }

    }

    protected ApplyDetailPresenter<IApplyDetailView> createPresenter() {
        return new ApplyDetailPresenter<IApplyDetailView>();
    }

    /**
     * 读传递参数
     */
    private void readIntent() {
        Intent intent = getIntent();
        // Without an intent, every field keeps its default: ids 0, status 0, isCarMode false and a
        // null content.
        if (intent != null) {
            applyId = intent.getIntExtra("id", 0);
            planId = intent.getIntExtra("planId", 0);
            driverId = intent.getIntExtra("driverId", 0);
            messageContent = intent.getStringExtra("content");
            messageTime = intent.getLongExtra("time", 0);
            isCarMode = intent.getBooleanExtra("isCar", false);
            status = intent.getIntExtra("status", 0);
        }
    }

    private void bindViews() {

        tagFlowLayout = (ZFlowLayout) findViewById(R.id.flebox_hot);

        plateFirstView = (TextView) findViewById(R.id.tv_one);
        oilPerLayout = findViewById(R.id.ll_oil_per);
        nameView = (TextView) findViewById(R.id.tv_apply_detail_name);
        telView = (TextView) findViewById(R.id.tv_apply_detail_tel);
        plateNoPrefixView = (TextView) findViewById(R.id.tv_apply_detail_a);
        plateDivider = findViewById(R.id.tv_b);
        plateNoSuffixView = (TextView) findViewById(R.id.tv_apply_detail_c);
        carLayout = findViewById(R.id.rl_car_layout);

        orderCountView = (TextView) findViewById(R.id.tv_apply_detail_distance);
        timeView = (TextView) findViewById(R.id.tv_apply_detail_time);

        planNoView = (TextView) findViewById(R.id.tv_apply_detail_plan_num);
        planStateView = (TextView) findViewById(R.id.tv_apply_detail_plan_state);

        goodsInfoView = (TextView) findViewById(R.id.tv_apply_detail_goods_info);
        priceView = (TextView) findViewById(R.id.tv_apply_detail_cargo_per_price);
        planWeightView = (TextView) findViewById(R.id.tv_apply_detail_plan_weight);

        bottomTimeView = (TextView) findViewById(R.id.tv_apply_detail_bottom_time);
        oilView = (TextView) findViewById(R.id.tv_apply_detail_oil);
        advancePriceView = (TextView) findViewById(R.id.tv_apply_detail_advance_price);

        loadAddressView = (TextView) findViewById(R.id.tv_apply_detail_address_up);
        loadNameView = (TextView) findViewById(R.id.tv_apply_detail_name_up);
        loadPhoneView = (TextView) findViewById(R.id.tv_apply_detail_load_phone);

        unloadAddressView = (TextView) findViewById(R.id.tv_apply_detail_address_down);
        unloadNameView = (TextView) findViewById(R.id.tv_apply_detail_bottom_name);
        unloadPhoneView = (TextView) findViewById(R.id.tv_apply_detail_burden_phone);

        mileageView = (TextView) findViewById(R.id.tv_apply_detail_goods_distance);
        tagFlowLayout = (ZFlowLayout) findViewById(R.id.flebox_hot_apply_detail);

        leftButton = (Button) findViewById(R.id.btn_apply_detail_left);
        rightButton = (Button) findViewById(R.id.btn_apply_detail_right);

        phoneIcon = (ImageView) findViewById(R.id.iv_icon_apply_detail);

        bottomButtonLayout = (LinearLayout) findViewById(R.id.ll_button_bottom);

        // Only the phone icon and the two buttons listen for clicks, and all three are handled in
        // onClick.
        phoneIcon.setOnClickListener(this);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Rejecting shows a confirmation dialog first, while agreeing posts code 3 at once with no
        // dialog.
        if (v.getId() == R.id.btn_apply_detail_left) {//不同意

            showConfirmDialog();

        } else if (v.getId() == R.id.btn_apply_detail_right) {//同意
            ((ApplyDetailPresenter) presenter).postAgree(this, 3, applyId);

        } else if (v.getId() == R.id.iv_icon_apply_detail) {//联系方式
            // Both branches use the same stored number; only the dialog title differs between
            // driver and ship owner.
            if (isCarMode) {
                showPhone(this, contactTel, "联系司机");
            } else {
                showPhone(this, contactTel, "联系船东");
            }

        }
    }

    /**
     * 电话弹框
     *
     * @param planDetailActivity 上下文对象
     * @param phoneTel           电话号码
     */
    public void showPhone(Context planDetailActivity, String phoneTel, String title) {
        // Opens a call-mode dialog whose content is the number passed in, which may be null.
        new CallDialog.Builder().setCallMode(true)
                .setTitle(title)
                .setContent(phoneTel).show(planDetailActivity);
    }

    @Override
    public void showDetailMsg(PlanDetailBean planDetailBean) {
        // The loading and unloading address objects must be non-null, and the price, ratios and
        // times must parse as numbers, or this method throws partway through.
        planNoView.setText(planDetailBean.getPlanNo());

        // The unit code is looked up in a cached dictionary; if the lookup gives nothing, the raw
        // code is shown instead.
        weightUnit = DefaultDicUtil.getDicValue("hwzldwdm", planDetailBean.getGoodsWeightUnit());
        if (TextUtils.isEmpty(weightUnit)) {
            weightUnit = planDetailBean.getGoodsWeightUnit();
        }

        // The badge and the action buttons follow the status from the intent, not the fetched
        // plan. Status 1 gives the in-progress badge with buttons; any other value gives the
        // finished badge without them.
        if (status == 1) {
            setStatusView("进行中", R.drawable.seller_bg_s_daf1cf_c_2_a, R.color.color_37a800);

            bottomButtonLayout.setVisibility(View.VISIBLE);
        } else {
            setStatusView("已完成", R.drawable.seller_bg_s_f8d1d1_c_2_a, R.color.color_e02020);

            bottomButtonLayout.setVisibility(View.GONE);
        }

        //装货地
        loadAddressView.setText(planDetailBean.getLoadAddr().getAddr().
                replace(planDetailBean.getLoadAddr().getDetail(), planDetailBean.getLoadAddr().getDetail()));
        loadNameView.setText(planDetailBean.getLoadAddr().getContacts());
        loadPhoneView.setText(phoneForm(planDetailBean.getLoadAddr().getContactsTel()));
        //卸货地
        unloadAddressView.setText(planDetailBean.getUnloadAddr().getAddr().
                replace(planDetailBean.getUnloadAddr().getDetail(), planDetailBean.getUnloadAddr().getDetail()));
        unloadNameView.setText(planDetailBean.getUnloadAddr().getContacts());
        unloadPhoneView.setText(phoneForm(planDetailBean.getUnloadAddr().getContactsTel()));

        // A null mileage shows a fixed 0.0 label instead of being formatted.
        if (null != planDetailBean.getMileage()) {
            mileageView.setText(NumberUtil.formatDecimal(Double.valueOf(planDetailBean.getMileage())) + " 公里");
        } else {
            mileageView.setText("0.0 公里");
        }

        // Remaining capacity from the plan stats becomes the plan weight; a missing stats object
        // or value shows 0.
        String weight = "0";
        if (planDetailBean.getStats() != null && planDetailBean.getStats().getSurplusCapacity() != null) {
            weight = planDetailBean.getStats().getSurplusCapacity();
        }
        String price = "0";
        if (!TextUtils.isEmpty(planDetailBean.getPrice())) {
            price = planDetailBean.getPrice();
        }

        String gwightKG = "0";
        if (planDetailBean.getGoodsWeight() != null) {
            gwightKG = planDetailBean.getGoodsWeight();
        }
        // Goods weight defaults to 0 when absent. The label is the goods name, a space, the
        // formatted weight, then the unit.
        goodsInfoView.setText(planDetailBean.getGoodsName() + " " + StringUtil.formatNumber(gwightKG) + weightUnit);
        planWeightView.setText(StringUtil.formatNumber(weight) + weightUnit);
        // An empty price has already become 0; a non-numeric price makes Double.valueOf throw
        // NumberFormatException.
        priceView.setText(NumberUtil.formatPrice(Double.valueOf(price)) + "元/" + weightUnit);
        bottomTimeView.setText(DateUtil.formatDate(Long.valueOf(planDetailBean.
                getStartTime())) + " - " + DateUtil.formatDate(Long.valueOf(planDetailBean.getEndTime())));

        String oil = "0";
        if (!TextUtils.isEmpty(planDetailBean.getOidcardRatio())) {
            oil = planDetailBean.getOidcardRatio();
        }
        String advance = "0";
        if (!TextUtils.isEmpty(planDetailBean.getAdvanceRatio())) {
            advance = planDetailBean.getAdvanceRatio();
        }

        // Both ratios are parsed through BigDecimal and then formatted. A value such as 12.5 gets
        // a percent sign appended, and an empty ratio shows as 0 with the sign.
        oilView.setText(NumberUtil.formatDecimal(new BigDecimal(oil).doubleValue()) + "%");
        advancePriceView.setText(NumberUtil.formatDecimal(new BigDecimal(advance).doubleValue()) + "%");

        // Tags are appended to whatever the layout already holds. A null list hides the layout,
        // while an empty list leaves it visible with no tags.
        if (planDetailBean.getTagList() != null) {
            for (int i = 0; i < planDetailBean.getTagList().size(); i++) {
                TagBean tagBean = planDetailBean.getTagList().get(i);

                tagFlowLayout.addView(createTagView(tagBean.getValue()));
            }
        } else {
            tagFlowLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the text, background drawable and resolved text colour of the plan status badge
     * together.
     */
    private void setStatusView(String statusTxt, int statusBg, int statusColor) {
        planStateView.setText(statusTxt);
        planStateView.setBackgroundResource(statusBg);
        planStateView.setTextColor(getResources().getColor(statusColor));
    }

    /**
     * 根据标签内容创建TextView标签
     */
    private TextView createTagView(String s) {
        // Builds a centred 12sp tag with 4dp padding on each side, plus 10dp top and right
        // margins; dip2px converts each dp value for this screen's density.
        TextView textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        textView.setText(s);
        textView.setTextSize(12);
        textView.setTextColor(this.getResources().getColor(R.color.color_0066ff));
        textView.setBackgroundResource(R.drawable.seller_bg_s_d7e7ff_c_2_a);

        // The listener does nothing, but attaching it makes the tag clickable.
        textView.setOnClickListener(v -> onTagClick(v));

        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ViewCompat.setPaddingRelative(textView, UIUtil.dip2px(ApplyDetailActivity.this, 4),
                UIUtil.dip2px(ApplyDetailActivity.this, 4),
                UIUtil.dip2px(ApplyDetailActivity.this, 4),
                UIUtil.dip2px(ApplyDetailActivity.this, 4));
        layoutParams.setMargins(0, UIUtil.dip2px(ApplyDetailActivity.this, 10),
                UIUtil.dip2px(ApplyDetailActivity.this, 10), 0);
        textView.setLayoutParams(layoutParams);
        return textView;
    }

    @Override
    public void showDriverMsg(DriverInfoBean driverInfoBean) {
        //信息
        contactTel = driverInfoBean.getDriverTel();
        nameView.setText(driverInfoBean.getDriverName());
        telView.setText(phoneForm(driverInfoBean.getDriverTel()));
        // The vehicle number comes from the message JSON passed in the intent, not from the
        // fetched driver info.
        if (messageContent != null) {
            MessageContentWaybillBean contentBean = new Gson().fromJson(messageContent, MessageContentWaybillBean.class);
            showVehicleNo(contentBean.getVehicleNo());
        }
        // The order count gets a unit suffix, and the time shown is the message time from the
        // intent, not a fetched value.
        orderCountView.setText(driverInfoBean.getTakeNum() + "单");
        timeView.setText(DateUtil.formatDateTime(messageTime));
    }

    @Override
    public void showShipMsg(ShipInfoBean shipInfoBean) {
        //信息
        contactTel = shipInfoBean.getShipownerTel();
        // Mirrors showDriverMsg using ship owner fields; the vehicle number still comes from the
        // intent's message JSON.
        nameView.setText(shipInfoBean.getShipownerName());
        telView.setText(phoneForm(shipInfoBean.getShipownerTel()));
        if (messageContent != null) {
            MessageContentWaybillBean contentBean = new Gson().fromJson(messageContent, MessageContentWaybillBean.class);
            showVehicleNo(contentBean.getVehicleNo());
        }
        orderCountView.setText(shipInfoBean.getShipownerOrderNum() + "单");
        timeView.setText(DateUtil.formatDateTime(messageTime));
    }

    @Override
    public void requestResult() {
        // Posts the refresh event on the event bus before finishing, so subscribers receive it as
        // this screen closes.
        EventBusUtil.getInstance().post(new AfterPayRefreshEvent("申请付款"));
        finish();
    }

    /**
     * 操作确认弹框
     */
    private void showConfirmDialog() {
        final CallDialog.Builder builder = new CallDialog.Builder();

        // Confirming posts code 2 for the current applyId, then dismisses the dialog through the
        // same builder.
        builder.setTitle("提示").setContent("您确定该操作吗？").setConfirmText("确定").setOnViewClickListener(new CallDialog.Builder.OnViewClickListener() {
            @Override
            public void onConfirmClick() {
                ((ApplyDetailPresenter) presenter).postAgree(ApplyDetailActivity.this, 2, applyId);
                builder.dismiss();
            }
        }).show(this);
    }

    private void showVehicleNo(String vehicleNo) {
        // A null or empty number leaves the plate views as they were.
        if (!TextUtils.isEmpty(vehicleNo)) {
            if (RegularExpressionUtil.isVehicleNo(vehicleNo)) {
                plateFirstView.setBackground(getResources().getDrawable(R.drawable.seller_bg_s_000000_c_2_a));
                plateDivider.setVisibility(View.VISIBLE);
                plateNoSuffixView.setVisibility(View.VISIBLE);

                String one = "";
                String two = "";

                // For a valid number longer than two characters, such as XY12345, XY goes before
                // the divider and 12345 after it. A shorter one keeps whatever text the views
                // already had.
                if (vehicleNo.length() > 2) {
                    one = vehicleNo.substring(0, 2);
                    two = vehicleNo.substring(2, vehicleNo.length());
                    plateNoPrefixView.setText(one);
                    plateNoSuffixView.setText(two);
                }
            } else {
                // A number that fails the check is shown whole, with the second half hidden and
                // different backgrounds on the first cell and the plate area. The oil-card
                // percentage row is hidden too.
                plateNoPrefixView.setText(vehicleNo);
                plateFirstView.setBackground(getResources().getDrawable(R.drawable.seller_bg_s_0066ff_c_2_a));
                plateDivider.setVisibility(View.GONE);
                plateNoSuffixView.setVisibility(View.GONE);
                carLayout.setBackground(getResources().getDrawable(R.drawable.seller_bg_h_000000_s_84d5f4_c_3_a));
                oilPerLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 手机号加上空格
     */
    public String phoneForm(String str) {
        if (str != null) {
            // A string of eleven or more characters is split 3-4-4, so 12345678901 becomes 123
            // 4567 8901, and anything past the eleventh character is dropped. Shorter strings pass
            // through unchanged and null stays null.
            if (str.length() >= 11) {
                return str.substring(0, 3) + " " + str.substring(3, 7) + " " + str.substring(7, 11);
            }
            return str;
        } else {
            return null;
        }
    }

    // 标签点击不做处理
    private static void onTagClick(View view) {
    }


}
