/*
 * Shows the user's cards in a pull-to-refresh list and opens a card's bill screen when an item is
 * tapped. The list and adapters are built once in initData, and the cards are fetched on every
 * resume and every pull, with load-more turned off so one request fills the whole list. Every
 * response path ends in requestComplete, which refreshes both adapters, stops the refresh
 * indicator and switches between the list and the empty placeholder.
 */
package com.ixtavik.factory.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.ixtavik.factory.R;
import com.ixtavik.factory.adapter.CardBagAdapter;
import com.ixtavik.factory.base.BaseActivity;
import com.ixtavik.factory.bean.CardBagBean;

import http.callback.QueryVoDialogCallback;
import http.model.QueryVoLzyResponse;

import java.util.ArrayList;
import java.util.List;

public class CardBagActivity extends BaseActivity implements CardBagAdapter.OnItemClickListener{
    @BindView(R.id.lv_list)
    LRecyclerView mRecyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout  ll_empty;
    /**
     * Holds the card data; the recycler view displays it through mLRecyclerViewAdapter, which
     * wraps it.
     */
    private CardBagAdapter    cardBagAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    @Override
    public int setView() {
        return R.layout.acitivty_card_bag;
    }

    @Override
    public void initData() {

        // The adapters must exist before selectByUserId runs, since its callbacks write into
        // cardBagAdapter.
        setListView();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in initData refreshes the list each time the screen comes back
        // to the foreground, for example after returning from the bill screen.
        selectByUserId();
    }

    private void setListView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.refresh();
        cardBagAdapter = new CardBagAdapter(this);
        cardBagAdapter.setOnItemClickListener(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(cardBagAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadMoreEnabled(false);
        // Pull-to-refresh repeats the same full query.
        mRecyclerView.setOnRefreshListener(() -> {
            selectByUserId();

        });
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    public void onItemClick(String cardId, String cardMasterId) {
        Bundle bundle = new Bundle();
        bundle.putString("cardId",cardId);
        bundle.putString("cardMasterId",cardMasterId);
        startActivity(CardBagBillActivity.class,bundle);
    }

    private void selectByUserId() {
        // The parameter object stays empty, so the endpoint is called without query parameters.
        HttpParams httpParams = new HttpParams();
        OkGo.<QueryVoLzyResponse<List<CardBagBean>>>get("https://api.cardwallet.example/card/api/v1/tmsUserCard/selectByUserId")
                .params(httpParams)
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<List<CardBagBean>>>(CardBagActivity.this,true){
                    @Override
                    public void onFail(int code, String desc) {
                        // Failure and error both show the message and still call requestComplete,
                        // so the refresh indicator stops and the empty view appears if no cards
                        // are held.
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
                    public void onSuccessNotData(Response<QueryVoLzyResponse<List<CardBagBean>>> response, String desc) {
                        // A success without data leaves the adapter's current list untouched,
                        // unlike the empty-list branch in onSuccess, which clears it.
                        super.onSuccessNotData(response, desc);
                        requestComplete();
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<List<CardBagBean>>> response, String desc) {
                        List<CardBagBean> data = response.body().getData();
                        // A null or empty list clears whatever the adapter already holds.
                        if(data!=null&&data.size()>0){
                            cardBagAdapter.setDataList(data);
                        }else {
                            cardBagAdapter.setDataList(new ArrayList<CardBagBean>());
                        }
                        requestComplete();

                    }
                });
    }

    /**
     * Passes 20 to refreshComplete as the page size, and any exception it throws is printed and
     * ignored so the visibility switch still runs. With zero items the list is hidden and ll_empty
     * shown; with one or more it is the reverse.
     */
    private void requestComplete() {
        cardBagAdapter.notifyDataSetChanged();
        mLRecyclerViewAdapter.notifyDataSetChanged();
        try {
            mRecyclerView.refreshComplete(20);
        }catch (Exception e){
            e.printStackTrace();
        }
        if(cardBagAdapter.getDataList().size()>0){
            mRecyclerView.setVisibility(View.VISIBLE);
            ll_empty.setVisibility(View.GONE);
        }else {
            mRecyclerView.setVisibility(View.GONE);
            ll_empty.setVisibility(View.VISIBLE);
        }
    }
}
