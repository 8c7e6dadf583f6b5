package com.zendara.android.commonlib.base;

/**
 * What every screen offers its presenter: the progress dialog and a toast.
 */
public interface IBaseView {

    void showProDialog();

    void closeProDialog();

    void showToast(String string);
}
