/*
 * Starts the camera app to take a photo, first creating a temporary JPEG file on external storage
 * and giving the camera a FileProvider URI for it as the output. The path and URI are stored on
 * the shared ImageUploadLayout, and the path is written to its upload status under KEY_CAPTURE so
 * the result handling can find the photo. If storage is not mounted or setup throws, that entry is
 * removed instead.
 */
package selnotia.widget;

import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;

import java.io.File;

import selnotia.util.AppLog;
import selnotia.util.StorageUtil;

class CameraCaptureClickListener implements View.OnClickListener{
    final ImageUploadLayout layout;

    CameraCaptureClickListener(ImageUploadLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        File imgFile = null;
        String SD_CARD = Environment.getExternalStorageState();
        // The previous capture is cleared first, so a failed setup leaves a null path and URI
        // rather than the old file.
        layout.captureUri = null;
        layout.capturePath = null;
        if (SD_CARD.equals(Environment.MEDIA_MOUNTED)) {
            try{
                String store_path = StorageUtil.getStoragePath(layout.context, "img_tmp");
                imgFile = File.createTempFile("img_capture", ".jpg", new File(store_path));
                // The authority is the package name plus ".fileprovider", which has to match the
                // provider the app declares, or getUriForFile throws and the catch below runs.
                layout.captureUri = FileProvider.getUriForFile(layout.context, layout.context.getPackageName() + ".fileprovider", imgFile);
                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, layout.captureUri);
                captureIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                layout.capturePath = imgFile == null ? null : imgFile.getAbsolutePath();
                layout.captureUri =  layout.capturePath==null ? null : layout.captureUri;
                layout.uploadStatus.write(ImageUploadLayout.KEY_CAPTURE,
                        layout.capturePath, "");
                AppLog.log(ImageUploadLayout.TAG, "tmpCaptureUri:" + layout.captureUri);
            }catch(Throwable t){
                t.printStackTrace();
                layout.uploadStatus.remove(ImageUploadLayout.KEY_CAPTURE);
            }
        }else{
            layout.uploadStatus.remove(
                    ImageUploadLayout.KEY_CAPTURE);
        }
        // The intent is sent even when no output file could be set up; request code 3023 lets the
        // activity's result callback tell this capture apart.
        layout.activity.startActivityForResult(captureIntent, 3023);
    }
}
