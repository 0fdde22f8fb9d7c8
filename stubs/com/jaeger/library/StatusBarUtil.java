package com.jaeger.library;

import android.app.Activity;
import android.view.View;

/**
 * Stand-in for StatusBarUtil, which no registry serves, with the two calls the app makes.
 */
public class StatusBarUtil {
    /** Sets the status bar's colour. */
    public static void setColor(Activity activity, int color) {
        // Used as is; the library darkens it by a default alpha.
        activity.getWindow().setStatusBarColor(color);
    }

    /** Gives the status bar dark icons, for a light background. */
    public static void setLightMode(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
