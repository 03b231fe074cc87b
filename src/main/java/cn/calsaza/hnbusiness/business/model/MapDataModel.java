/*
 * Mutable holder for a navigation destination sent by the page; the name and both coordinates stay
 * strings here, unlike the doubles NavMapInfo takes, and are null until set.
 */
package cn.calsaza.hnbusiness.business.model;

/**
 * @function：页面传来的导航目的地
 */
public class MapDataModel {

    private String locationName;

    private String latitude;

    private String longitude;

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
