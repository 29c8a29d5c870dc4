/*
 * Lists payment records page by page from a server query and lets the user check rows and run a
 * split-account request for each checked one. initData sets up the two dialogs and the list, then
 * loads page one. Pull-to-refresh and changeTab restart at page one, while load-more asks for the
 * current page. Submitting collects the checked rows into payRecordIdList; after confirmation, one
 * request per row is sent in turn, each reply moving position forward and starting the next, and
 * finally the progress dialog shows success and failure counts.
 */
package com.ixtavik.factory.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.ixtavik.factory.R;
import com.ixtavik.factory.adapter.WithdrawalAdapter;
import com.ixtavik.factory.base.BaseEventMessage;
import com.ixtavik.factory.base.BaseFragment;
import com.ixtavik.factory.bean.PayRecordBean;
import com.ixtavik.factory.bean.PayRecordBeanList;
import com.ixtavik.factory.bean.PayRecordId;
import com.ixtavik.factory.bean.PayRecordIdListBean;
import com.ixtavik.factory.widget.FenZhangChangeDialog;
import com.ixtavik.factory.widget.FleetDialog;

import http.callback.QueryVoDialogCallback;
import http.model.QueryVoLzyResponse;

import java.util.ArrayList;
import java.util.List;

public class WithdrawalNoFragment extends BaseFragment implements FleetDialog.SubmitCallBack, WithdrawalAdapter.WithdrawalInterface, FenZhangChangeDialog.SubmitCallBack {
    @BindView(R.id.mRecyclerView)
    LRecyclerView mRecyclerView;
    @BindView(R.id.tv_checkAll)
    TextView tv_checkAll;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private WithdrawalAdapter withdrawalAdapter;
    /**
     * The next page to request, starting at 1; it moves forward only after a non-empty page
     * arrives.
     */
    private int page = 1;
    /**
     * A new list is made for every checked record, so each PayRecordId holds its own one-element
     * list.
     */
    private List<Integer> payIds;
    private FleetDialog fleetDialog;
    private FenZhangChangeDialog fenZhangChangeDialog;
    /**
     * The batch for one submit: one entry per checked record, each later flagged with whether its
     * request succeeded.
     */
    private List<PayRecordId> payRecordIdList = new ArrayList<>();
    /**
     * Replaced by the adapter's list in checkSubmit and checkedAll, so changes to its items are
     * seen by the adapter.
     */
    private List<PayRecordBean> dataList = new ArrayList<>();
    /**
     * Index of the batch entry whose request is in flight; submit resets it and updatePayIds
     * advances it.
     */
    private int position = 0;
    /**
     * Set by the host through setType and sent as payType with every list request.
     */
    private int payType;
    @Override
    protected int setContentView() {
        return R.layout.fragment_withdrawal_no;
    }

    @Override
    protected void initData() {
        // Both dialogs report back to this fragment: FleetDialog through submit and
        // FenZhangChangeDialog through fenZhangCancel.
        fleetDialog = new FleetDialog(getActivity());
        fleetDialog.setCallBack(this);
        fenZhangChangeDialog = new FenZhangChangeDialog(getActivity());
        fenZhangChangeDialog.setCallBack(this);
        setListView();
        listCaptainSubAccount();
    }

    @OnClick({R.id.tv_checkAll, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_checkAll:
                String check = tv_checkAll.getText().toString();
                // The label text holds the toggle state: while it reads 全选, a tap checks every row
                // and changes the label; otherwise the tap unchecks them all.
                if ("全选".equals(check)) {
                    checkedAll(true);
                    tv_checkAll.setText("全不选");
                } else {
                    checkedAll(false);
                    tv_checkAll.setText("全选");
                }
                break;
            case R.id.tv_submit:
                // Clearing first makes each press collect the checked rows afresh instead of
                // adding to the previous batch.
                payRecordIdList.clear();
                checkSubmit();
                // The confirmation appears only when at least one row is checked and it is not
                // already showing.
                if (payRecordIdList.size() > 0&&fleetDialog != null && !fleetDialog.isShowing()) {
                    fleetDialog.setContent("提示", "确定要执行分账操作吗？", "确定");
                }

                break;
        }
    }

