/*
 * Screen where a company admin submits a signed authorization image to activate the company
 * account. On creation it fills in the company and admin details from the cached user and company,
 * and shows the audit message when the activation status is 2. The user takes a photo or picks one
 * from the gallery. The file is compressed with Luban, converted to JPG when needed, and uploaded
 * through ActivatePresenter, which calls back picUploadResult. Confirm submits only after that
 * callback has stored the uploaded file, and returnSuccess closes the screen once the server
 * accepts the activation request.
 */
package com.zendara.android.sellermelib.business.auth.activate;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cc.solrevel.android.netlib.glidev3.GlideRoundTransform;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.zendara.android.bean.FileUpLoadOssBean;
import com.zendara.android.commonlib.utils.ToastUtil;
import com.zendara.android.commonlib.utils.UrlFormatUtil;
import com.zendara.android.commonlib.utils.cache.UserUtil;
import com.zendara.android.popdialoglib.GetPicPopupWindow;
import com.zendara.android.sellercommonlib.base.SellerBasePActivity;
import com.zendara.android.sellercommonlib.dto.request.CompanyActivateRequest;
import com.zendara.android.sellercommonlib.utils.FileUtils;
import com.zendara.android.sellercommonlib.utils.ImageSaveUtil;
import com.zendara.android.sellercommonlib.utils.MeFileUtil;
import com.zendara.android.sellercommonlib.utils.PictureSelectUtil;
import com.zendara.android.sellercommonlib.utils.cache.UserCompanyUtil;
import com.zendara.android.sellermelib.R;

import java.io.File;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zendara.android.sellercommonlib.RouterList;

@Route(path = RouterList.ACTIVATE_ACTIVITY)
public class ActivateActivity extends SellerBasePActivity<IActivateView, ActivatePresenter<IActivateView>> implements IActivateView {

    private ImageView iv_sqs;
    private TextView tv_camera;
    private TextView tv_company_success_name;
    private TextView tv_manage_success_name;
    private TextView tv_manage_success_idcard;
    private TextView tv_manage_phone;
    private TextView tv_download_pic;
    private TextView tv_confirm;
    private Context mContext;
    private TextView tv_error_msg_title;
    private TextView tv_error_msg;
    /**
     * Time of the last accepted download tap; starting at 0 lets the first tap through.
     */
    private long clickTime=0;

