/*
 * Supplies the empty-state view for a recycler list through the zrecyclerviewlib base class.
 * createEmptyView inflates the layout and keeps its image, title, description and button views in
 * fields, and refreshEmptyView later fills those fields from an RvEmptyData, so it relies on
 * createEmptyView having run first. Button clicks go to whichever OnBtnClickListener was last set
 * through the chainable setter.
 */
package com.zendara.android.sellercommonlib.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cc.solrevel.zrecyclerviewlib.BaseRvEmptyView;
import cc.solrevel.zrecyclerviewlib.example.empty.EmptyEnum;

import com.zendara.android.sellercommonlib.R;
import com.zendara.android.sellercommonlib.dto.RvEmptyData;

public class RvEmptyView extends BaseRvEmptyView<RvEmptyData> {
    private ImageView statueIv;
    private TextView titleTv;
    private TextView descTv;
    private Button mBtn;
    private OnBtnClickListener mListener;

    public RvEmptyView(Context context, RvEmptyData contentData) {
        super(context, contentData);
    }

    @Override
    public View createEmptyView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.seller_layout_rv_empty, null);
        // Inflating with a null parent leaves the root without layout params, so full-size params
        // are set here to make the empty state fill the list area.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        statueIv = view.findViewById(R.id.iv_statue);
        titleTv = view.findViewById(R.id.tv_title);
        descTv = view.findViewById(R.id.tv_desc);
        mBtn = view.findViewById(R.id.btn_add_route);
        // The listener field is read at click time rather than captured, so a listener set after
        // inflation still takes effect; with none set, a click does nothing.
        mBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onClick();
                }
            }
        });
        return view;
    }

    @Override
    public void refreshEmptyView(RvEmptyData contentData) {
        // A null data object leaves every view showing what it showed before.
        if(contentData!=null) {
            EmptyEnum emptyEnum = contentData.getEmptyEnum();
            statueIv.setImageResource(contentData.getRes());
            descTv.setText(contentData.getDesc());
            String title = contentData.getTitle();
            // The title shows unless the default state hides it below.
            titleTv.setVisibility(View.VISIBLE);
            // Only an empty or null title falls back to a per-state label; any non-empty title is
            // shown as given.
            if (TextUtils.isEmpty(title)) {
                switch (emptyEnum) {
                    // Only the default state hides the title; the button's visibility is settled
                    // below.
                    case STATUE_DEFAULT:
                        titleTv.setVisibility(View.GONE);
                        mBtn.setVisibility(View.GONE);
                        break;
                    case STATUE_HIDDEN:
                        titleTv.setText("隐藏状态");
                        break;
                    case STATUE_FAILED:
                        titleTv.setText("失败状态");
                        break;
                    case STATUE_ERROR:
                        titleTv.setText("错误状态");
                        break;
                }
            } else {
                titleTv.setText(title);
            }

            // The button shows only when its text is non-empty, so an empty string hides it in
            // every state, including the ones that keep the title.
            if (!TextUtils.isEmpty(contentData.getBtnText())) {
                mBtn.setText(contentData.getBtnText());
                mBtn.setVisibility(View.VISIBLE);
            } else {
                mBtn.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置按钮点击事件
     */
    public RvEmptyView setOnBtnClickListener(OnBtnClickListener listener) {
        // Returns this so the setter can be chained onto the constructor.
        this.mListener = listener;
        return this;
    }

    public interface OnBtnClickListener {
        void onClick();
    }
}
