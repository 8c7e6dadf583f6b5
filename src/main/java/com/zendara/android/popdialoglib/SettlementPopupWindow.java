/*
 * Presents a full-height picker of settlement modes, each identified by a code: 1 for the owner
 * row, 2 for the driver row and 4 for the fenrun row. Callers configure it with chained setters:
 * setFinancePaument stores a filter string, setSettlers hides rows using that filter,
 * modifySettler and setDaYiYun restrict rows, and setSettler highlights the current choice.
 * Tapping a selectable row turns it blue, stores its code in mSettlerType, passes the code to the
 * OnSureClickListener and dismisses the window. The question icon opens an explanation dialog
 * instead and leaves the picker open.
 */
package com.zendara.android.popdialoglib;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cc.solrevel.zpopupwindowlib.ZPopupWindow;

import com.zendara.android.commonlib.utils.DensityUtil;
import com.zendara.android.commonlib.utils.ToastUtil;
import com.zendara.android.popdialoglib.inteface.OnSureClickListener;

public class SettlementPopupWindow extends ZPopupWindow implements View.OnClickListener {
    private OnSureClickListener mOnSureClickListener;
    private RelativeLayout mRlDriver;
    private RelativeLayout mRlOwner;
    private RelativeLayout mRlFenrun;
    private TextView mTvOwner;
    private TextView mTvDriver;
    private TextView mTvFenrun;
    /**
     * The last selected code, 1, 2 or 4; it stays 0 until a row is tapped or setSettler is called.
     */
    private int mSettlerType;
    private boolean mIsFenrun;
    /**
     * Starts as true; only modifySettler can set it to false, and nothing here sets it back.
     */
    private boolean mIsFenrunClickable = true;

    /**
     * An optional string of allowed codes; null or empty means no filtering.
     */
    private String financingSettleObjs;
    public SettlementPopupWindow(Context context) {
        super(context);
        // Uses the same height formula as the password popup: screen height minus status bar minus
        // 46dp.
        setHeight(DensityUtil.getScreenHeight(context)-DensityUtil.getStatusHeight(context)-DensityUtil.dp2px(context,46));
    }

    @Override
    protected View generateCustomView(Context context) {
        View view = View.inflate(context, R.layout.seller_layout_pop_goods_settlement, null);
        // The top padding is 15 pixels, not dp, so its visual size changes with screen density.
        view.setPadding(0, 15, 0, 0);
        mRlDriver = (RelativeLayout) view.findViewById(R.id.rl_goods_settlement_driver);
        mRlOwner = (RelativeLayout) view.findViewById(R.id.rl_goods_settlement_owner);
        mTvOwner = (TextView) view.findViewById(R.id.tv_goods_settlement_owner);
        mTvDriver = (TextView) view.findViewById(R.id.tv_goods_settlement_driver);
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_settlement_close);
        //分润
        mRlFenrun = (RelativeLayout) view.findViewById(R.id.rl_goods_settlement_fenrun);
        mTvFenrun = (TextView) view.findViewById(R.id.tv_goods_settlement_fenrun);
        ImageView ivFenrunQuestion = (ImageView) view.findViewById(R.id.iv_goods_settlement_fenrun_question);
        //点击事件
        mRlDriver.setOnClickListener(this);
        mRlOwner.setOnClickListener(this);
        mRlFenrun.setOnClickListener(this);
        ivFenrunQuestion.setOnClickListener(this);

