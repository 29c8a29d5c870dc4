package com.ixtavik.factory.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.ixtavik.factory.uitl.OnLocationSuccess;

/**
 * Bound service that locates the device with the Baidu location client and hands every fix to
 * the bound screen. Locating starts with the binding; the screen stops it with locationStop()
 * once it has the fix it needs.
 */
public class LocationServiceNew extends Service implements OnLocationSuccess {

    /**
     * One fix as the screens read it: bd09ll coordinates and the street address. The address is
     * null when locating failed.
     */
    public static class LocationBean {
        private String user_address;
        private double user_lat;
        private double user_lon;

        public String getUser_address() {
            return user_address;
        }

        public double getUser_lat() {
            return user_lat;
        }

        public double getUser_lon() {
            return user_lon;
        }
    }

    public interface Callback {
        void onLocation(LocationBean bean);
    }

    public class Binder extends android.os.Binder {
        public LocationServiceNew getService() {
            return LocationServiceNew.this;
        }
    }

    private final Binder binder = new Binder();
    private LocationClient locationClient;
    private Callback callback;

    private final BDAbstractLocationListener listener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // GPS, network and offline fixes count; every other type is a failure code.
            if (location != null && (location.getLocType() == BDLocation.TypeGpsLocation
                    || location.getLocType() == BDLocation.TypeNetWorkLocation
                    || location.getLocType() == BDLocation.TypeOffLineLocation)) {
                getBdLocationSuccess(location);
            } else {
                getBdLocationFailed(location == null ? "定位失败" : "定位失败：" + location.getLocType());
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        LocationClientOption option = new LocationClientOption();
        option.setCoorType("bd09ll");
        option.setScanSpan(3000);
        option.setOpenGps(true);
        option.setIsNeedAddress(true);
        locationClient = new LocationClient(getApplicationContext());
        locationClient.setLocOption(option);
        locationClient.registerLocationListener(listener);
    }

    @Override
    public IBinder onBind(Intent intent) {
        if (!locationClient.isStarted()) {
            locationClient.start();
        }
        return binder;
    }

    /**
     * Fixes arrive every 3 s until locationStop(); each goes to the latest callback.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void locationStop() {
        if (locationClient != null && locationClient.isStarted()) {
            locationClient.stop();
        }
    }

    @Override
    public void getBdLocationSuccess(BDLocation location) {
        LocationBean bean = new LocationBean();
        bean.user_address = location.getAddrStr();
        bean.user_lat = location.getLatitude();
        bean.user_lon = location.getLongitude();
        if (callback != null) {
            callback.onLocation(bean);
        }
    }

    @Override
    public void getBdLocationFailed(String msg) {
        if (callback != null) {
            callback.onLocation(new LocationBean());
        }
    }

    @Override
    public void onDestroy() {
        locationStop();
        locationClient.unRegisterLocationListener(listener);
        callback = null;
        super.onDestroy();
    }
}
