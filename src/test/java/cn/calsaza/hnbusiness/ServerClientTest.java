/*
 * Drives HNClientFactory, API and DownloadClientFactory against the site object inherited from
 * AppTestSupport, plus one local MockWebServer for failure replies. Asynchronous calls go through
 * Result, which blocks with waitFor until a callback stores its value or HNError; getNewOrder
 * calls run synchronously with execute. Tests that call setUrl change the API instance's base URL.
 */
package cn.calsaza.hnbusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.calsaza.hnbusiness.business.API;
import cn.calsaza.hnbusiness.business.Constant;
import cn.calsaza.hnbusiness.business.model.AppConfigModel;
import cn.calsaza.hnbusiness.nativeui.common.callback.HNCallback;
import cn.calsaza.hnbusiness.nativeui.common.error.HNError;
import cn.calsaza.hnbusiness.nativeui.server.DownloadClientFactory;
import cn.calsaza.hnbusiness.nativeui.server.HNClientFactory;
import cn.calsaza.hnbusiness.nativeui.server.resp.AppVersion;
import cn.calsaza.hnbusiness.nativeui.server.resp.MultiLanguageTextResp;
import cn.calsaza.standin.SiteStandIn;
import cn.calsaza.uikit.AppTestSupport;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.ResponseBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The site's calls, against the site stand-in on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerClientTest extends AppTestSupport {

    /**
     * Waits for one HNCallback and keeps what it was given.
     */
    private static class Result<T> implements HNCallback<T, HNError> {
        /**
         * Holds either the success value or the HNError, so the caller casts to what it expects;
         * null means no answer yet.
         */
        final AtomicReference<Object> value = new AtomicReference<>();

        @Override
        public void onSuccess(T t) {
            value.set(t);
        }

        @Override
        public void onFail(HNError error) {
            value.set(error);
        }

        Object await() {
            // Blocks through waitFor until one callback has stored its answer.
            waitFor(() -> value.get() != null);
            return value.get();
        }
    }

    @Test
    public void setUrlMovesTheBaseUrlAndTheMerchantPage() {
        API.getInstance().setUrl("https", "shop.test:8443");
        assertEquals("https://shop.test:8443", API.getInstance().getBaseUrl());
        assertEquals("https://shop.test:8443/wmsj", Constant.BASE_URL);
    }

    @Test
    public void appConfigAndUpdateInfoComeFromAppConfigJson() {
        Result<AppConfigModel> config = new Result<>();
        new HNClientFactory().getAppConfigInfo(config);
        AppConfigModel model = (AppConfigModel) config.await();
        assertEquals("元", model.getCurrency().getShortName());
        assertEquals(2, model.getBusinessNoticeCount());
        // a build that is not debuggable logs no request URLs or bodies
        assertTrue(ShadowLog.getLogsForTag("BaseServerClient").isEmpty());

        Result<AppVersion> update = new Result<>();
        new HNClientFactory().getUpdateInfo(update);
        AppVersion version = (AppVersion) update.await();
        assertEquals("9.9.9", version.getVersionName());
        // The APK URL is resolved against the site's base URL.
        assertEquals(site.baseUrl() + "/download/business.apk", version.getApkUrl());
    }

    @Test
    public void updateInfoWithoutTheBusinessEntryFails() throws Exception {
        MockWebServer server = new MockWebServer();
        // The queued responses are served in order: the first call gets a config without the
        // business entry and fails with that message, the second gets HTTP 500 and fails with code
        // 500.
        server.enqueue(new MockResponse().setBody("{\"cfg_app_info\":{\"portal\":{}}}"));
        server.enqueue(new MockResponse().setResponseCode(500));
        server.start();
        // Points API at the mock server, so the later calls in this test go there.
        API.getInstance().setUrl("http", server.getHostName() + ":" + server.getPort());

        Result<AppVersion> missing = new Result<>();
        new HNClientFactory().getUpdateInfo(missing);
        assertEquals("android business apk info is null", ((HNError) missing.await()).msg());

        Result<AppVersion> failed = new Result<>();
        new HNClientFactory().getUpdateInfo(failed);
        assertEquals(500, ((HNError) failed.await()).code());
        server.shutdown();
    }

    @Test
    public void languagePackIsFetchedForTheRegion() {
        Result<MultiLanguageTextResp> english = new Result<>();
        // en-US gets the English pack; an empty region gets the default pack, whose cancel text is
        // 取消.
        new HNClientFactory().getMultiLanguageText("en-US", english);
        assertEquals("Cancel", ((MultiLanguageTextResp) english.await())
                .getSiteConfig().getTextCancel());

        Result<MultiLanguageTextResp> fallback = new Result<>();
        new HNClientFactory().getMultiLanguageText("", fallback);
        assertEquals("取消", ((MultiLanguageTextResp) fallback.await())
                .getSiteConfig().getTextCancel());
    }

    @Test
    public void newOrderIsTheNewestPutInForThatMerchant() throws Exception {
        // execute runs the call synchronously; before any order is put for merchant 42 the count
        // is 0.
        assertEquals(0, new HNClientFactory().getNewOrder(42).execute().body().get("count").getAsInt());

        JsonObject order = new JsonObject();
        order.addProperty("count", 3);
        order.addProperty("url", "/order/1");
        // After putOrder, the reply carries the order's count with state 100.
        site.putOrder(42, order);
        JsonObject answer = new HNClientFactory().getNewOrder(42).execute().body();
        assertEquals(100, answer.get("state").getAsInt());
        assertEquals(3, answer.get("count").getAsInt());
    }

    @Test
    public void wxTokenWithoutACodeFailsAtOnce() {
        Result<String> token = new Result<>();
        new HNClientFactory().getWxToken("", token);
        // An empty code ends in HNError code -1.
        assertEquals(-1, ((HNError) token.await()).code());
    }

    @Test
    public void apkDownloadReportsProgressUpToDone() throws Exception {
        List<long[]> progress = new ArrayList<>();
        AtomicReference<Object> body = new AtomicReference<>();
        // The listener records each report as read bytes, total length and done as 1 or 0; the
        // last one must be full size on both counts and done, after more than one report.
        new DownloadClientFactory((read, length, done) -> progress.add(new long[]{read, length, done ? 1 : 0}))
                .downloadNewerApk(site.baseUrl() + "/download/business.apk", new HNCallback<ResponseBody, HNError>() {
                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        try {
                            // The body is read inside onSuccess, and either the bytes or the
                            // exception is stored for the waiting test.
                            body.set(responseBody.bytes());
                        } catch (Exception e) {
                            body.set(e);
                        }
                    }

                    @Override
                    public void onFail(HNError error) {
                        body.set(error);
                    }
                });
        waitFor(() -> body.get() != null);
        assertEquals(SiteStandIn.APK_SIZE, ((byte[]) body.get()).length);
        long[] last = progress.get(progress.size() - 1);
        assertEquals(SiteStandIn.APK_SIZE, last[0]);
        assertEquals(SiteStandIn.APK_SIZE, last[1]);
        assertEquals(1, last[2]);
        assertTrue(progress.size() > 1);
    }
}
