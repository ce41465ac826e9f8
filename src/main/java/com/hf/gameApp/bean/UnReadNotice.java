/*
 * Holds unread notice counts under data, with a code and a message. Unlike most beans here, the
 * status is named code.
 */
package com.hf.gameApp.bean;

public class UnReadNotice {

    private String code;
    private UnReadNotice.Bean data;
    private String msg;

    public String getCode() {
        return code;
    }

    public UnReadNotice.Bean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class Bean {

        /**
         * Counts are ints, so missing ones read 0 and look the same as a real zero. A null data
         * object means no counts at all.
         */
        private int agreeCount;
        private int answerCount;
        private int attentionCount;
        private int informs;

        public int getAgreeCount() {
            return agreeCount;
        }

        public int getAnswerCount() {
            return answerCount;
        }

        public int getAttentionCount() {
            return attentionCount;
        }

        public int getInforms() {
            return informs;
        }
    }
}
