/*
 * Star-rating request holding an ID and a score list, both fixed at construction and with no
 * accessors.
 */
package com.zendara.android.sellercommonlib.dto.request;

import com.zendara.android.sellercommonlib.bean.ScoreBean;

import java.util.ArrayList;

/**
 * 星级评价
 */

public class OrderScoreRequest {
    private final String id;
    private final ArrayList<ScoreBean> scoreInfoList;

    /**
     * Stores the caller's list itself, not a copy.
     */
    public OrderScoreRequest(String id, ArrayList<ScoreBean> scoreInfoList) {
        this.id = id;
        this.scoreInfoList = scoreInfoList;
    }
}
