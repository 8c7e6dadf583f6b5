/*
 * Declares the login-state check as an ARouter provider for route-based lookup.
 */
package com.zendara.android.commonlib.service.login

import com.alibaba.android.arouter.facade.template.IProvider

interface LoginService : IProvider {
    fun isLogin(): Boolean

}
