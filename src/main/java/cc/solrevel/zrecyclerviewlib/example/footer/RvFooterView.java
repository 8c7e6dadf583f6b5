/*
 * Draws the load-more footer from FooterData. createFooterView inflates the layout and keeps its
 * root, progress bar and text view. refreshFooterView then sets their visibility and text
 * according to the state. createFooterView must run first, because refreshFooterView writes into
 * the kept views.
 */
package cc.solrevel.zrecyclerviewlib.example.footer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import cc.solrevel.zrecyclerviewlib.BaseRvFooterView;

import com.zendara.android.commonlib.R;

/**
 * 加载更多的底部视图：加载中显示进度，已全部加载显示提示，隐藏时不占位
 */
public class RvFooterView extends BaseRvFooterView<FooterData> {
    /**
     * Kept so the whole footer can be set to GONE, which frees its space in the list.
     */
    private View root;
    private ProgressBar progressBar;
    private TextView textView;

    public RvFooterView(Context context, FooterData contentData) {
        super(context, contentData);
    }

    @Override
    public View createFooterView(Context context) {
        root = LayoutInflater.from(context).inflate(R.layout.zlib_rv_footer, null);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        progressBar = root.findViewById(R.id.zlib_pb_footer);
        textView = root.findViewById(R.id.zlib_tv_footer);
        return root;
    }

    @Override
    public void refreshFooterView(FooterData contentData) {
        // Null data counts as hidden, so a footer without data takes no space.
        RvFooterViewStatue statue = contentData == null ? RvFooterViewStatue.STATUE_HIDDEN : contentData.getRvFooterViewStatue();
        if (statue == RvFooterViewStatue.STATUE_LOADING) {
            root.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            textView.setText(R.string.zlib_footer_loading);
        } else if (statue == RvFooterViewStatue.STATUE_LOADED) {
            root.setVisibility(View.VISIBLE);
            // The progress bar must be hidden here because an earlier loading state left it
            // visible.
            progressBar.setVisibility(View.GONE);
            textView.setText(R.string.zlib_footer_loaded);
        } else {
            // Covers STATUE_HIDDEN and a null state. Only the root is hidden; both visible
            // branches set the progress bar and text again, so nothing here needs resetting.
            root.setVisibility(View.GONE);
        }
    }
}
