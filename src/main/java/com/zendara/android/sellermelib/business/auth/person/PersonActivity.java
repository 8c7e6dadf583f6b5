/*
 * Collects a person's ID-card images and details and submits them for verification. Tapping a
 * camera label records in personType which side is being captured. A popup then picks camera or
 * gallery, and the chosen image is compressed, turned into a JPG if needed and sent to the
 * presenter for OCR of that side. OCR results fill the name, number and validity fields and carry
 * the uploaded file; when OCR gives nothing, the same compressed file is uploaded without OCR and
 * picUploadResult stores it. Confirm checks both images and all three fields before building the
 * request. A successful submit posts a sticky refresh event and closes the screen.
 */
package com.zendara.android.sellermelib.business.auth.person;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import cc.solrevel.android.netlib.glidev3.GlideRoundTransform;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.zendara.android.bean.FileUpLoadOssBean;
import com.zendara.android.commonlib.bean.OcrCardBean;
import com.zendara.android.commonlib.utils.DateUtil;
import com.zendara.android.commonlib.utils.EventBusUtil;
import com.zendara.android.commonlib.utils.ToastUtil;
import com.zendara.android.commonlib.utils.UrlFormatUtil;
import com.zendara.android.commonlib.utils.cache.UserUtil;
import com.zendara.android.popdialoglib.ConfirmTimeTwoPupWindow;
import com.zendara.android.popdialoglib.GetPicPopupWindow;
import com.zendara.android.sellercommonlib.base.SellerBasePActivity;
import com.zendara.android.sellercommonlib.bean.OcrIdCardFaceEntity;
import com.zendara.android.sellercommonlib.dto.request.AuthPersonRequest;
import com.zendara.android.sellercommonlib.events.MeRefreshCompany;
import com.zendara.android.sellercommonlib.utils.FileUtils;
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

@Route(path = RouterList.PERSON_ACTIVITY)
public class PersonActivity extends SellerBasePActivity<IPersonView, PersonPresenter<IPersonView>> implements IPersonView {

    /**
     * Created lazily by showTimePop and reused on later showings.
     */
    private ConfirmTimeTwoPupWindow confirmTimePupWindow;
    private TextView tvConfirm;
    /**
     * Validity period as long values, set either from back-side OCR through DateUtil or from the
     * time popup, and sent unchanged in the request.
     */
    private long startTime, endTime;
    private TextView tv_phone_num, et_id_card_top_content, et_id_card_bottom_content, tv_idcard_time_select;
    private TextView tv_face_camera;
    private TextView tv_back_camera;
    /**
     * Image source chosen in the photo popup: 1 for camera, 2 for gallery; chickPrms dispatches on
     * it.
     */
    private int mSelectPic;
    private ImageView iv_person_face, iv_person_back;
    /**
     * Last compressed image, kept so that idCardOcrError can upload the same file when OCR yields
     * nothing.
     */
    private File mFileCompress = null;
    /**
     * Upload results for the portrait and back sides; both must be non-null to pass confirm, and
     * their file names go into the request.
     */
    private FileUpLoadOssBean faceUrl, backUrl;
    /**
     * Side being captured: 1 for the portrait page, 2 for the back. It is read both after
     * compression and when an upload result arrives, so its value at that moment decides which
     * side a result lands on.
     */
    private int personType;
    /**
     * OCR results for each side, replaced on every new recognition.
     */
    private OcrCardBean ocrCardBean, ocrCardBeanBack;

