/*
 * Provides a popup for choosing one of two target options, fare or driver, plus one rule from a
 * fixed list of six typed rows, and hands the choice to a save listener. generateCustomView builds
 * the data-bound layout and the list, and keeps both the binding and the list in fields that
 * setContent and the click handlers use. setContent preloads a selection and can lock the target
 * choice. The user then changes the selection, and Save either rejects it with a toast when no
 * rule is chosen or reports the choice and dismisses the popup.
 */
package com.zendara.android.popdialoglib;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cc.solrevel.zpopupwindowlib.ZPopupWindow;
import cc.solrevel.zrecyclerviewlib.RvItemClickListener;

import com.zendara.android.commonlib.utils.DrawableUtil;
import com.zendara.android.commonlib.utils.ToastUtil;
import com.zendara.android.popdialoglib.adapter.NotCountAdapter;
import com.zendara.android.popdialoglib.bean.NotCountBean;
import com.zendara.android.popdialoglib.databinding.PopdialogLayoutPopNotCountBinding;

import java.util.ArrayList;

public class NotCountPopupWindow extends ZPopupWindow implements View.OnClickListener {

    private PopdialogLayoutPopNotCountBinding binding;
    /**
     * Current target: 1 for the fare option, 2 for the driver option; no other value is ever
     * assigned.
     */
    private int mObj = 1;
    private NotCountAdapter adapter;
    /**
     * Type of the selected rule row, where -1 means nothing has been chosen yet. Type 0 is a valid
     * choice.
     */
    private int mRuleType=-1;
    private OnNotCountSaveClickListener onSaveClickListener;
    /**
     * Name of the selected row, passed to the save listener together with its type.
     */
    private String name;
    private ArrayList<NotCountBean> notCountBeans;

    public NotCountPopupWindow(Context context) {
        super(context);
    }

