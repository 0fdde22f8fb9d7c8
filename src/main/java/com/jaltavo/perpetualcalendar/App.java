/*
 * Builds one Retrofit client when the process starts and publishes the calendar and ad interfaces
 * as static fields. Every screen therefore shares one base url, Gson parsing and RxJava2
 * Observable return types.
 */
package com.jaltavo.perpetualcalendar;

import android.app.Application;

import com.jaltavo.perpetualcalendar.network.AdApi;
import com.jaltavo.perpetualcalendar.network.CalendarApi;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class App extends Application {
    /**
     * Null until onCreate runs, so screens that read these rely on the Application having started
     * first.
     */
    public static CalendarApi calendarApi;
    public static AdApi adApi;

    @Override
    public void onCreate() {
        super.onCreate();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getString(R.string.api_base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        calendarApi = retrofit.create(CalendarApi.class);
        adApi = retrofit.create(AdApi.class);
    }
}
