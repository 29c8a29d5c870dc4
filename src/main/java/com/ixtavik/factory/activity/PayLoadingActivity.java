/*
 * Polls the server for the state of one payment while a spinner turns, until the state is no
 * longer the paying value. initData reads the id, starts the animation and makes the first
 * request. Each answer that is still paying, and each request that fails to arrive, schedules
 * pollTask on the handler three seconds later, and pollTask calls getStatus again. A new request
 * is scheduled only from a callback, so one request is in flight at a time, and onDestroy removes
 * any pending task.
 */
package com.ixtavik.factory.activity;

import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ixtavik.factory.R;
import com.ixtavik.factory.base.BaseActivity;
import com.ixtavik.factory.base.BaseEventMessage;
import com.ixtavik.factory.bean.PayStatusBean;

import http.callback.QueryVoDialogCallback;
import http.model.QueryVoLzyResponse;

import org.greenrobot.eventbus.EventBus;

/**
 * Waits while the WeChat payment of the dispatch "relationsId" is in progress. It asks for the
 * payment state every few seconds; once paid it tells SourceConfirmActivity (a refresh message,
 * which confirms the dispatch) and closes.
 */
public class PayLoadingActivity extends BaseActivity {

    /** relationsPayStatus values: paid, so the dispatch can be confirmed, and still paying. */
    private static final int PAY_STATUS_PAID = 1;
    private static final int PAY_STATUS_PAYING = 3;
    /**
     * Milliseconds between an answer and the next request.
     */
    private static final long POLL_INTERVAL = 3000;

    @BindView(R.id.iv_loading)
    ImageView iv_loading;

    private String relationsId;
    private final Handler handler = new Handler();
    /**
     * One Runnable instance is kept so that removeCallbacks in onDestroy matches and cancels the
     * task that was posted.
     */
    private final Runnable pollTask = this::getStatus;

    @Override
    public int setView() {
        return R.layout.activity_pay_loading;
    }

    @Override
    public void initData() {
        relationsId = getIntent().getStringExtra("relationsId");
        // The pivot at half the view's own width and height turns the image about its centre: one
        // turn per 1000 ms, repeated without end, at constant speed.
        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1000);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        iv_loading.startAnimation(rotate);
        getStatus();
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(pollTask);
        super.onDestroy();
    }

    private void getStatus() {
        OkGo.<QueryVoLzyResponse<PayStatusBean>>get("https://api.cargo-app.example/order/api/v1/truckingSource/getStatus")
                .params("relationsId", relationsId)
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<PayStatusBean>>(this, false) {
                    @Override
                    public void onFail(int code, String desc) {
                        // A refused query ends the wait: the message is shown and the screen
                        // closes without another poll.
                        super.onFail(code, desc);
                        showToast(desc);
                        finish();
                    }

                    @Override
                    public void onError(String desc) {
                        // A lost answer is asked again.
                        super.onError(desc);
                        handler.postDelayed(pollTask, POLL_INTERVAL);
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<PayStatusBean>> response, String desc) {
                        // An answer that arrives after the screen began closing is dropped, so no
                        // new poll is scheduled and no event is posted.
                        if (isFinishing()) {
                            return;
                        }
                        int payStatus = response.body().getData().getRelationsPayStatus();
                        if (payStatus == PAY_STATUS_PAYING) {
                            handler.postDelayed(pollTask, POLL_INTERVAL);
                        } else {
                            // Any value other than the paying and paid values ends the wait with a
                            // toast and posts nothing.
                            if (payStatus == PAY_STATUS_PAID) {
                                // Posted on the default bus. This screen does not register itself,
                                // because isBindEventBus returns false, so only other subscribers
                                // receive it.
                                EventBus.getDefault().post(new BaseEventMessage(true));
                            } else {
                                showToast("支付未完成");
                            }
                            finish();
                        }
                    }
                });
    }
}
