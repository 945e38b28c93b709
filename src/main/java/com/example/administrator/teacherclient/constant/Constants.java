/*
 * Collects app-wide keys and codes in one place. These include key names for extras and request
 * parameters, request and result codes, and server-side id strings for subjects, question types,
 * resource categories and user roles. It also holds numeric codes for operation and work types,
 * playback states, and two reassignable server host fields. Besides plain values, it builds a
 * lookup map from question type code to display name and a report URL from Xutils.URL_BASE when
 * the class initializes. It offers one helper that shows or hides an assistant-teacher label.
 */
package com.example.administrator.teacherclient.constant;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.utils.UiUtil;
import com.example.administrator.teacherclient.utils.Xutils;

import java.util.HashMap;

/**
 * Every member is static, so the class is used only through its fields and its one static method.
 */
public class Constants {

    //从一个activity传入到另一个activity的key
    public static final String ISPDF = "isfpd"; // PDF
    public static final String URL = "url";
    public static final String TITLE = "title";


    /**
     * Number of items per page.
     */
    public final static int PAGE_SIZE = 10;
    public final static int WIDTH_PIXELS = 1280;
    public final static int HEIGHT_PIXELS = 800;
    public final static int COMPRESS_WIDTH = 215;
    public final static int COMPRESS_HEIGHT = 143;
    public final static int MIN_SIZE = 500;
    public static final String BROWSE_PAGE = "browse_page";
    public static final String BROWSE_POS = "browse_pos";

    public static final String TAG = "hef";
    /**
     * DIR and the other folder constants are bare names, while PATH_THUMBNAIL and PATH_TMPIMAGE
     * carry leading and trailing slashes. Callers therefore join the two groups differently.
     */
    public static final String DIR = "TeacherClient";
    public static final String RESOURCE_DIR = "resource";
    public static final String EVALUATERESOURCE_DIR = "evaluateresource";
    public static final String MiCROCLASS_DIR = "micVideo";
    public static final String CRASH_PATH = "crash";
    public static final String EXPORT_DIR = "EXPORT";
    public static final String PATH_THUMBNAIL = "/thumbnail/";
    public static final String PATH_TMPIMAGE = "/tmpimage/";
    public static final int REQUEST_MEDIA_PROJECTION = 10387;
    /**
     * RESOURCE_PAGE and RESOURCE_BROWSE are both 1, and CORRECT_PAGE is 0. They only need to
     * differ from codes handled by the same receiver.
     */
    public static final int RESOURCE_PAGE = 1;    //教学资源页面的requestCode
    public static final String RESOURCE_PAGE_TYPE = "resource_page_type";
    public static final int RESOURCE_BROWSE = 1;
    public static final int CORRECT_PAGE = 0;


    public final static int UPDATEMSG = 1;
    public final static String UPDATE_APP = "app";

    /**
     * KEY_UID and USER_UID share the value "uid", so either one reads or writes the same entry.
     */
    public static final String SCHOOL_ID = "schoolId";
    public final static String SCHOOL_NAME = "schoolName";
    public static final String USER_NAME = "name";
    public static final String USER_ID = "userId";
    public static final String CONTENT = "content";
    public final static String KEY_UID = "uid";
    public static final String USER_UID = "uid";
    public static final String GRADE_ID = "grade_id";
    /**
     * EXAM_PAPERS_COURSE is a list index (6), while EXAM_PAPERS_COURSE_ID is the server id "199".
     * LEARN_PLAN_ID "198" equals LEARN_CASE_COURSE_ID below.
     */
    public static final int EXAM_PAPERS_COURSE = 6;//试卷
    public static final String EXAM_PAPERS_COURSE_ID = "199";
    public static final String EXAM_PAPERS_COURSE_NAME = "试题试卷";//试卷
    public static final String LEARN_PLAN_ID = "198";

    public static final String ALL_RESOURCES_ID = "0";
    public static final String OFFICE = "office";
    public static final String PHONE = "phone";

