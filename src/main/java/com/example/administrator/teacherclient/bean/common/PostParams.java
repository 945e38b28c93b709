/*
 * Holds many parameter values in one mutable object: callers set only the fields they need,
 * through setters or one of the two filling constructors. Fields left unset keep Java defaults,
 * null for objects and 0 for ints. The two list fields start as empty ArrayLists instead. A nested
 * Page pairs a page number with a page size. Every accessor reads or writes exactly one field
 * directly, with no validation or conversion.
 */
package com.example.administrator.teacherclient.bean.common;

import com.example.administrator.teacherclient.bean.parentstudy.CommitAnswerSheetQuestion;
import com.example.administrator.teacherclient.bean.parentstudy.KnowledgeListBean;

import java.util.ArrayList;
import java.util.List;

public class PostParams {
    private String userId;
    private String password;
    private String createUser;
    private String vagueQueryKeyword;

    /**
     * uid and uId are two separate fields with separate accessors, getUid/setUid and
     * getuId/setuId. Setting one leaves the other unchanged, so a caller must use the pair that
     * matches the field it means.
     */
    private String uid;
    private String uId;
    /**
     * schoolId is an int while classId is a String, so an unset schoolId reads as 0, not null.
     */
    private int schoolId;
    private String classId;
    /**
     * token has package access and only a setter in this class, so code in the same package reads
     * the field directly.
     */
    String token;

    private int applicationStatus;//审核状态
    private int classSpaceMicroCourseId;
    private int forwardlySendStatus;

    /**
     * No getter in this class reads any of these six timer ints; each is written by its own setter
     * and otherwise stays 0.
     */
    private int coursewareRepositoryTimer;
    private int microcourseRepositoryTimer;
    private int coursewareTimer;
    private int microcourseTimer;

    private int collectionCoursewareTimer;
    private int collectionMicrocourseTimer;

    //错题本忽略或保留  id
    private int isLike;

    public String getVagueQueryKeyword() {
        return vagueQueryKeyword;
    }

    public void setVagueQueryKeyword(String vagueQueryKeyword) {
        this.vagueQueryKeyword = vagueQueryKeyword;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    /**
     * Returns the live list, not a copy, so a caller that adds to it changes this object's state.
     */
    public ArrayList<String> getTeacherUidList() {
        return teacherUidList;
    }

    /**
     * Replaces the list reference. Passing null makes the getter return null instead of the
     * initial empty list.
     */
    public void setTeacherUidList(ArrayList<String> teacherUidList) {
        this.teacherUidList = teacherUidList;
    }

    /**
     * Both lists are created empty when the object is built, so their getters return an empty
     * list, not null, until a setter replaces them. They are declared after their accessors, but
     * field initializers still run before any constructor body.
     */
    ArrayList<String> teacherUidList=new ArrayList<>();
    ArrayList<KnowledgeListBean> knowledgeListParams=new ArrayList<>();

    /**
     * This accessor pair uses the name knowledgeList while the field behind it is
     * knowledgeListParams.
     */
    public ArrayList<KnowledgeListBean> getKnowledgeList() {
        return knowledgeListParams;
    }

    public void setKnowledgeList(ArrayList<KnowledgeListBean> knowledge) {
        this.knowledgeListParams = knowledge;
    }

    private String knowledgeId;

    public String getKnowledgeId() {
        return knowledgeId;
    }

    public void setKnowledgeId(String knowledgeId) {
        this.knowledgeId = knowledgeId;
    }

    private String timeState;

    public String getTimeState() {
        return timeState;
    }

    public void setTimeState(String timeState) {
        this.timeState = timeState;
    }

    private String commentContent;

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }
    public void setCoursewareRepositoryTimer(int coursewareRepositoryTimer) {
        this.coursewareRepositoryTimer = coursewareRepositoryTimer;
    }

    private String homeworkId;

    public void setApplicationStatus(int applicationStatus) {
        this.applicationStatus = applicationStatus;
    }

    public void setForwardlySendStatus(int forwardlySendStatus) {
        this.forwardlySendStatus = forwardlySendStatus;
    }

    /**
     * studentNoOne is a separate field from studentNo and has only this setter here.
     */
    public void setStudentNoOne(String studentNoOne) {
        this.studentNoOne = studentNoOne;
    }

    private String studentNoOne;//待批改页面的查看学生详情

    private int totalTime;//拍照搜答案

    public void setErrorVideoTimer(int errorVideoTimer) {
        this.errorVideoTimer = errorVideoTimer;
    }

    private int errorVideoTimer;

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public void setMicrocourseRepositoryTimer(int microcourseRepositoryTimer) {
        this.microcourseRepositoryTimer = microcourseRepositoryTimer;
    }

    public void setCoursewareTimer(int coursewareTimer) {
        this.coursewareTimer = coursewareTimer;
    }

