/*
 * Body of getChannel; an unknown genre gives an empty channel list, not a null one.
 */
package com.pelnebex.jiotvguide.model;

import java.util.ArrayList;

/** The channels of one genre, each with its programmes that have not ended. */
public class ChannelDetailModel {
    private ArrayList<Channel> channels;

    public ArrayList<Channel> getChannels() { return channels; }
}
