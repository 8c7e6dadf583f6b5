/*
 * Builds an off-screen share poster for a plan and can save it to the device gallery.
 * updateShareView fills the inflated layout's text views from a PlanDetailBean and stores planId,
 * type and logoBm. createQr reads those fields to encode a QR code, shows the user's name and
 * masked phone, and measures and lays out the detached layout by hand. savePic then renders the
 * laid-out scroll view into a bitmap. The calls must run in that order, because each one depends
 * on state that the previous one leaves behind.
 */
package com.zendara.android.sellercommonlib.view;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cc.solrevel.localdatalib.files.FileUtil;

import com.zendara.android.commonlib.utils.DateUtil;
import com.zendara.android.commonlib.utils.DensityUtil;
import com.zendara.android.commonlib.utils.EventBusUtil;
import com.zendara.android.commonlib.utils.StringUtil;
import com.zendara.android.commonlib.utils.ToastUtil;
import com.zendara.android.commonlib.utils.cache.DefaultDicUtil;
import com.zendara.android.sellercommonlib.R;
import com.zendara.android.sellercommonlib.bean.AddressBean;
import com.zendara.android.sellercommonlib.bean.PlanDetailBean;
import com.zendara.android.sellercommonlib.events.CreateQrSuccessEvent;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.util.Hashtable;
import java.util.Objects;

/**
 * Extends FrameLayout, but the poster content lives in the separately inflated view, which this
 * class measures and draws itself.
 */
public class VehicleQrSharedView extends FrameLayout {

    /**
     * Plan type that selects the alternative settlement label in setSharedView and the ship detail
     * path in getQrString.
     */
    public static final int SHIP_TYPE = 4;
    /**
     * Root of the poster layout, inflated without a parent; createQr sizes it through layoutView
     * because no parent ever lays it out.
     */
    private final View view;
    private ScrollView scrollView;
    private LinearLayout shareLl;
    private LinearLayout llCreateQrcode;
    private ImageView qrcodeIv;
    private TextView sPlanCompanyTv;
    private TextView sPlanStatusIdTv;
    private TextView sDestinationZhuangAddressTv;
    private TextView sDestinationXieAddressTv;
    private TextView tvRouter;
    private TextView sValidityDescTv;
    private TextView sGoodsInfoTv;
    private TextView sDistanceTv;
    private TextView tvSettObj;
    private TextView mTvPlanTitle;
    private TextView mTvCopy;
    /**
     * planId, type and logoBm carry data from setSharedView to createQr; if createQr runs first,
     * planId is null and String.valueOf turns it into the text "null".
     */
    private String planId;
    private int type;
    /**
     * Set only through setSharedView, which updateShareView calls with null, so in these paths
     * encodeTransactionString never adds a logo.
     */
    private Bitmap logoBm;

    private TextView tvUserName;
    private TextView tvTel;

    private PlanDetailBean mEntity;

    /**
     * Used by savePic and refreshCamera for file saving, toasts and media scanning; every
     * constructor ends in the three-argument one, which sets it.
     */
    private Context context;

    public VehicleQrSharedView(Context context) {
        this(context, null);
        this.context = context;
    }

