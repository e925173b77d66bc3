/*
 * Gson-filled notice row with id, title and addtime, all as received strings.
 */
package com.cynolia.chargingpile.mvp.bean.elements;

/**
 * One notice.
 */
public class NoticeElementsBean {

    private String id;
    private String title;
    private String addtime;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAddtime() {
        return addtime;
    }
}
