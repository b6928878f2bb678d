/*
 * Tints a drawable with one solid color through an SRC_IN filter, so only its alpha shape stays.
 */
package app.ui;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public class DrawableTint
{
    @SuppressWarnings("deprecation")
    public static void tintDrawable(Drawable drawable, int color)
    {
        try
        {
            drawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
        catch (Throwable e)
        {
            // If mutate() throws, the filter is set on the original drawable instead.
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }
}
