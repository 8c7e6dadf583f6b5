/*
 * Immutable value handed to location callbacks; all three fields are final and set only by the
 * constructor, with no setters.
 */
package cc.solrevel.amaplib.dto;

/**
 * 定位结果：pointx经度，pointy纬度，当前城市
 */
public class LocationData {
    private final double pointx;
    private final double pointy;
    private final String currentCity;

    /**
     * Takes longitude, latitude and city in that order.
     */
    public LocationData(double pointx, double pointy, String currentCity) {
        this.pointx = pointx;
        this.pointy = pointy;
        this.currentCity = currentCity;
    }

    public double getPointx() {
        return pointx;
    }

    public double getPointy() {
        return pointy;
    }

    public String getCurrentCity() {
        return currentCity;
    }
}
