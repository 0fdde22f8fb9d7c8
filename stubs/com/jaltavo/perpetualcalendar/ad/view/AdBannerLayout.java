package com.jaltavo.perpetualcalendar.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the ad network's banner, which is not rebuilt: every request answers "no ad", so
 * the banner stays empty.
 */
public class AdBannerLayout extends FrameLayout {

    public AdBannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(Context context, String slot, int widthDp, int heightDp, AdListener listener) {
        if (listener != null) {
            listener.onNoAd(slot);
        }
    }

    public interface AdListener {
        void onNoAd(String slot);
    }
}
