package cn.calsaza.hnbusiness.nativeui.server;

import com.google.gson.JsonObject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface HNService {

    /**
     * 获取应用配置信息
     *
     * @param v 随机数, 避免缓存
     */
    @GET("/api/appConfig.json")
    Call<JsonObject> getAppConfigInfo(@Query("v") double v);

    /**
     * 通用接口, 获取最新订单
     *
     * @param action  操作
     * @param appFlag 应用标志
     * @param appUId  商家帐号
     */
    @POST("/wmsj/index.php")
    Call<JsonObject> getNewOrder(@Query("action") String action, @Query("app") int appFlag, @Query("appuid") int appUId);

    /**
     * 获取应用更新信息
     *
     * @param v 随机数, 避免缓存
     */
    @GET("/api/appConfig.json")
    Call<JsonObject> getUpdateInfo(@Query("v") double v);

    /**
     * 下载最新apk
     *
     * @param url 下载地址
     */
    @Streaming
    @GET
    Call<ResponseBody> downloadNewerApk(@Url String url);

    /**
     * 获取国际化配置
     *
     * @param region 地区
     */
    @GET("/include/json.php?action=lang&type=app")
    Call<JsonObject> getMultiLanguageText(@Query("region") String region);

}
