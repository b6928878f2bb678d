package com.ralvalix.bepanahmohabbat.utils;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/** The app's file cache: text files kept in its cache folder. */
public class FileCache {

    private final File dir;

    public FileCache(Context context) {
        dir = context.getCacheDir();
    }

    /** The cache folder. */
    public String getCachePath() {
        return dir.getAbsolutePath();
    }

    /** Whether the file exists. */
    public boolean exists(String path) {
        return new File(path).exists();
    }

    /** The file's text, or null when it can't be read. */
    public String read(String path) {
        try {
            return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    /** Writes the text to the file. */
    public void write(String path, String text) {
        try {
            Files.write(Paths.get(path), text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
