// Stand-in for the Baidu Map SDK (com.baidu.mapapi.map.BitmapDescriptor), which is not served here: names
// the marker image by its resource id.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
