/*
 * Lets the user pick a payee from a server list filtered by search text, add a new one in a bottom
 * popup, and return the picked one to the calling screen. Refreshing, the search icon and the
 * keyboard send action all call requestReceiver, which hands the query to the presenter. The
 * presenter then calls refreshReceiverList on success or finishRefresh on failure. Saving from the
 * popup also goes through the presenter, and showNewReceiver closes the popup and reloads the
 * list. Tapping a row puts its id, payee, bank and account in a bundle under "selected_receiver"
 * and finishes with result code 10006.
 */
package com.zendara.android.sellerplanlib.selectreceiver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import cc.solrevel.zpopupwindowlib.ZPopupWindow;
import cc.solrevel.zrecyclerviewlib.RvItemClickListener;
import cc.solrevel.zrecyclerviewlib.ZRecyclerView;
import cc.solrevel.zrecyclerviewlib.ZRvRefreshAndLoadMoreLayout;

import com.zendara.android.commonlib.utils.DensityUtil;
import com.zendara.android.commonlib.zview.ToolBarView;
import com.zendara.android.sellercommonlib.base.SellerBasePActivity;
import com.zendara.android.sellercommonlib.bean.ReceiverBean;
import com.zendara.android.sellercommonlib.bean.ReceiverListBean;
import com.zendara.android.sellercommonlib.listeners.OnAdapterItemContentClickListener;
import com.zendara.android.sellercommonlib.view.QuickIndexBar;
import com.zendara.android.sellerplanlib.R;

import java.util.ArrayList;
import java.util.HashMap;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zendara.android.sellercommonlib.RouterList;

/**
 * 选择收货人:有弹出注册输入框
 */
