/*
 * Loads the data a profile-style view shows: account balance info, user info, company lists and
 * detail, banners, menu permissions and abnormal orders. Each public method builds an
 * OnModelListener and hands it to one of five models. The listener then forwards results to the
 * view held in mViewRef. init creates those models, so it must run before any request method.
 * Three methods send the identical shipperUserParties request and differ only in which view
 * callback receives the company list.
 */
package com.zendara.android.sellermainlib.business.me;

import android.content.Context;

import cc.solrevel.android.netlib.dto.ErrorData;
import cc.solrevel.android.netlib.listeners.OnModelListener;
import cc.solrevel.localdatalib.sharedps.TraySpUtil;

import com.zendara.android.commonlib.bean.UserInfoBean;
import com.zendara.android.commonlib.utils.ToastUtil;
import com.zendara.android.sellercommonlib.app.SellerApplication;
import com.zendara.android.sellercommonlib.base.SellerBasePresenter;
import com.zendara.android.sellercommonlib.bean.AccountInfoBean;
import com.zendara.android.sellercommonlib.bean.AdvertisementBean;
import com.zendara.android.sellercommonlib.bean.MenuFunctionListBean;
import com.zendara.android.sellercommonlib.bean.UserCompanyBean;
import com.zendara.android.sellercommonlib.bean.UserCompanyListBean;
import com.zendara.android.sellercommonlib.bean.WayBillBean;
import com.zendara.android.sellercommonlib.model.AccountBalanceCommonModel;
import com.zendara.android.sellercommonlib.model.CommonInfoModel;
import com.zendara.android.sellercommonlib.model.UserCompanyModel;
import com.zendara.android.sellercommonlib.model.WBPermisionModel;

import java.util.ArrayList;

/**
 * Every request follows one pattern: onStart shows the progress dialog, while onError and
 * onCompleted close it. onLogin closes the dialog and shows the message as onError does, then
 * hands the same error to refreshToken.
 */
public class MePresenter<V extends IMeView> extends SellerBasePresenter<V>  {
    /**
     * Serves the company-detail and abnormal-order requests; the other four model fields come from
     * the seller common library.
     */
    private MeModel meModel;
    private UserCompanyModel userCompanyModel;
    private CommonInfoModel commonInfoModel;
    private WBPermisionModel wbPermisionModel;
    private AccountBalanceCommonModel accountBalanceCommonModel;
    @Override
    protected void init() {
        // super.init runs first, then each model is built with this presenter; until init runs,
        // every model field is null and any request method would fail on it.
        super.init();
        meModel = new MeModel(this);
        userCompanyModel = new UserCompanyModel(this);
        commonInfoModel = new CommonInfoModel(this);
        wbPermisionModel = new WBPermisionModel(this);
        accountBalanceCommonModel = new AccountBalanceCommonModel(this);
    }

