/*
 * Starts the network requests behind the cooperation lists: paged driver, ship-owner and broker
 * list queries, plus three delete calls. Each method cancels the earlier subscriber of its kind
 * and wraps the caller's OnModelListener in a new ZSubscriber. It then starts the call through
 * SellerHttpMethods and adds the subscriber to mSubscription from BaseModel. All three deletes
 * share one subscriber field, so starting any delete cancels a delete of another kind that is
 * still running.
 */
package com.zendara.android.sellermainlib.business.driver.driver;

import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.commonlib.base.BaseModel;
import com.zendara.android.commonlib.base.BasePresenter;
import com.zendara.android.commonlib.dto.DaYi56ResultData;
import com.zendara.android.commonlib.net.ZSubscriber;
import com.zendara.android.sellercommonlib.app.SellerApplication;
import com.zendara.android.sellercommonlib.bean.BrokerListBean;
import com.zendara.android.sellercommonlib.bean.DriverListBean;
import com.zendara.android.sellercommonlib.bean.ShipListBean;
import com.zendara.android.sellercommonlib.net.SellerHttpMethods;

import java.util.Map;

public class WayDriverModel extends BaseModel {

	/**
	 * Each field holds the latest subscriber for its request kind, so a repeated request replaces
	 * the previous one instead of running beside it.
	 */
	private ZSubscriber<DriverListBean, DaYi56ResultData<DriverListBean>> wayDriverPageListSubscriber;
	private ZSubscriber<Boolean, DaYi56ResultData<Boolean>> deleteDriverSubscriber;
	private ZSubscriber<ShipListBean, DaYi56ResultData<ShipListBean>> wayShipPageListSubscriber;
	private ZSubscriber<BrokerListBean, DaYi56ResultData<BrokerListBean>> waybrokerPageListSubscriber;

	public WayDriverModel(BasePresenter presenter) {
		super(presenter);
	}

	/**
	 * 获取司机列表
	 *
	 * @param listener
	 * @param currentPage
	 * @param pageSize
	 * @param queryLike
	 */
	public void getWayDriverList(OnModelListener<DriverListBean> listener, Integer currentPage, Integer pageSize, String queryLike) {
		// Cancels the previous driver list request, so after a quick refresh followed by a
		// load-more the listener hears only from the newest call.
		unsubscribe(wayDriverPageListSubscriber);
		wayDriverPageListSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), listener);
		SellerHttpMethods.getInstance().getWayDriverList(wayDriverPageListSubscriber, currentPage, pageSize, queryLike, false);
		mSubscription.add(wayDriverPageListSubscriber);
	}

	/**
	 * 删除司机
	 *
	 * @param listener
	 * @param id
	 */
	public void deleteDriver(OnModelListener<Boolean> listener, String id) {
		unsubscribe(deleteDriverSubscriber);
		deleteDriverSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), listener);
		SellerHttpMethods.getInstance().deleteDriver(deleteDriverSubscriber, id);
		mSubscription.add(deleteDriverSubscriber);
	}

	/**
	 * 获取船东列表
	 *
	 * @param listener
	 * @param currentPage
	 * @param pageSize
	 * @param query
	 */
	public void getWayShipList(OnModelListener<ShipListBean> listener, Integer currentPage, Integer pageSize, String query) {
		unsubscribe(wayShipPageListSubscriber);
		wayShipPageListSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), listener);
		SellerHttpMethods.getInstance().getWayShipList(wayShipPageListSubscriber, currentPage, pageSize, query);
		mSubscription.add(wayShipPageListSubscriber);
	}

	/**
	 * 删除船东
	 *
	 * @param listener
	 * @param id
	 */
	public void deleteShip(OnModelListener<Boolean> listener, String id) {
		// This shares deleteDriverSubscriber, so it also cancels a pending driver or vehicle
		// delete.
		unsubscribe(deleteDriverSubscriber);
		deleteDriverSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), listener);
		SellerHttpMethods.getInstance().deleteShip(deleteDriverSubscriber, id);
		mSubscription.add(deleteDriverSubscriber);
	}

	/**
	 * The broker list gets its paging and query values as a map that goes straight to
	 * SellerHttpMethods, unlike the typed parameters of the driver and ship lists.
	 */
	public void getWayBrokerList(OnModelListener<BrokerListBean> listener, Map<String, Object> maps) {
		unsubscribe(waybrokerPageListSubscriber);
		waybrokerPageListSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), listener);
		SellerHttpMethods.getInstance().getPageBrokerListResult(waybrokerPageListSubscriber, maps);
		mSubscription.add(waybrokerPageListSubscriber);
	}
	/**
	 * 删除车主
	 *
	 * @param listener
	 * @param id
	 */
	public void deleteVehicle(OnModelListener<Boolean> listener, String id) {
		// This shares the subscriber field with the driver and ship deletes, so at most one delete
		// of any kind is tracked at a time.
		unsubscribe(deleteDriverSubscriber);
		deleteDriverSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), listener);
		SellerHttpMethods.getInstance().deleteVehicle(deleteDriverSubscriber, id);
		// Adding the subscriber to mSubscription keeps the delete in the model's shared
		// subscription set with the list requests.
		mSubscription.add(deleteDriverSubscriber);
	}
}
