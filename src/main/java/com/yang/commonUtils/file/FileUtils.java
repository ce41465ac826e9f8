/*
 * Empties a directory recursively and leaves the directory itself in place.
 */
package com.yang.commonUtils.file;

import java.io.File;

public final class FileUtils {

    private FileUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Deletes everything inside the directory and keeps the directory itself.
     */
    public static boolean deleteAllInDir(String dirPath) {
        if (dirPath == null) {
            return false;
        }
        File dir = new File(dirPath);
        if (!dir.isDirectory()) {
            return false;
        }
        // Stays true for an empty directory and turns false if any top-level entry fails to
        // delete.
        boolean ok = true;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                // &= instead of && so a failure does not skip the remaining entries.
                ok &= delete(file);
            }
        }
        return ok;
    }

    private static boolean delete(File file) {
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File child : files) {
                    // Children go first because File.delete fails on a non-empty directory; a
                    // child that stays makes this directory's delete return false.
                    delete(child);
                }
            }
        }
        return file.delete();
    }
}
