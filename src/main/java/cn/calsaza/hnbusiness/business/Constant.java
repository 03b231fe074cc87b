/*
 * Collects shared constants: the merchant base URL, a settings name, PARAM_ string keys for user,
 * page, payment, sharing, login and listener values, and three int request codes. BASE_URL is the
 * only field that can change. It is built once, when the class loads, from API.HTTP and the
 * HNInitial domain plus "/wmsj", and API.setUrl later overwrites it. The other fields are
 * compile-time constants, so reading them inlines the literal and does not load this class or run
 * that build.
 */
package cn.calsaza.hnbusiness.business;

import cn.calsaza.hnbusiness.HNInitial;

public class Constant {
    /**
     * 商家端基础地址
     */
    public static String BASE_URL = API.HTTP + HNInitial.getSingleton().getDomain() + "/wmsj";

    /**
     * 设置
     */
    public static final String HN_SETTING = "hn_setting";

    /**
     * 用户ID
     */
    public static final String PARAM_USER_ID = "userID";

    /**
     * 角标数量
     */
    public static final String PARAM_BADGE_COUNT = "badgeCount";

    /**
     * Activity上下文
     */
    public static final String PARAM_ACTIVITY = "activity";

    /**
     * Webview对象
     */
    public static final String PARAM_WEBVIEW = "webview";

    /**
     * 微信APPID
     */
    public static final String PARAM_WX_APPID = "wxAppID";

    /**
     * 微信AppSecret
     */
    public static final String PARAM_WX_APPSECRET = "wxAppSecret";

    /**
     * 微信支付商户号
     */
    public static final String PARAM_WX_PARTNERID = "wxPartnerID";

    /**
     * 微信支付预付单
     */
    public static final String PARAM_WX_PREPAYID = "wxPrePayID";

    /**
     * 微信支付随机串
     */
    public static final String PARAM_WX_NONCESTR = "wxNonceStr";

    /**
     * 微信支付时间戳
     */
    public static final String PARAM_WX_TIMESTAMP = "wxTimeStamp";

    /**
     * 微信支付sign
     */
    public static final String PARAM_WX_SIGN = "wxSign";

    /**
     * 微信小程序原始ID
     */
    public static final String PARAM_WX_MINI_PROGRAM_ID = "wxMiniProgramID";

    /**
     * 微信小程序路径
     */
    public static final String PARAM_WX_MINI_PROGRAM_PATH = "wxMiniProgramPath";

    /**
     * 微信支付信息
     */
    public static final String PARAM_WX_PAY_INFO = "wxPayInfo";

    /**
     * 支付宝授权信息
     */
    public static final String PARAM_ALI_AUTH_INFO = "aliAuthInfo";

    /**
     * 支付宝支付信息
     */
    public static final String PARAM_ORDER_INFO = "orderInfo";

    /**
     * 选择图片
     */
    public static final int CODE_PICK_PIC = 999;

    /**
     * 选择图片
     */
    public static final int CODE_PICK_PIC_5 = 998;

    /**
     * 扫码结果
     */
    public static final int CODE_SCAN_RESULT = 997;

    /**
     * 页面回调的function名称
     */
    public static final String PARAM_FUNCTION = "CallbackFunction";

    /**
     * 分享链接
     */
    public static final String PARAM_UM_SHARE_URL = "umShareUrl";

    /**
     * 分享标题
     */
    public static final String PARAM_UM_SHARE_TITLE = "umShareTitle";

    /**
     * 分享摘要
     */
    public static final String PARAM_UM_SHARE_SUMMARY = "umShareSummary";

    /**
     * 分享图片
     */
    public static final String PARAM_UM_SHARE_IMAGE = "umShareImage";

    /**
     * 分享图片url
     */
    public static final String PARAM_UM_SHARE_IMAGEURL = "umShareImageUrl";

    /**
     * 默认分享图片
     */
    public static final String PARAM_UM_SHARE_DEFAULT_IMAGE = "umShareDefaultImage";

    /**
     * 分享回调接口
     */
    public static final String PARAM_UM_SHARE_LISTENER = "umShareListener";

    /**
     * 授权回调接口
     */
    public static final String PARAM_UM_AUTH_LISTENER = "umAuthListener";

    /**
     * 结果回调接口
     */
    public static final String PARAM_RESULT_LISTENER = "resultListener";

    /**
     * 状态回调接口
     */
    public static final String PARAM_STATUS_LISTENER = "statusListener";

    /**
     * qq appid
     */
    public static final String PARAM_QQ_APPID = "qqAppID";

    /**
     * qq appkey
     */
    public static final String PARAM_QQ_APPKEY = "qqAppKey";

    /**
     * 微博 appid
     */
    public static final String PARAM_WEIBO_APPID = "weiboAppId";

    /**
     * 微博 appsecret
     */
    public static final String PARAM_WEIBO_APPSECRET = "weiboAppSecret";
}
