/*
 * App configuration bound from JSON by fastjson, where each JSONField annotation maps a server key
 * to a field. Several getters derive values rather than return fields as they are. The privacy
 * flag is stored as an int and exposed as a boolean. Notice counts are kept as strings and parsed,
 * with zero or empty turned into 10000. The start-page time is parsed only when it is all digits.
 * Currency is kept as raw JSON text and parsed on each call. toString reads through the nested
 * Guide, Started and Login objects.
 */
package cn.calsaza.hnbusiness.business.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * @function：APP配置信息
 */
public class AppConfigModel implements Serializable {

    //为1时，拒绝隐私协议后退出应用
    @JSONField(name = "disagreePrivacy")
    private int isExitAfterDisagreePrivacy;
    //多语言参数
    @JSONField(name = "language")
    private String language;
    //商家消息数量
    @JSONField(name = "business_noticeCount")
    private String businessNoticeCount;
    //配送员消息数量
    @JSONField(name = "peisong_noticeCount")
    private String courierNoticeCount;
    /**
     * The JSON key names here differ from the field names, so renaming a field is safe but
     * changing a name value breaks binding to the server's data.
     */
    @JSONField(name = "cfg_ios_index")
    private String iosIndex;
    @JSONField(name = "cfg_user_index")
    private String userIndex;
    @JSONField(name = "cfg_android_index")
    private String androidIndex;
    @JSONField(name = "peisong_map_current")
    private String currentMapType;
    @JSONField(name = "cfg_basehost")
    private String basHost;
    @JSONField(name = "cfg_webname")
    private String webName;
    @JSONField(name = "cfg_shortname")
    private String shortName;
    @JSONField(name = "cfg_guide")
    private Guide guide;
    @JSONField(name = "cfg_startad")
    private Started started;
    @JSONField(name = "cfg_loginconnect")
    private Login loginConnect;
    /**
     * Bound from the server key protocol, although the field and its accessors use the word
     * privacy.
     */
    @JSONField(name = "protocol")
    private String privacy;
    /**
     * Held as raw JSON text rather than a Currency object; getCurrency parses it on demand.
     */
    @JSONField(name = "currency")
    private String currency;

    /**
     * Only the exact value 1 gives true; 0, 2, or a missing key (int default 0) all give false.
     */
    public boolean isExitAfterDisagreePrivacy() {
        return isExitAfterDisagreePrivacy == 1;
    }