    @Override
    public void setCheckAll(boolean check) {
        if (check) {
            tv_checkAll.setText("全不选");
        } else {
            tv_checkAll.setText("全选");
        }
    }
    private void checkSubmit() {
        // Each checked row becomes its own entry with update false; for example, rows 2 and 5
        // checked give two entries and therefore two requests.
        if (withdrawalAdapter.getDataList() != null) {
            dataList = withdrawalAdapter.getDataList();
            if (dataList.size() > 0) {
                for (int i = 0; i < dataList.size(); i++) {
                    PayRecordBean payRecordBean = dataList.get(i);
                    if (payRecordBean.isChecked()) {
                        payIds = new ArrayList<>();
                        payIds.add(Integer.valueOf(payRecordBean.getPayId()));
                        payRecordIdList.add(new PayRecordId(payIds, false));
                    }

                }
            }
        }
    }
    private void checkedAll(boolean isCheck) {
        if (withdrawalAdapter.getDataList() != null) {
            dataList = withdrawalAdapter.getDataList();
            if (dataList.size() > 0) {
                for (int i = 0; i < dataList.size(); i++) {
                    PayRecordBean payRecordBean = dataList.get(i);
                    payRecordBean.setChecked(isCheck);
                }
                // Only the inner adapter is notified; with no rows nothing is refreshed, but
                // onViewClicked still changes the label.
                withdrawalAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void submit() {
        position = 0;
        if (fenZhangChangeDialog != null) {
            fenZhangChangeDialog.show();
            fenZhangChangeDialog.setContent(payRecordIdList.size(), 0, 0, 0);
        }
        executeSubAccount(position);
    }

    @Override
    public void fenZhangCancel() {
        if(fenZhangChangeDialog!=null &&fenZhangChangeDialog.isShowing()){
            fenZhangChangeDialog.dismiss();
        }
        payRecordIdList.clear();
        changeTab();
        postEvent(new BaseEventMessage("FENZHANG_CHANGEMONEY"));

    }

    private void setListView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.refresh();
        withdrawalAdapter = new WithdrawalAdapter(getActivity(), 0);
        // payType has to be set already, which holds because the hosts call setType before
        // committing the transaction that adds this fragment.
        withdrawalAdapter.setType(payType);
        withdrawalAdapter.setAnInterface(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(withdrawalAdapter);

        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mRecyclerView.setLoadMoreEnabled(true);
        mRecyclerView.setPullRefreshEnabled(true);
        // Refresh starts again at page one and turns load-more back on, since a final page may
        // have switched it off.
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                mRecyclerView.setNoMore(false);
                listCaptainSubAccount();
            }
        });
        // Load-more requests whatever page number the last non-empty reply left behind.
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                listCaptainSubAccount();
            }
        });
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    public void changeTab() {
        // The hosts call this when the tab is shown again; it resets like pull-to-refresh.
        page = 1;
        mRecyclerView.setNoMore(false);
        listCaptainSubAccount();
    }

    /**
     * Requests 20 rows of the current page with subAccountFlag 0 and the host's payType, and every
     * outcome ends in requestComplete so the list's loading indicator stops.
     */
    public void listCaptainSubAccount() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("payType", payType);
        httpParams.put("subAccountFlag", 0);
        httpParams.put("page", page);
        httpParams.put("rows", 20);
        OkGo.<QueryVoLzyResponse<PayRecordBeanList>>get("https://api.example/pay/api/v1/pay/listCaptainSubAccount")
                .params(httpParams)
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<PayRecordBeanList>>(getActivity(), true) {
                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        super.onFail(errorCode, errorMsg);
                        showToast(errorMsg);
                        requestComplete();
                    }

                    @Override
                    public void onError(String errorMsg) {
                        super.onError(errorMsg);
                        showToast(errorMsg);
                        requestComplete();
                    }

                    @Override
                    public void onSuccessNotData(Response<QueryVoLzyResponse<PayRecordBeanList>> response, String msg) {
                        // A reply without data empties the list, whichever page was requested.
                        super.onSuccessNotData(response, msg);
                        showToast(msg);
                        withdrawalAdapter.clear();
                        requestComplete();
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<PayRecordBeanList>> response, String msg) {
                        PayRecordBeanList data = response.body().getData();
                        List<PayRecordBean> list = data.getList();
                        if (list.size() > 0) {
                            if (page == 1) {
                                withdrawalAdapter.setDataList(list);
                            } else {
                                withdrawalAdapter.addAll(list);
                            }
                            //请求成功后的操作
                            requestComplete();
                            // With a total of 45, pages 1, 2 and 3 bring the adapter to 20, 40 and
                            // 45 rows; at 45 load-more is switched off and page is left at 4.
                            if (data.getTotal() == withdrawalAdapter.getDataList().size()) {
                                mRecyclerView.setNoMore(true);
                            }
                            page++;
                        } else {
                            // An empty first page clears the list, an empty later page stops
                            // loading more, and page is not advanced.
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

    /**
     * Refreshes the wrapper adapter and ends the refresh or load-more state with the page size of
     * 20; an exception is printed, not thrown, so the request callback still returns normally.
     */
    private void requestComplete() {
        try {
            mLRecyclerViewAdapter.notifyDataSetChanged();
            mRecyclerView.refreshComplete(20);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the payment ids of entry pos as JSON. Each callback records the outcome and calls
     * updatePayIds, which sends the next entry, so requests run strictly one after another.
     */
    public void executeSubAccount(final int pos) {
        final PayRecordIdListBean bean = new PayRecordIdListBean();
        bean.setPayRecordIdList(payRecordIdList.get(pos).getPayId());
        String payList = new Gson().toJson(bean);
        OkGo.<QueryVoLzyResponse<String>>post("http://api.example/pay/api/v1/pay/executeSubAccount")
                .upJson(payList)
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<String>>(getActivity(), false) {
                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        super.onFail(errorCode, errorMsg);
                        // Both failure and error count as failed in the final tally, and the batch
                        // still goes on to the next entry.
                        payRecordIdList.get(pos).setUpdate(false);
                        updatePayIds();
                    }

                    @Override
                    public void onError(String errorMsg) {
                        super.onError(errorMsg);
                        payRecordIdList.get(pos).setUpdate(false);
                        updatePayIds();
                    }

                    @Override
                    public void onSuccessNotData(Response<QueryVoLzyResponse<String>> response, String msg) {
                        super.onSuccessNotData(response, msg);
                        // A success without data is counted the same as a full success.
                        payRecordIdList.get(pos).setUpdate(true);
                        updatePayIds();
                        bean.setPayRecordIdList(null);

                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<String>> response, String msg) {
                        payRecordIdList.get(pos).setUpdate(true);
                        updatePayIds();
                        bean.setPayRecordIdList(null);

                    }
                });
    }

    /**
     * Moves to the next entry and either reports progress and sends it, or tallies the outcomes
     * once all have answered. With 3 entries, the first reply gives 100 * 1 / 3 = 33, the second
     * 66, and the third reaches the tally; multiplying before dividing keeps the progress from
     * truncating to 0.
     */
    private void updatePayIds() {
        position++;
        if (payRecordIdList.size() > position) {
            int progress = 100 * position / payRecordIdList.size();
            fenZhangChangeDialog.setContent(payRecordIdList.size(), progress, 0, 0);
            executeSubAccount(position);
        } else {
            // Every entry adds to exactly one of the two counts, so together they equal the batch
            // size.
            int success = 0;
            int fail = 0;
            for (int i = 0; i < payRecordIdList.size(); i++) {
                if (payRecordIdList.get(i).isUpdate()) {
                    success += 1;
                } else {
                    fail += 1;
                }
            }
            fenZhangChangeDialog.setContent(payRecordIdList.size(), 100, success, fail);
        }
    }

    /**
     * The adapter receives the value only in setListView, so a call after initData affects only
     * later list requests.
     */
    public void setType(int type) {
        payType = type;
    }
}
