/*
 * Lets a seller edit a waybill's take and unload times, weights and pound-slip images, then submit
 * the changes through the presenter. onCreate injects the Intent extras, binds views and asks for
 * the unit dictionary. getUnitData stores that dictionary and requests the waybill, and
 * getBillWayResult fills the screen, attaches the edit listeners and sets which pound buttons
 * work. Times come from a three-wheel popup whose hour and minute lists onScrollingFinished
 * narrows when today is chosen. Pound images are edited in WayBillModifyPictureActivity and come
 * back through onActivityResult as current, added and deleted lists. Submit checks the pound
 * lists, asks for the day's remaining modify count, and a confirmation dialog sends requestModify;
 * modifyBack then posts refresh events and closes.
 */
package com.zendara.android.sellerorderlib.business.ordermodify;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import cc.solrevel.zpopupwindowlib.ZPopupWindow;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.byl.datepicker.wheelview.OnWheelScrollListener;
import com.byl.datepicker.wheelview.WheelView;
import com.zendara.android.commonlib.bean.DayBean;
import com.zendara.android.commonlib.bean.DicBean;
import com.zendara.android.commonlib.bean.TimeBean;
import com.zendara.android.commonlib.utils.DateUtil;
import com.zendara.android.commonlib.utils.DensityUtil;
import com.zendara.android.commonlib.utils.EventBusUtil;
import com.zendara.android.commonlib.utils.StringUtil;
import com.zendara.android.popdialoglib.GetPicPopupWindow;
import com.zendara.android.popdialoglib.GoodsNamePopupWindow;
import com.zendara.android.popdialoglib.NormalNotifyDialog;
import com.zendara.android.sellercommonlib.R;
import com.zendara.android.sellercommonlib.base.SellerBasePActivity;
import com.zendara.android.sellercommonlib.bean.ExtendsBean;
import com.zendara.android.sellercommonlib.bean.OrderDetailBean;
import com.zendara.android.sellercommonlib.events.BackName;
import com.zendara.android.sellercommonlib.events.OrderDetailRefreshEvent;
import com.zendara.android.sellercommonlib.events.WayBillFragmentReflushEvent;
import com.zendara.android.sellerorderlib.business.modifypicture.WayBillModifyPictureActivity;
import com.zendara.android.sellerorderlib.business.orderdetail.ImageViewPagerAdapter;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zendara.android.sellercommonlib.RouterList;

/**
 * The view side of OrderModifyPresenter. Every click, including the picker popup's sure and cancel
 * buttons, goes through the single onClick dispatcher, and each of the three time wheels reports
 * to onScrollingFinished.
 */
