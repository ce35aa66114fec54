/*
 * Starts a Firebase read of the movies under the english key and lays out the list only when
 * fetchMovies delivers them; an unknown language delivers an empty list.
 */
package com.pelnebex.jiotvguide.activity;

import android.os.Bundle;

import com.pelnebex.jiotvguide.adapter.MovieAdapter;
import com.pelnebex.jiotvguide.model.MovieModel;

import java.util.ArrayList;

public class MoviesActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        firebase().getEnglishMovies("english");
    }

    @Override
    public void fetchMovies(ArrayList<MovieModel> movies) {
        showList(new MovieAdapter(movies, this));
    }
}
