/*
 * Finds files on the device through the MediaStore content provider and sorts them into five
 * groups: documents, images, audio, video and archives. For each group it keeps the matching files
 * and their total size in bytes. scanAllFiltered builds fresh groups and hands them, with the
 * flags and cache choice, to a background scan. The package-private scan methods each fill one of
 * those groups, so they need scanAllFiltered to have created the groups first. The load, delete
 * and upload methods run their work on the io scheduler and deliver results on the Android main
 * thread. unsubscribeAll cancels the scan, local-file and cached-file work.
 */
package com.eltevio.dgc.mvp.accessory;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.eltevio.api.ProgressRequestBody;
import com.eltevio.db.bean.AccessoryFile;
import com.eltevio.dgc.util.ChannelDao;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 模型层 本地文件,缓存文件,附件
 */
public class AccessoryFileModel extends AccessoryModelBase {
    public static ArrayList<FileGroup> scannedGroups;
    /**
     * scanAllFiltered replaces these five groups on every call, and the matching scan method
     * appends to each one, so they hold only the latest scan.
     */
    FileGroup documentGroup;
    FileGroup imageGroup;
    FileGroup audioGroup;
    FileGroup videoGroup;
    FileGroup archiveGroup;
    /**
     * These subscriptions are kept so unsubscribeAll can cancel them; each start of the same job
     * overwrites the previous handle.
     */
    private Subscription scanSubscription;
    private Subscription localSubscription;
    private Subscription cachedSubscription;

    /**
     * 扫描本地全部类型的文件，可使用缓存
     */
    public void scanAll(Subscriber<List<FileGroup>> subscriber, Context context) {
        // 31 is 1+2+4+8+16, so every one of the five file types is requested.
        scanAllFiltered(subscriber, context, true, 31);
    }

