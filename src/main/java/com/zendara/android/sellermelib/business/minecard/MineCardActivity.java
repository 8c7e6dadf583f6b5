/*
 * Shows the user's business card: a QR code built from a URL carrying the company party id, and
 * the company name with an icon to its right. A long press saves a snapshot of the whole card as
 * an image. init wires the views, and encodeTransactionString turns the URL into a bitmap, with
 * deleteWhite cropping its margin. On a long press, if both storage permissions are held,
 * viewConvertBitmap renders the card and saveToLocal writes it. Otherwise showVerifyPop explains
 * why the permissions are needed and requests them, and doRequestPermissionsResult shows a
 * follow-up notice after a denial.
 */
package com.zendara.android.sellermelib.business.minecard;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zendara.android.commonlib.base.BasePresenter;
import com.zendara.android.commonlib.utils.ToastUtil;
import com.zendara.android.popdialoglib.NormalDialog;
import com.zendara.android.popdialoglib.inteface.OnCloseClickListener;
import com.zendara.android.sellercommonlib.base.SellerBasePActivity;
import com.zendara.android.sellercommonlib.utils.cache.UserCompanyUtil;
import com.zendara.android.sellermelib.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Hashtable;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zendara.android.sellercommonlib.RouterList;

@Route(path = RouterList.MINE_CARD_ACIVITY)
public class MineCardActivity extends SellerBasePActivity {

    /**
     * Root of the card layout, kept as a field so the long-press listener can snapshot it after
     * init returns.
     */
    private RelativeLayout mineCardAllRl;

