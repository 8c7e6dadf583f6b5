/*
 * Opens the plan form for editing or republishing an existing plan. The plan arrives as a
 * PlanDetailBean under the intent extra "msg", and a "republish" flag comes with it. Before any
 * view is built, every load and unload address on the plan gets its from value set, depending on
 * that flag. The toolbar title is then chosen from the flag and the plan type, and the work is
 * handed to a LongPlanFragment that receives the plan, its type and the flag as arguments.
 */
package com.zendara.android.sellerplanlib.publishmodifyplan.modify;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zendara.android.commonlib.base.BasePresenter;
import com.zendara.android.commonlib.listeners.ToolBarBackClickListener;
import com.zendara.android.commonlib.zview.ToolBarView;
import com.zendara.android.sellercommonlib.base.SellerBasePActivity;
import com.zendara.android.sellercommonlib.bean.AddressBean;
import com.zendara.android.sellercommonlib.bean.PlanDetailBean;
import com.zendara.android.sellerplanlib.R;
import com.zendara.android.sellerplanlib.publishmodifyplan.longplan.LongPlanFragment;

import java.util.ArrayList;
import java.util.Objects;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zendara.android.sellercommonlib.RouterList;

/**
 * Registered with ARouter under RouterList.PLAN_MODIFY__ACIVITY, so other modules can start this
 * screen by that path.
 */
@Route(path = RouterList.PLAN_MODIFY__ACIVITY)
public class ModifyPlanActivity extends SellerBasePActivity implements
        View.OnClickListener, ToolBarBackClickListener {
    /**
     * Holds the plan read from the intent; its addresses are changed in place before it is passed
     * on to the fragment.
     */
    private PlanDetailBean mPlanDetailBean;
    /**
     * Decides both the from value written to the addresses and which toolbar title is shown.
     */
    private boolean republish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.seller_activity_modify);
        // initData must run first, because initView reads mPlanDetailBean and republish to pick
        // the title and build the fragment arguments.
        initData();
        initView();
    }

    @Override
    protected BasePresenter initPresenter() {
        // The presenter is an empty anonymous BasePresenter, since all the form logic lives in the
        // fragment.
        return new BasePresenter() {
            @Override
            protected void init() {

            }
        };
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            mPlanDetailBean = intent.getParcelableExtra("msg");
            // If the extra is absent, republish defaults to false, which means modify mode.
            republish = intent.getBooleanExtra("republish", false);
            if (Objects.nonNull(mPlanDetailBean.getUnloadAddr())) {
                AddressBean addressBean = mPlanDetailBean.getUnloadAddr();
                // For example, with republish true the unload and load addresses both get from 0,
                // and in modify mode they both get 3.
                addressBean.setFrom(republish ? 0 : 3);
                mPlanDetailBean.setUnloadAddr(addressBean);
                AddressBean loadAddr = mPlanDetailBean.getLoadAddr();
                loadAddr.setFrom(republish ? 0 : 3);
                mPlanDetailBean.setLoadAddr(loadAddr);

            }
            if (Objects.nonNull(mPlanDetailBean.getUnloadAddrList())) {
                if (mPlanDetailBean.getUnloadAddrList() != null) {
                    ArrayList<AddressBean> addressBeans = mPlanDetailBean.getUnloadAddrList();
                    if (addressBeans.size() > 0) {
                        for (AddressBean addressBean : addressBeans) {
                            addressBean.setFrom(republish ? 0 : 3);
                        }
                    }
                    mPlanDetailBean.setUnloadAddrList(addressBeans);

                    // The load address list is handled only inside the unload-list branch, and
                    // each entry is null-checked before its from value is set.
                    ArrayList<AddressBean> addLoadBeans = mPlanDetailBean.getLoadAddrList();
                    if (addLoadBeans != null) {
                        if (addLoadBeans.size() > 0) {
                            for (AddressBean addressBean : addLoadBeans) {
                                if (addressBean != null) {
                                    addressBean.setFrom(republish ? 0 : 3);
                                }
                            }
                        }
                    }
                    mPlanDetailBean.setLoadAddrList(addLoadBeans);
                }
            }
        }
    }

    private void initView() {
        //设置Toolbar
        ToolBarView mToolBarView = findViewById(R.id.toolbar_modify_plan);
        mToolBarView.setToolBarBackClickListener(this);
        mToolBarView.getBackTv().setText(getResources().getString(R.string.seller_plan_detail_title));
        // With republish true and type 1 the title is seller_goods_title_plan; with republish true
        // and any other type it is seller_plan_mode_times; with republish false it is always
        // seller_plan_detail_modify.
        if (republish && mPlanDetailBean != null && mPlanDetailBean.getType() == 1) {
            mToolBarView.getTitleTv().setText(getResources().getString(R.string.seller_goods_title_plan));
        } else if (republish) {
            mToolBarView.getTitleTv().setText(getResources().getString(R.string.seller_plan_mode_times));
        } else {
            mToolBarView.getTitleTv().setText(getResources().getString(R.string.seller_plan_detail_modify));
        }
        //加载Fragment
        LongPlanFragment fragment = new LongPlanFragment();
        Bundle bundle = new Bundle();
        // Reads the public type field directly and passes it as "plan_type", along with the whole
        // bean under "msg".
        bundle.putInt("plan_type", mPlanDetailBean.type);
        bundle.putParcelable("msg", mPlanDetailBean);
        bundle.putBoolean("republish", republish);
        fragment.setArguments(bundle);
        // Using replace leaves exactly one fragment in fragment_container, even if initView runs
        // again.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }

    @Override
    public void onClick(View v) {
        // Only the view with id rl_back closes the screen; clicks on any other view are ignored.
        if (v.getId() == R.id.rl_back) {
            finish();
        }
    }

    @Override
    public void onBackTvClick(View view) {
        // A tap on the toolbar back text closes the screen without returning a result.
        finish();
    }
}
