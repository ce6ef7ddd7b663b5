package com.eltevio.db.bean;

import java.io.Serializable;

/**
 * 附件文件：path 为本地路径（主键），file_id 为上传后服务器端的文件id；
 * file_type 0 为下载保存的文件，1 为上传过的文件；check 为界面上的选中状态，不入库
 */
public class AccessoryFile implements Serializable {
    private String path;
    private String file_id;
    private String file_name;
    private long save_time;
    private int file_type;
    private double file_size;
    private boolean check;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getFile_id() {
        return file_id;
    }

    public void setFile_id(String file_id) {
        this.file_id = file_id;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public long getSave_time() {
        return save_time;
    }

    public void setSave_time(long save_time) {
        this.save_time = save_time;
    }

    public int getFile_type() {
        return file_type;
    }

    public void setFile_type(int file_type) {
        this.file_type = file_type;
    }

    public double getFile_size() {
        return file_size;
    }

    public void setFile_size(double file_size) {
        this.file_size = file_size;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
