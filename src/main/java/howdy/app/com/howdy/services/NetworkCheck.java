/*
 * Reports whether the active network is connected, using the context given at construction.
 */
package howdy.app.com.howdy.services;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a connected network.
 */
public class NetworkCheck {

    private Context context;

    public NetworkCheck(Context context) {
        this.context = context;
    }

    public boolean isConnectingToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            // Returns false when there is no connectivity service, no active network, or an active
            // network that is not connected.
            return info != null && info.isConnected();
        }
        return false;
    }
}
