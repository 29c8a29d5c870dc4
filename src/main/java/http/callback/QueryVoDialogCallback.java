package http.callback;

import android.app.Activity;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import http.model.QueryVoLzyResponse;
import okhttp3.ResponseBody;
import view.RequestDialog;

/**
 * Parses the answer with Gson into T, the type argument of the anonymous subclass
 * (a QueryVoLzyResponse), and splits it by the envelope's code: 1 with data goes to
 * onSuccess, 1 without data to onSuccessNotData, any other code to onFail; transport and
 * parse errors go to onError. Shows a loading dialog while the request runs when asked.
 */
public abstract class QueryVoDialogCallback<T> extends AbsCallback<T> {

    private final Type type;
    private RequestDialog dialog;

    public QueryVoDialogCallback(Activity activity, boolean showDialog) {
        type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        if (showDialog && activity != null) {
            dialog = new RequestDialog(activity);
        }
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) {
            throw new IllegalStateException("empty response");
        }
        return new Gson().fromJson(body.charStream(), type);
    }

    @Override
    public void onSuccess(Response<T> response) {
        T body = response.body();
        if (!(body instanceof QueryVoLzyResponse)) {
            onError("数据解析失败");
            return;
        }
        QueryVoLzyResponse<?> result = (QueryVoLzyResponse<?>) body;
        String msg = result.getMsg() == null ? "" : result.getMsg();
        if (result.getCode() == 1) {
            if (result.getData() != null) {
                onSuccess(response, msg);
            } else {
                onSuccessNotData(response, msg);
            }
        } else {
            if (result.getData() != null) {
                onFail(response, msg, result.getCode());
            }
            onFail(result.getCode(), msg);
        }
    }

    @Override
    public void onError(Response<T> response) {
        Throwable e = response.getException();
        onError(e.getMessage() != null ? e.getMessage() : e.toString());
    }

    @Override
    public void onFinish() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** Success (code 1) with data. */
    public abstract void onSuccess(Response<T> response, String msg);

    /** Success (code 1) with null data. */
    public void onSuccessNotData(Response<T> response, String msg) {
    }

    /** A failure code; called before onFail(int, String) when the failure carries data. */
    public void onFail(Response<T> response, String msg, int code) {
    }

    /** Any code other than 1. */
    public void onFail(int code, String msg) {
    }

    /** Transport or parse error. */
    public void onError(String msg) {
    }
}