    @Override
    protected BasePresenter initPresenter() {
        // Presenter with an empty init, since nothing on this screen is presenter-driven.
        return new BasePresenter() {
            @Override
            protected void init() {

            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.seller_activity_mine_card);
        // Must run after setContentView, because every findViewById in init needs the inflated
        // layout.
        init();

    }

    public void init() {
        TextView mine_card_name = findViewById(R.id.tv_mine_card_name);
        ImageView picImg = findViewById(R.id.iv_pic_mine_card);
        RelativeLayout imgRl = findViewById(R.id.rl_code_image);
        mineCardAllRl = findViewById(R.id.rl_mine_card_all);

        String url = "https://api.supply-demo.example/supplyList?supplyType=1&supplyId=" + UserCompanyUtil.getPartyId();
        // Requests 200 by 200, but deleteWhite trims the margin, so the bitmap comes out smaller;
        // a null result from an empty string or an encoding failure leaves the ImageView empty.
        Bitmap bitmap = encodeTransactionString(url, 200, 200);
        picImg.setImageBitmap(bitmap);
        mine_card_name.setText(UserCompanyUtil.getUserCompany().name);
        Drawable rightDrawable = getResources().getDrawable(R.mipmap.seller_icon_dy_auth);
        Drawable leftDrawable = null;
        Drawable topDrawable = null;
        Drawable bottomDrawable = null;
        // Only the right slot gets a drawable, and intrinsic bounds draw it at its own size
        // without a manual setBounds.
        mine_card_name.setCompoundDrawablesWithIntrinsicBounds(leftDrawable,
                topDrawable, rightDrawable, bottomDrawable);
        imgRl.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Both storage permissions must be granted before the save runs.
                String[] permission = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

                if (hasPermission(permission)) {
                    try {
                        // Snapshots the whole card layout, not only the QR area that received the
                        // long press.
                        saveToLocal(MineCardActivity.this, viewConvertBitmap(mineCardAllRl),
                                "savePic");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    showVerifyPop(1, permission);
                }
                // Reports the long press as not consumed.
                return false;
            }
        });
    }


    /**
     * 检查应用所需要的权限
     *
     * @param permissions 权限
     * @return 是否已获得全部权限
     */
    @Override
    public boolean hasPermission(String... permissions) {
        // Returns false at the first permission not granted; an empty list yields true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }


    /**
     * 显示权限说明对话窗
     */
    private void showVerifyPop(final int type, final String[] permissions) {
        // Type 1 asks for storage, type 2 for the camera, and type 4 is an acknowledge-only notice
        // shown after a refusal; any other type gives an untitled dialog with empty text.
        final NormalDialog dialog = new NormalDialog(this);
        dialog.showNoPermissionDialog();

        String tvEnsureText = getString(R.string.seller_apply_detail_agree);
        String title = "";
        String content = "";
        switch (type) {
            case 4:
                content = "您已经拒绝授予对应权限，将影响部分功能的正常使用，建议您到相关设置中开启";
                tvEnsureText = "我知道了";
                break;
            case 1:
                title = "存储权限获取";
                content = "云途货主需要获取您的存储权限，以便您保存名片";
                break;
            case 2:
                title = "拍摄权限获取";
                content = "云途货主需要获取您的相机拍摄权限，以便您进行人脸核身";
                break;
            default:
                break;
        }
        // The title bar appears only when the type set a title, so type 4 and unknown types show
        // none.
        if (!TextUtils.isEmpty(title)) {
            dialog.setShowTitle(true);
            dialog.setTitle(title);
        } else {
            dialog.setShowTitle(false);
        }
        // Type 4 is a dead-end notice, so it gets no refuse button.
        if (type != 4) {
            String tvCancelText = getString(R.string.seller_apply_detail_refuse);
            dialog.setCancel(tvCancelText);
            dialog.setShowCancel(true);
        }
        dialog.setShowEnsure(true);
        dialog.setTvSureText(tvEnsureText);
        dialog.setTvContentText(content);
        dialog.setOnEnsureClickListener(new NormalDialog.OnEnsureClickListener() {
            @Override
            public void onEnsureClick() {
                // Type 4 is opened with null permissions, which is harmless because this check
                // skips the request for it.
                if (type != 4) {
                    // Asks the system for the permissions under request code 10002.
                    requestPermission(10002, permissions);
                }
            }
        });
        dialog.setOnCancelClickListener(new OnCloseClickListener() {
            @Override
            public void onCancel() {
                // Refusing closes this dialog and opens the type 4 notice in its place.
                dialog.closeDialog();
                showVerifyPop(4, null);
            }
        });
    }



    /**
     * 调用底层接口 生成二维码
     *
     * @param str       请求字符串
     * @param widthPix  二维码宽
     * @param heightPix 二维码高
     * @return 二维码图片，失败时为 null
     */
    public Bitmap encodeTransactionString(String str, int widthPix,
                                          int heightPix) {
        if (str.isEmpty()) {
            return null;
        }
        try {
            Hashtable<EncodeHintType, String> hints = new Hashtable<>();
            // UTF-8 hint so non-ASCII characters in the content are encoded correctly.
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            QRCodeWriter writer = new QRCodeWriter();
            BitMatrix bitM = writer.encode(str, BarcodeFormat.QR_CODE,
                    widthPix, heightPix, hints);
            // Cropped to the enclosing rectangle of dark modules, so w and h are usually below the
            // requested 200.
            BitMatrix bitMatrix = deleteWhite(bitM);
            int w = bitMatrix.getWidth();
            int h = bitMatrix.getHeight();
            // Row-major layout with index y*w+x; for example, with w 180, pixel (5, 2) lands at
            // 365. Dark modules become opaque black and the rest opaque white.
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * w + x] = 0xff000000;
                    } else {
                        pixels[y * w + x] = 0xffffffff;
                    }
                }
            }
            Bitmap retBitmap = Bitmap.createBitmap(w, h,
                    Bitmap.Config.ARGB_8888);
            // A stride of w matches the row-major layout of the array.
            retBitmap.setPixels(pixels, 0, w, 0, 0, w, h);
            return retBitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    /***
     *  删除白边
     */
    private static BitMatrix deleteWhite(BitMatrix matrix) {
        // The rectangle is {left, top, width, height} of the set bits.
        int[] rec = matrix.getEnclosingRectangle();
        // The result is one column and one row larger than the reported rectangle: rec {20, 20,
        // 160, 160} gives a 161 by 161 matrix read from source columns and rows 20 to 180.
        int resWidth = rec[2] + 1;
        int resHeight = rec[3] + 1;

        BitMatrix resMatrix = new BitMatrix(resWidth, resHeight);
        resMatrix.clear();
        for (int i = 0; i < resWidth; i++) {
            for (int j = 0; j < resHeight; j++) {
                // Each set bit is shifted by the rectangle's top-left corner, so the code starts
                // at (0, 0).
                if (matrix.get(i + rec[0], j + rec[1]))
                    resMatrix.set(i, j);
            }
        }
        return resMatrix;
    }


    private Bitmap viewConvertBitmap(View view) {
        if (view != null) {
            // Paints the view white so the snapshot gets an opaque background; the live view keeps
            // this colour afterwards.
            view.setBackgroundColor(Color.WHITE);
            int w = view.getWidth();
            int h = view.getHeight();
            // Uses the laid-out size; a view of zero width or height makes createBitmap throw.
            Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bmp);
            view.draw(c);
            return bmp;
        }
        return null;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * 保存到相册
     *
     * @param context  上下文
     * @param bitmap   被保存图片
     * @param fileName 文件名称
     */
    public void saveToLocal(Context context, Bitmap bitmap, String fileName) throws IOException {
        // Fixed path and name, so each save replaces the previous card image.
        File file = new File("/sdcard/DCIM/Camera/" + fileName + ".jpg");
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);

            // PNG is lossless, so the quality value 90 is ignored. If compress fails, no toast is
            // shown.
            if (bitmap.compress(Bitmap.CompressFormat.PNG, 90, out)) {
                out.flush();
                // The stream is closed before the broadcast so the scanner reads a complete file.
                out.close();
                // 保存图片后发送广播通知媒体库扫描该文件
                Uri uri = Uri.fromFile(file);
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(uri);
                // Asks the media scanner to index the file so it shows up in the gallery.
                context.sendBroadcast(intent);
                ToastUtil.shortToast(context, "保存成功");
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // Only a failure to open the file shows the failure toast; other IO errors are only
            // logged.
            ToastUtil.shortToast(context, "保存失败");

        } catch (IOException e) {
            e.printStackTrace();

        } finally {
            // Runs in every case; on success the stream is already closed, and any error from this
            // second close is ignored.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    @Override
    public void doRequestPermissionsResult(int requestCode, int[] grantResults) {
        super.doRequestPermissionsResult(requestCode, grantResults);

        // The rationale check is true after a denial without "don't ask again", and only then is
        // the notice considered. The check reads only the first result, which is the write
        // permission, first in the requested array.
        if (ActivityCompat.shouldShowRequestPermissionRationale
                (MineCardActivity.this, Manifest.permission.
                        WRITE_EXTERNAL_STORAGE)) {
            if (!(grantResults.length > 0
                    && grantResults[0] == PackageManager
                    .PERMISSION_GRANTED)) {
                showVerifyPop(4, null);
            }
        }
    }
}
