/*
 * Shows a company wallet screen and fills it from one account-info request, made on creation and
 * again on each pull-to-refresh. The presenter answers through setAccountInfoData, which writes
 * the totals and merges the bank accounts of every company into one list for WalletAccountAdapter.
 * It also answers through updateUi, which stops the refresh and loading indicators. The cashback
 * total opens CompanyBackDetailActivity with type 1 only when some company has a rebate. An
 * account row's detail icon opens the same screen with type 2 and that account's id. The note
 * icons open explanation dialogs through showNoteDialog.
 */
package com.zendara.android.sellermelib.business.company;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cc.solrevel.zrecyclerviewlib.ZRvRefreshAndLoadMoreLayout;

import com.zendara.android.commonlib.utils.NumberUtil;
import com.zendara.android.popdialoglib.NormalDialog;
import com.zendara.android.sellercommonlib.base.SellerBasePActivity;
import com.zendara.android.sellercommonlib.bean.AccountBean;
import com.zendara.android.sellercommonlib.bean.AccountInfoBean;
import com.zendara.android.sellercommonlib.bean.CompanyInfoBean;
import com.zendara.android.sellercommonlib.databinding.SellerActivityCompanyWalletBinding;
import com.zendara.android.sellercommonlib.dto.RvEmptyData;
import com.zendara.android.sellercommonlib.listeners.OnAdapterItemContentClickListener;
import com.zendara.android.sellercommonlib.view.RvEmptyView;
import com.zendara.android.sellermelib.R;
import com.zendara.android.sellermelib.business.company.back.CompanyBackDetailActivity;

import java.util.ArrayList;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zendara.android.sellercommonlib.RouterList;

@Route(path = RouterList.COMPANY_WALLET_ACTIVITY)
public class CompanyWalletActivity extends SellerBasePActivity<ICompanyWalletModelView, CompanyWalletPresenter<ICompanyWalletModelView>> implements ICompanyWalletModelView, View.OnClickListener, ZRvRefreshAndLoadMoreLayout.OnRvRefreshAndLoadMoreListener, OnAdapterItemContentClickListener {

    private CompanyWalletAdapter adapter;
    private SellerActivityCompanyWalletBinding binding;
    /**
     * Created on the first setAccountInfoData call and reused afterwards, so later refreshes only
     * swap its data.
     */
    private WalletAccountAdapter walletAccountAdapter;

    @Override
    protected CompanyWalletPresenter<ICompanyWalletModelView> initPresenter() {
        return new CompanyWalletPresenter<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to be assigned before initWidget, because every widget set-up step reads
        // views through it.
        binding = DataBindingUtil.setContentView(this, R.layout.seller_activity_company_wallet);
        initWidget();

        // Same call as onRefresh, so the first load and every refresh reach the screen through
        // setAccountInfoData and updateUi.
        basePresenter.accountInfo(CompanyWalletActivity.this, null, true);
    }

