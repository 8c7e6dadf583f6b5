/*
 * Shows a near-full-height popup that lists KindBean2 items for single selection, with a search
 * box that filters them by name. generateCustomView builds the views and binds KindAdapter to
 * mData, and setListData later swaps in the real list and shows or hides the search bar and the
 * mRlWarm row, so it relies on those views already existing. Tapping a row marks that bean as
 * clicked and reports it to OnPopItemClickListener. Pressing Enter in the search box filters mData
 * into a new list that the same adapter shows.
 */
package com.zendara.android.popdialoglib;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cc.solrevel.zedittextlib.ClearEditText;
import cc.solrevel.zpopupwindowlib.ZPopupWindow;
import cc.solrevel.zrecyclerviewlib.BaseRvAdapter;
import cc.solrevel.zrecyclerviewlib.BaseRvEmptyView;
import cc.solrevel.zrecyclerviewlib.RvItemClickListener;
import cc.solrevel.zrecyclerviewlib.ZRecyclerView;
import cc.solrevel.zrecyclerviewlib.example.empty.EmptyData;
import cc.solrevel.zrecyclerviewlib.example.empty.EmptyEnum;
import cc.solrevel.zrecyclerviewlib.example.empty.RvEmptyView;

import com.zendara.android.commonlib.bean.KindBean2;
import com.zendara.android.commonlib.utils.DensityUtil;
import com.zendara.android.popdialoglib.adapter.KindAdapter;

import java.util.ArrayList;

/**
 * description :货物类型选择弹框
 */
