/*
 * onCreate wires the page: the WebView loads the intent URL, or Constant.BASE_URL, after cookies
 * are synced; the app and WeChat stores join HNDispatcher; and registerActions gives
 * ActionsCreator the page's bridge handlers. Handlers that need a later answer keep their
 * CallBackFunction in a field and reply once a scan result, a permission step or a WeChatEvent
 * arrives. EventBus subscribers react to reload, new-order, network and WeChat events on the main
 * thread. Registrations made in onCreate are undone in onDestroy, and onResume and onPause drive
 * the keyboard helper and the foreground flag as a pair.
 */
package cn.calsaza.uikit.ui.home;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.calsaza.hnbusiness.HNInitial;
import cn.calsaza.hnbusiness.business.Constant;
import cn.calsaza.hnbusiness.business.TYPE;
import cn.calsaza.hnbusiness.business.actions.base.ActionsCreator;
import cn.calsaza.hnbusiness.business.dispatcher.HNDispatcher;
import cn.calsaza.hnbusiness.business.event.EventOnForcePageReload;
import cn.calsaza.hnbusiness.business.event.WeChatEvent;
import cn.calsaza.hnbusiness.business.store.AppStore;
import cn.calsaza.hnbusiness.business.store.WeChatStore;
import cn.calsaza.hnbusiness.function.cookie.CookieUtils;
import cn.calsaza.hnbusiness.function.listener.StatusListener;
import cn.calsaza.hnbusiness.function.util.AppInfoUtils;
import cn.calsaza.hnbusiness.function.util.CommonUtil;
import cn.calsaza.hnbusiness.function.util.KeyBoardBug5497Helper;
import cn.calsaza.hnbusiness.function.util.LocationUtils;
import cn.calsaza.hnbusiness.uiplatform.webview.BridgeWebView;
import cn.calsaza.hnbusiness.uiplatform.webview.CallBackFunction;
import cn.calsaza.uikit.R;
import cn.calsaza.uikit.base.BaseActivity;
import cn.calsaza.uikit.common.event.EventOnConnectNetWork;
import cn.calsaza.uikit.common.event.EventOnDisconnectNetwork;
import cn.calsaza.uikit.model.EventOnCheckNewOrder;
import cn.calsaza.uikit.service.CheckNewOrderService;
import cn.calsaza.uikit.service.NetworkService;
import cn.calsaza.uikit.ui.permission.PermissionHelper;
import cn.calsaza.uikit.ui.update.UpdateChecker;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.List;

import okio.Okio;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The merchant page in a BridgeWebView, with the stores that answer its bridge calls, the order
 * and network services, update checks and the permissions those need.
 */
public class HomeActivity extends BaseActivity {

    private static final String EXTRA_URL = "HomeActivity.url";
    private static final String SCAN_ACTION = "com.google.zxing.client.android.SCAN";

    private SwipeRefreshLayout refreshLayout;
    private BridgeWebView webView;
    private View loadingView;
    private View noNetworkView;
    private OrderNoticeView orderNoticeView;
    private AppStore appStore;
    private WeChatStore weChatStore;
    private UpdateChecker updateChecker;
    private KeyBoardBug5497Helper keyBoardHelper;

    private CallBackFunction scanFunction;
    private CallBackFunction geocoderFunction;
    private CallBackFunction wechatLoginFunction;
    private String imageToSave;
    private String smsUrl;

