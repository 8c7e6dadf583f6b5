/*
 * Lets a seller search for a company by keyword, pick a customer type, enter the legal
 * representative's ID number and submit a company certification. The keyboard search action sends
 * the trimmed keyword to the presenter. The presenter answers through dataReturnTYC or
 * dataReturnTYCFail, which set or clear mCompany, the shared state the confirm button reads.
 * Confirm builds an AuthCompanyRequest from mCompany, the entered ID number, the chosen type and
 * cached user data. When createSuccess arrives, a dialog posts a sticky refresh event and closes
 * the screen.
 */
package com.zendara.android.sellermelib.business.auth.company;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zendara.android.commonlib.utils.DateUtil;
import com.zendara.android.commonlib.utils.EventBusUtil;
import com.zendara.android.commonlib.utils.StringUtil;
import com.zendara.android.commonlib.utils.ToastUtil;
import com.zendara.android.commonlib.utils.cache.UserUtil;
import com.zendara.android.popdialoglib.NormalDialog;
import com.zendara.android.sellercommonlib.base.SellerBasePActivity;
import com.zendara.android.sellercommonlib.bean.CompanyByTYC;
import com.zendara.android.sellercommonlib.dto.request.AuthCompanyRequest;
import com.zendara.android.sellercommonlib.events.MeRefreshCompany;
import com.zendara.android.sellercommonlib.utils.cache.UserCompanyUtil;
import com.zendara.android.sellermelib.R;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zendara.android.sellercommonlib.RouterList;

/**
 * Registered with ARouter under COMPANY_ACTIVITY, so other modules open this screen by that path.
 */
