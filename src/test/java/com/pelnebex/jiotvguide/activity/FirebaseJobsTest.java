/*
 * Exercises the Firebase-backed screens and FirebaseDataService under Robolectric. Each test
 * builds a screen or the service and waits with Screens until data arrives. It then checks the
 * rows, the intent a tap starts, or that no callback arrives after removeListeners.
 */
package com.pelnebex.jiotvguide.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.pelnebex.jiotvguide.R;
import com.pelnebex.jiotvguide.Screens;
import com.pelnebex.jiotvguide.model.VideoDetailModel;
import com.pelnebex.jiotvguide.model.VideoModel;
import com.pelnebex.jiotvguide.service.FirebaseDataService;
import com.google.firebase.database.DatabaseReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Proxy;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FirebaseJobsTest {

    @Test
    public void categoriesShowAndOpenTheirProgrammesUntilTonight() throws Exception {
        Screens.startShowtime();
        CategoryActivity categories = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        // Three categories are expected; row 1 is the one checked and tapped below.
        RecyclerView list = Screens.rows(categories, 3);
        assertEquals("Movies", Screens.text(Screens.row(list, 1), R.id.category_title));
        ImageView picture = Screens.row(list, 1).findViewById(R.id.category_img);
        // Waits for the picture, so the row is fully bound before the tap.
        Screens.until(() -> picture.getDrawable() != null);

        // startDate has minute precision, so taking a timestamp before and after the tap lets it
        // fall in either minute if the clock ticks during the tap.
        SimpleDateFormat minute = new SimpleDateFormat("yyyyMMddHHmm");
        String before = minute.format(new Date());
        Screens.row(list, 1).performClick();
        String after = minute.format(new Date());
        Intent opened = shadowOf(categories).getNextStartedActivity();
        assertEquals(CategoryDetailListActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("2", opened.getStringExtra("categoryId"));
        assertEquals("Movies", opened.getStringExtra("genre_name"));
        String startDate = opened.getStringExtra("startDate");
        // Plain string comparison works because fixed-width digit strings sort in time order.
        assertTrue(startDate, before.compareTo(startDate) <= 0 && startDate.compareTo(after) <= 0);
        // endDate is the same day at 23:59, so the window runs from the tap to the end of that
        // day.
        assertEquals(startDate.substring(0, 8) + "2359", opened.getStringExtra("endDate"));
    }

    @Test
    public void channelGroupsOpenTheirGenre() throws Exception {
        ChannelListActivity groups = Robolectric.buildActivity(ChannelListActivity.class).setup().get();
        // No server is started here; the channel groups come from Firebase alone.
        RecyclerView list = Screens.rows(groups, 2);
        assertEquals("Movie channels", Screens.text(Screens.row(list, 1), R.id.channel_list_title));
        Screens.row(list, 1).performClick();
        Intent opened = shadowOf(groups).getNextStartedActivity();
        assertEquals(ChannelDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Movies", opened.getStringExtra("genre"));
    }

    @Test
    public void moviesShowTheEnglishOnesUntilTheScreenCloses() throws Exception {
        // The controller is kept so the screen can be destroyed later in the test.
        ActivityController<MoviesActivity> movies = Robolectric.buildActivity(MoviesActivity.class).setup();
        RecyclerView list = Screens.rows(movies.get(), 3);
        assertEquals("City of Glass", Screens.text(Screens.row(list, 2), R.id.movie_name));
        // destroy runs onDestroy, which calls removeListeners on the screen's service.
        movies.destroy();
        // A data change after destroy must not reach fetchMovies; if it did, showList would set a
        // new content view with a new RecyclerView.
        DatabaseReference.changed();
        shadowOf(Looper.getMainLooper()).idle();
        // The same instance shows that the list was not rebuilt.
        assertSame(list, movies.get().findViewById(R.id.list));
    }

    @Test
    public void videosHandTheirIdsAndAMissingLanguageNoMovies() throws Exception {
        // Records each callback's list under its method name, so a later call of the same method
        // overwrites the earlier one.
        Map<String, List<?>> fetched = new HashMap<>();
        FirebaseDataService firebaseDataService = new FirebaseDataService();
        // A dynamic proxy implements every listener method alike by recording args[0]; the value
        // it returns is ignored because these methods are void.
        firebaseDataService.setListner((FirebaseDataService.FirebaseDataServiceListner) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{FirebaseDataService.FirebaseDataServiceListner.class}, (proxy, method, args) -> fetched.put(method.getName(), (List<?>) args[0])));

        firebaseDataService.getVideoList();
        Screens.until(() -> fetched.containsKey("fetchVideo"));
        // The first video's url is the key passed to getVideoDetail next.
        VideoModel recap = (VideoModel) fetched.get("fetchVideo").get(0);
        assertEquals("Cup Final recap", recap.getName());

        firebaseDataService.getVideoDetail(recap.getUrl());
        Screens.until(() -> fetched.containsKey("fetchVideoDetail"));
        // Two details are expected for this video, and they are checked by position.
        assertEquals("Rc1a9", ((VideoDetailModel) fetched.get("fetchVideoDetail").get(0)).getVideourl());
        assertEquals("Rc2b7", ((VideoDetailModel) fetched.get("fetchVideoDetail").get(1)).getVideourl());

        // Cleared so that until below waits for the new fetchVideoDetail and not the earlier one.
        fetched.clear();
        firebaseDataService.getVideoDetail("studio");
        Screens.until(() -> fetched.containsKey("fetchVideoDetail"));
        assertEquals("https://video.example.com/studio-tour.mp4", ((VideoDetailModel) fetched.get("fetchVideoDetail").get(0)).getVideourl());

        // No clear is needed, since fetchMovies has not been recorded yet.
        firebaseDataService.getEnglishMovies("klingon");
        Screens.until(() -> fetched.containsKey("fetchMovies"));
        assertNotNull(fetched.get("fetchMovies"));
        // A language with no movies still calls back, with an empty list rather than a null one.
        assertTrue(fetched.get("fetchMovies").isEmpty());

        fetched.clear();
        // After removeListeners a change must deliver no callback at all, so the map stays empty.
        firebaseDataService.removeListeners();
        DatabaseReference.changed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fetched.isEmpty());
    }
}
