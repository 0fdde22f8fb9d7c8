/*
 * Checks the icon, background colour and background drawable that WeatherIconUtil puts on one
 * shared ImageView for given weather labels. Drawables are compared by the resource id that
 * Robolectric's shadow records when they are loaded, not by their pixels.
 */
package com.jaltavo.perpetualcalendar.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.jaltavo.perpetualcalendar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WeatherIconUtilTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ImageView view = new ImageView(context);

    /**
     * getCreatedFromResId is Robolectric's record of the id a drawable was loaded from; it is how
     * each expected R.drawable is matched.
     */
    private static int res(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    private int icon(String label, boolean night) {
        WeatherIconUtil.setWeatherIconForDayNight(context, label, view, night);
        return res(view.getDrawable());
    }

    @Test
    public void iconsByDayAndByNight() {
        assertEquals(R.drawable.self_weather_full_sun, icon("晴", false));
        assertEquals(R.drawable.self_weather_full_night, icon("晴", true));
        assertEquals(R.drawable.self_weather_full_cloud, icon("多云", false));
        // The next check relies on this icon still being on the shared view, since icon() reads
        // back whatever the view shows.
        assertEquals(R.drawable.self_weather_full_cloud_night, icon("多云", true));
        // An unknown label leaves the image as it was.
        assertEquals(R.drawable.self_weather_full_cloud_night, icon("晴转阴天", false));
    }

    // The same label by night and by day, so that the clock doesn't matter.
    private void assertBackground(String label, int color, int drawable) {
        // The cast assumes setWeatherBackgroundColor sets a plain colour; each helper gets the
        // same label in both of its label arguments.
        WeatherIconUtil.setWeatherBackgroundColor(context, label, label, view);
        assertEquals(context.getColor(color), ((ColorDrawable) view.getBackground()).getColor());
        WeatherIconUtil.setWeatherBackground(context, label, label, view);
        assertEquals(drawable, res(view.getBackground()));
    }

    @Test
    public void backgroundsForRainSnowAndUnmatchedLabels() {
        // A mixed rain-and-snow label must count as rain, and a label matching neither, such as
        // 多云, must fall back to the default colour and the clear-day picture.
        assertBackground("雨夹雪", R.color.weather_color_default_rain, R.drawable.self_weather_full_bg_rain);
        assertBackground("大雪", R.color.weather_color_default_snow, R.drawable.self_weather_full_bg_snow);
        assertBackground("多云", R.color.weather_color_default, R.drawable.self_weather_full_bg_clear_day);
    }
}
