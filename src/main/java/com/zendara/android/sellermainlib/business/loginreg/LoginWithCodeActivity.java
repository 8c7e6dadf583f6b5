/*
 * Runs the login screen and the checks that come before it. The first window focus either starts
 * the privacy-consent dialogs, or initializes the libraries and asks the presenter for an upgrade
 * check. The upgrade result, in showAppUpgradeDialog, leads to an update/download dialog, a cached
 * splash ad with a three-second countdown, or straight to executeUserInfo, which fetches user info
 * or opens a login popup. The popups call presenter methods, and the presenter answers through the
 * ILoginWithCodeView callbacks below. Those callbacks chain SMS, password, password-reset,
 * company-choice and face-verification steps. The fields mIsLoginClicked, mIsSmsPopShow and
 * isPopDismissed decide whether executeUserInfo reopens the code-login popup by itself.
 */
package com.zendara.android.sellermainlib.business.loginreg;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import cc.solrevel.localdatalib.sharedps.TraySpUtil;
import cc.solrevel.zdialoglib.DiyDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnDownloadListener;
import com.azhon.appupdate.manager.DownloadManager;
import com.azhon.appupdate.numberprogressbar.NumberHorizontalProgressBar;
import com.azhon.appupdate.utils.ApkUtil;
import com.zendara.android.commonlib.app.BaseApplication;
import com.zendara.android.commonlib.app.CommonLib;
import com.zendara.android.commonlib.base.event.NetChangeEvent;
import com.zendara.android.commonlib.bean.AppUpgradeBean;
import com.zendara.android.commonlib.bean.PermissionData;
import com.zendara.android.commonlib.bean.UserInfoBean;
import com.zendara.android.commonlib.dialog.PermissionNotifyDialog;
import com.zendara.android.commonlib.utils.ARouterUtil;
import com.zendara.android.commonlib.utils.ActivityUtil;
import com.zendara.android.commonlib.utils.AppUtil;
import com.zendara.android.commonlib.utils.ConstantsUtil;
import com.zendara.android.commonlib.utils.DateUtil;
import com.zendara.android.commonlib.utils.EventBusUtil;
import com.zendara.android.commonlib.utils.RegularExpressionUtil;
import com.zendara.android.commonlib.utils.StringUtil;
import com.zendara.android.commonlib.utils.ToastUtil;
import com.zendara.android.commonlib.utils.cache.TokenUtil;
import com.zendara.android.commonlib.utils.cache.UserUtil;
import com.zendara.android.commonlib.zview.PasswordInputView;
import com.zendara.android.popdialoglib.AgreeOrNotPopupWindow;
import com.zendara.android.popdialoglib.AppUpdateDialog;
import com.zendara.android.popdialoglib.AppUpdateTipDialog;
import com.zendara.android.popdialoglib.CancelSurePopupWindow;
import com.zendara.android.popdialoglib.FaceDialog;
import com.zendara.android.popdialoglib.GetSmsCodePopupWindow;
import com.zendara.android.popdialoglib.InputPhonePopupWindow;
import com.zendara.android.popdialoglib.InputPwdPopupWindow;
import com.zendara.android.popdialoglib.NormalBottomDialog;
import com.zendara.android.popdialoglib.NormalDialog;
import com.zendara.android.popdialoglib.SetPwdPopupWindow;
import com.zendara.android.popdialoglib.SuccessPopupWindow;
import com.zendara.android.popdialoglib.inteface.OnCloseClickListener;
import com.zendara.android.sellercommonlib.app.InitializeService;
import com.zendara.android.sellercommonlib.base.SellerBasePActivity;
import com.zendara.android.sellercommonlib.bean.FaceMsgBean;
import com.zendara.android.sellercommonlib.bean.FaceVerifyBean;
import com.zendara.android.sellercommonlib.bean.LoginFaceMsgBean;
import com.zendara.android.sellercommonlib.bean.UserCompanyBean;
import com.zendara.android.sellercommonlib.popdialog.CustomFullScreenPopup;
import com.zendara.android.sellercommonlib.popdialog.ucompany.UserCompanyPopupWindow;
import com.zendara.android.sellercommonlib.utils.cache.UserCompanyUtil;
import com.zendara.android.sellercommonlib.utils.cache.loader.GlideImageLoader;
import com.zendara.android.sellercommonlib.utils.cache.loader.ImageLoader;
import com.zendara.android.sellermainlib.R;
import com.zendara.android.sellermainlib.business.main.MainActivity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.grandcentrix.tray.AppPreferences;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zendara.android.sellercommonlib.RouterList;

/**
 * @function 登录页
 */
@Route(path = RouterList.LOGINREG_ACTIVITY)
public class LoginWithCodeActivity extends SellerBasePActivity<ILoginWithCodeView, LoginWithCodePresenter<ILoginWithCodeView>> implements ILoginWithCodeView, View.OnClickListener {
    /**
     * Shown again by executeUserInfo, userErrorReturn and the permission-result branches, but only
     * when it is currently INVISIBLE; tapping it opens the SMS-code login popup through onClick.
     */
    private Button loginBtn;
    /**
     * Set to true in initView and cleared to false when the first upgrade result reaches
     * showAppUpgradeDialog.
     */
    private boolean mFirstInnit;

    /**
     * Created lazily and reused, so each show call sets its listeners again on the same instance;
     * showForgetPwdPop makes its own local instance instead of using this field.
     */
    private InputPhonePopupWindow inputPhonePopupWindow;
    /**
     * Reused across showSmsCodePop calls; sendCodePostAgainReturn restarts its countdown, so it
     * must have been created by an earlier showSmsCodePop call.
     */
    private GetSmsCodePopupWindow getSmsCodePopupWindow;
    /**
     * Created on the first userCompanyReturn with its item listener; later calls only swap the
     * adapter data.
     */
    private UserCompanyPopupWindow userCompanyPopupWindow;

    /**
     * Label and progress bar stay hidden until the download listener's start callback; done and
     * error hide them again.
     */
    private TextView tvUpdata;
    private NumberHorizontalProgressBar progressBar;
    /**
     * Kept after downLoad so installApk can read the download manager's file-provider authority.
     */
    private DownloadManager manager;
    /**
     * Filled from the upgrade data just before downLoad is called; the retry in the
     * finished-download dialog reuses the same value.
     */
    private String url;
    /**
     * Kept in a field so repeated upgrade results reuse one dialog instead of stacking dialogs,
     * and so onDestroy can close it.
     */
    private AppUpdateDialog appUpdateDialog;
    // 记录 login 按钮点击状态
    private boolean mIsLoginClicked;
    // 统计短信弹窗是否弹出
    private boolean mIsSmsPopShow;
    // 弹窗是否取消
    private boolean isPopDismissed;
    /**
     * Lazily created and reused by showPwdLoginPop, which reached from the code popup, mFrom, or
     * the success popup.
     */
    private InputPwdPopupWindow inputPwdPopupWindow;
    /**
     * Read from the "from" intent extra. executeUserInfo and userErrorReturn open the password
     * popup for "mainPwd" or "resetPwd" and the code popup for "mainCode"; any other value opens
     * nothing.
     */
    private String mFrom;

    /**
     * Loaded from storage only when a base URL is set; otherwise it starts false. The
     * permission-result branches set it to true.
     */
    private boolean mPermissionAgreed;
    /**
     * Built only once; after that, showPermissionNotifyDialog neither rebuilds nor reshows it.
     */
    private PermissionNotifyDialog mPermissionNotifyDialog;
    //首次开启app的true/false
    private AppPreferences appPreferences;
    //启动页图片加载
    private ImageLoader imageLoader;
    /**
     * Replaced by each showFacePop call; closed after a successful face check and again in
     * onDestroy.
     */
    private FaceDialog faceDialog;

    // 开屏倒计时
    private int countdown;
    /**
     * 几秒后跳转到app首页
     */
    private final int MAX_COUNT_DOWNTIME = 3;
    //activity 开屏广告
    private CustomFullScreenPopup popupView;
    /**
     * 权限请求码
     */
    private final int REQUEST_PERMISSIONS_CODE = 1000;

