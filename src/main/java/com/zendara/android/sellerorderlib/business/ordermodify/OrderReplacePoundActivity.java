/*
 * Lets a seller ask to replace the take and unload pound images of an order, with a written
 * reason. The order id from the intent goes to the presenter's getWayBill, and getBillWayResult
 * then fills two ViewPagers, the review-status panels and any saved reason. Tapping a side's
 * modify label opens WayBillModifyPictureActivity, and onActivityResult stores that side's added,
 * deleted and current URL lists. setBtnStatus decides from those lists, the review statuses and
 * the feedback text whether submit is enabled. Submit sends the added and deleted lists with the
 * reason through changePoundCommit; the view callbacks then either finish after posting events or
 * show a dialog with the submissions left today.
 */
package com.zendara.android.sellerorderlib.business.ordermodify;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.zendara.android.commonlib.bean.DicBean;
import com.zendara.android.commonlib.utils.EventBusUtil;
import com.zendara.android.commonlib.utils.SoftInputUtil;
import com.zendara.android.commonlib.utils.StringUtil;
import com.zendara.android.popdialoglib.NormalNotifyDialog;
import com.zendara.android.sellercommonlib.R;
import com.zendara.android.sellercommonlib.base.SellerBasePActivity;
import com.zendara.android.sellercommonlib.bean.ChangePoundOrderDTOBean;
import com.zendara.android.sellercommonlib.bean.ExtendsBean;
import com.zendara.android.sellercommonlib.bean.OrderDetailBean;
import com.zendara.android.sellercommonlib.events.ChangePoundsSuccessEvent;
import com.zendara.android.sellercommonlib.events.OrderDetailRefreshEvent;
import com.zendara.android.sellercommonlib.events.WayBillFragmentReflushEvent;
import com.zendara.android.sellerorderlib.business.modifypicture.WayBillModifyPictureActivity;
import com.zendara.android.sellerorderlib.business.orderdetail.ImageViewPagerAdapter;

import java.util.ArrayList;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zendara.android.sellercommonlib.RouterList;

@Route(path = RouterList.ORDER_REPLACE_POUND_ACTIVITY)
public class OrderReplacePoundActivity extends SellerBasePActivity<IOrderModifyView, OrderModifyPresenter<IOrderModifyView>> implements IOrderModifyView, View.OnClickListener {

    /**
     * Take-side list bound to the pager at load time: the parsed URLs, or a single placeholder
     * path when the order has no take pound.
     */
    private ArrayList<String> takeUrls = new ArrayList<>();
    /**
     * Take-side URLs as first loaded; they are filled only in getBillWayResult and are sent to the
     * picture editor as "pounds".
     */
    private ArrayList<String> oTakeUrls = new ArrayList<>();
    /**
     * Current take-side URLs. The list starts as a copy of the loaded URLs and is replaced by the
     * editor's "nowAllList"; it is also the denominator of the page counter.
     */
    private ArrayList<String> nowOTakeUrls = new ArrayList<>();
    /**
     * Unload-side counterparts of the three take lists above, with the same roles.
     */
    private ArrayList<String> unloadUrls = new ArrayList<>();
    private ArrayList<String> oUnloadUrls = new ArrayList<>();
    private ArrayList<String> nowOUnloadUrls = new ArrayList<>();
    private TextView titleTv;
    private ViewPager vpPicTake;
    private ViewPager vpPicUnload;
    private TextView tvLoadFailReason;
    private TextView tvLoadExamineStatus;
    private TextView tvLoadFailReasonTitle;
    private ConstraintLayout clLoadExamineStatus;
    private TextView tvUnLoadExamineStatus;
    private ConstraintLayout clUnLoadExamineStatus;
    private TextView tvUnLoadFailReason;
    private TextView tvUnloadFailReasonTitle;
    private EditText etFeedback;
    private TextView tvCount;
    private TextView mTvModifyPoundPicTake;
    private TextView mTvModifyPoundPicUnload;
    private Button mBtnSubmit;
    private TextView mTvUnloadPoundNum;
    private TextView mTvTakePoundNum;
    private TextView backNameTv;
    private String mTakeUrl;
    private String mUnLoadUrl;
    /**
     * Review statuses from the result's extend bean; every pager adapter receives them, while the
     * status panels read the change DTO's own statuses instead.
     */
    private int mTakeDocCheckStatus;
    private int mUnloadDocCheckStatus;
    private String mId;
    /**
     * Pending change request of the order. It is null until getBillWayResult runs, and
     * setBtnStatus tests for null before applying its rejection rules.
     */
    private ChangePoundOrderDTOBean changePoundOrderDTOBean;
    /**
     * Per-side URLs the editor reports as added (takeDoc, unloadDoc) and deleted (the mDel lists).
     * All four start empty, are replaced wholesale in onActivityResult and form the submit
     * payload.
     */
    private ArrayList<String> takeDoc = new ArrayList<>();
    private ArrayList<String> mDelTakeDoc = new ArrayList<>();
    private ArrayList<String> unloadDoc = new ArrayList<>();
    private ArrayList<String> mDelUnloadDoc = new ArrayList<>();
    /**
     * Pound type from the order-pound bean; it stays null when absent, and setBoundsModifyStatus
     * then leaves both modify labels as they are.
     */
    private Integer hasPoundType;
    private int mTakePosition;
    private int mUnLoadPosition;

