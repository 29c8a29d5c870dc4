/*
 * Renders the transaction history of one card and chooses each row's text, icon and amount colour
 * from recordOperationType. Type 1 is a spend shown with the balance afterwards. Type 2 is a
 * top-up shown with its waybill number and a coloured recharge-kind label. Type 3 is a transfer
 * out shown with the balance afterwards and the reason. Rows come from ListBaseAdapter's
 * mDataList.
 */
package com.ixtavik.factory.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtavik.factory.R;
import com.ixtavik.factory.bean.CardBagBean;

public class CardBagBillAdapter extends ListBaseAdapter<CardBagBean> {
    public CardBagBillAdapter(Context context) {
        super(context);
    }

    TextView tv_type,tv_order_code,tv_message,tv_time,tv_price,tv_payFlagName;
    ImageView iv_bill_type;
    @Override
    public int getLayoutId() {
        return R.layout.item_card_bag_bill;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        CardBagBean listBean = mDataList.get(position);
        tv_type = holder.getView(R.id.tv_type);
        tv_order_code = holder.getView(R.id.tv_order_code);
        tv_message=  holder.getView(R.id.tv_message);
        tv_time= holder.getView(R.id.tv_time);
        tv_price = holder.getView(R.id.tv_price);
        iv_bill_type = holder.getView(R.id.iv_bill_type);
        tv_payFlagName = holder.getView(R.id.tv_payFlagName);
        int recordOperationType = listBean.getRecordOperationType();
        tv_type.setText(listBean.getRecordOperationTypeName());
        tv_time.setText(listBean.getCreateTime());

        // Both optional lines start hidden because rows are recycled; types 2 and 3 show again
        // only the line each one uses.
        tv_message.setVisibility(View.GONE);
        tv_payFlagName.setVisibility(View.GONE);
        if(recordOperationType==1){
            tv_order_code.setText("消费后余额："+ listBean.getRecordAccountBalance());
            iv_bill_type.setBackgroundResource(R.mipmap.icon_card_xf);
            tv_price.setTextColor(Color.parseColor("#F56659"));
            // Spends and transfers out get a minus sign on the raw amount, and top-ups get a plus
            // sign.
            tv_price.setText("-"+listBean.getRecordAmt());
        }else if(recordOperationType==2){
            tv_payFlagName.setVisibility(View.VISIBLE);
            tv_order_code.setText("运单号："+ listBean.getRecordShippingCode());
            iv_bill_type.setBackgroundResource(R.mipmap.icon_card_cz);
            tv_price.setTextColor(Color.parseColor("#04CACC"));
            tv_price.setText("+"+listBean.getRecordAmt());
            // Recharge types 1 to 3 each get their own label colour; any other value leaves the
            // label colour unchanged.
            if(listBean.getRechargeType()==1){
                tv_payFlagName.setTextColor(Color.parseColor("#FF625E"));
            }else  if(listBean.getRechargeType()==2){
                tv_payFlagName.setTextColor(Color.parseColor("#1AC47C"));
            }else  if(listBean.getRechargeType()==3){
                tv_payFlagName.setTextColor(Color.parseColor("#FFB000"));
            }
            tv_payFlagName.setText(listBean.getRechrageTypeName());
        }else if(recordOperationType==3){
            tv_order_code.setText("划出后余额："+ listBean.getRecordAccountBalance());
            iv_bill_type.setBackgroundResource(R.mipmap.icon_card_hs);
            tv_price.setTextColor(Color.parseColor("#F0E675"));
            tv_price.setText("-"+listBean.getRecordAmt());
            tv_message.setVisibility(View.VISIBLE);
            // A null remark prints the reason prefix alone rather than the text "null".
            tv_message.setText("划出原因："+(listBean.getRecordRemark()!=null?listBean.getRecordRemark():""));
        }
    }
}