    /**
     * Resource space ids run from 1 to 4: personal, class, school research and micro class.
     */
    public static final int RESOURCE_PERSONAL_SPACE_ID = 1;//个人空间
    public static final int RESOURCE_CLASS_SPACE_ID = 2;//班级空间
    public static final int RESOURCE_SCHOOL_ID = 3;//校本教研
    public static final int RESOURCE_MICRO_ID = 4;//微课

    /**
     * KEY_ASSISTANTID and KEY_PARAM_ASSISTANTID both hold "assistantId", so they name the same
     * key.
     */
    public final static String KEY_ASSISTANTID = "assistantId";
    public final static String KEY_ASSISTANTFLAG = "assistantFlag";
    public final static String KEY_ASSISTANTNAME = "assistantName";
    public final static String KEY_STUDENTTEACHERID = "studentTeacherId";

    public static final String KEY_PREFERENCE_CLASSID = "KEY_PREFERENCE_CLASSID";

    /**
     * Request parameter names. KEY_PARAM_SUBJECTID and SUBJECT_ID below are both "subjectId".
     */
    public final static String KEY_PARAM_SUBJECTID = "subjectId";
    public final static String KEY_PARAM_CLASSID = "classId";
    public final static String KEY_PARAM_TEACHERID = "teacherId";
    public final static String KEY_PARAM_OPERATIONTYPE = "operationType";
    public final static String KEY_PARAM_TASKTYPE = "taskType";
    public final static String KEY_PARAM_WORKTYPE = "workType";
    public final static String KEY_PARAM_ASSISTANTID = "assistantId";

    /**
     * Operation types run from 0 to 7 without gaps. BehaviorCountBean.DataList carries
     * operationType as a String, so comparing it with these ints needs a parse or a conversion
     * first.
     */
    public final static int OPERATIONTYPE_COURSE_UPLOAD = 0;
    public final static int OPERATIONTYPE_VIDEO_UPLOAD = 1;
    public final static int OPERATIONTYPE_COURSE_SHARE = 2;
    public final static int OPERATIONTYPE_VIDEO_SHARE = 3;
    public final static int OPERATIONTYPE_HOMEWORK_SEND = 4;
    public final static int OPERATIONTYPE_HOMEWORK_READ_OVER = 5;
    public final static int OPERATIONTYPE_TASK_SEND = 6;
    public final static int OPERATIONTYPE_TASK_SEE = 7;

    /**
     * Work type codes run from 0 to 3: course, video, task and homework.
     */
    public final static int WORKTYPE_COURSE = 0;
    public final static int WORKTYPE_VIDEO = 1;
    public final static int WORKTYPE_TASK = 2;
    public final static int WORKTYPE_HOMEWORK = 3;


    public final static String SUBJECT_CATEGORY = "subject_category";
    public final static String SUBJECT_ID = "subjectId";

    public final static String THUMBNAIL = "thumbnail";


    /**
     * TASK_TYPE is the key name, and the preview and review values are the strings "2" and "3".
     */
    public static final String TASK_TYPE = "task_type";
    public static final String TYPE_PREVIEW_TASK = "2";
    public static final String TYPE_REVIEW_TASK = "3";
    public static final String QUESTION_ITEM = "question_item";

    public static final String CLASS_ID = "class_id"; //班级ID
    public static final String END_TIME = "end_time"; //结束时间

    public static final String ALL_ID = "";
    public static final String ALL_NAME = "全部";
    public static final int ALL = 0;

    //科目code
    public static final String SUBJECT_CODE = "53";

