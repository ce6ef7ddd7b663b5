/*
 * Persists drafts and reply text as Java-serialized objects, one file per key in the app's private
 * files directory. Post drafts go to "postDraftInfo", category drafts to "draft_" plus cid, and
 * replies to "reply_first_" or "reply_second_" plus the post id. The save methods turn each
 * DraftEntry into its DraftHolder before writing, so the load methods return holders, not entries.
 * Errors are printed and never passed to callers: draft loads give an empty list, loadReplyFirst
 * gives null and loadReplySecond gives an empty string.
 */
package com.eltevio.xiaonei.anim;

import android.content.Context;
import android.text.TextUtils;

import com.eltevio.xiaonei.widget.content.editview.DraftEntry;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DraftStore {
    public static List<DraftEntry.DraftHolder> loadPostDrafts(Context context) {

        // The result is never null. The catch also covers a stored object that is not a list,
        // which fails at the cast when the generic result is assigned.
        List<DraftEntry.DraftHolder> result = new ArrayList<DraftEntry.DraftHolder>();
        try {
            List<DraftEntry.DraftHolder> drafts = readFromFile(context, "postDraftInfo");
            if (drafts != null)
                result.addAll(drafts);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static void savePostDrafts(Context context, List<DraftEntry> postDrafts) {
        List<DraftEntry.DraftHolder> holders = new ArrayList<DraftEntry.DraftHolder>();
        // Only the holders are written. Writing fails with an IOException, printed inside
        // writeToFile, unless every holder is Serializable.
        for (int i = 0; i < postDrafts.size(); i++) {
            holders.add(postDrafts.get(i).getHolder());
        }
        writeToFile(context, "postDraftInfo", holders);
    }

    public static List<DraftEntry.DraftHolder> loadDrafts(Context context, String cid) {
        List<DraftEntry.DraftHolder> result = new ArrayList<DraftEntry.DraftHolder>();
        // A null or empty cid skips the file entirely and returns an empty list.
        if (!TextUtils.isEmpty(cid)) {
            try {
                List<DraftEntry.DraftHolder> drafts = readFromFile(context, "draft_" + cid);
                if (drafts != null)
                    result.addAll(drafts);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static void saveDrafts(Context context, List<DraftEntry> drafts, String cid) {
        // A null or empty cid saves nothing and leaves any existing file as it was.
        if (!TextUtils.isEmpty(cid)) {
            List<DraftEntry.DraftHolder> holders = new ArrayList<DraftEntry.DraftHolder>();
            for (int i = 0; i < drafts.size(); i++) {
                holders.add(drafts.get(i).getHolder());
            }
            writeToFile(context, "draft_" + cid, holders);
        }
    }

    public static void saveReplyFirst(Context context, HashMap<String, Object> reply, String postId) {
        // Passing a null reply deletes the stored file, because writeToFile removes the old file
        // before it checks the target.
        writeToFile(context, "reply_first_" + postId, reply);
    }

    public static HashMap<String, Object> loadReplyFirst(Context context, String postId) {
        HashMap<String, Object> reply;
        try {
            reply = readFromFile(context, "reply_first_" + postId);
        } catch (Exception e) {
            reply = null;
            e.printStackTrace();
        }
        return reply;
    }

    public static void saveReplySecond(Context context, String reply, String postId) {
        writeToFile(context, "reply_second_" + postId, reply);
    }

    public static String loadReplySecond(Context context, String postId) {
        String reply = "";
        try {
            // With no saved file, readFromFile returns null and toString throws a
            // NullPointerException, which the catch turns into "". A stored "abc" comes back as
            // "abc".
            reply += ((String) readFromFile(context, "reply_second_" + postId)).toString();
        } catch (Exception e) {
            reply = "";
            e.printStackTrace();
        }
        return reply;
    }

    @SuppressWarnings("unchecked")
    private static <T> T readFromFile(Context context, String fileName) {
        File dir = context.getFilesDir();
        File tmp = new File(dir, fileName);
        T result = null;
        if (tmp.exists()) {
            ObjectInputStream ois = null;
            try {
                ois = new ObjectInputStream(new FileInputStream(tmp));
                result = (T) ois.readObject();
                ois.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (ois != null)
                        ois.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    private static void writeToFile(Context context, String fileName, Object target) {
        File dir = context.getFilesDir();
        File tmp = new File(dir, fileName);
        // The old file is deleted first, so a null target leaves no file and a later read finds it
        // absent.
        if (tmp.exists())
            tmp.delete();
        if (target != null) {
            ObjectOutputStream oos = null;
            try {
                oos = new ObjectOutputStream(new FileOutputStream(tmp));
                oos.writeObject(target);
                oos.close();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (oos != null)
                        oos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
