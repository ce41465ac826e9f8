/*
 * Holds a whole string-keyed map in memory, loaded once from a file containing a serialized map,
 * and serves typed reads from it. Writes go through the inner editor, which queues puts and
 * removals. On commit the editor applies them to the shared map under the store's lock and
 * rewrites the whole file. A missing or unreadable file gives an empty store, so the first commit
 * creates the file.
 */
package com.ta.utdid2.b.a;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Key-value store in one file, read when opened. Values are String, Integer, Long, Float or
 * Boolean; changes are made through an editor and written by its commit.
 */
public class b_2 {

    private final File file;
    /**
     * Guarded by this store's monitor: the getters lock the store, and commit locks it through
     * b_2.this.
     */
    private final Map<String, Object> map;

    b_2(File file) {
        this.file = file;
        this.map = read(file);
    }

    public a_2 a() {
        return new a_2();
    }

    /**
     * Whether the backing file still exists; false means a commit is needed to write it again.
     */
    public boolean a_5() {
        return file.exists();
    }

    public synchronized Map<String, Object> getAll() {
        return new HashMap<>(map);
    }

    public synchronized String getString(String key, String defValue) {
        Object v = map.get(key);
        // A value of another type stored under the key yields the default, with no conversion.
        return v instanceof String ? (String) v : defValue;
    }

    public synchronized long getLong(String key, long defValue) {
        Object v = map.get(key);
        // An int saved through a(key, int) is stored as an Integer, so only values saved as long
        // are returned here; anything else gives the default.
        return v instanceof Long ? (Long) v : defValue;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> read(File file) {
        if (!file.exists()) {
            return new HashMap<>();
        }
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(new FileInputStream(file));
            return (Map<String, Object>) in.readObject();
        } catch (Exception e) {
            return new HashMap<>();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Editor; the changes apply to the store and its file only on commit.
     */
    public class a_2 {

        /**
         * Pending changes, with the last call per key winning. A removal is queued with the editor
         * itself as the value.
         */
        private final Map<String, Object> changes = new HashMap<>();
        private boolean clear = false;

        public a_2 a(String key, String value) {
            changes.put(key, value);
            return this;
        }

        public a_2 a(String key, int value) {
            changes.put(key, value);
            return this;
        }

        public a_2 a(String key, long value) {
            changes.put(key, value);
            return this;
        }

        public a_2 a(String key, float value) {
            changes.put(key, value);
            return this;
        }

        public a_2 a(String key, boolean value) {
            changes.put(key, value);
            return this;
        }

        /**
         * Removes the key.
         */
        public a_2 a(String key) {
            // The editor object marks the key for removal, since no value passed by a caller can
            // be this instance.
            changes.put(key, this);
            return this;
        }

        /**
         * Clears the store before the other changes apply.
         */
        public a_2 b() {
            clear = true;
            return this;
        }

        public boolean commit() {
            synchronized (b_2.this) {
                // The clear runs before the queued changes, so changes made on the same editor
                // survive it.
                if (clear) {
                    map.clear();
                    clear = false;
                }
                for (Map.Entry<String, Object> entry : changes.entrySet()) {
                    // A null value, for example from a(key, (String) null), also removes the key.
                    if (entry.getValue() == this || entry.getValue() == null) {
                        map.remove(entry.getKey());
                    } else {
                        map.put(entry.getKey(), entry.getValue());
                    }
                }
                // The queue is emptied even if the write below fails; the map then keeps the
                // changes while the file does not.
                changes.clear();
                ObjectOutputStream out = null;
                try {
                    // The whole map is written each time, replacing the file's old contents, and a
                    // copy is written rather than the live map.
                    out = new ObjectOutputStream(new FileOutputStream(file));
                    out.writeObject(new HashMap<>(map));
                    return true;
                } catch (Exception e) {
                    return false;
                } finally {
                    if (out != null) {
                        try {
                            out.close();
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
        }
    }
}
