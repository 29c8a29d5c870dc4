/*
 * Shows one month of fund records as a paged list, with income and expense totals, and opens a
 * shipping detail screen for some rows. initData sets up the list, which also writes the current
 * month into tvBillSelectTime, and then requests the first page for that month. Pull-to-refresh
 * and the month picker reset page to 1 and fetch again, while load-more asks for the next page.
 * financeList is the only method here that calls the server, and its callbacks share page,
 * billAdapter and the empty-view state through requestComplete and noData.
 */
package com.ixtavik.factory.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.ixtavik.factory.R;
import com.ixtavik.factory.adapter.BillAdapter;
import com.ixtavik.factory.base.BaseActivity;
import com.ixtavik.factory.bean.BillBean;
import com.ixtavik.factory.bean.BillListBean;

import http.callback.QueryVoDialogCallback;
import http.model.QueryVoLzyResponse;

import java.util.ArrayList;
import java.util.List;

import util.DateFormatUtils;
import util.TimeUtil;

import view.CustomDatePicker;

/**
 * @Description:资金明细
 */
public class BillActivity extends BaseActivity {

    @BindView(R.id.tv_bill_income)
    TextView tvBillIncome;
    @BindView(R.id.tv_bill_pay)
    TextView tvBillPay;
    @BindView(R.id.tv_bill_select_time)
    TextView tvBillSelectTime;
    @BindView(R.id.lv_list)
    LRecyclerView mRecyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;

    /**
     * Holds only the rows of the latest response, because onSuccess replaces it with the page just
     * received; the adapter keeps the combined list.
     */
    private List<BillBean.ListBean> billList = new ArrayList<>();
    private BillAdapter billAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;

    /**
     * Next page to request, counting from 1. It goes up by one after each non-empty success, and
     * refresh and month selection reset it to 1 so the next response replaces the rows instead of
     * adding to them.
     */
    private int page = 1;

    @Override
    public int setView() {
        return R.layout.activity_bill;
    }

    @Override
    public void initData() {
        setListView();
        // setListView must run before this line, because it writes the current month into
        // tvBillSelectTime and that text is the month sent here.
        financeList(tvBillSelectTime.getText().toString());

        mRecyclerView.setOnRefreshListener(() -> {
            page = 1;
            // Clears the no-more flag that was set when the last page arrived, so load-more works
            // again after a refresh.
            mRecyclerView.setNoMore(false);
            financeList(tvBillSelectTime.getText().toString());
        });

        // Leaves page unchanged and requests whatever page the last success moved it to.
        mRecyclerView.setOnLoadMoreListener(() -> {
            financeList(tvBillSelectTime.getText().toString());
        });

        mLRecyclerViewAdapter.setOnItemClickListener((view, position) -> {
            BillBean.ListBean listBean = billAdapter.getDataList().get(position);

            // 满足条件的列表点击 跳转到运单详情
            if (listBean.getFinanceClass() == 3 || (listBean.getFinanceClass() == 2 && listBean.getFinanceType() == 49)) {

                // Only rows with financeClass 3, or with financeClass 2 and financeType 49, get
                // here; a click on any other row does nothing.
                Bundle bundle = new Bundle();
                // BillDetailsActivity reads both values back under these same keys.
                bundle.putString("financeShippingId", listBean.getFinanceShippingId());
                bundle.putString("financeBusinessCode", listBean.getFinanceBusinessCode());
                startActivity(BillDetailsActivity.class, bundle);
            }
        });

        tvBillSelectTime.setOnClickListener(view -> {
            initTimerPicker();
        });
    }

