/*
 * A read-only name and url key; the key is passed to getVideoDetail to fetch that video's details.
 */
package com.pelnebex.jiotvguide.model;

/** One entry of video_list; url is its child key under video_list_detail. */
public class VideoModel {
    private String name, url;

    public String getName() { return name; }
    public String getUrl() { return url; }
}
