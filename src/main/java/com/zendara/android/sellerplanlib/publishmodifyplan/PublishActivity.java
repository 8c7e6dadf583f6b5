/*
 * Hosts a two-page ViewPager whose page can be changed by swiping or by two radio buttons in the
 * title layout, and keeps the two in step. onCreate reads the intent before it builds the views,
 * because the pager adapter is constructed with the PlanDetailBean from the "msg" extra. A page
 * change sets the radio buttons in onPageSelected, and a radio check moves the pager in
 * onCheckedChanged. Activity results are passed on to each page fragment, and on destroy a shared
 * route id value is set to an empty string.
 */
package com.zendara.android.sellerplanlib.publishmodifyplan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import cc.solrevel.localdatalib.sharedps.TraySpUtil;

import com.zendara.android.commonlib.base.BasePresenter;
import com.zendara.android.commonlib.utils.ConstantsUtil;
import com.zendara.android.sellercommonlib.base.SellerBasePActivity;
import com.zendara.android.sellercommonlib.bean.PlanDetailBean;
import com.zendara.android.sellerplanlib.R;
import com.zendara.android.sellerplanlib.publishmodifyplan.adapter.CommonFragmentPagerAdapter;

/**
 * 描述 :发布或修正计划
 */

public class PublishActivity extends SellerBasePActivity implements ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener {

    private RadioButton mPlanRadio;
    private RadioButton mDeliverRadio;
    private ViewPager mVpPublish;
    private CommonFragmentPagerAdapter mAdapter;

    private int mFrom;

    private PlanDetailBean mPlanDetailBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.seller_activity_publish);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // initData must run before initView, because the adapter built there receives
        // mPlanDetailBean, which would still be null otherwise.
        initData();
        initView();
    }

    private void initData() {
        Intent intent = getIntent();
        if (null!=intent){
            mFrom = intent.getIntExtra("from", -1);
            // This is null when the extra is absent, and the adapter then gives the first page no
            // arguments.
            mPlanDetailBean= intent.getParcelableExtra("msg");
        }
    }

    private void initView() {
        View layoutTitle = findViewById(R.id.layout_title);
        RadioGroup rg = (RadioGroup) layoutTitle.findViewById(R.id.rg);
        rg.setOnCheckedChangeListener(this);
        mPlanRadio = (RadioButton) layoutTitle.findViewById(R.id.rb_in);
        mPlanRadio.setText(getResources().getString(R.string.seller_goods_title_plan));
        mDeliverRadio = (RadioButton) layoutTitle.findViewById(R.id.rb_finish);
        mDeliverRadio.setText(getResources().getString(R.string.seller_goods_title_deliver));

        mAdapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(),mPlanDetailBean);

        mVpPublish = (ViewPager) findViewById(R.id.vp_publish);

        mVpPublish.setAdapter(mAdapter);
        mVpPublish.setCurrentItem(0);
        mVpPublish.addOnPageChangeListener(this);

        // The listener and the pager are set before this call, so onCheckedChanged can move the
        // pager to page 0; doing this before mVpPublish is assigned would reach a null pager.
        mPlanRadio.setChecked(true);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Only positions 0 and 1 are handled, matching the adapter's two pages; the setChecked
        // calls fire onCheckedChanged, which asks for the same page again.
        switch (position) {
            case 0:
                mVpPublish.setCurrentItem(position);
                mPlanRadio.setChecked(true);
                mDeliverRadio.setChecked(false);
                break;
            case 1:
                mVpPublish.setCurrentItem(position);
                mPlanRadio.setChecked(false);
                mDeliverRadio.setChecked(true);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_in) {
            mVpPublish.setCurrentItem(0);
        } else if (checkedId == R.id.rb_finish) {
            mVpPublish.setCurrentItem(1);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stores an empty string under ConstantsUtil.ROUTEID in the tray store.
        TraySpUtil.getInstance().putObject(ConstantsUtil.ROUTEID, "");

    }


    @Override
    protected BasePresenter initPresenter() {
        return new BasePresenter() {
            @Override
            protected void init() {

            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results arrive at the activity, so each page fragment from the adapter gets the same
        // requestCode, resultCode and data.
        for (int i=0;i<mAdapter.getCount();i++){
            mAdapter.getItem(i).onActivityResult(requestCode,resultCode,data);
        }
    }
}
