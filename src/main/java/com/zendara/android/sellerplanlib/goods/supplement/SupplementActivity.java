/*
 * Screen for filling in extra cargo details on the plan held by GlobalDataManager: loading time
 * range, pound-slip return flag, packaging, vehicle type, remark text and remark tags. onCreate
 * fetches that plan first. initView, initListener and initData then run in that order, so views
 * exist before listeners attach and before saved values are shown. Each row opens its own bottom
 * popup, whose callback updates a field and its TextView; the remark popup also asks
 * SupplementPresenter for tags, which come back through tagList. mFlextValues is the list of
 * selected tags, changed by chip taps and read when the chip row is rebuilt and on save, when
 * fields are copied back into the plan and the screen closes.
 */
package com.zendara.android.sellerplanlib.goods.supplement;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import cc.solrevel.zflowlayoutlib.ZFlowLayout;

import com.zendara.android.bean.TagBean;
import com.zendara.android.commonlib.bean.KindBean2;
import com.zendara.android.commonlib.utils.ClickUtil;
import com.zendara.android.commonlib.utils.DateUtil;
import com.zendara.android.commonlib.utils.DensityUtil;
import com.zendara.android.commonlib.zview.ToolBarView;
import com.zendara.android.popdialoglib.ConfirmTimePupWindow;
import com.zendara.android.popdialoglib.GeneralPopupWindow;
import com.zendara.android.sellercommonlib.base.SellerBasePActivity;
import com.zendara.android.sellercommonlib.bean.PlanDetailBean;
import com.zendara.android.sellercommonlib.popdialog.RemarkPopupwindow;
import com.zendara.android.sellercommonlib.utils.GlobalDataManager;
import com.zendara.android.sellerplanlib.R;
import com.zendara.android.sellerplanlib.popupwindow.PublishActivityPopupWindowManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 去填写货源补充信息
 */
