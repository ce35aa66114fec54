/*
 * Drives Robolectric screens from tests: startShowtime opens the showtime test server on the port
 * named in base_url. until repeatedly runs queued main-thread work and then sleeps, so answers
 * from Retrofit and Firebase threads can land. rows, row and text build on until to wait for a
 * list and read its views.
 */
package com.pelnebex.jiotvguide;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import showtime.ShowtimeServer;

/** Test helpers: the showtime stand-in on the base URL's port, and waiting for what a screen shows. */
public class Screens {

    public static void startShowtime() throws Exception {
        // The port is parsed from the same base_url resource the app calls, so the app and the
        // server agree.
        ShowtimeServer.start(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.base_url)).getPort());
    }

    /** Idles the main looper until done, while callbacks arrive from other threads. */
    public static void until(BooleanSupplier done) throws InterruptedException {
        // At most 100 rounds of 50 ms, about five seconds, before the test fails.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            Thread.sleep(50);
        }
        fail("the screen did not show what was awaited");
    }

    /** The screen's list, once it holds count rows and has laid out those that fit on the screen. */
    public static RecyclerView rows(Activity activity, int count) throws InterruptedException {
        until(() -> {
            RecyclerView list = activity.findViewById(R.id.list);
            // When rows are expected, at least one child must be laid out, or row() would find no
            // view holder; a count of 0 needs no children.
            return list != null && list.getAdapter().getItemCount() == count && (count == 0 || list.getChildCount() > 0);
        });
        return activity.findViewById(R.id.list);
    }

    public static View row(RecyclerView list, int row) {
        // Only rows already laid out have a view holder, so callers wait with rows first.
        return list.findViewHolderForAdapterPosition(row).itemView;
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
