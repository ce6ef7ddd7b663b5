/*
 * Plain data holder for a string value and two boolean flags, each read and written only through
 * its own getter and setter.
 */
package com.eltevio.dgc.entity.api;

public class DNSApi {
	private String val;
	private boolean refresh;
	private  boolean ret;
	
	public boolean isRet() {
		return ret;
	}
	public void setRet(boolean ret) {
		this.ret = ret;
	}
	public boolean isRefresh() {
		return refresh;
	}
	public void setRefresh(boolean refresh) {
		this.refresh = refresh;
	}
	public String getVal() {
		return val;
	}
	public void setVal(String val) {
		this.val = val;
	}
}
