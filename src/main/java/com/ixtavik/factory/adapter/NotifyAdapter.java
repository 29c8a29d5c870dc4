/*
 * Shows a list of strings as swipeable notification rows, with each string filling the row title.
 * The ViewHolder implements SlideSwapAction, giving the swipe width (50dp converted to pixels) and
 * the inner slide_itemView as the view that moves. The delete icon reports the row's current
 * layout position to the DeletedItemListener set through setDelectedItemListener.
 */
package com.ixtavik.factory.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.orhanobut.logger.Logger;
import com.ixtavik.factory.R;

import java.util.List;

import util.slideswaphelper.SlideSwapAction;

public class NotifyAdapter extends RecyclerView.Adapter<NotifyAdapter.ViewHolder> {
	private Context context;
	private List<String> list;
	  //添加一个接口以方便设置我们的监听器
    private NotifyAdapter.OnItemClickListener mOnItemClickListener;
    public void setOnItemClickListener(NotifyAdapter.OnItemClickListener onItemClickListener)
    {
        this.mOnItemClickListener=onItemClickListener;
    }

	public NotifyAdapter(Context context, List<String> bankList){
		this.context = context;
		this.list = bankList;
	}

	//提供set方法
	public void setList(List<String> bankList){
		// Replaces the whole list and redraws every row; a null list throws at the toString call.
		this.list  = bankList;
		Logger.e(bankList.toString());
		notifyDataSetChanged();
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_notify, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, final int position) {
		Logger.e(list.get(position));
		holder.title.setText(list.get(position));
		holder.ivDel.setOnClickListener((View v) ->{
				if (delectedItemListener != null){
					// getLayoutPosition is read at click time, so after rows are added or removed
					// the index matches what is on screen, unlike the position passed to
					// onBindViewHolder.
					delectedItemListener.deleted(holder.getLayoutPosition());
				}

		});
	}

	@Override
	public int getItemCount() {
		Logger.e(list.size()+"");
		return list.size()>0?list.size():0;
	}

	public class ViewHolder extends RecyclerView.ViewHolder implements SlideSwapAction {
		LinearLayout slide;
		RelativeLayout slide_itemView;
		TextView title;
		ImageView ivFlag;
		TextView tvFlag;
		TextView tvContent;
		ImageView ivDel;

		public ViewHolder(View itemView) {
			super(itemView);
			slide_itemView = itemView.findViewById(R.id.slide_itemView);
			title = itemView.findViewById(R.id.tv_title);
			ivFlag = itemView.findViewById(R.id.iv_flag);
			tvFlag = itemView.findViewById(R.id.tv_flag);
			tvContent = itemView.findViewById(R.id.tv_content);
			ivDel = itemView.findViewById(R.id.iv_del);
		}

		@Override
		public float getActionWidth() {
			return dip2px(context, 50);
		}

		@Override
		public View ItemView() {
			return slide_itemView;
		}
	}
	/**
	 * Rounds dp to pixels: with density 2.0, 50dp gives 100.5 and casts to 100; with density 1.5
	 * it gives 75.5 and casts to 75.
	 */
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

//	添加一个删除列表项接口
	DeletedItemListener delectedItemListener;

	public void setDelectedItemListener(DeletedItemListener delectedItemListener) {
		this.delectedItemListener = delectedItemListener;
	}

	public interface DeletedItemListener {
		void deleted(int pos);
		void read(int pos);
	}
	public interface OnItemClickListener {
		void onItemClick(int position);
	}

}
