/*
 * Holds the route path used to inject the login provider.
 */
package com.zendara.android.commonlib.service

object ConstantsPath {
    /**
     * Login service.
     */
    const val LOGIN_SERVICE_PATH = "login/login_service"
}
