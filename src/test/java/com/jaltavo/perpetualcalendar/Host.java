/*
 * Gives runs under Robolectric two helpers: one starts the local almanac server on the port in
 * api_base_url, the other runs the paused main looper while polling a condition. Replies are
 * posted to the main looper, so callers must wait through waitFor; sleeping alone never delivers
 * them.
 */
package com.jaltavo.perpetualcalendar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.os.Looper;

import java.net.BindException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import server.AlmanacServer;

/** What the host does for the app under Robolectric: the server stand-in and the main looper. */
public class Host {

    /** Starts the server stand-in on the port of api_base_url, unless this JVM already runs it. */
    public static void startServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try {
            // Uri.getPort returns -1 when the url names no port.
            AlmanacServer.start(Uri.parse(app.getString(R.string.api_base_url)).getPort());
        } catch (BindException alreadyRunning) {
            // Already running: started earlier in this JVM, or by the README's server command.
        }
    }

    /** Runs the main looper until done holds, for at most ms milliseconds. */
    public static boolean waitFor(BooleanSupplier done, int ms) throws InterruptedException {
        // Each pass runs 20 ms of looper time, then sleeps 20 ms so io threads can progress; a
        // 15000 ms limit allows up to 750 polls.
        for (int waited = 0; waited < ms; waited += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }
}
