/*
 * Shows the seller's "me" tab: the user's profile, the current company and its verification state,
 * account amounts, payment entries, an ad banner and shortcut rows to other screens. A
 * pull-to-refresh, started in init and again by a sticky refresh event, asks the presenter for
 * permissions, user info and banners, and also for company detail when the current company is type
 * 2. The presenter answers through the IMeView callbacks, which store results through
 * UserCompanyUtil and UserAuthorityUtil and then switch rows on or off. Stored permission codes
 * drive setPermission and setView, and the stored current company drives setAuthView and the click
 * handling. Choosing another company stores it, reloads this tab and posts sticky refresh events
 * to other tabs.
 */
package com.zendara.android.sellermainlib.business.me;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cc.solrevel.android.netlib.glidev3.GlideRoundTransform;
import cc.solrevel.localdatalib.sharedps.TraySpUtil;
import cc.solrevel.zrecyclerviewlib.ZSwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.zendara.android.commonlib.bean.UserInfoBean;
import com.zendara.android.commonlib.utils.ARouterUtil;
import com.zendara.android.commonlib.utils.ConstantsUtil;
import com.zendara.android.commonlib.utils.EventBusUtil;
import com.zendara.android.commonlib.utils.NumberUtil;
import com.zendara.android.commonlib.utils.StringUtil;
import com.zendara.android.commonlib.utils.SysIntentUtil;
import com.zendara.android.commonlib.utils.ToastUtil;
import com.zendara.android.commonlib.utils.UrlFormatUtil;
import com.zendara.android.commonlib.utils.cache.UserUtil;
import com.zendara.android.popdialoglib.CallDialog;
import com.zendara.android.popdialoglib.NormalDialog;
import com.zendara.android.popdialoglib.inteface.OnCloseClickListener;
import com.zendara.android.sellercommonlib.base.SellerBasePFragment;
import com.zendara.android.sellercommonlib.bean.AccountInfoBean;
import com.zendara.android.sellercommonlib.bean.AdvertisementBean;
import com.zendara.android.sellercommonlib.bean.MenuFunctionListBean;
import com.zendara.android.sellercommonlib.bean.MenuFunctionsBean;
import com.zendara.android.sellercommonlib.bean.UserCompanyBean;
import com.zendara.android.sellercommonlib.bean.WayBillBean;
import com.zendara.android.sellercommonlib.events.MeFragmentRefreshEvent;
import com.zendara.android.sellercommonlib.events.MeRefreshCompany;
import com.zendara.android.sellercommonlib.events.PlanFragmentRefreshEvent;
import com.zendara.android.sellercommonlib.events.TabWayAvailabilityFragmentReflushEvent;
import com.zendara.android.sellercommonlib.events.WayBillFragmentReflushEvent;
import com.zendara.android.sellercommonlib.popdialog.ucompany.UserCompanyPopupWindow;
import com.zendara.android.sellercommonlib.utils.cache.UserAuthorityUtil;
import com.zendara.android.sellercommonlib.utils.cache.UserCompanyUtil;
import com.zendara.android.sellermainlib.R;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
* 我的实现类
* */
public class MeFragment extends SellerBasePFragment<IMeView, MePresenter<IMeView>> implements IMeView, View.OnClickListener, UserCompanyPopupWindow.OnUserPartyClickView, SwipeRefreshLayout.OnRefreshListener {


    /**
     * Raised to true by userCompanyreturn, userCompanyList and userHaveCompanyList when a type-2
     * entry is found. Nothing in this class sets it back to false, so once true it stays true for
     * the fragment's life. Both userHaveCompanyList and the status-text click read it.
     */
    private boolean haveCompany = false;
    /**
     * Status text under the user name; it is clickable, and onClick routes the tap by the stored
     * company's type and status.
     */
    private TextView tv_mine_states;
    private View mLinePay;
    private LinearLayout mLlPay;
    private RelativeLayout rlMineWallet;//我的钱包
    private RelativeLayout rlMineAccount;//账户资金
    private RelativeLayout rl_mine_person;//我的个人
    private RelativeLayout rl_mine_activate;//激活企业
    private RelativeLayout rl_mine_modify;//更新管理员
    private TextView tv_mine_company_logo;//显示logo
    private TextView tv_modify_error;
    private RelativeLayout rlMineCompany;//我的公司
    private ImageView iv_change_company;
    private TextView mTvName;//名字
    private TextView mTvPhone;//电话
    private TextView mTvTitle;//职位
    private TextView mTvCompany;//公司

    private LinearLayout rlTopBlue;
    private RelativeLayout rlDataBoard;//数据看板
    private UserCompanyPopupWindow companyPopupWindow;
    private View view_mine_modify;
    private View view_mine_activate;
    private View view_mine_company;
    private View view_mine_person;
    private View mLineBetweenBoard;
    private RelativeLayout rlChangeCompany;//切换公司区域
    /**
     * Kept in the same order as images, so a banner page position indexes straight into this list
     * when a page is tapped.
     */
    private ArrayList<AdvertisementBean> advertisementBeans;

    /**
     * Created lazily on the first showActivate call and reused afterwards; each later call
     * overwrites its texts and listeners.
     */
    private NormalDialog authTipDialog;
    private Banner banner;
    /**
     * Raw lists handed to the banner. bannerListResult clears and refills images and titles
     * together, adding one empty title per image so both lists keep the same length.
     */
    private List images = new ArrayList();
    private List titles = new ArrayList();
    private LinearLayout llFeedBack; //反馈
    private TextView mTvTelephone; //电话
    private TextView tv_msg_count; //异常信息消息数目

    private TextView mTvTotalAmount;//总额度
    private TextView mTvUnloadAmount;//卸货运单待付金额
    private TextView mTvAdvanceAmount;//垫付金额
    private ConstraintLayout clUnloadCount;//卸货运单待付区域
    private ImageView mIvUnloadAmount;//卸货运单icon
    private ImageView mIvAdvanceAmount;//垫付金额icon
    private RelativeLayout mRlPay; //运费申请
    private RelativeLayout mRlPayRecord; //支付记录
    private ZSwipeRefreshLayout mRereshView;
    private RelativeLayout mRlExceptionBill; //异常处理
    private RelativeLayout rl_abnormal_order;

