package com.cynolia.chargingpile.mvp.bean;

/**
 * Answer to richscan and circulationget: identifying is the value to poll with; once the pile
 * has answered, res is 1 and the order's station, service type, price and serial number are set.
 */
public class ScanCodeCnlockNextBean extends BaseBean {

    /**
     * Send this back on each circulationget poll; the other fields are set only once res is 1.
     */
    private String identifying;
    private String stipplename;
    private String servertype;
    /**
     * Text, as the server sent it.
     */
    private String price;
    private String serialnumber;

    public String getIdentifying() {
        return identifying;
    }

    public String getStipplename() {
        return stipplename;
    }

    public String getServertype() {
        return servertype;
    }

    public String getPrice() {
        return price;
    }

    public String getSerialnumber() {
        return serialnumber;
    }
}
