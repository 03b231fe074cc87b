// Stand-in for the merchant site, a server that can't be had here. It serves, on 127.0.0.1, the
// app config and the language packs from the data files beside it, the newest order put in for a
// merchant through checkLastOrder, a small merchant page and an APK file to download.
package cn.calsaza.standin;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public class SiteStandIn {

    /**
     * Size of the APK served for the update download.
     */
    public static final int APK_SIZE = 64 * 1024;

    private final MockWebServer server = new MockWebServer();
    private final Map<Integer, JsonObject> newestOrders = new ConcurrentHashMap<>();

    public SiteStandIn() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(request);
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 0);
    }

    /**
     * host:port, as API.setUrl takes it.
     */
    public String domain() {
        return server.getHostName() + ":" + server.getPort();
    }

    public String baseUrl() {
        return "http://" + domain();
    }

    /**
     * The order checkLastOrder answers for that merchant from now on.
     */
    public void putOrder(int appUid, JsonObject order) {
        newestOrders.put(appUid, order);
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    private MockResponse answer(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath();
        if ("GET".equals(request.getMethod()) && "/api/appConfig.json".equals(path)) {
            return json(data("appConfig.json"));
        }
        if ("GET".equals(request.getMethod()) && "/include/json.php".equals(path)
                && "lang".equals(url.queryParameter("action")) && "app".equals(url.queryParameter("type"))) {
            String pack = data("lang-" + url.queryParameter("region") + ".json");
            return pack == null ? new MockResponse().setResponseCode(404) : json(pack);
        }
        if ("POST".equals(request.getMethod()) && "/wmsj/index.php".equals(path)
                && "checkLastOrder".equals(url.queryParameter("action"))) {
            return json(checkLastOrder(url.queryParameter("appuid")).toString());
        }
        if ("GET".equals(request.getMethod()) && "/download/business.apk".equals(path)) {
            // The body is 64 KiB of zero bytes, not a real APK archive, so only the download
            // itself can be checked against it, not an install.
            return new MockResponse().setHeader("Content-Type", "application/vnd.android.package-archive")
                    .setBody(new Buffer().write(new byte[APK_SIZE]));
        }
        if ("GET".equals(request.getMethod()) && path.startsWith("/wmsj")) {
            return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
                    .setBody("<html><body><h1>商家中心</h1></body></html>");
        }
        return new MockResponse().setResponseCode(404);
    }

    private JsonObject checkLastOrder(String appUid) {
        JsonObject order = null;
        try {
            order = newestOrders.get(Integer.parseInt(appUid));
        } catch (NumberFormatException ignored) {
            // no such merchant: no order
        }
        JsonObject answer = order == null ? new JsonObject() : order.deepCopy();
        answer.addProperty("state", 100);
        if (order == null) {
            answer.addProperty("count", 0);
        }
        return answer;
    }

    private String data(String name) {
        try (InputStream in = SiteStandIn.class.getResourceAsStream("/site/" + name)) {
            if (in == null) {
                return null;
            }
            return new String(in.readAllBytes(), StandardCharsets.UTF_8)
                    .replace("{base}", baseUrl()).replace("{host}", domain());
        } catch (IOException e) {
            return null;
        }
    }

    private static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(body);
    }
}
