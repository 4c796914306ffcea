package com.flamingo.utils;

import android.app.Activity;

import org.cocos2dx.lib.Cocos2dxHelper;

/**
 * Reads the game's texts from its string resources, by resource name.
 */
public class LanguageHelper {

	/**
	 * Resources.getIdentifier gives 0 when no string resource has this name, and getString then
	 * throws.
	 */
	public static String getString(String name) {
		Activity activity = Cocos2dxHelper.getActivity();
		int id = activity.getResources().getIdentifier(name, "string", activity.getPackageName());
		return activity.getString(id);
	}
}
