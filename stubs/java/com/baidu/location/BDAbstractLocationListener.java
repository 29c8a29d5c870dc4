// Stand-in for the Baidu Location SDK (com.baidu.location.BDAbstractLocationListener), which is not served
// here: receives each fix of a LocationClient.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
