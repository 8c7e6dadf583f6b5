/*
 * Result of a file upload holding the stored file name and its URL, both read-only.
 */
package com.zendara.android.sellercommonlib.bean;

public class FileUploadResponse {

    private String fileName;
    private String url;

    public String getFileName() {
        return fileName;
    }

    public String getUrl() {
        return url;
    }
}
