/*
 * Immutable, Serializable snapshot of a navigation destination and of which of four map apps are
 * installed, handed to MapDialogFragment through its arguments Bundle. Each installed flag decides
 * whether that app is offered as a choice, and the name and coordinates are placed into the chosen
 * app's link.
 */
package cn.calsaza.hnbusiness.map.model;

import java.io.Serializable;

/**
 * 导航目的地，以及哪些地图应用已安装
 */
public class NavMapInfo implements Serializable {

    private final String name;
    private final double latitude;
    private final double longitude;
    private final boolean baiduInstalled;
    private final boolean amapInstalled;
    private final boolean googleInstalled;
    private final boolean yandexInstalled;

    public NavMapInfo(String name, double latitude, double longitude, boolean baiduInstalled,
                      boolean amapInstalled, boolean googleInstalled, boolean yandexInstalled) {
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
        this.baiduInstalled = baiduInstalled;
        this.amapInstalled = amapInstalled;
        this.googleInstalled = googleInstalled;
        this.yandexInstalled = yandexInstalled;
    }

    public String getName() {
        return name;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public boolean isBaiduInstalled() {
        return baiduInstalled;
    }

    public boolean isAmapInstalled() {
        return amapInstalled;
    }

    public boolean isGoogleInstalled() {
        return googleInstalled;
    }

    public boolean isYandexInstalled() {
        return yandexInstalled;
    }
}
