package com.zendara.android.sellerplanlib.publishmodifyplan.dayi;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import cc.solrevel.amaplib.listeners.ZDistanceSearchListener;
import cc.solrevel.amaplib.listeners.ZRouteSearchListener;
import cc.solrevel.zpopupwindowlib.ZPopupWindow;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.zendara.android.bean.CompanyBean;
import com.zendara.android.bean.TagBean;
import com.zendara.android.commonlib.bean.CommonStringBean;
import com.zendara.android.commonlib.bean.KindBean2;
import com.zendara.android.commonlib.utils.ARouterUtil;
import com.zendara.android.commonlib.utils.ClickUtil;
import com.zendara.android.commonlib.utils.DateUtil;
import com.zendara.android.commonlib.utils.DensityUtil;
import com.zendara.android.commonlib.utils.StringUtil;
import com.zendara.android.commonlib.utils.ToastUtil;
import com.zendara.android.popdialoglib.KindPopupWindow2;
import com.zendara.android.popdialoglib.ListDataPopupWindow;
import com.zendara.android.popdialoglib.NotCountPopupWindow;
import com.zendara.android.popdialoglib.TimePopupWindow;
import com.zendara.android.sellercommonlib.R;
import com.zendara.android.sellercommonlib.base.SellerBasePFragment;
import com.zendara.android.sellercommonlib.bean.AddressBean;
import com.zendara.android.sellercommonlib.bean.RouteSignerBean;
import com.zendara.android.sellerplanlib.assignoperator.AssignOperatorActivity;
import com.zendara.android.sellerplanlib.goodsvalidity.GoodsValidityDateActivity;
import com.zendara.android.sellerplanlib.popupwindow.NewBuyApplyPopWindow;
import com.zendara.android.sellerplanlib.popupwindow.OnFareSaveClickListener;
import com.zendara.android.sellerplanlib.popupwindow.PrePaidPopupWindow;
import com.zendara.android.sellerplanlib.purchase.PurchaseRequestActivity;
import com.zendara.android.sellerplanlib.usedaddress.UsedAddressActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * 大易单发布计划
 */
