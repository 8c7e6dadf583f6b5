package cc.solrevel.zdialoglib;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 翻页查看对话框：每页由Holder创建和刷新，从指定位置开始
 */
public class WheelDialog2<T> extends Dialog {
    private final ViewPager viewPager;
    private int widthPercent = 100;
    private int heightPercent = 0;
    private WheelDialogGravity gravity = WheelDialogGravity.GRAVITY_CENTER;

    public WheelDialog2(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        viewPager = new ViewPager(context);
        setContentView(viewPager, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public WheelDialog2<T> init(final HolderCreator creator, final List<T> data, int position) {
        final List<T> items = data == null ? new ArrayList<T>() : data;
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int pos) {
                Holder<T> holder = (Holder<T>) creator.createHolder();
                View view = holder.createView(container.getContext());
                holder.updateUI(container.getContext(), pos, items.get(pos));
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int pos, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        if (position >= 0 && position < items.size()) {
            viewPager.setCurrentItem(position, false);
        }
        return this;
    }

    public WheelDialog2<T> setWheelDialogGravity(WheelDialogGravity gravity) {
        this.gravity = gravity;
        return this;
    }

    /**
     * 高度，屏幕高度的百分比
     */
    public WheelDialog2<T> setWheelDialogHeight(int percent) {
        heightPercent = percent;
        return this;
    }

    /**
     * 宽度，屏幕宽度的百分比
     */
    public WheelDialog2<T> setWheelDialogWidth(int percent) {
        widthPercent = percent;
        return this;
    }

    public WheelDialog2<T> showWheelDialog2() {
        show();
        DiyDialog.applyWindow(getWindow(), getContext(), widthPercent, heightPercent, gravity.value, 0.8f);
        return this;
    }

    public WheelDialog2<T> closeWheelDialog2() {
        if (isShowing()) {
            dismiss();
        }
        return this;
    }

    public enum WheelDialogGravity {
        GRAVITY_CENTER(android.view.Gravity.CENTER), GRAVITY_BOTTOM(android.view.Gravity.BOTTOM);

        final int value;

        WheelDialogGravity(int value) {
            this.value = value;
        }
    }
}
