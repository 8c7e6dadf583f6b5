/*
 * Builds the empty-state view from a layout resource and fills it from EmptyData. createEmptyView
 * inflates the layout and keeps its image and two text views. It must have run before
 * refreshEmptyView, which writes into those kept views.
 */
package cc.solrevel.zrecyclerviewlib.example.empty;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cc.solrevel.zrecyclerviewlib.BaseRvEmptyView;

import com.zendara.android.commonlib.R;

/**
 * 空视图：图片、标题、描述；没有文字的行隐藏，状态为STATUE_HIDDEN时整体隐藏
 */
public class RvEmptyView<T extends EmptyData> extends BaseRvEmptyView<T> {
    private ImageView imageView;
    private TextView titleView;
    private TextView descView;

    public RvEmptyView(Context context, T contentData) {
        super(context, contentData);
    }

    @Override
    public View createEmptyView(Context context) {
        // Inflated without a parent, so layout params are set by hand: full width and wrap-content
        // height.
        View view = LayoutInflater.from(context).inflate(R.layout.zlib_rv_empty, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        imageView = view.findViewById(R.id.zlib_iv_empty);
        titleView = view.findViewById(R.id.zlib_tv_empty_title);
        descView = view.findViewById(R.id.zlib_tv_empty_desc);
        return view;
    }

    @Override
    public void refreshEmptyView(T contentData) {
        // Null data leaves the view exactly as it was; it does not hide it.
        if (contentData == null) {
            return;
        }
        getEmptyView().setVisibility(contentData.getEmptyEnum() == EmptyEnum.STATUE_HIDDEN ? View.GONE : View.VISIBLE);
        // Resource id 0 is skipped, so the previous image stays. For example, data (0, "No data",
        // null, STATUE_DEFAULT) keeps the old image, shows the title and hides the description
        // row.
        if (contentData.getRes() != 0) {
            imageView.setImageResource(contentData.getRes());
        }
        setText(titleView, contentData.getTitle());
        setText(descView, contentData.getDesc());
    }

    /**
     * Hides the row when text is null or empty, so a missing title or description takes no space.
     */
    private static void setText(TextView view, String text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
