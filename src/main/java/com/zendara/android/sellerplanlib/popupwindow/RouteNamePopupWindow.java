/*
 * Builds a full-height popup for editing a route name with two length limits: a 20-character input
 * filter and a weighted count capped at 40, where characters between a space and 'z' cost 1 and
 * all others cost 2. A watcher enforces the weighted cap after each change and then enables or
 * greys the save label depending on whether text is present. The field is pre-filled from an
 * optional caller label, and callers wire cancel, save and dismiss behaviour through setters once
 * the content view exists.
 */
package com.zendara.android.sellerplanlib.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import cc.solrevel.zpopupwindowlib.ZPopupWindow;

import com.zendara.android.commonlib.utils.DensityUtil;
import com.zendara.android.commonlib.utils.ToastUtil;
import com.zendara.android.sellercommonlib.R;

public class RouteNamePopupWindow extends ZPopupWindow {
    private final Activity mActivity;
    private View tv_pop_cancel;
    private TextView tv_pop_save;
    private EditText editRouteName;
    private TextView tv_route_hint;
    /**
     * Source of the initial text; stays null when the one-argument constructor is used.
     */
    private TextView mTvRouteName;

    public RouteNamePopupWindow(Activity activity, TextView mTvRouteName) {
        super(activity);
        this.mActivity = activity;
        this.mTvRouteName = mTvRouteName;
        // Height is the screen height minus the status bar and a 46dp strip, e.g. 1920 - 72 - 138
        // = 1710px at density 3.
        setHeight(DensityUtil.getScreenHeight(activity) - DensityUtil.getStatusHeight(activity) -
                DensityUtil.dp2px(activity, 46));
    }

    /**
     * Neither sets a height nor a source label, so the field opens empty and the window keeps the
     * base class height.
     */
    public RouteNamePopupWindow(Activity activity) {
        super(activity);
        this.mActivity = activity;
    }

    @Override
    public View generateCustomView(Context context) {
        View contentView = View.inflate(context, R.layout.seller_layout_pop_route_name, null);
        // Padding values here are raw pixels, not dp, so the visible gap shrinks on denser
        // screens.
        contentView.setPadding(0,15,0,0);
        tv_pop_cancel = contentView.findViewById(R.id.tv_pop_cancel);
        tv_pop_save = (TextView) contentView.findViewById(R.id.tv_pop_save);
        editRouteName = (EditText) contentView.findViewById(R.id.et_route_name);
        tv_route_hint = (TextView) contentView.findViewById(R.id.tv_route_hint);

        editRouteName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Reads the live field text rather than s and trims it, so leading and trailing
                // whitespace is neither counted nor kept if the text gets cut.
                Editable editable = editRouteName.getText();
                String routeName = editable.toString().trim();
                int len = 0;
                // Captured before any setText so the cursor can be restored after truncation.
                int selEndIndex = Selection.getSelectionEnd(editable);
                // 字符 ' '..'z' 计为1，其余计为2，总长超过40时截断
                for (int i = 0; i < routeName.length(); ) {
                    char c = routeName.charAt(i);
                    // Weights each character: 'A' and '5' cost 1, while a control character or
                    // anything above 'z' such as '~' or a CJK character costs 2.
                    int temp = (c < ' ' || c > 'z') ? 2 : 1;
                    // With 39 units counted, a further weight-2 character would give 41, so the
                    // loop falls through and cuts the text just before that character.
                    if (len + temp <= 40) {
                        len += temp;
                        i++;
                        continue;
                    }
                    String newRouteName = routeName.substring(0, i);
                    // Replacing the text fires this watcher again; the shorter text then fits
                    // within 40 units, so the loop finishes without another setText.
                    editRouteName.setText(newRouteName);
                    editable = editRouteName.getText();
                    int newLen = editable.length();
                    // Keeps the restored cursor within the shortened text, e.g. a cursor at 22
                    // becomes 20 when 20 characters remain.
                    if (selEndIndex > newLen) {
                        selEndIndex = editable.length();
                    }
                    Selection.setSelection(editable, selEndIndex);
                    ToastUtil.shortToast(mActivity, "最大长度为40个字符");
                    break;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    tv_pop_save.setTextColor(mActivity.getResources().getColor(R.color.color_0066ff));
                    tv_pop_save.setClickable(true);
                    tv_pop_save.setEnabled(true);
                } else {
                    tv_pop_save.setTextColor(mActivity.getResources().getColor(R.color.color_999999));
                    tv_pop_save.setClickable(false);
                }
            }
        });
        // Installed before the prefill, so TextView.setText runs the seeded name through these
        // filters too.
        setEdtTextInputSpace(editRouteName, 20);
        if (mTvRouteName != null && !TextUtils.isEmpty(mTvRouteName.getText().toString())) {
            editRouteName.setText(mTvRouteName.getText().toString());
            editRouteName.setSelection(editRouteName.getText().toString().length());
        }
        return contentView;
    }

    public void setRouteNamePopupWindowDismissListener(PopupWindow.OnDismissListener listener) {
        setOnDismissListener(listener);
    }

    public void cancelOnClickListener(View.OnClickListener listener) {
        tv_pop_cancel.setOnClickListener(listener);
    }

    public void saveOnClickListener(View.OnClickListener listener) {
        tv_pop_save.setOnClickListener(listener);
    }

    public EditText getEditRouteName() {
        return editRouteName;
    }

    public TextView getTvRouteHint() {
        return tv_route_hint;
    }

    public TextView getTv_pop_save() {
        return tv_pop_save;
    }

    public TextView getmTvRouteName() {
        return mTvRouteName;
    }

    /**
     * 设置EditText禁止输入空格和换行符，并限制长度
     *
     * @param editText EditText输入框
     * @param length   最大长度
     */
    public static void setEdtTextInputSpace(EditText editText, int length) {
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
        // Unlike the sibling popup's filter set, there is no pattern filter here; only the
        // single-space/newline check and the 20-character cap apply.
        editText.setFilters(new InputFilter[]{filter_space, new InputFilter.LengthFilter(length) {
        }});
    }
}