public class KindPopupWindow2<T> extends ZPopupWindow implements View.OnClickListener,
        RvItemClickListener, TextView.OnEditorActionListener {
    private TextView mTvCancel;
    private ZRecyclerView mRvKind;
    private OnPopItemClickListener onPopItemClickListener;
    private RelativeLayout mRlWarm;
    private ClearEditText mEtKind;
    private LinearLayout mLlSearch;
    private ArrayList<KindBean2> mData;
    private KindAdapter mAdapter;
    private ArrayList<T> mSelectedData = new ArrayList<>();


    /**
     * The window height is the screen height less the status-bar height and dp2px(context, 46).
     * For example, with a 2000-pixel screen, a 60-pixel status bar and dp2px returning 138, the
     * popup is 1802 pixels tall.
     */
    public KindPopupWindow2(Activity context) {
        super(context);
        setHeight(DensityUtil.getScreenHeight(context) - DensityUtil.getStatusHeight(context) - DensityUtil.dp2px(context, 46));
    }

    @Override
    protected View generateCustomView(Context context) {
        View view = View.inflate(context, R.layout.popdialog_layout_kind_pop2, null);
        // setPadding takes pixels, so this top gap is 15 px whatever the screen density.
        view.setPadding(0, 15, 0, 0);
        mTvCancel = view.findViewById(R.id.tv_kind_pop_cancel);
        mRlWarm = view.findViewById(R.id.rl_kind_pop_warm);
        mLlSearch = view.findViewById(R.id.ll_kind_pop_search);
        mEtKind = view.findViewById(R.id.edt_kind_pop_search);
        mRvKind = view.findViewById(R.id.rv_kind_pop);
        mRvKind.setLayoutManager(new LinearLayoutManager(context));
        // This empty view shows while the configured list has no items; each search adds a
        // separate no-results empty view.
        RvEmptyView emptyView = new RvEmptyView(context, new EmptyData(R.mipmap.seller_img_way_bill_empty,
                "无货物品类配置项", "请联系您的客户运营处理", EmptyEnum.STATUE_DEFAULT));
        mRvKind.addEmptyView(emptyView);
        mEtKind.setOnEditorActionListener(this);
        mTvCancel.setOnClickListener(this);
        // mData starts empty so the adapter can be created here; setListData later replaces both
        // this reference and the adapter's data.
        mData = new ArrayList<>();
        mAdapter = new KindAdapter(context, mData);
        mRvKind.setAdapter(mAdapter);
        mAdapter.setRvItemClickListener(this);
        return view;
    }

    /**
     * Replaces the backing list that later taps and searches use; a null or empty list hides both
     * the search bar and the mRlWarm row.
     */
    public KindPopupWindow2 setListData(ArrayList<KindBean2> data) {
        mData = data;
        if (mData == null || mData.size() <= 0) {
            mLlSearch.setVisibility(View.GONE);
            mRlWarm.setVisibility(View.GONE);
        } else {
            mLlSearch.setVisibility(View.VISIBLE);
            mRlWarm.setVisibility(View.VISIBLE);
        }
        mAdapter.setData(mData);
        mAdapter.notifyDataSetChanged();
        return this;
    }

    public KindPopupWindow2 setSelected(ArrayList<T> selected) {
        mSelectedData = selected;
        return this;
    }

    /**
     * Puts a caller-supplied adapter on the list in place of KindAdapter. Taps are then taken at
     * the recycler level and forwarded with the item at that position in the adapter's own data,
     * without touching any clicked flag.
     */
    public KindPopupWindow2 setListDataAdapter(final BaseRvAdapter<T> adapter, BaseRvEmptyView emptyView) {
        mRvKind.addEmptyView(emptyView);
        mRvKind.setAdapter(adapter);
        mRvKind.setRvItemClickListener(new RvItemClickListener() {
            @Override
            public void onRvItemClick(View view, int position, int viewType) {
                T t = adapter.getData().get(position);
                onPopItemClickListener.onItemClick(t, position);
            }
        });
        return this;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_kind_pop_cancel) {
            dismiss();
        }
    }

    @Override
    public void onRvItemClick(View view, int position, int viewType) {
        // This is single selection. Every bean's clicked flag is cleared before the tapped one is
        // set, so at most one bean in the full list is marked.
        ArrayList<KindBean2> list = (ArrayList<KindBean2>) mAdapter.getData();
        // position indexes the adapter's current list, which may be a search result, while the
        // clearing loop walks the full mData. For example, with mData [A, B, C] filtered to [C],
        // tapping position 0 marks C, clears A and B, and reports position 0.
        for (int i = 0; i < mData.size(); i++) {
            KindBean2 bean = mData.get(i);
            if (bean.isClicked()) {
                bean.setClicked(false);
            }
        }
        KindBean2 kindBean = list.get(position);
        kindBean.setClicked(true);
        if (onPopItemClickListener != null) {
            onPopItemClickListener.onItemClick(kindBean, position);
        }
    }


    /**
     * Only Enter key events are handled: the down event is consumed without filtering, so
     * filtering runs once on key up. A null event, meaning an editor action sent without a key
     * event, returns false so default handling runs.
     */
    @Override
    public boolean onEditorAction(final TextView v, int actionId, KeyEvent event) {
        if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            if (event.getAction() != KeyEvent.ACTION_UP) {
                return true;
            }
            ArrayList<KindBean2> list = new ArrayList<>();
            RvEmptyView emptyView = new RvEmptyView(getContentView().getContext(), new EmptyData(R.mipmap.seller_icon_no_search_normal,
                    "无搜索结果", "", EmptyEnum.STATUE_DEFAULT));
            mRvKind.addEmptyView(emptyView);
            // Filtering always starts from the full mData, not from the last result, and uses a
            // case-sensitive substring test. For example, names "steel bar", "steel pipe" and
            // "wood" with the query "steel" keep two items, and an empty query keeps every item.
            for (int i = 0; i < mData.size(); i++) {
                KindBean2 bean = mData.get(i);
                String s = v.getText().toString();
                if (bean.getName().contains(s)) {
                    list.add(bean);
                }
            }
            if (list.size() == 0) {
                mRlWarm.setVisibility(View.GONE);
            } else {
                mRlWarm.setVisibility(View.VISIBLE);
            }
            mAdapter.setData(list);
            mAdapter.notifyDataSetChanged();
            return true;
        }
        return false;
    }

    // 设置监听
    public KindPopupWindow2 setPopItemClickListener(OnPopItemClickListener onPopItemClickListener) {
        // The listener is stored as a raw type, so it receives KindBean2 from row taps here and
        // the adapter's item type from setListDataAdapter.
        this.onPopItemClickListener = onPopItemClickListener;
        return this;
    }

    // 自定义接口，用于回调列表点击事件
    public interface OnPopItemClickListener<T> {
        void onItemClick(T t, int position);
    }
}
