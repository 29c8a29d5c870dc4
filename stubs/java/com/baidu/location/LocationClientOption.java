// Stand-in for the Baidu Location SDK (com.baidu.location.LocationClientOption), which is not served here:
// how a LocationClient locates.
package com.baidu.location;

public class LocationClientOption {
    LocationMode locationMode = LocationMode.Hight_Accuracy;
    int scanSpan;
    boolean openGps = true;
    boolean isNeedAddress;

    public enum LocationMode {
        /** GPS and network. */
        Hight_Accuracy,
        /** Network only. */
        Battery_Saving,
        /** GPS only. */
        Device_Sensors
    }

    public void setLocationMode(LocationMode mode) {
        locationMode = mode;
    }

    /** "bd09ll", "gcj02" or "bd09": the stand-in hands on the device's coordinates unchanged. */
    public void setCoorType(String coorType) {
    }

    /** Milliseconds between fixes; below 1000 locates once per start()/requestLocation(). */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    /** Whether the GPS provider may be used (yes unless turned off). */
    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    /** Whether each fix carries its address (resolved with Android's Geocoder). */
    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }
}
