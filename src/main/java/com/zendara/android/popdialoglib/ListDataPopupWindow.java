/*
 * Shows a near-full-height list popup with a title, an optional save button and an optional bottom
 * hint, filled in one of three ways. setListData shows CommonStringBean rows and reports each tap,
 * and the two-argument setListDataAdapter shows any adapter and reports each tap. The
 * three-argument setListDataAdapter toggles the checked state of RouteLimitBean and SignSetBean
 * items and collects them in mSelectedData. The save button hands mSelectedData to
 * OnListSaveClickListener and dismisses, so tapped selections reach the caller only through save.
 */
package com.zendara.android.popdialoglib;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cc.solrevel.zpopupwindowlib.ZPopupWindow;
import cc.solrevel.zrecyclerviewlib.BaseRvAdapter;
import cc.solrevel.zrecyclerviewlib.BaseRvEmptyView;
import cc.solrevel.zrecyclerviewlib.RvItemClickListener;
import cc.solrevel.zrecyclerviewlib.ZRecyclerView;

import com.zendara.android.commonlib.bean.CommonStringBean;
import com.zendara.android.commonlib.bean.RouteLimitBean;
import com.zendara.android.commonlib.bean.SignSetBean;
import com.zendara.android.commonlib.utils.DensityUtil;
import com.zendara.android.popdialoglib.adapter.ListPopAdapter;

import java.util.ArrayList;

/**
 * description :列表选择弹框
 */
public class ListDataPopupWindow<T> extends ZPopupWindow implements View.OnClickListener {
    private View mTvListCancel;
    private ZRecyclerView mRvPop;
    private OnPopItemClickListener onPopItemClickListener;
    private TextView mTvListSave;
    private TextView mTvListTitle;
    private TextView mTvListBottomHint;
    /**
     * Shared between tap handling and save; setSelected replaces it with the caller's list, which
     * later taps then add to and remove from in place.
     */
    private ArrayList<T> mSelectedData = new ArrayList<>();
    private OnListSaveClickListener onSaveClickListener;


    public ListDataPopupWindow(Activity context) {
        super(context);
        // The height is the screen height less the status-bar height and dp2px(context, 46), for
        // example 2000 - 60 - 138 = 1802 pixels when dp2px returns 138.
        setHeight(DensityUtil.getScreenHeight(context) - DensityUtil.getStatusHeight(context) - DensityUtil.dp2px(context, 46));
    }

    @Override
    protected View generateCustomView(Context context) {
        View view = View.inflate(context, R.layout.popdialog_layout_list_pop, null);
        view.setPadding(0, 15, 0, 0);
        mTvListCancel = view.findViewById(R.id.tv_list_pop_cancel);
        mTvListTitle = view.findViewById(R.id.tv_list_pop_title);
        mTvListSave = view.findViewById(R.id.tv_list_pop_save);
        mRvPop = view.findViewById(R.id.rv_pop);
        mRvPop.setLayoutManager(new LinearLayoutManager(context));
        mTvListBottomHint = view.findViewById(R.id.tv_list_pop_hint);
        mTvListCancel.setOnClickListener(this);
        mTvListSave.setOnClickListener(this);
        return view;
    }

