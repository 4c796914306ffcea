package com.pelvero.gypermission.gyapi;

import com.pelvero.gypermission.gyentity.PermissionParam;

import java.util.List;

/**
 * The caller's callback, called once when a request ends; deniedList is empty when all were granted.
 */
public interface Action {

	/**
	 * grantedList keeps the order of the list the agent was given.
	 */
	void onAction(List<PermissionParam> grantedList, List<PermissionParam> deniedList);
}
