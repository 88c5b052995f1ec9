// Stand-in for the SafeDK logger that the app's start-activity wrappers call: it logs through
// android.util.Log.
package com.safedk.android.utils;

import android.util.Log;

public class Logger {
    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
