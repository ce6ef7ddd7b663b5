package com.eltevio.dgc;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's media index for tests: answers MediaStore queries (images, audio, video, and files whose
 * path ends like the selection's "%.ext" arguments) with the files a test added.
 */
public class FakeMediaStore extends ContentProvider {
    static final List<String> paths = new ArrayList<>();
    /** The queries answered so far. */
    public static int queries;

    public static void install(String... files) {
        paths.clear();
        for (String file : files) {
            paths.add(file);
        }
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        queries++;
        MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "_data"});
        String kind = uri.getPath();
        for (int i = 0; i < paths.size(); i++) {
            String path = paths.get(i);
            boolean match = kind.contains("/images/") ? path.endsWith(".jpg")
                    : kind.contains("/audio/") ? path.endsWith(".mp3")
                    : kind.contains("/video/") ? path.endsWith(".mp4") : false;
            for (int j = 0; selectionArgs != null && j < selectionArgs.length; j++) {
                match |= path.endsWith(selectionArgs[j].substring(1));
            }
            if (match) {
                cursor.addRow(new Object[]{i + 1, path});
            }
        }
        return cursor;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
