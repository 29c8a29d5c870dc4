/*
 * Binds a list of ShippingTakeBean waybills into RecyclerView rows inflated from item_waybill. The
 * owner builds the adapter with a list, then replaces or extends it through setData and addData.
 * getItemCount and onBindViewHolder read that same backing list. setType decides whether each
 * bound row shows the settlement and confirmation section. Row taps and the two confirmation
 * buttons are reported through the listener given to setOnItemClickListener.
 */
package com.ixtavik.factory.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtavik.factory.R;
import com.ixtavik.factory.bean.ShippingTakeBean;

import java.util.List;

import utils.ConfigUtils;

public class WayBillAdapter extends RecyclerView.Adapter<WayBillAdapter.ViewHolder>{
    private Context context;
    private List<ShippingTakeBean> waybillList;
    /**
     * Read on every bind: only 2 shows the settlement section. It starts at 0, so that section
     * stays hidden until setType(2) is called.
     */
    private int type;

    public WayBillAdapter(Context context, List<ShippingTakeBean> waybillList) {
        this.context = context;
        this.waybillList = waybillList;
    }
    /**
     * Clears the list held until now, then keeps the passed list itself as the backing list, so
     * later addData calls append into the caller's list. No change is notified here; the caller
     * must refresh the view.
     */
    public void setData(List<ShippingTakeBean> list) {
        waybillList.clear();
        this.waybillList = list;
    }

    public void setType(int type){
        this.type=type;
    }

    /**
     * Appends in place to the current backing list and sends no change notification.
     */
    public void addData(List<ShippingTakeBean> list) {
        waybillList.addAll(list);
    }

