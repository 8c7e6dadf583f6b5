/*
 * Shows a two-level category picker in a bottom popup. setListData turns the KindBean tree into
 * display rows tagged from = 1, and tapping one records a copy of that category as the pick, then
 * lists its children as rows tagged from = 2. Tapping a child attaches it to the pick, and the
 * save button hands the pick to OnListSaveClickListener and dismisses. The two header labels
 * switch the list back to level one or to the current children. setListDataAdapter instead puts a
 * caller's adapter in the list and sends item taps to OnPopItemClickListener.
 */
package com.zendara.android.popdialoglib;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cc.solrevel.zpopupwindowlib.ZPopupWindow;
import cc.solrevel.zrecyclerviewlib.BaseRvAdapter;
import cc.solrevel.zrecyclerviewlib.BaseRvEmptyView;
import cc.solrevel.zrecyclerviewlib.RvItemClickListener;
import cc.solrevel.zrecyclerviewlib.ZRecyclerView;

import com.zendara.android.commonlib.bean.CommonStringBean;
import com.zendara.android.commonlib.bean.KindBean;
import com.zendara.android.commonlib.utils.DensityUtil;
import com.zendara.android.popdialoglib.adapter.ListPopAdapter;

import java.util.ArrayList;

/**
 * T is the item type of the adapter passed to setListDataAdapter and of the items given to
 * OnPopItemClickListener.
 */
public class KindPopupWindow<T> extends ZPopupWindow implements View.OnClickListener, RvItemClickListener {
    private TextView mTvCancel;
    private TextView mTvSave;
    private LinearLayout mLlKind;
    private RelativeLayout mRlKindOne;
    private TextView mTvKindOne;
    private RelativeLayout mRlKindTwo;
    private TextView mTvKindTwo;
    private TextView mTvListTitle;
    private ZRecyclerView mRvKind;
    /**
     * Children of the last level-1 pick; case 2 of onRvItemClick searches them by name.
     */
    private ArrayList<KindBean> mChilds;
    private ArrayList<CommonStringBean> mChildBeans;
    private ListPopAdapter mAdapter;
    private ArrayList<T> mSelectedData = new ArrayList<>();
    private ArrayList<KindBean> mData;
    private ArrayList<CommonStringBean> mStringBeans;
    /**
     * Stays null until a level-1 row is tapped; save only becomes clickable at that point.
     */
    private KindBean selectBean = null;

    public KindPopupWindow(Activity context) {
        super(context);
        // Same sizing as the login popup: screen height minus status bar minus 46dp.
        setHeight(DensityUtil.getScreenHeight(context)-DensityUtil.getStatusHeight(context)-DensityUtil.dp2px(context, 46));
    }

    @Override
    protected View generateCustomView(Context context) {
        View contentView = View.inflate(context, R.layout.popdialog_layout_kind_pop, null);
        // The 15 is in raw pixels, not dp.
        contentView.setPadding(0, 15, 0, 0);
        mTvCancel = contentView.findViewById(R.id.tv_kind_pop_cancel);
        mTvSave = contentView.findViewById(R.id.tv_kind_pop_save);
        mTvSave.setClickable(false);
        mLlKind = contentView.findViewById(R.id.ll_kind_pop_kind);
        mRlKindOne = contentView.findViewById(R.id.rl_kind_pop_one);
        mTvKindOne = contentView.findViewById(R.id.tv_kind_pop_one);
        mRlKindTwo = contentView.findViewById(R.id.rl_kind_pop_two);
        mTvKindTwo = contentView.findViewById(R.id.tv_kind_pop_two);
        mTvListTitle = contentView.findViewById(R.id.tv_kind_pop_list_title);
        mRvKind = contentView.findViewById(R.id.rv_kind_pop);
        mRvKind.setLayoutManager(new LinearLayoutManager(context));

        mTvCancel.setOnClickListener(this);
        mTvSave.setOnClickListener(this);
        // setOnClickListener makes a view clickable again, so this second call is what keeps save
        // inert until a level-1 pick.
        mTvSave.setClickable(false);
        mTvKindOne.setOnClickListener(this);
        mTvKindTwo.setOnClickListener(this);

        mStringBeans = new ArrayList<>();
        mAdapter = new ListPopAdapter(mStringBeans, context);
        // Starts with an empty list; setListData later replaces mStringBeans with a new list and
        // hands that list to the adapter.
        mAdapter.setData(mStringBeans);
        mRvKind.setAdapter(mAdapter);
        mAdapter.setRvItemClickListener(this);

        return contentView;
    }

    /**
     * The from tag tells onRvItemClick which level a row belongs to; null or empty input gives an
     * empty list, and rows keep the input's order so a position maps back to the same KindBean.
     */
    private ArrayList<CommonStringBean> setListShowData(ArrayList<KindBean> datas, int from) {
        ArrayList<CommonStringBean> data = new ArrayList<>();
        if (datas != null && datas.size() > 0) {
            for (int i = 0; i < datas.size(); i++) {
                KindBean dataBean = datas.get(i);
                CommonStringBean stringBean = new CommonStringBean(dataBean.getName(), true);
                stringBean.setFrom(from);
                data.add(stringBean);
            }
        }
        return data;
    }

    public KindPopupWindow setListData(ArrayList<KindBean> data) {
        mData = data;
        // Row i of mStringBeans stands for mData entry i, which case 1 of onRvItemClick relies on.
        mStringBeans = setListShowData(data, 1);
        mAdapter.setData(mStringBeans);
        mAdapter.notifyDataSetChanged();
        return this;
    }

