/*
 * Holds one mutable PlanDetailBean shared across the app through a lazily created singleton.
 * Callers read the bean with getPlanBean and replace it with setPlanBean. clearPlanData and
 * reinitializePlanData both reset it to a fresh bean, and destroyPlanData sets it to null. Only
 * getInstance is synchronized, so the bean field itself is read and written without a lock.
 */
package com.zendara.android.sellercommonlib.utils;

import com.zendara.android.sellercommonlib.bean.PlanDetailBean;

/**
 * GlobalDataManager是一个使用单例模式设计的全局状态管理类。
 * 它用于管理应用中的计划详细信息(PlanDetailBean)。此类提供了多种方法来
 * 获取、更新及清理存储在单例实例中的数据。
 */

public class GlobalDataManager {

    // GlobalDataManager类的唯一实例。
    private static GlobalDataManager instance;

    // 保存当前计划详情数据的PlanDetailBean对象。
    private PlanDetailBean planDetailBean;

    // 私有构造函数以防止其他对象创建此类的新实例。
    private GlobalDataManager() {
        planDetailBean = new PlanDetailBean(); // 初始化时自动创建一个新的planDetailBean实例。
    }

    // 返回GlobalDataManager的唯一实例，确保线程安全。
    public static synchronized GlobalDataManager getInstance() {
        if (instance == null) {
            instance = new GlobalDataManager();
        }
        return instance;
    }

    // 提供访问当前planDetailBean实例的方法。
    public PlanDetailBean getPlanBean() {
        return planDetailBean;
    }

    // 更新planDetailBean的实例到新的值。
    public void setPlanBean(PlanDetailBean newBean) {
        this.planDetailBean = newBean;
    }

    // 清除当前计划数据，重置planDetailBean至一个新的实例。
    public void clearPlanData() {
        this.planDetailBean = new PlanDetailBean();
    }

    // 销毁计划数据，将planDetailBean设置为null。
    public void destroyPlanData() {
        // After this call, getPlanBean returns null until setPlanBean, clearPlanData or
        // reinitializePlanData runs, so readers must allow for null.
        this.planDetailBean = null;
    }

    // 重新初始化计划数据，将planDetailBean重置为一个新创建的实例。
    public void reinitializePlanData() {
        this.planDetailBean = new PlanDetailBean();
    }
}
