// Stand-in for AppUpdate's OnDownloadListener (com.azhon.appupdate): download progress callbacks, on the main thread.
package com.azhon.appupdate.listener;

import java.io.File;

public interface OnDownloadListener {
    void start();

    void downloading(int max, int progress);

    void done(File apk);

    void cancel();

    void error(Exception e);
}
