/*
 * Holds one student's submitted task: the text, an int evaluation and a list of submitted files,
 * each with a name and a path.
 */
package com.example.administrator.teacherclient.bean.homework.task;

import com.example.administrator.teacherclient.bean.BaseBean;

import java.util.List;

public class StudentTaskCommitContentBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String commitText;
        /**
         * evaluation is an int, so it reads 0 when not set.
         */
        private int evaluation;
        private List<CommitFileInfoList> commitFileInfoList;

        public String getCommitText() {
            return commitText;
        }

        public int getEvaluation() {
            return evaluation;
        }

        public List<CommitFileInfoList> getCommitFileInfoList() {
            return commitFileInfoList;
        }
    }

    /**
     * CommitFileInfoList is nested in the outer class, not in DataBean, so refer to it as
     * StudentTaskCommitContentBean.CommitFileInfoList. Each instance holds one file's name and
     * path.
     */
    public static class CommitFileInfoList {

        private String fileName;
        private String filePath;

        public String getFileName() {
            return fileName;
        }

        public String getFilePath() {
            return filePath;
        }
    }
}
