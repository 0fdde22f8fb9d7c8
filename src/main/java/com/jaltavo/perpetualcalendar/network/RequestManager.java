/*
 * Holds one shared instance whose request method wires a reply Observable to a JsonCallback with
 * fixed threading: the subscription runs on the io scheduler and delivery happens on the main
 * thread.
 */
package com.jaltavo.perpetualcalendar.network;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RequestManager {
    public static final RequestManager instance = new RequestManager();

    /**
     * Runs the request off the main thread and hands the reply, or the error, to callback on the
     * main thread after delayMs. Delivery is always posted, so it comes after the caller returns.
     */
    public <T> void request(Observable<Response<T>> observable, JsonCallback<T> callback, long delayMs) {
        // The final true delays errors as well as values, so an onError never overtakes an earlier
        // onNext.
        observable.subscribeOn(Schedulers.io())
                .delay(delayMs, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread(), true)
                .subscribe(callback);
    }
}
