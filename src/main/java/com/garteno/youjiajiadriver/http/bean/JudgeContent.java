/*
 * Pairs a judgeid with a dimensionid as strings. Both are set by the only constructor, can be
 * changed through setters, and are rendered in braces by toString.
 */
package com.garteno.youjiajiadriver.http.bean;

public class JudgeContent extends BaseBean {
	String judgeid;
	String dimensionid;

	public JudgeContent(String judgeid, String dimensionid) {
		this.judgeid = judgeid;
		this.dimensionid = dimensionid;
	}

	/**
	 * For ("3", "5") this yields {judgeid='3', dimensionid='5'}. The quotes are single, so the
	 * output is not strict JSON, and a null field prints as 'null'.
	 */
	@Override
	public String toString() {
		return "{" +
				"judgeid='" + judgeid + '\'' +
				", dimensionid='" + dimensionid + '\'' +
				'}';
	}


	public String getJudgeid() {
		return judgeid;
	}

	public void setJudgeid(String judgeid) {
		this.judgeid = judgeid;
	}

	public String getDimensionid() {
		return dimensionid;
	}

	public void setDimensionid(String dimensionid) {
		this.dimensionid = dimensionid;
	}
}
