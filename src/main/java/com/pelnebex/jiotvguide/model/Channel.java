/*
 * One channel of a genre, with its display names, its logo and its programmes; the lower-case and
 * underscored names must match the JSON keys that fill them.
 */
package com.pelnebex.jiotvguide.model;

import java.util.ArrayList;

public class Channel {
    private String id, display_name, channel_display_name, channel_log_ourl;
    private ArrayList<Programme> programmeArrayList;

    public String getId() { return id; }
    public String getDisplay_name() { return display_name; }
    public String getChannel_display_name() { return channel_display_name; }
    public String getChannel_log_ourl() { return channel_log_ourl; }
    public ArrayList<Programme> getProgrammeArrayList() { return programmeArrayList; }
}
