package com.pelvero.gypermission.gyapi;

/**
 * What the dialog's buttons do: resume opens the app's settings page, cancel gives up.
 */
public interface DeniedExecutor {

	/**
	 * In the agent, resume opens the settings page and waits for it to return.
	 */
	void resume();

	void cancel();
}
