/*
 * Shows the vehicles that match one transport order and returns the mobile numbers of the drivers
 * the user ticks. initData reads the order key from the launching intent and sets up a vertical
 * list with pull refresh and load-more switched off. It then posts the key to the match-car
 * endpoint and binds the adapter. The response callback later replaces the shared carList and
 * redraws the list. The commit button walks carList, joins the checked drivers' numbers and hands
 * them back as the "phones" extra with RESULT_OK before closing.
 */
package com.ixtavik.factory.activity.customer;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.ixtavik.factory.R;
import com.ixtavik.factory.adapter.TransportAdapter;
import com.ixtavik.factory.base.BaseActivity;
import com.ixtavik.factory.bean.TransportBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import http.callback.QueryVoDialogCallback;
import http.model.QueryVoLzyResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 满足该次运输的车辆
 * */
public class TransportActivity extends BaseActivity {
    @BindView(R.id.rlv_car)
    RecyclerView rlv_car;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.btn_commit)
    Button btn_commit;

    private LinearLayoutManager manager;
    private TransportAdapter adapter;
    /**
     * The adapter and the commit handler both use this list, and onSuccess replaces the reference
     * with the server list. The handler reads the field when it is clicked, so it sees whichever
     * list was assigned last rather than this initial empty one.
     */
    private List<TransportBean> carList = new ArrayList<>();
    private long sendCarKey;//运输订单主记录唯一标识
    @Override
    public int setView() {
        return R.layout.acitivty_transport;
    }

    @Override
    public void initData() {
        // Falls back to 0 when the caller put no sendCarKey extra, and that 0 is then sent as
        // truckingId.
        sendCarKey = getIntent().getLongExtra("sendCarKey",0);
        srf.setEnableRefresh(false);
        srf.setEnableLoadMore(false);

        manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rlv_car.setLayoutManager(manager);

        // The request runs asynchronously, so the adapter created just below is already in place
        // when onSuccess later calls setList on it.
        transportCapacity();

        adapter = new TransportAdapter(this,carList);
        rlv_car.setAdapter(adapter);

        btn_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every checked driver's number is followed by a comma, so two ticked cars give
                // "A,B,". With none ticked the returned extra is an empty string.
                StringBuffer phones = new StringBuffer();
                for (int i=0;i<carList.size();i++){
                    TransportBean capacity = carList.get(i);
                    if (capacity.isCheck()){
                        phones.append(capacity.getDriverContacterMobile() + ",");
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("phones",phones.toString());
                // The launching activity receives the joined numbers in onActivityResult under the
                // key "phones".
                setResult(Activity.RESULT_OK,intent);
                finish();
            }
        });
    }

    /**
     * 满足该次运输的车辆列表
     * */
    private void transportCapacity(){
        HttpParams httpParams = new HttpParams();
        // The order key taken from the intent tells the server which transport to match cars for.
        httpParams.put("truckingId",sendCarKey);
        OkGo.<QueryVoLzyResponse<List<TransportBean>>>post("http://api.factory.example/user/api/v1/user/transportCapacity/matchCar")
                .params(httpParams)
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<List<TransportBean>>>(this,true) {
                    // Each failure path keeps the base callback's handling and then toasts the
                    // text it was given.
                    @Override
                    public void onFail(int code, String desc) {
                        super.onFail(code, desc);
                        showToast(desc);
                    }

                    @Override
                    public void onError(String desc) {
                        super.onError(desc);
                        showToast(desc);
                    }

                    @Override
                    public void onSuccessNotData(Response<QueryVoLzyResponse<List<TransportBean>>> response, String desc) {
                        super.onSuccessNotData(response, desc);
                        showToast(desc);
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<List<TransportBean>>> response, String desc) {
                        // Only a non-empty list replaces carList; a null or empty result keeps the
                        // current rows and shows the server's message instead.
                        List<TransportBean> data = response.body().getData();
                        if (data != null && data.size() > 0){
                            carList = data;
                            adapter.setList(carList);
                            adapter.notifyDataSetChanged();
                        }else {
                            showToast(desc);
                        }
                    }
                });
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
