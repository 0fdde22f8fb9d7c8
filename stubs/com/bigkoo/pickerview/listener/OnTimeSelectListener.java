package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Stand-in for the picker library, which no registry serves: receives the chosen solar date.
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
