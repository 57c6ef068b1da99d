// Stand-in for the ad SDK (an ad service, not rebuilt). There is no ad network here: each request
// is logged with its kind and app id, and an opt-in calls its listener back at once.
package com.pad.android.xappad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.pad.android.listener.AdOptinListener;

public class AdController {
	private static final String TAG = "AdController";
	private final String appId;

	public AdController(Context context, String appId) {
		this.appId = appId;
	}

	public void setAsynchTask(boolean asynch) {
	}

	public void loadNotification() {
		Log.i(TAG, "notification " + appId);
	}

	public void loadIcon() {
		Log.i(TAG, "icon " + appId);
	}

	public void loadOptin(Activity activity, String appId, AdOptinListener listener) {
		Log.i(TAG, "optin " + appId);
		listener.onAdOptin();
	}
}
