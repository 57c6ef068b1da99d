/*
 * Checks that a boot-completed broadcast leads to an ad notification request, which is read back
 * from the log that AdController writes under its own tag.
 */
package com.dorronia.heinekenlwp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BootReceiverTest {

	@Test
	public void bootCompletedRequestsANotification() {
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		// The broadcast reaches its receiver through the main looper, so the looper must be idled
		// before the log holds the request.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("notification 313313328", ShadowLog.getLogsForTag("AdController").get(0).msg);
	}
}
