/*
 * One home menu row: a label and an icon given as a drawable resource id, fixed at construction
 * since there are no setters.
 */
package com.pelnebex.jiotvguide.model;

public class HomeModel {
    private String categoryName;
    private int categoryIcon;

    public HomeModel(String categoryName, int categoryIcon) {
        this.categoryName = categoryName;
        this.categoryIcon = categoryIcon;
    }

    public String getCategoryName() { return categoryName; }
    public int getCategoryIcon() { return categoryIcon; }
}
