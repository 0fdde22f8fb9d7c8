/*
 * Gives screens helpers that fill in the shared title bar: its background and text colours, the
 * title text, a close image with the caller's listener, and a back image that finishes the screen.
 * Each helper looks its view up by id, so it works only after setContentView with a layout that
 * contains those ids.
 */
package com.jaltavo.perpetualcalendar;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A screen whose layout includes layout_title_bar: a back image, a title and a close image.
 */
public class BaseActivity extends Activity {

    public void setTitleBarColor(int colorRes) {
        // colorRes is a colour resource id resolved through Resources, not a packed ARGB value.
        findViewById(R.id.titleBar).setBackgroundColor(getResources().getColor(colorRes));
    }

    /**
     * Overloads Activity.setTitle(CharSequence) for String arguments. The text goes to the bar's
     * own text view, not the window title.
     */
    public void setTitle(String title) {
        ((TextView) findViewById(R.id.titleText)).setText(title);
    }

    public void setTitleTextColor(int colorRes) {
        ((TextView) findViewById(R.id.titleText)).setTextColor(getResources().getColor(colorRes));
    }

    public void setCloseImg(int imageRes, View.OnClickListener listener) {
        ImageView closeImg = findViewById(R.id.closeImg);
        closeImg.setImageResource(imageRes);
        closeImg.setOnClickListener(listener);
        closeImg.setVisibility(View.VISIBLE);
    }

    // The back image closes the screen.
    public void setBackSrc(int imageRes) {
        ImageView backImg = findViewById(R.id.backImg);
        backImg.setImageResource(imageRes);
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
