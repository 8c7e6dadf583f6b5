/*
 * Shows paged lists of exception waybill records in one of four modes, chosen by the "type" intent
 * extra, with three status tabs, a keyword search and, in modes 2 and 3, a batch-selection mode.
 * onCreate reads the mode and sets up views. Tab changes, search and pull-to-refresh reset
 * pageIndex, and load-more advances it. getList then calls the presenter method for the mode, and
 * listBack or cancelListBack replaces or appends adapter data. Record ids picked by row actions,
 * batch taps or select-all gather in ids. The agree, reject and revoke buttons and popups send ids
 * to the presenter, and requestBack reloads the list afterwards.
 */
package com.zendara.android.sellermelib.business.exception;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.solrevel.zedittextlib.ClearEditText;
import cc.solrevel.zrecyclerviewlib.RvItemClickListener;
import cc.solrevel.zrecyclerviewlib.ZRvRefreshAndLoadMoreLayout;

import com.zendara.android.commonlib.listeners.ToolBarRightClickListener;
import com.zendara.android.commonlib.utils.ARouterUtil;
import com.zendara.android.commonlib.utils.ToastUtil;
import com.zendara.android.commonlib.zview.ToolBarView;
import com.zendara.android.sellercommonlib.base.SellerBasePActivity;
import com.zendara.android.sellercommonlib.bean.BrokerModifyBean;
import com.zendara.android.sellercommonlib.bean.BrokerModifyListBean;
import com.zendara.android.sellercommonlib.bean.CancelBillBean;
import com.zendara.android.sellercommonlib.bean.CancelListBean;
import com.zendara.android.sellercommonlib.dto.RvEmptyData;
import com.zendara.android.sellercommonlib.popdialog.BottomPopupWindow;
import com.zendara.android.sellercommonlib.view.RvEmptyView;
import com.zendara.android.sellermelib.R;

import java.util.ArrayList;

/**
 * Serves as the presenter's view and as the listener for tabs, toolbar, refresh and load-more, row
 * action buttons, the search key, the bottom buttons and row taps, so every UI callback works on
 * the shared fields below.
 */
