// Stand-in for blankj utilcode's FileUtils under the obfuscated name x: delete.
package com.blankj.utilcode.util;

import java.io.File;

public final class x {

    private x() {
    }

    /** delete: a file, or a directory with all it holds; true when nothing is left */
    public static boolean i(File file) {
        if (file == null) {
            return false;
        }
        if (!file.exists()) {
            return true;
        }
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                if (!i(child)) {
                    return false;
                }
            }
        }
        return file.delete();
    }
}
