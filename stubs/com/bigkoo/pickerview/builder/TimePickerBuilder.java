package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

/**
 * Stand-in for the picker library's builder, which no registry serves. It holds what
 * TimePickerView reads.
 */
public class TimePickerBuilder {
    public final Context context;
    public final OnTimeSelectListener listener;
    public Calendar date = Calendar.getInstance();
    /**
     * Null unless setRangDate is called; the library then uses its own default year range instead.
     */
    public Calendar startDate;
    public Calendar endDate;
    /**
     * Null unless setType is called; the library defaults to showing year, month and day.
     */
    public boolean[] type;
    public int layoutRes;
    public CustomListener customListener;
    public int outsideColor;
    public int wheelBackground;
    public int textColor;
    public int background;
    public boolean wrap;
    /**
     * False unless set; the library defaults to true.
     */
    public boolean outsideCancelable;
    public boolean editable;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public TimePickerBuilder setDate(Calendar date) { this.date = date; return this; }

    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) { this.startDate = startDate; this.endDate = endDate; return this; }

    /** Year, month, day, hour, minute, second: whether each wheel shows. */
    public TimePickerBuilder setType(boolean[] type) { this.type = type; return this; }

    public TimePickerBuilder setLayoutRes(int layoutRes, CustomListener customListener) { this.layoutRes = layoutRes; this.customListener = customListener; return this; }

    /** Colour of the screen around the picker. */
    public TimePickerBuilder setOutSideColor(int color) { this.outsideColor = color; return this; }

    /** Background colour of the wheels. */
    public TimePickerBuilder setWheelBackgroundColor(int color) { this.wheelBackground = color; return this; }

    /** Text colour of the wheels. */
    public TimePickerBuilder setTextColor(int color) { this.textColor = color; return this; }

    /** Background colour of the picker. */
    public TimePickerBuilder setBgColor(int color) { this.background = color; return this; }

    /** Whether the wheels wrap around at their ends. */
    public TimePickerBuilder isCyclic(boolean wrap) { this.wrap = wrap; return this; }

    /** Whether a tap outside the picker dismisses it. */
    public TimePickerBuilder setOutSideCancelable(boolean outsideCancelable) { this.outsideCancelable = outsideCancelable; return this; }

    /** Whether the wheels' values can be typed in. */
    public TimePickerBuilder setEditable(boolean editable) { this.editable = editable; return this; }

    public TimePickerView build() {
        return new TimePickerView(this);
    }
}
