/*
 * Gson-filled station record. Every field is a String, including the coordinates and the pile and
 * gun counts, so numeric use needs parsing first.
 */
package com.cynolia.chargingpile.mvp.bean.elements;

/**
 * One charging station: statuses "1" online, "0" offline; facilitynum piles, portnum guns.
 */
public class MainElementsBean {

    private String id;
    private String name;
    private String latitude;
    private String longitude;
    /**
     * statuses is text, so a check must compare strings such as "1" and "0", not ints.
     */
    private String statuses;
    private String facilitynum;
    private String portnum;
    private String referral;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getStatuses() {
        return statuses;
    }

    public String getFacilitynum() {
        return facilitynum;
    }

    public String getPortnum() {
        return portnum;
    }

    public String getReferral() {
        return referral;
    }
}
