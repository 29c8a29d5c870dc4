// Stands in for OkGo 3.x (com.lzy.okgo.callback.Callback): a request's life-cycle hooks. Every hook
// but convertResponse runs on the Android main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public interface Callback<T> {

    /** Before the request is sent; may still change the request. */
    void onStart(Request<T, ? extends Request> request);

    /** On the network thread: turns the HTTP answer into T. */
    T convertResponse(okhttp3.Response response) throws Throwable;

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    /** After onSuccess or onError. */
    void onFinish();
}
