package com.zendara.android.seller;

/**
 * Empty marker class for data binding in this module.
 */
public class DataBindingTriggerClass {
}
