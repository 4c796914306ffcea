package com.quicksdk.entity;

/**
 * Stand-in for QuickSDK's signed-in user (the sign-in SDK is not rebuilt): UID and token, set by
 * the run.
 */
public class UserInfo {

	private String uid;
	private String token;

	public String getUID() {
		return uid;
	}

	public void setUID(String uid) {
		this.uid = uid;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
