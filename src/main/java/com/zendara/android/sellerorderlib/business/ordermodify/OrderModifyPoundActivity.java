/*
 * Screen for changing the pickup ("take") and unload weigh-ticket images of one order. onCreate
 * registers with EventBus and asks the presenter for the weight-unit dictionary. Only when
 * getUnitData receives it is the waybill requested, so getBillWayResult can map the order's unit
 * code to a display name before filling both image pagers and enabling the edit buttons. Each edit
 * button opens WayBillModifyPictureActivity. Its result replaces the added, deleted and current
 * lists for one side. Submit checks the required sides are non-empty, then asks for the remaining
 * submit count; the dialog that follows sends the edit, and modifyBack posts refresh events and
 * closes.
 */
package com.zendara.android.sellerorderlib.business.ordermodify;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zendara.android.commonlib.bean.DicBean;
import com.zendara.android.commonlib.utils.EventBusUtil;
import com.zendara.android.commonlib.utils.StringUtil;
import com.zendara.android.popdialoglib.GetPicPopupWindow;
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

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zendara.android.sellercommonlib.RouterList;

/**
 * 修改磅单的类
 */
@Route(path = RouterList.ORDER_MODIFY_POUND_ACIVITY)
public class OrderModifyPoundActivity extends SellerBasePActivity<IOrderModifyView, OrderModifyPresenter<IOrderModifyView>> implements IOrderModifyView, View.OnClickListener {
    private GetPicPopupWindow picPopupWindow;

    private int mSelectPic;
    private int mTakePosition;
    private int mUnLoadPosition;
    private String mTakeUrl;
    private String mUnLoadUrl;
    private String mId;
    private ViewPager vpPicTake;
    private ViewPager vpPicUnload;
    private Button mBtnSubmit;
    /**
     * Review status of the pickup images from the waybill's extend data; 0 or 3 allows editing, 1
     * and 2 block it with a toast in modifyClick.
     */
    private int mTakeDocCheckStatus;
    private int mUnloadDocCheckStatus;

    private ArrayList<String> takeUrls = new ArrayList<>();
    /**
     * Pickup image URLs as loaded from the server; passed to the picker as "pounds" so it can tell
     * original entries from new ones.
     */
    private ArrayList<String> oTakeUrls = new ArrayList<>();
    /**
     * Pickup URLs as currently edited; drives the page counter, the empty-upload check and the
     * picker's "nowUrls". It starts as a copy of the loaded list and is replaced by the picker's
     * full list on return.
     */
    private ArrayList<String> nowOTakeUrls = new ArrayList<>();
    private ArrayList<String> unloadUrls = new ArrayList<>();
    private ArrayList<String> oUnloadUrls = new ArrayList<>();
    private ArrayList<String> nowOUnloadUrls = new ArrayList<>();
    private TextView mTvModifyPoundPicTake;
    private TextView mTvModifyPoundPicUnload;
    private TextView mTvTakePoundNum;
    private TextView mTvUnloadPoundNum;
    private String mSignType;
    /**
     * Pickup URLs added in the picker, sent with the modify request; mDelTakeDoc holds the ones
     * removed. The unload pair below works the same way.
     */
    private ArrayList<String> takeDoc = new ArrayList<>();
    private ArrayList<String> mDelTakeDoc = new ArrayList<>();
    private ArrayList<String> unloadDoc = new ArrayList<>();
    private ArrayList<String> mDelUnloadDoc = new ArrayList<>();
    private TextView backNameTv;
    private TextView titleTv;
    public String goodsWeightUnit;
    private ArrayList<DicBean> dicBeans;
    public int riskStatus;
    /**
     * Which sides need a weigh ticket, from the order's pound data: 0 both, 1 pickup only, 2
     * unload only. It stays null when the server gives none.
     */
    private Integer hasPoundType;

    @Override
    protected OrderModifyPresenter<IOrderModifyView> initPresenter() {
        return new OrderModifyPresenter<>(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.seller_activity_order_modify_pound);
        // Registered here and unregistered in onDestroy, so the sticky BackName subscriber only
        // receives events while the screen exists.
        EventBusUtil.getInstance().register(this);
        initView();
        initData();
    }