    /**
     * Each resource category comes as a triple of server id string, display name and zero-based
     * index. For example, MICRO_COURSE_ID "171" goes with MICRO_COURSE_NAME and index 3. Index 6
     * is taken by EXAM_PAPERS_COURSE, and AUDIO_COURSE uses 7.
     */
    public static final String PPT_ID = "168";
    public static final String PPT_NAME = "课件";
    public static final int PPT = 0;
    public static final String LESSON_PLAN_ID = "169";
    public static final String LESSON_PLAN_NAME = "教案";
    public static final int LESSON_PLAN = 1;
    public static final String SYNCHRONOUS_ID = "170";
    public static final String SYNCHRONOUS_NAME = "同步练习";
    public static final int SYNCHRONOUS = 2;
    public static final String MICRO_COURSE_ID = "171";
    public static final String MICRO_COURSE_NAME = "视频";
    public static final int MICRO_COURSE = 3;
    public static final String PACK_MICRO_COURSE_ID = "172";
    public static final String PACK_MICRO_COURSE_NAME = "打包备课";
    public static final int PACK_MICRO_COURSE = 4;
    public static final String LEARN_CASE_COURSE_ID = "198";
    public static final String LEARN_CASE_COURSE_NAME = "导学案";
    public static final int LEARN_CASE_COURSE = 5;
    public static final int MINE_QUESTION_TYPE = 0;
    /**
     * A separate category id, "99999", outside the 168–201 range used above.
     */
    public static final String ALL_COURSE_WARE_ID = "99999";
    public static final String AUDIO_COURSE_ID = "201";
    public static final String AUDIO_COURSE_NAME = "音频";
    public static final int AUDIO_COURSE = 7;
    /**
     * 发布作业页面传递过来的用来区分不同的页面用的
     */
    public static final int CHOOSE_QUESTION_TYPE = 1;//选择试题过来（选择试题页面和拓展题库中我的问题）
    /**
     * Shares the value 1 with CHOOSE_QUESTION_TYPE, so a receiver cannot tell the two apart by
     * value alone.
     */
    public static final int QUESTION_BANK_TYPE = 1;//拓展题库中的题库问题

    /**
     * WHITE_BROAD is 2 and RECORD_WHITE_BROAD is 3. MINE_QUESTION__TYPE_issue equals
     * MINE_QUESTION_TYPE (0), and MY_COLLECTION and SCHOOL_RESOURCES_TYPE are both 8.
     */
    public static final int WHITE_BROAD = 2;
    public static final int RECORD_WHITE_BROAD = 3;
    public static final int MINE_QUESTION__TYPE_issue = 0;
    public static final int FINE_QUALITY_TYPE = 7;
    public static final int MY_COLLECTION = 8;
    public static final int SCHOOL_RESOURCES_TYPE = 8;
    /**
     * These string codes use the same numbers as BroadCastConstants' page indexes: "0" for the
     * answer sheet, "1" for the question bank.
     */
    public static final String QUESTION_BANK_TYPE_CODE = "1";
    public static final String ANSWER_CARD_TYPE_CODE = "0";
    public static final String PHOTO_QUESTION_TYPE_CODE = "2";
    //请求码
    public static final int TAKE_PHOTO = 10;
    public static final int CHOSE_PHOTO = 11;
    public static final int TAKE_PHOTO2 = 12;
    public static final int CHOSE_PHOTO2 = 13;
    /**
     * Question type codes run from "121" to "125". FILL_QUESTION_AUTO_CHECK ("125") is listed
     * before SHORT_ANSWER_QUESTION ("124"), so rely on the names, not the order.
     */
    public final static String CHOICE_QUESTION = "121";//选择题
    public final static String JUDGE_QUESTION = "122";//判断题
    public final static String FILL_QUESTION = "123";//填空题
    public final static String FILL_QUESTION_AUTO_CHECK = "125";//填空自动判题
    public final static String SHORT_ANSWER_QUESTION = "124";//简答题
    public final static String ANSWER_PUBLISHED_MODE_DEADLINE = "0";//到作业截止时间发布答案
    public final static String ANSWER_PUBLISHED_MODE_ALL_SUBMIT = "1";//所有人提交作业发布答案
    /**
     * Display labels for resource sources and tabs, kept as literal Chinese text.
     */
    public final static String LOCAL_RESOURCE = "本机资源";
    public final static String QUESTION_BANK = "题库";
    public final static String ANSWER_SHEET = "答题卡";
    public final static String MIS_LESSON = "微课";
    public final static String CLASS_PPT = "课件";
    public final static String UPLOAD_MICRO_CLASS = "上传微课";
    /**
     * ANSWER_PUBLISH_STATE and IS_CHANGE_ANSWER_PUBLISH_STATE are key names.
     * NOT_CHANGE_ANSWER_PUBLISH_STATE is a value, "0".
     */
    public final static String ANSWER_PUBLISH_STATE = "answer_publish_state";
    public final static String NOT_CHANGE_ANSWER_PUBLISH_STATE = "0";//不修改状态
    public final static String IS_CHANGE_ANSWER_PUBLISH_STATE = "is_change_answer_publish_state";
    public final static String QUESTION_BANK_ID = "question_bank_id";
    public final static String ANSWER_SHEET_TEMPLATE_ID = "answer_sheet_template_id";
    public static final String WORK_TITLE = "work_title";
    /**
     * User role codes are strings from "62" to "65": teacher 62, principal 63, parent 64, student
     * 65.
     */
    public static final String USER_ROLE_TEACHER = "62";//老师
    public static final String USER_ROLE_STUDENT = "65";//学生

