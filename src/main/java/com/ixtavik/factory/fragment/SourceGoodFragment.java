/*
 * Shows the user's freight sources in a pull-to-refresh, load-more list that switches between a
 * received tab and a confirmed tab. The fields relationsStatus and page form the query state.
 * Refresh, tab taps and onResume reset page to 1, and load-more raises it. myTruckingSource sends
 * both fields to the server, then replaces or appends the adapter's data depending on the page.
 * Tapping an item opens the confirmation screen for verified users; other users are prompted
 * through FleetDialog to verify, which asks for camera and storage permissions before opening the
 * verification screen.
 */
package com.ixtavik.factory.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.ixtavik.factory.FactoryApplication;
import com.ixtavik.factory.MainActivity;
import com.ixtavik.factory.R;
import com.ixtavik.factory.activity.SourceAuthActivity;
import com.ixtavik.factory.activity.SourceConfirmActivity;
import com.ixtavik.factory.adapter.FragmentSourceAdapter;
import com.ixtavik.factory.base.BaseFragment;
import com.ixtavik.factory.bean.SourceBean;
import com.ixtavik.factory.uitl.CreditPermissionUtil;
import com.ixtavik.factory.widget.FleetDialog;

import http.callback.QueryVoDialogCallback;
import http.model.QueryVoLzyResponse;

import java.util.List;

import util.PermissionsUtils;

import utils.ConfigUtils;

public class SourceGoodFragment extends BaseFragment implements FragmentSourceAdapter.OnItemClickListener {

	private FragmentSourceAdapter adapter;
	@BindView(R.id.lv_list)
	LRecyclerView mRecyclerView;
	private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
	@BindView(R.id.view_received)
	View view_received;
	@BindView(R.id.view_confirm)
	View view_confirm;
	@BindView(R.id.ll_received)
	LinearLayout ll_received;
	@BindView(R.id.ll_confirm)
	LinearLayout ll_confirm;
	private int relationsStatus = 1;//1：已收到待确认2：货源已确认
	/**
	 * The page to request next, starting at 1; it is rolled back after a failed load so the same
	 * page is asked for again.
	 */
	private int page = 1;
	private FleetDialog dialog;
	@Override
	protected int setContentView() {
		return R.layout.fragment_source_goods;
	}

	@Override
	protected boolean isBindEventBus() {
		return true;
	}

	@Override
	protected void initData() {
		// setListView runs first because it creates adapter and attaches the list adapter that the
		// listeners below rely on.
		setListView();
		dialog=new FleetDialog(getActivity());
		dialog.setCallBack(new FleetDialog.SubmitCallBack() {
			@Override
			public void submit() {
				applyCameraPermission();
			}
		});
		// Pull-to-refresh restarts from page 1 and re-enables load-more, which setNoMore(true)
		// turns off once the list is complete.
		mRecyclerView.setOnRefreshListener(() -> {
			page = 1;
			mRecyclerView.setNoMore(false);
			myTruckingSource();
		});
		// Load-more asks for the next page; page is lowered again if that request fails.
		mRecyclerView.setOnLoadMoreListener(() -> {
			page++;
			myTruckingSource();
		});

	}

	/**
	 * 权限
	 */
	private void applyCameraPermission() {
		String[] permissionArray = new String[]{PermissionsUtils.CAMERA, PermissionsUtils.WRITE_EXTERNAL_STORAGE, PermissionsUtils.READ_EXTERNAL_STORAGE};
		String permissionDes = "手机相机";
		CreditPermissionUtil.applyPermission((MainActivity) getActivity(), FactoryApplication.getInstances(),
				permissionArray, permissionDes, new CreditPermissionUtil.PermissionCallback() {
					@Override
					public void onGrant() {
						startActivity(SourceAuthActivity.class);
					}
				});
	}
	@Override
	public void onResume() {
		super.onResume();
		// Reloads the first page each time the fragment resumes, discarding any pages loaded
		// before.
		page = 1;
		mRecyclerView.setNoMore(false);
		myTruckingSource();
	}

