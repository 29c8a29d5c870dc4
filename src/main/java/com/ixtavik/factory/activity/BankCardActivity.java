/*
 * Shows the user's bound bank cards in a pull-to-refresh list and reloads them from the server on
 * every resume and after each default-card change. In picker mode, set by a non-blank "changBank"
 * extra, tapping a card returns it to the caller. Otherwise, when more than one card is bound, a
 * tap starts a default-card change. That change goes either through a confirmation dialog or, for
 * owner type 2, through an agreement dialog and then an SMS code dialog whose callbacks land in
 * submitAgreement and onComplete. The fields bindId and bindOwnerType carry the tapped card across
 * these dialogs into changeDefault. Delete taps open an untie confirmation, and the add controls
 * ask for camera and storage permissions before opening the add screen.
 */
package com.ixtavik.factory.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.ixtavik.factory.FactoryApplication;
import com.ixtavik.factory.R;
import com.ixtavik.factory.adapter.BankCardAdapter;
import com.ixtavik.factory.base.BaseActivity;
import com.ixtavik.factory.bean.BindBankBean;
import com.ixtavik.factory.uitl.CreditPermissionUtil;
import com.ixtavik.factory.uitl.StringUtils;
import com.ixtavik.factory.widget.AgreementDialog;
import com.ixtavik.factory.widget.FleetDialog;
import com.ixtavik.factory.widget.SmsCodeDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import http.callback.QueryVoDialogCallback;
import http.model.QueryVoLzyResponse;

import java.util.ArrayList;
import java.util.List;

import util.PermissionsUtils;

import utils.ConfigUtils;

/**
 * 我的银行卡
 */
public class BankCardActivity extends BaseActivity implements AgreementDialog.SubmitCallBack, SmsCodeDialog.SubmitCallBack {


    @BindView(R.id.btn_add_bank)
    Button btnAddBank;
    @BindView(R.id.ll_bank_empty)
    LinearLayout llBankEmpty;
    @BindView(R.id.rlv_bank_card)
    RecyclerView rlvBankCard;
    @BindView(R.id.ll_bank_add)
    LinearLayout llBankAdd;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    private LinearLayoutManager manager;
    private BankCardAdapter bankCardAdapter;
    /**
     * Replaced by the server's list on each successful load. The click lambdas read this field at
     * tap time, so they index the same list the adapter was last given.
     */
    private List<BindBankBean> bankList=new ArrayList<>();
    /**
     * Id of the card last tapped or marked for deletion, read later by dialog callbacks and
     * onComplete.
     */
    private String bindId="";
    /**
     * Owner type of the last tapped card, reused as the bindOwnerType sent after the SMS step.
     */
    private int bindOwnerType;
    FleetDialog untyingDialog;
    FleetDialog defDialog;
    private String changBank="";//用于判断是否是选择银行卡
    AgreementDialog agreementDialog;
    SmsCodeDialog codeDialog;

    @Override
    public int setView() {
        return R.layout.activity_bank_card;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in initData refreshes the list whenever the user comes back,
        // for example from the add or untie screens.
        myBanks();
    }