public class DaYiPlanFragment extends SellerBasePFragment<IDaYiPlanFragmentView, DaYiPlanFragmentPresenter<IDaYiPlanFragmentView>> implements IDaYiPlanFragmentView,
        View.OnClickListener, CompoundButton.OnCheckedChangeListener, ZRouteSearchListener,
        OnFareSaveClickListener, ZDistanceSearchListener {

    private KindPopupWindow2 mKindPop;
    private NotCountPopupWindow mNotCountPop;
    private PrePaidPopupWindow mPrepaidPop;

    private ZPopupWindow mChoosePop;
    private NewBuyApplyPopWindow buyPopupWindow;
    private TimePopupWindow timePopupWindow;
    private int mType;
    private int mKindType;
    private String mKindId;
    private String mKindName;

    private String mInsCompanyName;
    private boolean mInsureClicked;
    /**
     * Default upper value passed to the insurance note window.
     */
    private String mInsureMax = "1000000";
    private String advanceAmount, advanceRatio;
    private boolean advanceFund;
    private String preparecardMode;
    /**
     * Holds exactly the tags currently marked as selected.
     */
    private final ArrayList<TagBean> mFlextValues = new ArrayList<>();
    private RelativeLayout mRlNotCount;
    private View mViewGoodsNotCountLine;
    private long latestTakeTime;

    private CompanyBean mContractEntity;

    /**
     * 1 matches the first, preselected sign-set option.
     */
    private int mSignSetType = 1;
    private int mPlanType = 1;
    private int mPushMode = 1;
    private int autoSignDataType;
    private boolean mIsChangeable;
    private ArrayList<CommonStringBean> advanceList = new ArrayList<>();

    private TextView mTvProcurement,mTvContract,mTvSignSet,mTvGoodsName,mTvNotCount,mTvKind;
    private TextView mTvLatestTakeTime;
    private TextView mTvContactsPerson;
    private TextView mTvContactsTel;
    private TextView mTvGoodsAdvanceMoney;
    private Switch mSwPrepaid;
    private TextView mTvPrepaid,mTvPrepaidUnit;

    private ArrayList<AddressBean> mAddressZhuangBeans;
    private String mOrderId;
    private ArrayList<RouteSignerBean> mReceiverIds = new ArrayList<>();
    private ArrayList<RouteSignerBean> signerBeans = new ArrayList<>();
    private int mEraseRule = -1, mEraseObj;

    private TextView createNewFlexItemTextView(final TagBean tagBean, boolean isClick) {
        final TextView textView = new TextView(getLifecycleActivity());
        textView.setGravity(Gravity.CENTER);
        textView.setText(tagBean.getValue());
        textView.setTextSize(12);
        // Type 1 marks a selected tag, and mFlextValues holds the selected tags. Clicking flips
        // the type and keeps the list in step with it.
        if (tagBean.getType() == 1) {
            textView.setTextColor(getResources().getColor(R.color.color_0066ff));
            textView.setBackgroundResource(R.drawable.seller_bg_s_d7e7ff_c_2_a_b4_l4_r4_t4);
        } else {
            textView.setTextColor(getResources().getColor(R.color.color_6d7278));
            textView.setBackgroundResource(R.drawable.seller_bg_s_ededed_c_2_a_p_b4_l4_r4_t4);
        }
        if (isClick) {
            textView.setOnClickListener(v -> {
                if (tagBean.getType() == 1) {
                    textView.setTextColor(getResources().getColor(R.color.color_6d7278));
                    textView.setBackgroundResource(R.drawable.seller_bg_s_ededed_c_2_a_p_b4_l4_r4_t4);
                    // Deselecting goes through an iterator so that entries can be removed while
                    // walking the list. Every selected entry with the same key is dropped, not
                    // only the first.
                    Iterator<TagBean> beanIterator = mFlextValues.iterator();
                    while (beanIterator.hasNext()) {
                        TagBean bean = beanIterator.next();
                        if (bean != null && bean.getKey() == tagBean.getKey()) {
                            beanIterator.remove();
                        }
                    }
                    tagBean.setType(0);
                } else {
                    textView.setTextColor(getResources().getColor(R.color.color_0066ff));
                    textView.setBackgroundResource(R.drawable.seller_bg_s_d7e7ff_c_2_a_b4_l4_r4_t4);
                    tagBean.setType(1);
                    mFlextValues.add(tagBean);
                }
            });
        }
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        int py = DensityUtil.dp2px(getLifecycleActivity(), 4);
        int px = DensityUtil.dp2px(getLifecycleActivity(), 4);
        ViewCompat.setPaddingRelative(textView, px, py, px, py);
        int rightP = DensityUtil.dp2px(getLifecycleActivity(), 10);
        // Only top and right margins are set, so tags in a wrapping row are spaced 10dp apart
        // without a leading gap.
        layoutParams.setMargins(0, rightP, rightP, 0);
        textView.setLayoutParams(layoutParams);
        return textView;
    }


    @Override
    public void onClick(View view) {
        // Rapid repeat taps are dropped, so one tap cannot open the same screen or window twice.
        if (ClickUtil.isFastClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.tv_deliver_zhuang_add) {             //添加装货地地址
            Intent intent = new Intent(getActivityP(), UsedAddressActivity.class);
            // The request code is also passed as "from", so the address screen and the result
            // handler agree on whether this is a loading or an unloading address.
            intent.putExtra("from", 10008);
            startActivityForResult(intent, 10008);

        } else if (id == R.id.tv_deliver_xie_add) {   //添加卸货地地址
            // Unloading addresses can only be added once at least one loading address exists.
            if (mAddressZhuangBeans.size() > 0) {
                Intent intent = new Intent(getActivityP(), UsedAddressActivity.class);
                intent.putExtra("from", 10009);
                startActivityForResult(intent, 10009);
            } else {
                ToastUtil.shortToast(getContext(), "请先选择装货地地址");
            }

        } else if (id == R.id.rl_goods_validity) {  //货物有效期
            Intent intent = new Intent(getActivityP(), GoodsValidityDateActivity.class);
            intent.putExtra("push_mode", mPushMode);
            startActivityForResult(intent, 10010);
        } else if (id == R.id.rl_goods_sign_set) {  //签收设置
            showSignSetPop();
        } else if (id == R.id.tv_prepare_set_cancel) {
            mPrepaidPop.dismiss();
        } else if (id == R.id.tv_prepare_set_save) {
            preparecardMode = mPrepaidPop.getmPreparecardMode();
            if (!TextUtils.isEmpty(mPrepaidPop.getmEtPrepaid().getText().toString())) {
                String content = mPrepaidPop.getmEtPrepaid().getText().toString().trim();
                // The limits are checked on the value rounded half-up to two decimals, but the raw
                // trimmed text is what gets stored. For example, "0.004" rounds to 0.00 and is
                // refused as zero; "100000.004" rounds to 100000.00 and is accepted; "100000.005"
                // rounds to 100000.01 and is refused. The text must parse as a plain decimal for
                // BigDecimal to accept it.
                BigDecimal bigDecimal = new BigDecimal(content);
                BigDecimal setScale = bigDecimal.setScale(2, RoundingMode.HALF_UP);
                double parseDouble = Double.parseDouble(String.valueOf(setScale));
                if (parseDouble == 0) {
                    ToastUtil.shortToast(mContext, "预付值不能为0");
                } else if (parseDouble < 100000.01) {
                    // Mode "1" stores the value as a ratio, shown to one decimal with a percent
                    // unit. Mode "2" stores it as an amount, shown with thousands grouping and two
                    // decimals in yuan. Any other mode stores nothing, but the window still
                    // closes.
                    switch (preparecardMode) {
                        case "1":
                            advanceRatio = content;
                            mTvPrepaid.setText(StringUtil.getFormat("0.0", content));
                            mTvPrepaidUnit.setText(getResources().getString(R.string.seller_percent));
                            break;
                        case "2":
                            advanceAmount = content;
                            mTvPrepaid.setText(StringUtil.getFormat("#,##0.00", content));
                            mTvPrepaidUnit.setText(getResources().getString(R.string.seller_yuan));
                            break;
                        default:
                            break;
                    }
                    mPrepaidPop.dismiss();
                } else {
                    ToastUtil.shortToast(mContext, "预付最大值100000");
                }
            } else {
                ToastUtil.shortToast(mContext, "预付值不能为空");
            }

        } else if (id == R.id.rl_plan_route_name) {     //路线名称
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("from", 1);
            ARouterUtil.getInstance().enterActivity("/sellerplanlib/CommonRouteActivity", hashMap, getActivityP(), new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {

                }
            }, 1);

        } else if (id == R.id.rl_plan_route_receiver) {//接单人
            Intent intent = new Intent(getLifecycleActivity(), AssignOperatorActivity.class);
            intent.putExtra("signers", mReceiverIds);
            intent.putExtra("from", "发布货源");
            intent.putParcelableArrayListExtra("receivers", signerBeans);
            startActivityForResult(intent, 10012);

        } else if (id == R.id.rl_goods_procurement) {   //请采单
            // With autoSignDataType 1 the full purchase request screen is opened; otherwise the
            // number is typed into a window.
            if (autoSignDataType == 1) {
                Intent intent = new Intent(getActivityP(), PurchaseRequestActivity.class);
                startActivityForResult(intent, 10019);
            } else {
                showNewApplyWindow();
            }

        } else if (id == R.id.tv_finish_sure) { //选择路线确定
            showRouteNamePop();

        } else if (id == R.id.rl_plan_route_distance) { //搜索路线
            showDistancePop();

        } else if (id == R.id.rl_insure_goods_price) {  //保险价格设置
            showPricePop();

        } else if (id == R.id.rl_plan_transport_contract) { //合同
            showContractPop();

        } else if (id == R.id.rl_goods_remarks) {   //订单 备注信息
            mType = 0;
            showRemarkPop();

        } else if (id == R.id.rl_goods_drawer) {    //开票方
            showDrawPop(false);

        } else if (id == R.id.rl_goods_drawee) {    //收票方
            // The drawee depends on the chosen contract, so an empty contract field blocks it.
            if (!TextUtils.isEmpty(mTvContract.getText().toString())) {
                showDrawPop(true);
            } else {
                ToastUtil.shortToast(mContext, "请先选择合同");
            }

        } else if (id == R.id.rl_goods_fare) {  //运费币种
            basePresenter.requestUnit(getActivityP(), mPlanType, 2);

        } else if (id == R.id.rl_goods_prepaid) {   //预付
            showPrePaidPop();

        } else if (id == R.id.rl_goods_oil_card) {  //油卡
            showOilPop();

        } else if (id == R.id.rl_goods_name) {  //货物名称
            showNamePop("货物名称", "请输入货物名称", mTvGoodsName.getText().toString(), 3);

        } else if (id == R.id.rl_goods_weight) {    //货物重量单位
            basePresenter.requestUnit(getActivityP(), mPlanType, 1);

        } else if (id == R.id.tv_finish_cancel) {   //发布成功取消
            // The window is closed before requestSend runs.
            mChoosePop.dismiss();
            requestSend();

        } else if (id == R.id.btn_long_plan_deliver) {  //发布按钮
            checkMsg();

        } else if (id == R.id.tv_pop_new_apply_save) {
            // The same entered number is both shown and kept as mOrderId.
            mTvProcurement.setText(buyPopupWindow.getNewApplyID());
            mOrderId = buyPopupWindow.getNewApplyID();
            buyPopupWindow.dismiss();

        } else if (id == R.id.tv_debit_weight_content_hint || id == R.id.view_debit_msg_content_group) {
            // 点击无操作
        } else if (id == R.id.rl_route_limit) { //车辆限制
           showRouteLimitPop();
        } else if (id == R.id.rl_goods_not_count) {
            showNotCountPop();
        } else if (id == R.id.rl_goods_fenrun_rule) {
            basePresenter.getFenrunRatioMax(getActivityP(), mPlanType, true);

        } else if (id == R.id.rl_goods_kind) {//种类
            // Kinds come from the chosen contract's category list, so a contract must be picked
            // first.
            if (mContractEntity == null) {
                ToastUtil.shortToast(getActivityP(), "请先选择合同");
                return;
            }
            showKindPop(mContractEntity.getGoodsCategoryList());

        } else if (id == R.id.rl_insurance_note) {
            // The last argument is the inverse of mInsureClicked.
            showInsureMsgPop(mInsureMax, mInsCompanyName, !mInsureClicked);
        } else if (id == R.id.tv_latest_take_time) {
            showDatePopUp("最晚接单时间");
        } else if (id == R.id.tv_contacts_person) {
            showNamePop("调车联系人", "填写调车联系人姓名，选填", mTvContactsPerson.getText().toString(), 1);
        } else if (id == R.id.tv_contacts_tel) {
            showNamePop("调车联系人电话", "填写调车联系人电话，选填", mTvContactsTel.getText().toString(), 2);
        } else if (id == R.id.tv_goods_advance_money) {
            showAdvanceSetPop();
        } else if (id == R.id.tv_load_unload_fee) {
            showInfoFillPop("装卸费合计", "装货现场缴纳","请设置金额",1,4);
        } else if (id == R.id.tv_balance_account_period) {
            showInfoFillPop("运费账期", "卸货结算运费期限","请输入天数",2,3);
        }
    }

    /**
     * 最晚接单时间
     */
    private void showDatePopUp(String source) {
        // One time window is kept and reused until a date is saved. Dismissing without saving
        // keeps it, with its current selection, for the next open.
        if (timePopupWindow == null) {
            timePopupWindow = new TimePopupWindow(mContext);
        }
        timePopupWindow.setTitleTv(source);
        timePopupWindow.setBorderColor(getResources().getDrawable(R.drawable.seller_bg_w_0066ff_w2_c_5_a));
        timePopupWindow.setSaveColor(getResources().getColor(R.color.color_0066ff));
        timePopupWindow.setYearWvVisibility(View.VISIBLE);
        // The listener is set again on every open. After a save, the date text is parsed with the
        // pattern "yyyy/MM/dd", and the window is dropped so the next open starts fresh.
        timePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (timePopupWindow != null && timePopupWindow.isSaveClicked()) {
                    latestTakeTime = DateUtil.getStringToDate(timePopupWindow.getStartDate(), "yyyy/MM/dd");
                    mTvLatestTakeTime.setText(timePopupWindow.getStartDate());
                    timePopupWindow = null;
                }
            }
        });
        timePopupWindow.showBottom();
    }

    /**
     * 种类弹框
     */
    private void showKindPop(ArrayList<KindBean2> listData) {
        // A new kind window is built on every open, from the list passed in.
        mKindPop = new KindPopupWindow2<KindBean2>(getActivityP());
        mKindPop.setListData(listData);
        mKindPop.setPopItemClickListener(new KindPopupWindow2.OnPopItemClickListener<KindBean2>() {
            @Override
            public void onItemClick(KindBean2 bean, int position) {
                // The name, type and id are kept together, and bindContract runs only after they
                // are set.
                mKindName = bean.getName();
                mKindType = bean.getType();
                mKindId = bean.getId();
                mTvKind.setText(bean.getName());
                bindContract();
                mKindPop.dismiss();
            }
        });
        mKindPop.showBottom();
    }

    private ArrayList<CommonStringBean> setSignSetData() {
        ArrayList<CommonStringBean> signSetBeans = new ArrayList<>();
        // The first option is preselected, to match the default mSignSetType of 1.
        signSetBeans.add(new CommonStringBean("按卸货量签收", true));
        signSetBeans.add(new CommonStringBean("按提货量签收", false));
        signSetBeans.add(new CommonStringBean("按提卸货量最小值签收", false));
        return signSetBeans;
    }

    /**
     * 大易垫资弹窗
     */
    private void showAdvanceSetPop() {
        ListDataPopupWindow<CommonStringBean> signSetPop = new ListDataPopupWindow<>(getActivityP());
        signSetPop.setTvTitle("大易垫资");
        // advanceList must hold at least two entries: index 0 is without advance funding and index
        // 1 is with it. The clicked flags are written back to this shared list, so the next open
        // shows the current choice.
        signSetPop.setListData(advanceList, getActivityP());
        signSetPop.setPopItemClickListener(new ListDataPopupWindow.OnPopItemClickListener<CommonStringBean>() {
            @Override
            public void onItemClick(CommonStringBean info, int position) {
                mTvGoodsAdvanceMoney.setText(info.getName());
                // Without advance funding, the prepaid switch is usable again and the not-count
                // row is shown.
                if (position == 0) {
                    advanceList.get(0).setClicked(true);
                    advanceList.get(1).setClicked(false);
                    advanceFund = false;
                    mSwPrepaid.setClickable(true);
                    mSwPrepaid.setAlpha(1);
                    mRlNotCount.setVisibility(View.VISIBLE);
                    mViewGoodsNotCountLine.setVisibility(View.VISIBLE);
                    mRlNotCount.setVisibility(View.VISIBLE);
                } else {
                    // With advance funding, prepaid is switched off, locked and dimmed. The
                    // not-count row is hidden, and the not-count and prepaid texts are cleared.
                    advanceFund = true;
                    advanceList.get(0).setClicked(false);
                    advanceList.get(1).setClicked(true);
                    // The switch is unchecked before it is made unclickable.
                    mSwPrepaid.setChecked(false);
                    mSwPrepaid.setClickable(false);
                    mSwPrepaid.setAlpha(0.3f);
                    mRlNotCount.setVisibility(View.GONE);
                    mViewGoodsNotCountLine.setVisibility(View.GONE);
                    mRlNotCount.setVisibility(View.GONE);
                    mTvNotCount.setText("");
                    mTvPrepaid.setText("");
                }
                signSetPop.dismiss();
            }
        });
        signSetPop.showBottom();
    }

    /**
     * 签收设置
     */
    private void showSignSetPop() {
        ListDataPopupWindow<CommonStringBean> signSetPop = new ListDataPopupWindow<>(getActivityP());
        signSetPop.setTvTitle("签收设置");
        signSetPop.setListData(setSignSetData(), getActivityP());
        signSetPop.setPopItemClickListener(new ListDataPopupWindow.OnPopItemClickListener<CommonStringBean>() {
            @Override
            public void onItemClick(CommonStringBean info, int position) {
                mTvSignSet.setText(info.getName());
                // Positions map to types by adding one: 1 is unloading quantity, 2 is pickup
                // quantity, 3 is the smaller of the two.
                mSignSetType = position + 1;
                signSetPop.dismiss();
            }
        });
        signSetPop.showBottom();
    }

    /**
     * 扣点弹窗
     */
    private void showNotCountPop() {
        // One not-count window is kept for the whole fragment. It is refilled from the saved
        // values each time it opens.
        if (mNotCountPop == null) {
            mNotCountPop = new NotCountPopupWindow(getActivityP());
        }
        mNotCountPop.setContent(mEraseObj, mEraseRule, mIsChangeable);
        mNotCountPop.setOnSaveClickListener(new NotCountPopupWindow.OnNotCountSaveClickListener() {
            @Override
            public void onSaveClick(int type, int way, String rule) {
                // The window's way goes into mEraseRule and its type into mEraseObj. mEraseRule
                // stays -1 until the first save.
                mEraseRule = way;
                mEraseObj = type;
                mTvNotCount.setText(rule);
                mNotCountPop.dismiss();
            }
        });
        mNotCountPop.showBottom();
    }
}
