package com.garteno.youjiajiadriver.http.bean;

/**
 * Declares no fields (findPage has no caller).
 */
public class FindPageDataBean {
}
