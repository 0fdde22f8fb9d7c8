/*
 * Opens the almanac screen once under Robolectric and waits until both its time-slot and banner
 * lists hold items. It then prints every text that has an id, prints every list row, and renders
 * the window to a PNG. main runs the class through JUnitCore and turns the result into a process
 * exit code. The order in run matters: the server must be listening before the screen starts, and
 * the activity is built from the intent that start recorded.
 */
package com.jaltavo.perpetualcalendar;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaltavo.perpetualcalendar.ui.activity.calendar.LunarCalendarUI;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Runs the app under Robolectric, its host here, the way its other screens open the almanac:
 * LunarCalendarUI.start(application, date), with the system property date (y-M-d), or today.
 * Prints what the screen shows and saves it as target/almanac.png. Not a test: README's run
 * command starts it, and the test command doesn't.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h900dp")
public class AppRun {

    public static void main(String[] args) {
        // Going through JUnitCore lets RobolectricTestRunner build the Android environment before
        // run executes, which a plain main would not do.
        Result result = new JUnitCore().run(AppRun.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Exit code 1 on any failure lets a script detect that no almanac arrived.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        Calendar today = Calendar.getInstance();
        // A -Ddate property overrides the date; an empty or absent property falls back to today.
        String date = System.getProperty("date", "");
        if (date.isEmpty()) {
            // Calendar.MONTH counts from 0, hence the +1, and nothing is zero padded: month index
            // 2 and day 5 give year-3-5, the form getAlmanac expects.
            date = today.get(Calendar.YEAR) + "-" + (today.get(Calendar.MONTH) + 1) + "-" + today.get(Calendar.DAY_OF_MONTH);
        }
        Host.startServer();
        LunarCalendarUI.start(RuntimeEnvironment.getApplication(), date);
        // start only records an intent on the shadow application. Building the activity from that
        // intent gives it the same extras a real launch would.
        LunarCalendarUI ui = Robolectric.buildActivity(LunarCalendarUI.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        RecyclerView times = ui.findViewById(R.id.timeRecycler);
        RecyclerView banners = ui.findViewById(R.id.bannerRecycler);
        // Both adapters fill only after their replies are posted to the main looper, which waitFor
        // runs; 15000 ms is the limit.
        if (!Host.waitFor(() -> times.getAdapter().getItemCount() > 0 && banners.getAdapter().getItemCount() > 0, 15000)) {
            throw new AssertionError("No almanac for " + date + " came from the server stand-in");
        }
        print(ui.getWindow().getDecorView());
        View screen = ui.getWindow().getDecorView();
        // The size comes from the layout Robolectric made for the w400dp-h900dp qualifiers; a zero
        // width or height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target directory must already exist, because FileOutputStream does not create
        // directories.
        try (OutputStream out = new FileOutputStream("target/almanac.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved as target/almanac.png");
    }

    // Each text by its view's id; a list's items, all of them, a line each.
    private static void print(View view) {
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            System.out.println(list.getResources().getResourceEntryName(list.getId()) + ":");
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                // Rows are created and bound fresh for every position instead of read from the
                // list's children, so items outside the window are printed too. viewType 0 suits
                // adapters with a single row layout.
                RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
                list.getAdapter().bindViewHolder(holder, i);
                System.out.println("  " + texts(holder.itemView));
            }
        } else if (view instanceof TextView && view.getId() != View.NO_ID) {
            System.out.println(view.getResources().getResourceEntryName(view.getId()) + ": " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /**
     * Joins a row's texts depth-first with spaces. A view that is neither text nor group adds an
     * empty part, and trim removes only the outer spaces.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder line = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            line.append(texts(((ViewGroup) view).getChildAt(i))).append(' ');
        }
        return line.toString().trim();
    }
}
