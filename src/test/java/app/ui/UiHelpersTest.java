package app.ui;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import com.ralvalix.bepanahmohabbat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class UiHelpersTest {

    Context context = RuntimeEnvironment.getApplication();

    @Test
    public void sharedPrefsGiveBackWhatWasSavedOrTheDefault() {
        assertEquals(7, SharedPrefsUtil.getInt(context, "launches", 7));
        SharedPrefsUtil.saveInt(context, "launches", 3);
        SharedPrefsUtil.saveLong(context, "time", 1234567890123L);
        SharedPrefsUtil.saveBoolean(context, "rated", true);
        assertEquals(3, SharedPrefsUtil.getInt(context, "launches", 7));
        assertEquals(1234567890123L, SharedPrefsUtil.getLong(context, "time", 9L));
        assertTrue(SharedPrefsUtil.getBoolean(context, "rated", false));
    }

    @Test
    public void tintDrawsTheDrawableInTheGivenColour() {
        Drawable drawable = context.getDrawable(R.drawable.snehal_no_data);
        DrawableTint.tintDrawable(drawable, Color.RED);
        assertEquals(new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_IN), drawable.getColorFilter());
    }

    @Test
    public void appContextIsTheApplicationOnceStarted() {
        assertSame(context, AppContext.getContext());
    }

    @Test
    public void resourceIdsNameTheirResources() throws Exception {
        for (Class<?> group : ResourceIds.class.getClasses()) {
            for (Field field : group.getFields()) {
                assertEquals(field.getName(), context.getResources().getResourceEntryName(field.getInt(null)));
            }
        }
        assertEquals("Cancel", context.getString(ResourceIds.Strings.cancel));
        View rate = LayoutInflater.from(context).inflate(ResourceIds.Layouts.rate_dialog, null);
        View feedback = LayoutInflater.from(context).inflate(ResourceIds.Layouts.developer_dlg, null);
        assertNotNull(rate.findViewById(ResourceIds.Ids.ratingBar));
        assertNotNull(rate.findViewById(ResourceIds.Ids.btnRate));
        assertNotNull(feedback.findViewById(ResourceIds.Ids.btnSend));
        assertNotNull(feedback.findViewById(ResourceIds.Ids.tvTitle));
        assertNotNull(feedback.findViewById(ResourceIds.Ids.btnCancel));
    }
}
