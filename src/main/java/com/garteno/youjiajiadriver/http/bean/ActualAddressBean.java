package com.garteno.youjiajiadriver.http.bean;

/**
 * Declares no fields (getActuralAddress has no caller).
 */
public class ActualAddressBean {
}
