/*
 * Shows the user's bound bank cards in a RecyclerView, one CommonSettingView row per card, with
 * the bank name on the left and a masked account number on the right. onCreateViewHolder inflates
 * item_bank_card and onBindViewHolder fills each row from bankList. A tap on a row reports its
 * position to the listener given to setOnItemClickListener. setBankList only swaps the reference
 * and posts no change notice, so the caller must trigger the redraw.
 */
package com.ixtavik.factory.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixtavik.factory.R;
import com.ixtavik.factory.bean.BindBankBean;

import java.util.List;

import view.CommonSettingView;

public class CashBankAdapter extends RecyclerView.Adapter<CashBankAdapter.ViewHolder> {
    /**
     * Backs both getItemCount and onBindViewHolder, so it must be non-null before the RecyclerView
     * first asks for its size.
     */
    private List<BindBankBean> bankList;
    private  Context context;
    private OnItemClickListener mOnItemClickListener;

    public CashBankAdapter(Context context, List<BindBankBean> list){
        this.context=context;
        this.bankList =list;
    }
    public void  setBankList( List<BindBankBean> bankList){
        this.bankList= bankList;
    }
    @Override
    public  ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)  {

        View view = LayoutInflater.from(context).inflate(R.layout.item_bank_card, parent, false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder( ViewHolder holder, int position) {
        BindBankBean listBean = bankList.get(position);
        holder.bank.getTxtName().setText(listBean.getBankName());
        holder.bank.getRightName().setText(replaceCard(listBean.getBindBankAccount()));
        // Hides the row's trailing arrow and right-aligns the masked number in its field.
        holder.bank.getIvNext().setVisibility(View.GONE);
        holder.bank.getRightName().setGravity(Gravity.RIGHT);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // Reports the position captured when this row was last bound.
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });
    }
    /**
     * Keeps only the last four characters, for example "6222021234567890" gives "**** **** ****
     * 7890". A value of five characters or fewer is masked completely. A null value throws
     * NullPointerException at length().
     */
    public String replaceCard(String bank) {
        String bankNumber;
        if (bank.length() > 5) {
            String four = bank.substring(bank.length() - 4, bank.length());
            bankNumber = "**** **** **** " + four;
        } else {
            bankNumber = "**** **** **** ****";
        }
        return bankNumber;
    }
    @Override
    public int getItemCount() {
        return bankList.size();
    }

    public class  ViewHolder extends RecyclerView.ViewHolder {
        CommonSettingView bank;
        ImageView iv_now;
        public ViewHolder(View itemView ) {
            super(itemView);
            bank = itemView.findViewById(R.id.csv_bank);
            iv_now = itemView.findViewById(R.id.iv_now);
        }

    }
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