    /**
     * A non-Activity context such as a service or the application has no task of its own, so
     * Android requires FLAG_ACTIVITY_NEW_TASK there. An empty url makes onCreate fall back to
     * Constant.BASE_URL.
     */
    public static void open(Context context, String url) {
        Intent intent = new Intent(context, HomeActivity.class).putExtra(EXTRA_URL, url);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        refreshLayout = findViewById(R.id.refresh_layout);
        webView = findViewById(R.id.web_view);
        loadingView = findViewById(R.id.pb_loading);
        noNetworkView = findViewById(R.id.tv_no_network);

        // A pull reloads the page and clears the refresh spinner right away, without waiting for
        // the load to finish.
        refreshLayout.setOnRefreshListener(() -> {
            webView.reload();
            refreshLayout.setRefreshing(false);
        });
        webView.setWebViewClient(new BridgeWebView.BridgeWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                // sms: links are not loaded in the WebView: the URL is kept for
                // requestSendMsgPermission, which opens it with ACTION_SENDTO, and returning true
                // tells the WebView to skip it; every other URL loads normally.
                if (url.startsWith("sms:")) {
                    smsUrl = url;
                    HomeActivityPermissionsDispatcher.requestSendMsgPermissionWithPermissionCheck(HomeActivity.this);
                    return true;
                }
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Hides the loading indicator whenever any page load finishes, reloads included.
                loadingView.setVisibility(View.GONE);
            }
        });

        // The stores are kept in fields because onDestroy must unregister these same instances
        // from HNDispatcher.
        appStore = new AppStore();
        weChatStore = new WeChatStore();
        HNDispatcher.getDefault().register(TYPE.REGISTER_STORE_APP, appStore);
        HNDispatcher.getDefault().register(TYPE.REGISTER_STORE_WECHAT, weChatStore);
        registerActions();
        EventBus.getDefault().register(this);

        // A missing or empty extra, as SplashActivity passes, falls back to the merchant page at
        // Constant.BASE_URL.
        String url = getIntent().getStringExtra(EXTRA_URL);
        if (TextUtils.isEmpty(url)) {
            url = Constant.BASE_URL;
        }
        // Cookies are synced for the URL before loadUrl so the first request already carries them.
        CookieUtils.syncCookie(this, url);
        webView.loadUrl(url);

        new CheckNewOrderService().startCheckNewOrder(this);
        NetworkService.startNetworkListener(this);
        updateChecker = new UpdateChecker(this);
        updateChecker.checkForUpdates();
        keyBoardHelper = new KeyBoardBug5497Helper(this);
    }

    private void registerActions() {
        // Lets bridge actions show and hide the same loadingView that onPageFinished hides.
        StatusListener statusListener = new StatusListener() {
            @Override
            public void start() {
                loadingView.setVisibility(View.VISIBLE);
            }

            @Override
            public void end() {
                loadingView.setVisibility(View.GONE);
            }
        };
        ActionsCreator creator = new ActionsCreator(this, webView, statusListener)
                .withWechatAppID(HNInitial.getSingleton().getWxAppID());
        creator.register_getAppInfo();
        creator.register_updateBadgeValue();
        creator.register_getPushStatus();
        creator.register_setPushStatus();
        creator.register_getCacheSize();
        creator.register_clearCache();
        creator.register_appLogout();
        creator.register_appLoginFinish();
        creator.init_location();
        creator.register_to_map();
        creator.register_skipAppNavi();
        creator.register_changeLanguage();
        creator.register_pageReload();
        creator.register_pageClose();
        creator.register_redirectWXMiniProgram();
        creator.register_wxConfirmReceipt();
        // The callback is kept so onActivityResult can answer the page with the scanner's
        // SCAN_RESULT extra; a later scan request replaces it.
        creator.register_qr_scan(function -> {
            scanFunction = function;
            startActivityForResult(new Intent(SCAN_ACTION), Constant.CODE_SCAN_RESULT);
        });
        // Pull-to-refresh is on for "1" or any casing of "true" and off for anything else: "TRUE"
        // enables it, while "0", "yes" or null disable it.
        creator.register_setDragRefresh(value -> refreshLayout.setEnabled("1".equals(value) || Boolean.parseBoolean(value)));
        // The callback is kept for requestLocationPermission, which answers with the position and
        // address.
        creator.register_getGeocoder(function -> {
            geocoderFunction = function;
            HomeActivityPermissionsDispatcher.requestLocationPermissionWithPermissionCheck(this);
        });
        // Goes back in the WebView history while there is any, and closes the activity only from
        // the first page.
        creator.register_back(data -> {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        });
        // Only stored here; onWeChat answers it when WXEntryActivity posts the login's
        // WeChatEvent.
        creator.register_wechatLogin(function -> wechatLoginFunction = function);
        creator.register_saveImage(model -> {
            // The dialog gets the image value from the page; its save button stores the chosen
            // data in imageToSave, the field requestWriteStoragePermission writes to the album,
            // and starts the storage permission check.
            SaveAlbumDialogFragment fragment = SaveAlbumDialogFragment.newInstance(this, SaveAlbumDialogFragment.SAVE_IMAGE, model.getValue());
            fragment.setOnClickSaveListener(data -> {
                imageToSave = data;
                HomeActivityPermissionsDispatcher.requestWriteStoragePermissionWithPermissionCheck(this);
            });
            // commitAllowingStateLoss does not throw if the activity state was already saved, at
            // the cost of the transaction being lost on restore.
            getSupportFragmentManager().beginTransaction().add(fragment, "").commitAllowingStateLoss();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Answers the scan only when it succeeded and returned data; a cancelled scan leaves the
        // page without a reply.
        if (requestCode == Constant.CODE_SCAN_RESULT && resultCode == RESULT_OK && data != null && scanFunction != null) {
            scanFunction.onCallBack(data.getStringExtra("SCAN_RESULT"));
        } else if (requestCode == UpdateChecker.CODE_INSTALL_APK && getPackageManager().canRequestPackageInstalls()) {
            updateChecker.downloadAndRefreshProgress(AppInfoUtils.getAppVersion(this));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        keyBoardHelper.onResume();
        AppInfoUtils.updateIsOnForeground(this, true);
        // The static flag is cleared before openPrepareInstall runs, so each time it is set leads
        // to one install prompt on the next resume.
        if (UpdateChecker.isWaitingInstallWith29) {
            UpdateChecker.isWaitingInstallWith29 = false;
            updateChecker.openPrepareInstall();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        keyBoardHelper.onPause();
        AppInfoUtils.updateIsOnForeground(this, false);
    }

    @Override
    protected void onDestroy() {
        // Undoes onCreate's EventBus and HNDispatcher registrations and releases the update
        // checker before super.onDestroy.
        EventBus.getDefault().unregister(this);
        HNDispatcher.getDefault().unregister(appStore);
        HNDispatcher.getDefault().unregister(weChatStore);
        updateChecker.release();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the grant results to HomeActivityPermissionsDispatcher, the same class whose
        // WithPermissionCheck calls started the requests.
        HomeActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onForcePageReload(EventOnForcePageReload event) {
        // A language switch rewrites the language cookie first, so the reload is requested with
        // the new language.
        if (event.isSwitchLang()) {
            CookieUtils.syncCookieLanguage(this, AppInfoUtils.getLanguage(this));
        }
        webView.reload();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckNewOrder(EventOnCheckNewOrder event) {
        // The notice view is created and added once, pinned to the bottom over the content, and
        // each later order reuses it.
        if (orderNoticeView == null) {
            orderNoticeView = new OrderNoticeView(this);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            addContentView(orderNoticeView, params);
        }
        orderNoticeView.show(event.getOrderInfo());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConnectNetwork(EventOnConnectNetWork event) {
        // Reloads only when the no-network view was showing, so a connect event without an earlier
        // disconnect leaves the page alone.
        if (noNetworkView.getVisibility() == View.VISIBLE) {
            noNetworkView.setVisibility(View.GONE);
            webView.reload();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDisconnectNetwork(EventOnDisconnectNetwork event) {
        noNetworkView.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeChat(WeChatEvent event) {
        // The callback is cleared after one answer, so a second WeChatEvent without a new login
        // request is dropped.
        if (wechatLoginFunction != null) {
            wechatLoginFunction.onCallBack(event.eventName);
            wechatLoginFunction = null;
        }
    }

    /**
     * Answers the page with the address of the last known position, which is stored first.
     */
    void requestLocationPermission() {
        // The network provider's fix is tried first and GPS only when it has none; a found fix
        // overwrites the stored coordinates, otherwise the last stored ones are used.
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Location location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        if (location == null) {
            location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        }
        if (location != null) {
            LocationUtils.setCurrentLatitude(this, location.getLatitude());
            LocationUtils.setCurrentLongitude(this, location.getLongitude());
        }
        double latitude = LocationUtils.getCurrentLatitude(this);
        double longitude = LocationUtils.getCurrentLongitude(this);
        JSONObject json = new JSONObject();
        json.put("latitude", latitude);
        json.put("longitude", longitude);
        // address starts empty so the reply always has the key, and it stays empty when geocoding
        // finds nothing or throws.
        json.put("address", "");
        try {
            // Asks for at most one address; a hit also refreshes LocationUtils' stored location
            // with its address line, feature name, admin area, locality and sub-locality.
            List<Address> addresses = new Geocoder(this).getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                json.put("address", address.getAddressLine(0));
                LocationUtils.updateCurrentLocation(this, String.valueOf(latitude), String.valueOf(longitude),
                        address.getAddressLine(0), address.getFeatureName(), address.getAdminArea(),
                        address.getLocality(), address.getSubLocality());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The stored callback is not cleared after answering, so it stays set for later calls.
        if (geocoderFunction != null) {
            geocoderFunction.onCallBack(json.toJSONString());
        }
    }

    void showLocationDenied() {
        PermissionHelper.showPermissionDialog(this, "请允许定位权限，以便获取当前位置");
    }

    void showLocationNeverAskAgain() {
        PermissionHelper.showPermissionNeverAskHint(this, "定位权限已被禁止，请在设置中开启");
    }

    void requestSendMsgPermission() {
        // Hands the sms: URL kept by shouldOverrideUrlLoading to whichever app handles
        // ACTION_SENDTO.
        startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse(smsUrl)));
    }

    void showSendMsgPermissionDenied() {
        PermissionHelper.showPermissionDialog(this, "请允许短信权限，以便发送短信");
    }

    void showSendMsgPermissionNeverAskAgain() {
        PermissionHelper.showPermissionNeverAskHint(this, "短信权限已被禁止，请在设置中开启");
    }

    /**
     * Saves the chosen image (a data: URL or an http URL) into the album off the main thread.
     */
    void requestWriteStoragePermission() {
        // Copies the field first, so a new selection made while the thread runs does not change
        // what this save writes.
        String image = imageToSave;
        new Thread(() -> {
            try {
                // A data: URL is decoded from the Base64 after its first comma; anything else is
                // downloaded whole. Either way the file is named IMG_ plus the current
                // milliseconds with .jpg and MIME image/jpeg.
                byte[] bytes = image.startsWith("data:")
                        ? Base64.decode(image.substring(image.indexOf(',') + 1), Base64.DEFAULT)
                        : download(image);
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                try (OutputStream out = getContentResolver().openOutputStream(uri)) {
                    out.write(bytes);
                }
                // The toast runs on the UI thread; any failure in decoding, download or writing is
                // only printed, so the user sees no toast.
                runOnUiThread(() -> CommonUtil.toast(this, getString(R.string.toast_save_to_album)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    private static byte[] download(String url) throws IOException {
        // Reads the whole response into memory through Okio; try-with-resources closes the stream
        // even when reading fails.
        try (InputStream in = new URL(url).openStream()) {
            return Okio.buffer(Okio.source(in)).readByteArray();
        }
    }

    void showWriteStoragePermissionDenied() {
        PermissionHelper.showPermissionDialog(this, "请允许存储权限，以便保存图片");
    }

    void showWriteStoragePermissionNeverAskAgain() {
        PermissionHelper.showPermissionNeverAskHint(this, "存储权限已被禁止，请在设置中开启");
    }
}
