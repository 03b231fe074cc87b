/*
 * Holds the Android update record that Gson parses from the app config JSON, mapping the keys
 * version, update, size, note, url and force onto its fields. It is Parcelable so it can travel in
 * a Bundle or Intent, writing and reading its six strings in one fixed order. The version and
 * force getters normalize the raw strings.
 */
package cn.calsaza.hnbusiness.nativeui.server.resp;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class AppVersion implements Parcelable {
    @SerializedName("version")
    private String versionName;
    @SerializedName("update")
    private String updateTime;
    private String size;
    @SerializedName("note")
    private String updateNote;
    @SerializedName("url")
    private String apkUrl;
    @SerializedName("force")
    private String forceUpdate;

    public AppVersion() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; a new field must go at the
     * same position in both.
     */
    protected AppVersion(Parcel in) {
        versionName = in.readString();
        updateTime = in.readString();
        size = in.readString();
        updateNote = in.readString();
        apkUrl = in.readString();
        forceUpdate = in.readString();
    }

    public static final Creator<AppVersion> CREATOR = new Creator<AppVersion>() {
        @Override
        public AppVersion createFromParcel(Parcel in) {
            return new AppVersion(in);
        }

        @Override
        public AppVersion[] newArray(int size) {
            return new AppVersion[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(versionName);
        dest.writeString(updateTime);
        dest.writeString(size);
        dest.writeString(updateNote);
        dest.writeString(apkUrl);
        dest.writeString(forceUpdate);
    }

    public String getVersionName() {
        // A null version gives 1.0. A leading v or V is removed with replace, which drops every
        // occurrence of that letter and stores the result back in the field, e.g. v2.1 becomes
        // 2.1, while a bare v becomes empty and so also returns 1.0.
        if (versionName == null) {
            return "1.0";
        } else if (versionName.startsWith("v")) {
            versionName = versionName.replace("v", "");
        } else if (versionName.startsWith("V")) {
            versionName = versionName.replace("V", "");
        }
        if (TextUtils.isEmpty(versionName)) {
            return "1.0";
        } else {
            return versionName;
        }
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getUpdateNote() {
        return updateNote;
    }

    public void setUpdateNote(String updateNote) {
        this.updateNote = updateNote;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public boolean isForceUpdate() {
        // Only the exact string 1 means forced, so null, empty, 0 or true all give false;
        // setForceUpdate stores 1 or 0, so a value it sets reads back the same.
        if (TextUtils.isEmpty(forceUpdate)) return false;
        return forceUpdate.equals("1");
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate ? "1" : "0";
    }
}
