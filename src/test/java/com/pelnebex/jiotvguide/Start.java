/*
 * Launches the app as the launcher would and saves a picture of its first screen. It starts the
 * test server, resolves the launch intent from the package manager and builds that activity
 * through setup. It then waits for the six home rows and their icons and draws the decor view into
 * a bitmap written as PNG. The path and the six row labels are printed for a quick check.
 */
package com.pelnebex.jiotvguide;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start under Robolectric, its host here: starts the showtime stand-in, launches the
 * launcher activity, and writes the drawn screen to target/home.png. Run: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        Screens.startShowtime();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The class is taken from the launch intent, so the test follows whatever activity the
        // package declares as its launcher instead of naming one.
        Activity home = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        RecyclerView list = Screens.rows(home, 6);
        // Icons load asynchronously, so each row waits for its drawable before drawing, or the PNG
        // would show blank icons.
        for (int i = 0; i < 6; i++) {
            ImageView icon = Screens.row(list, i).findViewById(R.id.home_icon);
            Screens.until(() -> icon.getDrawable() != null);
        }
        View screen = home.getWindow().getDecorView();
        // Native graphics mode makes the draw produce real pixels; the bitmap takes the decor
        // view's laid-out size.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/home.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(png.getAbsolutePath());
        // Prints each label in row order, matching the order HomeActivity adds them.
        for (int i = 0; i < 6; i++) System.out.println(Screens.text(Screens.row(list, i), R.id.home_name_txt));
    }
}
