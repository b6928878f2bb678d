package com.ralvalix.bepanahmohabbat.adapter;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.*;
import android.widget.*;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.*;

import com.ralvalix.bepanahmohabbat.R;
import com.ralvalix.bepanahmohabbat.activity.SnehalImageDpListActivity;
import com.ralvalix.bepanahmohabbat.utils.*;
import com.sun.net.httpserver.HttpServer;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.*;
import java.util.*;

import stubs.StubServer;

/** The image grid screen against the stand-in server in stubs/. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class ImageGridTest {

    HttpServer server;
    FileCache cache = new FileCache(RuntimeEnvironment.getApplication());
    ExpiryPrefs expiry = new ExpiryPrefs(RuntimeEnvironment.getApplication());

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(StubServer.PORT);
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    static Activity open(String type, String catid) throws InterruptedException {
        Intent intent = new Intent().putExtra("catid", catid).putExtra("title", "Love");
        if (type != null) intent.putExtra("type", type);
        Activity activity = Robolectric.buildActivity(SnehalImageDpListActivity.class, intent).setup().get();
        Launcher.waitForScreen(activity);
        return activity;
    }

    static List<String> cells(Activity activity) {
        RecyclerView grid = activity.findViewById(R.id.rvListing);
        return grid.getAdapter() == null ? null : ((ImageDpListAdapter) grid.getAdapter()).list;
    }

    static void assertError(Activity activity) {
        assertEquals(View.VISIBLE, activity.findViewById(R.id.msgLayout).getVisibility());
        assertNotNull(((ImageView) activity.findViewById(R.id.imgError)).getDrawable());
        assertEquals("Images not found", ((TextView) activity.findViewById(R.id.txtError)).getText().toString());
        assertEquals("No data found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void gridShowsTheCategoryShuffledWithAnAdAfterEvery8Images() throws Exception {
        Activity activity = open("statusimages", "1");
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals("Love", toolbar.getTitle());
        assertNotNull(toolbar.getNavigationIcon());

        RecyclerView grid = activity.findViewById(R.id.rvListing);
        GridLayoutManager.SpanSizeLookup spans = ((GridLayoutManager) grid.getLayoutManager()).getSpanSizeLookup();
        List<String> cells = cells(activity), images = new ArrayList<>(), served = new ArrayList<>();
        assertEquals(20, cells.size());
        for (int i = 0; i < cells.size(); i++) {
            boolean ad = i == 8 || i == 17;
            assertEquals(ad, "ad".equals(cells.get(i)));
            assertEquals(ad ? 2 : 1, spans.getSpanSize(i));
            if (!ad) images.add(cells.get(i));
        }
        for (String name : Files.readAllLines(Paths.get("stubs/data/statusimages/1.txt"))) {
            served.add("http://127.0.0.1:8089/files/" + name);
        }
        assertEquals(new HashSet<>(served), new HashSet<>(images));
        assertNotEquals(served, images);
        assertNotNull(((ImageView) grid.findViewHolderForAdapterPosition(0).itemView).getDrawable());
    }

    @Test
    public void withoutTypeTheRequestAsksForStatusImages() throws Exception {
        assertEquals(20, cells(open(null, "1")).size());
    }

    @Test
    public void answerIsCachedFor6HoursThenAskedAgain() throws Exception {
        List<String> first = cells(open("statusimages", "1"));
        assertTrue(cache.read(cache.getCachePath() + "/1.json").contains("img01.png"));
        assertFalse(expiry.isExpired("1"));
        server.stop(0);
        assertEquals(new HashSet<>(first), new HashSet<>(cells(open("statusimages", "1"))));
        expiry.setExpiry("1", -1F);
        assertError(open("statusimages", "1"));
    }

    @Test
    public void cachedNullEmptyOrEmptyListCountsAsAMiss() throws Exception {
        for (String cached : new String[]{"null", "", "[]"}) {
            cache.write(cache.getCachePath() + "/2.json", cached);
            expiry.setExpiry("2", 6F);
            assertEquals(5, cells(open("dpimages", "2")).size());
        }
    }

    @Test
    public void stoppedServerOrEmptyListShowsTheError() throws Exception {
        assertError(open("statusimages", "99"));
        server.stop(0);
        ShadowToast.reset();
        assertError(open("dpimages", "2"));
    }

    @Test
    public void toolbarArrowAndBackKeyEachCloseTheScreenOnce() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        int before = app.openActivities;
        Activity activity = open("dpimages", "2");
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(activity.isFinishing());
        assertEquals(before, app.openActivities);

        activity = open("dpimages", "2");
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
        assertEquals(before, app.openActivities);
    }
}
