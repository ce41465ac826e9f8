/*
 * Read-only holder of a String code and a nested DataBean of six String score fields. No setter or
 * constructor assigns anything, so every getter returns null until the fields are filled from
 * outside the class.
 */
package com.hf.gameApp.bean;

public class GameDetailCommentGradeBean {

    private String code;
    private GameDetailCommentGradeBean.DataBean data;

    public String getCode() {
        return code;
    }

    public GameDetailCommentGradeBean.DataBean getData() {
        return data;
    }

    /**
     * Scores are kept as Strings, so callers must parse them before doing any arithmetic.
     */
    public static class DataBean {

        private String starScore1;
        private String starScore2;
        private String starScore3;
        private String starScore4;
        private String starScore5;
        private String totalScore;

        public String getStarScore1() {
            return starScore1;
        }

        public String getStarScore2() {
            return starScore2;
        }

        public String getStarScore3() {
            return starScore3;
        }

        public String getStarScore4() {
            return starScore4;
        }

        public String getStarScore5() {
            return starScore5;
        }

        public String getTotalScore() {
            return totalScore;
        }
    }
}
