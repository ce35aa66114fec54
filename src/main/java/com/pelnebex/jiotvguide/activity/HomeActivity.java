/*
 * Builds the six home entries from string and drawable resources and gives them to HomeAdapter in
 * one list; nothing is fetched, so the screen is complete after onCreate.
 */
package com.pelnebex.jiotvguide.activity;

import android.os.Bundle;

import com.pelnebex.jiotvguide.R;
import com.pelnebex.jiotvguide.adapter.HomeAdapter;
import com.pelnebex.jiotvguide.model.HomeModel;

import java.util.ArrayList;

/** The launcher: the home menu, in the order HomeAdapter's onClick maps the rows. */
public class HomeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: HomeActivityTest expects rows 0 to 5 to open Now, Movies, Channels,
        // Favourites, nothing, and Categories, so adding or moving a row shifts every later
        // target.
        ArrayList<HomeModel> homeModels = new ArrayList<>();
        homeModels.add(new HomeModel(getString(R.string.now), R.drawable.ic_now));
        homeModels.add(new HomeModel(getString(R.string.movies), R.drawable.ic_movies));
        homeModels.add(new HomeModel(getString(R.string.channels), R.drawable.ic_channels));
        homeModels.add(new HomeModel(getString(R.string.favourites), R.drawable.ic_favourites));
        homeModels.add(new HomeModel(getString(R.string.coming_soon), R.drawable.ic_coming_soon));
        homeModels.add(new HomeModel(getString(R.string.categories), R.drawable.ic_categories));
        showList(new HomeAdapter(homeModels, this));
    }
}
