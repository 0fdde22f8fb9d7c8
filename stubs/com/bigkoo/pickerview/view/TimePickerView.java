package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.LunarMonth;
import com.nlf.calendar.LunarYear;
import com.nlf.calendar.Solar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Stand-in for the picker library's date picker, which no registry serves. It shows the app's
 * layout over the bottom of the activity. The layout's NumberPickers, in order, are the year,
 * month and day wheels. They show the solar calendar, or after setLunarCalendar(true) the lunar
 * one (converted with cn.6tail:lunar); returnData() hands on the solar date either way.
 */
public class TimePickerView {
    private final TimePickerBuilder builder;
    private final FrameLayout overlay;
    private final View view;
    private final List<NumberPicker> wheels = new ArrayList<>();
    private boolean lunar;

    public TimePickerView(TimePickerBuilder builder) {
        this.builder = builder;
        overlay = new FrameLayout(builder.context);
        overlay.setBackgroundColor(builder.outsideColor);
        view = LayoutInflater.from(builder.context).inflate(builder.layoutRes, overlay, false);
        ((FrameLayout.LayoutParams) view.getLayoutParams()).gravity = Gravity.BOTTOM;
        view.setBackgroundColor(builder.background);
        // Clickable, so that taps on the picker don't reach the overlay behind it.
        view.setClickable(true);
        overlay.addView(view);
        if (builder.outsideCancelable) {
            overlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        findWheels(view);
        // Only the first three wheels are filled and read here, while the library's type array
        // also covers hour, minute and second wheels.
        for (int i = 0; i < wheels.size(); i++) {
            NumberPicker wheel = wheels.get(i);
            wheel.setVisibility(builder.type[i] ? View.VISIBLE : View.GONE);
            wheel.setBackgroundColor(builder.wheelBackground);
            wheel.setTextColor(builder.textColor);
            wheel.setDescendantFocusability(builder.editable ? ViewGroup.FOCUS_AFTER_DESCENDANTS : ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            // A turned wheel can change the others, such as the number of days in the month.
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    show(read());
                }
            });
        }
        builder.customListener.customLayout(view);
        show(builder.date);
    }

    /** Shows the picker. */
    public void show() {
        if (overlay.getParent() == null) {
            ((ViewGroup) ((Activity) builder.context).findViewById(android.R.id.content)).addView(overlay);
        }
    }

    /** Dismisses the picker. */
    public void dismiss() {
        // Removes the overlay at once, where the library first plays its exit animation.
        if (overlay.getParent() != null) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
    }

    /** Hands the wheels' date to the OnTimeSelectListener. */
    public void returnData() {
        // The view handed on is the inflated layout; the library passes the view given to its
        // show(View), which this stub lacks.
        builder.listener.onTimeSelect(read().getTime(), view);
    }

    /** Switches the wheels to the lunar calendar (true) or the solar one (false), on the same day. */
    public void setLunarCalendar(boolean lunar) {
        Calendar date = read();
        this.lunar = lunar;
        show(date);
    }

    private void findWheels(View v) {
        if (v instanceof NumberPicker) {
            wheels.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                findWheels(((ViewGroup) v).getChildAt(i));
            }
        }
    }

    private void show(Calendar date) {
        int startYear = builder.startDate.get(Calendar.YEAR);
        if (!lunar) {
            fill(0, numbers(startYear, builder.endDate.get(Calendar.YEAR), "年"), date.get(Calendar.YEAR) - startYear);
            fill(1, numbers(1, 12, "月"), date.get(Calendar.MONTH));
            fill(2, numbers(1, date.getActualMaximum(Calendar.DAY_OF_MONTH), "日"), date.get(Calendar.DAY_OF_MONTH) - 1);
            return;
        }
        Lunar day = Solar.fromCalendar(date).getLunar();
        int firstYear = Solar.fromCalendar(builder.startDate).getLunar().getYear();
        fill(0, numbers(firstYear, Solar.fromCalendar(builder.endDate).getLunar().getYear(), "年"), day.getYear() - firstYear);
        List<LunarMonth> months = LunarYear.fromYear(day.getYear()).getMonthsInYear();
        String[] monthNames = new String[months.size()];
        int monthIndex = 0;
        for (int i = 0; i < months.size(); i++) {
            monthNames[i] = Lunar.fromYmd(day.getYear(), months.get(i).getMonth(), 1).getMonthInChinese() + "月";
            if (months.get(i).getMonth() == day.getMonth()) {
                monthIndex = i;
            }
        }
        fill(1, monthNames, monthIndex);
        String[] dayNames = new String[months.get(monthIndex).getDayCount()];
        for (int i = 0; i < dayNames.length; i++) {
            dayNames[i] = Lunar.fromYmd(day.getYear(), day.getMonth(), i + 1).getDayInChinese();
        }
        fill(2, dayNames, day.getDay() - 1);
    }

    // The wheels' date, kept within the range.
    private Calendar read() {
        Calendar date = Calendar.getInstance();
        int year = wheels.get(0).getValue();
        int month = wheels.get(1).getValue();
        int day = wheels.get(2).getValue() + 1;
        if (!lunar) {
            date.set(builder.startDate.get(Calendar.YEAR) + year, month, 1);
            date.set(Calendar.DAY_OF_MONTH, Math.min(day, date.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            year += Solar.fromCalendar(builder.startDate).getLunar().getYear();
            List<LunarMonth> months = LunarYear.fromYear(year).getMonthsInYear();
            LunarMonth lunarMonth = months.get(Math.min(month, months.size() - 1));
            Solar solar = Lunar.fromYmd(year, lunarMonth.getMonth(), Math.min(day, lunarMonth.getDayCount())).getSolar();
            date.set(solar.getYear(), solar.getMonth() - 1, solar.getDay());
        }
        if (date.before(builder.startDate)) {
            return (Calendar) builder.startDate.clone();
        }
        return date.after(builder.endDate) ? (Calendar) builder.endDate.clone() : date;
    }

    private void fill(int wheel, String[] labels, int index) {
        NumberPicker picker = wheels.get(wheel);
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(labels.length - 1);
        picker.setDisplayedValues(labels);
        picker.setValue(index);
        picker.setWrapSelectorWheel(builder.wrap);
    }

    private static String[] numbers(int from, int to, String suffix) {
        String[] labels = new String[to - from + 1];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = (from + i) + suffix;
        }
        return labels;
    }
}
