/*
 * Shows a tall popup with one text field for a new apply ID and cancel and save buttons, and
 * leaves what those buttons do to the caller. The constructor fixes the height, generateCustomView
 * inflates the layout and stores the views, and the two setters attach the caller's listeners to
 * those stored views, so the setters rely on the view having been generated first. getNewApplyID
 * reads the field when the caller needs the value.
 */
package com.zendara.android.sellerplanlib.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import cc.solrevel.zpopupwindowlib.ZPopupWindow;

import com.zendara.android.commonlib.utils.DensityUtil;
import com.zendara.android.sellercommonlib.R;

public class NewBuyApplyPopWindow extends ZPopupWindow {

    private View cancel;
    private View save;
    private EditText mEtNewApplyId;

    /**
     * Height is screen height less the status bar less 46 dp; for example a 1920 px screen with a
     * 60 px status bar at density 3 gives 1920 - 60 - 138 = 1722 px.
     */
    public NewBuyApplyPopWindow(Activity activity) {
        super(activity);
        setHeight(DensityUtil.getScreenHeight(activity) - DensityUtil.getStatusHeight(activity)
                - DensityUtil.dp2px(activity, 46));
    }

    @Override
    protected View generateCustomView(Context context) {
        View inflate = View.inflate(context, R.layout.seller_layout_pop_newbuy_apply, null);
        // setPadding takes pixels, so this 15 top gap does not scale with density.
        inflate.setPadding(0, 15,  0, 0);
        cancel = inflate.findViewById(R.id.tv_pop_new_apply_cancel);
        save = inflate.findViewById(R.id.tv_pop_new_apply_save);
        mEtNewApplyId = (EditText) inflate.findViewById(R.id.et_new_apply_id);
        mEtNewApplyId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // 回车键时消费该事件；软键盘动作键不带 KeyEvent
        mEtNewApplyId.setOnEditorActionListener((v, actionId, event) -> event != null && event.getKeyCode()
                == KeyEvent.KEYCODE_ENTER);
        return inflate;
    }

    /**
     * Surrounding whitespace is trimmed, so an entry of only spaces comes back as an empty string.
     */
    public String getNewApplyID(){
       return   mEtNewApplyId.getText().toString().trim();
    }

    public void setCancelClickListener(View.OnClickListener onClickListener){
        cancel.setOnClickListener(onClickListener);
    }

    public void setSaveClickListener(View.OnClickListener onClickListener){
        save.setOnClickListener(onClickListener);
    }
}
