/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.garteno.youjiajiadriver.http.postbean;

public class FindPagePostBean {
}
