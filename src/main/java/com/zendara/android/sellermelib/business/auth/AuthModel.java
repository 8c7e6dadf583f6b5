/*
 * Wraps the seller authentication HTTP calls in one model that presenters own: ID card OCR for
 * both sides, personal and company certification, a company lookup by name, company activation,
 * and the change-admin code and check steps. Every method follows the same three steps. It builds
 * a ZSubscriber bound to the application context and the caller's listener, hands it to the
 * SellerHttpMethods singleton to start the request, and then registers it in mSubscription
 * inherited from BaseModel. Results and errors reach the caller only through the OnModelListener
 * it passed in. Each request type keeps its latest subscriber in its own field so a repeat call
 * can find it.
 */
package com.zendara.android.sellermelib.business.auth;

import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.commonlib.base.BaseModel;
import com.zendara.android.commonlib.base.BasePresenter;
import com.zendara.android.commonlib.dto.DaYi56ResultData;
import com.zendara.android.commonlib.net.ZSubscriber;
import com.zendara.android.sellercommonlib.app.SellerApplication;
import com.zendara.android.sellercommonlib.bean.CompanyByTYC;
import com.zendara.android.sellercommonlib.bean.OcrIdCardFaceEntity;
import com.zendara.android.sellercommonlib.dto.request.AuthChangeManage;
import com.zendara.android.sellercommonlib.dto.request.AuthCompanyRequest;
import com.zendara.android.sellercommonlib.dto.request.AuthPersonRequest;
import com.zendara.android.sellercommonlib.dto.request.CompanyActivateRequest;
import com.zendara.android.sellercommonlib.net.SellerHttpMethods;

import java.io.File;

public class AuthModel extends BaseModel {
    /**
     * Latest subscriber for each request type, replaced on every call; the fields let a new call
     * of the same type pass the previous subscriber to unsubscribe before replacing it.
     */
    private ZSubscriber<OcrIdCardFaceEntity, DaYi56ResultData<OcrIdCardFaceEntity>> iDCardFaceSubscriber;
    private ZSubscriber<OcrIdCardFaceEntity, DaYi56ResultData<OcrIdCardFaceEntity>> idCardBackSubscriber;
    private ZSubscriber<Long, DaYi56ResultData<Long>> personCreateSubscriber;
    private ZSubscriber<CompanyByTYC, DaYi56ResultData<CompanyByTYC>> queryCompanyByTYCSubscriber;
    private ZSubscriber<String, DaYi56ResultData<String>> companyCertifySubscriber;
    private ZSubscriber<String, DaYi56ResultData<String>> companyActiveSubscriber;
    private ZSubscriber<String, DaYi56ResultData<String>> changeAdminSubscriber;
    private ZSubscriber<Boolean, DaYi56ResultData<Boolean>> changeAdminCodeSubscriber;
    private ZSubscriber<Boolean, DaYi56ResultData<Boolean>> checkAdminCodeSubscriber;

    /**
     * The presenter goes to BaseModel, which is where mSubscription and unsubscribe used below
     * come from.
     */
    public AuthModel(BasePresenter presenter) {
        super(presenter);
    }

    /**
     * Sends the front-side image file for OCR; the parsed result arrives as an OcrIdCardFaceEntity
     * in the listener.
     */
    public void ocrIDCardFace(OnModelListener<OcrIdCardFaceEntity> listener, File filePath) {
        iDCardFaceSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        SellerHttpMethods.getInstance().ocrIDCardFace(iDCardFaceSubscriber, filePath);
        mSubscription.add(iDCardFaceSubscriber);
    }

    /**
     * Back-side counterpart of ocrIDCardFace, returning the same OcrIdCardFaceEntity type.
     */
    public void ocrIDCardBack(OnModelListener<OcrIdCardFaceEntity> listener, File filePath) {
        idCardBackSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        SellerHttpMethods.getInstance().ocrIDCardBack(idCardBackSubscriber, filePath);
        mSubscription.add(idCardBackSubscriber);
    }

    /**
     * Submits personal certification; the listener receives a Long from the response.
     */
    public void personalCertify(OnModelListener<Long> listener, AuthPersonRequest authPersonRequest) {
        // The previous subscriber goes to unsubscribe before it is replaced; on the first call the
        // field is still null.
        unsubscribe(personCreateSubscriber);
        personCreateSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        SellerHttpMethods.getInstance().personalCertify(personCreateSubscriber, authPersonRequest);
        mSubscription.add(personCreateSubscriber);
    }

    /**
     * Looks up a company by the given name, with the same unsubscribe-then-replace order as
     * personalCertify.
     */
    public void queryCompanyByTYC(OnModelListener<CompanyByTYC> listener, String authName) {
        unsubscribe(queryCompanyByTYCSubscriber);
        queryCompanyByTYCSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        SellerHttpMethods.getInstance().queryCompanyByTYC(queryCompanyByTYCSubscriber, authName);
        mSubscription.add(queryCompanyByTYCSubscriber);
    }

    /**
     * 公司认证
     *
     * @param listener            监听
     * @param authCompanyRequest 参数
     */
    public void companyCertify(OnModelListener<String> listener, AuthCompanyRequest authCompanyRequest) {
        unsubscribe(companyCertifySubscriber);
        companyCertifySubscriber = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        SellerHttpMethods.getInstance().companyCertify(companyCertifySubscriber, authCompanyRequest);
        mSubscription.add(companyCertifySubscriber);
    }

    /**
     * 公司激活
     *
     * @param listener                    监听
     * @param companyActivateRequest 参数
     */
    public void companyActive(OnModelListener<String> listener, CompanyActivateRequest companyActivateRequest) {
        unsubscribe(companyActiveSubscriber);
        companyActiveSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        SellerHttpMethods.getInstance().companyActive(companyActiveSubscriber, companyActivateRequest);
        mSubscription.add(companyActiveSubscriber);
    }

    /**
     * 修改管理员
     *
     * @param listener                    监听
     * @param authChangeManage 参数
     */
    public void changeAdmin(OnModelListener<String> listener, AuthChangeManage authChangeManage) {
        unsubscribe(changeAdminSubscriber);
        changeAdminSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        SellerHttpMethods.getInstance().changeAdmin(changeAdminSubscriber, authChangeManage);
        mSubscription.add(changeAdminSubscriber);
    }

    /**
     * 修改管理员发送验证码
     *
     * @param listener                    监听
     * @param phone 参数
     */
    public void changeAdminCode(OnModelListener<Boolean> listener, String phone) {
        // Requests a code for the given phone; the listener gets a Boolean result.
        unsubscribe(changeAdminCodeSubscriber);
        changeAdminCodeSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        SellerHttpMethods.getInstance().changeAdminCode(changeAdminCodeSubscriber, phone);
        mSubscription.add(changeAdminCodeSubscriber);
    }

    /**
     * 校验管理员验证码
     *
     * @param listener 监听
     * @param code     参数
     */
    public void checkAdminCode(OnModelListener<Boolean> listener, String phone, String code) {
        // Phone and code travel together in one request; the listener gets a Boolean result.
        unsubscribe(checkAdminCodeSubscriber);
        checkAdminCodeSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        SellerHttpMethods.getInstance().checkAdminCode(checkAdminCodeSubscriber, phone, code);
        mSubscription.add(checkAdminCodeSubscriber);
    }
}
