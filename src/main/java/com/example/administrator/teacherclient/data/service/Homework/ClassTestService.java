/*
 * Wraps the server's homework, question-bank, upload, wrong-question and micro-course endpoints in
 * static helpers that share one pattern. Each helper fills a request object from its arguments and
 * stored preferences, serializes it with Gson (or org.json for two calls), and posts it
 * asynchronously to Xutils.URL_BASE plus a path constant through OkHttpUtils. The response string
 * is parsed into a bean and handed to a ClassTestCallBack, while transport failures arrive through
 * onError. Uploads also read the static onCoursewareIdListener, so a screen must register it
 * before starting an upload whose result needs the new courseware id. Assistant-mode fields come
 * from SharePreferenceUtil at call time.
 */
package com.example.administrator.teacherclient.data.service.Homework;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.example.administrator.teacherclient.bean.homework.MyHomeworkBankInfoBean;
import com.example.administrator.teacherclient.bean.homework.analysehomework.GetHomeworkQuestionInfoNewBean;
import com.example.administrator.teacherclient.bean.homework.analysehomework.GetItemAnswerDetailBean;
import com.example.administrator.teacherclient.bean.homework.excellenhomework.ResultBean;
import com.example.administrator.teacherclient.bean.homework.wrongbook.GetErrorListNewBean;
import com.example.administrator.teacherclient.bean.homework.wrongbook.GetHomewoErrorListBean;
import com.example.administrator.teacherclient.bean.homework.wrongbook.GetInfoByTeacherBean;
import com.example.administrator.teacherclient.bean.homework.wrongbook.GetSeriousLevelBean;
import com.example.administrator.teacherclient.bean.joinclass.GetStudentListByCidBean;
import com.example.administrator.teacherclient.bean.joinclass.GetStudentListByCidPostBean;
import com.example.administrator.teacherclient.bean.resource.CommentBean;
import com.example.administrator.teacherclient.bean.resource.founction.StudentBean;
import com.example.administrator.teacherclient.constant.Constants;
import com.example.administrator.teacherclient.data.model.Homework.ClassTestDifferentBean;
import com.example.administrator.teacherclient.data.model.Homework.ClassTestGetQuestionBean;
import com.example.administrator.teacherclient.data.model.Homework.ClassTestGetSubjectIdBean;
import com.example.administrator.teacherclient.data.model.Homework.ClassTestGetSupplementaryBean;
import com.example.administrator.teacherclient.data.model.Homework.ClassTestGetSupplementaryInfoBean;
import com.example.administrator.teacherclient.data.model.Homework.ClassTestGetSupplementaryVolumeBean;
import com.example.administrator.teacherclient.data.model.Homework.ClassTestGetTextBookInfoBean;
import com.example.administrator.teacherclient.data.model.Homework.ClassTestMsgBean;
import com.example.administrator.teacherclient.data.model.Homework.ClassTestQuestionTypeBean;
import com.example.administrator.teacherclient.data.model.Homework.ClassTestSelectTextBookNodeBean;
import com.example.administrator.teacherclient.data.model.Homework.ClassTestTreeBean;
import com.example.administrator.teacherclient.data.model.Homework.ClassTypeBean;
import com.example.administrator.teacherclient.data.model.Homework.FirstNodeInfoBean;
import com.example.administrator.teacherclient.data.model.Homework.ImmediateSendHomeworkInIPad;
import com.example.administrator.teacherclient.data.model.Homework.UploadFileBean;
import com.example.administrator.teacherclient.data.service.BaseDataService;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.example.administrator.teacherclient.utils.Xutils;
import com.example.administrator.teacherclient.utils.okhttp.HttpCallback;
import com.example.administrator.teacherclient.utils.okhttp.OkHttpUtils;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static except setOnCoursewareIdListener, which also writes a static field. An
 * instance is needed only to register that listener, and the registration then applies to the
 * whole class.
 */
public class ClassTestService extends BaseDataService {
    /**
     * 获取知识点树
     */
    public static String POST_URL_GET_KNOWLEDGE = "/api/questionsManagement/getKnowledge";
    /**
     * 获取题类型
     */
    public static String POST_GET_QUESTION_TYPE = "/api/questionsManagement/getQuestionType";
    /**
     * 获取难度等级筛选
     */
    public static String POST_GET_DIFFICULTY_LEVEL = "/api/questionsManagement/getDifficultyLevel";
    /**
     * 获取资源类型
     */
    public static String POST_GET_TYPE_INFO = "/api/personalSpaceCourseware/getcoursewareCategoryList";
    /**
     * 上传文件
     */
    public static String POST_UPLOAD_FILE = "/api/uploadResources/insertResourceInfo";
    /**
     * 视频格式转换
     */
    public static String POST_VIDEO_FORMAT = "/api/uploadResources/videoFormat";
    /**
     * 获取学科信息
     */
    public static String POST_GET_SUBJECT_INFO = "/api/questionsManagement/getSubjectInfo";
    /**
     * 获取学习包树型图
     */
    private static String GET_SUPPLEMENTARY_INFO = "/api/questionsManagement/getSupplementaryInfo";
    /**
     * 按知识点查询筛选题目列表
     */
    public static String GET_QUESTION = "/api/questionsManagement/getQuestion";
    /**
     * 获取学习包信息
     */
    private static String GET_SUPPLEMENTARY = "/api/questionsManagement/getSupTextBookInfo";
    /**
     * 获取学习包分册信息
     */
    private static String GET_SUPPLEMENTARY_COLUME = "/api/questionsManagement/getSupplementaryVolumeInfo";
    /**
     * 教材知识点一级节点信息
     */
    private static String GET_FIRST_NODE_INFO = "/api/resourcesPool/getFirstNodeInfo";
    /**
     * 获取教材信息
     */
    private static String GET_TEXTBOOK_INFO = "/api/homeworkI/getTextBookByUid";
    /**
     * 获取教材树型图
     */
    public static String SELECT_TEXTBOOK_NODE = "/api/schoolSpaceCoursewareController/selectTextBookNode";
    /**
     * 试题收藏
     */
    public static String QUESTION_COLLECTION = "/api/questionsManagement/questionCollection";

    /**
     * 我的题库
     */
    public static String GET_MY_HOMEWORK_BANK_INFO = "/api/myHomeworkBank/getMyHomeworkBankInfo";
    /**
     * ipad专用，立即发布答案解析作业
     */
    public static String IMMEDIATE_SEND_HOMEWORK_IN_IPAD = "/api/myHomeworkBank/immediateSendHomeworkInIPad";

    /**
     * Posted by updateExcellenceStdHomeWork with the stored teacher uid and the caller's list of
     * student homework ids.
     */
    private static String UPDATE_EXCELLENCE_STD_HOMEWORK = "/api/excellence/updateExcellenceStdHomeWork";
    /**
     * 查看作业
     */
    private static String GET_HOMEWORK_QUESTIONINFO_NEW = "/api/myHomeworkBank/getHomeworkQuestionInfoNew?homeworkId=";

    /**
     * 获取作业该学生错题正确答案列表
     */
    private static String GET_ITEM_ANSWER_DETAIL = "/api/correct/getItemAnswerDetail";
    /**
     * 教师查看错题权限
     */
    private static String GET_INFO_BY_TEACHER = "/api/subjectDetails/getInfoByTeacher";
    /**
     * 班级错题列表筛选（已布置作业）
     */
    private static String GET_HOME_WO_ERROR_LIST = "/api/subjectDetails/getHomewoErrorList";

    /**
     * 学生错题列表(已批改的作业)
     */
    private static String GET_ERROR_LIST_NEW = "/api/subjectDetails/getErrorListNew";
    /**
     * 根据班级id获取学生信息
     */
    private static String GET_STUDENT_LIST_BY_CID = "/api/homeworkI/getStudentListByCid";
    /**
     * 模糊查询知识点接口
     */
    private static String GET_LIKE_KNOWLEDGE = "/api/questionsManagement/getLikeKnowledge";
    /**
     * 模糊查询教材树型图
     */
    private static String SELECT_LIKE_TEXTBOOK_NODE = "/api/schoolSpaceCoursewareController/selectLikeTextBookNode";
    /**
     * 模糊查询学习包树型图
     */
    private static String GET_LIKE_SUPPLEMENTARY_INFO = "/api/questionsManagement/getLikeSupplementaryInfo";
    /**
     * getSeriousLevel接口
     */
    private static String GET_SERIOUSLEVEL = "/api/errorbook/getSeriousLevel";
    /**
     * 获取pdf或图片
     */
    private static String GET_PDF_AND_PHOTO = "/api/uploadResources/getPdfAndPhoto";
    /**
     * 向学生端推送消息
     */
    private static String MIPUSH_SENDINFO = "/api/miPushSend/miPushSendInfo";
    /**
     * 更新学生注意力
     */
    private static String INSERT_INTERACTION_STUDENT_ACTION_STATISTIC = "/api/interactiveQuestions/insertInteractionStudentActionStatistic";

    /**
     * Posted by addMicroCoursePlayTime. Its body carries only resourceId, because the other
     * MiPushSendInfoPostparam fields stay null and Gson leaves them out.
     */
    public static String CLASS_MICRO_COURSE_APP_PLAY_TIME = "/api/resourcesPool/addPlayTimes";

    /**
     * Posted by searchMicroCourseComments, which always asks for pages of ten comments.
     */
    private static String URL_POST_GET_COMMENT = "/api/resourcesPool/searchMicroCourseComments";

    private static String message;

    /**
     * Written by both immediateSendHomeworkInIPad_ variants with the Gson JSON of the outgoing
     * request. Being static, it holds only the request from the last call, whichever variant made
     * it.
     */
    private static String sentHomeworkJson;

