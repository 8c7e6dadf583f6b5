/*
 * Shows the addresses of a plan as a RecyclerView list, one AddressBean per row. The adapter
 * inflates each row into an AddrHolderBinding, has it fill its views, then hides the bottom
 * divider on the last row and wires the delete and phone views to optional position callbacks. The
 * holder styles a row from the bean's from value and, when from is 0, its route mode: text
 * colours, delete visibility and background all change. Each bind therefore resets the background
 * first so a recycled row does not carry an earlier style.
 */
package com.zendara.android.sellercommonlib.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder;
import cc.solrevel.zrecyclerviewlib.BaseRvAdapter;

import com.zendara.android.commonlib.utils.StringUtil;
import com.zendara.android.sellercommonlib.R;
import com.zendara.android.sellercommonlib.bean.AddressBean;
import com.zendara.android.sellercommonlib.listeners.OnAdapterItemContentClickListener;
import com.zendara.android.sellercommonlib.listeners.OnAdapterItemDeleteClickListener;

public class PlanAddressAdapter extends BaseRvAdapter<AddressBean> {

    /**
     * Set through setDeleteClickListener; it must be set before rows bind, because
     * onBindItemViewHolder only wires the delete view while this is non-null.
     */
    private OnAdapterItemDeleteClickListener mOnDeleteClickListener;
    /**
     * Set through setPhoneClickListener; like the delete listener, it is only attached to rows
     * bound after it was set.
     */
    private OnAdapterItemContentClickListener mOnAdapterItemContentClickListener;

