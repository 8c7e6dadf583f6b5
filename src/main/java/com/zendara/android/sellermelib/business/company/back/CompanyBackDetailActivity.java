/*
 * Screen that lists either rebate amounts per company or the recharge entries of one account,
 * chosen by the "type" intent extra. A pull to refresh calls the presenter's accountInfo. The
 * presenter hands the data to setAccountInfoData, which builds a new list and adapter each time,
 * and then calls updateUi to stop loading.
 */
package com.zendara.android.sellermelib.business.company.back;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zendara.android.commonlib.listeners.ToolBarBackClickListener;
import com.zendara.android.sellercommonlib.base.SellerBasePActivity;
import com.zendara.android.sellercommonlib.bean.AccountBean;
import com.zendara.android.sellercommonlib.bean.AccountBillBean;
import com.zendara.android.sellercommonlib.bean.AccountInfoBean;
import com.zendara.android.sellercommonlib.bean.BankDetails;
import com.zendara.android.sellercommonlib.bean.CompanyInfoBean;
import com.zendara.android.sellercommonlib.bean.RechargeInfoBean;
import com.zendara.android.sellercommonlib.databinding.SellerActivityCapitalListRefreshBinding;
import com.zendara.android.sellercommonlib.dto.RvEmptyData;
import com.zendara.android.sellercommonlib.view.RvEmptyView;
import com.zendara.android.sellermelib.R;
import com.zendara.android.sellermelib.business.company.WalletAccountAdapter;

import java.util.ArrayList;

public class CompanyBackDetailActivity extends SellerBasePActivity<IBackDetailView, BackDetailPresenter<IBackDetailView>>
        implements IBackDetailView, SwipeRefreshLayout.OnRefreshListener {

    private SellerActivityCapitalListRefreshBinding binding;
    /**
     * 1 selects rebate mode. Any other value, including the default 0, selects account recharge
     * mode.
     */
    private int type;
    /**
     * Account id matched against each account in the response; defaults to 0 when the extra is
     * absent.
     */
    private long id;
    private WalletAccountAdapter walletAccountAdapter;

    @Override
    protected BackDetailPresenter<IBackDetailView> initPresenter() {
        return new BackDetailPresenter<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.seller_activity_capital_list_refresh);
        type = getIntent().getIntExtra("type", 0);
        id = getIntent().getLongExtra("id", 0);
        initView();
    }

    //初始化View
    private void initView() {

        if (type == 1) {
            binding.layoutCapitalChangeTitle.getTitleTv().setText("返现金额明细");
        } else {
            binding.layoutCapitalChangeTitle.getTitleTv().setText("自建综合账户");
        }

        RvEmptyData emptyData = new RvEmptyData(R.mipmap.seller_img_money_empty, getString(R.string.seller_seller_wallet_water_no_data));
        binding.capitalTrlRefreshLayout.zRv.addEmptyView(new RvEmptyView(this, emptyData));
        binding.capitalTrlRefreshLayout.setOnRefreshListener(this);
        binding.layoutCapitalChangeTitle.getBackTv().setText("返回");
        binding.layoutCapitalChangeTitle.setToolBarBackClickListener(new ToolBarBackClickListener() {
            @Override
            public void onBackTvClick(View v) {
                finish();
            }
        });
        // Called last, after the empty view and the refresh listener are registered.
        binding.capitalTrlRefreshLayout.executeRefresh();
    }

    @Override
    public void updateUi() {
        // Clears both the list's loading flag and the swipe spinner.
        binding.capitalTrlRefreshLayout.zRv.setLoading(false);
        binding.capitalTrlRefreshLayout.setRefreshing(false);
    }

    @Override
    public void detailBack(ArrayList<BankDetails> bankDetails) {
    }

    @Override
    public void setAccountInfoData(AccountInfoBean data) {

        binding.capitalTrlRefreshLayout.setRefreshing(false);
        ArrayList<AccountBillBean> accountBillBeans = new ArrayList<>();
        // Each company with hasRebate gives one row holding its name and rebate amount. For
        // example, three companies with two flagged give two rows.
        if (type == 1) {
            if (data.getCompanyInfoList().size() > 0) {
                for (int i = 0; i < data.getCompanyInfoList().size(); i++) {
                    CompanyInfoBean companyInfoBean = data.getCompanyInfoList().get(i);
                    if (companyInfoBean.isHasRebate()) {
                        AccountBillBean accountBillBean = new AccountBillBean(companyInfoBean.getName(), companyInfoBean.getRebateAmount());
                        accountBillBeans.add(accountBillBean);
                    }
                }

            }

            CompanyBackDetailAdapter companyBackDetailAdapter = new CompanyBackDetailAdapter(accountBillBeans);
            binding.capitalTrlRefreshLayout.zRv.setAdapter(companyBackDetailAdapter);
        } else {
            // Every company is scanned. Each account whose id equals id gives one row per recharge
            // entry, so a matching account with two entries gives two rows.
            ArrayList<AccountBean> accountBeans = new ArrayList<>();
            //将指定账户的充值信息逐条转为账户列表项
            if (data.getCompanyInfoList().size() > 0) {
                for (int i = 0; i < data.getCompanyInfoList().size(); i++) {
                    CompanyInfoBean companyInfoBean = data.getCompanyInfoList().get(i);

                    for (int j = 0; j < companyInfoBean.getAccountList().size(); j++) {
                        if (type != 1) {
                            if (id == companyInfoBean.getAccountList().get(j).getId()) {
                                for (int k = 0; k < companyInfoBean.getAccountList().get(j).getRechargeInfoList().size(); k++) {
                                    RechargeInfoBean rechargeInfoBean = companyInfoBean.getAccountList().get(j).getRechargeInfoList().get(k);
                                    AccountBean accountBean = new AccountBean();
                                    // Only the recharge number, channel and name are copied onto
                                    // the row; the other fields are left unset.
                                    accountBean.setAccountNo(rechargeInfoBean.getRechargeNo());
                                    accountBean.setChannel(rechargeInfoBean.getChannel());
                                    accountBean.setAccountName(rechargeInfoBean.getRechargeName());
                                    ArrayList<RechargeInfoBean> rechargeInfoBeans = new ArrayList<>();
                                    rechargeInfoBeans.add(rechargeInfoBean);
                                    // The one-entry list makes get(0) in the holder's channel 9
                                    // check refer to this very entry.
                                    accountBean.setRechargeInfoList(rechargeInfoBeans);
                                    accountBeans.add(accountBean);
                                }
                            }
                        }
                    }
                }

            }
            // A new adapter replaces the previous one on each load, and the field keeps the latest
            // one.
            walletAccountAdapter = new WalletAccountAdapter(accountBeans, true);
            binding.capitalTrlRefreshLayout.zRv.setRvAdapter(walletAccountAdapter);
        }
    }

    @Override
    public void onRefresh() {
        //调用接口
        basePresenter.accountInfo(CompanyBackDetailActivity.this, null, null);
    }
}
