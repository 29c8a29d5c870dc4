// Stand-in for the Baidu Location SDK (com.baidu.location.LocationClient), which is not served here (its
// AARs hold native code). It hands on to Android's LocationManager: start() subscribes to the GPS and/or
// network provider (as the option's mode says) and reports the last known fix at once, then each new fix.
// When the option asks for it, the address comes from Android's Geocoder, else the coordinates as text.
// Coordinates are the device's, not converted. With a scan span below 1000 ms it reports one fix per
// start()/requestLocation(). When no provider can be used and nothing is known, it reports a BDLocation
// of type TypeCriteriaException. Listeners are called on the main thread.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LocationClient {
    private final Context context;
    private final LocationManager locationManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final LocationListener providerListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option != null ? option : new LocationClientOption();
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        locate();
    }

    /** Asks for a fix now; only while started. */
    public void requestLocation() {
        if (started) {
            locate();
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacksAndMessages(null);
        if (locationManager != null) {
            locationManager.removeUpdates(providerListener);
        }
    }

    private List<String> providers() {
        List<String> providers = new ArrayList<>();
        if (option.locationMode != LocationClientOption.LocationMode.Battery_Saving
                && (option.openGps || option.locationMode == LocationClientOption.LocationMode.Device_Sensors)) {
            providers.add(LocationManager.GPS_PROVIDER);
        }
        if (option.locationMode != LocationClientOption.LocationMode.Device_Sensors) {
            providers.add(LocationManager.NETWORK_PROVIDER);
        }
        return providers;
    }

    private void locate() {
        Location last = null;
        boolean usable = false;
        if (locationManager != null) {
            locationManager.removeUpdates(providerListener);
            List<String> present = locationManager.getAllProviders();
            for (String provider : providers()) {
                if (!present.contains(provider)) {
                    continue;
                }
                try {
                    locationManager.requestLocationUpdates(provider, Math.max(option.scanSpan, 1000), 0,
                            providerListener, Looper.getMainLooper());
                    usable |= locationManager.isProviderEnabled(provider);
                    Location known = locationManager.getLastKnownLocation(provider);
                    if (known != null && (last == null || known.getTime() > last.getTime())) {
                        last = known;
                    }
                } catch (SecurityException | IllegalArgumentException e) {
                    // No permission for this provider: it gives no fix.
                }
            }
        }
        final Location fix = last;
        if (fix != null) {
            handler.post(() -> deliver(fix));
        } else if (!usable) {
            handler.post(() -> report(new BDLocation()));
        }
    }

    private void deliver(Location location) {
        if (!started) {
            return;
        }
        if (option.scanSpan < 1000) {
            locationManager.removeUpdates(providerListener);
        }
        BDLocation bdLocation = new BDLocation();
        bdLocation.setLocType(LocationManager.GPS_PROVIDER.equals(location.getProvider())
                ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation);
        bdLocation.setLatitude(location.getLatitude());
        bdLocation.setLongitude(location.getLongitude());
        bdLocation.setRadius(location.getAccuracy());
        bdLocation.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                .format(new Date(location.getTime() > 0 ? location.getTime() : System.currentTimeMillis())));
        if (option.isNeedAddress) {
            setAddress(bdLocation);
        }
        report(bdLocation);
    }

    /**
     * The address from Android's Geocoder; where it has none (no geocoder, no network, nothing known),
     * the point described by its coordinates, so that every fix carries an address as the SDK's do.
     */
    private void setAddress(BDLocation bdLocation) {
        try {
            List<Address> addresses = Geocoder.isPresent() ? new Geocoder(context, Locale.CHINA)
                    .getFromLocation(bdLocation.getLatitude(), bdLocation.getLongitude(), 1) : null;
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                bdLocation.setProvince(address.getAdminArea());
                bdLocation.setCity(address.getLocality());
                bdLocation.setDistrict(address.getSubLocality());
                bdLocation.setStreet(address.getThoroughfare());
                String line = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : null;
                if (line == null) {
                    StringBuilder text = new StringBuilder();
                    for (String part : new String[]{address.getAdminArea(), address.getLocality(),
                            address.getSubLocality(), address.getThoroughfare(), address.getFeatureName()}) {
                        if (part != null) {
                            text.append(part);
                        }
                    }
                    line = text.length() > 0 ? text.toString() : null;
                }
                bdLocation.setAddrStr(line);
            }
        } catch (Exception e) {
            // Falls through to the coordinates below.
        }
        if (bdLocation.getAddrStr() == null) {
            bdLocation.setAddrStr(String.format(Locale.US, "%.6f,%.6f", bdLocation.getLatitude(),
                    bdLocation.getLongitude()));
        }
    }

    private void report(BDLocation bdLocation) {
        if (!started) {
            return;
        }
        for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(bdLocation);
        }
    }
}
