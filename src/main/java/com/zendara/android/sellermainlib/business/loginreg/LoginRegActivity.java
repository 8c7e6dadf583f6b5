/*
 * Runs the seller login screen as the view side of LoginRegPresenter. Startup first secures
 * runtime permissions and then checks for an app upgrade. Every upgrade answer that doesn't start
 * a download (no upgrade, the same version, or a declined optional upgrade) leads to
 * checkLoginState. That method either requests user info for a saved token and company or shows
 * the login button. Manual login goes from the phone popup through sendSmsCode, openVerifyCodePop
 * and login to loginReturn, which opens MainActivity. The entered phone is shared by the send,
 * resend and login calls, and the initialLoad and permissionDenied flags gate when upgrade checks
 * and automatic login run.
 */
package com.zendara.android.sellermainlib.business.loginreg;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import cc.solrevel.android.netlib.download.FileDownLoadUtil;

import com.zendara.android.commonlib.base.BasePresenter;
import com.zendara.android.commonlib.base.event.NetChangeEvent;
import com.zendara.android.commonlib.bean.AppUpgradeBean;
import com.zendara.android.commonlib.bean.UserInfoBean;
import com.zendara.android.commonlib.utils.ARouterUtil;
import com.zendara.android.commonlib.utils.ActivityUtil;
import com.zendara.android.commonlib.utils.AppUtil;
import com.zendara.android.commonlib.utils.EventBusUtil;
import com.zendara.android.commonlib.utils.StringUtil;
import com.zendara.android.commonlib.utils.ToastUtil;
import com.zendara.android.commonlib.utils.cache.TokenUtil;
import com.zendara.android.commonlib.zview.PasswordInputView;
import com.zendara.android.popdialoglib.AppUpgradeDialog;
import com.zendara.android.popdialoglib.GetSmsCodePopupWindow;
import com.zendara.android.popdialoglib.InputPhonePopupWindow;
import com.zendara.android.popdialoglib.NormalNotifyDialog;
import com.zendara.android.popdialoglib.PermissionNotifyDialog;
import com.zendara.android.popdialoglib.bean.PermissionData;
import com.zendara.android.sellercommonlib.base.SellerBasePActivity;
import com.zendara.android.sellercommonlib.bean.UserCompanyBean;
import com.zendara.android.sellercommonlib.popdialog.ucompany.UserCompanyPopupWindow;
import com.zendara.android.sellercommonlib.utils.cache.UserCompanyUtil;
import com.zendara.android.sellermainlib.R;
import com.zendara.android.sellermainlib.business.main.MainActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginRegActivity extends SellerBasePActivity implements View.OnClickListener,
        ILoginRegView {
 /**
  * Matched in doRequestPermissionsResult to tell this request's result apart from others.
  */
 private final int permissionRequestCode = 1000;
    /**
     * Requested together after the explanation dialog, and its length is compared with the number
     * of results returned.
     */
    private String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * Set by inputPhonePost and reused by the resend, login and SMS popup text; it is null until
     * the user submits a number.
     */
    private String phone;
    private Button loginButton;
    /**
     * Each popup and dialog field below is created lazily, reused on later calls, and dismissed in
     * onDestroy.
     */
    private InputPhonePopupWindow inputPhonePopup;
    private GetSmsCodePopupWindow smsCodePopup;
    private UserCompanyPopupWindow userCompanyPopup;
    private PermissionNotifyDialog permissionDialog;
    private AppUpgradeDialog upgradeDialog;
    /**
     * True from initViews until the first upgrade answer arrives, so onResume skips the check that
     * initViews or the permission flow already starts; every later resume checks again.
     */
    private boolean initialLoad;
    /**
     * Set from the permission result; while true, checkLoginState shows the login button instead
     * of logging in automatically.
     */
    private boolean permissionDenied;

    @Override
    protected BasePresenter initPresenter() {
        // createPresenter is protected so it can be overridden, but the casts throughout this
        // class require the result to be a LoginRegPresenter.
        return createPresenter();
    }

    protected LoginRegPresenter<ILoginRegView> createPresenter() {
        return new LoginRegPresenter<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.seller_activity_loginreg);
        initViews();
        // The subscriber is sticky, so a NetChangeEvent posted before registration is delivered
        // right after this call; onDestroy undoes the registration.
        EventBusUtil.getInstance().register(this);
    }

    private void initViews() {
        initialLoad = true;
        loginButton = findViewById(R.id.btn_login);
        loginButton.setOnClickListener(this);
        TextView versionView = findViewById(R.id.tv_version);
        versionView.setText(AppUtil.getVersionName(this));
        // Without the permissions the explanation dialog comes first, and the upgrade check waits
        // for the permission result.
        if (!hasPermission(permissions)) {
            showPermissionDialog();
        } else {
            ((LoginRegPresenter) presenter).checkAppUpgrade(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!initialLoad) {
            ((LoginRegPresenter) presenter).checkAppUpgrade(this);
        }
    }

    private void showPermissionDialog() {
        // The list is rebuilt on each call but used only when the dialog is first created; while
        // the dialog field is set, later calls show nothing new.
        ArrayList<PermissionData> datas = new ArrayList<PermissionData>();
        datas.add(new PermissionData("1、存储权限", "用于获取手机中存储的磅单照片"));
        datas.add(new PermissionData("2、拍摄权限", "用于直接拍摄磅单照片"));
        datas.add(new PermissionData("3、定位权限", "用于验证车辆轨迹，确保运单真实性"));
        datas.add(new PermissionData("4、通讯权限", "用于快速呼叫司机或联盟或船东"));
        if (permissionDialog == null) {
            permissionDialog = new PermissionNotifyDialog(this, datas)
                    .setOnEnsureClickListener(new PermissionNotifyDialog.OnEnsureClickListener() {
                        @Override
                        public void onEnsure() {
                            permissionDialog.dismissDialog();
                            // Uses the same request code that doRequestPermissionsResult checks
                            // for.
                            requestPermission(permissionRequestCode, permissions);
                        }
                    }).showDialog();
        }
    }

    /**
     * Retrying re-runs the upgrade check rather than asking for permissions again. With
     * permissionDenied set, that path ends at the login button, not automatic login.
     */
    private void showRetryDialog() {
        new NormalNotifyDialog(this).setOnEnsureClickListener(new NormalNotifyDialog.OnEnsureClickListener() {
            @Override
            public void onEnsure() {
                ((LoginRegPresenter) presenter).checkAppUpgrade(LoginRegActivity.this);
            }
        }).showDialog();
    }

    private void checkLoginState() {
        // Automatic login needs all three: a stored token, a non-empty company id, and permissions
        // not denied.
        if (TokenUtil.hasToken() && !TextUtils.isEmpty(UserCompanyUtil.getCompanyId()) && !permissionDenied) {
            ((LoginRegPresenter) presenter).requestUserInfo(this);
        } else {
            // Otherwise every other activity is closed, leaving this screen alone, and the login
            // button is revealed.
            ActivityUtil.getInstance().finishOtherActivities(this);
            loginButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Delivered on the main thread. On reconnect the upgrade check restarts, which also re-runs
     * the login-state path, and the sticky event is removed so it is not delivered again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void execteNetChangeEvent(NetChangeEvent event) {
        if (event.isConnected()) {
            if (presenter != null) {
                ((LoginRegPresenter) presenter).checkAppUpgrade(LoginRegActivity.this);
            }
        }
        EventBusUtil.getInstance().removeStickyEvent(event);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_login) {
            // The popup is reused, but its styling and listener are applied again on every tap.
            if (inputPhonePopup == null) {
                inputPhonePopup = new InputPhonePopupWindow(this);
            }
            inputPhonePopup.setAgreeDrawable(R.drawable.popdialog_select_c_s_0066ff_agree_uc_no);
            inputPhonePopup.setAgreeText(getResources().getString(R.string.popdialog_agree_accept) + "《示例货主用户隐私权保护协议》", R.color.color_990066ff);
            // 0 is the value of View.VISIBLE.
            inputPhonePopup.setAgreeVisibility(0);
            inputPhonePopup.setThemeColor(R.color.color_0066ff);
            inputPhonePopup.setButtonBackground(R.drawable.popdialog_bg_s_0066ff_c_5_a);
            inputPhonePopup.setOnInputPhoneClickView(new InputPhonePopupWindow.OnInputPhoneClickView() {
                @Override
                public void onAgreementClick() {
                    HashMap<String, Object> map = new HashMap<>();
                    // The route target reads these three keys: page address, title and back-button
                    // label.
                    map.put("webPath", "http://agreement.example/huozhuPrivacyProtocol.html");
                    map.put("title", "示例货主用户隐私权保护协议");
                    map.put("backName", "返回");
                    ARouterUtil.getInstance().navigate("/commonlib/WebActivity", map);
                }

                @Override
                public void onPhoneInput(String phone) {
                    inputPhonePost(phone);
                }
            });
            inputPhonePopup.showPopup();
        }
    }

    /**
     * The decision runs as follows. Status 0 means no upgrade. A server version name equal to the
     * installed one is also treated as no upgrade. Any other status shows the dialog, and status 2
     * makes it forced, with no cancel button and no cancel by touch or back. Example: status 1,
     * server "2.1" and installed "2.0" give a dialog that can be cancelled. If a dialog already
     * exists, nothing happens, so repeated checks from onResume or network events don't stack
     * dialogs.
     */
    @Override
    public void showAppUpgradeDialog(AppUpgradeBean data) {
        // Cleared on the first answer so later onResume calls check for upgrades again.
        initialLoad = false;
        if (data.getStatus() == 0) {
            checkLoginState();
        } else {
            final String downloadUrl = data.getDownloadUrl();
            String version = AppUtil.getVersionName(this);
            if (!data.getVersionName().equals(version)) {
                if (upgradeDialog == null) {
                    upgradeDialog = new AppUpgradeDialog(this);
                    upgradeDialog.show().setDesc(data.getUpgradeDesc())
                            .setCancelVisibility(data.getStatus() == 2 ? View.GONE : View.VISIBLE)
                            .setCancelable(data.getStatus() == 2 ? false : true)
                            .setOnAppUpgradeDialogListener(new AppUpgradeDialog.OnAppUpgradeDialogListener() {
                                @Override
                                public void onUpdate() {
                                    // The listener is set on the shared downloader before the
                                    // download starts. The file is saved as seller.apk in the
                                    // app's external "apk" directory.
                                    FileDownLoadUtil.getInstance().setOnDownLoadListener(new FileDownLoadUtil.OnDownLoadListener() {
                                        @Override
                                        public void onStart() {
                                            // Both buttons are disabled so the download cannot be
                                            // started twice or cancelled midway from this dialog.
                                            upgradeDialog.getCancelView().setEnabled(false);
                                            upgradeDialog.getUpdateView().setEnabled(false);
                                        }

                                        @Override
                                        public void onProgress(int progress) {
                                            TextView descView = upgradeDialog.getDescView();
                                            if (descView != null) {
                                                // The description is replaced by a large percentage;
                                                // progress 45 shows "45%".
                                                descView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
                                                descView.setText(progress + "%");
                                            }
                                        }

                                        @Override
                                        public void onError(Exception e) {
                                            upgradeDialog.dismiss();
                                            // Both error and completion clear the field so a later
                                            // check can build a fresh dialog.
                                            upgradeDialog = null;
                                            ToastUtil.showToast(LoginRegActivity.this, e.getMessage() + " 下载失败！");
                                        }

                                        @Override
                                        public void onComplete(File file) {
                                            upgradeDialog.dismiss();
                                            upgradeDialog = null;
                                            if (file != null && file.exists()) {
                                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                //判读版本是否在7.0以上
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                                    //局部申请权限
                                                    Uri apkUri = FileProvider.getUriForFile(LoginRegActivity.this, "cn.tianrui.seller.fileprovider", file);//在AndroidManifest中的android:authorities值
                                                    intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                                                    //添加这一句表示对目标应用临时授权该Uri所代表的文件
                                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                                } else {
                                                    intent.setDataAndType(Uri.parse("file://" + file.getAbsolutePath()), "application/vnd.android.package-archive");
                                                }
                                                // The installer is launched here, and this path does
                                                // not continue to checkLoginState.
                                                startActivity(intent);
                                            }
                                        }
                                    }).download(downloadUrl, getExternalFilesDir("apk").getAbsolutePath(), "seller.apk");
                                }

                                @Override
                                public void onCancel2() {
                                    // Declining continues into the login check and stops any
                                    // download already running.
                                    checkLoginState();
                                    FileDownLoadUtil.getInstance().cancel();
                                }
                            });
                }
            } else {
                checkLoginState();
            }
        }
    }

    @Override
    public void openVerifyCodePop() {
        // The phone popup closes, and the SMS popup is reused and reconfigured for a 4-digit code
        // on each call.
        if (inputPhonePopup != null) {
            inputPhonePopup.dismiss();
        }
        if (smsCodePopup == null) {
            smsCodePopup = new GetSmsCodePopupWindow(this);
        }
        smsCodePopup.setButtonBackground(R.drawable.popdialog_bg_s_0066ff_c_5_a);
        smsCodePopup.setCodeLength(4);
        smsCodePopup.setThemeColor(R.color.color_0066ff);
        smsCodePopup.setHintText("四位数字验证码已发送至");
        smsCodePopup.setPhoneText(StringUtil.formatPhoneForSms(phone));
        smsCodePopup.setPhoneTextColor(R.color.color_0066ff);
        smsCodePopup.initContent();
        smsCodePopup.setInputListener(new PasswordInputView.InputListener() {
            @Override
            public void onInputComplete(String data) {
                inputCodePost(data);
            }
        });
        smsCodePopup.setOnViewClickListener(new GetSmsCodePopupWindow.OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
                sendCodePostAgain();
            }
        });
        // Both branches restart the countdown; the popup is shown only if it isn't already
        // visible.
        if (smsCodePopup.isShowing()) {
            smsCodePopup.startCountDown();
        } else {
            smsCodePopup.startCountDown();
            smsCodePopup.showPopup();
        }
    }

    @Override
    public void userCompanyReturn(ArrayList<UserCompanyBean> data) {
        // Null data shows a toast asking the user to log in again later. The popup and its
        // listener are built once, and later calls only refresh its data.
        if (data != null) {
            if (userCompanyPopup == null) {
                userCompanyPopup = new UserCompanyPopupWindow(this);
                userCompanyPopup.setData(data);
                userCompanyPopup.setOnUserPartyClickView(new UserCompanyPopupWindow.OnUserPartyClickView() {
                    @Override
                    public void onUserPartyClick(UserCompanyBean data) {
                        // The chosen company is saved before user info is requested, and the popup
                        // closes once the request is issued.
                        UserCompanyUtil.saveCompany(data);
                        ((LoginRegPresenter) presenter).requestUserInfo(LoginRegActivity.this);
                        userCompanyPopup.dismiss();
                    }
                });
            } else {
                userCompanyPopup.setData(data);
            }
            userCompanyPopup.showPopup();
        } else {
            ToastUtil.showToast(this, "请稍后重新登录");
        }
    }

    /**
     * The phone is stored first because resending the code and logging in both read it from the
     * field.
     */
    public void inputPhonePost(String phone) {
        this.phone = phone;
        ((LoginRegPresenter) presenter).sendSmsCode(phone, 1, 1);
    }

    public void inputCodePost(String codeKey) {
        ((LoginRegPresenter) presenter).login(this, phone, codeKey, 1);
    }

    /**
     * Differs from the first send only in the last argument, 2 instead of 1.
     */
    public void sendCodePostAgain() {
        ((LoginRegPresenter) presenter).sendSmsCode(phone, 1, 2);
    }

    @Override
    public void sendCodePostAgainReturn(boolean result) {
        // On success the entered digits are cleared and the countdown restarts; a failure leaves
        // the popup as it is. smsCodePopup exists here because resending is only reachable from
        // that popup.
        if (result) {
            smsCodePopup.resetInput();
            smsCodePopup.startCountDown();
        }
    }

    @Override
    public void loginReturn(UserInfoBean userInfoBean) {
        startActivity(new Intent(LoginRegActivity.this, MainActivity.class));
        // Finishing removes the login screen, so Back from the main screen does not return to it.
        finish();
    }

    public void dismissVerifyCodePop() {

    }

    /**
     * Forces a font scale of 1 so the system font size setting doesn't enlarge sp text here. The
     * configuration is updated only when the scale differs from 1.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        if (resources != null && resources.getConfiguration().fontScale != 1) {
            Configuration configuration = resources.getConfiguration();
            configuration.fontScale = 1;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    @Override
    public void doRequestPermissionsResult(int requestCode, int[] grantResults) {
        super.doRequestPermissionsResult(requestCode, grantResults);
        // Success needs the first result granted and a result for every requested permission.
        // Example: with six permissions requested, six results whose first entry is granted lead
        // to the upgrade check. Fewer results, an empty array, or a denied first entry set
        // permissionDenied and show the retry dialog.
        if (requestCode == permissionRequestCode && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (grantResults.length < permissions.length) {
                permissionDenied = true;
                showRetryDialog();
            } else {
                permissionDenied = false;
                ((LoginRegPresenter) presenter).checkAppUpgrade(LoginRegActivity.this);
            }
        } else {
            permissionDenied = true;
            showRetryDialog();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The sticky network event is cleared and the activity unregistered, then any popup still
        // open is dismissed so no window outlives the activity.
        EventBusUtil.getInstance().clearStickyEvent(NetChangeEvent.class).unregister(this);
        if (inputPhonePopup != null && inputPhonePopup.isShowing()) {
            inputPhonePopup.dismiss();
        }
        if (smsCodePopup != null && smsCodePopup.isShowing()) {
            smsCodePopup.dismiss();
        }
        if (userCompanyPopup != null && userCompanyPopup.isShowing()) {
            userCompanyPopup.dismiss();
        }
        // The upgrade dialog is dismissed whenever it exists, whether or not it is showing.
        if (upgradeDialog != null) {
            upgradeDialog.dismiss();
        }
    }
}