    @Override
    public BaseBindingViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.seller_item_plan_addr, parent,false);

        return new AddrHolderBinding(view);
    }

    @Override
    public void onBindItemViewHolder(BaseBindingViewHolder holder, final int position) {
        if (holder instanceof AddrHolderBinding){
            AddrHolderBinding addrHolderBinding = (AddrHolderBinding) holder;
            addrHolderBinding.onBind(getData().get(position));

            // 最后一个不显示分割线
            View line = addrHolderBinding.getItemView().findViewById(R.id.line_item_plan_addr_bottom);
            // With 3 items, position 2 hides the divider and positions 0 and 1 show it; the
            // VISIBLE branch is needed because a recycled view may still be GONE from an earlier
            // last-row bind.
            if (position == getDataSize() - 1){
                line.setVisibility(View.GONE);
            }else{
                line.setVisibility(View.VISIBLE);
            }

            //删除
            if(mOnDeleteClickListener !=null){
                // The final position is captured at bind time and passed to the callback when the
                // delete view is tapped.
                addrHolderBinding.getItemView().findViewById(R.id.tv_addr_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnDeleteClickListener.onDeleteClick(position);
                    }
                });
            }

            // 电话
            if(mOnAdapterItemContentClickListener !=null){
                // Only the phone text view reports content clicks; the rest of the row is not
                // wired here.
                addrHolderBinding.getItemView().findViewById(R.id.tv_plan_phone_zhuang).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnAdapterItemContentClickListener.onContenClick(position);
                    }
                });
            }
        }
    }

    public void setDeleteClickListener(OnAdapterItemDeleteClickListener onDeleteClickListener){
        mOnDeleteClickListener = onDeleteClickListener;
    }

    public void setPhoneClickListener(OnAdapterItemContentClickListener onAdapterItemContentClickListener){
        mOnAdapterItemContentClickListener = onAdapterItemContentClickListener;
    }



    /**
     * Holds the views of one address row, looked up once in the constructor, and restyles and
     * refills them on every onBind.
     */
    public static class AddrHolderBinding extends BaseBindingViewHolder<View, AddressBean> {


        private ImageView mIvAddrIcon;
        private TextView mTvAddress;
        private TextView mTvName;
        private TextView mTvPhone;
        private TextView mTvAddrDelete;
        private LinearLayout mLlItem;
        /**
         * Constant state of the row container's background as inflated, or null if it has none;
         * onBind builds a fresh drawable from it each time so the original background can be
         * restored after a route-mode colour replaced it.
         */
        private Drawable.ConstantState mDefaultItemBgState;
        /**
         * 地址别名
         **/
        private TextView mTvTitle;

        /**
         * 联系人公司
         **/
        private TextView mTvCompany;


        public AddrHolderBinding(View itemView) {
            super(itemView);
            mIvAddrIcon = (ImageView) itemView.findViewById(R.id.iv_deliver_zhuang);
            mTvAddress = (TextView) itemView.findViewById(R.id.tv_plan_address_zhuang);
            mTvTitle = (TextView)itemView.findViewById(R.id.tv_address_zhuang_short);
            mTvCompany = (TextView)itemView.findViewById(R.id.tv_address_zhuang_company);
            mTvName = (TextView) itemView.findViewById(R.id.tv_plan_name_zhuang);
            mTvPhone = (TextView) itemView.findViewById(R.id.tv_plan_phone_zhuang);
            mTvAddrDelete = (TextView)itemView.findViewById(R.id.tv_addr_delete);
            mLlItem = (LinearLayout)itemView.findViewById(R.id.ll_item_plan_addr);
            // Read here, before any bind changes the background, so it captures the layout's own
            // default.
            Drawable defaultBg = mLlItem.getBackground();
            mDefaultItemBgState = defaultBg == null ? null : defaultBg.getConstantState();
        }

        @Override
        public void onBind(AddressBean addressBean) {
            super.onBind(addressBean);
            // super.onBind still receives a null bean; only the styling and text below are
            // skipped, leaving the views as the previous bind left them.
            if (addressBean == null){
                return;
            }


            // Type 3 gets the green dot and type 4 the red dot; any other type leaves the icon
            // from the previous bind.
            switch (addressBean.getType()){
                case 3:
                    mIvAddrIcon.setImageResource(R.mipmap.seller_icon_addr_green_dot);
                    break;

                case 4:
                    mIvAddrIcon.setImageResource(R.mipmap.seller_icon_addr_red_dot);
                    break;
            }

            // Reset to the default first: only route modes 1 and 2 set a background colour below,
            // so without this reset a recycled row would keep their tint in every other case.
            mLlItem.setBackgroundDrawable(mDefaultItemBgState == null ? null : mDefaultItemBgState.newDrawable());
            if (addressBean.getFrom() == 0){

                // Route modes 1 and 2 share the color_0066ff text and the color_08000000
                // background and differ only in that mode 2 shows the delete view. Any other mode
                // uses color_000000 text on the default background with delete hidden.
                switch (addressBean.getRouteMode()){
                    case 1:
                        mTvAddrDelete.setVisibility(View.GONE);
                        mTvAddress.setTextColor(getItemView().getContext().getResources().getColor(R.color.color_0066ff));
                        mTvTitle.setTextColor(getItemView().getContext().getResources().getColor(R.color.color_0066ff));
                        mTvCompany.setTextColor(getItemView().getContext().getResources().getColor(R.color.color_0066ff));
                        mTvName.setTextColor(getItemView().getContext().getResources().getColor(R.color.color_0066ff));
                        mTvPhone.setTextColor(getItemView().getContext().getResources().getColor(R.color.color_0066ff));

                        //背景设置
                        mLlItem.setBackgroundColor(getItemView().getContext().getResources().getColor(R.color.color_08000000));
                        break;
                    case 2:
                        mTvAddrDelete.setVisibility(View.VISIBLE);
                        mTvAddress.setTextColor(getItemView().getContext().getResources().getColor(R.color.color_0066ff));
                        mTvTitle.setTextColor(getItemView().getContext().getResources().getColor(R.color.color_0066ff));
                        mTvCompany.setTextColor(getItemView().getContext().getResources().getColor(R.color.color_0066ff));
                        mTvName.setTextColor(getItemView().getContext().getResources().getColor(R.color.color_0066ff));
                        mTvPhone.setTextColor(getItemView().getContext().getResources().getColor(R.color.color_0066ff));

                        //背景设置
                        mLlItem.setBackgroundColor(getItemView().getContext().getResources().getColor(R.color.color_08000000));
                        break;
                    default:
                        mTvAddrDelete.setVisibility(View.GONE);
                        mTvAddress.setTextColor(getItemView().getContext().getResources().getColor(R.color.color_000000));
                        mTvTitle.setTextColor(getItemView().getContext().getResources().getColor(R.color.color_000000));
                        mTvCompany.setTextColor(getItemView().getContext().getResources().getColor(R.color.color_000000));
                        mTvName.setTextColor(getItemView().getContext().getResources().getColor(R.color.color_000000));
                        mTvPhone.setTextColor(getItemView().getContext().getResources().getColor(R.color.color_000000));
                        break;
                }
            }
            else if (addressBean.getFrom() == 3){

                // When from is 3, all five text views use color_4d000000, the delete view is
                // hidden and the default background stays.
                mTvAddrDelete.setVisibility(View.GONE);
                mTvAddress.setTextColor(getItemView().getContext().getResources().getColor(R.color.color_4d000000));
                mTvTitle.setTextColor(getItemView().getContext().getResources().getColor(R.color.color_4d000000));
                mTvCompany.setTextColor(getItemView().getContext().getResources().getColor(R.color.color_4d000000));
                mTvName.setTextColor(getItemView().getContext().getResources().getColor(R.color.color_4d000000));
                mTvPhone.setTextColor(getItemView().getContext().getResources().getColor(R.color.color_4d000000));
            }
            else{
                // Any from value other than 0 or 3 uses color_000000 for all text except the
                // phone, which gets color_0066ff; delete stays hidden.
                mTvAddrDelete.setVisibility(View.GONE);
                mTvAddress.setTextColor(getItemView().getContext().getResources().getColor(R.color.color_000000));
                mTvTitle.setTextColor(getItemView().getContext().getResources().getColor(R.color.color_000000));
                mTvCompany.setTextColor(getItemView().getContext().getResources().getColor(R.color.color_000000));
                mTvName.setTextColor(getItemView().getContext().getResources().getColor(R.color.color_000000));
                mTvPhone.setTextColor(getItemView().getContext().getResources().getColor(R.color.color_0066ff));
            }

            // Text is filled after the colours; the phone number goes through StringUtil.splitNum
            // before display.
            mTvAddress.setText(addressBean.getAddr());
            mTvName.setText(addressBean.getContacts());
            mTvPhone.setText(StringUtil.splitNum(addressBean.getContactsTel()));

            // 地址别名
            if(!TextUtils.isEmpty(addressBean.getAddrAlias())){
                mTvTitle.setText(addressBean.getAddrAlias());
                mTvTitle.setVisibility(View.VISIBLE);
            }else{
                mTvTitle.setVisibility(View.GONE);
            }
        }
    }
}
