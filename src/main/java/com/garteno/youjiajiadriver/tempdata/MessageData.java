/*
 * Holds one message entry: an int picture value, a picture URL string, a title and an int id. Each
 * has a plain getter and setter with no checks, so unset strings stay null and unset ints stay 0.
 */
package com.garteno.youjiajiadriver.tempdata;

public class MessageData {
	private int messagePicture;
	private String messagePictureUrl;
	private String messageTitle;
	private int messageID;

	public int getMessageID() {
		return messageID;
	}

	public void setMessageID(int messageID) {
		this.messageID = messageID;
	}

	public int getMessagePicture() {
		return messagePicture;
	}

	public void setMessagePicture(int messagePicture) {
		this.messagePicture = messagePicture;
	}

	public String getMessagePictureUrl() {
		return messagePictureUrl;
	}

	public void setMessagePictureUrl(String messagePictureUrl) {
		this.messagePictureUrl = messagePictureUrl;
	}

	public String getMessageTitle() {
		return messageTitle;
	}

	public void setMessageTitle(String messageTitle) {
		this.messageTitle = messageTitle;
	}

}
