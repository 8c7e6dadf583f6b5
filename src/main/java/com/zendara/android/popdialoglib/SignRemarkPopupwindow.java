/*
 * Shows a remark-entry popup whose text field rejects any insertion containing a character matched
 * by the filter's pattern, and caps input at 35 characters by default. generateCustomView inflates
 * the layout and wires the two buttons. The fluent setters then fill the title, counter text, note
 * visibility and initial content, so they need the views it created. Save hands the field's text
 * and the type given at construction to the registered OnSaveClickListener, while cancel dismisses
 * the window.
 */
package com.zendara.android.popdialoglib;

import android.app.Activity;
import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cc.solrevel.zpopupwindowlib.ZPopupWindow;

import com.zendara.android.commonlib.utils.DensityUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SignRemarkPopupwindow extends ZPopupWindow implements View.OnClickListener {
    private  TextView mTvRemarkCancel;
    private  TextView mTvRemarSave;
    private  TextView mTvCodeNum;
    private  EditText mEtRemarks;
    private  TextView mTvTitle;
    private OnSaveClickListener onSaveClickListener;
    /**
     * Not interpreted here; it is handed back unchanged with every save so one listener can tell
     * callers apart.
     */
    private final int mType;
    private  TextView mTvNote;

    public interface OnSaveClickListener {
        void onSaveClick(String remarks, int type);
    }


    public SignRemarkPopupwindow(Activity activity, int type) {
        super(activity);
        mType = type;
        // The popup's height is the screen height minus the status bar and a further 46dp.
        setHeight(DensityUtil.getScreenHeight(activity) - DensityUtil.getStatusHeight(activity) - DensityUtil.dp2px(activity, 46));
    }


    @Override
    protected View generateCustomView(final Context context) {
        View view = View.inflate(context, R.layout.popdialog_layout_sign_remarks, null);
        // setPadding takes pixels, so this top padding is 15 raw pixels, not 15dp.
        view.setPadding(0,15,0,0);
        mTvRemarkCancel = view.findViewById(R.id.tv_pop_cancel);
        mTvRemarSave = view.findViewById(R.id.tv_pop_save);
        mTvCodeNum = view.findViewById(R.id.tv_goods_remarks_200);
        mEtRemarks = view.findViewById(R.id.et_goods_remarks);
        mTvTitle = view.findViewById(R.id.tv_sign_pop_title);
        mTvNote = view.findViewById(R.id.tv_allowance_note);

        mTvRemarkCancel.setOnClickListener(this);
        mTvRemarSave.setOnClickListener(this);

        // The pattern is tested against the whole inserted source. Returning an empty string drops
        // that entire insertion, while null accepts it unchanged. A paste that holds one matching
        // character is therefore rejected in full.
        InputFilter emoji = new InputFilter() {
            final Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Matcher emojiMatcher = emoji.matcher(source);
                if (emojiMatcher.find()) return "";
                return null;
            }
        };
        // Android applies the filters in array order, so the pattern check runs before the
        // 35-character length cap.
        mEtRemarks.setFilters(new InputFilter[]{emoji,new InputFilter.LengthFilter(35)});

        return view;
    }

    public SignRemarkPopupwindow setTvCodeNum(String codeNum){
        mTvCodeNum.setText(codeNum);
        return this;
    }

    /**
     * 是否显示上限备注
     * @param show
     * @return
     */
    public SignRemarkPopupwindow setTvNote(boolean show){
        if(show){
             mTvNote.setVisibility(View.VISIBLE);
        }else {
             mTvNote.setVisibility(View.GONE);
        }
        return this;
    }
    public SignRemarkPopupwindow setContent(String content){
        mEtRemarks.setText(content);
        return this;
    }

    public SignRemarkPopupwindow setTitle(String title){
        mTvTitle.setText(title);
        return this;
    }

    /**
     * This replaces the whole filter array, so after this call only the new length limit applies
     * and the pattern filter no longer does.
     */
    public SignRemarkPopupwindow setContentLength(int length){
        mEtRemarks.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        return this;
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_pop_save) {
            // Nothing here dismisses the window, so it stays open unless the listener closes it.
            onSaveClickListener.onSaveClick(mEtRemarks.getText().toString(), mType);

        } else if (id == R.id.tv_pop_cancel) {
            dismiss();
        }
    }

    public SignRemarkPopupwindow setOnSaveClickListener(OnSaveClickListener onSaveClickListener) {
        this.onSaveClickListener = onSaveClickListener;
        return this;
    }
}
