/*
 * Wallpaper service whose onCreateEngine opens the Splash activity in a new task and loads an icon
 * ad. It then builds a Renderer and returns a WallpaperEngine around it, using the private
 * "rajawalisharedprefs" file. Each engine creation repeats these steps and replaces mRenderer.
 */
package com.dorronia.heinekenlwp;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.service.wallpaper.WallpaperService;

import com.pad.android.xappad.AdController;

import rajawali.wallpaper.Wallpaper;

public class MainLiveWallpaper extends Wallpaper {
	private Renderer mRenderer;

	@Override
	public WallpaperService.Engine onCreateEngine() 
	{
		Intent myIntent = new Intent(Intent.ACTION_MAIN, null);
		myIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		myIntent.setComponent(new ComponentName("com.dorronia.heinekenlwp", "com.dorronia.heinekenlwp.Splash"));
		// NEW_TASK is needed because the activity is started from an application context, not from
		// an activity.
		myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		getApplication().startActivity(myIntent);
		AdController iconController = new AdController(getApplicationContext(), "670433226");
		iconController.loadIcon();
		mRenderer = new Renderer(this);
		// The engine is given the private preferences file "rajawalisharedprefs".
		Wallpaper.WallpaperEngine engine = new Wallpaper.WallpaperEngine(this.getSharedPreferences("rajawalisharedprefs", Context.MODE_PRIVATE), this.getBaseContext(), mRenderer, false);
		return engine;
	}
	
}
