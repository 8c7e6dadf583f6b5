/*
 * Plain mutable record of one document entry with text, ids, type, verify message and verify
 * status, exposed only through getters and setters. It has the same fields as ShipInfoBean.DocBean
 * but is a separate class, so values are not assignable between the two without copying.
 */
package com.zendara.android.sellercommonlib.bean;

public class ShipDocBean{
	/**
	 * All fields start at Java defaults (null or 0) until a setter runs, and no getter supplies a
	 * fallback.
	 */
	private String doc;
	private int id;
	/**
	 * An int here, unlike the String shipownerId in ShipBean.
	 */
	private int shipownerId;
	private String type;
	private String verifyMsg;
	private int verifyStatus;

	public String getDoc() {
		return doc;
	}

	public void setDoc(String doc) {
		this.doc = doc;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getShipownerId() {
		return shipownerId;
	}

	public void setShipownerId(int shipownerId) {
		this.shipownerId = shipownerId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getVerifyMsg() {
		return verifyMsg;
	}

	public void setVerifyMsg(String verifyMsg) {
		this.verifyMsg = verifyMsg;
	}

	public int getVerifyStatus() {
		return verifyStatus;
	}

	public void setVerifyStatus(int verifyStatus) {
		this.verifyStatus = verifyStatus;
	}

}
