/*
 * Binds freight source entries into list rows, filling route, contact, code and goods text from
 * each SourceBean.SourceBeanList. The mode set by setType (1 by default) decides the row: mode 1
 * shows a countdown to the deadline and a transfer button, and any other mode shows the pickup
 * date and hides that button. The transfer button, and a tap on the row in mode 2 only, hand the
 * same bean to OnItemClickListener. Tapping the phone number opens the dialer through callPhone.
 */
package com.ixtavik.factory.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.ixtavik.factory.R;
import com.ixtavik.factory.bean.SourceBean;

import java.util.List;

public class FragmentSourceAdapter extends ListBaseAdapter<SourceBean.SourceBeanList> {

    TextView tv_time;
    TextView tv_name;
    TextView tvWaybillSentAdd;
    TextView tvWaybillReceiveAdd;
    TextView tv_realName;
    TextView tv_phone;
    TextView tv_sourceCode;
    /**
     * Mode of the list: 1 gives countdown rows with a transfer button, and 2 makes row taps report
     * the bean; it is read both when binding and when a tap happens.
     */
    private int relationsStatus;
    TextView tv_transferAccount;

    public FragmentSourceAdapter(Context context) {
        super(context);
        relationsStatus = 1;
        this.context = context;
    }

    public interface OnItemClickListener{
        void onItemClick(SourceBean.SourceBeanList sourceBean);
    }

    private OnItemClickListener mOnItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener)
    {
        this.mOnItemClickListener=onItemClickListener;
    }

    /**
     * Kept so callPhone can start the dial activity.
     */
    private Context context;

    @Override
    public int getLayoutId() {
        return R.layout.item_source_fragment;
    }


    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // The click listeners below capture this bean, so each row reports the entry it was bound
        // with.
        final SourceBean.SourceBeanList sourceBean = mDataList.get(position);

        tv_time = holder.getView(R.id.tv_time);
        tv_name = holder.getView(R.id.tv_name);
        tvWaybillSentAdd = holder.getView(R.id.tv_waybill_sent_add);
        tvWaybillReceiveAdd = holder.getView(R.id.tv_waybill_receive_add);
        tv_realName = holder.getView(R.id.tv_realName);
        tv_phone = holder.getView(R.id.tv_phone);
        tv_transferAccount = holder.getView(R.id.tv_transferAccount);
        tv_sourceCode = holder.getView(R.id.tv_sourceCode);
        // Visibility is set in both branches because row views are reused, so a row that changes
        // mode must not keep the other mode's button state.
        if(relationsStatus == 1){
            tv_time.setText("距截止日期还剩："+sourceBean.getRemainingHours()+"小时"+sourceBean.getRemainingMinutes()+"分钟");
            tv_transferAccount.setVisibility(View.VISIBLE);
        }else{
            tv_transferAccount.setVisibility(View.GONE);
            tv_time.setText("提货日期："+sourceBean.getTruckingLoadTime());
        }
        tv_sourceCode.setText(sourceBean.getRelationsCode());

        String goodName = "";
        List<SourceBean.SourceBeanList.TruckingGoodsListBean> truckingGoodsList = sourceBean.getTruckingGoodsList();
        // Joins the goods names with "、". For example, ["A","B"] builds "A、B、" and the substring
        // drops the trailing separator. With a null or empty list, tv_name is cleared.
        if(truckingGoodsList != null && truckingGoodsList.size()>0){
            for (int i = 0;i<truckingGoodsList.size();i++){
                String  goodsName = truckingGoodsList.get(i).getGoodsName();
                goodName += goodsName +"、";
            }
            //截取最后一位“、”
            tv_name.setText(goodName.substring(0,goodName.length()-1));
        }else{
            tv_name.setText(goodName);
        }

        tvWaybillSentAdd.setText(sourceBean.getTruckingLoadAddress());
        tvWaybillReceiveAdd.setText(sourceBean.getTruckingUnloadAddress());
        tv_realName.setText(sourceBean.getSourceContacts());
        tv_phone.setText(sourceBean.getSourceMobile());
        //item点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // relationsStatus is read when the tap happens, so a setType call changes row taps
                // at once, even before rows are rebound; in mode 1 only the transfer button
                // reports the bean.
                if (mOnItemClickListener != null && relationsStatus == 2) {
                    mOnItemClickListener.onItemClick(sourceBean);
                }
            }
        });
        //转地点
        tv_transferAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(sourceBean);
                }
            }
        });
        //点击号码
        tv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is read back from the view's text rather than the bean, so it dials
                // whatever tv_phone shows.
                String phone = ((TextView) v).getText().toString();
                callPhone(phone);
            }
        });
    }

    /**
     * Text and button visibility only change when rows are bound again, so the caller must refresh
     * the list after this.
     */
    public void setType(int relationsStatus){
        this.relationsStatus = relationsStatus;
    }

    public void callPhone(String phoneNum){
        //用intent启动拨打电话
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        context.startActivity(intent);
    }

}
