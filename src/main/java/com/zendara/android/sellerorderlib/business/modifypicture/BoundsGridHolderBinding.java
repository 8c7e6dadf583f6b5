/*
 * Draws one grid cell for an UploadDoc. A doc with an empty URL becomes the add cell: the add icon
 * and a plain background are shown and the delete icon is hidden. A doc with a URL hides the add
 * icon, shows the delete icon and loads its picture with Glide. The three image views are looked
 * up once in the constructor and reused on every bind.
 */
package com.zendara.android.sellerorderlib.business.modifypicture;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cc.solrevel.android.netlib.glidev3.GlideRoundTransform;
import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.zendara.android.commonlib.utils.UrlFormatUtil;
import com.zendara.android.sellercommonlib.bean.UploadDoc;
import com.zendara.android.sellerorderlib.R;

public class BoundsGridHolderBinding extends BaseBindingViewHolder<View, UploadDoc> {
  private final Context mContext;
  public View itemView;
  private ImageView imageView;
  private ImageView imageAdd;
  private ImageView imageDelete;

  public BoundsGridHolderBinding(View itemView) {
    super(itemView);
    this.itemView = itemView;
    mContext = itemView.getContext();
    imageView = itemView.findViewById(R.id.iv_upload);
    imageAdd = itemView.findViewById(R.id.iv_add);
    imageDelete = itemView.findViewById(R.id.iv_delete);
  }

  @Override
  public void onBind(UploadDoc item) {
    super.onBind(item);
    if (TextUtils.isEmpty(item.getUrl())) {
      imageAdd.setVisibility(View.VISIBLE);
      imageDelete.setVisibility(View.GONE);
      imageView.setImageDrawable(
          mContext.getResources().getDrawable(R.drawable.popdialog_bg_s_f5f5f5_c_5_a));
    } else {
      imageAdd.setVisibility(View.GONE);
      imageDelete.setVisibility(View.VISIBLE);
      // The URL goes through UrlFormatUtil before loading. The picture is center-cropped and then
      // rounded with radius 5, and the same background drawable is shown while it loads.
      Glide.with(mContext)
          .load(UrlFormatUtil.formatUrl(item.getUrl()))
          .placeholder(mContext.getResources().getDrawable(R.drawable.popdialog_bg_s_f5f5f5_c_5_a))
          .transform(new CenterCrop(), new GlideRoundTransform(mContext, 5))
          .into(imageView);
    }
  }
}
