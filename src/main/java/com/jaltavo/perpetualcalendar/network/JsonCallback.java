/*
 * Base RxJava observer for server replies: it ignores subscription, values and completion, and
 * only logs errors as text. Subclasses put their handling in onNext. The Disposable passed to
 * onSubscribe is not kept, so nothing here cancels a request.
 */
package com.jaltavo.perpetualcalendar.network;

import android.content.Context;

import com.jaltavo.perpetualcalendar.util.Logger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Receives one server reply. Subclasses override onNext and onError and call super.
 */
public class JsonCallback<T> implements Observer<Response<T>> {

    /**
     * Every call here passes false for the three flags, and this layer gives them no behaviour.
     */
    public JsonCallback(Context context, boolean showLoading, boolean showError, boolean cancelable) {
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Response<T> response) {
    }

    @Override
    public void onError(Throwable throwable) {
        // String.valueOf turns a null throwable into the text null instead of throwing.
        Logger.logError(String.valueOf(throwable));
    }

    @Override
    public void onComplete() {
    }
}