    /**
     * A null or empty title keeps whatever text the title view already has.
     */
    public ListDataPopupWindow setTvTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            mTvListTitle.setText(title);
        }
        return this;
    }

    public ListDataPopupWindow setSaveVisible(boolean isVisible) {
        if (isVisible) {
            mTvListSave.setVisibility(View.VISIBLE);
        } else {
            mTvListSave.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * A null or empty hint hides the hint row instead of showing blank text.
     */
    public ListDataPopupWindow setTvHint(String hint) {
        if (!TextUtils.isEmpty(hint)) {
            mTvListBottomHint.setVisibility(View.VISIBLE);
            mTvListBottomHint.setText(hint);
        } else {
            mTvListBottomHint.setVisibility(View.GONE);
        }

        return this;
    }

    /**
     * With null or empty data nothing changes, so any adapter set earlier stays in place.
     */
    public ListDataPopupWindow setListData(final ArrayList<CommonStringBean> data, final Context context) {
        if (data != null && data.size() > 0) {
            ListPopAdapter adapter = new ListPopAdapter(data, context);
            mRvPop.setAdapter(adapter);
            mRvPop.setRvItemClickListener(new RvItemClickListener() {
                @Override
                public void onRvItemClick(View view, int position, int viewType) {
                    // The tapped row's text is recolored directly on its view, and then the item
                    // from data at that position is reported.
                    TextView tvPopItem = view.findViewById(R.id.tv_pop_item);
                    tvPopItem.setTextColor(context.getResources().getColor(R.color.color_0066ff));
                    onPopItemClickListener.onItemClick(data.get(position), position);
                }
            });
        }
        return this;
    }

    public ListDataPopupWindow setSelected(ArrayList<T> selected) {
        mSelectedData = selected;
        return this;
    }

    public ListDataPopupWindow setListDataAdapter(final BaseRvAdapter<T> adapter, BaseRvEmptyView emptyView) {
        mRvPop.addEmptyView(emptyView);
        mRvPop.setAdapter(adapter);
        mRvPop.setRvItemClickListener(new RvItemClickListener() {
            @Override
            public void onRvItemClick(View view, int position, int viewType) {
                T t = adapter.getData().get(position);
                onPopItemClickListener.onItemClick(t, position);
            }
        });
        return this;
    }

    public ListDataPopupWindow setListDataAdapter(final BaseRvAdapter<T> adapter, final Context context, BaseRvEmptyView emptyView) {
        mRvPop.addEmptyView(emptyView);
        mRvPop.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        mRvPop.setRvItemClickListener(new RvItemClickListener() {
            // The item's type decides the behavior. RouteLimitBean toggles freely for multiple
            // selection, SignSetBean is exclusive among the first three rows, and any other type
            // goes to OnPopItemClickListener with no state change. Each toggle ends with
            // notifyDataSetChanged so the checked marks redraw.
            @Override
            public void onRvItemClick(View view, int position, int viewType) {
                T t = adapter.getData().get(position);
                if (t instanceof RouteLimitBean) {
                    RouteLimitBean bean = (RouteLimitBean) t;
                    if (bean.isChecked()) {
                        bean.setChecked(false);
                        // Unchecking removes the item from mSelectedData by equals; the size check
                        // skips the remove when the list is empty.
                        if (mSelectedData.size() > 0) {
                            mSelectedData.remove(t);
                        }
                    } else {
                        bean.setChecked(true);
                        mSelectedData.add(t);
                    }
                    adapter.notifyDataSetChanged();
                } else if (t instanceof SignSetBean) {
                    SignSetBean bean = (SignSetBean) t;
                    if (bean.isChecked()) {
                        bean.setChecked(false);
                        if (mSelectedData.size() > 0) {
                            mSelectedData.remove(t);
                        }
                    } else {
                        bean.setChecked(true);
                        mSelectedData.add(t);
                        // Checking one SignSetBean unchecks the other two of the first three
                        // items, so the list must hold at least three. Position 1, or any position
                        // above 2, unchecks items 0 and 2. Those siblings are also removed
                        // from mSelectedData.
                        if (position == 0) {
                            ((SignSetBean) adapter.getData().get(1)).setChecked(false);
                            ((SignSetBean) adapter.getData().get(2)).setChecked(false);
                        } else if (position == 2) {
                            ((SignSetBean) adapter.getData().get(0)).setChecked(false);
                            ((SignSetBean) adapter.getData().get(1)).setChecked(false);
                        } else {
                            ((SignSetBean) adapter.getData().get(0)).setChecked(false);
                            ((SignSetBean) adapter.getData().get(2)).setChecked(false);
                        }
                        // Worked example: rows 0 to 2, with row 0 checked and in mSelectedData.
                        // Tapping row 2 checks and adds it, unchecks rows 0 and 1, and this loop
                        // removes row 0, leaving mSelectedData as [row 2]. Only the first three
                        // rows are cleaned here.
                        for (int i = 0; i < 3; i++) {
                            if (!((SignSetBean) adapter.getData().get(i)).isChecked()) {
                                mSelectedData.remove(adapter.getData().get(i));
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // Other item types carry no checked state here, so the tap is only reported.
                    onPopItemClickListener.onItemClick(t, position);
                }
            }
        });
        return this;
    }

    /**
     * Cancel dismisses without any callback. Save reports mSelectedData first and then dismisses,
     * so the listener runs while the popup is still open.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_list_pop_cancel) {
            dismiss();
        } else if (v.getId() == R.id.tv_list_pop_save) {
            onSaveClickListener.onSaveClick(mSelectedData);
            dismiss();
        }

    }

    public ListDataPopupWindow setSaveClickListener(OnListSaveClickListener onSaveClickListener) {
        this.onSaveClickListener = onSaveClickListener;
        return this;
    }

    // 设置监听
    public ListDataPopupWindow setPopItemClickListener(OnPopItemClickListener onPopItemClickListener) {
        // The listener is stored as a raw type, so one listener receives CommonStringBean from
        // setListData and the adapter's item type from setListDataAdapter.
        this.onPopItemClickListener = onPopItemClickListener;
        return this;
    }

    // 自定义接口，用于回调列表点击事件
    public interface OnPopItemClickListener<T> {
        void onItemClick(T t, int position);
    }

    /**
     * Receives the mSelectedData list itself, not a copy, when the save button is tapped.
     */
    public interface OnListSaveClickListener<T> {
        void onSaveClick(ArrayList<T> data);
    }
}
