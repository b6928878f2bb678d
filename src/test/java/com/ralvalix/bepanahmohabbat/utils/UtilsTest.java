package com.ralvalix.bepanahmohabbat.utils;

import static org.junit.Assert.*;

import com.ralvalix.bepanahmohabbat.model.FavouriteImage;
import com.ralvalix.bepanahmohabbat.model.FavouriteVideo;
import com.ralvalix.bepanahmohabbat.model.StatusItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    StatusDatabase db = new StatusDatabase(RuntimeEnvironment.getApplication());

    @Test
    public void favouriteImagesAreAddedListedCountedAndRemoved() {
        db.addFavouriteImage("a.jpg", "11", "1");
        db.addFavouriteImage("b.jpg", "12", "1");
        assertEquals(1, db.countFavouriteImage("11"));
        assertTrue(db.removeFavouriteImage("11"));
        assertEquals(0, db.countFavouriteImage("11"));
        List<FavouriteImage> images = db.getFavouriteImages();
        assertEquals(1, images.size());
        assertEquals("b.jpg", images.get(0).getPath());
        assertEquals("12", images.get(0).getStatusId());
    }

    @Test
    public void favouriteVideosAreAddedListedCountedAndRemoved() {
        db.addFavouriteVideo("a.mp4", "21", "1");
        db.addFavouriteVideo("b.mp4", "22", "1");
        assertEquals(1, db.countFavouriteVideo("21"));
        assertTrue(db.removeFavouriteVideo("21"));
        assertEquals(0, db.countFavouriteVideo("21"));
        List<FavouriteVideo> videos = db.getFavouriteVideos();
        assertEquals(1, videos.size());
        assertEquals("b.mp4", videos.get(0).getPath());
        assertEquals("22", videos.get(0).getStatusId());
    }

    @Test
    public void statusesAreAddedListedCountedAndRemoved() {
        db.addStatus("Good morning", "0", "31");
        db.addStatus("Good night", "0", "32");
        assertEquals(1, db.countStatus("31"));
        assertTrue(db.removeStatus("31"));
        assertEquals(0, db.countStatus("31"));
        List<StatusItem> statuses = db.getStatuses();
        assertEquals(1, statuses.size());
        assertEquals("Good night", statuses.get(0).getTitle());
        assertEquals("32", statuses.get(0).getStatusId());
    }

    @Test
    public void expiryHoldsUntilItsTimeHasPassedAndStringsAreKept() throws Exception {
        ExpiryPrefs prefs = new ExpiryPrefs(RuntimeEnvironment.getApplication());
        assertTrue(prefs.isExpired("never-set"));
        prefs.setExpiry("soon", 0.0001F);
        assertFalse(prefs.isExpired("soon"));
        Thread.sleep(500);
        assertTrue(prefs.isExpired("soon"));
        prefs.saveString("name", "value");
        assertEquals("value", prefs.getString("name"));
        assertNull(prefs.getString("never-saved"));
    }
}
