/*
 * Generic callback for user data being cleared or updated with a value of type T.
 */
package com.zendara.android.commonlib.listeners;

public interface UserListener<T>  {
    void userClear();
    void userUpdate(T data);
}
