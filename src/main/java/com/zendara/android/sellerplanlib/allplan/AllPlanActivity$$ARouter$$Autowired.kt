/*
 * Copies the integer extra "mType" from an AllPlanActivity's launching intent into its field,
 * keeping the field's current value when the extra is absent.
 */
package com.zendara.android.sellerplanlib.allplan

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AllPlanActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if the injected object is not an AllPlanActivity.
        val substitute = `object` as AllPlanActivity
        substitute.mType = substitute.getIntent().getIntExtra("mType", substitute.mType)
    }
}
