/*
 * Shows one card's records for a chosen month, together with its balance and recharge and consume
 * totals, loading 20 rows per page; a separate button asks the server for a consumption page URL
 * and opens it in a web view. The selected month lives only in the year and month labels, and
 * time() rebuilds the year-month query value from them, so the picker, pull-to-refresh and
 * load-more all query whatever the labels show. page is shared state: refresh and a new month
 * reset it to 1, each successful load advances it, and setNoMore stops load-more once the adapter
 * holds the reported total.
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
import com.ixtavik.factory.adapter.CardBagBillAdapter;
import com.ixtavik.factory.base.BaseActivity;
import com.ixtavik.factory.bean.CardBagBean;
import com.ixtavik.factory.bean.CardBagBillBean;
import com.ixtavik.factory.uitl.AppUtils;
import com.ixtavik.factory.uitl.StringUtils;

import http.callback.QueryVoDialogCallback;
import http.model.QueryVoLzyResponse;

import java.util.ArrayList;
import java.util.List;

import util.DateFormatUtils;
import util.TimeUtil;

import utils.ConfigUtils;

import view.CustomDatePicker;

public class CardBagBillActivity extends BaseActivity{
    @BindView(R.id.lv_list)
    LRecyclerView mRecyclerView;
    @BindView(R.id.tv_time_nain)
    TextView      tv_time_nain;
    @BindView(R.id.tv_time_month)
    TextView      tv_time_month;
    @BindView(R.id.tv_balance)
    TextView      tv_balance;
    @BindView(R.id.tv_sumRecharge)
    TextView      tv_sumRecharge;
    @BindView(R.id.tv_sumConsume)
    TextView      tv_sumConsume;
    @BindView(R.id.tv_recordConsumption)
    TextView      tv_recordConsumption;
    @BindView(R.id.ll_empty)
    LinearLayout  ll_empty;
    @BindView(R.id.ll_time)
    LinearLayout  ll_time;
    /**
     * Next page to request, starting at 1; only onSuccess with non-null data increments it, so a
     * failed load retries the same page.
     */
    private int    page = 1;
    /**
     * Read from the intent extras set by CardBagActivity.onItemClick; cardId keys both requests,
     * cardMasterId only the consumption request.
     */
    private String cardId,cardMasterId;
    private CardBagBillAdapter cardBagBillAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    @Override
    public int setView() {
        return R.layout.acitivty_card_bag_bill;
    }

    @Override
    public void initData() {
        cardId = getIntent().getStringExtra("cardId");
        cardMasterId = getIntent().getStringExtra("cardMasterId");
        setListView();
        // The first request uses this string directly because the labels are not filled yet; it is
        // then split on '-' into the year and month labels, and a blank value leaves both labels
        // unset.
        String time = TimeUtil.getMonth();
        getMyCardRecord(time);
        if(StringUtils.isNotBlank(time)){
            String[] split = time.split("-");
            tv_time_nain.setText(split[0]+"年");
            tv_time_month.setText(split[1]+"月");
        }
        ll_time.setOnClickListener(view -> {
            initTimerPicker();
        });
        tv_recordConsumption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts the consumption request, whose success opens a web page instead of
                // changing this list.
                getMyCardRecord();
            }
        });
    }

    private void setListView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.refresh();
        cardBagBillAdapter = new CardBagBillAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(cardBagBillAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mRecyclerView.setLoadMoreEnabled(true);
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setOnRefreshListener(() -> {
            // Refresh resets to page 1 and clears the no-more flag, so the next success replaces
            // the list instead of appending to it.
            page = 1;
            mRecyclerView.setNoMore(false);
            getMyCardRecord(time());
        });
        mRecyclerView.setOnLoadMoreListener(() -> {
            // Load-more keeps the current page, which the previous success has already advanced.
            getMyCardRecord(time());
        });
    }
    /**
     * Drops the last character, the year or month suffix, from each label and joins the rest with
     * '-': labels "Y年" and "M月" give "Y-M". Each label must hold at least one character, or
     * substring throws.
     */
    private String time() {
        String time_nian = tv_time_nain.getText().toString();
        String time_month = tv_time_month.getText().toString();
        String substring = time_nian.substring(0, time_nian.length() - 1);
        String substring1 = time_month.substring(0, time_month.length() - 1);
        return substring + "-"+substring1;
    }
    /**
     * Requests one page of records for consumeTime, with rows fixed at 20 to match the 20 passed
     * to refreshComplete.
     */
    private void getMyCardRecord(String consumeTime) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("cardId",cardId);
        httpParams.put("consumeTime",consumeTime);
        httpParams.put("page",page);
        httpParams.put("rows",20);
        OkGo.<QueryVoLzyResponse<CardBagBillBean>>get("https://api.cardwallet.example/card/api/v1/tmsCardRecord/getMyCardRecord")
                .params(httpParams)
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<CardBagBillBean>>(CardBagBillActivity.this,true){
                    @Override
                    public void onFail(int code, String desc) {
                        // Failure and error both show the message and end the refresh; the list
                        // and page stay as they were.
                        super.onFail(code, desc);
                        showToast(desc);
                        requestComplete();
                    }

                    @Override
                    public void onError(String desc) {
                        super.onError(desc);
                        showToast(desc);
                        requestComplete();
                    }

                    @Override
                    public void onSuccessNotData(Response<QueryVoLzyResponse<CardBagBillBean>> response, String desc) {
                        super.onSuccessNotData(response, desc);
                        // An empty first page means the month has no records, so the previous rows
                        // are cleared; on later pages the loaded rows are kept.
                        if (page == 1) {
                            cardBagBillAdapter.setDataList(new ArrayList<>());
                        }
                        requestComplete();
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<CardBagBillBean>> response, String desc) {
                        CardBagBillBean data = response.body().getData();
                        if(data!=null){
                            CardBagBillBean.ConsumeListBean consumeList = data.getConsumeList();
                            int total = consumeList.getTotal();
                             List<CardBagBean> dataList = consumeList.getList();

                            // Page 1 replaces the list (after a refresh or a new month); later
                            // pages append.
                            if (page == 1) {
                                cardBagBillAdapter.setDataList(dataList);
                            } else {
                                cardBagBillAdapter.addAll(dataList);
                            }
                            // Runs before the completeness check below, which stops load-more once
                            // the adapter holds exactly the server's total: with total 45 the
                            // pages bring 20, 20 and 5 rows, and after the third the sizes match.
                            requestComplete();
                            //判断是否加载完全
                            if (total == cardBagBillAdapter.getDataList().size()) {
                                mRecyclerView.setNoMore(true);
                            }
                            // The balance is shown as returned, while a missing total is shown as
                            // 0 after the currency sign.
                            tv_balance.setText(data.getBalance()+"");
                            tv_sumRecharge.setText("￥"+(data.getSumRecharge()!=null? data.getSumRecharge():"0"));
                            tv_sumConsume.setText("￥"+(data.getSumConsume()!=null? data.getSumConsume():"0"));
                            // Advanced only after a page has been applied to the adapter.
                            page++;
                        }
                    }
                });
    }

    /**
     * Sends the card and master ids, the stored user name and phone, the device IP (an empty
     * string when none is found) and status 0. A non-null data string is opened as a URL in
     * WebViewActivity; only onFail shows a message, while onError and an empty success do nothing
     * beyond the base callback.
     */
    private void getMyCardRecord() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("masterId",cardMasterId);
        httpParams.put("cardId",cardId);
        httpParams.put("userName",ConfigUtils.getUserName());
        httpParams.put("userPhone",ConfigUtils.getUserMoble());
        String ipV4Address = AppUtils.getIPAddress(this);
        if(StringUtils.isNotBlank(ipV4Address)){
            httpParams.put("userIP",ipV4Address);
        }else {
            httpParams.put("userIP","");
        }
        httpParams.put("status",0);
        OkGo.<QueryVoLzyResponse<String>>get("https://api.cardwallet.example/card/api/v1/card/recordConsumptionNoLogin")
                .params(httpParams)
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<String>>(CardBagBillActivity.this,true){
                    @Override
                    public void onFail(int code, String desc) {
                        super.onFail(code, desc);
                        showToast(desc);
                    }

                    @Override
                    public void onError(String desc) {
                        super.onError(desc);
                    }

                    @Override
                    public void onSuccessNotData(Response<QueryVoLzyResponse<String>> response, String desc) {
                        super.onSuccessNotData(response, desc);
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<String>> response, String desc) {
                        String data = response.body().getData();
                        if(data!=null){
                            Bundle bundle = new Bundle();
                            bundle.putString("mUrl",data);
                            bundle.putString("mTitle","找油网");

                            startActivity(WebViewActivity.class,bundle);
                        }
                    }
                });
    }

    /**
     * Refreshes both adapters, ends the refresh or load indicator with page size 20, and shows
     * ll_empty in place of the list when the adapter holds no rows.
     */
    private void requestComplete() {
        cardBagBillAdapter.notifyDataSetChanged();
        mLRecyclerViewAdapter.notifyDataSetChanged();
        mRecyclerView.refreshComplete(20);
        if(cardBagBillAdapter.getDataList().size()>0){
            ll_empty.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }else {
            mRecyclerView.setVisibility(View.GONE);
            ll_empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }
    /**
     * Opens a picker bounded by fixed begin and end times and starting at the current time;
     * picking a value resets paging, rewrites both labels and reloads through time().
     */
    private void initTimerPicker() {
        String beginTime = "2019-01-01 00:00";
        String nowString = DateFormatUtils.long2Str(System.currentTimeMillis(), true);
        String endTime = "2039-12-31 23:59";
        CustomDatePicker mQycStartPicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                page = 1;
                mRecyclerView.setNoMore(false);
                Logger.e(DateFormatUtils.long2Str(timestamp,false));
                // If long2Str(timestamp, false) returns a ten-character year-month-day string,
                // length-6 keeps characters 0–3 (the year) and 5 to length-3 keeps characters 5–6
                // (the month); the suffixes are added so that time() can strip them again.
                tv_time_nain.setText(DateFormatUtils.long2Str(timestamp,false).substring(0,DateFormatUtils.long2Str(timestamp,false).length()-6)+"年");
                tv_time_month.setText(DateFormatUtils.long2Str(timestamp,false).substring(5,DateFormatUtils.long2Str(timestamp,false).length()-3)+"月");
                getMyCardRecord(time());
            }
        }, beginTime, endTime);
        // 不允许点击屏幕或物理返回键关闭
        mQycStartPicker.setCancelable(false);
        mQycStartPicker.setCanShowPreciseTime(true);
        // Only year and month are picked, which is all that the labels and time() use.
        mQycStartPicker.setCanOnlyShowYearAndMonth(true);
        mQycStartPicker.setScrollLoop(true);
        mQycStartPicker.setCanShowAnim(true);
        mQycStartPicker.show(nowString);
    }
}
