/*
 * Hosts plan editing. onCreate reads the plan passed under the "msg" extra, then sets up the
 * toolbar and puts a LongPlanFragment carrying that plan into the fragment container. A toolbar
 * back click or a click on the view with id rl_back closes the screen, and the other toolbar
 * callbacks do nothing.
 */
package com.zendara.android.sellerplanlib.publishmodifyplan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zendara.android.commonlib.base.BasePresenter;
import com.zendara.android.commonlib.listeners.ToolBarClickListener;
import com.zendara.android.commonlib.zview.ToolBarView;
import com.zendara.android.sellercommonlib.base.SellerBasePActivity;
import com.zendara.android.sellercommonlib.bean.PlanDetailBean;
import com.zendara.android.sellerplanlib.R;
import com.zendara.android.sellerplanlib.publishmodifyplan.longplan.LongPlanFragment;

public class ModifyPlanActivity extends SellerBasePActivity implements View.OnClickListener, ToolBarClickListener {
    private PlanDetailBean planDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.seller_activity_modify);
        // Must run before initToolbar, which copies planDetail into the fragment's arguments.
        readIntent();
        initToolbar();

    }

    private void readIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // Stays null when the extra is absent, and the fragment then receives null under
            // "msg".
            planDetail = (PlanDetailBean) intent.getParcelableExtra("msg");
        }
    }

    private void initToolbar() {

        ToolBarView modifyToolbar = (ToolBarView) findViewById(R.id.toolbar_modify_plan);
        modifyToolbar.setToolBarClickListener(this);
        modifyToolbar.getBackTv().setText(getResources().getString(R.string.seller_plan_detail_title));
        // The back label shows the detail screen's title and the main title shows the modify
        // caption.
        modifyToolbar.getTitleTv().setText(getResources().getString(R.string.seller_plan_detail_modify));

        LongPlanFragment longPlanFragment = new LongPlanFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelable("msg", planDetail);
        longPlanFragment.setArguments(bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace removes whatever the container held before it adds the new fragment.
        transaction.replace(R.id.fragment_container, longPlanFragment);
        transaction.commit();

    }

    @Override
    public void onClick(View v) {

        // Only the rl_back view closes the screen; clicks from views with other ids are ignored.
        if (v.getId() == R.id.rl_back) {
            finish();
        }


    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen uses a presenter whose release step is empty.
        return new BasePresenter() {
            @Override
            protected void release() {
            }
        };
    }

    /**
     * 标题返回TextView 点击事件
     *
     * @param view 标题返回TextView
     */
    @Override
    public void onBackTvClick(View view) {
        finish();
    }

    /**
     * 第一个功能TextView点击事件
     *
     * @param view 第一个功能TextView
     */
    @Override
    public void onRightOneTvClick(View view) {

    }

    /**
     * 第二个功能TextView点击事件
     *
     * @param view 第二个功能TextView
     */
    @Override
    public void onRightTwoTvClick(View view) {

    }

    /**
     * 标题title点击
     *
     * @param view
     */
    @Override
    public void onTitleTvClick(View view) {

    }
}
