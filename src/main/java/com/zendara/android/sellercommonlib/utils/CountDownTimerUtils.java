/*
 * Drives a verification-code style countdown on one TextView. The constructors build one Android
 * CountDownTimer, and start() runs it. Each tick writes the remaining seconds into the view and
 * disables it; a natural finish or cancel() puts back the idle label and enables the view again.
 * An optional listener set through setOnCountDownListener gets the same tick and finish events
 * after the view is updated. It can be set before or after start(), because the callbacks read the
 * field only when they fire.
 */
package com.zendara.android.sellercommonlib.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 倒计时工具类
 */
public class CountDownTimerUtils {
    private TextView mTextView;

    private CountDownTimer mCountDownTimer;
    private OnCountDownListener mListener;

    // 默认倒计时总时间
    private static final long DEFAULT_TOTAL_TIME = 60000;
    // 默认倒计时间隔
    private static final long DEFAULT_INTERVAL = 1000;

    /**
     * Uses a 60000 ms total with a 1000 ms step, so a countdown lasts one minute and updates about
     * once per second.
     */
    public CountDownTimerUtils(TextView textView) {
        this(textView, DEFAULT_TOTAL_TIME, DEFAULT_INTERVAL);
    }

    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        this.mTextView = textView;
        initCountDownTimer(millisInFuture, countDownInterval);
    }

    /**
     * 初始化倒计时计时器
     */
    private void initCountDownTimer(long millisInFuture, long countDownInterval) {
        // Both constructors go through here, so mCountDownTimer is set for every instance and the
        // null checks in start() and cancel() always pass.
        mCountDownTimer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // 计算还剩多少秒
                long seconds = millisUntilFinished / 1000;
                String tick = seconds + "秒后重新获取";

                // 更新TextView显示
                mTextView.setText(tick);

                // 禁用按钮，避免用户重复点击
                mTextView.setEnabled(false);

                // 通知监听器
                if (mListener != null) {
                    mListener.onTick(millisUntilFinished, seconds);
                }
            }

            @Override
            public void onFinish() {
                // 倒计时完成，恢复按钮状态
                mTextView.setText("获取验证码");
                mTextView.setEnabled(true);

                // 通知监听器
                if (mListener != null) {
                    mListener.onFinish();
                }
            }
        };
    }

    /**
     * 开始倒计时
     */
    public void start() {
        if (mCountDownTimer != null) {
            mCountDownTimer.start();
        }
    }

    /**
     * 取消倒计时
     */
    public void cancel() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            // cancel() does not call the listener's onFinish, so a listener hears only about a
            // natural end. The view is reset here by hand to the same state onFinish leaves it in.
            mTextView.setText("获取验证码");
            mTextView.setEnabled(true);
        }
    }

    /**
     * 设置倒计时监听器
     */
    public void setOnCountDownListener(OnCountDownListener listener) {
        this.mListener = listener;
    }

    /**
     * 倒计时监听器接口
     */
    public interface OnCountDownListener {
        /**
         * 每秒回调
         * @param millisUntilFinished 剩余毫秒数
         * @param seconds 剩余秒数
         */
        void onTick(long millisUntilFinished, long seconds);

        /**
         * 倒计时结束
         */
        void onFinish();
    }
}