    public static final String USER_ROLE_PATRIARCH = "64";//家长

    public static final String USER_ROLE_PRINCIPLE = "63";//校长


    //作业类型
    public final static String HOMEWORK_TYPE = "homework_type";
    public final static String HOMEWORK_EVALUATION = "0"; //传给作业评测
    public final static String EXAM_EVALUATION = "1"; //传给作业评测
    public final static String HOMEWORK_ID = "homework_id";
    public final static String EXAM_ID = "exam_id";
    /**
     * A code set separate from CHOICE_QUESTION and its siblings above. Here "51", "52" and "54"
     * are used, so the two families must not be mixed.
     */
    public final static String MULTIPLE_CODE = "54";//选择题
    public final static String JUDGE_CODE = "52";//判断题
    public final static String SINGLE_CODE = "51";//单选题
    public final static String SINGLE_CLASS = "2";
    public final static String CHINSESALL_ID = "29";//语文
    public final static String GENDER_BOY = "60";
    public final static String COMMIT_NUMBER = "commit_number";
    public static final int CHOSE_STUDENT = 1;
    public final static int LATE_SUBMIT = 1; //规定时间内未收作业
    //科目id
    public final static int SUBJECT_CHINESE_ID = 19;//语文科目
    public final static int SUBJECT_MATHE_ID = 20;//数学
    public final static int SUBJECT_ENGLISH_ID = 21;//英文
    public final static int SUBJECT_PHYSICAL_ID = 22;//物理
    public final static int SUBJECT_CHEMICAL_ID = 23;//化学
    public final static int SUBJECT_BIOLOGICAL_ID = 24;//生物
    public final static int SUBJECT_HISTORY_ID = 25;//历史
    public final static int SUBJECT_GEOGRAPHIC_ID = 26;//地理
    public final static int SUBJECT_POLITICAL_ID = 27;//政治
    public final static String MANAGEALL_ID = "28";//管理型全部id
    public final static String CHINESE_ID = "19";//语文科目id
    public final static String MATHE_ID = "20";//数学
    public final static String ENGLISH_ID = "21";//英文
    public final static String PHYSICAL_ID = "22";//物理
    public final static String CHEMICAL_ID = "23";//化学
    public final static String BIOLOGICAL_ID = "24";//生物
    public final static String HISTORY_ID = "25";//历史
    public final static String GEOGRAPHIC_ID = "26";//地理
    public final static String POLITICAL_ID = "27";//政治