    private void initWidget() {
        binding.walletTitle.tvBackName.setText("我的");
        binding.walletTitle.tvTitle.setText("企业钱包");
        binding.walletTitle.rlBack.setOnClickListener(this);
        binding.wallet.ivItemWalletCountNote.setOnClickListener(this);
        binding.wallet.ivItemWalletTransportNote.setOnClickListener(this);
        binding.wallet.tvCompanyWalletTransportCount.setOnClickListener(this);

        //无数据显示
        RvEmptyData rvData = new RvEmptyData(R.mipmap.seller_img_money_empty, getString(R.string.seller_seller_wallet_water_no_data));
        binding.refreshLayout.zRv.addEmptyView(new RvEmptyView(this, rvData));
        // This activity receives the pull-to-refresh and load-more callbacks; only refresh
        // triggers a request.
        binding.refreshLayout.setOnRvRefreshAndLoadMoreListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the four views registered in initWidget use this listener, so one branch is chosen
        // by view id.
        if (v.getId() == R.id.rl_back) {
            finish();
        } else if (v.getId() == R.id.iv_item_wallet_count_note) {
            //余额说明
            showNoteDialog(1);
        } else if (v.getId() == R.id.iv_item_wallet_transport_note) {
            //返现金额说明
            showNoteDialog(3);
        } else if (v.getId() == R.id.tv_company_wallet_transport_count) {
            // The arrow's visibility works as the rebate flag: setAccountInfoData makes it visible
            // only when at least one company reports a rebate, otherwise a tap on the amount does
            // nothing.
            if (binding.wallet.ivCashbackRightIcon.getVisibility() == View.VISIBLE) {
                Intent intent = new Intent(CompanyWalletActivity.this, CompanyBackDetailActivity.class);
                // Type 1 marks the wallet-wide cashback entry; per-account rows pass type 2 plus
                // an id instead.
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        }

    }

    /**
     * The argument picks the title and text: 1 gives the balance-total note and 3 gives the
     * cashback note; a value with no case leaves both unset.
     */
    private void showNoteDialog(int i) {
        NormalDialog dialog = new NormalDialog(this);
        dialog.showNoPermissionDialog();
        dialog.setShowTitle(true);
        dialog.setTvSureText(getResources().getString(R.string.seller_know));
        dialog.setOnEnsureClickListener(new NormalDialog.OnEnsureClickListener() {
            @Override
            public void onEnsureClick() {
                closeProDialog();
            }
        });
        switch (i) {
            case 1:
                dialog.setTitle("余额总计说明");
                dialog.setTvContentText("余额总计，是指所有银行账户的余额之和。");
                break;
            case 2:
                dialog.setTitle("星程调车垫资说明");
                dialog.setTvContentText("• 所有星程调车产生的运费都由星程暂时垫付 \n• 实时显示当前星程调车垫资的总额（不包含运输服务费）");
                break;
            case 3:
                dialog.setTitle("返现金额说明");
                dialog.setTvContentText("1、返现金额为依据您和星程签订合同，交易额超过一定金额后，依据约定的返现比例，给您返还的费用\n" +
                        "2、当您支付先款后票运单的服务费时，可使用返现账户金额进行支付\n" +
                        "3、返现账户金额不可用于提现、运费支付等其他场景");
                break;
        }

    }

    @Override
    public void updateUi() {
        // The presenter calls this on completion and on error, so the indicators stop whether the
        // request succeeds or fails.
        binding.refreshLayout.zRv.setLoading(false);
        binding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void setAccountInfoData(AccountInfoBean data) {
        // The total is turned into a string by NumberUtil and inserted into the amount format
        // resource.
        binding.wallet.tvCompanyWalletCount.setText(String.format(getResources().getString(R.string.seller_pay_apply_amount_yang), NumberUtil.bigDecimalConvertStr2(data.getTotalAmount())));
        // The arrow is reset to hidden on every update, so a refresh in which no company has a
        // rebate hides it again.
        binding.wallet.ivCashbackRightIcon.setVisibility(View.GONE);
        binding.wallet.tvCompanyWalletTransportCount.setText(String.format(getResources().getString(R.string.seller_pay_apply_amount_yang), NumberUtil.bigDecimalConvertStr2(data.getRebateAmount())));
        // Accounts of all companies are appended in company order; for example, companies with 2
        // and 3 accounts give 5 rows, the first company's 2 first.
        ArrayList<AccountBean> mAccountBean = new ArrayList<>();
        if (data.getCompanyInfoList().size() > 0) {
            for (int i = 0; i < data.getCompanyInfoList().size(); i++) {
                CompanyInfoBean companyInfo = data.getCompanyInfoList().get(i);
                for (int j = 0; j < companyInfo.getAccountList().size(); j++) {
                    mAccountBean.add(companyInfo.getAccountList().get(j));
                }
                // A single company with a rebate is enough to show the arrow; later companies
                // without one do not hide it.
                if (companyInfo.isHasRebate()) {
                    binding.wallet.ivCashbackRightIcon.setVisibility(View.VISIBLE);
                }
            }
        }
        if (walletAccountAdapter == null) {
            // The false flag is passed to every row holder; the click listener is attached only
            // once, when the adapter is created.
            walletAccountAdapter = new WalletAccountAdapter(mAccountBean, false);
            binding.refreshLayout.zRv.setRvAdapter(walletAccountAdapter);
            walletAccountAdapter.setOnBackClickListener(new OnBackClickListener() {
                @Override
                public void onNoteClick() {
                    showNoteDialog(3);
                }

                @Override
                public void onItemClick(int position) {
                    Intent intent = new Intent(CompanyWalletActivity.this, CompanyBackDetailActivity.class);
                    // The id is read from the adapter's current data at click time, so after
                    // refreshData it comes from the latest list.
                    intent.putExtra("id", walletAccountAdapter.getData().get(position).getId());
                    intent.putExtra("type", 2);
                    startActivity(intent);
                }
            });
        } else {
            walletAccountAdapter.refreshData(mAccountBean);
        }

    }

    @Override
    public void onRefresh() {
        basePresenter.accountInfo(CompanyWalletActivity.this, null, true);
    }

    /**
     * No paging: all accounts arrive in the single account-info response, so load-more has nothing
     * to fetch.
     */
    @Override
    public void onLoad() {
    }

    @Override
    public void onContenClick(int pos) {
        showNoteDialog(3);
    }
}
