/*
 * Shows one screen with two tabs, one for blacklisted drivers and one for blacklisted brokers,
 * backed by a single list and adapter. Pull-to-refresh, load-more and tab changes all go through
 * onRefresh or onLoad, which read the checked tab and ask the presenter for the matching page. The
 * presenter answers through refreshBack or getBrokerListResult, and those drop any result that
 * belongs to the unchecked tab. A sticky BlackRefreshEvent, received on the main thread, reloads
 * the list.
 */
package com.zendara.android.sellerdriverlib.business.blacklist;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import cc.solrevel.zrecyclerviewlib.RvItemClickListener;
import cc.solrevel.zrecyclerviewlib.ZRvRefreshAndLoadMoreLayout;

import com.zendara.android.commonlib.utils.ARouterUtil;
import com.zendara.android.commonlib.utils.EventBusUtil;
import com.zendara.android.sellercommonlib.adapter.AvailableAdapter;
import com.zendara.android.sellercommonlib.base.SellerBasePActivity;
import com.zendara.android.sellercommonlib.bean.BrokerBean;
import com.zendara.android.sellercommonlib.bean.DriverBean;
import com.zendara.android.sellercommonlib.databinding.SellerActivityBlacklistBinding;
import com.zendara.android.sellercommonlib.dto.RvEmptyData;
import com.zendara.android.sellercommonlib.events.BlackRefreshEvent;
import com.zendara.android.sellercommonlib.view.RvEmptyView;
import com.zendara.android.sellerdriverlib.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zendara.android.sellercommonlib.RouterList;

