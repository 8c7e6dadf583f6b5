/*
 * A full-height popup form for saving a location picked on a map as an address, with contact name,
 * phone, extra detail and an alias. refreshView fills the form from a selected point of interest
 * and, optionally, an existing address, and keeps the location data in fields. A text watcher
 * enables Save only while a name and a phone of at least 10 characters are entered. On Save, the
 * phone is checked and formatted as a mobile, landline or 400 number, and the stored location plus
 * the form text go to the OnSaveClick callback.
 */
package com.zendara.android.sellercommonlib.popdialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cc.solrevel.zpopupwindowlib.ZPopupWindow;

import com.zendara.android.commonlib.utils.ClickUtil;
import com.zendara.android.commonlib.utils.DensityUtil;
import com.zendara.android.commonlib.utils.RegularExpressionUtil;
import com.zendara.android.commonlib.utils.ToastUtil;
import com.zendara.android.sellercommonlib.R;
import com.zendara.android.sellercommonlib.bean.AddressBean;
import com.zendara.android.sellercommonlib.dto.PoiItemBean;

public class AddAddressPopupWindow extends ZPopupWindow implements View.OnClickListener, TextWatcher {

    private final Context context;


    private TextView tvTitle;
    private TextView tvAddressName;
    private TextView tvAddressDes;
    private EditText edLinkName;
    private EditText edLinkPhone;
    private EditText edAddressDetail;
    private EditText edAddressAlias;
    private TextView tvSave;
    private OnSaveClick onSaveClick;
    /**
     * addrDetail, county, lat and lon are set only by refreshView from the point of interest.
     * Until it runs they stay null or 0.0, and Save sends them as they are.
     */
    private String addrDetail;
    private String county;
    private double lat;
    private double lon;


    public AddAddressPopupWindow(Context context) {
        super(context);
        this.context = context;
        // The popup takes the screen height minus 80 dp, which leaves a strip of the screen above
        // it uncovered.
        setHeight(DensityUtil.getScreenH(context) - DensityUtil.dp2px(context, 80));
    }

