/*
 * Mutable holder for one place: title, snippet, address, area code and coordinates, set and read
 * through plain accessors with no checks.
 */
package com.zendara.android.sellercommonlib.dto;

public class PoiItemBean {

    private String title;
    private String snippet;
    private String address;
    /**
     * Kept as the string given; nothing here parses or checks it.
     */
    private String adCode;
    /**
     * Latitude and longitude are 0.0 until set, so an unset bean reads as the point 0,0 rather
     * than as missing.
     */
    private double latitude;
    private double longitude;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