    /**
     * Stores 1 or 0 so the value read back through the getter matches what was set.
     */
    public void setIsExitAfterDisagreePrivacy(boolean isExitAfterDisagreePrivacy) {
        this.isExitAfterDisagreePrivacy = isExitAfterDisagreePrivacy ? 1 : 0;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * Empty or null gives 0, which is returned as 10000; "5" gives 5; "0" also gives 10000. Text
     * that is not an int, such as "5a", makes parseInt throw NumberFormatException.
     */
    public int getCourierNoticeCount() {
        int count = 0;
        if (TextUtils.isEmpty(courierNoticeCount)) {
            count = 0;
        } else {
            count = Integer.parseInt(courierNoticeCount);
        }

        // A count of zero, whether parsed or from empty input, is always replaced by 10000, so
        // this getter never returns 0.
        return count == 0 ? 10000 : count;
    }

    public void setCourierNoticeCount(String courierNoticeCount) {
        this.courierNoticeCount = courierNoticeCount;
    }

    /**
     * Same rules as getCourierNoticeCount: empty or "0" gives 10000, "12" gives 12, and
     * non-numeric text throws NumberFormatException.
     */
    public int getBusinessNoticeCount() {
        int count = 0;
        if (TextUtils.isEmpty(businessNoticeCount)) {
            count = 0;
        } else {
            count = Integer.parseInt(businessNoticeCount);
        }
        return count == 0 ? 10000 : count;
    }

    public void setBusinessNoticeCount(String businessNoticeCount) {
        this.businessNoticeCount = businessNoticeCount;
    }

    public void setIosIndex(String iosIndex) {
        this.iosIndex = iosIndex;
    }

    public String getIosIndex() {
        return iosIndex;
    }

    public void setUserIndex(String userIndex) {
        this.userIndex = userIndex;
    }

    public String getUserIndex() {
        return userIndex;
    }

    public void setAndroidIndex(String androidIndex) {
        this.androidIndex = androidIndex;
    }

    public void setCurrentMapType(String currentMapType) {
        this.currentMapType = currentMapType;
    }

    public String getCurrentMapType() {
        return currentMapType;
    }

    public void setBasHost(String basHost) {
        this.basHost = basHost;
    }

    public String getBasHost() {
        return basHost;
    }

    public void setWebName(String webName) {
        this.webName = webName;
    }

    public String getWebName() {
        return webName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getShortName() {
        return shortName;
    }

    public String getAndroidIndex() {
        return androidIndex;
    }

    public void setGuide(Guide guide) {
        this.guide = guide;
    }

    public Guide getGuide() {
        return guide;
    }

    public void setStarted(Started started) {
        this.started = started;
    }

    public Started getStarted() {
        return started;
    }

    public void setLoginConnect(Login loginConnect) {
        this.loginConnect = loginConnect;
    }

    public Login getLoginConnect() {
        return loginConnect;
    }

    public String getPrivacy() {
        return privacy;
    }

    public void setPrivacy(String privacy) {
        this.privacy = privacy;
    }

    /**
     * Parses the stored text anew on every call, so each call returns a separate Currency object
     * and changes to it are not saved back.
     */
    public Currency getCurrency() {
        return JSON.parseObject(currency, Currency.class, JSON.DEFAULT_PARSER_FEATURE);
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    @Override
    public String toString() {
        // Calls methods on guide, its android list, started and loginConnect without null checks,
        // so all of them must be set before this is called.
        StringBuilder sb = new StringBuilder();
        sb.append("androidIndex:").append(androidIndex).append("\n");
        sb.append("currentMapType:").append(currentMapType).append("\n");
        sb.append("guide:");
        // Each guide entry is followed by four spaces, e.g. [a, b] prints as "guide:a    b    ".
        for (String url : guide.getAndroid()) {
            sb.append(url).append("    ");
        }
        sb.append("\n");
        sb.append("started:")
                .append("time=").append(started.getTime()).append("    ")
                .append("src=").append(started.getSrc()).append("    ")
                .append("link=").append(started.getLink()).append("    ").append("\n");
        sb.append("loginConnect:")
                .append("qq=").append(loginConnect.getQQ()).append("    ")
                .append("wechat=").append(loginConnect.getWechat()).append("    ")
                .append("sina=").append(loginConnect.getSina()).append("    ").append("\n");
        return sb.toString();
    }

    /**
     * 引导页，为一个字符串列表；
     */
    public static class Guide {
        /**
         * Strings bound from the android key inside cfg_guide; toString walks this list.
         */
        private List<String> android;

        public void setAndroid(List<String> android) {
            this.android = android;
        }

        public List<String> getAndroid() {
            return android;
        }
    }

    /**
     * 启动页
     */
    public static class Started {
        private String time;
        private String src;
        private String link;

        public void setTime(String time) {
            this.time = time;
        }

        /**
         * "15" gives 15. "15s", "-3", null and empty all give 0, because they are empty or fail
         * isDigitsOnly. An all-digit string longer than an int can hold passes the check and makes
         * parseInt throw NumberFormatException.
         */
        public int getTime() {
            int t = 0;
            if (time != null && !TextUtils.isEmpty(time)) {
                if (TextUtils.isDigitsOnly(time)) {
                    t = Integer.parseInt(time);
                }
            }
            return t;
        }

        public void setSrc(String src) {
            this.src = src;
        }

        public String getSrc() {
            return src;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getLink() {
            return link;
        }
    }

    /**
     * 登录相关接口信息
     */
    public static class Login {
        /**
         * Three plain strings bound by name from the cfg_loginconnect object; toString prints them
         * as qq, wechat and sina.
         */
        private String qq;
        private String wechat;
        private String sina;

        public void setQQ(String qq) {
            this.qq = qq;
        }

        public String getQQ() {
            return qq;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }

        public String getWechat() {
            return wechat;
        }

        public void setSina(String sina) {
            this.sina = sina;
        }

        public String getSina() {
            return sina;
        }
    }

    /**
     * 货币信息
     */
    public static class Currency {
        private String name;
        /**
         * The JSON key is short, a Java keyword, so the field needs a different name and this
         * annotation to bind it.
         */
        @JSONField(name = "short")
        private String shortName;
        private String symbol;
        private String code;
        /**
         * Kept as a string; nothing in this class parses or validates it as a number.
         */
        private String rate;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getShortName() {
            return shortName;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }

        public String getSymbol() {
            return symbol;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

    }

}
