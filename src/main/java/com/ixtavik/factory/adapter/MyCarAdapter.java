/*
 * Shows the user's vehicles in a RecyclerView, one item_my_car row per MyCarsBean. Binding first
 * hides the change and unbind buttons, then shows them again based on the car's review status and
 * the shipping status, and picks the owner and status icons. Taps on unbind, on change and on the
 * row itself report the bound position through three OnItemClickListener callbacks, so the caller
 * maps the position back through getList. setList and getList work on the list object passed in,
 * and neither refreshes the rows.
 */
package com.ixtavik.factory.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtavik.factory.R;
import com.ixtavik.factory.bean.MyCarsBean;

import java.util.List;

public class MyCarAdapter extends RecyclerView.Adapter<MyCarAdapter.ViewHolder> {
	private Context context;
	private List<MyCarsBean> managerList;//车辆数据暂存
	  //添加一个接口以方便设置我们的监听器
    private MyCarAdapter.OnItemClickListener mOnItemClickListener;
    public void setOnItemClickListener(MyCarAdapter.OnItemClickListener onItemClickListener)
    {
        this.mOnItemClickListener=onItemClickListener;
    }

	public MyCarAdapter(Context context, List<MyCarsBean> userBeanList){
		this.context = context;
		this.managerList = userBeanList;
	}

	//提供set方法
	public void setList(List<MyCarsBean> bankList){
		// Empties the list held until now before switching to a different one, so the caller's earlier
		// list is cleared too. This does not refresh the rows; the caller must notify.
		if (this.managerList != bankList) {
			this.managerList.clear();
		}
		this.managerList  = bankList;
	}

	//提供get方法
	public List<MyCarsBean> getList(){
		return managerList;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_my_car, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, final int position) {
		final MyCarsBean listBean = managerList.get(position);
		holder.tv_car_code.setText(listBean.getCarCode());
			// Both buttons are reset to hidden here because holders are reused; without this a
			// recycled row could keep buttons shown for an earlier car.
			int carStatus = listBean.getCarStatus();   //0审核中，1通过，2失败，3驳回
			holder.tv_unBind.setVisibility(View.INVISIBLE);
			holder.tv_unBind.setEnabled(false);
			holder.tv_change.setVisibility(View.INVISIBLE);

			// A null owner type and any value other than "企业" both give the person icon.
			if (listBean.getCarOwnerType() != null) {
				if ("企业".equals(listBean.getCarOwnerType())) {
					holder.iv_person.setBackgroundResource(R.mipmap.icon_qiye);
				} else {
					holder.iv_person.setBackgroundResource(R.mipmap.icon_person);
				}
			} else {
				holder.iv_person.setBackgroundResource(R.mipmap.icon_person);
			}

			if(carStatus == 0){  //待审核
				holder.iv_status.setBackgroundResource(R.mipmap.icon_daishenhe);

            }else if(carStatus == 1){   //通过
				//运单状态不在2-5之间时显示修改按钮
				int status = listBean.getShippingDriverStatus();
				// For example, status 1 or 6 shows the change button; statuses 2 to 5 leave it
				// hidden.
				if (status<=1 || status>=6){
					holder.tv_change.setVisibility(View.VISIBLE);
				}
				holder.iv_status.setBackgroundResource(R.mipmap.icon_tongguo);


            }else if(carStatus == 2 || carStatus == 3){  //未通过  驳回
				holder.iv_status.setBackgroundResource(R.mipmap.icon_weitongguo);
            }

			//运单状态不在2-5之间时显示并启用解绑按钮
			int status = listBean.getShippingDriverStatus();
			if (status<=1 || status>=6){
				holder.tv_unBind.setVisibility(View.VISIBLE);
				holder.tv_unBind.setEnabled(true);
			}

			holder.tv_name.setText(listBean.getCarOwner());


			// 点击解绑
			holder.tv_unBind.setOnClickListener(v -> {
				if (mOnItemClickListener != null) {
					mOnItemClickListener.onUnbind(position);
				}
			});

			//点击切换（修改）
			holder.tv_change.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mOnItemClickListener != null) {
						mOnItemClickListener.onChange(position);

					}
				}
			});

			//点击驳回原因
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mOnItemClickListener != null) {
						mOnItemClickListener.notPass(position);

					}
				}
			});
	}

	@Override
	public int getItemCount() {
		return managerList.size();
	}

	/**
	 * Looks up the six row views once per inflated row so that binding can reuse them.
	 */
	public class ViewHolder extends RecyclerView.ViewHolder{
		TextView tv_car_code;
		ImageView iv_status;
		TextView tv_change;
		TextView tv_unBind;
		TextView tv_name;
		ImageView iv_person;

		public ViewHolder(View itemView) {
			super(itemView);
			tv_car_code = itemView.findViewById(R.id.tv_car_code);
			iv_status = itemView.findViewById(R.id.iv_status);
			tv_change = itemView.findViewById(R.id.tv_change);
			tv_unBind = itemView.findViewById(R.id.tv_unBind);
			tv_name = itemView.findViewById(R.id.tv_name);
			iv_person = itemView.findViewById(R.id.iv_person);
		}
	}

	public interface OnItemClickListener {
		void notPass(int position);
		void onChange(int position);
		void onUnbind(int position);
	}

}
