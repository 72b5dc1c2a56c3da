/*
 * Writes msg to the error log under the fixed tag LogK.
 */
package com.yl.videoclip.utils;

import android.util.Log;

public class LogK {
    public static void e(String msg) {
        Log.e("LogK", msg);
    }
}
