/*
 * Reports whether the device's active network is Wi-Fi or mobile and connected or connecting.
 * Splash calls it before showing its view and finishes when it returns false.
 */
package com.dorronia.heinekenlwp;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

/**
 * Process-wide single instance. getInstance keeps the last context's application context in a
 * static field, but isOnline uses its own argument.
 */
public class networkstatus
{
     

     private static networkstatus instance = new networkstatus();
     static Context context;
     ConnectivityManager connectivityManager;
     /**
      * Instance field shared by every caller of the single instance; each isOnline call overwrites
      * it.
      */
     boolean connected = false;
     public static networkstatus getInstance(Context ctx) 
     {
         context = ctx.getApplicationContext();
         return instance;
     }
     /**
      * Returns a boxed Boolean built from connected; Splash unboxes it in its comparison.
      */
     public Boolean isOnline(Context con) 
     {
        try 
        {
                // Reset first, so a true result from an earlier call is not returned again.
                connected = false;
                connectivityManager = (ConnectivityManager)con.getSystemService(Context.CONNECTIVITY_SERVICE);
                // Null when no network is active, which leaves the result false.
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo != null) 
                {
                    // Only Wi-Fi and mobile types can set true; any other active network type
                    // returns false.
                    if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI)
                    if (networkInfo.isConnectedOrConnecting())
                    connected = true;            
                    if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE)
                    if (networkInfo.isConnectedOrConnecting())
                    connected = true;       

                }    
        } catch (Exception e) 
        {
             // On an exception, the call returns whatever connected held at that point, which is
             // false if the exception came before the type checks.
             System.out.println("CheckConnectivity Exception: " + e.getMessage());
             Log.v("connectivity", e.toString());
        }
      return connected;
    }
}
