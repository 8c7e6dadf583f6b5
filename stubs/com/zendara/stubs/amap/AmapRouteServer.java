// Stand-in for AMap's distance and route servers (com.amap.api.services.route DistanceSearch /
// RouteSearch): distances are great-circle lengths between the given coordinates, a route is the
// straight legs from the start through the passed-by points to the end.
package com.zendara.stubs.amap;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public final class AmapRouteServer {
    private static final double EARTH_RADIUS = 6371008.8;

    private AmapRouteServer() {
    }

    /**
     * Great-circle distance in metres.
     */
    public static float distance(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude());
        double lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return (float) (2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(h))));
    }

    /**
     * The route's points: start, the passed-by points, end.
     */
    public static List<LatLonPoint> polyline(LatLonPoint start, LatLonPoint end, List<LatLonPoint> passedBy) {
        List<LatLonPoint> points = new ArrayList<>();
        points.add(start);
        if (passedBy != null) {
            points.addAll(passedBy);
        }
        points.add(end);
        return points;
    }

    /**
     * Length of the polyline in metres.
     */
    public static float length(List<LatLonPoint> points) {
        float total = 0;
        for (int i = 1; i < points.size(); i++) {
            total += distance(points.get(i - 1), points.get(i));
        }
        return total;
    }
}
