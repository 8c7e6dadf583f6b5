/*
 * Collects a new administrator's authorization-letter image, both sides of an ID card, name, ID
 * number and validity period, then submits them as an AuthChangeManage request. A picked image
 * goes from camera or gallery to a file, is compressed by Luban and converted to JPG if needed,
 * then goes to the presenter for front OCR, back OCR or a plain upload. Results come back through
 * the IModifyView callbacks. Those callbacks fill the form fields and store upload results in
 * faceUrl, backUrl and businessUrl. personType and mFileCompress are shared across these
 * asynchronous steps, so they must not change between a pick and its callback, because the
 * callback reads them to choose the slot and file.
 */
package com.zendara.android.sellermelib.business.auth.modify;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cc.solrevel.android.netlib.glidev3.GlideRoundTransform;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.zendara.android.bean.FileUpLoadOssBean;
import com.zendara.android.commonlib.bean.OcrCardBean;
import com.zendara.android.commonlib.utils.DateUtil;
import com.zendara.android.commonlib.utils.ToastUtil;
import com.zendara.android.commonlib.utils.UrlFormatUtil;
import com.zendara.android.commonlib.utils.cache.UserUtil;
import com.zendara.android.popdialoglib.ConfirmTimeTwoPupWindow;
import com.zendara.android.popdialoglib.GetPicPopupWindow;
import com.zendara.android.sellercommonlib.base.SellerBasePActivity;
import com.zendara.android.sellercommonlib.bean.OcrIdCardFaceEntity;
import com.zendara.android.sellercommonlib.dto.request.AuthChangeManage;
import com.zendara.android.sellercommonlib.utils.FileUtils;
import com.zendara.android.sellercommonlib.utils.ImageSaveUtil;
import com.zendara.android.sellercommonlib.utils.MeFileUtil;
import com.zendara.android.sellercommonlib.utils.PictureSelectUtil;
import com.zendara.android.sellercommonlib.utils.cache.UserCompanyUtil;
import com.zendara.android.sellermelib.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.SmartGlideImageLoader;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zendara.android.sellercommonlib.RouterList;

@Route(path = RouterList.MANAGEMODIFY_ACTIVITY)
public class ManageModifyActivity extends SellerBasePActivity<IModifyView, ManageModifyPresenter<IModifyView>> implements IModifyView {

    private ImageView iv_sqs;
    private TextView tv_camera;
    private ImageView iv_person_face;
    private TextView tv_face_camera;
    private ImageView iv_person_back;
    private TextView tv_back_camera;
    private EditText et_id_card_top_content;
    private EditText et_id_card_bottom_content;
    private TextView tv_idcard_time_select;
    private ConfirmTimeTwoPupWindow confirmTimePupWindow;
    private TextView tv_download_pic;
    private TextView tv_confirm;
    /**
     * Picture source chosen in the popup: 1 means camera, 2 means gallery; read by chickPrms.
     */
    private int mSelectPic;
    private Context mContext;
    /**
     * Slot the next picked image fills: 1 is the ID front, 2 is the ID back, and any other value
     * (3 is set) is the authorization letter; read again after compression and upload complete.
     */
    private int personType;
    private OcrCardBean ocrCardBean;
    private OcrCardBean ocrCardBeanBack;
    /**
     * Upload results for the three images; a non-null value means that slot is filled, and the
     * submit handler requires all three and sends only their file names.
     */
    private FileUpLoadOssBean faceUrl;
    private FileUpLoadOssBean backUrl;
    private FileUpLoadOssBean businessUrl;
    /**
     * Validity bounds as returned by the time picker or by DateUtil.getStringToDate during
     * back-side OCR; sent to the server unchanged.
     */
    private long startTime;
    private long endTime;
    /**
     * Time in milliseconds of the last accepted download click; starting at 0 lets the first click
     * through.
     */
    private long clickTime = 0;
    /**
     * Phone from the "phone" intent extra, submitted as the new administrator's tel; null if the
     * extra is absent.
     */
    private String newPhone;

