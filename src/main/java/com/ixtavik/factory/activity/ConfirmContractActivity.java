/*
 * Shows a contract page in an embedded X5WebView and lets the user accept it to join a team,
 * create a team or confirm identity details, depending on the "team" intent extra. initData reads
 * the extras, sets the button label, builds the web view and calls initWebView. initWebView either
 * builds the contract query from the passed BindMessageBean or first fetches the values through
 * findAgreementNeeded, then loads the page. The checkbox listener keeps the checked field in sync,
 * and the accept button acts only while it is true. joinTeam and infoAuth return RESULT_OK and
 * close; createTeam posts the stored binding data and opens MyFleetSuccessActivity on success.
 */
package com.ixtavik.factory.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.ixtavik.factory.R;
import com.ixtavik.factory.base.BaseActivity;
import com.ixtavik.factory.bean.BindMessageBean;
import com.ixtavik.factory.bean.ConfirmBean;
import com.ixtavik.factory.bean.CreateTimeBean;
import com.ixtavik.factory.uitl.StringUtils;
import com.ixtavik.factory.uitl.X5WebView;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import http.callback.QueryVoDialogCallback;
import http.model.QueryVoLzyResponse;

import util.TimeUtil;

import utils.ConfigUtils;

public class ConfirmContractActivity extends BaseActivity {

    /**
     * These fields are assigned directly by ConfirmContractActivity_ViewBinding, so they must stay
     * non-private and keep their names and types.
     */
    @BindView(R.id.ll_confirm)
    LinearLayout ll_confirm;
    @BindView(R.id.cb_confirm)
    CheckBox cb_confirm;
    @BindView(R.id.btn_Agreement)
    Button btn_Agreement;
    /**
     * Bound to R.id.webView1 but typed as FrameLayout: it is the container that initData adds the
     * X5WebView to, not the web view itself.
     */
    @BindView(R.id.webView1)

    FrameLayout mViewParent;
    @BindView(R.id.pb_progress)
    ProgressBar mProgressBar; // 进度条
    /**
     * Mirrors the checkbox state so onViewClicked can read it without querying cb_confirm.
     */
    private boolean checked = false;
    private X5WebView webView;
    private String mUrl;
    /**
     * Expected to be "joinTeam", "createTeam" or "infoAuth"; it sets the button label, decides
     * where the contract parameters come from and decides what the accept button does.
     */
    private String status = "";
    /**
     * Binding details from the caller, used for the local URL parameters, the createTeam request
     * body and the captainMobile of the joinTeam lookup.
     */
    private BindMessageBean bindMessageBean;

    @Override
    public int setView() {
        return R.layout.activity_confirm_contract;
    }

