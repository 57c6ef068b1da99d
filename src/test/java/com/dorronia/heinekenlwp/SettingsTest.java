/*
 * Opens the settings activity in Robolectric and checks its preference entries, their stored
 * defaults, the page it shows and the intents that its click handlers start. setUp builds a fresh
 * activity for each test and idles the main looper so that posted work has run. click runs one
 * preference's listener directly, asserts that the listener reported the click as handled, and
 * returns the activity that the click started.
 */
package com.dorronia.heinekenlwp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	private LiveWallpaperSettings settings;

	@Before
	public void setUp() {
		settings = Robolectric.setupActivity(LiveWallpaperSettings.class);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private Intent click(String key) {
		Preference preference = settings.findPreference(key);
		// A preference without a listener gives null here, and the test then fails with an
		// exception.
		assertTrue(preference.getOnPreferenceClickListener().onPreferenceClick(preference));
		// Gives null when nothing was started; each call takes one intent off the queue.
		return shadowOf(settings).getNextStartedActivity();
	}

	@Test
	public void settingsShowTheEntriesStoreThemAndShowThePage() throws Exception {
		for (String key : new String[] { "preference_bg", "preference_shape", "preference_normal", "preference_swipe",
				"preference_tap", "preference_framerate", "suggestImage", "wallpaper_morewallpaper" })
			assertNotNull(key, settings.findPreference(key));
		// This is the file the wallpaper tests read too, opened with mode 0 (private).
		SharedPreferences prefs = settings.getSharedPreferences("rajawalisharedprefs", 0);
		// 59 is the stored default; by the stored-value-plus-one rule that the wallpaper tests
		// check, it gives 60 frames a second.
		assertEquals(59, prefs.getInt("preference_framerate", 0));
		assertEquals("0", prefs.getString("preference_shape", null));
		((CheckBoxPreference) settings.findPreference("preference_tap")).setChecked(false);
		// setChecked writes through to the file at once, so the same prefs object sees the change.
		assertFalse(prefs.getBoolean("preference_tap", true));
		WebView page = (WebView) settings.findViewById(R.id.htmlwebview);
		assertEquals("file:///android_asset/www/sample.html", shadowOf(page).getLastLoadedUrl());
		// Opening the asset checks that the page the WebView loaded is packaged; a missing file
		// throws IOException.
		settings.getAssets().open("www/sample.html").close();
		assertEquals("notification 313313328", ShadowLog.getLogsForTag("AdController").get(0).msg);
	}

	@Test
	public void suggestImageOffersAnEmailChooser() {
		Intent chooser = click("suggestImage");
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the actual send intent in EXTRA_INTENT.
		Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, email.getAction());
		assertArrayEquals(new String[] { "contact@mail.example" }, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("Heineken 3D Live Wallpaper Suggestion", email.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void moreWallpapersOpensTheStorePageAndOtherKeysAreLeftAlone() {
		Intent view = click(LiveWallpaperSettings.MORE_WALLPAPER_KEY);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("https://play.google.com/store/apps/developer?id=ExampleDeveloper", view.getDataString());
		// The tap preference has no special click handling, so its click must be reported as not
		// handled.
		assertFalse(settings.onPreferenceClick(settings.findPreference("preference_tap")));
	}
}
