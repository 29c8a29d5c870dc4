/*
 * Shows the drivers under the signed-in fleet owner and lets the owner unbind a driver or open a
 * driver's contract. onResume fetches the list and hands it to DriverManagerAdapter, which reports
 * a tapped driver through onItemClick and a contract request through getContract. A tapped driver
 * id is kept in userId and checked with the server; the answer sets findIsFinishedByUserId and the
 * FleetDialog text. When the dialog calls submit, that flag decides between posting the unbind and
 * just closing the dialog, and a successful unbind reloads the list.
 */
package com.ixtavik.factory.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.ixtavik.factory.R;
import com.ixtavik.factory.adapter.DriverManagerAdapter;
import com.ixtavik.factory.base.BaseActivity;
import com.ixtavik.factory.bean.DriverManagerBean;
import com.ixtavik.factory.uitl.StringUtils;
import com.ixtavik.factory.widget.FleetDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import http.callback.QueryVoDialogCallback;
import http.model.QueryVoLzyResponse;

import java.util.ArrayList;
import java.util.List;

import utils.ConfigUtils;

import widget.CommonToolbar;

/**
 * 车队管理-司机管理
 */
public class DriverManagerActivity extends BaseActivity implements DriverManagerAdapter.OnItemClickListener, FleetDialog.SubmitCallBack {
    /**
     * Bound fields are set from the layout ids by DriverManagerActivity_ViewBinding and set back
     * to null by its unbind.
     */
    @BindView(R.id.rlv_manager)
    RecyclerView rlv_manager;
    /**
     * initData turns off both refresh and load-more here, so the list reloads only in onResume and
     * after an unbind.
     */
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.ctb_title)
    CommonToolbar ctb_title;


    private LinearLayoutManager manager;
    private DriverManagerAdapter managerAdapter;
    /**
     * Starts empty and is given to the adapter in initData; a successful getMyDrivers replaces
     * this reference with the server's list and passes it on through setList.
     */
    private List<DriverManagerBean> managerList = new ArrayList<>();
    /**
     * One dialog is reused for every driver; each availability check rewrites its content, and its
     * confirm action calls submit here.
     */
    private FleetDialog fleetDialog;
    /**
     * Set only by the check in findIsFinishedByUserId, true when the server answers 1; submit
     * reads it, and it keeps its last value until the next check.
     */
    private boolean findIsFinishedByUserId = false;//查询当前司机有没有未完成运单
    /**
     * Driver from the last onItemClick; submit unbinds this id, so a later tap changes the target.
     */
    private String userId;

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    public int setView() {
        return R.layout.acitivty_driver_manager;
    }

    @Override
    public void initData() {
        // The dialog is created once and given this activity as callback, so its confirm button
        // reaches submit.
        fleetDialog = new FleetDialog(DriverManagerActivity.this);
        fleetDialog.setCallBack(this);
        srf.setEnableRefresh(false);//是否启用刷新
        srf.setEnableLoadMore(false);
        manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rlv_manager.setLayoutManager(manager);
        // The adapter starts on the empty list; rows appear once getMyDrivers succeeds.
        managerAdapter = new DriverManagerAdapter(this, managerList);
        managerAdapter.setOnItemClickListener(this);
        rlv_manager.setAdapter(managerAdapter);
        // The first right-hand toolbar icon opens the search screen, which keeps its own list and
        // dialog.
        ctb_title.getImgRightOne().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(DriverManagerSearchActivity.class);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume also refreshes the list after returning from the search screen,
        // where drivers may have been unbound.
        getMyDrivers();
    }

    @Override
    public void onItemClick(String userId) {
        // Stored before the request so that submit unbinds the same driver once the check has
        // answered.
        this.userId = userId;
        findIsFinishedByUserId(userId);/**根据司机id查询当前司机有没有未完成的运单**/

    }


    @Override
    public void getContract(String userId) {
        contractInfo(userId);
    }


    @Override
    public void submit() {
        // If the last check allowed unbinding, confirming posts the unbind; otherwise the dialog
        // was showing the server's message and confirming only closes it.
        if (findIsFinishedByUserId) {
            delDriver(userId);/**删除**/
        } else {
            if (fleetDialog != null && fleetDialog.isShowing()) {
                fleetDialog.dismiss();
            }
        }
    }

    //-----------------------------------------------------------------------------------------------
    //**根据司机id查询当前司机有没有未完成的运单**/
    private void findIsFinishedByUserId(String userId) {
        HttpParams params = new HttpParams();
        params.put("userId", userId, new boolean[0]);
        // The callback gets false as its second argument here, while the other three requests pass
        // true.
        OkGo.<QueryVoLzyResponse<Integer>>get("http://api.freight-fleet.example/order/api/v1/shipping/findIsFinishedByUserId")
                .params(params)
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<Integer>>(this, false) {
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
                    public void onSuccessNotData(Response<QueryVoLzyResponse<Integer>> response, String desc) {
                        super.onSuccessNotData(response, desc);
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<Integer>> response, String desc) {
                        // The body's Integer is unboxed; 1 enables unbinding and sets a
                        // confirmation prompt, while any other value, such as 0, keeps it off and
                        // shows the server's desc as the dialog text.
                        int data = response.body().getData();
                        if (data == 1) {
                            findIsFinishedByUserId = true;
                            if (fleetDialog != null) {
                                fleetDialog.setContent("通知", "您确定要解绑此司机吗", "确定");
                            }
                        } else {
                            findIsFinishedByUserId = false;
                            if (fleetDialog != null) {
                                fleetDialog.setContent("通知", desc, "确定");
                            }
                        }
                    }

                });
    }

    //-----------------------------------------------------------------------------------------------
    /*删除司机*/
    private void delDriver(String userId) {
        HttpParams params = new HttpParams();
        params.put("userId", userId, new boolean[0]);
        // Both success paths, with or without data, toast the server message and reload the list
        // so the unbound driver disappears.
        OkGo.<QueryVoLzyResponse<List<DriverManagerBean>>>post("http://api.freight-fleet.example/user/api/v1/tmsUser/delDriver")
                .params(params)
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<List<DriverManagerBean>>>(this, true) {
                    @Override
                    public void onFail(int code, String desc) {
                        super.onFail(code, desc);

                    }

                    @Override
                    public void onError(String desc) {
                        super.onError(desc);
                    }

                    @Override
                    public void onSuccessNotData(Response<QueryVoLzyResponse<List<DriverManagerBean>>> response, String desc) {
                        super.onSuccessNotData(response, desc);
                        showToast(desc);
                        getMyDrivers();
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<List<DriverManagerBean>>> response, String desc) {
                        showToast(desc);
                        getMyDrivers();
                    }

                });
    }

    /*查询车队下面的司机们*/
    private void getMyDrivers() {
        HttpParams params = new HttpParams();
        // No parameters are sent, so this asks for every driver under the signed-in owner;
        // failures are left to the base callback.
        OkGo.<QueryVoLzyResponse<List<DriverManagerBean>>>get("http://api.freight-fleet.example/user/api/v1/tmsUser/getMyDrivers")
                .params(params)
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<List<DriverManagerBean>>>(this, true) {
                    @Override
                    public void onFail(int code, String desc) {
                        super.onFail(code, desc);

                    }

                    @Override
                    public void onError(String desc) {
                        super.onError(desc);
                    }

                    @Override
                    public void onSuccessNotData(Response<QueryVoLzyResponse<List<DriverManagerBean>>> response, String desc) {
                        super.onSuccessNotData(response, desc);
                        showToast(desc);
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<List<DriverManagerBean>>> response, String desc) {//得到车队老板名下的所有司机们
                        managerList = response.body().getData();
                        // A null list leaves the adapter's current rows as they are.
                        if (managerList != null && managerList.size() >= 0) {
                            managerAdapter.setList(managerList);
                            managerAdapter.notifyDataSetChanged();
                        }
                    }

                });
    }

    //**查询合同信息接口 车队老板自身的id:captainUserId；车队下面的司机carUserId;
    private void contractInfo(String userId) {
        HttpParams params = new HttpParams();
        // The owner id from ConfigUtils and the tapped driver's id are sent together so the
        // contract between these two is requested.
        params.put("captainUserId", ConfigUtils.getUserId(), new boolean[0]);//车队老板自身的id
        params.put("carUserId", userId, new boolean[0]);//车队下面的司机
        params.put("contentType", "application/json;charset=UTF-8", new boolean[0]);
        OkGo.<QueryVoLzyResponse<String>>get("http://api.freight-fleet.example/contract/contractInfo/getContract")
                .params(params)
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<String>>(this, true) {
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
                        // A null or blank string opens nothing; otherwise the string goes to
                        // WebViewPDFActivity as mUrl with the contract title.
                        if (StringUtils.isNotBlank(data)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("mUrl", data);
                            bundle.putString("mTitle", "查看合同");
                            startActivity(WebViewPDFActivity.class, bundle);
                        }

                    }

                });
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so a showing dialog does not outlive the
        // activity's window.
        if (null != fleetDialog && fleetDialog.isShowing()) {
            fleetDialog.dismiss();
        }
        super.onDestroy();
    }
}
