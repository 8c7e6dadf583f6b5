/*
 * A FrameLayout card that inflates the plan layout into itself, keeps each child view in a field,
 * and fills them from a PlanDetailBean in onBind. onBind sets the badge, progress bar and driver
 * count, decides which state, share, QR and dispatch views show from the status, type and flag
 * values, and picks a single-address or multi-address layout from the route mode. It then writes
 * the times, cargo, weight and price. splitTime, getUnitString and setDriverSee turn raw values
 * into display text. The view fields are public so the owning adapter can attach click listeners
 * after binding.
 */
package com.zendara.android.sellercommonlib.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;

import cc.solrevel.zrecyclerviewlib.ZRecyclerView;

import com.zendara.android.commonlib.utils.DateUtil;
import com.zendara.android.commonlib.utils.StringUtil;
import com.zendara.android.commonlib.utils.cache.DefaultDicUtil;
import com.zendara.android.sellercommonlib.R;
import com.zendara.android.sellercommonlib.bean.AddressBean;
import com.zendara.android.sellercommonlib.bean.PlanDetailBean;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Objects;

public class PlanItemView extends FrameLayout{
        /**
         * Used to resolve the drawables, strings and colors that onBind applies.
         */
        private final Context mContext;
        public View itemView;
        public TextView mPlanNo;
        public View mPlanNoStr;//物流标志
        public TextView mPlanState;
        public TextView mPlanAddressUpAlias;// 起运地别名
        public TextView mPlanAddressUp;
        private Group mGroupManyAddrUp;
        private TextView mTvManyAddrUp;
        private ZRecyclerView mRvManyAddrUp;
        public TextView mPlanAddressDownAlias;// 卸货地别名
        public TextView mPlanAddressDown;
        private Group mGroupManyAddrDown;
        private TextView mTvManyAddrDown;
        private ZRecyclerView mRvManyAddrDown;
        public TextView mPlanStartDay;
        public TextView mPlanStartHour;
        public TextView mPlanEndDay;
        public TextView mPlanEndHour;
        public TextView mPlanCargo;
        public TextView mPlanWeight;
        public TextView mPlanWeightUnit;
        public TextView mPlanPrice;
        public TextView mPlanPriceUnit;
        public ProgressBar mProgress;
        public LinearLayout mShare;
        public TextView mTvShareWeixin;
        public TextView mTvShareFriends;
        public View mViewShare;
        private View viewShareLne;
        public TextView mTvDispatch;
        private View mLineDispatch;
        public TextView mTvDownQr;
        private TextView tv_driver_see;
        /**
         * Display name of the weight unit; onBind replaces it from the dictionary on each call
         * before it is shown.
         */
        private String goodsWeightUnit = "";//货物重量单位

        public PlanItemView(Context context) {
            this(context, null);
        }

        public PlanItemView(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public PlanItemView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            this.mContext = context;

            // With attachToRoot true the inflated layout becomes this view's child, so every
            // lookup below searches this card's own tree.
            View view = LayoutInflater.from(context).inflate(R.layout.seller_item_plan_adapter, this, true);
            mPlanNo = view.findViewById(R.id.tv_plan_item_num);
            mPlanNoStr = view.findViewById(R.id.tv_one);
            mPlanState = view.findViewById(R.id.tv_plan_item_state);
            mPlanAddressUpAlias = view.findViewById(R.id.tv_addr_alias);
            mPlanAddressUp = view.findViewById(R.id.tv_plan_item_address_up);
            mGroupManyAddrUp = view.findViewById(R.id.group_plan_item_many_addr_up);
            mTvManyAddrUp = view.findViewById(R.id.tv_plan_item_many_addr_up);
            mRvManyAddrUp = view.findViewById(R.id.rv_plan_item_many_addr_up);
            mPlanAddressDownAlias = view.findViewById(R.id.tv_addr_alias_down);
            mPlanAddressDown = view.findViewById(R.id.tv_plan_item_address_down);
            mGroupManyAddrDown = view.findViewById(R.id.group_plan_item_many_addr_down);
            mTvManyAddrDown = view.findViewById(R.id.tv_plan_item_many_addr_down);
            mRvManyAddrDown = view.findViewById(R.id.rv_plan_item_many_addr_down);
            mPlanStartDay = view.findViewById(R.id.tv_start_day);
            mPlanStartHour = view.findViewById(R.id.tv_start_hour);
            mPlanEndDay = view.findViewById(R.id.tv_end_day);
            mPlanEndHour = view.findViewById(R.id.tv_end_hour);
            mPlanCargo = view.findViewById(R.id.tv_cargo);
            mPlanWeight = view.findViewById(R.id.tv_plan_item_weight);
            mPlanWeightUnit = view.findViewById(R.id.tv_plan_item_dun);
            mPlanPrice = view.findViewById(R.id.tv_plan_item_price);
            mPlanPriceUnit = view.findViewById(R.id.tv_y_to_ton);
            mProgress = view.findViewById(R.id.pb_progressbar);
            mShare = view.findViewById(R.id.ll_share);
            mTvShareWeixin = view.findViewById(R.id.tv_share_weixin);
            mTvShareFriends = view.findViewById(R.id.tv_share_friends);
            mViewShare = view.findViewById(R.id.layout_share);
            viewShareLne = view.findViewById(R.id.view_share_line);
            // The dispatch text and its divider are found inside the share layout, so hiding
            // mViewShare also hides them whatever their own visibility is.
            mTvDispatch = mViewShare.findViewById(R.id.tv_dispatch_plan);
            mLineDispatch = mViewShare.findViewById(R.id.line_dispatch_plan);
            mTvDownQr = view.findViewById(R.id.tv_down_qr);
            tv_driver_see = view.findViewById(R.id.tv_driver_see);
        }

