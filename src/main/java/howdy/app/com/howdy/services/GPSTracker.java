/*
 * Reads a position once, when the object is built, from the last known fix of the GPS provider or
 * else the network provider. The getters then return the stored values.
 */
package howdy.app.com.howdy.services;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

/**
 * Reads the last known position from the GPS or the network provider. Latitude and longitude are 0
 * when there is none or the location permission is not granted.
 */
public class GPSTracker {

    /**
     * Both stay 0.0 when no fix is found, which cannot be told apart from a real fix at 0,0.
     */
    private double latitude;
    private double longitude;

    public GPSTracker(Context context) {
        Location location = getLocation(context);
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
        }
    }

    private Location getLocation(Context context) {
        // Either fine or coarse permission is enough; with neither, no provider is asked.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return null;
        }
        try {
            Location location = null;
            // GPS is tried first; the network provider is asked only when GPS is off or has no
            // last fix.
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            }
            if (location == null && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            return location;
        } catch (SecurityException e) {
            return null;
        }
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
