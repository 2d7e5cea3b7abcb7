/*
 * Declares no fields or methods, so its instances hold no data.
 */
package com.garteno.youjiajiadriver.http.bean;

public class UpdatePwdDataBean {
}