public class ExceptionBillListActivity extends SellerBasePActivity<IExceptionView, ExceptionBillListPresenter<IExceptionView>> implements IExceptionView,
        RadioGroup.OnCheckedChangeListener, ToolBarRightClickListener, ZRvRefreshAndLoadMoreLayout.OnRvRefreshAndLoadMoreListener, OrderCancelClickListener, TextView.OnEditorActionListener, View.OnClickListener, RvItemClickListener {

    private ToolBarView toolBar;//标题ToolBar

    private RadioGroup mRg;
    private RadioButton mRb1;
    private RadioButton mRb2;
    private RadioButton mRb3;
    private CheckBox mCheck;
    private RelativeLayout mRlCheck;
    private TextView mTvCheckAmount;
    private  Button mBtnAgree;
    private  Button mBtnReject;
    private  Button mBtnCancel;
    private RelativeLayout mRlCbBottom;
    private LinearLayout mLlBtn;
    private ExceptionBillAdapter adapter;

    // status 对应选中的选项卡：1、2、3
    private int mType;
    /**
     * One-based page number: onRefresh sets it to 1 and onLoad adds 1; page 1 results replace the
     * adapter data, later pages append to it.
     */
    private int pageIndex = 1;
    /**
     * Checked tab, 1 to 3, passed to every list request; it starts at 1 to match the first tab.
     */
    private int status = 1;
    /**
     * Trimmed search text, empty until the user searches; it is kept across tab changes and
     * refreshes.
     */
    private String query = "";
    /**
     * Record ids that agree, reject and revoke act on; cleared on refresh and overwritten with a
     * single id by a row's own action button.
     */
    private ArrayList<String> ids = new ArrayList<>();
    private BottomPopupWindow mCancelPop;
    private ZRvRefreshAndLoadMoreLayout mRefreshView;
    /**
     * True while batch selection is on; row taps then toggle a checkbox instead of opening the
     * order detail.
     */
    private boolean mBatchClicked;
    /**
     * Mirrors the select-all checkbox so clickAll knows whether to select or clear everything.
     */
    private boolean isAllClicked;

    /**
     * Number of checked rows shown in the amount text and compared with the adapter size to drive
     * the select-all box.
     */
    private int chooseCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.seller_activity_exception_bill_list);
        initData();
        initView();
    }

    private void initData() {
        // With no extra the mode is 0, which matches no case in initView or getList, so no list is
        // requested.
        mType = getIntent().getIntExtra("type", 0);

    }

    @Override
    protected ExceptionBillListPresenter<IExceptionView> initPresenter() {
        return new ExceptionBillListPresenter();
    }

    private void initView() {
        toolBar = findViewById(R.id.toolbar_exception_list_title);
        View view = findViewById(R.id.layout_exception_list_status_title);
        mRg = view.findViewById(R.id.rg);
        mRb1 = view.findViewById(R.id.rb_in);
        mRb2 = view.findViewById(R.id.rb2);
        mRb3 = view.findViewById(R.id.rb_finish);
        mRb2.setVisibility(View.VISIBLE);
        //初始化状态
        mRg.setOnCheckedChangeListener(this);
        mRefreshView = findViewById(R.id.rl_exception_list);
        // The adapter starts with the plain mode as its type; onRightOneTvClick switches it while
        // batch mode is on.
        adapter = new ExceptionBillAdapter(mType);
        mRefreshView.zRv.setAdapter(adapter);
        RvEmptyView emptyView = new RvEmptyView(this, new RvEmptyData(R.mipmap.seller_icon_no_search_normal,
                getString(R.string.seller_no_search)));
        mRefreshView.zRv.addEmptyView(emptyView);
        adapter.setOrderCancelClickListener(this);
        mRlCbBottom = findViewById(R.id.rl_exception_list_check_bottom);
        mRlCbBottom.setVisibility(View.GONE);
        mLlBtn = findViewById(R.id.ll_exception_list_btn);
        mBtnReject = findViewById(R.id.btn_exception_list_reject);
        mBtnAgree = findViewById(R.id.btn_exception_list_agree);
        mBtnCancel = findViewById(R.id.btn_exception_list_cancel);
        mBtnAgree.setOnClickListener(this);
        mBtnReject.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
        mRlCheck = findViewById(R.id.rl_exception_list_check);
        mCheck = findViewById(R.id.cb_exception_list_all);
        mRlCheck.setOnClickListener(this);
        mTvCheckAmount = findViewById(R.id.tv_exception_list_amount);
        ClearEditText edt = findViewById(R.id.edt_exception_list_search);
        edt.setHint("司机/运单号");
        edt.setOnEditorActionListener(this);
        // Only modes 2 and 3 show the toolbar right action and register it as the batch toggle;
        // every mode starts with the three bottom action buttons hidden.
        switch (mType) {
            case 1:
                toolBar.getTitleTv().setText("代收人变更");
                toolBar.getRightOneTv().setVisibility(View.GONE);
                mRb1.setText(getResources().getString(R.string.seller_in_processing));
                mRb2.setText(getResources().getString(R.string.seller_wb_statue_already_finish));
                mRb3.setText(getResources().getString(R.string.seller_finish));
                mBtnReject.setVisibility(View.GONE);
                mBtnAgree.setVisibility(View.GONE);
                mBtnCancel.setVisibility(View.GONE);
                edt.setHint("联盟/司机/运单号");
                break;
            case 2:
                toolBar.getTitleTv().setText(getResources().getString(R.string.seller_exception_bill_cancel));
                toolBar.getRightOneTv().setVisibility(View.VISIBLE);
                toolBar.setToolBarRightClickListener(this);
                mRb1.setText("待审批");
                mRb2.setText(getResources().getString(R.string.seller_wb_statue_already_finish));
                mRb3.setText("已拒绝");
                mBtnReject.setVisibility(View.GONE);
                mBtnAgree.setVisibility(View.GONE);
                mBtnCancel.setVisibility(View.GONE);
                break;
            case 3:
                toolBar.getTitleTv().setText(getResources().getString(R.string.seller_exception_bill_cancel_start));
                toolBar.getRightOneTv().setVisibility(View.VISIBLE);
                toolBar.setToolBarRightClickListener(this);
                mRb1.setText("待司机确认");
                mRb2.setText(getResources().getString(R.string.seller_wb_statue_already_finish));
                mRb3.setText(getResources().getString(R.string.seller_finish));
                mBtnReject.setVisibility(View.GONE);
                mBtnAgree.setVisibility(View.GONE);
                mBtnCancel.setVisibility(View.GONE);
                break;
            case 4:
                toolBar.getTitleTv().setText(getResources().getString(R.string.seller_exception_bill_consult_deduction));
                toolBar.getRightOneTv().setVisibility(View.GONE);
                mRb1.setText("待司机确认");
                mRb2.setText(getResources().getString(R.string.seller_wb_statue_already_finish));
                mRb3.setText(getResources().getString(R.string.seller_finish));
                mBtnReject.setVisibility(View.GONE);
                mBtnAgree.setVisibility(View.GONE);
                mBtnCancel.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        mRefreshView.setOnRvRefreshAndLoadMoreListener(this);
        // The refresh listener is set just before this, so the automatic first refresh started
        // here has a receiver.
        mRefreshView.autoRefresh();
        adapter.setRvItemClickListener(this);
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_in) {
            // Returning to the first tab brings back the batch toggle, but only in modes 2 and 3,
            // which own it.
            if (mType != 1 && mType != 4) {
                toolBar.getRightOneTv().setVisibility(View.VISIBLE);
            }
            adapter.setIsFistPage(true);
            status = 1;
        } else if (checkedId == R.id.rb2) {
            adapter.setIsFistPage(false);
            status = 2;
            toolBar.getRightOneTv().setVisibility(View.GONE);
            // Forcing the flag to true makes the next call take its "off" branch, so switching to
            // tab 2 or 3 always leaves batch mode. The adapter type goes back to mType and the
            // bottom bars are hidden, even if batch mode was already off.
            mBatchClicked = true;
            onRightOneTvClick(toolBar.getRightOneTv());
        } else if (checkedId == R.id.rb_finish) {
            adapter.setIsFistPage(false);
            status = 3;
            toolBar.getRightOneTv().setVisibility(View.GONE);
            mBatchClicked = true;
            onRightOneTvClick(toolBar.getRightOneTv());
        }
        // Reloads from page 1 with the new status.
        mRefreshView.autoRefresh();
    }

    @Override
    public void onRightOneTvClick(TextView textView) {
        // Toggles batch mode; the text colour shows whether it is on.
        if (!mBatchClicked) {
            textView.setTextColor(getResources().getColor(R.color.color_0066ff));
            mBatchClicked = true;
            // For example, mode 2 gives adapter type 5 and mode 3 gives type 6 while batching.
            adapter.setType(mType + 3);//批量模式下 type 加 3
        } else {
            textView.setTextColor(getResources().getColor(R.color.color_000000));
            mBatchClicked = false;
            adapter.setType(mType);//恢复原 type
        }
        adapter.notifyDataSetChanged();
        // Modes 2 and 3 differ in which batch buttons show: mode 2 gets agree and reject, mode 3
        // gets revoke only.
        switch (mType) {
            case 2:
                if (mBatchClicked) {
                    mRlCbBottom.setVisibility(View.VISIBLE);
                    mBtnReject.setVisibility(View.VISIBLE);
                    mBtnAgree.setVisibility(View.VISIBLE);
                    mBtnCancel.setVisibility(View.GONE);
                    mLlBtn.setVisibility(View.VISIBLE);
                } else {
                    mRlCbBottom.setVisibility(View.GONE);
                    mLlBtn.setVisibility(View.GONE);
                }
                break;
            case 3:
                if (mBatchClicked) {
                    mBtnReject.setVisibility(View.GONE);
                    mBtnAgree.setVisibility(View.GONE);
                    mBtnCancel.setVisibility(View.VISIBLE);
                    mRlCbBottom.setVisibility(View.VISIBLE);
                    mLlBtn.setVisibility(View.VISIBLE);
                } else {
                    mRlCbBottom.setVisibility(View.GONE);
                    mLlBtn.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }

    }


    @Override
    public void onRightTwoTvClick(TextView textView) {

    }


    /**
     * Builds a fresh popup on each call. resultType 1 asks to confirm agreeing to cancel, and 2
     * asks to confirm a revoke. Any other value leaves the popup unconfigured but still shows it.
     */
    private void showResultPop(int resultType) {
//        1是运单同意，2是撤销
        mCancelPop = new BottomPopupWindow(this);
        mCancelPop.setSubTitleColor(getResources().getColor(R.color.color_000000));
        switch (resultType) {
            case 1:
                mCancelPop.setTitle("运单取消");
                mCancelPop.setSubTitle("运单取消后不可恢复，是否同意取消运单？");
                mCancelPop.setCancel("再想想");
                mCancelPop.setEnsure("同 意");
                mCancelPop.setOnEnsureClickListener(new BottomPopupWindow.OnEnsureClickListener() {
                    @Override
                    public void onEnsureClick() {
                        mCancelPop.dismiss();
                        // ids is read when the user confirms, not when the popup is built, so any
                        // selection change made in between is what gets sent.
                        basePresenter.requestCancelOrderReqAgree(ExceptionBillListActivity.this, ids);
                    }
                });
                break;
            case 2:
                mCancelPop.setTitle("撤销");
                if (mType==4){
                    mCancelPop.setSubTitle("撤销后可重新发起申请，请确认是否撤销？");
                }else {
                    mCancelPop.setSubTitle("撤销后运单将恢复，是否确认撤销？");
                }

                mCancelPop.setCancel("再想想");
                mCancelPop.setEnsure("确认撤销");
                mCancelPop.setOnEnsureClickListener(new BottomPopupWindow.OnEnsureClickListener() {
                    @Override
                    public void onEnsureClick() {
                        mCancelPop.dismiss();
                        if (mType==4){
                            // Mode 4 revokes just one record, the first id in the list.
                            basePresenter.completionApprovalCancel(ExceptionBillListActivity.this, ids.get(0));
                        }else {
                            basePresenter.requestCancelOrderReq(ExceptionBillListActivity.this, ids);
                        }

                    }
                });
                break;
            default:
                break;
        }
        mCancelPop.showBottom();
    }

    @Override
    public void onRefresh() {
        // New page-1 data replaces the rows, so all selection state is cleared to keep chooseCount
        // and ids in line with the checkboxes.
        isAllClicked = false;
        mCheck.setChecked(false);
        mTvCheckAmount.setText("");
        chooseCount = 0;
        ids.clear();
        pageIndex = 1;
        getList();
    }

    @Override
    public void onLoad() {
        // Advances to the next page; the response is appended because pageIndex is no longer 1.
        pageIndex = pageIndex + 1;
        getList();
    }

    private void getList() {
        // Modes 2 and 3 share getCancelList and differ only in the last argument, 3 or 1; modes 1
        // and 4 have their own list calls.
        switch (mType) {
            case 1:
                basePresenter.getBrokerModifyList(ExceptionBillListActivity.this, pageIndex, query, status);
                break;
            case 2:
                basePresenter.getCancelList(ExceptionBillListActivity.this, pageIndex, query, status, 3);
                break;
            case 3:
                basePresenter.getCancelList(ExceptionBillListActivity.this, pageIndex, query, status, 1);
                break;
            case 4:
                basePresenter.completionApprovalList(ExceptionBillListActivity.this, pageIndex, query, status);
                break;

            default:
                break;
        }

    }


    @Override
    public void listBack(BrokerModifyListBean listBean) {
        // Stops the refresh indicator before handling the data, for first and later pages alike.
        mRefreshView.setRefreshing(false);
        if (pageIndex == 1) {
            adapter.setData(listBean.getList());
        } else {
            // An empty later page leaves the current rows unchanged.
            if (listBean.getList().size() > 0) {
                adapter.refreshData(listBean.getList());
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void cancelListBack(CancelListBean listBean, int type) {
        // Handles cancel lists the same way: replace on page 1, append non-empty later pages.
        mRefreshView.setRefreshing(false);
        if (pageIndex == 1) {
            adapter.setData(listBean.getList());
        } else {
            if (listBean.getList().size() > 0) {
                adapter.refreshData(listBean.getList());
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void requestBack() {
        // Called after an action request; refreshing reloads the list with the current tab and
        // query.
        mRefreshView.autoRefresh();
    }

    @Override
    public void orderClicked(String id, int type) {
//        1是运单同意，2是运单驳回，3是撤销
        ids.clear();
        ids.add(id);
        switch (type) {
            case 1:
                showResultPop(1);
                break;
            case 2:
                // Reject is sent at once with no confirmation popup, unlike agree and revoke.
                basePresenter.requestCancelOrderReqReject(ExceptionBillListActivity.this, ids);
                break;

            case 3:
                showResultPop(2);
                break;
            default:
                break;
        }
    }

    /**
     * 点击软键盘搜索按钮事件
     *
     * @param v        ClearEditText
     * @param actionId 返回码
     * @param event    KeyEvent
     * @return boolean
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the Enter key is handled: its key-down is consumed with no action, and the search
        // runs on key-up. Calls with a null event return false and are left to the system.
        if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {// 回车键
            if (event.getAction() != KeyEvent.ACTION_UP) {
                return true;
            }
            pageIndex = 1;
            // The query is saved before onRefresh so that getList sends the new text with page 1.
            query = v.getText().toString().trim();
            onRefresh();
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // Each action button first checks that at least one record is selected, and shows a toast
        // otherwise.
        if (viewId == R.id.btn_exception_list_agree) {
            //运单同意
            if (ids.size() == 0) {
                ToastUtil.shortToast(ExceptionBillListActivity.this, "请选择运单");
            } else {
                showResultPop(1);
            }
        } else if (viewId == R.id.btn_exception_list_cancel) {
            //撤销
            if (ids.size() == 0) {
                ToastUtil.shortToast(ExceptionBillListActivity.this, "请选择运单");
            } else {
                showResultPop(2);
            }
        } else if (viewId == R.id.btn_exception_list_reject) {
            if (ids.size() == 0) {
                ToastUtil.shortToast(ExceptionBillListActivity.this, "请选择运单");
            } else {
                // As with the row action, batch reject goes straight to the presenter without a
                // popup.
                basePresenter.requestCancelOrderReqReject(ExceptionBillListActivity.this, ids);
            }
        } else if (viewId == R.id.rl_exception_list_check) {
            clickAll();
        }
    }

    private void clickAll() {
        // The cast expects CancelBillBean rows. The select-all row is shown only in batch mode of
        // modes 2 and 3, which load through getCancelList.
        ArrayList<CancelBillBean> list = (ArrayList<CancelBillBean>) adapter.getData();
        // Acts as a toggle: if everything is selected it clears all rows, otherwise it checks
        // every row and rebuilds ids from scratch.
        if (isAllClicked) {
            ids.clear();
            isAllClicked = false;
            mCheck.setChecked(false);
            mTvCheckAmount.setText("");
            for (int i = 0; i < adapter.getDataSize(); i++) {
                CancelBillBean bean = list.get(i);
                bean.setChecked(false);
            }
            chooseCount = 0;
        } else {
            ids.clear();
            // For example, with 5 rows loaded and none picked, all 5 are checked, ids holds their
            // 5 ids and chooseCount becomes 5.
            for (int i = 0; i < adapter.getDataSize(); i++) {
                CancelBillBean bean = list.get(i);
                bean.setChecked(true);
                ids.add(bean.getId());
            }
            isAllClicked = true;
            mCheck.setChecked(true);
            chooseCount = adapter.getDataSize();
            mTvCheckAmount.setText(String.format(getString(R.string.seller_bill_pay_apply_choose), chooseCount + ""));
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRvItemClick(View view, int position, int viewType) {
        String id;
        // Rows can be either bean type, so the id and order id are read from whichever type this
        // row holds.
        Object obj = adapter.getData().get(position);
        String oId;
        if (obj instanceof CancelBillBean){
            CancelBillBean bean = (CancelBillBean) adapter.getData().get(position);
            id= bean.getId();
            oId = bean.getOrderId();
        }else {
            BrokerModifyBean bean = (BrokerModifyBean)adapter.getData().get(position);
            id= bean.getId();
            oId = bean.getOrderId();
        }

        if (!mBatchClicked) {
            // Opens the order detail with the row's order id, not its record id, under the "id"
            // key.
            ARouterUtil.getInstance().enterActivity("/sellerwaybilllib/OrderDetailActivity", "id", oId);
        } else {
            // Batch selection happens only in modes 2 and 3, so here the row is treated as a
            // CancelBillBean.
            CancelBillBean bean = (CancelBillBean) obj;
            bean.setChecked(!bean.isChecked());
            if (bean.isChecked()) {
                chooseCount++;
                ids.add(id);
            } else {
                chooseCount--;
                // Removing by value drops the first matching id, keeping ids in step with the
                // unchecked row.
                if (ids.size()>0){
                    ids.remove(id);
                }
            }
        }
        adapter.notifyItemChanged(position);
        // The count text is rewritten on every tap, in batch mode or not.
        mTvCheckAmount.setText(String.format(getString(R.string.seller_bill_pay_apply_choose), chooseCount + ""));
        // For example, with 3 rows loaded, picking all 3 one by one brings chooseCount to 3 and
        // checks the select-all box. Unpicking one sets the count to 2 and clears the box again.
        if (chooseCount == adapter.getDataSize()) {
            isAllClicked = true;
            mCheck.setChecked(true);
        } else {
            isAllClicked = false;
            mCheck.setChecked(false);
        }
    }
}
