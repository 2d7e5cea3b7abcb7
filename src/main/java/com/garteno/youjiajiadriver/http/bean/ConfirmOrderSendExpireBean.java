/*
 * Answer that carries nothing beyond BaseBean's state and msg.
 */
package com.garteno.youjiajiadriver.http.bean;

public class ConfirmOrderSendExpireBean extends BaseBean {
}
