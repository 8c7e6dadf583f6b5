package com.zendara.android.sellermelib.business.set.pwd;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cc.solrevel.zpopupwindowlib.ZPopupWindow;

import com.zendara.android.commonlib.bean.PayPwdCheckBean;
import com.zendara.android.commonlib.bean.PayPwdStatusBean;
import com.zendara.android.commonlib.utils.ARouterUtil;
import com.zendara.android.commonlib.utils.ActivityUtil;
import com.zendara.android.commonlib.utils.RegularExpressionUtil;
import com.zendara.android.commonlib.utils.StringUtil;
import com.zendara.android.commonlib.utils.ToastUtil;
import com.zendara.android.commonlib.utils.cache.UserUtil;
import com.zendara.android.commonlib.zview.PasswordInputView;
import com.zendara.android.popdialoglib.FaceDialog;
import com.zendara.android.popdialoglib.GetSmsCodePopupWindow;
import com.zendara.android.popdialoglib.InputPassWordPopupWindow;
import com.zendara.android.popdialoglib.InputPhonePopupWindow;
import com.zendara.android.popdialoglib.NormalDialog;
import com.zendara.android.popdialoglib.SetPwdPopupWindow;
import com.zendara.android.popdialoglib.SuccessPopupWindow;
import com.zendara.android.popdialoglib.inteface.OnCloseClickListener;
import com.zendara.android.sellercommonlib.base.SellerBasePActivity;
import com.zendara.android.sellercommonlib.bean.FaceMsgBean;
import com.zendara.android.sellercommonlib.bean.FaceVerifyBean;
import com.zendara.android.sellercommonlib.bean.MenuFunctionListBean;
import com.zendara.android.sellercommonlib.bean.MenuFunctionsBean;
import com.zendara.android.sellercommonlib.utils.cache.UserAuthorityUtil;
import com.zendara.android.sellermelib.R;
import com.zendara.android.sellermelib.business.set.logout.LogoutActivity;
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zendara.android.sellercommonlib.RouterList;

/**
 * desc: 账户安全设置界面（登录密码、支付密码、密保手机号、账户注销）
 */
