/*
 * One Firebase category: an id, a name and a logo address, all read-only.
 */
package com.pelnebex.jiotvguide.model;

public class CategoryModel {
    private String id, name, logourlpng;

    public String getId() { return id; }
    public String getName() { return name; }
    public String getLogourlpng() { return logourlpng; }
}
