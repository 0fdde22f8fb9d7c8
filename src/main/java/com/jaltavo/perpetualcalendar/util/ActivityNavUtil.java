/*
 * Starts an activity for a target class from a Context, or from a Fragment when one is given, and
 * copies any extras into the Intent. startActivity only forwards here with a null fragment. A
 * context that is not an Activity has no task to join, so FLAG_ACTIVITY_NEW_TASK is added. isClose
 * finishes the calling Activity before the start.
 */
package com.jaltavo.perpetualcalendar.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

public class ActivityNavUtil {

    public static void startActivity(final Context context, final Class<?> target, boolean isClose, Bundle bundle) {
        startActivityFromFragment(context, null, target, isClose, bundle);
    }

    public static void startActivityFromFragment(final Context context, final Fragment fragment, final Class<?> target, boolean isClose, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(context, target);
        boolean isActivity = context instanceof Activity;
        if (!isActivity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        // finish only asks the Activity to close, so its context is still used for the start call
        // below; isClose has no effect for other contexts.
        if (isActivity && isClose) {
            ((Activity) context).finish();
        }

        if (null != fragment) {
            fragment.startActivity(intent);
        } else {
            context.startActivity(intent);
        }
    }
}
