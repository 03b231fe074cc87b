/*
 * Gathers string action names, most of them "type_" followed by a lowercase name such as
 * "type_clear_cache". They cover cache, login state, navigation bar, page, map, push, location,
 * language, badge, scanning, geocoding and refresh actions. Two register names lack that prefix,
 * and three map values name map providers. All fields are compile-time constants, so code that
 * compares against them gets the literal inlined and never loads this class.
 */
package cn.calsaza.hnbusiness.business;

/**
 * Not all values are snake_case. TYPE_SKIP_APP_NAVI is "type_skip_App_Daohang", and
 * TYPE_UPLOAD_COURIER_LOCATION and TYPE_WX_CONFIRM_RECEIPT use camel case after the prefix, so any
 * text compared with them must keep that case. No two values here are equal.
 */
public class TYPE {
    /**
     * 清除缓存
     */
    public static final String TYPE_CLEAR_CACHE = "type_clear_cache";

    /**
     * 获取APP信息
     */
    public static final String TYPE_GET_APP_INFO = "type_get_app_info";

    /**
     * APP登录完成
     */
    public static final String TYPE_APP_LOGIN_FINISH = "type_app_login_finish";

    /**
     * APP退出
     */
    public static final String TYPE_APP_LOGOUT = "type_app_logout";

    /**
     * 显示标题栏
     */
    public static final String TYPE_SHOW_NAVIGATIONBAR = "type_show_navigationbar";

    /**
     * 隐藏标题栏
     */
    public static final String TYPE_HIDE_NAVIGATIONBAR = "type_hide_navigationbar";

    /**
     * 保存图片
     */
    public static final String TYPE_SAVE_IMAGE = "type_save_image";

    /**
     * 关闭页面
     */
    public static final String TYPE_PAGE_CLOSE = "type_page_close";

    /**
     * 刷新页面
     */
    public static final String TYPE_PAGE_RELOAD = "type_page_reload";

    /**
     * 跳转地图
     */
    public static final String TYPE_TO_MAP = "type_to_map";

    /**
     * 获取缓存大小
     */
    public static final String TYPE_GET_CACHE_SIZE = "type_get_cache_size";

    /**
     * 开启推送或关闭推送
     */
    public static final String TYPE_SET_PUSH_STATUS = "type_set_push_status";

    /**
     * 获取推送状态
     */
    public static final String TYPE_GET_PUSH_STATUS = "type_get_push_status";

    /**
     * 上传坐标
     */
    public static final String TYPE_UPLOAD_COURIER_LOCATION = "type_updateCourierLocation";

    /**
     * 初始化经纬度
     */
    public static final String TYPE_INIT_LOCATION = "type_init_location";

    /**
     * 微信登录
     */
    public static final String TYPE_WECHAT_LOGIN = "type_wechat_login";

    /**
     * 微信登录注册商家的APP
     */
    public static final String REGISTER_STORE_APP = "store_app_config";

    /**
     * 微信登录注册商家的微信
     */
    public static final String REGISTER_STORE_WECHAT = "store_wechat";

    /**
     * 切换语言
     */
    public static final String TYPE_CHANGE_LANGUAGE = "type_change_language";

    /**
     * 更新APP角标
     */
    public static final String TYPE_UPDATE_APP_BADGE_VALUE = "type_update_app_badge_value";

    /**
     * 微信确认收货
     */
    public static final String TYPE_WX_CONFIRM_RECEIPT = "type_wxConfirmReceipt";

    /**
     * 跳转微信小程序
     */
    public static final String TYPE_REDIRECT_WX_MINI_PROGRAM = "type_redirect_wx_mini_program";

    /**
     * 打开扫码
     */
    public static final String TYPE_SHOW_QRCODE_SCAN = "type_show_qrcode_scan";

    /**
     * 后退
     */
    public static final String TYPE_GO_BACK = "type_go_back";

    /**
     * 跳转到APP导航
     */
    public static final String TYPE_SKIP_APP_NAVI = "type_skip_App_Daohang";

    /**
     * 是否开启下拉刷新
     */
    public static final String TYPE_SET_DRAG_REFRESH = "type_set_drag_refresh";

    /**
     * 根据经纬度获取位置信息
     */
    public static final String TYPE_GET_GEOCODER = "type_get_geocoder";

    /**
     * 百度地图
     */
    public static final String MAP_BAIDU = "baidu";

    /**
     * 高德地图
     */
    public static final String MAP_AMAP = "amap";

    /**
     * 谷歌地图
     */
    public static final String MAP_GOOGLE = "google";
}
