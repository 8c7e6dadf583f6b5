/*
 * Forwards login checks to the provider registered at the login route. The singleton injects this
 * provider into itself when it is first accessed.
 */
package com.zendara.android.commonlib.service.login

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.zendara.android.commonlib.service.ConstantsPath

object LoginServiceImplWrap {
    init {
        // ARouter must be initialized before this object is first touched.
        ARouter.getInstance().inject(this)
    }

    @Autowired(name = ConstantsPath.LOGIN_SERVICE_PATH)
    lateinit var service: LoginService


    fun isLogin(): Boolean {
        return service.isLogin()
    }
}
