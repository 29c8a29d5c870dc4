/*
 * Shows a paged list of payout records from a remote endpoint, with pull-to-refresh and load-more.
 * initData sets up the list view and then requests the first page. Refresh and changeTab reset the
 * shared page counter to 1 and clear the no-more flag before fetching again, while load-more
 * fetches whatever page the counter holds. The callbacks fill or extend the adapter, advance the
 * counter only after a non-empty page, and call requestComplete on every outcome so the list's
 * loading state ends. payType should be set through setType before initData, because the adapter
 * receives it only once, during setup.
 */
package com.ixtavik.factory.fragment;

import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.ixtavik.factory.R;
import com.ixtavik.factory.adapter.WithdrawalAdapter;
import com.ixtavik.factory.base.BaseFragment;
import com.ixtavik.factory.bean.PayRecordBean;
import com.ixtavik.factory.bean.PayRecordBeanList;

import http.callback.QueryVoDialogCallback;
import http.model.QueryVoLzyResponse;

import java.util.List;

public class WithdrawalYesFragment extends BaseFragment {

    @BindView(R.id.mRecyclerView)
    LRecyclerView mRecyclerView;

    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private WithdrawalAdapter withdrawalAdapter;

    /**
     * Next page to request, starting at 1. It grows only after a non-empty page arrives, so a
     * failed or empty load-more asks for the same page again.
     */
    private int page = 1;
    /**
     * Sent as the payType parameter on every request and handed to the adapter once in
     * setListView; it stays 0 if setType is never called.
     */
    private int payType;

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_withdrawal_yes;
    }

    @Override
    protected void initData() {
        setListView();
        listCaptainSubAccount();
    }

    private void setListView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.refresh();
        withdrawalAdapter = new WithdrawalAdapter(getActivity(), 1);
        withdrawalAdapter.setType(payType);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(withdrawalAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mRecyclerView.setLoadMoreEnabled(true);
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarts from the first page and clears the no-more state, so load-more works
                // again after the list had reached its end.
                page = 1;
                mRecyclerView.setNoMore(false);
                listCaptainSubAccount();
            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Uses page as it stands, which already points one past the last page received.
                listCaptainSubAccount();
            }
        });
    }

    /**
     * Reloads from page 1 exactly as a pull-to-refresh does, but can be called from outside the
     * fragment.
     */
    public void changeTab() {
        page = 1;
        mRecyclerView.setNoMore(false);
        listCaptainSubAccount();
    }

    // ------------------------------ 获取提现记录 ---------------------------------------
    public void listCaptainSubAccount() {
        // Each request asks for 20 rows of the current page; subAccountFlag is always 1.
        HttpParams params = new HttpParams();
        params.put("payType", payType);
        params.put("subAccountFlag", 1);
        params.put("page", page);
        params.put("rows", 20);
        OkGo.<QueryVoLzyResponse<PayRecordBeanList>>get("https://api.factoryapp.example/pay/api/v1/pay/listCaptainSubAccount")//
                .params(params)//
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<PayRecordBeanList>>(getActivity(), true) {

                    @Override
                    public void onFail(int errorCode, String message) {
                        // Every failure shows the message as a toast and still calls
                        // requestComplete so the refresh or load-more indicator stops.
                        super.onFail(errorCode, message);
                        showToast(message);
                        requestComplete();
                    }

                    @Override
                    public void onError(String data) {
                        super.onError(data);
                        showToast(data);
                        requestComplete();
                    }

                    @Override
                    public void onSuccessNotData(Response<QueryVoLzyResponse<PayRecordBeanList>> response, String message) {
                        // A success reported without data clears the whole list whatever the page,
                        // so items already shown are removed as well.
                        super.onSuccessNotData(response, message);
                        showToast(message);
                        withdrawalAdapter.clear();
                        requestComplete();
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<PayRecordBeanList>> response, String data) {
                        PayRecordBeanList PayRecordBeanList = response.body().getData();
                        List<PayRecordBean> dataList = PayRecordBeanList.getList();
                        int dataListNum = dataList.size();
                        if (dataListNum > 0) {
                            // Page 1 replaces the list contents and later pages append to them.
                            if (page == 1) {
                                withdrawalAdapter.setDataList(dataList);
                            } else {
                                withdrawalAdapter.addAll(dataList);
                            }
                            requestComplete();
                            // Loading stops once the server total equals the number of items held.
                            // For example, with total 45 and 20 rows a page, pages 1 to 3 bring
                            // 20, 20 and 5 items, and after page 3 the count is 45. If the counts
                            // never match exactly, an empty later page sets the flag instead.
                            if (PayRecordBeanList.getTotal() == withdrawalAdapter.getDataList().size()) {
                                mRecyclerView.setNoMore(true);
                            }
                            page++;
                        } else {
                            // An empty first page clears the list, an empty later page stops
                            // loading more.
                            if (page == 1) {
                                withdrawalAdapter.clear();
                            }
                            requestComplete();
                            if (page > 1) {
                                mRecyclerView.setNoMore(true);
                            }
                        }
                    }
                });
    }

    // 请求完成后，刷新数据和隐藏footView
    private void requestComplete() {
        // Notifies the wrapping LRecyclerViewAdapter rather than the inner adapter, then tells the
        // view that a page of 20 was handled. Any exception is printed and swallowed.
        try {
            mLRecyclerViewAdapter.notifyDataSetChanged();
            mRecyclerView.refreshComplete(20);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must come before initData for the adapter to receive the type; a later call affects only the
     * requests that follow.
     */
    public void setType(int type) {
        payType = type;
    }

}
