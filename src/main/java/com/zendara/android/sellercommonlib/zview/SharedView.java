/*
 * Builds an off-screen share poster for a freight plan and hands it on for sharing. The
 * constructor inflates the poster layout and looks up its views, and update stores a
 * PlanDetailBean and fills them in. Filling in also draws a blue, rounded QR code for a plan URL
 * and lays the poster out at a fixed width. share saves the poster as an image, asks the media
 * scanner to index it and passes a compressed copy to WXSharedUtil. update must run before getBmp
 * or share. Storage and camera permissions are checked, and requested through the host Activity,
 * in the constructor, update and share.
 */
package com.zendara.android.sellercommonlib.zview;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cc.solrevel.zbitmaplib.BitmapUtil;

import com.zendara.android.commonlib.utils.DateUtil;
import com.zendara.android.commonlib.utils.DensityUtil;
import com.zendara.android.commonlib.utils.StringUtil;
import com.zendara.android.commonlib.utils.ToastUtil;
import com.zendara.android.commonlib.utils.cache.DefaultDicUtil;
import com.zendara.android.sellercommonlib.R;
import com.zendara.android.sellercommonlib.bean.PlanDetailBean;
import com.zendara.android.sellercommonlib.utils.ToBitmapUtils;
import com.zendara.android.sharedlib.WXSharedUtil;
import com.zendara.android.sharedlib.dto.WXShareData;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.util.Hashtable;

public class SharedView extends FrameLayout {
    private LinearLayout shareLayout;
    private TextView tvPlanCompany;//计划所属公司名称
    private RelativeLayout rlPlanRoute;
    private TextView tvOne;//计划标识
    private TextView tvPlanRouteName;//指定路线名称
    private TextView tvPlanItemNum;//计划单号
    private TextView tvZhuangAddress;//装货地址
    private TextView tvXieAddress;//卸货地址
    private PlanDetailBean planDetail;//计划详情
    private TextView tvPlanValidity;//计划有效期
    private TextView tvGoodsMsg;//货物信息(货物名字+重量+单位)
    private TextView tvDistance; //运输距离
    private ImageView ivShareQrCode;//分享二维码
    /**
     * The poster is inflated with no parent and is not added as a child here. bindData measures
     * and lays it out by hand so it can be saved as an image.
     */
    private View shareView;
    /**
     * hasPermissions treats these as a group: one missing permission makes the whole check false.
     */
    private String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    /**
     * Being static, this flag is shared by every SharedView instance.
     */
    private static boolean permissionsGranted;

    public SharedView(Context context) {
        this(context, null);
    }

