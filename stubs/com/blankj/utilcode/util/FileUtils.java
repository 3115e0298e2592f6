/*
 * Replacement for AndroidUtilCode's com.blankj.utilcode.util.FileUtils: file and folder deletion,
 * listing and size, and the name parts of a path.
 */
package com.blankj.utilcode.util;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class FileUtils {
    private FileUtils() {
    }

    /** Deletes the file, or the folder with all it holds; true when nothing is left at the path. */
    public static boolean delete(String filePath) {
        if (filePath == null) return false;
        File file = new File(filePath);
        if (!file.exists()) return true;
        return deleteFilesInDir(filePath) && file.delete();
    }

    /** Deletes everything inside the folder and keeps the folder itself. */
    public static boolean deleteFilesInDir(String dirPath) {
        if (dirPath == null) return false;
        File[] children = new File(dirPath).listFiles();
        if (children == null) return true;
        boolean ok = true;
        for (File child : children) {
            ok &= delete(child.getPath());
        }
        return ok;
    }

    /** The files and folders directly inside the folder; empty when it does not exist. */
    public static List<File> listFilesInDir(String dirPath) {
        File[] children = dirPath == null ? null : new File(dirPath).listFiles();
        return children == null ? new ArrayList<File>() : new ArrayList<>(Arrays.asList(children));
    }

    /** The size of a file, or of all the files in a folder, as text such as "1.50MB". */
    public static String getSize(String filePath) {
        long bytes = filePath == null ? 0 : length(new File(filePath));
        if (bytes < 1024) return bytes + "B";
        if (bytes < 1024L * 1024) return String.format(Locale.getDefault(), "%.2fKB", bytes / 1024.0);
        if (bytes < 1024L * 1024 * 1024) return String.format(Locale.getDefault(), "%.2fMB", bytes / (1024.0 * 1024));
        return String.format(Locale.getDefault(), "%.2fGB", bytes / (1024.0 * 1024 * 1024));
    }

    private static long length(File file) {
        File[] children = file.listFiles();
        if (children == null) return file.isFile() ? file.length() : 0;
        long sum = 0;
        for (File child : children) {
            sum += length(child);
        }
        return sum;
    }

    /** The last segment of the path, e.g. "a.jpg" for "http://host/x/a.jpg". */
    public static String getFileName(String filePath) {
        if (filePath == null) return "";
        return filePath.substring(filePath.lastIndexOf('/') + 1);
    }

    /** The last segment of the path without its extension, e.g. "123" for "/music/123.mp3". */
    public static String getFileNameNoExtension(String filePath) {
        String name = getFileName(filePath);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? name : name.substring(0, dot);
    }

    public static String getFileNameNoExtension(File file) {
        return file == null ? "" : getFileNameNoExtension(file.getPath());
    }

    /** The extension of the path's last segment without the dot, e.g. "jpg"; "" when it has none. */
    public static String getFileExtension(String filePath) {
        String name = getFileName(filePath);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }
}
