/*
 * One programme as the API sends it, with its start, title, genre, programme link and language
 * name, all as strings.
 */
package com.pelnebex.jiotvguide.model;

public class Programme {
    private String start, title, genre, programmeurl, languagename;

    public String getStart() { return start; }
    public String getTitle() { return title; }
    public String getGenre() { return genre; }
    public String getProgrammeurl() { return programmeurl; }
    public String getLanguagename() { return languagename; }
}
