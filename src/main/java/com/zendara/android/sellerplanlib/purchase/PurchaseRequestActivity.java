/*
 * Screen that lists purchase orders so one can be picked and returned to the caller. A search
 * starts from the search icon, the keyboard action, pull-to-refresh or scrolling to the end, and
 * each goes through the presenter, which calls back onRefreshMoreData or onLoadMoreData. pageNum,
 * totalSize and the row list together decide which page to request next and when paging stops.
 * Tapping a row finishes the screen with a result holding that order's number, third id and
 * factory name.
 */
package com.zendara.android.sellerplanlib.purchase;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cc.solrevel.zrecyclerviewlib.RvItemClickListener;
import cc.solrevel.zrecyclerviewlib.ZRecyclerView;
import cc.solrevel.zrecyclerviewlib.ZRvRefreshAndLoadMoreLayout;
import cc.solrevel.zrecyclerviewlib.example.empty.EmptyData;
import cc.solrevel.zrecyclerviewlib.example.empty.EmptyEnum;
import cc.solrevel.zrecyclerviewlib.example.empty.RvEmptyView;

import com.zendara.android.commonlib.listeners.ToolBarBackClickListener;
import com.zendara.android.commonlib.zview.ToolBarView;
import com.zendara.android.sellercommonlib.base.SellerBasePActivity;
import com.zendara.android.sellercommonlib.bean.PurchaseOrderBean;
import com.zendara.android.sellercommonlib.bean.PurchaseOrderListBean;
import com.zendara.android.sellerplanlib.R;

import java.util.List;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zendara.android.sellercommonlib.RouterList;

@Route(path = RouterList.PLAN_PURCHASE_REQUEST)
public class PurchaseRequestActivity extends SellerBasePActivity<IPurchaseView, PurchasePresent<IPurchaseView>> implements IPurchaseView, View.OnClickListener, ZRvRefreshAndLoadMoreLayout.OnRvRefreshAndLoadMoreListener, TextView.OnEditorActionListener {
    private ToolBarView mToolBar;

    private ZRecyclerView mSearchRv;

    private ZRvRefreshAndLoadMoreLayout refreshLayout;
    private PurchaseAdapter mAdapter;

