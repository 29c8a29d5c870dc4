/*
 * Shows a paged list of the customer's shipping records, fetched from a server endpoint with OkGo.
 * Two tabs choose a record type, a search box filters by shipping code, and a right-side drawer
 * filters by date range and by load and unload address. Every query path either resets or keeps
 * the shared page counter and then calls isReceivedShippings. That method sends the type, the
 * filters, shippingCode, page and a fixed page size of 10, then replaces or appends rows and
 * advances page. The address picker reads province, city and area lists that initJsonData builds
 * from data.json in a task posted to a Handler, so those lists exist only after that task has run.
 */
package com.ixtavik.factory.activity.customer;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.ixtavik.factory.adapter.CustomerWayBIllAdapter;
import com.ixtavik.factory.base.BaseActivity;
import com.ixtavik.factory.bean.AddressBean;
import com.ixtavik.factory.bean.CusShippingTakeBean;
import com.ixtavik.factory.bean.ShippingTakeBean;
import com.ixtavik.factory.uitl.StringUtils;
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

import utils.TextUtil;

import view.CustomDatePicker;

import widget.CommonToolbar;

public class CusDispatRecordActivity extends BaseActivity {
    @BindView(R.id.ctl_bar)
    CommonToolbar ctlBar;
    @BindView(R.id.tb)
    TabLayout tb;
    @BindView(R.id.rlv_cus)
    RecyclerView rlvCus;

    @BindView(R.id.dl)
    DrawerLayout dl;
    private LinearLayoutManager manager;
    private CustomerWayBIllAdapter wayBillAdapter;
    /**
     * Handed to the adapter at construction; it is cleared only in onSuccessNotData when page is
     * 1, and is then passed back through setList.
     */
    private List<ShippingTakeBean> wayBillList = new ArrayList<>();
    String[] titleArray;
    /**
     * Index of the selected tab: 0 maps to type 1, and any other index maps to type 2.
     */
    private int selectTbPosition = 0;
    @BindView(R.id.tv_cus_start_time)
    TextView tvCusStartTime;
    @BindView(R.id.tv_cus_end_time)
    TextView tvCusEndTime;
    @BindView(R.id.tv_cus_start_add)
    TextView tvCusStartAdd;
    @BindView(R.id.tv_cus_end_add)
    TextView tvCusEndAdd;
    @BindView(R.id.tv_cus_start_time_sel)
    TextView tvCusStartTimeSel;
    @BindView(R.id.tv_cus_end_time_sel)
    TextView tvCusEndTimeSel;
    @BindView(R.id.tv_cus_sel_re)
    TextView tvCusSelRe;
    @BindView(R.id.tv_cus_sel_sure)
    TextView tvCusSelSure;
    @BindView(R.id.tv_cus_start_add_sel)
    TextView tvCusStartAddSel;
    @BindView(R.id.tv_cus_end_add_sel)
    TextView tvCusEndAddSel;

    /**
     * Index-aligned lists for the three-level picker: city.get(i) holds the city labels of
     * province i, and area.get(i).get(j) holds the area labels of city j in province i.
     */
    public List<AddressBean> province;
    public ArrayList<ArrayList<String>> city;
    public ArrayList<ArrayList<ArrayList<String>>> area;

    /**
     * Remember which date field or address field opened a picker, so that the shared callbacks
     * know which TextView to fill.
     */
    private int selectViewId, addSelectViewId;
    /**
     * Hold the parsed beans with the same indexing as province, city and area; the size of
     * areaList decides whether the toolbar button opens the drawer.
     */
    public ArrayList<AddressBean> addressbeans;
    public ArrayList<ArrayList<AddressBean.ChildrenBeanX>> cityList;
    public ArrayList<ArrayList<ArrayList<AddressBean.ChildrenBeanX.ChildrenBean>>> areaList;
    /**
     * Sent as the "type" request parameter and passed to the adapter: 1 for the first tab, 2 for
     * the other.
     */
    private int type = 1;
    /**
     * Next page to request. Every new query resets it to 1, and only a non-empty successful reply
     * increments it. For example, after page 1 returns 10 rows it becomes 2, so load-more asks for
     * rows 11 to 20.
     */
    private int page = 1;
    /**
     * Filters of the last page-one request. Load-more reuses them, so later pages match the first
     * page even if the drawer texts have changed since.
     */
    private String[] lastFilters = {"", "", "", ""};
    @BindView(R.id.srf)
    SmartRefreshLayout srf;

