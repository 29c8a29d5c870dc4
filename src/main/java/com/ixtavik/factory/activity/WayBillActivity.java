/*
 * Shows the signed-in driver's waybills in three tabs, each backed by its own GET request: an
 * in-progress list with no paging, a finished list that is paged and can be filtered, and a
 * to-be-confirmed list that is paged. Tab selection, pull-to-refresh and load-more all route on
 * selectTbPosition, reset or advance the shared page counter, and fill one WayBillAdapter. A
 * right-hand drawer holds the filters: two date pickers and a three-level address picker whose
 * data initJsonData rebuilds from data.json each time it is called. Freight confirmation starts in
 * the adapter's confirmedType callback, may go through FleetDialog's submit, and ends in
 * driverConfirm, which reloads the to-be-confirmed list from page one.
 */
package com.ixtavik.factory.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.ixtavik.factory.R;
import com.ixtavik.factory.adapter.WayBillAdapter;
import com.ixtavik.factory.base.BaseActivity;
import com.ixtavik.factory.bean.AddressBean;
import com.ixtavik.factory.bean.CusShippingTakeBean;
import com.ixtavik.factory.bean.ShippingTakeBean;
import com.ixtavik.factory.widget.FleetDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import http.callback.QueryVoDialogCallback;
import http.model.QueryVoLzyResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import util.DateFormatUtils;
import util.GetJsonDataUtil;
import util.ViewUtil;

import utils.ConfigUtils;
import utils.TextUtil;
import utils.ToastUtil;

import view.CustomDatePicker;
import view.RequestDialog;

import widget.CommonToolbar;

/**
 * 运单
 */
