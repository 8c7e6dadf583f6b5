/*
 * Shows a list of image URLs as ViewPager pages, with one page view inflated per URL in the
 * constructor and reused by position. When the list holds a single PDF link, the page shows a PDF
 * icon and a tap only shows a toast. Otherwise a tap opens a centered WheelDialog2 that pages
 * through the formatted URLs with zoomable ScaleImageViews, starting at the tapped one. The dialog
 * is kept in a field so the holder's image click can close it. Each page's edit label forwards its
 * position and raw URL to the optional OnEditClickListener.
 */
package com.zendara.android.sellerorderlib.business.orderdetail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import cc.solrevel.zdialoglib.HolderCreator;
import cc.solrevel.zdialoglib.ScaleImageView;
import cc.solrevel.zdialoglib.WheelDialog2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zendara.android.commonlib.utils.ToastUtil;
import com.zendara.android.commonlib.utils.UrlFormatUtil;
import com.zendara.android.sellerorderlib.R;

import java.util.ArrayList;

public class ImageViewPagerAdapter extends PagerAdapter {
    /**
     * Raw URLs as given; getCount and the PDF and edit checks read these, while image loading
     * formats each one on the fly.
     */
    private ArrayList<String> urls;
    /**
     * Only values 1 and 2 matter here: they dim the edit label when a listener is set.
     */
    private int mType;
    private OnEditClickListener mEditListener;

    /**
     * urls must be non-null, since the loop iterates it; urlList and viewList end up the same size
     * as urls, with one formatted URL and one inflated view per entry.
     */
    public ImageViewPagerAdapter(Context context, ArrayList<String> urls, int type, OnEditClickListener editListener) {
        this.urls = urls;
        this.mType = type;
        urlList.clear();
        for (String string : urls) {
            urlList.add(UrlFormatUtil.formatUrl(string));
            View v = View.inflate(context, R.layout.seller_item_image_view_pager_adapter, null);
            viewList.add(v);
        }
        count = 0;
        mEditListener = editListener;
    }

    @Override
    public int getCount() {
        // The page count comes from urls, but pages come from viewList, which is built once in the
        // constructor, so urls must not grow after construction or viewList.get(position) runs
        // past its end.
        return urls.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The removed view stays in viewList and is added back when its page is instantiated
        // again.
        container.removeView((View) object);
    }

    private ArrayList urlList = new ArrayList();
    private ArrayList<View> viewList = new ArrayList<>();
    private int count;

    /**
     * Latest preview dialog; each image tap replaces it, and ViewHolder reads it to close the
     * preview.
     */
    private WheelDialog2 dialog;

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        count++;

        View v = viewList.get(position);
        ImageView iv = (ImageView) v.findViewById(R.id.iv);
        ViewGroup ll_container = (ViewGroup) v.findViewById(R.id.ll_container);
        TextView tv_pic_edit = (TextView) v.findViewById(R.id.tv_pic_edit);


        container.addView(v);
        // The PDF icon is used only when urls has exactly one entry that ends in .pdf or .PDF,
        // contains .pdf"] or ends in .PDF"]; with two entries, even PDF links are loaded as
        // images.
        if (urls != null && urls.size() == 1 && (urls.get(0).endsWith(".pdf") || urls.get(0).endsWith(
                ".PDF") ||
                urls.get(0).endsWith(".PDF") || urls.get(0).contains(".pdf\"]") || urls.get(0).endsWith(
                ".PDF\"]"))) {
            Glide.with(container.getContext())
                    .load(R.mipmap.seller_icon_pdf)
                    .placeholder(R.mipmap.icon_bg_up_down_wb)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .centerCrop()
                    .into(iv);
        } else {
            // Memory and disk caches are both skipped, so the image is fetched again each time
            // this page is instantiated.
            Glide.with(container.getContext())
                    .load(UrlFormatUtil.formatUrl(urls.get(position)))
                    .placeholder(R.mipmap.icon_bg_up_down_wb)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .centerCrop()
                    .into(iv);
        }

        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (urls != null && urls.size() == 1 && (urls.get(0).endsWith(".pdf") || urls.get(0)
                        .endsWith(".PDF") ||
                        urls.get(0).contains(".pdf\"]") || urls.get(0).endsWith(".PDF\"]"))) {
                    ToastUtil.shortToast(container.getContext(),"移动端暂无法查看，请前往PC端查看");
                } else {
                    // The dialog is given urlList, the already-formatted URLs, and opens at the
                    // tapped position.
                    dialog = new WheelDialog2(container.getContext());
                    dialog.init(new HolderCreator<ViewHolder>() {
                        @Override
                        public ViewHolder createHolder() {
                            return new ViewHolder();
                        }

                    }, urlList, position);
                    dialog.setWheelDialogGravity(WheelDialog2.WheelDialogGravity.GRAVITY_CENTER);
                    dialog.setWheelDialogHeight(100);
                    dialog.setWheelDialogWidth(100);
                    dialog.showWheelDialog2();
                }
            }
        });
        tv_pic_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEditListener != null) {
                    // The listener receives the unformatted URL from urls, not the urlList entry.
                    mEditListener.doEdit(position, urls.get(position));
                }
            }
        });

        // Dimming is visual only: the click handler above still calls doEdit when mType is 1 or 2.
        if (mEditListener != null) {
            if (mType == 1 || mType == 2) {
                tv_pic_edit.setAlpha(0.3f);
            }
        }


        return v;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view itself, so identity is the match.
        return view == o;
    }

    private class ViewHolder implements cc.solrevel.zdialoglib.Holder<String> {
        private ScaleImageView imageView;

        @Override
        public View createView(Context context) {
            // Each preview page is a ScaleImageView filling a LinearLayout; updateUI loads into
            // this field, so createView must run first.
            imageView = new ScaleImageView(context);
            LinearLayout layout1 = new LinearLayout(context);
            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
            imageView.setLayoutParams(params);
            layout1.addView(imageView);
            return layout1;
        }

        @Override
        public void updateUI(Context context, int position, String data) {
            // Unlike the pager pages, this load keeps Glide's default caching.
            Glide.with(context)
                    .load(data)
                    .into(imageView);
            // A tap on a zoomed image closes the most recent dialog if it is still showing.
            imageView.setOnMyClickListener(new ScaleImageView.OnMyClickListener() {
                @Override
                public void onMyClick(View view) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.closeWheelDialog2();
                    }
                }
            });
        }
    }

    public interface OnEditClickListener {
        void doEdit(int position, String url);
    }
}
