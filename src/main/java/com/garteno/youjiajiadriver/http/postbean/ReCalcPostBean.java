package com.garteno.youjiajiadriver.http.postbean;

/**
 * Has no fields (no caller).
 */
public class ReCalcPostBean {
}
