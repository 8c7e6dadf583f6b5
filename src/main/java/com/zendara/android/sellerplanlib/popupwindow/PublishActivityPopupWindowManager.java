/*
 * Keeps the latest popup of each kind it hands out for publishing. Each getter creates or reuses a
 * window, wires the caller's cancel, save and dismiss listeners to it, and returns it. The
 * route-name, remark and not-count windows are built once and reused, with their listeners or
 * content renewed on each call. Every other getter builds a new window on each call and overwrites
 * the stored one. The not-count window lists a fixed set of rounding options built by
 * notCountContent.
 */
package com.zendara.android.sellerplanlib.popupwindow;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zendara.android.popdialoglib.ListDataPopupWindow;
import com.zendara.android.popdialoglib.adapter.NotCountAdapter;
import com.zendara.android.popdialoglib.bean.NotCountBean;
import com.zendara.android.sellercommonlib.R;
import com.zendara.android.sellercommonlib.dto.RvEmptyData;
import com.zendara.android.sellercommonlib.popdialog.RemarkPopupwindow;
import com.zendara.android.sellercommonlib.view.RvEmptyView;

import java.util.ArrayList;

public class PublishActivityPopupWindowManager {
    private DistancePopupWindow distancePopupWindow;
    private ListDataPopupWindow contractPopupWindow;
    private TransportPrepaidPopupWindow transportPrepaidPopupWindow;
    private NewBuyApplyPopWindow newBuyApplyPopWindow;
    private PartyNumPopupWindow partyNumPopupWindow;
    private WeightPopupWindow weightPopupWindow;
    private RouteNamePopupWindow routeNamePopupWindow;
    private RemarkPopupwindow remarkPopupwindow;
    private PrePaidPopupWindow prePaidPopupWindow;
    private TransportFarePopupWindow transportFarePopupWindow;
    private TransportOilPopupWindow transportOilPopupWindow;
    private ListDataPopupWindow notCountPopupWindow;

    /**
     * Created once with the first call's activity and anchor. Later calls reuse it and replace
     * only the three listeners, so a different activity or anchor passed later has no effect.
     */
    public RouteNamePopupWindow getRouteNamePopupWindow(Activity activity, TextView mTvPopupAnchor, PopupWindow.OnDismissListener onDismissListener, View.OnClickListener onCancelListener, View.OnClickListener onSaveListener) {
        if (routeNamePopupWindow == null) {
            routeNamePopupWindow = new RouteNamePopupWindow(activity, mTvPopupAnchor);
        }
        routeNamePopupWindow.setOnDismissListener(onDismissListener);
        routeNamePopupWindow.cancelOnClickListener(onCancelListener);
        routeNamePopupWindow.saveOnClickListener(onSaveListener);
        return routeNamePopupWindow;
    }

    /**
     * A new window on every call; the dismiss listener goes through the window's own
     * setOnDistancePopupWindowDismissListener rather than setOnDismissListener.
     */
    public DistancePopupWindow getDistancePopupWindow(Activity activity, PopupWindow.OnDismissListener onDismissListener, View.OnClickListener onCancelListener, View.OnClickListener onSaveListener) {
        distancePopupWindow = new DistancePopupWindow(activity);
        distancePopupWindow.setOnDistancePopupWindowDismissListener(onDismissListener);
        distancePopupWindow.setOnSaveClickListener(onSaveListener);
        distancePopupWindow.setOnCancelClickListener(onCancelListener);
        return distancePopupWindow;
    }

    /**
     * The window is reused, but modifyRemark runs on every call, so the shown remark and the
     * published flag follow the latest arguments.
     */
    public RemarkPopupwindow getRemarkPopupWindow(Activity activity, View.OnClickListener showOnCancelListener, View.OnClickListener showOnSaveListener, boolean isPublished, String str_remark) {
        if (remarkPopupwindow == null) {
            remarkPopupwindow = new RemarkPopupwindow(activity);
        }
        remarkPopupwindow.setOnCancelListener(showOnCancelListener);
        remarkPopupwindow.setOnSaveClickListener(showOnSaveListener);
        remarkPopupwindow.modifyRemark(activity, isPublished, str_remark);
        return remarkPopupwindow;
    }

    /**
     * A fresh window on every call, so the mode and value from an earlier showing are not kept; to
     * show a value again, call setContentText on the returned window.
     */
    public PrePaidPopupWindow getPrePaidPopupWindow(Activity activity, View.OnClickListener showOnCancelListener, View.OnClickListener showOnSaveListener) {
        prePaidPopupWindow = new PrePaidPopupWindow(activity);
        prePaidPopupWindow.setOnCancelClickListener(showOnCancelListener);
        prePaidPopupWindow.setOnSaveClickListener(showOnSaveListener);
        return prePaidPopupWindow;
    }

