/*
 * Each createRetrofit call builds a new OkHttpClient and Retrofit, reading the base URL from API
 * at that moment, so a changed base URL only applies to clients created afterwards.
 */
package cn.calsaza.hnbusiness.nativeui.server;

import android.os.Handler;
import android.os.Looper;

import cn.calsaza.hnbusiness.business.API;
import cn.calsaza.hnbusiness.nativeui.server.constant.ServerConstants;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit the server clients share: the current base URL, Gson, the header and
 * logging interceptors, and callbacks on the main thread.
 */
public class BaseServerClient {

    protected Retrofit createRetrofit() {
        HNInterceptorFactory interceptors = HNInterceptorFactory.getInstance();
        // The header interceptor is added before the logging one, so the logged requests already
        // carry the headers it adds.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(interceptors.getHNHeaderInterceptor())
                .addInterceptor(interceptors.getHttpLoggingInterceptor())
                .connectTimeout(ServerConstants.TIME_OUT, TimeUnit.MILLISECONDS)
                .readTimeout(ServerConstants.TIME_OUT, TimeUnit.MILLISECONDS)
                .writeTimeout(ServerConstants.TIME_OUT, TimeUnit.MILLISECONDS)
                .build();
        // Retrofit callbacks are posted to the main looper, so callers may touch views inside
        // them.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(API.getInstance().getBaseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainHandler::post)
                .build();
    }
}
