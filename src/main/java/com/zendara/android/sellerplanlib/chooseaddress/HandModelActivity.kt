/*
 * Screen reached through ARouter at RouterList.PLAN_HAND_MODE that only inflates the
 * seller_activity_hand_model layout, with no presenter, intent arguments or saved-state handling.
 */
package com.zendara.android.sellerplanlib.chooseaddress

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.zendara.android.sellercommonlib.R
import com.alibaba.android.arouter.facade.annotation.Route
import com.zendara.android.sellercommonlib.RouterList

@Route(path = RouterList.PLAN_HAND_MODE)
class HandModelActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.seller_activity_hand_model)

    }
}