    /**
     * 必须的权限
     */
    private final String[] needPermissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    /**
     * Makes the first-focus logic in onWindowFocusChanged run only once per activity instance,
     * even though focus comes and goes as dialogs open and close.
     */
    private boolean isFirst = true;

    /**
     * Supplies the presenter that the base activity exposes as basePresenter; every server request
     * below goes through it.
     */
    @Override
    protected LoginWithCodePresenter<ILoginWithCodeView> initPresenter() {
        return new LoginWithCodePresenter<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before initData and initView so that the findViewById calls in
        // initView resolve.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.seller_activity_loginreg);
        initData();
        initView();
        // Registration comes last. execteNetChangeEvent is a sticky subscriber, so an earlier
        // network event can be delivered as soon as registration happens.
        EventBusUtil.getInstance().register(this);
    }

    /**
     * @function 获取传来的值
     */
    private void initData() {
        Intent intent = getIntent();
        // Guards against a missing intent; mFrom then stays null and executeUserInfo takes the
        // "login button clicked" branch.
        if (intent != null) {
            mFrom = intent.getStringExtra("from");
        }

        // The stored permission_agreed flag is read only when CommonLib already has a base URL;
        // the permission-result handlers use the same test to choose between storing the flag and
        // calling CommonLib.init.
        if (!TextUtils.isEmpty(CommonLib.getBaseUrl())) {
            mPermissionAgreed = (boolean)
                    TraySpUtil.getInstance().getBoolean("permission_agreed");
        }

        //是否是第一次开启应用
        appPreferences = new AppPreferences(this);
    }

    /**
     * @function 初始化布局
     */
    private void initView() {
        // Marks the screen as not yet past its first upgrade check; showAppUpgradeDialog clears
        // it.
        mFirstInnit = true;
        loginBtn = (Button) findViewById(R.id.btn_login);
        loginBtn.setOnClickListener(this);

        // Upgrade label and progress bar driven by the download listener.
        tvUpdata = (TextView) findViewById(R.id.tv_updata); // 显示更新版本中
        progressBar = (NumberHorizontalProgressBar) findViewById(R.id.number_progress_bar);
        TextView versionTextView = findViewById(R.id.tv_version);
        // Shows the installed version name returned by AppUtil.
        versionTextView.setText(AppUtil.getVersion(this));
    }

    /**
     * @param hasFocus
     * @function 首次获得焦点时处理隐私协议或检测更新
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // The flag "firstOpenPermission" defaults to true, so a fresh install sees the privacy
        // agreement first. Once the user has agreed, later launches skip straight to starting the
        // service, initializing CommonLib and the upgrade check, which then decides between the
        // update dialog, the splash ad and login.
        super.onWindowFocusChanged(hasFocus);
        //第一次读取用户隐私协议
        if (isFirst) {
            // Cleared before branching, so regaining focus after any dialog closes does not run
            // the consent or upgrade flow again.
            isFirst = false;
            //获取第一次打开权限
            if (appPreferences.getBoolean("firstOpenPermission", true)) {
                //如果是第一次打开 就弹出提示用户必须阅读的权限问题
                showAgreePop();

            } else {
                //如果不是第一次打开，直接初始化
                InitializeService.enqueueWork(getApplicationContext(), new Intent());
                // Here the service is queued before CommonLib.init; the permission-notice dialog
                // does the same two steps in the reverse order.
                CommonLib.init(BaseApplication.getInstance());
                //检测app的更新
                basePresenter.commonAppUpgrade(this);
            }
        }
    }

    /**
     * @function 弹出用户隐私协议
     * ARouter 路由跳转
     */
    private void showAgreePop() {
        // Agreeing stores firstOpenPermission=false and moves on to the permission notice.
        // Declining shows a popup where the user can reopen this dialog or exit. The protocol link
        // opens the privacy page in the shared web activity by route.
        final NormalBottomDialog normaldialog = new NormalBottomDialog(this);
        //用户同意使用隐私协议
        normaldialog.setOnEnsureClickListener(new NormalBottomDialog.OnEnsureClickListener() {
            @Override
            public void onEnsureClick() {
                //第一次打开应用
                appPreferences.put("firstOpenPermission", false);
                //显示提示需要申请的权限
                showPermissionNotifyDialog();
                normaldialog.closePermissionDalog();
            }

            @Override
            public void onCancelClick() {
                normaldialog.closePermissionDalog();
                //提示用户未同意隐私协议
                showNoPermissionNotifyDialog();
            }

            @Override
            public void onProtocolClick() {
                //跳转到用户的隐私界面协议
                if (TextUtils.isEmpty(CommonLib.getBaseUrl())) {
                    // When no base URL is set yet, ARouter is initialized here before the route
                    // call below.
                    ARouter.init(BaseApplication.getInstance());
                }
                // The web activity reads three keys: webPath for the page, title for the header,
                // and backName for the back label. onPrivacyClick and showCodeLoginPop build the
                // same map.
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("webPath", "http://terms.example/huozhuPrivacyProtocol.html");
                hashMap.put("title", "示例货主用户隐私权保护协议");
                hashMap.put("backName", "返回");
                ARouterUtil.getInstance().enterActivity("/commonlib/WebActivity", hashMap);
            }
        });
        normaldialog.showPermissionDialog();
    }

    /**
     * Adds nothing to the base behaviour; the start-up work is tied to window focus instead.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * @function 显示需要申请的权限说明
     */
    private void showPermissionNotifyDialog() {
        // Three notice rows (storage, camera, location), each with an icon; the dialog only shows
        // them and takes no grant result.
        ArrayList<PermissionData> list = new ArrayList<>();
        list.add(new PermissionData(
                "1、存储权限",
                "用于缓存文字，图片等页面信息，为 您带来流畅的使用体验。",
                R.mipmap.icon_seller_auth_store));
        list.add(new PermissionData(
                "2、拍摄权限",
                "用于磅单照片拍摄以及人脸核身。",
                R.mipmap.icon_seller_auth_camera));
        list.add(new PermissionData(
                "3、定位权限",
                "用于地图模式地址创建。",
                R.mipmap.icon_seller_auth_location));
        // Confirming initializes CommonLib, queues the start-up service, and stores is_auth=true.
        // It then asks for the upgrade check, whose result continues to login. A second call finds
        // the dialog already built and does nothing.
        if (mPermissionNotifyDialog == null) {
            mPermissionNotifyDialog = new PermissionNotifyDialog(this, list)
                    .setOnEnsureClickListener(new PermissionNotifyDialog.OnEnsureClickListener() {
                        @Override
                        public void onEnsureClick() {
                            CommonLib.init(BaseApplication.getInstance());
                            InitializeService.enqueueWork(getApplicationContext(), new Intent());
                            //已经授权
                            TraySpUtil.getInstance().putObject("is_auth", true);
                            basePresenter.commonAppUpgrade(LoginWithCodeActivity.this);
                            mPermissionNotifyDialog.closePermissionDalog();
                        }
                    })
                    .showPermissionDialog(DiyDialog.DiyDialogGravity.GRAVITY_BOTTOM);
        }
    }

    /**
     * @function 登录异常时的安全提示弹窗
     * 3：需要短信验证码校验；4：需要人脸识别校验
     */
    private void showNotifyPop(int requestCode, String phone) {
        // Builds the security warning for the codes that loginError passes in: 3 when the server
        // asks for an SMS code, 4 when it asks for face verification. For any other code the popup
        // keeps its default texts.
        final CancelSurePopupWindow cancelSurePopupWindow = new CancelSurePopupWindow(this);

        switch (requestCode) {
            case 3:
                cancelSurePopupWindow.setTvTitle("账户安全警告");
                cancelSurePopupWindow.setTvContent("系统检测到账号{" + phone + "}登录存在异常，为了你的账号安全，本次登录需获取手机验证码进行校验。");
                cancelSurePopupWindow.setTvEnsure("获取验证码");

                break;

            case 4:
                //跳到人脸识别认证
                cancelSurePopupWindow.setTvTitle("账户安全警告");
                cancelSurePopupWindow.setTvContent("系统检测到账号频繁切换登录，登录存在异常，为了你的账号安全，本次登录需要进行人脸识别校验。");
                cancelSurePopupWindow.setTvEnsure("人脸识别");
                break;
            default:
                break;
        }
        cancelSurePopupWindow.setOnEnsureClickListener(new CancelSurePopupWindow.OnEnsureClickListener() {
            @Override
            public void onEnsureClick() {
                // Confirming code 3 sends an SMS code to the same phone through inputPhonePost.
                // Code 4 starts the face chain: requestLoginFaceMsg leads to loginIdBack, then
                // requestVerifyResult, and finally a login with the face result.
                switch (requestCode) {
                    case 3:
                        inputPhonePost(phone);
                        break;
                    case 4:
                        basePresenter.requestLoginFaceMsg(LoginWithCodeActivity.this, phone);
                        break;
                    default:
                        // Any other code reopens the privacy agreement.
                        showAgreePop();
                        break;
                }
                // Dismissed after the request is sent, so the next popup opens over a clean
                // screen.
                cancelSurePopupWindow.dismiss();
            }
        });
        cancelSurePopupWindow.showBottom();
    }

