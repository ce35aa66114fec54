/*
 * Body of getProgrammeSchedule; for an unknown channel the list is empty, as ShowtimeJobsTest
 * checks.
 */
package com.pelnebex.jiotvguide.model;

import java.util.List;

/** One channel's programmes in the asked window. */
public class ScheduleResponse {
    private List<Programme> programmes;

    public List<Programme> getProgrammes() { return programmes; }
}
