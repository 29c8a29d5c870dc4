/*
 * Lists bound bank accounts in item_payee rows built on CommonSettingView: the bank name on the
 * left, and the masked card number plus the account holder's name on the right, with the arrow
 * hidden. Row taps report the bound position to OnItemClickListener, and setList swaps the list
 * and redraws all rows.
 */
package com.ixtavik.factory.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixtavik.factory.R;
import com.ixtavik.factory.bean.BindBankBean;

import java.util.List;

import view.CommonSettingView;

public class PayeeAdapter extends RecyclerView.Adapter<PayeeAdapter.ViewHolder> {
	private Context context;
	private List<BindBankBean> bankList;
	  //添加一个接口以方便设置我们的监听器
    private PayeeAdapter.OnItemClickListener mOnItemClickListener;
    public void setOnItemClickListener(PayeeAdapter.OnItemClickListener onItemClickListener)
    {
        this.mOnItemClickListener=onItemClickListener;
    }

	public PayeeAdapter(Context context, List<BindBankBean> bankList){
		this.context = context;
		this.bankList = bankList;
	}

	//提供set方法
	public void setList(List<BindBankBean> bankList){
		this.bankList  = bankList;
		notifyDataSetChanged();
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_payee, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, final int position) {
		// This local shadows the bankList field for the rest of the method.
		final BindBankBean bankList = this.bankList.get(position);
		holder.payee.getTxtName().setText(bankList.getBankName());
        holder.payee.getRightName().setText(replaceCard(bankList.getBindBankAccount())+"    "+bankList.getBindBankRealname());
        holder.payee.getIvNext().setVisibility(View.GONE);
        holder.payee.getRightName().setGravity(Gravity.RIGHT);

		//点击事件
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mOnItemClickListener != null) {
					mOnItemClickListener.onItemClick(position);
						
				}
			}
		});
	}

    /**
     * Keeps only the last four characters when the string is longer than five: "6222001234"
     * becomes "**** **** **** 1234", while "12345" becomes all stars. A null account throws
     * NullPointerException.
     */
    public String replaceCard(String bank){
		String cardResult;
		if (bank.length()>5){
			String card4 = bank.substring(bank.length() - 4, bank.length());
			cardResult = "**** **** **** "+card4;
		}else {
			cardResult = "**** **** **** ****";
		}
		return  cardResult;
    }


	@Override
	public int getItemCount() {
		return bankList.size();
	}

	public class ViewHolder extends RecyclerView.ViewHolder{
		CommonSettingView payee;
		public ViewHolder(View itemView) {
			super(itemView);
			payee = itemView.findViewById(R.id.csv_payee);
		}
	}

	public interface OnItemClickListener {
		void onItemClick(int position);
	}

}