@Route(path = RouterList.ORDER_MODIFY_ACIVITY)
public class OrderModifyActivity extends SellerBasePActivity<IOrderModifyView, OrderModifyPresenter<IOrderModifyView>>
        implements IOrderModifyView, View.OnClickListener, OnWheelScrollListener {

    /**
     * Filled from the Intent by the ARouter inject call in onCreate; mId is the order id passed to
     * every presenter request below.
     */
    @Autowired(name = "orderId")
    public String mId;
    @Autowired(name = "status")
    public String mStatus;
    @Autowired(name = "takeCapacity")
    public String mTakeCapacity;
    /**
     * Passed unchanged to requestModify; nothing on this screen edits it.
     */
    @Autowired(name = "unloadCapacity")
    public double mUnloadCapacity;
    /**
     * Starts as the Intent extra, is replaced in getBillWayResult by the dictionary name matching
     * the order's unit code, and is appended to every weight label; the value 车 disables weight
     * editing.
     */
    @Autowired(name = "goodsWeightUnit")
    public String goodsWeightUnit;
    /**
     * Taken from the loaded order and only forwarded to the pound picture screen.
     */
    public int riskStatus;
    /**
     * Take and unload times kept as strings: first the order's values concatenated with "", later
     * the picker result of DateUtil.getStringToDate; they seed the picker and go to requestModify.
     */
    private String mUnloadTime;
    private String mTakeTime;
    private String mSignType;//运单的类型
    /**
     * Parsed from the order's billingCid; the values 17 and 18 block both time pickers in onClick.
     */
    private long billingCid;
    /**
     * Weights sent to requestModify, set from the shipper value or order value on load, the weight
     * popup, or the picture screen's netWeight result.
     */
    private String unLoadCapacity;
    private String loadCapacity;
    private int mTakePosition;
    private int mUnLoadPosition;
    private ConstraintLayout conLoadInfo;
    private ConstraintLayout conUnloadInfo;
    private ImageView imgLoadClose;
    private ImageView imgUnloadClose;
    private TextView tvLoadCapacity;
    private TextView tvUnloadCapacity;
    private TextView tvLoadTip;
    private TextView tvUnloadTip;
    private ViewPager vpPicTake;
    private ViewPager vpPicUnload;
    private TextView mTvModifyPoundPicTake;
    private TextView mTvModifyPoundPicUnload;
    /**
     * Null until the loaded waybill carries a pound type. In checkPoundsSize, 0 or null requires
     * both take and unload slips, 1 requires only take and 2 only unload; setBoundsModifyStatus
     * uses the same values to enable buttons.
     */
    private Integer hasPoundType;
    private GetPicPopupWindow picPopupWindow;

    @Override
    protected OrderModifyPresenter<IOrderModifyView> initPresenter() {
        // Called by the base activity to create the presenter bound to this view.
        return new OrderModifyPresenter<>(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.seller_activity_order_modify);
        // Must run before any presenter callback reads mId, since the Autowired fields are empty
        // until inject copies the extras.
        ARouter.getInstance().inject(this);
        initView();
        // Starts the load chain: getUnitData receives the unit list and then requests the waybill
        // itself.
        basePresenter.requestUnit();
        // With a null time, the date, hour and minute wheel lists are all built from the current
        // moment.
        initDate(null);
        // Registering here lets the sticky BackName event reach executeBackName even if it was
        // posted before this screen opened.
        EventBusUtil.getInstance().register(this);
    }

    private TextView mTvPickTime;//提货时间
    private TextView mTvDownTime;//卸货时间

    /**
     * Rebuilds the wheel lists before the picker opens. The date list always comes from the
     * current time. With no time, hours and minutes are both capped by now. With a time, its hour
     * is compared to the current hour: an earlier hour gets every minute and a capped hour list,
     * otherwise only minutes are capped and the hour list keeps its previous contents. Example:
     * stored 09:40 with now 14:10 gives 9 < 14, so all minutes.
     */
    private void initDate(String time) {
        String[] currentTimeArr = DateUtil.getTodayTime();
        mDateList = DateUtil.getMaxDate(currentTimeArr);
        if (TextUtils.isEmpty(time)) {
            mMinList = DateUtil.getMaxMinute(currentTimeArr);
            mHourList = DateUtil.getMaxHour(currentTimeArr);
        } else {//保证：如果坐标等于当前时间，分钟肯定小于当前时间，否则不能选择。
            String[] destTime = DateUtil.getTodayTime(time);
            // Index 2 is sliced as "HH:mm", so substring(0, 2) is the hour; "09" parses to 9 for
            // the numeric comparison.
            BigDecimal destHour = new BigDecimal(destTime[2].substring(0, 2)).setScale(0, RoundingMode.HALF_UP);
            BigDecimal currentHour = new BigDecimal(currentTimeArr[2].substring(0, 2)).setScale(0, RoundingMode.HALF_UP);
            if (destHour.doubleValue() < currentHour.doubleValue()) {
                mMinList = DateUtil.getAllMinute();
                mHourList = DateUtil.getMaxHour(currentTimeArr);
            } else {
                mMinList = DateUtil.getMaxMinute(currentTimeArr);
            }
        }
    }

    private TextView backNameTv;

    /**
     * Binds the views and the back button only; the time, weight and submit views get listeners
     * later in setListener, once the waybill has loaded.
     */
    private void initView() {
        backNameTv = findViewById(R.id.tv_back_name);
        titleTv = findViewById(R.id.tv_title);
        findViewById(R.id.rl_back).setOnClickListener(this);
        titleTv.setText("修改运单");

        tvLoadTip = findViewById(R.id.tv_load_tip);
        tvUnloadTip = findViewById(R.id.tv_unload_tip);
        tvUnloadCapacity = findViewById(R.id.tv_unload_capacity);
        tvLoadCapacity = findViewById(R.id.tv_load_capacity);

        imgLoadClose = findViewById(R.id.img_load_close);
        imgUnloadClose = findViewById(R.id.img_unload_close);
        conUnloadInfo = findViewById(R.id.con_unload_info);
        conLoadInfo = findViewById(R.id.con_load_info);
        mTvPickTime = findViewById(R.id.tv_sign_pick_time_modify);
        mTvDownTime = findViewById(R.id.tv_sign_down_time_modify);
        vpPicTake = findViewById(R.id.vp_pic_take_modify);
        vpPicUnload = findViewById(R.id.vp_pic_unload_modify);

        mTvUnloadPoundNum = findViewById(R.id.tv_unload_pound_num);
        mTvTakePoundNum = findViewById(R.id.tv_take_pound_num);

        mTvModifyPoundPicTake = findViewById(R.id.tv_modify_pound_pic_take);
        mTvModifyPoundPicTake.setOnClickListener(this);
        mTvModifyPoundPicUnload = findViewById(R.id.tv_modify_pound_pic_unload);
        mTvModifyPoundPicUnload.setOnClickListener(this);

        // Keeps the "page/total" counter in step with the take pager, counting nowOTakeUrls; page
        // index 1 of 3 images shows "2/3".
        vpPicTake.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int arg0) {
                mTvTakePoundNum.setText((arg0 + 1) + "/" + nowOTakeUrls.size());
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
        // Same counter logic for the unload pager, based on nowOUnloadUrls.
        vpPicUnload.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int arg0) {
                mTvUnloadPoundNum.setText((arg0 + 1) + "/" + nowOUnloadUrls.size());
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }

    /**
     * Called from getBillWayResult, so the time fields, weight fields and submit button don't
     * react until waybill data is on screen.
     */
    private void setListener() {
        tvLoadCapacity.setOnClickListener(this);
        tvUnloadCapacity.setOnClickListener(this);
        imgUnloadClose.setOnClickListener(this);
        imgLoadClose.setOnClickListener(this);
        findViewById(R.id.tv_sign_down_time_modify).setOnClickListener(this);
        findViewById(R.id.tv_sign_pick_time_modify).setOnClickListener(this);
        findViewById(R.id.btn_order_modify_submit).setOnClickListener(this);
    }

    /**
     * Set by showPopUp and read by the picker's sure branch to decide which time field receives
     * the chosen value.
     */
    private int mType;  //1:提货时间, 2:卸货时间
    /**
     * Slip URL lists per side. The o* lists hold the server's originals, the now* lists the slips
     * currently shown after edits, and takeDoc/unloadDoc plus mDel* the added and deleted slips
     * sent to requestModify. The local strings named takeDoc and unloadDoc in getBillWayResult
     * don't touch these fields.
     */
    private ArrayList<String> takeUrls = new ArrayList<>();  //提货磅单采集图片
    private ArrayList<String> oTakeUrls = new ArrayList<>(); //提货磅单采集原始图片
    private ArrayList<String> nowOTakeUrls = new ArrayList<>(); //当前提货磅单图片
    private ArrayList<String> unloadUrls = new ArrayList<>();  //卸货磅单采集图片
    private ArrayList<String> oUnloadUrls = new ArrayList<>(); //卸货磅单采集原始图片
    private ArrayList<String> nowOUnloadUrls = new ArrayList<>(); //当前卸货磅单图片
    private ArrayList<String> takeDoc = new ArrayList<>(); //新增的提货磅单
    private ArrayList<String> mDelTakeDoc = new ArrayList<>(); //删除的提货磅单
    private ArrayList<String> unloadDoc = new ArrayList<>(); //新增的卸货磅单
    private ArrayList<String> mDelUnloadDoc = new ArrayList<>(); //删除的卸货磅单

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.rl_back) {
            finish();
        } else if (viewId == R.id.tv_sign_pick_time_modify) {//提货
            // Time editing is refused when the take slip is approved (status 2) or billingCid is
            // 17 or 18.
            if (mTakeDocCheckStatus == 2 || billingCid == 17 || billingCid == 18) {
                showToast("运单禁止修改提卸货时间");
            } else {
                // initDate runs first so the wheel lists reflect the stored take time before
                // showPopUp builds the wheels from them.
                initDate(mTakeTime);
                showPopUp(getResources().getString(R.string.seller_take_goods_time), 1);
            }
        } else if (viewId == R.id.img_load_close) {
            setDetailUiStyle(conLoadInfo, imgLoadClose);
        } else if (viewId == R.id.img_unload_close) {
            setDetailUiStyle(conUnloadInfo, imgUnloadClose);
        } else if (viewId == R.id.tv_sign_down_time_modify) {
            if (mUnloadDocCheckStatus == 2 || billingCid == 17 || billingCid == 18) {
                showToast("运单禁止修改提卸货时间");
            } else {
                initDate(mUnloadTime);
                showPopUp(getResources().getString(R.string.seller_unload_goods_time), 2);
            }
        } else if (viewId == R.id.btn_order_modify_submit) {
            // Only when the required slips exist does it ask for the remaining modify count; the
            // modifyTimesLimit callback then opens the confirmation dialog that actually submits.
            if (checkPoundsSize()) {
                basePresenter.getModifyTimes(mId);
            }
        } else if (viewId == R.id.tv_dialog_picker_modify_sure) {
            // Reads the three wheel positions and rebuilds a "yyyy/MM/dd HH:mm" string. The day
            // text has the form MM月dd日, so replacing 月 with / and dropping 日 turns it into MM/dd
            // before the year is prefixed.
            mPopupWindow.dismiss();
            int monthDayPosition = mWheelDate.getCurrentItem();
            int hourPosition = mWheelHour.getCurrentItem();
            int minutePosition = mWheelMin.getCurrentItem();
            DayBean dateDayBean = (DayBean) mDayAdapter.getItem(monthDayPosition);
            TimeBean dateHourBean = (TimeBean) mHourAdapter.getItem(hourPosition);
            TimeBean dateMinuteBean = (TimeBean) mMinAdapter.getItem(minutePosition);
            String currYear = dateDayBean.getYear();
            String currDate = dateDayBean.getDay();
            String currHour = dateHourBean.getTime();
            String currMinute = dateMinuteBean.getTime();
            String formatDate = currDate.replace("月", "/");
            String finalDate = formatDate.replace("日", "");
            if (mType == 1) {//提货时间
                mTvPickTime.setText(currYear + "/" + finalDate + " " + currHour + ":" + currMinute);
                // The shown text is parsed back with the same pattern, and the result is stored as
                // a string for requestModify and for reopening the picker.
                mTakeTime = DateUtil.getStringToDate(mTvPickTime.getText().toString(), "yyyy/MM/dd HH:mm") + "";
            } else {
                mTvDownTime.setText(currYear + "/" + finalDate + " " + currHour + ":" + currMinute);
                mUnloadTime = DateUtil.getStringToDate(mTvDownTime.getText().toString(), "yyyy/MM/dd HH:mm") + "";
            }
        } else if (viewId == R.id.tv_dialog_picker_modify_cancel) {
            mPopupWindow.dismiss();
        } else if (viewId == R.id.tv_load_capacity) {
            // Weights can't be edited when the unit is 车, and otherwise only while that side's
            // slip isn't approved.
            if (goodsWeightUnit != null && goodsWeightUnit.equals("车")) {
                return;
            }
            if (mTakeDocCheckStatus != 2) {
                showEditWeight(getResources().getString(R.string.seller_order_upload_weight_modify), 1);
            }
        } else if (viewId == R.id.tv_unload_capacity) {
            if (goodsWeightUnit != null && goodsWeightUnit.equals("车")) {
                return;
            }
            if (mUnloadDocCheckStatus != 2) {
                showEditWeight(getResources().getString(R.string.seller_order_download_weight_modify), 2);
            }
        } else if (viewId == R.id.tv_modify_pound_pic_take) {
            // modifyClick only shows a toast for statuses 1 and 2. The picture screen receives
            // originals, current list, side (1 take, 2 unload), risk status, order id and unit,
            // and its result is handled in onActivityResult.
            modifyClick(mTakeDocCheckStatus);
            Intent intent = new Intent(OrderModifyActivity.this, WayBillModifyPictureActivity.class);
            intent.putExtra("pounds", oTakeUrls);
            intent.putExtra("nowUrls", nowOTakeUrls);
            intent.putExtra("status", 1);
            intent.putExtra("riskStatus", riskStatus);
            intent.putExtra("orderId", mId);
            intent.putExtra("unit", goodsWeightUnit);
            startActivityForResult(intent, 1000);
        } else if (viewId == R.id.tv_modify_pound_pic_unload) {
            // Unload counterpart of the take branch, with side value 2.
            modifyClick(mUnloadDocCheckStatus);
            Intent intent = new Intent(OrderModifyActivity.this, WayBillModifyPictureActivity.class);
            intent.putExtra("pounds", oUnloadUrls);
            intent.putExtra("nowUrls", nowOUnloadUrls);
            intent.putExtra("status", 2);
            intent.putExtra("riskStatus", riskStatus);
            intent.putExtra("orderId", mId);
            intent.putExtra("unit", goodsWeightUnit);
            startActivityForResult(intent, 1000);
        }
    }


    /**
     * 提交的时候判斷 秤單照片是否是空照片
     */
    private boolean checkPoundsSize() {
        // Checks the current lists, not the originals, so deletions made on the picture screen
        // count. hasPoundType 0 or null needs both sides, 1 only take, 2 only unload, and any
        // other value passes. Example: type 1 with an empty take list and two unload slips shows
        // the take toast and returns false.
        if (hasPoundType != null) {
            if (hasPoundType == 0) {
                if (nowOTakeUrls.size() == 0 && nowOUnloadUrls.size() == 0) {
                    showToast("请上传提卸货磅单");
                    return false;
                } else if (nowOTakeUrls.size() == 0) {
                    showToast("请上传提货磅单");
                    return false;
                } else if (nowOUnloadUrls.size() == 0) {
                    showToast("请上传卸货磅单");
                    return false;
                }
            } else if (hasPoundType == 1) {
                if (nowOTakeUrls.size() == 0) {
                    showToast("请上传提货磅单");
                    return false;
                }
            } else if (hasPoundType == 2) {
                if (nowOUnloadUrls.size() == 0) {
                    showToast("请上传卸货磅单");
                    return false;
                }
            }
        } else {
            if (nowOTakeUrls.size() == 0 && nowOUnloadUrls.size() == 0) {
                showToast("请上传提卸货磅单");
                return false;
            } else if (nowOTakeUrls.size() == 0) {
                showToast("请上传提货磅单");
                return false;
            } else if (nowOUnloadUrls.size() == 0) {
                showToast("请上传卸货磅单");
                return false;
            }
        }
        return true;
    }

    /**
     * Only shows a message: 1 means under review and 2 approved; statuses 0 and 3 show nothing.
     */
    private void modifyClick(int docCheckStatus) {
        if (docCheckStatus == 1) {
            showToast("该磅单审核中，不可修改");
        } else if (docCheckStatus == 2) {
            showToast("该磅单已通过审核，不可修改");
        }
    }

    /**
     * Toggles a collapsible section and swaps the arrow to match: visible becomes gone with a down
     * arrow, and the reverse gives an up arrow.
     */
    private void setDetailUiStyle(View con, ImageView img) {
        if (con.getVisibility() == View.VISIBLE) {
            con.setVisibility(View.GONE);
            img.setBackground(getResources().getDrawable(R.mipmap.seller_icon_arrow_down_blue));
        } else {
            con.setVisibility(View.VISIBLE);
            img.setBackground(getResources().getDrawable(R.mipmap.seller_icon_arrow_up_blue));
        }
    }

    /**
     * 修改 重量
     */
    private void showEditWeight(String title, int type) {
        // On save, type 1 updates the load weight and type 2 the unload weight. The label shows
        // StringUtil.endStringFormat of the input plus the unit, while the field keeps the raw
        // input for submission.
        GoodsNamePopupWindow goodsNamePopupWindow = new GoodsNamePopupWindow(this);
        goodsNamePopupWindow.setTitle(title);
        goodsNamePopupWindow.setHint(getResources().getString(R.string.seller_goods_weight_choose_hint_text));
        goodsNamePopupWindow.setSaveClickListener(new GoodsNamePopupWindow.OnSaveClickListener() {
            @Override
            public void onSaveClick(String capacity) {
                switch (type) {
                    case 1:
                        tvLoadCapacity.setText(StringUtil.endStringFormat(capacity) + goodsWeightUnit);
                        loadCapacity = capacity;
                        break;
                    case 2:
                        tvUnloadCapacity.setText(StringUtil.endStringFormat(capacity) + goodsWeightUnit);
                        unLoadCapacity = capacity;
                        break;
                    default:
                        break;
                }
                goodsNamePopupWindow.dismiss();
            }
        });
        goodsNamePopupWindow.showBottom();
    }


    /**
     * @param time 当天剩余提交审核次数
     */
    private void showNotePop(int type, final int time) {
        // The dialog is created first and its text set at the end. Only type 3 with time above 0
        // gets close and submit buttons; at 0 or below it shows the no-more-today message with no
        // submit. The sole caller passes 3.
        NormalNotifyDialog dialog = new NormalNotifyDialog(this).showNoPermissionDialog();
        String content = "";
        switch (type) {
            case 1:
                content = "该磅单审核中，不可修改";
                break;

            case 2:
                content = "该磅单已通过审核，不可修改";
                break;

            case 3:
                if (time > 0) {
                    content = "该运单当天剩余提交审核次数" + time + "次，当剩余次数为0时，当天将不能修改，请谨慎核对信息。";
                    dialog.setShowCancel(true).setCancel("关闭")
                            .setShowEnsure(true).setTvSureText("确认提交")
                            .setOnEnsureClickListener(new NormalNotifyDialog.OnEnsureClickListener() {
                                @Override
                                public void onEnsureClick() {
                                    // Sends every piece of edited state at once: both times, both
                                    // capacities, the added and deleted slip lists for each side,
                                    // and the current weight strings.
                                    basePresenter.requestModify(mId, mTakeTime, mUnloadTime, mTakeCapacity,
                                            mUnloadCapacity, takeDoc, unloadDoc, mDelTakeDoc, mDelUnloadDoc, loadCapacity, unLoadCapacity);
                                }
                            });
                } else {
                    content = "该运单当天剩余提交审核次数0次，今天已不能再次提交审核，可于明日重新发起；";
                }
                break;

            default:
                break;
        }
        dialog.setTvContentText(content);
    }

    /**
     * Picker state. The wheels and adapters are recreated on every showPopUp, while the three
     * *CurrentItem indexes carry over and are shared with onScrollingFinished.
     */
    private ZPopupWindow mPopupWindow;
    private WheelView mWheelDate;
    private WheelView mWheelHour;
    private WheelView mWheelMin;
    private ArrayList<DayBean> mDateList;
    private ArrayList<TimeBean> mHourList;
    private ArrayList<TimeBean> mMinList;
    private ChooseDayAdapter mDayAdapter;
    private ChooseTimeAdapter mHourAdapter;
    private ChooseTimeAdapter mMinAdapter;
    private int mWheelDateCurrentItem;
    private int mWheelHourCurrentItem;
    private int mWheelMinCurrentItem;

    private void showPopUp(String title, final int type) {
        // Must be set before the popup shows, since the sure click reads it.
        mType = type;
        (mPopupWindow = new ZPopupWindow(this) {
            @Override
            protected View generateCustomView(final Context context) {
                // The popup fills the screen below the status bar except for a 46dp strip.
                setHeight(DensityUtil.getScreenHeight(OrderModifyActivity.this)
                        - DensityUtil.getStatusHeight(OrderModifyActivity.this) - DensityUtil.dp2px(OrderModifyActivity.this, 46));
                View pickerView = View.inflate(OrderModifyActivity.this, R.layout.seller_layout_modify_date_picker, null);
                pickerView.setPadding(0, 15, 0, 0);
                TextView tvPickerTitle = pickerView.findViewById(R.id.tv_picker_modify_title);
                tvPickerTitle.setText(title);
                pickerView.findViewById(R.id.tv_dialog_picker_modify_sure).setOnClickListener(OrderModifyActivity.this);
                pickerView.findViewById(R.id.tv_dialog_picker_modify_cancel).setOnClickListener(OrderModifyActivity.this);
                //月日
                mWheelDate = (WheelView) pickerView.findViewById(R.id.wl_month_day);
                mWheelDate.addScrollingListener(OrderModifyActivity.this);
                //时
                mWheelHour = (WheelView) pickerView.findViewById(R.id.wl_hour);
                mWheelHour.addScrollingListener(OrderModifyActivity.this);
                //分
                mWheelMin = (WheelView) pickerView.findViewById(R.id.wl_minute);
                mWheelMin.addScrollingListener(OrderModifyActivity.this);
                mDayAdapter = new ChooseDayAdapter(OrderModifyActivity.this);
                mHourAdapter = new ChooseTimeAdapter(OrderModifyActivity.this);
                mMinAdapter = new ChooseTimeAdapter(OrderModifyActivity.this);
                // The lists come from the most recent initDate call, which onClick runs just
                // before showPopUp.
                mDayAdapter.setDateList(mDateList);
                mHourAdapter.setDateList(mHourList);
                mMinAdapter.setDateList(mMinList);
                mWheelDate.setViewAdapter(mDayAdapter);
                mWheelHour.setViewAdapter(mHourAdapter);
                mWheelMin.setViewAdapter(mMinAdapter);
                DateUtil.getTodayTime();
                String[] destTimeArr = null;
                // The stored time for the chosen side is split; below, index 0 is compared as the
                // year, index 1 as "MM/dd" and index 2 as "HH:mm".
                switch (type) {
                    case 1:
                        destTimeArr = DateUtil.getTodayTime(mTakeTime);
                        break;
                    case 2:
                        destTimeArr = DateUtil.getTodayTime(mUnloadTime);
                        break;
                    default:
                        break;
                }
                //初始化提卸货现在的时间
                for (int i = mDateList.size() - 1; i > 0; i--) {
                    String currDate = mDateList.get(i).getDay();//月日
                    String currYear = mDateList.get(i).getYear();//年
                    mDateList.get(i).getMonth();//月

                    String str = "";
                    if (currDate.length() > 5) {
                        str = currDate.substring(currDate.indexOf("日") - 2, currDate.indexOf("日"));//截取日（两位数）
                    } else {
                        str = currDate.substring(currDate.indexOf("日") - 1, currDate.indexOf("日"));//截取日（一位数）
                    }
                    String destMonth = destTimeArr[1].substring(0, 2);//取调度时间月份的值
                    String monthString = currDate.substring(0, currDate.indexOf("月"));//取正在循环的月份值
                    if (destTimeArr[0].equals(currYear) && destTimeArr[1].substring(2).contains(str) && monthString.equals(destMonth)) {//比较的是两个月份相同，判断截取时间同时是否同位数
                        mWheelDateCurrentItem = i;
                        mWheelDate.setCurrentItem(mWheelDateCurrentItem);
                        mDayAdapter.setCurrPosition(mWheelDateCurrentItem);
                    }
                }
                // Selects the hour whose first two characters equal the stored hour.
                for (int k = 0; k < mHourList.size(); k++) {
                    //初始化当前的时
                    String currHour = mHourList.get(k).getTime();
                    if (destTimeArr[2].substring(0, 2).equals(currHour.substring(0, 2))) {
                        mWheelHourCurrentItem = k;
                        mWheelHour.setCurrentItem(mWheelHourCurrentItem);
                        mHourAdapter.setCurrPosition(k);
                    }
                }
                // Minutes are compared as numbers, so "05" and "5" match.
                for (int i = 0; i < mMinList.size(); i++) {
                    //初始化当前分钟
                    TimeBean currTimeBean = mMinList.get(i);
                    BigDecimal currMinute = new BigDecimal(currTimeBean.getTime()).setScale(0, RoundingMode.HALF_UP);
                    BigDecimal destMinute = new BigDecimal(destTimeArr[2].substring(3)).setScale(0, RoundingMode.HALF_UP);
                    if (destMinute.doubleValue() == currMinute.doubleValue()) {
                        mWheelMinCurrentItem = i;
                        mWheelMin.setCurrentItem(mWheelMinCurrentItem);
                        mMinAdapter.setCurrPosition(i);
                    }
                }
                return pickerView;
            }
        }).showBottom();
    }


    /**
     * Sets the back label only on the first delivery and then removes the sticky event so it isn't
     * delivered again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void executeBackName(BackName event) {
        if (!isSetBackName) {
            isSetBackName = true;
            backNameTv.setText(event.getName());
        }
        EventBusUtil.getInstance().removeStickyEvent(event);
    }

    private ArrayList<DicBean> dicBeans;

    @Override
    public void getUnitData(ArrayList<DicBean> dicBeans) {
        this.dicBeans = dicBeans;
        basePresenter.getWayBill(mId);
    }

    /**
     * Slip review status per side: 1 under review and 2 approved block edits, while 0 and 3 let
     * setBoundsModifyStatus enable the pound button.
     */
    private int mTakeDocCheckStatus;     // 提货磅单审核状态
    private int mUnloadDocCheckStatus;   // 卸货磅单审核状态
    private TextView mTvUnloadPoundNum;  // 卸货磅单页码
    private TextView mTvTakePoundNum;    // 提货磅单页码
    private TextView titleTv;

    /**
     * @param orderDetail 运单详情
     */
    @Override
    public void getBillWayResult(OrderDetailBean orderDetail) {
        // A null result leaves the screen unfilled and, because setListener is never reached, the
        // time, weight and submit views stay inert.
        if (orderDetail == null) {
            return;
        }
        OrderDetailBean.OrderBean orderBean = orderDetail.getOrder();
        ExtendsBean extendsBean = orderDetail.getExtend();
        // hasPoundType is changed only when the waybill carries a non-null pound type.
        if (orderDetail.getOrderPound() != null) {
            if (orderDetail.getOrderPound().getHasPoundType() != null) {
                hasPoundType = orderDetail.getOrderPound().getHasPoundType();
            }
        }
        // Replaces the unit with the dictionary name whose code matches; if there is no
        // dictionary, no match or an empty name, the next check falls back to the order's raw unit
        // code.
        if (dicBeans != null) {
            for (DicBean dic : dicBeans) {
                if (dic.getCode().equals(orderBean.getGoodsWeightUnit())) {
                    goodsWeightUnit = dic.getName();
                    break;
                }
            }
        }
        if (TextUtils.isEmpty(goodsWeightUnit)) {
            goodsWeightUnit = orderBean.getGoodsWeightUnit();
        }
        riskStatus = orderBean.getRiskControlStatus();
        // Parsed only when present; Long.parseLong throws NumberFormatException on non-numeric
        // text.
        if (orderBean.getBillingCid() != null) {
            billingCid = Long.parseLong(orderBean.getBillingCid());
        }
        mSignType = orderBean.getType();
        mTakeTime = orderBean.getTakeTime() + "";
        mUnloadTime = orderBean.getUnloadTime() + "";

        if (!TextUtils.isEmpty(orderBean.getTakeTime() + "")) {
            mTvPickTime.setText(DateUtil.parseStringFormat((orderBean.getTakeTime() + ""), "yyyy/MM/dd HH:mm:ss"));
        }
        if (!TextUtils.isEmpty(orderBean.getUnloadTime() + "")) {
            mTvDownTime.setText(DateUtil.parseStringFormat((orderBean.getUnloadTime() + ""), "yyyy/MM/dd HH:mm:ss"));
        }

        // The shipper's reported capacity from the extend data wins when non-empty; otherwise the
        // order's own capacity is shown and kept.
        if (TextUtils.isEmpty(extendsBean.getShipperTakeCapacity())) {
            tvLoadCapacity.setText(orderBean.getTakeCapacity() + goodsWeightUnit);
            loadCapacity = orderBean.getTakeCapacity() + "";
        } else {
            tvLoadCapacity.setText(extendsBean.getShipperTakeCapacity() + goodsWeightUnit);
            loadCapacity = extendsBean.getShipperTakeCapacity();
        }

        if (TextUtils.isEmpty(extendsBean.getShipperUnloadCapacity())) {
            tvUnloadCapacity.setText(orderBean.getUnloadCapacity() + goodsWeightUnit);
            unLoadCapacity = orderBean.getUnloadCapacity() + "";
        } else {
            tvUnloadCapacity.setText(extendsBean.getShipperUnloadCapacity() + goodsWeightUnit);
            unLoadCapacity = extendsBean.getShipperUnloadCapacity();
        }


        //  提货磅单审核状态 1 审核中 ,2 审核通过
        mTakeDocCheckStatus = extendsBean.getTakeDocCheckStatus();
        //  卸货磅单审核状态 1 审核中 ,2 审核通过
        mUnloadDocCheckStatus = extendsBean.getUnloadDocCheckStatus();

        // Editable look (blue text with a right arrow) only when the slip isn't approved and the
        // unit isn't 车; click handling in onClick enforces the same rules separately.
        if (mTakeDocCheckStatus != 2 && !goodsWeightUnit.equals("车")) {
            mTvPickTime.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.seller_icon_arrow_right), null);
            tvLoadCapacity.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.seller_icon_arrow_right), null);
            mTvPickTime.setTextColor(getResources().getColor(R.color.color_0066ff));
            tvLoadCapacity.setTextColor(getResources().getColor(R.color.color_0066ff));
        } else {
            mTvPickTime.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tvLoadCapacity.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            mTvPickTime.setTextColor(getResources().getColor(R.color.color_000000));
            tvLoadCapacity.setTextColor(getResources().getColor(R.color.color_000000));
        }

        // An approved take slip shows its tip and collapses the info section, with the arrow set
        // to down to match the collapsed state.
        if (mTakeDocCheckStatus == 2) {
            tvLoadTip.setVisibility(View.VISIBLE);
            conLoadInfo.setVisibility(View.GONE);
            imgLoadClose.setBackground(getResources().getDrawable(R.mipmap.seller_icon_arrow_down_blue));
        } else {
            tvLoadTip.setVisibility(View.GONE);
        }

        if (mUnloadDocCheckStatus != 2 && !goodsWeightUnit.equals("车")) {
            mTvDownTime.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.seller_icon_arrow_right), null);
            tvUnloadCapacity.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.seller_icon_arrow_right), null);
            mTvDownTime.setTextColor(getResources().getColor(R.color.color_0066ff));
            tvUnloadCapacity.setTextColor(getResources().getColor(R.color.color_0066ff));
        } else {
            mTvDownTime.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tvUnloadCapacity.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            mTvDownTime.setTextColor(getResources().getColor(R.color.color_000000));
            tvUnloadCapacity.setTextColor(getResources().getColor(R.color.color_000000));
        }

        if (mUnloadDocCheckStatus == 2) {
            tvUnloadTip.setVisibility(View.VISIBLE);
            conUnloadInfo.setVisibility(View.GONE);
            imgUnloadClose.setBackground(getResources().getDrawable(R.mipmap.seller_icon_arrow_down_blue));
        } else {
            tvUnloadTip.setVisibility(View.GONE);
        }

        // Listeners are attached only now, after the review statuses they depend on are known.
        setListener();

        String takeDoc = orderBean.getTakeDoc();
        String unloadDoc = orderBean.getUnloadDoc();
        // The doc string is split into URLs by StringUtil.getViewPagerStringArray; the original
        // and current lists both start from it, and the first non-empty URL is kept in mTakeUrl.
        if (!TextUtils.isEmpty(takeDoc)) {
            takeUrls = StringUtil.getViewPagerStringArray(takeDoc);
            setIndex(takeUrls, mTvTakePoundNum);
            for (int i = 0; i < takeUrls.size(); i++) {
                takeUrls.set(i, takeUrls.get(i));
            }
            oTakeUrls.addAll(takeUrls);
            nowOTakeUrls.addAll(takeUrls);
            ImageViewPagerAdapter adapter = new ImageViewPagerAdapter(this, takeUrls, mTakeDocCheckStatus, new ImageViewPagerAdapter.OnEditClickListener() {
                @Override
                public void doEdit(int position, String url) {
                }
            });
            vpPicTake.setAdapter(adapter);
            if (!TextUtils.isEmpty(takeUrls.get(0))) {
                mTakeUrl = takeUrls.get(0);
            }
        } else {
            mTvTakePoundNum.setVisibility(View.GONE);
            BitmapFactory.decodeResource(getResources(), R.mipmap.icon_bg_up_down_wb);
            Uri uri = Uri.parse("android.resource://" + getPackageName() +
                    "/" + getResources().
                    getResourceEntryName(com.zendara.android.sellerorderlib.R.mipmap.icon_bg_up_down_wb));
            takeUrls.clear();
            takeUrls.add(uri.getPath());
            ImageViewPagerAdapter adapter = new ImageViewPagerAdapter(this, takeUrls, mTakeDocCheckStatus,
                    new ImageViewPagerAdapter.OnEditClickListener() {
                        @Override
                        public void doEdit(int position, String url) {

                        }
                    });
            vpPicTake.setAdapter(adapter);
        }
        // Same handling for the unload slips, filling oUnloadUrls, nowOUnloadUrls and mUnLoadUrl.
        if (!TextUtils.isEmpty(unloadDoc)) {
            unloadUrls = StringUtil.getViewPagerStringArray(unloadDoc);
            setIndex(unloadUrls, mTvUnloadPoundNum);
            for (int i = 0; i < unloadUrls.size(); i++) {
                unloadUrls.set(i, unloadUrls.get(i));
            }
            oUnloadUrls.addAll(unloadUrls);
            nowOUnloadUrls.addAll(unloadUrls);
            ImageViewPagerAdapter adapter = new ImageViewPagerAdapter(this, unloadUrls, mUnloadDocCheckStatus, new ImageViewPagerAdapter.OnEditClickListener() {
                @Override
                public void doEdit(int position, String url) {
                }
            });
            vpPicUnload.setAdapter(adapter);
            if (!TextUtils.isEmpty(unloadUrls.get(0))) {
                mUnLoadUrl = unloadUrls.get(0);
            }
        } else {
            mTvUnloadPoundNum.setVisibility(View.GONE);
            BitmapFactory.decodeResource(getResources(), R.mipmap.icon_bg_up_down_wb);
            Uri uri = Uri.parse("android.resource://" + getPackageName() +
                    "/" + getResources().
                    getResourceEntryName(com.zendara.android.sellerorderlib.R.mipmap.icon_bg_up_down_wb));
            unloadUrls.add(uri.getPath());
            ImageViewPagerAdapter adapter = new ImageViewPagerAdapter(this, unloadUrls, mUnloadDocCheckStatus,
                    new ImageViewPagerAdapter.OnEditClickListener() {
                        @Override
                        public void doEdit(int position, String url) {
                        }
                    });
            vpPicUnload.setAdapter(adapter);
        }
        // Runs last because it reads both review statuses and hasPoundType, which are set above.
        setBoundsModifyStatus();
    }

    /**
     * Shows "1/n" only when the list has a non-empty first URL; otherwise the counter is hidden.
     */
    private void setIndex(ArrayList<String> urls, TextView tv) {
        if (urls.size() > 0 && !TextUtils.isEmpty(urls.get(0))) {
            tv.setText("1/" + urls.size());
            tv.setVisibility(View.VISIBLE);
        } else {
            tv.setVisibility(View.GONE);
        }
    }

    //设置  提卸货磅单修改按钮是否可以使用
    private void setBoundsModifyStatus() {
        // Statuses 0 and 3 enable the button according to hasPoundType: take works for types 0 and
        // 1, unload for 0 and 2, each at full opacity, and the other type dims it to 0.3. A null
        // type leaves the button as it is. Any other status always dims and disables it.
        if (mTakeDocCheckStatus == 0 || mTakeDocCheckStatus == 3) {
            if (hasPoundType != null) {
                if (hasPoundType == 0) {
                    mTvModifyPoundPicTake.setAlpha(1f);
                    mTvModifyPoundPicTake.setClickable(true);
                } else if (hasPoundType == 1) {
                    mTvModifyPoundPicTake.setAlpha(1f);
                    mTvModifyPoundPicTake.setClickable(true);
                } else if (hasPoundType == 2) {
                    mTvModifyPoundPicTake.setAlpha(0.3f);
                    mTvModifyPoundPicTake.setClickable(false);
                }
            }
        } else {
            mTvModifyPoundPicTake.setAlpha(0.3f);
            mTvModifyPoundPicTake.setClickable(false);
        }
        if (mUnloadDocCheckStatus == 0 || mUnloadDocCheckStatus == 3) {
            if (hasPoundType != null) {
                if (hasPoundType == 0) {
                    mTvModifyPoundPicUnload.setAlpha(1f);
                    mTvModifyPoundPicUnload.setClickable(true);
                } else if (hasPoundType == 1) {
                    mTvModifyPoundPicUnload.setAlpha(0.3f);
                    mTvModifyPoundPicUnload.setClickable(false);
                } else if (hasPoundType == 2) {
                    mTvModifyPoundPicUnload.setAlpha(1f);
                    mTvModifyPoundPicUnload.setClickable(true);
                }
            }
        } else {
            mTvModifyPoundPicUnload.setAlpha(0.3f);
            mTvModifyPoundPicUnload.setClickable(false);
        }
    }

    @Override
    public void modifyBack(boolean status) {
        // The waybill list refresh is posted sticky so it survives until its receiver registers,
        // and the detail refresh is posted normally; then the screen closes.
        EventBusUtil.getInstance().postSticky(new WayBillFragmentReflushEvent());
        EventBusUtil.getInstance().post(new OrderDetailRefreshEvent());
        finish();
    }

    @Override
    public void changePoundCommitResult(Boolean status) {
    }

    @Override
    public void modifyTimesLimit(int times) {
        // The presenter's remaining-count answer opens the type 3 confirmation dialog.
        showNotePop(3, times);
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {
    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
        // Re-limits the wheels after a scroll. Index 1 of the current time is "MM/dd", and turning
        // it into MM月dd日 makes it comparable with DayBean.getDay().
        String[] currentTimeArr = DateUtil.getTodayTime();//年、月/日、时:分
        String currentYear = currentTimeArr[0];//年
        String currentMonth = currentTimeArr[1].substring(0, 2);//月
        String lastEditStr = currentTimeArr[1].replace("/", "月");
        String currentDate = lastEditStr + "日";
        String currentHour = currentTimeArr[2].substring(0, 2);//时
        String currentMin = currentTimeArr[2].substring(3);//分
        int viewId = wheel.getId();
        int monthDayPosition = mWheelDate.getCurrentItem();
        DayBean dateDayBean = (DayBean) mDayAdapter.getItem(monthDayPosition);
        int hourPosition = mWheelHour.getCurrentItem();
        TimeBean dateHourBean = (TimeBean) mHourAdapter.getItem(hourPosition);
        // Choosing today caps hours and minutes at now and clamps the saved indexes to the new
        // last item; any other day gets all hours, with the minute list left as it was. The hour
        // and minute wheels are refreshed only when the date index actually changed.
        if (viewId == R.id.wl_month_day) {//年月日修改时间
            mDayAdapter.setCurrPosition(mWheelDate.getCurrentItem());
            if (currentYear.equals(dateDayBean.getYear()) && dateDayBean.getDay().equals(currentDate)) {//如果现在选择的是当天的日期（包括今年）
                mHourList = DateUtil.getMaxHour(currentTimeArr);
                mMinList = DateUtil.getMaxMinute(currentTimeArr);//分钟滚轮更新
                // Clamp example: a today-hour list of 15 entries with saved index 20 becomes index
                // 14.
                if (mWheelHourCurrentItem >= mHourList.size() - 1) {
                    mWheelHourCurrentItem = mHourList.size() - 1;
                }
                if (mWheelMinCurrentItem >= mMinList.size() - 1) {
                    mWheelMinCurrentItem = mMinList.size() - 1;
                }
            } else {
                mHourList = DateUtil.getAllHour();
            }
            if (mWheelDateCurrentItem != mWheelDate.getCurrentItem()) {//年月日滚动的时候，时分的滚轮更新
                mHourAdapter.setDateList(mHourList);
                mWheelHour.invalidateWheel(true);
                mWheelHour.setCurrentItem(mWheelHourCurrentItem);
                mMinAdapter.setDateList(mMinList);
                mWheelMin.invalidateWheel(true);
                mHourAdapter.setCurrPosition(mWheelHourCurrentItem);
                mMinAdapter.setCurrPosition(mWheelMinCurrentItem);
                mWheelMin.setCurrentItem(mWheelMinCurrentItem);
            }
            mWheelDateCurrentItem = mWheelDate.getCurrentItem();
        } else if (viewId == R.id.wl_hour) {//时滚动，分钟滚轮更新
            mHourAdapter.setCurrPosition(mWheelHour.getCurrentItem());
            if (currentYear.equals(dateDayBean.getYear()) && dateHourBean.getTime().equals(currentHour)
                    && dateDayBean.getDay().equals(currentDate)) {//如果现在选择的是当天的时间
                mMinList = DateUtil.getMaxMinute(currentTimeArr);
                if (mWheelMinCurrentItem >= mMinList.size() - 1) {
                    mWheelMinCurrentItem = mMinList.size() - 1;
                }
                if (mWheelDateCurrentItem >= mDateList.size() - 1) {
                    mWheelDateCurrentItem = mDateList.size() - 1;
                }
            } else {
                mMinList = DateUtil.getAllMinute();
            }
            if (mWheelHourCurrentItem != mWheelHour.getCurrentItem()) {//再以小时进行滚动的时候，分的滚轮才更新
                mMinAdapter.setDateList(mMinList);
                mWheelMin.invalidateWheel(true);
                mMinAdapter.setCurrPosition(mWheelMinCurrentItem);
                mWheelMin.setCurrentItem(mWheelMinCurrentItem);
            }
            mWheelHourCurrentItem = mWheelHour.getCurrentItem();
        } else if (viewId == R.id.wl_minute) {
            mMinAdapter.setCurrPosition(mWheelMin.getCurrentItem());
            mWheelMinCurrentItem = mWheelMin.getCurrentItem();
            if (currentYear.equals(dateDayBean.getYear()) && dateDayBean.getDay().equals(currentDate)
                    && dateHourBean.getTime().equals(currentHour)) {//如果现在选择的是当天的时间
                mWheelDateCurrentItem = mDateList.size() - 1;
                mWheelHourCurrentItem = mHourList.size() - 1;
                mHourAdapter.setCurrPosition(mWheelHourCurrentItem);
                mDayAdapter.setCurrPosition(mWheelDateCurrentItem);
                mWheelDate.setCurrentItem(mWheelDateCurrentItem);
                mWheelHour.setCurrentItem(mWheelHourCurrentItem);
            }
        }
    }

    private String mTakeUrl;
    private String mUnLoadUrl;
    private boolean isSetBackName = false;

    /**
     * Only result code 10021 is handled, whatever the request code. A side value of 1 updates take
     * and any other value updates unload. A returned netWeight replaces that side's weight, and
     * the returned lists replace the current, added and deleted lists.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 10021) {
            final int status = data.getIntExtra("status", 0);
            final ArrayList<String> nowAllList = data.getStringArrayListExtra("nowAllList");
            final ArrayList<String> hasAddList = data.getStringArrayListExtra("hasAddList");
            final ArrayList<String> hasDeleteList = data.getStringArrayListExtra("hasDeleteList");
            String editWeight = data.getStringExtra("netWeight");
            if (editWeight != null) {
                switch (status) {
                    case 1:
                        tvLoadCapacity.setText(editWeight + goodsWeightUnit);
                        loadCapacity = editWeight;
                        break;
                    case 2:
                        tvUnloadCapacity.setText(editWeight + goodsWeightUnit);
                        unLoadCapacity = editWeight;
                        break;
                }
            }
            switch (status) {
                case 1:
                    takeDoc = hasAddList;
                    mDelTakeDoc = hasDeleteList;
                    // Replacing nowOTakeUrls before setPoundsImageView matters, because the pager
                    // counter and checkPoundsSize read this field.
                    nowOTakeUrls = nowAllList;
                    setPoundsImageView(nowAllList, null);
                    break;
                default:
                    unloadDoc = hasAddList;
                    mDelUnloadDoc = hasDeleteList;
                    nowOUnloadUrls = nowAllList;
                    setPoundsImageView(null, nowAllList);
            }
        }
    }

    /**
     * 修改提卸货磅单之后，填充到界面
     */
    private void setPoundsImageView(ArrayList<String> takeList, ArrayList<String> unloadList) {
        // Updates only the side whose list is non-null; the new adapters get no edit listener.
        if (takeList != null) {
            setIndex(takeList, mTvTakePoundNum);
            ImageViewPagerAdapter adapter = new ImageViewPagerAdapter(this, takeList, mTakeDocCheckStatus, null);
            vpPicTake.setAdapter(adapter);
        }
        if (unloadList != null) {
            setIndex(unloadList, mTvUnloadPoundNum);
            ImageViewPagerAdapter adapter = new ImageViewPagerAdapter(this, unloadList, mUnloadDocCheckStatus, null);
            vpPicUnload.setAdapter(adapter);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every sticky event on the bus, not just the ones this screen used.
        EventBusUtil.getInstance().removeAllStickyEvents();
    }
}