    /**
     * 给PupopWindow设置自定义布局View
     */
    @Override
    protected View generateCustomView(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.popdialog_layout_pop_not_count, null,false);
        binding.tvNotCountSave.setOnClickListener(this);
        binding.tvNotCountCancel.setOnClickListener(this);
        binding.llPopNotCountDriverObj.setOnClickListener(this);
        binding.llPopNotCountFareObj.setOnClickListener(this);
        adapter = new NotCountAdapter();
        // The same list instance is kept in a field and given to the adapter, so the selection
        // flags set later change the objects the adapter shows.
        notCountBeans = notCountContent();
        adapter.setData(notCountBeans);
        binding.rvNotCount.setAdapter(adapter);
        binding.rvNotCount.setRvItemClickListener(new RvItemClickListener() {
            @Override
            public void onRvItemClick(View view, int position, int childPosition) {
                // The rule type is read from the tapped bean rather than from the position,
                // because positions and types differ: tapping position 3 selects type 5.
                mRuleType = notCountBeans.get(position).getType();
                name=notCountBeans.get(position).getName();
                // Marks only the tapped row as selected, so exactly one row is selected after any
                // tap.
                for (int i = 0; i < notCountBeans.size(); i++) {
                    if (position == i) {
                        notCountBeans.get(i).setSelect(true);
                    } else {
                        notCountBeans.get(i).setSelect(false);
                    }
                }
                adapter.refreshData(notCountBeans);

            }
        });
        return binding.getRoot();
    }


    // obj 为 0 或 1 时选中运费对象，否则选中司机对象
    public NotCountPopupWindow setContent(int obj, int ruleType, boolean clickeble) {

        // Both 0 and 1 map to mObj 1, the fare option; any other value, for example 2 or 7, maps
        // to mObj 2, the driver option. The styling here repeats the fare and driver branches in
        // onClick, so the two places must be changed together.
        if (obj == 1 || obj == 0) {
            mObj = 1;
            binding.tvPopNotCountFare.setTextColor(getContentView().getResources().getColor(R.color.color_ffffff));
            binding.tvPopNotCountFareNote.setTextColor(getContentView().getResources().getColor(R.color.color_80ffffff));
            binding.llPopNotCountFareObj.setBackground(getContentView().getResources().getDrawable(R.drawable.popdialog_bg_s_0066ff_c_5_a));
            binding.tvPopNotCountDriver.setTextColor(getContentView().getResources().getColor(R.color.color_000000));
            binding.tvPopNotCountDriverNote.setTextColor(getContentView().getResources().getColor(R.color.color_999999));

            binding.llPopNotCountDriverObj.setBackground(DrawableUtil.getDrawable(5, Color.parseColor("#0d000000"), 0, 0));
        } else {
            mObj = 2;
            binding.tvPopNotCountDriver.setTextColor(getContentView().getResources().getColor(R.color.color_ffffff));
            binding.tvPopNotCountDriverNote.setTextColor(getContentView().getResources().getColor(R.color.color_80ffffff));
            binding.llPopNotCountDriverObj.setBackground(getContentView().getResources().getDrawable(R.drawable.popdialog_bg_s_0066ff_c_5_a));
            binding.tvPopNotCountFare.setTextColor(getContentView().getResources().getColor(R.color.color_000000));
            binding.tvPopNotCountFareNote.setTextColor(getContentView().getResources().getColor(R.color.color_999999));
            binding.llPopNotCountFareObj.setBackground(DrawableUtil.getDrawable(5, Color.parseColor("#0d000000"), 0, 0));
        }
        // When false, the target row is dimmed to 30% opacity and both options stop taking clicks,
        // so only this method can set mObj.
        if (!clickeble) {
            binding.llPopNotCountObj.setAlpha(0.3f);

            binding.llPopNotCountFareObj.setClickable(false);
            binding.llPopNotCountDriverObj.setClickable(false);
        } else {
            binding.llPopNotCountObj.setAlpha(1);
            binding.llPopNotCountFareObj.setClickable(true);
            binding.llPopNotCountDriverObj.setClickable(true);

        }
        // A non-negative type selects the matching row and takes its name; for example, 3 selects
        // the third row. A value with no matching row, such as 9, leaves every row unselected
        // while mRuleType keeps that value. A negative value clears every row, and name keeps its
        // earlier value.
        mRuleType = ruleType;
        if (mRuleType >= 0) {
            for (NotCountBean bean : notCountBeans) {
                if (bean.getType() == mRuleType) {
                    bean.setSelect(true);
                    name=bean.getName();
                } else {
                    bean.setSelect(false);
                }
            }
        } else {
            for (NotCountBean bean : notCountBeans) {
                bean.setSelect(false);
            }
        }
        adapter.refreshData(notCountBeans);
        return this;
    }


    @Override
    public void onClick(View v) {
        // Dispatches by view id, because one handler serves Save, Cancel and both target options.
        int i = v.getId();
        if (i == R.id.tv_not_count_cancel) {
            dismiss();

        } else if (i == R.id.tv_not_count_save) {
            if (onSaveClickListener != null) {
                // Save is refused only when a listener exists. The popup then stays open and shows
                // a toast.
                if (mRuleType < 0) {
                    ToastUtil.shortToast(getContentView().getContext(), "请选择抹零规则设置");
                } else {
                    onSaveClickListener.onSaveClick(mObj, mRuleType,name);
                    dismiss();

                }

            } else {
                // Without a listener, Save only dismisses the popup and the selection is not
                // reported.
                dismiss();
            }


        } else if (i == R.id.ll_pop_not_count_fare_obj) {
            // Highlights the fare option and greys out the driver option. This is the same styling
            // used in setContent for obj 0 or 1.
            mObj = 1;
            binding.tvPopNotCountFare.setTextColor(getContentView().getResources().getColor(R.color.color_ffffff));
            binding.tvPopNotCountFareNote.setTextColor(getContentView().getResources().getColor(R.color.color_80ffffff));
            binding.llPopNotCountFareObj.setBackground(getContentView().getResources().getDrawable(R.drawable.popdialog_bg_s_0066ff_c_5_a));
            binding.tvPopNotCountDriver.setTextColor(getContentView().getResources().getColor(R.color.color_000000));
            binding.tvPopNotCountDriverNote.setTextColor(getContentView().getResources().getColor(R.color.color_999999));

            binding.llPopNotCountDriverObj.setBackground(DrawableUtil.getDrawable(5, Color.parseColor("#0d000000"), 0, 0));

        } else if (i == R.id.ll_pop_not_count_driver_obj) {
            // Mirror image of the fare branch: it highlights the driver option and sets mObj to 2.
            mObj = 2;
            binding.tvPopNotCountDriver.setTextColor(getContentView().getResources().getColor(R.color.color_ffffff));
            binding.tvPopNotCountDriverNote.setTextColor(getContentView().getResources().getColor(R.color.color_80ffffff));
            binding.llPopNotCountDriverObj.setBackground(getContentView().getResources().getDrawable(R.drawable.popdialog_bg_s_0066ff_c_5_a));
            binding.tvPopNotCountFare.setTextColor(getContentView().getResources().getColor(R.color.color_000000));
            binding.tvPopNotCountFareNote.setTextColor(getContentView().getResources().getColor(R.color.color_999999));
            binding.llPopNotCountFareObj.setBackground(DrawableUtil.getDrawable(5, Color.parseColor("#0d000000"), 0, 0));

        }
    }

    public NotCountPopupWindow setOnSaveClickListener(OnNotCountSaveClickListener onSaveClickListener) {
        this.onSaveClickListener = onSaveClickListener;
        return this;
    }

    public interface OnNotCountSaveClickListener {

        /**
         * Receives 1 or 2 for the target, a rule type of 0 or higher, and that row's name.
         */
        void onSaveClick(int mObj, int mRuleType,String name);

    }

    /**
     * Builds six rows whose types appear in the order 1, 2, 3, 5, 4, 0, so a row's index and its
     * type only match for types 1, 2 and 3.
     */
    private ArrayList<NotCountBean> notCountContent() {
        ArrayList<NotCountBean> notCountBeans = new ArrayList<>();
        NotCountBean notCountBean1 = new NotCountBean();
        notCountBean1.setName("角分抹零");
        notCountBean1.setType(1);
        notCountBeans.add(notCountBean1);

        NotCountBean notCountBean2 = new NotCountBean();
        notCountBean2.setName("角分四舍五入抹零");
        notCountBean2.setType(2);
        notCountBeans.add(notCountBean2);

        NotCountBean notCountBean3 = new NotCountBean();
        notCountBean3.setName("元四舍五入抹零");
        notCountBean3.setType(3);
        notCountBeans.add(notCountBean3);

        NotCountBean notCountBean6 = new NotCountBean();
        notCountBean6.setName("五元以下抹零");
        notCountBean6.setType(5);
        notCountBeans.add(notCountBean6);

        NotCountBean notCountBean5 = new NotCountBean();
        notCountBean5.setName("十元以下抹零");
        notCountBean5.setType(4);
        notCountBeans.add(notCountBean5);


        NotCountBean notCountBean4 = new NotCountBean();
        notCountBean4.setName("不自动抹零");
        notCountBean4.setType(0);
        notCountBeans.add(notCountBean4);
        return notCountBeans;
    }
}
