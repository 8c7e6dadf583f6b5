/*
 * Shows a tall popup with a title, a list, and cancel and save actions, in one of two modes.
 * setListData shows plain strings and reports each tapped item straight to the
 * OnPopItemClickListener. setNListData shows KindBean2 rows whose clicked flags toggle on tap, and
 * the save action joins the names of the flagged rows into one comma-separated string for onSave.
 * Both modes share the same RecyclerView, title view and listener, and whichever setter ran last
 * decides which adapter the list shows.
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
import cc.solrevel.zrecyclerviewlib.RvItemClickListener;
import cc.solrevel.zrecyclerviewlib.ZRecyclerView;

import com.zendara.android.commonlib.bean.KindBean2;
import com.zendara.android.commonlib.utils.DensityUtil;
import com.zendara.android.popdialoglib.adapter.GeneralAdapter;
import com.zendara.android.popdialoglib.adapter.KindAdapter;

import java.util.ArrayList;
import java.util.StringJoiner;

public class GeneralPopupWindow extends ZPopupWindow implements View.OnClickListener{
    private Context context;
    private TextView tv_kind_pop_title;
    private TextView tv_kind_pop_save;
    private ZRecyclerView mRvKind;
    private TextView mTvCancel;
    private RelativeLayout mRlWarm;
    private LinearLayout mLlSearch;
    /**
     * Backing list for the plain-string mode; it is only created in generateCustomView, so
     * setListData needs the content view built before it runs.
     */
    private ArrayList<String> mData;
    private GeneralAdapter mAdapter;
    /**
     * Copy of the rows for the selectable mode; the clicked flags on these KindBean2 objects are
     * the selection state that save reads.
     */
    private ArrayList<KindBean2> mSelectedData = new ArrayList<>();
    private OnPopItemClickListener onPopItemClickListener;
    private KindAdapter kindAdapter;


    public GeneralPopupWindow(Activity context) {
        super(context);
        // Fills the screen below the status bar, less a 46dp strip at the top.
        setHeight(DensityUtil.getScreenHeight(context)-DensityUtil.getStatusHeight(context)-
                DensityUtil.dp2px(context,46));
    }

    @Override
    protected View generateCustomView(Context context) {
        View view = View.inflate(context, R.layout.popdialog_layout_kind_pop2, null);
        view.setPadding(0, 15, 0, 0);
        this.context = context;

        mTvCancel = view.findViewById(R.id.tv_kind_pop_cancel);
        tv_kind_pop_title = view.findViewById(R.id.tv_kind_pop_title);
        tv_kind_pop_save = view.findViewById(R.id.tv_kind_pop_save);
        mRlWarm = view.findViewById(R.id.rl_kind_pop_warm);
        mLlSearch = view.findViewById(R.id.ll_kind_pop_search);
        mRvKind = view.findViewById(R.id.rv_kind_pop);
        mRvKind.setLayoutManager(new LinearLayoutManager(context));
        mData = new ArrayList<>();

        mTvCancel.setOnClickListener(this);
        tv_kind_pop_save.setOnClickListener(this);

        return view;
    }

    /**
     * Replaces the list contents with a copy of data and installs a fresh GeneralAdapter, so any
     * earlier adapter and its click handler are dropped from the list.
     */
    public GeneralPopupWindow setListData(ArrayList<String> data) {
        tv_kind_pop_title.setText("选择包装方式");
        mData.clear();
        mData.addAll(data);
        mAdapter = new GeneralAdapter(context,mData);
        mRvKind.setAdapter(mAdapter);
        mAdapter.setRvItemClickListener(new RvItemClickListener() {
            @Override
            public void onRvItemClick(View view, int position, int realPosition) {
                // Forwards the tapped string, looked up by position, together with realPosition to
                // the listener.
                onPopItemClickListener.onItemClick(mAdapter.getData().get(position), realPosition);
            }
        });
        mAdapter.setData(data);
        mAdapter.notifyDataSetChanged();

        return this;
    }

    /**
     * 设置集合
     *
     * @param data
     */
    public GeneralPopupWindow setNListData(ArrayList<KindBean2> data){
           // Shows the save action, which the plain-string mode never touches, then rebuilds the
           // list with a KindAdapter over a copy of data.
           tv_kind_pop_save.setVisibility(View.VISIBLE);
            tv_kind_pop_title.setText("选择车型");
            mSelectedData.clear();
            mSelectedData.addAll(data);
            kindAdapter = new KindAdapter(context, mSelectedData);
            mRvKind.setAdapter(kindAdapter);
            //点击方式：遍历集合，切换点击对象的选中状态
            kindAdapter.setRvItemClickListener(new RvItemClickListener() {
                @Override
                public void onRvItemClick(View view, int position, int realPosition) {
                    // Only the row at realPosition flips its flag and the others keep theirs, so
                    // several rows can be selected at once; for example, tapping rows 0 and 2
                    // leaves both flagged.
                    for (int i = 0; i < kindAdapter.getData().size(); i++) {
                        if (i == realPosition) {
                            //当前选中已被选中，取消后修改集合
                            if (kindAdapter.getData().get(i).isClicked()) {
                                kindAdapter.getData().get(i).setClicked(false);
                                //当前未被选中，选中后修改集合
                            } else {
                                kindAdapter.getData().get(i).setClicked(true);
                            }
                        }
                    }
                    // Redraws every row so the changed flag shows.
                    kindAdapter.notifyDataSetChanged();
                }
            });

            kindAdapter.setData(data);
            kindAdapter.notifyDataSetChanged();
            return this;
    }
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_kind_pop_cancel) {
            dismiss();
        }else if(v.getId()== R.id.tv_kind_pop_save){
            // Joins the names of flagged rows in list order. For example, with A and C flagged out
            // of A, B, C, the result is "A,C"; with nothing flagged it is an empty string. This
            // reads kindAdapter, so setNListData must have run before save is tapped.
            StringJoiner sj = new StringJoiner(",");
            for(int i=0;i<kindAdapter.getData().size();i++){
                if(kindAdapter.getData().get(i).isClicked()){
                    sj.add(kindAdapter.getData().get(i).getName());
                }
            }
            String kindName = sj.toString();
            // Save reports the result but leaves the window open; closing is up to the caller.
            if(onPopItemClickListener != null) {
                onPopItemClickListener.onSave(kindName);
            }
        }
    }

    public GeneralPopupWindow setPopItemClickListener(OnPopItemClickListener onPopItemClickListener) {
        this.onPopItemClickListener = onPopItemClickListener;
        return this;
    }

    /**
     * T is the item type passed to onItemClick; setListData passes a String.
     */
    public interface OnPopItemClickListener<T>{
        void onItemClick(T goodValueName, int position);
        void onSave(String kindName);
    }
}
