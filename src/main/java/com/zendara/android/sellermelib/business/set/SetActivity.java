/*
 * Drives the account settings screen: it shows the formatted phone number and app version, opens
 * the agreement pages and the about and password screens, and runs the phone-number change flow.
 * That flow moves back and forth between this activity and the presenter through the ISetView
 * callbacks. A permission check decides whether face verification is needed, and a
 * remaining-attempts check and a face-info request feed the face-verification SDK. A passed check,
 * or a skipped step, opens the new-number popup. The number, code and success popups are kept in
 * fields so later callbacks can read the typed number and dismiss them, and a completed change
 * ends in logout.
 */
package com.zendara.android.sellermelib.business.set;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zendara.android.commonlib.utils.ARouterUtil;
import com.zendara.android.commonlib.utils.StringUtil;
import com.zendara.android.commonlib.utils.ToastUtil;
import com.zendara.android.commonlib.utils.cache.UserUtil;
import com.zendara.android.commonlib.zview.PasswordInputView;
import com.zendara.android.popdialoglib.ChangeSuccessPop;
import com.zendara.android.popdialoglib.FaceDialog;
import com.zendara.android.popdialoglib.GetSmsCodePopupWindow;
import com.zendara.android.popdialoglib.InputPhonePopupWindow;
import com.zendara.android.popdialoglib.NormalDialog;
import com.zendara.android.popdialoglib.inteface.OnCloseClickListener;
import com.zendara.android.sellercommonlib.base.SellerBasePActivity;
import com.zendara.android.sellercommonlib.bean.FaceMsgBean;
import com.zendara.android.sellercommonlib.bean.FaceVerifyBean;
import com.zendara.android.sellercommonlib.bean.MenuFunctionListBean;
import com.zendara.android.sellercommonlib.bean.MenuFunctionsBean;
import com.zendara.android.sellercommonlib.bean.UserCompanyBean;
import com.zendara.android.sellercommonlib.utils.cache.UserAuthorityUtil;
import com.zendara.android.sellercommonlib.utils.cache.UserCompanyUtil;
import com.zendara.android.sellermelib.R;
import com.zendara.android.sellermelib.business.set.pwd.ResetPwdActivity;
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus;

import java.util.ArrayList;
import java.util.HashMap;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zendara.android.sellercommonlib.RouterList;

/**
 * Registered under RouterList.SET_ACIVITY so other modules can open this screen by path through
 * ARouter.
 */
@Route(path = RouterList.SET_ACIVITY)
public class SetActivity extends SellerBasePActivity<ISetView, SetPresenter<ISetView>> implements ISetView, View.OnClickListener {

