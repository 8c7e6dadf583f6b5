/*
 * Shows a paged list of feedback entries with pull-to-refresh and load-more, lets each entry be
 * rated, and opens the screen for submitting new feedback. Refresh and load gestures go to
 * FeedbackPresenter, which keeps the page state and calls back through IFeedbackView with the
 * whole accumulated list, the footer state and the end of the refresh. Each resume triggers the
 * layout's refresh, and a successful rating or a return from the submit screen reloads from page
 * one. When the delivered list is empty, the submit screen is opened and this activity finishes.
 */
package com.zendara.android.sellermelib.business.feedback;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import cc.solrevel.zrecyclerviewlib.RvItemClickListener;
import cc.solrevel.zrecyclerviewlib.ZRecyclerView;
import cc.solrevel.zrecyclerviewlib.ZRvRefreshAndLoadMoreLayout;
import cc.solrevel.zrecyclerviewlib.example.footer.FooterData;
import cc.solrevel.zrecyclerviewlib.example.footer.RvFooterView;
import cc.solrevel.zrecyclerviewlib.example.footer.RvFooterViewStatue;

import com.zendara.android.commonlib.utils.ClickUtil;
import com.zendara.android.commonlib.zview.ToolBarView;
import com.zendara.android.sellercommonlib.adapter.FeedbackAdapter;
import com.zendara.android.sellercommonlib.base.SellerBasePActivity;
import com.zendara.android.sellercommonlib.bean.FeedbackEntity;
import com.zendara.android.sellercommonlib.dto.request.DriverCommentRequest;
import com.zendara.android.sellermelib.R;
import com.zendara.android.sellermelib.business.feedback.commit.CommitFeedbackActivity;
import com.zendara.android.sellermelib.business.feedback.detail.FeedbackDetailActivity;

import java.util.List;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zendara.android.sellercommonlib.RouterList;

@Route(path = RouterList.FEEDBACK_ACTIVITY)
public class FeedbackActivity extends SellerBasePActivity<IFeedbackView, FeedbackPresenter<IFeedbackView>> implements IFeedbackView, View.OnClickListener, ZRvRefreshAndLoadMoreLayout.OnRvRefreshAndLoadMoreListener {

    private ToolBarView mToolBarView;

    /**
     * Shared footer state given to RvFooterView at setup; refreshFooterView changes its status on
     * this same instance and then asks the recycler view to redraw the footer.
     */
    private FooterData footerData;
    private FeedbackAdapter feedbackAdapter;
    private ZRvRefreshAndLoadMoreLayout zRvFeedback;
    private ZRecyclerView zReFeedback;
    private Button btnCommit;

    /**
     * Request code for the submit screen; onActivityResult reloads the list whenever this code
     * comes back, whatever the result code, so leaving the submit screen without submitting also
     * refreshes.
     */
    private static final int COMMIT_FEEDBACK = 1;

    /**
     * Empty-state view, shown in place of the list when updateFeedbackResult receives no entries.
     */
    private LinearLayout llEmptyFeedback;

