/*
 * Body of getNowDetail: the fields NowNextDetailActivity writes into its views, with start shown
 * as sent.
 */
package com.pelnebex.jiotvguide.model;

public class NowNextDetail {
    private String title, channel, start, description, picture;

    public String getTitle() { return title; }
    public String getChannel() { return channel; }
    public String getStart() { return start; }
    public String getDescription() { return description; }
    public String getPicture() { return picture; }
}
