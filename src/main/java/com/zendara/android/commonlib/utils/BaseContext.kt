/*
 * Keeps one process-wide Context on the shared instance, set through init. Reading context before
 * init is called throws, because the field is lateinit.
 */
package com.zendara.android.commonlib.utils

import android.content.Context

class BaseContext private constructor() {
    private lateinit var mContext: Context

    val context: Context
        get() = mContext

    companion object {
        /**
         * Gets instance.
         */
        val instance: BaseContext = Singleton.holder

        object Singleton {
            val holder = BaseContext()
        }
    }

    /**
     * Init.
     */
    fun init(context: Context) {
        this.mContext = context
    }
}