    @Override
    protected FeedbackPresenter<IFeedbackView> initPresenter() {
        return new FeedbackPresenter<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.seller_activity_feedback);
        // Views are looked up first because initListener and initData use the fields assigned here
        // and would otherwise hit null.
        initView();
        initListener();
        initData();
    }

    private void initView() {
        mToolBarView = (ToolBarView) findViewById(R.id.feedback_title);
        // This resource title is replaced by the literal title set in initData, which runs after
        // initView.
        mToolBarView.getTitleTv().setText(getResources().getString(R.string.seller_plan_detail_title));
        mToolBarView.getRightOneTv().setVisibility(View.VISIBLE);
        mToolBarView.getRightOneTv().setTextColor(getResources().getColor(R.color.color_777777));
        mToolBarView.getRightOneTv().setText("提交反馈");
        mToolBarView.getRightOneTv().setOnClickListener(this);
        zRvFeedback = findViewById(R.id.zrv_feedback);
        // The recycler view is taken from inside the refresh layout, so the adapter and footer
        // redraws go to the list that the layout manages.
        zReFeedback = zRvFeedback.zRv;
        btnCommit = findViewById(R.id.btn_commit);
        llEmptyFeedback = findViewById(R.id.ll_empty_feedback);

        feedbackAdapter = new FeedbackAdapter();
        // 上拉加载FooterView。
        footerData = new FooterData(RvFooterViewStatue.STATUE_HIDDEN);
        // The footer starts hidden; the presenter later changes it through refreshFooterView, for
        // example to the loaded state once every entry is present.
        feedbackAdapter.addRvFooterView(new RvFooterView(this, footerData));

        zReFeedback.setAdapter(feedbackAdapter);
    }

    private void initListener() {
        zRvFeedback.setOnRvRefreshAndLoadMoreListener(this);
        btnCommit.setOnClickListener(this);
        feedbackAdapter.setRvItemClickListener(new RvItemClickListener() {
            @Override
            public void onRvItemClick(View itemView, int position, int viewType) {
                List<FeedbackEntity> data = feedbackAdapter.getData();
                if (null != data) {
                    // The adapter position indexes straight into the adapter's list, and that
                    // entry's id is passed as the feedbackId extra to the detail screen.
                    startActivity(new Intent(FeedbackActivity.this, FeedbackDetailActivity.class).putExtra("feedbackId", data.get(position).getId()));
                }
            }
        });
        // Each rating callback sends a fixed level for the tapped entry: pleased 1, unpleased 2,
        // so-so 3, very pleased 4, very unpleased 5; the numbers do not follow the order in which
        // the callbacks are declared.
        feedbackAdapter.setOnFeedbackClick(new FeedbackAdapter.OnFeedbackClick() {
            @Override
            public void onFeedbackPleased(int position) {
                List<FeedbackEntity> data = feedbackAdapter.getData();
                if (null != data) {
                    driverComment(data.get(position).getId(), 1);
                }
            }

            @Override
            public void onFeedbackVeryPleased(int position) {
                List<FeedbackEntity> data = feedbackAdapter.getData();
                if (null != data) {
                    driverComment(data.get(position).getId(), 4);
                }
            }

            @Override
            public void onFeedbackSoso(int position) {
                List<FeedbackEntity> data = feedbackAdapter.getData();
                if (null != data) {
                    driverComment(data.get(position).getId(), 3);
                }
            }

            @Override
            public void onFeedbackUnPleased(int position) {
                List<FeedbackEntity> data = feedbackAdapter.getData();
                if (null != data) {
                    driverComment(data.get(position).getId(), 2);
                }
            }

            @Override
            public void onFeedbackVeryUnPleased(int position) {
                List<FeedbackEntity> data = feedbackAdapter.getData();
                if (null != data) {
                    driverComment(data.get(position).getId(), 5);
                }
            }
        });
    }

    private void initData() {
        // 设置Title、Bar的标题信息。
        mToolBarView.getTitleTv().setText("意见反馈");
        // Sets the back label; the title set on the line above overrides the one from initView.
        mToolBarView.getBackTv().setText("我的");
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != zRvFeedback) {
            // Called on every return to the foreground, so the list is fetched again each time the
            // screen is shown.
            zRvFeedback.executeRefresh();
        }
    }

    /**
     * 点击事件。
     *
     * @param v View。
     */
    @Override
    public void onClick(View v) {
        // When ClickUtil.isFastClick returns true the tap is ignored.
        if (ClickUtil.isFastClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_back) {
            // Title返回。
            finish();
        } else if (id == R.id.tv_right_one || id == R.id.btn_commit) {
            // The toolbar's right text and the bottom button both open the submit screen, passing
            // the back label as backname.
            startActivityForResult(new Intent(this, CommitFeedbackActivity.class)
                    .putExtra("backname", "意见反馈"), COMMIT_FEEDBACK);
        }
    }

    private void updateFeedback() {
        // Goes through the presenter's onRefresh so page index and total are reset before
        // reloading.
        basePresenter.onRefresh();
    }

    private void driverComment(String feedbackId, int commentLevel) {
        // The request carries an empty string as its third argument.
        DriverCommentRequest request = new DriverCommentRequest(feedbackId, commentLevel, "");
        basePresenter.driverComment(request);
    }

    @Override
    public void updateFeedbackResult(List<FeedbackEntity> feedbackList) {
        // The presenter passes its own accumulated list, so after two pages of 10 this receives
        // all 20 entries, not only the last 10.
        if (null != feedbackAdapter && feedbackList.size() > 0) {
            llEmptyFeedback.setVisibility(View.GONE);
            zRvFeedback.setVisibility(View.VISIBLE);
            feedbackAdapter.setData(feedbackList);
            feedbackAdapter.notifyDataSetChanged();
        } else {
            llEmptyFeedback.setVisibility(View.VISIBLE);
            zRvFeedback.setVisibility(View.GONE);
            // With no entries the user is sent to the submit screen, and this activity finishes
            // right after starting it.
            startActivityForResult(new Intent(this, CommitFeedbackActivity.class)
                    .putExtra("backname", "意见反馈"), COMMIT_FEEDBACK);
            finish();
        }
    }

    @Override
    public void driverCommentResult() {
        // A successful rating reloads the list from page one, so the entries are fetched again
        // after the rating.
        updateFeedback();
    }

    @Override
    public void refreshFooterView(RvFooterViewStatue statue) {
        // The status is stored in the shared FooterData, and then the recycler view is asked to
        // redraw its footer.
        footerData.setRvFooterViewStatue(statue);
        zReFeedback.refreshRvFooterView();
    }

    @Override
    public void closeRefresh() {
        if (null != zRvFeedback) {
            // Stops the pull-to-refresh indicator; the presenter calls this on both error and
            // completion of a list request.
            zRvFeedback.setRefreshing(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == COMMIT_FEEDBACK) {
            updateFeedback();
        }
    }

    @Override
    public void onRefresh() {
        // A pull-down refresh restarts paging at page one through the presenter.
        basePresenter.onRefresh();
    }

    @Override
    public void onLoad() {
        // Load-more asks the presenter for the next page.
        basePresenter.onLoad();
    }
}
