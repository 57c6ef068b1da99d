// Stand-in for the ad SDK (an ad service, not rebuilt): the callback of an opt-in request.
package com.pad.android.listener;

public interface AdOptinListener {
	void onAdOptin();
}
