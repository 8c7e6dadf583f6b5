/*
 * Shows one of three cooperation lists in a pull-to-refresh, load-more list: drivers, ship owners
 * or vehicle owners, chosen by the "type" argument 0, 1 or 2. Tapping a row opens a detail screen
 * and a long press offers deletion. Refresh, load and delete requests go to WayDriverPresenter,
 * and results come back through IWayDriverModelView: setRvData fills the adapter, updateUi stops
 * the progress indicators, and deleteDriver reloads the list. A refresh starts when the view is
 * built, when the page becomes visible, when a sticky refresh event arrives and after a delete
 * result.
 */
package com.zendara.android.sellermainlib.business.driver.driver;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.solrevel.zdialoglib.DelDialog;
import cc.solrevel.zrecyclerviewlib.RvItemClickListener;
import cc.solrevel.zrecyclerviewlib.RvItemLongClickListener;
import cc.solrevel.zrecyclerviewlib.ZRecyclerView;
import cc.solrevel.zrecyclerviewlib.ZRvRefreshAndLoadMoreLayout;

import com.zendara.android.commonlib.utils.ARouterUtil;
import com.zendara.android.commonlib.utils.ConstantsUtil;
import com.zendara.android.commonlib.utils.EventBusUtil;
import com.zendara.android.sellercommonlib.adapter.AvailableAdapter;
import com.zendara.android.sellercommonlib.base.SellerBasePFragment;
import com.zendara.android.sellercommonlib.bean.BrokerBean;
import com.zendara.android.sellercommonlib.bean.DriverBean;
import com.zendara.android.sellercommonlib.bean.ShipBean;
import com.zendara.android.sellercommonlib.dto.RvEmptyData;
import com.zendara.android.sellercommonlib.events.TabWayAvailabilityFragmentReflushEvent;
import com.zendara.android.sellercommonlib.view.RvEmptyView;
import com.zendara.android.sellermainlib.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 运单可用司机、船东、车主
 *
 */
