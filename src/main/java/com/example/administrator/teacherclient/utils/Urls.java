/*
 * Holds the server endpoint paths the teacher client requests, as string constants grouped by
 * feature: question banks, answer correction, interactive answering, the home page, error books,
 * homework packages, crash logs and resources, tasks, the teaching assistant, feedback and user
 * data. Each value begins with "/api/" and carries no scheme, host or port, so it has to be joined
 * to a server address before a request can be sent. The class keeps no instance state and has no
 * methods, so callers read the static fields directly.
 */
package com.example.administrator.teacherclient.utils;

/**
 * Only its static fields matter; it declares no constructor, so Java supplies a public no-argument
 * one, though an instance would hold nothing.
 */
public class Urls {

    //版本更新
    public static final String APP_UPDATE ="/api/user/getAppVersion";

    //我的库
    //获取问题来源信息
    public static final String GET_QUESTION_SOURCE ="/api/questionsManagement/getQuestionSource";
    //获取题库信息
    public static final String GET_QUESTION_BANK ="/api/questionsManagement/getQuestionBank";
    //获取科目目录
    public static final String URL_POST_GET_MYHOMEWORKBANK_INFO = "/api/myHomeworkBank/getMyHomeworkBankInfo";

    //答案批改
    //根据学生id 获取学生批改详情
    public static final String URL_POST_GET_STUDENT_OR_QUESTION_LIST = "/api/correct/getStudentOrQuestionList";
    //根据问题获取学生信息
    public static final String URL_POST_GET_STUDENT_LIST_BY_QUESTION = "/api/correct/getStudentListByQuestion";
    //根据老师个人id 获取未批改问题信息
    public static final String URL_POST_GET_QUESTION_LIST_BY_PERSON = "/api/correct/getQuestionListByPerson";
    //班级考试成绩
    public static final String GET_CLASS_TEST_ACHIEVEMENT ="/api/home/getClassTestAchievement";
    //班级作业排行
    public static final String GET_HOMEWORK_CLASS_RANK="/api/correct/getHomeworkClassRank";
    //更新老师指定题目的问题答案
    public static final String UPD_PUBLISHED_ANSWER ="/api/correct/updPublishedAnswer";
    //重新发布作业
    public static final String RE_PUBLISH_HOMEWORK ="/api/myHomeworkBank/rePublishHomework";

    //互动答题
    //保存问题并发送答题
    public static final String SAVE_QUESTION_TO_SEND ="/api/interactiveQuestions/saveQuestionToSend";
    //获取互动答题列表信息
    public static String GET_INTERACTIVE_QUESTIONS_LIST ="/api/interactiveQuestions/getInteractiveQuestionsList";
    //互动答题 获取试题详情
    public static final String GET_INTERACE_ANSWER_SHEET_QUESTION = "/api/interactiveQuestions/getInteractiveQuestions";
    //删除互动
    public static final String DELETE_INTERACTIVE = "/api/interactiveQuestions/deleteInteractive";

    //首页模块
    //获取最近作业信息
    public static final String GET_RECENT_HOMEWORK_INFO="/api/correct/getRecentHomeworkInfo";
    //获取自己收藏的资料
    public static final String GET_SAVED_LEARINGTASK ="/api/home/prepareLesson/getSavedLearingTask";
    //获取备课内容
    public static final String GET_PREPARE_LESSON_CONTENT ="/api/home/prepareLesson/getPrepareLessonContent";
    //知识点分析
    public static final String GET_KNOWLEDGE_POINT_ANALYSIS="/api/home/studyInfo/getKnowledgeInfo";
    //按班级获取教学统计信息
    public static final String GET_EDUCATION_STATISTICS_CLASS="/api/home/getTeacherEducationStatisticsByClass";
    //完善作业信息
    public static final String PERFECT_HOMEWORK_INFO ="/api/myHomeworkBank/perfectHomeworkInfomation";
    //作业提醒
    public static final String HOME_WORK_REMINDER ="/api/homeworkReminderPush/homeWorkReminder";
    //获取视频信息
    public static final String GET_VIDEO_INFO ="/api/videoPlay/getVideoInfo";
    //获取视频列表信息
    public static final String GET_VIDEO_LIST ="/api/videoPlay/getVideoList";