    /**
     * 获取知识点树
     *
     * @param subjectId
     * @param classTestTreeCallBack
     */
    public static void getKnowledge(String schoolId, String
            subjectId, final ClassTestCallBack<ClassTestTreeBean> classTestTreeCallBack) {
        // new Gson() leaves out null fields but always writes primitives. For schoolId "5" and
        // subjectId "9" the body is
        // {"schoolId":"5","sendFlag":0,"useDis":0,"subjectId":"9","type":0}, so the zero int
        // fields travel with every PostParam request.
        PostParam postParam = new PostParam();
        postParam.setSubjectId(subjectId);
        postParam.setSchoolId(schoolId);
        String body = new Gson().toJson(postParam);
        OkHttpUtils.postAync(Xutils.URL_BASE + POST_URL_GET_KNOWLEDGE, body, new HttpCallback() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                Gson gson = new Gson();
                // If the response is not valid JSON, fromJson throws JsonSyntaxException inside
                // this callback, and classTestTreeCallBack is not reached.
                ClassTestTreeBean treeBean = gson.fromJson(s, ClassTestTreeBean.class);
                classTestTreeCallBack.onSuccess(treeBean);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                // Prefixing "" turns a null msg into the text "null", so callers of this helper
                // never get a null error string. Several helpers further down pass msg through
                // unchanged.
                classTestTreeCallBack.onError("" + msg);
            }

        });
    }

    /**
     * 获取题类型
     *
     * @param calssTestCallback
     */
    public static void getQuestionType(String subjectId, final ClassTestCallBack<ClassTestQuestionTypeBean> calssTestCallback) {
        // Only subjectId is set, so apart from the always-present int defaults the body is just
        // that one key.
        PostParam postParam = new PostParam();
        postParam.setSubjectId(subjectId);
        String body = new Gson().toJson(postParam);
        OkHttpUtils.postAync(Xutils.URL_BASE + POST_GET_QUESTION_TYPE, body, new HttpCallback() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                ClassTestQuestionTypeBean questionTypeBean = new Gson().fromJson(s, ClassTestQuestionTypeBean.class);
                calssTestCallback.onSuccess(questionTypeBean);

            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                calssTestCallback.onError("" + msg);
            }
        });
    }

    /**
     * 获取难度等级筛选
     *
     * @param calssTestCallback
     */
    public static void getDifficultyLevel(final ClassTestCallBack<ClassTestDifferentBean> calssTestCallback) {
        // No field is set, so the body holds only PostParam's int defaults:
        // {"sendFlag":0,"useDis":0,"type":0}.
        PostParam postParam = new PostParam();
        String body = new Gson().toJson(postParam);
        OkHttpUtils.postAync(Xutils.URL_BASE + POST_GET_DIFFICULTY_LEVEL, body, new HttpCallback() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                ClassTestDifferentBean questionTypeBean = new Gson().fromJson(s, ClassTestDifferentBean.class);
                calssTestCallback.onSuccess(questionTypeBean);

            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                calssTestCallback.onError("" + msg);
            }
        });
    }

    /**
     * 获取资源类型
     *
     * @param calssTestCallback
     */
    public static void getTypeInfo(final ClassTestCallBack<ClassTypeBean> calssTestCallback) {
        // Sends the same default-only body as getDifficultyLevel and differs only in the endpoint
        // and the bean type it parses.
        PostParam postParam = new PostParam();
        String body = new Gson().toJson(postParam);
        OkHttpUtils.postAync(Xutils.URL_BASE + POST_GET_TYPE_INFO, body, new HttpCallback() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                ClassTypeBean classTypeBean = new Gson().fromJson(s, ClassTypeBean.class);
                calssTestCallback.onSuccess(classTypeBean);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                calssTestCallback.onError("" + msg);
            }
        });
    }


    /**
     * Asks the server to convert an uploaded video identified by businessId. schoolId comes from
     * stored preferences, not from the caller. Nothing is reported back: both callback branches
     * only run the HttpCallback base behaviour.
     */
    public static void vidioFormat(final String businessId, final String fileType, final String createUser) {
        VidioFormatBean bean = new VidioFormatBean();
        bean.setBusinessId(businessId);
        bean.setFileType(fileType);
        bean.setCreateUser(createUser);
        bean.setSchoolId(SharePreferenceUtil.getSchoolId());
        String body = new Gson().toJson(bean);
        OkHttpUtils.postAync(Xutils.URL_BASE + POST_VIDEO_FORMAT, body, new HttpCallback() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
            }
        });
    }


    /**
     * 上传课件文件及缩略图
     *
     * @param type
     * @param calssTestCallback
     */
    public static void uploadFile(final String filePath, File thumbnailFile, String subjectPoint, String typePoint,
                                  String kownledgePoint, String textBookId, String Uid, String schoolId,
                                  String fileName, int type, final ClassTestCallBack<UploadFileBean> calssTestCallback) {
        // Sent as multipart form fields plus two file parts, not as a JSON body, so the map values
        // here become form fields.
        String url = Xutils.URL_BASE + POST_UPLOAD_FILE;
        Map<String, Object> map = new HashMap<>();
        List<String> listKnowledgeId = new ArrayList<>();
        // The server expects knowledgeId and textBookId as arrays, so each single id is wrapped in
        // a one-element list. For kownledgePoint "k1" and textBookId "t1", the fields are ["k1"]
        // and ["t1"].
        listKnowledgeId.add(kownledgePoint);
        map.put("knowledgeId", listKnowledgeId);
        List<String> listTextBookIdarr = new ArrayList<>();
        listTextBookIdarr.add(textBookId);
        map.put("textBookId", listTextBookIdarr);
        map.put("describeContent", "");
        map.put("resourceTypeId", typePoint);
        map.put("videoName", fileName);
        map.put("schoolId", schoolId);
        map.put("subjectId", subjectPoint);
        map.put("createUser", Uid);
        map.put("updateUser", Uid);
        // "168" is not "171", so in assistant mode setParamAssistant picks the course workType and
        // operationType constants. Outside assistant mode it writes the four keys as empty
        // strings.
        setParamAssistant(map, "168");
        // Two parallel lists: files1 holds the main file from filePath and goes out under the part
        // name "videoFile". files2 holds the thumbnail and goes out under "thumbnail".
        List<File> files1 = new ArrayList();//这个是视频文件
        files1.add(new File(filePath));
        List<File> files2 = new ArrayList();//这个是缩略图文件
        files2.add(thumbnailFile);
        OkHttpUtils.postAsynTwoFile(url, "videoFile", files1, "thumbnail", files2, map, new HttpCallback() {
            @Override
            public void onNetConnectFailure() {
                super.onNetConnectFailure();
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                UploadFileBean uploadFileBean = new Gson().fromJson(s, UploadFileBean.class);
                // calssTestCallback receives the parsed bean whether or not meta reports success.
                // The success flag is read only when type is 0, and a null bean or meta counts as
                // failure.
                calssTestCallback.onSuccess(uploadFileBean);
                if (type == 0) {
                    if (uploadFileBean != null && uploadFileBean.getMeta() != null && uploadFileBean.getMeta().isSuccess() == true) {
                        // The server returns the new courseware id in data. It is handed to the
                        // static listener, so a screen must have called setOnCoursewareIdListener
                        // before uploading with type 0.
                        String coursewareId = uploadFileBean.getData();
                        System.out.println("爱我课件coursewareId" + coursewareId);
                        onCoursewareIdListener.listener(coursewareId);
                    } else {
                        // Reached when the bean, its meta or the success flag is missing or false.
                        // The toast is shown in addition to the onSuccess call already made above.
                        ToastUtil.showText("文件格式或内容异常，请检查文件内容是否为空");
                    }
                } else if (type == 1) {

                }
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                // Transport failure both reports the message to the caller and shows a generic
                // toast, so the caller should not show a second one.
                calssTestCallback.onError("" + msg);
                ToastUtil.showText("系统异常");
            }

            @Override
            public void onProgress(long l, long l1) {
                super.onProgress(l, l1);
            }

            @Override
            public void onBitmapSuccess(Bitmap bitmap) {
                super.onBitmapSuccess(bitmap);
            }
        });
    }


    /**
     * 上传视频文件及缩略图
     *
     * @param type
     * @param calssTestCallback
     */
    public static void uploadVideo(final String resourceTypeId, final String filePath, File thumbnailFile, String subjectPoint,
                                   String kownledgePoint, List<String> listTextBookIdPoint, String Uid, String schoolId, String fileName,
                                   int type, final ClassTestCallBack<UploadFileBean> calssTestCallback) {
        // Same multipart upload as uploadFile with three differences: resourceTypeId comes from
        // the caller, textBookId is the caller's list as given, and no describeContent field is
        // added.
        String url = Xutils.URL_BASE + POST_UPLOAD_FILE;
        Map<String, Object> map = new HashMap<>();
        List<String> listKnowledgeId = new ArrayList<>();
        listKnowledgeId.add(kownledgePoint);
        map.put("resourceTypeId", resourceTypeId);
        map.put("knowledgeId", listKnowledgeId);
        map.put("textBookId", listTextBookIdPoint);
        map.put("videoName", fileName);
        map.put("schoolId", schoolId);
        map.put("subjectId", subjectPoint);
        map.put("createUser", Uid);
        map.put("updateUser", Uid);
        // Passing resourceTypeId lets setParamAssistant choose the video constants when it is
        // "171" and the course constants for any other value, in assistant mode only.
        setParamAssistant(map, resourceTypeId);

        List<File> files1 = new ArrayList();//这个是视频文件
        files1.add(new File(filePath));
        List<File> files2 = new ArrayList();//这个是缩略图文件
        files2.add(thumbnailFile);
        OkHttpUtils.postAsynTwoFile(url, "videoFile", files1, "thumbnail", files2, map, new HttpCallback() {
            @Override
            public void onNetConnectFailure() {
                super.onNetConnectFailure();
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                UploadFileBean uploadFileBean = new Gson().fromJson(s, UploadFileBean.class);
                // Unlike uploadFile, onSuccess is called only when meta reports success. Every
                // other parsed response goes to onError instead.
                if (uploadFileBean != null && uploadFileBean.getMeta().isSuccess() == true) {
                    calssTestCallback.onSuccess(uploadFileBean);
                    ToastUtil.showText("上传视频成功");
                    // For type 0 the new courseware id goes to the static onCoursewareIdListener,
                    // the same hand-off uploadFile uses.
                    if (type == 0) {
                        if (uploadFileBean.getMeta().isSuccess() == true) {
                            String coursewareId = uploadFileBean.getData();
                            System.out.println("爱我微课coursewareId" + coursewareId);
                            onCoursewareIdListener.listener(coursewareId);
                        } else {
                            ToastUtil.showText("系统异常");
                        }
                    } else if (type == 1) {

                    }
                } else {
                    ToastUtil.showText("系统异常");
                    // The error text is the response's data field converted to a string. When
                    // parsing gave null, "" + null yields "null", so the caller gets the literal
                    // text "null".
                    calssTestCallback.onError("" + (uploadFileBean == null ? null : uploadFileBean.getData()));
                }

            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                ToastUtil.showText("系统异常");
                calssTestCallback.onError("" + msg);
            }

            @Override
            public void onProgress(long l, long l1) {
                super.onProgress(l, l1);
            }

            @Override
            public void onBitmapSuccess(Bitmap bitmap) {
                super.onBitmapSuccess(bitmap);
            }
        });
    }


    /**
     * 上传微课视频
     *
     * @param calssTestCallback
     */
    public static void uploadVideoAddMic(final String filePath, List<String> listKnowledgeId, String Uid, String schoolId, String fileName,
                                         final ClassTestCallBack<UploadFileBean> calssTestCallback) {
        // A micro-course upload with a fixed resourceTypeId "171" and subjectId read from
        // preferences. It sends one file part, "videoFile", and no thumbnail. setParamAssistant is
        // not called, so teacherId, assistantId, workType and operationType are absent from the
        // form.
        String url = Xutils.URL_BASE + POST_UPLOAD_FILE;
        Map<String, Object> map = new HashMap<>();
        map.put("resourceTypeId", "171");
        map.put("knowledgeId", listKnowledgeId);
        map.put("videoName", fileName);
        map.put("schoolId", schoolId);
        map.put("subjectId", SharePreferenceUtil.getSubjectId());
        map.put("createUser", Uid);
        map.put("updateUser", Uid);
        // postAsynFile takes a single File rather than lists, matching the one-file form this
        // method builds.
        OkHttpUtils.postAsynFile(url, "videoFile", new File(filePath), map, new HttpCallback() {
            @Override
            public void onNetConnectFailure() {
                super.onNetConnectFailure();
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                UploadFileBean uploadFileBean = new Gson().fromJson(s, UploadFileBean.class);
                // On meta success the caller gets onSuccess and the courseware id goes to
                // onCoursewareIdListener whatever the upload was for. There is no type argument
                // here to skip that step.
                if (uploadFileBean != null && uploadFileBean.getMeta().isSuccess() == true) {
                    calssTestCallback.onSuccess(uploadFileBean);
                    ToastUtil.showText("上传视频成功");
                    if (uploadFileBean.getMeta().isSuccess() == true) {
                        String coursewareId = uploadFileBean.getData();
                        System.out.println("爱我微课coursewareId" + coursewareId);
                        onCoursewareIdListener.listener(coursewareId);
                    } else {
                        ToastUtil.showText("系统异常");
                    }
                } else {
                    ToastUtil.showText("系统异常");
                    calssTestCallback.onError("" + (uploadFileBean == null ? null : uploadFileBean.getData()));
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                ToastUtil.showText("系统异常");
                calssTestCallback.onError("" + msg);
            }

            @Override
            public void onProgress(long l, long l1) {
                super.onProgress(l, l1);
            }

            @Override
            public void onBitmapSuccess(Bitmap bitmap) {
                super.onBitmapSuccess(bitmap);
            }
        });
    }


    /**
     * Only teacherId is set. The server resolves the teacher's subjects from it, and the parsed
     * bean goes to the caller unchanged.
     */
    public static void getSubjectInfo(final String teacherId, final ClassTestCallBack<ClassTestGetSubjectIdBean> calssTestCallback) {
        PostParam postParam = new PostParam();
        postParam.setTeacherId(teacherId);
        String body = new Gson().toJson(postParam);
        OkHttpUtils.postAync(Xutils.URL_BASE + POST_GET_SUBJECT_INFO, body, new HttpCallback() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                ClassTestGetSubjectIdBean questionTypeBean = new Gson().fromJson(s, ClassTestGetSubjectIdBean.class);
                calssTestCallback.onSuccess(questionTypeBean);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                calssTestCallback.onError("" + msg);
            }
        });
    }


    /**
     * 获取学习包树型图
     *
     * @param supplementaryVolumeId
     * @param classTestCallback
     */
    public static void getSupplementaryInfo(String supplementaryVolumeId, final ClassTestCallBack<ClassTestGetSupplementaryInfoBean> classTestCallback) {
        // The volume id selects which study-pack tree to return. The matching keyword search is
        // getLikeSupplementaryInfo.
        PostParam postParam = new PostParam();
        postParam.setSupplementaryVolumeId(supplementaryVolumeId);
        String body = new Gson().toJson(postParam);
        OkHttpUtils.postAync(Xutils.URL_BASE + GET_SUPPLEMENTARY_INFO, body, new HttpCallback() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                ClassTestGetSupplementaryInfoBean infoBean = new Gson().fromJson(s, ClassTestGetSupplementaryInfoBean.class);
                classTestCallback.onSuccess(infoBean);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                // Unlike the earlier helpers, msg is passed through as is, so a null message stays
                // null here.
                classTestCallback.onError(msg);
            }
        });
    }

    public static void getQuestion(String createUser, String schoolId, String subjectId, String
            difficultyLevel, String questionTypeId, String questionSourceCode, String knowledgeCode, String orderBy, String ownQueType, int pageNum, int pageSize, String treeFlag, String supplementaryVolumeId, String textBookNodeId, final ClassTestCallBack<ClassTestGetQuestionBean> classTestCallback) {
        // The treeFlag argument decides which tree the knowledgeCode argument belongs to. The code
        // calls treeFlag.equals, so treeFlag must not be null.
        GetQuestionPostParam postParam = new GetQuestionPostParam();
        postParam.setCreateUser(createUser);
        postParam.setSchoolId(schoolId);
        postParam.setSubjectId(subjectId);
        postParam.setDifficultyLevel(difficultyLevel);
        postParam.setQuestionTypeId(questionTypeId);
        postParam.setQuestionSourceCode(questionSourceCode);
        // Only treeFlag "1" sends knowledgeCode under its own key. Every other flag sends
        // knowledgeCode as "", so the node code travels under a tree-specific key set below.
        if (treeFlag.equals("1")) {
            postParam.setKnowledgeCode(knowledgeCode);
        } else {
            postParam.setKnowledgeCode("");
        }
        postParam.setOrderBy(orderBy);
        // ownQueType in the body is always "4", whatever value the caller passed.
        postParam.setOwnQueType("4");
        postParam.setTreeFlag(treeFlag);
        // Example: treeFlag "2", knowledgeCode "n7" and supplementaryVolumeId "v3" send
        // supplementaryNodeId "n7" and supplementaryVolumeId "v3", with both textbook keys as "".
        // A null volume id skips this block, so for flag "2" none of these four keys is written.
        if (supplementaryVolumeId != null && treeFlag.equals("2")) {
            postParam.setSupplementaryNodeId(knowledgeCode);
            postParam.setSupplementaryVolumeId(supplementaryVolumeId);
            postParam.setTextBookInfoId("");
            postParam.setTextBookNodeCode("");
        }
        // For treeFlag "3", textBookNodeId is sent as textBookInfoId and knowledgeCode as
        // textBookNodeCode, and the study-pack keys are blanked. A treeFlag matching neither "2"
        // nor "3" leaves all four node fields null, so Gson leaves them out.
        if (textBookNodeId != null && treeFlag.equals("3")) {
            postParam.setTextBookInfoId(textBookNodeId);
            postParam.setTextBookNodeCode(knowledgeCode);
            postParam.setSupplementaryNodeId("");
            postParam.setSupplementaryVolumeId("");
        }
        // PageQuery takes pageNum first, so pageNum 2 with pageSize 20 serializes as
        // {"pageNum":2,"pageSize":20}.
        postParam.setPageQuery(new PageQuery(pageNum, pageSize));
        String body = new Gson().toJson(postParam);
        OkHttpUtils.postAync(Xutils.URL_BASE + GET_QUESTION, body, new HttpCallback() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                ClassTestGetQuestionBean questionBean = new Gson().fromJson(s, ClassTestGetQuestionBean.class);
                classTestCallback.onSuccess(questionBean);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                classTestCallback.onError(msg);
            }
        });
    }

    /**
     * 精选习题获取习题列表
     *
     * @param createUser
     * @param schoolId
     * @param subjectId
     * @param difficultyLevel
     * @param questionTypeId
     * @param questionSourceCode
     * @param classification
     * @param knowledgeCode
     * @param orderBy
     * @param ownQueType
     * @param pageNum
     * @param pageSize
     * @param treeFlag
     * @param supplementaryVolumeId
     * @param textBookNodeId
     * @param classTestCallback
     */

    public static void getQuestionFine(String createUser, String schoolId, String subjectId, String
            difficultyLevel, String questionTypeId, String questionSourceCode, String classification, String knowledgeCode, String orderBy, String ownQueType, int pageNum, int pageSize, String treeFlag, String supplementaryVolumeId, String textBookNodeId, final ClassTestCallBack<ClassTestGetQuestionBean> classTestCallback) {
        // Builds the same request as getQuestion and posts to the same endpoint, with two
        // differences: schoolId is read from preferences and the schoolId argument is not used,
        // and classification is added as a filter.
        GetQuestionPostParam postParam = new GetQuestionPostParam();
        postParam.setCreateUser(createUser);
        postParam.setSchoolId(SharePreferenceUtil.getSchoolId());
        postParam.setSubjectId(subjectId);
        postParam.setDifficultyLevel(difficultyLevel);
        postParam.setQuestionTypeId(questionTypeId);
        postParam.setQuestionSourceCode(questionSourceCode);
        // A null classification is left out of the JSON, so the request then matches what
        // getQuestion would send for the same arguments and stored school id.
        postParam.setClassification(classification);
        if (treeFlag.equals("1")) {
            postParam.setKnowledgeCode(knowledgeCode);
        } else {
            postParam.setKnowledgeCode("");
        }
        postParam.setOrderBy(orderBy);
        postParam.setOwnQueType("4");
        postParam.setTreeFlag(treeFlag);
        if (supplementaryVolumeId != null && treeFlag.equals("2")) {
            postParam.setSupplementaryNodeId(knowledgeCode);
            postParam.setSupplementaryVolumeId(supplementaryVolumeId);
            postParam.setTextBookInfoId("");
            postParam.setTextBookNodeCode("");
        }
        if (textBookNodeId != null && treeFlag.equals("3")) {
            postParam.setTextBookInfoId(textBookNodeId);
            postParam.setTextBookNodeCode(knowledgeCode);
            postParam.setSupplementaryNodeId("");
            postParam.setSupplementaryVolumeId("");
        }
        postParam.setPageQuery(new PageQuery(pageNum, pageSize));
        String body = new Gson().toJson(postParam);
        OkHttpUtils.postAync(Xutils.URL_BASE + GET_QUESTION, body, new HttpCallback() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                ClassTestGetQuestionBean questionBean = new Gson().fromJson(s, ClassTestGetQuestionBean.class);
                classTestCallback.onSuccess(questionBean);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                classTestCallback.onError(msg);
            }
        });
    }

    /**
     * 获取学习包信息
     *
     * @param classTestteTestQuestionCallback
     */
    public static void getSupplementary(String schoolId, String subjectId, final ClassTestCallBack<ClassTestGetSupplementaryBean> classTestteTestQuestionCallback) {
        // Lists the study packs for one school and subject. The volume and tree calls below narrow
        // the choice from there.
        PostParam postParam = new PostParam();
        postParam.setSchoolId(schoolId);
        postParam.setSubjectId(subjectId);
        String body = new Gson().toJson(postParam);
        OkHttpUtils.postAync(Xutils.URL_BASE + GET_SUPPLEMENTARY, body, new HttpCallback() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                ClassTestGetSupplementaryBean supplementaryBean = new Gson().fromJson(s, ClassTestGetSupplementaryBean.class);
                classTestteTestQuestionCallback.onSuccess(supplementaryBean);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                classTestteTestQuestionCallback.onError(msg);
            }
        });
    }

    /**
     * 根据教材id获取知识点一级节点信息
     *
     * @param textbookId
     * @param classTestCallback
     */
    public static void getFirstNodeInfo(String textbookId, final ClassTestCallBack<FirstNodeInfoBean> classTestCallback) {
        // The textbook id is sent under the key "textbookId". Both the outgoing body and the raw
        // response are written to the error log under the tag "teacher".
        PostParam postParam = new PostParam();
        postParam.setTextbookId(textbookId);
        String body = new Gson().toJson(postParam);
        Log.e("teacher", GET_FIRST_NODE_INFO + "====>>" + body);
        OkHttpUtils.postAync(Xutils.URL_BASE + GET_FIRST_NODE_INFO, body, new HttpCallback() {
            @Override
            public void onSuccess(String s) {
                Log.e("teacher", GET_FIRST_NODE_INFO + "====>>" + s);
                super.onSuccess(s);
                FirstNodeInfoBean volumeBean = new Gson().fromJson(s, FirstNodeInfoBean.class);
                classTestCallback.onSuccess(volumeBean);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                classTestCallback.onError(msg);
            }
        });
    }

    /**
     * 获取学习包分册信息
     *
     * @param id
     * @param classTestCallback
     */
    public static void getSupplementaryVolume(String id, String subjectId, final ClassTestCallBack<ClassTestGetSupplementaryVolumeBean> classTestCallback) {
        // The id argument goes out as "textbookId", and schoolId is read from preferences, not
        // taken as an argument.
        PostParam postParam = new PostParam();
        postParam.setSchoolId(SharePreferenceUtil.getSchoolId());
        postParam.setSubjectId(subjectId);
        postParam.setTextbookId(id);
        String body = new Gson().toJson(postParam);
        OkHttpUtils.postAync(Xutils.URL_BASE + GET_SUPPLEMENTARY_COLUME, body, new HttpCallback() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                ClassTestGetSupplementaryVolumeBean volumeBean = new Gson().fromJson(s, ClassTestGetSupplementaryVolumeBean.class);
                classTestCallback.onSuccess(volumeBean);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                classTestCallback.onError(msg);
            }
        });
    }


    /**
     * 获取教材信息
     *
     * @param role
     * @param schoolId
     * @param schoolTypeCode
     * @param subjectId
     * @param classTestCallback
     */
    public static void getTextBookInfo(String role, String schoolId, String schoolTypeCode,
                                       String subjectId, final ClassTestCallBack<ClassTestGetTextBookInfoBean> classTestCallback) {
        // The body holds only createUser, set from the stored uid, plus PostParam's int defaults.
        // The textbook list therefore depends on the logged-in user, not on the role, school or
        // subject arguments.
        PostParam postParam = new PostParam();
        postParam.setCreateUser(SharePreferenceUtil.getUid());
        String body = new Gson().toJson(postParam);
        OkHttpUtils.postAync(Xutils.URL_BASE + GET_TEXTBOOK_INFO, body, new HttpCallback() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                ClassTestGetTextBookInfoBean infoBean = new Gson().fromJson(s, ClassTestGetTextBookInfoBean.class);
                classTestCallback.onSuccess(infoBean);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                classTestCallback.onError(msg);
            }
        });
    }


    /**
     * 获取教材树型图
     *
     * @param bookId
     * @param classTestCallback
     */
    public static void selectTextBookNode(String bookId, final ClassTestCallBack<ClassTestSelectTextBookNodeBean> classTestCallback) {
        // The book id goes out as "bookId". selectLikeTextBookNode sends the same key together
        // with a keyword.
        PostParam postParam = new PostParam();
        postParam.setBookId(bookId);
        String body = new Gson().toJson(postParam);
        OkHttpUtils.postAync(Xutils.URL_BASE + SELECT_TEXTBOOK_NODE, body, new HttpCallback() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                ClassTestSelectTextBookNodeBean nodeBean = new Gson().fromJson(s, ClassTestSelectTextBookNodeBean.class);
                classTestCallback.onSuccess(nodeBean);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                classTestCallback.onError(msg);
            }

        });
    }

    /**
     * 试题收藏
     *
     * @param questionBankId    试题id
     * @param collectionFlag    是否收藏标志位
     * @param createUser
     * @param schoolId
     * @param classTestCallback
     */
    public static void questionCollection(String questionBankId, String collectionFlag, String createUser, int schoolId, final ClassTestCallBack<ClassTestMsgBean> classTestCallback) {
        // QuestionPostparam is used here instead of PostParam because the server takes schoolId as
        // a number. An int 12 serializes as 12, not "12".
        QuestionPostparam postparam = new QuestionPostparam();
        postparam.setQuestionBankId(questionBankId);
        postparam.setCollectionFlag(collectionFlag);
        postparam.setCreateUser(createUser);
        // collectionFlag is sent as the caller's string. Whether it adds or removes the bookmark
        // is decided by the server.
        postparam.setSchoolId(schoolId);
        String body = new Gson().toJson(postparam);
        OkHttpUtils.postAync(Xutils.URL_BASE + QUESTION_COLLECTION, body, new HttpCallback() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                ClassTestMsgBean msgBean = new Gson().fromJson(s, ClassTestMsgBean.class);
                classTestCallback.onSuccess(msgBean);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                classTestCallback.onError(msg);
            }
        });
    }

    /**
     * 我的题库
     *
     * @param createUser        教师Id
     * @param sendFlag
     * @param useDis
     * @param subjectId
     * @param pageSize
     * @param pageNum
     * @param classTestCallback
     */
    public static void getMyHomeworkBankInfo(String createUser, int sendFlag, int useDis, String
            subjectId, int pageSize, int pageNum, final ClassTestCallBack<MyHomeworkBankInfoBean> classTestCallback) {
        // The signature lists pageSize before pageNum, and PageQuery takes pageNum first. The call
        // maps them by name, so swapping the arguments at a call site would swap the page number
        // and the page size.
        PostParam postParam = new PostParam();
        postParam.setCreateUser(createUser);
        postParam.setSendFlag(sendFlag);
        postParam.setUseDis(useDis);
        postParam.setSubjectId(subjectId);
        postParam.setPageQuery(new PageQuery(pageNum, pageSize));
        String body = new Gson().toJson(postParam);
        OkHttpUtils.postAync(Xutils.URL_BASE + GET_MY_HOMEWORK_BANK_INFO, body, new HttpCallback() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                MyHomeworkBankInfoBean infoBean = new Gson().fromJson(s, MyHomeworkBankInfoBean.class);
                classTestCallback.onSuccess(infoBean);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                classTestCallback.onError(msg);
            }
        });
    }


    /**
     * 获取我的题库列表(ipad用)
     *
     * @param createUser
     * @param bookId
     * @param textBookId
     * @param sendFlag
     * @param useDis
     * @param subjectId
     * @param pageSize
     * @param pageNum
     * @param classTestCallback          callback
     */
    public static void getMyHomeworkBankInfoByBookId(String createUser, String bookId, String textBookId, int sendFlag, int useDis, String subjectId, int pageSize, int pageNum, final ClassTestCallBack<MyHomeworkBankInfoBean> classTestCallback) {
        // Same endpoint and paging as getMyHomeworkBankInfo, with two textbook filters added.
        PostParam postParam = new PostParam();
        postParam.setCreateUser(createUser);
        postParam.setSendFlag(sendFlag);
        // bookId goes out as textbookId and textBookId goes out as textbookNodeId. The names do
        // not line up, so callers must pass the node id as the third argument.
        postParam.setTextbookId(bookId);
        postParam.setTextbookNodeId(textBookId);
        postParam.setUseDis(useDis);
        postParam.setSubjectId(subjectId);
        postParam.setPageQuery(new PageQuery(pageNum, pageSize));
        String body = new Gson().toJson(postParam);
        OkHttpUtils.postAync(Xutils.URL_BASE + GET_MY_HOMEWORK_BANK_INFO, body, new HttpCallback() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                MyHomeworkBankInfoBean infoBean = new Gson().fromJson(s, MyHomeworkBankInfoBean.class);
                classTestCallback.onSuccess(infoBean);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                classTestCallback.onError(msg);
            }
        });
    }

    /**
     * ipad专用接口，用于单元测试
     *
     * @param textbookNodeId                         章节id
     * @param schoolId
     * @param homeworkTitle
     * @param subjectId
     * @param sendType
     * @param createUser                             老师id
     * @param exerciseLibraryHomeworkQuestionVoBeans 题目数据
     * @param answerPublishState
     * @param classTestCallback                      回调
     */
    public static void immediateSendHomeworkInIPad_classtest(String textbookNodeId, String schoolId, String homeworkTitle, int subjectId, int
            sendType, String createUser, List<ImmediateSendHomeworkInIPad.ExerciseLibraryHomeworkQuestionVoBean>
                                                                     exerciseLibraryHomeworkQuestionVoBeans, int answerPublishState, int scoreSettingFlag, final ClassTestCallBack<ClassTestMsgBean> classTestCallback) {
        // With scoreSettingFlag 1, every question in the caller's list is set to a score of 1.00
        // before sending. Because the list objects are changed in place, the caller sees the new
        // scores afterwards.
        if (1 == scoreSettingFlag) {
            for (ImmediateSendHomeworkInIPad.ExerciseLibraryHomeworkQuestionVoBean bean : exerciseLibraryHomeworkQuestionVoBeans) {
                bean.setScore(1.00);
            }
        }
        SendClassTestPostParam postParam = new SendClassTestPostParam();
        postParam.setTextbookNodeId(textbookNodeId);
        postParam.setSchoolId(schoolId);
        postParam.setHomeworkTitle(homeworkTitle);
        postParam.setSubjectId(subjectId);
        postParam.setSendType(sendType);
        // homeworkType is fixed at 1 and useDis at "1". The three time fields are sent as empty
        // strings, and studentsList is never set here, so it is left out.
        postParam.setHomeworkType(1);
        postParam.setUseDis("1"); //为单元测试
        postParam.setCreateUser(createUser);
        postParam.setExerciseLibraryHomeworkQuestionVoList(exerciseLibraryHomeworkQuestionVoBeans);
        postParam.setEndTime("");
        postParam.setAnswerPublicTime("");
        postParam.setSendTime("");
        postParam.setScoreSettingFlag(scoreSettingFlag);
        postParam.setAnswerPublishState(answerPublishState);
        // This JSON is captured before immediateSendHomeworkInIPad adds classId and the assistant
        // fields, so the logged string lacks them. sentHomeworkJson is a shared static and holds only the most
        // recent request.
        sentHomeworkJson = new Gson().toJson(postParam);
        Log.d("12341234", sentHomeworkJson + "");
        // The shared sender adds classId and the assistant-mode fields to this same object before
        // it is posted.
        immediateSendHomeworkInIPad(postParam, classTestCallback);
    }

    /**
     * ipad专用接口，课时练和测验
     *
     * @param textbookNodeId                         教材id
     * @param schoolId
     * @param homeworkTitle                          作业标题
     * @param subjectId
     * @param sendType                               发布类型
     * @param sendTime                               测验发布时间
     * @param endTime                                测验结束时间
     * @param answerPublicTime                       测验答案解析公布时间
     * @param createUser                             老师id
     * @param useDis
     * @param answerPublishState
     * @param exerciseLibraryHomeworkQuestionVoBeans 题目数据
     * @param classTestCallback                      回调
     */
    public static void immediateSendHomeworkInIPad_questionbank(String textbookNodeId, String schoolId, String homeworkTitle, int subjectId, int
            sendType, String sendTime, String endTime, String answerPublicTime, String createUser, String useDis, int answerPublishState, List<ImmediateSendHomeworkInIPad.ExerciseLibraryHomeworkQuestionVoBean>
                                                                                                                                                     exerciseLibraryHomeworkQuestionVoBeans, List<ImmediateSendHomeworkInIPad.Students> students, int scoreSettingFlag, final ClassTestCallBack<ClassTestMsgBean> classTestCallback) {
        // Same in-place scoring rule as the unit-test variant: with flag 1, each question's score
        // becomes 1.00.
        if (1 == scoreSettingFlag) {
            for (ImmediateSendHomeworkInIPad.ExerciseLibraryHomeworkQuestionVoBean bean : exerciseLibraryHomeworkQuestionVoBeans) {
                bean.setScore(1.00);
            }
        }
        SendClassTestPostParam postParam = new SendClassTestPostParam();
        postParam.setTextbookNodeId(textbookNodeId);
        postParam.setSchoolId(schoolId);
        postParam.setHomeworkTitle(homeworkTitle);
        postParam.setSubjectId(subjectId);
        postParam.setSendType(sendType);
        // Example: sendType 2 with sendTime "a", endTime "b" and answerPublicTime "c" sends all
        // three as "". Any other sendType sends the caller's values unchanged, nulls included, and
        // Gson drops a null.
        if (sendType == 2) {//提交后发送没有值
            postParam.setSendTime("");
            postParam.setEndTime("");
            postParam.setAnswerPublicTime("");
        } else {
            postParam.setSendTime(sendTime);
            postParam.setEndTime(endTime);
            postParam.setAnswerPublicTime(answerPublicTime);
        }
        postParam.setHomeworkType(1);
        // This variant also sends the caller's student list, which the unit-test variant does not.
        postParam.setUseDis("0"); //为课时练和测验
        postParam.setCreateUser(createUser);
        postParam.setScoreSettingFlag(scoreSettingFlag);
        postParam.setExerciseLibraryHomeworkQuestionVoList(exerciseLibraryHomeworkQuestionVoBeans);
        postParam.setStudentsList(students);
        postParam.setAnswerPublishState(answerPublishState);
        // The snapshot is taken before classId and the assistant fields are added, the same way as
        // in the unit-test variant.
        sentHomeworkJson = new Gson().toJson(postParam);
        Log.d("12341234", sentHomeworkJson + "");
        immediateSendHomeworkInIPad(postParam, classTestCallback);
    }

    /**
     * ipad专用接口，补充班级和助教信息后发布作业
     *
     * @param postParam
     * @param classTestCallback
     */
    private static void immediateSendHomeworkInIPad(SendClassTestPostParam postParam, final ClassTestCallBack<ClassTestMsgBean> classTestCallback) {
        // classId is always overwritten with the stored assistant class id, so any classId a
        // caller set earlier is lost.
        postParam.setClassId(SharePreferenceUtil.getAssClassId());
        // In assistant mode the stored uid is sent as teacherId, with the stored assistantId,
        // workType "3" and operationType "4". Otherwise these four fields stay null and are left
        // out of the JSON.
        if (SharePreferenceUtil.isAssistantFlag()) {//助教模式特殊处理
            postParam.setTeacherId(SharePreferenceUtil.getUid());
            postParam.setAssistantId(SharePreferenceUtil.getAssistantId());
            postParam.setWorkType("3");
            postParam.setOperationType("4");
        }
        // This is the request actually posted. It can differ from sentHomeworkJson only by the
        // fields set in the preceding lines.
        String body = new Gson().toJson(postParam);
        Log.d("tijiaodaima", "immediateSendHomeworkInIPad: " + body);
        OkHttpUtils.postAync(Xutils.URL_BASE + IMMEDIATE_SEND_HOMEWORK_IN_IPAD, body, new HttpCallback() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                Log.d("IMMEDIATE_SEND", s);
                ClassTestMsgBean msgBean = new Gson().fromJson(s, ClassTestMsgBean.class);
                classTestCallback.onSuccess(msgBean);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                classTestCallback.onError(msg);
            }
        });
    }

    public static void updateExcellenceStdHomeWork(Context context, final List<String> studentHomeworkIdList, final ClassTestCallBack<ClassTestMsgBean> callBack) {
        // The teacher uid comes from preferences. The caller's list is serialized as given, so an
        // empty list sends [].
        UpdateExcellentStdHkPostParam postParam = new UpdateExcellentStdHkPostParam();
        postParam.setTeacherUid(SharePreferenceUtil.getUid());
        postParam.setStudentHomeworkIdList(studentHomeworkIdList);
        String body = new Gson().toJson(postParam);
        OkHttpUtils.postAync(Xutils.URL_BASE + UPDATE_EXCELLENCE_STD_HOMEWORK, body, new HttpCallback() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                Log.d("IMMEDIATE_SEND", s);
                ClassTestMsgBean msgBean = new Gson().fromJson(s, ClassTestMsgBean.class);
                callBack.onSuccess(msgBean);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                callBack.onError(msg);
            }
        });
    }

    /**
     * 查看作业
     *
     * @param context
     * @param homeworkId 作业id
     * @param callBack   回调
     */
    public static void getHomeworkQuestionInfoNew(final Context context, final String homeworkId, final ClassTestCallBack<GetHomeworkQuestionInfoNewBean> callBack) {
        // homeworkId is appended directly after "?homeworkId=" in the URL. For "42" the request
        // goes to .../getHomeworkQuestionInfoNew?homeworkId=42, with an empty string as the POST
        // body.
        Log.e("我的题库-已发布详情-参数:", Xutils.URL_BASE + GET_HOMEWORK_QUESTIONINFO_NEW + homeworkId);
        OkHttpUtils.postAync(Xutils.URL_BASE + GET_HOMEWORK_QUESTIONINFO_NEW + homeworkId, "", new HttpCallback() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                GetHomeworkQuestionInfoNewBean msgBean = new Gson().fromJson(s, GetHomeworkQuestionInfoNewBean.class);
                callBack.onSuccess(msgBean);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                callBack.onError(msg);
            }
        });
    }


    /**
     * 获取作业该学生错题正确答案列表
     *
     * @param context
     * @param homeworkId   作业id
     * @param homeworktype 作业的type
     * @param callBack     给页面传递
     */
    public static void getItemAnswerDetail(final Context context, final String homeworkId, final String homeworktype, final ClassTestCallBack<GetItemAnswerDetailBean> callBack) {
        // The JSON keys follow the field names, so the type goes out as "homeworktype" in lower
        // case. role is read from preferences, not passed in.
        GetItemAnswerDetailPostparam postParam = new GetItemAnswerDetailPostparam();
        postParam.setHomeworkId(homeworkId);
        postParam.setHomeworktype(homeworktype);
        postParam.setRole(SharePreferenceUtil.getRole());
        String body = new Gson().toJson(postParam);
        OkHttpUtils.postAync(Xutils.URL_BASE + GET_ITEM_ANSWER_DETAIL, body, new HttpCallback() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                GetItemAnswerDetailBean msgBean = new Gson().fromJson(s, GetItemAnswerDetailBean.class);
                callBack.onSuccess(msgBean);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                callBack.onError(msg);
            }
        });
    }


    /**
     * 教师查看错题权限
     *
     * @param context
     * @param schoolId  学校id
     * @param role      角色
     * @param teacherId 老师id
     * @param callBack  接口给页面回传数据
     */
    public static void getInfoByTeacher(final Context context, String schoolId, String role, String teacherId, final ClassTestCallBack<GetInfoByTeacherBean> callBack) {
        // All three values come from the caller. The parsed permission bean is returned without
        // any check.
        GetInfoByTeacherPostparam postParam = new GetInfoByTeacherPostparam();
        postParam.setSchoolId(schoolId);
        postParam.setRole(role);
        postParam.setTeacherId(teacherId);
        String body = new Gson().toJson(postParam);
        OkHttpUtils.postAync(Xutils.URL_BASE + GET_INFO_BY_TEACHER, body, new HttpCallback() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                GetInfoByTeacherBean msgBean = new Gson().fromJson(s, GetInfoByTeacherBean.class);
                callBack.onSuccess(msgBean);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                callBack.onError(msg);
            }
        });
    }

    /**
     * 班级错题列表筛选（已布置作业）
     *
     * @param schoolId
     * @param gradeId
     * @param classId
     * @param subjectId
     * @param useDis
     * @param timeId
     * @param frmDate             开始时间
     * @param toDate              结束时间
     * @param dfl
     * @param materialParam       教材
     * @param knowledgeParam      知识点
     * @param pageNum             页码
     * @param classTestCallBack   回调
     */
    public static void getHomewoErrorList(String schoolId, String
            gradeId, String classId, String subjectId, String useDis, String timeId, String frmDate, String toDate, String dfl, String materialParam, String
                                                  knowledgeParam, int pageNum, final ClassTestCallBack<GetHomewoErrorListBean> classTestCallBack) {
        // Most filters pass straight through. A null filter is left out of the JSON, so the server
        // sees no key instead of an empty value.
        GetHomewoErrorListPostparam postParam = new GetHomewoErrorListPostparam();
        postParam.setSchoolId(schoolId);
        postParam.setGradeId(gradeId);
        postParam.setClassId(classId);
        postParam.setSubjectId(subjectId);
        postParam.setUseDis(useDis);
        // timeId is sent under the key "period". A null timeId, frmDate or toDate is left out of
        // the JSON.
        postParam.setPeriod(timeId);
        postParam.setFrmDate(frmDate);
        postParam.setToDate(toDate);
        postParam.setDfl(dfl);
        postParam.setMaterialParam(materialParam);
        postParam.setKnowledgeParam(knowledgeParam);
        // uid is always taken from preferences, and the page size is fixed at 10. Page 3 therefore
        // asks for rows 21 to 30, assuming pageNum counts from 1.
        postParam.setUid(SharePreferenceUtil.getUid());
        GetHomewoErrorListPostparam.PageQueryBean pageQueryBean = new GetHomewoErrorListPostparam.PageQueryBean();
        pageQueryBean.setPageNum(pageNum);
        pageQueryBean.setPageSize(10);
        postParam.setPageQuery(pageQueryBean);
        String body = new Gson().toJson(postParam);
        OkHttpUtils.postAync(Xutils.URL_BASE + GET_HOME_WO_ERROR_LIST, body, new HttpCallback() {
            @Override
            public void onSuccess(String s) {

                super.onSuccess(s);
                GetHomewoErrorListBean msgBean = new Gson().fromJson(s, GetHomewoErrorListBean.class);
                classTestCallBack.onSuccess(msgBean);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                classTestCallBack.onError(msg);
            }
        });
    }

    /**
     * 学生错题列表(已批改作业)
     *
     * @param schoolId           学校id
     * @param gradeId
     * @param classId
     * @param subjectId
     * @param subjectCategory    作业分类
     * @param timeId
     * @param dfl
     * @param materialParam      教材
     * @param knowledgeParam     知识点
     * @param pageNum
     * @param classTestCallBack
     */
    public static void getErrorListNew(String schoolId, String
            gradeId, String classId, String subjectId, String subjectCategory, String timeId, String dfl, String
                                               materialParam, String knowledgeParam, int pageNum, final ClassTestCallBack<GetErrorListNewBean> classTestCallBack) {
        // No date range is set in this request, so frmDate and toDate stay null and are left out.
        // The time filter goes only through period.
        GetErrorListNewPostparam postParam = new GetErrorListNewPostparam();
        postParam.setSchoolId(schoolId);
        postParam.setGradeId(gradeId);
        postParam.setClassId(classId);
        postParam.setSubjectId(subjectId);
        postParam.setSubjectCategory(subjectCategory);
        postParam.setDfl(dfl);
        postParam.setMaterialParam(materialParam);
        postParam.setKnowledgeParam(knowledgeParam);
        // timeId is sent under the JSON key "period", the same mapping getHomewoErrorList uses.
        postParam.setPeriod(timeId);
        postParam.setUid(SharePreferenceUtil.getUid());
        // Paging uses this class's own PageQueryBean, fixed at 10 rows like getHomewoErrorList.
        GetErrorListNewPostparam.PageQueryBean pageQueryBean = new GetErrorListNewPostparam.PageQueryBean();
        pageQueryBean.setPageNum(pageNum);
        pageQueryBean.setPageSize(10);
        postParam.setPageQuery(pageQueryBean);
        String body = new Gson().toJson(postParam);
        OkHttpUtils.postAync(Xutils.URL_BASE + GET_ERROR_LIST_NEW, body, new HttpCallback() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                GetErrorListNewBean msgBean = new Gson().fromJson(s, GetErrorListNewBean.class);
                classTestCallBack.onSuccess(msgBean);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                classTestCallBack.onError(msg);
            }
        });
    }


    /**
     * 根据班级id获取学生信息
     *
     * @param classId
     * @param studentUidList
     * @param classTestCallBack
     */
    public static void getStudentListByCid(final Context context, String classId, List<String> studentUidList, final ClassTestCallBack<GetStudentListByCidBean> classTestCallBack) {
        // Sends the class id with an optional list of student uids. A null list is left out of the
        // JSON.
        GetStudentListByCidPostBean postBean = new GetStudentListByCidPostBean();
        postBean.setClassId(classId);
        postBean.setStudentUidList(studentUidList);
        String body = new Gson().toJson(postBean);
        OkHttpUtils.postAync(Xutils.URL_BASE + GET_STUDENT_LIST_BY_CID, body, new HttpCallback() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                GetStudentListByCidBean msgBean = new Gson().fromJson(s, GetStudentListByCidBean.class);
                classTestCallBack.onSuccess(msgBean);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                classTestCallBack.onError(msg);
            }
        });
    }

    /**
     * 模糊查询知识点接口
     *
     * @param subjectId
     * @param classTestTreeCallBack
     */
    public static void getLikeKnowledge(String schoolId, String subjectId, String vagueQueryKeyword, final ClassTestCallBack<ClassTestTreeBean> classTestTreeCallBack) {
        // Keyword search over the knowledge tree. The response has the same shape as
        // getKnowledge's and is parsed by the shared callback below.
        PostParam postParam = new PostParam();
        postParam.setSchoolId(schoolId);
        postParam.setSubjectId(subjectId);
        postParam.setVagueQueryKeyword(vagueQueryKeyword);
        String body = new Gson().toJson(postParam);
        OkHttpUtils.postAync(Xutils.URL_BASE + GET_LIKE_KNOWLEDGE, body, getKnowledegeCallBack(classTestTreeCallBack));
    }

    /**
     * Shared by the three keyword-search helpers, and all three parse into ClassTestTreeBean.
     * Unlike getKnowledge's inline callback, it passes a null error message through as null.
     */
    private static HttpCallback getKnowledegeCallBack(final ClassTestCallBack<ClassTestTreeBean> classTestTreeCallBack) {
        return new HttpCallback() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                Gson gson = new Gson();
                ClassTestTreeBean treeBean = gson.fromJson(s, ClassTestTreeBean.class);
                classTestTreeCallBack.onSuccess(treeBean);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                classTestTreeCallBack.onError(msg);
            }
        };
    }

    /**
     * 模糊查询教材树型图
     */
    public static void selectLikeTextBookNode(String vagueQueryKeyword, String bookId, final ClassTestCallBack<ClassTestTreeBean> classTestTreeCallBack) {
        // The textbook-tree search returns ClassTestTreeBean, not ClassTestSelectTextBookNodeBean
        // as selectTextBookNode does, so its results feed the same tree handling as a knowledge
        // search.
        PostParam postParam = new PostParam();
        postParam.setVagueQueryKeyword(vagueQueryKeyword);
        postParam.setBookId(bookId);
        String body = new Gson().toJson(postParam);
        OkHttpUtils.postAync(Xutils.URL_BASE + SELECT_LIKE_TEXTBOOK_NODE, body, getKnowledegeCallBack(classTestTreeCallBack));
    }

    /**
     * 模糊查询学习包树型图
     */
    public static void getLikeSupplementaryInfo(String vagueQueryKeyword, String supplementaryVolumeId, final ClassTestCallBack<ClassTestTreeBean> classTestTreeCallBack) {
        // Keyword search within one study-pack volume, parsed as ClassTestTreeBean like the other
        // two searches.
        PostParam postParam = new PostParam();
        postParam.setVagueQueryKeyword(vagueQueryKeyword);
        postParam.setSupplementaryVolumeId(supplementaryVolumeId);
        String body = new Gson().toJson(postParam);
        OkHttpUtils.postAync(Xutils.URL_BASE + GET_LIKE_SUPPLEMENTARY_INFO, body, getKnowledegeCallBack(classTestTreeCallBack));
    }

    /**
     * getSeriousLevel接口
     *
     * @param seriousLevelFlag
     * @param callBack
     */
    public static void getSeriousLevel(String seriousLevelFlag, final ClassTestCallBack<GetSeriousLevelBean> callBack) {
        // Built with org.json instead of Gson. Android's JSONObject.put drops the key when the
        // value is null, so a null flag sends {}.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("seriousLevelFlag", seriousLevelFlag);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String body = jsonObj.toString();
        OkHttpUtils.postAync(Xutils.URL_BASE + GET_SERIOUSLEVEL, body, new HttpCallback() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                GetSeriousLevelBean msgBean = new Gson().fromJson(s, GetSeriousLevelBean.class);
                callBack.onSuccess(msgBean);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                callBack.onError(msg);
            }
        });
    }


    /**
     * 获取pdf或图片  /api/uploadResources/getPdfAndPhoto
     *
     * @param businessId
     */
    public static void getPdfAndPhoto(String businessId, final ClassTestCallBack<UploadFileBean> callBack) {
        // Same org.json pattern as getSeriousLevel. The response is parsed as UploadFileBean, so
        // the result arrives in that bean's data field.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("businessId", businessId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String body = jsonObj.toString();
        OkHttpUtils.postAync(Xutils.URL_BASE + GET_PDF_AND_PHOTO, body, new HttpCallback() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                UploadFileBean msgBean = new Gson().fromJson(s, UploadFileBean.class);
                callBack.onSuccess(msgBean);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                callBack.onError(msg);
            }
        });
    }

    /**
     * 向学生端推送消息 /api/miPushSend/miPushSendInfo
     */
    public static void miPushSendInfo(String title, List<StudentBean> studentNoList, List<String> classIds, String sendTime, String sendType, String useDis,
                                      String classType, String coursewareId, String resourceTypeName, final ClassTestCallBack<UploadFileBean> callBack) {
        // The caller's coursewareId is sent under "resourceId". The class's own coursewareId field
        // is never set, so that key is left out of the JSON.
        MiPushSendInfoPostparam postParam = new MiPushSendInfoPostparam();
        postParam.setTitle(title);
        postParam.setStudentNoList(studentNoList);
        postParam.setClassIds(classIds);
        postParam.setSendTime(sendTime);
        postParam.setSendType(sendType);
        postParam.setUseDis(useDis);
        postParam.setClassType(classType);
        postParam.setResourceId(coursewareId);
        postParam.setResourceTypeName(resourceTypeName);
        String body = new Gson().toJson(postParam);
        OkHttpUtils.postAync(Xutils.URL_BASE + MIPUSH_SENDINFO, body, new HttpCallback() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                UploadFileBean msgBean = new Gson().fromJson(s, UploadFileBean.class);
                callBack.onSuccess(msgBean);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                callBack.onError(msg);
            }
        });
    }

    /**
     * 更新学生注意力数据
     *
     * @param context
     * @param studentNo        学生id集合
     * @param stuBehaviour
     * @param classTestCallBack 回调
     */
    public static void insertInteractionStudentActionStatistic(final Context context, List<String> studentNo, int stuBehaviour, String behavior, final ClassTestCallBack<ResultBean> classTestCallBack) {
        // The student numbers go out under the key "studentNoLst". School id, uid and class id all
        // come from preferences, not from the caller.
        InsertInteractionStudentActionStatisticPostparam postparam = new InsertInteractionStudentActionStatisticPostparam();
        postparam.setStudentNoLst(studentNo);
        postparam.setStuBehaviour(stuBehaviour);
        postparam.setSchoolId(SharePreferenceUtil.getSchoolId(context));
        postparam.setUid(SharePreferenceUtil.getUid(context));
        postparam.setClassId(SharePreferenceUtil.getClassId());
        postparam.setBehavior(behavior);
        String body = new Gson().toJson(postparam);
        OkHttpUtils.postAync(Xutils.URL_BASE + INSERT_INTERACTION_STUDENT_ACTION_STATISTIC, body, new HttpCallback() {
            // The response is not parsed, and neither outcome reaches classTestCallBack, so
            // callers get no completion signal.
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
            }

        });
    }

    /**
     * 查询微课评论
     *
     * @param context
     * @param microCourseId
     * @param classTestCallBack
     */
    public static void searchMicroCourseComments(final Context context, String microCourseId, String pageNum, final ClassTestCallBack<CommentBean> classTestCallBack) {
        // pageNum arrives as a String. Integer.valueOf throws NumberFormatException on null or
        // non-numeric text before any request is built.
        SearchMicroCourseCommentsPostparam postparam = new SearchMicroCourseCommentsPostparam();
        postparam.setSchoolId(SharePreferenceUtil.getSchoolId(context));
        postparam.setMicroCourseId(microCourseId);
        SearchMicroCourseCommentsPostparam.Page page = new SearchMicroCourseCommentsPostparam.Page();
        page.setPageNum(Integer.valueOf(pageNum));
        // The page size is fixed at 10, matching URL_POST_GET_COMMENT's use for paged comment
        // lists.
        page.setPageSize(10);
        postparam.setPageQuery(page);
        String body = new Gson().toJson(postparam);
        OkHttpUtils.postAync(Xutils.URL_BASE + URL_POST_GET_COMMENT, body, new HttpCallback() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                CommentBean msgBean = new Gson().fromJson(s, CommentBean.class);
                classTestCallBack.onSuccess(msgBean);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                classTestCallBack.onError(msg);
            }

        });
    }

    public static void addMicroCoursePlayTime(String mrcroCourseId) {
        // Only resourceId is set, and every field of this type is a reference, so the body is just
        // {"resourceId":"<id>"}. Both outcomes are ignored.
        MiPushSendInfoPostparam postParam = new MiPushSendInfoPostparam();
        postParam.setResourceId(mrcroCourseId);
        String body = new Gson().toJson(postParam);
        OkHttpUtils.postAync(Xutils.URL_BASE + CLASS_MICRO_COURSE_APP_PLAY_TIME, body, new HttpCallback() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
            }
        });
    }


    /**
     * One listener is shared by the whole class. Each registration replaces the previous one, and
     * every successful upload that reaches the courseware-id step calls whichever listener is
     * current.
     */
    public static OnCoursewareIdListener onCoursewareIdListener;

    /**
     * An instance method that writes the static field. Registering through any instance replaces
     * the listener for every caller.
     */
    public void setOnCoursewareIdListener(OnCoursewareIdListener onCoursewareIdListener) {
        ClassTestService.onCoursewareIdListener = onCoursewareIdListener;
    }

    /**
     * Called with the data string of a successful upload response, taken as the new courseware id.
     */
    public interface OnCoursewareIdListener {
        void listener(String coursewareId);
    }


    /**
     * 将工作人员id设置进参数的公共方法
     *
     * @param paramJson
     * @param resourceTypeId
     */
    public static void setParamAssistant(Map<String, Object> paramJson, String resourceTypeId) {
        // Writes the same four keys in both branches, so the form always carries them when this is
        // called. In assistant mode they hold the stored uid, the assistant id and two constants;
        // otherwise each is "".
        if (SharePreferenceUtil.isAssistantFlag()) {//助教模式特殊处理
            paramJson.put("teacherId", SharePreferenceUtil.getUid());
            paramJson.put("assistantId", SharePreferenceUtil.getAssistantId());
            // The string comparison is written constant-first, so a null resourceTypeId falls to
            // the course constants instead of throwing.
            if ("171".equals(resourceTypeId)) {
                paramJson.put("workType", Constants.WORKTYPE_VIDEO);
                paramJson.put("operationType", Constants.OPERATIONTYPE_VIDEO_UPLOAD);
            } else {
                paramJson.put("workType", Constants.WORKTYPE_COURSE);
                paramJson.put("operationType", Constants.OPERATIONTYPE_COURSE_UPLOAD);
            }

        } else {
            paramJson.put("teacherId", "");
            paramJson.put("assistantId", "");
            paramJson.put("workType", "");
            paramJson.put("operationType", "");
        }
    }

    /**
     * Body for vidioFormat. All four fields are Strings, so any left null are left out of the
     * JSON.
     */
    public static class VidioFormatBean {
        private String schoolId;
        private String businessId;
        private String createUser;
        private String fileType;


        public String getSchoolId() {
            return schoolId;
        }

        public void setSchoolId(String schoolId) {
            this.schoolId = schoolId;
        }

        public String getBusinessId() {
            return businessId;
        }

        public void setBusinessId(String businessId) {
            this.businessId = businessId;
        }

        public String getFileType() {
            return fileType;
        }

        public void setFileType(String fileType) {
            this.fileType = fileType;
        }

        public String getCreateUser() {
            return createUser;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

    }

    /**
     * 通用请求参数
     */
    public static class PostParam {
        /**
         * Gson reads fields directly, so fields that have only a setter, or no accessor at all,
         * still serialize. Each key is the field name exactly as written.
         */
        private String id;
        private String schoolId;
        private String textbookNodeId;
        private String textbookId;
        private String videoName;
        private String updateUser;
        private String createUser;
        /**
         * sendFlag, useDis and type are ints. They are always serialized, as 0 when unset, in
         * every request built from this class.
         */
        private int sendFlag;
        private int useDis;
        private String subjectId;
        private String bookId;
        private String teacherId;
        private String role;        //角色
        private String schoolTypeCode;
        private List<String> knowledgeId;
        private String supplementaryVolumeId;
        private String vagueQueryKeyword;
        private PageQuery pageQuery;
        private String subjectPoint;
        private int type;
        private String coursewareTypeId;
        private String filePath;
        /**
         * The key is written with a capital U, as "Uid", because Gson uses the field name as
         * written.
         */
        private String Uid;
        private String describeContent;
        private Object videoFile;

        public String getTextbookNodeId() {
            return textbookNodeId;
        }

        public void setTextbookNodeId(String textbookNodeId) {
            this.textbookNodeId = textbookNodeId;
        }

        public String getTextbookId() {
            return textbookId;
        }

        public void setTextbookId(String textbookId) {
            this.textbookId = textbookId;
        }

        public void setUpdateUser(String updateUser) {
            this.updateUser = updateUser;
        }

        public void setDescribeContent(String describeContent) {
            this.describeContent = describeContent;
        }

        public void setVideoFile(Object videoFile) {
            this.videoFile = videoFile;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public void setUid(String Uid) {
            this.Uid = Uid;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setVideoName(String videoName) {
            this.videoName = videoName;
        }

        public void setSubjectPoint(String subjectPoint) {
            this.subjectPoint = subjectPoint;
        }

        public void setCoursewareTypeId(String coursewareTypeId) {
            this.coursewareTypeId = coursewareTypeId;
        }

        public void setKnowledgeId(List<String> knowledgeId) {
            this.knowledgeId = knowledgeId;
        }

        public String getVagueQueryKeyword() {
            return vagueQueryKeyword;
        }

        public void setVagueQueryKeyword(String vagueQueryKeyword) {
            this.vagueQueryKeyword = vagueQueryKeyword;
        }

        public PageQuery getPageQuery() {
            return pageQuery;
        }

        public void setPageQuery(PageQuery pageQuery) {
            this.pageQuery = pageQuery;
        }

        public String getCreateUser() {
            return createUser;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public int getSendFlag() {
            return sendFlag;
        }

        public void setSendFlag(int sendFlag) {
            this.sendFlag = sendFlag;
        }

        public int getUseDis() {
            return useDis;
        }

        public void setUseDis(int useDis) {
            this.useDis = useDis;
        }

        public String getBookId() {
            return bookId;
        }

        public void setBookId(String bookId) {
            this.bookId = bookId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSchoolId() {
            return schoolId;
        }

        public void setSchoolId(String schoolId) {
            this.schoolId = schoolId;
        }

        public String getSubjectId() {
            return subjectId;
        }

        public void setSubjectId(String subjectId) {
            this.subjectId = subjectId;
        }

        public String getTeacherId() {
            return teacherId;
        }

        public void setTeacherId(String teacherId) {
            this.teacherId = teacherId;
        }

        public String getRole() {
            return role;
        }

        public void setRole(String role) {
            this.role = role;
        }

        public String getSchoolTypeCode() {
            return schoolTypeCode;
        }

        public void setSchoolTypeCode(String schoolTypeCode) {
            this.schoolTypeCode = schoolTypeCode;
        }

        public String getSupplementaryVolumeId() {
            return supplementaryVolumeId;
        }

        public void setSupplementaryVolumeId(String supplementaryVolumeId) {
            this.supplementaryVolumeId = supplementaryVolumeId;
        }
    }

    /**
     * 题库收藏和取消收藏的参数
     */
    public static class QuestionPostparam {
        private String collectionFlag;
        private String questionBankId;
        private String createUser;
        /**
         * An int, unlike PostParam's String schoolId, so the server receives a JSON number.
         */
        private int schoolId;

        public String getQuestionBankId() {
            return questionBankId;
        }

        public void setQuestionBankId(String questionBankId) {
            this.questionBankId = questionBankId;
        }

        public String getCollectionFlag() {
            return collectionFlag;
        }

        public void setCollectionFlag(String collectionFlag) {
            this.collectionFlag = collectionFlag;
        }

        public String getCreateUser() {
            return createUser;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public int getSchoolId() {
            return schoolId;
        }

        public void setSchoolId(int schoolId) {
            this.schoolId = schoolId;
        }
    }

    /**
     * 获取题型筛选参数
     */
    public static class GetQuestionPostParam {
        /**
         * Built only by getQuestion and getQuestionFine. Which of the node fields are filled
         * depends on treeFlag, as set in those methods.
         */
        private String schoolId;
        private String createUser;
        private String subjectId;
        private String difficultyLevel;
        private String questionTypeId;
        private String questionSourceCode;
        private String knowledgeCode;
        private String orderBy;
        private String ownQueType;
        private String treeFlag;
        private PageQuery pageQuery;
        private String supplementaryVolumeId;
        private String textBookInfoId;              //教材节点id（treeFlag为3时用）
        private String supplementaryNodeId;
        private String textBookNodeCode;            //教材code
        private String classification;              //知识点分类

        public String getClassification() {
            return classification;
        }

        public void setClassification(String classification) {
            this.classification = classification;
        }

        public String getTreeFlag() {
            return treeFlag;
        }

        public void setTreeFlag(String treeFlag) {
            this.treeFlag = treeFlag;
        }

        public String getSupplementaryNodeId() {
            return supplementaryNodeId;
        }

        public void setSupplementaryNodeId(String supplementaryNodeId) {
            this.supplementaryNodeId = supplementaryNodeId;
        }

        public String getTextBookNodeCode() {
            return textBookNodeCode;
        }

        public void setTextBookNodeCode(String textBookNodeCode) {
            this.textBookNodeCode = textBookNodeCode;
        }

        public String getCreateUser() {
            return createUser;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public String getSchoolId() {
            return schoolId;
        }

        public void setSchoolId(String schoolId) {
            this.schoolId = schoolId;
        }

        public String getSubjectId() {
            return subjectId;
        }

        public void setSubjectId(String subjectId) {
            this.subjectId = subjectId;
        }

        public String getDifficultyLevel() {
            return difficultyLevel;
        }

        public void setDifficultyLevel(String difficultyLevel) {
            this.difficultyLevel = difficultyLevel;
        }

        public String getQuestionTypeId() {
            return questionTypeId;
        }

        public void setQuestionTypeId(String questionTypeId) {
            this.questionTypeId = questionTypeId;
        }

        public String getQuestionSourceCode() {
            return questionSourceCode;
        }

        public void setQuestionSourceCode(String questionSourceCode) {
            this.questionSourceCode = questionSourceCode;
        }

        public String getKnowledgeCode() {
            return knowledgeCode;
        }

        public void setKnowledgeCode(String knowledgeCode) {
            this.knowledgeCode = knowledgeCode;
        }

        public String getOrderBy() {
            return orderBy;
        }

        public void setOrderBy(String orderBy) {
            this.orderBy = orderBy;
        }

        public String getOwnQueType() {
            return ownQueType;
        }

        public void setOwnQueType(String ownQueType) {
            this.ownQueType = ownQueType;
        }

        public PageQuery getPageQuery() {
            return pageQuery;
        }

        public void setPageQuery(PageQuery pageQuery) {
            this.pageQuery = pageQuery;
        }

        public String getSupplementaryVolumeId() {
            return supplementaryVolumeId;
        }

        public void setSupplementaryVolumeId(String supplementaryVolumeId) {
            this.supplementaryVolumeId = supplementaryVolumeId;
        }

        public String getTextBookInfoId() {
            return textBookInfoId;
        }

        public void setTextBookInfoId(String textBookInfoId) {
            this.textBookInfoId = textBookInfoId;
        }
    }

    /**
     * 分页参数
     */
    public static class PageQuery {
        private int pageNum;
        private int pageSize;

        /**
         * The only constructor takes both values, so callers must always supply a page number and
         * a page size.
         */
        public PageQuery(int pageNum, int pageSize) {
            this.pageNum = pageNum;
            this.pageSize = pageSize;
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

    /**
     * 立即发布测验
     */
    public static class SendClassTestPostParam {
        /**
         * Both ints are always serialized, so a request without a score or publish choice still
         * sends 0 for each.
         */
        private int scoreSettingFlag;
        private int answerPublishState;
        /**
         * Filled only by immediateSendHomeworkInIPad from the stored assistant class id, never by
         * the public variants.
         */
        private String classId;
        private String teacherId;       //老师id
        private String assistantId;     //工作人员id
        private String workType;
        private String operationType;   //操作类型
        private String textbookNodeId;  //章节id
        private String schoolId;
        private String homeworkTitle;
        private int subjectId;
        private int sendType;       //发送类型
        private String sendTime;    //测验发布时间
        private String endTime;     //测验结束时间
        private String answerPublicTime;    //测验答案解析公布时间
        private int homeworkType;   //作业类型
        private String useDis;      //作业类型 0：作业，1：单元测试
        private String createUser;
        /**
         * The question list holds the same objects the caller passed in, so the in-place score
         * change at flag 1 also shows up in the serialized JSON.
         */
        private List<ImmediateSendHomeworkInIPad.ExerciseLibraryHomeworkQuestionVoBean> exerciseLibraryHomeworkQuestionVoList;
        /**
         * Set only by the question-bank variant. In the unit-test variant it stays null and is
         * left out.
         */
        private List<ImmediateSendHomeworkInIPad.Students> studentsList;

        public String getTeacherId() {
            return teacherId;
        }

        public void setTeacherId(String teacherId) {
            this.teacherId = teacherId;
        }

        public String getAssistantId() {
            return assistantId;
        }

        public void setAssistantId(String assistantId) {
            this.assistantId = assistantId;
        }

        public String getWorkType() {
            return workType;
        }

        public void setWorkType(String workType) {
            this.workType = workType;
        }

        public String getOperationType() {
            return operationType;
        }

        public void setOperationType(String operationType) {
            this.operationType = operationType;
        }

        public String getClassId() {
            return classId;
        }

        public void setClassId(String classId) {
            this.classId = classId;
        }

        public String getTextbookNodeId() {
            return textbookNodeId;
        }

        public void setTextbookNodeId(String textbookNodeId) {
            this.textbookNodeId = textbookNodeId;
        }

        public int getAnswerPublishState() {
            return answerPublishState;
        }

        public void setAnswerPublishState(int answerPublishState) {
            this.answerPublishState = answerPublishState;
        }

        public String getSchoolId() {
            return schoolId;
        }

        public void setSchoolId(String schoolId) {
            this.schoolId = schoolId;
        }

        public String getHomeworkTitle() {
            return homeworkTitle;
        }

        public void setHomeworkTitle(String homeworkTitle) {
            this.homeworkTitle = homeworkTitle;
        }

        public int getSubjectId() {
            return subjectId;
        }

        public void setSubjectId(int subjectId) {
            this.subjectId = subjectId;
        }

        public int getSendType() {
            return sendType;
        }

        public void setSendType(int sendType) {
            this.sendType = sendType;
        }

        public String getSendTime() {
            return sendTime;
        }

        public void setSendTime(String sendTime) {
            this.sendTime = sendTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getAnswerPublicTime() {
            return answerPublicTime;
        }

        public void setAnswerPublicTime(String answerPublicTime) {
            this.answerPublicTime = answerPublicTime;
        }

        public int getHomeworkType() {
            return homeworkType;
        }

        public void setHomeworkType(int homeworkType) {
            this.homeworkType = homeworkType;
        }

        public int getScoreSettingFlag() {
            return scoreSettingFlag;
        }

        public void setScoreSettingFlag(int scoreSettingFlag) {
            this.scoreSettingFlag = scoreSettingFlag;
        }

        public String getUseDis() {
            return useDis;
        }

        public void setUseDis(String useDis) {
            this.useDis = useDis;
        }

        public String getCreateUser() {
            return createUser;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public List<ImmediateSendHomeworkInIPad.ExerciseLibraryHomeworkQuestionVoBean> getExerciseLibraryHomeworkQuestionVoList() {
            return exerciseLibraryHomeworkQuestionVoList;
        }

        public void setExerciseLibraryHomeworkQuestionVoList(List<ImmediateSendHomeworkInIPad.ExerciseLibraryHomeworkQuestionVoBean>
                                                                     exerciseLibraryHomeworkQuestionVoList) {
            this.exerciseLibraryHomeworkQuestionVoList = exerciseLibraryHomeworkQuestionVoList;
        }

        public List<ImmediateSendHomeworkInIPad.Students> getStudentsList() {
            return studentsList;
        }

        public void setStudentsList(List<ImmediateSendHomeworkInIPad.Students> studentsList) {
            this.studentsList = studentsList;
        }
    }

    /**
     * Body for updateExcellenceStdHomeWork, with two keys: teacherUid and studentHomeworkIdList.
     */
    public static class UpdateExcellentStdHkPostParam {
        private String teacherUid;
        private List<String> studentHomeworkIdList;

        public String getTeacherUid() {
            return teacherUid;
        }

        public void setTeacherUid(String teacherUid) {
            this.teacherUid = teacherUid;
        }

        public List<String> getStudentHomeworkIdList() {
            return studentHomeworkIdList;
        }

        public void setStudentHomeworkIdList(List<String> studentHomeworkIdList) {
            this.studentHomeworkIdList = studentHomeworkIdList;
        }
    }

    /**
     * 获取作业该学生错题正确答案列表参数
     */
    public static class GetItemAnswerDetailPostparam {
        /**
         * Body for getItemAnswerDetail. The lower-case "homeworktype" key comes straight from the
         * field name.
         */
        private String homeworkId;
        private String homeworktype;
        private String role;            //角色

        public String getRole() {
            return role;
        }

        public void setRole(String role) {
            this.role = role;
        }

        public String getHomeworkId() {
            return homeworkId;
        }

        public void setHomeworkId(String homeworkId) {
            this.homeworkId = homeworkId;
        }

        public String getHomeworktype() {
            return homeworktype;
        }

        public void setHomeworktype(String homeworktype) {
            this.homeworktype = homeworktype;
        }
    }

    /**
     * 教师查看错题权限参数
     */
    public static class GetInfoByTeacherPostparam {
        /**
         * Body for getInfoByTeacher. All three values are strings supplied by the caller.
         */
        private String schoolId;        //学校id
        private String role;            //角色
        private String teacherId;       //老师id

        public String getSchoolId() {
            return schoolId;
        }

        public void setSchoolId(String schoolId) {
            this.schoolId = schoolId;
        }

        public String getRole() {
            return role;
        }

        public void setRole(String role) {
            this.role = role;
        }

        public String getTeacherId() {
            return teacherId;
        }

        public void setTeacherId(String teacherId) {
            this.teacherId = teacherId;
        }
    }


    /**
     * 班级错题列表筛选（已布置作业）参数
     */
    public static class GetHomewoErrorListPostparam {
        /**
         * Body for getHomewoErrorList. Null filters are left out of the JSON, and pageQuery is
         * this class's own nested PageQueryBean.
         */
        private String schoolId;
        private String gradeId;
        private String classId;
        private String subjectId;
        private String useDis;
        /**
         * Filled from the caller's timeId argument. The JSON key is "period".
         */
        private String period;
        private String frmDate;
        private String toDate;
        private String dfl;
        private String materialParam;
        private String knowledgeParam;
        /**
         * Always set from the stored uid by getHomewoErrorList.
         */
        private String uid;
        private PageQueryBean pageQuery;

        public String getPeriod() {
            return period;
        }

        public void setPeriod(String period) {
            this.period = period;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getSchoolId() {
            return schoolId;
        }

        public void setSchoolId(String schoolId) {
            this.schoolId = schoolId;
        }

        public String getGradeId() {
            return gradeId;
        }

        public void setGradeId(String gradeId) {
            this.gradeId = gradeId;
        }

        public String getClassId() {
            return classId;
        }

        public void setClassId(String classId) {
            this.classId = classId;
        }

        public String getSubjectId() {
            return subjectId;
        }

        public void setSubjectId(String subjectId) {
            this.subjectId = subjectId;
        }

        public String getUseDis() {
            return useDis;
        }

        public void setUseDis(String useDis) {
            this.useDis = useDis;
        }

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

        public String getDfl() {
            return dfl;
        }

        public void setDfl(String dfl) {
            this.dfl = dfl;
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


        public PageQueryBean getPageQuery() {
            return pageQuery;
        }

        public void setPageQuery(PageQueryBean pageQuery) {
            this.pageQuery = pageQuery;
        }

        /**
         * Has the same shape as PageQuery but no constructor, so it is filled through setters. Its
         * callers set pageSize to 10.
         */
        public static class PageQueryBean {
            private int pageNum;
            private int pageSize;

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
    }

    /**
     * Body for getErrorListNew. It has the same filter set as GetHomewoErrorListPostparam but uses
     * subjectCategory in place of useDis.
     */
    public static class GetErrorListNewPostparam {
        private String uid;
        private String schoolId;
        private String gradeId;
        private String classId;
        private String subjectId;
        private String subjectCategory; //作业分类
        private String frmDate;
        private String toDate;
        private String dfl;
        private String materialParam;
        private String knowledgeParam;
        private String period;
        private PageQueryBean pageQuery;

        public String getPeriod() {
            return period;
        }

        public void setPeriod(String period) {
            this.period = period;
        }

        public String getFrmDate() {
            return frmDate;
        }

        public void setFrmDate(String frmDate) {
            this.frmDate = frmDate;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getSchoolId() {
            return schoolId;
        }

        public void setSchoolId(String schoolId) {
            this.schoolId = schoolId;
        }

        public String getGradeId() {
            return gradeId;
        }

        public void setGradeId(String gradeId) {
            this.gradeId = gradeId;
        }

        public String getClassId() {
            return classId;
        }

        public void setClassId(String classId) {
            this.classId = classId;
        }

        public String getSubjectId() {
            return subjectId;
        }

        public void setSubjectId(String subjectId) {
            this.subjectId = subjectId;
        }


        /**
         * Another accessor for frmDate. The JSON key stays "frmDate" whichever setter is used.
         */
        public String getFromDate() {
            return frmDate;
        }

        /**
         * Writes the same field as setFrmDate, so the later of the two calls wins.
         */
        public void setFromDate(String frmDate) {
            this.frmDate = frmDate;
        }

        public String getToDate() {
            return toDate;
        }

        public void setToDate(String toDate) {
            this.toDate = toDate;
        }

        public String getDfl() {
            return dfl;
        }

        public void setDfl(String dfl) {
            this.dfl = dfl;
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

        public String getSubjectCategory() {
            return subjectCategory;
        }

        public void setSubjectCategory(String subjectCategory) {
            this.subjectCategory = subjectCategory;
        }

        public PageQueryBean getPageQuery() {
            return pageQuery;
        }

        public void setPageQuery(PageQueryBean pageQuery) {
            this.pageQuery = pageQuery;
        }

        /**
         * A nested paging type separate from GetHomewoErrorListPostparam's, so each request class
         * must be given its own instance.
         */
        public static class PageQueryBean {
            private int pageNum;
            private int pageSize;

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
    }

    /**
     * 更新学生注意力参数
     */
    public static class InsertInteractionStudentActionStatisticPostparam {
        /**
         * Body for insertInteractionStudentActionStatistic. The list is sent under the key
         * "studentNoLst", exactly as spelled.
         */
        private List<String> studentNoLst;
        private int stuBehaviour;
        private String schoolId;
        private String uid;
        private String classId;
        private String behavior;

        public List<String> getStudentNoLst() {
            return studentNoLst;
        }

        public void setStudentNoLst(List<String> studentNoLst) {
            this.studentNoLst = studentNoLst;
        }

        public int getStuBehaviour() {
            return stuBehaviour;
        }

        public void setStuBehaviour(int stuBehaviour) {
            this.stuBehaviour = stuBehaviour;
        }

        public String getSchoolId() {
            return schoolId;
        }

        public void setSchoolId(String schoolId) {
            this.schoolId = schoolId;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getClassId() {
            return classId;
        }

        public void setClassId(String classId) {
            this.classId = classId;
        }

        public String getBehavior() {
            return behavior;
        }

        public void setBehavior(String behavior) {
            this.behavior = behavior;
        }
    }

    /**
     * 微课评论
     */
    public static class SearchMicroCourseCommentsPostparam {
        /**
         * createUser is never set by searchMicroCourseComments, so the key is left out of the
         * JSON.
         */
        private String microCourseId;
        private String createUser;
        /**
         * The field is named pageQuery, so the nested Page object serializes under the key
         * "pageQuery".
         */
        private Page pageQuery;
        private String schoolId;

        public String getSchoolId() {
            return schoolId;
        }

        public void setSchoolId(String schoolId) {
            this.schoolId = schoolId;
        }

        public String getMicroCourseId() {
            return microCourseId;
        }

        public void setMicroCourseId(String microCourseId) {
            this.microCourseId = microCourseId;
        }

        public String getCreateUser() {
            return createUser;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public Page getPageQuery() {
            return pageQuery;
        }

        public void setPageQuery(Page pageQuery) {
            this.pageQuery = pageQuery;
        }

        /**
         * Its fields are package-private, but Gson still reads them, giving
         * {"pageNum":n,"pageSize":10}.
         */
        public static class Page {
            int pageNum;
            int pageSize;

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
    }

    /**
     * Shared by miPushSendInfo and addMicroCoursePlayTime. Each fills only the fields it needs,
     * and the rest are left out of the JSON.
     */
    public static class MiPushSendInfoPostparam {
        private String title;
        private List<StudentBean> studentNoList;
        private List<String> classIds;
        private String sendTime;
        private String sendType;
        private String useDis;
        private String classType;
        /**
         * Never set by either caller, which send the id through resourceId instead.
         */
        private String coursewareId;
        private String resourceId;
        private String resourceTypeName;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<StudentBean> getStudentNoList() {
            return studentNoList;
        }

        public void setStudentNoList(List<StudentBean> studentNoList) {
            this.studentNoList = studentNoList;
        }

        public List<String> getClassIds() {
            return classIds;
        }

        public void setClassIds(List<String> classIds) {
            this.classIds = classIds;
        }

        public String getSendTime() {
            return sendTime;
        }

        public void setSendTime(String sendTime) {
            this.sendTime = sendTime;
        }

        public String getSendType() {
            return sendType;
        }

        public void setSendType(String sendType) {
            this.sendType = sendType;
        }

        public String getUseDis() {
            return useDis;
        }

        public void setUseDis(String useDis) {
            this.useDis = useDis;
        }

        public String getClassType() {
            return classType;
        }

        public void setClassType(String classType) {
            this.classType = classType;
        }

        public String getCoursewareId() {
            return coursewareId;
        }

        public void setCoursewareId(String coursewareId) {
            this.coursewareId = coursewareId;
        }

        public String getResourceId() {
            return resourceId;
        }

        public void setResourceId(String resourceId) {
            this.resourceId = resourceId;
        }

        public String getResourceTypeName() {
            return resourceTypeName;
        }

        public void setResourceTypeName(String resourceTypeName) {
            this.resourceTypeName = resourceTypeName;
        }
    }

    /**
     * The helpers here call only onSuccess and onError. A bean passed to onSuccess may still
     * report failure in its own fields, as in uploadFile.
     */
    public interface ClassTestCallBack<T> {
        void onSuccess(T result);

        void onError(String msg);

        /**
         * Not called by any helper here, so implementations must not wait on it to clean up.
         */
        void onCancelled(String cex);

        void onFinished();
    }

}
