package com.ralvalix.bepanahmohabbat.adapter;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.view.View;
import android.widget.*;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.*;

import com.ralvalix.bepanahmohabbat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start, left out of the normal test run: opens the manifest's launcher activity in
 * Robolectric with the extras type, catid and title from -D properties and prints what it shows.
 * With -Dreopen=SECONDS it opens the screen again in the same app after that many seconds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class Launcher {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        for (String key : new String[]{"type", "catid", "title"}) {
            if (System.getProperty(key) != null) intent.putExtra(key, System.getProperty(key));
        }
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        show(Robolectric.buildActivity(screen, intent).setup().get());
        if (System.getProperty("reopen") != null) {
            System.out.println("-- opening the screen again in " + System.getProperty("reopen") + " s");
            Thread.sleep(1000 * Long.parseLong(System.getProperty("reopen")));
            show(Robolectric.buildActivity(screen, intent).setup().get());
        }
    }

    /** Runs the main looper until the error or the grid with its images shows, at most 10 s. */
    static void waitForScreen(Activity activity) throws InterruptedException {
        RecyclerView grid = activity.findViewById(R.id.rvListing);
        View msgLayout = activity.findViewById(R.id.msgLayout);
        for (int i = 0; i < 400 && msgLayout.getVisibility() != View.VISIBLE && !loaded(grid); i++) {
            Thread.sleep(25);
            shadowOf(getMainLooper()).idle();
        }
    }

    static boolean loaded(RecyclerView grid) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (grid.getChildAt(i) instanceof ImageView && ((ImageView) grid.getChildAt(i)).getDrawable() == null) return false;
        }
        return grid.getChildCount() > 0;
    }

    static void show(Activity activity) throws InterruptedException {
        waitForScreen(activity);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        System.out.println("title: " + toolbar.getTitle() + (toolbar.getNavigationIcon() != null ? "  (back arrow)" : ""));
        if (activity.findViewById(R.id.msgLayout).getVisibility() == View.VISIBLE) {
            System.out.println("error: " + ((TextView) activity.findViewById(R.id.txtError)).getText());
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            return;
        }
        RecyclerView grid = activity.findViewById(R.id.rvListing);
        GridLayoutManager.SpanSizeLookup spans = ((GridLayoutManager) grid.getLayoutManager()).getSpanSizeLookup();
        ImageDpListAdapter adapter = (ImageDpListAdapter) grid.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            View cell = grid.getLayoutManager().findViewByPosition(i);
            boolean shown = cell instanceof ImageView && ((ImageView) cell).getDrawable() != null;
            System.out.println(i + ": " + adapter.list.get(i) + "  span " + spans.getSpanSize(i) + (shown ? "  (image shown)" : ""));
        }
    }
}