    private void initData() {
        // The order id is needed by every presenter request that follows, so it is read before any
        // request is made.
        mId = getIntent().getStringExtra("orderId");
        basePresenter.requestUnit();
    }

    private void initView() {
        backNameTv = findViewById(R.id.tv_back_name);
        backNameTv.setText("运单");
        titleTv = findViewById(R.id.tv_title);
        RelativeLayout backRl = findViewById(R.id.rl_back);
        backRl.setOnClickListener(this);
        titleTv.setText("修改磅单");
        vpPicTake = findViewById(R.id.vp_pic_take_modify_pound);
        vpPicUnload = findViewById(R.id.vp_pic_unload_modify_pound);
        mTvUnloadPoundNum = findViewById(R.id.tv_unload_pound_num);
        mTvTakePoundNum = findViewById(R.id.tv_take_pound_num);
        mBtnSubmit = findViewById(R.id.btn_order_modify_pound_submit);
        mBtnSubmit.setOnClickListener(this);
        mTvModifyPoundPicTake = findViewById(R.id.tv_modify_pound_pic_take);
        mTvModifyPoundPicTake.setOnClickListener(this);
        mTvModifyPoundPicUnload = findViewById(R.id.tv_modify_pound_pic_unload);
        mTvModifyPoundPicUnload.setOnClickListener(this);


        vpPicTake.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Position is zero-based, so selecting the second of three pages shows "2/3". The
            // total comes from the current edited list, not the adapter.
            @Override
            public void onPageSelected(int position) {
                //页面选择响应函数
                mTvTakePoundNum.setText((position + 1) + "/" + nowOTakeUrls.size());

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        vpPicUnload.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                //页面选择响应函数
                mTvUnloadPoundNum.setText((position + 1) + "/" + nowOUnloadUrls.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    @Override
    public void getUnitData(ArrayList<DicBean> dicBeans) {
        this.dicBeans = dicBeans;
        // The waybill is requested only after the unit list arrives, so getBillWayResult always
        // sees dicBeans from this call.
        basePresenter.getWayBill(mId);
    }

    @Override
    public void getBillWayResult(OrderDetailBean orderBean) {
        if (orderBean == null) {
            return;
        }
        OrderDetailBean.OrderBean order = orderBean.getOrder();
        ExtendsBean extend = orderBean.getExtend();

        if (orderBean.getOrderPound() != null && orderBean.getOrderPound().getHasPoundType() != null) {
            hasPoundType = orderBean.getOrderPound().getHasPoundType();
        }

        // Takes the name of the first dictionary entry whose code equals the order's unit code;
        // with no match goodsWeightUnit keeps its previous value.
        if (dicBeans != null) {
            for (DicBean dicBean : dicBeans) {
                if (dicBean.getCode().equals(order.getGoodsWeightUnit())) {
                    goodsWeightUnit = dicBean.getName();
                    break;
                }
            }

        }


        // These locals hide the list fields of the same name; the fields hold only images added in
        // the picker.
        String takeDoc = order.getTakeDoc();
        String unloadDoc = order.getUnloadDoc();

        mSignType = order.getType();
        mTakeDocCheckStatus = extend.getTakeDocCheckStatus();
        mUnloadDocCheckStatus = extend.getUnloadDocCheckStatus();

        // With stored pickup images, the server string is split into a list that seeds both the
        // original and the current list. The first entry is remembered as the selected image.
        if (!TextUtils.isEmpty(takeDoc)) {
            takeUrls = StringUtil.getViewPagerStringArray(takeDoc);
            setIndex(takeUrls,mTvTakePoundNum);
            for (int i = 0; i < takeUrls.size(); i++) {
                takeUrls.set(i, takeUrls.get(i));
            }
            oTakeUrls.addAll(takeUrls);
            nowOTakeUrls.addAll(takeUrls);
            ImageViewPagerAdapter isp = new ImageViewPagerAdapter(this, takeUrls, mTakeDocCheckStatus, (position, s) -> {
            });
            vpPicTake.setAdapter(isp);
            //将第一张图 默认设为选中
            if (!TextUtils.isEmpty(takeUrls.get(0))) {
                mTakeUrl = takeUrls.get(0);
            }
        } else {
            // Without pickup images the pager shows one built-in placeholder image instead. Only
            // the path part of an android.resource URI, built from the package and resource entry
            // name, is kept. The placeholder is not added to the original or current lists, so
            // those stay empty and checkPoundsSize still asks for an upload.
            mTvTakePoundNum.setVisibility(View.GONE);
            BitmapFactory.decodeResource(this.getResources(), R.mipmap.icon_bg_up_down_wb);
            Uri default_mapUri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + this.getPackageName()
                    + "/" + this.getResources().getResourceEntryName(com.zendara.android.sellerorderlib.R.mipmap.icon_bg_up_down_wb));
            takeUrls.clear();
            takeUrls.add(default_mapUri.getPath());
            ImageViewPagerAdapter isp = new ImageViewPagerAdapter(this, takeUrls, mTakeDocCheckStatus, (position, s) -> {
            });
            vpPicTake.setAdapter(isp);
        }
        if (!TextUtils.isEmpty(unloadDoc)) {
            unloadUrls = StringUtil.getViewPagerStringArray(unloadDoc);
            setIndex(unloadUrls, mTvUnloadPoundNum);
            for (int i = 0; i < unloadUrls.size(); i++) {
                unloadUrls.set(i, unloadUrls.get(i));
            }
            oUnloadUrls.addAll(unloadUrls);
            nowOUnloadUrls.addAll(unloadUrls);
            ImageViewPagerAdapter isp = new ImageViewPagerAdapter(this, unloadUrls, mUnloadDocCheckStatus, (position, s) -> {
            });
            vpPicUnload.setAdapter(isp);
            //将第一张图 默认设为选中
            if (!TextUtils.isEmpty(unloadUrls.get(0))) {
                mUnLoadUrl = unloadUrls.get(0);
            }
        } else {
            mTvUnloadPoundNum.setVisibility(View.GONE);
            BitmapFactory.decodeResource(this.getResources(), R.mipmap.icon_bg_up_down_wb);
            Uri default_mapUri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + this.getPackageName()
                    + "/" + this.getResources().getResourceEntryName(com.zendara.android.sellerorderlib.R.mipmap.icon_bg_up_down_wb));
            unloadUrls.clear();
            unloadUrls.add(default_mapUri.getPath());
            ImageViewPagerAdapter isp = new ImageViewPagerAdapter(this, unloadUrls, mUnloadDocCheckStatus, (position, s) -> {
            });
            vpPicUnload.setAdapter(isp);
        }
        // Runs last because it needs both review statuses and hasPoundType set above.
        setBoundsModifyStatus();
    }


    /**
     * 设置页码指示
     * @param urls
     * @param textView
     */
    private void setIndex(ArrayList<String> urls, TextView textView) {
        // Example: three URLs with a non-empty first entry show "1/3". An empty list, or one whose
        // first entry is empty, hides the counter.
        if(urls.size()>0
                && !TextUtils.isEmpty(urls.get(0))){
            textView.setText("1" + "/" + urls.size());
            textView.setVisibility(View.VISIBLE);
        } else{
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * 设置磅单修改按钮可点击状态
     * 审核状态为0或3时按磅单类型决定，否则不可点击
     */
    private void setBoundsModifyStatus() {

        // Pickup editing is enabled for status 0 or 3 when hasPoundType is 0 or 1, and dimmed to
        // 0.3 alpha and made unclickable for type 2. Any other status disables it outright. If
        // hasPoundType is null, or holds another value, the view keeps its current state.
        if (mTakeDocCheckStatus == 0
                || mTakeDocCheckStatus == 3) {
            if (hasPoundType != null) {
                if (hasPoundType == 0) {
                    mTvModifyPoundPicTake.setAlpha(1.0f);
                    mTvModifyPoundPicTake.setClickable(true);
                } else if (hasPoundType == 1) {
                    mTvModifyPoundPicTake.setAlpha(1.0f);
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

        // Same rule for unload, but enabled for types 0 and 2 and disabled for type 1. For
        // example, status 3 with type 1 enables pickup and disables unload.
        if (mUnloadDocCheckStatus == 0
                || mUnloadDocCheckStatus == 3) {
            if (hasPoundType != null) {
                if (hasPoundType == 0) {
                    mTvModifyPoundPicUnload.setAlpha(1.0f);
                    mTvModifyPoundPicUnload.setClickable(true);
                } else if (hasPoundType == 1) {
                    mTvModifyPoundPicUnload.setAlpha(0.3f);
                    mTvModifyPoundPicUnload.setClickable(false);
                } else if (hasPoundType == 2) {
                    mTvModifyPoundPicUnload.setAlpha(1.0f);
                    mTvModifyPoundPicUnload.setClickable(true);
                }
            }
        } else {
            mTvModifyPoundPicUnload.setAlpha(0.3f);
            mTvModifyPoundPicUnload.setClickable(false);
        }
    }


    /**
     * 设置noDialog
     *
     * @param flag 1 审核中  2 通过 3提交限制
     * @param times 剩余提交审核次数
     */
    private void showNotePop(int flag, int times) {
        String msgNoticeNormal = "";
        // The dialog is created before the switch, so each flag sets its message on the same
        // instance after the switch.
        NormalNotifyDialog normalNotifyDialog = new NormalNotifyDialog(this).showNoPermissionDialog();
        switch (flag) {
            case 1:
                msgNoticeNormal = "该磅单审核中，不可修改";
                break;

            case 2:
                msgNoticeNormal = "该磅单已通过审核，不可修改";
                break;
            case 3:
                // With submits left, the dialog gets Close and Confirm buttons. Confirm sends the
                // added and deleted lists of both sides from the last picker results. With none
                // left, only the message is set and nothing is submitted.
                if (times > 0) {
                    msgNoticeNormal = "该运单当天剩余提交审核次数" + times + "次，当剩余次数为0时，当天将不能修改，请谨慎核对信息。";

                    normalNotifyDialog.setShowCancel(true).setCancel("关闭").setShowEnsure(true).setTvSureText("确认提交").setOnEnsureClickListener(new NormalNotifyDialog.OnEnsureClickListener() {
                        @Override
                        public void onEnsureClick() {
                            //确认提交
                            basePresenter.requestModifyPound(mId, takeDoc, unloadDoc, mDelTakeDoc, mDelUnloadDoc);
                        }
                    });
                } else {
                    msgNoticeNormal = "该运单当天剩余提交审核次数0次，今天已不能再次提交审核，可于明日重新发起；";
                }

                break;
        }
        normalNotifyDialog.setTvContentText(msgNoticeNormal);

    }

    @Override
    public void modifyBack(boolean isTrue) {
        //刷新列表
        EventBusUtil.getInstance().post(new WayBillFragmentReflushEvent());
        EventBusUtil.getInstance().post(new OrderDetailRefreshEvent());
        finish();
    }

    @Override
    public void modifyTimesLimit(int times) {
        // The presenter reports the remaining daily submit count here after getModifyTimes; flag 3
        // turns it into the confirm dialog.
        showNotePop(3, times);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_order_modify_pound_submit) {
            // Only the count is requested here; the actual modify request is sent from the
            // dialog's confirm button.
            if (checkPoundsSize()) {
                //检验修改次数
                basePresenter.getModifyTimes(mId);

            }
        } else if (id == R.id.rl_back) {
            finish();
        } else if (id == R.id.tv_modify_pound_pic_take) {
            // This shows a toast for statuses 1 and 2 and then the picker is opened anyway.
            modifyClick(mTakeDocCheckStatus);

            Intent intent1 = new Intent(this, WayBillModifyPictureActivity.class);
            intent1.putExtra("pounds", oTakeUrls);
            intent1.putExtra("nowUrls", nowOTakeUrls);
            // The picker returns this status value, and onActivityResult uses it to decide which
            // side's lists to replace; 1 means pickup.
            intent1.putExtra("status", 1);//提货
            // Forwards whatever riskStatus currently holds; nothing in this class assigns it.
            intent1.putExtra("riskStatus", riskStatus);
            intent1.putExtra("orderId", mId);
            intent1.putExtra("unit", goodsWeightUnit);
            // The request code is not checked on return; onActivityResult reacts to result code
            // 10021 alone.
            startActivityForResult(intent1, 1000);

        } else if (id == R.id.tv_modify_pound_pic_unload) {
            modifyClick(mUnloadDocCheckStatus);

            Intent intent = new Intent(this, WayBillModifyPictureActivity.class);
            intent.putExtra("pounds", oUnloadUrls);
            intent.putExtra("nowUrls", nowOUnloadUrls);
            intent.putExtra("status", 2);//卸货
            intent.putExtra("riskStatus", riskStatus);
            intent.putExtra("orderId", mId);
            intent.putExtra("unit", goodsWeightUnit);
            startActivityForResult(intent, 1000);
        }
    }

    /**
     * Only statuses 1 and 2 produce a message; every other value does nothing.
     */
    private void modifyClick(int checkStatus) {
        if (checkStatus == 1) {
            showToast("该磅单审核中，不可修改");
        } else if (checkStatus == 2) {
            showToast("该磅单已通过审核，不可修改");
        }
    }

    private boolean checkPoundsSize() {
        // A null hasPoundType is checked like type 0: both sides must have at least one current
        // image. For type 2 only unload is checked, so an empty pickup list still passes.
        if (hasPoundType != null) {
            if (hasPoundType == 0) {
                // The combined message takes priority when both lists are empty, then the pickup
                // message, then the unload message.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10021 is the result code the picker returns with edited lists. Any other result,
        // including a cancel, leaves all lists unchanged.
        if (resultCode == 10021) {
            int status = data.getIntExtra("status", 0);
            ArrayList<String> nowAllList = data.getStringArrayListExtra("nowAllList");
            ArrayList<String> hasAddList = data.getStringArrayListExtra("hasAddList");
            ArrayList<String> hasDeleteList = data.getStringArrayListExtra("hasDeleteList");
            data.getStringExtra("netWeight");
            // Status 1 updates the pickup side; any other value, including a missing extra read as
            // 0, updates unload. The lists are assigned directly and replace whatever the previous
            // picker round stored.
            if (status == 1) {
                takeDoc = hasAddList;
                mDelTakeDoc = hasDeleteList;
                nowOTakeUrls = nowAllList;
                // Only the side that changed is rebuilt; null tells setPoundsImageView to leave
                // the other pager alone.
                setPoundsImageView(nowAllList, null);
            } else {
                unloadDoc = hasAddList;
                mDelUnloadDoc = hasDeleteList;
                nowOUnloadUrls = nowAllList;
                setPoundsImageView(null, nowAllList);
            }
        }
    }

    /**
     * A null argument skips that side. A non-null list resets the counter to page 1 and installs a
     * fresh adapter, so the pager starts again from the first image.
     */
    private void setPoundsImageView(ArrayList<String> takeUrl, ArrayList<String> unloadUrl) {

        if (takeUrl != null) {

            setIndex(takeUrl, mTvTakePoundNum);
            ImageViewPagerAdapter isp = new ImageViewPagerAdapter(this, takeUrl, mTakeDocCheckStatus, null);
            vpPicTake.setAdapter(isp);
        }

        if (unloadUrl != null) {
            setIndex(unloadUrl, mTvUnloadPoundNum);
            ImageViewPagerAdapter isp = new ImageViewPagerAdapter(this, unloadUrl, mUnloadDocCheckStatus, null);
            vpPicUnload.setAdapter(isp);
        }

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void executeBackName(BackName backName) {
        // The sticky BackName event is removed on delivery so it is not delivered again on a later
        // registration; nothing else is done with it.
        EventBusUtil.getInstance().removeStickyEvent(backName);
    }

    @Override
    public void changePoundCommitResult(Boolean isFinish) {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate so EventBus stops delivering to a destroyed activity.
        EventBusUtil.getInstance().unregister(this);
    }
}
