package com.quicksdk;

import com.quicksdk.notifier.SwitchAccountNotifier;

/**
 * Stand-in for QuickSDK's entry point (the sign-in SDK is not rebuilt): it only holds the
 * account-switch notifier, to which a run reports a switched account.
 */
public class QuickSDK {

	private static final QuickSDK instance = new QuickSDK();
	private SwitchAccountNotifier switchAccountNotifier;

	public static QuickSDK getInstance() {
		return instance;
	}

	public QuickSDK setSwitchAccountNotifier(SwitchAccountNotifier notifier) {
		switchAccountNotifier = notifier;
		return this;
	}

	public SwitchAccountNotifier getSwitchAccountNotifier() {
		return switchAccountNotifier;
	}
}