    /**
     * @function 用户没有同意隐私协议
     */
    private void showNoPermissionNotifyDialog() {
        // Offers a second chance after the user declines: agreeing reopens the agreement dialog,
        // and refusing clears sticky events and exits the app through ActivityUtil.
        final AgreeOrNotPopupWindow agreeNoPermissionWindow = new AgreeOrNotPopupWindow(this);
        agreeNoPermissionWindow.setOnSureClickListener(new AgreeOrNotPopupWindow.OnSureClickListener() {
            @Override
            public void onBtnAgreeClick() {
                showAgreePop();
                agreeNoPermissionWindow.dismiss();
            }
        });
        agreeNoPermissionWindow.setOnCancelClickListener(new AgreeOrNotPopupWindow.OnPopCancelClickListener() {
            @Override
            public void onBtnCancelClick() {
                EventBusUtil.getInstance().removeAllStickyEvents();
                ActivityUtil.getInstance().exitSystem();
            }
        });
        agreeNoPermissionWindow.showBottom();
    }

    /**
     * @function
     * 已登录且已选择企业时获取用户信息，否则显示登录弹窗
     */
    private void executeUserInfo() {
        // Both a login token and a stored company party id are needed to go straight to fetching
        // user info. A logged-in user with no chosen company falls through to the login popups.
        if (TokenUtil.isLogin() && !TextUtils.isEmpty(UserCompanyUtil.getPartyId())) {
            basePresenter.getUserMsg(LoginWithCodeActivity.this);
        } else {
            // 清除其他页面，为重新登录做准备
            ActivityUtil.getInstance().removeAllKeepA(this);
            // The button may have been set INVISIBLE elsewhere; it is shown here so the user
            // always has a way to start logging in again.
            if (loginBtn.getVisibility() == View.INVISIBLE) {
                loginBtn.setVisibility(View.VISIBLE);
            }
            // 取消登录后返回的情况处理
            if (!TextUtils.isEmpty(mFrom)) {
                // mFrom names the screen the user came back from, so the matching login popup
                // opens again.
                switch (mFrom) {
                    case "mainPwd":
                    case "resetPwd":
                        showPwdLoginPop();
                        break;
                    case "mainCode":
                        showCodeLoginPop();
                        break;
                    default:
                        break;
                }
            } else {
                // 首页取消后，点击登录，弹窗再次弹出
                if (mIsLoginClicked && !mIsSmsPopShow && !isPopDismissed) {
                    // Reopens the code popup only when the user has pressed login, no SMS popup or
                    // login error has set mIsSmsPopShow, and the code popup has never been
                    // dismissed. For example, if the user presses login before the upgrade check
                    // finishes, the check's result reopens the popup here.
                    showCodeLoginPop();
                }
            }
        }
    }

    /**
     * @param type 网络状态-提示
     *             用户的网络状态更改通知
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void execteNetChangeEvent(NetChangeEvent type) {
        //网络可用 进入页面检测
        if (type.isNet()) {
            // Checked because a sticky event can arrive during registration in onCreate, and the
            // presenter is supplied by the base class.
            if (basePresenter != null) {
                basePresenter.commonAppUpgrade(LoginWithCodeActivity.this);
            }
        }
        // Removed once handled, so the same network event is not delivered again on a later
        // registration.
        EventBusUtil.getInstance().removeStickyEvent(type);
    }

    /**
     * @param v 统一登录页面的按钮和进入对应的onClick的方法
     */
    @Override
    public void onClick(View v) {
        // The popup opens first and the flag is set afterwards; executeUserInfo later reads the
        // flag to decide whether to reopen the popup.
        int id = v.getId();
        if (id == R.id.btn_login) {
            showCodeLoginPop();
            mIsLoginClicked = true;
        }
    }

    /**
     * @function 密码登录页面的UI和enterClick跳转
     */
    private void showPwdLoginPop() {
        // The instance is reused, so every call sets the listeners again. The code,
        // forgot-password and privacy listeners are attached after showBottom, but in the same
        // call, so they are set before the user can tap anything.
        if (inputPwdPopupWindow == null) {
            inputPwdPopupWindow = new InputPwdPopupWindow(this);
        }
        inputPwdPopupWindow.setProtocolText(getResources().getString(R.string.popdialog_platform_login_protocol), R.color.color_990066ff);
        inputPwdPopupWindow.setOnInputPwdLoginClickView(new InputPwdPopupWindow.OnInputPwdLoginClickView() {
            @Override
            public void onLoginClick(String phone, String pwd) {
                // Password login passes 1 and 2 as the last arguments; SMS-code login in
                // inputCodePost passes 1 and 1, and login after face verification passes 1 and 3
                // with a null password.
                basePresenter.login(LoginWithCodeActivity.this, phone, pwd, 1, 2);
            }
        });
        inputPwdPopupWindow.showBottom();

        inputPwdPopupWindow.setOnInputCodeLoginClickView(new InputPwdPopupWindow.OnInputCodeLoginClickView() {
            @Override
            public void onCodeLoginClick() {
                showCodeLoginPop();
            }
        });
        inputPwdPopupWindow.setOnInputForgetPwdClickView(new InputPwdPopupWindow.OnInputForgetPwdClickView() {
            @Override
            public void onForgetPwdClick() {
                showForgetPwdPop();
            }
        });
        inputPwdPopupWindow.setOnInputPhonePrivacyClickView(new InputPwdPopupWindow.OnInputPhonePrivacyClickView() {
            @Override
            public void onTvPrivacyClick(int type) {
                onPrivacyClick(type);
            }
        });
    }


    /**
     * 查看隐私协议
     *
     * @param type
     */
    private void onPrivacyClick(int type) {
        // Picks the page from the tapped link: 1 is the service and transaction agreement, 2 the
        // platform trading rules, 3 the personal-information policy. For any other type the map
        // has only backName, so the web activity gets no webPath.
        HashMap<String, Object> hashMap = new HashMap<>();
        if (type == 1) {
            hashMap.put("webPath", "http://terms.example/driverAgreement.html");
            hashMap.put("title", "服务及交易协议");
        } else if (type == 2) {
            hashMap.put("webPath", "http://terms.example/dyptjygz.html");
            hashMap.put("title", "示例平台交易规则");
        } else if (type == 3) {
            //个人信息保护政策
            hashMap.put("webPath", "https://terms.example/personalhuozhuNew.html");
            hashMap.put("title", "个人信息保护政策");
        }
        hashMap.put("backName", "返回");
        ARouterUtil.getInstance().enterActivity("/commonlib/WebActivity", hashMap);
    }

    /**
     * 忘记密码
     */
    private void showForgetPwdPop() {
        // A local instance, separate from the cached code-login popup. It hides the protocol text
        // and bottom links and only sends a password-reset code; forgetCodeBack then opens the SMS
        // popup with type 2.
        InputPhonePopupWindow inputPhonePopupWindow = new InputPhonePopupWindow(this);
        inputPhonePopupWindow.setProtocolVisibile(View.GONE);
        inputPhonePopupWindow.setLineColor(R.color.color_0066ff);
        inputPhonePopupWindow.setBtnRes(R.drawable.popdialog_bg_s_0066ff_c_5_a);
        inputPhonePopupWindow.setBottomViewVisible(View.GONE);
        inputPhonePopupWindow.setTvTitle(getResources().getString(R.string.popdialog_login_pwd_set_pwd_code_title));
        inputPhonePopupWindow.setOnBtnClickListener(new InputPhonePopupWindow.onBtnClickListener() {
            @Override
            public void onBtnCode(String phone) {
                // A first reset request passes 1 and 1; a resend from the SMS popup goes through
                // sendCodePostAgain with 1 and 2.
                basePresenter.getForgetCode(phone, 1, 1);
            }
        });
        inputPhonePopupWindow.showBottom();
    }

