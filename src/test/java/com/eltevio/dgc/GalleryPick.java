package com.eltevio.dgc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import com.eltevio.dgc.photoselector.AddPhotosActivity;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Takes the AddPhotosActivity the host just started, picks the named new pictures in the gallery it asks
 * and hands its answer back to the host.
 */
public class GalleryPick {

    public static void pick(Activity host, String... names) throws IOException {
        ClipData clip = null;
        for (String name : names) {
            File file = new File(host.getFilesDir(), name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(name.getBytes());
            }
            ClipData.Item item = new ClipData.Item(Uri.fromFile(file));
            if (clip == null) {
                clip = new ClipData("photos", new String[]{"image/jpeg"}, item);
            } else {
                clip.addItem(item);
            }
        }
        Intent pick = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(AddPhotosActivity.class.getName(), pick.getComponent().getClassName());
        AddPhotosActivity picker = Robolectric.buildActivity(AddPhotosActivity.class, pick).setup().get();
        Intent chosen = new Intent();
        chosen.setClipData(clip);
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent, Activity.RESULT_OK, chosen);
        shadowOf(host).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }
}
