package com.quicksdk;

/**
 * Stand-in for QuickSDK's Extend (the sign-in SDK is not rebuilt): the channel type is the one a
 * run set, 0 until then.
 */
public class Extend {

	private static final Extend instance = new Extend();
	private int channelType;

	public static Extend getInstance() {
		return instance;
	}

	public int getChannelType() {
		return channelType;
	}

	public void setChannelType(int channelType) {
		this.channelType = channelType;
	}
}
