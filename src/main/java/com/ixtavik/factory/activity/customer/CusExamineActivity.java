/*
 * Shows a vertical list of ten placeholder strings with pull-to-refresh and load-more. Both
 * gestures only close their indicators. Of the three item callbacks, only the confirm tap leaves
 * this screen, opening CusExamineDetalisActivity; the other two just show a toast. initData
 * dereferences srf and rlvExamine, so it must run after the views are bound.
 */
package com.ixtavik.factory.activity.customer;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.ixtavik.factory.R;
import com.ixtavik.factory.adapter.CustomerExamineAdapter;
import com.ixtavik.factory.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

//客户调单列表
public class CusExamineActivity extends BaseActivity {
    @BindView(R.id.rlv_examine)
    RecyclerView rlvExamine;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;

    private LinearLayoutManager manager;
    private CustomerExamineAdapter wayBillAdapter;
    /**
     * The adapter is given this same list object. The loop in initData fills it after setAdapter
     * and then notifies the adapter.
     */
    private List<String> wayBillList = new ArrayList<>();


    @Override
    public int setView() {
        return R.layout.activity_customer_examine;
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initData() {
        srf.setRefreshHeader(new ClassicsHeader(this));
        srf.setRefreshFooter(new ClassicsFooter(this));
        srf.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Nothing is loaded here. Both states are finished at once, so the indicators
                // close immediately and the list stays as it was.
                srf.finishRefresh();
                srf.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh does the same as load-more and never clears or reloads wayBillList.
                srf.finishRefresh();
                srf.finishLoadMore();
            }
        });
        // The list scrolls vertically through a LinearLayoutManager set before the adapter.
        manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rlvExamine.setLayoutManager(manager);
        wayBillAdapter = new CustomerExamineAdapter(this, wayBillList);
        rlvExamine.setAdapter(wayBillAdapter);

        // Adds "0" through "9"; for example, i = 3 adds the string "3".
        for (int i = 0; i < 10; i++) {
            wayBillList.add(i+"");
        }
        // The items were added after setAdapter, so the adapter has to be told the data changed.
        wayBillAdapter.notifyDataSetChanged();

        // None of the three handlers uses postion.
        wayBillAdapter.setOnItemClickListener(new CustomerExamineAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int postion) {
                showToast("item点击");
            }

            @Override
            public void onSureClick(int postion) {
                showToast("确认点击");
                // Opens the details screen after the toast, without passing the tapped position.
                startActivity(CusExamineDetalisActivity.class);
            }

            @Override
            public void onCancelClick(int postion) {
                showToast("取消点击");
            }
        });
    }
}
