/*
 * Lists the signed-in user's complaints with pull-to-refresh and files new ones from a dialog.
 * initData wires the adapter chain and the refresh listener, then loads the list once. Each
 * refresh and each accepted complaint calls complaintList, which replaces the adapter data and
 * calls showList to redraw and update the summary line. Both requests send the stored user id.
 */
package com.ixtavik.factory.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ixtavik.factory.R;
import com.ixtavik.factory.adapter.ListBaseAdapter;
import com.ixtavik.factory.adapter.SuperViewHolder;
import com.ixtavik.factory.base.BaseActivity;
import com.ixtavik.factory.uitl.StringUtils;

import http.callback.QueryVoDialogCallback;
import http.model.QueryVoLzyResponse;

import java.util.HashMap;
import java.util.List;

import utils.ConfigUtils;

/**
 * My complaints: the list of those filed, and btn_complaint to file a new one as plain text.
 */
public class ComplaintActivity extends BaseActivity {

    @BindView(R.id.lv_list)
    LRecyclerView mRecyclerView;
    @BindView(R.id.btn_complaint)
    Button btn_complaint;
    @BindView(R.id.tv_complaints)
    TextView tv_complaints;

    /**
     * Holds the rows; mLRecyclerViewAdapter wraps it for LRecyclerView, so change notifications go
     * through the wrapper in showList.
     */
    private ComplaintAdapter adapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;

    @Override
    public int setView() {
        return R.layout.activity_complaint;
    }

    @Override
    public void initData() {
        adapter = new ComplaintAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        // There is no paging: complaintList fetches in one request and sends no page parameter, so
        // load-more stays off.
        mRecyclerView.setLoadMoreEnabled(false);
        // Pulling down reloads the whole list.
        mRecyclerView.setOnRefreshListener(this::complaintList);
        btn_complaint.setOnClickListener(v -> showComplaintDialog());
        complaintList();
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    /**
     * The text field is built in code, and its content is read only when the positive button is
     * pressed. Blank or whitespace-only input shows a toast and sends nothing, but the dialog
     * still closes, so the user must open it again.
     */
    private void showComplaintDialog() {
        final EditText etContent = new EditText(this);
        etContent.setHint("请输入投诉内容");
        etContent.setMinLines(3);
        new AlertDialog.Builder(this)
                .setTitle("投诉")
                .setView(etContent)
                .setNegativeButton("取消", null)
                .setPositiveButton("提交", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String content = etContent.getText().toString().trim();
                        if (StringUtils.isBlank(content)) {
                            showToast("请输入投诉内容");
                        } else {
                            addComplaint(content);
                        }
                    }
                }).show();
    }

    /**
     * Every outcome stops the refresh indicator, either directly or through showList, so the pull
     * spinner never stays on screen.
     */
    private void complaintList() {
        OkGo.<QueryVoLzyResponse<List<HashMap<String, Object>>>>get("https://api.app.example/user/api/v1/complaint/myList")
                .params("userId", ConfigUtils.getUserId())
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<List<HashMap<String, Object>>>>(this, false) {
                    @Override
                    public void onFail(int code, String desc) {
                        super.onFail(code, desc);
                        showToast(desc);
                        // A failure keeps the old rows on screen and only ends the refresh.
                        mRecyclerView.refreshComplete(10);
                    }

                    @Override
                    public void onError(String desc) {
                        super.onError(desc);
                        mRecyclerView.refreshComplete(10);
                    }

                    @Override
                    public void onSuccessNotData(Response<QueryVoLzyResponse<List<HashMap<String, Object>>>> response, String desc) {
                        super.onSuccessNotData(response, desc);
                        // An empty result clears the rows, so a list that has become empty does
                        // not keep showing earlier items.
                        adapter.clear();
                        showList();
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<List<HashMap<String, Object>>>> response, String desc) {
                        // The server list replaces the current data rather than being appended.
                        adapter.setDataList(response.body().getData());
                        showList();
                    }
                });
    }

    /**
     * Must run after every data change. For example, 3 rows give the text 共3条投诉 (3 complaints),
     * and 0 rows give the no-records text.
     */
    private void showList() {
        mLRecyclerViewAdapter.notifyDataSetChanged();
        mRecyclerView.refreshComplete(10);
        int count = adapter.getItemCount();
        tv_complaints.setText(count == 0 ? "暂无投诉记录" : "共" + count + "条投诉");
    }

    /**
     * On either kind of success, the server message is shown and the list is reloaded so the new
     * complaint appears. Failures only show the message and leave the list as it is.
     */
    private void addComplaint(String content) {
        OkGo.<QueryVoLzyResponse<String>>post("https://api.app.example/user/api/v1/complaint/add")
                .params("userId", ConfigUtils.getUserId())
                .params("complaintContent", content)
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

                    @Override
                    public void onSuccessNotData(Response<QueryVoLzyResponse<String>> response, String desc) {
                        super.onSuccessNotData(response, desc);
                        showToast(desc);
                        complaintList();
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<String>> response, String desc) {
                        showToast(desc);
                        complaintList();
                    }
                });
    }

    /**
     * A row: the complaint text, and below it the time filed and the handling state.
     */
    private static class ComplaintAdapter extends ListBaseAdapter<HashMap<String, Object>> {

        ComplaintAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            // Uses the platform two-line row, whose text1 and text2 views onBindItemHolder fills.
            return android.R.layout.simple_list_item_2;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            HashMap<String, Object> item = mDataList.get(position);
            TextView tvContent = holder.getView(android.R.id.text1);
            TextView tvInfo = holder.getView(android.R.id.text2);
            // String.valueOf turns a missing key into the text "null" instead of throwing.
            tvContent.setText(String.valueOf(item.get("complaintContent")));
            // Concatenation also prints "null" for a missing key; for an item with createTime X
            // and complaintStatusName Y, the line reads "X  Y".
            tvInfo.setText(item.get("createTime") + "  " + item.get("complaintStatusName"));
        }
    }
}
