/*
 * Builds the server base URL from HNInitial's scheme and domain, which are read once when this
 * class loads. setUrl later replaces the scheme, the domain, this instance's baseUrl and
 * Constant.BASE_URL together.
 */
package cn.calsaza.hnbusiness.business;

import cn.calsaza.hnbusiness.HNInitial;

public class API {
    private static volatile API api;

    public static String HTTP = HNInitial.getSingleton().getScheme() + "://";

    public static String IP = HNInitial.getSingleton().getDomain();

    public String baseUrl = HTTP + IP;

    /**
     * Double-checked lazy creation. The field is volatile, so no thread sees a partly built one.
     */
    public static API getInstance() {
        if (api == null) {
            synchronized (API.class) {
                if (api == null) api = new API();
            }
        }
        return api;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public static String LOCATION = "/include/ajax.php";

    public void setUrl(String scheme, String domain) {
        HTTP = scheme + "://";
        IP = domain;
        Constant.BASE_URL = HTTP + domain + "/wmsj";
        resetConfig();
    }

    private void resetConfig() {
        baseUrl = HTTP + IP;
    }
}
