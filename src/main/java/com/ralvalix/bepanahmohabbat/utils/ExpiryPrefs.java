/*
 * Stores expiry times and strings in the "app_ptlbuzz" preferences file, which all instances share
 * through a static field. setExpiry records the current time plus a number of hours as epoch
 * milliseconds, and isExpired compares the clock against that value. A key that was never set
 * reads as 0, so it counts as expired.
 */
package com.ralvalix.bepanahmohabbat.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;

public class ExpiryPrefs {

    private static SharedPreferences prefs;

    private SharedPreferences.Editor editor;

    public ExpiryPrefs(Context cont) {
        if (prefs == null)
            prefs = cont.getSharedPreferences("app_ptlbuzz", Context.MODE_PRIVATE);
    }

    public boolean isExpired(String keyName)
    {
        Long milliTime = prefs.getLong(keyName, 0);
        Calendar cal = Calendar.getInstance();

        return cal.getTimeInMillis() > milliTime;
    }

    public boolean setExpiry(String keyName, float hours)
    {
        Calendar cal = Calendar.getInstance();
        // Example: hours 1.5 gives 1.5 × 3,600,000 = 5,400,000 ms added to now.
        long newmilliTime = cal.getTimeInMillis() + (int)(hours*60.0F*60.0F*1000.0F);
        cal.setTimeInMillis(newmilliTime);
        editor = prefs.edit();
        editor.putLong(keyName, cal.getTimeInMillis());
        editor.commit();
        return true;
    }

    public boolean saveString(String keyName, String data) {
        editor = prefs.edit();
        editor.putString(keyName, data);
        editor.commit();
        return true;
    }

    public String getString(String keyName){
        return prefs.getString(keyName, null);
    }

}
