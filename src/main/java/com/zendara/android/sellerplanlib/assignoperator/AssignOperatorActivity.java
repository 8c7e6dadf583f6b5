/*
 * Screen for picking operators from a list fetched through the presenter, with a select-all header
 * row. Incoming "signers" and "receivers" extras pre-select entries. Once getAssignDataResult
 * supplies the list, each row click rebuilds the selection from the adapter's check flags and
 * shows the selected count in the toolbar. Either right toolbar text returns the selection with
 * result code 10012 and closes the screen.
 */
package com.zendara.android.sellerplanlib.assignoperator;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.solrevel.zrecyclerviewlib.ZRecyclerView;
import cc.solrevel.zrecyclerviewlib.ZRvRefreshLayout;

import com.zendara.android.commonlib.zview.ToolBarView;
import com.zendara.android.sellercommonlib.base.SellerBasePActivity;
import com.zendara.android.sellercommonlib.bean.AssignDataBean;
import com.zendara.android.sellercommonlib.bean.RouteSignerBean;
import com.zendara.android.sellerplanlib.R;

import java.util.ArrayList;
import java.util.List;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zendara.android.sellercommonlib.RouterList;

/**
 * @describe: 指派操作员
 */
@Route(path = RouterList.PLAN_ASSIGN_OPERATOR)
public class AssignOperatorActivity extends SellerBasePActivity<IAssignOperatorActivityView, AssignOperatorActivityPresenter<IAssignOperatorActivityView>>
        implements IAssignOperatorActivityView {

    private ZRecyclerView assign;
    private EditText edt_search;
    private AssignOperatorAdapter assignOperatorAdapter;
    private ToolBarView mToolBarView;
    private ZRvRefreshLayout mRefreshView;
    /**
     * Operators from the last fetch. This stays null until getAssignDataResult runs, and its
     * indexes must line up with the adapter's data indexes.
     */
    private ArrayList<AssignDataBean> dataBeans;
    private ArrayList<RouteSignerBean> signerBeans = new ArrayList<>();
    /**
     * Current selection. It starts as the "signers" extra, which may be null until the first fetch
     * creates the list.
     */
    private ArrayList<RouteSignerBean> ids;
    private String from;

    @Override
    protected AssignOperatorActivityPresenter<IAssignOperatorActivityView> initPresenter() {
        return new AssignOperatorActivityPresenter<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.seller_activity_assign_operator);
        initView();
    }


    private void initView() {
        // The caller-supplied label is shown as the back text.
        from = getIntent().getStringExtra("from");
        mRefreshView = findViewById(R.id.refreshLayout_assign);
        assign = mRefreshView.zRv;
        edt_search = findViewById(R.id.edt_search);
        mToolBarView = findViewById(R.id.toolbar_assign);
        mToolBarView.getBackTv().setText(from);
        mToolBarView.getTitleTv().setText(getResources().getString(R.string.seller_route_receiver_title));
        mToolBarView.getRightOneTv().setTextColor(getResources().getColor(R.color.color_0066ff));
        mToolBarView.getRightTwoTv().setTextColor(getResources().getColor(R.color.color_0066ff));

        ids = getIntent().getParcelableArrayListExtra("signers");
        // A missing "receivers" extra is replaced with an empty list so later clear and add calls
        // have a list to work on.
        if ((signerBeans = getIntent().getParcelableArrayListExtra("receivers")) == null) {
            signerBeans = new ArrayList<>();
        }
        mToolBarView.getRightTwoTv().setText("确定");
        mToolBarView.getRightOneTv().setOnClickListener(view -> {
            // && binds tighter than ||, so this returns when ids is null, or when no list has
            // loaded yet and either selection list is empty.
            if (ids == null || dataBeans == null && (ids.isEmpty() || signerBeans.isEmpty())) return;
            // If nothing is selected, the first operator is used as the default choice.
            if (ids.size() == 0) {
                RouteSignerBean routeSignerBean = new RouteSignerBean(dataBeans.get(0).getId(),
                        dataBeans.get(0).getName(), dataBeans.get(0).getTelephone());
                ids.add(routeSignerBean);
            }
            if (signerBeans.size() == 0) {
                RouteSignerBean routeSignerBean = new RouteSignerBean(dataBeans.get(0).getId(),
                        dataBeans.get(0).getName(), dataBeans.get(0).getTelephone());
                signerBeans.add(routeSignerBean);
            }
            Intent intent = new Intent();
            // Both extras are built from ids, and "receivers" gets a new list copied from it. The
            // caller must check for result code 10012.
            intent.putParcelableArrayListExtra("receivers", new ArrayList<>(ids));
            intent.putParcelableArrayListExtra("signers", ids);
            setResult(10012, intent);
            finish();
        });
        // This handler does the same work as the count text's handler, so tapping either toolbar
        // text confirms the selection.
        mToolBarView.getRightTwoTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ids == null || dataBeans == null && (ids.isEmpty() || signerBeans.isEmpty())) return;
                if (ids.size() == 0) {
                    RouteSignerBean routeSignerBean = new RouteSignerBean(dataBeans.get(0).getId(),
                            dataBeans.get(0).getName(), dataBeans.get(0).getTelephone());
                    ids.add(routeSignerBean);
                }
                if (signerBeans.size() == 0) {
                    RouteSignerBean routeSignerBean = new RouteSignerBean(dataBeans.get(0).getId(),
                            dataBeans.get(0).getName(), dataBeans.get(0).getTelephone());
                    signerBeans.add(routeSignerBean);
                }
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("receivers", new ArrayList<>(ids));
                intent.putParcelableArrayListExtra("signers", ids);
                setResult(10012, intent);
                finish();
            }
        });

        mToolBarView.getBackTv().setOnClickListener(view -> {
            AssignOperatorActivity.this.finish();
        });

        assignOperatorAdapter = new AssignOperatorAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        //设置布局管理器
        assign.setLayoutManager(linearLayoutManager);
        //设置适配器
        assign.setAdapter(assignOperatorAdapter);
        // Position 0 is the select-all header. Positions above 1 toggle their checkbox, which
        // writes the flag into the data through the adapter's change listener. Position 1 is the
        // first operator, whose checkbox the adapter disables, so it is never toggled here. After
        // any click, the selection is rebuilt from the check flags.
        assignOperatorAdapter.addOnItemClickListener((viewHolder, position) -> {
            if (position > 1) {
                View itemView = viewHolder.itemView;
                CheckBox cb_assign = itemView.findViewById(R.id.cb_assign);
                cb_assign.setChecked(!cb_assign.isChecked());
            } else if(position == 0) {
                View itemView = viewHolder.itemView;
                CheckBox cb_assign = itemView.findViewById(R.id.cb_assign);
                if(cb_assign.isChecked()) {
                    cb_assign.setChecked(false);
                    assignOperatorAdapter.setAll(false);
                } else {
                    cb_assign.setChecked(true);
                    assignOperatorAdapter.setAll(true);
                }
            }
            ids.clear();
            signerBeans.clear();
            List<AssignDataBean> data = assignOperatorAdapter.getData();
            // This loop uses data indexes, so entry i of the adapter data and of dataBeans must be
            // the same operator.
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).isCheck()) {
                    RouteSignerBean routeSignerBean = new RouteSignerBean(dataBeans.get(i).getId(),
                            dataBeans.get(i).getName(), dataBeans.get(i).getTelephone());
                    ids.add(routeSignerBean);
                    signerBeans.add(routeSignerBean);
                }
            }
            // When every operator is checked, the header is also shown as checked.
            if(ids.size() == dataBeans.size()) {
                assignOperatorAdapter.setAll(true);
            }
            mToolBarView.getRightOneTv().setText(String.valueOf(ids.size()));
        });

        mRefreshView.setOnRvRefreshListener(() -> {
            // The pull-to-refresh spinner is stopped at once, because the presenter's progress
            // dialog covers the reload.
            mRefreshView.setRefreshing(false);
            basePresenter.getAssignOperatorList(this);
        });

        //加载数据
        basePresenter.getAssignOperatorList(this);

    }

    /**
     * Expects at least one operator, because the first one is always marked checked. If there is
     * no prior selection, that first operator becomes the only one and the count shows 1.
     * Otherwise, each operator whose id matches a pre-selected id is checked. For example, with
     * ids [B, C] and the list [A, B, C, D], the checked entries are A, B and C, and the count
     * shows 2.
     */
    @Override
    public void getAssignDataResult(ArrayList<AssignDataBean> assignDataBeans) {
        dataBeans = assignDataBeans;
        dataBeans.get(0).setCheck(true);
        if (ids == null) {
            ids = new ArrayList<>();
            RouteSignerBean routeSignerBean = new RouteSignerBean(dataBeans.get(0).getId(),
                    dataBeans.get(0).getName(), dataBeans.get(0).getTelephone());
            ids.add(routeSignerBean);
            mToolBarView.getRightOneTv().setText("1");
        } else if (ids.size() == 0) {
            RouteSignerBean routeSignerBean = new RouteSignerBean(dataBeans.get(0).getId(),
                    dataBeans.get(0).getName(), dataBeans.get(0).getTelephone());
            ids.add(routeSignerBean);
            mToolBarView.getRightOneTv().setText("1");
        } else {
            mToolBarView.getRightOneTv().setText("" + ids.size());
            for (int i = 0; i < dataBeans.size(); i++) {
                for (int j = 0; j < ids.size(); j++) {
                    if (dataBeans.get(i).getId().equals(ids.get(j).getId())) {
                        dataBeans.get(i).setCheck(true);
                    }
                }
            }
        }
        assignOperatorAdapter.refreshData(dataBeans);
        // If the selection covers the whole list, the header checkbox is set as well.
        if(ids.size() == dataBeans.size()) {
            assignOperatorAdapter.setAll(true);
        }
    }
}