    public KindPopupWindow setSelected(ArrayList<T> selectedData) {
        mSelectedData = selectedData;
        return this;
    }

    public KindPopupWindow setListDataAdapter(final BaseRvAdapter<T> adapter, BaseRvEmptyView emptyView) {
        // Puts the caller's adapter in place of mAdapter, so taps no longer reach onRvItemClick;
        // they go to onPopItemClickListener, which must be set since it is called without a null
        // check.
        mRvKind.addEmptyView(emptyView);
        mRvKind.setAdapter(adapter);
        mRvKind.setRvItemClickListener(new RvItemClickListener() {
            @Override
            public void onRvItemClick(View view, int position, int itemViewType) {
                T t = (T) adapter.getData().get(position);
                onPopItemClickListener.onItemClick(t,position);
            }
        });
        return this;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_kind_pop_cancel) {
            dismiss();
        } else if (v.getId() == R.id.tv_kind_pop_save) {
            if (onSaveClickListener != null) {
                // Passes the level-1 copy whose children are null, or a one-element list holding
                // the chosen level-2 child.
                onSaveClickListener.onSaveClick(selectBean);
            }
            dismiss();
        } else if (v.getId() == R.id.tv_kind_pop_one) {
            // Returns to the level-1 list and hides the header row and the level-2 label.
            mLlKind.setVisibility(View.GONE);
            mRlKindTwo.setVisibility(View.GONE);
            mTvListTitle.setVisibility(View.VISIBLE);
            mTvListTitle.setText("选择一级品类");
            mRvKind.setVisibility(View.VISIBLE);
            mAdapter.setData(mStringBeans);
            mAdapter.notifyDataSetChanged();
        } else if (v.getId() == R.id.tv_kind_pop_two) {
            // Shows the children of the current level-1 pick again, keeping the level-1 label
            // visible.
            mLlKind.setVisibility(View.VISIBLE);
            mRlKindOne.setVisibility(View.VISIBLE);
            mRlKindTwo.setVisibility(View.GONE);
            mTvListTitle.setVisibility(View.VISIBLE);
            mTvListTitle.setText("选择二级品类");
            mRvKind.setVisibility(View.VISIBLE);
            mAdapter.setData(mChildBeans);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRvItemClick(View view, int position, int itemViewType) {
        mLlKind.setVisibility(View.VISIBLE);
        // The tapped row's from tag decides whether it is a level-1 or a level-2 pick.
        CommonStringBean stringBean = (CommonStringBean) mAdapter.getData().get(position);
        int from = stringBean.getFrom();
        switch (from) {
            case 1:
                mRlKindOne.setVisibility(View.VISIBLE);
                mTvKindOne.setText(stringBean.getName());
                // position indexes mData directly because the level-1 rows were built from it in
                // the same order.
                mChilds = mData.get(position).getChildren();

                mChildBeans = setListShowData(mData.get(position).getChildren(), 2);
                // A category with no children hides the list, and the level-1 pick alone can be
                // saved.
                if (mChildBeans != null && mChildBeans.size() > 0) {
                    mTvListTitle.setVisibility(View.VISIBLE);
                    mRvKind.setVisibility(View.VISIBLE);
                    mTvListTitle.setText("选择二级品类");
                    mAdapter.setData(mChildBeans);
                    mAdapter.notifyDataSetChanged();
                } else {
                    mTvListTitle.setVisibility(View.GONE);
                    mRvKind.setVisibility(View.GONE);
                }
                mTvSave.setTextColor(getContentView().getContext().getResources().getColor(R.color.color_0066ff));
                mTvSave.setClickable(true);
                // The pick is a copy of the mData entry without its children, so mData keeps them
                // for a later pick of this row, and setChildren in case 2 changes only the copy.
                KindBean kindBean = new KindBean();
                kindBean.setName(mData.get(position).getName());
                kindBean.setChildren(null);
                selectBean = kindBean;
                break;
            case 2:
                mRlKindTwo.setVisibility(View.VISIBLE);
                mTvKindTwo.setText(stringBean.getName());
                // mChilds is always set by case 1 before any from = 2 row is shown; each name
                // match replaces the children, so among duplicate names the last one wins.
                for (KindBean x : mChilds) {
                    if (stringBean.getName().equals(x.getName())) {
                        ArrayList<KindBean> beans = new ArrayList<>();
                        beans.add(x);
                        // A later level-2 tap replaces the earlier one, so the pick never holds
                        // more than one child.
                        selectBean.setChildren(beans);
                    }
                }
                // After a level-2 pick there is nothing left to choose, so the list and its title
                // are hidden until a header label is tapped.
                mRvKind.setVisibility(View.GONE);
                mTvListTitle.setVisibility(View.GONE);
                break;
            case 3:
                break;
            default:
                break;
        }
    }

    private OnListSaveClickListener onSaveClickListener;
    private OnPopItemClickListener onPopItemClickListener;

    public interface OnPopItemClickListener<T>{
        void onItemClick(T t,int position);
    }

    public KindPopupWindow setSaveClickListener(OnListSaveClickListener onSaveClickListener) {
        this.onSaveClickListener = onSaveClickListener;
        return this;
    }

    public KindPopupWindow setPopItemClickListener(OnPopItemClickListener onPopItemClickListener) {
        this.onPopItemClickListener = onPopItemClickListener;
        return this;
    }

    public interface OnListSaveClickListener{
        void onSaveClick(KindBean itemData);
    }

}
