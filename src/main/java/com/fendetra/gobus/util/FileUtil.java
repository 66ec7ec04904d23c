/*
 * Static helpers for files on external storage: checking whether the card is mounted, creating
 * folders and files with an option to replace existing ones, copying a stream to a path, writing
 * bytes, deleting recursively and splitting paths. createFolder and createFile return null when no
 * card is mounted. createFile builds on createFolder, and both use deleteFile when replacing.
 * Failure is signalled by null, false or -1 in most helpers, while writeFile throws unchecked
 * exceptions instead.
 */
package com.fendetra.gobus.util;

import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件操作工具类
 */
public class FileUtil {
    // 新建模式：如果文件夹或文件存在时，是否删除原文件夹或文件
    public static final int NEW_MODE_DEL = 0;
    /**
     * Any value other than NEW_MODE_DEL keeps existing entries, because the helpers compare only
     * against NEW_MODE_DEL.
     */
    public static final int NEW_MODE_NO_DEL = 1;
    /**
     * Sentinel that getSdCardPath returns and that createFolder and createFile compare against to
     * detect an unmounted card.
     */
    public static final String RESULT_NO_SD = "-1";

    private static final String TAG = "FileUtils";

    /**
     * 获取sdcard路径
     *
     * @return SD卡路径，为"-1"时表示没有SD卡
     */
    public static String getSdCardPath() {
        String result;
        // Only MEDIA_MOUNTED counts; read-only mounts and every other state return the sentinel.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // 获取根目录
            File sdCardFile = Environment.getExternalStorageDirectory();
            result = sdCardFile.getPath();
        } else {
            result = RESULT_NO_SD;
        }
        return result;

    }

    /**
     * 新建目录
     *
     * @param folderPath 文件夹路径
     * @param newMode    NEW_MODE_DEL：新建前如果文件夹存在则删除
     * @return 新文件夹
     */
    public static File createFolder(String folderPath, int newMode) {
        File result;
        // Without a mounted card no File is built and the caller gets null.
        if (RESULT_NO_SD.equals(FileUtil.getSdCardPath())) {
            result = null;
        } else {
            result = new File(folderPath);
            if (!result.exists()) {
                // mkdirs also creates any missing parent folders.
                result.mkdirs();
            } else if (newMode == NEW_MODE_DEL) {
                // Replacing deletes the whole tree first, then recreates an empty folder at the
                // same path.
                deleteFile(folderPath);
                result.mkdirs();
            }
        }
        return result;
    }

    /**
     * 新建文件
     *
     * @param filePath   文件所在路径
     * @param fileName   文件名称
     * @param newMode    NEW_MODE_DEL,NEW_MODE_NO_DEL，是否删除原文件
     * @return 新建文件
     */
    public static File createFile(String filePath, String fileName, int newMode) {
        File result;
        if (RESULT_NO_SD.equals(FileUtil.getSdCardPath())) {
            result = null;
        } else {
            // The parent folder is created if absent but never cleared, whatever newMode is; only
            // the file itself may be replaced.
            File folder = createFolder(filePath, NEW_MODE_NO_DEL);
            result = new File(folder.getPath(), fileName);
            try {
                if (!result.exists()) {
                    result.createNewFile();
                } else if (newMode == NEW_MODE_DEL) {
                    // Deleting and then recreating means NEW_MODE_DEL always yields an empty file.
                    deleteFile(result.getAbsolutePath());
                    result.createNewFile();

                }
            } catch (IOException e) {
                e.printStackTrace();
                // Any IO failure while creating the file turns into a null result.
                result = null;
            }
        }
        return result;

    }

    /**
     * 将输入流复制到指定文件
     *
     * @param fis     输入流
     * @param destDir 目标文件路径
     * @return 复制成功返回 true，否则返回 false
     */
    public static boolean copyFile(InputStream fis, String destDir) {
        boolean result = false;
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(destDir);
            // Copies in 1 KB chunks; for example, a 2500-byte stream takes reads of 1024, 1024 and
            // 452 bytes, and the next read returns -1, which ends the loop.
            byte[] bytes = new byte[1024];
            int i = -1;
            while ((i = fis.read(bytes)) > 0)
                fos.write(bytes, 0, i);
            fos.close();
            fis.close();
            // Reached only when every chunk was written and both streams closed without error.
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block also closes both streams on the error path, so the input stream is
            // closed by this method either way and must not be reused by the caller.
            try {
                if (fos != null)
                    fos.close();
                fis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;

    }

    /**
     * 获取文件的大小
     *
     * @param pathName 文件路径
     * @return 文件大小，如果文件不存在或者不是文件则返回-1
     */
    public static long getFileSize(String pathName) {
        // -1 covers an empty path, a missing path and a directory.
        long result = -1;
        if (!TextUtils.isEmpty(pathName)) {
            File f = new File(pathName);
            if (f.exists() && f.isFile())
                result = f.length();
        }

        return result;
    }

    /**
     * 获取不带文件名的文件路径
     *
     * @param pathAllName 文件完整路径
     * @return 文件路径，不带文件名
     */
    public static String getFilePath(String pathAllName) {
        String pathName;
        if (TextUtils.isEmpty(pathAllName)) {
            pathName = null;
        } else {
            File file = new File(pathAllName);
            // getParent returns null when the path has no separator, as with a.txt.
            pathName = file.getParent();
        }
        return pathName;
    }

    /**
     * 获取文件名
     *
     * @param pathAllName 文件完整路径
     * @return 文件名
     */
    public static String getFileName(String pathAllName) {
        String pathName;
        if (TextUtils.isEmpty(pathAllName)) {
            pathName = null;
        } else {
            File file = new File(pathAllName);
            // getName returns the part after the last separator; /sdcard/x/a.txt gives a.txt.
            pathName = file.getName();
        }
        return pathName;
    }

    /**
     * 根据路径删除指定的目录或文件，无论存在与否
     *
     * @param filePath 目录或文件路径
     * @return 删除成功返回 true，否则返回 false
     */
    public static boolean deleteFile(String filePath) {
        // Starts true, so an empty or missing path counts as deleted.
        boolean result = true;
        if (!TextUtils.isEmpty(filePath)) {
            File root = new File(filePath);
            if (root.exists()) {
                if (root.isFile()) {
                    result = root.delete();
                } else if (root.isDirectory()) {
                    File files[] = root.listFiles();
                    // Files are removed directly and subfolders recursively, so the folder is
                    // empty before root.delete; only root.delete decides the return value.
                    for (File file : files) {
                        if (file.isFile()) {
                            file.delete();
                        } else if (file.isDirectory()) {
                            deleteFile(file.getAbsolutePath());
                        }
                    }
                    result = root.delete();
                } else {
                    // The path exists but is neither a file nor a directory, which is reported as
                    // failure.
                    result = false;
                }
            }
        }
        return result;
    }

    /**
     * 写入文件
     *
     * @param fileName 文件
     * @param bytes    内容
     * @param isAppend 是否追加内容
     * @return 写入成功或失败
     */
    public static boolean writeFile(File fileName, byte[] bytes, boolean isAppend) {
        OutputStream os = null;
        try {
            // With isAppend true the bytes go after the existing content; with false the file is
            // truncated first.
            os = new FileOutputStream(fileName, isAppend);
            os.write(bytes);
            os.flush();
        } catch (FileNotFoundException e) {
            // Checked exceptions are wrapped in RuntimeException, so the method either returns
            // true or throws, and never returns false.
            throw new RuntimeException("FileNotFoundException occurred. ", e);
        } catch (IOException e) {
            throw new RuntimeException("IOException occurred. ", e);
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    throw new RuntimeException("IOException occurred. ", e);
                }
            }
        }

        return true;
    }
}