    /**
     * Returns without a request when the view reference is empty; otherwise it asks
     * wbPermisionModel for the menu list using the application context, not the caller's.
     */
    public void getWBPermission(final Context context){
        if (mViewRef.get() == null) {
            return;
        }
        wbPermisionModel.getWBPermission(SellerApplication.getInstance(), new OnModelListener<ArrayList<MenuFunctionListBean>>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData error) {
                mViewRef.get().closeProDialog();
                if (error != null) {
                    // Unlike the other listeners, the message goes through ToastUtil with the
                    // caller's context rather than the view's showToast.
                    ToastUtil.shortToast(context, error.getMsg());
                }
            }

            @Override
            public void onLogin(ErrorData exception) {
                onError(exception);
                refreshToken(context, exception);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(ArrayList<MenuFunctionListBean> menuPermissionsBeans){
                // A null list never reaches onPermissionReturn, so the view is only called with
                // real data.
                if (menuPermissionsBeans!=null){
                    mViewRef.get().onPermissionReturn(menuPermissionsBeans);
                }

            }
        });
    }
    /**
     * Loads the current user's info through commonInfoModel with the caller's context; unlike
     * getWBPermission, no empty-view check comes before the request.
     */
    public void getUserMsg(final Context context){
        OnModelListener<UserInfoBean> listener=new OnModelListener<UserInfoBean>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData error) {
                mViewRef.get().closeProDialog();
                if (error != null) {
                    mViewRef.get().showToast(error.getMsg());
                }
            }
            // Repeats onError's steps inline instead of calling it, then passes the same error to
            // refreshToken.
            @Override
            public void onLogin(ErrorData exception) {
                mViewRef.get().closeProDialog();
                // The dialog is closed above, and the message is shown once below.
                if(exception!=null){
                    mViewRef.get().showToast(exception.getMsg());
                }
                refreshToken(context, exception);
            }
            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(UserInfoBean userInfoBean) {
                if(userInfoBean!=null){
                    mViewRef.get().userMsgReturn(userInfoBean);
                    // The equipment flag is written to TraySpUtil under is_use_equipment right
                    // after the view update, so that key holds whatever the latest successful call
                    // returned.
                    TraySpUtil.getInstance().putObject("is_use_equipment",userInfoBean.isUseHybEquipment());
                }
            }
        };
        commonInfoModel.commonInfo(context,listener);
    }
    /**
     * userPartyId and flag go to accountBalanceCommonModel unchanged, together with the caller's
     * context and this listener.
     */
    public void accountInfo(final Context context,Long userPartyId,Boolean flag){
        OnModelListener<AccountInfoBean> listener=new OnModelListener<AccountInfoBean>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData error) {
                // Here the toast comes before the dialog closes, the reverse order of the other
                // listeners, and onLogin inherits that order by calling onError.
                if (error!=null){
                    mViewRef.get().showToast(error.getMsg());
                }
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onLogin(ErrorData exception) {
                onError(exception);
                refreshToken(context,exception);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(AccountInfoBean accountInfoBean) {
                // A null bean is dropped, so setAccountInfoData only ever receives a real object.
                if (accountInfoBean!=null){
                    mViewRef.get().setAccountInfoData(accountInfoBean);
                }
            }
        };
        accountBalanceCommonModel.accountInfo(context,listener,userPartyId,flag);
    }
    /**
     * Sends shipperUserParties and hands the entity list to userCompanyreturn.
     * getUserPartiesCompany and getUserHaveCompany send the same request, so a caller chooses
     * among the three by the view callback it wants.
     */
    public void getUserParties(Context context){
        OnModelListener<UserCompanyListBean> listener=new OnModelListener<UserCompanyListBean>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }
            @Override
            public void onError(ErrorData error) {
                mViewRef.get().closeProDialog();
                if (error != null) {
                    mViewRef.get().showToast(error.getMsg());
                }
            }
            @Override
            public void onLogin(ErrorData exception) {
                onError(exception);
                refreshToken(context, exception);
            }
            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }
            @Override
            public void onNext(UserCompanyListBean userCompanyListBean) {
                if (userCompanyListBean != null) {
                    // Only the entity field reaches the view; a non-null bean with a null entity
                    // still passes null to userCompanyreturn.
                    mViewRef.get().userCompanyreturn(userCompanyListBean.entity);
                }
            }
        };
        userCompanyModel.shipperUserParties(SellerApplication.getInstance(), listener);
    }
    /**
     * Same request and listener steps as getUserParties; only the final callback differs, going to
     * userCompanyList.
     */
    public void getUserPartiesCompany(Context context){
        OnModelListener<UserCompanyListBean> listener=new OnModelListener<UserCompanyListBean>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }
            @Override
            public void onError(ErrorData error) {
                mViewRef.get().closeProDialog();
                if (error != null) {
                    mViewRef.get().showToast(error.getMsg());
                }
            }
            @Override
            public void onLogin(ErrorData exception) {
                onError(exception);
                refreshToken(context, exception);
            }
            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }
            @Override
            public void onNext(UserCompanyListBean userCompanyListBean) {
                if (userCompanyListBean != null) {
                    mViewRef.get().userCompanyList(userCompanyListBean.entity);
                }
            }
        };
        userCompanyModel.shipperUserParties(SellerApplication.getInstance(), listener);
    }
    /**
     * Returns without a request when the view reference is empty. Otherwise it asks
     * commonInfoModel for banners of the given type, with 1 passed as the last argument as is.
     */
    public void bannerList(final Integer type,final Context context){
        if (mViewRef.get() == null) {
            return;
        }
        commonInfoModel.bannerList(new OnModelListener<ArrayList<AdvertisementBean>>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }
            @Override
            public void onError(ErrorData error) {
                mViewRef.get().closeProDialog();
                if (error != null) {
                    mViewRef.get().showToast(error.getMsg());
                }
            }
            @Override
            public void onLogin(ErrorData exception) {
                onError(exception);
                refreshToken(context, exception);
            }
            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }
            @Override
            public void onNext(ArrayList<AdvertisementBean> bannerListBeans) {
                // No null check here: the list is passed on as received, together with the type
                // from the call, so a view that makes several banner requests can tell their
                // results apart.
                mViewRef.get().bannerListResult(bannerListBeans,type);
            }
        },type,1);
    }
    /**
     *
     * 公司详情
     * */
    public void getCompanyDetail(String userPartyId, final Context context){
        // Returns without a request when the view reference is empty, before meModel cancels any
        // earlier company-detail subscriber.
        if (mViewRef.get() == null) {
            return;
        }
        meModel.requestCompanyDetail(new OnModelListener<UserCompanyBean>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }
            @Override
            public void onError(ErrorData error) {
                mViewRef.get().closeProDialog();
                if (error != null) {
                    mViewRef.get().showToast(error.getMsg());
                }
            }
            @Override
            public void onLogin(ErrorData exception) {
                onError(exception);
                refreshToken(context, exception);
            }
            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }
            @Override
            public void onNext(UserCompanyBean userCompanyBean) {
                // The bean goes to companyDetail even when it is null.
                mViewRef.get().companyDetail(userCompanyBean);
            }
        },userPartyId);
    }

    /**
     * The third caller of shipperUserParties; the entity list goes to userHaveCompanyList after a
     * null check on the wrapping bean.
     */
    public void getUserHaveCompany(Context context){
        OnModelListener<UserCompanyListBean> listener=new OnModelListener<UserCompanyListBean>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }
            @Override
            public void onError(ErrorData error) {
                mViewRef.get().closeProDialog();
                if (error != null) {
                    mViewRef.get().showToast(error.getMsg());
                }
            }
            @Override
            public void onLogin(ErrorData exception) {
                onError(exception);
                refreshToken(context, exception);
            }
            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }
            @Override
            public void onNext(UserCompanyListBean userCompanyListBean) {
                if (userCompanyListBean!=null){
                    mViewRef.get().userHaveCompanyList(userCompanyListBean.entity);
                }
            }
        };
        userCompanyModel.shipperUserParties(SellerApplication.getInstance(), listener);
    }
    /**
     * Returns without a request when the view reference is empty; otherwise it asks only for page
     * 1 with a page size of 1.
     */
    public void getAbnormalOrder(final Context context){
        if (mViewRef.get() == null) {
            return;
        }
        meModel.getAbnormalOrder(new OnModelListener<WayBillBean>() {
            // Left empty, so no progress dialog is shown for this request, yet onError and
            // onCompleted still call closeProDialog.
            @Override
            public void onStart() {

            }

            @Override
            public void onError(ErrorData error) {
                mViewRef.get().closeProDialog();
                if(error!=null){
                    mViewRef.get().showToast(error.getMsg());
                }
            }

            @Override
            public void onLogin(ErrorData exception) {
                onError(exception);
                refreshToken(context,exception);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(WayBillBean wayBillBean) {
                // The waybill bean is forwarded to abnormalOrderReturn without a null check.
                mViewRef.get().abnormalOrderReturn(wayBillBean);
            }
        },1,1);
    }
}
