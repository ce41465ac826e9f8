/*
 * Maps store names to files inside one directory, creating the directory on the first open, and
 * opens a b_2 over the chosen file.
 */
package com.ta.utdid2.b.a;

import java.io.File;

/**
 * Directory of file-backed stores, one file per store name. The mode is accepted for parity with
 * SharedPreferences and not used.
 */
public class d {

    private final File dir;

    public d(String dirPath) {
        this.dir = new File(dirPath);
    }

    /**
     * Opens the store of the name, read from its file on every call.
     */
    public b_2 a(String name, int mode) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Every call builds a new instance with its own map, so commits through one are not seen
        // by another opened earlier.
        return new b_2(new File(dir, name + ".store"));
    }
}