    @Override
    protected OrderModifyPresenter<IOrderModifyView> initPresenter() {
        return new OrderModifyPresenter<>(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.seller_activity_order_replace_pound);
        // Views and listeners are wired before the load starts, so the waybill callback finds
        // every view ready.
        initView();
        initData();
    }

    private void initData() {
        // The order id is kept in mId and reused by both commit paths, the submit button and the
        // dialog's confirm.
        mId = getIntent().getStringExtra("orderId");
        // The loaded waybill is delivered to getBillWayResult.
        basePresenter.getWayBill(mId);
    }

    @SuppressLint("DefaultLocale")
    private void initView() {
        backNameTv = findViewById(R.id.tv_back_name);
        backNameTv.setText("运单");
        titleTv = findViewById(R.id.tv_title);
        findViewById(R.id.rl_back).setOnClickListener(this);
        titleTv.setText("申请更换磅单");
        etFeedback = findViewById(R.id.et_feedback);
        tvCount = findViewById(R.id.tv_count);
        clLoadExamineStatus = findViewById(R.id.cl_load_examine);
        tvLoadExamineStatus = findViewById(R.id.tv_load_examine_status);
        tvLoadFailReason = findViewById(R.id.tv_load_fail_reason);
        tvLoadFailReasonTitle = findViewById(R.id.tv_load_fail_reason_title);
        clUnLoadExamineStatus = findViewById(R.id.cl_unload_examine);
        tvUnLoadExamineStatus = findViewById(R.id.tv_unload_examine_status);
        tvUnLoadFailReason = findViewById(R.id.tv_unload_fail_reason);
        tvUnloadFailReasonTitle = findViewById(R.id.tv_unload_fail_reason_title);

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

            @Override
            public void onPageSelected(int position) {
                // The counter reads nowOTakeUrls, so it follows the current edited list; selecting
                // page index 1 of three images shows 2/3.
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
                mTvUnloadPoundNum.setText((position + 1) + "/" + nowOUnloadUrls.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        etFeedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the typed length against the 200-character LengthFilter installed below;
                // 45 characters reads 45/200.
                tvCount.setText(String.format("%d/200", s.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every text change re-evaluates the submit button, including the programmatic
                // setText of a saved reason.
                setBtnStatus();
            }
        });
        // Emoji are filtered out and input is cut at 200 characters, which matches the counter
        // text.
        etFeedback.setFilters(new InputFilter[]{SoftInputUtil.emojiFilter, new InputFilter.LengthFilter(200)});
    }

    /**
     * Recomputes whether submit is enabled. Checks run in order: a rejected (status 3) take side
     * with no adds or deletes blocks submit, then the same check for the unload side, and only
     * then is non-empty feedback text required. Until getBillWayResult sets changePoundOrderDTOBean,
     * the two rejection checks are skipped.
     */
    private void setBtnStatus() {
        if (changePoundOrderDTOBean != null && changePoundOrderDTOBean.getTakeDocCheckStatus() == 3
                && takeDoc.size() == 0 && mDelTakeDoc.size() == 0) {
            //装货磅单被驳回且未做任何增删时，不可提交
            mBtnSubmit.setClickable(false);
            // All three disabled branches share this background; only the enabled branch below
            // uses a different one.
            mBtnSubmit.setBackground(getResources().getDrawable(R.drawable.seller_layer_s_0dcccccc_c_5_a_s_10cccccc_c_5_a_s_150088ff_c_5_a_g_s_bbd1ff_c_5_a));
        } else if (changePoundOrderDTOBean != null && changePoundOrderDTOBean.getUnloadDocCheckStatus() == 3
                && unloadDoc.size() == 0 && mDelUnloadDoc.size() == 0) {
            //卸货磅单被驳回且未做任何增删时，不可提交
            mBtnSubmit.setClickable(false);
            mBtnSubmit.setBackground(getResources().getDrawable(R.drawable.seller_layer_s_0dcccccc_c_5_a_s_10cccccc_c_5_a_s_150088ff_c_5_a_g_s_bbd1ff_c_5_a));
        } else if (etFeedback.getText().length() > 0) {
            mBtnSubmit.setClickable(true);
            mBtnSubmit.setBackground(getResources().getDrawable(R.drawable.seller_layer_s_0dcccccc_c_5_a_s_10cccccc_c_5_a_s_150088ff_c_5_a_g_s_0088ff_e_0066ff_c_5_a));
        } else {
            mBtnSubmit.setClickable(false);
            mBtnSubmit.setBackground(getResources().getDrawable(R.drawable.seller_layer_s_0dcccccc_c_5_a_s_10cccccc_c_5_a_s_150088ff_c_5_a_g_s_bbd1ff_c_5_a));
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void getBillWayResult(OrderDetailBean result) {
        // A null result leaves the screen as initView set it up.
        if (result != null) {

            OrderDetailBean.OrderBean order = result.getOrder();
            changePoundOrderDTOBean = order.getChangePoundOrderDTO();
            ExtendsBean extend = result.getExtend();
            if (result.getOrderPound() != null
                    && result.getOrderPound().getHasPoundType() != null) {
                hasPoundType = result.getOrderPound().getHasPoundType();
            }
            String takePound;
            String unLoadPound;
            // changeStatus 0 shows the order's own pound strings; any other value shows the
            // strings of the pending change request.
            if (order.getChangePoundOrderDTO().getChangeStatus() == 0) {
                takePound = order.getTakeDoc();
                unLoadPound = order.getUnloadDoc();
            } else {
                takePound = order.getChangePoundOrderDTO().getTakeDoc();
                unLoadPound = order.getChangePoundOrderDTO().getUnloadDoc();
            }
            mTakeDocCheckStatus = extend.getTakeDocCheckStatus();
            mUnloadDocCheckStatus = extend.getUnloadDocCheckStatus();

            if (!TextUtils.isEmpty(takePound)) {
                // The pound string is split into a URL list by the shared StringUtil helper, and
                // setIndex starts the counter at 1/N.
                takeUrls = StringUtil.getViewPagerStringArray(takePound);
                setIndex(takeUrls, mTvTakePoundNum);
                for (int i = 0; i < takeUrls.size(); i++) {
                    takeUrls.set(i, takeUrls.get(i));
                }
                // The original and current lists start with the same loaded URLs; the editor later
                // receives both.
                oTakeUrls.addAll(takeUrls);
                nowOTakeUrls.addAll(takeUrls);

                // The edit callback does nothing, so images change only through the modify labels
                // and the editor screen.
                ImageViewPagerAdapter takeAdapter = new ImageViewPagerAdapter(OrderReplacePoundActivity.this,
                        takeUrls, mTakeDocCheckStatus, new ImageViewPagerAdapter.OnEditClickListener() {
                    @Override
                    public void doEdit(int position, String url) {
                    }
                });

                vpPicTake.setAdapter(takeAdapter);
                if (!TextUtils.isEmpty(takeUrls.get(0))) {
                    mTakeUrl = takeUrls.get(0);
                }
            } else {
                // With no take pound the counter is hidden and a single placeholder image is
                // shown, while oTakeUrls and nowOTakeUrls stay empty.
                mTvTakePoundNum.setVisibility(View.GONE);
                // The android.resource URI is reduced to its path, so the placeholder entry
                // becomes a path like "/icon_bg_up_down_wb".
                Uri uri = Uri.parse("android.resource://" + getPackageName() + "/"
                        + getResources().getResourceEntryName(com.zendara.android.sellerorderlib.R.mipmap.icon_bg_up_down_wb));
                takeUrls.clear();
                takeUrls.add(uri.getPath());
                ImageViewPagerAdapter takeAdapter = new ImageViewPagerAdapter(OrderReplacePoundActivity.this,
                        takeUrls, mTakeDocCheckStatus, new ImageViewPagerAdapter.OnEditClickListener() {
                    @Override
                    public void doEdit(int position, String url) {
                    }
                });

                vpPicTake.setAdapter(takeAdapter);
            }

            if (!TextUtils.isEmpty(unLoadPound)) {
                unloadUrls = StringUtil.getViewPagerStringArray(unLoadPound);
                setIndex(unloadUrls, mTvUnloadPoundNum);
                for (int i = 0; i < unloadUrls.size(); i++) {
                    unloadUrls.set(i, unloadUrls.get(i));
                }
                oUnloadUrls.addAll(unloadUrls);
                nowOUnloadUrls.addAll(unloadUrls);

                ImageViewPagerAdapter unLoadAdapter = new ImageViewPagerAdapter(OrderReplacePoundActivity.this,
                        unloadUrls, mUnloadDocCheckStatus, new ImageViewPagerAdapter.OnEditClickListener() {
                    @Override
                    public void doEdit(int position, String url) {
                    }
                });

                vpPicUnload.setAdapter(unLoadAdapter);
                if (!TextUtils.isEmpty(unloadUrls.get(0))) {
                    mUnLoadUrl = unloadUrls.get(0);
                }
            } else {
                mTvUnloadPoundNum.setVisibility(View.GONE);
                Uri uri = Uri.parse("android.resource://" + getPackageName() + "/"
                        + getResources().getResourceEntryName(com.zendara.android.sellerorderlib.R.mipmap.icon_bg_up_down_wb));
                unloadUrls.clear();
                unloadUrls.add(uri.getPath());
                ImageViewPagerAdapter unLoadAdapter = new ImageViewPagerAdapter(OrderReplacePoundActivity.this,
                        unloadUrls, mUnloadDocCheckStatus, new ImageViewPagerAdapter.OnEditClickListener() {
                    @Override
                    public void doEdit(int position, String url) {
                    }
                });

                vpPicUnload.setAdapter(unLoadAdapter);
            }
            // Runs before the status blocks below, so a side with status 2 ends up dimmed and
            // unclickable even when hasPoundType enabled it.
            setBoundsModifyStatus();

            if (changePoundOrderDTOBean.getChangeReason() != null) {
                // setText fires the TextWatcher, which refreshes the counter and the submit state
                // now that changePoundOrderDTOBean is set.
                etFeedback.setText(changePoundOrderDTOBean.getChangeReason());
            }

            // Statuses 0 and 1 hide the panel. Status 2 shows the approved text and dims and
            // disables the modify label. Status 3 shows the rejected text with the review message,
            // and other values change nothing.
            if (changePoundOrderDTOBean.getTakeDocCheckStatus() == 0
                    || changePoundOrderDTOBean.getTakeDocCheckStatus() == 1) {
                clLoadExamineStatus.setVisibility(View.GONE);
            } else if (changePoundOrderDTOBean.getTakeDocCheckStatus() == 2) {
                clLoadExamineStatus.setVisibility(View.VISIBLE);
                tvLoadExamineStatus.setText("已通过，不支持修改");
                mTvModifyPoundPicTake.setAlpha(0.3f);
                mTvModifyPoundPicTake.setClickable(false);
                tvLoadFailReason.setVisibility(View.GONE);
                tvLoadFailReasonTitle.setVisibility(View.GONE);
            } else if (changePoundOrderDTOBean.getTakeDocCheckStatus() == 3) {
                clLoadExamineStatus.setVisibility(View.VISIBLE);
                tvLoadExamineStatus.setText("驳回");
                tvLoadFailReasonTitle.setVisibility(View.VISIBLE);
                tvLoadFailReason.setVisibility(View.VISIBLE);
                tvLoadFailReason.setText(changePoundOrderDTOBean.getTakeDocCheckMsg());
            }
            // Same status handling for the unload side and its modify label.
            if (changePoundOrderDTOBean.getUnloadDocCheckStatus() == 0
                    || changePoundOrderDTOBean.getUnloadDocCheckStatus() == 1) {
                clUnLoadExamineStatus.setVisibility(View.GONE);
            } else if (changePoundOrderDTOBean.getUnloadDocCheckStatus() == 2) {
                clUnLoadExamineStatus.setVisibility(View.VISIBLE);
                tvUnLoadExamineStatus.setText("已通过，不支持修改");
                mTvModifyPoundPicUnload.setAlpha(0.3f);
                mTvModifyPoundPicUnload.setClickable(false);
                tvUnLoadFailReason.setVisibility(View.GONE);
                tvUnloadFailReasonTitle.setVisibility(View.GONE);
            } else if (changePoundOrderDTOBean.getUnloadDocCheckStatus() == 3) {
                clUnLoadExamineStatus.setVisibility(View.VISIBLE);
                tvUnLoadExamineStatus.setText("驳回");
                tvUnloadFailReasonTitle.setVisibility(View.VISIBLE);
                tvUnLoadFailReason.setVisibility(View.VISIBLE);
                tvUnLoadFailReason.setText(changePoundOrderDTOBean.getUnloadDocCheckMsg());
            }

        }
    }

    @SuppressLint("SetTextI18n")
    private void setIndex(ArrayList<String> urls, TextView textView) {
        // An empty first entry hides the counter even when the list holds more entries.
        if (urls.size() > 0 && !TextUtils.isEmpty(urls.get(0))) {
            textView.setText("1/" + urls.size());
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    private void setBoundsModifyStatus() {
        // 0 enables both labels, 1 only the take label and 2 only the unload label; the disabled
        // label is dimmed to 0.3 alpha.
        if (hasPoundType != null) {
            if (hasPoundType == 0) {
                mTvModifyPoundPicTake.setAlpha(1.0f);
                mTvModifyPoundPicTake.setClickable(true);
                mTvModifyPoundPicUnload.setAlpha(1.0f);
                mTvModifyPoundPicUnload.setClickable(true);
            } else if (hasPoundType == 1) {
                mTvModifyPoundPicTake.setAlpha(1.0f);
                mTvModifyPoundPicTake.setClickable(true);
                mTvModifyPoundPicUnload.setAlpha(0.3f);
                mTvModifyPoundPicUnload.setClickable(false);
            } else if (hasPoundType == 2) {
                mTvModifyPoundPicTake.setAlpha(0.3f);
                mTvModifyPoundPicTake.setClickable(false);
                mTvModifyPoundPicUnload.setAlpha(1.0f);
                mTvModifyPoundPicUnload.setClickable(true);
            }
        }
    }

    /**
     * type 1 and 2 show a message only. For 3, times is the number of submissions left today. When
     * it is positive, the dialog offers a confirm button that sends the same payload as the submit
     * button. A zero or negative count shows only the "no attempts left today" text.
     */
    private void showNotePop(int type, int times) {
        // The content text is set last, after any buttons; a type other than 1 to 3 leaves it
        // empty.
        NormalNotifyDialog ntpDialog = new NormalNotifyDialog(this).showNoPermissionDialog();
        StringBuilder sb = new StringBuilder();
        if (type == 1) {
            sb.append("该磅单审核中，不可" + "修改");
        } else if (type == 2) {
            sb.append("该磅单已通过审核，不可" + "修改");
        } else if (type == 3) {
            if (times > 0) {
                sb.append("该运单当天剩余提交审核次数" + times + "次，当剩余次数为0时，当天将不能修改，请谨慎核对信息。");
                ntpDialog.setShowCancel(true).setCancel("关闭")
                        .setShowEnsure(true).setTvSureText("确认提交")
                        .setOnEnsureClickListener(new NormalNotifyDialog.OnEnsureClickListener() {
                            @Override
                            public void onEnsureClick() {
                                // Confirm sends the same five values as the submit button and
                                // skips the checkPoundsSize test.
                                basePresenter.changePoundCommit(mId,
                                        takeDoc, unloadDoc, mDelTakeDoc, mDelUnloadDoc,
                                        etFeedback.getText().toString());
                            }
                        });

            } else {
                sb.append("该运单当天剩余提交审核次数" + "0次，今天已不能再次提交审核，可于明日重新发起；");
            }
        }
        ntpDialog.setTvContentText(sb.toString());
    }

    @Override
    public void modifyBack(boolean isSuccess) {
        // Both refresh events are posted and the screen closes whatever the value of isSuccess.
        EventBusUtil.getInstance().post(new WayBillFragmentReflushEvent());
        EventBusUtil.getInstance().post(new OrderDetailRefreshEvent());
        finish();
    }

    @Override
    public void modifyTimesLimit(int modifyTimeNum) {
        // The remaining submission count goes straight to the type-3 dialog.
        showNotePop(3, modifyTimeNum);
    }

    @Override
    public void changePoundCommitResult(Boolean aBoolean) {
        // The Boolean result is not inspected, so any call of this callback counts as a
        // submission.
        showToast("已提交平台审核");
        EventBusUtil.getInstance().post(new ChangePoundsSuccessEvent());
        finish();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btn_order_modify_pound_submit) {//提交
            // An unchanged request is refused with a toast and never reaches the presenter.
            if (checkPoundsSize()) {
                basePresenter.changePoundCommit(mId,
                        takeDoc, unloadDoc, mDelTakeDoc, mDelUnloadDoc,
                        etFeedback.getText().toString());
            }

        } else if (i == R.id.rl_back) {
            finish();

        } else if (i == R.id.tv_modify_pound_pic_take) {
            Intent takeIntent = new Intent(OrderReplacePoundActivity.this, WayBillModifyPictureActivity.class);
            // The editor gets the loaded list, the current list and status 1 for the take side;
            // the same status comes back in the result and selects the side.
            takeIntent.putExtra("pounds", oTakeUrls);
            takeIntent.putExtra("nowUrls", nowOTakeUrls);
            takeIntent.putExtra("status", 1);
            // Both sides use request code 1000; onActivityResult tells them apart by the returned
            // status, not by the request code.
            startActivityForResult(takeIntent, 1000);

        } else if (i == R.id.tv_modify_pound_pic_unload) {
            Intent unLoadIntent = new Intent(OrderReplacePoundActivity.this, WayBillModifyPictureActivity.class);
            unLoadIntent.putExtra("pounds", oUnloadUrls);
            unLoadIntent.putExtra("nowUrls", nowOUnloadUrls);
            unLoadIntent.putExtra("status", 2);
            startActivityForResult(unLoadIntent, 1000);
        }
    }

    private boolean modifyClick(int flag) {
        if (flag == 1) {
            showToast("该磅单审核中，不可" + "修改");
            return false;
        }
        if (flag == 2) {
            showToast("该磅单已通过审核，不可" + "修改");
            return false;
        }
        return true;
    }

    private boolean checkPoundsSize() {
        // All four lists empty means nothing was added or deleted; one entry in any list is enough
        // to pass.
        if (takeDoc.size() <= 0 && unloadDoc.size() <= 0 && mDelTakeDoc.size() <= 0 && mDelUnloadDoc.size() <= 0) {
            showToast("未修改任何磅单");
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 10021 is handled; any other result, including a cancel, leaves all
        // state unchanged.
        if (resultCode == 10021) {
            int flag = data.getIntExtra("status", 0);
            ArrayList<String> nowAllUrl = data.getStringArrayListExtra("nowAllList");
            ArrayList<String> hasAddList = data.getStringArrayListExtra("hasAddList");
            ArrayList<String> hasDeleteList = data.getStringArrayListExtra("hasDeleteList");
            data.getStringExtra("netWeight");
            // Status 1 updates the take side; any other value, including the default 0, updates
            // the unload side.
            if (flag == 1) {
                // The returned lists replace the fields instead of merging with them, so only the
                // latest editor result for each side counts.
                takeDoc = hasAddList;
                mDelTakeDoc = hasDeleteList;
                nowOTakeUrls = nowAllUrl;
                setPoundsImageView(nowAllUrl, null);
            } else {
                unloadDoc = hasAddList;
                mDelUnloadDoc = hasDeleteList;
                nowOUnloadUrls = nowAllUrl;
                setPoundsImageView(null, nowAllUrl);
            }
            // Re-evaluated because a rejected side may now have additions or deletions that
            // unblock submit.
            setBtnStatus();
        }
    }

    /**
     * A null argument skips that side, so each editor result redraws only its own pager; the new
     * adapters get a null edit listener.
     */
    private void setPoundsImageView(ArrayList<String> takePounds, ArrayList<String> unLoadPounds) {
        if (takePounds != null) {
            setIndex(takePounds, mTvTakePoundNum);
            ImageViewPagerAdapter takeAdapter = new ImageViewPagerAdapter(OrderReplacePoundActivity.this, takePounds, mTakeDocCheckStatus, null);
            vpPicTake.setAdapter(takeAdapter);
        }
        if (unLoadPounds != null) {
            setIndex(unLoadPounds, mTvUnloadPoundNum);
            ImageViewPagerAdapter unLoadAdapter = new ImageViewPagerAdapter(OrderReplacePoundActivity.this, unLoadPounds, mUnloadDocCheckStatus, null);
            vpPicUnload.setAdapter(unLoadAdapter);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this activity from the shared event bus when the screen is destroyed.
        EventBusUtil.getInstance().unregister(this);
    }

    @Override
    public void getUnitData(ArrayList<DicBean> temp) {

    }
}