	@OnClick({R.id.ll_received, R.id.ll_confirm})
	public void onViewClicked(View view) {
		// Any tab tap restarts paging, and the request then uses the new relationsStatus.
		page = 1;
		mRecyclerView.setNoMore(false);
		switch (view.getId()) {
			case R.id.ll_confirm:
				relationsStatus = 2;
				view_received.setVisibility(View.INVISIBLE);
				view_confirm.setVisibility(View.VISIBLE);
				myTruckingSource();
				break;
			case R.id.ll_received:
				relationsStatus = 1;
				view_received.setVisibility(View.VISIBLE);
				view_confirm.setVisibility(View.INVISIBLE);
				myTruckingSource();
				break;
		}
		// OkGo delivers its callbacks on the main thread after this method returns, so the
		// adapter's type is set before the new page arrives.
		adapter.setType(relationsStatus);
	}

	@Override
	public void onItemClick(SourceBean.SourceBeanList sourceBean) {
		String userStatus = ConfigUtils.getUserStatus();
		// userStatus must parse as an int; a null or non-numeric value throws
		// NumberFormatException. Only values above 1 may open the confirmation screen.
		if (Integer.parseInt(userStatus)>1) {
			if (sourceBean != null) {
				String relationsId = sourceBean.getRelationsId();
				Bundle bundle = new Bundle();
				bundle.putString("truckingId", sourceBean.getTruckingId());
				bundle.putString("relationsId", relationsId);
				bundle.putInt("relationsStatus", relationsStatus);
				bundle.putInt("groupCollectFlag", sourceBean.getGroupCollectFlag());
				bundle.putString("sourceServiceFee", sourceBean.getSourceServiceFee());
				startActivity(SourceConfirmActivity.class, bundle);
			}

		}else {
			// The dialog is filled only when it is not already showing, so repeated taps leave an
			// open prompt unchanged.
			if (dialog!=null&&!dialog.isShowing()){
				dialog.setContent("提示", "未认证信息暂不能接单", "去认证");
			}

		}

	}

	/**
	 * 获取货源
	 */
	public void myTruckingSource() {
		HttpParams params = new HttpParams();
		params.put("relationsStatus", relationsStatus);
		params.put("page", page);
		// Page size 20, the same count passed to refreshComplete.
		params.put("rows", 20);
		OkGo.<QueryVoLzyResponse<SourceBean>>get("http://api.example/order/api/v1/truckingSource/myTruckingSource").params(params).execute(new QueryVoDialogCallback<QueryVoLzyResponse<SourceBean>>(getActivity(), false) {
			@Override
			public void onFail(int code, String desc) {
				super.onFail(code, desc);
				showToast(desc);
				// Example: a failed load of page 3 sets page back to 2, so the next load-more asks
				// for 3 again; page 1 is never lowered.
				if (page > 1) {
					page--;
				}
				// Ends the refresh or load-more indicator even though no data arrived.
				mRecyclerView.refreshComplete(20);
			}

			@Override
			public void onError(String desc) {
				super.onError(desc);
				if (page > 1) {
					page--;
				}
				mRecyclerView.refreshComplete(20);
			}

			@Override
			public void onSuccessNotData(Response<QueryVoLzyResponse<SourceBean>> response, String desc) {
				super.onSuccessNotData(response, desc);
			}

			@Override
			public void onSuccess(Response<QueryVoLzyResponse<SourceBean>> response, String desc) {
				SourceBean body = response.body().getData();
				List<SourceBean.SourceBeanList> list = body.getList();
				if (page == 1) {
					adapter.setDataList(list);
				} else {
					adapter.addAll(list);
				}
				notifyDataSetChanged();
				// Example: with a total of 45, the list holds 20, 40 and then 45 items after pages
				// 1 to 3, and only the third page turns load-more off.
				if (body.getTotal() == adapter.getDataList().size()) {
					mRecyclerView.setNoMore(true);
				}
			}
		});
	}

	private void notifyDataSetChanged() {
		adapter.notifyDataSetChanged();
		// The wrapping LRecyclerViewAdapter is notified as well as the inner adapter, since the
		// list view displays through the wrapper.
		mLRecyclerViewAdapter.notifyDataSetChanged();
		mRecyclerView.refreshComplete(20);
	}

	private void setListView() {
		mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		mRecyclerView.setHasFixedSize(true);
		mRecyclerView.refresh();

		adapter = new FragmentSourceAdapter(getActivity());
		adapter.setOnItemClickListener(this);
		mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);

		mRecyclerView.setAdapter(mLRecyclerViewAdapter);
		mRecyclerView.setLoadMoreEnabled(true);
		mRecyclerView.setPullRefreshEnabled(true);
	}
}
