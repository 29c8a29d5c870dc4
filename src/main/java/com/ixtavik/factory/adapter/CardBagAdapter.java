/*
 * Lists the user's cards with type name, number and balance. On a tap it passes the card's id and
 * master id to the listener instead of a row position. Rows come from ListBaseAdapter's mDataList.
 */
package com.ixtavik.factory.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtavik.factory.R;
import com.ixtavik.factory.bean.CardBagBean;

public class CardBagAdapter extends  ListBaseAdapter<CardBagBean>{

    public CardBagAdapter(Context context) {
        super(context);
    }

    /**
     * Overwritten on every bind; they point at the last row bound, not at any particular card.
     */
    RelativeLayout rl_bg;
    ImageView iv_icon;
    TextView tv_name,tv_cardNum,tv_money;
    private OnItemClickListener mOnItemClickListener;
    @Override
    public int getLayoutId() {
        return  R.layout.item_card_bag;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final CardBagBean listBean = mDataList.get(position);
        rl_bg = holder.getView(R.id.rl_bg);
        iv_icon =  holder.getView(R.id.iv_icon);
        tv_name = holder.getView(R.id.tv_name);
        tv_cardNum = holder.getView(R.id.tv_cardNum);
        tv_money = holder.getView(R.id.tv_money);

        tv_name.setText(listBean.getCardTypeName());
        tv_cardNum.setText(listBean.getCardNum());
        // The balance gets a yuan-sign prefix and is otherwise printed exactly as returned.
        tv_money.setText("￥"+listBean.getCardAccountBalance());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The ids come from the bean bound to this row, because each bind installs a fresh
                // listener. With no listener set, the tap is ignored.
                if (mOnItemClickListener != null){
                    mOnItemClickListener.onItemClick(listBean.getCardId(),listBean.getCardMasterId());
                }
            }
        });

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void onItemClick(String cardId,String cardMasterId);
    }
}
