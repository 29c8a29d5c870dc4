/*
 * Binds a list of POI results into rows that show a selection marker, the place name and the
 * address, and reports row taps to an optional listener by position. The caller owns the selection
 * state: it sets isCheck on the beans and redraws, for example through setGetAllPoi, which swaps
 * the list and refreshes every row.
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
import com.ixtavik.factory.bean.PoiInfoBean;

import java.util.List;

public class BaiduPoiAdapter extends RecyclerView.Adapter<BaiduPoiAdapter.ViewHolder> {
    private Context context;
    private List<PoiInfoBean> getAllPoi;
    private OnItemClickListener mOnItemClickListener;

    public BaiduPoiAdapter(Context context, List<PoiInfoBean> getAllPoi) {
        this.context = context;
        this.getAllPoi = getAllPoi;
    }

    /**
     * Replaces the backing list and redraws all rows at once. The given list is held directly, so
     * later changes to it show up on the next bind.
     */
    public void setGetAllPoi(List<PoiInfoBean> getAllPoi) {
        this.getAllPoi = getAllPoi;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_baidu_map,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final PoiInfoBean bean = getAllPoi.get(position);
        // Both branches set a background, so a recycled row never keeps the marker of the item it
        // showed before.
        if (bean.isCheck()){	//				是否被选中
            holder.baidu_addr_sel.setBackgroundResource(R.mipmap.baidu_addr_sel);
        } else {
            holder.baidu_addr_sel.setBackgroundResource(R.mipmap.baidu_addr_nor);
        }
        // Name and address are read from the wrapped POI object, so getPoiInfo must not return
        // null here.
        holder.baidu_addr_name.setText(bean.getPoiInfo().name);
        holder.baidu_addr_del.setText(bean.getPoiInfo().address);
        // The position is captured at bind time, and the tap reports that index rather than the
        // bean.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that arrive before a listener is set are ignored.
                if (mOnItemClickListener != null){
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the list size directly, so the list passed in the constructor or setter must not
        // be null.
        return getAllPoi.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void onItemClick(int pos);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView baidu_addr_sel;
        private TextView baidu_addr_name;
        private TextView baidu_addr_del;
        public ViewHolder(View itemView) {
            super(itemView);
            baidu_addr_sel = itemView.findViewById(R.id.baidu_addr_sel);
            baidu_addr_name = itemView.findViewById(R.id.baidu_addr_name);
            baidu_addr_del = itemView.findViewById(R.id.baidu_addr_del);
        }
    }
}
