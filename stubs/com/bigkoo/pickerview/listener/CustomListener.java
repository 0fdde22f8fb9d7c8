package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Stand-in for the picker library, which no registry serves: receives the picker's inflated
 * custom layout.
 */
public interface CustomListener {
    void customLayout(View v);
}
