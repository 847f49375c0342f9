/*
 * Reports whether device location is switched on, using the system-wide setting where the platform
 * offers it and the provider states otherwise.
 */
package app.location;

import android.location.LocationManager;
import android.os.Build;

import androidx.annotation.NonNull;

public final class LocationUtils {
    private LocationUtils() {
    }

    /**
     * @param locationManager 位置管理器
     * @return 是否可用定位。
     */
    public static boolean isLocationEnabled(@NonNull LocationManager locationManager) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) return locationManager.isLocationEnabled();

        // Before API 28, location counts as on when either the network provider or the GPS
        // provider is enabled.
        return locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
