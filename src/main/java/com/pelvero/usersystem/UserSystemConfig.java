package com.pelvero.usersystem;

/**
 * What the user system hands to the game's scripts.
 */
public interface UserSystemConfig {

	/** The game's global Lua function that takes every user-system action. */
	String LUA_CALLBACK_FUNCTION = "onUserSystemCallback";

	/**
	 * Sent by name, so renaming a constant changes what the scripts receive.
	 */
	enum USAction {
		kActionLogin,
		kActionLogout,
		kActionExtraApi
	}
}
