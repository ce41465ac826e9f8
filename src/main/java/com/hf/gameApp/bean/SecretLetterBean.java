/*
 * Holds one private letter as four strings: creation time, title, content and a read marker. Only
 * getters exist, so values come from reflective filling, and absent ones stay null.
 */
package com.hf.gameApp.bean;

public class SecretLetterBean {

    public static class PrivateMsgBean {

        private String create_time;
        private String letter_content;
        private String letter_title;
        private String read;

        public String getCreate_time() {
            return create_time;
        }

        public String getLetter_content() {
            return letter_content;
        }

        public String getLetter_title() {
            return letter_title;
        }

        public String getRead() {
            return read;
        }
    }
}
