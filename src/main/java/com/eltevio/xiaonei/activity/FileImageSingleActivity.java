/*
 * Shows the device's images in a three-column grid, with a separate folder list whose first entry
 * is an "all" folder. initData asks the media scanner to rescan, creates a FolderHandler on the
 * current thread, and starts a background ImageScanTask that gets this activity (only if external
 * storage is mounted). When the handler receives message 1, it builds the folder list from
 * folderMap, passes it to the folder adapter, and shows allImages in the grid. folderMap and
 * allImages are shared between the background tasks, which receive the activity, and the handler,
 * which reads them on its own thread.
 */
package com.eltevio.xiaonei.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.eltevio.dgc.activity.basic.BaseFragmentActivity;
import com.eltevio.dgc.photoselector.FolderAdapter;
import com.eltevio.dgc.photoselector.PhotoFolder;
import com.eltevio.dgc.photoselector.PhotoItem;
import com.eltevio.dgc.widget.custom.OCTitleLayout;
import com.eltevio.xiaonei.widget.content.GridSpacingDecoration;
import com.waychel.tools.log.Logger;

import selnotia.hjlly.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FileImageSingleActivity extends BaseFragmentActivity {
    RecyclerView recyclerView;
    ImageAdapter imageAdapter;
    ListView listView;

    FolderAdapter folderAdapter;

    HashMap<String, PhotoItem> imageMap = new HashMap<>();
    /**
     * A LinkedHashMap keeps folders in insertion order, so the folder list (after the "all" entry)
     * follows the order in which folders were added.
     */
    HashMap<String, PhotoFolder> folderMap = new LinkedHashMap<>();
    FolderHandler handler;
    /**
     * The same list object is both the photo list of the "all" folder and the data handed to the
     * grid.
     */
    List<PhotoItem> allImages;

    View maskView;
    private final int defaultMode = 1;
    TextView folderTextView;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_single_picture);
    }

    @Override
    protected void initViews() {
        OCTitleLayout titleLayout = (OCTitleLayout) findViewById(R.id.custom_title);
        titleLayout.setTitleText(getResources().getString(R.string.oc_picture));
        //图片
        recyclerView = (RecyclerView) findViewById(R.id.rv_recycler_grid);
        // Three columns; the spacing between cells comes from GridSpacingDecoration.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.addItemDecoration(new GridSpacingDecoration(this));

        //文件夹
        listView = (ListView) findViewById(R.id.rv_recycler_iist);

        //遮罩
        maskView = findViewById(R.id.add_photos_zhe_dang_ll);

        //文件夹名称
        folderTextView = (TextView) findViewById(R.id.add_photos_folder_tv);
    }

    @Override
    protected void initData() {
        refreshMediaScanner();
        // The handler is bound to the looper of the thread running initData, so handleMessage runs
        // on that thread, not on the scanning thread.
        handler = new FolderHandler();
        allImages = new ArrayList<>();

        folderAdapter = new FolderAdapter(this);
        listView.setAdapter(folderAdapter);

        // The scan starts before imageAdapter exists, but the result only reaches the grid through
        // a handler message. That message is handled on this same thread, so it cannot run until
        // this method has returned.
        loadImages();

        imageAdapter = new ImageAdapter(this);
        recyclerView.setAdapter(imageAdapter);

        folderTextView.setOnClickListener(new FolderToggleListener(this));

        listView.setOnItemClickListener(new FolderItemClickListener(this));
    }

    class ImageAdapter extends RecyclerView.Adapter {
        private Context context;
        List<PhotoItem> items = new ArrayList<>();
        public ImageAdapter(Context context)
        {
            this.context = context;
        }
        /**
         * Copies the given items into the adapter's own list; null just clears the grid. It always
         * triggers a full redraw.
         */
        public void setData(List<PhotoItem> items){
            this.items.clear();
            if (items != null){
                this.items.addAll(items);
            }
            notifyDataSetChanged();
        }

        public ImageViewHolder inflateViewHolder(ViewGroup parent, int viewType)
        {
            View view = LayoutInflater.from(context).inflate(R.layout.item_image, parent, false);
            return new ImageViewHolder(view);
        }

        public void bindImage(ImageViewHolder holder, final int position)
        {
            // Loads from the file path when that file exists on disk. Otherwise it falls back to
            // the item's URI, decoded as a bitmap and resized to 300x300.
            if (items.get(position).getPath() != null && new File(items.get(position).getPath()).exists()) {
                Glide.with(context).load(items.get(position).getPath()).into(holder.imageView);
            }
            else {
                Glide.with(context).load(items.get(position).getUri()).asBitmap().override(300, 300).into(holder.imageView);
            }

            // A new listener is attached on every bind, carrying the position at bind time.
            holder.imageView.setOnClickListener(new ImageClickListener(this, position));

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return  inflateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
                bindImage((ImageViewHolder) holder, position);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.iv_image);
        }
    }

    /**
     * Broadcasts a scan request for the DCIM/.thumbnails folder under the external storage root;
     * nothing is sent when that root path is empty.
     */
    private void refreshMediaScanner() {
        String path = Environment.getExternalStorageDirectory().getPath();

        if (!TextUtils.isEmpty(path)) {
            String fileName = path + "/DCIM/.thumbnails";

            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(new File(fileName)));
            sendBroadcast(intent);
        }

    }

    private void loadImages() {
        // If storage is not mounted, only a toast is shown and no scan thread starts, so the grid
        // and the folder list stay empty.
        if (!Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(FileImageSingleActivity.this,
                    getString(R.string.w_add_photos_sd_error_toast), Toast.LENGTH_SHORT).show();
            return;
        }
       new Thread(new ImageScanTask(this)).start();

    }

    final void loadFolders() {
        // Each call starts a new thread running FolderLoadTask.
        new Thread(new FolderLoadTask(this)).start();
    }

    /**
     * Returns null for an empty map. Otherwise it returns every folder in folderMap's order,
     * preceded by an "all" folder with id 0 whose photos are allImages.
     */
    private List<PhotoFolder> buildFolderList(HashMap<String, PhotoFolder> folders) {
        if (folders.size() == 0 ) {
            return null;
        }

        List<PhotoFolder> folderList = new ArrayList<>();

        Iterator iterator = folderMap.entrySet().iterator();
        PhotoFolder allFolder = new PhotoFolder();
        allFolder.setId(0);
        allFolder.setName(getString(R.string.w_add_photos_folder_all));
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            PhotoFolder folder = (PhotoFolder) entry.getValue();
            folderList.add(folder);
        }

        for (int i = 0; i < folderList.size(); i++) {
            // Appends each folder's photos to allImages; for example, folders A with 2 photos and
            // B with 3 give an "all" folder with 5 photos, A's first.
            allImages.addAll(folderList.get(i).getPhotos());
        }
        allFolder.setPhotos(allImages);
        // Inserting at index 0 shifts the real folders down, giving [All(5), A, B] in the example
        // above.
        folderList.add(0, allFolder);

        return folderList;
    }

    /**
     * Receives the worker's signal that scanning is done, and turns the shared maps into adapter
     * data.
     */
    class FolderHandler extends Handler {

        private FolderHandler() {
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // With no folders, buildFolderList returns null and allImages is left unchanged,
                // so the folder adapter is given null.
                case 1: {
                    List<PhotoFolder> folders = buildFolderList(folderMap);
                    folderAdapter.setFolders(folders);
                    for (int i = 0; i < allImages.size(); i++) {
                        Logger.debug(allImages.get(i).getUri() + "===========");
                    }
                    imageAdapter.setData(allImages);

                }
            }
        }
    }
}
