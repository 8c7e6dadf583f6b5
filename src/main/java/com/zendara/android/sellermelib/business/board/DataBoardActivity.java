/*
 * Shows a shipper's data board in three blocks: current waybill, plan, amount and capacity figures
 * that a filter drawer can narrow, figures for a chosen month, and figures for a chosen day.
 * onCreate seeds filterMap with the user company id, sends three presenter queries (current board,
 * current month, yesterday) and then labels every tile in setContentData; the IDataBoardView
 * callbacks write the returned numbers into those tiles. Every click goes through onClick, which
 * opens a TimePopupWindow picker, the filter drawer, a note dialog, or a waybill list screen with
 * filterMap as its extras. The picker's dismiss listener stores the chosen period and re-queries
 * that block, while filterSure checks the drawer inputs, rebuilds filterMap and re-runs the
 * current-board query.
 */
package com.zendara.android.sellermelib.business.board;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;

import com.zendara.android.commonlib.utils.ARouterUtil;
import com.zendara.android.commonlib.utils.DateUtil;
import com.zendara.android.commonlib.utils.DrawableUtil;
import com.zendara.android.commonlib.utils.EventBusUtil;
import com.zendara.android.commonlib.utils.NumberUtil;
import com.zendara.android.commonlib.utils.ToastUtil;
import com.zendara.android.popdialoglib.NormalDialog;
import com.zendara.android.popdialoglib.TimePopupWindow;
import com.zendara.android.sellercommonlib.base.SellerBasePActivity;
import com.zendara.android.sellercommonlib.bean.DataBoardDetailBean;
import com.zendara.android.sellercommonlib.bean.DataBoardOrderBean2;
import com.zendara.android.sellercommonlib.databinding.SellerActivityDataBoard2Binding;
import com.zendara.android.sellercommonlib.events.SwitchMainFragmentEvent;
import com.zendara.android.sellercommonlib.utils.cache.UserCompanyUtil;
import com.zendara.android.sellermelib.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zendara.android.sellercommonlib.RouterList;

/**
 * 数据看板
 */
@Route(path = RouterList.DATA_BOARD_ACTIVITY)
public class DataBoardActivity extends SellerBasePActivity<IDataBoardView, DataBoardPresenter<IDataBoardView>> implements IDataBoardView, View.OnClickListener, DrawerLayout.DrawerListener {
    /**
     * Generated binding for seller_activity_data_board2, set at the start of onCreate; every other
     * method reads views through it, so all of them need onCreate to have run first.
     */
    private SellerActivityDataBoard2Binding binding;
    /**
     * Parameters for the current-board query, also passed as route extras when a tile opens a
     * waybill list. It always holds shipperCid. filterSure replaces the whole map, while onClick
     * adds from, status and type keys to the existing map in place.
     */
    private HashMap<String,Object> filterMap;
    /**
     * Picker currently on screen; showDatePopUp replaces it on every call, and the dismiss
     * listener sets it to null after it handles a saved pick.
     */
    private TimePopupWindow timePopupWindow;
    /**
     * Month sent to the monthly query, in yyyy-MM form with a two-digit month.
     */
    private String selectTime;
    /**
     * Day sent to the daily query, in yyyy-MM-dd form.
     */
    private String selectDay;
    /**
     * Set as side effects: currentTime stores the year and the month (1 to 12), currentTimeDay
     * stores yesterday's day of month. setContentData reads year and month to build the month
     * label.
     */
    private int year;
    private int month;
    private int day;

