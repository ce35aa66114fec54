/*
 * Checks the home menu: the label of each of the six rows and the screen a tap on its container
 * starts, and also the favourites screen's empty text.
 */
package com.pelnebex.jiotvguide.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelnebex.jiotvguide.R;
import com.pelnebex.jiotvguide.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void eachHomeRowOpensItsSection() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = Screens.rows(home, 6);
        String[] labels = {"Now", "Movies", "Channels", "Favourites", "Coming soon", "Categories"};
        // null marks the coming-soon row, which is expected to start nothing.
        Class<?>[] opens = {NowActivity.class, MoviesActivity.class, ChannelListActivity.class, FavoriteActivity.class, null, CategoryActivity.class};
        for (int i = 0; i < 6; i++) {
            assertEquals(labels[i], Screens.text(Screens.row(list, i), R.id.home_name_txt));
            // The tap goes to category_container inside the row, the view the test expects to
            // react.
            Screens.row(list, i).findViewById(R.id.category_container).performClick();
            Intent started = shadowOf(home).getNextStartedActivity();
            // getNextStartedActivity consumes the intent, so each step of the loop sees only its
            // own tap; the label is passed as the message so a failure names the row.
            assertEquals(labels[i], opens[i] == null ? null : opens[i].getName(), started == null ? null : started.getComponent().getClassName());
        }
    }

    @Test
    public void favouritesOpenEmpty() {
        FavoriteActivity favorites = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        ViewGroup content = favorites.findViewById(android.R.id.content);
        // The first child of content is the root of activity_favorite, which is expected to be the
        // text itself.
        assertEquals("No favourites yet", ((TextView) content.getChildAt(0)).getText().toString());
    }
}
