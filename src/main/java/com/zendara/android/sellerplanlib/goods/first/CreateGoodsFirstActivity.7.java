package com.zendara.android.sellerplanlib.goods.first;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import cc.solrevel.amaplib.listeners.ZDistanceSearchListener;
import cc.solrevel.amaplib.listeners.ZRouteSearchListener;
import com.zendara.android.bean.CompanyBean;
import com.zendara.android.bean.DrawerBean;
import com.zendara.android.commonlib.utils.StringUtil;
import com.zendara.android.commonlib.utils.ToastUtil;
import com.zendara.android.sellercommonlib.base.SellerBasePActivity;
import com.zendara.android.sellercommonlib.bean.BrokerBean;
import com.zendara.android.sellercommonlib.bean.DriverBean;
import com.zendara.android.sellercommonlib.bean.PlanDetailBean;
import com.zendara.android.sellercommonlib.bean.Shipper;
import com.zendara.android.sellercommonlib.bean.UserCompanyBean;
import com.zendara.android.sellerplanlib.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Objects;

/**
 * First step of creating or editing a goods plan. It also listens for route and distance results
 * and for switch changes.
 */
public class CreateGoodsFirstActivity
  extends SellerBasePActivity<ICreateGoodsFirstView, CreateGoodsFirstPresenter<ICreateGoodsFirstView>>
  implements ICreateGoodsFirstView, View.OnClickListener, ZRouteSearchListener, ZDistanceSearchListener, CompoundButton.OnCheckedChangeListener
{
  private TextView mTvKind;//品类
  private RadioButton rb_pay_online, rb_pay_offline;
  private RadioGroup rg_pay_method;//结算方式

  private TextView tvBalanceAccountPeriod;//账期

  private RadioGroup rgInvoice;
  private TextView tv_invoice;//发票
  private RadioButton rbInvoiceCreate;//需要发票
  private RadioButton rbInvoiceNo;//不需要发票

  private RelativeLayout rl_invoice_title;//发票
  private RelativeLayout rl_balance_account_period;//账期

  private Context mContext;

  private Switch switch_grab_order;//抢单
  private RelativeLayout rl_grab_order;//是否抢单

  private TextView tv_dy_together;
  private LinearLayout ll_dy_together;
  private TextView tv_dy_find_car;
  private LinearLayout ll_dy_car;
  private TextView tv_long_plan;
  private LinearLayout ll_long_plan;

  private RelativeLayout rl_save_waybill_money;
  private RelativeLayout rl_goods_advance_money;
  private RelativeLayout mRlGoodsSettlement;
  private RelativeLayout mRlGoodsPushUnion;
  private TextView mTvSettlement;//结算对象
  private RelativeLayout rl_goods_driver_visible;
  private Switch mSwitch;
  private RelativeLayout mRlPushDriver;
  private TextView mTvPushDriveNum;
  private TextView mTvPushNum;

  private ConstraintLayout cl_protocol;
  private Button btn_next;

  //分润对象
  private TextView mTvFenrunObj;
  private RelativeLayout mRlFenrunObj;
  private View mLineFenrunObj;

  //分润方式
  private TextView mTvFenrunWayTitle;
  private TextView mTvFenrunWay;//填写分润数值
  private TextView mTvFenrunWayUnit;//填写分润单位
  private RelativeLayout mRlFenrunWay;
  private View mLineFenrunWay;

  private RelativeLayout mRlFenrun;//分润display
  private View mLineFenrun;//分润display

  private String mKindName;
  private String mKindId;
  private int mKindType;
  private String mInsCompanyName;//保险公司
  private String mInsOrderPrice;
  private TextView mTvFare;
  private TextView mTvFareUnit;
  private ArrayList<CompanyBean> listContract = new ArrayList<>();
  private ArrayList<BrokerBean> mBrokerList;
  private ArrayList<String> mBrokerIdList;
  private ArrayList<DriverBean> mDriverList;
  /**
   * Defaults to driver until the saved settle object says otherwise.
   */
  private int mSettlement = 2;//结算对象 1：车队 2：司机 4：分润
  private int mFenrunObj;//分润对象
  private int mFenrunWay;//分润方式 1分润金额 2分润比例 3差价
  /**
   * Kept as text. "3" means the shipper pays insurance.
   */
  private String mInsureOpportunity = "0";//保险费用承担方
  private String mFareUnit;
  private Switch mSwPrice;//是否购买保险
  private TextView mTvPrice;//保险价格
  private String mPriceUnit;
  /**
   * Used when the saved plan carries no price type.
   */
  private int mPriceType = 1;//1：裸车价 其他：含税价
  private String mFarePrice = "";


  /**
   * 1, 2 or 3 depending on plan type. It stays 0 if no branch in setModifyData matches.
   */
  private int sendType = 0;

  private PlanDetailBean planDetailBean;
  private CompanyBean mContractEntity;
  private DrawerBean mDrawerBean;
  private String freightPeriod;
  private UserCompanyBean userCompanyBean;

  // 编辑时用已保存的计划详情回填界面
  private void setModifyData() {

    // Edit mode only. planDetailBean, userCompanyBean and listContract must be loaded before this
    // runs, because none of them is null-checked here. Each early return below skips all later
    // filling, including the insurance block at the end.
    btn_next.setText(getResources().getString(R.string.seller_plan_detail_modify_btn));

  if(planDetailBean.getInvoiceRequired()){//需要发票

    rbInvoiceCreate.setChecked(true);

    rbInvoiceCreate.setClickable(false);
    rbInvoiceCreate.setEnabled(false);
    rgInvoice.setEnabled(false);


    rbInvoiceNo.setClickable(false);
    rbInvoiceNo.setEnabled(false);


    rgInvoice.setAlpha(0.3f);



    if(planDetailBean.getInvoiceInfo()!=null){

      tv_invoice.setText(planDetailBean.getInvoiceInfo().getName());
      mDrawerBean = new DrawerBean("","",0,false,false);
      // DrawerBean key is the invoice id as text, and its value is the name.
      mDrawerBean.setKey(""+planDetailBean.getInvoiceInfo().getId());
      mDrawerBean.setValue(planDetailBean.getInvoiceInfo().getName());
    }


  }else {

    rbInvoiceNo.setChecked(true);

    rbInvoiceNo.setClickable(false);
    rbInvoiceNo.setEnabled(false);
    rgInvoice.setEnabled(false);

    rbInvoiceCreate.setClickable(false);
    rbInvoiceCreate.setEnabled(false);
    rgInvoice.setAlpha(0.3f);


    // Without an invoice, the saved invoice info is still kept in mDrawerBean, though no title is
    // shown.
    if(planDetailBean.getInvoiceInfo()!=null){

      mDrawerBean = new DrawerBean("","",0,false,false);
      mDrawerBean.setKey(""+planDetailBean.getInvoiceInfo().getId());
      mDrawerBean.setValue(planDetailBean.getInvoiceInfo().getName());
    }



  }



    if (!TextUtils.isEmpty(planDetailBean.getFreightPeriod())) {
      freightPeriod = planDetailBean.getFreightPeriod();
      tvBalanceAccountPeriod.setText(freightPeriod + " 天");
    }


    //品类
    if (Objects.nonNull(planDetailBean.getGoodsCategoryName())) {
      mKindName = planDetailBean.getGoodsCategoryName();
      mKindId = planDetailBean.getGoodsCategoryId();
      mKindType = planDetailBean.getGoodsCategoryType();
      String kindName = mKindName;
      // A "/" in the category name becomes a line break, so "A/B" shows on two lines.
      if (!TextUtils.isEmpty(mKindName) && mKindName.contains("/")) {
        kindName = mKindName.replace("/", "\n");
      }
      mTvKind.setText(kindName);

    }



    // With an invoice, only plan types 1 and 3 are handled. Any other type skips the form setup
    // but still reaches the insurance block.
    if(planDetailBean.getInvoiceRequired()){//需要发票
      //根据类型选择合同
      if (planDetailBean.getType() == 1) {
        // Company type 1 gets the certify-company toast and stops.
        if(userCompanyBean.type==1){
          ToastUtil.shortToast(mContext,  "请认证企业后发货");
          return;
        }


        // There is no break, so every type-1 contract is bound and requested in turn. The last
        // match in the list stays in mContractEntity.
        for (CompanyBean bean : listContract) {
          if (bean.getType() == 1) {
            mContractEntity = bean;
            mInsCompanyName = bean.getInsCompanyName();

            if (Objects.nonNull(mContractEntity.getInsOrderPrice())) {
              mInsOrderPrice = mContractEntity.getInsOrderPrice();
            }
            bindContract();
            basePresenter.requestCompany(mContext, mContractEntity, true);
          }
        }

        // No contract of the needed type means nothing below is filled.
        if (mContractEntity == null){
          ToastUtil.shortToast(mContext,  "您没有签署网络货运的结算合同，请先联系相关人员签署网货协议。联系电话：400-555-0100");
          return;
        }


        // Plan type 1 maps to sendType 2, type 3 maps to 1, and type 10 maps to 3.
        sendType = 2;
        rl_grab_order.setVisibility(View.VISIBLE);
        rl_goods_advance_money.setVisibility(View.GONE);
        mRlGoodsSettlement.setVisibility(View.VISIBLE);
        ll_dy_car.setVisibility(View.GONE);
        ll_dy_together.setVisibility(View.GONE);
        tv_long_plan.setClickable(false);
        tv_long_plan.setEnabled(false);

        // Only the circle icons mark the chosen mode. Long plan is shown selected and locked.
        tv_dy_find_car.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_unselect), null, null, null);
        tv_long_plan.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_selected), null, null, null);
        tv_dy_together.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_unselect), null, null, null);


                  String priceString;
      // A missing price type (0 or less) is written back into the bean as the default 1, so later
      // reads of the bean agree with mPriceType.
      if(planDetailBean.getPriceType()>0){
        mPriceType = planDetailBean.getPriceType();

      }else {

        planDetailBean.setPriceType(mPriceType);
      }
      if (mPriceType == 1) {
        mFarePrice = planDetailBean.getPrice();
        priceString = "(裸车价)";
      } else {
        mFarePrice = planDetailBean.getPriceTax();
        priceString = "(含税价)";
      }

        //单位
        mFareUnit = planDetailBean.getUnit();
        String fareUnit = "";

        if (!TextUtils.isEmpty(mFarePrice)) {
          // Only an empty price is skipped. Any other text must parse as a number, or the
          // BigDecimal constructor throws.
          mTvFare.setText(StringUtil.getFormat("#,##0.00", new BigDecimal(mFarePrice).toString()));
          fareUnit = "元/" + getUnitString("", mFareUnit);
          fareUnit = fareUnit + priceString;
          mTvFareUnit.setText(fareUnit);
        }


        rl_balance_account_period.setVisibility(View.VISIBLE);


        //结算对象 1：车队 4：分润 其他：司机
        if (!TextUtils.isEmpty(planDetailBean.getSettleObj())) {

          //获取分润比例的最大值
          basePresenter.getFenrunRatioMax(mContext, 1, false);

          // Settle object "4" is profit sharing and "1" is fleet. Any other non-empty value is
          // treated as driver (mSettlement 2).
          if("4".equals(planDetailBean.getSettleObj())){//分润

            mTvSettlement.setText(getResources().getString(R.string.seller_driver_fenrun));
            mSettlement = 4;
            // 抢单
            rl_grab_order.setVisibility(View.GONE);
            switch_grab_order.setChecked(false);


            rl_goods_driver_visible.setVisibility(View.GONE);
            mSwitch.setChecked(false);
            mRlGoodsSettlement.setClickable(false);
            mRlGoodsSettlement.setAlpha(0.3f);
            mRlPushDriver.setVisibility(View.GONE);
            mRlGoodsPushUnion.setVisibility(View.VISIBLE);
            // Removes the tap action, so the push rows only display the saved selection.
            mRlGoodsPushUnion.setOnClickListener(null);

            if(planDetailBean.getBrokerList()!=null&&planDetailBean.getBrokerList().size()>0){

              // The count is set only when brokers exist. Otherwise the row keeps whatever text it
              // already had.
              mTvPushNum.setText(""+ planDetailBean.getBrokerList().size());
            }


            mRlFenrun.setVisibility(View.VISIBLE);
            mLineFenrun.setVisibility(View.VISIBLE);
            mRlFenrunObj.setVisibility(View.VISIBLE);
            mLineFenrunObj.setVisibility(View.VISIBLE);
            mFenrunObj = planDetailBean.getProfitShareSetter();


            // Java still matches the cases although default is listed first. Default applies only
            // to setters other than 1 and 2.
            switch (planDetailBean.getProfitShareSetter()){//分润对象
              default:
                break;
              case 1:
                // Only setter 1 (shipper) loads the mode and amount. For setter 2, mFenrunWay
                // keeps its earlier value and the way rows are not made visible here.
                mFenrunWay = planDetailBean.getProfitShareMode();

                mTvFenrunObj.setText(getResources().getString(R.string.seller_goods_fenrun_obj_shipper));
                mRlFenrunWay.setVisibility(View.VISIBLE);
                mLineFenrunWay.setVisibility(View.VISIBLE);
                mTvFenrunWay.setText(planDetailBean.getProfitShareAmount());
                switch (planDetailBean.getProfitShareMode()){

                  default:
                    break;
                  case 1:
                    mTvFenrunWayTitle.setText(getResources().getString(R.string.seller_goods_fenrun_amount_text));
                    mTvFenrunWayUnit.setText(getResources().getString(R.string.seller_yuan));

                    break;
                  case 2:
                    mTvFenrunWayTitle.setText(getResources().getString(R.string.seller_goods_fenrun_raio_text));
                    mTvFenrunWayUnit.setText(getResources().getString(R.string.seller_percent));

                    break;
                  case 3:
                    mTvFenrunWayTitle.setText(getResources().getString(R.string.seller_goods_fenrun_differ_text));
                    // For the price-difference mode the unit follows the fare unit. When that is
                    // empty it falls back to R.string.seller_yuan_dun.
                    if (!TextUtils.isEmpty(mFareUnit)) {
                      mTvFenrunWayUnit.setText("元/" + getUnitString(mFareUnit, mFareUnit));
                    } else {
                      mTvFenrunWayUnit.setText(getResources().getString(R.string.seller_yuan_dun));
                    }
                    break;
                }

                break;
              case 2:
                mTvFenrunObj.setText(getResources().getString(R.string.seller_goods_fenrun_obj_union));
                break;

            }



          } else if ("1".equals(planDetailBean.getSettleObj())) {//车队
            mTvSettlement.setText("车队");
            mSettlement = 1;
            // 抢单
            rl_grab_order.setVisibility(View.GONE);
            switch_grab_order.setChecked(false);


            rl_goods_driver_visible.setVisibility(View.GONE);
            mSwitch.setChecked(false);

            mRlFenrun.setVisibility(View.GONE);
            mLineFenrun.setVisibility(View.GONE);

            mRlPushDriver.setVisibility(View.GONE);
            mRlGoodsPushUnion.setVisibility(View.VISIBLE);
            mRlGoodsPushUnion.setOnClickListener(null);

            if(planDetailBean.getBrokerList()!=null&&planDetailBean.getBrokerList().size()>0){

              mTvPushNum.setText(""+ planDetailBean.getBrokerList().size());
            }




          } else {//司机
            mTvSettlement.setText("司机");
            mSettlement = 2;
            // 抢单
            rl_grab_order.setVisibility(View.VISIBLE);

            // Grab-order mirrors isSupply but is locked either way, so it cannot be changed when
            // editing.
            if(planDetailBean.isSupply()){
              switch_grab_order.setChecked(true);
              switch_grab_order.setClickable(false);
              switch_grab_order.setAlpha(0.3f);
            }
            else {
              switch_grab_order.setChecked(false);
              switch_grab_order.setClickable(false);
              switch_grab_order.setAlpha(0.3f);
            }


            rl_goods_driver_visible.setVisibility(View.VISIBLE);

            // The driver-visible switch stays tappable, unlike the other settlement controls.
            mSwitch.setChecked(true);
            mSwitch.setClickable(true);
            mRlGoodsSettlement.setClickable(false);
            mRlGoodsSettlement.setAlpha(0.3f);
            mRlPushDriver.setVisibility(View.VISIBLE);
            mRlPushDriver.setOnClickListener(null);
            mRlGoodsPushUnion.setVisibility(View.VISIBLE);
            mRlGoodsPushUnion.setOnClickListener(null);

            mRlFenrun.setVisibility(View.GONE);
            mLineFenrun.setVisibility(View.GONE);




            if(planDetailBean.getDriverList()!=null&&planDetailBean.getDriverList().size()>0){

              mTvPushDriveNum.setText(""+ planDetailBean.getDriverList().size());
            }

            if(planDetailBean.getBrokerList()!=null&&planDetailBean.getBrokerList().size()>0){

              mTvPushNum.setText(""+ planDetailBean.getBrokerList().size());
            }

          }

        }




        // Saved brokers are rebuilt as pre-selected entries. mBrokerIdList holds their ids in the
        // same order. Both lists are left untouched when the plan has none.
        if (planDetailBean.getBrokerList() != null && planDetailBean.getBrokerList().size() > 0) {
          mBrokerList = new ArrayList<>();
          mBrokerIdList = new ArrayList<>();
          for (int i = 0; i < planDetailBean.getBrokerList().size(); i++) {

            Shipper broker = planDetailBean.getBrokerList().get(i);
            BrokerBean pushBroker = new BrokerBean();
            pushBroker.brokerId = broker.getId();
            pushBroker.brokerName = broker.getName();
            pushBroker.checked = true;
            pushBroker.isSelect = true;
            pushBroker.brokerTel = broker.getTelephone();

            pushBroker.type = 1;

            mBrokerList.add(pushBroker);
            mBrokerIdList.add(broker.getId());
          }
        }

        // Saved drivers are rebuilt as checked selections, and their law flags are copied across.
        // mDriverList is left untouched when the plan has none.
        if (planDetailBean.getDriverList() != null && planDetailBean.getDriverList().size() > 0) {

          mDriverList = new ArrayList<>();
          for (int i = 0; i < planDetailBean.getDriverList().size(); i++) {
            Shipper driver = planDetailBean.getDriverList().get(i);

            DriverBean selectDriver = new DriverBean();
            selectDriver.setDriverId(driver.getId());
            selectDriver.setDriverName(driver.getName());
            selectDriver.setChecked(true);
            selectDriver.setDriverTel(driver.getTelephone());

            selectDriver.setLawEnable(driver.isLawEnable());
            selectDriver.setLawStatus(driver.isLawStatus());
            selectDriver.setLawTransLimit(driver.isLawTransLimit());

            selectDriver.setType(1);
            mDriverList.add(selectDriver);
          }
        }



      } else if (planDetailBean.getType() == 3) {
        if(userCompanyBean.type==1){

          ToastUtil.shortToast(mContext,  "请认证企业后发货");
          return;
        }

        for (CompanyBean bean : listContract) {
          if (bean.getType() == 2) {
            mContractEntity = bean;
            mInsCompanyName = bean.getInsCompanyName();
            if (Objects.nonNull(mContractEntity.getInsOrderPrice())) {
              mInsOrderPrice = mContractEntity.getInsOrderPrice();
            }
            bindContract();
            basePresenter.requestCompany(mContext, mContractEntity, true);
          }
        }

        if (mContractEntity == null){
          ToastUtil.shortToast(mContext,  "您没有签署调车合同，请先联系相关人员签署网货协议。联系电话：400-555-0100");
          return;
        }



        sendType = 1;
        rl_grab_order.setVisibility(View.GONE);
        switch_grab_order.setChecked(false);
        rl_save_waybill_money.setVisibility(View.GONE);
        rl_goods_advance_money.setVisibility(View.GONE);
        mRlGoodsSettlement.setVisibility(View.GONE);


        rl_balance_account_period.setVisibility(View.VISIBLE);
        ll_dy_together.setVisibility(View.GONE);
        ll_long_plan.setVisibility(View.GONE);


        tv_dy_find_car.setClickable(false);
        tv_dy_find_car.setEnabled(false);

        // Find-car is shown selected and locked, and the other modes are hidden.
        tv_dy_find_car.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_selected), null, null, null);
        tv_long_plan.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_unselect), null, null, null);
        tv_dy_together.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_unselect), null, null, null);


        String priceString;

        if(planDetailBean.getPriceType()>0){
          mPriceType = planDetailBean.getPriceType();

        }else {
          planDetailBean.setPriceType(mPriceType);
        }
        if (mPriceType == 1) {
          mFarePrice = planDetailBean.getPrice();
          priceString = "(裸车价)";
        } else {
          mFarePrice = planDetailBean.getPriceTax();
          priceString = "(含税价)";
        }
        //单位
        mFareUnit = planDetailBean.getUnit();
        String fareUnit;

        if (!TextUtils.isEmpty(mFarePrice)) {
          mTvFare.setText(StringUtil.getFormat("#,##0.00", new BigDecimal(mFarePrice).toString()));
          fareUnit = "元/" + getUnitString("", mFareUnit);
          fareUnit = fareUnit + priceString;
          mTvFareUnit.setText(fareUnit);
        }


      }

    } else {//无发票

      // Without an invoice, only plan types 10 and 3 are handled.
      if (planDetailBean.getType() == 10) {

        cl_protocol.setVisibility(View.VISIBLE);


        // When the company type is not 1, the first contract in list order that has type 6, 2 or 1
        // wins. List position decides, not the type. This branch does not set mInsCompanyName.
        if(userCompanyBean.type!=1){
          for (CompanyBean bean : listContract) {
            if (bean.getType() == 6) {
              mContractEntity = bean;
              break;
            } else if (bean.getType() == 2) {
              mContractEntity = bean;
              break;
            } else if (bean.getType() == 1) {
              mContractEntity = bean;
              break;
            }
          }
          if (mContractEntity == null) {

            ToastUtil.shortToast(mContext,  "您没有签署合同，请先联系平台客服。联系电话：400-555-0100");
            return;
          }

          if (Objects.nonNull(mContractEntity.getInsOrderPrice())) {
            mInsOrderPrice = mContractEntity.getInsOrderPrice();
          }
          bindContract();
          basePresenter.requestCompany(mContext, mContractEntity, true);
        }else {

          // With company type 1, only type-6 contracts count. There is no break, so the last one
          // stays.
          for (CompanyBean bean : listContract) {
            if (bean.getType() == 6) {
              mContractEntity = bean;

              mInsCompanyName = bean.getInsCompanyName();
              if (Objects.nonNull(mContractEntity.getInsOrderPrice())) {
                mInsOrderPrice = mContractEntity.getInsOrderPrice();
              }
              bindContract();
              basePresenter.requestCompany(mContext, mContractEntity, true);
            }
          }
          if (mContractEntity == null) {

            ToastUtil.shortToast(mContext,  "您没有签署合同，请先联系平台客服。联系电话：400-555-0100");
            return;
          }
        }


        sendType = 3;
        rl_invoice_title.setVisibility(View.GONE);
        tv_invoice.setText("");
        rl_grab_order.setVisibility(View.GONE);
        switch_grab_order.setChecked(false);
        rl_goods_advance_money.setVisibility(View.GONE);
        mRlGoodsSettlement.setVisibility(View.GONE);
        rl_balance_account_period.setVisibility(View.VISIBLE);

        ll_dy_car.setVisibility(View.GONE);
        ll_long_plan.setVisibility(View.GONE);

        tv_dy_together.setClickable(false);
        tv_dy_together.setEnabled(false);

        // Together mode is shown selected and locked, and the other modes are hidden.
        tv_dy_find_car.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_unselect), null, null, null);
        tv_long_plan.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_unselect), null, null, null);
        tv_dy_together.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_selected), null, null, null);



        String priceString;
        if(planDetailBean.getPriceType()>0){
          mPriceType = planDetailBean.getPriceType();

        }else {
          planDetailBean.setPriceType(mPriceType);
        }
        if (mPriceType == 1) {
          mFarePrice = planDetailBean.getPrice();
          priceString = "(裸车价)";
        } else {
          mFarePrice = planDetailBean.getPriceTax();
          priceString = "(含税价)";
        }
        //单位
        mFareUnit = planDetailBean.getUnit();
        String fareUnit;

        if (!TextUtils.isEmpty(mFarePrice)) {
          mTvFare.setText(StringUtil.getFormat("#,##0.00", new BigDecimal(mFarePrice).toString()));
          fareUnit = "元/" + getUnitString("", mFareUnit);
          fareUnit = fareUnit + priceString;
          mTvFareUnit.setText(fareUnit);
        }




        // Settle mode 1 selects online payment. Any other value selects offline.
        if(planDetailBean.getSettleMode()==1){

          rb_pay_online.setChecked(true);

        }else {
          rb_pay_offline.setChecked(true);
        }



      }else  if (planDetailBean.getType() == 3) {

        if(userCompanyBean.type==1){
          ToastUtil.shortToast(mContext,  "请认证企业后发货");
          return;
        }


        for (CompanyBean bean : listContract) {
          if (bean.getType() == 2) {
            mContractEntity = bean;
            mInsCompanyName = bean.getInsCompanyName();
            if (Objects.nonNull(mContractEntity.getInsOrderPrice())) {
              mInsOrderPrice = mContractEntity.getInsOrderPrice();
            }
            bindContract();
            basePresenter.requestCompany(mContext, mContractEntity, true);
          }
        }

        if (mContractEntity == null){
          ToastUtil.shortToast(mContext,  "您没有签署调车合同，请先联系相关人员签署网货协议。联系电话：400-555-0100");
          return;
        }

        sendType = 1;
        rl_invoice_title.setVisibility(View.GONE);
        tv_invoice.setText("");
        rl_grab_order.setVisibility(View.GONE);
        switch_grab_order.setChecked(false);
        rl_save_waybill_money.setVisibility(View.GONE);
        rl_goods_advance_money.setVisibility(View.GONE);
        mRlGoodsSettlement.setVisibility(View.GONE);
        rl_balance_account_period.setVisibility(View.VISIBLE);

        tv_dy_find_car.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_selected), null, null, null);
        tv_long_plan.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_unselect), null, null, null);
        tv_dy_together.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_unselect), null, null, null);


        String priceString;

        if(planDetailBean.getPriceType()>0){
          mPriceType = planDetailBean.getPriceType();

        }else {
          planDetailBean.setPriceType(mPriceType);
        }
        if (mPriceType == 1) {
          mFarePrice = planDetailBean.getPrice();
          priceString = "(裸车价)";
        } else {
          mFarePrice = planDetailBean.getPriceTax();
          priceString = "(含税价)";
        }
        //单位
        mFareUnit = planDetailBean.getUnit();


        // Type 3 without an invoice always settles online, and the choice is locked.
        rb_pay_online.setChecked(true);
        rg_pay_method.setEnabled(false);

      }
    }



    // Turns the payer code into text. "3" is read as shipper, and any other value as
    // fleet/carrier.
    mInsureOpportunity = planDetailBean.getInsFeePayer()+"";

    if (planDetailBean.getContractInfo() != null) {
      mSwPrice.setChecked(planDetailBean.isBuyIns());
      //保险金额
      BigDecimal amount = new BigDecimal(planDetailBean.getInsPrice()).setScale(2, RoundingMode.HALF_UP);
      if (amount.doubleValue() > 0) {
        String priceUnit = "元/" + getUnitString("", planDetailBean.getGoodsWeightUnit());
        // Insurance type 2 is priced per order, which overrides the weight unit.
        if (planDetailBean.getInsType() == 2) {
          priceUnit = "元/单";
        }
        if ("3".equals(mInsureOpportunity)) {
          mPriceUnit = priceUnit + " (货主)";
        } else {
          mPriceUnit = priceUnit + " (车队/承运人)";
        }
        // Shows the raw price string, not the rounded amount.
        mTvPrice.setText(planDetailBean.getInsPrice() + " " + mPriceUnit);
      }
    }
  }

}
