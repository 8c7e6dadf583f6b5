/*
 * Shows the paged list of order-apply interact messages, with pull to refresh and load more. The
 * activity asks the presenter for pages of 10 and merges the results into the list the adapter
 * binds from, using totalCount to decide whether more pages remain. Tapping a row first asks the
 * presenter to mark that message read and then opens its detail screen for a result. When that
 * screen returns, the list is refreshed from page 1.
 */
package com.zendara.android.sellerplanlib.message.messageapplyorder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cc.solrevel.zrecyclerviewlib.RvItemClickListener;
import cc.solrevel.zrecyclerviewlib.ZRecyclerView;
import cc.solrevel.zrecyclerviewlib.ZRvRefreshAndLoadMoreLayout;
import cc.solrevel.zrecyclerviewlib.example.empty.EmptyData;
import cc.solrevel.zrecyclerviewlib.example.empty.EmptyEnum;
import cc.solrevel.zrecyclerviewlib.example.empty.RvEmptyView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.zendara.android.commonlib.base.BasePresenter;
import com.zendara.android.commonlib.bean.MessageInteractBean;
import com.zendara.android.commonlib.utils.ARouterUtil;
import com.zendara.android.commonlib.utils.EventBusUtil;
import com.zendara.android.commonlib.utils.RegularExpressionUtil;
import com.zendara.android.sellercommonlib.base.SellerBasePActivity;
import com.zendara.android.sellercommonlib.bean.MessageContentWaybillBean;
import com.zendara.android.sellercommonlib.bean.MessageReadBean;
import com.zendara.android.sellercommonlib.events.BackName;
import com.zendara.android.sellerplanlib.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MessageApplyOrderActivity extends SellerBasePActivity implements
        RvItemClickListener, ZRvRefreshAndLoadMoreLayout.OnRvRefreshAndLoadMoreListener, IMessageApplyOrderView {

    private ZRvRefreshAndLoadMoreLayout refreshLayout;
    private ZRecyclerView recyclerView;
    private MessageApplyOrderAdapter adapter;
    /**
     * This is the same list the adapter binds from through getData(), so rows added or removed here are
     * what the adapter shows.
     */
    private List<MessageInteractBean> dataList;
    private int totalCount;
    /**
     * Reused on every click: it is cleared and then holds only the tapped message's id.
     */
    private ArrayList<Integer> selectedIds = new ArrayList<>();

    /**
     * Pages start at 1. Refresh resets the page to 1, and load-more requests the next page and
     * advances to it once that page's rows arrive.
     */
    private int pageNo = 1;
    private Gson gson = new Gson();

    @Override
    protected BasePresenter createPresenter() {
        // Built through initPresenter, so a subclass can supply a different presenter.
        return initPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.seller_activity_message_apply_order);
        initView();
    }

    protected MessageApplyOrderPresenter<IMessageApplyOrderView> initPresenter() {
        return new MessageApplyOrderPresenter<>();
    }

    private void initView() {
        refreshLayout = findViewById(R.id.message_trl_refreshLayout);
        recyclerView = refreshLayout.zRv;
        RvEmptyView rvEmptyView = new RvEmptyView(this, new EmptyData(R.mipmap.seller_icon_no_search, "当前无最新消息", "", EmptyEnum.STATUE_DEFAULT
        ));
        recyclerView.addEmptyView(rvEmptyView);
        adapter = new MessageApplyOrderAdapter();
        // Taken from the adapter before the adapter is attached, so this list and the adapter
        // share one backing list.
        dataList = adapter.getData();
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRvRefreshAndLoadMoreListener(this);
        recyclerView.setRvItemClickListener(this);

        // Starts the first load: autoRefresh leads to onRefresh, which requests page 1.
        refreshLayout.autoRefresh();
    }

    @Override
    public void showPostResult() {
        // Runs after a successful mark-read and posts a BackName event on the event bus.
        EventBusUtil.getInstance().post(new BackName("消息"));
    }

    @Override
    public void onRefresh() {
        // The page is reset before the null check, so it returns to 1 even when no request is
        // sent.
        pageNo = 1;
        if (recyclerView == null) {
            return;
        }
        ((MessageApplyOrderPresenter) presenter).loadOrders(this, pageNo,
                false);
    }

    @Override
    public void onLoad() {
        if (recyclerView == null) {
            return;
        }
        // More pages remain while fewer rows are held than the server total. With 20 rows held, a
        // total of 25 and pageNo 2, page 3 is requested. With 25 rows held, the load-more state
        // just ends.
        if (dataList.size() < totalCount) {
            ((MessageApplyOrderPresenter) presenter).loadOrders(this, pageNo + 1,
                    true);
        } else {
            finishLoadMore();
        }
    }

    @Override
    public void onLoadMoreData(List<MessageInteractBean> listBeans, int totalCount) {
        this.totalCount = totalCount;
        if (listBeans != null && listBeans.size() > 0) {
            // pageNo advances only when rows arrive, so an empty or failed page is requested again
            // on the next load-more.
            pageNo++;
            dataList.addAll(listBeans);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefreshMoreData(List<MessageInteractBean> listBeans, int totalCount) {
        this.totalCount = totalCount;
        if (listBeans != null) {
            if (listBeans.size() > 0) {
                // A non-empty result replaces the rows, and an empty one clears them so the empty
                // view shows. A null list changes nothing.
                dataList.clear();
                dataList.addAll(listBeans);
                adapter.notifyDataSetChanged();
            } else {//没有数据了
                dataList.clear();
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void finishLoadMore() {
        // Only a load that is still running is stopped, so a repeated call does nothing.
        if (recyclerView != null && recyclerView.isMoreLoading()) {
            recyclerView.setLoading(false);
        }
    }

    @Override
    public void finishRefresh() {
        //如果正在刷新则停止刷新
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * 跳转详情
     *
     * @param bean 消息数据
     */
    private void openDetail(MessageInteractBean bean) {
        // isCar is false when the content does not parse to a bean or when RegularExpressionUtil
        // rejects the vehicle number.
        MessageContentWaybillBean waybillBean = gson.fromJson(bean.getContent(), MessageContentWaybillBean.class);
        Boolean isCar = waybillBean != null && RegularExpressionUtil.isCarNumber(waybillBean.getVehicleNo());
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("id", bean.getId());
        map.put("planId", bean.getObjId());
        map.put("driverId", bean.getSendId());
        map.put("content", bean.getContent());
        map.put("time", bean.getTime());
        map.put("isCar", isCar);
        map.put("status", bean.getStatus());

        // The request code 1001 must match the check in onActivityResult for the list to reload.
        ARouterUtil.getInstance().navigateForResult("/sellerplanlib/ApplyDetailActivity", map,this, new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
            }
        }, 1001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode== 1001) {
            // Reloads whatever the result code was, so the list shows any status change made on
            // the detail screen.
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onRvItemClick(View view, int position, int viewType) {
        // Mark-read and opening the detail start together: the detail screen opens without waiting
        // for the mark-read reply.
        selectedIds.clear();
        selectedIds.add(dataList.get(position).getId());
        MessageReadBean readBean=new MessageReadBean();
        readBean.setType(1);
        readBean.setIds(selectedIds);
        ((MessageApplyOrderPresenter) presenter).markRead(this, readBean);
        openDetail(dataList.get(position));
    }
}
