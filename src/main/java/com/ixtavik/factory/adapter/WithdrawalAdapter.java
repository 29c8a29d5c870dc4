/*
 * Shows PayRecordBean payment records as item_withdrawal rows through ListBaseAdapter, which
 * supplies mDataList and the SuperViewHolder view lookups. For a main account, tapping a row flips
 * its bean's checked flag. It then reports through WithdrawalInterface whether every record is
 * checked and refreshes all rows. setType chooses the wording of the amount line, and sub-accounts
 * get neither the checkbox nor the tap handling.
 */
package com.ixtavik.factory.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ixtavik.factory.R;
import com.ixtavik.factory.bean.PayRecordBean;

public class WithdrawalAdapter extends ListBaseAdapter<PayRecordBean> {
    /**
     * Adapter fields, not per-row state: each bind reassigns them from the holder being filled.
     */
    TextView tv_car_code;
    TextView tv_time;
    TextView tv_sent_add;
    TextView tv_waybillCode;
    TextView tv_money;
    TextView tv_driverName;
    TextView tv_receive_add;
    CheckBox cb_check;
    private WithdrawalInterface anInterface;
    private int payType;
    private int subAccountFlag=0;  //  0 主账号      1 子账号

    public WithdrawalAdapter(Context context, int subAccountFlag) {
        super(context);
        this.subAccountFlag=subAccountFlag;
    }

    public WithdrawalInterface getAnInterface() {
        return anInterface;
    }

    public void setAnInterface(WithdrawalInterface anInterface) {
        this.anInterface = anInterface;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_withdrawal;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        PayRecordBean bean = mDataList.get(position);
        tv_car_code = holder.getView(R.id.tv_car_code);
        tv_time = holder.getView(R.id.tv_time);
        tv_sent_add = holder.getView(R.id.tv_sent_add);
        tv_waybillCode = holder.getView(R.id.tv_waybillCode);
        tv_money = holder.getView(R.id.tv_money);
        tv_driverName = holder.getView(R.id.tv_driverName);
        tv_receive_add = holder.getView(R.id.tv_receive_add);
        cb_check = holder.getView(R.id.cb_check);

        tv_car_code.setText(bean.getCarCode());
        tv_time.setText("平台支付时间"+bean.getCreateTime());
        tv_sent_add.setText(bean.getLoadAddress());
        tv_waybillCode.setText("运单号："+bean.getPayShippingCode());
        // Only pay types 42 and 48 set the amount text; any other value leaves whatever text the
        // view already had.
        if(payType==42) {
            tv_money.setText("应付司机金额："+bean.getPayAmount());
        }else if(payType==48) {
            tv_money.setText("运单管理费金额："+bean.getPayAmount());
        }
        tv_driverName.setText("司机姓名："+bean.getDriverName());
        tv_receive_add.setText(bean.getUnloadAddress());
        // The checked state lives in the bean, not the view, so a recycled checkbox is redrawn
        // from the data on each bind.
        if (bean.isChecked()){
            cb_check.setChecked(true);
        }else{
            cb_check.setChecked(false);
        }
        if (subAccountFlag==1){  //子账号
            cb_check.setVisibility(View.GONE);
        }else{
            cb_check.setVisibility(View.VISIBLE);
            //条目点击切换选中状态
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (bean.isChecked()){
                        cb_check.setChecked(false);
                        bean.setChecked(false);
                    }else{
                        cb_check.setChecked(true);
                        bean.setChecked(true);
                    }
                    // notifyDataSetChanged below rebinds every row, so each checkbox is redrawn
                    // from its own bean's flag.
                    boolean b= checkAll();
                    if (anInterface != null) {
                        anInterface.setCheckAll(b);
                    }
                    //刷新适配器
                    notifyDataSetChanged();
                }
            });
        }



    }

    /**
     * True only when no record is unchecked: with three records and two checked it returns false,
     * and an empty list returns true. The loop keeps scanning after the first unchecked record.
     */
    private boolean checkAll() {
        boolean check = true;
        for (int i = 0; i < mDataList.size(); i++) {
            PayRecordBean bean = mDataList.get(i);
            if (!bean.isChecked()) {
                check = false;
            }
        }
        return check;
    }

    public void setType(int payType) {
        this.payType=payType;
    }

    public interface WithdrawalInterface {
        void setCheckAll(boolean checkAll);
    }


}
