/*
 * Shows a logout screen whose single button opens a bottom popup telling enterprise accounts to
 * contact customer service instead of logging out themselves. Confirming the popup dials the
 * service line and closes it. The presenter is an empty stub, so the screen loads no data and
 * keeps no state beyond its view binding.
 */
package com.zendara.android.sellermelib.business.set.logout;

import android.os.Bundle;
import android.view.View;

import com.zendara.android.commonlib.base.BasePresenter;
import com.zendara.android.commonlib.base.IBaseView;
import com.zendara.android.commonlib.utils.SysIntentUtil;
import com.zendara.android.popdialoglib.AgreeOrNotPopupWindow;
import com.zendara.android.sellercommonlib.base.SellerBasePActivity;
import com.zendara.android.sellercommonlib.databinding.SellerActivityLogoutBinding;
import com.zendara.android.sellermelib.R;

public class LogoutActivity extends SellerBasePActivity<IBaseView, BasePresenter<IBaseView>> implements View.OnClickListener {
    private SellerActivityLogoutBinding  binding;

    @Override
    protected BasePresenter<IBaseView> initPresenter() {
        // Anonymous presenter with an empty init, which the base activity requires even though
        // this screen makes no requests.
        return new BasePresenter<IBaseView>() {
            @Override
            protected void init() {

            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SellerActivityLogoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The activity is the listener, and onClick ignores the view id, so any view given this
        // listener opens the same popup.
        binding.btnLogoutNext.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        showPop();
    }

    private void showPop() {
        final AgreeOrNotPopupWindow pop = new AgreeOrNotPopupWindow(this, true);

        // The confirm handler captures the final pop reference so it can dismiss the popup after
        // starting the call.
        pop.setOnSureClickListener(new AgreeOrNotPopupWindow.OnSureClickListener() {
            @Override
            public void onBtnAgreeClick() {
                SysIntentUtil.callPhone("4001234567",LogoutActivity.this);
                pop.dismiss();
            }


        });
        // Each chained setter configures the title, the hidden second title, the message and both
        // button labels, and all of them run before showBottom displays the popup.
        pop.isTitleAndContentShow(true)
                .setTitleTop("温馨提示", R.color.color_000000)
                .setTitleSecond(false, "")
                .setPopContent("当前账号为企业用户，请联系客服注销 \n客服电话：400-123-4567")
                .setPopContentColor(R.color.color_000000)
                .setCancelText("返 回")
                .setSureText("联系客服")
                .showBottom();
    }
}