    public TransportOilPopupWindow getTransportOilPopupWindow(Activity activity, View.OnClickListener showOnCancelListener, View.OnClickListener showOnSaveListener) {
        transportOilPopupWindow = new TransportOilPopupWindow(activity);
        transportOilPopupWindow.setOnCancelClickListener(showOnCancelListener);
        transportOilPopupWindow.setOnSaveClickListener(showOnSaveListener);
        return transportOilPopupWindow;
    }

    public PartyNumPopupWindow getPartyNumPopupWindow(Activity activity, View.OnClickListener showOnCancelListener, View.OnClickListener showOnSaveListener) {
        partyNumPopupWindow = new PartyNumPopupWindow(activity);
        partyNumPopupWindow.setOnCancelClickListener(showOnCancelListener);
        partyNumPopupWindow.setOnSaveClickListener(showOnSaveListener);
        return partyNumPopupWindow;
    }

    public TransportFarePopupWindow getTransportFarePopupWindow(Activity activity, View.OnClickListener showOnCancelListener, View.OnClickListener showOnSaveListener) {
        transportFarePopupWindow = new TransportFarePopupWindow(activity);
        transportFarePopupWindow.setOnCancelClickListener(showOnCancelListener);
        transportFarePopupWindow.setOnSaveOnClickListener(showOnSaveListener);
        return transportFarePopupWindow;
    }

    public TransportPrepaidPopupWindow getTransportPrepaidPopupWindow(Activity activity, View.OnClickListener showOnCancelListener, View.OnClickListener showOnSaveListener) {
        transportPrepaidPopupWindow = new TransportPrepaidPopupWindow(activity);
        transportPrepaidPopupWindow.setOnCancelClickListener(showOnCancelListener);
        transportPrepaidPopupWindow.setOnSaveClickListener(showOnSaveListener);
        return transportPrepaidPopupWindow;
    }

    public NewBuyApplyPopWindow getNewBuyPopupWindow(Activity activity, View.OnClickListener showOnCancelListener, View.OnClickListener showOnSaveListener) {
        newBuyApplyPopWindow = new NewBuyApplyPopWindow(activity);
        newBuyApplyPopWindow.setCancelClickListener(showOnCancelListener);
        newBuyApplyPopWindow.setSaveClickListener(showOnSaveListener);
        return newBuyApplyPopWindow;
    }

    /**
     * The window is reused but gets a new adapter and a new empty view on each call. The empty
     * view shows a fixed image and message when the list has no entries.
     */
    public ListDataPopupWindow getNotCountPopupWindow(Activity activity) {
        if (notCountPopupWindow == null) {
            notCountPopupWindow = new ListDataPopupWindow(activity);
        }
        // The option list is rebuilt on every call rather than cached.
        ArrayList<NotCountBean> notCountBeans = notCountContent();
        NotCountAdapter notCountAdapter = new NotCountAdapter();
        notCountAdapter.setData(notCountBeans);
        RvEmptyData rvEmptyData = new RvEmptyData(R.mipmap.seller_img_way_bill_empty, "", "当前无可选择合同，请联系客户经理创建合同");
        RvEmptyView rvEmptyView = new RvEmptyView(activity,rvEmptyData);
        notCountPopupWindow.setListDataAdapter(notCountAdapter, activity, rvEmptyView);
        return notCountPopupWindow;
    }

    /**
     * Builds six options in display order with type codes 1, 2, 3, 5, 4 and 0. List position and
     * code differ, so a choice's position does not give its code; the fifth entry, for instance,
     * carries type 4.
     */
    private ArrayList<NotCountBean> notCountContent() {
        ArrayList<NotCountBean> notCountBeen = new ArrayList<>();
        NotCountBean jiaoFenBean = new NotCountBean();
        jiaoFenBean.setName("角分抹零");
        jiaoFenBean.setType(1);
        notCountBeen.add(jiaoFenBean);

        NotCountBean jiaoFenBeanFour = new NotCountBean();
        jiaoFenBeanFour.setName("角分四舍五入抹零");
        jiaoFenBeanFour.setType(2);
        notCountBeen.add(jiaoFenBeanFour);

        NotCountBean yuanBean = new NotCountBean();
        yuanBean.setName("元四舍五入抹零");
        yuanBean.setType(3);
        notCountBeen.add(yuanBean);

        NotCountBean bean = new NotCountBean();
        bean.setName("五元以下抹零");
        bean.setType(5);
        notCountBeen.add(bean);

        NotCountBean fiveBean = new NotCountBean();
        fiveBean.setName("十元以下抹零");
        fiveBean.setType(4);
        notCountBeen.add(fiveBean);

        NotCountBean noBean = new NotCountBean();
        noBean.setName("不自动抹零");
        noBean.setType(0);
        notCountBeen.add(noBean);

        return notCountBeen;
    }
}
