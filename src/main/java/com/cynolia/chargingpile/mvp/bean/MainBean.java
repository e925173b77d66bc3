/*
 * Gson fills the station list from the JSON answer; getElements returns null when that field is
 * absent.
 */
package com.cynolia.chargingpile.mvp.bean;

import com.cynolia.chargingpile.mvp.bean.elements.MainElementsBean;
import java.util.List;

/**
 * Answer to facility/stipple: the stations found.
 */
public class MainBean extends BaseBean {

    private List<MainElementsBean> elements;

    public List<MainElementsBean> getElements() {
        return elements;
    }
}
