/*
 * Maps Chinese weather labels to an icon drawable, and to a background color or drawable, on an
 * ImageView. Icons need an exact label match. Backgrounds test for single characters in a fixed
 * order: rain 雨, clear 晴, overcast 阴, then snow 雪. Day or night comes from isNightTime, which
 * reads the device's current hour, except in setWeatherIconForDayNight, where the caller passes
 * it. No state is kept between calls.
 */
package com.jaltavo.perpetualcalendar.util;

import android.content.Context;
import android.widget.ImageView;

import com.jaltavo.perpetualcalendar.R;

import java.text.SimpleDateFormat;
import java.util.Date;


public class WeatherIconUtil {
    /**
     * Only four labels read the clock for a night drawable: 晴 (clear), 多云 (cloudy), 阵雨 (showers)
     * and 阵雪 (snow showers). Every other label gets one drawable. A null weather throws
     * NullPointerException from the String switch. A label with no case, or one with extra spaces,
     * leaves the ImageView's current image unchanged.
     */
    public static void setWeatherIcon(Context context, String weather, ImageView ivWeatherIcon) {
        // Matching uses String.equals, so each compound label such as 小到中雨 needs its own case and
        // is never split into parts.
        switch (weather) {
            // 晴 (clear) gets self_weather_full_night from 18:00 to 06:00 and self_weather_full_sun
            // otherwise.
            case "晴":
                if (isNightTime()) {
                    ivWeatherIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.self_weather_full_night));
                } else {
                    ivWeatherIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.self_weather_full_sun));
                }
                break;
            // 多云 (cloudy) follows the same day and night rule with its own two drawables.
            case "多云":
                if (isNightTime()) {
                    ivWeatherIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.self_weather_full_cloud_night));
                } else {
                    ivWeatherIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.self_weather_full_cloud));
                }
                break;
            // 阴 (overcast) has a single drawable for both day and night.
            case "阴":
                ivWeatherIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.self_weather_full_cloudy));
                break;
            // 小雨, 中雨, 大雨, 暴雨, 大暴雨 and 特大暴雨 run from light rain to extreme rainstorm, each with a
            // fixed drawable. 中雨 (moderate rain) uses the showers drawable.
            case "小雨":
                ivWeatherIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.self_weather_full_small_rain));
                break;
            case "中雨":
                ivWeatherIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.self_weather_full_showers));
                break;
            case "大雨":
                ivWeatherIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.self_weather_full_heavy_rain));
                break;
            case "暴雨":
                ivWeatherIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.self_weather_full_rainstorm));
                break;
            // 大暴雨 sits above 暴雨, and 特大暴雨 above 大暴雨, each with its own drawable.
            case "大暴雨":
                ivWeatherIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.self_weather_full_torrential_rain));
                break;
            case "特大暴雨":
                ivWeatherIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.self_weather_full_super_rainstorm));
                break;
            // 冻雨 is freezing rain.
            case "冻雨":
                ivWeatherIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.self_weather_full_freezing_rain));
                break;
            // 阵雨 (showers) uses self_weather_full_shower_night from 18:00 to 06:00.
            case "阵雨":
                if (isNightTime()) {
                    ivWeatherIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.self_weather_full_shower_night));
                } else {
                    ivWeatherIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.self_weather_full_shower));
                }
                break;
            // 雷阵雨 (thundershowers) has no night variant.
            case "雷阵雨":
                ivWeatherIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.self_weather_full_thundershower));
                break;
            // 阵雪 (snow showers) uses self_weather_full_snow by day, while plain 雪 near the end
            // uses self_weather_full_snow1.
            case "阵雪":
                if (isNightTime()) {
                    ivWeatherIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.self_weather_full_snow_night));
                } else {
                    ivWeatherIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.self_weather_full_snow));
                }
                break;
            // 小雪, 中雪, 大雪 and 暴雪 run from light snow to blizzard. 中雪 maps to
            // self_weather_full_heavy_snow_weather and 暴雪 to self_weather_full_heavy_snow.
            case "小雪":
                ivWeatherIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.self_weather_full_small_snow));
                break;
            case "中雪":
                ivWeatherIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.self_weather_full_heavy_snow_weather));
                break;
            case "大雪":
                ivWeatherIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.self_weather_full_big_snow));
                break;
            case "暴雪":
                ivWeatherIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.self_weather_full_heavy_snow));
                break;
            // 雾 is fog and 强沙尘暴 is a severe sandstorm.
            case "雾":
                ivWeatherIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.self_weather_full_fog));
                break;
            case "强沙尘暴":
                ivWeatherIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.self_weather_full_blown_sand));
                break;
            // Range labels such as 小到中雨 (light to moderate rain) have their own drawables rather
            // than reusing either end of the range.
            case "小到中雨":
                ivWeatherIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.self_weather_full_light_to_moderate_rain));
                break;
            case "中到大雨":
                ivWeatherIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.self_weather_full_moderate_to_heavy_rain));
                break;
            // 大到暴雨 and 暴到特暴雨 cover the two heaviest rain ranges.
            case "大到暴雨":
                ivWeatherIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.self_weather_full_heavy_rain_to_storm));
                break;
            case "暴到特暴雨":
                ivWeatherIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.self_weather_full_heavy_storm_to_super_rainstorm));
                break;
            // 扬沙 (blowing sand), 浮尘 (floating dust) and 雾霾 (haze) each get a separate drawable.
            case "扬沙":
                ivWeatherIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.self_weather_full_sandstorm));
                break;
            case "浮尘":
                ivWeatherIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.self_weather_full_floating_dust));
                break;
            case "雾霾":
                ivWeatherIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.self_weather_full_haze));
                break;
            // 冰雹 is hail.
            case "冰雹":
                ivWeatherIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.self_weather_full_hailstone));
                break;
            // 雨夹雪 (sleet) gets its own icon here. The background methods treat it as rain, because
            // their 雨 test runs first.
            case "雨夹雪":
                ivWeatherIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.self_weather_full_sleet));
                break;
            // 小到中雪, 中到大雪 and 大到暴雪 are the snow ranges that match the rain ranges above.
            case "小到中雪":
                ivWeatherIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.self_weather_full_light_to_heavy_snow));
                break;
            case "中到大雪":
                ivWeatherIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.self_weather_full_heavy_snow_to_big_snow));
                break;
            case "大到暴雪":
                ivWeatherIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.self_weather_full_big_snow_to_heavy_snow));
                break;
            // Plain 雨 (rain) and 雪 (snow) match only the one-character label, so they never catch
            // 小雨 or 大雪.
            case "雨":
                ivWeatherIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.self_weather_full_rain));
                break;
            case "雪":
                ivWeatherIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.self_weather_full_snow1));
                break;
        }
    }

    /**
     * Reads weatherNight from 18:00 to 06:00 and weatherDay otherwise. Only the chosen string is
     * read, so the other may be null, but a null chosen string throws NullPointerException.
     */
    public static void setWeatherBackgroundColor(Context context, String weatherNight, String weatherDay, ImageView ivBackground) {
        if (isNightTime()) {
            // The first matching test wins. 雨夹雪 (sleet) and 雷阵雨 contain 雨 and get the rain color,
            // 小雪 reaches the snow test, and 多云 matches nothing and falls to the default.
            if (weatherNight.indexOf("雨") != -1) {
                ivBackground.setBackgroundColor(context.getResources().getColor(R.color.weather_color_default_rain));
            } else if (weatherNight.indexOf("晴") != -1) {
                // Clear and the fallback share weather_color_default, so 晴 and an unknown label
                // look the same.
                ivBackground.setBackgroundColor(context.getResources().getColor(R.color.weather_color_default));
            } else if (weatherNight.indexOf("阴") != -1) {
                ivBackground.setBackgroundColor(context.getResources().getColor(R.color.weather_color_default_cloude));
            } else if (weatherNight.indexOf("雪") != -1) {
                ivBackground.setBackgroundColor(context.getResources().getColor(R.color.weather_color_default_snow));
            } else {
                ivBackground.setBackgroundColor(context.getResources().getColor(R.color.weather_color_default));
            }
        } else {
            // The day branch repeats the night tests with the same colors, so any change to one
            // branch belongs in both.
            if (weatherDay.indexOf("雨") != -1) {
                ivBackground.setBackgroundColor(context.getResources().getColor(R.color.weather_color_default_rain));
            } else if (weatherDay.indexOf("晴") != -1) {
                ivBackground.setBackgroundColor(context.getResources().getColor(R.color.weather_color_default));
            } else if (weatherDay.indexOf("阴") != -1) {
                ivBackground.setBackgroundColor(context.getResources().getColor(R.color.weather_color_default_cloude));
            } else if (weatherDay.indexOf("雪") != -1) {
                ivBackground.setBackgroundColor(context.getResources().getColor(R.color.weather_color_default_snow));
            } else {
                // Any day label without 雨, 晴, 阴 or 雪, such as 雾 or 多云, gets the default color.
                ivBackground.setBackgroundColor(context.getResources().getColor(R.color.weather_color_default));
            }
        }
    }

    /**
     * Uses the same label table as setWeatherIcon, but day or night comes from isNight instead of
     * the clock. Keep this switch in step with the one in setWeatherIcon when adding labels.
     */
    public static void setWeatherIconForDayNight(Context context, String weather, ImageView ivWeatherIcon, boolean isNight) {
        // As in setWeatherIcon, a null weather throws NullPointerException and an unknown label
        // leaves the image unchanged.
        switch (weather) {
            case "晴":
                // isNight chooses the night drawable for the same four labels that read the clock
                // in setWeatherIcon: 晴, 多云, 阵雨 and 阵雪.
                if (isNight) {
                    ivWeatherIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.self_weather_full_night));
                } else {
                    ivWeatherIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.self_weather_full_sun));
                }
                break;
            case "多云":
                if (isNight) {
                    ivWeatherIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.self_weather_full_cloud_night));
                } else {
                    ivWeatherIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.self_weather_full_cloud));
                }
                break;
            case "阴":
                ivWeatherIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.self_weather_full_cloudy));
                break;
            case "小雨":
                ivWeatherIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.self_weather_full_small_rain));
                break;
            case "中雨":
                ivWeatherIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.self_weather_full_showers));
                break;
            case "大雨":
                ivWeatherIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.self_weather_full_heavy_rain));
                break;
            case "暴雨":
                ivWeatherIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.self_weather_full_rainstorm));
                break;
            case "大暴雨":
                ivWeatherIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.self_weather_full_torrential_rain));
                break;
            case "特大暴雨":
                ivWeatherIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.self_weather_full_super_rainstorm));
                break;
            case "冻雨":
                ivWeatherIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.self_weather_full_freezing_rain));
                break;
            case "阵雨":
                if (isNight) {
                    ivWeatherIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.self_weather_full_shower_night));
                } else {
                    ivWeatherIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.self_weather_full_shower));
                }
                break;
            case "雷阵雨":
                ivWeatherIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.self_weather_full_thundershower));
                break;
            case "阵雪":
                if (isNight) {
                    ivWeatherIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.self_weather_full_snow_night));
                } else {
                    ivWeatherIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.self_weather_full_snow));
                }
                break;
            case "小雪":
                ivWeatherIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.self_weather_full_small_snow));
                break;
            case "中雪":
                ivWeatherIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.self_weather_full_heavy_snow_weather));
                break;
            case "大雪":
                ivWeatherIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.self_weather_full_big_snow));
                break;
            case "暴雪":
                ivWeatherIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.self_weather_full_heavy_snow));
                break;
            case "雾":
                ivWeatherIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.self_weather_full_fog));
                break;
            case "强沙尘暴":
                ivWeatherIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.self_weather_full_blown_sand));
                break;
            case "小到中雨":
                ivWeatherIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.self_weather_full_light_to_moderate_rain));
                break;
            case "中到大雨":
                ivWeatherIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.self_weather_full_moderate_to_heavy_rain));
                break;
            case "大到暴雨":
                ivWeatherIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.self_weather_full_heavy_rain_to_storm));
                break;
            case "暴到特暴雨":
                ivWeatherIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.self_weather_full_heavy_storm_to_super_rainstorm));
                break;
            case "扬沙":
                ivWeatherIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.self_weather_full_sandstorm));
                break;
            case "浮尘":
                ivWeatherIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.self_weather_full_floating_dust));
                break;
            case "雾霾":
                ivWeatherIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.self_weather_full_haze));
                break;
            case "冰雹":
                ivWeatherIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.self_weather_full_hailstone));
                break;
            case "雨夹雪":
                ivWeatherIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.self_weather_full_sleet));
                break;
            case "小到中雪":
                ivWeatherIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.self_weather_full_light_to_heavy_snow));
                break;
            case "中到大雪":
                ivWeatherIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.self_weather_full_heavy_snow_to_big_snow));
                break;
            case "大到暴雪":
                ivWeatherIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.self_weather_full_big_snow_to_heavy_snow));
                break;
            case "雨":
                ivWeatherIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.self_weather_full_rain));
                break;
            case "雪":
                ivWeatherIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.self_weather_full_snow1));
                break;
        }
    }

    /**
     * Uses the same day or night choice, null rules and test order as setWeatherBackgroundColor,
     * but sets a drawable through setBackground, which needs API level 16.
     */
    public static void setWeatherBackground(Context context, String weatherNight, String weatherDay, ImageView ivBackground) {
        if (isNightTime()) {
            // 雨夹雪 (sleet) and any other label containing 雨 get self_weather_full_bg_rain before
            // the snow test is reached.
            if (weatherNight.indexOf("雨") != -1) {
                ivBackground.setBackground(context.getResources().getDrawable(R.drawable.self_weather_full_bg_rain));
            } else if (weatherNight.indexOf("晴") != -1) {
                ivBackground.setBackground(context.getResources().getDrawable(R.drawable.self_weather_full_bg_clear_day));
            } else if (weatherNight.indexOf("阴") != -1) {
                // 阴 (overcast) gets self_weather_full_bg_clear_cloud.
                ivBackground.setBackground(context.getResources().getDrawable(R.drawable.self_weather_full_bg_clear_cloud));
            } else if (weatherNight.indexOf("雪") != -1) {
                ivBackground.setBackground(context.getResources().getDrawable(R.drawable.self_weather_full_bg_snow));
            } else {
                ivBackground.setBackground(context.getResources().getDrawable(R.drawable.self_weather_full_bg_clear_day));
            }
        } else {
            // The day branch matches the night branch drawable for drawable, so the result depends
            // only on which string is read.
            if (weatherDay.indexOf("雨") != -1) {
                ivBackground.setBackground(context.getResources().getDrawable(R.drawable.self_weather_full_bg_rain));
            } else if (weatherDay.indexOf("晴") != -1) {
                ivBackground.setBackground(context.getResources().getDrawable(R.drawable.self_weather_full_bg_clear_day));
            } else if (weatherDay.indexOf("阴") != -1) {
                ivBackground.setBackground(context.getResources().getDrawable(R.drawable.self_weather_full_bg_clear_cloud));
            } else if (weatherDay.indexOf("雪") != -1) {
                ivBackground.setBackground(context.getResources().getDrawable(R.drawable.self_weather_full_bg_snow));
            } else {
                ivBackground.setBackground(context.getResources().getDrawable(R.drawable.self_weather_full_bg_clear_day));
            }
        }
    }

    // Night is 18:00 to 06:00 local time
    public static boolean isNightTime() {
        // HH formats the current time in the default time zone as 00 to 23. So 05:59 gives 5 and
        // is night, 06:00 gives 6 and is day, 17:59 is day and 18:00 is night.
        int hour = Integer.parseInt(new SimpleDateFormat("HH").format(new Date()));
        if ((hour >= 0 && hour < 6) || (hour >= 18 && hour < 24)) {
            return true;
        }
        return false;
    }
}
