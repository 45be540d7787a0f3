/*
 * Carries one question as parsed and, once converted, the option rows the screen shows and edits.
 * Server fields have getters only; listdata alone has a setter and stays null until that
 * conversion sets it, so readers must check it. Each ListBean keeps both danSelect and duoSelect,
 * so one row class serves single and multiple choice, and the answer state lives in the rows
 * themselves.
 */
package com.project.base.bean;

import java.util.List;

/**
 * 问卷题目: type 1 单选, 2 多选, 3 问答, 4 评分; isRequired 1 必答. Options come as parallel
 * comma-separated ids and contents and are turned into listdata on the phone.
 */
public class QuestionNaireBean {
    private int id;
    private String title;
    private int type;
    private int isRequired;
    /**
     * optionid and optionContent pair up by position, so they need the same number of entries;
     * e.g. "3,4" with "是,否" gives option 3 是 and option 4 否.
     */
    private String optionid;
    private String optionContent;
    private List<ListBean> listdata;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public int getIsRequired() {
        return isRequired;
    }

    public String getOptionid() {
        return optionid;
    }

    public String getOptionContent() {
        return optionContent;
    }

    public List<ListBean> getListdata() {
        return listdata;
    }

    public void setListdata(List<ListBean> listdata) {
        this.listdata = listdata;
    }

    /** 选项: its id and text, whether it is chosen, and the score given to it. */
    public static class ListBean {
        private int opId;
        private String opContent;
        private boolean danSelect;
        private boolean duoSelect;
        /**
         * The score is kept as text, so it is parsed where it is used and is null until set.
         */
        private String childPinfenText;

        public int getOpId() {
            return opId;
        }

        public void setOpId(int opId) {
            this.opId = opId;
        }

        public String getOpContent() {
            return opContent;
        }

        public void setOpContent(String opContent) {
            this.opContent = opContent;
        }

        public boolean isDanSelect() {
            return danSelect;
        }

        public void setDanSelect(boolean danSelect) {
            this.danSelect = danSelect;
        }

        public boolean isDuoSelect() {
            return duoSelect;
        }

        public void setDuoSelect(boolean duoSelect) {
            this.duoSelect = duoSelect;
        }

        public String getChildPinfenText() {
            return childPinfenText;
        }

        public void setChildPinfenText(String childPinfenText) {
            this.childPinfenText = childPinfenText;
        }
    }
}