    /*问题解析的几个类型*/
    public final static int HAVE_DATE = 0;
    /**
     * Submission status uses 0 for on time, 1 for LATE_SUBMIT (defined above) and 2 for not
     * submitted. HAVE_DATE and NO_DATE are a separate 0/1 pair.
     */
    public final static int NO_DATE = 1;
    public final static int SUBMIT_ON_TIME = 0;//准时提交
    public final static int NOT_SUBMIT = 2;//未收作业
    public final static int COMMENTEDTYPE = 5;//批阅作业
    public final static int AREA_TYPE = 6;//区域
    /**
     * Scope levels run from 0 (local) to 4 (county or city region). AREA_TYPE uses 6, outside that
     * range.
     */
    public final static int LOCALTYPE = 0;//局部
    public final static int PERSONTYPE = 1;//个人
    public final static int CLASSTYPE = 2;//班级
    public final static int SCHOOLTYPE = 3;//全校
    public final static int CENTRETYPE = 4;//县市区域
    public final static int STATISTICS_ALL = 0;
    public final static int STATISTICS_ITEM = 1;
    /**
     * Candidate maximums for a chart's y-axis: 10, 80, 100, and 20, which is a float.
     */
    public static final int YAXIS_MAXIMUM_SCALE_VALUE = 10;//y轴最大刻度值
    public final static int YAXIS_MAXIMUM_SCALE_VALUE_EIGHTY = 80;//y轴最大刻度值
    public final static int YAXIS_MAXIMUM_ONE_HUNDRED = 100;//y轴最大刻度值
    public final static float YAXIS_MAXIMUM_TWENTY = 20;//y轴最大刻度值
    public final static int ZERO_VALUES = 0;
    /**
     * Request and result codes for the delete, supplement and resubmit flows, in the 203–209
     * range. Archive uses 606 and 608.
     */
    public final static int EDIT_DELETE_SUCCESS_RESULT_CODE = 207; //删除发布的作业或试题成功
    public final static int PUBLISHED_DELETE_REQUEST_CODE = 206;//删除发布的作业或试题开始请求
    public final static int SUPPLEMENT_QUESTION_RESULT_CODE = 204;//开始补题返回结果码
    public final static int SUPPLEMENT_WORK_REQUEST_CODE = 203;//开始补发作业的请求码
    public static final int RC_CAMERA_PERM = 104;//拍照
    public final static String INTERACTQUESTION_ACTIVITY = "InteractQuestionActivity";
    public final static String CONTENTS = "contents";
    public final static String INTENT_WARCHFILE_LIST = "WatchFile_questionList";
    public final static String INTENT_WARCHFILE_WORD_LIST = "WatchFile_questionWORDList";
    public final static String ERROR_BOOK_TYPE = "error_book_type";
    public final static String ANSWERSHEETHOMEWORK_FRAGMENT = "AnswerSheetHomeworkFragment";
    public final static int TAKEPHOTO_BROWSE = 0;//作业浏览点下窗口的参数传递
    //去补题和去补交作业的返回结果码
    public static final int SUPPLEMENT_ANSWER_RESULT_CODE = 205;//开始补答案返回结果码
    public final static String SUPPLEMENT_TARGET = "supplement_target";
    //进入补交page
    public static final int WORK_RETRANSMISSION_REQUEST_CODE = 208;
    //补交page提交后返回
    public static final int WORK_RETRANSMISSION_RESULT_CODE = 209;
    public static final int START_ARCHIVE_REQUEST_CODE = 606;
    public static final int START_ARCHIVE_RESULT_CODE = 608;
    //服务器地址
    public static String IP = "server.example";
    public static String STREAM_IP = "server.example";
    /**
     * Popup display modes 1, 2, 3 and 8. The values are not contiguous, so compare them only
     * against these constants.
     */
    public static final int  POP_TOP = 1;     //PopTop
    public static final int  POP_DOWN = 2;        //PopDown
    public static final int  POP_NO_OUTSIDE_CANCEL = 3;        //popup没有外部空间，不能取消出弹窗
    public static final int  POP_ALL = 8;        //popup 最优化显示方案
    //分析报告的网页地址
    public static final String ANALYSIS_WEB_URL = Xutils.URL_BASE + "/index.html#/index/learningPrepareLessons/classReport?studentTeacherId=studentTeacherIdValue&schoolId=schoolIdValue&role=roleValue&reportTypeId=reportTypeIdValue&examId=examIdValue&id=idValue";
    /**
     * The same report path as in ANALYSIS_WEB_URL, without the base address or query string.
     */
    public static final String URL_REPORT_BASE = "/index.html#/index/learningPrepareLessons/classReport";
    public static final String Chat = "Chat";
    public static final String GroupChat = "GroupChat";

    public static final String KEY_ASS_ACCOUNT = "ass_account";
    public static final String KEY_ASS_MESAGE = "ass_uid";
    public static final String KEY_ASS_ROLE = "ass_role";
    public static final int RESULT_CODE_DONE_ASS_TASK = 701;

    /**
     * TEACHER_ID has the same value as KEY_STUDENTTEACHERID ("studentTeacherId"). TEACHER_ID_INT
     * names a different key.
     */
    public final static String TEACHER_ID = "studentTeacherId";  //用于其他接口
    public final static String TEACHER_ID_INT = "teacherIntId"; //用于创建群组