    @Override
    public void initData() {


        changBank=getIntent().getStringExtra("changBank");
        agreementDialog = new AgreementDialog(this);
        agreementDialog.setCallBack(this);
        srf.setRefreshHeader(new ClassicsHeader(this));
        // Load-more is off, and its handler only closes the indicators, because myBanks requests
        // the whole list with no paging parameters.
        srf.setEnableLoadMore(false);
        srf.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                srf.finishRefresh();
                srf.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                myBanks();
                // The refresh indicator closes right away rather than waiting for the myBanks
                // response.
                srf.finishRefresh();
                srf.finishLoadMore();
            }
        });
        manager=new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rlvBankCard.setLayoutManager(manager);
        bankCardAdapter=new BankCardAdapter(this,bankList);
        if (StringUtils.isNotBlank(changBank)){
            bankCardAdapter.setRightImage(1);
        }
        rlvBankCard.setAdapter(bankCardAdapter);
        bankCardAdapter.setOnItemClickListener(position -> {
            BindBankBean bindBankBean = bankList.get(position);
            if (StringUtils.isNotBlank(changBank)){
                Intent intent=new Intent();
                intent.putExtra("bankBean",bindBankBean);
                setResult(RESULT_OK,intent);
                finish();
            }else {
                // Outside picker mode, a tap does nothing while only one card is bound.
                if (bankList.size()>1){
                    bindId=bindBankBean.getBindId();
                    bindOwnerType=bindBankBean.getBindOwnerType();
                    // Owner types 0 and 1, or any card when the user flag is 4, go straight to a
                    // confirmation with an empty SMS code. For example, flag 4 with owner type 2
                    // takes this branch and gets the non-zero prompt.
                    if (bindOwnerType==1||bindOwnerType==0||ConfigUtils.getUserFlag()==4){
                        sedDefDialog(bindId,bindOwnerType,"");
                    }else if (bindOwnerType==2){
                        if (agreementDialog != null) {
                            agreementDialog.setContent("https://h5.sample.example/#/collectionAgreement");
                        } else {
                            agreementDialog = new AgreementDialog(this);
                            agreementDialog.setCallBack(this);
                            agreementDialog.setContent("https://h5.sample.example/#/collectionAgreement");
                        }
                    }
                }

            }

        });


        // The card id is saved before the confirmation because the untie dialog's callback reads
        // bindId only when the user confirms.
        bankCardAdapter.setOnDelClickListener(position -> {
            BindBankBean bindBankBean = bankList.get(position);
            bindId=bindBankBean.getBindId();
            untyingDialog();
        });
    }

    /**
     * Reuses one dialog instance and replaces its callback each time. The untie request itself
     * happens in BankCardUntyingActivity, which receives bindId in a Bundle.
     */
    private void untyingDialog() {
        if (untyingDialog==null){
            untyingDialog=new FleetDialog(this);
        }
        untyingDialog.setContent("提示", "确定要解绑该卡片吗？", "确定");
        untyingDialog.setCallBack(new FleetDialog.SubmitCallBack() {
            @Override
            public void submit() {
                Bundle bundle=new Bundle();
                bundle.putString("bindId",bindId);
                startActivity(BankCardUntyingActivity.class,bundle);
            }
        });
    }

    /**
     * Builds a fresh dialog per tap, and changeDefault runs only once the user confirms. Owner
     * type 0 gets the wallet-default prompt; any other value gets the freight-card prompt.
     */
    private void sedDefDialog(String bindId,int changeDefault,String smsCode) {
        defDialog=new FleetDialog(this);
        if (changeDefault==0){
            defDialog.setContent("提示", "确定要更换钱包为默认收款方式吗？", "确定");
        }else {
            defDialog.setContent("提示", "确定要更换该卡为运费收款银行卡吗？", "确定");
        }
        defDialog.setCallBack(new FleetDialog.SubmitCallBack() {
            @Override
            public void submit() {
                changeDefault(bindId,changeDefault,smsCode);
            }
        });
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }



    @OnClick({R.id.btn_add_bank, R.id.ll_bank_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add_bank:
            case R.id.ll_bank_add:
                applyCameraPermission();
                break;
        }
    }
    /**
     * 获取权限
     */
    private void applyCameraPermission() {
        // Camera access and external storage read and write are requested together, and the add
        // screen opens only in onGrant.
        String[] applyPerssions = {PermissionsUtils.CAMERA, PermissionsUtils.WRITE_EXTERNAL_STORAGE, PermissionsUtils.READ_EXTERNAL_STORAGE};
        String checkCameraTips = "手机相机";
        CreditPermissionUtil.applyPermission(this, FactoryApplication.getInstances(), applyPerssions, checkCameraTips, new CreditPermissionUtil.PermissionCallback() {
            @Override
            public void onGrant() {
                startActivity(BankCardAddActivity.class);
            }
        });
    }

    /**
     * Sends the card id, the new owner type, the user's mobile and the SMS code as POST params;
     * the code is empty when no SMS step was taken.
     */
    private void changeDefault(String bindId,int changeDefault,String smsCode){
        HttpParams params=new HttpParams();
        params.put("bindId",bindId);
        params.put("bindOwnerType",changeDefault);
        params.put("mobile", ConfigUtils.getUserMoble());
        params.put("smsCode", smsCode);
        OkGo.<QueryVoLzyResponse<String>>post("https://api.sample.example/user/api/v1/tmsUserBindBanks/changeDefault")
                .params(params)
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<String>>(this, false) {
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
                        // Both success callbacks reload the list so the new default shows, but
                        // only the no-data variant shows the server message.
                        super.onSuccessNotData(response, desc);
                        showToast(desc);
                        myBanks();
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<String>> response,String msg) {
                        myBanks();
                    }
                });
    }

    private void myBanks(){
        HttpParams params=new HttpParams();
        OkGo.<QueryVoLzyResponse<List<BindBankBean>>>get("https://api.sample.example/user/api/v1/tmsUserBindBanks/myBanks")
                .params(params)
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<List<BindBankBean>>>(this, true) {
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

                    // A success without data is treated as having no cards: the list is cleared
                    // and the empty layout replaces the refresh layout.
                    @Override
                    public void onSuccessNotData(Response<QueryVoLzyResponse<List<BindBankBean>>> response, String desc) {
                        super.onSuccessNotData(response, desc);
                        bankList.clear();
                        srf.setVisibility(View.GONE);
                        llBankEmpty.setVisibility(View.VISIBLE);
                        bankCardAdapter.setBankList(bankList);
                        bankCardAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<List<BindBankBean>>> response,String msg) {
                        // The field now points at the server's list, and the same object is passed
                        // to the adapter below, so taps and rows stay in step.
                        bankList = response.body().getData();
                        if (bankList.size()>0){
                            srf.setVisibility(View.VISIBLE);
                            llBankEmpty.setVisibility(View.GONE);
                        }else {
                            // An empty result hides the list area and shows the empty layout
                            // instead.
                            bankList.clear();
                            srf.setVisibility(View.GONE);
                            llBankEmpty.setVisibility(View.VISIBLE);
                        }
                        bankCardAdapter.setBankList(bankList);
                        bankCardAdapter.notifyDataSetChanged();
                    }


                });
    }



    @Override
    public void submitAgreement() {
        // The SMS dialog is created lazily with this activity as its callback. onComplete drops
        // it, so the next agreement gets a new one.
        if (codeDialog == null) {
            codeDialog = new SmsCodeDialog(this);
            codeDialog.setCallBack(this);
        }
        String mob = ConfigUtils.getUserMoble();
        // The mobile number is passed to the dialog only when one is stored; otherwise setContent
        // is not called.
        if (StringUtils.isNotBlank(mob))
            codeDialog.setContent(mob);

    }

    @Override
    public void onComplete(String sms) {
        codeDialog = null;
        // Uses the bindId and bindOwnerType saved when the card was tapped, so the tap must come
        // before the agreement and SMS steps.
        changeDefault(bindId,bindOwnerType,sms);
    }
    @Override
    protected void onDestroy() {
        if (agreementDialog!=null){
            // The agreement dialog's web view is cancelled before the activity is torn down.
            agreementDialog.webViewCancel();
            agreementDialog=null;
        }
        super.onDestroy();

    }

}
