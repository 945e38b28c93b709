/*
 * A BaseBean reply whose data is a list of subjects, each with a string id, a name and a checked
 * flag.
 */
package com.example.administrator.teacherclient.bean;

import java.util.List;

public class TeacherSubjectChooseBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String subjectId;
        private String subjectName;
        private boolean checked;

        public String getSubjectId() {
            return subjectId;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public boolean isChecked() {
            return checked;
        }

        /**
         * checked is the only field with a setter, so a screen can mark subjects as chosen while
         * id and name stay fixed.
         */
        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
