/*
 * Lists drivers and their vehicles in item_transport rows, each with a checkbox. The checked state
 * lives on each TransportBean through isCheck and setCheck, so it survives view reuse and the
 * caller can read the selection from getList. setList and addList change the list without
 * refreshing the rows, so the caller must notify after them.
 */
package com.ixtavik.factory.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ixtavik.factory.R;
import com.ixtavik.factory.bean.TransportBean;

import java.util.List;

public class TransportAdapter extends RecyclerView.Adapter<TransportAdapter.ViewHolder> {
	private Context context;
	private List<TransportBean> managerList;
	  //添加一个接口以方便设置我们的监听器
    private TransportAdapter.OnItemClickListener mOnItemClickListener;
    public void setOnItemClickListener(TransportAdapter.OnItemClickListener onItemClickListener)
    {
        this.mOnItemClickListener=onItemClickListener;
    }

	public TransportAdapter(Context context, List<TransportBean> userBeanList){
		this.context = context;
		this.managerList = userBeanList;
	}

	//提供set方法
	public void setList(List<TransportBean> bankList){
		// Empties the list held until now, which is whatever list object was passed in earlier,
		// before switching to the new one.
		this.managerList.clear();
		this.managerList  = bankList;
	}

	//追加数据
	public void addList(List<TransportBean> bankList){
		// Appends into the list currently held, so the list passed to the constructor or to
		// setList grows as well.
		this.managerList.addAll(bankList);
	}

	//提供get方法
	public List<TransportBean> getList(){
		return managerList;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_transport, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, final int position) {
		final TransportBean listBean = managerList.get(position);
		holder.tv_name.setText(listBean.getDriverContacter());
		holder.tv_phone.setText(listBean.getDriverContacterMobile());
		holder.tv_carType.setText(listBean.getMotCarClassCodeName());
		holder.tv_size.setText(listBean.getCarGabarite());
		holder.tv_address.setText(listBean.getCarAddress());
		holder.tv_score.setText(listBean.getDriverScore());
		holder.tv_car_code.setText(listBean.getCarCode());
		// Restored from the bean on every bind because holders are reused; otherwise a recycled
		// row would show the previous car's check state.
		holder.cb_check.setChecked(listBean.isCheck());

		//点击事件
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
					// Tapping anywhere on the row flips both the bean and the box, which keeps
					// them equal.
					if(listBean.isCheck()){
						holder.cb_check.setChecked(false);
						listBean.setCheck(false);
					}else{
						holder.cb_check.setChecked(true);
						listBean.setCheck(true);
					}
			}
		});
	}

	@Override
	public int getItemCount() {
		return managerList.size();
	}

	public class ViewHolder extends RecyclerView.ViewHolder{
		TextView tv_name;
		TextView tv_phone;
		TextView tv_carType;
		TextView tv_size;
		TextView tv_address;
		TextView tv_score;
		TextView tv_car_code;
		CheckBox cb_check;

		public ViewHolder(View itemView) {
			super(itemView);
			tv_name = itemView.findViewById(R.id.tv_name);
			tv_phone = itemView.findViewById(R.id.tv_phone);
			tv_carType = itemView.findViewById(R.id.tv_carType);
			tv_size = itemView.findViewById(R.id.tv_size);
			tv_address = itemView.findViewById(R.id.tv_address);
			tv_score = itemView.findViewById(R.id.tv_score);
			tv_car_code = itemView.findViewById(R.id.tv_car_code);
			cb_check = itemView.findViewById(R.id.cb_check);
		}
	}

	public interface OnItemClickListener {
		void check(int position);
	}

}
