/*
 * Shows a detail screen for one carrier party (a broker when the launching intent's type is 2, a
 * driver when 3, otherwise a ship party) and lets the user add it to or remove it from a
 * blacklist. onCreate binds the layout and view model, reads the intent extras, then asks the
 * presenter for menu permissions and for the party's details; replies come back through
 * setDriverDetailData, onPermissionReturn and blackBack. The blacklist switch is gated by the
 * blackAuthorised flag from the permission reply, confirmed in a bottom popup, and flipped back
 * when the user cancels or the request fails. Opening the record or auth screen first posts a
 * sticky BackName event.
 */
package com.zendara.android.sellerdriverlib.business.availabilitydetail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.lifecycle.ViewModelProvider;

import com.zendara.android.commonlib.utils.EventBusUtil;
import com.zendara.android.commonlib.utils.NumberUtil;
import com.zendara.android.commonlib.utils.ToastUtil;
import com.zendara.android.popdialoglib.AgreeOrNotPopupWindow;
import com.zendara.android.sellercommonlib.base.SellerBasePActivity;
import com.zendara.android.sellercommonlib.bean.BrokerInfoBean;
import com.zendara.android.sellercommonlib.bean.MenuFunctionListBean;
import com.zendara.android.sellercommonlib.bean.MenuFunctionsBean;
import com.zendara.android.sellercommonlib.data.DriverDetailViewModel;
import com.zendara.android.sellercommonlib.databinding.SellerActivityDriverDetailBinding;
import com.zendara.android.sellercommonlib.events.BackName;
import com.zendara.android.sellercommonlib.events.BlackRefreshEvent;
import com.zendara.android.sellercommonlib.events.TabWayAvailabilityFragmentReflushEvent;
import com.zendara.android.sellercommonlib.utils.cache.UserAuthorityUtil;
import com.zendara.android.sellerdriverlib.R;
import com.zendara.android.sellerdriverlib.business.auth.AuthActivity;
import com.zendara.android.sellerdriverlib.business.worktogether.WorkTogetherRecordActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zendara.android.sellercommonlib.RouterList;

