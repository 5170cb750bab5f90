package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

import com.crashlytics.android.Crashlytics;

/**
 * Stand-in for the Fabric crash-reporting service, which is not served: it starts no reporting and
 * sends nothing.
 */
public class Fabric {

    public static void with(Context context, Crashlytics... kits) {
        Log.i("Fabric", "crash reporting stand-in: " + kits.length + " kit(s), nothing is sent");
    }
}
