/*
 * Binds HelpBean entries into item_help rows, each showing the protocol name and the driver name.
 */
package com.ixtavik.factory.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtavik.factory.R;
import com.ixtavik.factory.bean.HelpBean;

public class HelpActivityAdapter extends ListBaseAdapter<HelpBean> {

    TextView tv_name;
    LinearLayout ll_item;

    public HelpActivityAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_help;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final HelpBean helpBean = mDataList.get(position);

        tv_name = holder.getView(R.id.tv_name);
        ll_item = holder.getView(R.id.ll_item);

        // The two names are joined with an underscore, so "A" and "B" show as "A_B".
        tv_name.setText(helpBean.getProtocol_name()+"_"+helpBean.getDriver_name());
    }


}
