package com.cynolia.chargingpile.mvp.bean.elements;

/**
 * One FAQ entry: the id opens its answer page.
 */
public class CommonProblemEBean {

    /**
     * A string key, kept as sent; it opens the entry's answer page.
     */
    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
