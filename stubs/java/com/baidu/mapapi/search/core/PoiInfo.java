// Stand-in for the Baidu Map SDK search (com.baidu.mapapi.search.core.PoiInfo), which is not served here:
// one place of a search result.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public String name;
    public String address;
    public LatLng location;

    public LatLng getLocation() {
        return location;
    }
}
