/*
 * Describes one scoring item by its code, with an optional status level and name. Three
 * constructors cover code with level, code with name, and all three. A field a constructor skips
 * stays at 0 or null.
 */
package com.zendara.android.sellercommonlib.bean;

public class ScoreBean {
    /**
     * 订单关联评分状态
     *   1 已评分 2 无评分 3 不可评分
     */
    private int scoreLevel;
    /*
    评分项ID
    */
    private String scoreItemCode;
    /*
    评分名字
    */
    private String scoreName;

    public ScoreBean(String scoreItemCode, int scoreLevel) {
        this.scoreItemCode = scoreItemCode;
        this.scoreLevel = scoreLevel;
    }

    /**
     * scoreLevel is left at 0 here, which is none of the states listed on the field.
     */
    public ScoreBean(String scoreItemCode, String scoreName) {
        this.scoreItemCode = scoreItemCode;
        this.scoreName = scoreName;
    }

    public ScoreBean(String scoreItemCode, int scoreLevel, String scoreName) {
        this.scoreItemCode = scoreItemCode;
        this.scoreLevel = scoreLevel;
        this.scoreName = scoreName;
    }


    public String getScoreName() {
        return scoreName;
    }

    public void setScoreName(String scoreName) {
        this.scoreName = scoreName;
    }

    public String getScoreItemCode() {
        return scoreItemCode;
    }

    public void setScoreItemCode(String scoreItemCode) {
        this.scoreItemCode = scoreItemCode;
    }

    public int getScoreLevel() {
        return scoreLevel;
    }

    public void setScoreLevel(int scoreLevel) {
        this.scoreLevel = scoreLevel;
    }


}
