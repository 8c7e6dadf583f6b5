/*
 * Adapter for the operator list. When there is data, row 0 is a select-all header and data item i
 * sits at row i + 1. When there is no data, a single empty-state row is shown. Row clicks go to
 * the registered listener with the adapter position. Each checkbox writes its state straight into
 * the matching data item, and setAll flags or unflags every item except the first, then redraws.
 */
package com.zendara.android.sellerplanlib.assignoperator;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder;
import cc.solrevel.zrecyclerviewlib.BaseRvAdapter;

import com.zendara.android.sellercommonlib.R;
import com.zendara.android.sellercommonlib.bean.AssignDataBean;
import com.zendara.android.sellerplanlib.assignoperator.holder.AssignAdapterHolderBinding;
import com.zendara.android.sellerplanlib.assignoperator.holder.AssignTitleAdapterHolderBinding;

import java.util.List;

/**
 * @describe: 指派操作专员adapter
 */
public class AssignOperatorAdapter extends BaseRvAdapter<AssignDataBean> {
    private OnAssignItemChickListener onAssignItemChickListener;
    /**
     * State shown by the header checkbox. Only setAll changes it.
     */
    private boolean isAll;

    public AssignOperatorAdapter() {

    }

    public void addOnItemClickListener(OnAssignItemChickListener onAssignItemChickListener) {
        this.onAssignItemChickListener = onAssignItemChickListener;
    }

    /**
     * Starts at data index 1, so the first operator's flag is never changed here. The whole list
     * is redrawn afterwards so the header and every row show the new flags.
     */
    public void setAll(boolean all) {
        isAll = all;
        if (all) {
            List<AssignDataBean> data = getData();
            for (int i = 1; i < data.size(); i++) {
                if(!getData().get(i).isCheck()) {
                    getData().get(i).setCheck(true);
                }
            }
        } else {
            for (int i = 1; i < getData().size(); i++) {
                getData().get(i).setCheck(false);
            }
        }
        notifyDataSetChanged();

    }

    private static class EmptyAdapterHolderBinding extends BaseBindingViewHolder<View, Void> {
        private final View itemView;
        ImageView tv_top;
        TextView tv_bottom;

        public EmptyAdapterHolderBinding(View itemView) {
            super(itemView);
            this.itemView = itemView;
            tv_top = (ImageView) itemView.findViewById(R.id.iv_waybill_empty_top);
            tv_bottom = (TextView) itemView.findViewById(R.id.tv_waybill_empty_bottom);
        }

    }
    /**
     * View-type codes returned by getItemViewType and handled by onCreateItemViewHolder. Any
     * unknown code falls back to a normal row.
     */
    private final int NORMAL_VIEW = 1;
    private final int EMPTY_VIEW = 2;
    private final int TITLE_VIEW = 3;

    @Override
    public BaseBindingViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        if (viewType == EMPTY_VIEW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.seller_item_empty_waybill_view, parent, false);
            return new EmptyAdapterHolderBinding(view);
        } else if (viewType == NORMAL_VIEW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.seller_item_assign_operator, parent, false);
            return new AssignAdapterHolderBinding(view);
        } else if (viewType == TITLE_VIEW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.seller_item_assign_operator_title, parent, false);
            return new AssignTitleAdapterHolderBinding(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.seller_item_assign_operator, parent, false);
            return new AssignAdapterHolderBinding(view);
        }
    }

    @Override
    public void onBindItemViewHolder(BaseBindingViewHolder holder, final int position) {
        if (holder instanceof EmptyAdapterHolderBinding) {
            final EmptyAdapterHolderBinding viewHolder = (EmptyAdapterHolderBinding) holder;
        } else if (holder instanceof AssignAdapterHolderBinding) {
            final AssignAdapterHolderBinding viewHolder = (AssignAdapterHolderBinding) holder;
            // Subtracts 1 for the header row. The value is fixed when the row is bound, and it is
            // reused by the checkbox listener below.
            int realPosition = viewHolder.getAdapterPosition() - 1 ;
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onAssignItemChickListener != null) {
                        // The listener receives the adapter position, not the data index, so the
                        // activity treats 0 as the header and 1 as the first operator.
                        onAssignItemChickListener.onItemClick(holder, viewHolder.getAdapterPosition());
                    }
                }
            });
            // Row 1 is the first operator, which shows a disabled checkbox on a highlighted
            // background. The else branch restores the normal state, because recycled views may
            // still carry the highlighted look.
            if (viewHolder.getAdapterPosition() == 1) {
                viewHolder.cb_assign.setEnabled(false);
                viewHolder.cb_assign.setBackgroundResource(R.drawable.seller_layer_w3_s_00000000_w2_s_40000000_c_3_a_sz8_s_0066ff_c_3_a);
                viewHolder.rl_item.setBackgroundResource(R.color.color_d7e7ff);
            } else {
                viewHolder.cb_assign.setEnabled(true);
                viewHolder.rl_item.setBackgroundResource(R.color.color_ffffff);
                viewHolder.cb_assign.setBackgroundResource(R.drawable.seller_selector_c_d_shape_choosed_rec_uc_d_shape_gray_rec);
            }
            // This listener is set before onBind, so it also records whatever check state the
            // bound data applies to the checkbox.
            viewHolder.cb_assign.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    getData().get(realPosition).setCheck(isChecked);
                }
            });

            viewHolder.onBind(getData().get(realPosition));
        } else if (holder instanceof AssignTitleAdapterHolderBinding) {
            final AssignTitleAdapterHolderBinding viewholder = (AssignTitleAdapterHolderBinding) holder;
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onAssignItemChickListener != null) {
                        onAssignItemChickListener.onItemClick(holder, viewholder.getAdapterPosition());
                    }
                }
            });
            // The header checkbox mirrors isAll on every bind.
            viewholder.cb_assign.setChecked(isAll);
        }
    }

    @Override
    public int getItemCount() {
        // An empty list still shows one empty-state row. Otherwise the count includes the header,
        // so 3 operators give 4 rows.
        if (getData().size() == 0) {
            return 1;
        }
        return (getData().size() > 0 ? getData().size() : getData().size()) + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The empty-state type is used only when there is no data. With data, row 0 is the header
        // and every other row is a normal one.
        if (getData().size() == 0) {
            return EMPTY_VIEW;
        }
        if (getData().size() > 0) {
            if (position == 0) return TITLE_VIEW;
            else return NORMAL_VIEW;
        }
        return super.getItemViewType(position);
    }

    public interface OnAssignItemChickListener {
        void onItemClick(RecyclerView.ViewHolder viewHolder, int position);
    }
}
