/*
 * Groups local files under a title, wrapping each file with a selection flag that can be set
 * directly or through setSelect.
 */
package com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet;

import java.io.File;
import java.util.List;

public class LocalResDirBean {

    private String title;
    private List<FileBean> files;

    /**
     * The list is kept as passed, so later changes by the caller show through getFiles.
     */
    public LocalResDirBean(String title, List<FileBean> files) {
        this.title = title;
        this.files = files;
    }

    public String getTitle() {
        return title;
    }

    public List<FileBean> getFiles() {
        return files;
    }

    public static class FileBean {

        private File file;
        public boolean isSelect;

        public FileBean(File file) {
            this.file = file;
        }

        public File getFile() {
            return file;
        }

        public void setSelect(boolean isSelect) {
            this.isSelect = isSelect;
        }
    }
}
