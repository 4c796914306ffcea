/*
 * Drives GYPermissionActivity's permission requests on a real GYActivity under Robolectric,
 * playing both Android and the user. answer() grants some permissions and feeds the last request
 * back through onRequestPermissionsResult. dialog() and click() settle the main looper around the
 * alert dialogs, and result records what the Action received. Each test checks which permissions
 * were asked, the dialogs' texts read from string resources, and the final granted / denied split.
 */
package com.pelvero;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.app.AlertDialog.BUTTON_NEGATIVE;
import static android.app.AlertDialog.BUTTON_POSITIVE;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;

import com.pelvero.gypermission.gyapi.Action;
import com.pelvero.gypermission.gyentity.PermissionParam;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** GYPermissionActivity's requests, answered as Android and the user would. */
@RunWith(RobolectricTestRunner.class)
public class PermissionTest {

	private static final List<String> NONE = Collections.emptyList();
	/**
	 * The three permissions, in this order, that getNecessaryPermissions is expected to ask; order
	 * matters because lists are compared as strings.
	 */
	private static final List<String> NECESSARY = asList(READ_PHONE_STATE, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);

	private final Application app = RuntimeEnvironment.getApplication();
	private GYActivity game;
	private ShadowActivity shadowGame;
	/** What the Action got, as "granted / denied" permission names; null until it is called. */
	private String result;

	private final Action action = new Action() {
		@Override
		public void onAction(List<PermissionParam> grantedList, List<PermissionParam> deniedList) {
			// JUnit makes a fresh instance per test, so result starts null in each test and a
			// second call in the same test fails here.
			assertNull("the Action is called once", result);
			result = names(grantedList) + " / " + names(deniedList);
		}
	};

	@Before
	public void startGame() {
		game = Robolectric.buildActivity(GYActivity.class).setup().get();
		shadowGame = shadowOf(game);
	}

	private static List<String> names(List<PermissionParam> list) {
		List<String> names = new ArrayList<String>();
		for (PermissionParam param : list) {
			names.add(param.getPermission());
		}
		return names;
	}

	private void assertResult(List<String> granted, List<String> denied) {
		assertEquals(granted + " / " + denied, result);
	}

	/** Android answers the last request, which must have asked exactly these, once the user granted some. */
	private void answer(List<String> asked, String... grant) {
		ShadowActivity.PermissionsRequest request = shadowGame.getLastRequestedPermission();
		assertEquals(asked, asList(request.requestedPermissions));
		shadowOf(app).grantPermissions(grant);
		// The grant results passed are empty: the agent ignores them and reads each permission's
		// state again, so only the grants made just above count.
		game.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[0]);
	}

	private AlertDialog dialog() {
		// Idling the main looper first lets dialogs posted to it be shown before the latest one is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	private static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Idling after the click runs anything the button posted, such as the next dialog.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String text(String name) {
		return game.getString(game.getResources().getIdentifier(name, "string", game.getPackageName()));
	}

	private static String message(AlertDialog dialog) {
		return shadowOf(dialog).getMessage().toString();
	}

	@Test
	public void openCameraAsksTheGameAndGrants() {
		GYPermissionActivity.openCamera(action);
		answer(asList(CAMERA), CAMERA);
		assertResult(asList(CAMERA), NONE);
	}

	@Test
	public void cameraDeniedThenCancelGivesDenied() {
		GYPermissionActivity.openCamera(action);
		answer(asList(CAMERA));
		AlertDialog dialog = dialog();
		assertEquals(text("gypermission_deny_title"), shadowOf(dialog).getTitle().toString());
		// The denied dialog's message is the heading, a dashed line, then one line per denied
		// permission's text; here only the camera.
		assertEquals(text("gypermission_deny_content") + "\n--------------------\n" + text("gypermission_camera") + "\n", message(dialog));
		assertNull(result);
		click(dialog, BUTTON_NEGATIVE);
		assertResult(NONE, asList(CAMERA));
	}

	@Test
	public void cameraRationaleAsksAgain() {
		shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, true);
		GYPermissionActivity.openCamera(action);
		// With a rationale to show, no request is made until the user answers the rationale
		// dialog.
		assertNull(shadowGame.getLastRequestedPermission());
		AlertDialog dialog = dialog();
		assertEquals(text("gypermission_camera") + "\n", message(dialog));
		click(dialog, BUTTON_POSITIVE);
		answer(asList(CAMERA), CAMERA);
		assertResult(asList(CAMERA), NONE);
	}

	@Test
	public void openAudioDeniedThenSettingsGrants() {
		GYPermissionActivity.openAudio(action);
		answer(asList(RECORD_AUDIO));
		AlertDialog dialog = dialog();
		assertTrue(message(dialog).contains(text("gypermission_audio_record")));
		click(dialog, BUTTON_POSITIVE);
		ShadowActivity.IntentForResult settings = shadowGame.getNextStartedActivityForResult();
		assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
		assertEquals(Uri.fromParts("package", game.getPackageName(), null), settings.intent.getData());
		shadowOf(app).grantPermissions(RECORD_AUDIO);
		// Returning from the settings page with the agent's request code makes the waiting agent
		// check again; the permission granted meanwhile ends the request as granted.
		shadowGame.receiveResult(settings.intent, 0, null);
		assertResult(asList(RECORD_AUDIO), NONE);
	}

	@Test
	public void necessaryDeniedThenCancelFinishesTheGame() {
		GYPermissionActivity.getNecessaryPermissions(action, game);
		// Only READ_PHONE_STATE is granted, so the two storage permissions stay denied; both are
		// necessary, as the second dialog lists them.
		answer(NECESSARY, READ_PHONE_STATE);
		click(dialog(), BUTTON_NEGATIVE);
		AlertDialog necessary = dialog();
		assertEquals(text("gypermission_deny_content_necessary") + "\n--------------------\n"
				+ text("gypermission_read_memory") + "\n" + text("gypermission_write_memory") + "\n", message(necessary));
		// The game still runs while the necessary dialog is open; only its cancel finishes it.
		assertFalse(game.isFinishing());
		click(necessary, BUTTON_NEGATIVE);
		assertResult(asList(READ_PHONE_STATE), asList(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE));
		assertTrue(game.isFinishing());
	}

	@Test
	public void alreadyGrantedAnswersAtOnce() {
		shadowOf(app).grantPermissions(READ_PHONE_STATE, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
		GYPermissionActivity.getNecessaryPermissions(action, game);
		assertNull(shadowGame.getLastRequestedPermission());
		// Nothing was missing, so neither a request nor a dialog happens and the Action is called
		// at once with all three granted.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertResult(NECESSARY, NONE);
	}
}
