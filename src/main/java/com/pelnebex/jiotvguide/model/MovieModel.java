/*
 * One Firebase movie: its name and the image address Glide loads.
 */
package com.pelnebex.jiotvguide.model;

public class MovieModel {
    private String name, image;

    public String getName() { return name; }
    public String getImage() { return image; }
}