    @Override
    public void initData() {
        status = getIntent().getStringExtra("team");
        bindMessageBean = (BindMessageBean) getIntent().getSerializableExtra("bindMessageBean");
        // mUrl is the route placed after "#/" in every loaded address, so it decides which
        // contract page appears.
        mUrl = getIntent().getStringExtra("mUrl");
        // Any other status leaves the button with its label from the layout.
        if (status.equals("joinTeam")) {
            btn_Agreement.setText("加入车队");
        } else if (status.equals("createTeam")) {
            btn_Agreement.setText("创建车队");
        } else if (status.equals("infoAuth")) {
            btn_Agreement.setText("确认协议");
        }
        // Created in code and sized to fill mViewParent; both clients are attached before
        // initWebView starts a load so progress and errors from the first page are caught.
        webView = new X5WebView(ConfirmContractActivity.this, null);
        mViewParent.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        webView.setWebViewClient(new MyWebViewClient());
        webView.setWebChromeClient(new MyWebChromeClient());

        initWebView();

        // Only records the state; all decisions happen when the accept button is pressed.
        cb_confirm.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b)
                    checked = true;
                else
                    checked = false;
            }
        });
    }

    /**
     * createTeam with user status "1" builds the query locally. createTeam with any other status,
     * joinTeam and any unrecognised status ask the server first. infoAuth loads at once with only
     * a date and the driver name.
     */
    private void initWebView() {

        if (status.equals("createTeam")) {

            if ("1".equals(ConfigUtils.getUserStatus()))
            {
                //用户状态为1时，用本地绑定信息拼接合同参数
                String regName= bindMessageBean.getDriverName();
                // Only driver name and bank account are blank-normalised; e.g. a name of "  "
                // becomes "", giving "&driverName=&captainIdcard=...". The other values are
                // concatenated as returned.
                regName=StringUtils.isBlank(regName)?"":regName;
             String bindBankAccount= bindMessageBean.getBindBankAccount();
               bindBankAccount= StringUtils.isBlank(bindBankAccount)?"":bindBankAccount;
                // The signing date here comes from TimeUtil on the device, unlike the server
                // branch, which uses the date sent back by findAgreementNeeded.
                String urlParam="?signDate="+ TimeUtil.getDateID()+"&driverName="+regName+"&captainIdcard="
                        +bindMessageBean.getIdcardCode()+"&captainBank="+bindBankAccount+"&captainMobile="
                        +ConfigUtils.getUserMoble()+"&captainName="+bindMessageBean.getIdcardRealname();
                webView.loadUrl("http://h5.fleet-app.example/#/"+mUrl+urlParam);
            }

            else
                //其他状态从服务端获取合同参数
               findAgreementNeeded();
        }
         else if (status.equals("infoAuth")) {
            // infoAuth uses different parameter names (date and name) from the team branches and
            // passes the driver name without the blank check.
            String urlParam="?date="+ TimeUtil.getDateID()+"&name="+bindMessageBean.getDriverName();
            webView.loadUrl("http://h5.fleet-app.example/#/"+mUrl+urlParam);
        } else {
            findAgreementNeeded();
        }
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.ll_confirm, R.id.btn_Agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_confirm:
                break;
            case R.id.btn_Agreement:
                // Without the box ticked, the button only shows a toast. joinTeam and infoAuth
                // report result -1 (RESULT_OK) and close at once. createTeam closes only after its
                // request succeeds.
                if (checked) {
                    if (status.equals("joinTeam") || status.equals("infoAuth")) {
                        setResult(-1);
                        finish();
                    } else if (status.equals("createTeam")) {
                        createTeam();
                    }
                } else {
                    showToast("请确认合同");
                }
                break;
        }
    }

    /**
     * The user status is parsed as an integer, so "0" or "1" sends the identity and bank fields,
     * while "2" or higher posts an empty parameter set.
     */
    private void createTeam() {
        final HttpParams params = new HttpParams();

        //用户状态小于2时附带实名及银行卡信息
        if (Integer.parseInt(ConfigUtils.getUserStatus())<2)
        {
            // Each field falls back to "" when its getter returns null, so every key is still
            // sent. realName and idcardRealname carry the same value, and bindBankIdcard below
            // reuses the ID card code.
            params.put("realName", bindMessageBean.getIdcardRealname() != null ? bindMessageBean.getIdcardRealname() : "");
            params.put("idcardRealname", bindMessageBean.getIdcardRealname() != null ? bindMessageBean.getIdcardRealname() : "");
            params.put("idcardCode", bindMessageBean.getIdcardCode() != null ? bindMessageBean.getIdcardCode() : "");
            params.put("idcardAddress", bindMessageBean.getIdcardAddress() != null ? bindMessageBean.getIdcardAddress() : "");
            params.put("idcardFront", bindMessageBean.getIdcardFront() != null ? bindMessageBean.getIdcardFront() : "");
            params.put("bindBankId", bindMessageBean.getBindBankId() != null ? bindMessageBean.getBindBankId() : "");
            // Spaces are stripped from the account number, e.g. "1234 5678" is sent as "12345678".
            params.put("bindBankAccount", bindMessageBean.getBindBankAccount() != null ? bindMessageBean.getBindBankAccount().replaceAll(" ", "") : "");
            params.put("bindBankMobile", bindMessageBean.getBindBankMobile() != null ? bindMessageBean.getBindBankMobile() : "");
            params.put("bindBankRealname", bindMessageBean.getBindBankName() != null ? bindMessageBean.getBindBankName() : "");
            params.put("bindBankIdcard", bindMessageBean.getIdcardCode() != null ? bindMessageBean.getIdcardCode() : "");

            params.put("bindBankImg", bindMessageBean.getBindBankImg() != null ? bindMessageBean.getBindBankImg() : "");


            params.put("bindBankAddress", bindMessageBean.getBindBankAddress() != null ? bindMessageBean.getBindBankAddress() : "");
        }



        final PostRequest<QueryVoLzyResponse<CreateTimeBean>> post = OkGo.<QueryVoLzyResponse<CreateTimeBean>>post("https://api.fleet-app.example/user/api/v1/tmsGroup/createTeam")
                .params(params);
        post
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<CreateTimeBean>>(this, true) {

                    @Override
                    public void onFail(int code, String message) {
                        super.onFail(code, message);
                        showToast(message);
                    }

                    @Override
                    public void onError(String message) {
                        super.onError(message);
                        showToast(message);
                    }

                    @Override
                    public void onSuccessNotData(Response<QueryVoLzyResponse<CreateTimeBean>> response, String message) {
                        super.onSuccessNotData(response, message);
                        showToast(message);
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<CreateTimeBean>> response, String msg) {
                        // The screen moves on only when the response carries a CreateTimeBean. It
                        // is passed as "createTime" to MyFleetSuccessActivity and this activity
                        // finishes; null data leaves the user here without a message.
                        QueryVoLzyResponse<CreateTimeBean> body = response.body();
                        CreateTimeBean createTimeBean = body.getData();
                        if (createTimeBean != null) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("createTime", createTimeBean);
                            startActivity(MyFleetSuccessActivity.class, bundle);
                            finish();
                        }
                    }
                });
    }

    /**
     * Fetches the contract values from the server: flag 1 plus captainMobile for joinTeam, flag 0
     * for every other status. captainMobile is taken from the bean's bank-card mobile.
     */
    private void findAgreementNeeded() {
        HttpParams httpParams = new HttpParams();
        if (status.equals("joinTeam")) {
            httpParams.put("flag", 1);
            httpParams.put("captainMobile", bindMessageBean.getBindBankMobile());
        } else {
            httpParams.put("flag", 0);
        }

        final GetRequest<QueryVoLzyResponse<ConfirmBean>> post = OkGo.<QueryVoLzyResponse<ConfirmBean>>get("https://api.fleet-app.example/user/api/v1/tmsUser/findAgreementNeeded")
                .params(httpParams);
        post
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<ConfirmBean>>(this, false) {

                    @Override
                    public void onFail(int code, String message) {
                        super.onFail(code, message);
                        showToast(message);
                    }

                    @Override
                    public void onError(String message) {
                        super.onError(message);
                        showToast(message);
                    }

                    @Override
                    public void onSuccessNotData(Response<QueryVoLzyResponse<ConfirmBean>> response, String message) {
                        super.onSuccessNotData(response, message);
                        showToast(message);
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<ConfirmBean>> response, String msg) {
                        // Builds the same query shape as the local createTeam branch, but from
                        // server data, and applies the same blank-to-empty rule to driver name and
                        // captain bank before loading the page.
                        QueryVoLzyResponse<ConfirmBean> body = response.body();
                        ConfirmBean confirm = body.getData();
                        String regName=confirm.getDriverName();
                        regName=StringUtils.isBlank(regName)?"":regName;
                        String bindBankAccount=confirm.getCaptainBank();
                        bindBankAccount=StringUtils.isBlank(bindBankAccount)?"":bindBankAccount;
                        String urlParam="?signDate="+ confirm.getSignDate()+"&driverName="+regName+"&captainIdcard="
                        +confirm.getCaptainIdcard()+"&captainBank="+bindBankAccount+"&captainMobile="
                        +confirm.getCaptainMobile()+"&captainName="+confirm.getCaptainName();
                        webView.loadUrl("http://h5.fleet-app.example/#/"+mUrl+urlParam);
                    }
                });
    }

    /**
     * Used by the error callbacks so the bar does not stay on screen at a partial value when
     * loading fails.
     */
    public void hindProgressBar() {
        mProgressBar.setVisibility(View.GONE);// 影藏进度条
    }

    /**
     * Both onReceivedError variants are overridden, the older code-based one and the request-based
     * one, so the progress bar is hidden whichever one the engine calls.
     */
    public class MyWebViewClient extends WebViewClient {
        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            super.onReceivedError(webView, errorCode, description, failingUrl);
            hindProgressBar();
        }

        @Override
        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            super.onReceivedError(webView, webResourceRequest, webResourceError);
            hindProgressBar();
        }

        /**
         * Every link is loaded inside this same web view instead of being handed to another app;
         * returning true marks the URL as handled here.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            webView.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
        }
    }


    /**
     * Feeds load progress into startProgress, which shows and finally hides the progress bar.
     */
    public class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            super.onProgressChanged(webView, newProgress);
            startProgress(newProgress);
        }

        @Override
        public void onReceivedTitle(WebView webView, String title) {
            super.onReceivedTitle(webView, title);
            if (StringUtils.isNotBlank(title)) {
                String regex = ".*[a-zA-Z].*";
                title.matches(regex);
            }

        }

    }

    /**
     * Each callback shows the bar and sets its value. A value of 40 shows the bar at 40, and 100
     * hides it; loads that fail before 100 are handled by hindProgressBar.
     */
    public void startProgress(int progress) {
        mProgressBar.setVisibility(View.VISIBLE);// 开启进度条
        mProgressBar.setProgress(progress);// 设置进度条改变值
        if (progress == 100) {
            mProgressBar.setVisibility(View.GONE);// 影藏进度条
        }
    }

    @Override
    protected void onDestroy() {
        // JavaScript is turned off and a blank page is loaded to stop the running content. The
        // view is detached from its parent before destroy(), and both clients are cleared so no
        // callback reaches the finishing activity. The field is nulled so a repeated call skips
        // this block.
        if (webView != null) {
            webView.getSettings().setJavaScriptEnabled(false);
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.removeAllViews();
            webView.stopLoading();
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            mProgressBar.clearAnimation();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
