package com.ixtavik.factory;

import android.app.Application;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import utils.ConfigUtils;
import utils.SpUtils;
import utils.ToastUtil;

/**
 * The application: opens the settings store, keeps the context for toasts, sets up logging and
 * OkGo's OkHttp client.
 */
public class FactoryApplication extends Application {

    private static FactoryApplication instance;

    public static FactoryApplication getInstances() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SpUtils.init(this);
        ToastUtil.init(this);
        Logger.clearLogAdapters();
        Logger.addLogAdapter(new AndroidLogAdapter());
        OkGo.getInstance().init(this).setOkHttpClient(new OkHttpClient.Builder()
                .addInterceptor(new ApiInterceptor())
                .build());
    }

    /**
     * Sends every request to the server named by the system property factory.api (scheme, host
     * and port; path and query kept) when it is set, and signs requests that carry no
     * Authorization header with the stored token.
     */
    static class ApiInterceptor implements Interceptor {

        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Request.Builder builder = request.newBuilder();
            String api = System.getProperty("factory.api");
            if (!TextUtils.isEmpty(api)) {
                HttpUrl base = HttpUrl.get(api);
                builder.url(request.url().newBuilder()
                        .scheme(base.scheme())
                        .host(base.host())
                        .port(base.port())
                        .build());
            }
            String token = ConfigUtils.getToken();
            if (request.header("Authorization") == null && !TextUtils.isEmpty(token)) {
                builder.header("Authorization", "Bearer " + token);
            }
            return chain.proceed(builder.build());
        }
    }
}
