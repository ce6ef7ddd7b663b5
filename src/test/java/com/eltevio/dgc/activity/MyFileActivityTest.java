package com.eltevio.dgc.activity;

import static com.eltevio.dgc.TestWait.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.eltevio.db.bean.AccessoryFile;
import com.eltevio.dgc.FakeMediaStore;
import com.eltevio.dgc.MainApplication;
import com.eltevio.dgc.mvp.accessory.AccessoryFileModel;
import com.eltevio.dgc.util.ChannelDao;
import com.eltevio.dgc.util.PathUtil;
import com.eltevio.dgc.util.prefs.SettingsPrefs;
import com.eltevio.xiaonei.activity.FileImageSingleActivity;
import com.eltevio.xiaonei.activity.FilePathSelectActivity;
import com.eltevio.xiaonei.activity.FileSelectActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import selnotia.hjlly.R;
import standin.server.FileActions;
import standin.server.StandInRequest;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MyFileActivityTest {
    Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        StandInServer.shared().pointAppAt(context);
    }

    MyFileActivity open(String uid) {
        SettingsPrefs.getInstance().setSUdid(uid);
        Intent intent = new Intent(context, MyFileActivity.class).putExtra("can_edit", true);
        return Robolectric.buildActivity(MyFileActivity.class, intent).setup().get();
    }

    static File write(File dir, String name, String text) throws IOException {
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes());
        }
        return file;
    }

    static List<String> names(View root) {
        List<String> names = new ArrayList<>();
        collect(root, R.id.tv_file_name, names, null);
        return names;
    }

    static void collect(View view, int id, List<String> texts, List<View> views) {
        if (view.getId() == id) {
            if (texts != null) texts.add(((TextView) view).getText().toString());
            if (views != null) views.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, texts, views);
            }
        }
    }

    static View find(View root, int id, int index) {
        List<View> views = new ArrayList<>();
        collect(root, id, null, views);
        return views.get(index);
    }

    static boolean uploadedBy(String uid) {
        StandInRequest request = StandInServer.shared().lastRequest("upload/files");
        return request != null && uid.equals(request.fields.get("uid"));
    }

    @Test
    public void localTabCountsScannedFilesAndPicksAnImageThatIsUploaded() throws IOException {
        File media = new File(context.getFilesDir(), "media");
        File photo = write(new File(media, "camera"), "a.jpg", "jpeg");
        FakeMediaStore.install(photo.getPath(), write(media, "b.pdf", "pdf").getPath(), write(media, "c.mp3", "mp3!").getPath(),
                write(media, "d.jpg", "jpg").getPath());
        AccessoryFileModel.scannedGroups = null;
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MyFileActivity activity = open("file-user-1");
        View local = activity.localFragment.getView();
        waitFor(() -> ((TextView) local.findViewById(R.id.tv_picture)).getText().length() > 0);
        assertEquals("2 个文件，7.0B", ((TextView) local.findViewById(R.id.tv_picture)).getText().toString());
        assertEquals("1 个文件，3.0B", ((TextView) local.findViewById(R.id.tv_document)).getText().toString());

        local.findViewById(R.id.ll_picture).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(77, pick.requestCode);
        FileImageSingleActivity picker = Robolectric.buildActivity(FileImageSingleActivity.class, pick.intent).setup().get();
        ListView folders = (ListView) picker.findViewById(R.id.rv_recycler_iist);
        waitFor(() -> folders.getCount() == 3);
        List<View> images = new ArrayList<>();
        collect(picker.findViewById(R.id.rv_recycler_grid), R.id.iv_image, null, images);
        assertEquals(2, images.size());
        picker.findViewById(R.id.add_photos_folder_tv).performClick();
        assertEquals(View.VISIBLE, folders.getVisibility());
        folders.performItemClick(null, 1, 1);
        assertEquals("camera", ((TextView) picker.findViewById(R.id.add_photos_folder_tv)).getText().toString());
        assertEquals(View.GONE, folders.getVisibility());
        find(picker.findViewById(R.id.rv_recycler_grid), R.id.iv_image, 0).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent chosen = shadowOf(picker).getResultIntent();
        assertEquals(photo, chosen.getSerializableExtra("file"));

        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, chosen);
        long end = System.currentTimeMillis() + 30000;
        while (!uploadedBy("file-user-1") && System.currentTimeMillis() < end) {
            Thread.yield();
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(100, shadowOf(manager).getNotification(10).extras.getInt(Notification.EXTRA_PROGRESS));
        waitFor(() -> names(activity.uploadFragment.getView()).contains("a.jpg"));
        assertNull(shadowOf(manager).getNotification(10));
        List<AccessoryFile> saved = ChannelDao.getDaoSession(context, "file-user-1").getDao().loadAll();
        assertEquals(photo.getAbsolutePath(), saved.get(0).getPath());
        assertArrayEquals("jpeg".getBytes(), FileActions.shared().fileOf(saved.get(0).getFile_id()));
    }

    @Test
    public void reopenedLocalTabShowsTheCachedScanWithoutScanningAgain() throws IOException {
        FakeMediaStore.install(write(new File(context.getFilesDir(), "media"), "e.pdf", "pdf").getPath());
        AccessoryFileModel.scannedGroups = null;
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        View first = open("file-user-7").localFragment.getView();
        waitFor(() -> ((TextView) first.findViewById(R.id.tv_document)).getText().length() > 0);
        int queries = FakeMediaStore.queries;
        RxJavaHooks.setOnIOScheduler(io -> Schedulers.immediate());
        try {
            View second = open("file-user-7").localFragment.getView();
            waitFor(() -> ((TextView) second.findViewById(R.id.tv_document)).getText().length() > 0);
            assertEquals("1 个文件，3.0B", ((TextView) second.findViewById(R.id.tv_document)).getText().toString());
        } finally {
            RxJavaHooks.reset();
        }
        assertEquals(queries, FakeMediaStore.queries);
    }

    /** Hands the picker's answer to the file page, which uploads the file and lists it as uploaded. */
    static void uploadPicked(MyFileActivity activity, Intent pick, Activity picker, String name) {
        assertTrue(picker.isFinishing());
        shadowOf(activity).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitFor(() -> names(activity.uploadFragment.getView()).contains(name));
    }

    @Test
    public void documentPickedFromItsGroupIsUploaded() throws IOException {
        FakeMediaStore.install(write(new File(context.getFilesDir(), "media"), "plan.pdf", "pdf!").getPath());
        AccessoryFileModel.scannedGroups = null;
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MyFileActivity activity = open("file-user-5");
        View local = activity.localFragment.getView();
        waitFor(() -> ((TextView) local.findViewById(R.id.tv_document)).getText().length() > 0);
        local.findViewById(R.id.ll_document).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        FileSelectActivity picker = Robolectric.buildActivity(FileSelectActivity.class, pick).setup().get();
        View list = picker.findViewById(R.id.rv_recycler_view);
        assertEquals(Arrays.asList("plan.pdf"), names(list));
        find(list, R.id.ll_group, 0).performClick();
        uploadPicked(activity, pick, picker, "plan.pdf");
    }

    @Test
    public void memoryCardFoldersAreBrowsedToAFileThatIsUploaded() throws IOException {
        write(new File(Environment.getExternalStorageDirectory(), "notes"), "todo.txt", "todo");
        MyFileActivity activity = open("file-user-6");
        activity.localFragment.getView().findViewById(R.id.ll_memory_card).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        FilePathSelectActivity picker = Robolectric.buildActivity(FilePathSelectActivity.class, pick).setup().get();
        View list = picker.findViewById(R.id.rv_recycler_view);
        find(list, R.id.ll_group, names(list).indexOf("notes")).performClick();
        assertEquals(Arrays.asList("todo.txt"), names(list));
        picker.onBackPressed();
        assertFalse(picker.isFinishing());
        find(list, R.id.ll_group, names(list).indexOf("notes")).performClick();
        find(list, R.id.ll_group, 0).performClick();
        uploadPicked(activity, pick, picker, "todo.txt");
    }

    @Test
    public void downloadedFilesPreviewThenSelectAndDeleteWithTheFile() throws IOException {
        File dir = new File(PathUtil.getDownloadPath(), "file-user-2");
        File old = write(dir, "x.txt", "x");
        old.setLastModified(1000);
        File kept = write(dir, "y.txt", "y");
        MyFileActivity activity = open("file-user-2");
        View page = activity.downloadFragment.getView();
        waitFor(() -> names(page).size() == 2);
        assertEquals("x.txt", names(page).get(1));

        find(page, R.id.ll_group, 1).performClick();
        assertNull(shadowOf(MainApplication.getInstance()).getNextStartedActivity());
        find(page, R.id.tv_preview, 1).performClick();
        Intent open = shadowOf(MainApplication.getInstance()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(old.getAbsolutePath(), open.getData().getPath());

        activity.titleLayout.getRightBtn().performClick();
        find(page, R.id.ll_group, 1).performClick();
        assertEquals(View.VISIBLE, activity.deleteButton.getVisibility());
        activity.deleteButton.performClick();
        waitFor(() -> names(page).size() == 1);
        assertFalse(old.exists());
        assertTrue(kept.exists());
    }

    @Test
    public void uploadedRecordDeleteKeepsTheFile() throws IOException {
        File file = write(new File(context.getFilesDir(), "docs"), "z.doc", "z");
        AccessoryFile record = new AccessoryFile();
        record.setPath(file.getAbsolutePath());
        record.setFile_name("z.doc");
        record.setFile_id("77");
        record.setFile_type(1);
        AccessoryFile unsent = new AccessoryFile();
        unsent.setPath("/nowhere/w.doc");
        unsent.setFile_name("w.doc");
        unsent.setFile_type(1);
        ChannelDao.getDaoSession(context, "file-user-3").getDao().insertOrReplaceInTx(record, unsent);
        MyFileActivity activity = open("file-user-3");
        activity.pager.setCurrentItem(2);
        View page = activity.uploadFragment.getView();
        waitFor(() -> names(page).size() == 1);
        assertEquals("z.doc", names(page).get(0));

        activity.titleLayout.getRightBtn().performClick();
        find(page, R.id.ll_group, 0).performClick();
        activity.deleteButton.performClick();
        waitFor(() -> page.findViewById(R.id.tv_empty_file).getVisibility() == View.VISIBLE);
        assertTrue(file.exists());
        List<AccessoryFile> left = ChannelDao.getDaoSession(context, "file-user-3").getDao().loadAll();
        assertEquals(1, left.size());
        assertEquals("w.doc", left.get(0).getFile_name());
    }

    @Test
    public void refusedUploadIsToldAndNotRecorded() throws IOException {
        File empty = write(new File(context.getFilesDir(), "docs"), "empty.txt", "");
        MyFileActivity activity = open("file-user-4");
        activity.localFragment.getView().findViewById(R.id.ll_document).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("file", empty));
        waitFor(() -> "没有收到文件".equals(ShadowToast.getTextOfLatestToast()));
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNull(shadowOf(manager).getNotification(10));
        assertTrue(ChannelDao.getDaoSession(context, "file-user-4").getDao().loadAll().isEmpty());
    }
}
