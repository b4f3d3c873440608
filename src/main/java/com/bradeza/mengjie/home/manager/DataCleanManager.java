/*
 * Measures a file or a directory tree by adding up file lengths recursively, and turns the byte
 * count into a short text in steps of 1024. It also empties a directory by deleting each entry
 * depth first, while keeping the directory itself.
 */
package com.bradeza.mengjie.home.manager;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存大小的计算与清除
 */
public class DataCleanManager {

    /**
     * 目录（或文件）占用的大小
     * @param file
     * @return 如 "0K"、"12.50KB"、"3.20MB"
     * @throws Exception
     */
    public static String getCacheSize(File file) throws Exception {
        return getFormatSize(getFolderSize(file));
    }

    /**
     * 删除目录下的所有文件和子目录，目录本身保留
     * @param directory
     * @return 全部删除成功时为true
     */
    public static boolean deleteFilesByDirectory(File directory) {
        boolean success = true;
        // A null, missing or non-directory argument is not treated as an error: nothing is deleted
        // and true is returned.
        if (directory != null && directory.exists() && directory.isDirectory()) {
            File[] files = directory.listFiles();
            if (files != null) {
                for (File item : files) {
                    if (!deleteFile(item)) {
                        success = false;
                    }
                }
            }
        }
        return success;
    }

    private static boolean deleteFile(File file) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    // Children go first because File.delete fails on a non-empty directory. The
                    // result comes from deleting this entry, and for a directory that fails if any
                    // child is left.
                    deleteFile(child);
                }
            }
        }
        return file.delete();
    }

    private static long getFolderSize(File file) {
        long size = 0;
        if (file == null || !file.exists()) {
            // A missing entry counts as zero bytes.
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        File[] files = file.listFiles();
        // listFiles returns null when the directory cannot be read, and such a directory then adds
        // nothing to the total.
        if (files != null) {
            for (File item : files) {
                size += getFolderSize(item);
            }
        }
        return size;
    }

    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        // Anything below 1024 bytes is shown as "0K".
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // For example, 12800 bytes is 12.5 KB, rounded half up to two places and shown as
            // "12.50KB"; 3355443 bytes gives "3.20MB".
            return new BigDecimal(kiloByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(megaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        return new BigDecimal(gigaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
