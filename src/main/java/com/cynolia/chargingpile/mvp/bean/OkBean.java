package com.cynolia.chargingpile.mvp.bean;

/**
 * Plain answer of the write requests (setispush, setfeedback, addrepairs).
 */
public class OkBean extends BaseBean {
}
