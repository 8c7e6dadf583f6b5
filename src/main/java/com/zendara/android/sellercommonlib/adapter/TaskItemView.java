/*
 * A card view for one task plan: it inflates a fixed layout into itself, caches its child views in
 * fields once in the constructor, and fills them from a PlanDetailBean each time onBind is called.
 * onBind fills the task number, the progress bar, the status label, the load and unload addresses,
 * the start and end times, the cargo, the weight and the price. Addresses come either from single
 * address objects or from address lists, depending on the route mode. Unit codes are turned into
 * display names through a dictionary lookup. Since the same view can be bound again, each branch
 * sets the visibility of the views it owns.
 */
package com.zendara.android.sellercommonlib.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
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

public class TaskItemView extends FrameLayout {
    private final Context mContext;
    /**
     * Kept across binds, but after every onBind it holds the dictionary name of the current bean's
     * weight unit, which is what the weight unit view shows.
     */
    private String goodsWeightUnit = "";
    /**
     * Public view fields give code outside this class direct access to the card's children, for
     * example to attach listeners or change their content.
     */
    public TextView mPlanNo, mPlanNoStr, mPlanState, mPlanAddressUp, mPlanAddressUpAlias, mPlanAddressDown, mPlanAddressDownAlias;
    public TextView mPlanStartDay, mPlanStartHour, mPlanEndDay, mPlanEndHour;
    public TextView mPlanCargo;
    public TextView mPlanWeight, mPlanWeightUnit, mPlanPrice, mPlanPriceUnit;

    public ProgressBar mProgress;
    public LinearLayout mShare;
    public TextView mTvShareWeixin;
    public TextView mTvShareFriends;
    public View itemView,mViewShare;

    private View viewShareLne;
    public TextView mTvDispatch;
    private View mLineDispatch;
    public TextView mTvDownQr;

   private TextView mTvManyAddrUp;
   private ZRecyclerView mRvManyAddrUp;
   private Group mGroupManyAddrUp;

    private TextView mTvManyAddrDown;
    private ZRecyclerView mRvManyAddrDown;
    private Group mGroupManyAddrDown;

    /**
     * Both shorter constructors delegate down to the three-argument one, passing a null attribute
     * set and a default style of 0.
     */
    public TaskItemView(Context context) {
        this(context, null);
    }

    public TaskItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TaskItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // Inflating with this view as the root and attaching it makes the layout's views children
        // of this FrameLayout, so every following lookup searches inside the card.
        View itemView = LayoutInflater.from(context).inflate(R.layout.seller_item_plan_adapter, this, true);
        mPlanNo = itemView.findViewById(R.id.tv_plan_item_num);
        mPlanNoStr = itemView.findViewById(R.id.tv_one);
        mPlanState = itemView.findViewById(R.id.tv_plan_item_state);
        mPlanAddressUpAlias = itemView.findViewById(R.id.tv_addr_alias);
        mPlanAddressUp = itemView.findViewById(R.id.tv_plan_item_address_up);

        mGroupManyAddrUp = itemView.findViewById(R.id.group_plan_item_many_addr_up);
        mTvManyAddrUp = itemView.findViewById(R.id.tv_plan_item_many_addr_up);
        mRvManyAddrUp = itemView.findViewById(R.id.rv_plan_item_many_addr_up);

        mPlanAddressDownAlias = itemView.findViewById(R.id.tv_addr_alias_down);
        mPlanAddressDown = itemView.findViewById(R.id.tv_plan_item_address_down);

        mGroupManyAddrDown = itemView.findViewById(R.id.group_plan_item_many_addr_down);
        mTvManyAddrDown = itemView.findViewById(R.id.tv_plan_item_many_addr_down);
        mRvManyAddrDown = itemView.findViewById(R.id.rv_plan_item_many_addr_down);

