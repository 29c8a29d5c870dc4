/*
 * Renders wallet bill entries and chooses each row's label, icon, sign and colour from the entry's
 * finance class. Classes 1 and 3 show as incoming with a plus sign in red; classes 2 and 4 show as
 * outgoing with a minus sign in blue. Classes 2 and 3 can also show a payment-kind badge and a
 * waybill number. When payInFlag is 1 they also show the bound bank account. Rows come from
 * ListBaseAdapter's mDataList, and views are looked up on every bind through SuperViewHolder.
 */
package com.ixtavik.factory.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtavik.factory.R;
import com.ixtavik.factory.bean.BillBean;

import utils.ConfigUtils;

public class BillAdapter extends ListBaseAdapter<BillBean.ListBean> {
    public BillAdapter(Context context) {
        super(context);
    }

    /**
     * These view fields are overwritten on every bind and point only at the row being bound at
     * that moment; they hold no per-row state.
     */
    ImageView ivbillType, iv_payFlagName;
    TextView tvBillType;
    TextView tvBillCode;
    TextView tvBillPrice;
    TextView tvBillTime;
    TextView tv_bill_bankCard;
    TextView tv_driverName;

    @Override
    public int getLayoutId() {
        return R.layout.item_bill;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        BillBean.ListBean listBean = mDataList.get(position);
        ivbillType = holder.getView(R.id.iv_bill_type);
        tvBillType = holder.getView(R.id.tv_bill_type);
        tvBillCode = holder.getView(R.id.tv_bill_order_code);
        tvBillTime = holder.getView(R.id.tv_bill_time);
        tvBillPrice = holder.getView(R.id.tv_bill_price);
        iv_payFlagName = holder.getView(R.id.iv_payFlagName);
        tv_bill_bankCard = holder.getView(R.id.tv_bill_bankCard);
        tv_driverName = holder.getView(R.id.tv_driverName);
        tvBillTime.setText(listBean.getCreateTime());

        // Optional lines start hidden on every bind because rows are recycled, and each class
        // branch shows again only the lines it uses.
        tvBillCode.setVisibility(View.GONE);
        tv_bill_bankCard.setVisibility(View.GONE);
        iv_payFlagName.setVisibility(View.GONE);
        tv_driverName.setVisibility(View.GONE);
        if (listBean.getFinanceClass() == 1) {  //充值
            tvBillType.setText("账户充值");
            ivbillType.setBackgroundResource(R.mipmap.icon_ruqianbao);
            // The amount is printed as returned with a sign prefix, so an amount of 100 becomes
            // "+100". No number formatting is applied.
            tvBillPrice.setText("+" + listBean.getFinanceChangeAmount());
            tvBillPrice.setTextColor(Color.parseColor("#FA6556"));
        } else if (listBean.getFinanceClass() == 2) {   //提现
            tvBillPrice.setText("-" + listBean.getFinanceChangeAmount());
            tvBillPrice.setTextColor(Color.parseColor("#3F89FD"));
            tvBillType.setText(listBean.getFinanceTypeName());
            // payInFlag 1 marks money moving through a bank card, which gets its own icon plus the
            // bound account. Any other value uses the wallet icon.
            if (listBean.getPayInFlag() == 1) {
                ivbillType.setBackgroundResource(R.mipmap.bill_rlv_pay);
                tv_bill_bankCard.setVisibility(View.VISIBLE);
                tv_bill_bankCard.setText(listBean.getBindBankAccount());
            }else {
                ivbillType.setBackgroundResource(R.mipmap.icon_chuqianbao);
            }
            // Within class 2, only finance type 49 entries get the payment badge and the waybill
            // number.
            if (listBean.getFinanceType() == 49) {  //支付运费
                iv_payFlagName.setVisibility(View.VISIBLE);
                // Uses the same payFlag-to-badge mapping as the collection branch below. A payFlag
                // outside 1, 2, 3 and 5 sets no badge image.
                if (listBean.getPayFlag() == 1) {
                    iv_payFlagName.setBackgroundResource(R.mipmap.icon_yufukuan);
                } else if (listBean.getPayFlag() == 2) {
                    iv_payFlagName.setBackgroundResource(R.mipmap.icon_daofu);
                } else if (listBean.getPayFlag() == 3) {
                    iv_payFlagName.setBackgroundResource(R.mipmap.icon_huidanfu);
                } else if (listBean.getPayFlag() == 5) {
                    iv_payFlagName.setBackgroundResource(R.mipmap.icon_fjfy);
                }
                tvBillCode.setVisibility(View.VISIBLE);
                tvBillCode.setText("运单号 "+ listBean.getFinanceShippingCode());
            }
        } else if (listBean.getFinanceClass() == 3) {   //收款
            // The driver line needs both user flag 4 from ConfigUtils and a non-null driver name.
            if(ConfigUtils.getUserFlag()==4&&listBean.getDriverName() != null){
                tv_driverName.setVisibility(View.VISIBLE);
                tv_driverName.setText("司机 "+listBean.getDriverName());
            }

            iv_payFlagName.setVisibility(View.VISIBLE);
            if (listBean.getPayFlag() == 1) {//支付类型；1：预付款，2：到付，3：回单付,5：实收附加费
                iv_payFlagName.setBackgroundResource(R.mipmap.icon_yufukuan);
            } else if (listBean.getPayFlag() == 2) {
                iv_payFlagName.setBackgroundResource(R.mipmap.icon_daofu);
            } else if (listBean.getPayFlag() == 3) {
                iv_payFlagName.setBackgroundResource(R.mipmap.icon_huidanfu);
            } else if (listBean.getPayFlag() == 5) {
                iv_payFlagName.setBackgroundResource(R.mipmap.icon_fjfy);
            }
            tvBillType.setText(listBean.getFinanceTypeName());
            tvBillCode.setVisibility(View.VISIBLE);
            tvBillCode.setText("运单号 "+ listBean.getFinanceShippingCode());
            if (listBean.getPayInFlag() == 1) {

                ivbillType.setBackgroundResource(R.mipmap.bill_rlv_income);
                tv_bill_bankCard.setVisibility(View.VISIBLE);
                tv_bill_bankCard.setText(listBean.getBindBankAccount());
            }else {
                ivbillType.setBackgroundResource(R.mipmap.icon_ruqianbao);
            }
            tvBillPrice.setText("+" + listBean.getFinanceChangeAmount());
            tvBillPrice.setTextColor(Color.parseColor("#FA6556"));
        } else if (listBean.getFinanceClass() == 4) {
            tvBillType.setText(listBean.getFinanceTypeName());
            if (listBean.getPayInFlag() == 1) {
                ivbillType.setBackgroundResource(R.mipmap.bill_rlv_pay);
            }else {
                ivbillType.setBackgroundResource(R.mipmap.icon_chuqianbao);
            }
            tvBillPrice.setText("-" + listBean.getFinanceChangeAmount());
            tvBillPrice.setTextColor(Color.parseColor("#3F89FD"));
        }
    }

}