    private RelativeLayout mRlSetPhone, mRlSetAboutUs;
    private RelativeLayout mRlProtocol, mRlPlatform;
    private TextView mTvPhone;
    private Button mBtnLogout;
    private TextView mTvVersion;
    private ChangeSuccessPop changeSuccessPop;
    /**
     * Read once, when the activity instance is constructed. It holds the telephone number from
     * cached user info and is passed as the user id in the face SDK input data.
     */
    private final String userId = UserUtil.getUserInfo().getTelephone();
    /**
     * Passed as compareType in the SDK bundle and stays fixed for every verification started here.
     */
    private final String compareType = "idCard";
    /**
     * Kept as fields because later presenter callbacks read the entered number from the phone
     * popup and dismiss both popups.
     */
    private InputPhonePopupWindow inputPhonePopupWindow;
    private GetSmsCodePopupWindow getSmsCodePopupWindow;
    /**
     * Its status gates the phone-change and password rows, and a null value counts as not
     * verified.
     */
    private UserCompanyBean userCompanyBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.seller_activity_set);
        // Must be read before any click can arrive, since onClick checks it. A later change to the
        // cached company is not seen until the activity is recreated.
        userCompanyBean= UserCompanyUtil.getUserCompany();
        initView();
    }

    private void initView() {
        mRlSetPhone = findViewById(R.id.rl_set_phone);
        mRlSetPhone.setOnClickListener(this);
        mTvPhone = findViewById(R.id.tv_set_phone);
        mTvVersion = findViewById(R.id.tv_set_version);
        mRlSetAboutUs = findViewById(R.id.rl_set_set_about_us);
        mRlSetAboutUs.setOnClickListener(this);
        mBtnLogout = findViewById(R.id.btn_set_logout);
        mBtnLogout.setOnClickListener(this);
        // Both texts are filled once here. The phone text is refreshed only by requestChangeResult
        // after a successful change.
        mTvVersion.setText(getVersionName(this));
        mTvPhone.setText(phoneForm(UserUtil.getUserInfo().getTelephone()));
        mRlProtocol = findViewById(R.id.rl_set_protocol);
        mRlProtocol.setOnClickListener(this);
        mRlPlatform = findViewById(R.id.rl_set_platform_protocol);
        mRlPlatform.setOnClickListener(this);
        findViewById(R.id.rl_set_set_pwd).setOnClickListener(this);
    }

    @Override
    protected SetPresenter<ISetView> initPresenter() {
        return new SetPresenter<>();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_set_logout) {
            // Logout goes straight to the presenter with no confirmation dialog.
            basePresenter.requestLogout(this);
        } else if (id == R.id.rl_set_phone) {
           // Only a non-null company whose status is above zero may change the phone. For example,
           // status 0 shows the personal-verification toast instead of starting the check.
           if(userCompanyBean!=null&& userCompanyBean.status>0)
            {
                checkUser();
            }else {
                ToastUtil.shortToast(this,"请先进行个人认证");
           }

        } else if (id == R.id.rl_set_set_about_us) {
            startActivity(new Intent(this, AboutUsActivity.class));
        } else if (id == R.id.rl_set_protocol) {
            // Both agreement rows open the shared web screen through the router, passing the page
            // address, title and back label as extras.
            HashMap<String, Object> map = new HashMap<>();
            map.put("webPath", "http://agreement.example/userPrivacyProtection.html");
            map.put("title", "示例货主用户隐私权保护协议");
            map.put("backName", "返回");
            ARouterUtil.getInstance().enterActivity("/commonlib/WebActivity", map);
        } else if (id == R.id.rl_set_platform_protocol) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("webPath", "http://agreement.example/platformTradingRules.html");
            map.put("title", "示例平台交易规则");
            map.put("backName", "返回");
            ARouterUtil.getInstance().enterActivity("/commonlib/WebActivity", map);
        } else if (id == R.id.rl_set_set_pwd) {//修改密码
            // Same gate as the phone row, applied before opening the password reset screen.
            if(userCompanyBean!=null&& userCompanyBean.status>0)
            {
                startActivity(new Intent(this, ResetPwdActivity.class));
            }else
            {
                ToastUtil.shortToast(this,"请先进行个人认证");
            }
        }
    }

    /**
     * Starts the phone-change flow; the answer arrives in onPermissionReturn.
     */
    private void checkUser() {
        //验证人脸权限
        basePresenter.getWBPermission(this);
    }

    //人脸核身提示弹框
    private void showFacePop(final String msg) {
        // A new dialog is built on each call, and both buttons close it.
        final FaceDialog normaldialog = new FaceDialog(this);
        normaldialog.setOnEnsureClickListener(new FaceDialog.OnEnsureClickListener() {
            @Override
            public void onEnsureClick() {
                // A non-empty msg comes from the remaining-attempts check, so confirming only
                // shows that message. An empty msg makes confirming request face info, which
                // returns through faceIdBack.
                if (!TextUtils.isEmpty(msg)) {
                    showOverDialog(msg, false, "");
                } else {
                    basePresenter.requestFaceMsg(SetActivity.this);

                }
                normaldialog.closePermissionDalog();
            }

            @Override
            public void onCancelClick() {
                normaldialog.closePermissionDalog();
            }
        });
        // The dialog is shown before the text setters run. The user's name and the ID value
        // formatted by StringUtil.idCard are shown as the identity to check.
        normaldialog.showPermissionDialog();
        normaldialog.setTitle("人脸核身验证");
        normaldialog.setMsg("需要验证的身份："+UserUtil.getUserInfo().getName()+" "+StringUtil.idCard(UserUtil.getUserInfo().getIdcard(),6));
        normaldialog.setTitleBelowImg("为了确保你的账户安全，修改手机号需要进行人脸核身验证，"+"请参照如下提示开始验证", 14f, getResources().getColor(R.color.color_333333));
        normaldialog.setContent("1、请在光线充足时进行人脸认证；" +
                " \n2、平视手机，不要摇动；" +
                " \n3、完全拍摄人脸，不要遮挡；" +
                " \n4、按照屏幕指示进行操作", 16f, getResources().getColor(R.color.color_000000));
        normaldialog.setEnsure("开始人脸验证");
        normaldialog.setCancel("暂不验证");

    }


    /**
     * 进入刷脸验证最外层方法
     *
     * @param bean
     */
    public void openCloudFaceService(final FaceMsgBean bean) {


        // The progress dialog stays up until the SDK login callback fires, whether login succeeds
        // or fails.
        showProDialog();

        Bundle data = new Bundle();
        // All session values except the fixed version string, userId and the mode come from the
        // bean handed over by faceIdBack.
        WbCloudFaceVerifySdk.InputData inputData = new WbCloudFaceVerifySdk.InputData(bean.getFaceId(),
                bean.getOrderNo(),
                bean.getAppid(),
                "1.0.0",
                bean.getOpenApiNonce(),
                userId,
                bean.getOpenApiSign(),
                FaceVerifyStatus.Mode.GRADE,
                bean.getLicence());
        // The SDK takes its options as keys in this bundle, alongside the serialized input data.
        data.putSerializable("inputData", inputData);
        data.putString("colorMode", "white");
        data.putBoolean("videoUpload", true);
        data.putBoolean("playVoice", true);
        data.putString("compareType", compareType);
        //log开关,true:开，false:关闭
        data.putBoolean("isEnableLog", true);
        // Verification runs in two steps: initAdvSdk logs in with the bundle, and only on login
        // success is the face check itself started.
        WbCloudFaceVerifySdk.getInstance().initAdvSdk(SetActivity.this, data, new WbCloudFaceVerifyLoginListener() {
            @Override
            public void onLoginSuccess() {
                // 第二步：拉起实人SDK
                Log.i("TAG", "onLoginSuccess");
                closeProDialog();
                WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(SetActivity.this, new WbCloudFaceVerifyResultListener() {
                    @Override
                    public void onFinish(WbFaceVerifyResult result) {
                        String msg = "";


                        // A null result is only logged, with no dialog, popup or upload
                        // afterwards.
                        if (result != null) {
                            String reason = "";
                            // On success the new-number popup opens with isVerified true, so
                            // closing it later asks for confirmation first.
                            if (result.isSuccess()) {
                                //刷脸成功
                                msg = "人脸验证通过";
                                ToastUtil.shortToast(SetActivity.this, msg);

                                showGetCodePop(true);

                            } else {
                                // reason stays empty when the SDK gives no error object, so the
                                // toast and the uploaded reason are then empty too.
                                WbFaceError error = result.getError();
                                if (error != null) {
                                    reason = error.getReason();

                                } else {
                                    Log.e("TAG", "sdk返回error为空！");
                                }
                                showOverDialog("人脸验证未通过，请重新发起验证", false, "");
                                //刷脸失败 ；
                                ToastUtil.shortToast(SetActivity.this, reason);
                            }
                            // Runs after either branch, so both passes and failures are reported
                            // along with the order number.
                            basePresenter.saveFaceResult(SetActivity.this, bean.getOrderNo(), result.isSuccess(), reason); //上传刷脸验证结果

                        } else {
                            Log.e("TAG", "sdk返回结果为空！");
                        }
                        Log.d("TAG", "更新userId");
                    }
                });
            }


            @Override
            public void onLoginFailed(WbFaceError error) {
                // 登录失败
                Log.i("TAG", "onLoginFailed!");
                closeProDialog();
                // A failed login always ends in the retry dialog, even when no error object is
                // given.
                if (error != null) {
                    Log.d("TAG", "登录失败！domain=" + error.getDomain() + " ;code= " + error.getCode() + " ;desc=" + error.getDesc() + ";reason=" + error.getReason());

                    // Parameter errors are told apart by their domain string so that the toast can
                    // say the inputs were wrong.
                    if (error.getDomain().equals("WBFaceErrorDomainParams")) {
                        // 参数错误
                        Toast.makeText(SetActivity.this, "传入参数有误！" + error.getDesc(), Toast.LENGTH_SHORT).show();
                    } else { // 登录实名sdk失败,详细错误查看WbFaceError
                        Toast.makeText(SetActivity.this, "登录刷脸sdk失败！" + error.getDesc(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Log.e("TAG", "sdk返回error为空！");
                }
                showOverDialog("人脸验证未通过，请重新发起验证", false, "");
            }
        });

    }

    /**
     * 展示输入新手机号的弹窗
     */
    private void showGetCodePop(final boolean isVerified) {
        // A new popup replaces the field on each call, so later callbacks read the number from the
        // latest popup.
        inputPhonePopupWindow = new InputPhonePopupWindow(this, isVerified);
        inputPhonePopupWindow.setLineColor(R.color.color_0066ff);
        inputPhonePopupWindow.setBtnRes(com.zendara.android.popdialoglib.R.drawable.popdialog_bg_s_0066ff_c_5_a);
        inputPhonePopupWindow.setProtocolVisibile(View.GONE);
        inputPhonePopupWindow.setBottomViewVisible(View.GONE);
        inputPhonePopupWindow.setTvTitle("更换手机号");
        inputPhonePopupWindow.setTvMsg("请输入您的新手机号码");


        inputPhonePopupWindow.setOnInputPhoneClickView(new InputPhonePopupWindow.OnInputPhoneClickView() {
            @Override
            public void onTvProtocolClick() {
            }

        });

        inputPhonePopupWindow.setOnBtnClickListener(new InputPhonePopupWindow.onBtnClickListener() {
            @Override
            public void onBtnCode(String number) {
                // isVerified is passed through so that requestCodeResult can hand it on to the
                // code popup.
                basePresenter.requestCode(SetActivity.this, number,isVerified);
            }
        });
        // Without face verification, no cancel listener is set here.
        if (isVerified) {//已通过人脸验证时，需要先确认放弃修改才能关闭弹窗
            inputPhonePopupWindow.setOnCancelClickListener(new OnCloseClickListener() {
                @Override
                public void onCancel() {
                    showOverDialog("是否确认放弃修改？如再次修改需要重新进行身份核验。", true, "phone");
                }
            });
        }

        inputPhonePopupWindow.showBottom();
    }


    @Override
    public void onPermissionReturn(ArrayList<MenuFunctionListBean> menuFunctionlists) {
        // A null or empty list does nothing, so the flow stops with no popup and no message.
        if (menuFunctionlists != null && menuFunctionlists.size() > 0) {
            boolean iside = false; //是否有人脸验证权限
            for (MenuFunctionListBean listBean : menuFunctionlists) {
                // Each known menu code stores its functions with UserAuthorityUtil. Only the pay
                // menu is also searched for the SettingButton function, which decides the next
                // step.
                if (UserAuthorityUtil.AuthorityType.PAY.getType().equals(listBean.getMenuCode())) {//资金权限
                    ArrayList<MenuFunctionsBean> functionsBeans = listBean.getMenuFunctionBeans();
                    UserAuthorityUtil.saveUserAuthority(functionsBeans, UserAuthorityUtil.AuthorityType.PAY);
                    for (int i = 0; i < functionsBeans.size(); i++) {
                        if (functionsBeans.get(i).getFunctionCode().equals("SettingButton")) {
                            //有人脸验证权限
                            iside = true;
                        }
                    }

                } else if (UserAuthorityUtil.AuthorityType.ORDER.getType().equals(listBean.getMenuCode())) {//运单权限
                    ArrayList<MenuFunctionsBean> functionsBeans = listBean.getMenuFunctionBeans();
                    UserAuthorityUtil.saveUserAuthority(functionsBeans, UserAuthorityUtil.AuthorityType.ORDER);
                } else if (UserAuthorityUtil.AuthorityType.PLAN.getType().equals(listBean.getMenuCode())) {//计划权限
                    ArrayList<MenuFunctionsBean> functionsBeans = listBean.getMenuFunctionBeans();
                    UserAuthorityUtil.saveUserAuthority(functionsBeans, UserAuthorityUtil.AuthorityType.PLAN);
                } else if (UserAuthorityUtil.AuthorityType.ME.getType().equals(listBean.getMenuCode())) {//我的权限
                    ArrayList<MenuFunctionsBean> functionsBeans = listBean.getMenuFunctionBeans();
                    UserAuthorityUtil.saveUserAuthority(functionsBeans, UserAuthorityUtil.AuthorityType.ME);
                }
            }
            // With the flag set, the remaining-attempts check answers in requestVerifyResult.
            // Otherwise the new-number popup opens with isVerified false, so it closes without
            // confirmation.
            if (iside) {
                //获取当前人脸验证剩余次数
                basePresenter.requestFaceVerifyTimes(SetActivity.this, 1);
            } else {
                //无人脸验证权限直接跳过
                showGetCodePop(false);
            }

        }

    }

    @Override
    public void requestCodeResult(boolean isVerify) {
        // The number popup is dismissed but kept in its field, because the code popup and the
        // change request still read the entered number from it.
        inputPhonePopupWindow.dismiss();
        ToastUtil.shortToast(this, "发送成功");
        showInputeCodePop(isVerify);
    }

    @Override
    public void requestChangeResult() {
        // After the change succeeds, the code popup closes, the success popup appears, and the new
        // number is shown as formatted by phoneForm.
        if (getSmsCodePopupWindow != null) {
            getSmsCodePopupWindow.dismiss();
        }
        showChangeSucceed();
        mTvPhone.setText(phoneForm(inputPhonePopupWindow.getEtPhoneText()));
    }

    @Override
    public void requestVerifyResult(FaceVerifyBean bean) {
        if (bean != null) {
            // A true status opens the number popup with isVerified false and skips the face step.
            // Otherwise the message goes to showFacePop, where non-empty text stops the check from
            // starting.
            if (bean.isStatus()) {
                showGetCodePop(false);

            } else {
                showFacePop(bean.getMsg());
            }

        }
    }

    //获取人脸信息接口回调
    @Override
    public void faceIdBack(FaceMsgBean bean) {
        if (bean != null) {
            // An empty face id stops here with a toast, so the SDK is never started without one.
            if (!TextUtils.isEmpty(bean.getFaceId())) {
                openCloudFaceService(bean);
            }else {
                Toast.makeText(this, "faceId为空", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * 确认放弃弹窗
     *
     * @param content
     * @param isshowCancel
     * @param type
     */
    private void showOverDialog(String content, final boolean isshowCancel, final String type) {
        // type picks what the cancel button closes: "code" closes the code popup, "phone" closes
        // the number popup, and any other value closes only the dialog. The cancel button is shown
        // only when isshowCancel is true, so callers passing false and an empty type get a message
        // with just the confirm button.
        final NormalDialog dialog = new NormalDialog(this, isshowCancel);
        dialog.showNoPermissionDialog();
        dialog.setShowEnsure(true);
        dialog.setShowTitle(false);
        dialog.setTvContentText(content);
        dialog.setShowCancel(isshowCancel);
        dialog.setOnCancelClickListener(new OnCloseClickListener() {
            @Override
            public void onCancel() {
                switch (type) {
                    case "code"://验证码弹框
                        if (getSmsCodePopupWindow != null && getSmsCodePopupWindow.isShowing()) {
                            getSmsCodePopupWindow.dismiss();
                        }
                        break;
                    case "phone"://输入手机号弹框
                        if (inputPhonePopupWindow != null && inputPhonePopupWindow.isShowing()) {
                            inputPhonePopupWindow.dismiss();
                        }
                        break;
                    default:
                        break;
                }
                dialog.closeDialog();
            }
        });
        // With cancel shown, cancel means give up and confirm means keep going.
        if (isshowCancel) {
            dialog.setCancel("放弃修改");
            dialog.setTvSureText("继续修改");

        }
    }

    /**
     * 更换成功弹框
     */
    private void showChangeSucceed() {
        // Created lazily and reused; the listener is set again on each call.
        if (changeSuccessPop == null) {
            changeSuccessPop = new ChangeSuccessPop(this);
        }

        changeSuccessPop.setData(inputPhonePopupWindow.getEtPhoneText());
        // Dismissing the success popup logs the user out.
        changeSuccessPop.setOnDismisslisener(new ChangeSuccessPop.OnDismissLisenter() {
            @Override
            public void onDismiss() {
                basePresenter.requestLogout(SetActivity.this);
            }
        });
        changeSuccessPop.showBottom();
    }


    /**
     * 输入验证码弹窗
     *
     * @param isVerified 是否已通过人脸验证
     */
    private void showInputeCodePop(final boolean isVerified) {
        // Created once and reused, so the constructor receives the isVerified value from the first
        // call only. The listeners set below capture the current call's value.
        if (getSmsCodePopupWindow == null) {
            getSmsCodePopupWindow = new GetSmsCodePopupWindow(this, isVerified);
        }
        getSmsCodePopupWindow.setBtnColor(R.drawable.seller_bg_s_0066ff_c_5_a);
        getSmsCodePopupWindow.setLineColor(R.color.color_0066ff);
        getSmsCodePopupWindow.setTvPhoneTextColor(R.color.color_0066ff);
        // Four digits matches the message text. onInputCompleted fires with the code and sends the
        // change request using the number from the phone popup.
        getSmsCodePopupWindow.setPivPasswdMaxLength(4);
        getSmsCodePopupWindow.setTvMsgText("四位数字验证码已发送至");
        getSmsCodePopupWindow.setTvPhoneText(StringUtil.phoneDesensitization(inputPhonePopupWindow.getEtPhoneText()));
        getSmsCodePopupWindow.setPasswordInputListener(new PasswordInputView.InputListener() {
            @Override
            public void onInputCompleted(String code) {
                basePresenter.requestChange(SetActivity.this, inputPhonePopupWindow.getEtPhoneText(), code);

            }
        });
        // Resending goes through requestCode again. Its callback returns here while the popup is
        // already showing, so only the countdown restarts.
        getSmsCodePopupWindow.setOnViewClickListener(new GetSmsCodePopupWindow.OnViewClickListener() {
            @Override
            public void onBtnCountDownClick(View view) {
                //重新获取验证码
                basePresenter.requestCode(SetActivity.this, inputPhonePopupWindow.getEtPhoneText(),isVerified);
            }
        });

        if (isVerified) {//已通过人脸验证时，需要先确认放弃修改才能关闭弹窗
            getSmsCodePopupWindow.setOnCancelClickListener(new OnCloseClickListener() {
                @Override
                public void onCancel() {
                    showOverDialog("是否确认放弃修改？如再次修改需要重新进行身份核验。", true, "code");
                }
            });
        }


        // For example, the first send opens the popup and starts the countdown, while a resend
        // during display just restarts the countdown.
        if (getSmsCodePopupWindow.isShowing()) {

            getSmsCodePopupWindow.startCountDown();
        } else {

            getSmsCodePopupWindow.startCountDown();
            getSmsCodePopupWindow.showBottom();

        }
    }


    /**
     * 获取版本号
     *
     * @param context
     * @return
     */
    public final String getVersionName(Context context) {
        // Returns an empty string when the package lookup throws or gives no info; versionName
        // itself may be null.
        String versionName = "";
        try {
            String packageName = context.getPackageName();
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            if (packageInfo != null) {
                versionName = packageInfo.versionName;
            }
        } catch (Exception e) {
        }
        return versionName;
    }

    /**
     * 手机号格式化
     *
     * @param str
     * @return
     */
    public static String phoneForm(String str) {
        // Groups the first eleven characters as 3, 4 and 4, so 12345678901 becomes 123 4567 8901.
        // Characters past the eleventh are dropped, shorter strings come back unchanged, and null
        // gives null.
        String result = null;

        if (str != null) {

            if (str.length() >= 11) {
                result = str.substring(0, 3) + " " + str.substring(3, 7) + " " + str.substring(7, 11);
            } else {
                result = str;
            }

        }
        return result;
    }

    @Override
    public void saveResult(boolean isPass) {
    }





}
