/*
 * Namespace for two public-field holders: the parameters of a face-ID request and the IDs it
 * returns.
 */
package com.zendara.android.sellercommonlib.dto.request;

import java.io.Serializable;

public class GetFaceId {

    public static class GetFaceIdParam {
        /**
         * Defaults to "1.0.0" unless overwritten.
         */
        public String version = "1.0.0";
        public String nonce;
        public String sign;
        public String userId;
        public String webankAppId;
        public String liveService;

    }

    public static class Result implements Serializable{
        public String bizSeqNo;
        public String orderNo;
        public String faceId;
    }
}
