package braverix.health.instantheartrate;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Decides whether the banners show: only while the device has a connected network, as an ad can
 * only load then.
 */
public final class AdChecker {
    final Context context;

    public AdChecker(Context context) {
        this.context = context;
    }

    public final boolean isAdsEnabled() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