    @Override
    protected MePresenter<IMeView> initPresenter() {
        return new MePresenter<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate, before any view exists, means a pending sticky event can be
        // delivered before mRereshView is bound; the refresh subscriber checks for null for that
        // reason.
        EventBusUtil.getInstance().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root view's layout attributes are not resolved against
        // container.
        View view = View.inflate(getContext(), R.layout.seller_fragment_tab_mine, null);
        init(view);
        return view;
    }

    /**
     * Binds every view, points their clicks at this fragment's onClick, and starts the first
     * refresh. The change-company row is not wired here; setAuthView and userHaveCompanyList
     * attach its listener only once the company state allows switching.
     */
    public void init(View v) {

        mRereshView = v.findViewById(R.id.me_refresh);
        mTvName = v.findViewById(R.id.tv_mine_name);
        mTvPhone = v.findViewById(R.id.tv_mine_phone);
        mTvTitle = v.findViewById(R.id.tv_mine_title);
        tv_mine_states = v.findViewById(R.id.tv_mine_states);
        rlChangeCompany = v.findViewById(R.id.rl_change_company);
        iv_change_company = v.findViewById(R.id.iv_change_company);
        mTvCompany = v.findViewById(R.id.tv_mine_company);

        RelativeLayout rlSet = v.findViewById(R.id.rl_mine_set);
        rlMineAccount = v.findViewById(R.id.rl_mine_account);
        rlMineWallet = v.findViewById(R.id.rl_mine_wallet);
        rlTopBlue = v.findViewById(R.id.ll_top_blue);
        rl_mine_person = v.findViewById(R.id.rl_mine_person);
        view_mine_person = v.findViewById(R.id.view_mine_person);
        rlMineCompany = v.findViewById(R.id.rl_mine_company);
        tv_mine_company_logo = v.findViewById(R.id.tv_mine_company_logo);
        view_mine_company = v.findViewById(R.id.view_mine_company);

        rl_mine_activate = v.findViewById(R.id.rl_mine_activate);
        view_mine_activate = v.findViewById(R.id.view_mine_activate);
        rl_mine_modify = v.findViewById(R.id.rl_mine_modify);
        tv_modify_error = v.findViewById(R.id.tv_modify_error);
        view_mine_modify = v.findViewById(R.id.view_mine_modify);

        RelativeLayout rlCard = v.findViewById(R.id.rl_mine_card);
        mTvTotalAmount = v.findViewById(R.id.tv_total_amount);
        mTvUnloadAmount = v.findViewById(R.id.tv_unload_count);
        mTvAdvanceAmount = v.findViewById(R.id.tv_advance_count);
        clUnloadCount = v.findViewById(R.id.cl_unload_count);
        mIvUnloadAmount = v.findViewById(R.id.iv_unload_count_note);
        mIvAdvanceAmount = v.findViewById(R.id.iv_advance_count_note);
        // Both info icons open an explanation dialog through showNoteDialog, using key 1 for the
        // unload amount and key 2 for the advance amount.
        mIvUnloadAmount.setOnClickListener(this);
        mIvAdvanceAmount.setOnClickListener(this);
        mRlPay = v.findViewById(R.id.rl_mine_pay);
        mRlPayRecord = v.findViewById(R.id.rl_mine_record);
        mLlPay = v.findViewById(R.id.ll_mine_pay);
        mLinePay = v.findViewById(R.id.line_between_pay);
        llFeedBack = v.findViewById(R.id.ll_feedback);
        mTvTelephone = v.findViewById(R.id.tv_phone);

        rlDataBoard = v.findViewById(R.id.rl_data_board);
        banner = v.findViewById(R.id.banner);
        rlDataBoard.setOnClickListener(this);
        mLineBetweenBoard = v.findViewById(R.id.line_between_board);
        mRlExceptionBill =  v.findViewById(R.id.rl_exception_bill);
        mRlExceptionBill.setOnClickListener(this);

        rl_abnormal_order = v.findViewById(R.id.rl_abnormal_order);
        tv_msg_count = v.findViewById(R.id.tv_msg_count);


        rl_abnormal_order.setOnClickListener(this);

        llFeedBack.setOnClickListener(this);

        mTvTelephone.setOnClickListener(this);
        rlSet.setOnClickListener(this);
        tv_mine_states.setOnClickListener(this);
        rlMineAccount.setOnClickListener(this);
        rlMineWallet.setOnClickListener(this);
        rl_mine_person.setOnClickListener(this);
        rlMineCompany.setOnClickListener(this);
        rl_mine_activate.setOnClickListener(this);
        rl_mine_modify.setOnClickListener(this);
        rlCard.setOnClickListener(this);
        mRlPay.setOnClickListener(this);
        mRlPayRecord.setOnClickListener(this);
        // The refresh listener is attached before autoRefresh is called. userMsgReturn is the only
        // place in this class that stops the spinner, with setRefreshing(false).
        mRereshView.setOnRefreshListener(this);
        mRereshView.autoRefresh();


    }

