/*
 * Declares the banner ad request: a GET on ads with the slot as a query parameter, answered inside
 * a Response wrapper.
 */
package com.jaltavo.perpetualcalendar.network;

import com.jaltavo.perpetualcalendar.bean.AdInfoRet;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AdApi {
    @GET("ads")
    Observable<Response<AdInfoRet>> getBannerAds(@Query("slot") String slot);
}
