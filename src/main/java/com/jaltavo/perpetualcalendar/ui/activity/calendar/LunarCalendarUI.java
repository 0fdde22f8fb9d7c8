/*
 * Shows a Chinese almanac for one date in an Android activity, fetched from the server and spread
 * across text views plus a horizontal strip of hour entries, with a four-column grid of banner ads
 * below. onCreate reads the "date" extra, calls loadAlmanac, then initView, initBanner and
 * loadBannerAds. Each successful almanac response stores the neighbouring dates and the solar date
 * in fields. The previous/next buttons and the hour-detail links read those fields later. Dates
 * come in three ways: the prev/next buttons, the picker dialog, and the title-bar "home" icon that
 * reloads today. The almanac callback writes to views that initView assigns, so it depends on
 * initView having run by the time a response arrives.
 */
package com.jaltavo.perpetualcalendar.ui.activity.calendar;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaeger.library.StatusBarUtil;
import com.jaltavo.perpetualcalendar.App;
import com.jaltavo.perpetualcalendar.BaseActivity;
import com.jaltavo.perpetualcalendar.AnalyticsEvent;
import com.jaltavo.perpetualcalendar.R;
import com.jaltavo.perpetualcalendar.ad.view.AdBannerLayout;
import com.jaltavo.perpetualcalendar.bean.AdInfoRet;
import com.jaltavo.perpetualcalendar.bean.LunarCalendarRet;
import com.jaltavo.perpetualcalendar.module.adapter.BannerAdapter;
import com.jaltavo.perpetualcalendar.module.adapter.TimeArrAdapter;
import com.jaltavo.perpetualcalendar.network.RequestManager;
import com.jaltavo.perpetualcalendar.network.Response;
import com.jaltavo.perpetualcalendar.network.JsonCallback;
import com.jaltavo.perpetualcalendar.util.ActivityNavUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class LunarCalendarUI
  extends BaseActivity
  implements View.OnClickListener
{
  private TextView jianchuText;
  private TextView tireText;
  private TextView maghaText;
  private AdBannerLayout adBanner;
  private RecyclerView bannerRecycler;
  private BannerAdapter bannerAdapter;
  private List<AdInfoRet.BannerAdItem> bannerItems;
  /**
   * Date string last requested through the prev/next buttons, loadToday or the launch extra. The
   * picker path passes its date straight to loadAlmanac without storing it here.
   */
  private String currentDate;
  private TimePickerView timePicker;
  private TextView oliveDreamView;
  private RecyclerView timeRecycler;
  private TimeArrAdapter timeAdapter;
  private LinearLayout calendarToggle;
  /**
   * Neighbouring-day strings taken from the last almanac response with Status 200. They stay null
   * until such a response arrives, and the prev/next buttons pass them to loadAlmanac as they
   * stand.
   */
  private String beforeDay;
  private String afterDay;
  /**
   * Solar date of the last loaded almanac, handed to TimeGoodBadUI by both the hour strip and the
   * hour-detail button.
   */
  private String solarDate;
  private ImageView prevDayButton;
  private ImageView nextDayButton;
  private ImageView timeGoodBadButton;
  private ImageView pickerButton;
  private TextView solar2Text;
  private TextView lunarText;
  private TextView yearText;
  private TextView monthText;
  private TextView dayText;
  private TextView timeText;
  private TextView suitableText;
  private TextView avoidText;
  private TextView wealthText;
  private TextView likeText;
  private TextView billikenText;
  private TextView sunText;
  private TextView wuxingText;
  private TextView guaxiangText;
  private TextView liuyaoText;
  /**
   * Replaced wholesale by each almanac response and given to timeAdapter through setNewData.
   */
  private List<LunarCalendarRet.AlmanacInfoBean.TimeArrBean> timeArrList = new ArrayList<>();
  
  /**
   * Looks up every view and wires the listeners. initPicker runs first so timePicker exists before
   * the toggle can be clicked. Both adapters start with null data and are filled later by
   * setNewData in the network callbacks.
   */
  private void initView() {
    this.initPicker();
    this.adBanner = findViewById(R.id.adBanner);
    this.oliveDreamView = findViewById(R.id.oliveDreamView);
    this.oliveDreamView.setOnClickListener(this);
    this.timeRecycler = findViewById(R.id.timeRecycler);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    this.timeRecycler.setLayoutManager(linearLayoutManager);
    this.timeAdapter = new TimeArrAdapter(this, R.layout.item_home_timearr,  null);
    this.timeRecycler.setAdapter(this.timeAdapter);
    // Every item opens the same hour-detail screen for solarDate. The clicked position is not
    // used, so this matches the timeGoodBadButton case in onClick.
    this.timeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
          MobclickAgent.onEvent(LunarCalendarUI.this, AnalyticsEvent.entrance_of_time.getEventId());
          TimeGoodBadUI.start(LunarCalendarUI.this, solarDate);
        }
      });
    this.calendarToggle = findViewById(R.id.layout_toggle_calendar);
    this.calendarToggle.setOnClickListener(this);
    this.pickerButton = findViewById(R.id.pickerButton);
    this.timeGoodBadButton = findViewById(R.id.timeGoodBadButton);
    this.timeGoodBadButton.setOnClickListener(this);
    this.solar2Text = findViewById(R.id.solar2Text);
    this.lunarText = findViewById(R.id.lunarText);
    this.yearText = findViewById(R.id.yearText);
    this.monthText = findViewById(R.id.monthText);
    this.dayText = findViewById(R.id.dayText);
    this.timeText = findViewById(R.id.timeText);
    this.suitableText = findViewById(R.id.suitableText);
    this.avoidText = findViewById(R.id.avoidText);
    this.wealthText = findViewById(R.id.wealthText);
    this.likeText = findViewById(R.id.likeText);
    this.billikenText = findViewById(R.id.billikenText);
    this.sunText = findViewById(R.id.sunText);
    this.wuxingText = findViewById(R.id.wuxingText);
    this.guaxiangText = findViewById(R.id.guaxiangText);
    this.liuyaoText = findViewById(R.id.liuyaoText);
    this.jianchuText = findViewById(R.id.jianchuText);
    this.tireText = findViewById(R.id.tireText);
    this.maghaText = findViewById(R.id.maghaText);
    this.prevDayButton = findViewById(R.id.prevDayButton);
    this.nextDayButton = findViewById(R.id.nextDayButton);
    this.prevDayButton.setOnClickListener(this);
    this.nextDayButton.setOnClickListener(this);
    this.bannerRecycler = findViewById(R.id.bannerRecycler);
    GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
    this.bannerRecycler.setLayoutManager(gridLayoutManager);
    this.bannerAdapter = new BannerAdapter(this, R.layout.item_banner_ad, null);
    this.bannerRecycler.setAdapter(this.bannerAdapter);
    // Positions index bannerItems, which is the same list loadBannerAds hands to the adapter, so
    // adapter rows and list entries line up.
    this.bannerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
          WebViewUI.start(LunarCalendarUI.this, bannerItems.get(position).getName(), bannerItems.get(position).getJumpUrl());
        }
      });
  }
  
  @Override
  public void onClick(View v) {
    // Routes clicks from the five views registered in initView; any other id falls through and
    // does nothing.
    switch (v.getId()) {
      case R.id.prevDayButton:
        // Stores the neighbour as the new current date and requests it. Each further tap then
        // moves one day from whatever the latest response reported.
        loadAlmanac(this.currentDate = this.beforeDay);
        break;
      case R.id.nextDayButton:
        loadAlmanac(this.currentDate = this.afterDay);
        break;
      case R.id.layout_toggle_calendar:
        // The arrow turns up while the picker is open. Confirm, cancel and a selection each set it
        // back to down.
        this.pickerButton.setImageDrawable(this.getResources().getDrawable(R.mipmap.ic_up));
        this.timePicker.show();
        break;
      case R.id.timeGoodBadButton:
        MobclickAgent.onEvent(this, AnalyticsEvent.entrance_of_time.getEventId());
        TimeGoodBadUI.start(this, this.solarDate);
        break;
      case R.id.oliveDreamView:
        OliveDreamUI.start(this);
        break;
    }
    
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activity_lunar_calendar);
    StatusBarUtil.setColor(this, this.getResources().getColor(R.color.transparent));
    StatusBarUtil.setLightMode(this);
    this.setTitleBarColor(R.color.transparent);
    this.setTitle("黄历");
    this.setTitleTextColor(R.color.text_color2);
    // The title-bar close icon reloads today's almanac in place rather than leaving the screen.
    this.setCloseImg(R.mipmap.ic_back_home, new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          LunarCalendarUI.this.loadToday();
        }
      });
    this.setBackSrc(R.mipmap.ic_back_theme5);
    // Requires a non-null extras bundle with a "date" string, as supplied by start.
    this.currentDate = this.getIntent().getExtras().getString("date");
    this.loadAlmanac(this.currentDate);
    this.initView();
    this.initBanner();
    this.loadBannerAds();
  }
  
  @Override
  public void onDestroy() {
    super.onDestroy();
  }
  
  private void loadToday() {
    Calendar calendar = Calendar.getInstance();
    // MONTH is zero-based (hence +1). Parts are not zero-padded, so 5 March 2024 becomes
    // "2024-3-5".
    this.currentDate = String.valueOf(calendar.get(Calendar.YEAR)) + "-" + String.valueOf(calendar.get(Calendar.MONTH) + 1) + "-" + String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
    this.loadAlmanac(this.currentDate);
  }
  
  private void initBanner() {
    // Fills the bottom ad slot by name at the given width and height. This is separate from the
    // banner grid that loadBannerAds fills.
    this.adBanner.loadAd(this, "HomeBottomBanner", 360, 240, null);
  }
  
  private void initPicker() {
    // The picker opens on the current moment and only allows dates between the two bounds set
    // below.
    Calendar selectedDate = Calendar.getInstance();
    Calendar startDate = Calendar.getInstance();
    startDate.set(2000, Calendar.FEBRUARY, 23);
    Calendar endDate = Calendar.getInstance();
    endDate.set(2200, Calendar.MARCH, 28);
    // Called when the picker returns a date. It rebuilds the unpadded form, so picking 9 October
    // 2030 gives "2030-10-9", then loads it without changing currentDate.
    TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
        @Override
        public void onTimeSelect(Date date, View v) {
          Calendar calendar = Calendar.getInstance();
          calendar.setTime(date);
          String strDate = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
          LunarCalendarUI.this.pickerButton.setImageDrawable(LunarCalendarUI.this.getResources().getDrawable(R.mipmap.ic_down));
          LunarCalendarUI.this.loadAlmanac(strDate);
        }
      });
    timePickerBuilder.setDate(selectedDate);
    timePickerBuilder.setRangDate(startDate, endDate);
    // Replaces the picker's stock layout. Views are looked up by id, so the layout must contain
    // chTextView, chtTextView, tv_finish, tv_cancel and a LinearLayout with id linear.
    timePickerBuilder.setLayoutRes(R.layout.layout_pickerview_calendar, new CustomListener() {
        @Override
        public void customLayout(final View v) {
          final TextView solarOption = v.findViewById(R.id.chTextView);
          final TextView lunarOption = v.findViewById(R.id.chtTextView);
          // Selecting solar highlights that option and dims the lunar one, switches the wheels to
          // solar mode, then reapplies the row weights.
          solarOption.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                solarOption.setBackground(LunarCalendarUI.this.getResources().getDrawable(R.drawable.btn_picker_yes_style));
                lunarOption.setBackground(LunarCalendarUI.this.getResources().getDrawable(R.drawable.btn_picker_no_style));
                timePicker.setLunarCalendar(false);
                LunarCalendarUI.this.setRowWeights(v, 1.0F, 1.1F);
              }
            });
          // Mirror of the solar option: highlights lunar, switches the wheels to lunar mode and
          // reapplies the same weights.
          lunarOption.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                lunarOption.setBackground(LunarCalendarUI.this.getResources().getDrawable(R.drawable.btn_picker_yes_style));
                solarOption.setBackground(LunarCalendarUI.this.getResources().getDrawable(R.drawable.btn_picker_no_style));
                timePicker.setLunarCalendar(true);
                LunarCalendarUI.this.setRowWeights(v, 1.0F, 1.1F);
              }
            });
          TextView tvSubmit = v.findViewById(R.id.tv_finish);
          TextView tvCancel = v.findViewById(R.id.tv_cancel);
          tvSubmit.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                pickerButton.setImageDrawable(getResources().getDrawable(R.mipmap.ic_down));
                // returnData passes the wheel's current date to the OnTimeSelectListener above,
                // which loads it. dismiss then closes the dialog.
                timePicker.returnData();
                timePicker.dismiss();
              }
            });
          tvCancel.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                // Cancel only restores the arrow and closes, so the shown almanac is unchanged.
                pickerButton.setImageDrawable(getResources().getDrawable(R.mipmap.ic_down));
                timePicker.dismiss();
              }
            });
        }
      });
    timePickerBuilder.setOutSideColor(this.getResources().getColor(R.color.color999999));
    timePickerBuilder.setTextColor(this.getResources().getColor(R.color.color444444));
    timePickerBuilder.setBgColor(this.getResources().getColor(R.color.picker_background));
    // The flags enable year, month and day wheels only; the hour, minute and second wheels stay
    // off.
    timePickerBuilder.setType(new boolean[]{ true, true, true, false, false, false });
    // A tap outside the dialog also closes it, but through this path the arrow icon is not reset
    // to down.
    timePickerBuilder.setOutSideCancelable(true);
    timePickerBuilder.setEditable(false);
    timePickerBuilder.isCyclic(false);
    timePickerBuilder.setWheelBackgroundColor(this.getResources().getColor(R.color.cashout_bg_bt_enable));
    this.timePicker = timePickerBuilder.build();
  }
  
  private void loadBannerAds() {
    // Requests the ads listed under "AlmanacBanner" and shows them in the four-column grid.
    RequestManager.instance.request(App.adApi.getBannerAds("AlmanacBanner"), new JsonCallback<AdInfoRet>(this, false, false, false) {
        @Override
        public void onError(Throwable throwable) {
          super.onError(throwable);
        }
        
        @Override
        public void onNext(Response<AdInfoRet> data) {
          super.onNext(data);
          // A non-200 status leaves the grid and bannerItems as they were.
          if (data.Status != 200) return;
          bannerItems = data.Result.getList();
          bannerAdapter.setNewData(bannerItems);
        }
      }, 0L);
  }
  
  /**
   * Opens this screen for a date string. The value goes under the "date" key that onCreate reads
   * back.
   */
  public static void start(Context mContext, String date) {
    Bundle bundle = new Bundle();
    bundle.putString("date", date);
    ActivityNavUtil.startActivity(mContext, LunarCalendarUI.class, false, bundle);
  }
  
  /**
   * Requests the almanac for a date string and fills the screen from the response.
   */
  public void loadAlmanac(String date) {
    RequestManager.instance.request(App.calendarApi.getAlmanac(date), new JsonCallback<LunarCalendarRet>(this, false, false, false) {
        @Override
        public void onError(Throwable throwable) {
          super.onError(throwable);
        }
        
        @Override
        public void onNext(Response<LunarCalendarRet> data) {
          super.onNext(data);
          // On any status other than 200, every field and view keeps the previous day's values,
          // including beforeDay and afterDay.
          if (data.Status != 200) return;
          // Saved so that later button taps can reach the neighbouring days and the hour-detail
          // screen without another lookup.
          beforeDay = data.Result.getAlmanacInfo().getBeforeDay();
          afterDay = data.Result.getAlmanacInfo().getAfterDay();
          solarDate = data.Result.getAlmanacInfo().getSolar();
          solar2Text.setText(data.Result.getAlmanacInfo().getSolar2());
          lunarText.setText(data.Result.getAlmanacInfo().getLunar());
          // The four pillar values get the year, month, day and hour characters appended, so a
          // value "X" shows as "X年".
          yearText.setText(data.Result.getAlmanacInfo().getFourPillarsYear() + "年");
          monthText.setText(data.Result.getAlmanacInfo().getFourPillarsMonth() + "月");
          dayText.setText(data.Result.getAlmanacInfo().getFourPillarsDay() + "日");
          timeText.setText(data.Result.getAlmanacInfo().getFourPillarsTime() + "时");
          suitableText.setText(data.Result.getAlmanacInfo().getDaySuitable());
          avoidText.setText(data.Result.getAlmanacInfo().getDayAvoid());
          wealthText.setText(data.Result.getAlmanacInfo().getDayWealth());
          likeText.setText(data.Result.getAlmanacInfo().getDayLike());
          billikenText.setText(data.Result.getAlmanacInfo().getDayBilliken());
          sunText.setText(data.Result.getAlmanacInfo().getDaySun());
          wuxingText.setText(data.Result.getAlmanacInfo().getDayWuxing());
          guaxiangText.setText(data.Result.getAlmanacInfo().getDayGuaxiang());
          liuyaoText.setText(data.Result.getAlmanacInfo().getDayLiuyao());
          jianchuText.setText(data.Result.getAlmanacInfo().getDayJianchu());
          tireText.setText(data.Result.getAlmanacInfo().getDayTire());
          maghaText.setText(data.Result.getAlmanacInfo().getDayMagha());
          // Shares the response's list with the adapter, so the strip shows exactly the hours the
          // server returned.
          timeArrList = data.Result.getAlmanacInfo().getTimeArr();
          timeAdapter.setNewData(timeArrList);
        }
      }, 0L);
  }
  
  // Gives the first child of the picker row one weight and all following children another.
  private void setRowWeights(final View v, float weight1, float weight2) {
    ViewGroup ly = v.findViewById(R.id.linear);
    View iconView = ly.getChildAt(0);
    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)iconView.getLayoutParams();
    params.weight = weight1;
    iconView.setLayoutParams(params);
    for (int i=1; i<ly.getChildCount(); i++){
      View view = ly.getChildAt(i);
      LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams)view.getLayoutParams();
      params1.weight = weight2;
      view.setLayoutParams(params1);
    }
  }
 
}
