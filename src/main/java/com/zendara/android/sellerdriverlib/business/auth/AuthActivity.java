/*
 * Shows a list of verification images for a driver, a broker or a ship owner, chosen by the
 * "mFromFragment" intent extra. init reads the id and the source, sets up the toolbar and
 * pull-to-refresh, and asks the presenter for the matching data. The presenter answers through
 * setAuthData, which stops the refresh indicator and installs a fresh adapter. Tapping a picture
 * reaches onRvItemClick, which opens a centered WheelDialog2 showing only that image; tapping the
 * image inside the dialog closes it.
 */
package com.zendara.android.sellerdriverlib.business.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cc.solrevel.zdialoglib.Holder;
import cc.solrevel.zdialoglib.HolderCreator;
import cc.solrevel.zdialoglib.ScaleImageView;
import cc.solrevel.zdialoglib.WheelDialog2;
import cc.solrevel.zrecyclerviewlib.RvItemClickListener;
import cc.solrevel.zrecyclerviewlib.ZRecyclerView;
import cc.solrevel.zrecyclerviewlib.ZRvRefreshLayout;

import com.bumptech.glide.Glide;
import com.zendara.android.commonlib.utils.UrlFormatUtil;
import com.zendara.android.commonlib.zview.ToolBarView;
import com.zendara.android.sellercommonlib.base.SellerBasePActivity;
import com.zendara.android.sellerdriverlib.R;

import java.util.ArrayList;

/**
 * @Desc 认证详情
 */


public class AuthActivity extends SellerBasePActivity<IAuthView, AuthPresenter<IAuthView>> implements IAuthView, RvItemClickListener {

    private ToolBarView mToolBar;
    private ZRvRefreshLayout refreshLayout;
    private ZRecyclerView recycler;
    private AuthAdapter authAdapter;
    private LinearLayoutManager manager;
    /**
     * Holds the dialog that is open or was opened last. showImageDialog replaces it on every call,
     * and IvHolder's click closes it.
     */
    private WheelDialog2 dialog2;
    /**
     * Id read from the launch intent and passed to every presenter request, refreshes included.
     */
    private String id_2;
    /**
     * Source screen: "driver", "broker", or any other value, which is treated as ship.
     */
    private String mFromFragment;
    private Intent launchIntent;
    private String shipownerTel;

    @Override
    protected AuthPresenter<IAuthView> initPresenter() {
        return new AuthPresenter<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.seller_activity_assign_operator);
        init();
    }

    public void init() {
        id_2 = getIntent().getStringExtra("id");
        mFromFragment = getIntent().getStringExtra("mFromFragment");
        // The "mFromFragment" extra must be present, because equals is called on it directly. The
        // ship owner phone is read only for "ship".
        if (mFromFragment.equals("ship")) {
            shipownerTel = getIntent().getStringExtra("shipownerTel");
        }

        mToolBar = (ToolBarView) findViewById(R.id.toolbar_assign);
        refreshLayout = (ZRvRefreshLayout) findViewById(R.id.refreshLayout_assign);
        recycler = refreshLayout.zRv;
        recycler.setRvItemClickListener(this);
        // A refresh repeats the request picked for the first load, so these branches must stay in
        // step with the ones below.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mFromFragment.equals("driver")) {
                    basePresenter.getAuthDriver(AuthActivity.this, id_2);
                } else if (mFromFragment.equals("broker")) {
                    basePresenter.getAuthVehicle(AuthActivity.this, id_2);
                } else {
                    basePresenter.getAuthShip(AuthActivity.this, id_2);
                }
            }
        });

        launchIntent = getIntent();


        if (!TextUtils.isEmpty(launchIntent.getStringExtra("backname"))) {
            //有传值的时候 修改返回按钮文字
            mToolBar.getBackTv().setText(launchIntent.getStringExtra("backname"));
        }


        // Each source sets its own back text and title and starts its own request. Any value other
        // than "driver" or "broker" leads to the ship request.
        if (mFromFragment.equals("driver")) {
            mToolBar.getBackTv().setText(getResources().getString(R.string.seller_driver_detail));
            mToolBar.getTitleTv().setText(getResources().getString(R.string.seller_driver_auth));
            basePresenter.getAuthDriver(this, id_2);
        } else if (mFromFragment.equals("broker")) {
            mToolBar.getBackTv().setText(getResources().getString(R.string.seller_broker_detail));
            mToolBar.getTitleTv().setText(getResources().getString(R.string.seller_broker_auth));
            basePresenter.getAuthVehicle(this, id_2);
        } else {
            mToolBar.getBackTv().setText(getResources().getString(R.string.seller_ship_detail));
            mToolBar.getTitleTv().setText(getResources().getString(R.string.seller_ship_auth));
            basePresenter.getAuthShip(this, id_2);
        }

    }

    @Override
    public void setAuthData( ArrayList<String> list) {
        // Receives the presenter's result, clears the refresh indicator, and builds a new adapter
        // for the list instead of updating the old one.
        refreshLayout.setRefreshing(false);
        authAdapter = new AuthAdapter(list);
        recycler.setAdapter(authAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Page holder for WheelDialog2. createView wraps a ScaleImageView in a centered LinearLayout,
     * and updateUI loads the URL with Glide and makes a tap on the image close the open dialog.
     */
    private class IvHolder implements Holder<String> {
        private ScaleImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ScaleImageView(context);
            LinearLayout layout = new LinearLayout(context);
            layout.setGravity(Gravity.CENTER);
            layout.addView(imageView);
            return layout;
        }

        @Override
        public void updateUI(Context context, int position, String data) {
            Glide.with(context).load(data).into(imageView);

            imageView.setOnMyClickListener(new ScaleImageView.OnMyClickListener() {
                @Override
                public void onMyClick(View v) {
                    if (dialog2 != null && dialog2.isShowing()) {
                        dialog2.closeWheelDialog2();
                    }
                }
            });

        }
    }

    /**
     * The single URL is wrapped in a list, so the dialog's paging holder shows exactly one page,
     * starting at index 0.
     */
    private void showImageDialog(String tag) {
        ArrayList<String> imageUrls = new ArrayList<>();
        imageUrls.add(tag);

        dialog2 = new WheelDialog2(this);
        dialog2.init(new HolderCreator() {
            @Override
            public Object createHolder() {
                return new IvHolder();
            }
        }, imageUrls, 0);
        dialog2.setWheelDialogGravity(WheelDialog2.WheelDialogGravity.GRAVITY_CENTER);
        dialog2.setWheelDialogHeight(100);
        dialog2.showWheelDialog2();
    }

    @Override
    public void onRvItemClick(View view, int postion, int type) {
        // Only clicks on the picture view open the viewer. The URL is the tag that
        // AuthHolderBinding sets just before it reports the click, and it is normalized by
        // UrlFormatUtil before display.
        if (view.getId() == R.id.iv_pic) {
            String tag = (String) view.getTag();
            showImageDialog(UrlFormatUtil.formatUrl(tag));
        }
    }
}
