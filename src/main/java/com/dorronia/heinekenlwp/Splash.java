package com.dorronia.heinekenlwp;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.pad.android.listener.AdOptinListener;
import com.pad.android.xappad.AdController;

/**
 * Finishes at once when offline. Otherwise it finishes from the ad opt-in callback.
 */
public class Splash extends Activity {

	private boolean backToastShown = false;

	/**
	 * The first back press shows a toast and is consumed, so the activity stays open. Later presses,
	 * repeats and other keys use the default handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = true;
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 && !backToastShown) {
			backToastShown = true;
			Toast.makeText(getBaseContext(), "Loading...Plz Wait!", Toast.LENGTH_LONG).show();

		}else{
			ret = super.onKeyDown(keyCode, event);
		}
		return ret;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.splash);
		
		
		// Without an active Wi-Fi or mobile connection, the activity closes immediately.
		if(networkstatus.getInstance(this).isOnline(this)==true)
		{
			setview();
		}
		else
			finish();
		
	}

	private void setview() {
		final LinearLayout ll=(LinearLayout)this.findViewById(R.id.splashlayout);
		 
        // Posted so the opt-in request runs on the UI thread once the view is attached.
        ll.post(new Runnable() {
			
			public void run() {
				 AdController optinController = new AdController(Splash.this, "313313328");
			     optinController.loadOptin(Splash.this, "313313328", new AdOptinListener() {
					
					// Besides the offline check and a second back press, this callback is where
					// the activity finishes.
					public void onAdOptin() {
						launchMain();
					
					}

					private void launchMain() {
						finish();
						
					}
				});
	    	
				
			}
		});
	}
	public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {

	}

	@Override
    protected void onPause() {
            super.onPause();        
            
    }

    @Override
    protected void onResume() {
            super.onResume();
            
    }

    @Override
    protected void onDestroy() {
            super.onDestroy();              

    }
}
