/*
 * Settings screen for the wallpaper. It loads the preference XML, attaches click handlers to the
 * suggestion and more-wallpapers entries, and then sets the main layout, whose WebView shows a
 * bundled HTML page. An ad notification load is posted so it runs after setup returns. The
 * suggestion entry opens an email chooser, and the more-wallpapers entry opens a store page.
 * Preference changes go straight to the superclass.
 */
package com.dorronia.heinekenlwp;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.pad.android.xappad.AdController;

import rajawali.wallpaper.WallpaperSettings;

public class LiveWallpaperSettings extends WallpaperSettings implements Preference.OnPreferenceClickListener, SharedPreferences.OnSharedPreferenceChangeListener{

	/**
	 * Key of the more-wallpapers preference; onPreferenceClick compares against it to decide
	 * whether a click is handled.
	 */
	public static final String MORE_WALLPAPER_KEY = "wallpaper_morewallpaper";
	Preference suggestImage;
	WebView webview;
	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setup();
	}

	@SuppressWarnings("deprecation")
	private void setup()
	{
		addPreferencesFromResource(R.xml.settings);

		suggestImage = findPreference("suggestImage");
		suggestImage.setOnPreferenceClickListener(new suggestImageListener());
		findPreference(MORE_WALLPAPER_KEY).setOnPreferenceClickListener(this);
		// Runs after the preferences are added, so the listeners above are already attached when
		// the view is replaced.
		setContentView(R.layout.main);
		final LinearLayout ll=(LinearLayout)this.findViewById(R.id.splashlayout);
		 webview = (WebView)findViewById(R.id.htmlwebview);
		 // A transparent background, so the page shows none of its own.
		 webview.setBackgroundColor(Color.TRANSPARENT);
		 // JavaScript is turned on only for the local asset page loaded on the next line.
		 webview.getSettings().setJavaScriptEnabled(true);
		 webview.loadUrl("file:///android_asset/www/sample.html");
		 
	        // post queues the runnable on the UI thread's message queue, so the AdController is
	        // created after onCreate has finished.
	        ll.post(new Runnable() {
				
				public void run() {
					 AdController myController = new AdController(LiveWallpaperSettings.this, "313313328");
				        myController.setAsynchTask(true);
				        myController.loadNotification();
					
				}
			});
	}

	/**
	 * Handles clicks on the suggestImage preference only; the activity itself handles the
	 * more-wallpapers key.
	 */
	class suggestImageListener implements Preference.OnPreferenceClickListener{

		public boolean onPreferenceClick(Preference preference) {

			Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
			emailIntent.setType("plain/text");
			emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { "contact@mail.example" });
			emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Heineken 3D Live Wallpaper Suggestion");
			emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Hey, I would like to suggest: " );

			// Wraps the send intent in a chooser, so the user picks which app composes the
			// prefilled message.
			startActivity(Intent.createChooser(emailIntent, "Send email in:" ));

			return true;
		}
		
	}
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		super.onSharedPreferenceChanged(sharedPreferences, key);
	}

	/**
	 * Returns true only when the key matches MORE_WALLPAPER_KEY; any other key returns false,
	 * leaving the click to default handling.
	 */
	public boolean onPreferenceClick(Preference pref) {
		String key = pref.getKey();
		if(key.equals(MORE_WALLPAPER_KEY))
		{
			Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper");
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(intent);
			return true;
		}
		return false;
	}

}
