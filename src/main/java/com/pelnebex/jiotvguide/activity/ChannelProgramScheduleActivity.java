/*
 * Lays out an empty schedule titled with the channel name, then fills the adapter with that
 * channel's programmes between the startDate and endDate extras.
 */
package com.pelnebex.jiotvguide.activity;

import android.content.Intent;
import android.os.Bundle;

import com.pelnebex.jiotvguide.adapter.ChannelProgramScheduleAdapter;

import java.util.ArrayList;

/** One channel's programmes in the window of the extras startDate..endDate. */
public class ChannelProgramScheduleActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // The name serves as both the title and the key the API looks the schedule up by; an
        // unknown name yields an empty programme list, as ShowtimeJobsTest checks.
        String channelName = intent.getStringExtra("channelName");
        setTitle(channelName);
        ChannelProgramScheduleAdapter channelProgramScheduleAdapter = new ChannelProgramScheduleAdapter(new ArrayList<>(), this);
        showList(channelProgramScheduleAdapter);
        load(showtime().getProgrammeSchedule(channelName, intent.getStringExtra("startDate"), intent.getStringExtra("endDate")),
                scheduleResponse -> channelProgramScheduleAdapter.replaceData(scheduleResponse.getProgrammes()));
    }
}
