/*
 * Plain entity holding one POP_NUM_BEAN row, read and written by PopNumBeanDao through the full
 * constructor and the getters and setters.
 */
package com.hf.gameApp.db;

public class PopNumBean {
	private Long id;
	private int toNum;
	private int popNum;
	/**
	 * PopNumBeanDao stores this in a UNIQUE column, so two saved beans cannot share a non-null
	 * value.
	 */
	private String lastUpdateTime;
	
	public PopNumBean(Long id, int toNum, int popNum, String lastUpdateTime) {
		super();
		this.id = id;
		this.toNum = toNum;
		this.popNum = popNum;
		this.lastUpdateTime = lastUpdateTime;
	}
	public PopNumBean(){
		
	}
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public int getToNum() {
		return toNum;
	}
	public void setToNum(int toNum) {
		this.toNum = toNum;
	}
	public int getPopNum() {
		return popNum;
	}
	public void setPopNum(int popNum) {
		this.popNum = popNum;
	}
	public String getLastUpdateTime() {
		return lastUpdateTime;
	}
	public void setLastUpdateTime(String lastUpdateTime) {
		this.lastUpdateTime = lastUpdateTime;
	}
	 
	
	
}
