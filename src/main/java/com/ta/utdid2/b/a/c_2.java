/*
 * Keeps a key-value store in two places: an app SharedPreferences file and a second store in a
 * directory on external storage, opened through d and used through b_2. The constructor reconciles
 * the two copies once by copying the whole of one over the other, and may then stamp "t2" on both.
 * After that, putString and remove write to both editors, commit flushes them, and getString reads
 * the internal copy first and falls back to the external one. Without the last constructor flag,
 * the copy with the newer "t" commit stamp wins. With it, the copy with the older nonzero "t2"
 * stamp wins.
 */
package com.ta.utdid2.b.a;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.ta.utdid2.a.a.f;

import java.io.File;
import java.util.Map;

public class c_2 {
    /**
     * Name of the SharedPreferences file, also passed to d each time the external store is opened
     * or reopened.
     */
    private String a = "";
    /**
     * Directory name under the external storage root that holds the external copy.
     */
    private String b = "";
    private boolean c = false;
    /**
     * d is true when external storage is mounted read-write or read-only, and e only when it is
     * read-write; an external editor is created in b_5 only while e is true.
     */
    private boolean d = false;
    private boolean e = false;
    /**
     * Internal copy, fetched again after each commit and after the constructor overwrites it.
     */
    private SharedPreferences a_5 = null;
    /**
     * External copy; it stays null when storage was unavailable at construction, until a commit
     * finds storage mounted.
     */
    private b_2 a_6 = null;
    private SharedPreferences.Editor a_7 = null;
    private b_2.a_2 a_8 = null;
    private Context mContext = null;
    /**
     * Opens the external store; set by a(String) and used again to reopen a_6 after writes.
     */
    private d a_9 = null;
    /**
     * When true, the constructor keeps the copy with the older "t2", and commit writes no "t"
     * stamp and syncs external to internal when it opens the store late.
     */
    private boolean f_3 = false;

