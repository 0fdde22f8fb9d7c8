/*
 * Declares the almanac request: a GET on almanac for one date, with the body parsed by Gson into a
 * Response that wraps a LunarCalendarRet.
 */
package com.jaltavo.perpetualcalendar.network;

import com.jaltavo.perpetualcalendar.bean.LunarCalendarRet;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CalendarApi {
    /**
     * date is unpadded y-M-d, e.g. "2024-3-5".
     */
    @GET("almanac")
    Observable<Response<LunarCalendarRet>> getAlmanac(@Query("date") String date);
}