    @Override
    protected ActivatePresenter<IActivateView> initPresenter() {
        return new ActivatePresenter<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.seller_activity_auth_activate);
        // Kept for the toast in returnSuccess, which runs from a presenter callback.
        mContext = this;
        iv_sqs = findViewById(R.id.iv_sqs);
        tv_camera = findViewById(R.id.tv_camera);
        tv_company_success_name = findViewById(R.id.tv_company_success_name);
        tv_manage_success_name = findViewById(R.id.tv_manage_success_name);
        tv_manage_success_idcard = findViewById(R.id.tv_manage_success_idcard);
        tv_manage_phone = findViewById(R.id.tv_manage_phone);
        tv_download_pic = findViewById(R.id.tv_download_pic);
        tv_error_msg_title = findViewById(R.id.tv_error_msg_title);
        tv_error_msg = findViewById(R.id.tv_error_msg);
        tv_confirm = findViewById(R.id.tv_confirm);
        // initData writes into the views found above, so these lookups must come first.
        initData();
        initListener();
    }

    private void initData() {
        tv_company_success_name.setText(UserCompanyUtil.getUserCompany().name);
        tv_manage_success_name.setText(UserCompanyUtil.getUserCompany().adminName);
        tv_manage_success_idcard.setText(UserUtil.getUserInfo().getIdcard());
        tv_manage_phone.setText(UserUtil.getUserInfo().getTelephone());
        // Only status 2 reveals the error title and audit message; for any other value both keep
        // the visibility set in the layout.
        if (UserCompanyUtil.getUserCompany().activeAuditStatus==2){
            tv_error_msg_title.setVisibility(View.VISIBLE);
            tv_error_msg.setVisibility(View.VISIBLE);
            tv_error_msg.setText(UserCompanyUtil.getUserCompany().activeAuditMsg);
        }
    }

    private void initListener() {
        iv_sqs.setOnClickListener(view -> {
        });
        tv_camera.setOnClickListener(view -> showPhotoChoosePop());
        tv_download_pic.setOnClickListener(v -> {
            long currentTime = System.currentTimeMillis();
            // ignore repeated taps within 3 seconds
            if((currentTime-clickTime)<3000)
                return;
            // Boundary example: after an accepted tap at t, a tap at t+2999 ms is dropped and one
            // at t+3000 ms is saved, because the check is strictly less than.
            clickTime=currentTime;
            // Saves a fixed template image to the gallery; only taps that pass the check update
            // clickTime.
            ImageSaveUtil.saveImageToGallery(this, "https://files.example/image/Authorization/POA.png");
        });
        tv_confirm.setOnClickListener(view -> {
            // businessUrl is set only in picUploadResult, so this blocks submission until an
            // upload has succeeded.
            if (businessUrl == null) {
                ToastUtil.shortToast(this, "请上传授权书");
                return;
            }
            // Company fields come from UserCompanyUtil and admin fields from the logged-in user's
            // info; the image is sent by its uploaded file name, not its URL.
            CompanyActivateRequest companyActivateRequest = new CompanyActivateRequest();
            companyActivateRequest.setShipperCid(UserCompanyUtil.getPartyId());
            companyActivateRequest.setShipperCname(UserCompanyUtil.getUserCompany().name);
            companyActivateRequest.setAdminName(UserUtil.getUserInfo().getName());
            companyActivateRequest.setAdminIdCard(UserUtil.getUserInfo().getIdcard());
            companyActivateRequest.setAdminTel(UserUtil.getUserInfo().getTelephone());
            companyActivateRequest.setAuthorizationImg(businessUrl.getFileName());
            basePresenter.companyActive(companyActivateRequest);
        });
    }

    /**
     * 1 means camera and 2 means gallery; chickPrms ignores any other value, so nothing opens
     * while it is unset.
     */
    private int mSelectPic;

    private void showPhotoChoosePop() {
        final GetPicPopupWindow popup = new GetPicPopupWindow(this);
        popup.setOnViewClickListener(new GetPicPopupWindow.OnViewClickListener() {
            @Override
            public void onBtnPhotoDownClick() {
                // The choice is stored before calling chickPrms, which reads it to decide what to
                // open.
                mSelectPic = 2;
                chickPrms();
                popup.dismiss();
            }

            @Override
            public void onBtnCameraDownClick() {
                mSelectPic = 1;
                chickPrms();
                popup.dismiss();
            }
        });
        popup.showBottom();
    }

    private void chickPrms() {

        if (mSelectPic == 1) {
            camera();
        } else if (mSelectPic == 2) {
            gallery();
        }
    }

    public void camera() {
        PictureSelectUtil.with(this).camera().setCallback(new PictureSelectUtil.OnCallback() {
            @Override
            public void onCallback(Uri uri) {
                // The content Uri is turned into a file path; compressWithLs shows an error if no
                // file exists there.
                String imgPath = FileUtils.getFilePathFromUri(uri.toString(), ActivateActivity.this);
                File file = new File(imgPath);
                compressWithLs(file);
            }
        }).select();
    }

    public void gallery() {
        PictureSelectUtil.with(this).gallery().setCallback(new PictureSelectUtil.OnCallback() {
            @Override
            public void onCallback(Uri uri) {
                String imgPath = FileUtils.getFilePathFromUri(uri.toString(), ActivateActivity.this);
                File origin = new File(imgPath);
                compressWithLs(origin);
            }
        }).select();
    }

    /**
     * 压缩单张图片 Listener 方式
     */
    private File mFileCompress = null;

    private void compressWithLs(File file) {
        // Stops with a toast when the path gave no existing file, so Luban never receives a
        // missing input.
        if (file == null || !file.exists()) {
            ToastUtil.shortToast(this, "图片获取失败，请重试");
            return;
        }
        // ignoreBy(1024) leaves files under 1024 KB uncompressed; output goes to the directory
        // from MeFileUtil.getSDCardPath.
        Luban.with(this)
                .load(file)
                .ignoreBy(1024)
                .setTargetDir(MeFileUtil.getSDCardPath(this))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        showProDialog();
                        // 压缩开始前调用，可以在方法内启动 loading UI
                    }

                    @Override
                    public void onSuccess(File file) {
                        closeProDialog();
                        Log.i("path", file.getAbsolutePath());
                        // The check is case-sensitive on the name's end only: photo.jpg is kept as
                        // is, while photo.jpeg or photo.JPG is converted into the cache directory.
                        if (!file.getName().endsWith("jpg")) {
                            mFileCompress = FileUtils.ImgToJPGTwo(file, getCacheDir().getAbsolutePath());
                        } else {
                            mFileCompress = file;
                        }
                        // Upload starts right after compression; the presenter shows its own
                        // progress dialog through its onStart.
                        basePresenter.uploadPic(ActivateActivity.this, mFileCompress);
                    }

                    // On a compression error the dialog is closed and a message is shown.
                    // Nothing is uploaded.
                    @Override
                    public void onError(Throwable e) {
                        // 当压缩出现异常时调用
                        closeProDialog();
                        ToastUtil.shortToast(ActivateActivity.this, "图片获取失败，请重试");
                    }
                }).launch();
    }

    @Override
    public void picUploadResult(FileUpLoadOssBean fileUploadOssBean) {
        this.businessUrl = fileUploadOssBean;
        // Memory and disk caching are both off, so each new upload is fetched fresh instead of
        // showing an earlier image; the placeholder shows while loading, then the image is
        // center-cropped and given rounded corners of 5.
        Glide.with(this)
                .load(UrlFormatUtil.formatUrl(fileUploadOssBean.getUrl())).skipMemoryCache(true)
                .placeholder(R.mipmap.icon_auth_sqs)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(new CenterCrop(), new GlideRoundTransform(this, 5))
                .into(iv_sqs);
    }

    /**
     * Holds the last successful upload; a later upload replaces it, and confirm sends its file
     * name.
     */
    private FileUpLoadOssBean businessUrl;

    @Override
    public void returnSuccess() {
        // Called from the presenter's onNext once activation succeeds; finishing leaves the
        // screen.
        ToastUtil.shortToast(mContext, "提交成功，等待审核");
        finish();
    }

}
