/*
 * Holds the localization config that Gson builds from the getMultiLanguageText reply, keeping
 * siteConfig as its one field. It implements Parcelable, but its parcel constructor and
 * writeToParcel carry no fields.
 */
package cn.calsaza.hnbusiness.nativeui.server.resp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 描述： 国际化配置
 */
public class MultiLanguageTextResp implements Parcelable {

    // 站点信息
    private TextSiteConfigResp siteConfig;

    /**
     * Reads nothing, matching writeToParcel; a field added to one must be added to the other in
     * the same order.
     */
    protected MultiLanguageTextResp(Parcel in) {
    }

    public static final Creator<MultiLanguageTextResp> CREATOR = new Creator<MultiLanguageTextResp>() {
        @Override
        public MultiLanguageTextResp createFromParcel(Parcel in) {
            return new MultiLanguageTextResp(in);
        }

        @Override
        public MultiLanguageTextResp[] newArray(int size) {
            return new MultiLanguageTextResp[size];
        }
    };

    public TextSiteConfigResp getSiteConfig() {
        return siteConfig;
    }

    public void setSiteConfig(TextSiteConfigResp siteConfig) {
        this.siteConfig = siteConfig;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
