/*
 * Builds a full-height popup for typing a route name, pre-filled from a caller-supplied label.
 * Typed or pasted text passes through three input filters, then a watcher colours the save label
 * blue and makes it clickable only while the field holds text. Callers attach cancel, save and
 * dismiss handling through the setter methods and read the field, hint and save views through
 * getters, which only works once the content view has been generated.
 */
package com.zendara.android.sellerplanlib.popupwindow;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import cc.solrevel.zpopupwindowlib.ZPopupWindow;

import com.zendara.android.commonlib.utils.DensityUtil;
import com.zendara.android.sellerplanlib.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RouteNameCheckPopupWindow extends ZPopupWindow {
    /**
     * Used only to resolve the save label's colours inside the text watcher.
     */
    private final Context mContext;
    private TextView tv_pop_cancel;
    private TextView tv_pop_save;
    private EditText editRouteName;
    private TextView tv_route_hint;
    /**
     * Label whose current text seeds the input field; it may be null, in which case the field
     * starts empty.
     */
    private final TextView mTvRouteName;

    public RouteNameCheckPopupWindow(Context context, TextView mTvRouteName) {
        super(context);
        this.mContext=context;
        this.mTvRouteName = mTvRouteName;
        // Fills the screen below the status bar and a 46dp strip: on a 1920px screen with a 72px
        // status bar at density 3, 1920 - 72 - 138 = 1710px.
        setHeight(DensityUtil.getScreenH(context)-DensityUtil.getStatusHeight(context)-
                DensityUtil.dp2px(context,46));
    }

    @Override
    public View generateCustomView(Context context) {
        View contentView = View.inflate(context, R.layout.seller_layout_pop_route_name, null);
        tv_pop_cancel = (TextView) contentView.findViewById(R.id.tv_pop_cancel);
        tv_pop_save = (TextView) contentView.findViewById(R.id.tv_pop_save);
        editRouteName = (EditText) contentView.findViewById(R.id.et_route_name);
        tv_route_hint = (TextView)contentView.findViewById(R.id.tv_route_hint);

        // Only afterTextChanged acts; the other two callbacks are required by the interface and
        // left empty.
        editRouteName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including the prefill below, so a pre-filled name starts
                // with save already active.
                if (!TextUtils.isEmpty(s)) {
                    tv_pop_save.setTextColor(mContext.getResources().getColor(R.color.color_0066ff));
                    tv_pop_save.setClickable(true);
                    tv_pop_save.setEnabled(true);
                } else {
                    tv_pop_save.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                    tv_pop_save.setClickable(false);
                }
            }
        });
        // Filters are installed before the prefill because TextView.setText also runs them, so a
        // seeded name longer than 20 characters is cut to 20.
        setEdtTextInputSpace(editRouteName,20);
        if(mTvRouteName!=null&&!TextUtils.isEmpty(mTvRouteName.getText().toString())){
            editRouteName.setText(mTvRouteName.getText().toString());
            // Puts the cursor after the last character so further typing appends.
            editRouteName.setSelection(editRouteName.getText().toString().length());
        }
        return contentView;
    }

    public void setRouteNamePopupWindowDismissListener(PopupWindow.OnDismissListener listener){
        setOnDismissListener(listener);
    }

    /**
     * Needs the content view to have been generated first; before that the cancel view field is
     * null.
     */
    public void cancelOnClickListener(View.OnClickListener listener){
        tv_pop_cancel.setOnClickListener(listener);
    }

    public void saveOnClickListener(View.OnClickListener listener){
        tv_pop_save.setOnClickListener(listener);
    }

    public EditText getEditRouteName() {
        return editRouteName;
    }

    public TextView getTvRouteHint(){
        return tv_route_hint;
    }

    public TextView getTv_pop_save() {
        return tv_pop_save;
    }

    public TextView getmTvRouteName() {
        return mTvRouteName;
    }

    /**
     * 设置EditText禁止输入表情、空格和换行符，并限制长度
     *
     * @param editText EditText输入框
     * @param length   最大长度
     */
    public static void setEdtTextInputSpace(EditText editText, int length) {
        // Compares the whole inserted text, so an insertion is dropped only when it is exactly one
        // space or one newline; returning null keeps the insertion unchanged.
        InputFilter filter_space = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (" ".equals(source) || "\n".equals(source)) {
                    return "";
                } else {
                    return null;
                }
            }
        };
        // Filters run in array order and any one returning an empty string drops the insertion;
        // the length filter then trims what remains to the room left under the limit.
        editText.setFilters(new InputFilter[]{new InputFilter() {
            // Compiled once per filter instance instead of on every keystroke.
            final Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Matcher emojiMatcher = emoji.matcher(source);
                // A single match anywhere in the inserted text rejects the entire insertion, so a
                // pasted sentence containing one match is discarded whole.
                return emojiMatcher.find()?"":null;
            }
        }, filter_space, new InputFilter.LengthFilter(length){}});

    }
}
