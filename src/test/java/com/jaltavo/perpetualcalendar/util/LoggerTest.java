/*
 * Checks Logger's static switches through a recording printer; because printer, prefix and flags
 * are static, reset() restores them after each test so they don't leak into other tests in the
 * same JVM.
 */
package com.jaltavo.perpetualcalendar.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoggerTest {
    private final List<String> lines = new ArrayList<>();

    @After
    public void reset() {
        Logger.setAllEnabled(true);
        Logger.tagPrefix = "";
        Logger.printer = null;
    }

    @Test
    public void printsThroughThePrinterWithThePrefixUnlessDisabled() {
        Logger.printer = new Logger.LogPrinter() {
            public void d(String tag, String msg) { lines.add("d " + tag + " " + msg); }
            public void e(String tag, String msg) { lines.add("e " + tag + " " + msg); }
            public void i(String tag, String msg) { lines.add("i " + tag + " " + msg); }
            public void w(String tag, String msg) { lines.add("w " + tag + " " + msg); }
        };
        Logger.tagPrefix = "cal";
        // Turning off debug alone hides logDebug but, as the next lines check, not logWarn.
        Logger.debugEnabled = false;
        Logger.logDebug("hidden");
        Logger.logWarn("shown");
        assertEquals(1, lines.size());
        // The tag must be the prefix, a colon, a dotted name that may hold $, and a line number in
        // (L:…), such as "w cal:Foo$1.bar(L:12) shown"; the exact caller isn't pinned.
        assertTrue(lines.get(0), lines.get(0).matches("w cal:[\\w$.]+\\(L:-?\\d+\\) shown"));
        Logger.setAllEnabled(false);
        Logger.logError("hidden");
        // With everything disabled even logError prints nothing, so the count stays at 1.
        assertEquals(1, lines.size());
    }
}
