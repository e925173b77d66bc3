package com.cynolia.chargingpile.mvp.http;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.ResourceSubscriber;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's one Retrofit client. HOST is the server address, taken from the system property
 * chargingpile.host when it is set.
 */
public class RetrofitUtil {

    /**
     * HOST is read once, when the class initialises, so setting the property later does not change
     * it.
     */
    public static final String HOST = System.getProperty("chargingpile.host", "http://203.0.113.10:8092");

    private final Apis apiService;

    public RetrofitUtil() {
        // Retrofit requires a base URL that ends in "/". The endpoint paths in Apis resolve under
        // /json/.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(HOST + "/json/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        apiService = retrofit.create(Apis.class);
    }

    public Apis getApiService() {
        return apiService;
    }

    /**
     * Runs the request on the IO scheduler and delivers its answer on the main thread.
     */
    public <T> void startObservable(Flowable<T> flowable, ResourceSubscriber<T> subscriber) {
        // Nothing keeps the subscription. The ResourceSubscriber is itself the Disposable, and it
        // can be subscribed only once.
        flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
