/*
 * A form for adding a payee. On open it loads the list of banks and builds a matching list of bank
 * names for the picker. Tapping the bank row hides the keyboard and shows the picker, and
 * confirming a choice stores the bank and its label. Commit checks the fields in order and posts
 * them, and either success callback closes the screen. The screen then returns to PayeeActivity,
 * which reloads its list in onResume. bankList and bankName must stay index-aligned for the
 * picker's chosen position to find the right bank.
 */
package com.ixtavik.factory.activity;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.ixtavik.factory.R;
import com.ixtavik.factory.base.BaseActivity;
import com.ixtavik.factory.bean.BanksBean;
import com.ixtavik.factory.uitl.StringUtils;

import http.callback.QueryVoDialogCallback;
import http.model.QueryVoLzyResponse;

import java.util.ArrayList;
import java.util.List;

import utils.ConfigUtils;
import utils.TextUtil;

/**
 * 收款人添加
 */
public class PayeeAddActivity extends BaseActivity {

    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_bankNum)
    EditText et_bankNum;
    @BindView(R.id.et_idCard)
    EditText et_idCard;
    @BindView(R.id.et_openAccountAddress)
    EditText et_openAccountAddress;
    @BindView(R.id.tv_openAccountBank)
    TextView tv_openAccountBank;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.btn_commit)
    Button btn_commit;

    /**
     * Built again on every tap of the bank row, so it always shows the current contents of
     * bankName.
     */
    private OptionsPickerView bankOptions;
    /**
     * Parallel to bankName: bankName index i holds bankList.get(i).getValue(). If the user picks
     * the third name, options1 is 2 and bankList.get(2) is the matching bank.
     */
    private List<BanksBean> bankList = new ArrayList<>();
    private List<String> bankName = new ArrayList<>();
    /**
     * Null until a bank is picked. savePayee reads its key, so it has to be set before commit. The
     * only code here that sets it also sets the bank label, and commit checks that label.
     */
    private BanksBean bankBean = null;

    @Override
    public int setView() {
        return R.layout.activity_payee_add;
    }

    @Override
    public void initData() {
        // The request is asynchronous. Until it succeeds, bankName is empty and the picker has no
        // options.
        getBanks();
    }

    @OnClick({R.id.tv_openAccountBank, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_openAccountBank:
                //隐藏软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
                initOrderPicker();
                break;
            case R.id.btn_commit:
                // Each check must pass before the next one runs, in this order: name, card number,
                // branch, then the chosen bank label. savePayee runs only when all four are filled
                // in.
                if (!TextUtil.isEtNull(et_name, "请输入收款人姓名")) {
                    if (!TextUtil.isEtNull(et_bankNum, "请输入收款人储蓄卡号")) {
                        if (!TextUtil.isEtNull(et_openAccountAddress, "请输入开户行支行")) {
                            if (StringUtils.isBlank(tv_openAccountBank.getText().toString())) {
                                showToast("请选择开户行名称");
                            } else {
                                savePayee();
                            }
                        }
                    }
                }
                break;
        }
    }

    private void savePayee() {
        HttpParams params = new HttpParams();
        params.put("userId", ConfigUtils.getUserId());
        // Text values are trimmed before sending, so a value with only spaces is sent as an empty
        // string.
        params.put("bindBankRealname", et_name.getText().toString().trim());  //收款人真实姓名
        params.put("bindBankAccount", et_bankNum.getText().toString().trim());  //银行账号
        params.put("bindBankAddress", et_openAccountAddress.getText().toString().trim());   //开户行支行
        // The selected bank's key is sent as the bank id. It depends on bankBean having been set
        // through the picker.
        params.put("bindBankId", bankBean.getKey());  //银行id
        OkGo.<QueryVoLzyResponse<String>>post("https://api.app.example/user/api/v1/tmsUserBindBanks/savePayee")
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
                        showToast(desc);
                    }

                    // Both the no-data and the data success paths show the server message and
                    // close the form.
                    @Override
                    public void onSuccessNotData(Response<QueryVoLzyResponse<String>> response, String desc) {
                        super.onSuccessNotData(response, desc);
                        showToast(desc);
                        finish();
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<String>> response, String desc) {
                        showToast(desc);
                        finish();
                    }
                });
    }

    private void getBanks() {
        // Posts with no parameters and returns the bank list as key/value beans.
        OkGo.<QueryVoLzyResponse<List<BanksBean>>>post("https://api.app.example/user/api/v1/cascade/banks")
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<List<BanksBean>>>(this, true) {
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
                    public void onSuccessNotData(Response<QueryVoLzyResponse<List<BanksBean>>> response, String desc) {
                        super.onSuccessNotData(response, desc);
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<List<BanksBean>>> response, String desc) {
                        //显示数据
                        bankList = response.body().getData();
                        // Names are appended in list order, which keeps index alignment with
                        // bankList. The method runs only from initData, so bankName is filled only
                        // once.
                        if (bankList.size() > 0) {
                            for (int i = 0; i < bankList.size(); i++) {
                                BanksBean banksBean = bankList.get(i);
                                bankName.add(banksBean.getValue());
                            }
                        }
                    }
                });
    }

    /**
     * The picker is shown inline, not as a dialog, and tapping outside does not close it. Only the
     * custom confirm and cancel views close it.
     */
    private void initOrderPicker() {
        bankOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (options1 < 0 || options1 >= bankList.size()) {
                    return;
                }
                bankBean = bankList.get(options1);
                tv_openAccountBank.setText(bankBean.getValue());
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tvSubmit = v.findViewById(R.id.tv_confirm);
                TextView ivCancel = v.findViewById(R.id.tv_cancel);

                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // returnData sends the current wheel position to onOptionsSelect before
                        // the picker is dismissed. Cancel only dismisses, so the earlier choice is
                        // kept.
                        bankOptions.returnData();
                        bankOptions.dismiss();
                    }
                });

                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        bankOptions.dismiss();
                    }
                });
            }
        }).isDialog(false).setOutSideCancelable(false).build();
        // Only one level of options is supplied, so option2 and options3 in the callback are not
        // used.
        bankOptions.setPicker(bankName);
        bankOptions.show();
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }
}
