/*
 * Presenter for the order-modify screen. Each request method hands an OnModelListener to a model
 * that makes the network call. The listener shows a progress dialog on start, closes it on error,
 * login failure or completion, and shows the error message as a toast. It sends the result to one
 * IOrderModifyView callback. orderDetailModel is only assigned in init, so the request methods
 * depend on init having run before them.
 */
package com.zendara.android.sellerorderlib.business.ordermodify;

import android.content.Context;

import cc.solrevel.android.netlib.dto.ErrorData;
import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.commonlib.bean.DicBean;
import com.zendara.android.commonlib.model.FileUploadOssModel;
import com.zendara.android.sellercommonlib.base.SellerBasePresenter;
import com.zendara.android.sellercommonlib.bean.OrderDetailBean;
import com.zendara.android.sellerorderlib.business.orderdetail.OrderDetailModel;

import java.util.ArrayList;

public class OrderModifyPresenter<V extends IOrderModifyView> extends SellerBasePresenter<V> {

	/**
	 * Stored from the constructor and used only by requestUnit's login handling; the other
	 * listeners cast the view reference to a Context instead.
	 */
	private Context mContext;
	private FileUploadOssModel fileUploadOssModel;
	private OrderDetailModel orderDetailModel;

	public OrderModifyPresenter(Context context) {
		super();
		mContext = context;
	}

	@Override
	protected void init() {
		super.init();
		fileUploadOssModel = new FileUploadOssModel(this);
		orderDetailModel = new OrderDetailModel(this);
	}

	/**
	 * Loads the dictionary list for code "hwzldwdm" through the inherited commonDicList and passes
	 * a non-null list to getUnitData; a null list produces no view call.
	 */
	public void requestUnit() {

		commonDicList("hwzldwdm", new OnModelListener<ArrayList<DicBean>>() {
			@Override
			public void onStart() {
				mViewRef.get().showProDialog();
			}

			@Override
			public void onError(ErrorData e) {
				// A null ErrorData skips the toast, but the dialog is still closed.
				if (e != null)
					mViewRef.get().showToast(e.getMsg());
				mViewRef.get().closeProDialog();
			}

			@Override
			public void onLogin(ErrorData e) {
				// Reuses onError to show the message and close the dialog, then asks the base
				// presenter to refresh the token.
				onError(e);
				refreshToken(mContext, e);
			}

			@Override
			public void onCompleted() {
				mViewRef.get().closeProDialog();
			}

			@Override
			public void onNext(ArrayList<DicBean> dictionariesBeans) {

				if (dictionariesBeans != null) {
					mViewRef.get().getUnitData(dictionariesBeans);
				}

			}
		});
	}

	public void requestModifyPound(String orderId, ArrayList<String> takeDoc, ArrayList<String> unloadDoc, ArrayList<String> delTakeDoc, ArrayList<String> delUnloadDoc) {
		// Returns before any request starts when the view has already been released.
		if (mViewRef.get() == null) return;

		// Sends the current and removed take and unload documents under version "v1.3"; the result
		// goes to modifyBack, the same callback requestModify uses, so the view cannot tell the
		// two apart from the callback alone.
		orderDetailModel.requestOrderModifyPound(new OnModelListener<Boolean>() {
			@Override
			public void onStart() {
				mViewRef.get().showProDialog();
			}

			@Override
			public void onError(ErrorData e) {
				if (e != null)
					mViewRef.get().showToast(e.getMsg());
				mViewRef.get().closeProDialog();
			}

			@Override
			public void onLogin(ErrorData e) {
				onError(e);
				// The cast requires the view to be a Context, such as an Activity, or refreshToken
				// is never reached because a ClassCastException is thrown.
				refreshToken((Context) mViewRef.get(), e);
			}

			@Override
			public void onCompleted() {
				mViewRef.get().closeProDialog();
			}

			@Override
			public void onNext(Boolean aBoolean) {
				mViewRef.get().modifyBack(aBoolean);
			}
		}, "v1.3", orderId, takeDoc, unloadDoc, delTakeDoc, delUnloadDoc);
	}

