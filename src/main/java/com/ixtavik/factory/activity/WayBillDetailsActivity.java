/*
 * Shows the details of one waybill. It reads a shipping id from the launching intent, posts it to
 * the shipping info endpoint, and fills the bound text and image views from the returned
 * ShippingInfoBean. On success the callback writes the addresses, goods names, waybill code, car
 * code, receive time, an optional score and four receipt images. The toolbar's right button reuses
 * the same id to open ConfirmAgreementActivity.
 */
package com.ixtavik.factory.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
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

import java.util.List;

import util.GlideUtils;

import utils.ConfigUtils;

import view.NiceImageView;

import widget.CommonToolbar;

//发货单   运单详情
public class WayBillDetailsActivity extends BaseActivity {

    @BindView(R.id.ctb_title)
    CommonToolbar ctb_title;
    //发货地
    @BindView(R.id.tv_waybill_sent_add)
    TextView tvWaybillSentAdd;
    //货物名称
    @BindView(R.id.tv_goodsName)
    TextView tv_goodsName;
    //运单号
    @BindView(R.id.tv_shippingCode)
    TextView tv_shippingCode;
    //收货地
    @BindView(R.id.tv_waybill_receive_add)
    TextView tvWaybillReceiveAdd;
    //装货凭证
    @BindView(R.id.iv_take_img)
    NiceImageView ivTakeImg;
    @BindView(R.id.iv_take_add_img)
    NiceImageView ivTakeAddImg;
    //卸货凭证
    @BindView(R.id.iv_sign_img)
    NiceImageView ivSignImg;
    @BindView(R.id.iv_sign_add_img)
    NiceImageView ivSignAddImg;
    //司机姓名
    @BindView(R.id.tv_driverName)
    TextView tv_driverName;
    //车牌号
    @BindView(R.id.tv_waybill_car_code)
    TextView tv_waybill_car_code;
    //收货时间
    @BindView(R.id.tv_waybill_time)
    TextView tv_waybill_time;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.rl_score)
    RelativeLayout rl_score;

    /**
     * Supplies to the base class the layout resource whose ids the bound fields refer to.
     */
    @Override
    public int setView() {
        return R.layout.activity_waybill_details;
    }

    /**
     * Reads the shipping id extra, which is null if the intent lacks it, and starts the
     * asynchronous detail request. It then wires the toolbar button, so the button works before
     * the data arrives.
     */
    @Override
    public void initData() {
        String shippingId = getIntent().getStringExtra("shippingId");
        truckingInfo(shippingId);

        ctb_title.getBtnRight().setText("合同明细");
        ctb_title.getBtnRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same shipping id travels under the key truckingCode, and detail is set to
                // way; the bundle goes through the base class's startActivity helper.
                Bundle bundle = new Bundle();
                bundle.putString("truckingCode", shippingId);//运单号
                bundle.putString("detail","way");
                startActivity(ConfirmAgreementActivity.class, bundle);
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
     * 获取运单详情
     *
     * @param truckingCode
     */
    private void truckingInfo(String truckingCode) {
        // Sends the id as the shippingId form parameter. Failure and error messages reach the user
        // as toasts after the base callback has handled them.
        HttpParams httpParams = new HttpParams();
        httpParams.put("shippingId", truckingCode);
        OkGo.<QueryVoLzyResponse<ShippingInfoBean>>post("http://api.logistics-app.example/order/api/v1/shipping/info")
                .params(httpParams)
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<ShippingInfoBean>>(this, true) {
                    @Override
                    public void onFail(int code, String desc) {
                        super.onFail(code, desc);
                        showToast(desc);
                    }

                    @Override
                    public void onError(String str) {
                        super.onError(str);
                        showToast(str);
                    }

                    @Override
                    public void onSuccessNotData(Response<QueryVoLzyResponse<ShippingInfoBean>> response, String message) {
                        super.onSuccessNotData(response, message);
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<ShippingInfoBean>> response, String message) {
                        // Expects the body to carry data with a trucking record that holds both a
                        // load and an unload address. The load address fills the sent field here,
                        // and the unload address is set further down.
                        ShippingInfoBean data = response.body().getData();
                        tvWaybillSentAdd.setText(data.getTrucking().getTruckingLoadAddress().getAddressDetail());

                        // Goods names are joined with the 、 separator and the trailing one is cut
                        // off. For goods A and B the loop builds A、B、, and substring(0, length -
                        // 1) yields A、B. With a null or empty list the goods label keeps its
                        // layout text.
                        List<ShippingInfoBean.ShippingGoodsListBean> shippingGoodsList = data.getShippingGoodsList();
                        if (shippingGoodsList != null && shippingGoodsList.size() > 0) {
                            String goodName = "";
                            if (shippingGoodsList != null && shippingGoodsList.size() > 0) {
                                for (int i = 0; i < shippingGoodsList.size(); i++) {
                                    String goodsName = shippingGoodsList.get(i).getGoodsName();
                                    goodName += goodsName + "、";
                                }
                                tv_goodsName.setText("物料名称：" + goodName.substring(0, goodName.length() - 1));
                            }
                        }

                        tv_shippingCode.setText("运单号：" + data.getShippingCode());//运单号
                        // The driver row is made visible and filled in only when the stored user
                        // flag equals 4. Otherwise its visibility stays as the layout set it.
                        if (ConfigUtils.getUserFlag() == 4) {
                            tv_driverName.setVisibility(View.VISIBLE);
                            tv_driverName.setText("司机姓名：" + data.getDriverName());
                        }
                        tv_waybill_car_code.setText(data.getCarCode());
                        tv_waybill_time.setText(data.getShippingReceiveTime());
                        // The score row is shown only when a total score is present.
                        if (data.getCreditTotalScore() != null) {
                            rl_score.setVisibility(View.VISIBLE);
                            tv_score.setText(data.getCreditTotalScore());
                        }
                        tvWaybillReceiveAdd.setText(data.getTrucking().getTruckingUnLoadAddress().getAddressDetail());
                        //装货单
                        ShippingInfoBean.LoadReceiptBean loadReceipt = data.getLoadReceipt();
                        // Each receipt value is concatenated with an empty string to form the path
                        // handed to GlideUtils. The load receipt fills the two take views and the
                        // unload receipt fills the two sign views.
                        GlideUtils.loadImageViewPath(WayBillDetailsActivity.this, loadReceipt.getReceiptBill() + "", ivTakeImg);//加载图片
                        GlideUtils.loadImageViewPath(WayBillDetailsActivity.this, loadReceipt.getReceiptImage() + "", ivTakeAddImg);//加载图片
                        //卸货单
                        ShippingInfoBean.UnloadReceiptBean unloadReceipt = data.getUnloadReceipt();
                        GlideUtils.loadImageViewPath(WayBillDetailsActivity.this, unloadReceipt.getReceiptBill() + "", ivSignImg);//加载图片
                        GlideUtils.loadImageViewPath(WayBillDetailsActivity.this, unloadReceipt.getReceiptImage() + "", ivSignAddImg);//加载图片

                    }
                });
    }
}
