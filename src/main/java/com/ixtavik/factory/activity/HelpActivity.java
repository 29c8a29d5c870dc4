/*
 * Shows a help screen made of a list of contract documents loaded from the server, plus a fixed
 * header with two rows that open web pages. initData builds the list and header first, then
 * requests the contracts. After that it attaches the item-click handler, which needs the wrapping
 * adapter created in setListView. Tapping a contract opens its path in a PDF web view, titled with
 * the protocol name.
 */
package com.ixtavik.factory.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.ixtavik.factory.R;
import com.ixtavik.factory.adapter.HelpActivityAdapter;
import com.ixtavik.factory.base.BaseActivity;
import com.ixtavik.factory.bean.HelpBean;

import http.callback.QueryVoDialogCallback;
import http.model.QueryVoLzyResponse;

import java.util.List;

/**
 *  帮助
 */

public class  HelpActivity extends BaseActivity {

    /**
     * List that holds the header row and the contract items.
     */
    @BindView(R.id.lv_list)
    LRecyclerView mRecyclerView;
    /**
     * Inner adapter holding the HelpBean list; the click handler reads items from it.
     */
    private HelpActivityAdapter adapter;
    /**
     * Wraps the inner adapter to add the header view. It stays null until setListView runs, so
     * initData must call setListView first.
     */
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Rows inside the header view, found once in setListView and given click handlers there.
     */
    LinearLayout ll_item,ll_announcement;


    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setView() {
        return R.layout.activity_help;
    }

    /**
     * The contract request is asynchronous, so the click handler is usually in place before any
     * data arrives.
     */
    @Override
    public void initData() {
        setListView();
        getContractInfo();
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The click position indexes the inner adapter's data list, which holds only
                // contract items.
                HelpBean helpBean = adapter.getDataList().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("mUrl", helpBean.getContract_path());
                bundle.putString("mTitle", helpBean.getProtocol_name());
                startActivity(WebViewPDFActivity.class, bundle);
            }
        });
    }

    private void setListView() {
        //创建布局管理
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh and load-more are switched off below, so the list is filled only by the
        // single request in getContractInfo.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.refresh();
        adapter = new HelpActivityAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        // The header is inflated without a parent and handed to the wrapping adapter, which places
        // it above the contract rows.
        View headView= LayoutInflater.from(this).inflate(R.layout.item_help_head_view,null);
        ll_item=headView.findViewById(R.id.ll_item);
        ll_announcement=headView.findViewById(R.id.ll_announcement);
        mLRecyclerViewAdapter.addHeaderView(headView);//添加头部
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mRecyclerView.setLoadMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);

        // Each header row opens a fixed page in WebViewActivity, passing the page address under
        // "mUrl" and the title under "mTitle".
        ll_item.setOnClickListener(v -> {
            Bundle bundle =new Bundle();
            bundle.putString("mUrl","http://h5.freight-app.example/#/apptraderules");
            bundle.putString("mTitle","交易规则");
            startActivity(WebViewActivity.class,bundle);
        });

        ll_announcement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle =new Bundle();
                bundle.putString("mUrl","http://pc.freight-app.example/#/mobilePages/announcement");
                bundle.putString("mTitle","我的公示");
                startActivity(WebViewActivity.class,bundle);
            }
        });
    }

    /**
     * Requests the contract list with "userFlag" and "userId" parameters through a dialog
     * callback. Every outcome ends the list's refresh state.
     */
    private void getContractInfo() {
        HttpParams params = new HttpParams();
        params.put("userFlag","");
        params.put("userId","");
        OkGo.<QueryVoLzyResponse<List<HelpBean>>>get("https://api.freight-app.example/contract/contractInfo/getContractInfo")
                .params(params)
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<List<HelpBean>>>(HelpActivity.this, true) {
                    // Failure, error and empty-success paths only end the refresh state and leave
                    // whatever list was shown before.
                    @Override
                    public void onFail(int code, String desc) {
                        super.onFail(code, desc);
                        mRecyclerView.refreshComplete(10);
                    }

                    @Override
                    public void onError(String desc) {
                        super.onError(desc);
                        mRecyclerView.refreshComplete(10);
                    }

                    @Override
                    public void onSuccessNotData(Response<QueryVoLzyResponse<List<HelpBean>>> response, String desc) {
                        super.onSuccessNotData(response, desc);
                        mRecyclerView.refreshComplete(10);
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<List<HelpBean>>> response, String desc) {
                        // The list is replaced only when the server returns at least one item. A
                        // null or empty list keeps the previous items, but the refresh is still
                        // completed.
                        List<HelpBean> data = response.body().getData();
                        if (data != null && data.size() > 0) {
                            adapter.setDataList(data);
                        }
                        notifyDataSetChanged();
                    }
                });
    }

    /**
     * 刷新
     */
    private void notifyDataSetChanged() {
        // Redraws the header and items, then clears the refresh state started in setListView.
        mLRecyclerViewAdapter.notifyDataSetChanged();
        mRecyclerView.refreshComplete(10);
    }


}