    /**
     * Returns the live backing list rather than a copy, so edits made through it appear at the
     * next bind.
     */
    public List<ShippingTakeBean> getList() {
        return waybillList;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the root layout params of item_waybill take effect.
        View view=LayoutInflater.from(context).inflate(R.layout.item_waybill,parent,false);
        ViewHolder viewHolder=new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Both addresses below are read without a null check, so each bean must carry a load and
        // an unload address.
        ShippingTakeBean shippingBean=waybillList.get(position);


        holder.tvWaybillCarCode.setText(shippingBean.getCarCode());
        ShippingTakeBean.TruckingLoadAddressBean truckingLoadAddress=shippingBean.getTruckingLoadAddress();
        holder.tvWaybillSentAdd.setText(truckingLoadAddress.getAddressDetail());
        ShippingTakeBean.TruckingUnLoadAddressBean truckingUnLoadAddress=shippingBean.getTruckingUnLoadAddress();
        holder.tvWaybillReceiveAdd.setText(truckingUnLoadAddress.getAddressDetail());
        List<ShippingTakeBean.ShippingGoodsListBean> shippingGoodsList=shippingBean.getShippingGoodsList();
        // A null or empty goods list hides the goods label instead of showing an empty one.
        if(shippingGoodsList!=null&&shippingGoodsList.size()>0){
            holder.tv_goodsName.setVisibility(View.VISIBLE);
            String goodName="";
            if(shippingGoodsList!=null&&shippingGoodsList.size()>0){
                for(int i=0;i<shippingGoodsList.size();i++){
                    String goodsName=shippingGoodsList.get(i).getGoodsName();
                    goodName = goodName+goodsName+"、";
                }
                // Drops the trailing separator: for goods A and B the loop builds "A、B、", and this
                // leaves "A、B".
                goodName=goodName.substring(0,goodName.length()-1);
                holder.tv_goodsName.setText("物料名称：" +goodName);
            }
        } else {
            holder.tv_goodsName.setVisibility(View.GONE);
        }

        // The driver-name line is made visible only when ConfigUtils reports a user flag of 4.
        if(ConfigUtils.getUserFlag()==4){
            holder.tv_driverName.setVisibility(View.VISIBLE);
            holder.tv_driverName.setText("司机姓名：" +shippingBean.getDriverName());
        }
        // The else branch hides all three settlement views so a recycled row cannot keep them from
        // an earlier bind with type 2.
        if(type==2){
            holder.ll_confirmed_settlement.setVisibility(View.VISIBLE);
            holder.tv_toPay.setVisibility(View.VISIBLE);
            holder.ll_confirm.setVisibility(View.VISIBLE);
            ShippingTakeBean.OrderProject orderProject=shippingBean.getOrderProject();
            // Html.fromHtml renders the font tag, so only the amount is coloured and the label
            // stays plain.
            String payAmt="到付款:<font color='#1AC47C'>"+shippingBean.getShippingPayAmt()+"</font>";
            holder.tv_toPay.setText(Html.fromHtml(payAmt));
            // Settlement class 1 shows only the deficit-tonnage amount; any other class shows the
            // late, damage and other deductions plus the additional-charge description and amount.
            // Each branch sets every one of these views, so no state leaks between recycled rows.
            if (orderProject.getProjectSettlementClass() == 1) {
                holder.tv_confirmed_late.setVisibility(View.GONE);
                holder.tv_confirmed_loss.setVisibility(View.GONE);
                holder.tv_confirmed_other.setVisibility(View.GONE);
                holder.tv_confirmed_deficitAmt.setVisibility(View.VISIBLE);
                String deficitAmt="亏涨吨:<font color='#F46652'>"+shippingBean.getShippingDeficitAmt()+"</font>";
                holder.tv_confirmed_deficitAmt.setText(Html.fromHtml(deficitAmt));
                holder.tv_question_des.setVisibility(View.GONE);
                holder.tv_question_num.setVisibility(View.GONE);
            } else {
                holder.tv_confirmed_late.setVisibility(View.VISIBLE);
                holder.tv_confirmed_loss.setVisibility(View.VISIBLE);
                holder.tv_confirmed_other.setVisibility(View.VISIBLE);
                holder.tv_confirmed_deficitAmt.setVisibility(View.GONE);
                String overdueAmt="晚到扣款:<font color='#F46652'>"+shippingBean.getShippingOverdueAmt()+"</font>";
                holder.tv_confirmed_late.setText(Html.fromHtml(overdueAmt));
                String damageAmt="货损扣款:<font color='#F46652'>"+shippingBean.getShippingDamageAmt()+"</font>";
                holder.tv_confirmed_loss.setText( Html.fromHtml(damageAmt));
                String deductAmt="其他扣款:<font color='#F46652'>"+shippingBean.getShippingDeductAmt()+"</font>";
                holder.tv_confirmed_other.setText( Html.fromHtml(deductAmt));
                holder.tv_question_des.setVisibility(View.VISIBLE);
                holder.tv_question_num.setVisibility(View.VISIBLE);
                holder.tv_question_des.setText("附加费用描述："+shippingBean.getShippingAdditionalChargesDesc());
                holder.tv_question_num.setText("附加费用金额："+shippingBean.getShippingAdditionalChargesAmt());
            }
            // Exception status 1 shows the loading view in place of both buttons; any other status
            // shows the buttons.
            int exceptionStatus=shippingBean.getShippingExceptionStatus();
            if(exceptionStatus==1){
                holder.tv_loading.setVisibility(View.VISIBLE);
                holder.tv_confirm.setVisibility(View.GONE);
                holder.tv_question.setVisibility(View.GONE);
            }else{
                holder.tv_loading.setVisibility(View.GONE);
                holder.tv_confirm.setVisibility(View.VISIBLE);
                holder.tv_question.setVisibility(View.VISIBLE);
            }
            //确认无误
            holder.tv_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends 1 with the shipping id captured from the bean bound here; the question
                    // button below sends 2 the same way.
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.confirmedType(1,shippingBean.getShippingId());
                    }
                }
            });
            //有疑问
            holder.tv_question.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.confirmedType(2,shippingBean.getShippingId());
                    }
                }
            });
        }else{
            holder.tv_toPay.setVisibility(View.GONE);
            holder.ll_confirmed_settlement.setVisibility(View.GONE);
            holder.ll_confirm.setVisibility(View.GONE);
        }
        holder.tv_waybillCode.setText("运单号："+shippingBean.getShippingCode());
        holder.tvWaybillTime.setText("接单日期："+shippingBean.getShippingReceiveTime());
        //点击条目
        holder.itemView.setOnClickListener(v -> {
            // The lambda captures the bind-time position and reports that index until the holder
            // is bound again.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(position);
            }
        });



    }

    @Override
    public int getItemCount() {
        return waybillList.size();
    }

    /**
     * Finds every child view once when the holder is created, so each bind reuses the references
     * instead of searching the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvWaybillTime;
        TextView tvWaybillCarCode;
        TextView tvWaybillSentAdd;
        TextView tvWaybillReceiveAdd;
        TextView tv_waybillCode;
        TextView tv_goodsName;
        TextView tv_driverName;
        TextView tv_toPay;
        TextView tv_confirmed_late;//晚到扣款
        LinearLayout ll_confirmed_settlement;
        TextView tv_confirmed_loss;//货损扣款
        TextView tv_confirmed_other;//其他扣款
        LinearLayout ll_confirm;
        TextView tv_confirm;
        TextView tv_question;
        TextView tv_loading;
        TextView tv_confirmed_deficitAmt;//亏涨吨
        TextView tv_question_des;
        TextView tv_question_num;

        public ViewHolder(View itemView) {
            super(itemView);
            tvWaybillCarCode = itemView.findViewById(R.id.tv_waybill_car_code);
            tvWaybillTime = itemView.findViewById(R.id.tv_waybill_time);
            tvWaybillSentAdd = itemView.findViewById(R.id.tv_waybill_sent_add);
            tv_waybillCode = itemView.findViewById(R.id.tv_waybillCode);
            tvWaybillReceiveAdd = itemView.findViewById(R.id.tv_waybill_receive_add);
            tv_goodsName = itemView.findViewById(R.id.tv_goodsName);
            tv_driverName = itemView.findViewById(R.id.tv_driverName);
            tv_toPay = itemView.findViewById(R.id.tv_toPay);
            ll_confirmed_settlement = itemView.findViewById(R.id.ll_confirmed_settlement);
            tv_confirmed_late = itemView.findViewById(R.id.tv_confirmed_late);
            tv_confirmed_loss = itemView.findViewById(R.id.tv_confirmed_loss);
            tv_confirmed_other = itemView.findViewById(R.id.tv_confirmed_other);
            ll_confirm = itemView.findViewById(R.id.ll_confirm);
            tv_confirm = itemView.findViewById(R.id.tv_confirm);
            tv_question = itemView.findViewById(R.id.tv_question);
            tv_loading= itemView.findViewById(R.id.tv_loading);
            tv_confirmed_deficitAmt=itemView.findViewById(R.id.tv_confirmed_deficitAmt);
            tv_question_des=itemView.findViewById(R.id.tv_question_des);
            tv_question_num=itemView.findViewById(R.id.tv_question_num);

        }
    }
    //声明接口
    public interface OnItemClickListener {
        //条目点击事件
        void onItemClick(int position);

        /**
         * Receives 1 from the confirm button or 2 from the question button, together with the
         * waybill's shipping id.
         */
        void confirmedType(int type, String shippingId);
    }

    /**
     * Null until setOnItemClickListener is called; each click handler checks it, so clicks before
     * then do nothing.
     */
    private OnItemClickListener mOnItemClickListener;

    //提供set方法
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