@Route(path = RouterList.PLAN_SELECT_RECEIVER)
public class SelectReceiverActivity
        extends SellerBasePActivity<ISelectReceiverView,SelectReceiverPresenter<ISelectReceiverView>>
        implements ISelectReceiverView,QuickIndexBar.LetterUpdateListener ,TextView.OnEditorActionListener
        , View.OnClickListener,ZRvRefreshAndLoadMoreLayout.OnRvRefreshAndLoadMoreListener{
    /**
     * Holds the recycler view mRvReceiver and drives pull-to-refresh, with this activity as its
     * listener.
     */
    private ZRvRefreshAndLoadMoreLayout mRefresh;
    private ZRecyclerView mRvReceiver;
    private EditText mEtSearch;
    /**
     * Letter overlay that onLetterUpdate shows and that handler hides again.
     */
    private TextView tvToast;
    private Handler handler=new Handler();
    private ReceiverAdapter receiverAdapter;
    /**
     * Rebuilt on every showPop call; mEtName and mEtBankNo are rebound to the newest popup's
     * fields, so a save reads what was typed there.
     */
    private ZPopupWindow mPopNew;
    private EditText mEtName;
    private EditText mEtBankNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.seller_activity_select_receiver);
        initView();
    }

    /**
     * Wires the toolbar, list, search field and refresh layout, then starts a refresh through
     * mRefresh as its last step.
     */
    private void initView() {
        ToolBarView toolbar = (ToolBarView) findViewById(R.id.toolbar_select_receiver);
        toolbar.getTitleTv().setText(getResources().getString(R.string.seller_transport_receive));
        toolbar.getBackTv().setText(getResources().getString(R.string.seller_goods_title));
        toolbar.getRightOneTv().setTextColor(getResources().getColor(R.color.color_0066ff));
        toolbar.getRightOneTv().setVisibility(View.VISIBLE);
        toolbar.getRightOneTv().setText(getResources()
                .getString(R.string.seller_transport_receiver_add));
        // The toolbar's add text shares onClick with the search icon and the popup buttons;
        // onClick branches on view id.
        toolbar.getRightOneTv().setOnClickListener(this);
        findViewById(R.id.iv_receiver_search).setOnClickListener(this);

        mEtSearch = (EditText) findViewById(R.id.edt_search);
        tvToast= (TextView) findViewById(R.id.tvToast);
        mRefresh= (ZRvRefreshAndLoadMoreLayout) findViewById(R.id.refreshLayout_receiver);
        // The recycler view comes from the refresh layout, not from findViewById.
        mRvReceiver=mRefresh.zRv;

        receiverAdapter = new ReceiverAdapter(this);
        mRvReceiver.setAdapter(receiverAdapter);
        // The placeholder row's button opens the same add-receiver popup as the toolbar.
        receiverAdapter.setOnContentClickListener(new OnAdapterItemContentClickListener() {
            @Override
            public void onContenClick(int position) {
                showPop();
            }
        });
        mRvReceiver.setRvItemClickListener(new RvItemClickListener() {
            @Override
            public void onRvItemClick(View view, int position, int viewType) {
                // For example, tapping position 2 returns the fields of the third bean; the caller
                // reads bundle "selected_receiver" with keys receiver_id, receiver_name,
                // receiver_bank and receiver_bank_no.
                ReceiverBean bean = receiverAdapter.getData().get(position);
                receiverAdapter.getItemId(position);
                Intent intent=new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("receiver_id",bean.id);
                bundle.putString("receiver_name",bean.payee);
                bundle.putString("receiver_bank",bean.payeeBank);
                bundle.putString("receiver_bank_no",bean.payeeAccount);
                intent.putExtra("selected_receiver",bundle);
                // The caller has to match result code 10006; no standard result code is set.
                setResult(10006,intent);
                finish();

            }
        });


        mEtSearch.setOnEditorActionListener(this);
        mRefresh.setOnRvRefreshAndLoadMoreListener(this);
        mRefresh.autoRefresh();
    }

    /**
     * Every list load sends the current search text as "query", so a pull-to-refresh after a
     * search keeps the filter, and an empty field sends an empty string.
     */
    private void requestReceiver() {
        HashMap<String, String> param=new HashMap<>();
        param.put("query",mEtSearch.getText().toString());
        basePresenter.requestReceiverList(this,param);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_right_one) {
            showPop();
        } else if (id == R.id.tv_pop_receiver_save) {
            // Save and cancel act only while the popup is showing.
            if (mPopNew!=null&&mPopNew.isShowing()) {
                // Sends the typed name and account as they are; when the save succeeds the
                // presenter calls showNewReceiver.
                saveNew(mEtName.getText().toString(), mEtBankNo.getText().toString());
            }
        } else if (id == R.id.tv_pop_receiver_cancel) {
            if (mPopNew != null && mPopNew.isShowing()) {
                mPopNew.dismiss();
            }
        } else if (id == R.id.tv_back) {
            finish();
        } else if (id == R.id.iv_receiver_search) {
            //查询
            requestReceiver();
        }
    }

    private void saveNew(String payee, String payeeAccount) {
        HashMap<String, Object> param=new HashMap<>();
        param.put("payee",payee);
        param.put("payeeAccount",payeeAccount);
        basePresenter.saveNewReceiver(this,param);
    }

    /**
     * Each call builds a fresh popup whose generateCustomView inflates the form, routes cancel and
     * save to onClick, and rebinds the two input fields.
     */
    private void showPop() {
        mPopNew = new ZPopupWindow(this) {
            @Override
            protected View generateCustomView(Context context) {
                View pop = View.inflate(SelectReceiverActivity.this,
                        R.layout.seller_layout_pop_add_receiver, null);
                pop.setPadding(0, 15, 0, 0);
                TextView cancel = (TextView) pop.findViewById(R.id.tv_pop_receiver_cancel);
                TextView save = (TextView) pop.findViewById(R.id.tv_pop_receiver_save);
                cancel.setOnClickListener(SelectReceiverActivity.this);
                save.setOnClickListener(SelectReceiverActivity.this);
                mEtName = (EditText) pop.findViewById(R.id.et_receiver_name);
                mEtBankNo = (EditText) pop.findViewById(R.id.et_receiver_bankCard);
                return pop;
            }
        };
        // Height is screen height minus status bar minus 46dp, e.g. 1920 - 60 - 138 (46dp at
        // density 3) = 1722 px, leaving 46dp of the window uncovered above it.
        mPopNew.setHeight(DensityUtil.getScreenHeight(this)-DensityUtil.getStatusHeight(this)-
                DensityUtil.dp2px(this,46));

        mPopNew.showBottom();
    }


    @Override
    public void onLetterUpdate(String letter) {
        showCustomToast(letter);
    }

    private void showCustomToast(String letter) {
       tvToast.setText(letter);
       tvToast.setVisibility(View.VISIBLE);
        // Cancelling the pending hide first means fast letter changes keep the overlay up until
        // 300 ms after the last one.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tvToast.setVisibility(View.GONE);
            }
        },300);//300毫秒后隐藏提示
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler!=null){
            // Dropping pending callbacks keeps the hide runnable from touching the view after
            // destroy.
            handler.removeCallbacksAndMessages(null);
            handler=null;
        }
    }
    @Override
    protected SelectReceiverPresenter<ISelectReceiverView> initPresenter() {
        return new SelectReceiverPresenter<>();
    }
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Handles the send action or the Enter key, and returns true so the editor takes no further
        // action.
        if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            // The Enter key fires on both key down and key up; acting only on ACTION_UP, or on a
            // null event from the send action, sends one request per press.
            if(event == null || event.getAction()==KeyEvent.ACTION_UP){
                //必须点击抬起才发送
                requestReceiver();
            }
            return true;
        }
        return false;
    }



    @Override
    public void refreshReceiverList(ReceiverListBean bean) {
        // A missing or empty list is replaced by a single type-1 bean, e.g. null becomes
        // [placeholder], so the adapter shows the add prompt instead of a blank list.
        if (bean.list==null){
            bean.list=new ArrayList<>();
            ReceiverBean newReceiver=new ReceiverBean();
            newReceiver.type=1;
            bean.list.add(newReceiver);
        }else if (bean.list.size()==0){
            ReceiverBean newReceiver=new ReceiverBean();
            newReceiver.type=1;
            bean.list.add(newReceiver);
        }
        receiverAdapter.refreshData(bean.list);
        mRefresh.setRefreshing(false);
    }

    @Override
    public void finishRefresh() {
        mRefresh.setRefreshing(false);
    }

    @Override
    public void showNewReceiver() {
        // Runs after a save succeeds: closes the popup if it is open and reloads using the current
        // search text.
        if (mPopNew != null && mPopNew.isShowing()) {
            mPopNew.dismiss();
        }
        requestReceiver();
    }

    @Override
    public void onRefresh() {
        requestReceiver();
    }

    /**
     * Load-more requests are ignored; only refresh fetches data.
     */
    @Override
    public void onLoad() {

    }
}