    private void setListView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.refresh();
        billAdapter = new BillAdapter(this);
        // The wrapper set on the view, not billAdapter itself, is what requestComplete notifies.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(billAdapter);
        // Sets the starting month label, which initData then reads for the first request.
        tvBillSelectTime.setText(TimeUtil.getMonth());
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mRecyclerView.setLoadMoreEnabled(true);
        mRecyclerView.setPullRefreshEnabled(true);
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 资金明细
     */
    private void financeList(String createTime) {
        // Each request first shows the list and hides the empty view; only onFail and an empty
        // first page switch them back.
        noData(false);
        HttpParams httpParams = new HttpParams();
        httpParams.put("createMonth", createTime);
        httpParams.put("page", page);
        // Asks for twenty rows per page, the same count passed to refreshComplete.
        httpParams.put("rows", "20");
        OkGo.<QueryVoLzyResponse<BillListBean>>post("https://api.freight.example/pay/api/v1/finance/listApp")
                .params(httpParams)
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<BillListBean>>(this, true) {
                    @Override
                    public void onFail(int code, String desc) {
                        super.onFail(code, desc);
                        showToast(desc);
                        // A failure drops every row and sets both totals to zero, whereas onError
                        // keeps what is already on screen.
                        billList.clear();
                        billAdapter.setDataList(billList);
                        requestComplete();
                        noData(true);
                        tvBillIncome.setText("￥0.00");
                        tvBillPay.setText("￥0.00");
                    }

                    @Override
                    public void onError(String desc) {
                        super.onError(desc);
                        showToast(desc);
                        // Only ends the refresh or load-more state; rows, totals and page stay as
                        // they were.
                        requestComplete();
                    }

                    @Override
                    public void onSuccessNotData(Response<QueryVoLzyResponse<BillListBean>> response, String desc) {
                        super.onSuccessNotData(response, desc);
                        // An empty later page keeps the rows already loaded and stops loading more.
                        if (page > 1) {
                            requestComplete();
                            mRecyclerView.setNoMore(true);
                            return;
                        }
                        // An empty first page, from a refresh or a new month, clears the list and
                        // shows the empty view.
                        billList.clear();
                        billAdapter.setDataList(billList);
                        requestComplete();
                        noData(true);
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<BillListBean>> response, String desc) {
                        BillListBean data = response.body().getData();
                        billList = data.getList().getList();
                        // Page 1 replaces the adapter's rows and later pages are added to them.
                        if (page == 1) {
                            billAdapter.setDataList(billList);
                        } else {
                            billAdapter.addAll(billList);
                        }
                        requestComplete();
                        // Turns off load-more once the rows shown match the server total. With a
                        // total of 45, pages 1 and 2 give 40 rows and page 3 adds 5; 45 equals 45,
                        // so no-more is set.
                        if (data.getList().getTotal() == billAdapter.getDataList().size()) {
                            mRecyclerView.setNoMore(true);
                        }
                        tvBillIncome.setText("￥" + data.getInTotal());
                        tvBillPay.setText("￥" + data.getOutTotal());
                        // page goes up only after a non-empty success, so a failed or empty load
                        // retries the same page.
                        page++;
                    }
                });
    }

    /**
     * 设置加载完成
     */
    private void requestComplete() {
        try {
            // Notifies the wrapper and then ends the refresh state with the page size; any
            // exception here is printed and not thrown again.
            mLRecyclerViewAdapter.notifyDataSetChanged();
            mRecyclerView.refreshComplete(20);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 暂无数据
     *
     * @param data
     */
    private void noData(boolean data) {
        // true shows the empty layout in place of the list, and false does the reverse.
        if (data) {
            ll_empty.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            ll_empty.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 日期选择控件
     */
    private void initTimerPicker() {
        // These two fixed strings bound the picker's range, and the dialog opens at the current
        // time.
        String beginTime = "2019-01-01 00:00";
        String endTime;
        String current = DateFormatUtils.long2Str(System.currentTimeMillis(), true);//当前时间
        endTime = "2039-12-31 23:59";
        // 通过日期字符串初始化日期，格式请用：yyyy-MM-dd HH:mm
        CustomDatePicker mQycStartPicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // Resetting page and the no-more flag makes the new month load from page 1 and
                // replace the old rows.
                page = 1;
                mRecyclerView.setNoMore(false);
                Logger.e(DateFormatUtils.long2Str(timestamp, false));
                // The label gets the formatted timestamp with its last three characters removed,
                // and that text becomes the month sent to financeList.
                tvBillSelectTime.setText(DateFormatUtils.long2Str(timestamp, false).substring(0, DateFormatUtils.long2Str(timestamp, false).length() - 3));
                financeList(tvBillSelectTime.getText().toString());


            }
        }, beginTime, endTime);
        mQycStartPicker.setCancelable(false);
        mQycStartPicker.setCanShowPreciseTime(true);
        mQycStartPicker.setCanOnlyShowYearAndMonth(true);
        mQycStartPicker.setScrollLoop(true);
        mQycStartPicker.setCanShowAnim(true);
        mQycStartPicker.show(current);
    }
}
