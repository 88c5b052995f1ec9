// Stand-in for the interstitial ad network behind AdHelper; no ad service is reached. It loads
// an ad only for a non-empty unit id, and a shown ad closes at once.
package adnetwork;

import android.content.Context;
import android.util.Log;

public class Interstitial {
    private final String unitId;
    private boolean ready;

    public Interstitial(String unitId) {
        this.unitId = unitId;
    }

    public void load() {
        ready = unitId != null && !unitId.isEmpty();
    }

    public boolean isReady() {
        return ready;
    }

    /** Shows the loaded ad once, then reports that it closed. */
    public void show(Context context, Runnable onClosed) {
        Log.d("AdNetwork", "interstitial " + unitId + " shown");
        ready = false;
        onClosed.run();
    }
}
