/*
 * Keeps one static Context: setContext stores it, and getContext returns it, or null until it is
 * set.
 */
package app.ui;

import android.content.Context;

public class AppContext
{
    static private Context s_context;
    
    public static Context getContext()
    {
        return s_context;
    }
    
    public static void setContext(Context context)
    {
        s_context = context;
    }
}