    /**
     * Filter dates as picked, in the yyyy/MM/dd form that filterSure parses. They are null until a
     * date is picked and empty after resetFilter; TextUtils.isEmpty is true in both cases, so
     * filterSure treats both as not set.
     */
    private String startDate;
    private String endDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.seller_activity_data_board2);

        // filterMap must exist before getCurBoradQuery, because that query is sent with it
        // straight away.
        filterMap=new HashMap<String,Object>();
        filterMap.put("shipperCid", UserCompanyUtil.getUserCompany().id + "");
        basePresenter.getCurBoradQuery(this.filterMap);
        // currentTime and currentTimeDay also store selectTime, year, month, selectDay and day, so
        // these first queries and the labels built in setContentData use the same periods.
        basePresenter.getDataBoardData(UserCompanyUtil.getUserCompany().id + "", currentTime());
        basePresenter.getDataBoardDayData(UserCompanyUtil.getUserCompany().id + "", currentTimeDay());

        // In LOCKED_CLOSED mode a swipe cannot open the drawer. Only tv_board_filter opens it,
        // through openDrawer, which DrawerLayout still allows from code whatever the lock mode.
        binding.drawerDataBoard.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        binding.drawerDataBoard.setDrawerListener(this);

        // Both period labels get the same background and open their pickers through onClick.
        binding.tvDataBoardMonth.setBackground(DrawableUtil.getDrawable(5, Color.parseColor("#0d000000"), 0, 0));
        binding.tvDataBoardMonth.setOnClickListener(this);

        binding.tvDataBoardDay.setBackground(DrawableUtil.getDrawable(5, Color.parseColor("#0d000000"), 0, 0));
        binding.tvDataBoardDay.setOnClickListener(this);


        // The filter button and all drawer controls share onClick, which tells them apart by view
        // id.
        binding.tvBoardFilter.setOnClickListener(this);
        binding.viewDataFilter.tvConfirmFilter.setOnClickListener(this);
        binding.viewDataFilter.tvResetFilter.setOnClickListener(this);
        binding.viewDataFilter.viewContentFilter.tvStartDateFilter.setOnClickListener(this);
        binding.viewDataFilter.viewContentFilter.tvEndDateFilter.setOnClickListener(this);
        binding.viewDataFilter.tvDismissFilter.setOnClickListener(this);

        // Runs after the queries are sent; it only labels and wires the tiles and does not depend
        // on the results.
        setContentData();
    }

    /**
     * Builds the current month as yyyy-MM. Calendar.MONTH is zero-based, so 1 is added, and a
     * month below 10 gets a leading zero. Example: a month index of 2 becomes 3 and is written
     * "-03", while 11 becomes 12 and is written "-12". The method also stores year, month and
     * selectTime.
     */
    private String currentTime(){
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        if (month < 10) {
            selectTime = year + "-0" + month;
        } else {
            selectTime = year + "-" + month;
        }
        return selectTime;
    }

    /**
     * Returns yesterday as yyyy-MM-dd. Calendar.add with -1 day rolls back across month and year
     * boundaries, so on the first of a month it gives the last day of the previous month. The
     * string is also kept in selectDay and the day of month in day.
     */
    private String currentTimeDay(){
        Calendar calendar=Calendar.getInstance();
        calendar.add(Calendar.DATE,-1);
        Date time = calendar.getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        selectDay = format.format(time);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        return selectDay;
    }

    /**
     * Gives every tile its title and click handlers; onCreate calls it once. The tiles whose
     * detail text is blue (0066ff) are exactly the ones whose llDataBoardDetail row opens a
     * waybill list through onClick; black tiles only show a value. Where a question icon is made
     * visible, it opens showNoteDialog with the index whose text explains that figure.
     */
    private void setContentData() {
        binding.planGoOn.tvDataTitle.setText("进行中计划");
        binding.planGoOn.ivDataQuestion.setVisibility(View.VISIBLE);
        binding.planGoOn.tvDataDetail.setTextColor(getResources().getColor(R.color.color_000000));
        // Each anonymous listener captures a fixed note index, so the mapping from tile to
        // explanation lives in these calls and in the switch in showNoteDialog.
        binding.planGoOn.ivDataQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNoteDialog(9);
            }
        });

        binding.orderWait.tvDataTitle.setText("待接单运单");
        // This tile and the three pending-status tiles after it register this activity, so onClick
        // can send each tile's status code to the waybill search screen.
        binding.orderWait.llDataBoardDetail.setOnClickListener(this);
        binding.orderWait.tvDataDetail.setTextColor(getResources().getColor(R.color.color_0066ff));
        binding.orderOnTransportNot.tvDataTitle.setText("待提货运单");
        binding.orderOnTransportNot.llDataBoardDetail.setOnClickListener(this);
        binding.orderOnTransportNot.tvDataDetail.setTextColor(getResources().getColor(R.color.color_0066ff));
        binding.orderOnTransportIn.tvDataTitle.setText("待卸货运单");
        binding.orderOnTransportIn.llDataBoardDetail.setOnClickListener(this);
        binding.orderOnTransportIn.tvDataDetail.setTextColor(getResources().getColor(R.color.color_0066ff));
        binding.orderOnSign.tvDataTitle.setText("待签收运单");
        binding.orderOnSign.llDataBoardDetail.setOnClickListener(this);
        binding.orderOnSign.tvDataDetail.setTextColor(getResources().getColor(R.color.color_0066ff));
        binding.orderPayNot.tvDataTitle.setText("未结清运单");
        binding.orderPayNot.ivDataQuestion.setVisibility(View.VISIBLE);
        binding.orderPayNot.tvDataDetail.setTextColor(getResources().getColor(R.color.color_000000));
        binding.orderPayNot.ivDataQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNoteDialog(1);
            }
        });
        binding.orderUnusualRoute.tvDataTitle.setText("轨迹异常运单");
        binding.orderUnusualRoute.tvDataDetail.setTextColor(getResources().getColor(R.color.color_0066ff));
        binding.orderUnusualRoute.ivDataQuestion.setVisibility(View.VISIBLE);
        binding.orderUnusualRoute.ivDataQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNoteDialog(5);
            }
        });
        // The track-exception and risk-exception tiles are the only ones that open the exception
        // list instead of the search screen.
        binding.orderUnusualRoute.llDataBoardDetail.setOnClickListener(this);
        binding.orderUnusualRisk.tvDataTitle.setText("风控异常运单");
        binding.orderUnusualRisk.tvDataDetail.setTextColor(getResources().getColor(R.color.color_0066ff));
        binding.orderUnusualRisk.ivDataQuestion.setVisibility(View.VISIBLE);
        binding.orderUnusualRisk.ivDataQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNoteDialog(6);
            }
        });
        binding.orderUnusualRisk.llDataBoardDetail.setOnClickListener(this);
        binding.moneyPayNot.tvDataTitle.setText("待还款金额(元)");
        binding.moneyPayNot.tvDataDetail.setTextColor(getResources().getColor(R.color.color_000000));
        binding.moneyPayNot.ivDataQuestion.setVisibility(View.VISIBLE);
        binding.moneyPayNot.ivDataQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNoteDialog(10);
            }
        });
        binding.moneyDraweeNot.tvDataTitle.setText("未开票金额(元)");
        binding.moneyDraweeNot.tvDataDetail.setTextColor(getResources().getColor(R.color.color_000000));
        binding.moneyDraweeNot.ivDataQuestion.setVisibility(View.VISIBLE);
        binding.moneyDraweeNot.ivDataQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNoteDialog(2);
            }
        });

        // Calling currentTime here also refreshes year and month, which the month label built
        // later in this method reads.
        binding.tvDataBoardMonth.setText(currentTime());
        binding.orderPublish.tvDataTitle.setText("发货运单");
        binding.orderPublish.tvDataDetail.setTextColor(getResources().getColor(R.color.color_000000));
        binding.orderPublish.ivDataQuestion.setVisibility(View.VISIBLE);
        binding.orderPublish.ivDataQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The month-block and day-block shipping tiles share note 3, and the two signed
                // tiles share note 4, so each pair shows one explanation for both periods.
                showNoteDialog(3);
            }
        });
        binding.orderSign.tvDataTitle.setText("签收运单");
        binding.orderSign.tvDataDetail.setTextColor(getResources().getColor(R.color.color_000000));
        binding.orderSign.ivDataQuestion.setVisibility(View.VISIBLE);
        binding.orderSign.ivDataQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNoteDialog(4);
            }
        });
        binding.payedOrder.tvDataTitle.setText("支付运单");
        binding.payedOrder.tvDataDetail.setTextColor(getResources().getColor(R.color.color_000000));
        binding.payedOrder.ivDataQuestion.setVisibility(View.VISIBLE);
        binding.payedOrder.ivDataQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The month payment tile uses index 7 and the day tile uses 8; showNoteDialog
                // gives both indexes the same text.
                showNoteDialog(7);
            }
        });
        binding.farePayed.tvDataTitle.setText("支出运费(元)");
        binding.farePayed.tvDataDetail.setTextColor(getResources().getColor(R.color.color_000000));
        binding.oilFarePayed.tvDataTitle.setText("支出油费(元)");
        binding.oilFarePayed.tvDataDetail.setTextColor(getResources().getColor(R.color.color_000000));
        binding.serviceFarePayed.tvDataTitle.setText("支出服务费(元)");
        binding.serviceFarePayed.tvDataDetail.setTextColor(getResources().getColor(R.color.color_000000));
        binding.draweeMoney.tvDataTitle.setText("开票金额(元)");
        binding.draweeMoney.tvDataDetail.setTextColor(getResources().getColor(R.color.color_000000));
        binding.tvDataBoardMonth.setText(year + "年" +month + "月");

        // Splitting the yyyy-MM-dd string on "-" gives the year, month and day parts in that
        // order.
        String s = currentTimeDay();
        String[] split = s.split("-");
        // drop the leading zero of month and day
        if (Integer.valueOf(split[1]) < 10) {
            split[1] = "" + Integer.valueOf(split[1]);
        }
        if (Integer.valueOf(split[2]) < 10) {
            split[2] = "" + Integer.valueOf(split[2]);
        }

        // With a month part "05" and a day part "07", the steps above turn them into 5 and 7
        // before the year, month and day characters are added.
        String s1 = split[0]+"年"+split[1]+ "月" + split[2] + "日";
        binding.tvDataBoardDay.setText(s1);

        binding.orderPublishDay.tvDataTitle.setText("发货运单");
        binding.orderPublishDay.tvDataDetail.setTextColor(getResources().getColor(R.color.color_000000));
        binding.orderPublishDay.ivDataQuestion.setVisibility(View.VISIBLE);
        binding.orderPublishDay.ivDataQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNoteDialog(3);
            }
        });
        binding.orderSignDay.tvDataTitle.setText("签收运单");
        binding.orderSignDay.tvDataDetail.setTextColor(getResources().getColor(R.color.color_000000));
        binding.orderSignDay.ivDataQuestion.setVisibility(View.VISIBLE);
        binding.orderSignDay.ivDataQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNoteDialog(4);
            }
        });
        binding.payedOrderDay.tvDataTitle.setText("支付运单");
        binding.payedOrderDay.tvDataDetail.setTextColor(getResources().getColor(R.color.color_000000));
        binding.payedOrderDay.ivDataQuestion.setVisibility(View.VISIBLE);
        binding.payedOrderDay.ivDataQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNoteDialog(8);
            }
        });
        binding.farePayedDay.tvDataTitle.setText("支出运费(元)");
        binding.farePayedDay.tvDataDetail.setTextColor(getResources().getColor(R.color.color_000000));
        binding.oilFarePayedDay.tvDataTitle.setText("支出油费(元)");
        binding.oilFarePayedDay.tvDataDetail.setTextColor(getResources().getColor(R.color.color_000000));
        binding.serviceFarePayedDay.tvDataTitle.setText("支出服务费(元)");
        binding.serviceFarePayedDay.tvDataDetail.setTextColor(getResources().getColor(R.color.color_000000));
        binding.draweeMoneyDay.tvDataTitle.setText("开票金额(元)");
        binding.draweeMoneyDay.tvDataDetail.setTextColor(getResources().getColor(R.color.color_000000));

        binding.weightLoad.tvDataTitle.setText("货主提货量(吨)");
        binding.weightLoad.tvDataDetail.setTextColor(getResources().getColor(R.color.color_000000));
        binding.weightLoad.ivDataQuestion.setVisibility(View.VISIBLE);
        binding.weightLoad.ivDataQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three capacity tiles share index 11, so they show one common note.
                showNoteDialog(11);
            }
        });
        binding.weightUnload.tvDataTitle.setText("货主卸货量(吨)");
        binding.weightUnload.tvDataDetail.setTextColor(getResources().getColor(R.color.color_000000));
        binding.weightUnload.ivDataQuestion.setVisibility(View.VISIBLE);
        binding.weightUnload.ivDataQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNoteDialog(11);
            }
        });
        binding.weightSign.tvDataTitle.setText("货主签收量(吨)");
        binding.weightSign.tvDataDetail.setTextColor(getResources().getColor(R.color.color_000000));
        binding.weightSign.ivDataQuestion.setVisibility(View.VISIBLE);
        binding.weightSign.ivDataQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNoteDialog(11);
            }
        });
    }


    /**
     * Supplies the presenter that the base activity exposes as basePresenter; each activity
     * instance gets a new one.
     */
    @Override
    protected DataBoardPresenter<IDataBoardView> initPresenter() {
        return new DataBoardPresenter<>();
    }

    /**
     * Handles every registered click by view id. In showDatePopUp, the second argument sets the
     * picker mode (1 for the filter start date, 2 for the others), and the third tells the dismiss
     * listener which value the pick fills: 1 the day block, 2 the month block, 3 the filter start,
     * 4 the filter end.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_data_board_month) {
            showDatePopUp("选择时间", 2, 2);
        } else if (id == R.id.order_wait) {
            // The search screen gets filterMap as extras: from marks this screen as the source and
            // status carries the tile's code, 2 for this tile.
            filterMap.put("from","databoard");
            filterMap.put("status",2);
            ARouterUtil.getInstance().enterActivity("/sellerwaybilllib/SearchWayBillActivity",filterMap);
        } else if (id == R.id.order_on_transport_not) {
            filterMap.put("from","databoard");
            filterMap.put("status",4);
            ARouterUtil.getInstance().enterActivity("/sellerwaybilllib/SearchWayBillActivity",filterMap);
        } else if (id == R.id.order_on_transport_in) {
            new HashMap<String,Object>();
            filterMap.put("from","databoard");
            filterMap.put("status",4);
            ARouterUtil.getInstance().enterActivity("/sellerwaybilllib/SearchWayBillActivity",filterMap);
        } else if (id == R.id.order_on_sign) {
            filterMap.put("from","databoard");
            filterMap.put("status",5);
            ARouterUtil.getInstance().enterActivity("/sellerwaybilllib/SearchWayBillActivity",filterMap);
        } else if (id == R.id.tv_data_board_day) {
            showDatePopUp("选择时间", 2, 1);
        } else if (id == R.id.order_unusual_route) {
            // The exception list gets type 0 from the track tile and type 1 from the risk tile.
            filterMap.put("from","databoard");
            filterMap.put("type",0);
            ARouterUtil.getInstance().enterActivity("/sellerwaybilllib/ExceptionWayBillActivity",filterMap);
        } else if (id == R.id.order_unusual_risk) {
            filterMap.put("from","databoard");
            filterMap.put("type",1);
            ARouterUtil.getInstance().enterActivity("/sellerwaybilllib/ExceptionWayBillActivity",filterMap);
        } else if (id == R.id.tv_board_filter) {
            // After the drawer opens, onDrawerOpened locks it open, so it then closes only through
            // tv_dismiss_filter or a filterSure that passes its checks.
            binding.drawerDataBoard.openDrawer(Gravity.RIGHT);
        } else if (id == R.id.tv_confirm_filter) {
            filterSure();
        } else if (id == R.id.tv_reset_filter) {
            resetFilter();
        } else if (id == R.id.tv_start_date_filter) {
            showDatePopUp(getResources().getString(R.string.seller_pay_apply_start), 1, 3);
        } else if (id == R.id.tv_end_date_filter) {
            showDatePopUp(getResources().getString(R.string.seller_pay_apply_end), 2, 4);
        } else if (id == R.id.tv_dismiss_filter) {
            binding.drawerDataBoard.closeDrawer(Gravity.RIGHT);
        }
    }

    /**
     * Clears both address fields, puts back the grey start and end hints, and blanks startDate and
     * endDate. filterMap and the figures on the board stay as they are until filterSure runs a new
     * query.
     */
    private void resetFilter() {
        binding.viewDataFilter.viewContentFilter.etLoadAddrFilter.setText("");
        binding.viewDataFilter.viewContentFilter.etUnloadAddrFilter.setText("");

        binding.viewDataFilter.viewContentFilter.tvStartDateFilter.setText(getResources().getString(R.string.seller_start_date));
        binding.viewDataFilter.viewContentFilter.tvStartDateFilter.setTextColor(getResources().getColor(R.color.color_999999));

        binding.viewDataFilter.viewContentFilter.tvEndDateFilter.setText(getResources().getString(R.string.seller_end_date));
        binding.viewDataFilter.viewContentFilter.tvEndDateFilter.setTextColor(getResources().getColor(R.color.color_999999));
        startDate = "";
        endDate = "";
    }

    /**
     * Checks the drawer inputs, builds a new filterMap, re-queries the current board and closes
     * the drawer. A failed check shows a toast and returns with the drawer still open. Because the
     * map is replaced before any check, an early return still leaves filterMap holding only
     * shipperCid.
     */
    private void filterSure() {
        this.filterMap=new HashMap<String,Object>();
        this.filterMap.put("shipperCid", UserCompanyUtil.getUserCompany().id + "");
        String loadAddr = binding.viewDataFilter.viewContentFilter.etLoadAddrFilter.getText().toString();
        // An empty address means no address filter. A single character is rejected, and two or
        // more characters pass.
        if (!TextUtils.isEmpty(loadAddr) && loadAddr.length() <= 1) {
            ToastUtil.shortToast(this, getResources().getString(R.string.seller_load_addr_least_2_word));
            return;
        }

        String unloadAddr = binding.viewDataFilter.viewContentFilter.etUnloadAddrFilter.getText().toString();
        if (!TextUtils.isEmpty(unloadAddr) && unloadAddr.length() <= 1) {
            ToastUtil.shortToast(this, getResources().getString(R.string.seller_unload_addr_least_2_word));
            return;
        }
        // Dates must come as a pair. If exactly one is set the input is rejected; if neither is
        // set there is no date filter.
        if ((!TextUtils.isEmpty(startDate) && TextUtils.isEmpty(endDate)) ||
                (!TextUtils.isEmpty(endDate) && TextUtils.isEmpty(startDate))) {
            ToastUtil.shortToast(this, getResources().getString(R.string.seller_please_input_start_date_and_end_date));
            return;
        }
        if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
            // Both strings are in the yyyy/MM/dd form that setStartDate and setEndDate store. Only
            // a start after the end is rejected, so a range of one day, with equal dates, passes.
            long startMillis = DateUtil.getStringToDate(startDate, "yyyy/MM/dd");
            long endMillis = DateUtil.getStringToDate(endDate, "yyyy/MM/dd");
            if (startMillis > endMillis) {
                ToastUtil.shortToast(this, "结束日期必须大于等于开始日期");
                return;
            } else {
                this.filterMap.put("startCreateTime", startMillis);
                // endMillis is midnight at the start of the end day, so 86,400,000 ms (one day)
                // minus 1 moves it to 23:59:59.999 of that day and makes the whole end day part of
                // the range. The product is 86,400,000, which fits in int before it is added to
                // the long.
                this.filterMap.put("endCreateTime", endMillis + (24 * 1000 * 60 * 60) - 1);
            }
        }
        // An address key is added only when its field is non-empty; otherwise the query map leaves
        // it out.
        if (!TextUtils.isEmpty(loadAddr)) {
            this.filterMap.put("loadAddr", loadAddr);
        }
        if (!TextUtils.isEmpty(unloadAddr)) {
            this.filterMap.put("unloadAddr", unloadAddr);
        }
        // Only the current-board query uses the filter; the month and day blocks keep their own
        // period queries.
        basePresenter.getCurBoradQuery(filterMap);
        binding.drawerDataBoard.closeDrawer(Gravity.RIGHT);
    }

    /**
     * Ignores an empty pick, so the previous start date stays. Otherwise it stores the date for
     * filterSure and shows it in blue in place of the grey hint that resetFilter sets.
     */
    private void setStartDate(String date) {
        if (TextUtils.isEmpty(date)) {
            return;
        }
        startDate = date;
        binding.viewDataFilter.viewContentFilter.tvStartDateFilter.setText(date);
        binding.viewDataFilter.viewContentFilter.tvStartDateFilter.setTextColor(getResources().getColor(R.color.color_0066ff));
    }

    /**
     * Counterpart of setStartDate for the end date: an empty pick is ignored, otherwise the date
     * is stored for filterSure and shown in blue.
     */
    private void setEndDate(String date) {
        if (TextUtils.isEmpty(date)) {
            return;
        }
        endDate = date;
        binding.viewDataFilter.viewContentFilter.tvEndDateFilter.setText(date);
        binding.viewDataFilter.viewContentFilter.tvEndDateFilter.setTextColor(getResources().getColor(R.color.color_0066ff));
    }

    /**
     * Builds a new TimePopupWindow on each call (mode 1 when type is 1, otherwise mode 2), styles
     * it, sets its columns by from, and acts on the pick only when the popup closes after save was
     * clicked. A type 2 picker is read through getEndDate and a type 1 picker through
     * getStartDate.
     */
    private void showDatePopUp(final String title, final int type, final int from) {
        if (type == 1) {
            timePopupWindow = new TimePopupWindow(this, 1);
        } else {
            timePopupWindow = new TimePopupWindow(this, 2);
        }

        timePopupWindow.setTitleTv(title);
        timePopupWindow.setBorderColor(getResources().getDrawable(R.drawable.seller_bg_w_0066ff_w2_c_5_a));
        timePopupWindow.setSaveColor(getResources().getColor(R.color.color_0066ff));
        // from 1 (day block) shows the day column and calls setMax(true); from 2 (month block)
        // hides the day column; 3 and 4 (filter dates) show the year wheel.
        switch (from) {
            case 1:
                timePopupWindow.setMax(true);
                timePopupWindow.setDayVisibility(View.VISIBLE);
                break;
            case 2:
                timePopupWindow.setDayVisibility(View.GONE);
                break;
            case 3:
            case 4:
                timePopupWindow.setYearWvVisibility(View.VISIBLE);
                break;
        }
        timePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // A dismiss without save changes nothing. The null check covers a field that an
                // earlier handled dismiss has already cleared.
                if (timePopupWindow != null && timePopupWindow.isSaveClicked()) {
                    switch (from) {
                        case 1:
                            // The picker returns slashes, which become dashes to match the
                            // yyyy-MM-dd form that currentTimeDay sends to the daily query.
                            selectDay = timePopupWindow.getEndDate().replace("/", "-");
                            binding.tvDataBoardDay.setText(timePopupWindow.getYear() +"年"+timePopupWindow.getMonth()+"月"+timePopupWindow.getDay()+"日");
                            basePresenter.getDataBoardDayData(UserCompanyUtil.getUserCompany().id+"",selectDay);
                            timePopupWindow.dismiss();
                            break;
                        case 2:
                            // Given the yyyy/MM/dd string that the other branches parse, dropping
                            // its last three characters removes "/dd", and swapping the slash for
                            // a dash leaves yyyy-MM, the same form currentTime sends to the
                            // monthly query.
                            selectTime = timePopupWindow.getEndDate().substring(0, timePopupWindow.getEndDate().length() - 3).replace("/", "-");
                            binding.tvDataBoardMonth.setText(timePopupWindow.getYear()+"年"+timePopupWindow.getMonth()+"月");
                            basePresenter.getDataBoardData(UserCompanyUtil.getUserCompany().id+"",selectTime);
                            break;
                        case 3:
                            // onClick passes from 3 only with type 1 and from 4 only with type 2,
                            // so here only the start-date branch runs. A start after the stored
                            // end date is rejected. endDate is null until an end date is picked,
                            // so a first pick skips the comparison.
                            if (type == 1) {
                                if (timePopupWindow.getStartDate() != null && endDate != null &&
                                        (DateUtil.getStringToDate(timePopupWindow.getStartDate(), "yyyy/MM/dd") >
                                        DateUtil.getStringToDate(endDate, "yyyy/MM/dd"))) {
                                    ToastUtil.shortToast(DataBoardActivity.this,"结束日期必须大于等于开始日期");

                                    // Returning here keeps the old start date and skips clearing
                                    // timePopupWindow; the next showDatePopUp replaces the field
                                    // anyway.
                                    return ;
                                }
                                setStartDate(timePopupWindow.getStartDate());
                            } else if (type == 2) {
                                // Same check the other way round: the picked end date is compared
                                // with the stored start date.
                                if (startDate != null &&
                                        timePopupWindow.getEndDate() != null &&
                                        (DateUtil.getStringToDate(startDate, "yyyy/MM/dd") >
                                        DateUtil.getStringToDate(timePopupWindow.getEndDate(), "yyyy/MM/dd"))) {
                                    ToastUtil.shortToast(DataBoardActivity.this,"结束日期必须大于等于开始日期");
                                    return ;
                                }
                                setEndDate(timePopupWindow.getEndDate());
                            }
                            break;
                        case 4:
                            // Same handling as from 3; for from 4 only the type 2 end-date branch
                            // is reached.
                            if (type == 1) {
                                if (timePopupWindow.getStartDate() != null && endDate != null &&
                                        DateUtil.getStringToDate(timePopupWindow.getStartDate(), "yyyy/MM/dd") >
                                                DateUtil.getStringToDate(endDate, "yyyy/MM/dd")) {
                                    ToastUtil.shortToast(DataBoardActivity.this,"结束日期必须大于等于开始日期");

                                    return ;
                                }
                                setStartDate(timePopupWindow.getStartDate());
                            } else if (type == 2) {
                                if (startDate != null &&
                                        timePopupWindow.getEndDate() != null &&
                                        (DateUtil.getStringToDate(startDate, "yyyy/MM/dd") >
                                                DateUtil.getStringToDate(timePopupWindow.getEndDate(), "yyyy/MM/dd"))) {
                                    ToastUtil.shortToast(DataBoardActivity.this,"结束日期必须大于等于开始日期");
                                    return ;
                                }
                                setEndDate(timePopupWindow.getEndDate());
                            }
                            break;
                    }
                    // Cleared only after a saved pick has been handled; the early returns above
                    // leave it set.
                    timePopupWindow = null;
                }
            }
        });
        // The dismiss listener is attached before the popup is shown, so a pick is handled however
        // the popup closes.
        timePopupWindow.showBottom();
    }

    /**
     * Picks the title and explanation for a tile's question icon by index. Indexes 7 and 8 share
     * one text, and an index with no case leaves both strings empty. The dialog is opened through
     * NormalDialog.showNoPermissionDialog and then given the title and text.
     */
    private void showNoteDialog(int type) {
        String title = "";
        String content = "";
        switch (type){
            case 1:
                title = "未结清运单";
                content = "未结清运单：状态为「已签收」且支付状态为「未支付」、「部分支付」的运单数量；";
                break;
            case 2:
                title = "未开票金额";
                content = "未开票金额：已完成运单的开票金额-已开票金额；";
                break;
            case 3:
                title = "发货运单";
                content = "发货运单：提货时间在所选时间段内，且未取消的运单数量；";
                break;
            case 4:
                title = "签收运单";
                content = "签收时间在所选时间段内，且未取消的运单数量；";
                break;
            case 5:
                title = "轨迹异常运单";
                content = "提货地、卸货地或者轨迹不合格的运单数量；";
                break;
            case 6:
                title = "风控异常运单";
                content = "触发风控的运单数量；";
                break;
            case 7:
            case 8:
                title = "支付运单";
                content = "付款时间在所选时间段内的运单数量；";
                break;
            case 9:
                title = "进行中计划";
                content = "所有进行中计划汇总；";
                break;
            case 10:
                title = "待还款金额";
                content = "所有星原垫付且还款状态为「待还款」且冲正状态为『未冲正』金额汇总，不随筛选项变动；";
                break;
            case 11:
                title = "货主提货量、卸货量、签收量";
                content = "不同计量单位数据累加，可能不准；";
                break;
        }

        new NormalDialog(this)
                .showNoPermissionDialog()
                .setTitle(title)
                .setTvContentText(content);
    }


    /**
     * Fills the month block from the first bean of the result only; a null or empty list sets all
     * seven month values to "0". Counts are shown as they come, and the four amounts go through
     * NumberUtil.bigDecimalConvertStr2. The payedOrder tile shows getFinishFreightNum.
     */
    @Override
    public void dataBoardBack(ArrayList<DataBoardDetailBean> data) {
        if (data != null && data.size() > 0) {
            DataBoardDetailBean bean = data.get(0);
            binding.payedOrder.tvDataDetail.setText(bean.getFinishFreightNum() + "");
            binding.orderPublish.tvDataDetail.setText(bean.getTakeOrderNum() + "");
            binding.orderSign.tvDataDetail.setText(bean.getSignOrderNum() + "");
            binding.farePayed.tvDataDetail.setText(NumberUtil.bigDecimalConvertStr2(bean.getFinishFreightAmount() + ""));
            binding.oilFarePayed.tvDataDetail.setText(NumberUtil.bigDecimalConvertStr2(bean.getFinishOilAmount() + "") );
            binding.serviceFarePayed.tvDataDetail.setText(NumberUtil.bigDecimalConvertStr2(bean.getFinishServiceAmount() + "") );
            binding.draweeMoney.tvDataDetail.setText(NumberUtil.bigDecimalConvertStr2(bean.getFinishInvoiceAmount() + ""));
        } else {
            binding.payedOrder.tvDataDetail.setText("0");
            binding.orderPublish.tvDataDetail.setText("0");
            binding.orderSign.tvDataDetail.setText("0");
            binding.farePayed.tvDataDetail.setText("0");
            binding.oilFarePayed.tvDataDetail.setText("0");
            binding.serviceFarePayed.tvDataDetail.setText("0");
            binding.draweeMoney.tvDataDetail.setText("0");
        }
    }




    /**
     * Same mapping as dataBoardBack, written to the day-block tiles, with the same "0" fallback
     * for a null or empty list.
     */
    @Override
    public void dataBoardDayBack(ArrayList<DataBoardDetailBean> data) {
        if (data != null && data.size() > 0) {
            DataBoardDetailBean bean = data.get(0);
            binding.payedOrderDay.tvDataDetail.setText(bean.getFinishFreightNum() + "");
            binding.orderPublishDay.tvDataDetail.setText(bean.getTakeOrderNum() + "");
            binding.orderSignDay.tvDataDetail.setText(bean.getSignOrderNum() + "");
            binding.farePayedDay.tvDataDetail.setText(NumberUtil.bigDecimalConvertStr2(bean.getFinishFreightAmount() + ""));
            binding.oilFarePayedDay.tvDataDetail.setText(NumberUtil.bigDecimalConvertStr2(bean.getFinishOilAmount() + ""));
            binding.serviceFarePayedDay.tvDataDetail.setText(NumberUtil.bigDecimalConvertStr2(bean.getFinishServiceAmount() + ""));
            binding.draweeMoneyDay.tvDataDetail.setText(NumberUtil.bigDecimalConvertStr2(bean.getFinishInvoiceAmount() + ""));
        } else {
            binding.payedOrderDay.tvDataDetail.setText("0");
            binding.orderPublishDay.tvDataDetail.setText("0");
            binding.orderSignDay.tvDataDetail.setText("0");
            binding.farePayedDay.tvDataDetail.setText("0");
            binding.oilFarePayedDay.tvDataDetail.setText("0");
            binding.serviceFarePayedDay.tvDataDetail.setText("0");
            binding.draweeMoneyDay.tvDataDetail.setText("0");
        }
    }


    /**
     * Writes the current-board figures, the block that the filter drawer narrows. Counts are
     * joined with an empty string, the two amounts go through bigDecimalConvertStr2, and the three
     * capacity values are set as returned.
     */
    @Override
    public void dataOrderBack(DataBoardOrderBean2 order) {
        binding.planGoOn.tvDataDetail.setText(order.getPlanNum() + "");
        binding.orderWait.tvDataDetail.setText(order.getWaitingTakeOrderNum() + "");
        binding.orderOnTransportNot.tvDataDetail.setText(order.getWaitingLoadOrderNum() + "");
        binding.orderOnTransportIn.tvDataDetail.setText(order.getWaitingUnLoadOrderNum() + "");
        binding.orderOnSign.tvDataDetail.setText(order.getWaitingReceiveOrderNum() + "");
        binding.orderPayNot.tvDataDetail.setText(order.getUnSettleOrderNum() + "");
        binding.orderUnusualRoute.tvDataDetail.setText(order.getTrackAbnormalBillOrderNum() + "");
        binding.orderUnusualRisk.tvDataDetail.setText(order.getRiskAbnormalBillOrderNum() + "");
        binding.moneyPayNot.tvDataDetail.setText(NumberUtil.bigDecimalConvertStr2(order.getToPayAmount() + ""));
        binding.moneyDraweeNot.tvDataDetail.setText(NumberUtil.bigDecimalConvertStr2(order.getInvoiceAmount() + ""));
        binding.weightLoad.tvDataDetail.setText(order.getShipperTakeCapacity());
        binding.weightUnload.tvDataDetail.setText(order.getShipperUnloadCapacity());
        binding.weightSign.tvDataDetail.setText(order.getSignCapacity());
    }

    /**
     * After the base teardown, removes the sticky SwitchMainFragmentEvent from the bus and
     * unregisters this activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.getInstance().removeStickyEvent(SwitchMainFragmentEvent.class);
        EventBusUtil.getInstance().unregister(this);
    }



    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {

    }

    /**
     * Locking the drawer open stops a swipe from closing it, so the filter inputs stay on screen
     * until a button closes the drawer.
     */
    @Override
    public void onDrawerOpened(View drawerView) {
        binding.drawerDataBoard.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_OPEN);
    }

    @Override
    public void onDrawerClosed(View drawerView) {

    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }
}
