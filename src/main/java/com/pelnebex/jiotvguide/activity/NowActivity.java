/*
 * Fetches the now-and-next list from the showtime API and lays it out once the answer arrives;
 * before then nothing shows, and a failure only shows a toast.
 */
package com.pelnebex.jiotvguide.activity;

import android.os.Bundle;

import com.pelnebex.jiotvguide.adapter.NowAdapter;

/** What each channel shows now, and next. */
public class NowActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        load(showtime().getNowNext(), nowNextModels -> showList(new NowAdapter(nowNextModels)));
    }
}
