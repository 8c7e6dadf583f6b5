/*
 * Shows one publish form, chosen by the "publish_type" extra sent from PublishChooseActivity.
 * initData copies the extras into fields, and initView then sets the toolbar title from them,
 * builds the matching fragment with its arguments and places it in the container. The two must run
 * in that order, because the switch reads mFrom. The presenter is an empty anonymous
 * BasePresenter, so this activity makes no requests itself; the fragment does the work. When the
 * activity is destroyed it writes an empty string to the stored ROUTEID.
 */
package com.zendara.android.sellerplanlib.publishmodifyplan.publish;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cc.solrevel.localdatalib.sharedps.TraySpUtil;

import com.zendara.android.commonlib.base.BasePresenter;
import com.zendara.android.commonlib.utils.ConstantsUtil;
import com.zendara.android.commonlib.zview.ToolBarView;
import com.zendara.android.sellercommonlib.base.SellerBasePActivity;
import com.zendara.android.sellerplanlib.R;
import com.zendara.android.sellerplanlib.publishmodifyplan.dayi.DaYiPlanFragment;
import com.zendara.android.sellerplanlib.publishmodifyplan.longplan.LongPlanFragment;
import com.zendara.android.sellerplanlib.publishmodifyplan.transport.TransportFragment;

/**
 * 发布计划
 */
public class PublishActivity3 extends SellerBasePActivity {
    /*Data*/
    /**没有数据跳转过来的类型为-1*/
    private int mFrom;
    /**
     * Copied from the "shuntAdvanceType" extra, or -1 when it is absent, and passed on only to
     * DaYiPlanFragment.
     */
    private int shuntAdvanceType;

    @Override
    protected BasePresenter initPresenter() {
        // The init body is empty, so the base activity gets a presenter that does nothing.
        return new BasePresenter() {
            @Override
            protected void init() {

            }
        };
    }

    /*Layout*/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.seller_activity_publish3);
        //键盘弹出时重新调整布局大小
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // initData has to run first, since initView switches on the mFrom it sets.
        initData();
        initView();
    }

    /*UI*/
    private void initData() {
        Intent intent = getIntent();
        // If there is no intent, both fields keep Java's default of 0, and 0 matches no case
        // below.
        if(intent != null) {
            mFrom = intent.getIntExtra("publish_type", -1);
            shuntAdvanceType = intent.getIntExtra("shuntAdvanceType", -1);
        }
    }

    private void initView() {
        //从哪个页面跳转过来的选项
        ToolBarView toolBarView = findViewById(R.id.toolbar_publish);
        TextView titleTv = toolBarView.getTitleTv();
        Fragment fragment = null;
        // The cases are PublishChooseActivity's publish constants, and plan_type is a separate
        // numbering: COMPANY_PUBLISH (1) gives plan_type 1, NO_DISTRIBUTION_PUBLISH (3) gives 6
        // and SHORT_PUBLISH (4) gives 5, and all three share LongPlanFragment.
        switch (mFrom) {
            case PublishChooseActivity.COMPANY_PUBLISH:
                titleTv.setText("长期计划");
                Bundle longPlanBundle = new Bundle();
                longPlanBundle.putInt("plan_type", 1);
                fragment = new LongPlanFragment();
                fragment.setArguments(longPlanBundle);
                break;
            case PublishChooseActivity.NO_DISTRIBUTION_PUBLISH:
                titleTv.setText("车货匹配");
                Bundle matchPlanBundle = new Bundle();
                matchPlanBundle.putInt("plan_type", 6);
                fragment = new LongPlanFragment();
                fragment.setArguments(matchPlanBundle);
                break;
            case PublishChooseActivity.TRANSPORT_PUBLISH:
                titleTv.setText("指派运力");
                // TransportFragment is the only form created without an arguments bundle.
                fragment = new TransportFragment();
                break;
            case PublishChooseActivity.SHORT_PUBLISH:
                titleTv.setText("短途多趟");
                Bundle shortPlanBundle = new Bundle();
                shortPlanBundle.putInt("plan_type", 5);
                fragment = new LongPlanFragment();
                fragment.setArguments(shortPlanBundle);
                break;
            case PublishChooseActivity.DA_YI_PUBLISH:
                titleTv.setText("大易调车");
                Bundle daYiPlanBundle = new Bundle();
                // Forwards the value the chooser got from the quota response, under the same key.
                daYiPlanBundle.putInt("shuntAdvanceType", shuntAdvanceType);
                fragment = new DaYiPlanFragment();
                fragment.setArguments(daYiPlanBundle);
                break;
            default:
                break;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace removes any fragment already in the container, so only the chosen form is shown
        // in it.
        transaction.replace(R.id.fragment_publish_container, fragment).commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the shared ROUTEID to an empty string, as the chooser's onDestroy does too.
        TraySpUtil.getInstance().putObject(ConstantsUtil.ROUTEID,"");
    }
}
