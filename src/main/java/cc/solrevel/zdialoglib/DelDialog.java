package cc.solrevel.zdialoglib;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.zendara.android.commonlib.R;

/**
 * 删除确认对话框
 */
public class DelDialog {
    private final DiyDialog dialog;
    private OnDelListener onDelListener;

    public DelDialog(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.zlib_dialog_del, null);
        dialog = new DiyDialog(context, view);
        view.findViewById(R.id.zlib_tv_del_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.closeDiyDialog();
            }
        });
        view.findViewById(R.id.zlib_tv_del_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.closeDiyDialog();
                if (onDelListener != null) {
                    onDelListener.onDel();
                }
            }
        });
    }

    public DelDialog setOnDelListener(OnDelListener onDelListener) {
        this.onDelListener = onDelListener;
        return this;
    }

    public DelDialog showDelDialog() {
        dialog.setDiyDialogWidth(75);
        dialog.showDiyDialog();
        return this;
    }

    public interface OnDelListener {
        void onDel();
    }
}
