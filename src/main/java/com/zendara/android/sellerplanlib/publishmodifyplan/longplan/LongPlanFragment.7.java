package com.zendara.android.sellerplanlib.publishmodifyplan.longplan;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import cc.solrevel.amaplib.listeners.ZDistanceSearchListener;
import cc.solrevel.amaplib.listeners.ZRouteSearchListener;
import cc.solrevel.localdatalib.sharedps.TraySpUtil;
import com.zendara.android.commonlib.bean.CommonStringBean;
import com.zendara.android.commonlib.bean.KindBean2;
import com.zendara.android.commonlib.utils.DateUtil;
import com.zendara.android.popdialoglib.InfoFillInPopupWindow;
import com.zendara.android.popdialoglib.KindPopupWindow2;
import com.zendara.android.popdialoglib.ListDataPopupWindow;
import com.zendara.android.sellercommonlib.R;
import com.zendara.android.sellercommonlib.adapter.PlanAddressAdapter;
import com.zendara.android.sellercommonlib.base.SellerBasePFragment;
import com.zendara.android.sellercommonlib.bean.AddressBean;
import com.zendara.android.sellercommonlib.bean.DriverBean;
import com.zendara.android.sellercommonlib.bean.PlanDetailBean;
import com.zendara.android.sellercommonlib.bean.RouteSignerBean;
import com.zendara.android.sellerplanlib.popupwindow.OnFareSaveClickListener;
import java.util.ArrayList;