    @Override
    protected PersonPresenter<IPersonView> initPresenter() {
        return new PersonPresenter<>();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.seller_activity_auth_person);
        iv_person_face = findViewById(R.id.iv_person_face);
        tv_face_camera = findViewById(R.id.tv_face_camera);
        iv_person_back = findViewById(R.id.iv_person_back);
        tv_back_camera = findViewById(R.id.tv_back_camera);
        et_id_card_top_content = findViewById(R.id.et_id_card_top_content);
        et_id_card_bottom_content = findViewById(R.id.et_id_card_bottom_content);
        tv_idcard_time_select = findViewById(R.id.tv_idcard_time_select);
        tv_phone_num = findViewById(R.id.tv_phone_num);
        tvConfirm = findViewById(R.id.tv_confirm);
        // initData and initListener use the views found above, so they must run after every
        // findViewById.
        initData();
        initListener();
    }

    private void initData() {
        // The phone number shown here comes from the cached user info, the same source the request
        // reads on confirm.
        tv_phone_num.setText(UserUtil.getUserInfo().getTelephone());
    }

    private void initListener() {
        // Tapping an image opens a full-size viewer only once that side has an upload result;
        // before that the tap does nothing.
        iv_person_face.setOnClickListener(v -> {
            if (faceUrl != null) {
                showBigImagePop(iv_person_face, faceUrl.getUrl());
            }
        });
        tv_face_camera.setOnClickListener(v -> {
            // The side is set before the popup opens, because compression and upload callbacks
            // read it later.
            personType = 1;
            showPhotoChoosePop();
        });

        iv_person_back.setOnClickListener(v -> {
            if (backUrl != null) {
                showBigImagePop(iv_person_back, backUrl.getUrl());
            }
        });
        tv_back_camera.setOnClickListener(v -> {
            personType = 2;
            showPhotoChoosePop();
        });
        tv_idcard_time_select.setOnClickListener(view -> {
        });
        // Checks run in order and stop at the first failure with a toast: portrait image, back
        // image, name, ID number, validity text. The three text checks share one message asking
        // for a re-upload, since OCR fills those fields.
        tvConfirm.setOnClickListener(view -> {
            if (faceUrl == null) {
                ToastUtil.shortToast(this, "请上传身份证人像页");
                return;
            }
            if (backUrl == null) {
                ToastUtil.shortToast(this, "请上传身份证国徽页");
                return;
            }
            if (TextUtils.isEmpty(et_id_card_top_content.getText().toString())) {
                ToastUtil.shortToast(this, "未识别到信息，请重新上传");
                return;
            }
            if (TextUtils.isEmpty(et_id_card_bottom_content.getText().toString())) {
                ToastUtil.shortToast(this, "未识别到信息，请重新上传");
                return;
            }
            if (TextUtils.isEmpty(tv_idcard_time_select.getText().toString())) {
                ToastUtil.shortToast(this, "未识别到信息，请重新上传");
                return;
            }
            AuthPersonRequest authRequest = new AuthPersonRequest();
            // Name and number are trimmed. startTime and endTime come from the fields and are not
            // re-parsed from the shown validity text.
            authRequest.setName(et_id_card_top_content.getText().toString().trim());
            authRequest.setIdcard(et_id_card_bottom_content.getText().toString().trim());
            authRequest.setStartTime(startTime);
            authRequest.setEndTime(endTime);
            authRequest.setTel(UserUtil.getUserInfo().getTelephone());
            authRequest.setShipperCid(UserCompanyUtil.getPartyId());
            // The portrait page's file name goes to resCardImg and the back page's to fontCardImg.
            authRequest.setResCardImg(faceUrl.getFileName());
            authRequest.setFontCardImg(backUrl.getFileName());
            basePresenter.personalCertify(authRequest);
        });

    }

    private void showBigImagePop(ImageView imageView, String url) {
        // The viewer is destroyed on dismiss; the URL passes through UrlFormatUtil first, and the
        // launcher icon is handed to the image loader.
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)

                .asImageViewer(imageView, UrlFormatUtil.formatUrl(url), false, Color.parseColor("#f1f1f1"), -1, 0, true, Color.BLACK,
                        new SmartGlideImageLoader(R.mipmap.seller_ic_launcher), (popupView, position) -> {
                        })
                .show();
    }

    /**
     * 展示选择图片
     */
    private void showPhotoChoosePop() {
        // Each button records the source, starts the matching picker through chickPrms and then
        // dismisses the popup.
        GetPicPopupWindow getPicPopupWindow = new GetPicPopupWindow(PersonActivity.this);
        getPicPopupWindow.setOnViewClickListener(new GetPicPopupWindow.OnViewClickListener() {
            @Override
            public void onBtnCameraDownClick() {
                mSelectPic = 1;
                chickPrms();
                getPicPopupWindow.dismiss();
            }

            @Override
            public void onBtnPhotoDownClick() {
                mSelectPic = 2;
                chickPrms();
                getPicPopupWindow.dismiss();
            }
        });
        getPicPopupWindow.showBottom();
    }

    /**
     * Any mSelectPic other than 1 or 2 starts nothing.
     */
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
            public void onCallback(Uri imageUri) {
                // The picked Uri is turned into a file path, and the file is passed on for
                // compression; gallery uses the same path below.
                String upImagePath = FileUtils.getFilePathFromUri(imageUri.toString(), PersonActivity.this);
                final File file = new File(upImagePath);
                compressWithLs(file);
            }
        }).select();
    }


    public void gallery() {
        PictureSelectUtil.with(this).gallery().setCallback(new PictureSelectUtil.OnCallback() {
            @Override
            public void onCallback(Uri imageUri) {
                String upImagePath = FileUtils.getFilePathFromUri(imageUri.toString(), PersonActivity.this);
                final File file = new File(upImagePath);
                compressWithLs(file);
            }
        }).select();
    }

    private void compressWithLs(File file) {
        // A null or missing file stops here with a toast, before any progress dialog is shown.
        if (null == file || !file.exists()) {
            ToastUtil.shortToast(this, "图片获取失败，请重试");
            return;
        }
        // ignoreBy(360) is Luban's size threshold in kilobytes below which a file is not
        // compressed; output is written to the directory from MeFileUtil.getSDCardPath.
        Luban.with(this)
                .load(file)
                .ignoreBy(360)
                .setTargetDir(MeFileUtil.getSDCardPath(this))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        showProDialog();
                    }

                    @Override
                    public void onSuccess(File file) {
                        // The dialog is closed here because the OCR request that follows opens its
                        // own.
                        closeProDialog();
                        Log.i("path", file.getAbsolutePath());
                        // A file whose name doesn't end in jpg, for example a .png, is converted
                        // by FileUtils.ImgToJPGTwo into the cache directory; a name ending in jpg
                        // is used unchanged.
                        if (!file.getName().endsWith("jpg")) {
                            mFileCompress = FileUtils.ImgToJPGTwo(file, getCacheDir().getAbsolutePath());
                        } else {
                            mFileCompress = file;
                        }
                        // personType picks which OCR request runs; any other value sends nothing,
                        // though mFileCompress is still replaced.
                        if (personType == 1) {
                            basePresenter.ocrIDCardFace(mFileCompress);
                        } else if (personType == 2) {
                            basePresenter.ocrIDCardBack(mFileCompress);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A compression failure closes the dialog and shows a message; no OCR or
                        // upload follows.
                        closeProDialog();
                        ToastUtil.shortToast(PersonActivity.this, "图片获取失败，请重试");
                    }
                }).launch();
    }

    @Override
    public void picUploadResult(FileUpLoadOssBean data) {
        // Any personType other than 1, including 0 before a side has been chosen, is treated as
        // the back side.
        if (personType == 1) {
            faceUrl = data;
            // Memory and disk caches are skipped, so each load fetches the image again rather than
            // showing a cached copy of an earlier upload.
            Glide.with(this).load(UrlFormatUtil.formatUrl(data.getUrl()))
                    .skipMemoryCache(true)
                    .placeholder(R.mipmap.icon_person_face)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .transform(new CenterCrop(), new GlideRoundTransform(this, 5)).into(iv_person_face);
        } else {
            backUrl = data;
            Glide.with(this).load(UrlFormatUtil.formatUrl(data.getUrl()))
                    .skipMemoryCache(true)
                    .placeholder(R.mipmap.icon_person_back)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .transform(new CenterCrop(), new GlideRoundTransform(this, 5)).into(iv_person_back);
        }
    }

    /**
     * desc: 身份证识别有误，走原有流程
     **/
    @Override
    public void idCardOcrError() {
        // This is the fallback path: it uploads the last compressed file without OCR, and
        // picUploadResult then stores it for the current personType.
        basePresenter.uploadPic(this, mFileCompress);
    }

    /**
     * desc:识别结果正面
     **/
    @Override
    public void ocrIDCardFace(OcrIdCardFaceEntity data) {
        // A null entity ends here with nothing stored; an entity without an OCR result falls back
        // to a plain upload.
        if (data == null) {
            return;
        }
        ocrCardBean = data.getOcrRet();
        if (ocrCardBean == null) {
            idCardOcrError();
            return;
        }
        // A failure while filling the fields only shows a toast. The upload below is still stored,
        // so the image checks on confirm pass while empty text fields are still caught there.
        try {
            et_id_card_top_content.setText(ocrCardBean.getName());
            et_id_card_bottom_content.setText(ocrCardBean.getCode());
        } catch (Exception e) {
            ToastUtil.shortToast(this, "图片未识别，请重试");
        }
        // The OCR response carries its own upload result, so this path needs no separate upload.
        faceUrl = new FileUpLoadOssBean(data.getUploadResponse().getFileName(), data.getUploadResponse().getUrl());
        Glide.with(this).load(UrlFormatUtil.formatUrl(data.getUploadResponse().getUrl()))
                .skipMemoryCache(true)
                .placeholder(R.mipmap.icon_person_face)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(new CenterCrop(), new GlideRoundTransform(this, 5)).into(iv_person_face);
    }

    /**
     * desc:识别结果背面
     **/
    @Override
    public void ocrIDCardBack(OcrIdCardFaceEntity data) {
        ocrCardBeanBack = data.getOcrRet();
        if (ocrCardBeanBack == null) {
            idCardOcrError();
            return;
        }
        try {
            // Dates arrive as yyyyMMdd and are reformatted before parsing. For example, an issue
            // date of 20200115 becomes 2020/01/15, and with an expiry of 20400115 the label reads
            // 2020/01/15-2040/01/15.
            startTime = DateUtil.getStringToDate(formatDate(ocrCardBeanBack.getIssueDate()), "yyyy/MM/dd");
            endTime = DateUtil.getStringToDate(formatDate(ocrCardBeanBack.getExpiryDate()), "yyyy/MM/dd");
            // Expiry text containing 长期, or empty text, replaces the parsed endTime with
            // 2099/01/01. The label still shows the raw expiry text after the dash, because
            // formatDate returns unparseable input unchanged.
            if (ocrCardBeanBack.getExpiryDate().contains("长期")) {
                endTime = DateUtil.getStringToDate("2099/01/01", "yyyy/MM/dd");
            } else if (TextUtils.isEmpty(ocrCardBeanBack.getExpiryDate())) {
                endTime = DateUtil.getStringToDate("2099/01/01", "yyyy/MM/dd");
            }
            tv_idcard_time_select.setText(formatDate(ocrCardBeanBack.getIssueDate()) + "-" + formatDate(ocrCardBeanBack.getExpiryDate()));
        } catch (Exception e) {
            // Any exception keeps the assignments made before it and shows a toast; backUrl is
            // still set below.
            ToastUtil.shortToast(this, "图片未识别，请重试");
        }

        backUrl = new FileUpLoadOssBean(data.getUploadResponse().getFileName(), data.getUploadResponse().getUrl());
        Glide.with(this).load(UrlFormatUtil.formatUrl(data.getUploadResponse().getUrl()))
                .skipMemoryCache(true)
                .placeholder(R.mipmap.icon_person_back)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(new CenterCrop(), new GlideRoundTransform(this, 5)).into(iv_person_back);
    }

    /**
     * Converts yyyyMMdd to yyyy/MM/dd, so 20400115 becomes 2040/01/15; on a ParseException the
     * input is returned unchanged.
     */
    private String formatDate(String date) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
            return sdf1.format(sdf.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    @Override
    public void createSuccess(Long id) {
        // The id is not read. Because the MeRefreshCompany event is posted as sticky, a subscriber
        // that registers later still receives it.
        ToastUtil.shortToast(this, "提交成功");
        EventBusUtil.getInstance().postSticky(new MeRefreshCompany());
        finish();
    }

    /**
     * Keeps one popup instance and resets its data on each showing; confirming stores both times
     * and the popup's text in place of any OCR values.
     */
    private void showTimePop() {
        if (null == confirmTimePupWindow) {
            confirmTimePupWindow = new ConfirmTimeTwoPupWindow(this);
        }

        confirmTimePupWindow.initData();
        confirmTimePupWindow.setOnClickListener(new ConfirmTimeTwoPupWindow.ConfirmOnClickListener() {
            @Override
            public void onCancel() {
                confirmTimePupWindow.dismiss();
            }

            @Override
            public void onConfirm(long time1, long time2, String stringTime) {
                startTime = time1;
                endTime = time2;
                tv_idcard_time_select.setText(stringTime);
                confirmTimePupWindow.dismiss();
            }

        });
        confirmTimePupWindow.showBottom();
    }


}