    /**
     * @function 进入验证码的登录的页面
     */
    private void showCodeLoginPop() {
        // Reused across calls; the protocol text, colors and every listener are set again each
        // time before and after showBottom.
        if (inputPhonePopupWindow == null) {
            inputPhonePopupWindow = new InputPhonePopupWindow(this);
        }
        inputPhonePopupWindow.setProtocolText(getResources().getString(R.string.popdialog_platform_login_protocol), R.color.color_990066ff);
        inputPhonePopupWindow.setLineColor(R.color.color_0066ff);
        inputPhonePopupWindow.setBtnRes(R.drawable.popdialog_bg_s_0066ff_c_5_a);
        inputPhonePopupWindow.setOnInputPhoneClickView(new InputPhonePopupWindow.OnInputPhoneClickView() {
            @Override
            public void onTvProtocolClick() {
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("webPath", "http://terms.example/huozhuPrivacyProtocol.html");
                hashMap.put("title", "示例货主用户隐私权保护协议");
                hashMap.put("backName", "返回");
                ARouterUtil.getInstance().enterActivity("/commonlib/WebActivity", hashMap);
            }
        });
        inputPhonePopupWindow.setOnInputPhonePrivacyClickView(new InputPhonePopupWindow.OnInputPhonePrivacyClickView() {
            @Override
            public void onTvPrivacyClick(int type) {
                onPrivacyClick(type);
            }
        });
        inputPhonePopupWindow.setOnBtnClickListener(new InputPhonePopupWindow.onBtnClickListener() {
            @Override
            public void onBtnCode(String phone) {
                // The same path as SMS confirmation in showNotifyPop: getVerifyCode with 1 and 1,
                // which on success reaches openVerifyCodePop.
                inputPhonePost(phone);
            }
        });
        inputPhonePopupWindow.showBottom();
        inputPhonePopupWindow.setOnInputPwdClickView(new InputPhonePopupWindow.OnInputPwdClickView() {
            @Override
            public void onPwdClick() {
                showPwdLoginPop();
            }
        });
        // Once set, isPopDismissed is never cleared in this class, so after the first dismissal
        // executeUserInfo no longer reopens the code popup through the login-button branch.
        inputPhonePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isPopDismissed = true;
            }
        });
    }

    /**
     * @param data 版本更新或者跳过的处理
     */
    @Override
    public void showAppUpgradeDialog(final AppUpgradeBean data) {
        // Any upgrade response, whether no update, optional or forced, clears the first-start
        // flag.
        mFirstInnit = false;
        if (data.getStatus() == 0) { //无需更新

            // Only logged-in users can see the splash ad, because the ad analytics read the stored
            // user id.
            if (TokenUtil.isLogin()) {
                //执行启动页面加载的广告内容(获取保存的广告的url地址)
                imageLoader = GlideImageLoader.with(getApplicationContext());
                // The splash ad is used only when the cache holds an image for the stored URL;
                // otherwise the normal login flow runs.
                String screenimg = appPreferences.getString("screenimg", null);
                //缓存中没有设置启动页面就走原有的
                if (screenimg != null && imageLoader.getCache(screenimg) != null) {
                    // The key joins the current date string and the image URL, so each image is
                    // shown at most once per day; a new day or a new image produces a key not yet
                    // stored.
                    String mJsonStr = DateUtil.getCurrentDate() + screenimg;
                    //获取当天图片是否已经显示过
                    boolean dateStr = (boolean) TraySpUtil.getInstance().getBoolean(mJsonStr);
                    // A key already marked true means today's ad has been shown, so login
                    // continues without it.
                    if (!dateStr) {
                        //保存当前的显示的广告页面
                        TraySpUtil.getInstance().putObject(mJsonStr, true);
                        String jumpLinkH5 = appPreferences.getString("jumpLinkH5", null);
                        String title = appPreferences.getString("title", null);
                        String content = appPreferences.getString("content", null);
                        String thumb = appPreferences.getString("thumb", null);
                        // Ad details stored by some other screen; numeric values default to 0 and
                        // strings to null when missing.
                        int supportShare = appPreferences.getInt("supportShare", 0);
                        int jumpType = appPreferences.getInt("jumpType", 0);
                        int jumpInType = appPreferences.getInt("jumpInType", 0);
                        long id = appPreferences.getLong("id", 0L);
                        String name = appPreferences.getString("name", null);
                        long expiryDate = appPreferences.getLong("expiryDate", 0L);
                        // The current time in milliseconds, compared against the stored expiry
                        // below.
                        long mObjectStr = System.currentTimeMillis();
                        //开屏广告的友盟统计
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("type", 1);
                        map.put("code", id);
                        map.put("name", name);
                        map.put("userRole", 1);
                        map.put("shipper_id", UserUtil.getUserInfo().getUserId());
                        // The display event is sent before the expiry check, so an expired ad
                        // still records a display even though it is never shown.
                        umengBuriedPoint(map, ConstantsUtil.SHOW_ADVERTISING);

                        // Shows the ad only while the expiry time in milliseconds is later than
                        // now; an expiry of 0 (missing) always falls to executeUserInfo.
                        if (expiryDate > mObjectStr) {
                            initViewG(screenimg, title, content, thumb, supportShare, jumpType, jumpInType, jumpLinkH5, id, name);
                        } else {
                            executeUserInfo();
                        }
                    } else {
                        executeUserInfo();
                    }
                } else {
                    //如果广告的页面没有 就走原来的流程
                    executeUserInfo();
                }
            } else {
                executeUserInfo();
            }
        } else { //需要更新
            // A dialog appears only when the server's version name differs from the installed one;
            // a matching or missing name skips to the normal login flow.
            if (data.getVersionName() != null && !data.getVersionName().equals(AppUtil.getVersion(this))) {
                //弹窗避免重叠
                if (appUpdateDialog == null) {
                    // Created once and reused, so repeated network events do not stack update
                    // dialogs.
                    appUpdateDialog = new AppUpdateDialog(this);
                }
                appUpdateDialog.showAppUpdateDialog();
                //更新的描述
                String upgradeDesc = data.getUpgradeDesc();
                List<String> msg = new ArrayList<>();
                // Splits the description into one dialog line per newline; for example "fix A\nfix
                // B" becomes two lines, and text with no newline becomes a single line.
                if (upgradeDesc.contains("\n")) {
                    String[] split = upgradeDesc.split("\n");
                    for (int i = 0; i < split.length; i++) {
                        msg.add(split[i]);
                    }
                } else {
                    msg.add(upgradeDesc);
                }

                // For an optional update (status 1), the close button is hidden when the server's
                // version code is above the installed one and shown otherwise. Any status other
                // than 0 or 1 is treated as forced, and close is always hidden.
                if (data.getStatus() == 1) {  //可选的更新
                    if (data.getVersionCode() > AppUtil.getVersionCode(LoginWithCodeActivity.this)) {
                        appUpdateDialog.setDialogClose(View.GONE);
                    } else {
                        appUpdateDialog.setDialogClose(View.VISIBLE);
                    }
                } else {  //强制更新
                    appUpdateDialog.setDialogClose(View.GONE);
                }
                appUpdateDialog.setAppVersion("V " + data.getVersionName())
                        .setDialogMsg(msg)
                        .setOnDialogClickListener(new AppUpdateDialog.OnDialogClickListener() {
                            @Override
                            public void onBtnClick() {
                                if (appUpdateDialog != null) {
                                    appUpdateDialog.closeDialog();
                                }
                                // The download starts only when the response has a URL; the field
                                // url is set first because downLoad reads it.
                                if (!TextUtils.isEmpty(data.getDownloadUrl())) {
                                    url = data.getDownloadUrl();
                                    downLoad();
                                }
                            }

                            @Override
                            public void onCloseClick() {
                                if (appUpdateDialog != null) {
                                    appUpdateDialog.closeDialog();
                                }
                                // Closing skips the update and continues to fetching user info or
                                // the login popup.
                                executeUserInfo();
                            }
                        });
            } else {
                executeUserInfo();
            }
        }
    }

    /**
     * @function 配置下载链接
     */
    private void downLoad() {
        // The listener field below receives the progress callbacks; the library's own notification
        // is on, and installation is handled by the finished-download dialog.
        final UpdateConfiguration configuration = new UpdateConfiguration()
                .setEnableLog(false)
                .setJumpInstallPage(true)
                .setDialogButtonTextColor(Color.WHITE)
                .setShowNotification(true)
                .setShowBgdToast(false)
                .setForcedUpgrade(false)
                .setOnDownloadListener(listener);
        // Stored so installApk can read the same manager's authority.
        manager = DownloadManager.getInstance(this);
        manager.setApkName("示例运力联盟.apk")
                .setApkUrl(url)
                .setSmallIcon(R.mipmap.seller_ic_launcher)
                .setConfiguration(configuration)
                .download();
    }

    private final OnDownloadListener listener = new OnDownloadListener() {
        @Override
        public void start() {
            // Shows the toast and the progress views on the activity's own screen, in addition to
            // the download notification.
            showToast("正在下载，请稍候。。");
            progressBar.setTextBarDistance(40);
            tvUpdata.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void downloading(int max, int progress) {
            // Converts bytes to a percentage; for example, max 2000 and progress 500 gives 25, and
            // the bar's max is fixed at 100.
            int curr = (int) (progress / (double) max * 100.0);
            progressBar.setMax(100);
            progressBar.setProgress(curr);
        }

        @Override
        public void done(final File apk) {
            // Resets and hides the progress UI before checking the file, so the UI is cleared even
            // when no file was produced.
            progressBar.setProgress(0);
            tvUpdata.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            if (apk != null && apk.exists()) {
                showToast("下载完成");
                // The finished dialog offers installing the file or downloading again from the
                // same url.
                final AppUpdateTipDialog appUpdateTipDialog = new AppUpdateTipDialog(LoginWithCodeActivity.this).showAppUpdateDialog();
                appUpdateTipDialog.setOnDialogClickListener(new AppUpdateTipDialog.OnDialogClickListener() {
                    @Override
                    public void onBtnClick() {
                        installApk(apk);
                    }

                    @Override
                    public void onDownLoad() {
                        appUpdateTipDialog.closeDialog();
                        downLoad();
                    }
                });
            }
        }

        @Override
        public void cancel() {

        }

        @Override
        public void error(Exception e) {
            // A failed download falls back to the normal login flow, so the user is not left on a
            // blank screen.
            e.printStackTrace();
            tvUpdata.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            executeUserInfo();
            ToastUtil.shortToast(LoginWithCodeActivity.this, "下载失败！请重新下载");
        }
    };

    private void installApk(File apk) {
        // Uses the manager's file-provider authority, falling back to the app package name when it
        // is empty.
        String authorities = manager.getAuthorities();
        ApkUtil.installApk(
                LoginWithCodeActivity.this,
                TextUtils.isEmpty(authorities) ? getPackageName() : authorities,
                apk
        );
    }

    /**
     * @param mobile type
     * @function 短信验证码弹窗
     */
    private void showSmsCodePop(final String mobile, final int type) {
        // Type 1 is login-code entry and type 2 is password-reset code entry; the type is passed
        // unchanged to inputCodePost when the code is complete and to sendCodePostAgain on resend.
        // Setting mIsSmsPopShow stops executeUserInfo from reopening the phone popup on top of
        // this one.
        mIsSmsPopShow = true;
        if (getSmsCodePopupWindow == null) {
            getSmsCodePopupWindow = new GetSmsCodePopupWindow(this);
        }
        switch (type) {
            case 1:
                getSmsCodePopupWindow.setTvTitleText(getResources().getString(R.string.popdialog_input_code));//验证码弹窗
                break;
            case 2:
                getSmsCodePopupWindow.setTvTitleText(getResources().getString(R.string.popdialog_login_pwd_set_pwd_code_title));//设置密码的弹窗
                break;
            default:
                break;
        }
        getSmsCodePopupWindow.setBtnColor(R.drawable.popdialog_bg_s_0066ff_c_5_a);
        // The code box takes four digits, matching the message text, so onInputCompleted fires
        // after the fourth digit.
        getSmsCodePopupWindow.setPivPasswdMaxLength(4);
        getSmsCodePopupWindow.setLineColor(R.color.color_0066ff);
        getSmsCodePopupWindow.setTvMsgText("四位数字验证码已发送至");
        getSmsCodePopupWindow.setTvPhoneText(StringUtil.phoneDesensitization(mobile));
        getSmsCodePopupWindow.setTvPhoneTextColor(R.color.color_0066ff);
        getSmsCodePopupWindow.showSoftInput();
        getSmsCodePopupWindow.setOutsideTouch(false);
        getSmsCodePopupWindow.setPasswordInputListener(new PasswordInputView.InputListener() {
            @Override
            public void onInputCompleted(String s) {
                inputCodePost(mobile, s, type);
            }
        });
        getSmsCodePopupWindow.setOnViewClickListener(new GetSmsCodePopupWindow.OnViewClickListener() {
            @Override
            public void onBtnCountDownClick(View view) {
                sendCodePostAgain(type, mobile);
            }
        });
        // Both branches restart the countdown; only a hidden popup also needs showBottom, so a
        // popup already open is not shown twice.
        if (getSmsCodePopupWindow.isShowing()) {
            getSmsCodePopupWindow.startCountDown();
        } else {
            getSmsCodePopupWindow.startCountDown();
            getSmsCodePopupWindow.showBottom();
        }
    }

    @Override
    public void openVerifyCodePop(final String mobile) {
        // Closing the phone popup before the code popup also sets isPopDismissed if it fires its
        // dismiss listener.
        if (inputPhonePopupWindow != null) {
            inputPhonePopupWindow.dismiss();
        }
        showSmsCodePop(mobile, 1);
    }

    /**
     * @param phone phone是手机号
     * @function 忘记密码获取验证码后弹出验证码输入框
     */
    @Override
    public void forgetCodeBack(String phone, boolean status) {
        // Opens the code popup whatever the status, so an incorrect code is caught only when it is
        // checked.
        showSmsCodePop(phone, 2);
    }

    /**
     * @param phone，userType设置密码的流程
     */
    @Override
    public void checkBack(String phone, int userType, String verifyCode) {
        // Reached after the reset code passes the check; the code is kept so setPwd can send it
        // with the new password.
        showSetPwdPop(phone, userType, verifyCode);
    }

    /**
     * 设置密码成功
     */
    @Override
    public void setPwdBack() {
        // Ends the reset flow with a popup whose button leads back to password login.
        showSuccessPop();
    }

    /**
     * 设置密码成功后
     */
    private void showSuccessPop() {
        SuccessPopupWindow successPopupWindow = new SuccessPopupWindow(this);
        successPopupWindow.setOnLoginClickView(new SuccessPopupWindow.OnLoginClickView() {
            @Override
            public void onLoginClick() {
                showPwdLoginPop();
            }
        });
        successPopupWindow.showBottom();
    }

    /**
     * @params userType 身份标识
     */
    private void showSetPwdPop(final String phone, final int userType, final String verifyCode) {
        // Rejects an empty entry, or a password that none of the six RegularExpressionUtil checks
        // accept, before comparing the two entries. Only a matching, accepted pair reaches setPwd
        // together with the phone, user type and verified code.
        SetPwdPopupWindow setPwdPopupWindow = new SetPwdPopupWindow(this);
        setPwdPopupWindow.setOnSetPwdClickView(new SetPwdPopupWindow.OnSetPwdClickView() {
            @Override
            public void onSetPwdClick(String pwd, String surePwd) {
                //进行判断
                if (TextUtils.isEmpty(pwd) || TextUtils.isEmpty(surePwd) ||
                        (!RegularExpressionUtil.isNoSpecial(pwd)
                                && !RegularExpressionUtil.isCharNo(pwd)
                                && !RegularExpressionUtil.isCharSpecial(pwd)
                                && !RegularExpressionUtil.isNoCharSpecial(pwd)
                                && !RegularExpressionUtil.isSpecialNoChar(pwd)
                                && !RegularExpressionUtil.isSpecialNoChar2(pwd))) {
                    ToastUtil.shortToast(LoginWithCodeActivity.this, "密码需由8-20位字母、数字、特殊字符三种组合组成");
                } else {
                    if (pwd.equals(surePwd)) {
                        basePresenter.setPwd(pwd, phone, userType, verifyCode);
                    } else {
                        ToastUtil.shortToast(LoginWithCodeActivity.this, "两次密码输入不一致");
                    }
                }
            }
        });
        setPwdPopupWindow.showBottom();
    }

    /**
     * @param data
     * @function 用户有多个company
     */
    @Override
    public void userCompanyReturn(final ArrayList<UserCompanyBean> data) {
        // The item listener is attached only when the popup is first built; choosing a company
        // saves it, which makes executeUserInfo's party-id check pass next time. It then fetches
        // user info and closes the popup.
        if (data != null) {
            if (userCompanyPopupWindow == null) {
                userCompanyPopupWindow = new UserCompanyPopupWindow(this);
                userCompanyPopupWindow.setUserPartyAdapter(data);
                userCompanyPopupWindow.setOnUserPartyClickView(new UserCompanyPopupWindow.OnUserPartyClickView() {
                    @Override
                    public void OnItemChick(UserCompanyBean item) {
                        //选择了企业
                        UserCompanyUtil.saveUserCompany(item);
                        basePresenter.getUserMsg(LoginWithCodeActivity.this);
                        userCompanyPopupWindow.dismiss();
                    }
                });
            } else {
                userCompanyPopupWindow.setUserPartyAdapter(data);
            }
            userCompanyPopupWindow.showBottom();
        } else {
            // Null company data ends the flow with a toast and opens no popup.
            ToastUtil.shortToast(this, "请稍后重新登录");
        }
    }

    /**
     * Does the same reset as executeUserInfo's not-logged-in branch, but never reopens the popup
     * based on mIsLoginClicked.
     */
    @Override
    public void userErrorReturn() {
        // 清除其他页面，为重新登录做准备
        ActivityUtil.getInstance().removeAllKeepA(this);
        if (loginBtn.getVisibility() == View.INVISIBLE) {
            loginBtn.setVisibility(View.VISIBLE);
        }

        // 取消登录后返回的情况处理
        if (!TextUtils.isEmpty(mFrom)) {
            switch (mFrom) {
                case "mainPwd":
                case "resetPwd":
                    showPwdLoginPop();
                    break;
                case "mainCode":
                    showCodeLoginPop();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 请求后台发送短信验证码
     */
    @Override
    public void inputPhonePost(String phone) {
        // The arguments 1 and 1 mark a first request; resending from the SMS popup uses 1 and 2
        // through sendCodePostAgain.
        basePresenter.getVerifyCode(phone, 1, 1);
    }

    @Override
    public void inputCodePost(String phone, String pwdOrCode, int requestCode) {
        // The type comes from showSmsCodePop: 2 checks a password-reset code, leading to
        // checkBack, and 1 logs in with the SMS code; other values do nothing.
        switch (requestCode) {
            case 2:
                //调用接口四位数字验证是否正确
                basePresenter.getCheckForgetCode(phone, 1, pwdOrCode);
                break;
            case 1:
                //用户名+短信 登录(入口)
                basePresenter.login(LoginWithCodeActivity.this, phone, pwdOrCode, 1, 1);
                break;
            default:
                break;
        }
    }


    /**
     * 重新获取验证码
     */
    @Override
    public void sendCodePostAgain(int type, String phone) {
        // Resend uses the same endpoint as the first request, chosen by popup type, with the last
        // argument changed from 1 to 2.
        switch (type) {
            case 1:
                basePresenter.getVerifyCode(phone, 1, 2);
                break;
            case 2:
                basePresenter.getForgetCode(phone, 1, 2);
                break;
            default:
                break;
        }

    }

    @Override
    public void sendCodePostAgainReturn(boolean status) {
        // A failed resend leaves the running countdown alone; a successful one resets it to the
        // start.
        if (status) {
            getSmsCodePopupWindow.stopCountDown();
            getSmsCodePopupWindow.startCountDown();
        }
    }

    /**
     * 登录成功
     *
     * @param userInfo 登录返回用户数据
     */
    @Override
    public void loginReturn(UserInfoBean userInfo) {
        // Stores the elimination status and signs the user id in to analytics, formatted as a
        // decimal string; with a null user both are skipped, but MainActivity still opens.
        if (userInfo != null) {
            TraySpUtil.getInstance().putObject("is_eliminateStatus", userInfo.isEliminateStatus());
            MobclickAgent.onProfileSignIn(String.format("%d", userInfo.getUserId()));
        }

        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes the login screen from the back stack once MainActivity is started.
        finish();
    }

    /**
     * 登录失败
     *
     * @param type 错误码
     */
    @Override
    public void loginError(String type, String phone) {
        // Set for every error code, including ones handled by neither case, so executeUserInfo
        // will not reopen the code popup after a failed login.
        mIsSmsPopShow = true;
        // Only these two server codes get a follow-up popup; other errors get no handling here.
        switch (type) {
            case "login.need.verify-code":
                //跳到验证码的认证
                showNotifyPop(3, phone);
                break;
            case "login.need.verify-face":
                //跳到人脸识别认证
                showNotifyPop(4, phone);
                break;
            default:
                break;
        }

    }

    /**
     * @param msg         提示内容
     * @param msgCallical 是否显示取消按钮
     * @function 显示提示弹窗
     */
    private void showOverDialog(String msg, boolean msgCallical, String verifyId) {
        // msgCallical controls both the cancel button and the cancel/retry labels; with false, as
        // in every call in this class, only the ensure button shows.
        final NormalDialog normalDialog = new NormalDialog(this, msgCallical);
        normalDialog.showNoPermissionDialog();
        normalDialog.setShowEnsure(true);
        normalDialog.setShowTitle(false);
        normalDialog.setTvContentText(msg);
        normalDialog.setShowCancel(msgCallical);
        normalDialog.setOnCancelClickListener(new OnCloseClickListener() {
            @Override
            public void onCancel() {
                normalDialog.closeDialog();
            }
        });
        if (msgCallical) {
            //显示取消和重新验证按钮
            normalDialog.setCancel("取消");
            normalDialog.setTvSureText("重新验证");
        }
    }

    /**
     * @param msg             不为空时直接显示的提示
     * @param name            用户名称
     * @param idcard          身份证号数据
     * @param id              id
     * @param phone           手机号
     */
    private void showFacePop(String msg, final String name, final String idcard, final String id, final String phone) {
        // A non-empty msg means the server refused another attempt, so confirming shows that
        // message instead of requesting face parameters. An empty msg fetches them, which leads to
        // faceIdBack.
        faceDialog = new FaceDialog(this);
        faceDialog.setOnEnsureClickListener(new FaceDialog.OnEnsureClickListener() {
            @Override
            public void onEnsureClick() {
                if (!TextUtils.isEmpty(msg)) {
                    showOverDialog(msg, false, "");
                } else {
                    basePresenter.requestFaceMsg(LoginWithCodeActivity.this, id, phone);
                }
            }

            @Override
            public void onCancelClick() {
                faceDialog.closePermissionDalog();

            }
        });
        faceDialog.showPermissionDialog();
        faceDialog.setImg(R.mipmap.seller_icon_face_verify);
        faceDialog.setTitle("人脸核身验证");
        faceDialog.setMsg("需要验证的身份：" + name + " " + StringUtil.idCard(idcard, 6));
        faceDialog.setTitleBelowImg("为确保是账户主体本人进行操作，需要进行人脸核身验证，请确认如下内容",
                14, getResources().getColor(R.color.color_333333));
        faceDialog.setContent("1、请在光线充足时进行人脸认证； "
                        + "\n" +
                        "2、平视手机，不要摇动； " + "\n" +
                        "3、完全拍摄人脸，不要遮挡； " + "\n" +
                        "4、按照屏幕指示进行操作",
                16, getResources().getColor(R.color.color_000000));
        faceDialog.setEnsure("开始识别");
        faceDialog.setCancel("暂不验证");
    }

    /**
     * @param faceMsgBean 人脸识别功能(启动腾讯服务)
     */
    public void openCloudFaceService(final FaceMsgBean faceMsgBean, final String phone) {
        // The progress dialog is closed in both the success and failure callbacks of SDK
        // initialization.
        showProDialog();
        final Bundle bundle = new Bundle();
        // Built from the server's face parameters, with the phone number as the user id and the
        // SDK mode set to GRADE.
        WbCloudFaceVerifySdk.InputData inputData = new WbCloudFaceVerifySdk.InputData(
                faceMsgBean.getFaceId(),
                faceMsgBean.getOrderNo(),
                faceMsgBean.getAppid(),
                "1.0.0",//版本号
                faceMsgBean.getOpenApiNonce(),
                phone,
                faceMsgBean.getOpenApiSign(),//签名
                FaceVerifyStatus.Mode.GRADE,
                faceMsgBean.getLicence()
        );
        bundle.putSerializable("inputData", inputData);
        //设置可选字段，非必要
        bundle.putString("colorMode", "white");       //设置刷脸界面整体颜色模式
        bundle.putBoolean("videoUpload", true);               //设置是否录制视频
        bundle.putBoolean("playVoice", true);                 //设置语音播放开关
        bundle.putString("compareType", "idCard");              //设置比对类型
        bundle.putBoolean("isEnableLog", true);                 //是否允许日志输出
        WbCloudFaceVerifySdk.getInstance().initAdvSdk(this, bundle, new WbCloudFaceVerifyLoginListener() {
            @Override
            public void onLoginSuccess() {
                Log.i("TAG", "onLoginSuccess");
                closeProDialog();
                WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(LoginWithCodeActivity.this, new WbCloudFaceVerifyResultListener() {
                    @Override
                    public void onFinish(WbFaceVerifyResult result) {
                        if (result != null) {
                            String reason = "";
                            // On success only the face dialog closes; the login itself waits for
                            // the server to accept the saved result in saveResult.
                            if (result.isSuccess()) {
                                ToastUtil.shortToast(LoginWithCodeActivity.this, "人脸验证通过");
                                if (faceDialog != null) {
                                    faceDialog.closePermissionDalog();
                                }
                            } else {
                                WbFaceError error = result.getError();
                                if (error != null) {
                                    // The SDK's failure reason becomes the toast text and is
                                    // reported to the server; if the SDK gives no error, it stays
                                    // empty.
                                    reason = error.getReason();
                                } else {
                                    Log.e("TAG", "sdk返回error为空！");
                                }
                                showOverDialog("人脸验证未通过，请重新发起验证", false, "");
                                ToastUtil.shortToast(LoginWithCodeActivity.this, reason);
                                Log.e("TAG", result.isSuccess() + "xxx");
                            }
                            // Both outcomes are reported with the order number, and saveResult
                            // logs in only when the server answers success.
                            basePresenter.saveFaceResult(LoginWithCodeActivity.this, faceMsgBean.getOrderNo(), result.isSuccess(), reason, phone);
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
                if (error != null) {
                    Log.d("TAG", "登录失败！" + "domain=" + error.getDomain() //错误域
                            + " ;code= " + error.getCode() //错误码
                            + " ;desc=" + error.getDesc()  //详细描述
                            + ";reason=" + error.getReason()); //错误原因
                    // The domain string decides which toast text to show; either way the generic
                    // retry message follows.
                    if (error.getDomain().equals("WBFaceErrorDomainParams")) {
                        Toast.makeText(LoginWithCodeActivity.this, "传入参数有误！" + error.getDesc(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(LoginWithCodeActivity.this, "登录刷脸sdk失败！" + error.getDesc(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Log.e("TAG", "sdk返回error为空！");
                }
                showOverDialog("人脸验证未通过，请重新发起验证", false, "");
            }
        });
    }

    /**
     * @param verifyResultBean 人脸识别次数
     * @param phone            手机号
     * @param id               id
     * @function 当前人脸识别的次数
     */
    @Override
    public void requestVerifyResult(FaceVerifyBean verifyResultBean, String name, String idcard, String id, String phone) {
        //验证成功后，登录并跳转，验证不通过，出现弹窗
        if (verifyResultBean != null) {
            // A true status means verification has already passed, so login runs at once with a
            // null password and 3 as the last argument. Otherwise the face dialog shows the
            // server's message.
            if (verifyResultBean.isStatus()) {
                //发起登录请求
                basePresenter.login(LoginWithCodeActivity.this, phone, null, 1, 3);
            } else {
                //进入通过次数不够的弹窗
                showFacePop(verifyResultBean.getMsg(), name, idcard, id, phone);
            }
        }

    }

    /**
     * 用户身份证号人脸识别接口拿id的回掉
     *
     * @param phone
     */
    @Override
    public void loginIdBack(LoginFaceMsgBean loginFaceMsgBean, String phone) {
        // A missing or empty id ends the face chain silently.
        if (loginFaceMsgBean != null && !TextUtils.isEmpty(loginFaceMsgBean.getId())) {
            //通过id去获取验证结果
            basePresenter.requestFaceVerifyTimes(LoginWithCodeActivity.this, loginFaceMsgBean.getId(), loginFaceMsgBean.getName(), loginFaceMsgBean.getIdcard(), phone);
        }
    }

    //人脸识别参数的返回数据
    @Override
    public void faceIdBack(FaceMsgBean faceMsgBean, String phone) {
        if (faceMsgBean != null) {
            //faceId不为空时启动人脸识别
            if (!TextUtils.isEmpty(faceMsgBean.getFaceId())) {
                openCloudFaceService(faceMsgBean, phone);
            } else {
                Toast.makeText(LoginWithCodeActivity.this, "faceId为空", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 人脸核身结果回调
     *
     * @param phone  手机号,自传
     */
    @Override
    public void saveResult(boolean success, String phone, boolean status) {
        //只要人脸核身的结果是true 那么直接走登录的流程
        if (success) {
            basePresenter.login(LoginWithCodeActivity.this, phone, null, 1, 3);
        }

    }

    /**
     * An empty implementation of the view callback.
     */
    @Override
    public void dismissVerifyCodePop() {
    }

    /**
     * 解决动态字号屏幕问题
     */
    @Override
    public Resources getResources() {
        //禁止app字体大小跟随系统字体大小调节
        Resources resources = super.getResources();
        // Forces fontScale back to 1.0 on every call, so the layouts ignore the system font size;
        // for example, a system scale of 1.3 is reset to 1.0 before the resources are returned.
        if (resources != null && resources.getConfiguration().fontScale != 1.0f) {
            android.content.res.Configuration configuration = resources.getConfiguration();
            configuration.fontScale = 1.0f;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    /**
     * Returns the installed versionName, or null when the package lookup throws.
     */
    private String getAppVersionName(Context context) {
        String versionName = null;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
        }
        return versionName;
    }

    /**
     * Every branch either stores permission_agreed (when a base URL exists) or initializes
     * CommonLib. Inside the rationale-or-denied branch, only code 1000 with results gets detailed
     * handling. For example, [GRANTED] has fewer entries than needPermissions' two, so the flag is
     * stored false and the code popup opens. [GRANTED, DENIED] is not shorter, so it takes the
     * all-agreed branch and runs the upgrade check. [DENIED, …] stores false and only shows the
     * login button.
     */
    @Override
    public void doRequestPermissionsResult(int requestCode, int[] grantResults) {
        super.doRequestPermissionsResult(requestCode, grantResults);
        // Everything hinges on the rationale flag for READ_EXTERNAL_STORAGE (needPermissions[1]).
        // When the system reports no rationale is needed and no result is denied, the outer else
        // branch treats the request as fully agreed.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, needPermissions[1])
                || hasDenied(grantResults)) {
            if (requestCode == REQUEST_PERMISSIONS_CODE && grantResults.length > 0) {
                //判断是否拒绝
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 分两种情况返回，部分授权，和全部授权
                    if (grantResults.length < needPermissions.length) {
                        //部分同意
                        if (!TextUtils.isEmpty(CommonLib.getBaseUrl())) {
                            TraySpUtil.getInstance().putObject("permission_agreed", false);
                        } else {
                            CommonLib.init(BaseApplication.getInstance());
                        }
                        //部分权限没有同意
                        showCodeLoginPop();
                    } else {
                        //全部同意
                        if (!TextUtils.isEmpty(CommonLib.getBaseUrl())) {
                            TraySpUtil.getInstance().putObject("permission_agreed", true);
                        } else {
                            CommonLib.init(BaseApplication.getInstance());
                        }
                        mPermissionAgreed = true;
                        //检测升级
                        basePresenter.commonAppUpgrade(LoginWithCodeActivity.this);
                    }
                } else {
                    if (!TextUtils.isEmpty(CommonLib.getBaseUrl())) {
                        TraySpUtil.getInstance().putObject("permission_agreed", false);
                    } else {
                        CommonLib.init(BaseApplication.getInstance());
                    }
                    if (loginBtn.getVisibility() == View.INVISIBLE) {
                        loginBtn.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                if (!TextUtils.isEmpty(CommonLib.getBaseUrl())) {
                    TraySpUtil.getInstance().putObject("permission_agreed", false);
                } else {
                    CommonLib.init(BaseApplication.getInstance());
                }

                if (loginBtn.getVisibility() == View.INVISIBLE) {
                    loginBtn.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (!TextUtils.isEmpty(CommonLib.getBaseUrl())) {
                TraySpUtil.getInstance().putObject("permission_agreed", true);
            } else {
                CommonLib.init(BaseApplication.getInstance());
            }
            mPermissionAgreed = true;
            // Only this branch queues the start-up service and stores is_auth; the other branches
            // leave both alone.
            InitializeService.enqueueWork(getApplicationContext(), new Intent());
            //最终同意了
            TraySpUtil.getInstance().putObject("is_auth", true);
            //检测版本更新
            basePresenter.commonAppUpgrade(LoginWithCodeActivity.this);
        }
    }

    /**
     * True as soon as any result is not granted; an empty array returns false.
     */
    private boolean hasDenied(int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the sticky network event and unregisters in one chain, so a later instance of
        // this screen does not receive the old event.
        EventBusUtil.getInstance().removeStickyEvent(NetChangeEvent.class).unregister(this);
        // Each popup is dismissed only if it was created and is showing; the dialogs are closed
        // through their own close methods.
        if (inputPhonePopupWindow != null && inputPhonePopupWindow.isShowing()) {
            inputPhonePopupWindow.dismiss();
        }
        if (getSmsCodePopupWindow != null && getSmsCodePopupWindow.isShowing()) {
            getSmsCodePopupWindow.dismiss();
        }
        if (inputPwdPopupWindow != null && inputPwdPopupWindow.isShowing()) {
            inputPwdPopupWindow.dismiss();
        }
        if (userCompanyPopupWindow != null && userCompanyPopupWindow.isShowing()) {
            userCompanyPopupWindow.dismiss();
        }
        if (appUpdateDialog != null) {
            appUpdateDialog.closeDialog();
        }
        if (faceDialog != null) {
            faceDialog.closePermissionDalog();
        }
    }

    /**
     * Starts at 0, so the first back press is always more than 5000 ms later and only shows the
     * toast.
     */
    private long exitTime = 0;

    /**
     * @param keyCode 退出控制
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A second back press within 5000 ms of the first clears sticky events and exits the
            // app; a later press just restarts the window.
            if ((System.currentTimeMillis() - exitTime) > 5000) {
                ToastUtil.shortToast(LoginWithCodeActivity.this, "再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                EventBusUtil.getInstance().removeAllStickyEvents();
                ActivityUtil.getInstance().exitSystem();
            }
            // Back is always consumed, so this screen never finishes through the default back
            // handling.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * @param imgUrl         图片url
     * @param title          分享的标题
     * @param shareContnet   分享的内容
     * @param shareThumb     分享的缩略图
     * @param supportShare   是否支持分享
     * @param jumpType       跳转类型
     * @param jumpInType
     * @param jumpLinkH5     跳转H5的链接
     * @param id             id
     * @param name           title
     * @function 加载启动页广告的弹窗
     */
    private void initViewG(String imgUrl, String title, String shareContnet, String shareThumb, final int supportShare,
                           final int jumpType, final int jumpInType, final String jumpLinkH5, final long id, final String name) {
        // The caller has already checked that the image is cached, so getCache is expected to
        // return a file here.
        final File imgFile = new File(imageLoader.getCache(imgUrl).getAbsolutePath());
        popupView = new CustomFullScreenPopup(LoginWithCodeActivity.this);
        // Outside touches and back presses cannot close the popup, so only skip, jump or the
        // countdown handler close it.
        new XPopup.Builder(LoginWithCodeActivity.this)
                .hasStatusBar(true)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(popupView)
                .show();
        //设置图片的显示
        popupView.setImageView(imgFile);
        popupView.setJumpType(jumpType);
        popupView.setOnViewClickListener(new CustomFullScreenPopup.OnWindowBtnClickView() {
            @Override
            public void onSkip() {
                // Removing the pending tick stops the countdown from calling executeUserInfo a
                // second time after the skip.
                handler.removeMessages(0);
                executeUserInfo();
            }

            @Override
            public void onJump() {
                // Stopping the countdown means that, after jumping to the ad's target,
                // executeUserInfo is not run from this popup.
                handler.removeMessages(0);
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("splash", true);//是否是开屏广告的跳转
                HashMap<String, Object> data = new HashMap<>();
                data.put("type", 1);
                data.put("code", id);
                data.put("name", name);
                data.put("userRole", 1);
                data.put("shipper_id", UserUtil.getUserInfo().getUserId());
                umengBuriedPoint(data, ConstantsUtil.CLICK_ADVERTISING);

                // jumpType 1 opens the news web page with whatever share fields are present.
                // Otherwise jumpInType picks the in-app screen: 1 for messages, 2 for notices; any
                // other value navigates nowhere.
                if (jumpType == 1) {
                    //跳转到H5(新闻资讯的详情的页面)
                    hashMap.put("url", jumpLinkH5);
                    if (title != null) {
                        hashMap.put("shareTitle", title);
                    }
                    if (shareContnet != null) {
                        hashMap.put("content", shareContnet);
                    }
                    if (shareThumb != null) {
                        hashMap.put("thumb", shareThumb);
                    }
                    hashMap.put("supportShare", supportShare);
                    if (name != null) {
                        hashMap.put("name", name);
                        hashMap.put("title", name);
                    }
                    hashMap.put("id", id);
                    hashMap.put("type", 1);
                    ARouterUtil.getInstance().enterActivity("/sellerplanlib/NewsWebViewActivity", hashMap);
                } else {//应用内跳转
                    if (jumpInType == 1) {
                        ARouterUtil.getInstance().enterActivity("/sellerplanlib/MessageActivity", hashMap);
                    } else if (jumpInType == 2) {
                        hashMap.put("kind", "notice");
                        ARouterUtil.getInstance().enterActivity("/sellerplanlib/NewsShowActivity", hashMap);
                    }
                }
            }
        });
        //完成倒计时
        countdown = MAX_COUNT_DOWNTIME;
        // The countdown starts at 3, with the first tick one second after the popup is shown.
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    /**
     * Runs on the main looper so it can touch the popup views. Each message takes one from
     * countdown: 3 becomes 2 and reschedules, then 1, then 0, which dismisses the popup and
     * continues to executeUserInfo.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            countdown = countdown - 1;
            // 倒计时结束后执行登录流程
            if (countdown <= 0) {
                if (popupView != null) {
                    popupView.dismiss();
                }
                //判断用户是否登录成功了
                executeUserInfo();
            } else {
                // 每秒钟更新一次
                sendEmptyMessageDelayed(0, 1000);
            }

            // The label update runs after the branch, so it changes on every tick, including the
            // last tick where the count reaches 0.
            if (popupView != null) {
                if (popupView.tvSkip != null) {
                    popupView.tvSkip.setText("跳过 " + countdown + "s");
                }
            }
        }
    };

}
