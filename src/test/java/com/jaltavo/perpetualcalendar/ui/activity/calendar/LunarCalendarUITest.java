/*
 * Drives the almanac screen against the local server, always starting from one fixed date so the
 * expected strings stay stable. openScreen launches through LunarCalendarUI.start, builds the
 * activity from the recorded intent and waits for solar2Text to fill. Each test then clicks views
 * and waits on solar2Text, because replies arrive only while Host.waitFor runs the main looper.
 * nextStarted pops the next recorded launch and checks its target, so every expected launch needs
 * its own call.
 */
package com.jaltavo.perpetualcalendar.ui.activity.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.jaltavo.perpetualcalendar.Host;
import com.jaltavo.perpetualcalendar.R;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LunarCalendarUITest {
    private LunarCalendarUI ui;

    @Before
    public void openScreen() throws Exception {
        Host.startServer();
        LunarCalendarUI.start(RuntimeEnvironment.getApplication(), "2024-3-5");
        ui = Robolectric.buildActivity(LunarCalendarUI.class, nextStarted(LunarCalendarUI.class)).setup().get();
        // A reply that never arrives fails here in setup, before any test body runs.
        assertTrue(Host.waitFor(() -> text(R.id.solar2Text).length() > 0, 20000));
    }

    private String text(int id) {
        return ((TextView) ui.findViewById(id)).getText().toString();
    }

    /**
     * Waits for an exact solar2Text, so the step ends only once the new day's reply is on screen.
     */
    private void clickAndWaitFor(int id, String solar2) throws Exception {
        ui.findViewById(id).performClick();
        assertTrue(Host.waitFor(() -> text(R.id.solar2Text).equals(solar2), 20000));
    }

    /**
     * Compares the resource each drawable was created from, since Drawable objects carry no id to
     * compare.
     */
    private int drawableRes(int imageViewId) {
        return shadowOf(((ImageView) ui.findViewById(imageViewId)).getDrawable()).getCreatedFromResId();
    }

    private Intent nextStarted(Class<?> screen) {
        // getNextStartedActivity removes the intent it returns, so each launch can be checked only
        // once.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private NumberPicker wheel(int index) {
        // The picker's wheels are the children of linear in order: year, month, day.
        return (NumberPicker) ((ViewGroup) ui.findViewById(R.id.linear)).getChildAt(index);
    }

    @Test
    public void showsTheDaysFieldsAndTwelveTimeSlots() {
        assertEquals("2024年3月5日 星期二", text(R.id.solar2Text));
        assertEquals("二〇二四年正月廿五", text(R.id.lunarText));
        assertEquals("甲辰年", text(R.id.yearText));
        assertEquals("戊辰日", text(R.id.dayText));
        assertEquals("祭祀 扫舍 塞穴", text(R.id.suitableText));
        assertEquals("翼火蛇", text(R.id.maghaText));
        assertEquals(12, ((RecyclerView) ui.findViewById(R.id.timeRecycler)).getAdapter().getItemCount());
    }

    @Test
    public void nextAndPreviousDayShowTheNeighbouringDays() throws Exception {
        // Steps forward, then back twice, so the last day is one before the start; this shows
        // stepping is not just switching between two cached days.
        clickAndWaitFor(R.id.nextDayButton, "2024年3月6日 星期三");
        clickAndWaitFor(R.id.prevDayButton, "2024年3月5日 星期二");
        clickAndWaitFor(R.id.prevDayButton, "2024年3月4日 星期一");
    }

    @Test
    public void homeIconShowsTodayAndBackArrowCloses() throws Exception {
        Calendar today = Calendar.getInstance();
        ui.findViewById(R.id.closeImg).performClick();
        // Only the date prefix is compared, because more text follows it in solar2Text.
        assertTrue(Host.waitFor(() -> text(R.id.solar2Text).startsWith(today.get(Calendar.YEAR) + "年"
                + (today.get(Calendar.MONTH) + 1) + "月" + today.get(Calendar.DAY_OF_MONTH) + "日"), 20000));
        // closeImg reloads today without leaving the screen, while backImg calls finish, which
        // isFinishing then reports.
        assertFalse(ui.isFinishing());
        ui.findViewById(R.id.backImg).performClick();
        assertTrue(ui.isFinishing());
    }

    @Test
    public void timeSlotAndTimeButtonOpenTheShownDaysTimes() throws Exception {
        RecyclerView times = ui.findViewById(R.id.timeRecycler);
        // Rows exist as children only after layout, which the looper idling in waitFor performs.
        assertTrue(Host.waitFor(() -> times.getChildCount() > 0, 5000));
        // Any slot row opens TimeGoodBadUI with the shown date rather than the slot's time; the
        // fourth row is just one example.
        times.getChildAt(3).performClick();
        assertEquals("2024-3-5", nextStarted(TimeGoodBadUI.class).getStringExtra("date"));
        ui.findViewById(R.id.timeGoodBadButton).performClick();
        Intent intent = nextStarted(TimeGoodBadUI.class);
        assertEquals("2024-3-5", intent.getStringExtra("date"));
        // This second launch is actually built, to check that TimeGoodBadUI loads the same twelve
        // slots by itself.
        TimeGoodBadUI timeUI = Robolectric.buildActivity(TimeGoodBadUI.class, intent).setup().get();
        RecyclerView list = timeUI.findViewById(R.id.timeRecycler);
        assertTrue(Host.waitFor(() -> list.getAdapter().getItemCount() == 12, 20000));
    }

    @Test
    public void dreamEntryOpensOliveDreamUI() {
        ui.findViewById(R.id.oliveDreamView).performClick();
        nextStarted(OliveDreamUI.class);
    }

    @Test
    public void bannerItemOpensWebViewUIWithItsNameAndUrl() throws Exception {
        RecyclerView banners = ui.findViewById(R.id.bannerRecycler);
        // Each row is itself the TextView, as the cast shows, so five direct children means five
        // banners.
        assertTrue(Host.waitFor(() -> banners.getChildCount() == 5, 20000));
        assertEquals("周易起名", ((TextView) banners.getChildAt(1)).getText().toString());
        // Clicking the row reaches the child-click listener because the row view is the bannerName
        // view that BannerAdapter registers.
        banners.getChildAt(1).performClick();
        Intent intent = nextStarted(WebViewUI.class);
        assertEquals("周易起名", intent.getStringExtra("title"));
        assertEquals("https://example.com/naming", intent.getStringExtra("url"));
        WebViewUI web = Robolectric.buildActivity(WebViewUI.class, intent).setup().get();
        // getLastLoadedUrl shows that loadUrl received the item's jump url unchanged.
        assertEquals("https://example.com/naming", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void badDateLeavesTheScreenAsItWas() throws Exception {
        // loadAlmanac is public, which lets the test send month 13 and day 45 directly.
        ui.loadAlmanac("2024-13-45");
        // A condition that is never true just runs the looper for 1500 ms, so any late reply would
        // have been delivered.
        Host.waitFor(() -> false, 1500);
        assertEquals("2024年3月5日 星期二", text(R.id.solar2Text));
        // Stepping still works after the rejected request, which shows the displayed day was kept.
        clickAndWaitFor(R.id.nextDayButton, "2024年3月6日 星期三");
    }

    @Test
    public void toggleOpensThePickerWithTheArrowUp() {
        assertEquals(R.mipmap.ic_down, drawableRes(R.id.pickerButton));
        ui.findViewById(R.id.layout_toggle_calendar).performClick();
        // isShown checks that tv_finish and every ancestor are visible, not only the view itself.
        assertTrue(ui.findViewById(R.id.tv_finish).isShown());
        assertEquals(R.mipmap.ic_up, drawableRes(R.id.pickerButton));
    }

    @Test
    public void finishLoadsTheChosenDayAndCancelLoadsNothing() throws Exception {
        ui.findViewById(R.id.layout_toggle_calendar).performClick();
        // Wheel values are offsets: year value 25 is 2025 because the first year is 2000, month 0
        // is the first month, and day 9 is the 10th.
        wheel(0).setValue(2025 - 2000);
        wheel(1).setValue(0);
        wheel(2).setValue(9);
        clickAndWaitFor(R.id.tv_finish, "2025年1月10日 星期五");
        assertEquals(R.mipmap.ic_down, drawableRes(R.id.pickerButton));
        // After finish the picker's views are removed, so looking them up by id gives null rather
        // than hidden views.
        assertNull(ui.findViewById(R.id.tv_finish));

        ui.findViewById(R.id.layout_toggle_calendar).performClick();
        // Cancel after moving the year must load nothing, so after 1500 ms of looper time the
        // screen still shows the day that finish loaded.
        wheel(0).setValue(2030 - 2000);
        ui.findViewById(R.id.tv_cancel).performClick();
        assertNull(ui.findViewById(R.id.tv_finish));
        assertEquals(R.mipmap.ic_down, drawableRes(R.id.pickerButton));
        Host.waitFor(() -> false, 1500);
        assertEquals("2025年1月10日 星期五", text(R.id.solar2Text));
    }

    @Test
    public void lunarOptionPicksALunarDay() throws Exception {
        ui.findViewById(R.id.layout_toggle_calendar).performClick();
        View solarOption = ui.findViewById(R.id.chTextView);
        View lunarOption = ui.findViewById(R.id.chtTextView);
        lunarOption.performClick();
        assertEquals(R.drawable.btn_picker_yes_style, shadowOf(lunarOption.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.btn_picker_no_style, shadowOf(solarOption.getBackground()).getCreatedFromResId());
        // The first lunar year on offer is 2000, and 正月 初一 of 2024 is 10 February.
        wheel(0).setValue(2024 - 2000);
        // With the lunar option on, the month wheel shows names through getDisplayedValues. Month
        // value 0 and day value 0 are the year's first month and its first day.
        assertEquals("正月", wheel(1).getDisplayedValues()[0]);
        wheel(1).setValue(0);
        wheel(2).setValue(0);
        clickAndWaitFor(R.id.tv_finish, "2024年2月10日 星期六");
    }
}
