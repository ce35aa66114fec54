/*
 * One programme of a category as Gson fills it from the showtime JSON; no annotations rename the
 * fields, so their names must match the JSON keys.
 */
package com.pelnebex.jiotvguide.model;

public class CategoryListModel {
    private String channelid, programid, programmename, genre, starttime, imagefilepath, logofileurl;

    public String getChannelid() { return channelid; }
    public String getProgramid() { return programid; }
    public String getProgrammename() { return programmename; }
    public String getGenre() { return genre; }
    public String getStarttime() { return starttime; }
    public String getImagefilepath() { return imagefilepath; }
    public String getLogofileurl() { return logofileurl; }
}