@Route(path = RouterList.ABILITY_DETAIL_ACTIVITY)
public class SellerDriverDetailActivity extends SellerBasePActivity<IDriverDetailModelView, DriverDetailPresenter<IDriverDetailModelView>> implements IDriverDetailModelView, View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Party id from the "id" extra; sent with every presenter request and passed on to the record
     * and auth screens.
     */
    private String mId;
    /**
     * Cooperation count text taken as is from the intent and only displayed, followed by a suffix.
     */
    private String mCooperates;
    private DriverDetailViewModel viewModel;
    private SellerActivityDriverDetailBinding binding;
    /**
     * Party kind from the "type" extra, -1 when absent; 2 selects broker and 3 driver, and every
     * other value falls into the ship branch of each check on it.
     */
    private int mType;
    /**
     * Initial blacklist state from the intent; it reaches the switch only once the detail data
     * arrives.
     */
    private boolean mIsBlack;
    /**
     * Label inserted into the removal confirmation text; replaced by a string resource for brokers
     * and kept at its initial value otherwise.
     */
    private String nameType="司机";

    /**
     * Written only by onPermissionReturn; it starts false, so every user toggle is rejected until
     * a permission reply grants the blacklist function.
     */
    private boolean blackAuthorised;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model comes from the activity's own ViewModelProvider, so it is shared with the
        // data binding set up below.
        viewModel = new ViewModelProvider(this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()))
                .get(DriverDetailViewModel.class);
        binding = SellerActivityDriverDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.setViewmodel(viewModel);
        // A lifecycle owner lets the binding observe LiveData in the view model and refresh views
        // automatically.
        binding.setLifecycleOwner(this);
        // initData must run before initView, because initView branches on mType and requests
        // details with mId.
        initData();
        initView();
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            mId = intent.getStringExtra("id");
            mCooperates = intent.getStringExtra("cooperates");
            mType = intent.getIntExtra("type", -1);
            mIsBlack = intent.getBooleanExtra("isBlack", false);
        }

        // The permission request goes out before the details request in initView; the two replies
        // may still arrive in any order.
        basePresenter.getWBPermission(this);
    }


    private void initView() {
        //基本信息
        binding.rlDriverRecord.setOnClickListener(this);
        binding.rlAuth.setOnClickListener(this);
        //toolbar
        binding.driverToolbar.rlBack.setOnClickListener(this);
        // Titles, the auth label, the back label and the blacklist row visibility all follow the
        // party kind; each branch then requests the same details call with that kind.
        if (mType == 2) {
            binding.driverToolbar.tvTitle.setText(getResources().getString(R.string.seller_broker_detail));
            binding.tvTitleAtte.setText(getResources().getString(R.string.seller_broker_auth));
            binding.driverToolbar.tvBackName.setText(getResources().getString(R.string.seller_goods_settlement_union));
            nameType = getResources().getString(R.string.seller_goods_settlement_union);
            // The blacklist row is shown for brokers and drivers only; the ship branch hides it.
            binding.rlBlack.setVisibility(View.VISIBLE);
            basePresenter.getDriverOrVehicle(this, mId, mType);
        } else if (mType == 3) {
            binding.driverToolbar.tvTitle.setText(getResources().getString(R.string.seller_driver_detail));
            binding.tvTitleAtte.setText(getResources().getString(R.string.seller_driver_auth));
            binding.driverToolbar.tvBackName.setText(getResources().getString(R.string.seller_goods_settlement_driver));
            nameType = "司机";
            binding.rlBlack.setVisibility(View.VISIBLE);
            basePresenter.getDriverOrVehicle(this, mId, mType);
        } else {
            binding.driverToolbar.tvTitle.setText(getResources().getString(R.string.seller_ship_detail));
            binding.tvTitleAtte.setText(getResources().getString(R.string.seller_ship_auth));
            binding.driverToolbar.tvBackName.setText(getResources().getString(R.string.seller_goods_settlement_ship));
            binding.rlBlack.setVisibility(View.GONE);
            basePresenter.getDriverOrVehicle(this, mId, mType);
        }
        // The listener is attached after setup, but later programmatic setChecked calls still
        // reach onCheckedChanged, which filters them with isPressed.
        binding.swBlacklistAdd.setOnCheckedChangeListener(this);
        // Registration is paired with the unregister in onDestroy; setBackName gives the class the
        // subscriber method EventBus requires to register it.
        EventBusUtil.getInstance().register(this);
    }

    @Override
    protected DriverDetailPresenter<IDriverDetailModelView> initPresenter() {
        return new DriverDetailPresenter<>();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rl_driver_record) {
            Intent record_intent = new Intent(this, WorkTogetherRecordActivity.class);
            if (mType == 3) {
                // The label is posted sticky so the next screen receives it even though it
                // subscribes after this call.
                EventBusUtil.getInstance().postSticky(new BackName(getResources().getString(R.string.seller_driver_detail)));
                record_intent.putExtra("from", "driver");
            } else if (mType == 2) {
                EventBusUtil.getInstance().postSticky(new BackName(getResources().getString(R.string.seller_broker_detail)));
                record_intent.putExtra("from", "broker");
            } else {
                EventBusUtil.getInstance().postSticky(new BackName(getResources().getString(R.string.seller_ship_detail)));
                record_intent.putExtra("from", "ship");
            }
            record_intent.putExtra("id", mId);
            startActivity(record_intent);
        } else if (id == R.id.rl_auth) {
            Intent auth_intent = new Intent(this, AuthActivity.class);
            if (mType == 3) {
                EventBusUtil.getInstance().postSticky(new BackName(getResources().getString(R.string.seller_driver_detail)));
                auth_intent.putExtra("id", mId);
                auth_intent.putExtra("mFromFragment", "driver");
                startActivity(auth_intent);
            } else if (mType == 2) {
                EventBusUtil.getInstance().postSticky(new BackName(getResources().getString(R.string.seller_broker_detail)));
                auth_intent.putExtra("id", mId);
                auth_intent.putExtra("mFromFragment", "broker");
                startActivity(auth_intent);
            } else {
                EventBusUtil.getInstance().postSticky(new BackName(getResources().getString(R.string.seller_ship_detail)));
                auth_intent.putExtra("id", mId);
                auth_intent.putExtra("mFromFragment", "ship");
                // Only ship parties forward the phone number; it stays null if details have not
                // arrived yet.
                auth_intent.putExtra("shipownerTel", shipownerTel);
                startActivity(auth_intent);
            }
        }else if(id==R.id.rl_back){
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        EventBusUtil.getInstance().unregister(this);
        super.onDestroy();
    }

    /**
     * Subscribes to sticky BackName events but does nothing with them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void setBackName(BackName backName) {

    }

    /**
     * Phone number of the party, set to an empty string when the response has none.
     */
    private String shipownerTel;

    @Override
    public void setDriverDetailData(BrokerInfoBean driver) {
        // The party kind is stored on the bean before it is handed to the view model.
        driver.setType(mType);
        if (!TextUtils.isEmpty(driver.getPartyTelephone())) {
            shipownerTel = driver.getPartyTelephone();
        } else {
            shipownerTel = "";
        }
        viewModel.setDriver(driver);
        // Rebinding after setDriver pushes the new bean into the bound views.
        binding.setViewmodel(viewModel);

        binding.tvDriverCooperate.setText(mCooperates + "  次");
        // A programmatic check is not a press, so this does not open the confirmation popup.
        binding.swBlacklistAdd.setChecked(mIsBlack);
        binding.tvDriverName.setText(driver.getPartyName());
        binding.tvDriverPhone.setText(shipownerTel);
        binding.tvAvailableCount.setText(NumberUtil.bigDecimalConvertStr2(driver.getAmount()));
        // Status 1, 2 and 3 map to in review, unverified and verified; any other value leaves the
        // text unchanged.
        if (driver.getVerifyStatus() == 1) {
            binding.tvDriverIdentifyStatus.setText("认证中");
        } else if (driver.getVerifyStatus() == 2) {
            binding.tvDriverIdentifyStatus.setText("未认证");
        } else if (driver.getVerifyStatus() == 3) {
            binding.tvDriverIdentifyStatus.setText("已认证");
        }

    }

    @Override
    public void blackBack(boolean isSuccess, boolean isJoin) {
        // On success a toast confirms the action and two sticky events ask other screens to reload
        // their lists.
        if (isSuccess) {
            if (isJoin) {
                ToastUtil.shortToast(this, "已加入黑名单");
            } else {
                ToastUtil.shortToast(this, "已移出黑名单");
            }
            EventBusUtil.getInstance().postSticky(new BlackRefreshEvent());
            EventBusUtil.getInstance().postSticky(new TabWayAvailabilityFragmentReflushEvent());
        } else {
            // On failure the switch goes back: a failed join (isJoin true) turns it off, and a
            // failed removal turns it on.
            binding.swBlacklistAdd.setChecked(!isJoin);
        }
    }

    @Override
    public void onPermissionReturn(ArrayList<MenuFunctionListBean> data) {
        // A null or empty list leaves blackAuthorised untouched, so it keeps its previous value.
        if (data != null && data.size() > 0) {
            // Reset, then set to true if any TRANSPORT menu lists the join_blacklist function
            // code.
            blackAuthorised = false;
            for (MenuFunctionListBean menuListData : data) {
                String menuCode = menuListData.getMenuCode();
                UserAuthorityUtil.AuthorityType authorityType = UserAuthorityUtil.AuthorityType.TRANSPORT;
                if (authorityType.getType().equals(menuCode)) {
                    ArrayList<MenuFunctionsBean> list = menuListData.getMenuFunctionBeans();
                    for (MenuFunctionsBean bean : list) {
                        String code = bean.getFunctionCode();
                        if ("join_blacklist".equals(code)) {
                            blackAuthorised = true;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Only presses by the user count; changes made from code are ignored here.
        if (compoundButton.isPressed()) {
            if(!blackAuthorised){
                ToastUtil.shortToast(this, "当前账号无此权限，请联系管理员处理");
                // Without permission the switch is put back to its previous state and no request
                // is sent.
                binding.swBlacklistAdd.setChecked(!b);
                return;
            }
            // Checking means add (popup type 1); unchecking means remove (popup type 2).
            if (b) {
                showAddPop(1);
            } else {
                showAddPop(2);
            }
        }
    }

    /**
     * Builds a confirmation popup whose title and text depend on the action type (1 add, 2 remove)
     * and on whether the party is a broker.
     */
    private void showAddPop(int type) {
        String title = "加入黑名单";
        String content = "";
        switch (type) {
            case 1:
                if (mType == 2) {
                    content = "将联盟加入黑名单后，该联盟将无法查看和承运您的货源";
                } else {
                    content = "将司机加入黑名单后，针对您发布的货源，该司机将无法接单。";
                }
                break;
            case 2:
                if (mType == 2) {
                    content = "移出黑名单后，" + nameType + "可正常查看货源和派单。";
                } else {
                    content = "移出黑名单后，" + nameType + "可正常查看货源和接单。";
                }
                title = "移出黑名单";
                break;
            // Any other type gets an empty title, and its confirm button only closes the popup.
            default:
                title = "";
                break;
        }
        // Copy of the action type captured by the confirm listener below.
        int type_finall = type;
        AgreeOrNotPopupWindow popupWindow = new AgreeOrNotPopupWindow(this, true);
        popupWindow.setTitleTop(title, R.color.color_000000);
        popupWindow.setTitleSecond(false, "");
        popupWindow.setPopContent(content);
        popupWindow.setPopContentColor(R.color.color_000000);
        popupWindow.setCancelText(getResources().getString(R.string.popdialog_cancel));
        popupWindow.setSureText(getResources().getString(R.string.popdialog_bottom_sure));
        // With outside touches off, the popup closes only through its buttons, so each path either
        // sends a request or reverts the switch.
        popupWindow.setOutsideTouch(false);
        popupWindow.setOnSureClickListener(new AgreeOrNotPopupWindow.OnSureClickListener() {
            @Override
            public void onBtnAgreeClick() {
                // Brokers go through blockOrNotBroker and all other kinds through setDriverBlack;
                // the true/false argument is add or remove, and the outcome arrives in blackBack.
                switch (type_finall) {
                    case 1:
                        if (mType == 2) {
                            basePresenter.blockOrNotBroker(SellerDriverDetailActivity.this, mId, true);
                        } else {
                            basePresenter.setDriverBlack(SellerDriverDetailActivity.this, mId, true);
                        }
                        break;
                    case 2:
                        if (mType == 2) {
                            basePresenter.blockOrNotBroker(SellerDriverDetailActivity.this, mId, false);
                        } else {
                            basePresenter.setDriverBlack(SellerDriverDetailActivity.this, mId, false);
                        }
                        break;
                    default:
                        break;
                }
                popupWindow.dismiss();
            }
        });
        popupWindow.setOnCancelClickListener(new AgreeOrNotPopupWindow.OnPopCancelClickListener() {
            @Override
            public void onBtnCancelClick() {
                popupWindow.dismiss();
                // Cancelling undoes the switch flip the user made before the popup appeared.
                binding.swBlacklistAdd.toggle();
            }
        });
        popupWindow.showBottom();
    }
}
