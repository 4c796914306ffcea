package com.pelvero.gypermission.gyapi;

import android.content.Context;

/**
 * What the rationale dialog's buttons do: ask the permissions again, or go on without them.
 */
public interface RationalExecutor {

	/**
	 * In the agent, execute asks again for what is still lacking; cancel asks only the necessary
	 * ones.
	 */
	void execute(Context context);

	void cancel(Context context);
}