@Route(path = RouterList.RESET_PWD_ACIVITY)
public class ResetPwdActivity extends SellerBasePActivity<IResetView, ResetPwdPresenter<IResetView>> implements IResetView, View.OnClickListener {
    private final String appId = "YOUR_APP_ID";
    /**
     * Read once from the cached user info when the activity object is constructed, so it is the
     * telephone of whoever was logged in at that moment; it goes to the face SDK as the user id
     * inside InputData.
     */
    private final String userId = UserUtil.getUserInfo().getTelephone();
    /**
     * Passed to the face SDK as the compareType config value in openCloudFaceService.
     */
    private final String compareType = "idCard";
    /**
     * rlPayPwd and rlPhoneReset are shown or hidden in onPermissionReturn, mRlResetPayPwd in
     * hasPwdBack.
     */
    private RelativeLayout rlPhoneReset, rlPayPwd, mRlResetPayPwd;
    /**
     * Title of the payment-password row; hasPwdBack switches its text between the set and the
     * modify string.
     */
    private TextView mTvSetPayPwd;
    //功能权限及是否已设置过支付密码
    private boolean mCanSetPayPwd, mCanResetPhone, mCanResetPwd, mIsReset;
    /**
     * Starts at 1 and only becomes 2 when the countdown button of a type-3 code popup is tapped;
     * getPhone reads it, so from then on every payment code popup it builds carries the
     * twice-verify button, and it stays 2 for the life of the activity.
     */
    private int mType = 1;
    /**
     * oldPwd does not hold the current password: showSetPayPwdPop stores the first entry of the
     * new payment password in it, and showReSetPwdPop stores the confirmation entry in newPwd and
     * compares the two.
     */
    private String oldPwd, newPwd;
    /**
     * The code popup most recently built by showSmsCodePop; getCodeBack, setSecretPhoneBack and
     * sendCodePostAgainReturn act on this instance and expect showSmsCodePop to have run first,
     * and each new call redirects them to the new popup.
     */
    private GetSmsCodePopupWindow getSmsCodePopupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.seller_activity_set_pwd);
        // The permission request is issued before the views are looked up; onPermissionReturn and
        // hasPwdBack write to rlPayPwd, rlPhoneReset, mRlResetPayPwd and mTvSetPayPwd, so those
        // fields must be bound before either callback runs.
        initData();
        initView();
    }

    private void initData() {
        // false means refresh rows only; the security-phone row passes true so onPermissionReturn
        // also starts the scene-3 face quota check. The success popup calls this again after a
        // payment-password change so mIsReset and the rows are refreshed.
        basePresenter.getWBPermission(this, false);
    }

    private void initView() {
        findViewById(R.id.rl_set_logout).setOnClickListener(this);
        findViewById(R.id.rl_set_login_pwd).setOnClickListener(this);
        rlPayPwd = findViewById(R.id.rl_set_set_pay_pwd);
        rlPayPwd.setOnClickListener(this);
        mTvSetPayPwd = findViewById(R.id.set_pay_pwd_set_title);
        mRlResetPayPwd = findViewById(R.id.rl_set_pay_pwd_reset);
        mRlResetPayPwd.setOnClickListener(this);
        rlPhoneReset = findViewById(R.id.rl_set_secret_phone_reset);
        rlPhoneReset.setOnClickListener(this);
    }

    @Override
    protected ResetPwdPresenter<IResetView> initPresenter() {
        return new ResetPwdPresenter<>();
    }


    @Override
    public void onClick(View v) {
        // The scene number passed along here (2 for payment reset, 3 for security phone) is what
        // later picks the next step in requestVerifyResult, faceIdBack and the face SDK result.
        int id = v.getId();
        if (id == R.id.rl_set_login_pwd) {
            // Scene 1 with verify false: the popup asks for the account's own phone and gets no
            // abandon-confirmation on cancel.
            showForgetPwdPop(1,false);
        } else if (id == R.id.rl_set_set_pay_pwd) {//设置支付密码
            if (mIsReset){//已经设置过密码
                // With a payment password already set, the lock status is fetched first; pwdStatus
                // then asks for the current password or reports the 24-hour lock.
                basePresenter.commonPayPasswordStatus();
            }else {//未设置过密码，获取短信验证码
                // No password yet, so the SMS code is requested directly; the trailing 1 is the
                // value used without face verification, while the face-verified path in
                // openCloudFaceService passes 2.
                basePresenter.getPayPwdCode(mIsReset,1);
            }
        } else if (id == R.id.rl_set_pay_pwd_reset) {//重置支付密码 人脸核身
            // Scene 2: requestVerifyResult either goes straight to the SMS code or opens the face
            // dialog.
            basePresenter.requestFaceVerifyTimes(this, 2);
        } else if (id == R.id.rl_set_secret_phone_reset) {//重置密保 身份核验
            // Reloads permissions with needVerify true; the scene-3 face quota check only starts
            // if the ResetButton function is still granted in the fresh list.
            basePresenter.getWBPermission(this, true);
        } else if (id == R.id.rl_set_logout) {
            startActivity(new Intent(this, LogoutActivity.class));
        }
    }

    /**
     * Shows the face-verification intro for scene 2 or 3; the scene only changes the explanatory
     * texts. Starting needs the camera permission: without it the permission explanation dialog
     * opens; with it, a non-empty msg from the quota check is shown as a plain message instead of
     * verifying, and an empty msg requests the faceId for this scene. The dialog closes on either
     * button.
     */
    private void showFacePop(final String msg, final int scen) {
        FaceDialog normaldialog = new FaceDialog(this);
        normaldialog.setOnEnsureClickListener(new FaceDialog.OnEnsureClickListener() {
            @Override
            public void onEnsureClick() {
                final String[] permission = new String[]{Manifest.permission.CAMERA};
                boolean hasPermission = hasPermission(permission);
                if (hasPermission){
                    if (!TextUtils.isEmpty(msg)){//有提示信息，直接提示
                        showOverDialog(msg,false,"",null);
                    }else {//请求faceId
                        basePresenter.requestFaceMsg(ResetPwdActivity.this, scen);
                    }
                }else {
                    showVerifyPop(2,permission);
                }
                normaldialog.closePermissionDalog();
            }

            @Override
            public void onCancelClick() {
                normaldialog.closePermissionDalog();
            }
        });
        normaldialog.showPermissionDialog();
        normaldialog.setTitle("人脸核身验证");
        // The message joins the user's name with the ID card number as formatted by
        // StringUtil.idCard with 6; scene 3 swaps in security-phone wording below the image.
        normaldialog.setMsg("需要验证的身份：" + UserUtil.getUserInfo().getName() + " " + StringUtil.idCard(UserUtil.getUserInfo().getIdcard(), 6));
        if (scen != 3) {
            normaldialog.setTitleBelowImg("为了确保你的账户安全，重置密码需要进行人脸核身验证，请参照如下提示开始验证",14,getResources().getColor(R.color.color_333333));
            normaldialog.setContent("1、请在光线充足时进行人脸认证； \n2、平视手机，不要摇动； \n3、完全拍摄人脸，不要遮挡； \n4、按照屏幕指示进行操作",16,getResources().getColor(R.color.color_000000));
        } else {
            normaldialog.setTitleBelowImg("为了确保你的账户安全，重置密保手机号需要进行人脸核身验证，请参照如下提示开始验证",14,getResources().getColor(R.color.color_333333));
            normaldialog.setContent("人脸核身注意事项：\n1、请在光线充足时进行人脸认证； \n2、平视手机，不要摇动； \n3、完全拍摄人脸，不要遮挡； \n4、按照屏幕指示进行操作",16,getResources().getColor(R.color.color_000000));
        }
        normaldialog.setEnsure("开始人脸验证");
        normaldialog.setCancel("暂不验证");

    }
    @Override
    public boolean hasPermission(String... permission) {
        for (String str : permission) {
            if (ContextCompat.checkSelfPermission(ResetPwdActivity.this, str) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
    /**
     * type 1 is storage, 2 camera, 4 the after-refusal notice; any other type leaves title and
     * content empty, so no title is shown. For 1 and 2 the agree button requests the given
     * permissions with request code 10002 and refuse opens the type-4 notice before closing
     * itself; type 4 has no cancel button and its ensure button requests nothing.
     */
    private void showVerifyPop(final int type, final String[] permissions) {
        String ensureText = getString(R.string.seller_apply_detail_agree);
        String content = "";
        String title = "";
        switch (type) {
            case 1:
                title = "存储权限获取";
                content = "示例应用需要获取您的存储权限，\n以便访问您的相册";
                break;
            case 2:
                title = "拍摄权限获取";
                content = "示例应用需要获取您的相机拍摄\n权限，以便您进行人脸核身";
                break;
            case 4:
                title = "";
                content = "您已经拒绝授予对应权限，将影响部分功能的正常使用，建议您到相关设置中开启";
                ensureText = "我知道了";
                break;
        }
        final NormalDialog dialog = new NormalDialog(this);
        dialog.showNoPermissionDialog();
        if (!TextUtils.isEmpty(title)) {
            dialog.setShowTitle(true);
            dialog.setTitle(title);
        } else {
            dialog.setShowTitle(false);
        }
        if (type != 4) {
            dialog.setCancel(getString(R.string.seller_apply_detail_refuse));
            dialog.setShowCancel(true);
        }
        dialog.setShowEnsure(true);
        dialog.setTvSureText(ensureText);
        dialog.setTvContentText(content);
        dialog.setOnEnsureClickListener(new NormalDialog.OnEnsureClickListener() {
            @Override
            public void onEnsureClick() {
                if (type != 4)
                    //允许获取权限
                    requestPermission(10002, permissions);
            }
        });
        dialog.setOnCancelClickListener(new OnCloseClickListener() {
            @Override
            public void onCancel() {
                if (type != 4) {
                    //拒绝获取权限
                    showVerifyPop(4, null);
                    dialog.closeDialog();
                } else {
                    dialog.closeDialog();
                }
            }
        });
    }

    /**
     * scen 3 replaces the security phone, any other value resets the login password. verify is
     * true only right after face verification passed in openCloudFaceService; it is handed to the
     * popup and adds a cancel prompt warning that identity checks must be repeated.
     */
    private void showForgetPwdPop(final int scen, final boolean verify) {
        final InputPhonePopupWindow forgetPwdPopupWindow = new InputPhonePopupWindow(this);
        forgetPwdPopupWindow.setProtocolVisibile(View.GONE);
        forgetPwdPopupWindow.setLineColor(R.color.color_0066ff);
        forgetPwdPopupWindow.setBtnRes(R.drawable.popdialog_bg_s_0066ff_c_5_a);
        forgetPwdPopupWindow.setBottomViewVisible(View.GONE);
        if (scen != 3) {//重置登录密码
            forgetPwdPopupWindow.setTvTitle(getResources().getString(R.string.popdialog_login_pwd_set_pwd_code_title));
        } else {//重置密保手机号需要显示标题文字为更换密保手机号
            forgetPwdPopupWindow.setTvTitle("更换密保手机号");
            forgetPwdPopupWindow.setVerify(verify);
        }

        forgetPwdPopupWindow.setOnBtnClickListener(new InputPhonePopupWindow.onBtnClickListener() {
            @Override
            public void onBtnCode(String phone) {
                if (scen != 3) {//重置密码
                    // The login-password reset only accepts the logged-in user's phone; a
                    // different number only shows a toast and no code is sent. The last argument
                    // is 1 for this first send, while sendCodePostAgain passes 2.
                    if (UserUtil.getUserInfo().getTelephone().equals(phone)) {//手机号和当前用户相同
                        basePresenter.getForgetCode(phone, 1, 1);
                    } else {
                        ToastUtil.shortToast(ResetPwdActivity.this, "请输入正确的手机号");
                    }
                } else {//重置密保手机号
                    // No comparison with the current phone is made when requesting a code for a
                    // new security phone.
                    basePresenter.getCode(ResetPwdActivity.this, phone);
                }
            }
        });

        //放弃修改弹窗
        if (verify){
            // Only the face-verified flow gets this: cancel opens a confirmation whose 放弃修改 button
            // dismisses this phone popup.
            forgetPwdPopupWindow.setOnCancelClickListener(new OnCloseClickListener() {
                @Override
                public void onCancel() {
                showOverDialog("是否确认放弃修改？如再次修改需要重新进行身份核验。",true,"phone",forgetPwdPopupWindow);
                }
            });
        }

        forgetPwdPopupWindow.showBottom();
    }

    /**
     * 弹出短信验证码弹框
     *
     * @param phone 手机号
     * @param type  2：忘记登录密码  3：重置支付密码 4：重置密保手机号验证码
     */
    private void showSmsCodePop(final String phone, final int type, boolean useTwiceVerifyBtn) {
        // Each call builds a new popup and overwrites the field; useTwiceVerifyBtn goes to the
        // constructor and also adds the abandon-confirmation on cancel. Code length follows the
        // type: 4 digits for types 2 and 4, 6 for type 3; other types keep the popup's defaults.
        getSmsCodePopupWindow = new GetSmsCodePopupWindow(this, useTwiceVerifyBtn);
        if (type == 2) {//忘记登录密码验证码
            getSmsCodePopupWindow.setTvTitleText(getResources().getString(R.string.popdialog_login_pwd_set_pwd_code_title));
            getSmsCodePopupWindow.setPivPasswdMaxLength(4);
            getSmsCodePopupWindow.setTvMsgText("四位数字验证码已发送至");
        } else if (type == 3) {//重置支付密码验证码 六位验证码
            getSmsCodePopupWindow.setTvTitleText(getResources().getString(R.string.popdialog_input_code));
            getSmsCodePopupWindow.setPivPasswdMaxLength(6);
            getSmsCodePopupWindow.setTvMsgText("六位数字验证码已发送至");
        } else if (type == 4) {//重置密保验证码
            getSmsCodePopupWindow.setTvTitleText(getResources().getString(R.string.popdialog_login_pwd_set_pwd_code_title));
            getSmsCodePopupWindow.setPivPasswdMaxLength(4);
            getSmsCodePopupWindow.setTvMsgText("四位数字验证码已发送至");
        }
        getSmsCodePopupWindow.setBtnColor(R.drawable.popdialog_bg_s_0066ff_c_5_a);
        getSmsCodePopupWindow.setLineColor(R.color.color_0066ff);
        // The phone is shown through StringUtil.phoneDesensitization rather than as entered.
        getSmsCodePopupWindow.setTvPhoneText(StringUtil.phoneDesensitization(phone));
        getSmsCodePopupWindow.setTvPhoneTextColor(R.color.color_0066ff);
        getSmsCodePopupWindow.showSoftInput();
        // A complete code is routed by type through inputCodePost.
        getSmsCodePopupWindow.setPasswordInputListener(new PasswordInputView.InputListener() {
            @Override
            public void onInputCompleted(String str) {
                //输入验证码完成
                inputCodePost(phone, str, type);
            }
        });
        getSmsCodePopupWindow.setOnViewClickListener(new GetSmsCodePopupWindow.OnViewClickListener() {
            @Override
            public void onBtnCountDownClick(View v) {
                // A resend on the payment-password code sets mType to 2, which getPhone reads when
                // it builds the next code popup.
                if (type == 3) {//重置支付密码验证码类型
                    mType = 2;
                }
                //重新发送验证码
                sendCodePostAgain(phone, type);
            }
        });
        if (useTwiceVerifyBtn){//身份核验按钮
            getSmsCodePopupWindow.setOnCancelClickListener(new OnCloseClickListener() {
                @Override
                public void onCancel() {
                    showOverDialog("是否确认放弃修改？如再次修改需要重新进行身份核验。",true,"code",getSmsCodePopupWindow);
                }
            });
        }
        // Both branches start the countdown; showBottom is only called when the popup is not
        // already on screen.
        if (getSmsCodePopupWindow != null) {
            if (getSmsCodePopupWindow.isShowing()) {//已经显示，只开启倒计时
                getSmsCodePopupWindow.startCountDown();
            } else {//没有显示，添加显示
                getSmsCodePopupWindow.startCountDown();
                getSmsCodePopupWindow.showBottom();
            }
        }
    }

    /**
     * Login-password form reached after the reset code check. firstPwd must be non-empty and pass
     * at least one of the six RegularExpressionUtil combination checks, and secondPwd must be
     * non-empty; only then is equality tested, so an empty secondPwd yields the format toast, not
     * the mismatch toast. On success setPwd gets the phone, userType and code carried from
     * checkForgetCodeBack.
     */
    private void showSetPwdPop(final String phone, final int userType, final String verifyCode) {  //forget pwd : update pwd
        final SetPwdPopupWindow setPwdPopupWindow = new SetPwdPopupWindow(this);
        setPwdPopupWindow.setOnSetPwdClickView(new SetPwdPopupWindow.OnSetPwdClickView() {
            @Override
            public void onSetPwdClick(String firstPwd, String secondPwd) {
                if (TextUtils.isEmpty(firstPwd) || TextUtils.isEmpty(secondPwd) ||
                        !(RegularExpressionUtil.isCharNo(firstPwd) ||
                                RegularExpressionUtil.isNoSpecial(firstPwd) ||
                                RegularExpressionUtil.isCharSpecial(firstPwd) ||
                                RegularExpressionUtil.isNoCharSpecial(firstPwd) ||
                                RegularExpressionUtil.isSpecialNoChar(firstPwd) ||
                                RegularExpressionUtil.isSpecialNoChar2(firstPwd))) {
                    ToastUtil.shortToast(ResetPwdActivity.this, "密码需由8-20位字母、数字、特殊字符三种组合组成");
                    return;
                }
                if (firstPwd.equals(secondPwd)) {
                    basePresenter.setPwd(firstPwd, phone, userType, verifyCode);
                } else {
                    //两次输入密码不一致
                    ToastUtil.shortToast(ResetPwdActivity.this, "两次密码输入不一致");
                }
            }
        });
        setPwdPopupWindow.showBottom();

    }

    /**
     * Message dialog. With isFaceResetPwd false only the ensure button shows; with true a cancel
     * button labelled 放弃修改 appears, and pressing it first dismisses pop if it is showing, then the
     * dialog. No listener is set on the ensure button here.
     */
    private void showOverDialog(String msg,boolean isFaceResetPwd,String type,final ZPopupWindow pop){
        final NormalDialog dialog = new NormalDialog(this, isFaceResetPwd);
        dialog.showNoPermissionDialog();
        dialog.setShowEnsure(true);
        dialog.setShowTitle(false);
        dialog.setTvContentText(msg);
        dialog.setShowCancel(isFaceResetPwd);
        dialog.setOnCancelClickListener(new OnCloseClickListener() {
            @Override
            public void onCancel() {
                if (pop != null && pop.isShowing()){//是否需要关闭弹窗
                    pop.dismiss();
                }
                dialog.closeDialog();
            }
        });
        if (isFaceResetPwd){
            dialog.setCancel("放弃修改");
            dialog.setTvSureText("继续修改");
        }
    }

    @Override
    public void forgetCodeBack(String phone, boolean success) { //忘记登录密码
        // Opens the 4-digit login-password code popup for the entered phone, without the
        // twice-verify button.
        showSmsCodePop(phone, 2, false);
    }

    @Override
    public void getCodeBack(String phone) { //获取重置保密手机号，弹窗
        // A resend from the open code popup restarts its countdown instead of opening another.
        if (getSmsCodePopupWindow != null && getSmsCodePopupWindow.isShowing()) {
            sendCodePostAgainReturn(true);
        } else {
            showSmsCodePop(phone, 4, false);
        }
    }

    @Override
    public void setSecretPhoneBack(boolean isSuccess) { //设置密保手机号
        // Dismisses the current code popup whatever isSuccess is.
        getSmsCodePopupWindow.dismiss();
    }

    @Override
    public void checkPayPwdCodeBack(String phone, boolean useTwiceVerifyBtn) { //验证码校验成功，设置支付密码弹窗
        // Only the twice-verify case continues: it opens the new-password popup in mode 2 and
        // passes the phone as oldText, which ends up as the first argument of setPayPwd in
        // changePayPwd. When false nothing happens here.
        if (useTwiceVerifyBtn) {//重置密码
            showSetPayPwdPop(2, phone);
        }
    }

    @Override
    public void requestVerifyResult(FaceVerifyBean bean, int scen) {//人脸核身次数校验结果
        // A null bean is ignored. status true means no face check is needed now: scene 2 requests
        // the payment code, scene 3 opens the phone popup without verify. Otherwise the face
        // dialog opens with the bean's message, which showFacePop shows instead of verifying when
        // it is non-empty.
        if (bean != null) {
            if (bean.isStatus()) {
                if (scen == 2) {//发送验证码
                    basePresenter.getPayPwdCode(mIsReset,1);
                } else if (scen == 3) {//弹出换绑手机号
                    showForgetPwdPop(3, false);
                }
            } else {//弹出人脸核身弹窗
                showFacePop(bean.getMsg(), scen);
            }
        }
    }

    public void openCloudFaceService(final FaceMsgBean msg, final int scen) {
        // The progress dialog covers the SDK login and both login callbacks close it. The input
        // data combines the FaceMsgBean values with userId, a fixed version string and GRADE mode;
        // the config keys set the theme, video upload, voice prompts, compare type and logging.
        showProDialog();
        //传入的参数
        Bundle configBundle = new Bundle();
        configBundle.putSerializable("inputData", new WbCloudFaceVerifySdk.InputData(
                msg.getFaceId(),
                msg.getOrderNo(),
                msg.getAppid(),
                "1.0.0",
                msg.getOpenApiNonce(),
                userId,
                msg.getOpenApiSign(),
                FaceVerifyStatus.Mode.GRADE,
                msg.getLicence()));
        // 界面的主题颜色
        configBundle.putString("colorMode", "white");
        // 上传核身视频
        configBundle.putBoolean("videoUpload", true);
        // 刷脸过程中的语音提示
        configBundle.putBoolean("playVoice", true);
        // 比对类型
        configBundle.putString("compareType", compareType);
        // 输出日志
        configBundle.putBoolean("isEnableLog", true);
        WbCloudFaceVerifySdk.getInstance().initAdvSdk(this, configBundle, new WbCloudFaceVerifyLoginListener() {
            @Override
            public void onLoginSuccess() {
                Log.i("TAG", "onLoginSuccess");
                closeProDialog();
                // Verification starts only after the SDK login has succeeded.
                WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(ResetPwdActivity.this,
                        new WbCloudFaceVerifyResultListener() {
                            @Override
                            public void onFinish(WbFaceVerifyResult result) {
                                // A null result is only logged: no follow-up step and no
                                // saveFaceResult.
                                if (result != null) {
                                    String reason = "";
                                    if (result.isSuccess()) {
                                        ToastUtil.shortToast(ResetPwdActivity.this, "人脸验证通过");
                                        //判断启动人脸核身的场景
                                        if (scen != 3) {//重置支付密码 发送短信验证码
                                            basePresenter.getPayPwdCode(mIsReset,2);
                                        } else {//重置密保手机号
                                            showForgetPwdPop(3, true);
                                        }
                                    } else {
                                        // reason comes from the error, or stays empty when the
                                        // error is null, in which case the toast below shows an
                                        // empty text.
                                        WbFaceError error = result.getError();
                                        if (error != null) {
                                            reason = error.getReason();
                                        } else {
                                            Log.e("TAG", "sdk返回error为空！");
                                        }
                                        showOverDialog("人脸验证未通过，请重新发起验证",false,"",null);
                                        ToastUtil.shortToast(ResetPwdActivity.this, reason);
                                    }
                                    // Every non-null result is reported with its order number;
                                    // reason is empty on success.
                                    basePresenter.saveFaceResult(ResetPwdActivity.this,msg.getOrderNo(),result.isSuccess(),reason);
                                } else {
                                    Log.e("TAG", "sdk返回结果为空！");
                                }
                                Log.d("TAG", "更新userId");
                            }
                        });
            }

            @Override
            public void onLoginFailed(WbFaceError error) {
                Log.i("TAG", "onLoginFailed!");
                closeProDialog();
                // A parameter-domain error gets its own toast text; every login failure, with or
                // without an error, ends in the retry dialog.
                if (error != null) {
                    Log.d("TAG", "登录失败！domain=" + error.getDomain() + " ;code= " + error.getCode() + " ;desc=" + error.getDesc() + ";reason=" + error.getReason());
                    if (error.getDomain().equals("WBFaceErrorDomainParams")) {
                        Toast.makeText(ResetPwdActivity.this, "传入参数有误！" + error.getDesc(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(ResetPwdActivity.this, "登录刷脸sdk失败！" + error.getDesc(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Log.e("TAG", "sdk返回error为空！");
                }
                showOverDialog("人脸验证未通过，请重新发起验证",false,"",null);
            }
        });
    }

    @Override
    public void faceIdBack(FaceMsgBean bean, int scen) {
        // A null bean is ignored silently; an empty faceId only shows a toast, and only a present
        // one launches the SDK.
        if (bean != null) {
            if (!TextUtils.isEmpty(bean.getFaceId())) {
                openCloudFaceService(bean, scen);
            } else {
                Toast.makeText(this, "faceId为空", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void checkForgetCodeBack(String phone, int userType, String verifyCode) {
        // Reached once the login-password code is accepted; carries phone, userType and code on to
        // setPwd.
        showSetPwdPop(phone, userType, verifyCode);
    }

    @Override
    public void sendCodePostAgainReturn(boolean isSuccess) {
        // On success the countdown of the current code popup is stopped and started again so it
        // restarts from the beginning; on failure the running countdown is left alone.
        if (isSuccess) {
            getSmsCodePopupWindow.stopCountDown();
            getSmsCodePopupWindow.startCountDown();
        }
    }

    /**
     * 重新获取验证码
     *
     * @param phone 手机号
     * @param type  验证码类型
     */
    private void sendCodePostAgain(String phone, int type) {
        // Type 1 shares the resend with type 2, where the last argument 2 marks a resend against 1
        // in showForgetPwdPop. Type 3 passes 3 to getPayPwdCode.
        if (type == 1 || type == 2) {
            basePresenter.getForgetCode(phone, 1, 2);
        }  else if (type == 3) {//重置支付密码的验证码
            basePresenter.getPayPwdCode(mIsReset,type);
        } else if (type == 4) {//重置密保手机号验证码
            basePresenter.getCode(ResetPwdActivity.this, phone);
        }
    }

    /**
     * 验证码输入完成
     *
     * @param phone 手机号
     * @param code  验证码
     * @param type  验证码类型
     */
    public void inputCodePost(String phone, String code, int type) {
        // Type 2 checks the forget code with userType 1, type 3 checks the payment code with
        // mIsReset, type 4 submits the new security phone with its code; other types do nothing.
        if (type == 2) {//忘记登录密码验证码
            basePresenter.getCheckForgetCode(phone, 1, code);
        }  else if (type == 3) {//重置支付密码验证码
            basePresenter.getCheckCode(code, mIsReset);
        } else if (type == 4) {//重置密保手机号
            basePresenter.setSecretPhone(this, phone, code);
        }
    }

    /**
     * @param type 1 设置支付密码 2 修改支付密码 3 重置支付密码 4 重置登录密码
     */
    private void showSuccessPop(int type) {
        // Types 1 to 3 replace the default login-password texts with payment texts and a confirm
        // button; type 4 keeps the defaults and turns off focus and outside touch so the popup
        // cannot be dismissed that way. Any other type shows the defaults and its button does
        // nothing.
        final SuccessPopupWindow successPopupWindow = new SuccessPopupWindow(this);
        //文案
        String title = getResources().getString(R.string.popdialog_login_pwd_set_pwd_success_title);
        String message = getResources().getString(R.string.popdialog_login_pwd_set_pwd_success_msg);
        String btnText = getResources().getString(R.string.popdialog_login_pwd_set_pwd_success_btn);
        switch (type) {
            case 1:
                btnText = getResources().getString(R.string.sure);
                title = "设置密码成功";
                message = "现在您可以使用设置完成的密码进行支付了";
                break;
            case 2:
                btnText = getResources().getString(R.string.sure);
                title = "修改密码成功";
                message = "现在您可以使用新设置的密码进行支付了";
                break;
            case 3:
                btnText = getResources().getString(R.string.sure);
                title = "设置密码成功";
                message = "现在您可以使用设置完成的密码进行支付了";
                break;
            case 4:
                successPopupWindow.setFocusable(false);
                successPopupWindow.setOutsideTouch(false);
                break;
        }
        successPopupWindow.setTvTitle(title);
        successPopupWindow.setTvMsg(message);
        successPopupWindow.setBtnText(btnText);
        successPopupWindow.setOnLoginClickView(new SuccessPopupWindow.OnLoginClickView() {
            @Override
            public void onLoginClick() {
                // Payment results reload permissions and mIsReset through initData so the rows
                // update, then close; after a login-password change the button logs out instead
                // and the popup stays open.
                if (type == 1 || type == 2 || type == 3) {
                    initData();
                    successPopupWindow.dismiss();
                } else if (type == 4) {
                    //退出登录
                    basePresenter.requestLogout(ResetPwdActivity.this);
                }
            }
        });
        successPopupWindow.showBottom();
    }

    @Override
    public void logoutBack() {
        // Signs the analytics profile off, calls removeAllKeepA with this activity, then opens the
        // code-login route with from=resetPwd.
        MobclickAgent.onProfileSignOff();
        ActivityUtil.getInstance().removeAllKeepA(this);
        ARouterUtil.getInstance().enterActivity("/sellermainlib/LoginWithCodeActivity", "from", "resetPwd");

    }

    @Override
    public void onPermissionReturn(ArrayList<MenuFunctionListBean> arrayList, boolean needVerify) {
        // A null or empty list leaves the flags and row visibility as they were, but
        // isPayPasswordHasSet still runs. A non-empty list clears all three flags and rebuilds
        // them from the functions of every menu, so a function under any menu counts; for example
        // ResetButton listed only under PAY still shows the phone row.
        if (arrayList != null && arrayList.size() > 0) {
            mCanSetPayPwd = false;
            mCanResetPwd = false;
            mCanResetPhone = false;
            for (MenuFunctionListBean bean : arrayList) {
                // ORDER and PAY function lists are also cached through UserAuthorityUtil.
                if (UserAuthorityUtil.AuthorityType.ORDER.getType().equals(bean.getMenuCode())) {//订单权限
                    UserAuthorityUtil.saveUserAuthority(bean.getMenuFunctionBeans(), UserAuthorityUtil.AuthorityType.ORDER);
                } else if (UserAuthorityUtil.AuthorityType.PAY.getType().equals(bean.getMenuCode())) {//支付相关权限
                    UserAuthorityUtil.saveUserAuthority(bean.getMenuFunctionBeans(), UserAuthorityUtil.AuthorityType.PAY);
                }
                //设置支付密码 重置支付密码 重置密保手机号
                for (MenuFunctionsBean functionBean : bean.getMenuFunctionBeans()) {
                    switch (functionBean.getFunctionCode()) {
                        case "setPayPassword":
                            mCanSetPayPwd = true;
                            break;
                        // ResetPasswordButton governs the payment-password reset row, which
                        // hasPwdBack applies later.
                        case "ResetPasswordButton":
                            mCanResetPwd = true;
                            break;
                        case "ResetButton":
                            mCanResetPhone = true;
                            break;
                    }
                }
            }
            if (mCanSetPayPwd) {//显示支付密码二级页面
                rlPayPwd.setVisibility(View.VISIBLE);
            } else {
                rlPayPwd.setVisibility(View.GONE);
            }
            if (mCanResetPhone) {//重置密保手机号二级页面
                rlPhoneReset.setVisibility(View.VISIBLE);
                // needVerify is true only for the security-phone click; with the permission
                // present the scene-3 quota check starts.
                if (needVerify) {
                    //启动人脸核身
                    basePresenter.requestFaceVerifyTimes(this, 3);
                }
            } else {
                rlPhoneReset.setVisibility(View.GONE);
            }
        }
        // Has to come after the flag loop, since hasPwdBack reads mCanResetPwd.
        basePresenter.isPayPasswordHasSet();//是否设置过支付密码，设置是否可以重置支付密码
    }

    @Override
    public void hasPwdBack(boolean isReset) {//设置支付密码可见，title显示
        // mIsReset decides whether the pay row starts the modify flow or the code flow, and is
        // passed to getPayPwdCode, getCheckCode and setPayPwd. The reset row needs both a set
        // password and the ResetPasswordButton function.
        mIsReset = isReset;
        if (isReset) {
            mTvSetPayPwd.setText(getResources().getString(R.string.seller_set_pay_pwd_account_modify));
            if (mCanResetPwd) {
                mRlResetPayPwd.setVisibility(View.VISIBLE);
            } else {
                mRlResetPayPwd.setVisibility(View.GONE);
            }
        } else {
            mTvSetPayPwd.setText(getResources().getString(R.string.seller_set_pay_pwd_account_set));
            mRlResetPayPwd.setVisibility(View.GONE);
        }
    }


    @Override
    public void pwdStatus(PayPwdStatusBean status) {
        // A null status is ignored; an unlocked one opens the current-password popup in state 1
        // with no error.
        if (status != null) {
            if (status.isLocked()) {//已锁定
                ToastUtil.shortToast(this, "错误次数已达上限，支付密码将锁定24小时");
            } else {//弹出输入支付密码的弹窗
                showReSetPwdPop(false,1, "", "");
            }
        }
    }

    @Override
    public void codeBack(boolean success, int type) {
        // On success getSecretPhone is passed the same type value that came with this callback.
        if (success) {
            ToastUtil.shortToast(this, "发送成功!");
            basePresenter.getSecretPhone(type); //获取密保手机号
        } else {
            ToastUtil.shortToast(this, "发送失败!");
        }

    }


    @Override
    public void getPhone(String phone, int type) {//显示手机号 短信验证码弹窗
        // The popup is always type 3 with 6 digits; the twice-verify button is added when type is
        // 2 or mType has become 2.
        if (type == 2 || mType == 2){
            showSmsCodePop(phone, 3, true);
        }else {
            showSmsCodePop(phone, 3, false);
        }
    }

    @Override
    public void setPwdBack() {
        // Login-password change succeeded; success popup 4 leads to logout.
        showSuccessPop(4);
    }

    @Override
    public void setPayPwdBack(int userType) {
        // userType picks the success wording: 1 set, 2 modify, 3 reset, as in showSuccessPop.
        showSuccessPop(userType);
    }

    /**
     * @param payPwdCheckBean isSuccess remainFailCount
     */
    @Override
    public void checkPayPwd(PayPwdCheckBean payPwdCheckBean, String oldText) { //原密码校验结果
        // A null bean is ignored. A correct current password opens the new-password popup in mode
        // 3 with that password. A wrong one reopens state 1 in error mode with the remaining count
        // formatted into seller_pay_pwd_error, e.g. 2 remaining inserts "2"; at 0 or below only
        // the lock toast shows.
        if (payPwdCheckBean != null) {
            if (payPwdCheckBean.isSuccess()) {//显示设置支付密码弹窗
                showSetPayPwdPop(3, oldText);//填入的原密码
            } else {
                if (payPwdCheckBean.getRemainFailCount() > 0) {
                    showReSetPwdPop(true,1, String.format(getResources().getString(
                            R.string.seller_pay_pwd_error), payPwdCheckBean.getRemainFailCount() + ""), "");
                } else {
                    ToastUtil.shortToast(this, "错误次数已达上限，支付密码将锁定24小时");
                }
            }
        }
    }

    /**
     * 输入新支付密码
     *
     * @param type 2 设置/重置支付密码 3 修改支付密码
     */
    private void showSetPayPwdPop(final int type, final String oldText) { //oldText原来填入密码
        // Mode 3 (modify) sets its own title and text, mode 2 keeps the popup's defaults. A
        // passing entry moves to confirmation state 2 for modify or 3 for set, carrying oldText
        // along.
        final InputPassWordPopupWindow setPwdPop = new InputPassWordPopupWindow(this, type,false);
        if (type == 3) {//修改支付密码
            setPwdPop.setTvPopTitle("新密码");
            setPwdPop.setTvMsg("请输入新支付密码");
        }
        setPwdPop.setInputListener(new InputPassWordPopupWindow.InputListener() {
            @Override
            public void onInputCompleted(String pwd) {
                boolean isStatic = StringUtil.isOrderNumeric(pwd);
                boolean isLoop = StringUtil.isOrderNumeric_(pwd);
                boolean isNormal = RegularExpressionUtil.isOneCharRepeated(pwd);
                // The entry is rejected if any of the three checks returns true, isOneCharRepeated
                // included. Only a passing entry is stored in oldPwd and leads to the confirmation
                // popup.
                if (isLoop || isStatic || isNormal) {
                    ToastUtil.shortToast(ResetPwdActivity.this, "支付密码强度过低");
                    return;
                }
                oldPwd = pwd;
                if (type == 3) { //修改支付密码
                    showReSetPwdPop(false,2, "", oldText);
                } else { //设置支付密码
                    showReSetPwdPop(false,3, "", oldText);
                }
            }
        });
        setPwdPop.showBottom();
    }


    /**
     * @param popState 1.输入原密码 ； 2.修改时确认新密码 ； 3.设置时确认新密码
     * @param errorText 错误文字
     */
    private void showReSetPwdPop(boolean isError,final int popState, String errorText,final String oldPwdText) {
        // Always built with mode 3; isError only changes the constructor argument. State 3 sets no
        // title or text, so the popup keeps its defaults.
        final InputPassWordPopupWindow resetPwdPop = new InputPassWordPopupWindow(this, 3,isError);
        String pwdTitle;
        String message;
        switch (popState) {
            case 1:
                pwdTitle = "原密码";
                message = "请输入原支付密码";
                resetPwdPop.setTvPopTitle(pwdTitle);
                resetPwdPop.setTvMsg(message);
                resetPwdPop.setTvError(errorText);
                break;
            case 2:
                pwdTitle = getResources().getString(R.string.popdialog_reset_pay_pwd);
                message = getResources().getString(R.string.popdialog_reset_pay_pwd_msg);
                resetPwdPop.setTvPopTitle(pwdTitle);
                resetPwdPop.setTvMsg(message);
                break;
        }
        resetPwdPop.setInputListener(new InputPassWordPopupWindow.InputListener() {
            @Override
            public void onInputCompleted(String pwd) {
                // The strength flags are computed for every state but only applied in the
                // confirmation states; state 1 sends the entry to checkPayPwd as is.
                boolean isStatic = StringUtil.isOrderNumeric(pwd);
                boolean isLoop = StringUtil.isOrderNumeric_(pwd);
                boolean isNormal = RegularExpressionUtil.isOneCharRepeated(pwd);
                switch (popState) {
                    case 1://判断原密码
                        basePresenter.checkPayPwd(pwd);
                        break;
                    case 2:
                    case 3:
                        if (isLoop || isStatic || isNormal) {
                            ToastUtil.shortToast(ResetPwdActivity.this, "支付密码强度过低");
                            return;
                        }
                        newPwd = pwd;
                        // oldPwd is empty when no first entry was stored, and the user is asked to
                        // enter again. For example a first entry 135790 with confirmation 135790
                        // goes to changePayPwd, while 135790 against 135791 shows the mismatch
                        // toast.
                        if (!TextUtils.isEmpty(newPwd) && !TextUtils.isEmpty(oldPwd)) {
                            if (newPwd.equals(oldPwd)) {
                                changePayPwd(popState, oldPwdText, pwd);
                            } else {
                                ToastUtil.shortToast(ResetPwdActivity.this, "两次输入密码不一致");
                            }
                        }else {
                            ToastUtil.shortToast(ResetPwdActivity.this, "请再次输入");
                        }
                        break;
                }
            }
        });
        resetPwdPop.showBottom();

    }
    //type 2 修改支付密码，其余为设置支付密码
    private void changePayPwd(int type, String oldPwd, String newPwd) {
        // The parameters shadow the fields: oldPwd here is the popup's oldPwdText (the current
        // password when modifying, the phone on the reset path), newPwd the confirmed entry. Type
        // 2 updates with the current password; any other type sets with mIsReset.
        if (type == 2){//修改支付密码
            basePresenter.upDatePayPassword(oldPwd,newPwd);
        }else {//设置支付密码
            basePresenter.setPayPwd(oldPwd,newPwd,mIsReset);
        }

    }
    @Override
    public void doRequestPermissionsResult(int requestCode, int[] grantResults) {
        // Whatever the requestCode, only the camera permission is examined: if the system would
        // still show a rationale and the first result is missing or denied, the type-4 notice
        // opens. When no rationale is due, as after a permanent refusal, nothing is shown.
        super.doRequestPermissionsResult(requestCode, grantResults);
        boolean isShowPop = ActivityCompat.shouldShowRequestPermissionRationale(ResetPwdActivity.this, Manifest.permission.CAMERA);
        if (isShowPop && (grantResults.length <= 0 || (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED))) {
            showVerifyPop(4, null);
        }
    }

    @Override
    public void saveResult(boolean success) {

    }
}
