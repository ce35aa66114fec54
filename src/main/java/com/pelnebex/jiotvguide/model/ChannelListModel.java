/*
 * A Firebase channel group, holding a display value and a genre, both read-only.
 */
package com.pelnebex.jiotvguide.model;

public class ChannelListModel {
    private String displayvalue, channelgenre;

    public String getDisplayvalue() { return displayvalue; }
    public String getChannelgenre() { return channelgenre; }
}
