/*
 * Lists waybills in a RecyclerView using rows inflated from item_waybill_cus. Each row shows the
 * vehicle code, a date label, the load and unload addresses, the joined goods names, the driver
 * name and the waybill number. The type field picks which date to show, and the caller sets it
 * through setType before rows are bound. setList, addList and getList let paging code replace,
 * extend or read the backing list directly. Row taps report the position to the
 * OnItemClickListener.
 */
package com.ixtavik.factory.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtavik.factory.R;
import com.ixtavik.factory.bean.ShippingTakeBean;
import com.ixtavik.factory.uitl.StringUtils;

import java.util.List;

public class CustomerWayBIllAdapter extends RecyclerView.Adapter<CustomerWayBIllAdapter.ViewHolder> {
    /**
     * This list object is cleared in place by setList and grown by addList, so callers that keep
     * the reference returned by getList see those changes.
     */
    private List<ShippingTakeBean> waybillList;
    private Context context;
    private OnItemClickListener mOnItemClickListener;
    private int type = 1; //判断是接单还是派单页面  1接单  其他派单

    public CustomerWayBIllAdapter(Context context, List<ShippingTakeBean> list) {
        this.context = context;
        this.waybillList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_waybill_cus, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ShippingTakeBean takeBean = waybillList.get(position);
        holder.tvWaybillCarCode.setText(takeBean.getCarCode());
        // Type 1 shows getShippingReceiveTime, and any other value shows getCreateTime. setType
        // does not rebind, so rows already on screen keep their old label until they are rebound.
        if (type == 1) {
            holder.tvWaybillTime.setText("接单日期：" + takeBean.getShippingReceiveTime());
        } else {
            holder.tvWaybillTime.setText("派单日期：" + takeBean.getCreateTime());
        }
        // Both address beans are dereferenced without a null check, so each waybill must carry a
        // load address and an unload address.
        ShippingTakeBean.TruckingLoadAddressBean sentAdd = takeBean.getTruckingLoadAddress();
        holder.tvWaybillSentAdd.setText(sentAdd.getAddressDetail());
        ShippingTakeBean.TruckingUnLoadAddressBean receive = takeBean.getTruckingUnLoadAddress();
        holder.tvWaybillReceiveAdd.setText(receive.getAddressDetail());

        List<ShippingTakeBean.ShippingGoodsListBean> shippingGoodsList = takeBean.getShippingGoodsList();
        // Visibility is set in both branches because holders are recycled. Otherwise a row without
        // goods could keep the visible label of an earlier row.
        if (shippingGoodsList != null && shippingGoodsList.size() > 0) {
            holder.tv_goodsName.setVisibility(View.VISIBLE);
            String goodName = "";
            if (shippingGoodsList != null && shippingGoodsList.size() > 0) {
                for (int i = 0; i < shippingGoodsList.size(); i++) {
                    String repertoryName = shippingGoodsList.get(i).getGoodsName();
                    goodName = goodName + repertoryName + "、";
                }
                // The substring drops the final "、". For goods "Steel" and "Sand" the text becomes
                // "物料名称：Steel、Sand".
                holder.tv_goodsName.setText("物料名称：" + goodName.substring(0, goodName.length() - 1));
            }
        } else {
            holder.tv_goodsName.setVisibility(View.GONE);
        }
        // A null, empty or blank driver name hides the driver line.
        if (StringUtils.isNotBlank(takeBean.getDriverName())) {
            holder.tv_driverName.setVisibility(View.VISIBLE);
            holder.tv_driverName.setText("司机姓名：" + takeBean.getDriverName());
        } else {
            holder.tv_driverName.setVisibility(View.GONE);
        }
        holder.tv_waybillCode.setText("运单号：" + takeBean.getShippingCode());

        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(position);
            }
        });
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getItemCount() {
        return waybillList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvWaybillCarCode;
        TextView tvWaybillTime;
        TextView tvWaybillSentAdd;
        TextView tvWaybillReceiveAdd;
        TextView tv_waybillCode;
        TextView tv_goodsName;
        TextView tv_driverName;

        public ViewHolder(View itemView) {
            super(itemView);
            tvWaybillCarCode = itemView.findViewById(R.id.tv_waybill_car_code);
            tvWaybillTime = itemView.findViewById(R.id.tv_waybill_time);
            tvWaybillSentAdd = itemView.findViewById(R.id.tv_waybill_sent_add);
            tv_waybillCode = itemView.findViewById(R.id.tv_waybillCode);
            tvWaybillReceiveAdd = itemView.findViewById(R.id.tv_waybill_receive_add);
            tv_goodsName = itemView.findViewById(R.id.tv_goodsName);
            tv_driverName = itemView.findViewById(R.id.tv_driverName);

        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * When a different list is passed, the previous list is emptied in place before the reference
     * is replaced. Anyone else holding that list object sees it empty.
     */
    public void setList(List<ShippingTakeBean> list) {
        // This guard matters when the caller passes the list already held. Clearing it first would
        // also empty the data just handed in.
        if (this.waybillList != list) {
            this.waybillList.clear();
        }
        this.waybillList = list;
    }

    /**
     * Appends to the current list object, which can be the caller's own list after setList. A null
     * argument throws NullPointerException.
     */
    public void addList(List<ShippingTakeBean> list) {
        this.waybillList.addAll(list);
    }

    public List<ShippingTakeBean> getList() {
        return waybillList;
    }
}
