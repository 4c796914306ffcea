package com.pelvero.gypermission.gyapi;

import android.content.Context;

import com.pelvero.gypermission.gyentity.PermissionParam;

import java.util.List;

/**
 * Explains the permissions before they are asked again.
 */
public interface Rationale {

	/**
	 * From the agent, permissionList holds only the permissions still lacking.
	 */
	void showRationale(Context context, List<PermissionParam> permissionList, RationalExecutor executor);
}
