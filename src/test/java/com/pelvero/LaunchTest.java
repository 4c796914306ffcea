/*
 * Launches the app the way the launcher would, under Robolectric: it resolves the launcher
 * activity from the package's launch intent, runs the splash to its end, and then starts the
 * activity the splash asked for. It checks the splash's white background, that the splash finishes
 * and opens GYActivity, and that creating GYActivity makes it the engine helper's activity and
 * registers the switch-account listener.
 */
package com.pelvero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;

import com.pelvero.usersystem.SwitchLoginListener;
import com.quicksdk.QuickSDK;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts the app in its host as Android would (the start command of the README):
 * the launcher activity of the manifest, its splash run out, then the activity it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void launcherSplashOpensGameActivity() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The launcher class is read from the manifest, not named, so the test follows whatever
		// activity the manifest declares.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
		// The splash's first content child must carry a ColorDrawable background; any other
		// drawable fails the cast.
		int background = ((ColorDrawable) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0).getBackground()).getColor();
		System.out.println("started " + splash.getClass().getName() + ", background #" + Integer.toHexString(background));
		assertEquals(Color.WHITE, background);

		// Three seconds of main-looper time runs out the splash's delayed stop.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(GYActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
		// Robolectric only records the next intent, so the test builds the activity from it.
		Activity game = Robolectric.buildActivity(GYActivity.class, next).setup().get();
		System.out.println("splash finished: " + splash.isFinishing() + "; started " + game.getClass().getName());

		assertSame(game, Cocos2dxHelper.getActivity());
		assertSame(SwitchLoginListener.getInstance(), QuickSDK.getInstance().getSwitchAccountNotifier());
	}
}
