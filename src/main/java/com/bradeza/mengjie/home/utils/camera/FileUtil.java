/*
 * Creates files and directories, and copies an InputStream into a file, either under the external
 * storage root or at a path used as given. The SD variants prefix every name with SDPATH. Both
 * write methods create the directory first, then the file, then stream the bytes in FILESIZE
 * chunks, returning null on any failure.
 */
package com.bradeza.mengjie.home.utils.camera;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 *         Function： FileUtil 描述:文件处理
 */
public class FileUtil {

    /**
     * Resolved once when the class loads; the trailing slash lets callers pass names without a
     * leading separator.
     */
    private static final String SDPATH = Environment.getExternalStorageDirectory() + "/";
    /**
     * 4096 bytes, the copy buffer size used by both write methods.
     */
    private static final int FILESIZE = 4 * 1024;

    public static String getSDPATH() {
        return SDPATH;
    }

    /**
     * 在SD卡上创建文件
     *
     * @throws { @link IOException }
     */
    public static File createSDFile(String fileName) throws IOException {
        File file = new File(SDPATH + fileName);
        // The boolean result is ignored, so an existing file is returned unchanged; a missing
        // parent directory makes createNewFile throw IOException.
        file.createNewFile();
        return file;
    }

    /**
     * 在ROM上创建文件
     *
     * @throws { @link IOException }
     */
    public static File createFile(String fileName) throws IOException {
        File file = new File(fileName);
        file.createNewFile();
        return file;
    }

    /**
     * 在SD卡上创建目录
     */
    public static File createSDDir(String dirName) {
        File dir = new File(SDPATH + dirName);
        // mkdir creates only the last level, so the parent must already exist; a failure is not
        // reported.
        dir.mkdir();
        return dir;
    }

    /**
     * 在ROM上创建目录
     */
    public static File createDir(String dirName) {
        File dir = new File(dirName);
        dir.mkdir();
        return dir;
    }

    /**
     * 在SD卡上创建多级目录
     */
    public static File createSDDirs(String dirName) {
        File dir = new File(SDPATH + dirName);
        dir.mkdirs();
        return dir;
    }

    /**
     * 在ROM上创建多级目录
     */
    public static File createDirs(String dirName) {
        File dir = new File(dirName);
        dir.mkdirs();
        return dir;
    }

    /**
     * 判断文件是否存在
     */
    public static boolean isFileExist(String fileName) {
        File file = new File(SDPATH + fileName);
        return file.exists();
    }

    /**
     * 将一个inputStream里面的数据写入到SD卡中
     */
    public static File write2SDFromInput(String path, String fileName, InputStream input) {
        // The input stream is never closed here; the caller keeps ownership of it.
        File file = null;
        OutputStream output = null;
        try {
            createSDDir(path);
            // path is concatenated directly with fileName, so it must end with a separator: path
            // "pics/" and fileName "a.jpg" give SDPATH + "pics/a.jpg".
            file = createSDFile(path + fileName);
            // FileOutputStream truncates a file that already existed.
            output = new FileOutputStream(file);
            byte buffer[] = new byte[FILESIZE];
            int temp;
            while ((temp = input.read(buffer)) != -1) {
                output.write(buffer, 0, temp);
            }
            output.flush();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including one partway through the copy, returns null; a file that was
            // already created stays on disk.
            file = null;
        } finally {
            try {
                if (output != null) {
                    output.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    /**
     * 将一个inputStream里面的数据写入到指定路径中
     */
    public static File write2SystemFromInput(String path, String fileName, InputStream input) {
        File file = null;
        OutputStream output = null;
        try {
            // Same steps as write2SDFromInput, but path is not prefixed, so it is either absolute
            // or relative to the process working directory.
            createDir(path);
            file = createFile(path + fileName);
            output = new FileOutputStream(file);
            byte buffer[] = new byte[FILESIZE];
            int temp;
            while ((temp = input.read(buffer)) != -1) {
                output.write(buffer, 0, temp);
            }
            output.flush();
        } catch (Exception e) {
            e.printStackTrace();
            file = null;
        } finally {
            try {
                if (output != null) {
                    output.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }
}
