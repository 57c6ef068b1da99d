/*
 * On each received broadcast, creates an AdController with a fixed key string and asks it to load
 * a notification.
 */
package com.dorronia.heinekenlwp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pad.android.xappad.AdController;

public class BootReceiver extends BroadcastReceiver{
	
	@Override
	public void onReceive(Context context, Intent intent) {
	 AdController mycontroller = new AdController(context, "313313328");
     mycontroller.loadNotification();
	}

}