public class SupplementActivity
        extends SellerBasePActivity<ISupplementView, SupplementPresenter<ISupplementView>>
        implements ISupplementView, View.OnClickListener {

    private ToolBarView mToolBarView;
    private RelativeLayout rl_load_time;//装货时间
    private TextView tv_load_time;//装货时间
    private RelativeLayout rl_back_picture;//是否回单回磅
    private TextView tv_back_picture;//是否回单回磅
    private RelativeLayout rl_goods_packing;//货物包装
    private TextView tv_goods_name;//货物包装
    private RelativeLayout rl_car_mode;//车型选择
    private TextView tv_car_mode;//车型选择
    private RelativeLayout mRlGoodsRemarks;//其它备注
    private TextView mTvRemarkHint;//其它备注 提示
    private ZFlowLayout mFlexRemarks;
    private TextView mTvRemarks;
    private Button btn_save;//保存
    /**
     * Both stay 0 until the plan or the time picker fills them; on save a startLoadTime of 0 means
     * no time was chosen, and the plan's load times are left untouched.
     */
    private long startLoadTime, endLoadTime;//装货开始结束时间
    private boolean mHasPound;//是否回磅
    private String packagingType;//包装类型
    private String vehicleType;//车辆类型
    /**
     * Each of the three popups below is created on first use and then reused; every show call
     * reloads its data and replaces its listener.
     */
    private ConfirmTimePupWindow confirmTimePupWindow;
    private GeneralPopupWindow generalPopupWindow;
    private GeneralPopupWindow carModelPopupWindow;
    /**
     * Both option lists are fixed and built once in initData; packaging names are plain strings,
     * vehicle types are wrapped in KindBean2.
     */
    private ArrayList<String> listPack;//货物包装
    private ArrayList<KindBean2> listCars;//车型
    private PlanDetailBean planDetailBean;
    private RemarkPopupwindow mRemarkPop;//备注弹窗
    /**
     * Tags currently chosen as remarks. The field is final but its contents change: filled from
     * the plan after resume, edited by taps on tappable chips, read when the chip row is rebuilt
     * and on save.
     */
    private final ArrayList<TagBean> mFlextValues = new ArrayList<>();
    /**
     * Set to true when the remark popup is confirmed with non-empty text, false otherwise; it
     * reaches the popup only when that popup is first built.
     */
    private boolean mIsModify;
    private boolean mTagsLoaded;//已载入计划中的标签
    private PublishActivityPopupWindowManager publishActivityPopupWindowManager;

    @Override
    protected SupplementPresenter<ISupplementView> initPresenter() {
        return new SupplementPresenter<ISupplementView>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.seller_activity_create_goods_supplement);
        publishActivityPopupWindowManager = new PublishActivityPopupWindowManager();
        // planDetailBean is used without a null check from here on, so a plan must already be set
        // in GlobalDataManager when this screen starts.
        planDetailBean = GlobalDataManager.getInstance().getPlanBean();
        initView();
        initListener();
        initData();
    }

    /**
     * 查找控件
     */
    private void initView() {
        mToolBarView = (ToolBarView) findViewById(R.id.toolbar_assign);

        mToolBarView.getBackTv().setText("发布货源");
        mToolBarView.getTitleTv().setText("货源信息补充");
        mToolBarView.getBackTv().setOnClickListener(view -> finish());

        rl_load_time = (RelativeLayout) findViewById(R.id.rl_load_time);
        tv_load_time = (TextView) findViewById(R.id.tv_load_time);

        rl_back_picture = (RelativeLayout) findViewById(R.id.rl_back_picture);
        tv_back_picture = (TextView) findViewById(R.id.tv_back_picture);

        rl_goods_packing = (RelativeLayout) findViewById(R.id.rl_goods_packing);//货物包装
        tv_goods_name = (TextView) findViewById(R.id.tv_goods_name);//货物包装
        rl_car_mode = (RelativeLayout) findViewById(R.id.rl_car_mode);//车型选择
        tv_car_mode = (TextView) findViewById(R.id.tv_car_mode);//车型选择

        mRlGoodsRemarks = findViewById(R.id.rl_goods_remarks);
        mTvRemarkHint = findViewById(R.id.tv_goods_remarks_hint);
        mFlexRemarks = findViewById(R.id.flebox_publish_remarks_hot);
        mTvRemarks = findViewById(R.id.tv_goods_remarks);
        btn_save = (Button) findViewById(R.id.btn_save);
    }

    /**
     * 初始化响应监听
     */
    private void initListener() {
        rl_load_time.setOnClickListener(this);
        rl_back_picture.setOnClickListener(this);
        rl_goods_packing.setOnClickListener(this);
        rl_car_mode.setOnClickListener(this);
        mRlGoodsRemarks.setOnClickListener(this);
        btn_save.setOnClickListener(this);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Packaging names go to GeneralPopupWindow.setListData as strings, while vehicle types
        // below go to setNListData as KindBean2.
        listPack = new ArrayList<>();
        listPack.add("散装");
        listPack.add("托盘");
        listPack.add("袋装");
        listPack.add("纸箱");
        listPack.add("木箱");
        listPack.add("捆扎");
        listPack.add("其他");

        listCars = new ArrayList<>();
        listCars.add(new KindBean2("高栏"));
        listCars.add(new KindBean2("平板"));
        listCars.add(new KindBean2("高低板"));
        listCars.add(new KindBean2("厢式"));
        listCars.add(new KindBean2("冷藏"));
        listCars.add(new KindBean2("集装箱"));
        listCars.add(new KindBean2("自卸"));
        // Only the start string is checked; once it is non-empty both strings go through
        // Long.valueOf, so the end time must also hold a decimal number.
        if (!TextUtils.isEmpty(planDetailBean.getStartLoadTime())) {
            startLoadTime = Long.valueOf(planDetailBean.getStartLoadTime());
            endLoadTime = Long.valueOf(planDetailBean.getEndLoadTime());
            tv_load_time.setText(DateUtil.getDotTimeStr2(startLoadTime) + "-" + DateUtil.getDotTimeStr2(endLoadTime));
        }
        // The pound flag is shown by the left drawable of tv_back_picture: the selected circle for
        // true, the unselected one for false; onClick flips the flag and the drawable together.
        mHasPound = planDetailBean.isHasPound();
        if (mHasPound) {
            tv_back_picture.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_selected), null, null, null);
        } else {
            tv_back_picture.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_unselect), null, null, null);
        }
        // An empty plan value leaves the TextView unchanged.
        if (!TextUtils.isEmpty(planDetailBean.getPackagingType())) {
            tv_goods_name.setText(planDetailBean.getPackagingType());
        }
        if (!TextUtils.isEmpty(planDetailBean.getVehicleType())) {
            tv_car_mode.setText(planDetailBean.getVehicleType());
        }
        String remarks = planDetailBean.getRemark();
        // A saved remark replaces the hint with the remark text; INVISIBLE keeps the hint's space
        // in the layout, unlike the GONE used when the remark popup is confirmed.
        if (!TextUtils.isEmpty(remarks)) {
            mTvRemarkHint.setVisibility(View.INVISIBLE);
            mTvRemarks.setVisibility(View.VISIBLE);
            mTvRemarks.setText(remarks);
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        // A Handler built with no arguments binds to the calling thread's Looper, here the main
        // thread, so the delayed runnable may touch views.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                // Runs 500 ms after a resume, but loads the saved tags only once. Each saved tag is
                // marked selected (type 1), appended to mFlextValues and shown as a chip that does
                // not respond to taps.
                if (mTagsLoaded) {
                    return;
                }
                mTagsLoaded = true;
                if (planDetailBean.getTagList() != null && planDetailBean.getTagList().size() > 0) {
                    mFlexRemarks.setVisibility(View.VISIBLE);
                    for (int i = 0; i < planDetailBean.getTagList().size(); i++) {
                        TagBean pb = planDetailBean.getTagList().get(i);
                        // setType changes the plan's own TagBean objects, so mFlextValues and the
                        // plan's tag list share these instances.
                        pb.setType(1);
                        mFlextValues.add(pb);
                        mFlexRemarks.addView(createNewFlexItemTextView(pb, false));
                    }
                } else {
                    mFlexRemarks.setVisibility(View.GONE);
                }
            }
        }, 500);
    }

    @Override
    public void onClick(View v) {
        // Taps that ClickUtil judges too soon after the previous one are dropped before any branch
        // runs.
        if (ClickUtil.isFastClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.rl_load_time) {
            showTimePop();
        } else if (id == R.id.rl_back_picture) {
            if (mHasPound) {
                mHasPound = false;
                tv_back_picture.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_unselect), null, null, null);
            } else {
                mHasPound = true;
                tv_back_picture.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_selected), null, null, null);
            }
        } else if (id == R.id.rl_goods_packing) {
            showGeneralPop(listPack);
        } else if (id == R.id.rl_car_mode) {
            showCarModelPop(listCars);
        } else if (id == R.id.rl_goods_remarks) {
            showRemarkPop();
        } else if (id == R.id.btn_save) {
            // Each field is written back only when it has a value: startLoadTime above 0,
            // non-empty texts, a non-empty tag list. A cleared remark or an emptied tag selection
            // therefore leaves the plan's earlier value in place. The pound flag is written every
            // time.
            if (startLoadTime > 0) {
                planDetailBean.setStartLoadTime(String.valueOf(startLoadTime));
                planDetailBean.setEndLoadTime(String.valueOf(endLoadTime));
            }
            planDetailBean.setHasPound(mHasPound);
            if (!TextUtils.isEmpty(tv_goods_name.getText().toString())) {
                planDetailBean.setPackagingType(tv_goods_name.getText().toString());
            }
            if (!TextUtils.isEmpty(tv_car_mode.getText().toString())) {
                planDetailBean.setVehicleType(tv_car_mode.getText().toString());
            }

            String remark = mTvRemarks.getText().toString();
            if (!TextUtils.isEmpty(remark)) {
                planDetailBean.setRemark(remark);
            }
            if (mFlextValues.size() > 0) {
                planDetailBean.setTagList(mFlextValues);
            }
            // Closes without calling setResult; the edits live only in planDetailBean.
            finish();
        }
    }

    /**
     * 选择时间的PopupWindow
     */
    private void showTimePop() {
        // Created once; initData and initHTData run on every opening to reload the picker.
        if (confirmTimePupWindow == null) {
            confirmTimePupWindow = new ConfirmTimePupWindow(this);
        }
        confirmTimePupWindow.initData();
        // The picker gets the plan's start and end times, not startLoadTime and endLoadTime.
        confirmTimePupWindow.initHTData(planDetailBean.getStartTime(), planDetailBean.getEndTime());
        confirmTimePupWindow.setOnClickListener(new ConfirmTimePupWindow.ConfirmOnClickListener() {

            @Override
            public void onCancel() {
                confirmTimePupWindow.dismiss();
            }

            @Override
            public void onConfirm(long startTime, long endTime, String time) {
                // Only confirm stores the picked range and its display text; cancel just dismisses
                // and keeps the previous values.
                startLoadTime = startTime;
                endLoadTime = endTime;
                tv_load_time.setText(time);
                confirmTimePupWindow.dismiss();
            }
        });
        confirmTimePupWindow.showBottom();
    }

    /**
     * 选择通用PopupWindow
     */
    private void showGeneralPop(ArrayList<String> listData) {
        if (generalPopupWindow == null) {
            generalPopupWindow = new GeneralPopupWindow(this);
        }
        generalPopupWindow.setListData(listData);
        generalPopupWindow.setPopItemClickListener(new GeneralPopupWindow.OnPopItemClickListener() {
            @Override
            public void onItemClick(Object item, int position) {
                // The cast holds because listPack, the only list passed here, contains Strings.
                // For this popup the choice arrives through onItemClick, and onSave does nothing.
                String name = (String) item;
                tv_goods_name.setText(name);
                generalPopupWindow.dismiss();
            }

            @Override
            public void onSave(String strRemark) {

            }
        });
        generalPopupWindow.showBottom();
    }

    /**
     * CarModelPopupWindow
     */
    private void showCarModelPop(ArrayList<KindBean2> listData) {
        if (carModelPopupWindow == null) {
            carModelPopupWindow = new GeneralPopupWindow(this);
        }
        // Vehicle types use a separate GeneralPopupWindow fed through setNListData. Here the
        // choice arrives as a string through onSave, and onItemClick does nothing.
        carModelPopupWindow.setNListData(listData);
        carModelPopupWindow.setPopItemClickListener(new GeneralPopupWindow.OnPopItemClickListener() {
            @Override
            public void onItemClick(Object item, int position) {
            }

            @Override
            public void onSave(String strRemark) {
                tv_car_mode.setText(strRemark);
                carModelPopupWindow.dismiss();
            }
        });
        carModelPopupWindow.showBottom();
    }

    private void showRemarkPop() {
        // On the first opening the tags are requested before the popup exists; tagList writes into
        // mRemarkPop, so the response must arrive after the popup below is built.
        basePresenter.requestTag(SupplementActivity.this);
        // The popup is built once, so the mIsModify flag and remark text passed below are the
        // values from the first opening; later openings reuse the popup in the state it was left.
        if (mRemarkPop == null) {
            mRemarkPop = publishActivityPopupWindowManager.getRemarkPopupWindow(
                    SupplementActivity.this,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // This listener only closes the popup; the chip row and remark text
                            // stay as they were, though tag taps have already changed
                            // mFlextValues.
                            if (mRemarkPop.isShowing()) {
                                mRemarkPop.dismiss();
                            }
                        }
                    },
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (mRemarkPop.isShowing()) {

                                // Confirm rebuilds the screen's chip row from mFlextValues as
                                // display-only chips, then sets the remark text and hint.
                                mFlexRemarks.removeAllViews();
                                if (!TextUtils.isEmpty(mRemarkPop.getmEtRemarks().getText().toString())) {
                                    mTvRemarks.setVisibility(View.VISIBLE);
                                    mTvRemarks.setText(mRemarkPop.getmEtRemarks().getText().toString());
                                    mIsModify = true;
                                } else {
                                    mIsModify = false;
                                    mTvRemarks.setVisibility(View.GONE);
                                }
                                // The hint is hidden first and brought back only in the no-tags,
                                // no-text branch below. Example: text "fragile" and no selected
                                // tags show the text, hide the hint and set the chip row to GONE;
                                // empty text and no tags show the hint again.
                                mTvRemarkHint.setVisibility(View.GONE);
                                if (mFlextValues.size() > 0) {
                                    mFlexRemarks.setVisibility(View.VISIBLE);
                                    for (int i = 0; i < mFlextValues.size(); i++) {
                                        mFlexRemarks.addView(createNewFlexItemTextView(mFlextValues.get(i), false));
                                    }
                                } else {
                                    mFlexRemarks.setVisibility(View.GONE);
                                    if (!TextUtils.isEmpty(mRemarkPop.getmEtRemarks().getText().toString())) {
                                        mTvRemarks.setVisibility(View.VISIBLE);
                                        mTvRemarks.setText(mRemarkPop.getmEtRemarks().getText().toString());
                                    } else {
                                        mTvRemarks.setVisibility(View.GONE);
                                        mTvRemarkHint.setVisibility(View.VISIBLE);
                                    }
                                }
                                mRemarkPop.dismiss();
                            }

                        }
                    },
                    mIsModify,
                    mTvRemarks.getText().toString());
        }
        mRemarkPop.showBottom();
    }
    /**
     * Builds one tag chip: type 1 uses the selected blue style, any other type uses grey. With
     * isRemark true the chip toggles on tap and keeps mFlextValues in step; with false it is
     * display only.
     */
    private TextView createNewFlexItemTextView(TagBean data, boolean isRemark) {
        TextView tv = new TextView(this);
        tv.setGravity(Gravity.CENTER);
        tv.setText( data.getValue());
        tv.setTextSize(12);

        if (data.getType() == 1) {
            tv.setTextColor(getResources().getColor(R.color.color_0066ff));
            tv.setBackgroundResource(R.drawable.seller_bg_s_d7e7ff_c_2_a_b4_l4_r4_t4);
        } else {
            tv.setTextColor(getResources().getColor(R.color.color_6d7278));
            tv.setBackgroundResource(R.drawable.seller_bg_s_ededed_c_2_a_p_b4_l4_r4_t4);
        }

        if (isRemark) {
            tv.setOnClickListener(v -> {
                if (data.getType() == 1) {
                    tv.setTextColor(getResources().getColor(R.color.color_6d7278));
                    tv.setBackgroundResource(R.drawable.seller_bg_s_ededed_c_2_a_p_b4_l4_r4_t4);
                    // Deselecting removes every entry whose key matches, including a different
                    // object with the same key, such as a plan tag loaded in onResume.
                    Iterator<TagBean> flextValueBeanIterator = mFlextValues.iterator();
                    while (flextValueBeanIterator.hasNext()) {
                        TagBean next = flextValueBeanIterator.next();
                        if (next != null && next.getKey() == data.getKey()) {
                            flextValueBeanIterator.remove();
                        }
                    }
                    data.setType(0);
                } else {
                    tv.setTextColor(getResources().getColor(R.color.color_0066ff));
                    tv.setBackgroundResource(R.drawable.seller_bg_s_d7e7ff_c_2_a_b4_l4_r4_t4);
                    data.setType(1);
                    // Selecting appends this very object. Because tagList marks tags already in
                    // mFlextValues as type 1, a tap here starts from a tag that is not yet in the
                    // list.
                    mFlextValues.add(data);
                }
            });
        }

        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Padding is 4 dp on all sides, set with start/end so it follows the layout direction;
        // margins are 10 dp on the top and on the right, with none on the left or bottom.
        int paddingTop = DensityUtil.dp2px(this, 4);
        int paddingEnd = DensityUtil.dp2px(this, 4);
        ViewCompat.setPaddingRelative(tv, paddingEnd, paddingTop, paddingEnd, paddingTop);

        int marginTop = DensityUtil.dp2px(this, 10);
        int marginEnd = DensityUtil.dp2px(this, 10);
        marginLayoutParams.setMargins(0, marginTop, marginEnd, 0);

        tv.setLayoutParams(marginLayoutParams);

        return tv;
    }

    /**
     * Fills the remark popup's tag area with tappable chips from the server list. Each server tag
     * copies the type of any mFlextValues entry with the same key, so tags already chosen show as
     * selected. Example: key 3 is selected and the server returns keys 3 and 5, so chip 3 is blue
     * and chip 5 keeps the type it arrived with. A null or empty list leaves the area empty.
     */
    @Override
    public void tagList(List<TagBean> tagBeanList) {
        // Cleared first because each opening of the remark popup requests tags again, and the
        // chips would otherwise pile up.
        mRemarkPop.getmFlexTags().removeAllViews();
        if (tagBeanList != null && tagBeanList.size() > 0) {
            for (int i = 0; i < tagBeanList.size(); i++) {
                TagBean tagBean = tagBeanList.get(i);
                if (mFlextValues.size()>0){
                    for (int j = 0; j <mFlextValues.size() ; j++) {
                        TagBean bean = mFlextValues.get(j);
                        if (tagBean.getKey() == bean.getKey()){
                            tagBean.setType(bean.getType());
                        }
                    }

                }
                mRemarkPop.getmFlexTags().addView(createNewFlexItemTextView(tagBean, true));
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


}
