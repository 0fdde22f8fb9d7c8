/*
 * Shows one date's time slots. onCreate attaches an empty list, asks CalendarApi for the date
 * found in the extras, and hands the reply's timeArr to the adapter. The date arrives only through
 * start, which stores it under the key date. An intent without extras makes getExtras return null,
 * and onCreate then throws.
 */
package com.jaltavo.perpetualcalendar.ui.activity.calendar;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.jaltavo.perpetualcalendar.App;
import com.jaltavo.perpetualcalendar.BaseActivity;
import com.jaltavo.perpetualcalendar.R;
import com.jaltavo.perpetualcalendar.bean.LunarCalendarRet;
import com.jaltavo.perpetualcalendar.module.adapter.TimeArrAdapter;
import com.jaltavo.perpetualcalendar.network.JsonCallback;
import com.jaltavo.perpetualcalendar.network.RequestManager;
import com.jaltavo.perpetualcalendar.network.Response;
import com.jaltavo.perpetualcalendar.util.ActivityNavUtil;

/**
 * Lists the good and bad time slots of one date.
 */
public class TimeGoodBadUI extends BaseActivity {
  private TimeArrAdapter timeAdapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activity_time_good_bad);
    this.setTitle("时辰吉凶");
    this.setBackSrc(R.mipmap.ic_back_theme5);
    RecyclerView timeRecycler = findViewById(R.id.timeRecycler);
    timeRecycler.setLayoutManager(new LinearLayoutManager(this));
    // Starts with no rows so the list can be attached before the reply exists.
    this.timeAdapter = new TimeArrAdapter(this, R.layout.item_home_timearr, null);
    timeRecycler.setAdapter(this.timeAdapter);
    // With a delay of 0 the reply still arrives on the main thread, where the adapter may be
    // changed.
    RequestManager.instance.request(App.calendarApi.getAlmanac(this.getIntent().getExtras().getString("date")), new JsonCallback<LunarCalendarRet>(this, false, false, false) {
        @Override
        public void onNext(Response<LunarCalendarRet> data) {
          super.onNext(data);
          // Any status other than 200 leaves the list empty, and a failed request only logs
          // through JsonCallback.
          if (data.Status != 200) return;
          timeAdapter.setNewData(data.Result.getAlmanacInfo().getTimeArr());
        }
      }, 0L);
  }

  public static void start(Context mContext, String date) {
    Bundle bundle = new Bundle();
    bundle.putString("date", date);
    ActivityNavUtil.startActivity(mContext, TimeGoodBadUI.class, false, bundle);
  }
}
