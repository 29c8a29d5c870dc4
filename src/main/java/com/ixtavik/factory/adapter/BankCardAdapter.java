/*
 * Renders the user's payout accounts as card rows and styles each row by its owner type: a wallet
 * entry, a card in the user's own name, or a card in another holder's name. onBindViewHolder first
 * hides the holder-name line and the default marker. The owner-type branch and the default flag
 * then decide what shows. setRightImage(1) hides the default marker on every row whatever these
 * rules say. Row taps go to the item listener and taps on the marker area go to the delete
 * listener, each with the bound position.
 */
package com.ixtavik.factory.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtavik.factory.R;
import com.ixtavik.factory.bean.BindBankBean;

import java.util.List;

public class BankCardAdapter extends RecyclerView.Adapter<BankCardAdapter.ViewHolder> {
    private Context context;
    private List<BindBankBean> bankList;
    private OnItemClickListener mOnItemClickListener;
    private OnDelClickListener onDelClickListener;
    /**
     * Set through setRightImage. Only the value 1 changes rendering, by hiding iv_def on every
     * row.
     */
    private int type;

    public BankCardAdapter(Context context, List<BindBankBean> bankList) {
        this.context = context;
        this.bankList = bankList;
    }

    /**
     * Swaps the list without notifying observers, so rows redraw only when notifyDataSetChanged or
     * a similar call follows.
     */
    public void setBankList(List<BindBankBean> bankList) {
        this.bankList = bankList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_bank_card_new,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final BindBankBean listBean = bankList.get(position);
        // Reset first because holders are recycled; the branches below turn these views back on
        // where they apply.
        holder.tv_ckr.setVisibility(View.GONE);
        holder.iv_def.setVisibility(View.GONE);
        int bindOwnerType = listBean.getBindOwnerType();
        // Type 0 is the wallet, with a fixed name and icon and no holder line. Its marker shows
        // only for the default entry.
        if(bindOwnerType==0){
            holder.rl_bg.setBackgroundResource(R.mipmap.icon_qianbao_bg);
            holder.iv_bankImg.setImageResource(R.mipmap.icon_qianbao_1);
            holder.tv_bankName.setText("钱包");
            holder.tv_ckr.setVisibility(View.GONE);
            if(listBean.getBandBankDefault()==1){
                holder.iv_def.setVisibility(View.VISIBLE);
            }else {
                holder.iv_def.setVisibility(View.GONE);
            }
        }else if(bindOwnerType==1){
            holder.rl_bg.setBackgroundResource(R.mipmap.icon_benren_bg);
            holder.iv_bankImg.setImageResource(R.mipmap.icon_yinlian);
            holder.tv_bankName.setText(listBean.getBankName());
            holder.tv_ckr.setVisibility(View.VISIBLE);
            holder.iv_def.setVisibility(View.VISIBLE);
            holder.tv_ckr.setText("持卡人：我本人");
        }else if(bindOwnerType==2){
            holder.rl_bg.setBackgroundResource(R.mipmap.icon_taren_bg);
            holder.iv_bankImg.setImageResource(R.mipmap.icon_yinlian);
            holder.tv_bankName.setText(listBean.getBankName());
            holder.tv_ckr.setVisibility(View.VISIBLE);
            holder.iv_def.setVisibility(View.VISIBLE);
            holder.tv_ckr.setText("持卡人："+listBean.getBindBankRealname());
        }
        holder.tv_cardNum.setText(listBean.getBindBankAccount());
        // The default flag picks the marker image here and also gates the marker-area tap below.
        // It is final so that the click handler can read it.
        final int bankDefault = listBean.getBandBankDefault();
        if(bankDefault ==1){
            holder.iv_def.setBackgroundResource(R.mipmap.icon_moren_1);
        }else {
            holder.iv_def.setBackgroundResource(R.mipmap.icon_bank_x);
        }
        // Applied last so it overrides every visibility that the owner-type branches set.
        if(type==1){
            holder.iv_def.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null){
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });

        // Taps on the default entry's marker area do nothing, so onItemDelClick is never called
        // for it.
        holder.rl_def.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onDelClickListener != null){
                    if(bankDefault!=1){
                        onDelClickListener.onItemDelClick(position);
                    }
                }
            }
        });
    }
    public void setRightImage(int type){
        this.type = type;
    }
    /**
     * Masks all but the last four characters behind three fixed groups, so "1234567890123456"
     * becomes "**** **** **** 3456". A string of five characters or fewer returns four fully
     * masked groups, and a null argument throws a NullPointerException.
     */
    public String replaceCard(String cardId) {
        if(cardId.length()>5) {
            String substring = cardId.substring(cardId.length()-4, cardId.length());
            return "**** **** **** "+substring;
        }else {
            return "**** **** **** ****";
        }

    }
    @Override
    public int getItemCount() {
        return bankList.size();
    }

    public void setOnDelClickListener(OnDelClickListener onDelClickListener) {
        this.onDelClickListener = onDelClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }


    public interface OnItemClickListener{
        void onItemClick(int position);
    }

    public interface OnDelClickListener{
        void onItemDelClick(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        RelativeLayout rl_bg;
        ImageView iv_bankImg;
        RelativeLayout rl_def;
        ImageView iv_def;
        TextView tv_ckr;
        TextView tv_cardNum;
        TextView tv_bankName;

        public ViewHolder(View itemView) {
            super(itemView);
            rl_bg = itemView.findViewById(R.id.rl_bg);
            rl_def = itemView.findViewById(R.id.rl_def);
            iv_bankImg = itemView.findViewById(R.id.iv_bankImg);
            tv_bankName = itemView.findViewById(R.id.tv_bankName);
            tv_ckr = itemView.findViewById(R.id.tv_ckr);
            tv_cardNum = itemView.findViewById(R.id.tv_cardNum);
            iv_def = itemView.findViewById(R.id.iv_def);

        }
    }
}
