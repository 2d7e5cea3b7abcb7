/*
 * Empty class with no fields or methods, so it carries no data of its own.
 */
package com.garteno.youjiajiadriver.http.bean;

public class CustCommentDataBean {
}