    /**
     * 按类型扫描所有文件
     *
     * @param useCache   是否使用缓存
     * @param scanFlags  指定扫描的文件类型：1 文档，2 图片，4 音频，8 视频，16 压缩包
     */
    public void scanAllFiltered(Subscriber<List<FileGroup>> subscriber, Context context, boolean useCache, int scanFlags) {
        // The group type values (1, 16, 256, 4096, 65536) are separate from the scan flag bits (1,
        // 2, 4, 8, 16). New empty lists make a rescan start from zero instead of adding to the
        // previous results.
        documentGroup = new FileGroup(new ArrayList<File>(), 1);
        imageGroup = new FileGroup(new ArrayList<File>(), 16);
        audioGroup = new FileGroup(new ArrayList<File>(), 256);
        videoGroup = new FileGroup(new ArrayList<File>(), 4096);
        archiveGroup = new FileGroup(new ArrayList<File>(), 65536);
        // The result list always holds all five groups in this order, whatever the flags are;
        // groups that are not scanned simply stay empty.
        ArrayList<FileGroup> results = new ArrayList<>();
        results.add(documentGroup);
        results.add(imageGroup);
        results.add(audioGroup);
        results.add(videoGroup);
        results.add(archiveGroup);

        // The scan runs on the io scheduler and the subscriber receives the groups on the main
        // thread.
        scanSubscription = Observable.create(new ScanOnSubscribe(this, useCache, context, scanFlags, results))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 扫描压缩文档文件
     */
    final void scanArchives(ContentResolver resolver) {
        final String[] columns = {MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA};
        // Matches any indexed path ending in .zip, .rar or .gzip. For example "/sdcard/a.zip"
        // matches "%.zip". Rows are ordered by modification time, newest first.
        Cursor cursor = resolver.query(Uri.parse("content://media/external/file"), columns,
                MediaStore.Files.FileColumns.DATA + " like ? or " + MediaStore.Files.FileColumns.DATA + " like ? or " + MediaStore.Files.FileColumns.DATA + " like ?",
                new String[]{"%.zip", "%.rar", "%.gzip"}, MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC");
        while (cursor.moveToNext()) {
            int pathIndex = cursor.getColumnIndex(columns[1]);
            String path = cursor.getString(pathIndex);
            File archive = new File(path);
            // Index rows can point at files that are no longer on disk, so only existing files are
            // counted. The size of each kept file is added to the group total.
            if (archive.exists()) {
                archiveGroup.files.add(archive);
                archiveGroup.totalSize += archive.length();
            }
        }
        cursor.close();
    }

    /**
     * 扫描文档文件
     */
    final void scanDocuments(ContentResolver resolver) {
        final String[] columns = {MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA};
        // The eight LIKE clauses pair one-to-one with the eight extension patterns in the argument
        // array. Adding an extension means adding both a clause and an argument.
        Cursor cursor = resolver.query(Uri.parse("content://media/external/file"), columns,
                MediaStore.Files.FileColumns.DATA + " like ? or " + MediaStore.Files.FileColumns.DATA + " like ? or " +
                        MediaStore.Files.FileColumns.DATA + " like ? or " + MediaStore.Files.FileColumns.DATA + " like ? or " +
                        MediaStore.Files.FileColumns.DATA + " like ? or " + MediaStore.Files.FileColumns.DATA + " like ? or " +
                        MediaStore.Files.FileColumns.DATA + " like ? or " + MediaStore.Files.FileColumns.DATA + " like ?",
                new String[]{"%.doc", "%.docx", "%.xls", "%.xlsx", "%.ppt", "%.pptx", "%.pdf", "%.txt"},
                MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC");
        while (cursor.moveToNext()) {
            // getColumnIndex returns -1 instead of throwing when the column is absent, unlike the
            // image, video and audio scans, which use getColumnIndexOrThrow.
            int pathIndex = cursor.getColumnIndex(columns[1]);
            String path = cursor.getString(pathIndex);
            File doc = new File(path);
            if (doc.exists()) {
                documentGroup.files.add(doc);
                documentGroup.totalSize += doc.length();
            }
        }
        cursor.close();
    }

    /**
     * 扫描图片文件
     */
    final void scanImages(ContentResolver resolver) {
        final String[] columns = {MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA};
        // There is no selection, so every row in the external images collection is read, newest
        // first.
        Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null,
                MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC");
        while (cursor.moveToNext()) {
            int pathIndex = cursor.getColumnIndexOrThrow(columns[1]);
            String path = cursor.getString(pathIndex);
            File image = new File(path);
            if (image.exists()) {
                imageGroup.files.add(image);
                imageGroup.totalSize += image.length();
            }
        }
        cursor.close();
    }

    /**
     * 扫描视频文件
     */
    final void scanVideos(ContentResolver resolver) {
        final String[] columns = {MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA};
        // Same approach as the image scan, but reading the external video collection.
        Cursor cursor = resolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, columns, null, null,
                MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC");
        while (cursor.moveToNext()) {
            int pathIndex = cursor.getColumnIndexOrThrow(columns[1]);
            String path = cursor.getString(pathIndex);
            File video = new File(path);
            if (video.exists()) {
                videoGroup.files.add(video);
                videoGroup.totalSize += video.length();
            }
        }
        cursor.close();
    }

    /**
     * 扫描音频文件
     */
    final void scanAudio(ContentResolver resolver) {
        final String[] columns = {MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA};
        Cursor cursor = resolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, columns, null, null,
                MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC");

        while (cursor.moveToNext()) {
            int pathIndex = cursor.getColumnIndexOrThrow(columns[1]);
            String path = cursor.getString(pathIndex);
            File audio = new File(path);
            // Only the audio scan also drops zero-length files; the other scans keep any existing
            // file, even an empty one.
            if (audio.exists() && audio.length() > 0) {
                audioGroup.files.add(audio);
                audioGroup.totalSize += audio.length();
            }
        }
        cursor.close();
    }

    /**
     * 获取本地保存的文件
     */
    public void loadLocalFiles(final Subscriber<List<AccessoryFile>> subscriber) {
        // Emits the saved local records on the main thread; the handle is kept so unsubscribeAll
        // can cancel it.
        localSubscription = Observable.create(new LocalFilesOnSubscribe(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Each check skips a job that was never started (null handle) or has already ended.
     */
    public void unsubscribeAll() {
        if (scanSubscription != null && !scanSubscription.isUnsubscribed()) {
            scanSubscription.unsubscribe();
        }

        if (localSubscription != null && !localSubscription.isUnsubscribed()) {
            localSubscription.unsubscribe();
        }

        if (cachedSubscription != null && !cachedSubscription.isUnsubscribed()) {
            cachedSubscription.unsubscribe();
        }
    }

    /**
     * 读取所有缓存的文件，并且看是否已经在服务器端有记录。如果已经记录了，在文件上就带了文件id
     *
     * @param daoProvider 操作附件操作的Util;
     */
    public void loadCachedFiles(final Subscriber<List<AccessoryFile>> subscriber, final ChannelDao daoProvider) {
        // The ChannelDao is passed through to the query that reads the cached records.
        cachedSubscription = Observable.create(new CachedFilesOnSubscribe(this, daoProvider))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 从数据库中删除选中的文件记录，并删除对应的文件。
     *
     * @param deleteMode  删除模式，为1时只删除数据库记录，否则同时删除文件
     */
    public void deleteFiles(final Subscriber<List<AccessoryFile>> subscriber,
                            final ChannelDao daoProvider,
                            final List<AccessoryFile> files,
                            final int deleteMode) {
        // The subscription is not stored, so unsubscribeAll does not cancel a delete that is
        // already running.
        Observable.create(new DeleteFilesOnSubscribe(this, files, deleteMode, daoProvider))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 上传一个附件，带上传进度；成功后记入附件表
     */
    public void uploadFile(final Subscriber<AccessoryFile> subscriber, final ChannelDao daoProvider, File file,
                           ProgressRequestBody.ProgressListener listener) {
        // Wraps the file in an Observable, runs the upload function with the progress listener,
        // then maps the upload result through the save function with the DAO and the original
        // file. The subscriber gets the saved record on the main thread, and this upload is not
        // tracked for unsubscribeAll.
        Observable.just(file)
                .flatMap(new UploadFileFunc(listener))
                .map(new SaveUploadedFunc(daoProvider, file))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 文件集合汇总后的实体
     */
    public class FileGroup implements Serializable {
        /**
         * Holds the files of one type and their summed length in bytes; totalSize starts at 0 and
         * only grows as the scan methods add files.
         */
        public ArrayList<File> files;
        public long totalSize;
        public int type;

        public FileGroup(ArrayList<File> files, int type) {
            this.files = files;
            this.type = type;
        }
    }
}
