/*
 * Keeps one Gson instance that turns objects into JSON and parses cached token JSON back into a
 * TokenBean.
 */
package com.zendara.android.commonlib.utils;

import com.google.gson.Gson;
import com.zendara.android.commonlib.bean.TokenBean;

/**
 * One Gson for the caches.
 */
public class GsonUtil {

    private static final GsonUtil INSTANCE = new GsonUtil();
    private final Gson gson = new Gson();

    public static GsonUtil getInstance() {
        return INSTANCE;
    }

    public String objectToJson(Object object) {
        return gson.toJson(object);
    }

    public TokenBean jsonAnalysisTokenBean(String json) {
        // Malformed text makes Gson throw JsonSyntaxException, which is not caught here.
        return gson.fromJson(json, TokenBean.class);
    }
}
