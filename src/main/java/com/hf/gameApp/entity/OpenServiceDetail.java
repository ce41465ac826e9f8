/*
 * Holds two lists of OpenService entries, near and soon, on top of BaseModel.
 */
package com.hf.gameApp.entity;

import com.hf.gameApp.base.BaseModel;

import java.util.List;

public class OpenServiceDetail extends BaseModel {
	/**
	 * Both lists are public, so callers can read and replace them without going through the
	 * accessors below.
	 */
	public List<OpenService> near;
	public List<OpenService> soon;

	public void setNear(List<OpenService> near) {
		this.near = near;
	}

	public void setSoon(List<OpenService> soon) {
		this.soon = soon;
	}

	public List<OpenService> getNear() {
		return near;
	}

	public List<OpenService> getSoon() {
		return soon;
	}
}
