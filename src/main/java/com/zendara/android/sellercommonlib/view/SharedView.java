/*
 * Renders a freight plan onto an off-screen share card, saves the card as an image file and hands
 * it to WeChat sharing. updateShareView stores the plan and fills the card with the shipper, plan
 * number, settlement party, addresses, validity window, goods, distance and a QR code. It then
 * measures and lays out the card by hand, because the card is never added as a child of this
 * FrameLayout. getBmp and sendShare both need that stored plan and show a toast instead when
 * updateShareView has not been called. sendShare saves the image, asks the media scanner to index
 * it, then scales it and passes it to the WeChat helper.
 */
package com.zendara.android.sellercommonlib.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zendara.android.commonlib.utils.DateUtil;
import com.zendara.android.commonlib.utils.DensityUtil;
import com.zendara.android.commonlib.utils.StringUtil;
import com.zendara.android.commonlib.utils.ToastUtil;
import com.zendara.android.commonlib.utils.cache.DefaultDicUtil;
import com.zendara.android.sellercommonlib.R;
import com.zendara.android.sellercommonlib.bean.AddressBean;
import com.zendara.android.sellercommonlib.bean.PlanDetailBean;
import com.zendara.android.sellercommonlib.utils.ToBitmapUtils;
import com.zendara.android.sellercommonlib.utils.cache.WeChatShareUtils;
import com.zendara.android.sharedlib.WXSharedUtil;
import com.zendara.android.sharedlib.dto.WXShareData;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.util.Hashtable;
import java.util.Objects;

public class SharedView extends FrameLayout {
    /**
     * This plan type marks a ship plan. It switches the settlement label, the plan-number badge
     * background and the QR link path.
     */
    public static final int SHIP_TYPE = 4;

    /**
     * This is the root of the card layout. It is never added as a child, so layoutView sizes it
     * and getBmp saves it directly.
     */
    private final View mView;
    /**
     * Holds the plan from the last updateShareView call. It stays null until then, and getBmp and
     * sendShare check for that.
     */
    private PlanDetailBean mEntity;
    private ImageView qrCode;
    private TextView distance;
    private TextView planNoStr;
    private TextView planNo;
    private TextView validity;
    private TextView xieAlia;
    private TextView xieAddr;
    private TextView zhuangAlia;
    private TextView zhuangAddr;
    private TextView goodsMsg;
    private LinearLayout shareView;
    private TextView company;
    private TextView tvSettObj;
    private RelativeLayout rlRoute;
    private TextView tvRoute;

    public SharedView(Context context) {
        this(context, null);
    }

    public SharedView(Context mContext, AttributeSet attrs) {
        this(mContext, attrs, 0);
    }

    public SharedView(Context mContext, AttributeSet attrs, int defStyle) {
        super(mContext, attrs, defStyle);
        mView = View.inflate(mContext, R.layout.seller_layout_share_png, null);
        init();
    }

    /**
     * Looks up each card view once; every later setter writes into these references.
     */
    private void init() {
        shareView = mView.findViewById(R.id.ll_share);
        company = mView.findViewById(R.id.tv_plan_company);
        tvSettObj = mView.findViewById(R.id.tv_settObj);
        planNoStr = mView.findViewById(R.id.tv_one);
        planNo = mView.findViewById(R.id.tv_plan_item_num);
        zhuangAddr = mView.findViewById(R.id.tv_destination_zhuang_address);
        zhuangAlia = mView.findViewById(R.id.tv_destination_zhuang_alia);
        xieAddr = mView.findViewById(R.id.tv_destination_xie_address);
        xieAlia = mView.findViewById(R.id.tv_destination_xie_alia);
        validity = mView.findViewById(R.id.tv_plan_validity);
        goodsMsg = mView.findViewById(R.id.tv_goods_msg);
        distance = mView.findViewById(R.id.tv_distance);
        qrCode = mView.findViewById(R.id.iv_share_qr_code);
        rlRoute = mView.findViewById(R.id.rl_plan_route);
        tvRoute = mView.findViewById(R.id.tv_plan_route_name);
    }

