/*
 * Only inflates activity_favorite and reads no data; the test expects its view to read "No
 * favourites yet".
 */
package com.pelnebex.jiotvguide.activity;

import android.os.Bundle;

import com.pelnebex.jiotvguide.R;

/** Nothing stores favourites yet, so the screen shows its empty state. */
public class FavoriteActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);
    }
}
