/*
 * Stand-in for the channel SDK (com.ssjj.fnsdk), a sign-in, billing and online-services SDK that
 * is not rebuilt here: written from its callers in this project, with only what they call.
 */
package com.ssjj.fnsdk.core.entity;

public class SsjjFNProduct {

	public String uid;
	public String productName;
	public String productDesc;
	public String price;
	public String productCount;
	public int rate;
	public String productId;
	public String coinName;
	public String callbackInfo;
	public String serverId;
	public String roleName;
	public String roleId;
	public String level;

	@Override
	public String toString() {
		return "{uid=" + uid + ", productName=" + productName + ", productDesc=" + productDesc + ", price=" + price
				+ ", productCount=" + productCount + ", rate=" + rate + ", productId=" + productId + ", coinName="
				+ coinName + ", callbackInfo=" + callbackInfo + ", serverId=" + serverId + ", roleName=" + roleName
				+ ", roleId=" + roleId + ", level=" + level + "}";
	}
}
