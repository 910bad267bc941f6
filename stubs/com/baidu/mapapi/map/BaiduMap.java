// Stand-in for Baidu map's com.baidu.mapapi.map.BaiduMap, a map renderer that draws nothing here: it
// keeps the map status, the my-location layer and data, and the markers, so the presenter logic runs.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    private MapStatus mapStatus;
    private MyLocationData locationData;
    private boolean myLocationEnabled;
    private final List<Marker> markers = new ArrayList<>();

    public void setMapStatus(MapStatusUpdate update) {
        mapStatus = update.status;
    }

    /** No animation here: the new status applies at once. */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setMyLocationData(MyLocationData data) {
        locationData = data;
    }

    public MyLocationData getLocationData() {
        return locationData;
    }

    /** The area around the centre: 360 degrees of longitude at zoom 0, halved per zoom level. */
    public LatLngBounds getMapStatusLimit() {
        LatLng center = mapStatus == null || mapStatus.target == null ? new LatLng(0, 0) : mapStatus.target;
        double half = 180d / Math.pow(2, mapStatus == null ? 0 : mapStatus.zoom);
        return new LatLngBounds(new LatLng(center.latitude + half / 2, center.longitude + half),
                new LatLng(center.latitude - half / 2, center.longitude - half));
    }

    public List<Marker> getMarkersInBounds(LatLngBounds bounds) {
        // No method adds to markers, so this is always empty, unlike the real map, which returns
        // the markers added to it that lie within the bounds.
        List<Marker> result = new ArrayList<>();
        for (Marker marker : markers) {
            if (bounds == null || bounds.contains(marker.getPosition())) {
                result.add(marker);
            }
        }
        return result;
    }

    /** Removes every overlay. */
    public void clear() {
        markers.clear();
    }
}