public class WayBillActivity extends BaseActivity implements WayBillAdapter.OnItemClickListener, FleetDialog.SubmitCallBack {
    @BindView(R.id.ctl_bar)
    CommonToolbar ctlBar;
    @BindView(R.id.tb)
    TabLayout tb;
    @BindView(R.id.iv_waybill_search)
    ImageView ivWaybillSearch;
    @BindView(R.id.iv_waybill_del)
    ImageView ivWaybillDel;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rlv_waybill)
    RecyclerView rlvWaybill;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.dl)
    DrawerLayout dl;
    @BindView(R.id.tv_waybill_sel_re)
    TextView tvWaybillSelRe;
    @BindView(R.id.tv_waybill_sel_sure)
    TextView tvWaybillSelSure;
    @BindView(R.id.tv_waybill_start_time)
    TextView tvWaybillStartTime;
    @BindView(R.id.tv_waybill_start_time_sel)
    TextView tvWaybillStartTimeSel;
    @BindView(R.id.tv_waybill_end_time)
    TextView tvWaybillEndTime;
    @BindView(R.id.tv_waybill_end_time_sel)
    TextView tvWaybillEndTimeSel;
    @BindView(R.id.tv_waybill_start_add_sel)
    TextView tvWaybillStartAddSel;
    @BindView(R.id.tv_waybill_start_add)
    TextView tvWaybillStartAdd;
    @BindView(R.id.tv_waybill_end_add_sel)
    TextView tvWaybillEndAddSel;
    @BindView(R.id.tv_waybill_end_add)
    TextView tvWaybillEndAdd;
    @BindView(R.id.tv_waybill_search)
    TextView tvWaybillSearch;

    /**
     * The single adapter for all three tabs; it is swapped between row layouts with setType rather
     * than being replaced.
     */
    private WayBillAdapter wayBillAdapter;
    /**
     * Backing list handed to the adapter on empty responses; runShippingList replaces this
     * reference with the response list, so later clear() calls empty that list instead.
     */
    private List<ShippingTakeBean> wayBillList = new ArrayList<>();
    private LinearLayoutManager manager;
    String[] titleArray;
    private FleetDialog dialog;
    /**
     * Index of the selected tab, read by the refresh, load-more and item-click handlers to pick
     * the request or the action.
     */
    private int selectTbPosition = 0;
    /**
     * Set to the same value as selectTbPosition on every tab change, but read only by
     * onViewClicked, where search and filters reload only when it is 1.
     */
    private int type = 0;
    /**
     * Remembers which time field opened the date picker, so the shared picker callback knows which
     * TextView to fill.
     */
    private int selectViewId;
    /**
     * Remembers which address field opened the address picker; compared against the two view ids
     * in onOptionsSelect.
     */
    private int addSelectViewId;
    /**
     * Kept by confirmedType so that submit, called later from FleetDialog, can send the same
     * shipping id.
     */
    private String shippingId;
    /**
     * Search code sent by both driver list requests; set by the search button, cleared by the
     * delete icon, and left unchanged on tab switches.
     */
    private String shippingCode = "";

    @Override
    public int setView() {
        return R.layout.activity_waybill;
    }

    @Override
    public void initData() {
        // The activity is the dialog's SubmitCallBack, so the dialog's confirm action ends in
        // submit below.
        dialog = new FleetDialog(this);
        dialog.setCallBack(this);
        // A transparent scrim leaves the list behind the filter drawer undimmed.
        dl.setScrimColor(Color.TRANSPARENT);
        ctlBar.getBtnRight().setCompoundDrawables(ViewUtil.getDrawble(this, R.mipmap.waybill_sel), null, null, null);
        ctlBar.getBtnRight().setCompoundDrawablePadding(10);
        // The toolbar button rebuilds the address data, and initJsonData ends by toggling the
        // filter drawer, so this one tap both loads the picker data and opens or closes the
        // drawer.
        ctlBar.getBtnRight().setOnClickListener(view -> {
            initJsonData();
        });
        // The user flag picks between two title arrays; the number of tabs comes from the chosen
        // array's length.
        if (ConfigUtils.getUserFlag() == 5) {
            titleArray = getResources().getStringArray(R.array.waybill_title_driver);
        } else {
            titleArray = getResources().getStringArray(R.array.waybill_title);
        }
        for (int i = 0; i < titleArray.length; i++) {
            tb.addTab(tb.newTab().setCustomView(ViewUtil.getTabView(this, i, titleArray)));
        }
        // The listener is attached after the tabs are added, so the automatic selection of the
        // first tab during addTab does not reach it; the first load is done at the end of initData
        // instead.
        tb.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectTbPosition = tab.getPosition();
                // page is shared by both paged requests, so each tab switch restarts at page 1 and
                // re-enables load-more before it requests.
                page = 1;
                srf.setNoMoreData(false);
                if (selectTbPosition == 0) {
                    type = 0;
                    wayBillAdapter.setType(0);
                    // The in-progress request has no paging, so pull-to-refresh and load-more are
                    // turned off on this tab.
                    srf.setEnableRefresh(false);
                    srf.setEnableLoadMore(false);
                    runShippingList("", "", "", "");
                } else if (selectTbPosition == 1) {
                    type = 1;
                    wayBillAdapter.setType(1);
                    srf.setEnableRefresh(true);
                    srf.setEnableLoadMore(true);
                    // A tab switch requests with empty time and address filters even if the drawer
                    // shows values, while refresh and load-more read the drawer values.
                    tmsShipping("", "", "", "");
                } else if (selectTbPosition == 2) {
                    type = 2;
                    wayBillAdapter.setType(2);
                    srf.setEnableRefresh(true);
                    srf.setEnableLoadMore(true);
                    toBeConfirmed();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Starting state matches tab 0, which has no paging.
        srf.setEnableRefresh(false);
        srf.setEnableLoadMore(false);
        srf.setRefreshHeader(new ClassicsHeader(this));
        srf.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Only tabs 1 and 2 enable load-more, so the else branch serves tab 2.
                if (selectTbPosition == 1) {
                    tmsShipping(tvWaybillStartTimeSel.getText().toString(), tvWaybillEndTimeSel.getText().toString(),
                            tvWaybillStartAddSel.getText().toString(), tvWaybillEndAddSel.getText().toString());
                } else {
                    toBeConfirmed();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts paging; without resetting page and the no-more flag, a refresh
                // would request the next page and append it.
                page = 1;
                srf.setNoMoreData(false);
                if (selectTbPosition == 1) {
                    tmsShipping(tvWaybillStartTimeSel.getText().toString(), tvWaybillEndTimeSel.getText().toString(),
                            tvWaybillStartAddSel.getText().toString(), tvWaybillEndAddSel.getText().toString());
                } else {
                    toBeConfirmed();
                }
            }
        });
        // The adapter must exist before the first request, because every response callback writes
        // into wayBillAdapter.
        manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rlvWaybill.setLayoutManager(manager);
        wayBillAdapter = new WayBillAdapter(this, wayBillList);
        wayBillAdapter.setOnItemClickListener(this);
        rlvWaybill.setAdapter(wayBillAdapter);
        runShippingList("", "", "", "");
    }

    @Override
    public void onItemClick(int position) {
        // Only finished waybills open the details screen; position indexes the adapter's current
        // list, which is the list of the visible tab.
        if (selectTbPosition == 1) {
            ShippingTakeBean bean = wayBillAdapter.getList().get(position);
            Bundle bundle = new Bundle();
            bundle.putString("shippingId", bean.getShippingId());
            startActivity(WayBillDetailsActivity.class, bundle);
        }
    }

    @Override
    public void confirmedType(int type, String shippingId) {
        this.shippingId = shippingId;
        if (type == 1) {
            driverConfirm(0, shippingId);
        } else {
            if (dialog != null) {
                dialog.setContent("运费疑义", "您确定对运费存在疑义吗", "确定");
            }
        }
    }

    @Override
    public void submit() {
        driverConfirm(1, shippingId);
    }


    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.tv_waybill_sel_re, R.id.tv_waybill_sel_sure, R.id.tv_waybill_start_time_sel, R.id.tv_waybill_end_time_sel
            , R.id.tv_waybill_search, R.id.iv_waybill_del, R.id.tv_waybill_end_add_sel, R.id.tv_waybill_start_add_sel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_waybill_end_add_sel:
                addSelectViewId = R.id.tv_waybill_end_add_sel;
                showPickerView();
                break;
            case R.id.tv_waybill_start_add_sel:
                addSelectViewId = R.id.tv_waybill_start_add_sel;
                showPickerView();
                break;
            case R.id.iv_waybill_del:
                etSearch.setText("");
                shippingCode = "";
                // Clearing the search reloads only on the finished tab; on other tabs the emptied
                // code is sent by the next list request.
                if (type == 1) {
                    page = 1;
                    srf.setNoMoreData(false);
                    tmsShipping("", "", "", "");
                }
                break;
            case R.id.tv_waybill_search:
                // Input that TextUtil.isEtNull treats as empty leaves shippingCode and the list
                // unchanged.
                if (!TextUtil.isEtNull(etSearch)) {
                    shippingCode = etSearch.getText().toString().trim();
                    if (type == 1) {
                        page = 1;
                        srf.setNoMoreData(false);
                        tmsShipping("", "", "", "");
                    }
                }
                break;
            case R.id.tv_waybill_end_time_sel:
                initTimerPicker(R.id.tv_waybill_end_time_sel);
                break;
            case R.id.tv_waybill_start_time_sel:
                initTimerPicker(R.id.tv_waybill_start_time_sel);
                break;
            case R.id.tv_waybill_sel_sure:
                // initJsonData rebuilds the address data and toggles the drawer before the
                // explicit close; the filter values are then read back from the drawer's
                // TextViews, which hold empty strings when nothing was picked.
                initJsonData();
                dl.closeDrawer(Gravity.RIGHT);
                String wayBillStart = tvWaybillStartTimeSel.getText().toString();
                String wayBillEnd = tvWaybillEndTimeSel.getText().toString();
                String wayBillStartAdd = tvWaybillStartAddSel.getText().toString();
                String wayBillEndAdd = tvWaybillEndAddSel.getText().toString();
                if (type == 1) {
                    page = 1;
                    srf.setNoMoreData(false);
                    tmsShipping(wayBillStart, wayBillEnd, wayBillStartAdd, wayBillEndAdd);
                }
                break;
            case R.id.tv_waybill_sel_re:
                // Reset only clears the four fields and does not reload; shippingCode is not
                // touched.
                tvWaybillStartTimeSel.setText("");
                tvWaybillEndTimeSel.setText("");
                tvWaybillStartAddSel.setText("");
                tvWaybillEndAddSel.setText("");
                break;

        }
    }

    /**
     * Toggles the right drawer; used as the last step of initJsonData.
     */
    private void showDrawerLayout() {
        if (!dl.isDrawerOpen(Gravity.RIGHT)) {
            dl.openDrawer(Gravity.RIGHT);
        } else {
            dl.closeDrawer(Gravity.RIGHT);
        }
    }

    /**
     * 时间选择器
     *
     * @param viewId
     */
    private void initTimerPicker(int viewId) {
        // Must be stored before the picker opens, because the lambda reads the field when a time
        // is picked and not the argument.
        selectViewId = viewId;
        String beginTime = "2019-01-01 00:00";
        // The picker opens on the current time, within the fixed range given by beginTime and
        // endTime.
        String current = DateFormatUtils.long2Str(System.currentTimeMillis(), true);
        String endTime = "2039-12-31 23:59";
        CustomDatePicker mQycStartPicker = new CustomDatePicker(this, timestamp -> {
            if (selectViewId == tvWaybillStartTimeSel.getId()) {
                tvWaybillStartTimeSel.setText(DateFormatUtils.long2Str(timestamp, false));
            } else if (selectViewId == tvWaybillEndTimeSel.getId()) {
                tvWaybillEndTimeSel.setText(DateFormatUtils.long2Str(timestamp, false));
            }
        }, beginTime, endTime);
        mQycStartPicker.setCancelable(false);//是否可以关闭
        mQycStartPicker.setCanShowPreciseTime(false);// 不精确到秒
        mQycStartPicker.setScrollLoop(true);// 允许循环滚动
        mQycStartPicker.setCanShowAnim(true);// 允许动画
        mQycStartPicker.show(current);
    }

    /**
     * 地址选择器
     */
    private void showPickerView() {
        // Reads the province, city and area lists built by initJsonData. The address fields sit in
        // the drawer, which is opened through initJsonData, so the lists are filled before this
        // runs.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String opt1tx = province.size() > 0 ? province.get(options1).getPickerViewText() : "";
                // Each level falls back to an empty string when its list is empty, so a province
                // with no cities yields just the province label.
                String opt2tx = city.size() > 0 && city.get(options1).size() > 0 ? city.get(options1).get(options2) : "";

                String opt3tx = city.size() > 0 && area.get(options1).size() > 0
                        && area.get(options1).get(options2).size() > 0 ? area.get(options1).get(options2).get(options3) : "";
                // The three labels are joined with no separator; for example province "A", city
                // "B" and area "C" give "ABC", which is what gets sent as the load or unload
                // address filter.
                String tx = opt1tx + opt2tx + opt3tx;
                if (addSelectViewId == R.id.tv_waybill_start_add_sel) {
                    tvWaybillStartAddSel.setText(tx);
                }
                if (addSelectViewId == R.id.tv_waybill_end_add_sel) {
                    tvWaybillEndAddSel.setText(tx);
                }
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .build();

        //三级选择器
        pvOptions.setPicker(province, city, area);
        pvOptions.show();
    }

    /**
     * 承运商确认运费
     *
     * @param status     0：认可，1：有疑问
     * @param shippingId
     */
    private void driverConfirm(int status, String shippingId) {
        // status and shippingId go out as query parameters of a GET request; the dialog callback's
        // second argument is passed as true.
        HttpParams params = new HttpParams();
        params.put("status", status);
        params.put("shippingId", shippingId);
        OkGo.<QueryVoLzyResponse<String>>get("https://api.waybill.example/order/api/v1/shipping/driverConfirm")
                .params(params)
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<String>>(this, true) {
                    @Override
                    public void onFail(int code, String desc) {
                        super.onFail(code, desc);
                        // A failed or errored confirmation only shows the message and leaves the
                        // list as it is.
                        showToast(desc);
                        requestComplete();
                    }

                    @Override
                    public void onError(String desc) {
                        super.onError(desc);
                        showToast(desc);
                    }

                    @Override
                    public void onSuccessNotData(Response<QueryVoLzyResponse<String>> response, String desc) {
                        super.onSuccessNotData(response, desc);
                        showToast(desc);
                        // Success with or without a body reloads the to-be-confirmed list from
                        // page 1, so a confirmed row drops out if the server no longer returns it.
                        page = 1;
                        srf.setNoMoreData(false);
                        toBeConfirmed();
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<String>> response, String desc) {
                        ToastUtil.showLongToast(WayBillActivity.this, desc);
                        page = 1;
                        srf.setNoMoreData(false);
                        toBeConfirmed();
                    }
                });
    }

    private void toBeConfirmed() {
        // Shows the list area before the request so that a previous empty view does not stay over
        // the new results.
        noData(false);
        HttpParams params = new HttpParams();
        params.put("page", page);
        // Page size is fixed at 10; it drives the end-of-list check below.
        params.put("rows", 10);
        OkGo.<QueryVoLzyResponse<CusShippingTakeBean>>get("https://api.waybill.example/order/api/v1/shipping/toBeConfirmed")
                .params(params)
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<CusShippingTakeBean>>(this, true) {
                    @Override
                    public void onFail(int code, String desc) {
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
                    public void onSuccessNotData(Response<QueryVoLzyResponse<CusShippingTakeBean>> response, String desc) {
                        super.onSuccessNotData(response, desc);
                        showToast(desc);
                        // A successful reply without data clears the list and shows the empty view
                        // whatever the page, so on a later page this also clears rows already
                        // shown.
                        wayBillList.clear();
                        wayBillAdapter.setData(wayBillList);
                        wayBillAdapter.notifyDataSetChanged();
                        requestComplete();
                        noData(true);
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<CusShippingTakeBean>> response, String desc) {
                        CusShippingTakeBean bean = response.body().getData();
                        List<ShippingTakeBean> data = bean.getList();
                        if (data != null && data.size() > 0) {
                            // Page 1 replaces the rows and later pages append, which is why every
                            // first-page caller resets page before calling.
                            if (page == 1) {
                                wayBillAdapter.setData(data);
                            } else {
                                wayBillAdapter.addData(data);
                            }
                            // End of data is detected when the adapter's row count equals the
                            // total; for example, with a total of 23, pages 1, 2 and 3 bring the
                            // count to 10, 20 and 23, and the third page sets no-more while page
                            // becomes 4.
                            if (bean.getTotal() == wayBillAdapter.getList().size()) {
                                srf.setNoMoreData(true);
                            }
                            page++;
                        } else {
                            // An empty page after page 1 leaves the rows and page unchanged, so
                            // the next load-more asks for the same page again.
                            if (page == 1) {
                                wayBillAdapter.setData(data);
                                noData(true);
                            }
                        }
                        wayBillAdapter.notifyDataSetChanged();
                        requestComplete();
                    }
                });
    }

    /**
     * 派车单列表-已完成
     *
     * @param startTime
     * @param endTime
     * @param loadAddress
     * @param unloadAddress
     */
    private void tmsShipping(String startTime, String endTime, String loadAddress, String unloadAddress) {
        // Same paging and response handling as toBeConfirmed, but filtered by driver id, time
        // range, load and unload address and the stored shippingCode.
        noData(false);
        HttpParams params = new HttpParams();
        params.put("driverId", ConfigUtils.getUserId());
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("loadAddress", loadAddress);
        params.put("unloadAddress", unloadAddress);
        params.put("shippingCode", shippingCode);
        params.put("page", page);
        params.put("rows", 10);
        OkGo.<QueryVoLzyResponse<CusShippingTakeBean>>get("https://api.waybill.example/order/api/v1/shipping/finishedList")
                .params(params)
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<CusShippingTakeBean>>(this, true) {
                    @Override
                    public void onFail(int code, String desc) {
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
                    public void onSuccessNotData(Response<QueryVoLzyResponse<CusShippingTakeBean>> response, String desc) {
                        super.onSuccessNotData(response, desc);
                        showToast(desc);
                        wayBillList.clear();
                        wayBillAdapter.setData(wayBillList);
                        wayBillAdapter.notifyDataSetChanged();
                        requestComplete();
                        noData(true);
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<CusShippingTakeBean>> response, String desc) {
                        CusShippingTakeBean bean = response.body().getData();
                        List<ShippingTakeBean> data = bean.getList();
                        if (data != null && data.size() > 0) {
                            if (page == 1) {
                                wayBillAdapter.setData(data);
                            } else {
                                wayBillAdapter.addData(data);
                            }
                            // With 10 rows per page, a total that is an exact multiple of 10, such
                            // as 20, is matched after the second page.
                            if (bean.getTotal() == wayBillAdapter.getList().size()) {
                                srf.setNoMoreData(true);
                            }
                            page++;
                        } else {
                            if (page == 1) {
                                wayBillAdapter.setData(data);
                                noData(true);
                            }
                        }
                        wayBillAdapter.notifyDataSetChanged();
                        requestComplete();
                    }
                });
    }

    /**
     * 派车单列表-派车中
     *
     * @param startTime
     * @param endTime
     * @param loadAddress
     * @param unloadAddress
     */
    private void runShippingList(String startTime, String endTime, String loadAddress, String unloadAddress) {
        // The in-progress request carries the same filters as the finished request but no page or
        // rows, so the whole list arrives at once.
        noData(false);
        HttpParams params = new HttpParams();
        params.put("driverId", ConfigUtils.getUserId());
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("loadAddress", loadAddress);
        params.put("unloadAddress", unloadAddress);
        params.put("shippingCode", shippingCode);
        OkGo.<QueryVoLzyResponse<List<ShippingTakeBean>>>get("https://api.waybill.example/order/api/v1/shipping/runShippingList")
                .params(params)
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<List<ShippingTakeBean>>>(this, true) {
                    @Override
                    public void onFail(int code, String desc) {
                        // Unlike the paged requests, these callbacks never call requestComplete;
                        // refresh and load-more are disabled on this tab.
                        super.onFail(code, desc);
                        showToast(desc);
                    }

                    @Override
                    public void onError(String desc) {
                        super.onError(desc);
                        showToast(desc);
                    }

                    @Override
                    public void onSuccessNotData(Response<QueryVoLzyResponse<List<ShippingTakeBean>>> response, String desc) {
                        super.onSuccessNotData(response, desc);
                        // A successful reply without data shows the empty view; an empty list
                        // inside a normal reply goes through onSuccess, which shows no rows but
                        // not the empty view.
                        wayBillList.clear();
                        wayBillAdapter.setData(wayBillList);
                        wayBillAdapter.notifyDataSetChanged();
                        noData(true);
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<List<ShippingTakeBean>>> response, String desc) {
                        List<ShippingTakeBean> data = response.body().getData();
                        // Null data keeps the rows already shown; otherwise the response list
                        // becomes wayBillList itself.
                        if (data != null) {
                            wayBillList = data;
                            wayBillAdapter.setData(wayBillList);
                            wayBillAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Stops both refresh and load-more indicators, because the callers do not track which gesture
     * started the request.
     */
    private void requestComplete() {
        srf.finishRefresh();
        srf.finishLoadMore();
    }

    /**
     * Next page to request for the finished and to-be-confirmed lists; it is reset to 1 before
     * each first-page request and increased only after a non-empty page arrives.
     */
    private int page = 1;

    /**
     * true shows the empty view and hides the refresh layout together with the list inside it;
     * false does the reverse.
     */
    private void noData(boolean data) {
        if (data) {
            ll_empty.setVisibility(View.VISIBLE);
            srf.setVisibility(View.GONE);
        } else {
            ll_empty.setVisibility(View.GONE);
            srf.setVisibility(View.VISIBLE);
        }
    }

    //---------------------------------地址三级联动选择-------------------------------------------------

    public List<AddressBean> province;
    /**
     * The parsed top-level beans, filled from the same parse as province.
     */
    public ArrayList<AddressBean> addressbeans;
    /**
     * Parallel nested lists indexed [province][city] and [province][city][area]; the String lists
     * are what the picker shows, and the bean lists hold the matching items at the same indexes.
     */
    public ArrayList<ArrayList<String>> city;
    public ArrayList<ArrayList<AddressBean.ChildrenBeanX>> cityList;//用于获取当项的id和判断
    public ArrayList<ArrayList<ArrayList<String>>> area;
    public ArrayList<ArrayList<ArrayList<AddressBean.ChildrenBeanX.ChildrenBean>>> areaList;//用于获取当项的id和判断

    /**
     * Rebuilds every address list from scratch on each call, reading and parsing the file on the
     * calling thread, so the RequestDialog is shown and dismissed within this one call.
     */
    private void initJsonData() {

        // This local dialog hides the FleetDialog field of the same name inside this method.
        RequestDialog dialog = new RequestDialog(this);
        dialog.show();
        province = new ArrayList<>();
        addressbeans = new ArrayList<>();
        city = new ArrayList<>();
        cityList = new ArrayList<>();
        area = new ArrayList<>();
        areaList = new ArrayList<>();

        // If reading fails or the text does not parse, parseDataA returns what it managed to read,
        // and the loops below simply build smaller lists.
        String add = new GetJsonDataUtil().getJson(this, "data.json");//获取json文件数据

        ArrayList<AddressBean> jsonBeanA = parseDataA(add);//用Gson 转成实体

        addressbeans.addAll(jsonBeanA);

        //  这是省级数据
        province = jsonBeanA;

        /**
         * 添加城市数据
         */
        for (int i = 0; i < jsonBeanA.size(); i++) {//遍历省份

            ArrayList<AddressBean.ChildrenBeanX> cityListAsId = new ArrayList<>();
            // This local list hides the field cityList, which is why the field is written through
            // this.cityList on the next lines.
            ArrayList<String> cityList = new ArrayList<>();

            cityListAsId.addAll(jsonBeanA.get(i).getChildren());
            this.cityList.add(cityListAsId);

            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();
            ArrayList<ArrayList<AddressBean.ChildrenBeanX.ChildrenBean>> province_AreaListsId = new ArrayList<>();

            //如果省级下面有城市
            for (int i1 = 0; i1 < cityListAsId.size(); i1++) {
                //添加某个省里面的额所有城市名字
                cityList.add(cityListAsId.get(i1).getLabel());

                ArrayList<String> city_AreaList = new ArrayList<>();//区域数据添加名字
                ArrayList<AddressBean.ChildrenBeanX.ChildrenBean> city_AreaListsId = new ArrayList<>();//添加ID，用于判断
                //城市下的区域数据
                city_AreaListsId.addAll(cityListAsId.get(i1).getChildren());

                // Collects the area labels of one city; a city without areas adds an empty list,
                // which keeps the [province][city] indexes aligned for the picker.
                for (int i2 = 0; i2 < city_AreaListsId.size(); i2++) {
                    //添加某个省里面的额所有地址名字
                    city_AreaList.add(city_AreaListsId.get(i2).getLabel());
                }

                province_AreaList.add(city_AreaList);//省加入的是当前城市的所有地址名字数组

                //省级地址id
                province_AreaListsId.add(city_AreaListsId);
            }


            //添加整个市里面的所有地址
            areaList.add(province_AreaListsId);
            //省所有市区域
            area.add(province_AreaList);

            //省所有市
            city.add(cityList);


        }

        // Runs after the data is built, so the drawer's address pickers never open on empty lists;
        // it toggles, so a call while the drawer is open closes it.
        showDrawerLayout();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

    }


    /**
     * Parses each element of the JSON array on its own with Gson; any exception, such as malformed
     * text or an element that is not an object, stops the loop and returns the beans collected so
     * far, possibly none.
     */
    public ArrayList<AddressBean> parseDataA(String result) {//Gson 解析
        ArrayList<AddressBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                AddressBean entity = gson.fromJson(data.optJSONObject(i).toString(), AddressBean.class);
                detail.add(entity);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    //---------------------------------地址三级联动选择-------------------------------------------------

    @Override
    protected void onDestroy() {
        // Drops any queued messages and callbacks on the handler before releasing it, so none run
        // after the activity is gone.
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    private Handler handler = new Handler();
}
