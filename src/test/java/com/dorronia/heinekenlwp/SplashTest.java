/*
 * Checks the splash activity: whether it asks for the ad opt-in depends on the network, the first
 * back press is held off with a toast, and networkstatus decides what counts as online. network
 * replaces the active network on the shadow ConnectivityManager, so it must run before the
 * activity or check that reads it. AdController calls the opt-in listener at once, so the splash
 * can finish within a single looper idle.
 */
package com.dorronia.heinekenlwp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
	private final Context context = RuntimeEnvironment.getApplication();

	/** Makes the active network one of the given type and state, or none when type is -1. */
	private void network(int type, NetworkInfo.State state) {
		// Subtype 0 and available true; a negative type gives null, which leaves no active network
		// at all.
		NetworkInfo info = type < 0 ? null : ShadowNetworkInfo.newInstance(null, type, 0, true, state);
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
	}

	@Test
	public void offlineTheSplashFinishesWithoutAskingForTheOptin() {
		network(-1, null);
		Splash splash = Robolectric.setupActivity(Splash.class);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(splash.isFinishing());
		// An empty AdController log means the opt-in was never requested.
		assertTrue(ShadowLog.getLogsForTag("AdController").isEmpty());
	}

	@Test
	public void onlineTheSplashFinishesFromTheOptinCallback() {
		network(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.CONNECTED);
		ActivityController<Splash> splash = Robolectric.buildActivity(Splash.class).create();
		// After create alone the splash must still be open; the opt-in is expected only after
		// resume and a looper idle.
		assertFalse(splash.get().isFinishing());
		splash.start().resume().visible();
		shadowOf(Looper.getMainLooper()).idle();
		// The stub logs the kind and the app id that loadOptin was given.
		assertEquals("optin 313313328", ShadowLog.getLogsForTag("AdController").get(0).msg);
		assertTrue(splash.get().isFinishing());
	}

	@Test
	public void onlyTheFirstBackPressShowsTheToastAndIsConsumed() {
		Splash splash = Robolectric.buildActivity(Splash.class).create().get();
		// Returning true consumes the first back press, so the activity stays open behind the
		// toast.
		assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals("Loading...Plz Wait!", ShadowToast.getTextOfLatestToast());
		assertFalse(splash.isFinishing());
		// The second press goes through full dispatch with one shared DispatcherState, so that its
		// down and up events are paired; this press is expected to finish the splash.
		KeyEvent.DispatcherState state = new KeyEvent.DispatcherState();
		new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK).dispatch(splash, state, splash);
		new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK).dispatch(splash, state, splash);
		assertTrue(splash.isFinishing());
	}

	@Test
	public void onlineMeansWifiOrMobileConnectedOrConnecting() {
		// Each case is type, state and the expected answer: ethernet counts as offline even when
		// connected, and -1 leaves no network.
		Object[][] cases = { { ConnectivityManager.TYPE_WIFI, NetworkInfo.State.CONNECTED, true },
				{ ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.CONNECTING, true },
				{ ConnectivityManager.TYPE_WIFI, NetworkInfo.State.DISCONNECTED, false },
				{ ConnectivityManager.TYPE_ETHERNET, NetworkInfo.State.CONNECTED, false },
				{ -1, null, false } };
		for (Object[] c : cases) {
			// The values are boxed, hence the casts; getInstance is called again for each case,
			// and its answer must follow the network just set.
			network((Integer) c[0], (NetworkInfo.State) c[1]);
			assertEquals(c[2], networkstatus.getInstance(context).isOnline(context));
		}
	}
}