    @Override
    protected ManageModifyPresenter<IModifyView> initPresenter() {
        return new ManageModifyPresenter<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every view lookup below must run before initListener, since the listeners are attached
        // to these fields.
        setContentView(R.layout.seller_activity_auth_modify);
        this.mContext = this;
        iv_sqs = findViewById(R.id.iv_sqs);
        tv_camera = findViewById(R.id.tv_camera);
        iv_person_face = findViewById(R.id.iv_person_face);
        tv_face_camera = findViewById(R.id.tv_face_camera);
        iv_person_back = findViewById(R.id.iv_person_back);
        tv_back_camera = findViewById(R.id.tv_back_camera);
        et_id_card_top_content = findViewById(R.id.et_id_card_top_content);
        et_id_card_bottom_content = findViewById(R.id.et_id_card_bottom_content);
        tv_idcard_time_select = findViewById(R.id.tv_idcard_time_select);
        tv_download_pic = findViewById(R.id.tv_download_pic);
        tv_confirm = findViewById(R.id.tv_confirm);
        initData();
        initListener();
    }

    private void initData() {
        newPhone = getIntent().getStringExtra("phone");
    }

    private void initListener() {
        iv_sqs.setOnClickListener(v -> {

        });
        tv_camera.setOnClickListener(v -> {
            // Value 3 makes compressWithLs do a plain upload with no OCR.
            personType = 3;
            showPhotoChoosePop();
        });
        iv_person_face.setOnClickListener(v -> {
            // The preview opens only after an image for this slot has been uploaded.
            if (null != faceUrl) {
                showBigImagePop(iv_person_face, faceUrl.getUrl());
            }
        });
        tv_face_camera.setOnClickListener(v -> {
            personType = 1;
            showPhotoChoosePop();
        });
        iv_person_back.setOnClickListener(v -> {
            if (null != backUrl) {
                showBigImagePop(iv_person_back, backUrl.getUrl());
            }
        });
        tv_back_camera.setOnClickListener(v -> {
            personType = 2;
            showPhotoChoosePop();
        });
        tv_idcard_time_select.setOnClickListener(v -> {
            showTimePop();

        });
        tv_download_pic.setOnClickListener(view -> {
            //3秒内避免重复点击
            long now = System.currentTimeMillis();
            // Example: a click at 10000 is accepted and stored; one at 12500 is ignored (2500 <
            // 3000); one at 13000 is accepted. Only accepted clicks move clickTime, so the window
            // counts from the last save.
            if (now - clickTime < 3000) {
                return;
            }
            clickTime = now;
            // Saves the image at this fixed remote URL into the device gallery.
            ImageSaveUtil.saveImageToGallery(this, "https://oss.example/image/Authorization/%E6%8E%88%E6%9D%83%E5%A7%94%E6%89%98%E4%B9%A6%281%29.jpg");
        });
        tv_confirm.setOnClickListener(v -> {
            // Checks run in order and stop at the first missing item, so the user sees one toast
            // at a time.
            if (null == businessUrl) {
                ToastUtil.shortToast(this, "请上授权书");
                return;
            }
            if (null == faceUrl) {
                ToastUtil.shortToast(this, "请上传身份证人像页");
                return;
            }
            if (null == backUrl) {
                ToastUtil.shortToast(this, "请上传身份证国徽页");
                return;
            }
            if (TextUtils.isEmpty(et_id_card_top_content.getText().toString())) {
                ToastUtil.shortToast(this, "请填写姓名");
                return;
            }
            if (TextUtils.isEmpty(et_id_card_bottom_content.getText().toString())) {
                ToastUtil.shortToast(this, "请填写身份证号码");
                return;
            }
            // This text stays empty until the time picker is confirmed or back-side OCR fills it.
            if (TextUtils.isEmpty(tv_idcard_time_select.getText().toString())) {
                ToastUtil.shortToast(this, "请填有效期");
                return;
            }


            AuthChangeManage authChangeManage = new AuthChangeManage();
            authChangeManage.setShipperCid(UserCompanyUtil.getPartyId());
            // The current administrator's ID number comes from the cached user info, not from this
            // form.
            authChangeManage.setOldAdminIdCard(UserUtil.getUserInfo().getIdcard());
            authChangeManage.setName(et_id_card_top_content.getText().toString().trim());
            authChangeManage.setIdcard(et_id_card_bottom_content.getText().toString().trim());
            authChangeManage.setStartTime(startTime);
            authChangeManage.setEndTime(endTime);
            authChangeManage.setTel(newPhone);

            // The front image goes in ResCardImg and the back in FontCardImg; only file names are
            // sent, not URLs.
            authChangeManage.setResCardImg(faceUrl.getFileName());
            authChangeManage.setFontCardImg(backUrl.getFileName());
            authChangeManage.setAuthorizationImg(businessUrl.getFileName());
            // The presenter sends the request, and the outcome returns through the IModifyView
            // callbacks.
            basePresenter.changeAdmin(authChangeManage);
        });
    }

