// Stand-in for the Baidu Map SDK (com.baidu.mapapi.SDKInitializer), which is not served here (its AARs hold
// native code): nothing to load, the map is a plain view and coordinates are taken as given.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {
    }

    /** The location stand-in hands on the device's coordinates unchanged, whatever the type. */
    public static void setCoordType(CoordType type) {
    }
}