    @Override
    protected View generateCustomView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.seller_layout_add_address, null);
        initView(view);
        return view;
    }

    private void initView(View root) {
        tvSave = root.findViewById(R.id.tv_save);
        tvSave.setOnClickListener(this);
        root.findViewById(R.id.tv_cancel).setOnClickListener(this);
        tvTitle = root.findViewById(R.id.tv_title);
        tvAddressName = root.findViewById(R.id.tv_address_name);
        tvAddressDes = root.findViewById(R.id.tv_address_des);

        edLinkName = root.findViewById(R.id.ed_link_name);
        // Only the name and phone fields are watched, so editing the detail or alias field never
        // changes whether Save is enabled.
        edLinkName.addTextChangedListener(this);
        edLinkPhone = root.findViewById(R.id.ed_link_phone);
        edLinkPhone.addTextChangedListener(this);
        edAddressDetail = root.findViewById(R.id.ed_address_detail);
        edAddressAlias = root.findViewById(R.id.ed_address_alias);

    }

    public void refreshView(PoiItemBean poiItemBean, AddressBean addressBean) {
        // When the point of interest is null, nothing is filled in, and the addressBean is ignored
        // as well.
        if (poiItemBean != null) {
            county = poiItemBean.getAdCode();
            addrDetail = poiItemBean.getAddress();
            String title = poiItemBean.getTitle();
            if (TextUtils.isEmpty(addrDetail)) {
                addrDetail = title;
            }
            // The address text is chosen in this order: snippet if present, otherwise address,
            // otherwise title. For example, address "" with title "A" and snippet "B" gives "B".
            String snippet = poiItemBean.getSnippet();
            if (!TextUtils.isEmpty(snippet)) {
                addrDetail = snippet;
            }
            lat = poiItemBean.getLatitude();
            lon = poiItemBean.getLongitude();
            tvAddressName.setText(title);
            tvAddressDes.setText(addrDetail);
            if (addressBean != null) {
                edLinkName.setText(addressBean.getContacts());
                String contactsTel = addressBean.getContactsTel();
                // Dashes from stored numbers are removed so the validation on Save sees plain
                // digits. For example, "010-12345678" becomes "01012345678".
                if (!TextUtils.isEmpty(contactsTel) && contactsTel.contains("-")) {
                    String[] split = contactsTel.split("-");
                    StringBuilder builder = new StringBuilder();
                    for (String s : split) {
                        builder.append(s);
                    }
                    contactsTel = builder.toString();
                }
                edLinkPhone.setText(contactsTel);
                String addrDetail = addressBean.getAddrDetail();
                if (!TextUtils.isEmpty(addrDetail)) {
                    // A stored detail has the form "map address\nextra detail", as built on Save.
                    // Only the second segment goes back into the detail field, for example "Road
                    // 1\nRoom 5" gives "Room 5".
                    String[] split = addrDetail.split("\n");
                    if (split.length > 1) {
                        edAddressDetail.setText(split[1]);
                    }
                }
                edAddressAlias.setText(addressBean.getAddrAlias());
            }
        }
    }

    public void setTvTitleText(String title) {
        tvTitle.setText(title);
    }


    @Override
    public void onClick(View clickView) {
        // A rapid repeated tap is ignored, so one tap cannot trigger Save twice.
        if (ClickUtil.isFastClick()) {
            return;
        }
        int id = clickView.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_save) {
            String linkPhone = edLinkPhone.getText().toString();
            // A number starting with 0 is treated as a landline. With a three-digit area code its
            // length must be 10–11; otherwise it must be 11–12. For example, "01012345678" has 11
            // digits with code 010, passes, and is turned into "010-12345678".
            if (RegularExpressionUtil.isBeginZero(linkPhone)) {
                if (!RegularExpressionUtil.isFixedTelephone(linkPhone) ||
                        ((containsFixedDigit(linkPhone) && (linkPhone.length() < 10 || linkPhone.length() > 11)) ||
                                (!containsFixedDigit(linkPhone) && (linkPhone.length() < 11 || linkPhone.length() > 12)))) {
                    ToastUtil.shortToast(context, context.getResources().getString(R.string.seller_please_input_right_fixed_telephone));
                    return;
                }
                linkPhone = formatFixedTelephone(linkPhone);
            }
            if ((!RegularExpressionUtil.isBeginOne(linkPhone) &&
                    (RegularExpressionUtil.isBeginZero(linkPhone) ||
                            RegularExpressionUtil.isBeginFour(linkPhone))) ||
                    RegularExpressionUtil.isTelephone(linkPhone)) {
                if (RegularExpressionUtil.isBeginFour(linkPhone)) {
                    if (!RegularExpressionUtil.is400FixedTelephone(linkPhone)) {
                        ToastUtil.shortToast(context, context.getResources().getString(R.string.seller_please_input_right_400_fixed_telephone));
                        return;
                    }
                    // A 400 number is split into groups of 3, 3 and the rest. For example,
                    // "4001234567" becomes "400-123-4567".
                    linkPhone = linkPhone.substring(0, 3) + "-" + linkPhone.substring(3, 6) + "-" + linkPhone.substring(6);
                }
                if (onSaveClick != null) {
                    String detail = edAddressDetail.getText().toString();
                    // The detail sent is the map address alone, or "map address\nextra text" when
                    // extra text was entered. refreshView splits it back apart on that newline.
                    String fullDetail = addrDetail;
                    if (!TextUtils.isEmpty(detail)) {
                        fullDetail = addrDetail + "\n" + detail;
                    }
                    onSaveClick.onSaveClick(
                            county,
                            fullDetail,
                            edAddressAlias.getText().toString(),
                            lon,
                            lat,
                            edLinkName.getText().toString(),
                            linkPhone);
                }
            } else {
                ToastUtil.shortToast(context, context.getResources().getString(R.string.seller_please_input_right_telephone));
            }
        }

    }

    /**
     * 格式化固定电话号码
     */
    private String formatFixedTelephone(String telephone) {
        // The number is split after 3 characters for the listed three-digit area codes and after 4
        // otherwise. For example, "07551234567" becomes "0755-1234567".
        String head = !containsFixedDigit(telephone) ? telephone.substring(0, 4) : telephone.substring(0, 3);
        String tail = telephone.substring(head.length());
        return head + "-" + tail;
    }

    /**
     * 判断是否为三位区号
     */
    private boolean containsFixedDigit(String fixedDigit) {
        // The input needs at least three characters. Only the ten prefixes listed below count as
        // three-digit area codes.
        String fixedDigitRex = fixedDigit.substring(0, 3);
        return "010".equals(fixedDigitRex) || "020".equals(fixedDigitRex) || "021".equals(fixedDigitRex) ||
                "022".equals(fixedDigitRex) || "023".equals(fixedDigitRex) || "024".equals(fixedDigitRex) ||
                "025".equals(fixedDigitRex) || "027".equals(fixedDigitRex) || "028".equals(fixedDigitRex) ||
                "029".equals(fixedDigitRex);
    }


    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Runs after every change to either watched field. Save is coloured and enabled only when
        // the name is non-empty and the phone has 10 or more characters; otherwise it is greyed
        // out and disabled.
        String linkPhone = edLinkPhone.getText().toString();
        if (!TextUtils.isEmpty(edLinkName.getText().toString()) && !TextUtils.isEmpty(linkPhone) && linkPhone.length() >= 10) {
            tvSave.setTextColor(context.getResources().getColor(R.color.color_0066ff));
            tvSave.setEnabled(true);
        } else {
            tvSave.setTextColor(context.getResources().getColor(R.color.color_999999));
            tvSave.setEnabled(false);
        }
    }


    /**
     * Returns this, so the call can be chained after the constructor.
     */
    public AddAddressPopupWindow setOnSaveClick(OnSaveClick onSaveClick) {
        this.onSaveClick = onSaveClick;
        return this;
    }

    /**
     * Receives the form values after checking. Note that lon comes before lat in the argument
     * list, the reverse of the field order.
     */
    public interface OnSaveClick {
        /**
         * 保存按钮
         */
        void onSaveClick(String county, String addrDetail, String alias, double lon, double lat, String contacts, String phone);
    }
}