        /**
         * A null item returns at once, so the card keeps whatever it showed for its last plan.
         */
        public void onBind(PlanDetailBean item) {
            if (item == null) {
                return;
            }
            //根据委托类型设置标志背景
            if (item.getType() == 4) {
                mPlanNoStr.setBackground(mContext.getResources().getDrawable(R.drawable.seller_bg_s_0066ff_c_2_a));
            } else {
                mPlanNoStr.setBackground(mContext.getResources().getDrawable(R.drawable.seller_bg_s_000000_c_2_a));
            }


            if (TextUtils.isEmpty(goodsWeightUnit)) {
                goodsWeightUnit = item.getGoodsWeightUnit();
            }
            //从字典获取重量单位和价格单位
            goodsWeightUnit = getUnitString(item.getGoodsWeightUnit());
            String price_unit = getUnitString(item.getUnit());


            mPlanNo.setText(item.getPlanNo());
            //用于显示进度条，原计划总量
            int goodsWeight = new BigDecimal(item.getGoodsWeight()).intValue();
            // With no stats, the progress is shown as zero.
            if (item.getStats() != null) {
                //用于显示进度条，完成量
                int finishCapacity = new BigDecimal(item.getStats().getFinishCapacity()).intValue();
                // ProgressBar clamps progress to its maximum, so a finished amount above the plan
                // shows a full bar.
                mProgress.setMax(goodsWeight);
                mProgress.setProgress((finishCapacity));
            } else {
                mProgress.setMax(goodsWeight);
                mProgress.setProgress(0);
            }


            // setDriverSee checks for a positive count again itself. A zero or negative count
            // hides the label here.
            if (item.getViewDriverCount() > 0) {
                setDriverSee(item.getViewDriverCount());
            } else {
                tv_driver_see.setVisibility(GONE);
            }
            if (!TextUtils.isEmpty(item.getStatus())) {
                TextView state = mPlanState;
                // Status "1" shows the processing state and the share area. Status "2" hides both.
                // Any other non-empty status hides the state and leaves the share area as it was.
                if ("1".equals(item.getStatus())) {
                    mViewShare.setVisibility(VISIBLE);
                    state.setVisibility(VISIBLE);
                    // The processing state uses a fixed string resource. The share buttons below
                    // depend only on whether drivers can take the order.
                    state.setText(mContext.getResources().getString(R.string.seller_plan_processing));
                    //是否司机接单
                    if (item.isDriverReceipt()) {
                        mTvShareFriends.setVisibility(VISIBLE);
                        mTvShareWeixin.setVisibility(VISIBLE);
                        viewShareLne.setVisibility(VISIBLE);
                    } else {
                        mTvShareFriends.setVisibility(GONE);
                        mTvShareWeixin.setVisibility(GONE);
                        viewShareLne.setVisibility(GONE);
                    }
                } else if ("2".equals(item.getStatus())) {
                    state.setVisibility(GONE);
                    state.setText(mContext.getResources().getString(R.string.seller_plan_closed));
                    //关闭的委托状态不应显示下面的分享按钮等
                    mViewShare.setVisibility(GONE);
                } else {
                    state.setVisibility(GONE);
                }
                //是否展示【下载运输分享码】控件
                if ("1".equals(item.getStatus()) && item.getSettleObj().equals("4") && item.getType() == 1 && item.getProfitShareSetter() == 1) {
                    mTvDownQr.setVisibility(VISIBLE);
                } else {
                    mTvDownQr.setVisibility(GONE);
                }
            } else {
                // An empty status hides the state, the whole share area and the QR button.
                mPlanState.setVisibility(GONE);
                mViewShare.setVisibility(GONE);
                mTvDownQr.setVisibility(GONE);
            }


            //是否展示调度控件
            if (Objects.nonNull(item.getDeviceName()) && item.getDeviceName() == 1 && item.getType() == 5 && ("1").equals(item.getStatus())) {
                mTvDispatch.setVisibility(VISIBLE);
                mLineDispatch.setVisibility(VISIBLE);
            } else {
                mTvDispatch.setVisibility(GONE);
                mLineDispatch.setVisibility(GONE);
            }

            //是否多点装卸
            if (item.getRouteMode() != 2) {
                mGroupManyAddrUp.setVisibility(GONE);
                mGroupManyAddrDown.setVisibility(GONE);
                mPlanAddressUp.setVisibility(VISIBLE);
                mPlanAddressDown.setVisibility(VISIBLE);
                if (!TextUtils.isEmpty(item.getLoadAddr().getAddrAlias())) {
                    mPlanAddressUpAlias.setVisibility(VISIBLE);
                    mPlanAddressUpAlias.setText(item.getLoadAddr().getAddrAlias());//添加起运地别名
                } else {
                    mPlanAddressUpAlias.setVisibility(GONE);
                }
                mPlanAddressUp.setText(item.getLoadAddr().getAddr());
                if (!TextUtils.isEmpty(item.getUnloadAddr().getAddrAlias())) {
                    mPlanAddressDownAlias.setVisibility(VISIBLE);
                    mPlanAddressDownAlias.setText(item.getUnloadAddr().getAddrAlias());//添加卸货地别名
                } else {
                    mPlanAddressDownAlias.setVisibility(GONE);
                }
                mPlanAddressDown.setText(item.getUnloadAddr().getAddr());
            } else {
                // Load list handling: more than one entry shows the count label and icon row,
                // exactly one entry is shown like a single address, and null or empty hides the
                // alias and the group.
                if (Objects.nonNull(item.getLoadAddrList())) {
                    ArrayList<AddressBean> loadAddrList = item.getLoadAddrList();
                    if (loadAddrList != null && loadAddrList.size() > 0) {
                        if (loadAddrList.size() > 1) {
                            mPlanAddressUpAlias.setVisibility(GONE);
                            mPlanAddressUp.setVisibility(GONE);
                            mGroupManyAddrUp.setVisibility(VISIBLE);
                            // The count is turned into a string and inserted into the
                            // multi-address format resource.
                            String strFormat = String.format(mContext.getResources().getString(R.string.seller_plan_many_addr), loadAddrList.size() + "");
                            SpannableStringBuilder builder = new SpannableStringBuilder(strFormat);
                            ForegroundColorSpan span = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_37a800));
                            // The span colors exactly one character, the one at index 2 of the
                            // formatted label, in the load color.
                            builder.setSpan(span, 2, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            mTvManyAddrUp.setText(builder);
                            // A new horizontal layout manager and icon adapter are built on every
                            // bind for this row.
                            mRvManyAddrUp.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                            AddrIconAdapter adapter = new AddrIconAdapter();
                            ArrayList<Integer> list = new ArrayList<>();
                            // The icon list gets one entry with value 1 for each load address. For
                            // example, three addresses give [1, 1, 1].
                            for (int i = 0; i < loadAddrList.size(); i++) {
                                list.add(1);
                            }
                            adapter.setData(list);
                            mRvManyAddrUp.setAdapter(adapter);
                        } else {
                            mGroupManyAddrUp.setVisibility(GONE);
                            mPlanAddressUp.setVisibility(VISIBLE);
                            AddressBean addressBean = loadAddrList.get(0);
                            if (!TextUtils.isEmpty(addressBean.getAddrAlias())) {
                                mPlanAddressUpAlias.setVisibility(VISIBLE);
                                mPlanAddressUpAlias.setText(addressBean.getAddrAlias());
                            } else {
                                mPlanAddressUpAlias.setVisibility(GONE);
                            }
                            mPlanAddressUp.setText(addressBean.getAddr());
                        }
                    } else {
                        mPlanAddressUpAlias.setVisibility(GONE);
                        mGroupManyAddrUp.setVisibility(GONE);
                    }
                } else {
                    mPlanAddressUpAlias.setVisibility(GONE);
                    mGroupManyAddrUp.setVisibility(GONE);
                }
                // The unload list follows the same three cases as the load list.
                if (Objects.nonNull(item.getUnloadAddrList())) {
                    ArrayList<AddressBean> unloadAddrList = item.getUnloadAddrList();
                    if (unloadAddrList != null && unloadAddrList.size() > 0) {
                        if (unloadAddrList.size() > 1) {
                            mPlanAddressDownAlias.setVisibility(GONE);
                            mPlanAddressDown.setVisibility(GONE);
                            mGroupManyAddrDown.setVisibility(VISIBLE);
                            String strFormat = String.format(mContext.getResources().getString(R.string.seller_plan_many_addr), unloadAddrList.size() + "");
                            SpannableStringBuilder builder = new SpannableStringBuilder(strFormat);
                            // Same span as the load label, but it uses the unload color.
                            ForegroundColorSpan span = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_e02020));
                            builder.setSpan(span, 2, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            mTvManyAddrDown.setText(builder);
                            mRvManyAddrDown.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                            AddrIconAdapter adapter = new AddrIconAdapter();
                            ArrayList<Integer> list = new ArrayList<>();
                            for (int i = 0; i < unloadAddrList.size(); i++) {
                                // Unload icons use the value 2, so three unload addresses give [2,
                                // 2, 2].
                                list.add(2);
                            }
                            adapter.setData(list);
                            mRvManyAddrDown.setAdapter(adapter);
                        } else {
                            mGroupManyAddrDown.setVisibility(GONE);
                            mPlanAddressDown.setVisibility(VISIBLE);
                            AddressBean addressBean = unloadAddrList.get(0);

                            if (!TextUtils.isEmpty(addressBean.getAddrAlias())) {
                                mPlanAddressDownAlias.setVisibility(VISIBLE);
                                mPlanAddressDownAlias.setText(addressBean.getAddrAlias());
                            } else {
                                mPlanAddressDownAlias.setVisibility(GONE);
                            }
                            mPlanAddressDown.setText(addressBean.getAddr());
                        }
                    } else {
                        mPlanAddressDownAlias.setVisibility(GONE);
                        mGroupManyAddrDown.setVisibility(GONE);
                    }
                } else {
                    mPlanAddressDownAlias.setVisibility(GONE);
                    mGroupManyAddrDown.setVisibility(GONE);
                }
            }

            // Each time is concatenated to a string and parsed back as a long in splitTime. A null
            // time would become the text "null" and make parseLong throw.
            String[] starts = splitTime(item.getStartTime() + "");
            String[] ends = splitTime(item.getEndTime() + "");
            mPlanStartDay.setText(starts[0]);
            mPlanStartHour.setText(starts[1]);
            mPlanEndDay.setText(ends[0]);
            mPlanEndHour.setText(ends[1]);
            mPlanCargo.setText(item.getGoodsName());
            // 保留两位小数
            DecimalFormat decimalFormat = new DecimalFormat("#,##0.00");
            // The weight is formatted by StringUtil, not by the two-decimal pattern used for the
            // price.
            mPlanWeight.setText(StringUtil.endStringFormat(item.getGoodsWeight()));
            mPlanWeightUnit.setText(goodsWeightUnit);
            String price = decimalFormat.format(new BigDecimal(item.getPrice()));
            mPlanPrice.setText(price);
            // The price unit reads as 元 per dictionary unit, using the unit looked up at the start
            // of onBind.
            mPlanPriceUnit.setText("元/" + price_unit);
        }

        /**
         * 将时间戳拆分为日期和时分
         */
        private String[] splitTime(String time) {
            // The formatted date must contain a space: the part before it becomes the day and the
            // part after it becomes the time.
            String s[] = DateUtil.getDotTimeStr(Long.parseLong(time)).split(" ");
            // The last three characters of the time part are dropped, so a part like 08:30:00
            // would give 08:30.
            return new String[]{s[0], s[1].substring(0, s[1].length() - 3)};
        }

        /**
         * Looks up a unit code under a fixed dictionary key. It serves both the weight unit and
         * the price unit.
         */
        private String getUnitString(String code) {
            return DefaultDicUtil.getDic("hwzldwdm", code);
        }

        /**
         * 设置浏览司机数
         */
        private void setDriverSee(int driverCount) {
            if (driverCount > 0) {
                String preDriverSee = "浏览司机 " + driverCount + " 位";
                // The prefix before the number is four characters plus a space, so the digits
                // start at index 5.
                int postStartDriverSee = 5;
                // The end index adds the digit count. For example, a count of 27 gives a span from
                // 5 to 7 covering "27".
                int postEndDriverSee = postStartDriverSee + String.valueOf(driverCount).length();
                SpannableString spannableString = new SpannableString(preDriverSee);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), postStartDriverSee, postEndDriverSee, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                float textSize = tv_driver_see.getTextSize();
                // Converts 4sp to pixels for this display. getTextSize is also in pixels, so the
                // number is drawn 4sp larger than the rest.
                float applyDimension = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 4, this.getResources().getDisplayMetrics());
                spannableString.setSpan(new AbsoluteSizeSpan((int) (textSize + applyDimension)), postStartDriverSee, postEndDriverSee, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_driver_see.setText(spannableString);
                tv_driver_see.setVisibility(VISIBLE);
            } else {
                tv_driver_see.setVisibility(GONE);
            }
        }
    }