    private RvEmptyView rvEmptyView;
    private EditText mSearchEt;
    private ImageView mSearchIv;
    private String mSearchStr;
    /**
     * Last page loaded; it starts at 1 and is reset to 1 by every new search or refresh.
     */
    private int pageNum = 1;
    /**
     * Total row count the server reported for the current search; onLoad stops paging once the
     * list holds this many rows.
     */
    private int totalSize;
    /**
     * Row list taken from the adapter at setup; refresh and load-more edit it and then notify the
     * adapter.
     */
    private List<PurchaseOrderBean> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.seller_activity_purchase_request);
        initView();
    }

    @Override
    protected PurchasePresent<IPurchaseView> initPresenter() {
        return new PurchasePresent<>();
    }


    private void initView() {
        mToolBar = findViewById(R.id.toolbar);
        mToolBar.getTitleTv().setText(getResources().getString(R.string.seller_pp_label_goods_procurement));
        mSearchEt = findViewById(R.id.et_search);
        mSearchIv = findViewById(R.id.iv_et_icon);
        refreshLayout = findViewById(R.id.refreshLayout);
        mSearchRv = refreshLayout.zRv;

        mSearchIv.setOnClickListener(this);
        mSearchEt.setOnEditorActionListener(this);
        rvEmptyView = new RvEmptyView(this,
                new EmptyData(R.mipmap.seller_icon_no_search_normal, "无搜索结果", "", EmptyEnum.STATUE_DEFAULT));
        mSearchRv.addEmptyView(rvEmptyView);

        mAdapter = new PurchaseAdapter();
        list = mAdapter.getData();
        mSearchRv.setRvAdapter(mAdapter);
        mSearchRv.setRvItemClickListener(new RvItemClickListener() {
            @Override
            public void onRvItemClick(View itemView, int id, int position) {
                // Skips positions outside the current data before reading the row.
                if (position >= 0 && position < mAdapter.getDataSize()) {
                    PurchaseOrderBean bean = mAdapter.getData().get(position);
                    Intent intent = new Intent();
                    intent.putExtra("order_id", bean.getPurchaseNo());
                    intent.putExtra("third_id", bean.getThridId());
                    intent.putExtra("factoryName", bean.getFactoryName());
                    // The picked order goes back under result code 10019, with order_id carrying
                    // its purchase number.
                    setResult(10019, intent);
                    PurchaseRequestActivity.this.finish();
                }
            }
        });
        mToolBar.setToolBarBackClickListener(new ToolBarBackClickListener() {
            @Override
            public void onBackTvClick(View backView) {
                PurchaseRequestActivity.this.finish();
            }
        });
        refreshLayout.setOnRvRefreshAndLoadMoreListener(this);
        // The first load at start-up uses an empty keyword, while mSearchStr stays null until the
        // user submits a search.
        basePresenter.doTheSearch(false, pageNum, "");
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_et_icon:
                mSearchStr = mSearchEt.getText().toString();
                // A new keyword restarts paging from page 1, and its results replace the list.
                pageNum = 1;
                basePresenter.doTheSearch(false, pageNum, mSearchStr);
                break;
            default:
                break;
        }

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEND ||
                (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            // A hardware Enter arrives as a down event and then an up event; the down event is
            // consumed without searching, so the search runs once, on the up event.
            if (event != null && event.getAction() != KeyEvent.ACTION_UP) {
                return true;
            }
            mSearchStr = v.getText().toString();
            pageNum = 1;
            basePresenter.doTheSearch(false, pageNum, mSearchStr);
            return true;
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch down, a focused EditText that the touch lands outside of loses focus and
        // the soft keyboard is hidden; the event is still dispatched normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isShouldHideInput(view, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    view.clearFocus();
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时则不能隐藏
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        // Only a focused EditText counts; any other focused view, or no focus, returns false, so
        // the keyboard stays open.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            // 获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The bounds are exclusive, so a touch exactly on an edge counts as outside and hides
            // the keyboard.
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    @Override
    public void onLoadMoreData(PurchaseOrderListBean bean) {
        if (bean != null) {
            // Appends after the existing rows; pageNum advances only once the page has arrived.
            pageNum++;
            list.addAll(bean.getList());
            mAdapter.notifyDataSetChanged();
            totalSize = bean.getTotal();
        }
    }

    @Override
    public void onRefreshMoreData(PurchaseOrderListBean bean) {
        if (bean != null) {
            if (bean.getList() != null && bean.getList().size() > 0) {
                list.clear();
                list.addAll(bean.getList());
                mAdapter.notifyDataSetChanged();
                totalSize = bean.getTotal();
                // pageNum takes the server's page index rather than being forced to 1.
                pageNum = bean.getPageIndex();
            } else {
                // An empty or missing page clears the list, so no rows from an earlier search
                // remain; totalSize keeps its previous value.
                list.clear();
                mAdapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void finishLoadMore() {
        // Loading is reset only while a load-more is in progress, so calling this after a refresh
        // leaves the list view unchanged.
        if (mSearchRv != null && mSearchRv.isMoreLoading()) {
            mSearchRv.setLoading(false);
        }
    }

    @Override
    public void finishRefresh() {
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        // Without the list view, the spinner is stopped and no request is made.
        if (mSearchRv == null) {
            finishRefresh();
            return;
        }
        pageNum = 1;
        // Refresh reuses the last submitted keyword, not whatever is currently typed in the box.
        basePresenter.doTheSearch(false, pageNum, mSearchStr);
    }

    @Override
    public void onLoad() {
        if (mSearchRv == null) {
            return;
        }
        // Example: page 1 brings 10 rows with a total of 25, so onLoad asks for page 2; when it
        // arrives, the list holds 20 rows and pageNum is 2. Page 3 brings the list to 25, and the
        // next onLoad finds 25 not below 25, so it only ends the spinner.
        if (list.size() < totalSize) {
            basePresenter.doTheSearch(true, pageNum + 1, mSearchStr);
        } else {
            finishLoadMore();
        }
    }


}