    /**
     * Returns this for chaining, e.g. new SharedView(ctx).updateShareView(plan).sendShare(scene,
     * activity).
     */
    public SharedView updateShareView(PlanDetailBean entity) {
        this.mEntity = entity;
        setSharedView(entity);
        return this;
    }

    private void setSharedView(PlanDetailBean entity) {
        company.setText(entity.getShipper().getName());

        // Type 3 plans show their shunt number and all other types show the plan number; getBmp
        // uses the same rule for the file name.
        if (entity.getType() == 3) {
            planNo.setText(entity.getShuntNo());
        } else {
            planNo.setText(entity.getPlanNo());
        }
        // Settlement codes 1, 2 and 4 map to labels, and code 2 reads differently for ship plans.
        // Any other code leaves the label at whatever text it already had.
        if (entity.getSettleObj() != null) {
            switch (entity.getSettleObj()) {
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
                    break;
            }
        }
        if (entity.getType() == SHIP_TYPE) {
            planNoStr.setBackground(getContext().getResources().getDrawable(R.drawable.seller_bg_s_0066ff_c_2_a));
        } else {
            planNoStr.setBackground(getContext().getResources().getDrawable(R.drawable.seller_bg_s_000000_c_2_a));
        }
        tvRoute.setText(entity.getRouteName());
        AddressBean loadAddr;
        AddressBean unloadAddr;
        // In route mode 2, the first entry of the load list is used, or null when the list is
        // empty. Otherwise, or when the list is null, the single load address is used.
        if (Objects.nonNull(entity.getLoadAddrList()) && entity.getLoadAddrList() != null && entity.getRouteMode() == 2) {
            if (entity.getLoadAddrList().size() > 0) {
                loadAddr = entity.getLoadAddrList().get(0);
            } else {
                loadAddr = null;
            }
        } else {
            loadAddr = entity.getLoadAddr();
        }
        if (Objects.nonNull(entity.getUnloadAddrList()) && entity.getUnloadAddrList() != null && entity.getRouteMode() == 2) {
            if (entity.getUnloadAddrList().size() > 0) {
                unloadAddr = entity.getUnloadAddrList().get(0);
            } else {
                unloadAddr = null;
            }
        } else {
            unloadAddr = entity.getUnloadAddr();
        }
        // When addresses are hidden, every occurrence of the detail part is cut from the full
        // address. For example, "Hangzhou Xihu Road 5" with detail "Road 5" becomes "Hangzhou Xihu
        // ". The alias is still shown.
        if (!entity.isAddrHide()) {
            // A null address leaves both text views unchanged.
            if (loadAddr != null) {
                zhuangAddr.setText(loadAddr.getAddr());
                zhuangAlia.setText(loadAddr.getAddrAlias());
            }
            if (unloadAddr != null) {
                xieAddr.setText(unloadAddr.getAddr());
                xieAlia.setText(unloadAddr.getAddrAlias());
            }
        } else {
            if (loadAddr != null) {
                String detail = loadAddr.getDetail();
                String addr = loadAddr.getAddr();
                if (addr.contains(detail)) {
                    addr = addr.replace(detail, "");
                    zhuangAddr.setText(addr);
                } else {
                    zhuangAddr.setText(addr);
                }
                zhuangAlia.setText(loadAddr.getAddrAlias());
            }
            if (unloadAddr != null) {
                String detail = unloadAddr.getDetail();
                String addr = unloadAddr.getAddr();
                if (addr.contains(detail)) {
                    addr = addr.replace(detail, "");
                    xieAddr.setText(addr);
                } else {
                    xieAddr.setText(addr);
                }
                xieAlia.setText(unloadAddr.getAddrAlias());

            }
        }
        // The route row is visible exactly when the route name is non-empty.
        if (!TextUtils.isEmpty(entity.getRouteName())) {
            rlRoute.setVisibility(VISIBLE);
        }
        if (TextUtils.isEmpty(entity.getRouteName())) {
            rlRoute.setVisibility(GONE);
        }
        //计划有效期赋值
        String startTime = DateUtil.getTimeLineFormat(entity.getStartTime());
        String endTime = DateUtil.getTimeLineFormat(entity.getEndTime());
        validity.setText(startTime + " — " + endTime);
        //货物信息赋值
        goodsMsg.setText(entity.getGoodsName() + " " + StringUtil.endStringFormat(entity.getGoodsWeight()) + getUnitString(entity.getGoodsWeightUnit()));
        //距离赋值
        if (entity.getRouteMode() == 2) {
            // Route mode 2 works from address lists rather than one route, so a dash placeholder
            // stands in for the mileage.
            distance.setText("-- 公里");
        } else {
            distance.setText(StringUtil.getFormat("#,##0.0", entity.getMileage()) + " 公里");
        }
        //二维码赋值
        String qrString = getQrString("1", entity.getShipper().getId(), String.valueOf(entity.getId()), entity.getType());
        // The QR code is requested at 240dp square. encodeTransactionString returns it 20px wider
        // and taller, with rounded corners and a white border.
        Bitmap qrCodeBitmap = encodeTransactionString(qrString, DensityUtil.dp2px(getContext(), 240), DensityUtil.dp2px(getContext(), 240));
        qrCode.setImageBitmap(qrCodeBitmap);

        // Builds the drawing cache of the inner card before the manual layout below.
        shareView.setDrawingCacheEnabled(true);
        shareView.buildDrawingCache();

        // Because mView has no parent, nothing else would measure it. This lays it out at 375dp
        // wide so the saved image has a real size.
        layoutView(mView, DensityUtil.dp2px(getContext(), 375), DensityUtil.dp2px(getContext(), 667));
    }

