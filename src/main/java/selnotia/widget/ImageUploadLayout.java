package selnotia.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.eltevio.dgc.ImageUrlUtil;

import org.json.JSONObject;

import selnotia.config.ConfigHelper;
import selnotia.hjlly.R;
import selnotia.http.HttpAsync;
import selnotia.util.StorageUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 上传图片的面板：拍照（3023）或从相册选图并裁剪（3021），选大小后上传（comm/up_img），
 * 也可选一张以前上传的；结果交给 resultListener
 */
public class ImageUploadLayout extends LinearLayout {
    public static String TAG = "ImageUploadLayout-TAG";
    public static String KEY_CAPTURE = "img_upload_capture";

    public interface UploadResultListener {
        void onUploadResult(boolean bFlag, String msg, String imgId);
    }

    Context context;
    Activity activity;
    Uri captureUri;
    String capturePath;
    /** 选好待上传的图片 */
    File imageFile;
    ConfigHelper uploadStatus;
    JSONObject jsonResult;
    Handler handler = new Handler();
    Runnable updateRunnable = new UploadUpdateTask(this);
    Runnable resetTask = new UploadResetTask(this);
    boolean pendingReset;
    String imgId;
    UploadResultListener resultListener = new UploadResultLogger(this);
    LoadingDialog uploadDialog;
    int[] sizeFlagIds = {R.id.size_small, R.id.size_middle, R.id.size_large};
    int sizeFlag = 2;
    ImageView preview;
    TextView uploadView;

    public ImageUploadLayout(Activity activity) {
        super(activity);
        this.context = activity;
        this.activity = activity;
        setOrientation(VERTICAL);
        LayoutInflater.from(activity).inflate(R.layout.image_upload_layout, this);
        uploadStatus = new ConfigHelper(activity);
        preview = (ImageView) findViewById(R.id.upload_preview);
        preview.setOnClickListener(new PhotoPickRetryClickListener(this));
        findViewById(R.id.upload_camera).setOnClickListener(new CameraCaptureClickListener(this));
        findViewById(R.id.upload_gallery).setOnClickListener(new PhotoPickClickListener(this));
        findViewById(R.id.upload_crop).setOnClickListener(new CropClickListener(this));
        findViewById(R.id.upload_mine).setOnClickListener(new ImageUploadClickListener(this));
        uploadView = (TextView) findViewById(R.id.upload_start);
        uploadView.setOnClickListener(new UploadClickListener(this));
        String savedFlag = uploadStatus.getString("img_size_flag");
        sizeFlag = savedFlag == null ? sizeFlag : Integer.parseInt(savedFlag);
        RadioGroup sizeGroup = (RadioGroup) findViewById(R.id.size_flag);
        sizeGroup.check(sizeFlagIds[sizeFlag - 1]);
        sizeGroup.setOnCheckedChangeListener(new SizeFlagCheckListener(this));
        setOnKeyListener(new UploadKeyListener(this));
        uploadDialog = LoadingDialog.create(activity, new UploadClickListener(this));
        refreshView();
    }

    void pickFromGallery() {
        captureUri = null;
        activity.startActivityForResult(getImageCutIntent(), 3021);
    }

    /** 裁剪刚拍的照片，没有时从相册选图裁剪 */
    Intent getImageCutIntent() {
        Intent intent;
        if (captureUri != null) {
            intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(captureUri, "image/*");
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
        }
        intent.putExtra("crop", "true");
        intent.putExtra("scale", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile("img_cut.jpg")));
        return intent;
    }

    File tempFile(String name) {
        return new File(StorageUtil.getStoragePath(context, "img_tmp"), name);
    }

    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (reqCode == 3023) {
            capturePath = uploadStatus.getString(KEY_CAPTURE);
            if (capturePath != null) {
                captureUri = Uri.fromFile(new File(capturePath));
                imageFile = new File(capturePath);
            }
        } else if (reqCode == 3021) {
            File cut = tempFile("img_cut.jpg");
            if (data != null && data.getData() != null) {
                copy(data.getData(), cut);
            }
            imageFile = cut.exists() ? cut : null;
        }
        refreshView();
    }

    private void copy(Uri uri, File file) {
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            Toast.makeText(context, "无法读取图片", Toast.LENGTH_SHORT).show();
        }
    }

    void startUpload() {
        if (imageFile == null) {
            Toast.makeText(context, "请先选择图片", Toast.LENGTH_SHORT).show();
            return;
        }
        setUploading(true);
        new HttpAsync(uploadStatus).uploadFile(ImageUrlUtil.getUrl(context, R.string.up_img_url), "file", imageFile,
                new ImageUploadJsonHandler(this), "uid", "" + uploadStatus.getString("ibg_udid"), "size_flag", "" + sizeFlag);
    }

    /** 上传返回（界面线程） */
    void onUploaded() {
        setUploading(false);
        JSONObject json = jsonResult;
        if (json != null && json.optBoolean("ret")) {
            imgId = json.optString("img_id");
            resultListener.onUploadResult(true, "success", imgId);
        } else {
            resultListener.onUploadResult(false, json == null ? "" : json.optString("msg"), null);
        }
    }

    void setUploading(boolean uploading) {
        if (uploading) {
            uploadDialog.showLoading();
        } else {
            uploadDialog.close();
        }
    }

    void resetUpload() {
        imageFile = null;
        captureUri = null;
        capturePath = null;
        uploadStatus.remove(KEY_CAPTURE);
        refreshView();
    }

    /** 记住选的大小，下次沿用 */
    void refreshSizeFlag() {
        uploadStatus.write("img_size_flag", "" + sizeFlag, "");
    }

    void refreshView() {
        if (imageFile != null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
            options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / preview.getLayoutParams().width);
            options.inJustDecodeBounds = false;
            preview.setImageBitmap(BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options));
        } else {
            preview.setImageResource(R.drawable.attach_img_new);
        }
        uploadView.setEnabled(imageFile != null);
        findViewById(R.id.upload_crop).setVisibility(captureUri != null ? VISIBLE : GONE);
    }
}
