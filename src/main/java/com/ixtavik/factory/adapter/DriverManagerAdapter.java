/*
 * Lists drivers in a RecyclerView using rows inflated from item_driver_manager, showing the real
 * name, ID number and licence period. Each row has an unbind view and a contract view. These pass
 * the driver's userId, not the row position, to onItemClick or getContract on the
 * OnItemClickListener. setList and getList give callers direct access to the backing list.
 */
package com.ixtavik.factory.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtavik.factory.R;
import com.ixtavik.factory.bean.DriverManagerBean;

import java.util.List;

public class DriverManagerAdapter extends RecyclerView.Adapter<DriverManagerAdapter.ViewHolder> {
    private List<DriverManagerBean> managerList;
    private Context context;
    private OnItemClickListener mOnItemClickListener;


    public DriverManagerAdapter(Context context, List<DriverManagerBean> list){
        this.context=context;
        this.managerList=list;
    }
    /**
     * Empties the current list object in place before keeping the new one, so other code holding
     * the old object sees it empty.
     */
    public void  setList(List<DriverManagerBean> list){
        this.managerList.clear();
        this.managerList=list;
    }
    public List<DriverManagerBean> getList(){
        return managerList;
    }
    @Override
    public DriverManagerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_driver_manager, parent, false);
        DriverManagerAdapter.ViewHolder holder = new DriverManagerAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(DriverManagerAdapter.ViewHolder holder, int position) {
        DriverManagerBean listBean = managerList.get(position);
        holder.tv_name.setText("司机姓名："+listBean.getRealName());
        holder.tv_idCard.setText("身份证号码："+listBean.getIdcardCode());
        // Joins start and end with "--", for example "A--B". A null date prints as "null" through
        // string concatenation.
        holder.tv_driverData.setText(listBean.getDriverStartDate()+"--"+listBean.getDriverEndDate());
       holder.tv_unBind.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                // The userId is read from the bean captured at bind time, so the callback names
                // the driver shown in this row when it was bound.
                mOnItemClickListener.onItemClick(listBean.getUserId());
            }
        });
       holder.tv_getContract.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               if (mOnItemClickListener != null) {
                   mOnItemClickListener.getContract(listBean.getUserId());
               }
           }
       });
    }
    @Override
    public int getItemCount() {
        return managerList.size();
    }
    public class  ViewHolder extends RecyclerView.ViewHolder {
       TextView tv_unBind;
        TextView tv_name;
        TextView tv_idCard;
        TextView tv_driverData;
        TextView tv_getContract;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_unBind = itemView.findViewById(R.id.tv_unBind);
            tv_name= itemView.findViewById(R.id.tv_name);
            tv_idCard= itemView.findViewById(R.id.tv_idCard);
            tv_driverData= itemView.findViewById(R.id.tv_driverData);
            tv_getContract= itemView.findViewById(R.id.tv_getContract);
        }

    }
    /**
     * Both callbacks are keyed by user id, so a receiver can act on a driver without looking up a
     * list position.
     */
    public interface OnItemClickListener {
        void onItemClick(String  userId);
        void getContract(String  userId);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
