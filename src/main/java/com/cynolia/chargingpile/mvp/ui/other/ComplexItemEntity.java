package com.cynolia.chargingpile.mvp.ui.other;

/**
 * One line of the home marquee.
 */
public class ComplexItemEntity {

    private final String title;

    /**
     * The title is fixed at creation, so a changed line needs a new entity.
     */
    public ComplexItemEntity(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
