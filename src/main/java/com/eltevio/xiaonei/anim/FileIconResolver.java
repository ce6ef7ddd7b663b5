/*
 * Picks a drawable for a file from its lower-cased name suffix. A null name or an unmatched suffix
 * gets the unknown icon.
 */
package com.eltevio.xiaonei.anim;

import selnotia.hjlly.R;

import java.util.Locale;

/**
 * 文件类型资源处理
 */
public class FileIconResolver {

    public static int getFileIconRes(String fileName) {
        int iconRes = R.drawable.ic_file_icon_unknow;
        if (fileName != null) {
            // The fixed locale keeps case folding the same on every device locale. For example,
            // "Report.DOCX" becomes "report.docx" and matches the doc icon.
            fileName = fileName.toLowerCase(Locale.ENGLISH);
            // Each check includes the dot and looks only at the end of the name. So "a.doc.bak" or
            // a bare "doc" falls through to the unknown icon, and the first matching branch wins.
            if (fileName.endsWith(".doc") || fileName.endsWith(".docx")) {
                iconRes = R.drawable.ic_file_icon_doc;
            } else if (fileName.endsWith(".xls") || fileName.endsWith(".xlsx")) {
                iconRes = R.drawable.ic_file_icon_xls;
            } else if (fileName.endsWith(".ppt") || fileName.endsWith(".pptx")) {
                iconRes = R.drawable.ic_file_icon_ppt;
            } else if (fileName.endsWith(".pdf")) {

                iconRes = R.drawable.ic_file_icon_pdf;
            } else if (fileName.endsWith(".txt")) {
                iconRes = R.drawable.ic_file_icon_txt;
            } else if (fileName.endsWith(".apk")) {
                iconRes = R.drawable.ic_file_icon_apk;
            } else if (fileName.endsWith(".wma")) {
                iconRes = R.drawable.ic_file_icon_wma;
            } else if (fileName.endsWith(".rar") || fileName.endsWith(".zip")) {
                iconRes = R.drawable.ic_file_icon_rar;
            } else if (fileName.endsWith(".rm") || fileName.endsWith(".rmvb") || fileName.endsWith(".avi")) {
                iconRes = R.drawable.ic_file_icon_rmvb;

            } else if (fileName.endsWith(".vsd")) {
                iconRes = R.drawable.ic_file_icon_vsd;

            } else if (fileName.endsWith(".mp3")) {
                iconRes = R.drawable.ic_file_icon_music;

            } else if (fileName.endsWith(".bmp") || fileName.endsWith(".jpg") || fileName.endsWith(".png") || fileName.endsWith(".jpeg")) {
                iconRes = R.drawable.ic_file_icon_photo;
            } else if (fileName.endsWith(".mp4")) {
                iconRes = R.drawable.ic_file_icon_mp4;
            }
        }
        return iconRes;
    }

}