@Route(path = RouterList.COMPANY_ACTIVITY)
public class CompanyActivity extends SellerBasePActivity<ICompanyView, CompanyPresenter<ICompanyView>> implements
        ICompanyView  {

    /**
     * Set to this activity in onCreate so the anonymous listeners can pass it to ToastUtil.
     */
    private Context mContext;

    /**
     * Shown when a search yields no usable company and hidden when one is found.
     */
    private TextView tv_exception;

    /**
     * Search keyword box; its text is also quoted in the success dialog.
     */
    private EditText et_id_card_top_content;

    private TextView tv_company_code;  //企业代码

    private TextView tv_company_name;   //法人名称

    private TextView tv_time;

    private EditText et_id_card_person;  //身份证号

    private EditText et_phone;

    private RelativeLayout rl_find_car;

    private TextView tv_find_car;

    private RelativeLayout rl_net_transport;

    private TextView tv_net_transport;

    private TextView tv_type_tip;

    private TextView tv_confirm;

    /**
     * Last search result with a non-empty business license name, or null. Confirm refuses to
     * submit while it is null, so a failed search blocks submission until a later search succeeds.
     */
    private CompanyByTYC mCompany;

    private int type = 0;  // 1   找车    2  网络货运

    @Override
    protected CompanyPresenter<ICompanyView> initPresenter() {
        return new CompanyPresenter<>();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.seller_activity_auth_company);

        mContext =this;

        tv_exception = findViewById(R.id.tv_exception);
        et_id_card_top_content = findViewById(R.id.et_id_card_top_content);
        tv_company_code = findViewById(R.id.tv_company_code);
        tv_company_name = findViewById(R.id.tv_company_name);
        tv_time = findViewById(R.id.tv_time);
        et_id_card_person = findViewById(R.id.et_id_card_person);
        et_phone = findViewById(R.id.et_phone);
        rl_find_car = findViewById(R.id.rl_find_car);
        tv_find_car = findViewById(R.id.tv_find_car);
        rl_net_transport = findViewById(R.id.rl_net_transport);
        tv_net_transport = findViewById(R.id.tv_net_transport);

        tv_type_tip = findViewById(R.id.tv_type_tip);
        tv_confirm = findViewById(R.id.tv_confirm);

        // initListener runs after every findViewById above because it registers listeners on those
        // fields.
        initData();
        initListener();

    }

    private void initListener(){
        et_id_card_top_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the IME search action starts a lookup and returns true to consume it; other
                // actions return false and keep default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if(TextUtils.isEmpty(et_id_card_top_content.getText().toString().trim())){
                        ToastUtil.shortToast(mContext,"请输入搜索内容");
                    }
                    else {
                        // The result comes back asynchronously through dataReturnTYC or
                        // dataReturnTYCFail.
                        basePresenter.queryCompanyByTYC(et_id_card_top_content.getText().toString().trim());
                    }
                    return true;
                }
                return false;
            }
        });

        // Each option sets type and swaps the selected and unselected circle icons between the two
        // rows, then shows its own tip text.
        rl_find_car.setOnClickListener(view ->{
            type = 1;

            tv_find_car.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_selected),
                    null,null,null);
            tv_net_transport.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_unselect),
                    null,null,null);
            tv_type_tip.setText("不可开票的承运业务");
            tv_type_tip.setVisibility(View.VISIBLE);
        });

        rl_net_transport.setOnClickListener(view ->{

            type = 2;

            tv_find_car.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_unselect),
                    null,null,null);
            tv_net_transport.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_selected),
                    null,null,null);
            tv_type_tip.setText("需要开发票的网络货运结算和承运业务\n请线下联系相关业务人员（400 000 0000），签署网络货运合同并激活企业");
            tv_type_tip.setVisibility(View.VISIBLE);
        });

        // Checks run in a fixed order and stop at the first failure with a toast: company found,
        // ID number non-empty, ID passes checkIDCardDate, type chosen. For example, with a company
        // found and a valid ID but type still 0, only the type toast appears.
        tv_confirm.setOnClickListener(view ->{

            if(mCompany == null){
                ToastUtil.shortToast(mContext,"请搜索要添加的企业信息");
                return;
            }


            if(TextUtils.isEmpty(et_id_card_person.getText().toString().trim())){
                ToastUtil.shortToast(mContext,"请填写法人身份证号");
                return;
            }

            if(!StringUtil.checkIDCardDate(et_id_card_person.getText().toString())){
                ToastUtil.shortToast(mContext,"请填写正确的身份证号");
                return;
            }

            if(type == 0){
                ToastUtil.shortToast(mContext,"请选择客户类型");
                return;
            }

            AuthCompanyRequest mRequest = new AuthCompanyRequest();
            // The request combines the cached party id, fields of the looked-up company, the
            // trimmed ID number, the chosen type and the telephone of the cached user.
            mRequest.setPerShipperCid(UserCompanyUtil.getPartyId());
            mRequest.setName(mCompany.getBusinessLicenseName());
            mRequest.setLegalName(mCompany.getLegalName());
            mRequest.setLegalIdcard(et_id_card_person.getText().toString().trim());
            mRequest.setCreditCode(mCompany.getCreditCode());
            mRequest.setCustomerType(type);
            mRequest.setAdminTel(UserUtil.getUserInfo().getTelephone());
            basePresenter.companyCertify(mRequest);

        });

    }

    private void initData() {

    }

    @Override
    public void dataReturnTYC(CompanyByTYC mCompany) {
        // A result with an empty business license name is handled like a failed search: the
        // company is cleared and the exception text shown, so confirm will refuse to submit.
        if(TextUtils.isEmpty(mCompany.getBusinessLicenseName())){
            this.mCompany = null;
            tv_company_code.setText("");
            tv_company_name.setText("");
            tv_time.setText("");
            tv_exception.setVisibility(View.VISIBLE);
        }else {
            tv_exception.setVisibility(View.GONE);
            this.mCompany = mCompany;
            tv_company_code.setText(mCompany.getCreditCode());
            tv_company_name.setText(mCompany.getLegalName());
            if(!TextUtils.isEmpty(mCompany.getToTime())){
                // toTime is a string passed through Long.valueOf before formatting, so it must
                // contain only a number.
                tv_time.setText(DateUtil.getTimeStampToString(Long.valueOf(mCompany.getToTime())));
            }

        }

    }

    @Override
    public void dataReturnTYCFail() {
        // Same reset as the empty-name branch of dataReturnTYC.
        mCompany = null;
        tv_company_code.setText("");
        tv_company_name.setText("");
        tv_time.setText("");
        tv_exception.setVisibility(View.VISIBLE);

    }

    @Override
    public void createSuccess(String id) {
        // The returned id is not used here; success only opens the dialog.
        showActivate();
    }

    private void showActivate(){
        NormalDialog dialog = new NormalDialog(this);
        dialog.showNoPermissionDialog();
        dialog.setShowEnsure(true);
        dialog.setShowTitle(true);
        // Touching outside does not dismiss the dialog, which steers the user to the ensure button
        // that does the refresh and finish.
        dialog.setCanOutViewClose(false);
        dialog.setTitle("认证成功提示");
        dialog.setTvContentText("您已经认证企业为："+ et_id_card_top_content.getText().toString()+"\n系统将自动更换企业。\n为了您能正常开票，请登录PC端系统，维护受票方信息");
        dialog.setTvSureText("确认");

        dialog.setOnEnsureClickListener(new NormalDialog.OnEnsureClickListener() {
            @Override
            public void onEnsureClick() {
                dialog.closeDialog();

                // Posted sticky so a subscriber that registers later still receives the refresh
                // after this activity has finished.
                EventBusUtil.getInstance()
                        .postSticky(new MeRefreshCompany());
                CompanyActivity.this.finish();

            }
        });
    }
}