    @Override
    public int setView() {
        return R.layout.activity_customer_dispat_record;
    }

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_cus_del)
    ImageView ivCusDel;
    @BindView(R.id.iv_cus_search)
    ImageView ivCusSearch;
    @BindView(R.id.tv_cus_search)
    TextView tvCusSearch;
    /**
     * Search text sent with every request. Search sets it and the delete icon clears it; tab
     * switches and drawer filters leave it as it is.
     */
    private String shippingCode = "";
    /**
     * Created with the looper of the constructing thread; initData posts the address parse to it,
     * and onDestroy clears it.
     */
    private Handler handler = new Handler();

    @Override
    public void initData() {
        // Posting runs initJsonData after initData returns, on the handler's thread. Until then
        // province, city, area and areaList are still null.
        handler.post(() -> {
            initJsonData();
        });
        // A scrim colour of 0 leaves the content behind the open drawer undimmed.
        dl.setScrimColor(0);
        ctlBar.getBtnRight().setCompoundDrawables(ViewUtil.getDrawble(this, R.mipmap.waybill_sel),
                null, null, null);
        ctlBar.getBtnRight().setCompoundDrawablePadding(10);
        ctlBar.getBtnRight().setOnClickListener(v -> {
            // The filter drawer opens only when at least one province was parsed, so an empty or
            // unparseable data.json leaves the button with no effect.
            if (areaList.size() > 0) {
                showDrawerLayout();

            }
        });

        //刷新控件
        srf.setRefreshHeader(new ClassicsHeader(this));
        srf.setEnableLoadMore(true);
        //刷新回调
        srf.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more keeps the page that the last successful response advanced to, with the
                // filters that page one was loaded with and the shippingCode.
                isReceivedShippings(lastFilters[0], lastFilters[1], lastFilters[2], lastFilters[3]);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh reads the current drawer texts rather than lastFilters, and resets page
                // and the no-more-data flag so that the reply replaces the list.
                page = 1;
                srf.setNoMoreData(false);
                isReceivedShippings(tvCusStartTimeSel.getText().toString(), tvCusEndTimeSel.getText().toString(),
                        tvCusStartAddSel.getText().toString(), tvCusEndAddSel.getText().toString());
            }
        });

        // Adds one tab per entry of cus_title, each with a custom view built from its index.
        titleArray = getResources().getStringArray(R.array.cus_title);
        for (int i = 0; i < titleArray.length; i++) {
            tb.addTab(tb.newTab().setCustomView(ViewUtil.getTabView(this, i, titleArray)));
        }
        tb.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectTbPosition = tab.getPosition();
                // Switching tabs requests page one with empty date and address filters, even
                // though the drawer texts stay filled; shippingCode is kept.
                page = 1;
                srf.setNoMoreData(false);
                if (selectTbPosition == 0) {
                    type = 1;
                    wayBillAdapter.setType(type);
                    isReceivedShippings("", "", "", "");

                } else {
                    type = 2;
                    wayBillAdapter.setType(type);
                    isReceivedShippings("", "", "", "");

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rlvCus.setLayoutManager(manager);
        // The adapter is built here, after the tab listener is registered, and the listener uses
        // it as soon as a tab is selected.
        wayBillAdapter = new CustomerWayBIllAdapter(this, wayBillList);
        rlvCus.setAdapter(wayBillAdapter);
        wayBillAdapter.setOnItemClickListener(position -> {

        });
        //搜索
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 按下搜索按钮时关闭键盘
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etSearch);
                    shippingCode = etSearch.getText().toString();
                    // Only non-blank text starts a new page-one query; blank text only shows a
                    // toast.
                    if (StringUtils.isNotBlank(shippingCode)) {
                        page = 1;
                        srf.setNoMoreData(false);
                        isReceivedShippings("", "", "", "");
                    } else {
                        showToast("搜索内容不能为空");
                    }
                    // Returning true marks the search action as handled. Any other action returns
                    // false, so the widget's default handling runs.
                    return true;
                }
                return false;
            }
        });
        // Initial load: type 1, page 1, no date or address filters, empty shippingCode.
        isReceivedShippings("", "", "", "");
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    /**
     * 隐藏软键盘
     */
    public void hideKeyboard(View view) {
        // Uses the window token of the given view, so any view attached to this window can be
        // passed.
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.tv_cus_start_time_sel, R.id.tv_cus_end_time_sel, R.id.tv_cus_sel_re, R.id.tv_cus_sel_sure,
            R.id.tv_cus_start_add_sel, R.id.tv_cus_end_add_sel, R.id.tv_cus_search, R.id.iv_cus_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cus_start_time_sel:
                initTimerPicker(R.id.tv_cus_start_time_sel);
                break;
            case R.id.tv_cus_end_time_sel:
                initTimerPicker(R.id.tv_cus_end_time_sel);
                break;
            case R.id.tv_cus_sel_re:
                // Reset only clears the drawer texts; it sends no request, and the list stays as
                // it is until confirm or refresh.
                tvCusStartTimeSel.setText("");
                tvCusEndTimeSel.setText("");
                tvCusStartAddSel.setText("");
                tvCusEndAddSel.setText("");
                break;
            case R.id.tv_cus_sel_sure:
                // showDrawerLayout toggles, so tapping confirm while the drawer is open closes it
                // before the filtered page-one request is sent.
                showDrawerLayout();
                page = 1;
                srf.setNoMoreData(false);
                isReceivedShippings(tvCusStartTimeSel.getText().toString(), tvCusEndTimeSel.getText().toString(),
                        tvCusStartAddSel.getText().toString(), tvCusEndAddSel.getText().toString());
                break;
            case R.id.tv_cus_start_add_sel:
                // The target field is stored before the picker opens, because the picker callback
                // reads addSelectViewId to choose the TextView.
                addSelectViewId = R.id.tv_cus_start_add_sel;
                showPickerView();
                break;
            case R.id.tv_cus_end_add_sel:
                addSelectViewId = R.id.tv_cus_end_add_sel;
                showPickerView();
                break;
            case R.id.tv_cus_search:
                // Runs only when TextUtil.isEtNull reports false for the search box; the blank
                // check below then decides whether a request is sent.
                if (!TextUtil.isEtNull(etSearch)) {
                    shippingCode = etSearch.getText().toString();
                    if (StringUtils.isNotBlank(shippingCode)) {
                        page = 1;
                        srf.setNoMoreData(false);
                        isReceivedShippings("", "", "", "");
                    } else {
                        showToast("搜索内容不能为空");
                    }
                }
                break;
            case R.id.iv_cus_del://删除内容
                // Clears both the box and shippingCode, then reloads page one with no filters.
                etSearch.setText("");
                shippingCode = "";
                page = 1;
                srf.setNoMoreData(false);
                isReceivedShippings("", "", "", "");
                break;

        }
    }


    /**
     * Toggles the right-side drawer: it opens when closed and closes when open.
     */
    private void showDrawerLayout() {
        if (!dl.isDrawerOpen(Gravity.RIGHT)) {
            dl.openDrawer(Gravity.RIGHT);
        } else {
            dl.closeDrawer(Gravity.RIGHT);
        }

    }

    /**
     * Opens a date picker that starts at the current time and is bounded by beginTime and endTime.
     * The callback writes DateFormatUtils.long2Str(timestamp, false) into whichever field
     * selectViewId names.
     */
    private void initTimerPicker(int viewId) {
        selectViewId = viewId;
        String beginTime = "2019-01-01 00:00";
        String current = DateFormatUtils.long2Str(System.currentTimeMillis(), true);

        String endTime = "2039-12-31 23:59";
        CustomDatePicker mQycStartPicker = new CustomDatePicker(this, timestamp -> {
            // selectViewId holds the R.id value passed in, which equals getId() of the bound view,
            // so this comparison finds the field that opened the picker.
            if (selectViewId == tvCusStartTimeSel.getId()) {
                tvCusStartTimeSel.setText(DateFormatUtils.long2Str(timestamp, false));
            } else if (selectViewId == tvCusEndTimeSel.getId()) {
                tvCusEndTimeSel.setText(DateFormatUtils.long2Str(timestamp, false));
            }
        }, beginTime, endTime);

        //不允许点击屏幕或物理返回键关闭
        mQycStartPicker.setCancelable(false);
        // 不显示时和分
        mQycStartPicker.setCanShowPreciseTime(false);
        // 允许循环滚动
        mQycStartPicker.setScrollLoop(true);
        // 允许滚动动画
        mQycStartPicker.setCanShowAnim(true);
        mQycStartPicker.show(current);
    }

    /**
     * Builds a new options picker on each call; isRestoreItem(true) is passed to the builder.
     */
    private void showPickerView() {

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String opt1tx = province.size() > 0 ? province.get(options1).getPickerViewText() : "";

                String opt2tx = city.size() > 0 && city.get(options1).size() > 0
                        ? city.get(options1).get(options2) : "";

                String tx = opt1tx + opt2tx +
                        (city.size() > 0 && area.get(options1).size() > 0 && area.get(options1).get(options2).size() > 0
                                ? area.get(options1).get(options2).get(options3) : "");
                if (addSelectViewId == R.id.tv_cus_start_add_sel) {
                    tvCusStartAddSel.setText(tx);
                }
                if (addSelectViewId == R.id.tv_cus_end_add_sel) {
                    tvCusEndAddSel.setText(tx);
                }

            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .isRestoreItem(true)
                .build();
        // setPicker needs the three lists to be index-aligned. initJsonData keeps them aligned by
        // adding one city list and one area list per province, and one area list per city.
        pvOptions.setPicker(province, city, area);//三级选择器
        pvOptions.show();
    }

    private void isReceivedShippings(String startTime, String endTime,
                                     String loadAddress, String unloadAddress) {
        HttpParams httpParams = new HttpParams();
        // Filters are recorded only for page one, so that load-more calls send the same filters as
        // the page that started the sequence.
        if (page == 1) {
            lastFilters = new String[]{startTime, endTime, loadAddress, unloadAddress};
        }
        httpParams.put("type", this.type);
        httpParams.put("startTime", startTime);
        httpParams.put("endTime", endTime);
        httpParams.put("loadAddress", loadAddress);
        httpParams.put("unloadAddress", unloadAddress);
        httpParams.put("shippingCode", shippingCode);
        // Together with rows = 10, page lets the server return one slice of at most 10 records.
        httpParams.put("page", page);
        httpParams.put("rows", 10);

        // The generic type tells the callback to parse the body into
        // QueryVoLzyResponse<CusShippingTakeBean>. The overrides below handle its failure, error,
        // empty and data outcomes.
        OkGo.<QueryVoLzyResponse<CusShippingTakeBean>>get("http://api.shipping.example/order/api/v1/shipping/isReceivedShippings")
                .params(httpParams)
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<CusShippingTakeBean>>
                        (CusDispatRecordActivity.this, true) {
                    @Override
                    public void onFail(int code, String desc) {
                        super.onFail(code, desc);
                        // Failure stops the refresh and load-more indicators without touching the
                        // list or page, so a retry asks for the same page.
                        requestComplete(false);
                        showToast(desc);
                    }

                    @Override
                    public void onError(String desc) {
                        super.onError(desc);
                        requestComplete(false);
                        showToast(desc);
                    }

                    @Override
                    public void onSuccessNotData(Response<QueryVoLzyResponse<CusShippingTakeBean>> response, String desc) {
                        super.onSuccessNotData(response, desc);
                        showToast("暂无数据");
                        // An empty first page clears the list; a later empty page keeps the rows.
                        if (page == 1) {
                            wayBillList.clear();
                            wayBillAdapter.setList(wayBillList);
                        } else {
                            srf.setNoMoreData(true);
                        }
                        wayBillAdapter.notifyDataSetChanged();
                        requestComplete(true);

                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<CusShippingTakeBean>> response, String desc) {
                        // The reply holds both the rows of this page and the server's total count.
                        CusShippingTakeBean bean = response.body().getData();
                        List<ShippingTakeBean> list = bean.getList();
                        if (null != list && list.size() > 0) {
                            if (page == 1) {
                                // Page one replaces the adapter rows; later pages are appended
                                // after them.
                                wayBillAdapter.setList(list);
                            } else {
                                wayBillAdapter.addList(list);
                            }
                            //表示数据请求完了，已经没有更多数据可以加载了
                            if (bean.getTotal() == wayBillAdapter.getList().size()) {
                                srf.setNoMoreData(true);
                            }
                            // page advances only here, after a non-empty page.
                            page++;
                        } else {
                            //表示第一次请求，但是数据为空，清空列表数据
                            if (page == 1) {
                                // An empty or null first page replaces whatever rows were shown
                                // before.
                                wayBillAdapter.setList(list);
                            }
                            showToast("暂无数据");
                        }
                        wayBillAdapter.notifyDataSetChanged();

                        requestComplete(true);
                    }
                });
    }

    /**
     * Stops both indicators whichever one started the request; calling it for an indicator that is
     * not running is part of the normal flow.
     */
    private void requestComplete(boolean enableLoadMore) {
        // 关闭刷新与加载
        srf.finishRefresh();
        srf.finishLoadMore();

    }

    private void initJsonData() {
        province = new ArrayList<>();
        addressbeans = new ArrayList<>();
        city = new ArrayList<>();
        cityList = new ArrayList<>();
        area = new ArrayList<>();
        areaList = new ArrayList<>();
        //获取json数据
        String AddressData = new GetJsonDataUtil().getJson(this, "data.json");
        //解析数据
        ArrayList<AddressBean> jsonBeanA = parseDataA(AddressData);
        addressbeans.addAll(jsonBeanA);
        // province refers to the same list object as jsonBeanA, while addressbeans holds the same
        // entries in a separate list.
        province = jsonBeanA;
        //---------------------------------解析三级数据
        for (int i = 0; i < jsonBeanA.size(); i++) {
            ArrayList<AddressBean.ChildrenBeanX> cityListAsId = new ArrayList<>();//该省的城市列表
            // This local cityList shadows the field; the field is reached as this.cityList on the
            // line after next.
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表
            cityListAsId.addAll(jsonBeanA.get(i).getChildren());
            this.cityList.add(cityListAsId);

            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）
            ArrayList<ArrayList<AddressBean.ChildrenBeanX.ChildrenBean>> province_AreaListsId = new ArrayList<>();//该省的所有地区列表（第三级）

            // For each city, both its label and a list of its area labels are collected, keeping
            // the city and area lists index-aligned for the picker.
            for (int j = 0; j < cityListAsId.size(); j++) {
                cityList.add(cityListAsId.get(j).getLabel());
                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表
                ArrayList<AddressBean.ChildrenBeanX.ChildrenBean> city_AreaListsId = new ArrayList<>();//该城市的所有地区列表
                city_AreaListsId.addAll(cityListAsId.get(j).getChildren());

                for (int k = 0; k < city_AreaListsId.size(); k++) {
                    city_AreaList.add(city_AreaListsId.get(k).getLabel());
                }
                province_AreaList.add(city_AreaList);
                province_AreaListsId.add(city_AreaListsId);
            }
            /**
             * 添加地区对象数据
             */
            areaList.add(province_AreaListsId);

            /**
             * 添加地区数据
             */
            area.add(province_AreaList);

            /**
             * 添加城市数据
             */
            city.add(cityList);
        }


    }

    /**
     * Parses each element of the JSON array with Gson. On any exception it returns the entries
     * parsed so far; for example, input that is not a JSON array gives an empty list.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending posted parse so that initJsonData cannot run after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }
}