    /**
     * 设置权限
     */
    private void setPermission() {
        // Every permission-gated row of the ME section is hidden first. Only rows whose code
        // appears in the stored ME list are shown again, so a right that has been removed hides
        // its row on the next call.
        rlDataBoard.setVisibility(View.GONE);
        mLineBetweenBoard.setVisibility(View.GONE);
        rlMineWallet.setVisibility(View.GONE);
        rlMineAccount.setVisibility(View.GONE);
        mRlExceptionBill.setVisibility(View.GONE);
        rlMineCompany.setVisibility(View.GONE);
        view_mine_company.setVisibility(View.GONE);
        clUnloadCount.setVisibility(View.GONE);

        // Codes are matched with exact, case-sensitive equals; any code not listed below is
        // ignored.
        ArrayList<MenuFunctionsBean> menuFunctionsBeans = UserAuthorityUtil.getUserAuthority(UserAuthorityUtil.AuthorityType.ME);
        boolean needShowTop = false;
        boolean needShowMiddle = false;
        for (MenuFunctionsBean functionBean : menuFunctionsBeans) {
            if (functionBean.getFunctionCode().equals("dashboard")) {
                rlDataBoard.setVisibility(View.VISIBLE);
                mLineBetweenBoard.setVisibility(View.VISIBLE);
            } else if (functionBean.getFunctionCode().equals("AddRightButton")) {
                // The wallet and account codes raise both flags, while pay_freight raises only
                // needShowTop. This decides which background the top block gets.
                needShowTop = true;
                needShowMiddle = true;
                rlMineWallet.setVisibility(View.VISIBLE);
            } else if (functionBean.getFunctionCode().equals("transfer_accounts")) {
                needShowTop = true;
                needShowMiddle = true;
                rlMineAccount.setVisibility(View.VISIBLE);
            } else if (functionBean.getFunctionCode().equals("SyncronizeButton")) {
                mRlExceptionBill.setVisibility(View.VISIBLE);
            } else if (functionBean.getFunctionCode().equals("SafeCheckButton")) {
                rlMineCompany.setVisibility(View.VISIBLE);
                view_mine_company.setVisibility(View.VISIBLE);
            } else if (functionBean.getFunctionCode().equals("pay_freight")){
                needShowTop = true;
                clUnloadCount.setVisibility(View.VISIBLE);
            }
        }

        // Example: a list holding only "pay_freight" gives needShowTop true and needShowMiddle
        // false, so the top block shows the plain rounded background with only the unload amount
        // area visible. Adding "AddRightButton" switches it to the wallet background image. With
        // none of the three codes the whole top block is hidden.
        if (needShowTop) {
            if (needShowMiddle) {
                rlTopBlue.setBackground(ContextCompat.getDrawable(getContext(), R.mipmap.seller_person_wallet_bg));
            }else {
                rlTopBlue.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.seller_bg_s_ffffff_c_5_a));
            }
            rlTopBlue.setVisibility(View.VISIBLE);
        }else {
            rlTopBlue.setVisibility(View.GONE);
        }


    }


    /**
     * 设置认证状态
     */
    private void setAuthView() {

        // Reads the stored current company. Type 1 takes the personal branch and any other type is
        // handled as an enterprise. Enterprise status 0 means unverified, 1 needs activation, and
        // 2 or 3 is activated. A status outside 0 to 3 changes no rows, so they keep what an
        // earlier call set.
        UserCompanyBean companyBean = UserCompanyUtil.getUserCompany();
        if (companyBean.type == 1) {
            //个人
            if (companyBean.status == 0) {
                //个人没认证
                rl_mine_person.setVisibility(View.VISIBLE);
                view_mine_person.setVisibility(View.VISIBLE);
                rlMineCompany.setVisibility(View.GONE);
                view_mine_company.setVisibility(View.GONE);
                tv_mine_company_logo.setVisibility(View.GONE);
                rl_mine_activate.setVisibility(View.GONE);
                view_mine_activate.setVisibility(View.GONE);
                rl_mine_modify.setVisibility(View.GONE);
                view_mine_modify.setVisibility(View.GONE);
                tv_mine_states.setVisibility(View.VISIBLE);
                tv_mine_states.setText("未进行个人认证");

            } else {
                //个人允许有多家公司
                basePresenter.getUserHaveCompany(mContext);


            }

        } else {
            //企业
            if (companyBean.status == 0) {
                //企业没认证
                rl_mine_person.setVisibility(View.GONE);
                view_mine_person.setVisibility(View.GONE);
                rlMineCompany.setVisibility(View.VISIBLE);
                view_mine_company.setVisibility(View.VISIBLE);
                tv_mine_company_logo.setVisibility(View.GONE);
                rl_mine_activate.setVisibility(View.GONE);
                view_mine_activate.setVisibility(View.GONE);
                rl_mine_modify.setVisibility(View.GONE);
                view_mine_modify.setVisibility(View.GONE);
                tv_mine_states.setVisibility(View.VISIBLE);
                tv_mine_states.setText("未进行企业认证");
                setMoneyLogo(companyBean);

            } else if (companyBean.status == 1) {
                //管理员,需要激活
                rl_mine_person.setVisibility(View.GONE);
                view_mine_person.setVisibility(View.GONE);
                rlMineCompany.setVisibility(View.VISIBLE);
                view_mine_company.setVisibility(View.VISIBLE);
                tv_mine_company_logo.setVisibility(View.VISIBLE);
                rl_mine_activate.setVisibility(View.VISIBLE);
                view_mine_activate.setVisibility(View.VISIBLE);
                rl_mine_modify.setVisibility(View.GONE);
                view_mine_modify.setVisibility(View.GONE);
                tv_mine_states.setVisibility(View.VISIBLE);
                tv_mine_states.setText("未激活企业");
                setMoneyLogo(companyBean);

                // The activation prompt appears only when activeAuditStatus is neither 1 nor 0.
                // customerType 2 gets the contract variant (key 2, whose confirm only closes the
                // dialog); every other type gets key 3, whose confirm opens the activation screen.
                // setAuthView runs on each refresh, so the prompt shows again on each refresh
                // while this state lasts.
                if (companyBean.activeAuditStatus != 1 && companyBean.activeAuditStatus != 0) {
                    //显示签署网络货运合同或激活企业提示
                    if (companyBean.customerType == 2) {
                        showActivate(2);

                    } else {
                        showActivate(3);
                    }
                }

                // The listener is only ever attached and never removed, so switching stays
                // available after it has been enabled once.
                rlChangeCompany.setOnClickListener(this);
                iv_change_company.setVisibility(View.VISIBLE);


            } else if (companyBean.status == 2 || companyBean.status == 3) {
                //管理员及业务人员
                rl_mine_person.setVisibility(View.GONE);
                view_mine_person.setVisibility(View.GONE);
                rlMineCompany.setVisibility(View.VISIBLE);
                view_mine_company.setVisibility(View.VISIBLE);
                tv_mine_company_logo.setVisibility(View.VISIBLE);
                rl_mine_activate.setVisibility(View.VISIBLE);
                view_mine_activate.setVisibility(View.VISIBLE);
                rl_mine_modify.setVisibility(View.VISIBLE);
                view_mine_modify.setVisibility(View.VISIBLE);
                // This branch runs for any type other than 1, and the type-2 check limits the
                // failure text to companies. changeAdminAuditStatus 2 shows the text; any other
                // value clears it.
                if (companyBean.type == 2 && companyBean.changeAdminAuditStatus == 2) {
                    tv_modify_error.setText("未通过审核");
                } else {
                    tv_modify_error.setText("");
                }
                tv_mine_states.setVisibility(View.VISIBLE);
                tv_mine_states.setText("已激活企业");
                setMoneyLogo(companyBean);


                rlChangeCompany.setOnClickListener(this);
                iv_change_company.setVisibility(View.VISIBLE);
            }


        }
    }


    /**
     * Stores the eliminate status in Tray preferences, sets up the pay section from the stored PAY
     * rights, fills in name, phone and role, and then asks for account info, which comes back in
     * setAccountInfoData.
     */
    private void setView(UserInfoBean userInfoBean) {
        TraySpUtil.getInstance().putObject("is_eliminateStatus", userInfoBean.isEliminateStatus());

        ArrayList<MenuFunctionsBean> menuFunctionsBeans = UserAuthorityUtil.getUserAuthority(UserAuthorityUtil.AuthorityType.PAY);
        // When the stored PAY list is null or empty, the pay section keeps its current visibility;
        // onPermissionReturn has already hidden it when it received a non-empty permission set.
        if (menuFunctionsBeans != null && menuFunctionsBeans.size() > 0) {
            mLlPay.setVisibility(View.VISIBLE);
            boolean hasPayFreight = false;
            boolean hasPayRecord = false;
            for (MenuFunctionsBean functionBean : menuFunctionsBeans) {
                if (functionBean.getFunctionCode().equals("payFreight")) {
                    hasPayFreight = true;
                }
                if (functionBean.getFunctionCode().equals("payRecord")) {
                    hasPayRecord = true;
                }
            }
            mRlPay.setVisibility(hasPayFreight ? View.VISIBLE : View.GONE);
            mRlPayRecord.setVisibility(hasPayRecord ? View.VISIBLE : View.GONE);
            // The divider only shows when both pay rows are visible. Example: only "payFreight"
            // shows the pay row and hides both the record row and the line.
            mLinePay.setVisibility(hasPayRecord && hasPayFreight ? View.VISIBLE : View.GONE);
        }

        mTvName.setText(userInfoBean.getName());
        mTvPhone.setText(StringUtil.splitNum(userInfoBean.getTelephone()));

        // The role text is set even when it is null; in that case the view is simply hidden.
        if (userInfoBean.getRoleName() != null) {
            mTvTitle.setVisibility(View.VISIBLE);
        } else {
            mTvTitle.setVisibility(View.GONE);
        }
        mTvTitle.setText(userInfoBean.getRoleName());

        basePresenter.accountInfo(getActivityP(), null, true);

    }

    /**
     * 企业添加金融logo
     */
    private void setMoneyLogo(UserCompanyBean userCompanyBean) {

        // With both flags set, two spaces are appended to the name and the icon replaces the
        // second space. Example: name "ABC" (length 3) becomes "ABC  " (length 5). The span covers
        // index 4 to 5, and index 3 stays a plain space that gaps the icon from the text. A null
        // name becomes "", giving "  " with the icon at index 1.
        if (userCompanyBean.isOpenPingAnCredit && userCompanyBean.isDisplayFinance) {
            String name = userCompanyBean.name == null ? "" : userCompanyBean.name;
            SpannableString color = new SpannableString(name + "  ");
            Drawable drawable = ContextCompat.getDrawable(requireActivity(), R.mipmap.seller_icon_finance_tag);
            // Fails at once with NullPointerException if the resource cannot be loaded, rather
            // than later at setBounds.
            Objects.requireNonNull(drawable);
            Drawable drawable1 = drawable;
            // ImageSpan draws the drawable within its bounds, so they are set to the intrinsic
            // size first; without this the icon would have empty bounds.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            ImageSpan span = new ImageSpan(drawable1);
            color.setSpan(span, name.length() + 1, name.length() + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mTvCompany.setText(color);
        } else {
            mTvCompany.setText(userCompanyBean.name);
        }

    }

    /**
     * 设置icon和广告位
     */
    private void initPlayer() {
        // Configures and starts the banner from images and titles, which bannerListResult fills
        // before calling this. Each new banner result runs it again, replacing the loader and
        // click listener and restarting the banner.
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {

                //Glide 加载图片简单用法
                Glide.with(context).load(path).transform(new CenterCrop(), new GlideRoundTransform(mContext, 5)).into(imageView);
            }

        });

        //设置图片地址集合
        banner.setImages(images);
        banner.setBannerTitles(titles);

        //设置轮播样式
        banner.setBannerAnimation(Transformer.Default);
        //设置是否自动轮播，不设置则默认自动
        banner.isAutoPlay(true);
        //设置轮播间隔时间
        banner.setDelayTime(3000);
        //设置轮播样式（有标题没标题）
        banner.setBannerStyle(1);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);
        //设置图片点击事件
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                //埋点发送
                AdvertisementBean bean = advertisementBeans.get(position);
                // Click tracking data: type 3, the ad id, its name when present, userRole 1 and
                // the current user's id, sent under CLICK_ADVERTISING.
                HashMap<String, Object> map = new HashMap<>();
                map.put("type", 3);
                map.put("code", bean.getId());
                if (bean.getName() != null) {
                    map.put("name", bean.getName());
                }
                map.put("userRole", 1);
                map.put("shipper_id", UserUtil.getUserInfo().getUserId());
                umengBuriedPoint(map, ConstantsUtil.CLICK_ADVERTISING);
                // jumpType 1 opens the web view with the link and any share fields. Any other
                // jumpType falls to jumpInType: 1 opens the message list, 2 opens the notice list,
                // and any other value sends only the tracking event.
                if (bean.getJumpType() == 1) {
                    //h5
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("url", bean.getJumpLinkH5());
                    if (bean.getShareTitle() != null) {
                        hashMap.put("shareTitle", bean.getShareTitle());
                    }
                    if (bean.getShareContent() != null) {
                        hashMap.put("content", bean.getShareContent());
                    }
                    if (bean.getDocSub() != null) {
                        hashMap.put("thumb", bean.getDocSub());
                    }
                    hashMap.put("supportShare", bean.getSupportShare());
                    if (bean.getName() != null) {
                        hashMap.put("name", bean.getName());
                        hashMap.put("title", bean.getName());
                    }

                    hashMap.put("id", bean.getId());
                    hashMap.put("type", 3);
                    ARouterUtil.getInstance().enterActivity("/sellerplanlib/NewsWebViewActivity", hashMap);
                } else {
                    if (bean.getJumpInType() == 1) {
                        //站内跳转  消息通知
                        ARouterUtil.getInstance().enterActivity("/sellerplanlib/MessageActivity");
                    } else if (bean.getJumpInType() == 2) {
                        ARouterUtil.getInstance().enterActivity("/sellerplanlib/NewsShowActivity", "kind", "notice");
                    }
                }

            }
        });
        banner.start();
    }

    /*
     * 需要激活
     * key 1未通过审核，2签署运输合同，3激活企业
     * */
    private void showActivate(final int key) {
        // The dialog is built once; title, content, button labels and listeners are set again on
        // every call, so one instance serves both keys. Only keys 2 and 3 set a title and content,
        // and any other key leaves the previous text in place.
        if (authTipDialog == null) {
            authTipDialog = new NormalDialog(getActivityP());
            authTipDialog.showNoPermissionDialog();
            authTipDialog.setShowEnsure(true);
            authTipDialog.setShowTitle(true);
            authTipDialog.setShowCancel(true);
            authTipDialog.setCanOutViewClose(true);
        }
        authTipDialog.showDialog();
        if (key == 2) {
            //签署运输合同，
            authTipDialog.setTitle("提示");
            authTipDialog.setTvContentText("请线下联系相关业务人员\n（400 000 0000）\n签署网络货运合同并激活企业");
        } else if (key == 3) {
            authTipDialog.setTitle("提示");
            authTipDialog.setTvContentText("为了您正常进行发货业务，请先激活企业。\n或者联系相关业务人员激活企业。\n（联系电话：400 000 0000）");
        }
        authTipDialog.setTvSureText("确认");
        authTipDialog.setCancel("电话联系");

        // The cancel button, relabelled for phone contact, closes the dialog and then starts a
        // call through SysIntentUtil.
        authTipDialog.setOnCancelClickListener(new OnCloseClickListener() {
            @Override
            public void onCancel() {
                //电话联系
                authTipDialog.closeDialog();
                SysIntentUtil.callPhone("400 000 0000", mContext);

            }
        });

        // Confirm always closes the dialog; only key 3 then opens the activation screen.
        authTipDialog.setOnEnsureClickListener(new NormalDialog.OnEnsureClickListener() {
            @Override
            public void onEnsureClick() {
                authTipDialog.closeDialog();
                if (key == 3) {
                    ARouterUtil.getInstance().enterActivity("/sellermelib/ActivateActivity");
                }

            }
        });


    }


    @Override
    public void userMsgReturn(UserInfoBean userInfoBean) {
        // Answer to getUserMsg. It stops the spinner, applies the user info, and asks for the
        // abnormal order count, which comes back in abnormalOrderReturn. The plan tab is told to
        // refresh through a sticky event, so it is delivered even if that tab registers later.
        mRereshView.setRefreshing(false);
        setView(userInfoBean);
        basePresenter.getAbnormalOrder(mContext);
        EventBusUtil.getInstance().postSticky(new PlanFragmentRefreshEvent());
    }

    @Override
    public void setAccountInfoData(AccountInfoBean bean) {
        // The total and unload amounts are formatted with bigDecimalConvertStr2 and the withheld
        // amount with formatAmount; each is prefixed with the yuan sign and a space.
        mTvTotalAmount.setText("¥ " + NumberUtil.bigDecimalConvertStr2(bean.getTotalAmount()));
        mTvAdvanceAmount.setText("¥ " + NumberUtil.formatAmount(bean.getWithheldAmount()));
        mTvUnloadAmount.setText("¥ " + NumberUtil.bigDecimalConvertStr2(bean.getUnloadOrderWaitingPayment()));
    }

    @Override
    public void companyDetail(UserCompanyBean userCompanyDetailBean) {

        //保存到当前用户,UI设置放到延迟200毫秒执行
        UserCompanyUtil.saveUserCompany(userCompanyDetailBean);
        // The Runnable reads the company back from UserCompanyUtil when it fires, so whatever is
        // stored 200 ms later is what gets shown. new Handler() binds to the calling thread's
        // looper, so this must run on a looper thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setAuthView();
            }
        }, 200);


    }


    /*
     * 查询用户机构列表
     * */
    @Override
    public void userCompanyreturn(ArrayList<UserCompanyBean> userCompanyBeans) {
        // Answer to getUserParties, requested when the change-company row is tapped. It raises
        // haveCompany if any entry is type 2, reuses the popup window, attaches the listener and
        // fresh data each time, and shows it from the bottom. The user's choice comes back in
        // OnItemChick. A null or empty list only shows a retry toast.
        if (userCompanyBeans != null && userCompanyBeans.size() > 0) {
            for (UserCompanyBean userCompanyBean : userCompanyBeans) {
                if (userCompanyBean.type == 2) {
                    haveCompany = true;
                    break;
                }
            }
            if (companyPopupWindow == null) {
                companyPopupWindow = new UserCompanyPopupWindow(getActivityP());
            }
            companyPopupWindow.setOnUserPartyClickView(this);
            companyPopupWindow.setUserPartyAdapter(userCompanyBeans);
            companyPopupWindow.showBottom();
        } else {
            showToast("未获取到用户机构列表，请重试！");

        }

    }

    @Override
    public void userCompanyList(ArrayList<UserCompanyBean> userCompanyBeans) {

        // Chooses the entry to store as the current company. A single personal entry is stored as
        // is. Otherwise haveCompany is raised and the first type-2 entry is stored. If there are
        // several entries but none is type 2, nothing is stored and setAuthView is not scheduled.
        if (userCompanyBeans != null && userCompanyBeans.size() > 0) {
            // Example: [personal] stores the personal entry; [personal, companyA, companyB] stores
            // companyA and stops the loop there.
            if (userCompanyBeans.size() == 1 && userCompanyBeans.get(0).type == 1) {
                UserCompanyUtil.saveUserCompany(userCompanyBeans.get(0));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setAuthView();
                    }
                }, 200);
            } else {
                haveCompany = true;
                for (UserCompanyBean userCompanyBean : userCompanyBeans) {
                    if (userCompanyBean.type == 2) {
                        UserCompanyUtil.saveUserCompany(userCompanyBean);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                setAuthView();
                            }
                        }, 200);
                        break;
                    }
                }
            }
        } else {
            showToast("未获取到用户机构列表，请重试！");
        }

    }

    @Override
    public void userHaveCompanyList(ArrayList<UserCompanyBean> userCompanyBeans) {

        // Answer to getUserHaveCompany, requested by setAuthView for a verified personal user. The
        // loop can only raise haveCompany, so a true value from an earlier list carries into this
        // check.
        for (UserCompanyBean userCompanyBean : userCompanyBeans) {
            if (userCompanyBean.type == 2) {
                haveCompany = true;
                break;
            }
        }
        // With a company, the person row stays, the company row and status text are hidden, and
        // switching is enabled. Without one, the company row and the enterprise-unverified text
        // show; tapping that text then opens the company screen, because onClick checks
        // !haveCompany.
        if (haveCompany) {
            //认证且有企业
            rl_mine_person.setVisibility(View.VISIBLE);
            view_mine_person.setVisibility(View.VISIBLE);
            rlMineCompany.setVisibility(View.GONE);
            view_mine_company.setVisibility(View.GONE);
            tv_mine_company_logo.setVisibility(View.GONE);
            rl_mine_activate.setVisibility(View.GONE);
            view_mine_activate.setVisibility(View.GONE);
            rl_mine_modify.setVisibility(View.GONE);
            view_mine_modify.setVisibility(View.GONE);
            setMoneyLogo(UserCompanyUtil.getUserCompany());
            tv_mine_states.setVisibility(View.GONE);
            tv_mine_states.setText("");

            rlChangeCompany.setOnClickListener(this);
            iv_change_company.setVisibility(View.VISIBLE);

        } else {
            //有认证但无企业
            rl_mine_person.setVisibility(View.VISIBLE);
            view_mine_person.setVisibility(View.VISIBLE);
            rlMineCompany.setVisibility(View.VISIBLE);
            view_mine_company.setVisibility(View.VISIBLE);
            tv_mine_company_logo.setVisibility(View.GONE);
            rl_mine_activate.setVisibility(View.GONE);
            view_mine_activate.setVisibility(View.GONE);
            rl_mine_modify.setVisibility(View.GONE);
            view_mine_modify.setVisibility(View.GONE);
            tv_mine_states.setVisibility(View.VISIBLE);
            tv_mine_states.setText("未进行企业认证");
            setMoneyLogo(UserCompanyUtil.getUserCompany());

        }


    }

    @Override
    public void abnormalOrderReturn(WayBillBean bean) {
        // A null reply leaves the badge as it was.
        if (bean == null) {
            return;
        }

        // A positive total shows the count as text in the badge; zero or a negative total hides
        // it.
        if (bean.getTotal() > 0) {
            tv_msg_count.setVisibility(View.VISIBLE);
            tv_msg_count.setText(bean.getTotal() + "");
        } else {
            tv_msg_count.setVisibility(View.GONE);
        }
    }

    /**
     * @param menuFunctionListBeans 权限集
     */
    @Override
    public void onPermissionReturn(ArrayList<MenuFunctionListBean> menuFunctionListBeans) {
        //保存权限
        UserAuthorityUtil.clearUserAuthority();

        // The dashboard row and pay section are hidden first and shown again only if the new set
        // grants them. Each menu is stored under ORDER, PAY, PLAN or ME by its menu code; any
        // other code is skipped.
        if (menuFunctionListBeans != null && menuFunctionListBeans.size() > 0) {
            rlDataBoard.setVisibility(View.GONE);
            mLineBetweenBoard.setVisibility(View.GONE);
            //运费权限
            mLlPay.setVisibility(View.GONE);
            boolean hasPay = false;
            boolean hasPayRecord = false;
            for (MenuFunctionListBean functionListBean : menuFunctionListBeans) {
                if (UserAuthorityUtil.AuthorityType.ORDER.getType().equals(functionListBean.getMenuCode())) {
                    UserAuthorityUtil.saveUserAuthority(functionListBean.getMenuFunctionBeans(), UserAuthorityUtil.AuthorityType.ORDER);
                } else if (UserAuthorityUtil.AuthorityType.PAY.getType().equals(functionListBean.getMenuCode())) {
                    UserAuthorityUtil.saveUserAuthority(functionListBean.getMenuFunctionBeans(), UserAuthorityUtil.AuthorityType.PAY);
                    ArrayList<MenuFunctionsBean> menuFunctionBeans = functionListBean.getMenuFunctionBeans();
                    if (menuFunctionBeans != null && menuFunctionBeans.size() > 0) {
                        for (MenuFunctionsBean functionBean : menuFunctionBeans) {
                            if (functionBean.getFunctionCode().equals("payFreight")) {
                                hasPay = true;
                            }
                            if (functionBean.getFunctionCode().equals("payRecord")) {
                                hasPayRecord = true;
                            }
                        }
                        // The section shows when either pay right is present. Example: only
                        // "payRecord" shows the section and the record row, and hides the pay row
                        // and the divider.
                        mLlPay.setVisibility(hasPay || hasPayRecord ? View.VISIBLE : View.GONE);
                        mRlPay.setVisibility(hasPay? View.VISIBLE : View.GONE);
                        mRlPayRecord.setVisibility(hasPayRecord? View.VISIBLE : View.GONE);
                        mLinePay.setVisibility(hasPayRecord && hasPayRecord && hasPay ? View.VISIBLE : View.GONE);
                    }
                } else if (UserAuthorityUtil.AuthorityType.PLAN.getType().equals(functionListBean.getMenuCode())) {
                    UserAuthorityUtil.saveUserAuthority(functionListBean.getMenuFunctionBeans(), UserAuthorityUtil.AuthorityType.PLAN);
                } else if (UserAuthorityUtil.AuthorityType.ME.getType().equals(functionListBean.getMenuCode())) {
                    UserAuthorityUtil.saveUserAuthority(functionListBean.getMenuFunctionBeans(), UserAuthorityUtil.AuthorityType.ME);
                }
            }
            // setPermission reads back the ME rights just saved. For a personal account
            // setAuthView runs here; for a company the refresh reaches setAuthView through
            // getCompanyDetail and companyDetail instead.
            setPermission();
            if (UserCompanyUtil.getUserCompany().type == 1) {
                //个人模式
                setAuthView();
            }


        }
    }

    @Override
    public void bannerListResult(ArrayList<AdvertisementBean> advertisementBeans, int result) {
        // Keeps the list for click lookup and rebuilds images with formatted URLs and empty titles
        // in the same order. An empty list hides the banner and skips initPlayer.
        this.advertisementBeans = advertisementBeans;
        images.clear();
        titles.clear();
        for (int i = 0; i < advertisementBeans.size(); i++) {
            images.add(UrlFormatUtil.formatUrl(advertisementBeans.get(i).getDoc()));
            titles.add("");
        }
        if (advertisementBeans.size() > 0) {
            banner.setVisibility(View.VISIBLE);
            initPlayer();
        } else {
            banner.setVisibility(View.GONE);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // banner is bound in init during onCreateView, so it is null only if the view has not been
        // created yet.
        if (banner != null) {
            banner.startAutoPlay();
        }
        //埋点发送
        HashMap<String, Object> map = new HashMap<>();
        map.put("shipper_id", UserUtil.getUserInfo().getUserId());
        umengBuriedPoint(map, ConstantsUtil.SHOW_MINE);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (banner != null) {
            banner.stopAutoPlay();
        }
    }

    @Override
    public void onClick(View v) {
        // Routes each click by view id. Several branches check the stored company first and show a
        // toast instead of navigating when the step is already done or under review.
        if (v.getId() == R.id.rl_mine_set) {
            //设置
            ARouterUtil.getInstance().enterActivity("/sellermelib/SetActivity");
        } else if (v.getId() == R.id.rl_mine_wallet) {
            umengBuriedPoint(ConstantsUtil.CLICK_COMPANY_WALLET);
            //钱包
            ARouterUtil.getInstance().enterActivity("/sellermelib/CompanyWalletActivity");

        } else if (v.getId() == R.id.rl_mine_account) {
            //账户资金
            umengBuriedPoint(ConstantsUtil.CLICK_ACCOUNT_FUND);
            ARouterUtil.getInstance().enterActivity("/sellermelib/WalletWaterActivity");

        } else if (v.getId() == R.id.rl_mine_person) {
            //个人信息
            if (UserCompanyUtil.getUserCompany().type == 1 && UserCompanyUtil.getUserCompany().status == 1) {
                //个人认证完成
                ToastUtil.shortToast(mContext, "您已完成个人认证");
                return;
            }
            ARouterUtil.getInstance().enterActivity("/sellermelib/PersonActivity");

        } else if (v.getId() == R.id.rl_mine_company) {
            //公司

            if (UserCompanyUtil.getUserCompany().type == 2 && UserCompanyUtil.getUserCompany().status > 0) {
                //企业认证完成
                ToastUtil.shortToast(mContext, "您已完成企业认证");
                return;
            }

            ARouterUtil.getInstance().enterActivity("/sellermelib/CompanyActivity");

        } else if (v.getId() == R.id.rl_mine_activate) {
            //激活企业
            if (UserCompanyUtil.getUserCompany().type == 2 && UserCompanyUtil.getUserCompany().status > 1) {
                ToastUtil.shortToast(mContext, "您已完成企业激活");
            } else if (UserCompanyUtil.getUserCompany().type == 2 && UserCompanyUtil.getUserCompany().activeAuditStatus == 0) {
                ToastUtil.shortToast(mContext, "企业激活审核中");
            } else {
                ARouterUtil.getInstance().enterActivity("/sellermelib/ActivateActivity");
            }

        } else if (v.getId() == R.id.rl_mine_modify) {
            //更新管理员
            if (!(UserCompanyUtil.getUserCompany().adminTel.equals(UserUtil.getUserInfo().getTelephone()))) {
                ToastUtil.shortToast(mContext, "只有管理员才能操作");
                return;
            }
            if (UserCompanyUtil.getUserCompany().type == 2 && UserCompanyUtil.getUserCompany().changeAdminAuditStatus == 0) {
                ToastUtil.shortToast(mContext, "更新管理员审核中");
            } else {
                ARouterUtil.getInstance().enterActivity("/sellermelib/PhoneActivity");
            }
        } else if (v.getId() == R.id.rl_mine_card) {
            umengBuriedPoint(ConstantsUtil.CLICK_MY_CARD);
            ARouterUtil.getInstance().enterActivity("/sellermelib/MineCardActivity");
        } else if (v.getId() == R.id.rl_change_company) {
            //切换公司
            umengBuriedPoint(ConstantsUtil.CLICK_COMPANY_CHOOSE);
            basePresenter.getUserParties(getActivityP());
        } else if (v.getId() == R.id.rl_mine_record) {
            umengBuriedPoint(ConstantsUtil.CLICK_PAYMENT_RECORD);
            //支付记录
            ARouterUtil.getInstance().enterActivity("/sellermelib/PaymentRecordActivity");
        } else if (v.getId() == R.id.rl_mine_pay) {
            umengBuriedPoint(ConstantsUtil.CLICK_MY_PAYMENT);
            //运费支付
            ARouterUtil.getInstance().enterActivity("/sellermelib/PayApplyActivity");
        } else if (v.getId() == R.id.ll_feedback) {
            //反馈
            ARouterUtil.getInstance().enterActivity("/sellermelib/FeedbackActivity");
        } else if (v.getId() == R.id.tv_phone) {
            // The number shown in the call dialog comes from the seller_customer_telephone_number
            // string resource.
            new CallDialog.Builder()
                    .setTvPhone(mContext.getResources().getString(R.string.seller_customer_telephone_number))
                    .setTvTitle("客服电话")
                    .setIsNormal(true)
                    .build(mContext);
        } else if (v.getId() == R.id.rl_data_board) {
            umengBuriedPoint(ConstantsUtil.CLICK_MY_DATA);
            //数据看板
            ARouterUtil.getInstance().enterActivity("/sellermelib/DataBoardActivity");
        } else if (v.getId() == R.id.rl_exception_bill) {
            umengBuriedPoint(ConstantsUtil.CLICK_ABNORMAL_MODIFY);
            //异常处理
            ARouterUtil.getInstance().enterActivity("/sellermelib/ExceptionBillMenuActivity");
        }else if (v.getId() == R.id.rl_abnormal_order) {
            //异常待处理
            ARouterUtil.getInstance().enterActivity("/sellermelib/AbnormalBillListActivity");
        }else if (v.getId() == R.id.iv_unload_count_note){
            showNoteDialog(1);
        }else if (v.getId() == R.id.iv_advance_count_note){
            showNoteDialog(2);
        }else if (v.getId() == R.id.tv_mine_states){
            // Mirrors the branches of setAuthView. Personal unverified opens the personal screen;
            // personal verified without a company opens the company screen. Enterprise status 0
            // opens the company screen and status 1 opens activation. Every other state does
            // nothing.
            UserCompanyBean userCompanyBean = UserCompanyUtil.getUserCompany();
            if (userCompanyBean.type == 1) {
                //个人
                if (userCompanyBean.status == 0) {
                    //个人没认证
                    ARouterUtil.getInstance().enterActivity("/sellermelib/PersonActivity");
                }else {
                    //个人允许有多家公司
                    if (!haveCompany){
                        ARouterUtil.getInstance().enterActivity("/sellermelib/CompanyActivity");
                    }

                }

            } else {
                //企业
                if (userCompanyBean.status == 0) {
                    //企业没认证
                    ARouterUtil.getInstance().enterActivity("/sellermelib/CompanyActivity");

                } else if (userCompanyBean.status == 1) {
                    //管理员,需要激活
                    ARouterUtil.getInstance().enterActivity("/sellermelib/ActivateActivity");
                }
            }
        }
    }

    /**
     * Builds a fresh dialog on each call. Key 1 explains the unload amount, 2 the advance amount
     * and 3 the cashback amount; any other key sets no title or content. This class calls it only
     * with 1 and 2.
     */
    private void showNoteDialog(int key){
        NormalDialog normalDialog = new NormalDialog(getContext());
        normalDialog.showNoPermissionDialog();
        normalDialog.setShowTitle(true);
        normalDialog.setTvSureText(getResources().getString(R.string.seller_know));
        normalDialog.setOnEnsureClickListener(new NormalDialog.OnEnsureClickListener() {
            @Override
            public void onEnsureClick() {
                closeProDialog();
            }
        });
        switch (key){
            case 1:
                normalDialog.setTitle("卸货运单待付金额说明");
                normalDialog.setTvContentText("卸货运单待付金额为您公司当前在示例平台所有运单状态为待签收、已签收运单的累计未支付结算运费之和；");
                break;
            case 2:
                normalDialog.setTitle("示例垫付金额说明");
                normalDialog.setTvContentText("示例垫付金额=示例垫付油费金额+示例调车垫资金额；");
                break;
            case 3:
                normalDialog.setTitle("返现金额说明");
                normalDialog.setTvContentText("1、返现金额为依据您和示例签订合同，交易额超过一定金额后，依据约定的返现比例，给您返还的费用\n2、当您支付先款后票运单的服务费时，可使用返现账户金额进行支付\n3、返现账户金额不可用于提现、运费支付等其他场景");
                break;
        }
    }

    @Override
    public void OnItemChick(UserCompanyBean userCompanyBean) {
        // The choice is stored before the presenter calls, so getPartyId and the new requests use
        // the new company. User info and permissions are always reloaded, and company detail only
        // for type 2; banners are not reloaded here. Sticky events then tell the plan, waybill and
        // availability tabs to refresh.
        companyPopupWindow.dismiss();
        //保存到当前用户
        UserCompanyUtil.saveUserCompany(userCompanyBean);
        basePresenter.getUserMsg(getActivityP());
        basePresenter.getWBPermission(getActivityP());
        if (UserCompanyUtil.getUserCompany().type == 2) {
            basePresenter.getCompanyDetail(UserCompanyUtil.getPartyId(), mContext);
        }
        EventBusUtil.getInstance().postSticky(new PlanFragmentRefreshEvent());
        EventBusUtil.getInstance().postSticky(new WayBillFragmentReflushEvent());
        EventBusUtil.getInstance().postSticky(new TabWayAvailabilityFragmentReflushEvent());
    }

    /**
     * Runs on the main thread. The sticky event is removed once handled, so it is not delivered
     * again on the next registration. If it arrives before the view exists, the refresh is
     * skipped, and the autoRefresh in init covers that case.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void executeMeFragmentRefreshEvent(MeFragmentRefreshEvent event) {
        //刷新
        if (null != mRereshView) {
            mRereshView.autoRefresh();
        }
        EventBusUtil.getInstance().removeStickyEvent(event);
    }

    /**
     * This overload shares the name of the one above; EventBus picks the subscriber by parameter
     * type. It asks the presenter for the company list and removes the sticky event, like the
     * other subscriber.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void executeMeFragmentRefreshEvent(MeRefreshCompany event) {
        //刷新
        basePresenter.getUserPartiesCompany(mContext);
        EventBusUtil.getInstance().removeStickyEvent(event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters in onDestroy, matching the registration in onCreate, so the fragment stays
        // subscribed while its view is torn down and recreated.
        EventBusUtil.getInstance().unregister(this);
    }


    @Override
    public void onRefresh() {
        // Starts the refresh requests, whose answers come back through the IMeView callbacks.
        // Company detail is requested only for type 2; for a personal account setAuthView runs
        // from onPermissionReturn instead. Banner code 3 selects the banner list requested for
        // this tab.
        basePresenter.getWBPermission(getActivityP());
        basePresenter.getUserMsg(getActivityP());
        basePresenter.bannerList(3, mContext);
        if (UserCompanyUtil.getUserCompany().type == 2) {
            basePresenter.getCompanyDetail(UserCompanyUtil.getPartyId(), mContext);
        }
    }
}
