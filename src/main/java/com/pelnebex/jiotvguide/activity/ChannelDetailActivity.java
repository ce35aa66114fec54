/*
 * Lays out an empty channel list at once, then fetches the channels of the genre extra and swaps
 * them into the same adapter; a channel group tap opens this screen with genre set.
 */
package com.pelnebex.jiotvguide.activity;

import android.os.Bundle;

import com.pelnebex.jiotvguide.adapter.ChannelDetailAdapter;

import java.util.ArrayList;

/** The channels of the extra genre, each with its next programmes. */
public class ChannelDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ChannelDetailAdapter channelDetailAdapter = new ChannelDetailAdapter(new ArrayList<>(), this);
        showList(channelDetailAdapter);
        load(showtime().getChannel(getIntent().getStringExtra("genre")), channelDetailModel -> channelDetailAdapter.replaceData(channelDetailModel.getChannels()));
    }
}
