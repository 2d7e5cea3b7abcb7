/*
 * Holds a single picture id string with a plain getter and setter.
 */
package com.garteno.youjiajiadriver.tempdata;

public class PictureData {
	private String pictureID;

	public String getPictureID() {
		return pictureID;
	}

	public void setPictureID(String pictureID) {
		this.pictureID = pictureID;
	}

}
