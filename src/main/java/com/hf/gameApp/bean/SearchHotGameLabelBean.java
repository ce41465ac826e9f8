/*
 * List response of label entries plus msg and status. Each DataBean is a triple of strings,
 * codeName, codeType and codeValue, exposed only through getters.
 */
package com.hf.gameApp.bean;

import java.util.List;

public class SearchHotGameLabelBean {

    private List<SearchHotGameLabelBean.DataBean> data;
    private String msg;
    private String status;

    public List<SearchHotGameLabelBean.DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public String getStatus() {
        return status;
    }

    public static class DataBean {

        /**
         * All three are strings, so a caller must parse codeValue itself if it needs a number.
         */
        private String codeName;
        private String codeType;
        private String codeValue;

        public String getCodeName() {
            return codeName;
        }

        public String getCodeType() {
            return codeType;
        }

        public String getCodeValue() {
            return codeValue;
        }
    }
}
