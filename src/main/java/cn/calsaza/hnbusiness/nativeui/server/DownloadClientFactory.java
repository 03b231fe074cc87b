/*
 * Builds its own Retrofit service, separate from BaseServerClient, whose client carries only the
 * progress interceptor. It offers one asynchronous download that reports its outcome through an
 * HNCallback.
 */
package cn.calsaza.hnbusiness.nativeui.server;

import cn.calsaza.hnbusiness.business.API;
import cn.calsaza.hnbusiness.nativeui.common.callback.HNCallback;
import cn.calsaza.hnbusiness.nativeui.common.error.HNError;
import cn.calsaza.hnbusiness.nativeui.common.error.NoThrowError;
import cn.calsaza.hnbusiness.nativeui.server.body.OnProgressListener;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Downloads the newer APK with progress. The callback runs on the download thread, so the body can
 * be written out there.
 */
public class DownloadClientFactory {

    private final HNService service;

    /**
     * One listener per factory: every download through this instance reports its progress to it.
     */
    public DownloadClientFactory(OnProgressListener listener) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(HNInterceptorFactory.getInstance().getDownloadProgressInterceptor(listener))
                .build();
        // Runnable::run executes callbacks on OkHttp's thread; no Gson converter is added, so this
        // service's methods rely on Retrofit's built-in ResponseBody handling.
        service = new Retrofit.Builder()
                .baseUrl(API.getInstance().getBaseUrl())
                .client(client)
                .callbackExecutor(Runnable::run)
                .build()
                .create(HNService.class);
    }

    public void downloadNewerApk(String url, HNCallback<ResponseBody, HNError> callback) {
        service.downloadNewerApk(url).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A 2xx status with a body counts as success, and the caller then reads the stream
                // and is responsible for closing it.
                if (response.isSuccessful() && response.body() != null) {
                    callback.onSuccess(response.body());
                } else {
                    // HTTP errors keep their status code, such as 404, and the status message in
                    // the error.
                    callback.onFail(new NoThrowError(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network or I/O failures become code -1 carrying the throwable's message.
                callback.onFail(new NoThrowError(t));
            }
        });
    }
}
