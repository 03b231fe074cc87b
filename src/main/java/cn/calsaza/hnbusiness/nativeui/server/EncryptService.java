/*
 * Retrofit interface for generic POST calls returning a Gson JsonObject, with every parameter sent
 * in the query string; the second form takes its address from the url argument instead of the
 * fixed path.
 */
package cn.calsaza.hnbusiness.nativeui.server;

import com.google.gson.JsonObject;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface EncryptService {

    /**
     * 通用json接口
     */
    @POST("/include/ajax.php")
    Call<JsonObject> request(@QueryMap Map<String, String> params);

    /**
     * 通用json接口
     *
     * @param url    接口地址, 一般为服务端页面
     * @param params 请求参数
     */
    @POST
    Call<JsonObject> request(@Url String url, @QueryMap Map<String, String> params);

}