    public static final String TEACHER_INFO = "teacherInfo";

    /**
     * An anonymous HashMap subclass filled by an instance initializer when the class loads. It is
     * public and mutable, so a put from any caller changes it for everyone. For example,
     * get("123") returns 填空题, and a code that is not listed returns null.
     */
    public static final HashMap<String, String> questionTypeHm = new HashMap<String, String>() {
        {
            put(CHOICE_QUESTION, "选择题");
            put(JUDGE_QUESTION, "判断题");
            put(FILL_QUESTION, "填空题");
            put(SHORT_ANSWER_QUESTION, "简答题");
            put(FILL_QUESTION_AUTO_CHECK, "填空自动判断题");
        }
    };
    public static final String TEST_AUDIO = "testAudio";
    /**
     * Must equal the authority declared for the app's FileProvider, or building content URIs with
     * it fails.
     */
    public static final String FILEPROVIDER = "com.example.administrator.teacherclient.fileprovider";

    /**
     * File kind codes run from 1 to 5: picture, document, spreadsheet, presentation and PDF.
     */
    public static final int FILE_PICTURE = 1;
    public static final int FILE_DOC = 2;
    public static final int FILE_EXCEL = 3;
    public static final int FILE_PPT = 4;
    public static final int FILE_PDF = 5;

    public static final int VIDEO_COMPRESSOR_SIZE = 30;


    /**
     * Hides the label when the name is null, empty or the literal text "null". Otherwise it shows
     * the assistant-teacher string resource followed by the name; for example, "X" displays as
     * that prefix plus "X". The view must be non-null, and as with any Android view, it must be
     * called on the UI thread.
     */
    public static void showAssistantView(TextView textView, String assistantName) {
        // TextUtils.isEmpty is true for null as well, so both null and "" hide the label.
        // "null".equals never throws on a null argument.
        if (TextUtils.isEmpty(assistantName) || "null".equals(assistantName)) {
            textView.setVisibility(View.GONE);
        } else {
            // Needed because the same view may have been set to GONE by an earlier call.
            textView.setVisibility(View.VISIBLE);
            textView.setText(UiUtil.getString(R.string.txt_assistant_teacher) + assistantName);
        }
    }

    /**
     * Point codes for tracked teacher actions, from 156 to 167.
     */
    public static final int ADD_INTEGRAL_DALIIY_LOGIN = 156;//每日签到
    public static final int ADD_INTEGRAL_UPLOAD_COURSEWARE= 157;//上传课件
    public static final int ADD_INTEGRAL_RECORDING_MICRO_CLASS = 159;//录制微课
    public static final int ADD_INTEGRAL_SHARE_MICRO = 160;//分享微课
    public static final int ADD_INTEGRAL_SEND_HOMEWORK = 161;//布置作业
    public static final int ADD_INTEGRAL_SEND_IN_CLASS_TEST = 162;//课堂测试
    public static final int ADD_INTEGRAL_CORRECTING_IN_CLASS_TEST= 163;//批改课堂测试
    public static final int ADD_INTEGRAL_VIEW_THE_LEARNING = 164;//查看学情
    public static final int ADD_INTEGRAL_VIEW_CLASS_WRONG = 165;//查看班级错题
    public static final int ADD_INTEGRAL_WITH_BIG_SCREEN= 166;//大班互动
    public static final int ADD_INTEGRAL_WITH_STUDENT_TEATER_SCREEN = 167;//师生互动


    /**
     * Player states are -1, 0, 3, 5, 6 and 7. The ON_CLICK codes (0, 3, 4) are a separate set
     * whose values overlap these; for example, ON_CLICK_PAUSE and CURRENT_STATE_PLAYING are both
     * 3. Keep the two sets in separate variables.
     */
    public static final int CURRENT_STATE_INITIALIZATION = -1;
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PLAYING = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;
    public static final int ON_CLICK_START_ICON = 0;
    public static final int ON_CLICK_PAUSE = 3;
    public static final int ON_CLICK_RESUME = 4;

}