@Route(path = RouterList.BLACK_LIST_ACTIVITY)
public class BlackListActivity extends SellerBasePActivity<IBlackListView, BlackListPresenter<IBlackListView>> implements IBlackListView
        , View.OnClickListener, ZRvRefreshAndLoadMoreLayout.OnRvRefreshAndLoadMoreListener, RvItemClickListener, RadioGroup.OnCheckedChangeListener {
    private SellerActivityBlacklistBinding binding;
    private AvailableAdapter mAdapter;
    private ArrayList<DriverBean> mList = new ArrayList<>();
    /**
     * One-based page counter shared by both tabs. onRefresh resets it to 1 and onLoad increments
     * it before each request.
     */
    private int PAGEINDEX = 1;
    private RvEmptyData rvEmptyData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SellerActivityBlacklistBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
        EventBusUtil.getInstance().register(this);
    }

    @Override
    protected BlackListPresenter<IBlackListView> initPresenter() {
        return new BlackListPresenter<>();
    }

    private void initView() {
        binding.viewBlacklistTitle.tvTitle.setText("运力黑名单");
        binding.viewBlacklistTitle.tvBackName.setText("运力");
        binding.viewBlacklistTitle.rlBack.setOnClickListener(this);

        binding.layoutTab.rbIn.setText("司机黑名单");
        binding.layoutTab.rbFinish.setText("联盟黑名单");

        binding.layoutTab.rg.setOnCheckedChangeListener(this);

        binding.refreshLayoutBlacklist.setOnRvRefreshAndLoadMoreListener(this);
        // Starts the first page request for whichever tab is checked as soon as the listener is
        // attached.
        binding.refreshLayoutBlacklist.onRefresh();
        mAdapter = new AvailableAdapter();
        binding.refreshLayoutBlacklist.zRv.setAdapter(mAdapter);

        // Kept in a field so that onCheckedChanged can change the title of this same empty view
        // when the tab switches.
        rvEmptyData = new RvEmptyData(R.mipmap.seller_img_black_empty, "当前无加入黑名单的司机");
        binding.refreshLayoutBlacklist.zRv.addEmptyView(new RvEmptyView(this, rvEmptyData));
        binding.refreshLayoutBlacklist.zRv.setRvItemClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == binding.viewBlacklistTitle.rlBack.getId()) {
            finish();
        }
    }

    @Override
    public void onRefresh() {
        PAGEINDEX = 1;
        // The checked tab chooses the endpoint. Drivers use the presenter's fixed page size of 10,
        // while the broker map asks for 20 per page with blockStatus true.
        if (binding.layoutTab.rbIn.isChecked()) {
            basePresenter.getDriverList(this, PAGEINDEX);
        } else {
            HashMap<String, Object> map = new HashMap<>();
            map.put("pageIndex", PAGEINDEX);
            map.put("pageSize", 20);
            map.put("blockStatus", true);
            basePresenter.getBrokerList(this, PAGEINDEX, map);
        }


    }

    @Override
    public void onLoad() {
        // Incremented before the request. For example, after a refresh (page 1), two loads request
        // pages 2 and then 3.
        PAGEINDEX++;
        if (binding.layoutTab.rbIn.isChecked()) {
            basePresenter.getDriverList(this, PAGEINDEX);
        } else {
            HashMap<String, Object> map = new HashMap<>();
            map.put("pageIndex", PAGEINDEX);
            map.put("pageSize", 20);
            map.put("blockStatus", true);
            basePresenter.getBrokerList(this, PAGEINDEX, map);

        }
    }

    @Override
    public void onRvItemClick(View itemView, int position, int type) {
        if (binding.layoutTab.rbIn.isChecked()) {
            // The cast assumes the adapter currently holds beans of the checked tab's kind. The
            // clicked row is read at index position.
            ArrayList<DriverBean> list = (ArrayList<DriverBean>) mAdapter.getData();
            DriverBean item = list.get(position);
            HashMap<String, Object> map = new HashMap<>();
            map.put("id", item.getDriverId());
            map.put("type", 3);
            map.put("cooperates", item.getFreq());
            map.put("isBlack", item.isBlockStatus());
            // Both tabs open the same detail route and differ in the id and type values they put
            // in the map.
            ARouterUtil.getInstance().enterActivity("/sellerdriverlib/SellerDriverDetailActivity", map);
        } else {
            ArrayList<BrokerBean> list = (ArrayList<BrokerBean>) mAdapter.getData();
            BrokerBean item = list.get(position);
            HashMap<String, Object> map = new HashMap<>();
            map.put("id", item.getBrokerId());
            map.put("type", 2);
            map.put("cooperates", item.getFreq());
            map.put("isBlack", item.isBlockStatus());
            ARouterUtil.getInstance().enterActivity("/sellerdriverlib/SellerDriverDetailActivity", map);
        }
    }

    @Override
    public void refreshBack(ArrayList<DriverBean> list) {
        // Ignores a driver result that arrives after the user switched to the broker tab. This
        // keeps the adapter holding the bean type of the checked tab, which the casts in
        // onRvItemClick rely on.
        if (!binding.layoutTab.rbIn.isChecked()) {
            return;
        }
        binding.refreshLayoutBlacklist.setRefreshing(false);
        binding.refreshLayoutBlacklist.zRv.setLoading(false);
        // The presenter passes its accumulated list of every page loaded so far, so replacing the
        // adapter data keeps the earlier pages.
        mAdapter.setData(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadMoreBack(ArrayList<DriverBean> list) {
        binding.refreshLayoutBlacklist.zRv.setLoading(false);
        mAdapter.refreshData(list);
    }

    @Override
    public void getBrokerListResult(ArrayList<BrokerBean> brokerBeans) {
        // Mirror of the check in refreshBack: a broker result is dropped while the driver tab is
        // checked.
        if (binding.layoutTab.rbIn.isChecked()) {
            return;
        }
        binding.refreshLayoutBlacklist.setRefreshing(false);
        binding.refreshLayoutBlacklist.zRv.setLoading(false);
        mAdapter.setData(brokerBeans);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Because the event is sticky, one posted before this activity registered is still delivered
     * when onCreate registers it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void executeBlackRefreshEvent(BlackRefreshEvent event) {
        onRefresh();
        // Removing the sticky event after handling it stops it from being delivered again to a
        // later registration.
        EventBusUtil.getInstance().removeStickyEvent(event);
    }

    @Override
    protected void onDestroy() {
        EventBusUtil.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Switching tabs retitles the shared empty view and then triggers the layout's refresh, so
        // the list reloads for the newly checked tab.
        if (checkedId == R.id.rb_in) {
            rvEmptyData.setTitle("当前无加入黑名单的司机");
            binding.refreshLayoutBlacklist.executeRefresh();
        } else if (checkedId == R.id.rb_finish) {
            rvEmptyData.setTitle("当前无加入黑名单的联盟");
            binding.refreshLayoutBlacklist.executeRefresh();
        }
    }
}