        ivClose.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rl_goods_settlement_driver) {//承运人
            mTvDriver.setTextColor(getContentView().getResources().getColor(R.color.color_0066ff));
            mTvOwner.setTextColor(Color.BLACK);
            mTvFenrun.setTextColor(Color.BLACK);
            mSettlerType = 2;
            if (mOnSureClickListener != null) {
                // The listener is notified before dismiss is called.
                mOnSureClickListener.onSureClick(2);
            }
            dismiss();
        } else if (id == R.id.rl_goods_settlement_owner) {//货主
            mTvOwner.setTextColor(getContentView().getResources().getColor(R.color.color_0066ff));
            mTvDriver.setTextColor(Color.BLACK);
            mTvFenrun.setTextColor(Color.BLACK);
            mSettlerType = 1;
            if (mOnSureClickListener != null) {
                mOnSureClickListener.onSureClick(1);
            }
            dismiss();
        } else if (id == R.id.rl_goods_settlement_fenrun) {//分润
            // After modifySettler(false), tapping the fenrun row only shows a toast; the colours,
            // the stored code and the window stay as they were.
            if (!mIsFenrunClickable) {
                ToastUtil.shortToast(getContentView().getContext(), "修改计划时不可选择此结算方式");
            } else {
                mTvFenrun.setTextColor(getContentView().getResources().getColor(R.color.color_0066ff));
                mTvOwner.setTextColor(Color.BLACK);
                mTvDriver.setTextColor(Color.BLACK);
                mSettlerType = 4;
                if (mOnSureClickListener != null) {
                    mOnSureClickListener.onSureClick(4);
                }
                dismiss();
            }
        } else if (id == R.id.iv_settlement_close) {
            dismiss();
        } else if (id == R.id.iv_goods_settlement_fenrun_question) {
            showNoteDialog();
        }
    }

    /**
     * 货主不可选
     */
    public SettlementPopupWindow setDaYiYun(boolean daYiYun) {
        // Passing true turns off clicks on the owner and fenrun rows and greys their text; passing
        // false turns clicks back on but leaves the text colours unchanged.
        mRlOwner.setClickable(!daYiYun);
        mRlFenrun.setClickable(!daYiYun);
        if(daYiYun){
            mTvOwner.setTextColor(ContextCompat.getColor(getContentView().getContext(), R.color.color_999999));
            mTvFenrun.setTextColor(ContextCompat.getColor(getContentView().getContext(), R.color.color_999999));
        }
        return this;
    }

    /**
     * 设置结算方式可选列表显示
     */
    public SettlementPopupWindow setSettlers(String settlers) {
        // Null or empty settlers leave every row's visibility unchanged. Matching uses
        // String.contains, so settlers "124" with filter "24" shows the driver and fenrun rows and
        // hides the owner row. setFinancePaument must run first for the filter to apply.
        if (!TextUtils.isEmpty(settlers)) {
            if (settlers.contains("1")&&(TextUtils.isEmpty(financingSettleObjs)||financingSettleObjs.contains("1"))) {
                mRlOwner.setVisibility(View.VISIBLE);
            } else {
                mRlOwner.setVisibility(View.GONE);
            }
            if (settlers.contains("2")&&(TextUtils.isEmpty(financingSettleObjs)||financingSettleObjs.contains("2"))) {
                mRlDriver.setVisibility(View.VISIBLE);
            } else {
                mRlDriver.setVisibility(View.GONE);
            }
            if (settlers.contains("4")&&(TextUtils.isEmpty(financingSettleObjs)||financingSettleObjs.contains("4"))) {
                mRlFenrun.setVisibility(View.VISIBLE);
            } else {
                mRlFenrun.setVisibility(View.GONE);
            }
        }
        return this;
    }

    /**
     * 修改计划时，分润不能修改成分润
     */
    public SettlementPopupWindow modifySettler(boolean isFenrunClickable) {
        // Acts only when false is passed and the fenrun row is visible, so it should be called
        // after setSettlers; passing true never re-enables the row.
        if (!isFenrunClickable && mRlFenrun.getVisibility() == View.VISIBLE) {
            mIsFenrunClickable = isFenrunClickable;
            mTvFenrun.setTextColor(Color.BLACK);
        }
        return this;
    }

    /**
     * 设置结算方式的选中状态
     *
     * @param settlerType 1 货主 2承运人 4 分润
     */
    public SettlementPopupWindow setSettler(int settlerType) {
        // Codes other than 1, 2 or 4 leave everything unchanged.
        switch (settlerType) {
            case 1:
                mTvOwner.setTextColor(getContentView().getResources().getColor(R.color.color_0066ff));
                mTvDriver.setTextColor(Color.BLACK);
                mTvFenrun.setTextColor(Color.BLACK);
                mSettlerType = 1;
                break;
            case 2:
                mTvDriver.setTextColor(getContentView().getResources().getColor(R.color.color_0066ff));
                mTvOwner.setTextColor(Color.BLACK);
                mTvFenrun.setTextColor(Color.BLACK);
                mSettlerType = 2;
                break;
            case 4:
                mTvFenrun.setTextColor(getContentView().getResources().getColor(R.color.color_0066ff));
                mTvOwner.setTextColor(Color.BLACK);
                mTvDriver.setTextColor(Color.BLACK);
                mSettlerType = 4;
                break;
        }
        return this;
    }

    //什么是分润
    private void showNoteDialog() {
        // Reuses the dialog returned by showNoPermissionDialog and replaces its text with the
        // fenrun explanation.
        NormalDialog normalDialog = new NormalDialog(getContentView().getContext()).showNoPermissionDialog();
        normalDialog.setTvContentText("选择承运人（自动分润）后，星运会按照分润规则将运费分别支付给联盟和承运人");
    }

    /**
     * 点击修改结算方式
     */
    public SettlementPopupWindow setOnSureClickListener(OnSureClickListener listener) {
        mOnSureClickListener = listener;
        return this;
    }


    public void setFinancePaument(String financingSettleObjs) {
        // The value is only stored here; it takes effect on the next setSettlers call.
        this.financingSettleObjs = financingSettleObjs;
    }
}
