/*
 * One channel's row on the now screen: its name and its titles now and next.
 */
package com.pelnebex.jiotvguide.model;

public class NowNextModel {
    private String channelname, now, next;

    public String getChannelname() { return channelname; }
    public String getNow() { return now; }
    public String getNext() { return next; }
}