public class LongPlanFragment extends SellerBasePFragment<ILongPlanFragmentView, LongPlanFragmentPresenter<ILongPlanFragmentView>>
        implements ILongPlanFragmentView, View.OnClickListener, CompoundButton.OnCheckedChangeListener,
        ZRouteSearchListener, OnFareSaveClickListener, ZDistanceSearchListener {

    private long mEndTime;
    private long mStartTime;

    private InfoFillInPopupWindow infoFillInPopupWindow;

    private String freightPeriod;
    private String handingFee;


    /**
     * In the transport and route mode handlers this row and the distance row are shown for single
     * pickup and unload, and hidden for multi pickup and unload.
     */
    private RelativeLayout mRlRouteName;//路线
    private RelativeLayout mRlRouteDistance;//路程
    private TextView mTvValidatyTime;//有效时间
    private KindPopupWindow2 mKindPop;
    private Integer hasPoundType;

    private String mKindName;
    private String mKindId;
    private int mKindType;

    private boolean inWhiteList;
    private PlanAddressAdapter mAddressXieAdapter;
    private ArrayList<AddressBean> mAddressXieBeans;
    private PlanAddressAdapter mAddressZhuangAdapter;
    private ArrayList<AddressBean> mAddressZhuangBeans;
    private PlanDetailBean mDetailEntity;
    private ArrayList<String> mDriverIdList;
    private ArrayList<DriverBean> mDriverList;
    private String mFareUnit;
    private boolean mIsUseHybEquipment;
    private boolean mIsUseHybEquipmentMode;
    private ImageView mIvDistance;
    private ImageView mIvGoodsValidityArrow;
    private ImageView mIvRouteArrow;
    private View mLineDistance;
    private View mLinePushDriver;
    private View mLinePushUnion;
    private RelativeLayout mRlBangDanNumber;
    private RelativeLayout mRlGoodsPushUnion;
    private RelativeLayout mRlGoodsValidity;
    private RelativeLayout mRlPushDriver;
    private RelativeLayout mRlRouteMode;
    private ListDataPopupWindow mRouteModePop;
    private Switch mSwitch;
    private ListDataPopupWindow mTransportModePop;
    private TextView mTvBangDanNumber;
    private TextView mTvFare;
    private TextView mTvGoodsWeightUnit;
    private TextView mTvKind;
    private TextView mTvProcurement;
    private TextView mTvPushDriveNum;
    private TextView mTvPushNum;
    private TextView mTvRouteDistance;
    private TextView mTvRouteDistanceUnit;
    private TextView mTvRouteMode;
    private TextView mTvRouteName;
    private TextView mTvRouteReceiver;
    private TextView mTvTransportMode;
    private TextView mTvUnionTitle;
    private TextView mTvXieAdd;
    private TextView mTvXieContains;
    private TextView mTvZhuangAdd;
    private TextView mTvZhuangContains;
    private TextView tvBalanceAccountPeriod;
    private TextView tvLoadUnloadFee;
    /**
     * Checked by both transport mode branches: when it is 2 the union push row is hidden,
     * otherwise it is shown.
     */
    private int mSettlement = 2;
    private ArrayList<RouteSignerBean> mReceiverIds = new ArrayList<>();
    /**
     * Only plan type 1 can show the pound count row.
     */
    private int mPlanType = 1;
    /**
     * 1 means 一提一卸 and 2 means 多提多卸. The route mode handler sets it to list position plus one, and
     * normal transport mode forces it back to 1.
     */
    private int mRouteMode = 1;


    /**
     * The popup is created once and reused. Each call replaces the save listener, so the type of
     * the latest call decides which field the saved text goes to: 1 is the handling fee in 元, 2 is
     * the account period in 天.
     */
    private void showInfoFillPop(String title, String info, String hint, final int type, int max) {
        if (null == infoFillInPopupWindow) {
            infoFillInPopupWindow = new InfoFillInPopupWindow(getActivityP());
        }

        infoFillInPopupWindow
                .setInfo(info)
                .setEditText(hint)
                .setEditTextMax(max)
                .setTitle(title)
                .setOnSaveClickListener(new InfoFillInPopupWindow.OnInsureSaveClickListener() {
                    @Override
                    public void onSaveClick(String info) {
                        if (type == 1) {
                            handingFee = info;
                            tvLoadUnloadFee.setText(info + " 元");
                        } else if (type == 2) {
                            freightPeriod = info;
                            tvBalanceAccountPeriod.setText(info + " 天");
                        }

                        infoFillInPopupWindow.dismiss();
                    }
                });
        infoFillInPopupWindow.showBottom();

    }

    private void setBangDanVisibility() {

        String procurementStr = mTvProcurement.getText().toString();
        String weightUnit = mTvGoodsWeightUnit.getText().toString();
        // The pound count row is shown only for plan type 1, a whitelisted user, the 车 unit and no
        // procurement text. Otherwise the pound type is reset to null and its text cleared, so a
        // hidden row keeps no value.
        if (mPlanType == 1 && inWhiteList && weightUnit.equals("车") && TextUtils.isEmpty(procurementStr)) {
            mRlBangDanNumber.setVisibility(View.VISIBLE);
        } else {
            hasPoundType = null;
            mTvBangDanNumber.setText("");
            mRlBangDanNumber.setVisibility(View.GONE);
        }
    }

    private void showKindPop(ArrayList<KindBean2> list) {
        // A new popup is built on every call, so the list passed in is always the one shown.
        mKindPop = new KindPopupWindow2<>(getActivityP());
        mKindPop.setListData(list);
        mKindPop.setPopItemClickListener(new KindPopupWindow2.OnPopItemClickListener<KindBean2>() {
            @Override
            public void onItemClick(KindBean2 element, int position) {

                mKindName = element.getName();
                mKindType = element.getType();
                mKindId = element.getId();
                mTvKind.setText(element.getName());
                bindContract();

                mKindPop.dismiss();
            }

        });
        mKindPop.showBottom();

    }

    //签收方式选项
    private ArrayList<CommonStringBean> setSignSetData() {
        ArrayList<CommonStringBean> data = new ArrayList<>();
        CommonStringBean commonStringBean;
        commonStringBean = new CommonStringBean("按卸货量签收", true);
        data.add(commonStringBean);

        commonStringBean = new CommonStringBean("按提货量签收", false);
        data.add(commonStringBean);

        commonStringBean = new CommonStringBean("按提卸货量最小值签收", false);
        data.add(commonStringBean);
        return data;
    }


    /**
     * Selection state for the transport mode popup. The clicked flag marks the current choice.
     */
    private ArrayList<CommonStringBean> modes = new ArrayList<>();

    /**
     * Entries for the route mode popup. Normal transport mode can clear it; showRouteModePop
     * refills it.
     */
    private ArrayList<CommonStringBean> routeModes = new ArrayList<>();

    // 运输模式
    private void showTransportModePop() {
        basePresenter.getUserMsg(getContext(), 0);
        mIsUseHybEquipment = TraySpUtil.getInstance().getBoolean("is_use_equipment");

        // The option list is built only when the popup is first created. A later change of the
        // stored is_use_equipment flag does not add or remove the 好运宝 entry.
        if (mTransportModePop == null) {
            mTransportModePop = new ListDataPopupWindow<>(getActivityP());
            CommonStringBean commonStringBean1 = new CommonStringBean("普通模式", true);
            modes.add(commonStringBean1);
            if (mIsUseHybEquipment) {
                CommonStringBean commonStringBean2 = new CommonStringBean("硬件设备（好运宝）", false);
                modes.add(commonStringBean2);
            }

        }
        mTransportModePop.setListData(modes, getActivityP());
        mTransportModePop.setTvTitle(getResources().getString(R.string.seller_plan_transport_mode));


        mTransportModePop.setPopItemClickListener(new ListDataPopupWindow.OnPopItemClickListener<CommonStringBean>() {
            @Override
            public void onItemClick(CommonStringBean element, int position) {
                mTvTransportMode.setText(element.getName());
                mTvTransportMode.setTextColor(getResources().getColor(R.color.color_0066ff));
                // Single choice: every entry is unmarked, then only the picked one is marked.
                for (int i = 0; i < modes.size(); i++) {
                    CommonStringBean mode = modes.get(i);
                    mode.setClicked(false);
                }
                if (!element.isClicked()) {
                    element.setClicked(true);
                }

                modes.set(position, element);

                switch (position) {
                    case 0:
                        // Leaving hardware mode while multi pickup and unload is active drops all
                        // addresses, because normal mode allows only single pickup and unload.
                        // routeModes is emptied so the route popup is rebuilt without the 多提多卸
                        // entry.
                        if (mIsUseHybEquipmentMode && mRouteMode == 2) {
                            mAddressZhuangBeans.clear();
                            mAddressXieBeans.clear();
                            mAddressZhuangAdapter.refreshData(mAddressZhuangBeans);
                            mAddressXieAdapter.refreshData(mAddressXieBeans);
                            mTvZhuangAdd.setVisibility(View.VISIBLE);
                            mTvXieAdd.setVisibility(View.VISIBLE);
                            mTvRouteName.setText("");
                            routeModes.clear();
                            mTvRouteName.setText("");
                            mTvZhuangContains.setText("");
                            mTvXieContains.setText("");
                        }
                        mIsUseHybEquipmentMode = false;
                        mRouteMode = 1;
                        mRlPushDriver.setVisibility(View.VISIBLE);
                        mLinePushDriver.setVisibility(View.VISIBLE);
                        // Both branches leave the union switch unchecked and not clickable.
                        // Settlement only decides whether its row is visible.
                        if (mSettlement == 2) {
                            mRlGoodsPushUnion.setVisibility(View.GONE);
                            mLinePushUnion.setVisibility(View.GONE);
                            mSwitch.setChecked(false);
                            mSwitch.setClickable(false);
                        } else {
                            mRlGoodsPushUnion.setVisibility(View.VISIBLE);
                            mLinePushUnion.setVisibility(View.VISIBLE);
                            mSwitch.setChecked(false);
                            mSwitch.setClickable(false);
                        }

                        mTvUnionTitle.setText(getResources().getString(R.string.seller_goods_settle_union_text));
                        mTvPushDriveNum.setText("");
                        mTvPushNum.setText("");

                        // Chosen push drivers are cleared on every transport mode change, so no
                        // earlier selection is carried into the new mode.
                        if (mDriverList != null) {
                            mDriverList.clear();
                        }
                        if (mDriverIdList != null) {
                            mDriverIdList.clear();
                        }

                        // When editing an existing plan the validity row is locked and dimmed.
                        // Only a new plan lets it be changed.
                        if (mDetailEntity != null) {
                            mRlGoodsValidity.setClickable(false);
                            mRlGoodsValidity.setAlpha(0.3f);
                        } else {
                            mRlGoodsValidity.setClickable(true);
                        }
                        // Validity resets to the whole of today, from 00:00:00 to 23:59:59. The
                        // two parts joined with "/" must match the yyyy/MM/dd pattern given to the
                        // parser.
                        String[] times = DateUtil.getTodayTime();
                        mTvValidatyTime.setText(times[0] + "/" + times[1] + "--" + times[0] + "/" + times[1]);
                        mStartTime = DateUtil.getStringToDate(times[0] + "/" + times[1] + " 00:00:00", "yyyy/MM/dd HH:mm:ss");
                        mEndTime = DateUtil.getStringToDate(times[0] + "/" + times[1] + " 23:59:59", "yyyy/MM/dd HH:mm:ss");

                        // A fare already entered with a unit other than 吨, 车 or 立方米 brings up the
                        // push notice dialog.
                        if (!TextUtils.isEmpty(mTvFare.getText().toString().trim())) {
                            String unit2 = getUnitString(mFareUnit, mFareUnit);
                            if (!unit2.equals("吨") && !unit2.equals("车") && !unit2.equals("立方米")) {
                                showPushNotifyDialog();
                            }
                        }
                        // In normal mode the route mode is fixed to 一提一卸 and cannot be opened.
                        mIvRouteArrow.setVisibility(View.GONE);
                        mRlRouteMode.setClickable(false);
                        mTvRouteMode.setText("一提一卸");
                        mTvRouteMode.setTextColor(Color.BLACK);
                        mRlRouteName.setVisibility(View.VISIBLE);
                        mRlRouteDistance.setVisibility(View.VISIBLE);
                        mLineDistance.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        // Hardware mode removes the push driver row and the validity arrow, and
                        // unlocks the route mode choice.
                        mIvGoodsValidityArrow.setVisibility(View.GONE);
                        if (!mIsUseHybEquipmentMode && mRouteMode == 2) {
                            mAddressZhuangBeans.clear();
                            mAddressXieBeans.clear();
                            mAddressZhuangAdapter.refreshData(mAddressZhuangBeans);
                            mAddressXieAdapter.refreshData(mAddressXieBeans);
                            mTvZhuangAdd.setVisibility(View.VISIBLE);
                            mTvXieAdd.setVisibility(View.VISIBLE);
                            mTvRouteName.setText("");
                        }
                        mIsUseHybEquipmentMode = true;

                        mRlPushDriver.setVisibility(View.GONE);
                        mLinePushDriver.setVisibility(View.GONE);
                        if (mSettlement == 2) {
                            mRlGoodsPushUnion.setVisibility(View.GONE);
                            mLinePushUnion.setVisibility(View.GONE);
                        } else {
                            mRlGoodsPushUnion.setVisibility(View.VISIBLE);
                            mLinePushUnion.setVisibility(View.VISIBLE);
                        }
                        mTvUnionTitle.setText(getResources().getString(R.string.seller_goods_settle_union_text));
                        mTvPushDriveNum.setText("");
                        mTvPushNum.setText("");

                        if (mDriverList != null) {
                            mDriverList.clear();
                        }
                        if (mDriverIdList != null) {
                            mDriverIdList.clear();
                        }


                        if (mDetailEntity != null) {
                            mRlGoodsValidity.setClickable(false);
                            mRlGoodsValidity.setAlpha(0.3f);
                        } else {
                            mRlGoodsValidity.setClickable(true);
                        }
                        String[] times2 = DateUtil.getTodayTime();
                        mTvValidatyTime.setText(times2[0] + "/" + times2[1] + "--" + times2[0] + "/" + times2[1]);
                        mStartTime = DateUtil.getStringToDate(times2[0] + "/" + times2[1] + " 00:00:00", "yyyy/MM/dd HH:mm:ss");
                        mEndTime = DateUtil.getStringToDate(times2[0] + "/" + times2[1] + " 23:59:59", "yyyy/MM/dd HH:mm:ss");
                        mSwitch.setChecked(false);
                        mSwitch.setClickable(false);

                        if (!TextUtils.isEmpty(mTvFare.getText().toString().trim())) {
                            String unit2 = getUnitString(mFareUnit, mFareUnit);
                            if (!unit2.equals("吨") && !unit2.equals("车") && !unit2.equals("立方米")) {
                                showPushNotifyDialog();
                            }
                        }

                        // Route mode becomes selectable here. It still shows 一提一卸, matching the
                        // current route mode.
                        mIvRouteArrow.setVisibility(View.VISIBLE);
                        mRlRouteMode.setClickable(true);

                        mTvRouteMode.setText("一提一卸");
                        mTvRouteMode.setTextColor(getResources().getColor(R.color.color_0066ff));

                        break;
                }


                mTransportModePop.dismiss();
            }
        });
        mTransportModePop.showBottom();
    }

    // 路线模式
    private void showRouteModePop() {

        if (mRouteModePop == null) {
            mRouteModePop = new ListDataPopupWindow<>(getActivityP());
            CommonStringBean commonStringBean1 = new CommonStringBean("一提一卸", true);
            routeModes.add(commonStringBean1);
        }
        // Refills the list after normal transport mode emptied it.
        if (routeModes.size() < 1) {
            CommonStringBean commonStringBean2 = new CommonStringBean("一提一卸", true);
            routeModes.add(commonStringBean2);
        }
        // 多提多卸 is offered only in hardware mode. The size check keeps it from being added twice
        // across repeated openings.
        if (mIsUseHybEquipmentMode && routeModes.size() < 2) {
            CommonStringBean commonStringBean3 = new CommonStringBean("多提多卸", false);
            routeModes.add(commonStringBean3);
        }

        mRouteModePop.setTvTitle(getResources().getString(R.string.seller_plan_route_mode));
        mRouteModePop.setListData(routeModes, getActivityP());
        mRouteModePop.setPopItemClickListener(new ListDataPopupWindow.OnPopItemClickListener<CommonStringBean>() {
            @Override
            public void onItemClick(CommonStringBean element, int position) {


                mTvRouteMode.setText(element.getName());
                mTvRouteMode.setTextColor(getResources().getColor(R.color.color_0066ff));
                // Same single choice marking as in the transport popup.
                for (int i = 0; i < routeModes.size(); i++) {
                    CommonStringBean mode = routeModes.get(i);
                    mode.setClicked(false);
                }
                if (!element.isClicked()) {
                    element.setClicked(true);
                }

                routeModes.set(position, element);

                // The cases follow the order of routeModes: position 0 is 一提一卸, position 1 is
                // 多提多卸.
                switch (position) {
                    case 0:
                        mRlRouteName.setVisibility(View.VISIBLE);
                        mRlRouteDistance.setVisibility(View.VISIBLE);
                        mLineDistance.setVisibility(View.VISIBLE);

                        // Going back from multi to single pickup and unload drops the addresses.
                        // Picking the mode already in use keeps them.
                        if (mRouteMode == 2) {
                            mAddressZhuangBeans.clear();
                            mAddressXieBeans.clear();
                            mAddressZhuangAdapter.refreshData(mAddressZhuangBeans);
                            mAddressXieAdapter.refreshData(mAddressXieBeans);
                            mTvZhuangAdd.setVisibility(View.VISIBLE);
                            mTvXieAdd.setVisibility(View.VISIBLE);
                            mTvRouteName.setText("");
                            mTvZhuangContains.setText("");
                            mTvXieContains.setText("");
                        }

                        break;
                    case 1:
                        // Multi pickup and unload has no route name, distance or receivers, so
                        // these are hidden and cleared.
                        mRlRouteName.setVisibility(View.GONE);
                        mRlRouteDistance.setVisibility(View.GONE);
                        mLineDistance.setVisibility(View.GONE);

                        mTvRouteDistance.setText("");
                        mTvRouteDistanceUnit.setVisibility(View.INVISIBLE);
                        mIvDistance.setVisibility(View.VISIBLE);
                        mTvRouteReceiver.setText("");
                        // The receiver list becomes null here, not empty, so later readers must
                        // handle null.
                        mReceiverIds = null;

                        mTvZhuangAdd.setVisibility(View.VISIBLE);
                        mTvXieAdd.setVisibility(View.VISIBLE);
                        // Coming from single pickup and unload, the old addresses are dropped
                        // before multiple ones can be added.
                        if (mRouteMode == 1) {
                            mAddressZhuangBeans.clear();
                            mAddressXieBeans.clear();
                            mAddressZhuangAdapter.refreshData(mAddressZhuangBeans);
                            mAddressXieAdapter.refreshData(mAddressXieBeans);
                            mTvZhuangAdd.setVisibility(View.VISIBLE);
                            mTvXieAdd.setVisibility(View.VISIBLE);
                            mTvRouteName.setText("");

                        }


                        break;
                }
                // Updated after the branches above, because they compare against the previous
                // mode.
                mRouteMode = position + 1;

                mRouteModePop.dismiss();
            }
        });
        mRouteModePop.showBottom();
    }

}
