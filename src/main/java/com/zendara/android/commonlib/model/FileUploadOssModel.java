/*
 * Uploads one file through HttpMethods.fileUploadOss and delivers the resulting FileUpLoadOssBean
 * to the caller's listener through a ZSubscriber registered with mSubscription. isClearFile is
 * forwarded unchanged.
 */
package com.zendara.android.commonlib.model;

import android.content.Context;

import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.bean.FileUpLoadOssBean;
import com.zendara.android.commonlib.base.BaseModel;
import com.zendara.android.commonlib.base.BasePresenter;
import com.zendara.android.commonlib.dto.DaYi56ResultData;
import com.zendara.android.commonlib.net.HttpMethods;
import com.zendara.android.commonlib.net.ZSubscriber;

import java.io.File;

public class FileUploadOssModel extends BaseModel {

    ZSubscriber<FileUpLoadOssBean, DaYi56ResultData<FileUpLoadOssBean>> fileUploadOssSubscriber;

    public FileUploadOssModel(BasePresenter basePresenter) {
        super(basePresenter);
    }

    public void fileUploadOss(Context context, OnModelListener<FileUpLoadOssBean> onModelListener, File file, Boolean isClearFile) {
        // No unsubscribe runs first here: each call overwrites the field, and earlier uploads stay
        // registered in mSubscription.
        fileUploadOssSubscriber = new ZSubscriber<>(context, onModelListener);
        HttpMethods.getInstance(context).fileUploadOss(fileUploadOssSubscriber, file, isClearFile);
        mSubscription.add(fileUploadOssSubscriber);
    }
}
