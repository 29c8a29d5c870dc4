/*
 * Shows one shipping record reached from a fund row and links on to its agreement and fund-flow
 * screens. initData reads the shipping id and business code that BillActivity passes, requests the
 * shipping info by id, and wires up the back button and two links. The two ids are kept in fields
 * because the click listeners send them on later. Failure and error only show a toast, and a reply
 * without data leaves the layout's own text in place.
 */
package com.ixtavik.factory.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.ixtavik.factory.R;
import com.ixtavik.factory.base.BaseActivity;
import com.ixtavik.factory.bean.ShippingInfoBean;

import http.callback.QueryVoDialogCallback;
import http.model.QueryVoLzyResponse;

import util.StatusBarUtil;

/**
 * @Description:资金运单详情
 */
public class BillDetailsActivity extends BaseActivity {

    @BindView(R.id.left_img)
    ImageView leftImg;
    @BindView(R.id.tv_details_price)
    TextView tvDetailsPrice;
    @BindView(R.id.tv_details_order_code)
    TextView tvDetailsOrderCode;
    @BindView(R.id.tv_details_car_code)
    TextView tvDetailsCarCode;
    @BindView(R.id.tv_details_order_owner)
    TextView tvDetailsOrderOwner;
    @BindView(R.id.tv_details_order_time)
    TextView tvDetailsOrderTime;
    @BindView(R.id.tv_details_take_time)
    TextView tvDetailsTakeTime;
    @BindView(R.id.tv_details_sign_time)
    TextView tvDetailsSignTime;
    @BindView(R.id.tv_details_settle_time)
    TextView tvDetailsSettleTime;
    @BindView(R.id.tv_detail)
    TextView tv_detail;
    @BindView(R.id.tv_capital)
    TextView tv_capital;

    /**
     * Shipping id from the extras. It is sent as shippingId in the request and as truckingCode to
     * ConfirmAgreementActivity, and it is null if the extra is absent.
     */
    private String financeShippingId;
    /**
     * Business code from the extras, used only as the extra passed on to CapitalActivity.
     */
    private String financeBusinessCode;

    @Override
    public int setView() {
        return R.layout.activity_bill_details;
    }

    @Override
    public void initData() {
        financeShippingId = getIntent().getStringExtra("financeShippingId");
        financeBusinessCode = getIntent().getStringExtra("financeBusinessCode");
        truckingInfo();
        leftImg.setOnClickListener(v -> finish());

        tv_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("truckingCode", financeShippingId);
                // Sends a fixed "bill" value under "detail" together with the shipping id.
                bundle.putString("detail", "bill");
                startActivity(ConfirmAgreementActivity.class, bundle);
            }
        });
        tv_capital.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("financeBusinessCode", financeBusinessCode);
                startActivity(CapitalActivity.class, bundle);
            }
        });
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
     * 资金运单详情
     */
    private void truckingInfo() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("shippingId", financeShippingId);
        OkGo.<QueryVoLzyResponse<ShippingInfoBean>>post("https://api.freight.example/order/api/v1/shipping/info")
                .params(httpParams)
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<ShippingInfoBean>>(this, true) {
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
                    public void onSuccessNotData(Response<QueryVoLzyResponse<ShippingInfoBean>> response, String desc) {
                        // Does nothing beyond the base handling: no toast is shown and the text
                        // views keep their layout values.
                        super.onSuccessNotData(response, desc);
                    }


                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<ShippingInfoBean>> response, String desc) {
                        ShippingInfoBean data = response.body().getData();
                        // Joining with an empty string turns the amount into text before setText.
                        tvDetailsPrice.setText(data.getShippingPayAmt() + "");
                        tvDetailsOrderCode.setText(data.getShippingCode());
                        tvDetailsCarCode.setText(data.getCarCode());
                        tvDetailsOrderOwner.setText(data.getDriverName());
                        tvDetailsOrderTime.setText(data.getShippingReceiveTime());
                        tvDetailsTakeTime.setText(data.getShippingLoadTime());
                        tvDetailsSignTime.setText(data.getShippingUnloadTime());
                        tvDetailsSettleTime.setText(data.getShippingPayTime());
                    }
                });
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
    }
}
