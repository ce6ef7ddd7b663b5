package com.eltevio.db.bean;

/**
 * 浏览记录：comm_id 为帖子id，flag 1 为帖子
 */
public class History {
    private String comm_id;
    private int flag;
    private String subject;
    private long save_time;

    public String getComm_id() {
        return comm_id;
    }

    public void setComm_id(String comm_id) {
        this.comm_id = comm_id;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public long getSave_time() {
        return save_time;
    }

    public void setSave_time(long save_time) {
        this.save_time = save_time;
    }
}
