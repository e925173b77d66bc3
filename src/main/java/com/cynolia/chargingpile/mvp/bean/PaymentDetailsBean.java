package com.cynolia.chargingpile.mvp.bean;

/**
 * One order (order/details) or the member's running order (order/atPresent): counts is 1 while an
 * order is charging, endminutes and endseconds are its time left.
 */
public class PaymentDetailsBean extends BaseBean {

    private String sname;
    private String ctype;
    /**
     * Kept as the server's text, not as a number.
     */
    private String price;
    private String typename;
    private String paydate;
    private String serialnumber;
    /**
     * Together with endseconds it gives the time left, e.g. 4 and 30 mean 270 seconds; only
     * meaningful while counts is 1.
     */
    private int endminutes;
    private int endseconds;
    private int counts;

    public String getSname() {
        return sname;
    }

    public String getCtype() {
        return ctype;
    }

    public String getPrice() {
        return price;
    }

    public String getTypename() {
        return typename;
    }

    public String getPaydate() {
        return paydate;
    }

    public String getSerialnumber() {
        return serialnumber;
    }

    public int getEndminutes() {
        return endminutes;
    }

    public int getEndseconds() {
        return endseconds;
    }

    public int getCounts() {
        return counts;
    }
}
