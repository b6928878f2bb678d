package com.d.a;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/** The app's file cache: text files kept in its cache folder. */
public class b_2 {

    private final File dir;

    public b_2(Context context) {
        dir = context.getCacheDir();
    }

    /** The cache folder. */
    public String a() {
        return dir.getAbsolutePath();
    }

    /** Whether the file exists. */
    public boolean a(String path) {
        return new File(path).exists();
    }

    /** The file's text, or null when it can't be read. */
    public String c(String path) {
        try {
            return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    /** Writes the text to the file. */
    public void a(String path, String text) {
        try {
            Files.write(Paths.get(path), text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
