/*
 * Holds an update check response: a code plus data on the new version. The data gives the apk
 * link, size, change log lines, version id and a constraint flag. Everything is filled
 * reflectively, and data may be null.
 */
package com.hf.gameApp.bean;

import java.util.List;

public class UpdateAppBean {

    private String code;
    private UpdateAppBean.DataBean data;

    public String getCode() {
        return code;
    }

    public UpdateAppBean.DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String apk_file_url;
        private String new_version;
        private String target_size;
        /**
         * Text, not a boolean, so a test compares strings.
         */
        private String update;
        /**
         * Log lines may come as null rather than an empty list.
         */
        private List<String> update_log;
        /**
         * An int that reads 0 when missing.
         */
        private int version_id;
        /**
         * Primitive, so a missing value reads false.
         */
        private boolean constraint;

        public String getApk_file_url() {
            return apk_file_url;
        }

        public String getNew_version() {
            return new_version;
        }

        public String getTarget_size() {
            return target_size;
        }

        public String getUpdate() {
            return update;
        }

        public List<String> getUpdate_log() {
            return update_log;
        }

        public int getVersion_id() {
            return version_id;
        }

        public boolean isConstraint() {
            return constraint;
        }
    }
}
