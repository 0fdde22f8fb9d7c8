/*
 * Opens a screen made only of the shared title bar, with a fixed title and a back image that
 * closes it. setContentView runs first because the title helpers look their views up by id. start
 * launches the screen through ActivityNavUtil with no extras.
 */
package com.jaltavo.perpetualcalendar.ui.activity.calendar;

import android.content.Context;
import android.os.Bundle;

import com.jaltavo.perpetualcalendar.BaseActivity;
import com.jaltavo.perpetualcalendar.R;
import com.jaltavo.perpetualcalendar.util.ActivityNavUtil;

/**
 * The dream screen: its title bar only.
 */
public class OliveDreamUI extends BaseActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.layout_title_bar);
    this.setTitle("周公解梦");
    this.setBackSrc(R.mipmap.ic_back_theme5);
  }

  public static void start(Context mContext) {
    ActivityNavUtil.startActivity(mContext, OliveDreamUI.class, false, null);
  }
}
