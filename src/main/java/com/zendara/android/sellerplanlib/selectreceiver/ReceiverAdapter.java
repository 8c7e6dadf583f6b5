/*
 * Renders the receiver list in a recycler view with two row kinds: a placeholder row for a bean
 * whose type is 1, and a regular receiver row for any other bean. getItemViewType picks the kind
 * from the bean at each position, onCreateItemViewHolder inflates the matching layout, and
 * onBindItemViewHolder fills it. The placeholder's button passes its position to the content-click
 * listener, which the host sets after construction.
 */
package com.zendara.android.sellerplanlib.selectreceiver;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder;
import cc.solrevel.zrecyclerviewlib.BaseRvAdapter;

import com.zendara.android.sellercommonlib.R;
import com.zendara.android.sellercommonlib.bean.ReceiverBean;
import com.zendara.android.sellercommonlib.dto.RvEmptyData;
import com.zendara.android.sellercommonlib.listeners.OnAdapterItemContentClickListener;
import com.zendara.android.sellercommonlib.viewholder.EmptyAdapterHolderBinding;

public class ReceiverAdapter extends BaseRvAdapter<ReceiverBean> {
    /**
     * View-type codes returned by getItemViewType and matched in onCreateItemViewHolder; any value
     * other than EMPTY_VIEW produces a receiver row.
     */
    private final int EMPTY_VIEW=1;
    private final int ITEM_VIEW=2;
    /**
     * Read only when the placeholder row's button is tapped; set through
     * setOnContentClickListener.
     */
    private OnAdapterItemContentClickListener onContentClickListener;
    private final Context mContext;
    public ReceiverAdapter(Context mContext) {
        super();
        this.mContext = mContext;
    }

    public void setOnContentClickListener(OnAdapterItemContentClickListener
                                                          onContentClickListener) {
        this.onContentClickListener = onContentClickListener;
    }


    @Override
    public BaseBindingViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view;
        if(viewType==EMPTY_VIEW){
            // Inflates with attachToRoot false, because the recycler view attaches the row itself.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.seller_item_empty_view,
                    parent, false);
            return new EmptyAdapterHolderBinding(view);
        }else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.seller_item_receiver,
                    parent, false);
            return new ReceiverHolderBinding(view);
        }
    }

    @Override
    public void onBindItemViewHolder(BaseBindingViewHolder holder, final int position) {
        // Dispatches on holder class; the placeholder gets its icon, button text and message from
        // resources, and its button is made visible here.
        if(holder instanceof EmptyAdapterHolderBinding){
            EmptyAdapterHolderBinding binding= (EmptyAdapterHolderBinding) holder;
            binding.onBind(new RvEmptyData(R.mipmap.seller_icon_no_receiver,mContext.getResources()
                    .getString(R.string.seller_no_receiver_add),mContext.getResources()
                    .getString(R.string.seller_no_receiver)));
            binding.mBtnTitle.setVisibility(View.VISIBLE);
            binding.mBtnTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the position captured when the row was bound.
                    onContentClickListener.onContenClick(position);
                }
            });
        }else if(holder instanceof ReceiverHolderBinding){
            ReceiverHolderBinding receiverHolderBinding= (ReceiverHolderBinding) holder;
            receiverHolderBinding.onBind(getData().get(position));

        }
    }

    @Override
    public int getItemViewType(int position) {
        // A type-1 bean is the marker that SelectReceiverActivity inserts when the server returns
        // no receivers.
        ReceiverBean bean=getData().get(position);
        if(bean.type==1){
            return EMPTY_VIEW;
        }else {
            return ITEM_VIEW;
        }
    }
}
