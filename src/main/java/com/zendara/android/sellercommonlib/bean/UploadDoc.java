/*
 * Pair of a file url and fileName, set once in the constructor and exposed only through getters.
 */
package com.zendara.android.sellercommonlib.bean;

public class UploadDoc {

    private String url;
    private String fileName;

    public UploadDoc(String url, String fileName) {
        this.url = url;
        this.fileName = fileName;
    }

    public String getUrl() {
        return url;
    }

    public String getFileName() {
        return fileName;
    }
}