    public VehicleQrSharedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VehicleQrSharedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // A null root means the layout's own root layout params are dropped, and the view is not
        // added to this FrameLayout.
        view = inflate(context, R.layout.seller_activity_dispatch_order_share_qr, null);
        init();
    }

    private void init() {
        scrollView = view.findViewById(R.id.sv_share);

        // tvRouter, tvUserName and tvTel are found through scrollView, and the rest through view;
        // both lookups work only while sv_share contains these ids.
        tvRouter = scrollView.findViewById(R.id.tv_router);


        qrcodeIv = view.findViewById(R.id.iv_s_qrcode);
        //货主名称
        sPlanCompanyTv = view.findViewById(R.id.tv_s_plan_company);
        //计划编号
        sPlanStatusIdTv = view.findViewById(R.id.tv_s_plan_status_id);
        //装货地址
        sDestinationZhuangAddressTv = view.findViewById(R.id.tv_s_destination_zhuang_address);
        //卸货地址
        sDestinationXieAddressTv = view.findViewById(R.id.tv_s_destination_xie_address);
        //有效期
        sValidityDescTv = view.findViewById(R.id.tv_s_validity_desc);
        //货物描述
        sGoodsInfoTv = view.findViewById(R.id.tv_s_goods_info);
        //预估里程
        sDistanceTv = view.findViewById(R.id.tv_s_distance);
        //结算方式
        tvSettObj = view.findViewById(R.id.tv_settObj);

        tvUserName = scrollView.findViewById(R.id.tv_user_name);
        tvTel = scrollView.findViewById(R.id.tv_tel);
    }

    /**
     * Returns this so callers can chain the call, as in updateShareView(plan).createQr(name,
     * companyId, tel); it must run before createQr.
     */
    public VehicleQrSharedView updateShareView(PlanDetailBean entity) {
        this.mEntity = entity;
        setSharedView(entity, null);
        return this;
    }

    /**
     * Expects a non-null shipper and a non-null settleObj; a switch on a null String throws
     * NullPointerException.
     */
    private void setSharedView(PlanDetailBean entity, Bitmap bitmapLogo) {
        //货主名称
        sPlanCompanyTv.setText(entity.getShipper().getName());
        //计划编号
        sPlanStatusIdTv.setText(entity.getPlanNo());
        //路线名称
        tvRouter.setText(entity.getRouteName());
        AddressBean startAddressBean = null;
        // Route mode 2 takes the first entry of the load list; if that list is null, the single
        // getLoadAddr value is used instead, and an empty list leaves the start address null so
        // the text view keeps its previous text.
        if (Objects.nonNull(entity.getLoadAddrList()) && entity.getLoadAddrList() != null && entity.getRouteMode() == 2) {
            if (entity.getLoadAddrList() != null && entity.getLoadAddrList().size() > 0) {
                startAddressBean = entity.getLoadAddrList().get(0);
            }
        } else {
            startAddressBean = entity.getLoadAddr();
        }

        AddressBean endAddressBean = null;
        // Applies the same selection rule to the unload side.
        if (Objects.nonNull(entity.getUnloadAddrList()) && entity.getUnloadAddrList() != null && entity.getRouteMode() == 2) {
            if (entity.getUnloadAddrList() != null && entity.getUnloadAddrList().size() > 0) {
                endAddressBean = entity.getUnloadAddrList().get(0);
            }
        } else {
            endAddressBean = entity.getUnloadAddr();
        }
        //地址是否展示详细地址
        if (!entity.isAddrHide()) {
            //装货地址
            if (startAddressBean != null) {
                sDestinationZhuangAddressTv.setText(startAddressBean.getAddr());
            }
            /*卸货地址*/
            if (endAddressBean != null) {
                sDestinationXieAddressTv.setText(endAddressBean.getAddr());
            }
        } else {
            //装货地址
            if (startAddressBean != null) {
                // When addresses are hidden, every occurrence of the detail part is removed from
                // the full address. For example, "Ring Rd 5 Gate B" with the detail "Gate B" shows
                // "Ring Rd 5 ". A null detail makes contains throw.
                String specificAddress = startAddressBean.getDetail();
                String overLineAddress = startAddressBean.getAddr();
                if (overLineAddress.contains(specificAddress)) {
                    String address = overLineAddress.replace(specificAddress, "");
                    sDestinationZhuangAddressTv.setText(address);
                } else {
                    sDestinationZhuangAddressTv.setText(overLineAddress);
                }
            }
            /*卸货地址*/
            if (endAddressBean != null) {
                String specificAddress = endAddressBean.getDetail();
                String overLineAddress = endAddressBean.getAddr();
                if (overLineAddress.contains(specificAddress)) {
                    String address = overLineAddress.replace(specificAddress, "");
                    sDestinationXieAddressTv.setText(address);
                } else {
                    sDestinationXieAddressTv.setText(overLineAddress);
                }
            }
        }

        //结算方式
        switch (entity.getSettleObj()) {
            // Codes "1", "2" and "4" map to fixed labels, and code "2" depends on SHIP_TYPE; any
            // other code leaves tvSettObj unchanged.
            case "1":
                tvSettObj.setText("联盟");
                break;
            case "2":
                if (entity.getType() == SHIP_TYPE) {
                    tvSettObj.setText("船东");
                } else {
                    tvSettObj.setText("司机");
                }
                break;
            case "4":
                tvSettObj.setText("承运人(自动分润)");
                break;
            default:
        }
        //有效期
        String startTime = DateUtil.getTimeLineFormat(entity.getStartTime());
        String endTime = DateUtil.getTimeLineFormat(entity.getEndTime());
        sValidityDescTv.setText(startTime + " — " + endTime);
        //货物描述
        sGoodsInfoTv.setText(entity.getGoodsName() + " " + StringUtil.endStringFormat(entity.getGoodsWeight()) + getUnitString(entity.getGoodsWeightUnit()));
        // Route mode 2 shows a placeholder instead of a distance; other modes format the mileage
        // with the pattern "#,##0.0".
        if (entity.getRouteMode() == 2) {
            sDistanceTv.setText("-- 公里");
        } else {
            sDistanceTv.setText(StringUtil.getFormat("#,##0.0", entity.getMileage()) + " 公里");
        }
        planId = entity.getId();
        type = entity.getType();
        this.logoBm = bitmapLogo;
    }

    /**
     * Builds a 240 dp square QR bitmap and then lays the poster out 375 dp wide.
     */
    public void createQr(String name, String companyId, String tel) {
        tvUserName.setText(name);
        tvTel.setText(StringUtil.phoneDesensitization(tel));

        String qrString = getQrString(companyId, String.valueOf(planId), type);
        Bitmap bm = encodeTransactionString(qrString, DensityUtil.dp2px(getContext(), 240), DensityUtil.dp2px(getContext(), 240), logoBm);
        qrcodeIv.setImageBitmap(bm);
        scrollView.setDrawingCacheEnabled(true);
        scrollView.buildDrawingCache();
        // Without this layout, scrollView.getWidth() stays 0, and Bitmap.createBitmap in
        // getPostersBitmap throws IllegalArgumentException. layoutView does not read the 667 dp
        // height; the height comes from measuring.
        layoutView(view, DensityUtil.dp2px(getContext(), 375.0F), DensityUtil.dp2px(getContext(), 667));
    }


    /**
     * Returns null for an empty string or when ZXing throws WriterException; a null transaction
     * throws NullPointerException at isEmpty.
     */
    public static Bitmap encodeTransactionString(String transaction, int width, int height, Bitmap mBitmap) {
        if (!transaction.isEmpty()) {
            Hashtable<EncodeHintType, String> hints;

            hints = new Hashtable<>();
            // UTF-8 keeps non-ASCII text in the payload encodable.
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");

            QRCodeWriter qrCodeWriter = new QRCodeWriter();
            BitMatrix bitMatrix;
            try {
                bitMatrix = qrCodeWriter
                        .encode(transaction, BarcodeFormat.QR_CODE, width, height, hints);
                // ZXing may return a matrix larger than requested when the code needs more
                // modules, so the actual size drives every later step.
                width = bitMatrix.getWidth();
                height = bitMatrix.getHeight();
                int[] pixels = new int[width * height];
                for (int y = 0; y < height; ++y) {
                    for (int x = 0; x < width; ++x) {
                        if (bitMatrix.get(x, y)) {
                            // Pixels are stored row by row, so cell (x, y) is at y * width + x.
                            // Set modules get the QR color and clear ones get opaque white.
                            pixels[y * width + x] = 0xFFFA3A00; //qrcode color
                        } else {
                            pixels[y * width + x] = 0xFFFFFFFF; // background color
                        }
                    }
                }
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
                if (mBitmap != null) {
                    bitmap = addLogo(bitmap, mBitmap);
                }
                // Adds 20 px to each dimension. For example, a 720 px matrix becomes a 740 px
                // output with a 20 px border and a 10 px corner radius.
                return getRoundBitmapByShader(bitmap, width + 20, height + 20, 10, 20);
            } catch (WriterException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Returns null for a zero-size QR code or a drawing failure, and returns the QR bitmap
     * unchanged when the logo is null or zero-size.
     */
    private static Bitmap addLogo(Bitmap bitmap, Bitmap logo) {
        if (bitmap == null) {
            return null;
        }
        if (logo == null) {
            return bitmap;
        }
        int bmPhotoWidth = bitmap.getWidth(); //二维码的宽高
        int bmPhotoHeight = bitmap.getHeight();
        int bmPhotoLogoW = logo.getWidth();  //logo的宽高
        int bmPhotoLogoH = logo.getHeight();

        if (bmPhotoWidth == 0 || bmPhotoHeight == 0) {
            return null;
        }
        if (bmPhotoLogoW == 0 || bmPhotoLogoH == 0) {
            return bitmap;
        }

        //logo缩放到二维码宽度的1/5
        float scaleSize = bmPhotoWidth * 1.0f / 5 / bmPhotoLogoW;
        Bitmap mBmpLogoTemp = Bitmap.createBitmap(bmPhotoWidth, bmPhotoHeight, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(mBmpLogoTemp);
            canvas.drawBitmap(bitmap, 0, 0, null);
            // Scaling around the center keeps the center of the QR code fixed while the logo is
            // drawn at the reduced size.
            canvas.scale(scaleSize, scaleSize, bmPhotoWidth / 2, bmPhotoHeight / 2);
            float left = (bmPhotoWidth - bmPhotoLogoW) / 2;
            float top = (bmPhotoHeight - bmPhotoLogoH) / 2;
            canvas.drawBitmap(logo, left, top, null);
            canvas.save();
            canvas.restore();
        } catch (Exception e) {
            mBmpLogoTemp = null;
            e.getStackTrace();
        }

        return mBmpLogoTemp;
    }

    /**
     * 将bitmap缩放到指定尺寸，并绘制圆角及白色边框
     */
    private static Bitmap getRoundBitmapByShader(Bitmap bitmap, int outWidth, int outHeight, int radius, int border) {
        if (bitmap == null) {
            return null;
        }
        int width = outWidth;
        int height = outHeight;
        Bitmap targetBmp = bitmap;

        // Each axis is scaled on its own, so the source stretches to fill outWidth by outHeight;
        // CLAMP repeats edge pixels outside the source.
        float widthScale = outWidth * 1.f / bitmap.getWidth();
        float heightScale = outHeight * 1.f / bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.setScale(widthScale, heightScale);

        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader bitmapShader = new BitmapShader(targetBmp, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        bitmapShader.setLocalMatrix(matrix);
        // Paint.ANTI_ALIAS_FLAG：抗锯齿标志
        // 设置要使用的着色器，在绘制时进行位图着色，将绘制被着色位图的形状。
        paint.setShader(bitmapShader);

        // The rectangle is inset by border on every side, so its corners are rounded with the
        // given radius.
        RectF rectF = new RectF(border, border, width - border, height - border);
        // 第一个参数表示Rectangle的区域(区域越大角越平滑)
        // rx和ry表示绘制的x方向和y方向上的圆角半径(所需要渲染的角,值越大角越平滑),如果rx或ry不大于0,则矩形将被绘制成矩形
        canvas.drawRoundRect(rectF, radius, radius, paint);

        // 绘制白色的外边框
        if (border > 0) {
            Paint bPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            bPaint.setColor(Color.WHITE);
            bPaint.setStyle(Paint.Style.STROKE);
            // The stroke is centered on the rectangle's edge, so half of its width falls outside
            // the rectangle and covers the inset margin.
            bPaint.setStrokeWidth(border);
            canvas.drawRoundRect(rectF, radius, radius, bPaint);
        }

        return output;
    }


    /**
     * SHIP_TYPE selects the ship detail path; both paths use the same query, with supplyType fixed
     * to 2, companyId as supplyId and the plan id appended.
     */
    public String getQrString(String companyId, String planId, int type) {
        if (type == SHIP_TYPE) {
            return "https://api.logistics.example/shipSupplyDetail?supplyType=2&supplyId=" + companyId + "&planId=" + planId;
        } else {
            return "https://api.logistics.example/supplyDetail?supplyType=2&supplyId=" + companyId + "&planId=" + planId;
        }

    }

    private String getUnitString(String currentUnit) {
        // Looks the unit code up in the "hwzldwdm" dictionary.
        return DefaultDicUtil.getDic("hwzldwdm", currentUnit);
    }

    /**
     * On API 30 and later, saveImageToGallery2 reports success as a boolean. Older versions save a
     * file with saveToLocal and then media-scan it. Success posts CreateQrSuccessEvent, and
     * failure shows a toast.
     */
    public void savePic() {
        Bitmap bitmap =getPostersBitmap();
        if (bitmap != null) {
            if(Build.VERSION.SDK_INT >= 30){
                if(FileUtil.saveImageToGallery2(context,bitmap)){
                    EventBusUtil.getInstance().post(new CreateQrSuccessEvent());
                }else{
                    ToastUtil.LongToast(context,"生成海报失败！");
                }

            }else {
                File file = FileUtil.saveToLocal(context,bitmap);
                if(file!=null){
                    EventBusUtil.getInstance().post(new CreateQrSuccessEvent());
                    refreshCamera(file);

                }else{
                    ToastUtil.LongToast(context,"生成海报失败！");
                }
            }
        }
    }

    private Bitmap getPostersBitmap() {
        int h = 0;
        int childCount = scrollView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // h ends up as the height of the last child; a ScrollView accepts only one direct
            // child, so this is the full content height, not just the visible height.
            h = scrollView.getChildAt(i).getHeight();//相应的高
            // The opaque background fills the RGB_565 bitmap, which has no alpha channel.
            scrollView.getChildAt(i).setBackgroundColor(Color.parseColor("#f5f5f5"));
        }
        Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);
        return bitmap;
    }



    //更新图库
    public void refreshCamera(File file) {
        if (file.exists()) {
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
        }
    }

    /**
     * The width is exact and the height is bounded only by 10000 px, so the content chooses its
     * own height; then the view is placed at the origin with the measured size.
     */
    public static void layoutView(View v, int width, int height) {
        /** 强行规定该View的尺寸，否则draw()出来的是一片空白。 */
        v.measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }

    /**
     * Returns true only when every listed permission is granted. A null context gives false, and
     * an empty list with a context gives true.
     */
    private boolean hasPermission(String... permissions) {
        if (getContext() != null) {
            for (String per : permissions) {
                if (ContextCompat.checkSelfPermission(getContext(), per) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

}
