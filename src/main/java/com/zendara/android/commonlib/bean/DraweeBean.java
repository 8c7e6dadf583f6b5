/*
 * Serializable item with a public name, an id and an isOil flag.
 */
package com.zendara.android.commonlib.bean;

import java.io.Serializable;

/**
 * description：是否是油卡用于适配器
 */
public class DraweeBean implements Serializable {

    public String name;
    public int id;
    public boolean isOil;

}
