/*
 * Shows the Firebase channel groups: an empty adapter is laid out, getChannelList starts the read,
 * and fetchChannelCategory replaces the rows when the data arrives.
 */
package com.pelnebex.jiotvguide.activity;

import android.os.Bundle;

import com.pelnebex.jiotvguide.adapter.ChannelListAdapter;
import com.pelnebex.jiotvguide.model.ChannelListModel;

import java.util.ArrayList;

public class ChannelListActivity extends BaseActivity {

    private ChannelListAdapter channelListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        channelListAdapter = new ChannelListAdapter(new ArrayList<>());
        showList(channelListAdapter);
        firebase().getChannelList();
    }

    @Override
    public void fetchChannelCategory(ArrayList<ChannelListModel> channelListModels) {
        channelListAdapter.replaceData(channelListModels);
    }
}
