/*
 * Holds one permission name, the texts the dialogs show for it and whether it is necessary. Fields
 * are plain and mutable, null or false until set.
 */
package com.pelvero.gypermission.gyentity;

/**
 * One permission to ask, with the texts the dialogs show for it.
 */
public class PermissionParam {

	private String permission;
	private String deniedText;
	/**
	 * When true, a denial leads to the necessary-permission dialog, whose cancel finishes the
	 * activity.
	 */
	private boolean necessary;
	private String necessaryText;

	public String getPermission() {
		return permission;
	}

	public void setPermission(String permission) {
		this.permission = permission;
	}

	public String getDeniedText() {
		return deniedText;
	}

	public void setDeniedText(String deniedText) {
		this.deniedText = deniedText;
	}

	public boolean isNecessary() {
		return necessary;
	}

	public void setNecessary(boolean necessary) {
		this.necessary = necessary;
	}

	public String getNecessaryText() {
		return necessaryText;
	}

	public void setNecessaryText(String necessaryText) {
		this.necessaryText = necessaryText;
	}
}
