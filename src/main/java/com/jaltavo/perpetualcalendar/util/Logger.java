/*
 * Logs at four levels with a tag built from the calling class's simple name, method and line, such
 * as "Foo.bar(L:42)", plus tagPrefix when it is set. Each level has its own public switch. Output
 * goes to printer when one is set, and to android.util.Log otherwise. The log methods must be
 * called directly, because the caller is found at a fixed stack depth.
 */
package com.jaltavo.perpetualcalendar.util;

import android.text.TextUtils;
import android.util.Log;

import java.util.Locale;

public class Logger {

    public static boolean debugEnabled = true;
    public static boolean errorEnabled = true;
    public static boolean infoEnabled = true;
    public static boolean warnEnabled = true;

    public static void setAllEnabled(boolean enabled) {
        if(enabled){
            debugEnabled = true;
            errorEnabled = true;
            infoEnabled = true;
            warnEnabled = true;
        }else{
            debugEnabled = false;
            errorEnabled = false;
            infoEnabled = false;
            warnEnabled = false;
        }
    }

    /**
     * A null or empty prefix adds nothing, and "App" gives "App:Foo.bar(L:42)".
     */
    public static String tagPrefix = "";

    public static void logError(String msg) {
        if (!errorEnabled) {
            return;
        }
        StackTraceElement caller = getCallerElement();
        String tag = buildTag(caller);
        // printer receives msg as passed, even null, in logError, logWarn and logDebug. logInfo
        // and the Log fallback prepend "", so null becomes "null".
        if (null != printer)
            printer.e(tag, msg);
        else
            Log.e(tag, "" + msg);
    }

    public static void logInfo(String msg) {
        if (!infoEnabled) {
            return;
        }
        StackTraceElement caller = getCallerElement();
        String tag = buildTag(caller);
        if (null != printer)
            printer.i(tag, "" + msg);
        else
            Log.i(tag, "" + msg);
    }

    public static void logWarn(String msg) {
        if (!warnEnabled) {
            return;
        }
        StackTraceElement caller = getCallerElement();
        String tag = buildTag(caller);
        if (null != printer)
            printer.w(tag, msg);
        else
            Log.w(tag, "" + msg);
    }

    private static String buildTag(StackTraceElement caller) {
        String callerClazzName = caller.getClassName();
        // With no dot, lastIndexOf gives -1 and the whole name is kept. Nested classes keep the $
        // part, for example "Outer$Inner".
        callerClazzName = callerClazzName.substring(callerClazzName.lastIndexOf(".") + 1);
        String tag = String.format(Locale.CHINA, "%s.%s(L:%d)", callerClazzName, caller.getMethodName(), caller.getLineNumber());
        if (!TextUtils.isEmpty(tagPrefix)) {
            tag = tagPrefix + ":" + tag;
        }
        return tag;
    }

    public static void logDebug(String msg) {
        if (!debugEnabled) {
            return;
        }
        StackTraceElement caller = getCallerElement();
        String tag = buildTag(caller);
        if (null != printer)
            printer.d(tag, msg);
        else
            Log.d(tag, "" + msg);
    }


    public static interface LogPrinter {

        void d(String tag, String msg);

        void e(String tag, String msg);

        void i(String tag, String msg);

        void w(String tag, String msg);
    }

    public static LogPrinter printer;

    // Stack frame of the code that called the public log method
    public static StackTraceElement getCallerElement() {
        // The fixed index assumes exactly one public log method lies between this frame and the
        // caller. Calling getCallerElement directly or through a wrapper picks a different frame.
        return Thread.currentThread().getStackTrace()[4];
    }
}
