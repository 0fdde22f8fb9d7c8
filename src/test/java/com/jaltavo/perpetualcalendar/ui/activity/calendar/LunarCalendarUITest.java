package com.jaltavo.perpetualcalendar.ui.activity.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.jaltavo.perpetualcalendar.Host;
import com.jaltavo.perpetualcalendar.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LunarCalendarUITest {
    private LunarCalendarUI ui;

    @Before
    public void openScreen() throws Exception {
        Host.startServer();
        LunarCalendarUI.start(RuntimeEnvironment.getApplication(), "2024-3-5");
        ui = Host.launchStarted(LunarCalendarUI.class);
        assertTrue(Host.waitFor(() -> text(R.id.solar2Text).length() > 0, 10000));
    }

    private String text(int id) {
        return ((TextView) ui.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheDaysFieldsAndTwelveTimeSlots() {
        assertEquals("2024年3月5日 星期二", text(R.id.solar2Text));
        assertEquals("二〇二四年正月廿五", text(R.id.lunarText));
        assertEquals("甲辰年", text(R.id.yearText));
        assertEquals(12, ((RecyclerView) ui.findViewById(R.id.timeRecycler)).getAdapter().getItemCount());
    }
}
