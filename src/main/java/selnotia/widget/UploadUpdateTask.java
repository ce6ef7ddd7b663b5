package selnotia.widget;

/**
 * 图片上传返回后在界面线程处理结果
 */
class UploadUpdateTask implements Runnable {
    final ImageUploadLayout layout;

    UploadUpdateTask(ImageUploadLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.onUploaded();
    }
}