    public SharedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SharedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation has to happen before initViews, because every view lookup goes through
        // shareView.
        shareView = View.inflate(context, R.layout.seller_layout_share_png, null);
        // Permissions are requested during construction, through the Activity behind the context.
        initViews(); //初始化判断权限

    }

    //权限请求码
    private final int requestCode = 1000;

    private void initViews() {
        if (hasPermissions(permissions)) {
            permissionsGranted = true;
        } else {
            requestPermissions(requestCode, permissions);
        }

        // Permission requests return at once and the answer arrives later in the Activity, so this
        // recheck sees the state before the user has answered.
        permissionsGranted = hasPermissions(permissions);

        shareLayout = shareView.findViewById(R.id.ll_share);
        tvPlanCompany = shareView.findViewById(R.id.tv_plan_company);
        tvOne = shareView.findViewById(R.id.tv_one);
        tvPlanItemNum = shareView.findViewById(R.id.tv_plan_item_num);
        tvZhuangAddress = shareView.findViewById(R.id.tv_destination_zhuang_address);
        tvXieAddress = shareView.findViewById(R.id.tv_destination_xie_address);
        tvPlanValidity = shareView.findViewById(R.id.tv_plan_validity);
        tvGoodsMsg = shareView.findViewById(R.id.tv_goods_msg);
        tvDistance = shareView.findViewById(R.id.tv_distance);
        ivShareQrCode = shareView.findViewById(R.id.iv_share_qr_code);
        rlPlanRoute = shareView.findViewById(R.id.rl_plan_route);
        tvPlanRouteName = shareView.findViewById(R.id.tv_plan_route_name);
    }

    /**
     * Setting planDetail is what the null checks in getBmp and share test. Returning this allows
     * update(plan).share(scene).
     */
    public SharedView update(PlanDetailBean planDetail) {
        //将传来的数据统一放到这
        this.planDetail = planDetail;
        if (hasPermissions(permissions)) {
            permissionsGranted = true;
        } else {
            requestPermissions(requestCode, permissions);
        }

        bindData();
        return this;
    }

    private void bindData() {
        // bindData reads shipper, loadAddr, unloadAddr and both times without null checks. The
        // times must be numeric strings, otherwise Long.parseLong throws NumberFormatException.
        tvPlanCompany.setText(planDetail.getShipper().getName());
        tvPlanItemNum.setText(planDetail.getPlanNo());
        // Type 4 picks the 0066ff badge here and the ship-supply link in getShareUrl.
        if (planDetail.getType() == 4) {
            tvOne.setBackground(getContext().getResources().getDrawable(R.drawable.seller_bg_s_0066ff_c_2_a));
        } else {
            tvOne.setBackground(getContext().getResources().getDrawable(R.drawable.seller_bg_s_000000_c_2_a));
        }
        //指定路线,路线名称不为空时才显示
        if (!TextUtils.isEmpty(planDetail.getRouteName())) {
            rlPlanRoute.setVisibility(VISIBLE);
            tvPlanRouteName.setText(planDetail.getRouteName());
        } else {
            rlPlanRoute.setVisibility(GONE);
        }
        //判断是否隐藏计划详情地址
        if (!planDetail.isAddrHide()) {//不隐藏详情地址
            tvZhuangAddress.setText(planDetail.getLoadAddr().getAddr());
            tvXieAddress.setText(planDetail.getUnloadAddr().getAddr());
        } else { //隐藏详情地址
            // When addresses are hidden, each occurrence of the detail text is removed from the
            // full address. Example: addr "North Rd 12", detail "12" gives "North Rd ".
            String loadAddress = planDetail.getLoadAddr().getDetail();
            String startingAddr = planDetail.getLoadAddr().getAddr();
            if (startingAddr.contains(loadAddress)) {
                startingAddr = startingAddr.replace(loadAddress, "");
                tvZhuangAddress.setText(startingAddr);
            } else {
                tvZhuangAddress.setText(startingAddr);
            }
            String unloadAddress = planDetail.getUnloadAddr().getDetail();
            String endAddr = planDetail.getUnloadAddr().getAddr();
            if (endAddr.contains(unloadAddress)) {
                endAddr = endAddr.replace(unloadAddress, "");
                tvXieAddress.setText(endAddr);
            } else {
                tvXieAddress.setText(endAddr);
            }
        }
        String startTime = DateUtil.formatDate(Long.parseLong(planDetail.getStartTime()));
        String endTime = DateUtil.formatDate(Long.parseLong(planDetail.getEndTime()));
        tvPlanValidity.setText(startTime + " — " + endTime);
        //货物信息不隐藏
        tvGoodsMsg.setText(planDetail.getGoodsName() + " " + StringUtil.formatNumber(planDetail.getGoodsWeight()) + getCompanyName(planDetail.getGoodsWeightUnit()));
        //公里数
        tvDistance.setText(StringUtil.formatDecimal("#,##0.0", planDetail.getMileage()) + " 公里");
        //二维码
        Bitmap codePicture = createQrCodeBitmap(getShareUrl("1", planDetail.getShipper().getId(), String.valueOf(planDetail.getId()), planDetail.getType()), DensityUtil.dp2px(getContext(), 240), DensityUtil.dp2px(getContext(), 240));
        // This is null if QR encoding failed, which leaves the image view empty.
        ivShareQrCode.setImageBitmap(codePicture);
        // The poster has to be laid out here because it is never attached to a window and so gets
        // no layout pass of its own.
        shareLayout.setDrawingCacheEnabled(true);
        shareLayout.buildDrawingCache();
        measureAndLayout(shareView, DensityUtil.dp2px(getContext(), 375), DensityUtil.dp2px(getContext(), 667));
    }


    /**
     * Returns null when the url is empty or encoding throws WriterException. The UTF-8 hint lets
     * non-ASCII characters in the url be encoded.
     */
    public static Bitmap createQrCodeBitmap(String url, int width, int height) {
        if (!url.isEmpty()) {
            try {
                Hashtable<EncodeHintType, String> hst = new Hashtable<>();
                hst.put(EncodeHintType.CHARACTER_SET, "UTF-8");
                BitMatrix matrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, width, height, hst);
                // The pixel array takes its size from the returned matrix, so the row-major index
                // y * QRWidth + x always stays inside it.
                int QRWidth = matrix.getWidth();
                int QRHeight = matrix.getHeight();
                int[] pixels = new int[QRWidth * QRHeight];
                int codeColor = 0xff0066ff;
                for (int y = 0; y < QRHeight; y++) {
                    for (int x = 0; x < QRWidth; x++) {
                        if (matrix.get(x, y)) {
                            pixels[y * QRWidth + x] = codeColor;
                        } else {
                            pixels[y * QRWidth + x] = 0xffffffff;
                        }
                    }
                }
                Bitmap qrCodeBitmap = Bitmap.createBitmap(QRWidth, QRHeight, Bitmap.Config.ARGB_8888);
                qrCodeBitmap.setPixels(pixels, 0, QRWidth, 0, 0, QRWidth, QRHeight);
                // Example: 240dp at density 3 gives 720px, so the result is 740x740 with corner 10
                // and a 20px white border.
                qrCodeBitmap = createRoundedBitmap(qrCodeBitmap, QRWidth + 20, QRHeight + 20, 10, 20);
                return qrCodeBitmap;
            } catch (WriterException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 生成圆角矩形二维码
     *
     * @param source      图片源文件
     * @param width       生成图片宽度
     * @param height      生成图片高度
     * @param corner      圆角半径
     * @param strokeWidth 圆角矩形白边框宽度
     * @return
     */
    private static Bitmap createRoundedBitmap(Bitmap source, int width, int height, int corner, int strokeWidth) {
        // The source is scaled by sx and sy to fill the target, and then only the rounded rect
        // inset by strokeWidth is painted. Example: 720 into 740 scales by about 1.028 and paints
        // the region from 20 to 720. The white stroke is centred on the rect edge, covering 10 to
        // 30, so the outer 10px stay transparent.
        if (source == null) return null;
        int size = source.getHeight();
        float sx = width * 1.0f / source.getWidth();
        float sy = height * 1.0f / size;
        Matrix matrix = new Matrix();
        matrix.setScale(sx, sy);
        Bitmap target = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(target);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        RectF rect = new RectF(strokeWidth, strokeWidth, width - strokeWidth, height - strokeWidth);
        canvas.drawRoundRect(rect, corner, corner, paint);
        if (strokeWidth > 0) {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            canvas.drawRoundRect(rect, corner, corner, paint);
        }
        return target;
    }


    /**
     * 生成分享链接（带参数）
     *
     * @param supplyType 供应商类型
     * @param supplyId   货主id
     * @param id         计划id
     * @param type       计划类型，为4时使用车源链接
     * @return
     */
    public String getShareUrl(String supplyType, String supplyId, String id, int type) {
        // The base url and path depend only on type; the three values are joined into the query
        // string as given. bindData passes "1", the shipper id and the plan id.
        if (type == 4) {
            return "https://api.freight.example/shipSupplyDetail?supplyType=" + supplyType +
                    "&supplyId=" + supplyId + "&planId=" + id;
        } else {
            return "https://api.freight.example/supplyDetail?supplyType=" + supplyType +
                    "&supplyId=" + supplyId + "&planId=" + id;
        }
    }

    /**
     * 生成并保存分享海报，返回图片路径
     */
    public String getBmp() {
        // Without update there is no data to show, so a toast is shown and null is returned.
        if (planDetail == null) {
            ToastUtil.show(getContext(), "请先给ShareView赋值");
            return null;
        }
        // The file path comes from ToBitmapUtils for the laid-out poster saved under the name
        // "share".
        String bmpPath = ToBitmapUtils.saveViewToFile(shareView, "share");
        return bmpPath;
    }


    /**
     * 获取重量单位名称
     */
    private String getCompanyName(String key) {
        // Turns the weight-unit code into its display name by looking it up in a fixed dictionary
        // category.
        return DefaultDicUtil.getDicName("hwzldwdm", key);
    }

    /**
     * The permission request does not wait for an answer, so sharing goes on at once. planDetail
     * is checked here, so getBmp's own null branch is not reached from share. The success toast,
     * the media scan and the WXSharedUtil hand-off run only if the saved file exists.
     */
    public void share(int weChatHYScene) {

        if (hasPermissions(permissions)) {
            permissionsGranted = true;
        } else {
            requestPermissions(requestCode, permissions);
        }

        if (planDetail == null) {
            ToastUtil.show(getContext(), "请先使用update方法给SharedView赋值！");
            return;
        }
        String imgPath = getBmp();
        File bmp = new File(imgPath);
        if (!bmp.exists()) {
            return;
        }
        ToastUtil.show(getContext(), "计划二维码已存储到相册");
        scanMediaFile(bmp);
        WXSharedUtil.getInstance().share(weChatHYScene, new WXShareData(BitmapUtil.compressImage(imgPath)));
    }


    /**
     * Sends the media scanner broadcast with a file Uri so the saved image is indexed; a missing
     * file sends nothing.
     */
    public void scanMediaFile(File file) {
        if (file.exists()) {
            Uri localUri = Uri.fromFile(file);
            Intent localIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", localUri);
            getContext().sendBroadcast(localIntent);
        }
    }

    /**
     * The first layout applies the given size. Measuring then uses the exact width and lets the
     * height grow up to 10000px, and the final layout uses the measured size. So height only
     * affects the first pass, and the final height is the content height. Example: 375dp at
     * density 3 is 1125px wide.
     */
    public static void measureAndLayout(View v, int width, int height) {
        v.layout(0, 0, width, height);
        v.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }

    //检查是否有权限
    private boolean hasPermissions(String... permissions) {
        // Stops at the first permission not granted; a null context also gives false.
        if (getContext() != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(getContext(), permission)
                        != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    //申请相关权限
    public void requestPermissions(int requestCode, String... permissions) {
        if (getContext() != null) {
            // Does nothing unless an Activity is behind the context. The result goes to that
            // Activity with code 1000.
            Activity activity = findActivity(getContext());
            if (activity != null) {
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
            }
        }
    }

    /**
     * Walks the chain of base contexts, for example a ContextThemeWrapper around an Activity,
     * until it finds an Activity. It returns null when the chain reaches a context that is not a
     * ContextWrapper.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
