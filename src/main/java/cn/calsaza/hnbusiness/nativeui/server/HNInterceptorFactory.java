/*
 * Supplies the OkHttp interceptors for the server layer: one adding a fixed User-Agent, one
 * logging traffic, and one wrapping downloaded bodies to report progress. The factory holds no
 * state beyond its lazily created singleton, and each getter builds a new interceptor on every
 * call.
 */
package cn.calsaza.hnbusiness.nativeui.server;

import android.content.pm.ApplicationInfo;
import android.util.Log;

import cn.calsaza.hnbusiness.HNInitial;
import cn.calsaza.hnbusiness.nativeui.server.body.DownloadProgressResponseBody;
import cn.calsaza.hnbusiness.nativeui.server.body.OnProgressListener;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class HNInterceptorFactory {

    private static volatile HNInterceptorFactory interceptorFactory = null;

    /**
     * Double-checked lazy creation; the field is volatile, so no thread sees a partly built one.
     */
    public static HNInterceptorFactory getInstance() {
        if (interceptorFactory == null) {
            synchronized (HNInterceptorFactory.class) {
                if (interceptorFactory == null) {
                    interceptorFactory = new HNInterceptorFactory();
                }
            }
        }
        return interceptorFactory;
    }

    private HNInterceptorFactory() {

    }

    Interceptor getHNHeaderInterceptor() {
        return chain -> {
            // addHeader appends rather than replaces, so a request that already has a User-Agent
            // will carry both values.
            Request authorised = chain.request().newBuilder()
                    .addHeader("User-Agent", "HuoNiao/1.0.8(android)")
                    .build();
            return chain.proceed(authorised);
        };
    }

    HttpLoggingInterceptor getHttpLoggingInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor((message) -> Log.v("BaseServerClient", message));
        // BODY level logs full request and response bodies, which includes the WeChat secret and
        // tokens in the query string, so only a debuggable build logs at all.
        boolean debuggable = (HNInitial.getSingleton().getApp().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        // The debuggable flag is read once when the interceptor is built, so its level stays fixed
        // for that interceptor's lifetime.
        interceptor.setLevel(debuggable ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        return interceptor;
    }

    Interceptor getDownloadProgressInterceptor(OnProgressListener listener) {
        return chain -> {
            //拦截
            Response originalResponse = chain.proceed(chain.request());
            DownloadProgressResponseBody body = new DownloadProgressResponseBody(originalResponse.body(), (bytesRead, contentLength, done) -> {
                // The null check runs at each callback, so without a listener the wrapped body is
                // still returned and read normally.
                if (listener != null) {
                    listener.onProgress(bytesRead, contentLength, done);
                }
            });

            //再包装Response
            return originalResponse.newBuilder().body(body).build();
        };
    }

}