    //错题本
    //获取考试错题本、作业错题本
    public static final String GET_EXAMERROR_BOOK_FOR_TEACHER="/api/subjectDetails/getExamErrorBookForTeacher";
    /**
     * Homework counterpart of the exam error-book path just above; both share the subjectDetails
     * prefix and differ only in the last segment, getExamErrorBookForTeacher versus
     * getHomeErrorBookForTeacher, so swapping the two would fetch the other kind of error book.
     */
    public static final String GET_HOMEERROR_BOOK_FOR_TEACHER="/api/subjectDetails/getHomeErrorBookForTeacher";

    //错题本
    //获取错误本信息
    public static final String GET_ERROR_BOOK_STUDENT_LIST ="/api/subjectDetails/getErrorBookStudentList";
    //获取老师信息
    public static final String GET_INFO_BY_TEACHER ="/api/subjectDetails/getInfoByTeacher";
    //删除错误题目
    public static final String DELETE_WRONG_QUESTION="/api/subjectDetails/deleteHomeworkListForTeacherErrorBook";
    //删除归档信息
    public static final String DELETE_ERRORBOOK_ARCHIVE_INFO="/api/subjectDetails/deleteErrorbookArchiveInfo";
    //修改归档信息
    public static final String UPDATE_ERRORBOOK_ARCHIVE_INFO="/api/subjectDetails/updateErrorbookArchiveInfo";
    //删除课堂回溯关联
    public static final String DELETE_CLASSROOM_BACKTRACKING_RELATION ="/api/subjectDetails/deleteClassroomBacktrackingRelation";
    //获取考试错误列表
    public static final String GET_EXAMLIST_FORTEACHER_ERRORBOOK="/api/subjectDetails/getExamListForTeacherErrorBook";
    //获取作业信息
    public static final String GET_HOMEWORKLIST_FOR_TEACHER_ERRORBOOK="/api/subjectDetails/getHomeworkListForTeacherErrorBook";
    //获取作业信息，获取表示已经归档信息
    public static final String GET_ARCHIVE_ERROR_BOOK_FOR_TEACHER="/api/subjectDetails/getArchiveErrorBookForTeacher";
    //添加问题和知识点联系
    public static final String INSERT_QUESTION_KNOWLEDGE_RELATION="/api/subjectDetails/insertQuestionKnowledgeRelation";
    //删除问题和知识点联系
    public static final String DELETE_QUESTION_KNOWLEDGE_RELATION="/api/subjectDetails/deleteQuestionKnowledgeRelation";
    //选择问题和知识点联系
    public static final String SELECT_QUESTION_RESOURCE_LIST="/api/subjectDetails/selectQuestionResourceList";
    //获取知识点视频路径
    public static final String GET_KONWLEDGE_VIDEO_PATH_NEW="/api/errorbook/getKonwledgeVideoPathNew";

    //作业包
    //创建新作业包
    public static final String CREATE_HOMEWORK_REPORT="/api/myHomeworkBank/createHomeworkReport";
    //删除作业包
    public static final String DELETE_HOMEWORK="/api/myHomeworkBank/deleteHomeworkById";
    //编辑作业发布信息
    public static final String EDIT_HOMEWORK_PUBLISH="/api/myHomeworkBank/editHomeworkPublish";
    //重新布置作业
    public static final String REASSIGN_HOMEWORK="/api/homeworkI/reassignHomework";

    //上传崩溃日志
    public static final String UPDATE_CRASH_LOG = "/api/logInfo/logInfo";
    //获取资源播放分类
    public static final String GET_RESOURCE_TYPE="/api/resourcesPool/getResourceType";
    //获取获取不同资源专辑数量
    public static final String GET_NODE_D_LIST_RESOURCE_NUM="/api/resourcesPool/getNodeIdListResourceNum";
    //查询优质资源
    public static final String GET_RESOURCE_HIGH_QUALITY="/api/resourcesPool/searchHighTopResource";
    //下载资源
    public static final String DOWNLOAD_RESOURCE="/api/resourcesPool/downloadResource";

