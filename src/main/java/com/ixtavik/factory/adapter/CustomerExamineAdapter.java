/*
 * Drives a RecyclerView of review rows inflated from item_customer_examine, with one row per
 * string in the list. Binding fills no text here. It wires three click targets per row: the whole
 * row, the confirm view tvCusSure and the cancel view tvCusCancel. Each of them reports the row
 * position to the single OnItemClickListener. Because the handlers read the listener field only
 * when clicked, the listener can be set before or after rows are bound.
 */
package com.ixtavik.factory.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtavik.factory.R;

import java.util.List;

public class CustomerExamineAdapter extends RecyclerView.Adapter<CustomerExamineAdapter.ViewHolder> {
    /**
     * Only its size is read, in getItemCount, so a null list fails there.
     */
    private List<String> list;
    private Context context;
    /**
     * Shared by every row's handlers and read at click time, so replacing it redirects clicks on
     * rows already on screen.
     */
    private CustomerExamineAdapter.OnItemClickListener mOnItemClickListener;


    public CustomerExamineAdapter(Context context, List<String>  list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public CustomerExamineAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_customer_examine, parent, false);
        CustomerExamineAdapter.ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(CustomerExamineAdapter.ViewHolder holder, int position) {
        // New handlers are set on each bind, which replaces those from the row's previous position
        // when a holder is recycled.
        holder.itemView.setOnClickListener(new  View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });
        // Confirm and cancel are child views with their own handlers, so a tap on either does not
        // also fire the row's onItemClick.
        holder.tvCusSure.setOnClickListener(new  View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onSureClick(position);
                }
            }
        });
        holder.tvCusCancel.setOnClickListener(new  View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onCancelClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvCusBill;
        TextView tvCusSentAdd;
        TextView tvCusReceiveAdd;
        TextView tvCusName;
        TextView tvCusPhone;
        TextView tvCusCar;
        TextView tvCusTime;
        TextView tvCusCancel;
        TextView tvCusSure;

        public ViewHolder(View itemView) {
            super(itemView);
            tvCusBill  = itemView.findViewById(R.id.tv_cus_bill);
            tvCusSentAdd  = itemView.findViewById(R.id.tv_cus_sent_add);
            tvCusReceiveAdd= itemView.findViewById(R.id.tv_cus_receive_add);
            tvCusName  = itemView.findViewById(R.id.tv_cus_name);
            tvCusPhone  = itemView.findViewById(R.id.tv_cus_phone);
            tvCusCar  = itemView.findViewById(R.id.tv_cus_car);
            tvCusTime  = itemView.findViewById(R.id.tv_cus_time);
            tvCusCancel  = itemView.findViewById(R.id.tv_cus_cancel);
            tvCusSure  = itemView.findViewById(R.id.tv_cus_sure);

        }
    }

    /**
     * The three callbacks map one to one to the row, tvCusSure and tvCusCancel handlers.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
        void onSureClick(int position);
        void onCancelClick(int position);

    }

    public void setOnItemClickListener(CustomerExamineAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

}