    /**
     * One popup is created lazily and reused; initData runs on every open and the listener is
     * replaced each time.
     */
    private void showTimePop() {
        if (confirmTimePupWindow == null) {
            confirmTimePupWindow = new ConfirmTimeTwoPupWindow(this);
        }
        confirmTimePupWindow.initData();
        confirmTimePupWindow.setOnClickListener(new ConfirmTimeTwoPupWindow.ConfirmOnClickListener() {
            @Override
            public void onCancel() {
                confirmTimePupWindow.dismiss();
            }

            @Override
            public void onConfirm(long start, long end, String time) {
                // Confirm stores both bounds and the display text together; cancel leaves the
                // previous values untouched.
                startTime = start;
                endTime = end;
                tv_idcard_time_select.setText(time);
                confirmTimePupWindow.dismiss();
            }
        });
        confirmTimePupWindow.showBottom();
    }

    /**
     * The viewer is destroyed on dismiss, so each tap builds a new one from the formatted URL.
     */
    private void showBigImagePop(ImageView imageView, String url) {
        //大图显示
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true) //对于只使用一次的弹窗，建议设置这个
                .asImageViewer(imageView, UrlFormatUtil.formatUrl(url), false, Color.parseColor("#f1f1f1"),
                        -1, 0, true, Color.BLACK, new SmartGlideImageLoader(R.mipmap.seller_ic_launcher), (_popupView, position) -> {

                })
                .show();
    }


    /**
     * A new popup is built on each call; either button records the source in mSelectPic, then
     * launches the picker before dismissing.
     */
    private void showPhotoChoosePop() {
        GetPicPopupWindow popup = new GetPicPopupWindow(this);
        popup.setOnViewClickListener(new GetPicPopupWindow.OnViewClickListener() {
            @Override
            public void onBtnCameraDownClick() {
                mSelectPic = 1;
                chickPrms();
                popup.dismiss();
            }

            @Override
            public void onBtnPhotoDownClick() {
                mSelectPic = 2;
                chickPrms();
                popup.dismiss();

            }
        });
        popup.showBottom();
    }

    /**
     * Any value other than 1 or 2 opens nothing.
     */
    private void chickPrms() {
        if (mSelectPic == 1) {
            camera();
        } else if (mSelectPic == 2) {
            gallery();
        }
    }

    /**
     * 打开相机
     */
    public void camera() {
        PictureSelectUtil
                .with(this)
                .camera()
                .setCallback(new PictureSelectUtil.OnCallback() {
                    @Override
                    public void onCallback(Uri uri) {
                        // The captured image's URI is turned into a file path and goes through the
                        // same compression pipeline as a gallery pick.
                        String filePathFromUri = FileUtils.getFilePathFromUri(uri.toString(), ManageModifyActivity.this);
                        File file = new File(filePathFromUri);
                        compressWithLs(file);
                    }
                })
                .select();
    }

    /**
     * 打开相册
     */
    public void gallery() {
        PictureSelectUtil
                .with(this)
                .gallery()
                .setCallback(new PictureSelectUtil.OnCallback() {
                    @Override
                    public void onCallback(Uri uri) {
                        // Gallery picks follow the same URI-to-file path as camera captures.
                        String filePathFromUri = FileUtils.getFilePathFromUri(uri.toString(), ManageModifyActivity.this);
                        File file = new File(filePathFromUri);
                        compressWithLs(file);

                    }
                })
                .select();
    }

    /**
     * The last compressed, JPG-converted file; kept so idCardOcrError can upload it again without
     * OCR.
     */
    private File mFileCompress = null;

    /***
     * 压缩
     */
    private void compressWithLs(File file) {
        // A missing file stops here with a toast, before any progress dialog is shown.
        if (file == null || !file.exists()) {
            ToastUtil.shortToast(this, "图片获取失败，请重试");
            return;
        }
        // Luban leaves files under 1024 KB uncompressed and writes its output to the SD-card path
        // from MeFileUtil.
        Luban.with(this)
                .load(file)
                .ignoreBy(1024)
                .setTargetDir(MeFileUtil.getSDCardPath(this))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        showProDialog();
                    }

                    @Override
                    public void onSuccess(File file) {
                        closeProDialog();
                        Log.i("path", file.getAbsolutePath());
                        // Any name not ending in "jpg" is converted into the cache dir; for
                        // example "a.png" and also "a.jpeg" are converted, while "a.jpg" is used
                        // as is.
                        if (!file.getName().endsWith("jpg")) {
                            //转换成jpg格式
                            mFileCompress = FileUtils.ImgToJPGTwo(file, getCacheDir().getAbsolutePath());
                        } else {
                            mFileCompress = file;
                        }
                        //身份证正面
                        if (personType == 1) {
                            // The front and back go to OCR, which also uploads the image;
                            // everything else is uploaded directly.
                            basePresenter.ocrIDCardFace(mFileCompress);
                        } else if (personType == 2) {
                            basePresenter.ocrIDCardBack(mFileCompress);
                        } else {
                            basePresenter.uploadPic(ManageModifyActivity.this, mFileCompress);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed compression hides the progress dialog and shows a message.
                        // Nothing is uploaded.
                        closeProDialog();
                        // The progress dialog shown in onStart is closed on failure too.
                        ToastUtil.shortToast(ManageModifyActivity.this, "图片获取失败，请重试");
                    }
                }).launch();
    }


    /**
     * 图片上传之后返回的内容
     */
    @Override
    public void picUploadResult(FileUpLoadOssBean bean) {
        // Handles both direct uploads and fallback uploads after failed OCR; personType is still
        // the value from the pick, so the image lands in the right slot. Caching is disabled so a
        // replaced image at the same URL is fetched again, and CenterCrop runs before the 5-unit
        // rounded corners.
        if (personType == 1) {
            faceUrl = bean;
            Glide.with(this).load(UrlFormatUtil.formatUrl(bean.getUrl())).
                    skipMemoryCache(true).placeholder(R.mipmap.icon_person_face)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .transform(new CenterCrop(), new GlideRoundTransform(this, 5))
                    .into(iv_person_face);
        } else if (personType == 2) {
            backUrl = bean;
            Glide.with(this).load(UrlFormatUtil.formatUrl(bean.getUrl())).
                    skipMemoryCache(true).placeholder(R.mipmap.icon_person_back)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .transform(new CenterCrop(), new GlideRoundTransform(this, 5))
                    .into(iv_person_back);
        } else {
            businessUrl = bean;
            Glide.with(this).load(UrlFormatUtil.formatUrl(bean.getUrl())).
                    skipMemoryCache(true).placeholder(R.mipmap.icon_auth_sqs)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .transform(new CenterCrop(), new GlideRoundTransform(this, 5))
                    .into(iv_sqs);
        }

    }

    @Override
    public void idCardOcrError() {
        //直接上传
        basePresenter.uploadPic(this, mFileCompress);
    }


    @Override
    public void ocrIDCardFace(OcrIdCardFaceEntity entity) {
        // A null entity is ignored, so the front slot keeps its previous state.
        if (entity == null) {
            return;
        }
        ocrCardBean = entity.getOcrRet();
        if (null == ocrCardBean) {
            idCardOcrError();
            return;
        }
        // A failure while filling the fields only shows a toast; the uploaded image is still
        // stored below.
        try {
            et_id_card_top_content.setText(ocrCardBean.getName());
            et_id_card_bottom_content.setText(ocrCardBean.getCode());
        } catch (Exception e) {
            ToastUtil.shortToast(this, "图片未识别，请重试");
        }

        // The image was uploaded as part of OCR, so the slot is filled from the OCR response's
        // upload data rather than through picUploadResult.
        faceUrl = new FileUpLoadOssBean(entity.getUploadResponse().getFileName(), entity.getUploadResponse().getUrl());
        Glide.with(this).load(UrlFormatUtil.formatUrl(entity.getUploadResponse().getUrl())).
                skipMemoryCache(true).placeholder(R.mipmap.icon_person_face)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(new CenterCrop(), new GlideRoundTransform(this, 5))
                .into(iv_person_face);
    }

    /**
     * 身份证反面
     */
    @Override
    public void ocrIDCardBack(OcrIdCardFaceEntity entity) {
        ocrCardBeanBack = entity.getOcrRet();
        if (null == ocrCardBeanBack) {
            idCardOcrError();
            return;
        }
        try {
            // For example, an issue date of "20190724" becomes "2019/07/24" and is then parsed
            // with the matching pattern.
            startTime = DateUtil.getStringToDate(formatDate(ocrCardBeanBack.getIssueDate()), "yyyy/MM/dd");
            endTime = DateUtil.getStringToDate(formatDate(ocrCardBeanBack.getExpiryDate()), "yyyy/MM/dd");
            // An expiry containing the long-term marker, or an empty one, gets a fixed end of
            // 2099/01/01.
            if (ocrCardBeanBack.getExpiryDate().contains("长期")) {
                endTime = DateUtil.getStringToDate("2099/01/01", "yyyy/MM/dd");
            } else if (TextUtils.isEmpty(ocrCardBeanBack.getExpiryDate())) {
                endTime = DateUtil.getStringToDate("2099/01/01", "yyyy/MM/dd");
            }
            // Shows text such as "2019/07/24-2039/07/24"; an expiry that is not an eight-digit
            // date appears unchanged after the dash.
            tv_idcard_time_select.setText(formatDate(ocrCardBeanBack.getIssueDate()) + "-" + formatDate(ocrCardBeanBack.getExpiryDate()));
        } catch (Exception e) {
            // Any exception in the date handling shows a toast, and the back image below is still
            // stored and shown.
            ToastUtil.shortToast(this, "图片未识别，请重试");
        }
        // As with the front, the slot is filled from the upload data inside the OCR response.
        backUrl = new FileUpLoadOssBean(entity.getUploadResponse().getFileName(), entity.getUploadResponse().getUrl());
        Glide.with(this).load(UrlFormatUtil.formatUrl(entity.getUploadResponse().getUrl())).
                skipMemoryCache(true).placeholder(R.mipmap.icon_person_back)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(new CenterCrop(), new GlideRoundTransform(this, 5))
                .into(iv_person_back);
    }

    @Override
    public void modifySuccess() {
        ToastUtil.shortToast(mContext, "操作成功，等待审核");
        // Closes the screen once the change request succeeds.
        finish();
    }

    /**
     * 把20190724这种日期字符串格式化后返回
     */
    private String formatDate(String str) {
        SimpleDateFormat simpleDateFormat;
        try {
            // Parses an eight-digit date such as "20190724" and reformats it as "2019/07/24"; if
            // parsing throws ParseException, the input is returned unchanged.
            simpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
            return new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(simpleDateFormat.parse(str));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }
}
