/*
 * Robolectric tests that call the hnbusiness cookie, JSON, language, location and Glide helpers
 * directly on the test application context and assert on what they return, store or set on views.
 */
package cn.calsaza.hnbusiness.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static cn.calsaza.uikit.AppTestSupport.waitFor;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.ImageView;

import cn.calsaza.hnbusiness.business.Constant;
import cn.calsaza.hnbusiness.function.cookie.CookieUtils;
import cn.calsaza.hnbusiness.function.helper.MultiLanguageHelper;
import cn.calsaza.hnbusiness.function.util.CookieRealmHelper;
import cn.calsaza.hnbusiness.function.util.GlideUtils;
import cn.calsaza.hnbusiness.function.util.JsonUtils;
import cn.calsaza.hnbusiness.function.util.LocationUtils;
import cn.calsaza.hnbusiness.nativeui.server.resp.AppVersion;

import com.bumptech.glide.Glide;
import com.google.gson.JsonParser;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void storedCookieIsKeptWithCityAndLanguageAndSyncedIntoTheWebView() {
        CookieRealmHelper.updateAppLanguage(context, "zh-HK");
        // Stored cookies are name=value pairs each ending in "; ": a value may contain "=", the
        // city JSON goes in HN_siteCityInfo, and the language set just before comes last as
        // HN_lang.
        CookieRealmHelper.updateCurrentCookie(context, "HN_userid=42; token=a=b", "{\"cityid\":1}");
        String stored = CookieRealmHelper.getCurrentCookie(context).getCookie();
        assertTrue(stored.contains("HN_userid=42; "));
        assertTrue(stored.contains("token=a=b; "));
        assertTrue(stored.contains("HN_siteCityInfo={\"cityid\":1}; "));
        assertTrue(stored.endsWith("HN_lang=zh-HK; "));

        // An empty URL still syncs the stored cookie into CookieManager under Constant.BASE_URL.
        CookieUtils.syncCookie(context, "");
        String inWebView = CookieManager.getInstance().getCookie(Constant.BASE_URL);
        assertTrue(inWebView.contains("HN_userid=42"));
        assertTrue(inWebView.contains("token=a=b"));

        // clearUserCookie drops HN_userid but keeps a stored cookie; clearCookie leaves none.
        CookieRealmHelper.clearUserCookie(context);
        assertFalse(CookieRealmHelper.getCurrentCookie(context).getCookie().contains("HN_userid"));
        CookieRealmHelper.clearCookie(context);
        assertNull(CookieRealmHelper.getCurrentCookie(context));
    }

    @Test
    public void splitCookieKeepsEqualsInValuesAndBareNames() {
        // Splitting " a=1; b=x=y; secure; a=2" on ";": the later a wins, b splits at its first
        // "=", and the bare secure maps to an empty string.
        Map<String, String> cookies = CookieUtils.splitCookie(" a=1; b=x=y; secure; a=2".split(";"));
        assertEquals("2", cookies.get("a"));
        assertEquals("x=y", cookies.get("b"));
        assertEquals("", cookies.get("secure"));
    }

    @Test
    public void jsonHelpersSkipWhatDoesNotFit() {
        // Only string elements are kept from the array, so null and the nested [1] are skipped; a
        // non-array value gives null, and a child path that is not an object gives an empty
        // string.
        List<String> names = JsonUtils.getJSObjectList(JsonParser.parseString("{\"n\":[\"a\",null,[1],\"b\"]}"), "n", String.class);
        assertEquals(List.of("a", "b"), names);
        assertNull(JsonUtils.getJSObjectList(JsonParser.parseString("{\"n\":\"a\"}"), "n", String.class));
        assertEquals("x", JsonUtils.getChildJSObjectPrimitiveValue(JsonParser.parseString("{\"a\":{\"b\":\"x\"}}"), "a", "b"));
        assertEquals("", JsonUtils.getChildJSObjectPrimitiveValue(JsonParser.parseString("{\"a\":[1]}"), "a", "b"));
    }

    @Test
    public void languageTextPlaceholdersAndVersionNames() {
        // Numbers become positional placeholders, 1 and 2 turning into %1$s and %2$s while 5
        // stays; null gives an empty string.
        assertEquals("%1$s of %2$s, 5", MultiLanguageHelper.getFormatText("1 of 2, 5"));
        assertEquals("", MultiLanguageHelper.getFormatText(null));

        AppVersion version = new AppVersion();
        // A leading V is dropped, and a name that is only v reads as 1.0.
        version.setVersionName("V3.1");
        assertEquals("3.1", version.getVersionName());
        version.setVersionName("v");
        assertEquals("1.0", version.getVersionName());
    }

    @Test
    public void locationIsStoredAsText() {
        // A delta of 0 demands an exact round trip through the stored text;
        // getCurrentAddress(null) gives an empty string.
        LocationUtils.setCurrentLatitude(context, 30.25);
        LocationUtils.setCurrentLongitude(context, -114.5);
        assertEquals(30.25, LocationUtils.getCurrentLatitude(context), 0);
        assertEquals(-114.5, LocationUtils.getCurrentLongitude(context), 0);
        assertEquals("", LocationUtils.getCurrentAddress(null));
    }

    @Test
    public void glideLoadsKeepTheirOptionsToThemselvesAndTheImageShape() {
        ImageView cover = new ImageView(context);
        // The video cover's options must not carry over to a later, unrelated Glide request.
        GlideUtils.loadVideoCoverWithMaxParams(context, "/missing.mp4", 100, 100, 4, 0, 0, cover);
        assertFalse(Glide.with(context).load("/other.png").isTransformationSet());

        // a 200x400 image in a 300x200 box keeps its shape: 100x200
        ImageView fit = new ImageView(context);
        fit.setLayoutParams(new ViewGroup.LayoutParams(200, 400));
        String png = new File("src/main/res/drawable/img_update_top_bg.png").getAbsolutePath();
        GlideUtils.loadFitParams(context, png, 1, 300, 200, -1, fit);
        // Glide loads asynchronously, so the test waits for the resized height before checking the
        // width.
        waitFor(() -> fit.getLayoutParams().height == 200);
        assertEquals(100, fit.getLayoutParams().width);
    }
}