    /**
     * The task group starts here: this constant and the next eleven all share the /api/task/
     * prefix, and each keeps its purpose in a trailing comment on the same line.
     */
    public static final String GET_TASK_LIST = "/api/task/getTaskList";//获取任务列表
    public static final String GET_TASK_DETAIL = "/api/task/getTaskDetail";//获取任务详细信息
    public static final String GET_TASK_STUDENT_LIST = "/api/task/getTaskStudentList";//获取任务学生完成情况
    public static final String DELETE_TASK = "/api/task/deleteTask";//删除任务
    /**
     * Differs from the delete path above only in its last segment, resetTask versus deleteTask, so
     * a typo between the two would call the other server action.
     */
    public static final String RESET_TASK = "/api/task/resetTask";//重置任务
    public static final String REMIND_STUDENT_COMPLETE_TASK = "/api/task/remindStudentCompleteTask";//提醒学生完成任务
    public static final String GET_STUDENTTASK_COMMIT_CONTENT = "/api/task/getStudentTaskCommitContent";//获取学件提交内容
    public static final String UPDATE_STUDENT_EVALUATION = "/api/task/updateStudentEvaluation";//修改学生任务评价
    public static final String GET_MASTER_DATA = "/api/task/getMasterData";//获取我的资料
    public static final String GET_RESOURCE_FOR_TASK = "/api/task/getResourceForTask";//获取任务资源
    /**
     * Each path is a full literal rather than being built from a shared prefix constant, so
     * renaming the /api/task/ route means editing every line of this group, this one included.
     */
    public static final String GET_SYSTEM_TIME = "/api/task/getSystemTime";//获取系统时间
    public static final String SAVE_TASK = "/api/task/saveTask";//保存或修改任务
    /**
     * The assistant group starts here: this constant through the finish-list and teacher-info
     * paths all use /api/assistant/, while the feedback path further down switches to /api/mine/.
     */
    public static final String DEL_ASSISTANT_TASK = "/api/assistant/delAssistantTask";//删除助教任务
    public static final String GET_BEHAVIOR_COUNT = "/api/assistant/getBehaviorCount";//获取当天学生行为统计
    public static final String GET_TODO_LIST= "/api/assistant/getTodoList";//获取学生待办事项
    /**
     * The Chinese note on the following line belongs to this constant, not to the assistant-list
     * path after the blank line.
     */
    public static final String  GET_ASSISTANT_TASKLIST_BY_TEACHER= "/api/assistant/getAssistantTaskListByTeacher";
                                //获取指定老师所属年级的任务列表

    public static final String GET_ASSISTANT_LIST = "/api/assistant/getAssistantList";//获取助教列表
    /**
     * Sits in the assistant group, so it is served under /api/assistant/ and not under the task or
     * home prefixes used by the other class-related paths above.
     */
    public static final String GET_CLASS_SUBJECT_LIST = "/api/assistant/getClassSubjectList";//班级科目列表接口
    public static final String SEND_ASSISTANT_TASK = "/api/assistant/sendAssistantTask";//助教布置任务
    public static final String UPD_ASSISTANT_TASK_FINISH = "/api/assistant/updAssistantTaskFinish";//修改任务完成情况
    public static final String GET_FINISH_LIST = "/api/assistant/getFinishList";//获取完成这列表
    public static final String GET_TEACHER_INFO = "/api/assistant/getTeacherInfo";//获取教工信息
    /**
     * Leaves the assistant prefix for /api/mine/, and its last segment is spelled
     * submitUserFeedBack with a capital B; that exact literal is the path that gets requested.
     */
    public static final String SEND_USER_FEEDBACK = "/api/mine/submitUserFeedBack";//发布意见反馈

    /**
     * Shares the /api/user/ prefix with the app-update path at the top of the class, even though
     * it is placed after the assistant and feedback group.
     */
    public static final String UPDATE_QRCODE_USERID="/api/user/updateQrcodeUserId";//更新老用户二维码uuid


}
