/*
 * Builds each waybill row for a list adapter based on ListBaseAdapter, which supplies mDataList,
 * SuperViewHolder and the layout from getLayoutId. Rows whose driver status is 2 to 5 show the
 * iv_ysz marker and hide the transfer button. Other rows show the transfer button, and the first
 * row, or the second once isVisib has been set, also shows ll_newOrder. Taps on the transfer
 * button report the row position to OnItemClickListener.
 */
package com.ixtavik.factory.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtavik.factory.R;
import com.ixtavik.factory.bean.ShippingTakeBean;

import java.util.List;

public class DistributeNewAdapter extends ListBaseAdapter<ShippingTakeBean> {

    private OnItemClickListener mOnItemClickListener;
    /**
     * Adapter-wide state set during binding and never reset here, so once any row with status 2 to
     * 5 has been bound it stays true for every later bind.
     */
    private boolean isVisib = false;

    /**
     * These view fields are overwritten at each bind and point to whichever row was bound last.
     * They are valid only inside the current onBindItemHolder call.
     */
    TextView tv_time, tv_name, tvWaybillSentAdd, tvWaybillReceiveAdd, tv_transferAccount;
    LinearLayout ll_newOrder;
    ImageView iv_ysz;

    public DistributeNewAdapter(Context context) {
        super(context);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_distribute;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        ShippingTakeBean shippingBean = mDataList.get(position);
        tv_time = holder.getView(R.id.tv_time);
        tv_name = holder.getView(R.id.tv_name);

        tvWaybillSentAdd = holder.getView(R.id.tv_waybill_sent_add);
        tvWaybillReceiveAdd = holder.getView(R.id.tv_waybill_receive_add);
        tv_transferAccount = holder.getView(R.id.tv_transferAccount);
        ll_newOrder = holder.getView(R.id.ll_newOrder);
        iv_ysz = holder.getView(R.id.iv_ysz);

        int shippingStatus = shippingBean.getShippingDriverStatus();
        // For example, status 3 takes this branch and shows iv_ysz, while status 1 or 6 takes the
        // else branch and shows the transfer button.
        if (shippingStatus >= 2 && shippingStatus <= 5) {
            isVisib = true;
            ll_newOrder.setVisibility(View.GONE);
            iv_ysz.setVisibility(View.VISIBLE);
            tv_transferAccount.setVisibility(View.GONE);
        } else {
            // Hidden first so a recycled holder does not keep a visible ll_newOrder from a row it
            // showed before.
            ll_newOrder.setVisibility(View.GONE);
            // For example, if row 0 has status 3, binding it sets isVisib, and a row 1 with status
            // 1 then shows ll_newOrder. The result depends on the order of binds, not just on row
            // 1's own data.
            if (isVisib && position == 1) {
                ll_newOrder.setVisibility(View.VISIBLE);
            }
            if (position == 0) {
                ll_newOrder.setVisibility(View.VISIBLE);
            }
            iv_ysz.setVisibility(View.GONE);
            tv_transferAccount.setVisibility(View.VISIBLE);
        }

        tv_time.setText("派车日期："+shippingBean.getCreateTime());
        List<ShippingTakeBean.ShippingGoodsListBean> shippingGoodsList = shippingBean.getShippingGoodsList();
        // The trailing "、" is removed, e.g. "A、B、" becomes "A、B". When the list is empty or null,
        // tv_name is cleared.
        String goodName = "";
        if (shippingGoodsList != null && shippingGoodsList.size() > 0) {
            for (int i = 0; i < shippingGoodsList.size(); i++) {
                String repertoryName = shippingGoodsList.get(i).getGoodsName();
                goodName = goodName + repertoryName + "、";
            }
            tv_name.setText(goodName.substring(0, goodName.length() - 1));
        } else {
            tv_name.setText("");
        }
        // Both addresses are dereferenced directly, so a missing load or unload address throws.
        ShippingTakeBean.TruckingLoadAddressBean sentAdd = shippingBean.getTruckingLoadAddress();
        tvWaybillSentAdd.setText(sentAdd.getAddressDetail());
        ShippingTakeBean.TruckingUnLoadAddressBean receive = shippingBean.getTruckingUnLoadAddress();
        tvWaybillReceiveAdd.setText(receive.getAddressDetail());

        // Only the transfer button is clickable. It stays visible only in the else branch above,
        // so in practice only rows outside status 2 to 5 send this callback.
        tv_transferAccount.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(position);
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
