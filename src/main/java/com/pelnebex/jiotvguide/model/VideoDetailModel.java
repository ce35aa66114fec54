/*
 * Only the video URL can be read or set; title has no accessor here.
 */
package com.pelnebex.jiotvguide.model;

public class VideoDetailModel {
    private String title, videourl;

    public String getVideourl() { return videourl; }
    public void setVideourl(String videourl) { this.videourl = videourl; }
}
