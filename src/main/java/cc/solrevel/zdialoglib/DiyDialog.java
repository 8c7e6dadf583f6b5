package cc.solrevel.zdialoglib;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 自定义内容的对话框：宽高按屏幕百分比，位置可选居中/底部/顶部
 */
public class DiyDialog extends Dialog {
    private int widthPercent = 80;
    private int heightPercent = 0;
    private DiyDialogGravity gravity = DiyDialogGravity.GRAVITY_CENTER;
    private float dimAmount = 0.5f;

    public DiyDialog(Context context, View contentView) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        setContentView(contentView);
    }

    /**
     * 宽度，屏幕宽度的百分比
     */
    public DiyDialog setDiyDialogWidth(int percent) {
        widthPercent = percent;
        return this;
    }

    /**
     * 高度，屏幕高度的百分比；0为包裹内容
     */
    public DiyDialog setDiyDialogHeight(int percent) {
        heightPercent = percent;
        return this;
    }

    public DiyDialog setDiyDialogGravity(DiyDialogGravity gravity) {
        this.gravity = gravity;
        return this;
    }

    /**
     * 背景变暗程度 0.0-1.0
     */
    public DiyDialog setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    public DiyDialog showDiyDialog() {
        show();
        applyWindow(getWindow(), getContext(), widthPercent, heightPercent, gravity.value, dimAmount);
        return this;
    }

    public DiyDialog closeDiyDialog() {
        if (isShowing()) {
            dismiss();
        }
        return this;
    }

    static void applyWindow(Window window, Context context, int widthPercent, int heightPercent, int gravity, float dim) {
        if (window == null) {
            return;
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = widthPercent > 0 ? dm.widthPixels * widthPercent / 100 : ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = heightPercent > 0 ? dm.heightPixels * heightPercent / 100 : ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = gravity;
        lp.dimAmount = dim;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
    }

    public enum DiyDialogGravity {
        GRAVITY_CENTER(Gravity.CENTER), GRAVITY_BOTTOM(Gravity.BOTTOM), GRAVITY_TOP(Gravity.TOP);

        final int value;

        DiyDialogGravity(int value) {
            this.value = value;
        }
    }
}
