/*
 * Loads driver, vehicle-owner and ship certification records through AuthModel and turns each one
 * into an ordered list of document image strings for an IAuthView. Each public method builds an
 * OnModelListener that shows the progress dialog on start, closes it on completion, and on error
 * shows the message in a toast before closing it. On a login error it also passes the caller's
 * Context and the error to refreshToken. init must run before any load so that authModel exists.
 * All three loads fill the same mList, clearing it first, and hand that one list instance to
 * setAuthData.
 */
package com.zendara.android.sellerdriverlib.business.auth;

import android.content.Context;

import cc.solrevel.android.netlib.dto.ErrorData;
import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.sellercommonlib.base.SellerBasePresenter;
import com.zendara.android.sellercommonlib.bean.AuthEntryBean;
import com.zendara.android.sellercommonlib.bean.ShipInfoBean;

import java.util.ArrayList;

public class AuthPresenter<V extends IAuthView> extends SellerBasePresenter<V> {
    /**
     * Created in init with this presenter as its owner, so it is null until init has run.
     */
    private AuthModel authModel;
    /**
     * Reused by every load: each onNext clears it and refills it, so the view always receives the
     * same list object and a later response overwrites an earlier one's contents.
     */
    private final ArrayList<String> mList = new ArrayList<>();

    @Override
    protected void init() {
        super.init();
        authModel = new AuthModel(this);
    }

    /**
     * 司机认证信息
     */
    public void getAuthDriver(final Context context, String driverId) {
        // The context is used only by onLogin, which passes it along with the error to
        // refreshToken.
        OnModelListener<AuthEntryBean> listener = new OnModelListener<AuthEntryBean>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData errorData) {
                if (errorData != null) {
                    mViewRef.get().showToast(errorData.getMsg());
                }
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onLogin(ErrorData errorData) {
                // Reuses onError so the message is shown and the dialog is closed before the token
                // refresh starts.
                onError(errorData);
                refreshToken(context, errorData);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(AuthEntryBean entry) {
                if (entry != null) {
                    // Entries are added as front of ID card, back of ID card, then driving
                    // licence. A null field is skipped rather than leaving a gap, so a record with
                    // only the back and the licence yields a list of two.
                    mList.clear();
                    if (entry.getFontCardImg() != null) {
                        //添加身份证正面
                        mList.add(entry.getFontCardImg());
                    }
                    if (entry.getResCardImg() != null) {
                        //添加身份证反面
                        mList.add(entry.getResCardImg());
                    }
                    if (entry.getLicenseImg() != null) {
                        //添加驾驶证
                        mList.add(entry.getLicenseImg());
                    }
                    // When entry is null this call is skipped entirely, so the view keeps whatever
                    // it was showing before.
                    mViewRef.get().setAuthData(mList);
                }
            }
        };
        authModel.getAuthDriver(listener, driverId);
    }

    /**
     * 车主认证信息
     */
    public void getAuthVehicle(final Context context, String vehicleId) {
        OnModelListener<AuthEntryBean> listener = new OnModelListener<AuthEntryBean>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData errorData) {
                if (errorData != null) {
                    mViewRef.get().showToast(errorData.getMsg());
                }
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onLogin(ErrorData errorData) {
                onError(errorData);
                refreshToken(context, errorData);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(AuthEntryBean entry) {
                if (entry != null) {
                    mList.clear();
                    // Entries are added as personal document, then national document, then the
                    // business document, which is added only when type is 1. For example, type 0
                    // with all three fields set yields two entries.
                    if (entry.getPersonalDoc() != null) {
                        //添加个人证件照
                        mList.add(entry.getPersonalDoc());
                    }
                    if (entry.getNationalDoc() != null) {
                        //添加行驶证
                        mList.add(entry.getNationalDoc());
                    }
                    if (entry.getType() == 1) {
                        if (entry.getBusiDoc() != null) {
                            mList.add(entry.getBusiDoc());
                        }
                    }
                    mViewRef.get().setAuthData(mList);
                }
            }
        };
        authModel.getAuthVehicle(listener, vehicleId);
    }

    /**
     * 船信息
     */

    public void getAuthShip(final Context context, String shipOwnerId) {
        OnModelListener<ShipInfoBean> listener = new OnModelListener<ShipInfoBean>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData errorData) {
                if (errorData != null) {
                    mViewRef.get().showToast(errorData.getMsg());
                }
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onLogin(ErrorData errorData) {
                onError(errorData);
                refreshToken(context,errorData);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(ShipInfoBean entry) {
                if (entry != null) {
                    mList.clear();
                    // A single doc is added whatever its type. Two docs are reordered so that type
                    // "2" comes before type "1". Any other count, including zero, leaves the list
                    // empty, but setAuthData is still called with it.
                    if (entry.getDoc().size() == 1) {
                        mList.add(entry.getDoc().get(0).getDoc());
                    } else if (entry.getDoc().size() == 2) {
                        for (int i = 0; i < entry.getDoc().size(); i++) {
                            if (entry.getDoc().get(i).getType().equals("2")) {
                                mList.add(entry.getDoc().get(i).getDoc());
                            }
                        }
                        // This second pass places type "1" docs after the type "2" ones. A doc of
                        // any other type is dropped.
                        for (int i = 0; i < entry.getDoc().size(); i++) {
                            if (entry.getDoc().get(i).getType().equals("1")) {
                                mList.add(entry.getDoc().get(i).getDoc());
                            }
                        }
                    }

                    mViewRef.get().setAuthData(mList);
                }
            }
        };
        authModel.getShipVehicle(listener, shipOwnerId);
    }
}
