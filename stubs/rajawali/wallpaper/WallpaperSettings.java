// Stand-in for the 3D engine's settings screen (a renderer's part, not rebuilt): a preference
// screen that keeps its values in the file the wallpaper hands its engine, "rajawalisharedprefs".
package rajawali.wallpaper;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;

public class WallpaperSettings extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		getPreferenceManager().setSharedPreferencesName("rajawalisharedprefs");
	}

	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
	}
}