public class DriverFragment
		extends SellerBasePFragment<IWayDriverModelView, WayDriverPresenter<IWayDriverModelView>>
		implements IWayDriverModelView, ZRvRefreshAndLoadMoreLayout.OnRvRefreshAndLoadMoreListener {
	/**
	 * Selects the list kind. It is read from the arguments before initView, because initView picks
	 * the empty view from it and every presenter request passes it on.
	 */
	private int type;
	private ZRvRefreshAndLoadMoreLayout mRefreshView;
	private ZRecyclerView mRvDriver;
	private AvailableAdapter wayDriverAdapter;
	private boolean isRefresh;

	@Override
	protected WayDriverPresenter<IWayDriverModelView> initPresenter() {
		return new WayDriverPresenter<>();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
		View view = inflater.inflate(R.layout.seller_fragment_way_bill, container, false);
		// Without arguments, type stays 0 and the driver list is shown.
		if(getArguments() != null){
			type = getArguments().getInt("type", 0);
			isRefresh = getArguments().getBoolean("isRefresh", false);
		}
		initView(view);
		//注册消息总线
		EventBusUtil.getInstance().register(this);
		return view;
	}
	/**
	 * Runs on the main thread, and its sticky delivery means a refresh requested while this
	 * fragment was not registered still reaches it once it registers.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
	public void executeTabWayAvailabilityFragmentReflushEvent(TabWayAvailabilityFragmentReflushEvent event){
		onRefresh();
		//将事件移除
		EventBusUtil.getInstance().removeStickyEvent(event);
	}

	/**
	 * Stores type and isRefresh in the arguments bundle so the system can restore them when it
	 * recreates the fragment.
	 */
	public static DriverFragment newInstance(int type, boolean isRefresh){
		DriverFragment fragment = new DriverFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("type", type);
		bundle.putBoolean("isRefresh", isRefresh);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser){
		super.setUserVisibleHint(isVisibleToUser);
		// Starts a new load every time the page becomes visible, on top of the load made when the
		// view is created.
		if(isVisibleToUser){
			onRefresh();
		}
	}

	private void initView(View view){
		mRefreshView = (ZRvRefreshAndLoadMoreLayout) view.findViewById(R.id.refreshLayout);
		mRvDriver = mRefreshView.zRv;
		RvEmptyData rvEmptyData = null;
		// Type 0 gets the driver empty image and text, 1 the ship-owner one and 2 the
		// vehicle-owner one; any other value passes a null rvEmptyData to RvEmptyView.
		switch(type){
			case 0:
				rvEmptyData = new RvEmptyData(R.mipmap.seller_img_driver_empty, "您还没有合作过的司机");
				break;
			case 1:
				rvEmptyData = new RvEmptyData(R.mipmap.seller_img_shipper_empty, "您还没有合作过的船东");
				break;
			case 2:
				rvEmptyData = new RvEmptyData(R.mipmap.seller_img_owner_empty, "您还没有合作过的车主");
				break;
		}

		mRvDriver.addEmptyView(new RvEmptyView(getActivity(), rvEmptyData));
		mRefreshView.setOnRvRefreshAndLoadMoreListener(this);
		wayDriverAdapter = new AvailableAdapter();
		mRvDriver.setRvAdapter(wayDriverAdapter);
		mRvDriver.setRvItemClickListener(new RvItemClickListener() {
			@Override
			public void onRvItemClick(View itemView, int bindingPosition, int position){
				// maps only carries a label for the analytics call at the end, while map carries
				// the extras for the detail screen.
				HashMap<String, Object> maps = new HashMap<>();
				// Each branch reads the adapter data as the bean type of its list kind, and any
				// type other than 0 or 1 is read as brokers.
				if(type == 0){
					maps.put("type", "联盟");
					List<DriverBean> data = wayDriverAdapter.getData();
					HashMap<String, Object> map = new HashMap<>();
					map.put("id", data.get(position).getDriverId());
					// The branches send 3, 6 or 2 as "type" with the id to the same detail route,
					// and the ship-owner branch sends no isBlack flag.
					map.put("type", 3);
					map.put("cooperates", data.get(position).getFreq());
					map.put("isBlack", data.get(position).isBlockStatus());
					ARouterUtil.getInstance().enterActivity("/sellerdriverlib/SellerDriverDetailActivity", map);
				}else if(type == 1){
					maps.put("type", "船东");
					List<ShipBean> data = wayDriverAdapter.getData();
					HashMap<String, Object> map = new HashMap<>();
					map.put("id", data.get(position).getShipownerId());
					map.put("type", 6);
					map.put("cooperates", data.get(position).getFreq());
					ARouterUtil.getInstance().enterActivity("/sellerdriverlib/SellerDriverDetailActivity", map);
				}else{
					maps.put("type", "承运人");
					List<BrokerBean> data = wayDriverAdapter.getData();
					HashMap<String, Object> map = new HashMap<>();
					map.put("id", data.get(position).getBrokerId());
					map.put("type", 2);
					map.put("isBlack", data.get(position).isBlockStatus());
					map.put("cooperates", data.get(position).getFreq());
					ARouterUtil.getInstance().enterActivity("/sellerdriverlib/SellerDriverDetailActivity", map);
				}
				// Records the click under the detail-page event with the label chosen above.
				umengBuriedPoint(maps, ConstantsUtil.CLICK_DRIVER_PAGE_DETAIL);

			}
		});
		mRvDriver.setRvItemLongClickListener(new RvItemLongClickListener() {
			@Override
			public void onRvItemLongClick(View itemView, int bindingPosition, int position){
				// A new dialog is built for each long press; the listener captures data and
				// position now but reads the id only when the user confirms.
				DelDialog dialog = new DelDialog(getActivityP());
				if(type == 0){
					List<DriverBean> data = wayDriverAdapter.getData();
					dialog.setOnDelListener(new DelDialog.OnDelListener() {
						@Override
						public void onDel(){
							basePresenter.deleteDriver(getActivityP(), data.get(position).getDriverId());
						}
					});
				}else if(type == 1){
					List<ShipBean> data = wayDriverAdapter.getData();
					dialog.setOnDelListener(new DelDialog.OnDelListener() {
						@Override
						public void onDel(){
							basePresenter.deleteShip(getActivityP(), data.get(position).getShipownerId());
						}
					});
				}else{
					List<BrokerBean> data = wayDriverAdapter.getData();
					dialog.setOnDelListener(new DelDialog.OnDelListener() {
						@Override
						public void onDel(){
							basePresenter.deleteVehicle(getActivityP(), data.get(position).getBrokerId());
						}
					});
				}
				dialog.showDelDialog();
			}
		});
		// The first load runs only after the adapter and listeners are set, so the first results
		// have an adapter to land in.
		onRefresh();
	}
	@Override
	public void onDestroy(){
		super.onDestroy();
		//清除黏性事件，解除事件注册
		EventBusUtil.getInstance().removeStickyEvent(TabWayAvailabilityFragmentReflushEvent.class).unregister(this);
	}
	@Override
	public void onRefresh(){
		// The fragment keeps no page number, so onRefresh and onLoad differ only in which
		// presenter method they call with type.
		basePresenter.onDriverRefresh(getActivityP(), type);
	}

	@Override
	public void onLoad(){
		basePresenter.onDriverLoad(getActivityP(), type);
	}
	@Override
	public void setRvData(ArrayList<com.zendara.android.sellercommonlib.dto.DriverBean> driverList){
		// The adapter's item list is replaced and every row is redrawn by notifyDataSetChanged.
		wayDriverAdapter.setData(driverList);
		wayDriverAdapter.notifyDataSetChanged();
	}
	@Override
	public void deleteDriver(Boolean result){
		// Reloads whatever the Boolean result is, so a failed delete also refreshes the list.
		onRefresh();
	}

	@Override
	public void updateUi(){
		// Clears both indicators together because the view does not track whether a refresh or a
		// load-more just finished.
		mRvDriver.setLoading(false);
		mRefreshView.setRefreshing(false);
	}
}