    public void setMicrocourseTimer(int microcourseTimer) {
        this.microcourseTimer = microcourseTimer;
    }

    public void setCollectionCoursewareTimer(int collectionCoursewareTimer) {
        this.collectionCoursewareTimer = collectionCoursewareTimer;
    }

    public void setCollectionMicrocourseTimer(int collectionMicrocourseTimer) {
        this.collectionMicrocourseTimer = collectionMicrocourseTimer;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public int getClassSpaceMicroCourseId() {
        return classSpaceMicroCourseId;
    }

    public void setClassSpaceMicroCourseId(int classSpaceMicroCourseId) {
        this.classSpaceMicroCourseId = classSpaceMicroCourseId;
    }

    /**
     * Backed by imgeFile, which is declared further down the class next to headImageUrl.
     */
    public String getImgeFile() {
        return imgeFile;
    }

    public void setImgeFile(String imgeFile) {
        this.imgeFile = imgeFile;
    }

    public String getuId() {
        return uId;
    }

    public void setuId(String uId) {
        this.uId = uId;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    private String studentNo; //学号
    private String updateUser; //操作人uid
    private String behavior; //sign in / sign out
    private String oldPwd; //旧密码
    private String newPwd; //新密码
    private String userUid;

    /**
     * Leaves every field at its default and both lists empty; callers then fill fields through
     * setters.
     */
    public PostParams() {
    }

    /**
     * Fills only uId, userUid, oldPwd and newPwd; all other fields keep their defaults. uId and
     * userUid are distinct fields, so swapping the first two arguments stores each id in the other
     * field without any error.
     */
    public PostParams(String uId, String userUid, String oldPwd, String newPwd) {
        this.uId = uId;
        this.userUid = userUid;
        this.oldPwd = oldPwd;
        this.newPwd = newPwd;
    }

    /**
     * Fills only schoolId, classId, uId, studentNo and behavior. For example, PostParams(3, "c1",
     * "u1", "s9", "sign in") sets those five and leaves userUid, the passwords and the lists at
     * their defaults. The assignment order differs from the parameter order but has no effect,
     * since each assignment writes its own field.
     */
    public PostParams(int schoolId,String classId,String uId,String studentNo,String behavior) {
        this.schoolId=schoolId;
        this.classId=classId;
        this.studentNo=studentNo;
        this.behavior=behavior;
        this.uId=uId;

    }

    public String getStudentNo() {
        return studentNo;
    }

    public void setStudentNo(String studentNo) {
        this.studentNo = studentNo;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public String getBehavior() {
        return behavior;
    }

    public void setBehavior(String behavior) {
        this.behavior = behavior;
    }

    public String getUserUid() {
        return userUid;
    }

    public void setUserUid(String userUid) {
        this.userUid = userUid;
    }

    public String getOldPwd() {
        return oldPwd;
    }

    public void setOldPwd(String oldPwd) {
        this.oldPwd = oldPwd;
    }

    public String getNewPwd() {
        return newPwd;
    }

    public void setNewPwd(String newPwd) {
        this.newPwd = newPwd;
    }

    private String imgeFile;
    private String headImageUrl;

    /**
     * headImageUrl's getter sits earlier in the class, before the constructors, but reads this
     * same field.
     */
    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public String getHomeworkId() {
        return homeworkId;
    }

    public void setHomeworkId(String homeworkId) {
        this.homeworkId = homeworkId;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }


    /**
     * homeworktype, with a lower-case t, and homeworkType further down are two different int
     * fields. getHomeworktype and getHomeworkType each read only their own field, and each setter
     * writes only its own.
     */
    public int getHomeworktype() {
        return homeworktype;
    }

    public void setHomeworktype(int homeworktype) {
        this.homeworktype = homeworktype;
    }

    private String studentId;
    private int homeworktype;


    public int getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    private int questionCount;

    /**
     * subjectId is an int whereas gradeId and homeworkState are Strings, so an unset subjectId
     * reads as 0.
     */
    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public String getGradeId() {
        return gradeId;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public String getHomeworkState() {
        return homeworkState;
    }

    public void setHomeworkState(String homeworkState) {
        this.homeworkState = homeworkState;
    }

    private int subjectId;
    private String gradeId;
    private String homeworkState;

    public String getXsxjh() {
        return xsxjh;
    }

    public void setXsxjh(String xsxjh) {
        this.xsxjh = xsxjh;
    }

    private String xsxjh;
    private String examId;

    public String getExamId() {
        return examId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    /**
     * Declares three String fields at once. This pageNum is a String and is separate from the int
     * pageNum inside Page.
     */
    private String frmDate,toDate,pageNum;

    public String getFrmDate() {
        return frmDate;
    }

    public void setFrmDate(String frmDate) {
        this.frmDate = frmDate;
    }

    public String getToDate() {
        return toDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public String getPageNum() {
        return pageNum;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public String getMaterialParam() {
        return materialParam;
    }

    public void setMaterialParam(String materialParam) {
        this.materialParam = materialParam;
    }

    public String getKnowledgeParam() {
        return knowledgeParam;
    }

    public void setKnowledgeParam(String knowledgeParam) {
        this.knowledgeParam = knowledgeParam;
    }

    private String materialParam;
    private String knowledgeParam;

    public String getMinClassDfl() {
        return minClassDfl;
    }

    public void setMinClassDfl(String minClassDfl) {
        this.minClassDfl = minClassDfl;
    }

    public String getMaxClassDfl() {
        return maxClassDfl;
    }

    public void setMaxClassDfl(String maxClassDfl) {
        this.maxClassDfl = maxClassDfl;
    }

    private String minClassDfl;
    private String maxClassDfl;

    public int getIconType() {
        return iconType;
    }

    public void setIconType(int iconType) {
        this.iconType = iconType;
    }

    private int  iconType;//增加任务标识
    private int iconBusinessType;//业务类型(批改，推送测评...)
    private  int homeworkStudentRealtionId; //批改结果页面中，对应该学生唯一标识的关系id

    public int getIconBusinessType() {
        return iconBusinessType;
    }

    public void setIconBusinessType(int iconBusinessType) {
        this.iconBusinessType = iconBusinessType;
    }

    /**
     * Stored as an int, so an unset relation id reads as 0.
     */
    public int getHomeworkStudentRealtionId() {
        return homeworkStudentRealtionId;
    }

    public void setHomeworkStudentRealtionId(int homeworkStudentRealtionId) {
        this.homeworkStudentRealtionId = homeworkStudentRealtionId;
    }

    public String getUid() {
        return uid;
    }
    /**
     * Declared between getUid and setUid but unrelated to them; it is read only through
     * getStudentHomeworkId.
     */
    private int studentHomeworkId;

    public void setUid(String uid) {
        this.uid = uid;
    }


    public int getStudentHomeworkId() {
        return studentHomeworkId;
    }

    public void setStudentHomeworkId(int studentHomeworkId) {
        this.studentHomeworkId = studentHomeworkId;
    }

    private int homeworkType; //作业类型(1:练习,2:考试)
    private String questionNumList; //批改结果提交的当前url参数中的题目集合，使用；分割。并且是按照题号递增,数量与实际题目数量相等。

    public int getHomeworkType() {
        return homeworkType;
    }

    public void setHomeworkType(int homeworkType) {
        this.homeworkType = homeworkType;
    }

    public String getQuestionNumList() {
        return questionNumList;
    }

    public void setQuestionNumList(String questionNumList) {
        this.questionNumList = questionNumList;
    }

    /**
     * Unlike the two ArrayList fields above, questionList has no initializer, so this returns null
     * until setQuestionList is called.
     */
    public List<CommitAnswerSheetQuestion> getQuestionList() {
        return questionList;
    }

    public void setQuestionList(List<CommitAnswerSheetQuestion> questionList) {
        this.questionList = questionList;
    }

    private List<CommitAnswerSheetQuestion> questionList; //批改结果提交的识别结果集合

    public int getMicroCourseId() {
        return microCourseId;
    }

    public void setMicroCourseId(int microCourseId) {
        this.microCourseId = microCourseId;
    }

    private int microCourseId;

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    /**
     * An unset id reads as 0, which cannot be told apart from an explicit 0.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    private int id;  //联网诊断id
    private String appFlag; //app标识

    public String getAppFlag() {
        return appFlag;
    }

    public void setAppFlag(String appFlag) {
        this.appFlag = appFlag;
    }

    public int getUseDis() {
        return useDis;
    }

    public void setUseDis(int useDis) {
        this.useDis = useDis;
    }

    private int useDis;
    private int role;

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public String getWifissid() {
        return wifissid;
    }

    public void setWifissid(String wifissid) {
        this.wifissid = wifissid;
    }

    private String wifissid;

    /**
     * pageQuery starts null, so a caller that needs paging must build a Page and set it first.
     */
    public Page getPageQuery() {
        return pageQuery;
    }

    public void setPageQuery(Page pageQuery) {
        this.pageQuery = pageQuery;
    }

    private Page pageQuery;

    /**
     * Static nested, so a Page can be built without a PostParams instance. Both values stay 0
     * until set.
     */
    public static class Page {
        /**
         * These fields are package-private, so same-package code can read them without the
         * getters.
         */
        int pageNum;
        int pageSize;

        public Page() {
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    private int flag;

    public void setToken(String token) {
        this.token = token;
    }




    /**
     * pathId is public and has no accessors, so callers assign it directly; it starts null.
     */
    public String pathId;

}
