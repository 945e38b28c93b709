/*
 * Holds a login reply in two parts: meta, whose success flag tells whether the login worked, and
 * data, the signed-in account's fields. Meta and data can be replaced through setters, while the
 * account's fields have only getters, so the account is read here but not edited. Meta's message
 * has no getter, so only the success flag can be read through this class.
 */
package com.example.administrator.teacherclient.data.model.personal;

/**
 * The login reply of /api/user/appLogin: {"meta":{"success":..,"message":..},"data":{the
 * account}}. Ids, codes and times are read as text whether the server sends numbers or strings.
 */
public class PersonMessage {

    /**
     * Callers should check meta's success before trusting data; either stays null if never set.
     */
    private MetaBean meta;
    private DataBean data;

    /**
     * Returns null when no meta has been set, so chained isSuccess calls need a null check.
     */
    public MetaBean getMeta() {
        return meta;
    }

    public void setMeta(MetaBean meta) {
        this.meta = meta;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Carries the outcome flag and a message; a boolean defaults to false, so a reply lacking the
     * success field reads as a failed login.
     */
    public static class MetaBean {
        private boolean success;
        private String message;

        public boolean isSuccess() {
            return success;
        }
    }

    /**
     * The signed-in account: identity, contact, school, grade, class and subject fields, creation
     * and update fields, assistant details and further account keys, all read-only from outside.
     */
    public static class DataBean {
        private String uid;
        private String role;
        private String name;
        private String userId;
        private String password;
        private String sex;
        private String birthday;
        private String phone;
        private String qqId;
        private String microblogId;
        private String openId;
        /**
         * Kept as text, so callers compare strings rather than numbers when reading this flag.
         */
        private String deleteFlag;
        private String createUser;
        private String createTime;
        private String updateUser;
        private String updateTime;
        private String studentTeacherId;
        private String gradeId;
        private String classId;
        private String schoolId;
        private String schoolName;
        private String subjectName;
        private String subjectId;
        /**
         * The name is used as it stands, all lower case, so its getter is getHeadimageurl.
         */
        private String headimageurl;
        private String huanxinPassword;
        private String huanxinUser;
        private String mipush;
        private String schoolTypeCode;
        /**
         * The account's only boolean field; it defaults to false when never set, unlike the string
         * fields, which default to null.
         */
        private boolean assistantFlag;
        private String assistantId;
        private String assistantName;

        public String getUid() {
            return uid;
        }

        public String getRole() {
            return role;
        }

        public String getName() {
            return name;
        }

        public String getUserId() {
            return userId;
        }

        public String getPassword() {
            return password;
        }

        public String getSex() {
            return sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getPhone() {
            return phone;
        }

        public String getQqId() {
            return qqId;
        }

        public String getMicroblogId() {
            return microblogId;
        }

        public String getOpenId() {
            return openId;
        }

        public String getDeleteFlag() {
            return deleteFlag;
        }

        public String getCreateUser() {
            return createUser;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getUpdateUser() {
            return updateUser;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getStudentTeacherId() {
            return studentTeacherId;
        }

        public String getGradeId() {
            return gradeId;
        }

        public String getClassId() {
            return classId;
        }

        public String getSchoolId() {
            return schoolId;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public String getSubjectId() {
            return subjectId;
        }

        public String getHeadimageurl() {
            return headimageurl;
        }

        public String getHuanxinPassword() {
            return huanxinPassword;
        }

        public String getHuanxinUser() {
            return huanxinUser;
        }

        public String getMipush() {
            return mipush;
        }

        public String getSchoolTypeCode() {
            return schoolTypeCode;
        }

        public boolean isAssistantFlag() {
            return assistantFlag;
        }

        public String getAssistantId() {
            return assistantId;
        }

        public String getAssistantName() {
            return assistantName;
        }
    }
}
