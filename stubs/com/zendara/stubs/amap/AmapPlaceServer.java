// Stand-in for AMap's search servers (POI keyword search and reverse geocoding behind
// com.amap.api.services.poisearch / geocoder): answers from the place list in stubs/amap-places.json
// (path set by the system property "amap.places.file", default <user.dir>/stubs/amap-places.json).
package com.zendara.stubs.amap;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class AmapPlaceServer {
    private static List<Place> places;

    private AmapPlaceServer() {
    }

    static final class Place {
        String id;
        String name;
        String address;
        String province;
        String city;
        String district;
        String adcode;
        double lat;
        double lon;
    }

    private static synchronized List<Place> places() {
        if (places == null) {
            List<Place> list = null;
            File file = new File(System.getProperty("amap.places.file",
                    System.getProperty("user.dir") + File.separator + "stubs" + File.separator + "amap-places.json"));
            if (file.isFile()) {
                try (Reader reader = new InputStreamReader(Files.newInputStream(file.toPath()), StandardCharsets.UTF_8)) {
                    list = new Gson().fromJson(reader, new TypeToken<List<Place>>() { }.getType());
                } catch (Exception ignored) {
                }
            }
            // A missing file, or one Gson cannot read, leaves an empty list for the life of the
            // process, so every search answers empty and formatAddress gives null, where AMap
            // answers from its own place data.
            places = list == null ? new ArrayList<Place>() : list;
        }
        return places;
    }

    private static PoiItem toPoi(Place p, LatLonPoint from) {
        PoiItem item = new PoiItem(p.id, new LatLonPoint(p.lat, p.lon), p.name, p.address);
        item.setProvinceName(p.province);
        item.setCityName(p.city);
        item.setAdName(p.district);
        item.setAdCode(p.adcode);
        if (from != null) {
            item.setDistance((int) AmapRouteServer.distance(from, item.getLatLonPoint()));
        }
        return item;
    }

    /**
     * Keyword search: places whose name or address contains the keyword, limited to the city when
     * one is given; page starts at 1.
     */
    public static List<PoiItem> searchPoi(String keyword, String city, int pageSize, int page) {
        List<PoiItem> result = new ArrayList<>();
        if (keyword == null || keyword.trim().isEmpty()) {
            return result;
        }
        String key = keyword.trim();
        List<Place> found = new ArrayList<>();
        for (Place p : places()) {
            // Plain substring tests on name, address, district and city, with hits kept in file
            // order, whereas AMap's keyword search matches more loosely and ranks its results.
            boolean nameHit = contains(p.name, key) || contains(p.address, key)
                    || contains(p.district, key) || contains(p.city, key);
            boolean cityHit = city == null || city.isEmpty() || contains(p.city, city) || contains(city, p.city);
            if (nameHit && cityHit) {
                found.add(p);
            }
        }
        int size = pageSize > 0 ? pageSize : 20;
        int from = Math.max(0, (Math.max(page, 1) - 1) * size);
        for (int i = from; i < found.size() && i < from + size; i++) {
            result.add(toPoi(found.get(i), null));
        }
        return result;
    }

    /**
     * Places within radius metres of the point, nearest first.
     */
    public static List<PoiItem> nearby(LatLonPoint point, float radius) {
        // Every place within the radius comes back in one list, with no page size or page number,
        // whereas AMap's search around a point returns one page at a time.
        List<PoiItem> result = new ArrayList<>();
        for (Place p : places()) {
            PoiItem item = toPoi(p, point);
            if (item.getDistance() <= radius) {
                result.add(item);
            }
        }
        Collections.sort(result, new Comparator<PoiItem>() {
            @Override
            public int compare(PoiItem a, PoiItem b) {
                return Integer.compare(a.getDistance(), b.getDistance());
            }
        });
        return result;
    }

    /**
     * The nearest place as a formatted address (province, city, district, street, name), or null
     * when the list is empty.
     */
    public static String formatAddress(LatLonPoint point) {
        Place best = null;
        double bestDistance = Double.MAX_VALUE;
        for (Place p : places()) {
            double d = AmapRouteServer.distance(point, new LatLonPoint(p.lat, p.lon));
            if (d < bestDistance) {
                bestDistance = d;
                best = p;
            }
        }
        if (best == null) {
            return null;
        }
        String province = best.province.equals(best.city) ? "" : best.province;
        return province + best.city + best.district + best.address + best.name;
    }

    private static boolean contains(String text, String part) {
        return text != null && part != null && text.contains(part);
    }
}
