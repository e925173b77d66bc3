/*
 * Carries three string identifiers, stippleid, facilityid and portid, through plain getters and
 * setters; unlike LoginBean it does not extend RealmObject, so it is not a Realm model.
 */
package com.cynolia.chargingpile.mvp.bean;

public class ScanCodeCnlockBean {
    private String stippleid;
    private String facilityid;
    private String portid;

    public String getStippleid() {
        return stippleid;
    }

    public void setStippleid(String stippleid) {
        this.stippleid = stippleid;
    }

    public String getFacilityid() {
        return facilityid;
    }

    public void setFacilityid(String facilityid) {
        this.facilityid = facilityid;
    }

    public String getPortid() {
        return portid;
    }

    public void setPortid(String portid) {
        this.portid = portid;
    }
}