	public void changePoundCommit(String orderId, ArrayList<String> takeDoc, ArrayList<String> unloadDoc, ArrayList<String> delTakeDoc, ArrayList<String> delUnloadDoc, String reason) {
		if (mViewRef.get() == null) return;

		// Same document lists as requestModifyPound plus a reason string, sent under version
		// "v1.0"; the Boolean result goes to changePoundCommitResult instead of modifyBack.
		orderDetailModel.changePoundCommit(new OnModelListener<Boolean>() {
			@Override
			public void onStart() {
				mViewRef.get().showProDialog();
			}

			@Override
			public void onError(ErrorData e) {
				if (e != null)
					mViewRef.get().showToast(e.getMsg());
				mViewRef.get().closeProDialog();
			}

			@Override
			public void onLogin(ErrorData e) {
				onError(e);
				refreshToken((Context) mViewRef.get(), e);
			}

			@Override
			public void onCompleted() {
				mViewRef.get().closeProDialog();
			}

			@Override
			public void onNext(Boolean aBoolean) {
				mViewRef.get().changePoundCommitResult(aBoolean);
			}
		}, "v1.0", orderId, takeDoc, unloadDoc, delTakeDoc, delUnloadDoc, reason);
	}

	public void requestModify(String orderId, String takeTime, String unloadTime, String takeCapacity, double unloadCapacity, ArrayList<String> takeDoc, ArrayList<String> unloadDoc, ArrayList<String> delTakeDoc, ArrayList<String> delUnloadDoc, String shipperTakeCapacity, String shipperUnloadCapacity) {
		if (mViewRef.get() == null) return;

		// Forwards times, capacities and the shipper's capacities with the document lists under
		// "v1.3". unloadCapacity is a double here while the other capacities are strings, so the
		// argument order must match requestOrderModify exactly.
		orderDetailModel.requestOrderModify(new OnModelListener<Boolean>() {
			@Override
			public void onStart() {
				mViewRef.get().showProDialog();
			}

			@Override
			public void onError(ErrorData e) {
				if (e != null)
					mViewRef.get().showToast(e.getMsg());
				mViewRef.get().closeProDialog();
			}

			@Override
			public void onLogin(ErrorData e) {
				onError(e);
				refreshToken((Context) mViewRef.get(), e);
			}

			@Override
			public void onCompleted() {
				mViewRef.get().closeProDialog();
			}

			@Override
			public void onNext(Boolean aBoolean) {
				mViewRef.get().modifyBack(aBoolean);
			}
		}, "v1.3", orderId, takeTime, unloadTime, takeCapacity, unloadCapacity, takeDoc, unloadDoc, delTakeDoc, delUnloadDoc, shipperTakeCapacity, shipperUnloadCapacity);
	}

	public void getWayBill(String wayBillNo) {
		if (mViewRef.get() == null) return;
		// Fetches waybill detail under version "v2.0" and hands the OrderDetailBean straight to
		// getBillWayResult.
		orderDetailModel.requestWayBillDetail(new OnModelListener<OrderDetailBean>() {
			@Override
			public void onStart() {
				mViewRef.get().showProDialog();
			}

			@Override
			public void onError(ErrorData e) {
				if (e != null)
					mViewRef.get().showToast(e.getMsg());
				mViewRef.get().closeProDialog();
			}

			@Override
			public void onLogin(ErrorData e) {
				onError(e);
				refreshToken((Context) mViewRef.get(), e);
			}

			@Override
			public void onCompleted() {
				mViewRef.get().closeProDialog();
			}

			@Override
			public void onNext(OrderDetailBean wayBillBean) {
				mViewRef.get().getBillWayResult(wayBillBean);
			}
		},"v2.0",wayBillNo);

	}

	public void getModifyTimes(String orderId) {

		if (mViewRef.get() == null) return;

		// Requests the modification count for orderId with a fixed second argument of 1 and
		// delivers the Integer to modifyTimesLimit.
		orderDetailModel.getModifyTimes(new OnModelListener<Integer>() {
			@Override
			public void onStart() {
				mViewRef.get().showProDialog();
			}

			@Override
			public void onError(ErrorData e) {

				if (e != null)
					mViewRef.get().showToast(e.getMsg());
				mViewRef.get().closeProDialog();
			}

			@Override
			public void onLogin(ErrorData e) {

				onError(e);
				refreshToken((Context) mViewRef.get(), e);
			}

			@Override
			public void onCompleted() {

				mViewRef.get().closeProDialog();
			}

			@Override
			public void onNext(Integer integer) {

				mViewRef.get().modifyTimesLimit(integer);
			}

		}, orderId, 1);

	}
}
