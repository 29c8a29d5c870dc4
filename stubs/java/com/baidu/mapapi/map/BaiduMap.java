// Stand-in for the Baidu Map SDK (com.baidu.mapapi.map.BaiduMap), which is not served here: keeps the map
// status and the "my location" point the screen sets; nothing is rendered.
package com.baidu.mapapi.map;

public class BaiduMap {
    private boolean myLocationEnabled;
    private MapStatus mapStatus;
    private MyLocationData locationData;

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void animateMapStatus(MapStatusUpdate update) {
        mapStatus = update.status;
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    /** Ignored while "my location" is off, as on the real map. */
    public void setMyLocationData(MyLocationData data) {
        if (myLocationEnabled) {
            locationData = data;
        }
    }

    public MyLocationData getLocationData() {
        return locationData;
    }

    /** How the point is drawn: nothing is drawn here. */
    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
    }
}
