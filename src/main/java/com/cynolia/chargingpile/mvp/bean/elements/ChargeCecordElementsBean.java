package com.cynolia.chargingpile.mvp.bean.elements;

/**
 * One charge record: its station, amount, pay time and the serial number that opens its details.
 */
public class ChargeCecordElementsBean {

    /**
     * The key that opens this record's details; price and paydate are kept as server text.
     */
    private String serialnumber;
    private String sname;
    private String price;
    private String paydate;

    public String getSerialnumber() {
        return serialnumber;
    }

    public String getSname() {
        return sname;
    }

    public String getPrice() {
        return price;
    }

    public String getPaydate() {
        return paydate;
    }
}
