/*
 * Runs the REST-backed screens against the showtime test server, which starts before each test.
 * Each test builds a screen from an intent carrying the extras it reads, then waits for its rows
 * or fields. It then checks the text shown, what a tap opens after the interstitial, how failures
 * are toasted, and that unknown keys give empty bodies. Several expected values are derived from
 * the current hour.
 */
package com.pelnebex.jiotvguide.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pelnebex.jiotvguide.R;
import com.pelnebex.jiotvguide.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;

import showtime.ShowtimeServer;

@RunWith(RobolectricTestRunner.class)
public class ShowtimeJobsTest {

    /**
     * Today as yyyyMMdd, the prefix to which a time such as 0500 or 2359 is appended for a time
     * extra.
     */
    private static final String TODAY = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);

    @Before
    public void startShowtime() throws Exception {
        // Every test needs the server, and one test stops it partway.
        Screens.startShowtime();
    }

    private static Intent open(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** The tap's screen opens only once the interstitial's delay has passed. */
    private static Intent openedAfterInterstitial(BaseActivity screen, View row) {
        row.performClick();
        // The main looper runs only tasks due within the idled time, so a task due at the full
        // delay stays queued one millisecond short of it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(BaseActivity.INTERSTITIAL_DELAY_MS - 1));
        assertNull(shadowOf(screen).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void categoryProgrammesOpenTheirDetail() throws Exception {
        CategoryDetailListActivity programmes = Robolectric.buildActivity(CategoryDetailListActivity.class, open(CategoryDetailListActivity.class)
                .putExtra("categoryId", "2").putExtra("genre_name", "Movies").putExtra("startDate", TODAY + "0500").putExtra("endDate", TODAY + "2359")).setup().get();
        // Five programmes are expected in the window from 05:00 to the end of today.
        RecyclerView list = Screens.rows(programmes, 5);
        assertEquals("Movies", programmes.getTitle());
        assertEquals("The Long Road", Screens.text(Screens.row(list, 0), R.id.category_detail_title));
        // Rows differ in whether their picture is visible, so both states are checked.
        assertEquals(View.GONE, Screens.row(list, 0).findViewById(R.id.category_detail_img).getVisibility());
        assertEquals(View.VISIBLE, Screens.row(list, 1).findViewById(R.id.category_detail_img).getVisibility());

        // The detail intent carries the row's channel and programme ids and a start time on today.
        Intent detail = openedAfterInterstitial(programmes, Screens.row(list, 0));
        assertEquals(NowNextDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("201", detail.getStringExtra("channelId"));
        assertEquals("2011", detail.getStringExtra("programId"));
        assertTrue(detail.getStringExtra("startDate").startsWith(TODAY));
    }

    @Test
    public void programmeDetailShowsTitleAndDescription() throws Exception {
        NowNextDetailActivity detail = Robolectric.buildActivity(NowNextDetailActivity.class, open(NowNextDetailActivity.class)
                .putExtra("channelId", "201").putExtra("programId", "2011").putExtra("startDate", TODAY + "1200")).setup().get();
        View screen = detail.getWindow().getDecorView();
        Screens.until(() -> Screens.text(screen, R.id.detail_title).equals("The Long Road"));
        assertEquals("The Long Road on Reel Cinema.", Screens.text(screen, R.id.detail_description));
    }

    @Test
    public void failedCallsAreToldToTheUser() throws Exception {
        // Programme 9999 is unknown to the server, which gives a 404 answer and so takes the
        // non-success branch of load's onResponse.
        Intent unknownProgramme = open(NowNextDetailActivity.class).putExtra("channelId", "201").putExtra("programId", "9999").putExtra("startDate", TODAY + "1200");
        Robolectric.buildActivity(NowNextDetailActivity.class, unknownProgramme).setup();
        Screens.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Could not load: 404"));

        // Reset so the next wait sees only the new toast.
        ShadowToast.reset();
        // With the server stopped the connection fails, so load takes its onFailure branch and
        // shows the exception's message.
        ShowtimeServer.stop();
        Robolectric.buildActivity(NowNextDetailActivity.class, unknownProgramme).setup();
        Screens.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Could not load: Failed to connect"));
    }

    @Test
    public void channelsOfAGenreShowTwoProgrammesAndOpenTheirSchedule() throws Exception {
        // The Sports genre yields two channels; row 1 is checked and tapped below.
        ChannelDetailActivity channels = Robolectric.buildActivity(ChannelDetailActivity.class, open(ChannelDetailActivity.class).putExtra("genre", "Sports")).setup().get();
        RecyclerView list = Screens.rows(channels, 2);
        assertEquals("Arena", Screens.text(Screens.row(list, 1), R.id.channel_detail_title));
        // Trace: at 21:00, 21 / 4 = 5 slots have started, so 6 - 5 = 1 programme is left, the
        // current one; before 16:00, at least 3 are left and min caps the count at 2.
        RecyclerView programmes = Screens.row(list, 1).findViewById(R.id.channel_detail_list_recycleVIew);
        // guide.json gives each channel six programmes of four hours.
        assertEquals(Math.min(2, 6 - LocalTime.now().getHour() / 4), programmes.getAdapter().getItemCount());

        Intent schedule = openedAfterInterstitial(channels, Screens.row(list, 1));
        assertEquals(ChannelProgramScheduleActivity.class.getName(), schedule.getComponent().getClassName());
        // The schedule is opened by the channel's name, which differs from the title the row
        // shows.
        assertEquals("Arena HD", schedule.getStringExtra("channelName"));
        assertTrue(schedule.getStringExtra("startDate").startsWith(TODAY));
        // endDate is today at 23:59, while only the date prefix of startDate is checked because
        // its time depends on when the tap ran.
        assertEquals(TODAY + "2359", schedule.getStringExtra("endDate"));
    }

    @Test
    public void scheduleShowsTheProgrammesLeftWithTheirTimes() throws Exception {
        ChannelProgramScheduleActivity schedule = Robolectric.buildActivity(ChannelProgramScheduleActivity.class, open(ChannelProgramScheduleActivity.class)
                .putExtra("channelName", "Pitch TV").putExtra("startDate", TODAY + "1000").putExtra("endDate", TODAY + "2359")).setup().get();
        // From 10:00 four programmes are left, starting at 08:00, 12:00, 16:00 and 20:00, because
        // the one on air at 10:00 counts.
        RecyclerView list = Screens.rows(schedule, 4);
        assertEquals("Pitch TV", schedule.getTitle());
        assertEquals("Test Cricket Live", Screens.text(Screens.row(list, 0), R.id.channel_program_schedule_title));
        assertEquals("08:00 AM", Screens.text(Screens.row(list, 0), R.id.channel_program_schedule_start_time));
        assertEquals("12:00 PM", Screens.text(Screens.row(list, 1), R.id.channel_program_schedule_start_time));
    }

    @Test
    public void nowShowsEachChannelsCurrentAndNextTitle() throws Exception {
        String[] pitchTv = {"Morning Kick-off", "World News Desk", "Test Cricket Live", "Match Highlights", "Evening Bulletin", "Late Night Replay"};
        // Index of the four-hour slot now on air, e.g. 13:00 gives 13 / 4 = 3.
        int airing = LocalTime.now().getHour() / 4;
        NowActivity now = Robolectric.buildActivity(NowActivity.class).setup().get();
        RecyclerView list = Screens.rows(now, 3);
        assertEquals("Pitch TV", Screens.text(Screens.row(list, 0), R.id.now_channel));
        assertEquals("Now: " + pitchTv[airing], Screens.text(Screens.row(list, 0), R.id.now_title));
        // Wraps so that the last slot's next is the first title, e.g. airing 5 gives index 0.
        assertEquals("Next: " + pitchTv[(airing + 1) % 6], Screens.text(Screens.row(list, 0), R.id.next_title));
    }

    @Test
    public void unknownGenreCategoryOrChannelGiveEmptyLists() throws Exception {
        // A plain BaseActivity is enough to reach showtime(); execute runs each call
        // synchronously, bypassing the callback executor.
        BaseActivity screen = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // Unknown keys give empty lists rather than errors or null bodies.
        assertTrue(screen.showtime().getChannel("Opera").execute().body().getChannels().isEmpty());
        assertTrue(screen.showtime().getCategoryList("99", TODAY + "0000", TODAY + "2359").execute().body().isEmpty());
        assertTrue(screen.showtime().getProgrammeSchedule("Nowhere TV", TODAY + "0000", TODAY + "2359").execute().body().getProgrammes().isEmpty());
    }
}
