/*
 * Gives each screen shared plumbing: an interstitial callback fired after a fixed delay, a
 * one-list layout, a Firebase reader whose results arrive on the screen's own fetch methods, and
 * Retrofit calls answered on the main thread. A subclass calls showList to set its content, calls
 * firebase() to start a read and overrides the matching fetch method, or calls load with a
 * showtime() call and a Shows lambda. The Firebase service is built on first use, and its
 * removeListeners runs in onDestroy.
 */
package com.pelnebex.jiotvguide.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.pelnebex.jiotvguide.R;
import com.pelnebex.jiotvguide.model.CategoryModel;
import com.pelnebex.jiotvguide.model.ChannelListModel;
import com.pelnebex.jiotvguide.model.MovieModel;
import com.pelnebex.jiotvguide.model.VideoDetailModel;
import com.pelnebex.jiotvguide.model.VideoModel;
import com.pelnebex.jiotvguide.rest.ShowtimeInterfaceService;
import com.pelnebex.jiotvguide.service.FirebaseDataService;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Base of every screen: the interstitial, the list the screens show, the showtime REST calls, and
 * empty Firebase callbacks that each screen overrides for the data it reads.
 */
public class BaseActivity extends Activity implements FirebaseDataService.FirebaseDataServiceListner {

    /**
     * ShowtimeJobsTest idles for this minus one millisecond and expects nothing opened, then idles
     * one more millisecond and expects the next screen.
     */
    public static final int INTERSTITIAL_DELAY_MS = 1500;

    public interface InterstitialListener {
        void interstitialClosed();
    }

    /** What a REST screen does with a successful answer. */
    protected interface Shows<T> {
        void show(T body);
    }

    public InterstitialListener interstitialListener;

    /**
     * Stands in for the ad network's interstitial (no ad SDK is served): after a short delay the
     * ad counts as shown and closed. The listener is read then, so callers may set it afterwards.
     */
    public void showInterstitialAfterDelay() {
        // Posting to the main looper runs interstitialClosed on the UI thread, where it may start
        // an activity.
        new Handler(Looper.getMainLooper()).postDelayed(() -> interstitialListener.interstitialClosed(), INTERSTITIAL_DELAY_MS);
    }

    /**
     * Sets the whole content view on each call, so a second call yields a new RecyclerView; the
     * list is returned so a caller can swap the layout manager, as CategoryActivity does for a
     * three-column grid.
     */
    protected RecyclerView showList(RecyclerView.Adapter<?> adapter) {
        setContentView(R.layout.activity_list);
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        return list;
    }

    private FirebaseDataService firebaseDataService;

    /** The Firebase reads, answering this screen's fetch callbacks until it is destroyed. */
    protected FirebaseDataService firebase() {
        // Created at most once per screen; registering this screen as listener sends each result
        // to the subclass's overridden fetch method.
        if (firebaseDataService == null) {
            firebaseDataService = new FirebaseDataService();
            firebaseDataService.setListner(this);
        }
        return firebaseDataService;
    }

    @Override
    protected void onDestroy() {
        // Null when the screen never read Firebase; FirebaseJobsTest expects no fetch callback to
        // reach a destroyed screen.
        if (firebaseDataService != null) {
            firebaseDataService.removeListeners();
        }
        super.onDestroy();
    }

    /** The showtime API at the base_url setting, answering on the main thread. */
    protected ShowtimeInterfaceService showtime() {
        // A new client is built on every call; the executor posts callbacks to the main looper, so
        // Shows lambdas may touch views directly.
        return new Retrofit.Builder().baseUrl(getString(R.string.base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build().create(ShowtimeInterfaceService.class);
    }

    /** Runs the call; its answer goes to shows, a failure to a Toast with the reason. */
    protected <T> void load(Call<T> call, Shows<T> shows) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // Retrofit treats any HTTP answer as a response, so a non-2xx code is turned into
                // a reason here; the tests expect a 404 toast to start with "Could not load: 404".
                if (response.isSuccessful()) {
                    shows.show(response.body());
                } else {
                    failed(response.code() + " " + response.message());
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                failed(t.getMessage());
            }
        });
    }

    private void failed(String reason) {
        Toast.makeText(this, getString(R.string.load_failed, reason), Toast.LENGTH_LONG).show();
    }

    /**
     * Empty defaults, so a screen overrides only the fetch it starts and ignores any other
     * callback.
     */
    @Override
    public void fetchMovies(ArrayList<MovieModel> movies) {
    }

    @Override
    public void fetchCategory(ArrayList<CategoryModel> categoryModels) {
    }

    @Override
    public void fetchVideoDetail(ArrayList<VideoDetailModel> videosObjects) {
    }

    @Override
    public void fetchVideo(ArrayList<VideoModel> videosObjects) {
    }

    @Override
    public void fetchChannelCategory(ArrayList<ChannelListModel> channelCategories) {
    }
}
