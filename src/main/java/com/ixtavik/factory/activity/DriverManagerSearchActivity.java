/*
 * Searches the fleet owner's drivers by name: the text in et_contact_seach is sent as driverName
 * when the keyboard's search action fires, and the matches fill the list. Tapping a row,
 * confirming in FleetDialog and opening a contract follow the same path as DriverManagerActivity.
 * An availability check sets findIsFinishedByUserId and the dialog text, submit either unbinds the
 * stored userId or closes the dialog, and a successful unbind repeats the search. The title bar's
 * right text clears the query and the results, and rl_finish closes the screen.
 */
package com.ixtavik.factory.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

import http.callback.QueryVoDialogCallback;
import http.model.QueryVoLzyResponse;

import java.util.ArrayList;
import java.util.List;

import utils.ConfigUtils;

/**
 * 车队管理-司机管理-搜索
 */
public class DriverManagerSearchActivity extends BaseActivity implements DriverManagerAdapter.OnItemClickListener, FleetDialog.SubmitCallBack {
    /**
     * Bound fields are set from the layout ids by DriverManagerSearchActivity_ViewBinding and set
     * back to null by its unbind.
     */
    @BindView(R.id.rlv_manager)
    RecyclerView rlv_manager;
    /**
     * Its click runs resetView.
     */
    @BindView(R.id.tv_app_titlebar_right)
    TextView tv_app_titlebar_right;
    /**
     * Its text at the moment of a search becomes the driverName filter.
     */
    @BindView(R.id.et_contact_seach)
    EditText et_contact_seach;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;

    private LinearLayoutManager manager;
    private DriverManagerAdapter managerAdapter;
    /**
     * Starts empty and is given to the adapter; resetView and getMyDrivers clear it in place, and
     * a successful search replaces the reference with the server's list.
     */
    private List<DriverManagerBean> managerList = new ArrayList<>();
    private FleetDialog fleetDialog;
    /**
     * Set only by the check in findIsFinishedByUserId, true when the server answers 1; submit
     * reads it to choose between unbinding and closing the dialog.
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
        return R.layout.acitivty_driver_manager_search;
    }

    @Override
    public void initData() {
        // One dialog is reused for every driver and gets this activity as callback, so its confirm
        // button reaches submit.
        fleetDialog = new FleetDialog(DriverManagerSearchActivity.this);
        fleetDialog.setCallBack(this);
        manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rlv_manager.setLayoutManager(manager);
        // Unlike the main screen, nothing is fetched at start; rows appear only after a search.
        managerAdapter = new DriverManagerAdapter(this, managerList);
        managerAdapter.setOnItemClickListener(this);
        rlv_manager.setAdapter(managerAdapter);
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv_app_titlebar_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetView();
            }
        });
        // Only IME_ACTION_SEARCH runs a query; returning false leaves the event unconsumed, so the
        // default handling still runs.
        et_contact_seach.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        getMyDrivers();
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    @Override
    public void onItemClick(String userId) {
        this.userId = userId;
        // The id is stored before the request so that submit unbinds the same driver once the
        // check answers.
        findIsFinishedByUserId(userId);/**根据司机id查询当前司机有没有未完成的运单**/

    }

    private void resetView() {
        // Clears the box and the current list in place and redraws, so the list stays empty until
        // the next search.
        et_contact_seach.setText("");
        managerList.clear();
        managerAdapter.notifyDataSetChanged();
    }

    @Override
    public void getContract(String userId) {
        contractInfo(userId);
    }


    @Override
    public void submit() {
        // If the last check allowed unbinding, confirming posts the unbind; otherwise the dialog
        // showed the server's message and confirming only closes it.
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
        // On either success path the server message is toasted and the search is repeated with the
        // text still in the box, so the results no longer include the unbound driver.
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
        // Old rows are cleared and redrawn before the request, so a failed or empty search leaves
        // the list blank instead of showing earlier results.
        managerList.clear();
        managerAdapter.notifyDataSetChanged();
        HttpParams params = new HttpParams();
        // The box is read now: typing a name and pressing search sends that name, and an empty box
        // sends an empty driverName.
        params.put("driverName", et_contact_seach.getText().toString(), new boolean[0]);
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
                        // A null list leaves the rows that were cleared before the request, so the
                        // list stays empty.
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
