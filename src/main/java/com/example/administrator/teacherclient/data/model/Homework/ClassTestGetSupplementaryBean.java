/*
 * Holds one reply as plain fields: a status block, an untyped list of validation errors and a list
 * of records, each reached only through its getter and setter pair. Nothing is computed or
 * checked. Every setter stores the reference it is given, and every getter hands back that same
 * reference, so a list read from here and then changed is changed here too. Fields never set stay
 * null, and the success flag stays false.
 */
package com.example.administrator.teacherclient.data.model.Homework;

import java.util.List;

public class ClassTestGetSupplementaryBean {

    private MetaBean meta;
    /**
     * Because this is declared as List<?>, its elements can only be read as Object, and nothing
     * but null can be added through this reference.
     */
    private List<?> validateErrorList;
    /**
     * Stays null until setData is called, so code that iterates over getData() must check for null
     * first.
     */
    private List<DataBean> data;

    public MetaBean getMeta() {
        return meta;
    }

    public void setMeta(MetaBean meta) {
        this.meta = meta;
    }

    public List<?> getValidateErrorList() {
        return validateErrorList;
    }

    public void setValidateErrorList(List<?> validateErrorList) {
        this.validateErrorList = validateErrorList;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * The status part of the reply; success keeps the Java default false and message stays null
     * until they are set.
     */
    public static class MetaBean {

        private boolean success;
        private String message;

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }

    /**
     * One record of the reply. Only supplementaryName, id and textbookName are typed as String;
     * the rest are Object, so a caller must check the runtime type before casting any of them or
     * it risks a ClassCastException.
     */
    public static class DataBean {

        private String supplementaryName;
        private String id;
        private Object supplementaryVolumeId;
        private Object supplementaryVolumeName;
        private Object schoolYear;
        private Object schoolType;
        private Object subjectId;
        private Object schoolId;
        private Object schoolTypeCode;
        private Object role;
        private String textbookName;

        public String getSupplementaryName() {
            return supplementaryName;
        }

        public void setSupplementaryName(String supplementaryName) {
            this.supplementaryName = supplementaryName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public Object getSupplementaryVolumeId() {
            return supplementaryVolumeId;
        }

        public void setSupplementaryVolumeId(Object supplementaryVolumeId) {
            this.supplementaryVolumeId = supplementaryVolumeId;
        }

        public Object getSupplementaryVolumeName() {
            return supplementaryVolumeName;
        }

        public void setSupplementaryVolumeName(Object supplementaryVolumeName) {
            this.supplementaryVolumeName = supplementaryVolumeName;
        }

        public Object getSchoolYear() {
            return schoolYear;
        }

        public void setSchoolYear(Object schoolYear) {
            this.schoolYear = schoolYear;
        }

        public Object getSchoolType() {
            return schoolType;
        }

        public void setSchoolType(Object schoolType) {
            this.schoolType = schoolType;
        }

        public Object getSubjectId() {
            return subjectId;
        }

        public void setSubjectId(Object subjectId) {
            this.subjectId = subjectId;
        }

        public Object getSchoolId() {
            return schoolId;
        }

        public void setSchoolId(Object schoolId) {
            this.schoolId = schoolId;
        }

        public Object getSchoolTypeCode() {
            return schoolTypeCode;
        }

        public void setSchoolTypeCode(Object schoolTypeCode) {
            this.schoolTypeCode = schoolTypeCode;
        }

        public Object getRole() {
            return role;
        }

        public void setRole(Object role) {
            this.role = role;
        }

        public String getTextbookName() {
            return textbookName;
        }

        public void setTextbookName(String textbookName) {
            this.textbookName = textbookName;
        }
    }
}