    /**
     * Encodes the text as a UTF-8 QR code and colours it. It returns null when the content is
     * empty or ZXing throws WriterException.
     */
    public static Bitmap encodeTransactionString(String content, int QR_WIDTH, int QR_HEIGHT) {
        if (!content.isEmpty()) {
            try {
                Hashtable<EncodeHintType, String> hints = new Hashtable<>();
                //内容所使用字符集编码
                hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
                //生成二维矩阵,编码时指定大小
                BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT, hints);
                int width = matrix.getWidth();
                int height = matrix.getHeight();
                //二维矩阵转为一维像素数组,也就是一直横着排了
                int[] pixels = new int[width * height];
                // Pixels are stored row by row: module (x, y) lands at index y * width + x, e.g.
                // (3, 2) in a 240-wide matrix lands at 483. Set modules become opaque blue and
                // clear ones opaque white.
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        if (matrix.get(x, y)) {
                            pixels[y * width + x] = 0xff0066ff;
                        } else {
                            pixels[y * width + x] = 0xffffffff;
                        }

                    }
                }
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
                // Pads the result by 20px each way, with a 10px corner radius and a 20px white
                // stroke.
                return getRoundBitmapByShader(bitmap, width + 20, height + 20, 10, 20);
            } catch (WriterException e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Scales the source onto an outWidth by outHeight canvas, fills a rounded rectangle inset by
     * strokeWidth, then strokes that same rectangle in white. The stroke is centred on the
     * rectangle's edge. For a 660px code, the output is 680px with the rectangle spanning 20 to
     * 660. The stroke then covers 10 to 30 and 650 to 670, and the outer 10px stays transparent.
     */
    private static Bitmap getRoundBitmapByShader(Bitmap bitmap, int outWidth, int outHeight, int radius, int strokeWidth) {
        if (null == bitmap) {
            return null;
        }

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // The scale maps the source onto the full output, e.g. 680 / 660 ≈ 1.03, so the drawn code
        // is stretched slightly rather than centred.
        float widthScale = outWidth * 1f / width;
        float heightScale = outHeight * 1f / height;
        Matrix matrix = new Matrix();
        matrix.setScale(widthScale, heightScale);

        Bitmap outBitmap = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(outBitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        bitmapShader.setLocalMatrix(matrix);
        paint.setShader(bitmapShader);

        RectF rect = new RectF(strokeWidth, strokeWidth, outWidth - strokeWidth, outHeight - strokeWidth);
        canvas.drawRoundRect(rect, radius, radius, paint);

        if (strokeWidth > 0) {
            Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            strokePaint.setColor(Color.WHITE);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeWidth(strokeWidth);
            canvas.drawRoundRect(rect, radius, radius, strokePaint);
        }

        return outBitmap;
    }

    /**
     * Builds the plan link by appending the three values as-is to a fixed query. Ship plans use a
     * different detail path from all other types.
     */
    public String getQrString(String supplyType, String supplyId, String planId, int type) {
        String url;
        if (type == SHIP_TYPE) {
            url = "https://api.freight-platform.example/shipSupplyDetail?supplyType=" + supplyType + "&supplyId=" + supplyId + "&planId=" + planId;
        } else {
            url = "https://api.freight-platform.example/supplyDetail?supplyType=" + supplyType + "&supplyId=" + supplyId + "&planId=" + planId;
        }
        return url;
    }

    /**
     * 获取分享图文件
     */
    public File getBmp(Activity activity) {
        // Without a plan there is no file name to build, so the method toasts and returns null.
        if (mEntity == null) {
            ToastUtil.shortToast(getContext(), "请先给ShareView赋值");
            return null;
        }
        String filesName;
        if (mEntity.getType() == 3) {
            filesName = mEntity.getShuntNo();
        } else {
            filesName = mEntity.getPlanNo();
        }
        // Saves the whole card root, not just the inner layout, under the plan or shunt number
        // plus a fixed suffix.
        return ToBitmapUtils.viewSaveToImage(mView, filesName + "share");
    }

    /**
     * 将重量单位码转化为文字
     */
    private String getUnitString(String unit) {
        // Resolves the weight unit code through the hwzldwdm dictionary in DefaultDicUtil.
        return DefaultDicUtil.getDic("hwzldwdm", unit);
    }

    /**
     * The scene value is passed unchanged to the WeChat sharing helper.
     */
    public void sendShare(int scene, Activity activity) {
        if (mEntity == null) {
            ToastUtil.shortToast(getContext(), "请先使用update方法给SharedView赋值！");
        } else {
            File file = getBmp(activity);
            // A missing or unsaved file ends the share silently, with no toast.
            if (file == null || !file.exists()) {
                return;
            } else {
                ToastUtil.shortToast(getContext(), "计划二维码已存储到相册");
                refreshCamera(file);
            }
            //准备图片
            Bitmap wXImage = WeChatShareUtils.prepareWeChatImage(file.getAbsolutePath(),5*1024);
            //本地bitmap
            WXShareData data = new WXShareData(wXImage);
            // The save toast and gallery scan happen before this call, so the image stays in the
            // gallery whatever the share outcome.
            WXSharedUtil.getInstance().wXSharePic(scene, data);
        }
    }

    /**
     * 通知图库扫描文件
     */
    public void refreshCamera(File file) {
        // Broadcasts a media-scan intent carrying the file's URI so the gallery picks up the new
        // image.
        if (file.exists()) {
            // 最后通知图库更新
            Uri uri = Uri.fromFile(file);
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(uri);
            getContext().sendBroadcast(intent);
        }
    }

    /**
     * Fixes the width exactly and lets the height grow to the content, capped at 10000px. It then
     * places the view at the origin with its measured size.
     */
    public static void layoutView(View view, int width, int height) {
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST);
        view.measure(measuredWidth, measuredHeight);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }


    /**
     * Returns false at the first permission not granted, and false when there is no context. It
     * returns true only when every listed permission is granted, which includes an empty list.
     */
    private boolean hasPermission(String... permissions) {
        if (getContext() != null) {
            for (String param : permissions) {
                if (ContextCompat.checkSelfPermission(getContext(), param) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
            return true;
        } else {
            return false;
        }

    }
}
