/*
 * Holds the game category list as name and id pairs plus a status, and the list sits under msg
 * rather than data. In each entry, select is the only writable field and marks the chosen
 * category. Nothing here keeps other entries unselected.
 */
package com.hf.gameApp.bean;

import java.util.List;

public class SortGameMenuBean {

    private List<SortGameMenuBean.MsgBean> msg;
    private String status;

    public List<SortGameMenuBean.MsgBean> getMsg() {
        return msg;
    }

    public String getStatus() {
        return status;
    }

    public static class MsgBean {

        private String typeName;
        private boolean select;
        private int typeId;

        public String getTypeName() {
            return typeName;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public int getTypeId() {
            return typeId;
        }
    }
}
