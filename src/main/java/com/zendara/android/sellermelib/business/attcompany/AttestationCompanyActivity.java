/*
 * Shows the seller's business licence image. On creation the activity wires up the thumbnail and
 * asks the presenter to fetch the licence URL, and the presenter later calls setData with it.
 * setData formats the URL, stores it and loads it into the thumbnail with Glide's caches turned
 * off. Tapping the thumbnail opens a centred dialog that pages over the stored URL. Tapping the
 * zoomable image inside the dialog closes it.
 */
package com.zendara.android.sellermelib.business.attcompany;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cc.solrevel.zdialoglib.Holder;
import cc.solrevel.zdialoglib.HolderCreator;
import cc.solrevel.zdialoglib.ScaleImageView;
import cc.solrevel.zdialoglib.WheelDialog2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zendara.android.commonlib.utils.UrlFormatUtil;
import com.zendara.android.sellercommonlib.base.SellerBasePActivity;
import com.zendara.android.sellermelib.R;

import java.util.ArrayList;
import java.util.List;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zendara.android.sellercommonlib.RouterList;

/**
 *    说明：证明图片
 */
@Route(path = RouterList.ATTESTATION_COMPANY_ACIVITY)
public class AttestationCompanyActivity extends SellerBasePActivity<IAttestationCompanyModelView, AttestationCompanyPresenter<IAttestationCompanyModelView>> implements IAttestationCompanyModelView, View.OnClickListener {
    private ImageView picTakeAtteIv;
    /**
     * Stays empty until setData runs, so a tap before the fetch returns opens the dialog with an
     * empty address.
     */
    private String url = "";
    private WheelDialog2 dialog2;

    @Override
    protected AttestationCompanyPresenter<IAttestationCompanyModelView> initPresenter() {
        return new AttestationCompanyPresenter<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.seller_activity_atte_company);
        init();
        // Comes after init, so picTakeAtteIv already exists when the fetched URL is loaded into
        // it.
        basePresenter.getBusinessLicense(AttestationCompanyActivity.this);
    }

    public void init() {
        picTakeAtteIv = findViewById(R.id.iv_pic_take_atte);
        picTakeAtteIv.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_pic_take_atte) {
            showImageDialog(url);
        }
    }

    @Override
    public void setData(String licenseUrl) {
        url = UrlFormatUtil.formatUrl(licenseUrl);
        // Memory and disk caches are both skipped, so each load requests the image again instead
        // of reusing a stored copy for the same URL.
        Glide.with(this)
                .load(url)//加载图片
                .skipMemoryCache(true)//跳过内存缓存
                .diskCacheStrategy(DiskCacheStrategy.NONE)//禁用磁盘缓存
                .centerCrop()//裁剪
                .into(picTakeAtteIv);
    }
    /**
     * Builds a one-page image pager that opens at index 0 on the single URL passed in. dialog2 is
     * kept in a field so the page holder's click handler can close it.
     */
    private void showImageDialog(String s) {
        List<String> images = new ArrayList<>();
        images.add(s);
        dialog2 = new WheelDialog2(AttestationCompanyActivity.this);
        dialog2.init(new HolderCreator() {
            @Override
            public Object createHolder() {
                return new IvHolder();
            }
        }, images, 0);
        dialog2.setWheelDialogGravity(WheelDialog2.WheelDialogGravity.GRAVITY_CENTER);
        dialog2.setWheelDialogHeight(100);
        dialog2.showWheelDialog2();
    }

    /**
     * Page holder for the dialog: createView wraps a ScaleImageView that fills a LinearLayout, and
     * updateUI loads the page's URL into that image.
     */
    private class IvHolder implements Holder<String> {
        private ScaleImageView iv;

        @Override
        public View createView(Context context) {
            iv = new ScaleImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            LinearLayout linearLayout = new LinearLayout(context);
            iv.setLayoutParams(params);
            linearLayout.addView(iv);
            return linearLayout;
        }

        @Override
        public void updateUI(Context context, int position, String data) {
            Glide.with(context)
                    .load(data)
                    .into(iv);
            // A tap on the image closes the dialog, but only while it is still showing, so a
            // dialog that is already closed is left alone.
            iv.setOnMyClickListener(new ScaleImageView.OnMyClickListener() {
                @Override
                public void onMyClick(View v) {
                    if (dialog2 != null && dialog2.isShowing()) {
                        dialog2.closeWheelDialog2();
                    }

                }
            });
        }
    }

}
