/*
 * Popup that offers three ways to enter an address: search, manual entry and map. Each mode row
 * gets a white rounded background and sends its tap through the shared onClick to the matching
 * listener method, while the dismiss label closes the window. The height is the screen height less
 * the status bar and 46dp, so a 1920px screen with a 72px bar at density 3 gives 1710px.
 */
package com.zendara.android.popdialoglib;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cc.solrevel.zpopupwindowlib.ZPopupWindow;

import com.zendara.android.commonlib.utils.DensityUtil;
import com.zendara.android.commonlib.utils.DrawableUtil;

/**
 * 选择地址录入方式的弹窗
 */
public class SearchAddrPopWindow extends ZPopupWindow implements View.OnClickListener {

    private TextView mTvTitle;

    private SearchAddrPopWindow.OnSearchClickListener onSearchClickListener;

    public SearchAddrPopWindow(Context context) {
        super(context);
        setHeight(DensityUtil.getScreenH(context) - DensityUtil.getStatusHeight(context) - DensityUtil.dp2px(context, 46));
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // Clicks are told apart by view id. Tapping a mode row does not dismiss the window, so any
        // closing after a choice happens outside this class.
        if (viewId == R.id.tv_dismiss) {
            dismiss();
        } else if (viewId == R.id.search_model_view) {
            // The listener is called without a null check. setOnSearchClickListener must be called
            // before any mode row can be tapped.
            onSearchClickListener.onSearchModeClick();
        } else if (viewId == R.id.hand_model_view) {
            onSearchClickListener.onHandModeClick();
        } else if (viewId == R.id.map_model_view) {
            onSearchClickListener.onMapModeClick();
        }

    }

    @Override
    protected View generateCustomView(Context context) {
        View view = View.inflate(context, R.layout.seller_layout_choose_model_of_address, null);
        view.setPadding(0, 15, 0, 0);
        View searchModelView = view.findViewById(R.id.search_model_view);
        searchModelView.setBackground(DrawableUtil.getDrawable(5, Color.WHITE, 0, 0));
        View handModelView = view.findViewById(R.id.hand_model_view);
        handModelView.setBackground(DrawableUtil.getDrawable(5, Color.WHITE, 0, 0));
        View mapModelView = view.findViewById(R.id.map_model_view);
        mapModelView.setBackground(DrawableUtil.getDrawable(5, Color.WHITE, 0, 0));

        view.findViewById(R.id.tv_dismiss).setOnClickListener(this);
        searchModelView.setOnClickListener(this);
        handModelView.setOnClickListener(this);
        mapModelView.setOnClickListener(this);

        // The title view is kept so setTitle can change it later; setTitle therefore only works
        // after this method has run.
        mTvTitle = view.findViewById(R.id.tv_title);
        return view;
    }

    /**
     * 设置标题
     *
     * @param title 标题，为空时不修改
     */
    public SearchAddrPopWindow setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            mTvTitle.setText(title);
        }
        return this;
    }


    public interface OnSearchClickListener {

        void onSearchModeClick();

        void onHandModeClick();

        void onMapModeClick();
    }

    /**
     * Returns this so it can be chained with setTitle; passing null clears the listener.
     */
    public SearchAddrPopWindow setOnSearchClickListener(SearchAddrPopWindow.OnSearchClickListener onSearchClickListener) {
        this.onSearchClickListener = onSearchClickListener;
        return this;
    }
}
