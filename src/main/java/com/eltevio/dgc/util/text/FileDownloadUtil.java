/*
 * Static helpers for message text and downloads. They build and parse inline tags such as
 * [img:id], [file:...] and [yy:id:duration], fill format strings with pindaoName, and store kind
 * permissions in SettingsPrefs. They also cap text by characters or GBK bytes and pick a file name
 * not yet taken in a directory. Apart from pindaoName and SettingsPrefs, the methods share no
 * state.
 */
package com.eltevio.dgc.util.text;

import android.content.Context;

import com.eltevio.dgc.entity.KindIds;
import com.eltevio.dgc.util.prefs.SettingsPrefs;
import com.eltevio.dgc.util.PathUtil;
import com.waychel.tools.log.Logger;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FileDownloadUtil {
    /**
     * Read once when the class is initialized, so formatResource and formatWithDefault do not see
     * later changes in SettingsPrefs.
     */
    public static String pindaoName = SettingsPrefs.getInstance().getPindaoName();

    public static String formatResource(Context ctx, int resId) {
        return String.format(ctx.getString(resId), pindaoName);
    }

    public static String formatWithDefault(String format) {
        return String.format(format, pindaoName);
    }

    public static String wrapImageTag(String tag) {
        return "[img:" + tag + "]";
    }

    public static String wrapFileTag(String tag) {
        return "[file:" + tag + "]";
    }

    public static String wrapVoiceTag(String id, long duration) {
        return "[yy:" + id + ":" + duration + "]";
    }

    public static String createVoiceFileName(long duration) {
        // The duration sits between the timestamp and the extension, e.g.
        // udid_FM_<millis>.3000.mp3 for duration 3000.
        return SettingsPrefs.getInstance().getSUdid() + "_FM_" + System.currentTimeMillis() + "." + duration + ".mp3";
    }

    public static long parseVoiceId(String content) {
        // Ids are 1 to 15 digits and so fit in a long; "[yy:123:45]" gives 123. With no tag the
        // result is 0, which cannot be told apart from an id of 0.
        Pattern pVoice = Pattern.compile("\\[yy:([0-9]{1,15}):[0-9]{1,15}\\]");
        Matcher m = pVoice.matcher(content);

        if (m.find()) {
            String voiceId = m.group(1);
            try {
                return Long.parseLong(voiceId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return 0;
    }

    public static long parseVoiceDuration(String content) {
        // Same tag shape as parseVoiceId, but captures the second number: "[yy:123:45]" gives 45,
        // and no tag gives 0.
        Pattern pDuration = Pattern.compile("\\[yy:[0-9]{1,15}:([0-9]{1,15})\\]");
        Matcher m = pDuration.matcher(content);

        if (m.find()) {
            try {
                return Long.parseLong(m.group(1));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    public static String parseImageId(String content) {
        // Only numeric ids match, so "[img:abc]" yields the empty string, just like having no tag.
        Pattern pFilePic = Pattern.compile("\\[img:([0-9]{1,15})\\]");
        Matcher m = pFilePic.matcher(content);

        if (m.find()) {
            return m.group(1);
        }

        return "";
    }

    public static void saveKindIds(int pm, List<KindIds> kindIds) {
        // pm is stored before any check, so -1 or a null list still overwrite it but leave the
        // kind string as it was.
        SettingsPrefs.getInstance().setSPm(pm);
        if(pm == -1){
            return;
        }
        if (kindIds == null) {
            return;
        }

        String kindIdTemp = "";
        for (KindIds k : kindIds) {
            //强制 -2
            if (k.getKind_id().equals("0")) {
                SettingsPrefs.getInstance().setSPm(-2);
                break;
            } else {
                // Every id is followed by an underscore: ids 3 and 7 give "3_7_", and an empty
                // list gives "".
                kindIdTemp += k.getKind_id() + "_";
            }
        }
        Logger.info("kinIdTemp:" + kindIdTemp);
        SettingsPrefs.getInstance().setSKindPm(kindIdTemp);
    }

    public static boolean exceedsLength(String msg, int maxLength, boolean isCn) {
        // isCn counts UTF-16 chars; otherwise GBK bytes are counted, where a Chinese character
        // takes 2. An encoding failure returns false.
        if (isCn) {
            if (msg.length() > maxLength) {
                return true;
            } else return false;
        } else {
            try {
                byte[] bytes = msg.getBytes("GBK");
                if (bytes.length > maxLength) {
                    return true;
                } else return false;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public static String truncateToLength(String msg, int maxLength, String morePart, boolean isCn) {
        Logger.debug("content==" + msg + "length=" + maxLength + "new=" + morePart);
        if (isCn) {
            // In char mode morePart is appended and the whole is cut to maxLength. For example,
            // "abc" + "defg" with max 5 gives "abcde".
            if ((msg + morePart).length() > maxLength) {
                msg = (msg + morePart).substring(0, maxLength);
            } else {
                msg += morePart;
            }
        } else {
            try {
                byte[] bytes = msg.getBytes("GBK");
                // In byte mode msg is never cut, and morePart is added only when msg is already
                // under the limit. Only the longest prefix that keeps the GBK total within
                // maxLength is added. For example, "ab" + "中文" with max 5: "中" gives 4 bytes and
                // "中文" 6, so the result is "ab中".
                if (bytes.length < maxLength) {
                    int selected = morePart.length();  //要截取的内容
                    char[] chars = new char[selected];
                    String fits = "";
                    for (int i = 0; i < morePart.length(); i += 1) {
                        morePart.getChars(i, i + 1, chars, i);
                        String s = new String(chars, 0, i + 1);
                        Logger.debug("s====" + s);
                        if (bytes.length + s.getBytes("GBK").length > maxLength) {
                            break;
                        }
                        fits = s;
                    }
                    msg += fits;
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return msg;
    }

    public static String removeFileTags(String content) {
        // Only tags with an alphanumeric id of up to 15 chars and a numeric second part like 1.5E3
        // are removed. removeAllFileTags strips any [file:...] text.
        String regEx = "\\[file:([a-z0-9A-Z]{1,15}):[0-9.Ee-]+\\]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(content);
        String fileTag = "";
        while (m.find()) {
            fileTag = m.group();
            // replace removes every copy of the matched tag. The matcher keeps scanning the
            // original text, so a later find of an already removed tag changes nothing.
            content = content.replace(fileTag, "");
        }

        return content;
    }

    public static String removeAllFileTags(String content) {
        // The lazy match stops at the first closing bracket, so adjacent tags are removed one by
        // one.
        String regEx = "\\[file:.+?\\]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(content);
        String fileTag = "";
        while (m.find()) {
            fileTag = m.group();
            content = content.replace(fileTag, "");
        }
        return content;
    }

    public static String buildFilePath(String fileName) {
        // Downloads go under a subfolder named by the udid inside PathUtil's download path.
        String downloadDir = PathUtil.getDownloadPath() + File.separator + SettingsPrefs.getInstance().getSUdid();
        return getIndexedFileName(fileName, 0, downloadDir);
    }

    public static DownloadTask createDownload(String url, String dir) {
        return new DownloadTask(url, dir);
    }

    public static String getAvailableFileName(String file, String dir) {
        return getIndexedFileName(file, 0, dir);
    }

    /**
     * Recurses from idx 0, trying the bare name, then inserting (1), (2)… before the last dot
     * until no such file exists. For example, report.pdf and report(1).pdf taken gives
     * report(2).pdf; a name without a dot gets the index at its end.
     */
    public static String getIndexedFileName(String fileName, int idx, String dir) {
        String result = null;
        int indexOf = fileName.lastIndexOf(".");
        Logger.debug("indexOf" + indexOf);
        if (idx == 0)
            result = fileName;    //第一次当前的文件名字
        else if (indexOf >= 0) {
            String postFix = fileName.substring(indexOf);
            // replace substitutes every copy of the suffix text, so "a.b.b" becomes "a(1).b(1).b".
            result = fileName.replace(postFix, "(" + idx + ")" + postFix);
            Logger.debug("result1===" + result);
        } else {
            result = fileName + "(" + idx + ")";
            Logger.debug("result2===" + result);
        }

        // Only the name is returned, not a path. Nothing is created on disk, so the name is known
        // to be free only at the moment of the check.
        File f = new File(dir, result);
        Logger.debug("resultFilePath ==" + f.getAbsolutePath());
        if (f.exists())
            return getIndexedFileName(fileName, idx + 1, dir);

        return result;
    }
}