    public c_2(Context context, String externalDirName, String prefsName, boolean preferFlag, boolean preferInternal) {
        long externalTimestamp;
        this.c = preferFlag;
        this.f_3 = preferInternal;
        this.a = prefsName;
        this.b = externalDirName;
        this.mContext = context;
        if (this.mContext != null) {
            this.a_5 = this.mContext.getSharedPreferences(prefsName, 0);
            // "t" is written by commit with the commit time, so 0 means nothing was committed yet
            // or there is no context.
            externalTimestamp = this.a_5.getLong("t", 0L);
        } else {
            externalTimestamp = 0L;
        }
        String state = null;
        try {
            state = Environment.getExternalStorageState();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // "mounted" allows read and write and "mounted_ro" allows read only; any other state, or a
        // failed query, leaves both flags false and skips the external copy.
        if (!f.isEmpty(state)) {
            if (state.equals("mounted")) {
                this.e = true;
                this.d = true;
            } else if (state.equals("mounted_ro")) {
                this.e = false;
                this.d = true;
            } else {
                this.e = false;
                this.d = false;
            }
        } else {
            this.e = false;
            this.d = false;
        }
        long externalTimestamp2 = 0;
        // Sync the internal preferences and the external store by their timestamps
        if ((this.d || this.e) && this.mContext != null && !f.isEmpty(externalDirName)) {
            this.a_9 = a(externalDirName);
            if (this.a_9 != null) {
                try {
                    this.a_6 = this.a_9.a(prefsName, 0);
                    externalTimestamp2 = this.a_6.getLong("t", 0);
                    if (!preferInternal) {
                        // Newer "t" wins: with internal t=500 and external t=300, internal is
                        // copied over external; a tie also copies internal. The overwritten side
                        // is opened again so the field sees the copied values.
                        if (externalTimestamp > externalTimestamp2) {
                            a(this.a_5, this.a_6);
                            this.a_6 = this.a_9.a(prefsName, 0);
                        } else if (externalTimestamp < externalTimestamp2) {
                            a(this.a_6, this.a_5);
                            this.a_5 = this.mContext.getSharedPreferences(prefsName, 0);
                        } else if (externalTimestamp == externalTimestamp2) {
                            a(this.a_5, this.a_6);
                            this.a_6 = this.a_9.a(prefsName, 0);
                        }
                    } else {
                        // Here "t2" decides and the smaller nonzero one wins: internal 100 and
                        // external 200 copies internal onto external. A 0 counts as absent, so the
                        // other side wins, and when both are 0 the tie branch copies internal onto
                        // external.
                        try {
                            long internalTimestamp2 = this.a_5.getLong("t2", 0);
                            try {
                                long externalTimestamp3 = this.a_6.getLong("t2", 0);
                                try {
                                    if (internalTimestamp2 < externalTimestamp3 && internalTimestamp2 > 0) {
                                        a(this.a_5, this.a_6);
                                        this.a_6 = this.a_9.a(prefsName, 0);
                                    } else if (internalTimestamp2 > externalTimestamp3 && externalTimestamp3 > 0) {
                                        a(this.a_6, this.a_5);
                                        this.a_5 = this.mContext.getSharedPreferences(prefsName, 0);
                                    } else if (internalTimestamp2 == 0 && externalTimestamp3 > 0) {
                                        a(this.a_6, this.a_5);
                                        this.a_5 = this.mContext.getSharedPreferences(prefsName, 0);
                                    } else if (externalTimestamp3 == 0 && internalTimestamp2 > 0) {
                                        a(this.a_5, this.a_6);
                                        this.a_6 = this.a_9.a(prefsName, 0);
                                    } else if (internalTimestamp2 == externalTimestamp3) {
                                        a(this.a_5, this.a_6);
                                        this.a_6 = this.a_9.a(prefsName, 0);
                                    }
                                } catch (Exception e2) {
                                }
                                // The "t2" values replace the "t" values, so the check below tests
                                // "t2" in this mode; a swallowed exception in the comparisons
                                // still lets these assignments run.
                                externalTimestamp2 = externalTimestamp3;
                            } catch (Exception e3) {
                            }
                            externalTimestamp = internalTimestamp2;
                        } catch (Exception e4) {
                        }
                    }
                } catch (Exception e5) {
                }
            } else {
                externalTimestamp2 = 0;
            }
        }
        // Equal nonzero stamps mean the copies already agreed, so no new "t2" is written.
        if (externalTimestamp == externalTimestamp2 && (externalTimestamp != 0 || externalTimestamp2 != 0)) {
            return;
        }
        long timestamp = System.currentTimeMillis();
        // Without the flag, "t2" becomes now on both copies whenever the "t" stamps differed or
        // were both 0. With it, "t2" is set only when neither copy had one, so it records the
        // first creation and is not moved later. The copy above runs first, so this stamp
        // overwrites any copied "t2".
        if (!this.f_3 || (this.f_3 && externalTimestamp == 0 && externalTimestamp2 == 0)) {
            if (this.a_5 != null) {
                SharedPreferences.Editor editor = this.a_5.edit();
                editor.putLong("t2", timestamp);
                editor.commit();
            }
            try {
                if (this.a_6 != null) {
                    b_2.a_2 se = this.a_6.a();
                    se.a("t2", timestamp);
                    se.commit();
                }
            } catch (Exception e6) {
            }
        }
    }

    /**
     * Returns null when there is no external storage directory; otherwise also keeps the new d in
     * a_9 for later reopening.
     */
    private d a(String dirName) {
        d disStore = null;
        File dir = a_5(dirName);
        if (dir != null) {
            String path = dir.getAbsolutePath();
            this.a_9 = new d(path);
            disStore = this.a_9;
        }
        return disStore;
    }

    /**
     * Path is the storage root, the separator, then dirName; the mkdirs result is not checked, so
     * the returned File may not exist.
     */
    private File a_5(String dirName) {
        File extStorageDir = Environment.getExternalStorageDirectory();
        File storeDir = null;
        if (extStorageDir != null) {
            storeDir = new File(String.format("%s%s%s", extStorageDir.getAbsolutePath(), File.separator, dirName));
            if (!storeDir.exists()) {
                storeDir.mkdirs();
            }
        }
        return storeDir;
    }

    /**
     * Replaces the external store's content with every entry of prefs in one commit. Only String,
     * Integer, Long, Float and Boolean values are copied and other types are dropped; nothing
     * happens when either side or the editor is null.
     */
    private void a(SharedPreferences prefs, b_2 store) {
        if (prefs != null && store != null) {
            b_2.a_2 se = store.a();
            if (se != null) {
                se.b();
                Map<String, ?> allmap = prefs.getAll();
                for (Map.Entry<String, ?> entry : allmap.entrySet()) {
                    String key = entry.getKey();
                    Object v = entry.getValue();
                    if (v instanceof String) {
                        se.a(key, (String) v);
                    } else if (v instanceof Integer) {
                        se.a(key, ((Integer) v).intValue());
                    } else if (v instanceof Long) {
                        se.a(key, ((Long) v).longValue());
                    } else if (v instanceof Float) {
                        se.a(key, ((Float) v).floatValue());
                    } else if (v instanceof Boolean) {
                        se.a(key, ((Boolean) v).booleanValue());
                    }
                }
                se.commit();
            }
        }
    }

    /**
     * Reverse of the method above: the prefs editor is cleared, so keys absent from store
     * disappear, and then the same five value types are copied from store in one commit.
     */
    private void a(b_2 store, SharedPreferences prefs) {
        if (store != null && prefs != null) {
            SharedPreferences.Editor se = prefs.edit();
            if (se != null) {
                se.clear();
                Map<String, ?> allmap = store.getAll();
                for (Map.Entry<String, ?> entry : allmap.entrySet()) {
                    String key = entry.getKey();
                    Object v = entry.getValue();
                    if (v instanceof String) {
                        se.putString(key, (String) v);
                    } else if (v instanceof Integer) {
                        se.putInt(key, ((Integer) v).intValue());
                    } else if (v instanceof Long) {
                        se.putLong(key, ((Long) v).longValue());
                    } else if (v instanceof Float) {
                        se.putFloat(key, ((Float) v).floatValue());
                    } else if (v instanceof Boolean) {
                        se.putBoolean(key, ((Boolean) v).booleanValue());
                    }
                }
                se.commit();
            }
        }
    }

    /**
     * Returns false when there is no external store; otherwise returns a_6.a_5(), and when that is
     * false it first flushes both pending editors through commit.
     */
    private boolean b() {
        boolean flag = true;
        if (this.a_6 != null) {
            flag = this.a_6.a_5();
            if (!flag) {
                commit();
            }
        } else {
            flag = false;
        }
        return flag;
    }

    /**
     * Creates each editor once and keeps reusing it after commits; the external one is made only
     * while e is true and the store is open.
     */
    private void b_5() {
        if (this.a_7 == null && this.a_5 != null) {
            this.a_7 = this.a_5.edit();
        }
        if (this.e && this.a_8 == null && this.a_6 != null) {
            this.a_8 = this.a_6.a();
        }
        b();
    }

    public void putString(String key, String value) {
        // "t" is reserved for the commit stamp, so writes to it and empty keys are silently
        // ignored.
        if (!f.isEmpty(key) && !key.equals("t")) {
            b_5();
            if (this.a_7 != null) {
                this.a_7.putString(key, value);
            }
            if (this.a_8 != null) {
                this.a_8.a(key, value);
            }
        }
    }

    public void remove(String key) {
        if (!f.isEmpty(key) && !key.equals("t")) {
            b_5();
            if (this.a_7 != null) {
                this.a_7.remove(key);
            }
            if (this.a_8 != null) {
                this.a_8.a(key);
            }
        }
    }

    /**
     * Returns false if either editor's commit reports failure; the "t" stamp goes only into the
     * internal editor.
     */
    public boolean commit() {
        long timestamp = System.currentTimeMillis();
        boolean res = true;
        if (this.a_7 != null) {
            if (!this.f_3 && this.a_5 != null) {
                this.a_7.putLong("t", timestamp);
            }
            if (!this.a_7.commit()) {
                res = false;
            }
        }
        // Fetches the internal prefs again so later reads see the commit.
        if (this.a_5 != null && this.mContext != null) {
            this.a_5 = this.mContext.getSharedPreferences(this.a, 0);
        }
        String state = null;
        try {
            state = Environment.getExternalStorageState();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!f.isEmpty(state)) {
            if (state.equals("mounted")) {
                // No external store yet means storage became mounted after construction, so it is
                // opened now and fully synced: internal to external without the flag, external to
                // internal with it. Edits made before this point reached only the internal editor.
                if (this.a_6 == null) {
                    d disStorage = a(this.b);
                    if (disStorage != null) {
                        this.a_6 = disStorage.a(this.a, 0);
                        if (!this.f_3) {
                            a(this.a_5, this.a_6);
                        } else {
                            a(this.a_6, this.a_5);
                        }
                        this.a_8 = this.a_6.a();
                    }
                } else if (this.a_8 != null && !this.a_8.commit()) {
                    res = false;
                }
            }
            // Reopens the external store through a_9 so a_6 reflects what was written; exceptions
            // are ignored.
            if (state.equals("mounted") || (state.equals("mounted_ro") && this.a_6 != null)) {
                try {
                    if (this.a_9 != null) {
                        this.a_6 = this.a_9.a(this.a, 0);
                    }
                } catch (Exception e3) {
                }
            }
        }
        return res;
    }

    /**
     * b() runs first and may flush pending edits. A missing or empty internal value falls through,
     * so internal "" with external "abc" returns "abc", and "" comes back when neither has the
     * key.
     */
    public String getString(String key) {
        b();
        String res = null;
        if (this.a_5 != null && (res = this.a_5.getString(key, "")) != null && !f.isEmpty(res)) {
            return res;
        }
        if (this.a_6 != null) {
            return this.a_6.getString(key, "");
        }
        return "";
    }
}
