/*
 * Reads and writes int, long and boolean values in one private SharedPreferences file named
 * "stolen_preferences", under names the caller supplies. Each save builds an editor through a
 * private helper that opens the file and puts one value, then applies it. Each get opens the file
 * again and returns the given default when the key is missing.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsUtil
{
    static public void saveInt(Context context, String keyName, int value)
    {
        SharedPreferences.Editor editor = createIntEditor(context,keyName,value);
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // getInt right after this call already sees the new value.
        editor.apply();
    }

    static public void saveLong(Context context, String keyName, long value)
    {
        SharedPreferences.Editor editor = createLongEditor(context,keyName,value);
        editor.apply();
    }

    static public void saveBoolean(Context context, String keyName, boolean value)
    {
        SharedPreferences.Editor editor = createBooleanEditor(context,keyName,value);
        editor.apply();
    }

    static public int getInt(Context context, String keyName, int defValue)
    {
        // Starts at defValue, so the default is what comes back if no preferences object is
        // obtained.
        int intValue = defValue;
        SharedPreferences pref = context.getSharedPreferences("stolen_preferences", Context.MODE_PRIVATE);
        if(pref != null)
        {
            // A key stored with another type makes getInt throw ClassCastException instead of
            // returning the default.
            intValue = pref.getInt(keyName,defValue);
        }
        return intValue;
    }

    static public long getLong(Context context, String keyName, long defValue)
    {
        long longValue = defValue;
        SharedPreferences pref = context.getSharedPreferences("stolen_preferences", Context.MODE_PRIVATE);
        if(pref != null)
        {
            longValue = pref.getLong(keyName,defValue);
        }
        return longValue;
    }

    static public boolean getBoolean(Context context, String keyName, boolean defValue)
    {
        boolean boolValue = defValue;
        SharedPreferences pref = context.getSharedPreferences("stolen_preferences", Context.MODE_PRIVATE);
        if(pref != null)
        {
            boolValue = pref.getBoolean(keyName,defValue);
        }
        return boolValue;
    }
    
    /**
     * Returns an editor that is not yet committed; the caller must apply or commit it, or the
     * value is dropped.
     */
    static private SharedPreferences.Editor createIntEditor(Context context, String keyName, int value)
    {
        SharedPreferences.Editor editor = context.getSharedPreferences("stolen_preferences", Context.MODE_PRIVATE).edit();
        editor.putInt(keyName,value);
        return editor;
    }

    static private SharedPreferences.Editor createLongEditor(Context context, String keyName, long value)
    {
        SharedPreferences.Editor editor = context.getSharedPreferences("stolen_preferences", Context.MODE_PRIVATE).edit();
        editor.putLong(keyName,value);
        return editor;
    }

    static private SharedPreferences.Editor createBooleanEditor(Context context, String keyName, boolean value)
    {
        SharedPreferences.Editor editor = context.getSharedPreferences("stolen_preferences", Context.MODE_PRIVATE).edit();
        editor.putBoolean(keyName,value);
        return editor;
    }
}
