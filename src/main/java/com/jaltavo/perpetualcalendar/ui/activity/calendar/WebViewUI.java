/*
 * Shows a page in a WebView under the shared title bar, taking the title and url from the extras
 * that start stores. The banner list opens it with an item's name and jump url.
 */
package com.jaltavo.perpetualcalendar.ui.activity.calendar;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;

import com.jaltavo.perpetualcalendar.BaseActivity;
import com.jaltavo.perpetualcalendar.R;
import com.jaltavo.perpetualcalendar.util.ActivityNavUtil;

/**
 * Shows a title and loads a url.
 */
public class WebViewUI extends BaseActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activity_web_view);
    Bundle extras = this.getIntent().getExtras();
    this.setTitle(extras.getString("title"));
    this.setBackSrc(R.mipmap.ic_back_theme5);
    WebView webView = findViewById(R.id.webView);
    // The url is loaded exactly as given, and no WebView settings are changed here.
    webView.loadUrl(extras.getString("url"));
  }

  public static void start(Context mContext, String title, String url) {
    Bundle bundle = new Bundle();
    bundle.putString("title", title);
    bundle.putString("url", url);
    ActivityNavUtil.startActivity(mContext, WebViewUI.class, false, bundle);
  }
}