        mPlanStartDay = itemView.findViewById(R.id.tv_start_day);
        mPlanStartHour = itemView.findViewById(R.id.tv_start_hour);
        mPlanEndDay = itemView.findViewById(R.id.tv_end_day);
        mPlanEndHour = itemView.findViewById(R.id.tv_end_hour);
        mPlanCargo = itemView.findViewById(R.id.tv_cargo);
        mPlanWeight = itemView.findViewById(R.id.tv_plan_item_weight);
        mPlanWeightUnit = itemView.findViewById(R.id.tv_plan_item_dun);
        mPlanPrice = itemView.findViewById(R.id.tv_plan_item_price);
        mPlanPriceUnit = itemView.findViewById(R.id.tv_y_to_ton);
        mProgress = itemView.findViewById(R.id.pb_progressbar);
        mShare = itemView.findViewById(R.id.ll_share);
        mTvShareWeixin = itemView.findViewById(R.id.tv_share_weixin);
        mTvShareFriends = itemView.findViewById(R.id.tv_share_friends);
        mViewShare = itemView.findViewById(R.id.layout_share);
        viewShareLne = itemView.findViewById(R.id.view_share_line);
        // These two views are looked up inside the share layout rather than the whole card, so
        // their ids must exist under that layout.
        mTvDispatch = mViewShare.findViewById(R.id.tv_dispatch_plan);
        mLineDispatch = mViewShare.findViewById(R.id.line_dispatch_plan);
        mTvDownQr = itemView.findViewById(R.id.tv_down_qr);
    }

    /**
     * A null bean returns at once and leaves the views showing whatever the previous bind put
     * there.
     */
    public void onBind(PlanDetailBean bean) {
        if (null == bean)
            return;
        mPlanNoStr.setBackground(mContext.getResources().getDrawable(R.drawable.seller_bg_s_000000_c_2_a));
        mPlanNoStr.setText("任务号");
        if (TextUtils.isEmpty(goodsWeightUnit)) {
            goodsWeightUnit = bean.getGoodsWeightUnit();
        }
        // The unit code is replaced by its dictionary name here, and the weight unit view later
        // shows this name.
        goodsWeightUnit = getUnitString(bean.getGoodsWeightUnit());
        String unitString = getUnitString(bean.getUnit());
        mPlanNo.setText(bean.getShuntNo());
        // The weight string goes through BigDecimal and is truncated to an int, so "32.7" becomes
        // 32, and a non-numeric string throws NumberFormatException.
        Integer planCapacity = new BigDecimal(bean.getGoodsWeight()).intValue();

        if (bean.getStats() != null) {
            // The finished amount is truncated the same way and drawn against the planned amount
            // as the bar's maximum: planned 32.7 and finished 10.5 give max 32 and progress 10.
            // ProgressBar clamps a progress value above the maximum.
            Integer finishCapacity = new BigDecimal(bean.getStats().getFinishCapacity()).intValue();
            mProgress.setMax(planCapacity);
            mProgress.setProgress(finishCapacity);

        } else {
            // Without stats, only the progress is reset to 0, and the maximum keeps its last
            // value.
            mProgress.setProgress(0);
        }
        // Codes 2 to 5 each get their own label, background and text color. Any other code hides
        // the view.
        if (!TextUtils.isEmpty(bean.getStatus())) {
            mPlanState.setVisibility(View.VISIBLE);
            //待找车
            if ("2".equals(bean.getStatus())) {
                setPlanStatus("待找车", R.drawable.seller_bg_s_daf1cf_c_2_a, R.color.color_37a800);
            }else if ("3".equals(bean.getStatus())) {      //进行中
                setPlanStatus("进行中", R.drawable.seller_bg_s_d7e7ff_c_2_a, R.color.color_0066ff);
            }else if ("4".equals(bean.getStatus())) {        //已完成
                setPlanStatus("已完成", R.drawable.seller_bg_s_f8d1d1_c_2_a, R.color.color_e02020);
            } else if ("5".equals(bean.getStatus())) {       //已取消
                setPlanStatus("已取消", R.drawable.seller_bg_s_ececec_c_2_a, R.color.color_7e7e7e);
            } else {
                mPlanState.setVisibility(View.GONE);
            }
        } else {  //为空
            mPlanState.setVisibility(View.GONE);
        }

        // The share area, its divider and the QR download view are hidden on every bind, whatever
        // the bean holds.
        viewShareLne.setVisibility(View.GONE);
        mViewShare.setVisibility(View.GONE);
        mTvDownQr.setVisibility(View.GONE);

        //路线模式为2时使用装卸货地址列表
        if (bean.getRouteMode() != 2){
            // The multi-address groups may still be visible from an earlier bind in mode 2, so
            // they are hidden and the single address texts are shown again.
            mGroupManyAddrUp.setVisibility(GONE);
            mGroupManyAddrDown.setVisibility(GONE);
            mPlanAddressUp.setVisibility(VISIBLE);
            mPlanAddressDown.setVisibility(VISIBLE);

            if (!TextUtils.isEmpty(bean.getLoadAddr().getAddrAlias())) {
                mPlanAddressUpAlias.setVisibility(View.VISIBLE);
                mPlanAddressUpAlias.setText(bean.getLoadAddr().getAddrAlias());
            } else {
                mPlanAddressUpAlias.setVisibility(View.GONE);
            }
            mPlanAddressUp.setText(bean.getLoadAddr().getAddr());

            if (!TextUtils.isEmpty(bean.getUnloadAddr().getAddrAlias())) {
                mPlanAddressDownAlias.setVisibility(View.VISIBLE);
                mPlanAddressDownAlias.setText(bean.getUnloadAddr().getAddrAlias());
            } else {
                mPlanAddressDownAlias.setVisibility(View.GONE);
            }
            mPlanAddressDown.setText(bean.getUnloadAddr().getAddr());
        }else {
            //装货地址处理
            if (Objects.nonNull(bean.getLoadAddrList())) {
                ArrayList<AddressBean> addressBeans = bean.getLoadAddrList();
                if (addressBeans != null && addressBeans.size() > 0) {
                    //大于一个地址时显示地址数量和图标列表
                    if (addressBeans.size() > 1) {
                        // With more than one load address, the single alias and address are
                        // replaced by a count text and a horizontal row of icons.
                        mPlanAddressUpAlias.setVisibility(GONE);
                        mPlanAddressUp.setVisibility(GONE);
                        mGroupManyAddrUp.setVisibility(VISIBLE);

                        // The address count is inserted into a format string resource. The span
                        // then colors only the character at index 2 of the result, so the
                        // formatted text must be at least three characters long, or setSpan
                        // throws.
                        String sp = String.format(mContext.getResources().getString(R.string.seller_plan_many_addr), "" + addressBeans.size());
                        SpannableStringBuilder spannableString = new SpannableStringBuilder(sp);
                        ForegroundColorSpan span = new ForegroundColorSpan(mContext.getResources().
                                getColor(R.color.color_37a800));
                        spannableString.setSpan(span, 2, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mTvManyAddrUp.setText(spannableString);
                        // A fresh layout manager and adapter are set on every bind, so nothing
                        // from the previous bean's list carries over.
                        mRvManyAddrUp.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL, false));
                        AddrIconAdapter   adapter = new AddrIconAdapter();
                        // One entry is added per address: three load addresses give [1, 1, 1]. The
                        // unload side passes 2 for each entry, and AddrIconAdapter decides how
                        // each value is drawn.
                        ArrayList<Integer> integers = new ArrayList<>();
                        for (int i = 0; i < addressBeans.size(); i++) {
                            integers.add(1);
                        }
                        adapter.setData(integers);
                        mRvManyAddrUp.setAdapter(adapter);
                    //一个地址
                    } else {
                        mGroupManyAddrUp.setVisibility(GONE);
                        mPlanAddressUp.setVisibility(VISIBLE);
                        // With exactly one address in the list, it is shown like the
                        // single-address mode, with its alias shown only when not empty.
                        AddressBean addressBean = addressBeans.get(0);
                        if (!TextUtils.isEmpty(addressBean.getAddrAlias())) {
                            mPlanAddressUpAlias.setVisibility(View.VISIBLE);
                            mPlanAddressUpAlias.setText(addressBean.getAddrAlias());
                        } else {
                            mPlanAddressUpAlias.setVisibility(View.GONE);
                        }
                        mPlanAddressUp.setText(addressBean.getAddr());
                    }
                } else {
                    // An empty list hides the alias and the multi-address group. The single
                    // address text view is not touched in this case.
                    mPlanAddressUpAlias.setVisibility(GONE);
                    mGroupManyAddrUp.setVisibility(GONE);
                }

            } else {
                mPlanAddressUpAlias.setVisibility(GONE);
                mGroupManyAddrUp.setVisibility(GONE);
            }

            //卸货地址处理
            if (Objects.nonNull(bean.getUnloadAddrList())) {
                ArrayList<AddressBean> addressBeans = bean.getUnloadAddrList();
                if (addressBeans != null && addressBeans.size() > 0) {

                    //大于一个地址时显示地址数量和图标列表
                    if (addressBeans.size() > 1) {
                        mPlanAddressDownAlias.setVisibility(GONE);
                        mPlanAddressDown.setVisibility(GONE);
                        mGroupManyAddrDown.setVisibility(VISIBLE);

                        // The unload count text is built like the load one but uses a different
                        // color resource. The same index 2 span and length requirement apply.
                        String sp = String.format(mContext.getResources().getString(R.string.seller_plan_many_addr),
                                ""+addressBeans.size());
                        SpannableStringBuilder spannableString = new SpannableStringBuilder(sp);
                        ForegroundColorSpan span = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_e02020));
                        spannableString.setSpan(span, 2, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mTvManyAddrDown.setText(spannableString);
                        mRvManyAddrDown.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL, false));
                        AddrIconAdapter   adapter = new AddrIconAdapter();
                        ArrayList<Integer> integers = new ArrayList<>();
                        for (int i = 0; i < addressBeans.size(); i++) {
                            integers.add(2);
                        }
                        adapter.setData(integers);
                        mRvManyAddrDown.setAdapter(adapter);
                        //一个地址
                    } else {
                        mGroupManyAddrDown.setVisibility(GONE);
                        mPlanAddressDown.setVisibility(VISIBLE);
                        AddressBean addressBean = addressBeans.get(0);
                        if (!TextUtils.isEmpty(addressBean.getAddrAlias())) {
                            mPlanAddressDownAlias.setVisibility(View.VISIBLE);
                            mPlanAddressDownAlias.setText(addressBean.getAddrAlias());
                        } else {
                            mPlanAddressDownAlias.setVisibility(View.GONE);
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

        // Each time value is turned into a string and parsed back as milliseconds in splitTime, so
        // the value must print as a plain long.
        String[] s1 = splitTime("" + bean.getStartTime());
        String[] s2 = splitTime("" + bean.getEndTime());
        mPlanStartDay.setText(s1[0]);
        mPlanStartHour.setText(s1[1]);
        mPlanEndDay.setText(s2[0]);
        mPlanEndHour.setText(s2[1]);
        mPlanCargo.setText(bean.getGoodsName());

        // The pattern groups thousands and always shows two decimals, so 1234.5 gives "1,234.50".
        // DecimalFormat rounds half-even by default.
        DecimalFormat PRICE_FORMAT = new DecimalFormat("#,##0.00");
        mPlanWeight.setText(StringUtil.endStringFormat(bean.getGoodsWeight()));
        mPlanWeightUnit.setText(goodsWeightUnit);
        // The price string goes through BigDecimal before formatting, so a non-numeric price
        // throws NumberFormatException.
        String priceValue = PRICE_FORMAT.format(new BigDecimal(
                bean.getPrice()));
        mPlanPrice.setText(priceValue);
        // The price unit pairs the currency text with the dictionary name of the bean's pricing
        // unit, which can differ from the weight unit.
        mPlanPriceUnit.setText("元/" + unitString);
    }

    /**
     * Splits the formatted date-time on spaces. Element 0 is the date part, and element 1 is the
     * time part with its last three characters cut off: a time part of "08:30:00" gives "08:30".
     * The formatted string must contain a space, and its second part must have at least three
     * characters, or an exception is thrown.
     */
    private String[] splitTime(String timeMillis) {
        long time = Long.parseLong(timeMillis);
        String timeStr = DateUtil.getDotTimeStr(time);
        String[] s = timeStr.split(" ");
        return new String[]{s[0], s[1].substring(0, s[1].length() - 3)};
    }

    /**
     * Both the weight unit and the pricing unit are resolved through this one dictionary key.
     * Whatever the lookup returns is displayed as it is.
     */
    private String getUnitString(String unit) {
        //从字典中查询单位名称
        return DefaultDicUtil.getDic("hwzldwdm", unit);
    }

    //设置任务状态
    private void setPlanStatus(String content, int res, int colorRes) {
        mPlanState.setText(content);
        mPlanState.setBackgroundResource(res);
        mPlanState.setTextColor(mContext.getResources().getColor(colorRes));
    }

}
