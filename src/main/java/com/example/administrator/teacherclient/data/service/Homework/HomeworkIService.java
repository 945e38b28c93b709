/*
 * Wraps the homework assignment endpoints: publishing a homework with its answer card, files and
 * student list, adding supplementary answers, and listing a teacher's classes or a class's
 * students. setHomework merges the caller's homework JSON, SharePreferenceUtil session values and
 * the AnswerSheetHomeworkBean into one JSON object. It sends that object as a single form field
 * beside the file lists and reports through RequestCallbackXx. handleReturnData from
 * BaseDataService decides whether an upload reply counts as success. The list lookups post plain
 * JSON and hand the reply's data array to a RequestCallback.
 */
package com.example.administrator.teacherclient.data.service.Homework;

import android.content.Context;
import android.util.Log;

import com.example.administrator.teacherclient.bean.homework.assignhomework.answersheet.AnswerSheetHomeworkBean;
import com.example.administrator.teacherclient.bean.homework.assignhomework.answersheet.AnswerSheetQuestionBean;
import com.example.administrator.teacherclient.bean.resource.founction.StudentBean;
import com.example.administrator.teacherclient.constant.Constants;
import com.example.administrator.teacherclient.data.model.RequestCallback;
import com.example.administrator.teacherclient.data.model.ResultModel;
import com.example.administrator.teacherclient.data.service.BaseDataService;
import com.example.administrator.teacherclient.data.service.RequestCallbackXx;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.example.administrator.teacherclient.utils.Xutils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeworkIService extends BaseDataService {
	/**
	 * Option letters by position. A question may have at most nine options: an optionCount above 9
	 * makes the index run past the array, and the outer catch turns that into an error callback.
	 */
	private static String [] zmList = {"A","B","C","D","E","F","G","H","I"};
	private final static String URL_POST_SET_HOMEWORK= "/api/homeworkI/setHomework";
	private final static String PERFECT_HOMEWORK_ANSWER= "/api/myHomeworkBank/perfectHomeworkAnswer";
	private final static String URL_POST_GET_CLASSES_LIST_BY_TID = "/api/homeworkI/getClassesListByTid";
	private final static String URL_POST_GET_STUDENT_LIST_BY_CID = "/api/homeworkI/getStudentListByCid";

	/**
	 * Builds and uploads the whole publish request in this order: score override, session fields,
	 * homework, question indices, files, answer cards, student relations, then the empty answerCMs
	 * list. Any JSONException or runtime error while building is caught at the bottom, shown as a
	 * toast and passed to cb.onErorr with its message.
	 */
	public static void setHomework(Context context,JSONObject homework,AnswerSheetHomeworkBean beans, List<StudentBean> homeworkStudentRelLst,int scoreSettingFlag, RequestCallbackXx cb) {

		try {
			homework.put("scoreSettingFlag",scoreSettingFlag);
			// With scoreSettingFlag 1, every question's score is overwritten with "1" on the
			// caller's own bean list before the cards are built, so the cards below read the new
			// value. Any other flag keeps the scores as they were.
			if(1 == scoreSettingFlag){
				for (AnswerSheetQuestionBean itemData : beans.getAnswerSheetQuestionBeanList()) {
					itemData.setQuestionScore("1");
				}
			}
			JSONObject sendData = new JSONObject();
			//组装助教老师参数
			setParamAssistant(sendData);
			sendData.put("homework", homework);
			JSONArray jsonArray = new JSONArray();
			// Each index from getHomeworkMicroCourseListIndex is copied into questionNumList in
			// its original order.
			for (Integer i : beans.getHomeworkMicroCourseListIndex()) {
				jsonArray.put(i);
			}
			sendData.put("questionNumList", jsonArray);
			// Three file lists go out as multipart parts keyed questions, uploadAnswerFile and
			// videos; the JSON travels separately in the homeworkInfoVo form field.
			Map<String, List<File>> fileMap = new HashMap<>();
			fileMap.put("questions", beans.getHomeworkContentList());
			fileMap.put("uploadAnswerFile", beans.getHomeworkAnswerList());
			fileMap.put("videos", beans.getHomeworkMicroCourseList());
			List<AnswerSheetQuestionBean> answerSheetQuestionBeens = beans.getAnswerSheetQuestionBeanList();
			JSONObject answerCardInfo ;
			JSONArray answerCardList = new JSONArray();
			AnswerSheetQuestionBean answerSheetQuestionBean = null;
			for (int i = 0; i < answerSheetQuestionBeens.size(); i++) {
				answerSheetQuestionBean = answerSheetQuestionBeens.get(i);
				answerCardInfo = new JSONObject();
				answerCardInfo.put("exerciseTypeId",answerSheetQuestionBean.getQuestionType());
				// Question numbers are 1-based in list order, so the third bean becomes
				// questionNum 3.
				answerCardInfo.put("questionNum",i+1);
				answerCardInfo.put("rightAnswer",answerSheetQuestionBean.getQuestionAnswer());
				answerCardInfo.put("score",answerSheetQuestionBean.getQuestionScore());
				StringBuilder options = new StringBuilder();
				// For optionCount 4 the loop builds "A,B,C,D," and the trim below drops the
				// trailing comma, giving "A,B,C,D". With optionCount 0 the trim is skipped and
				// options stays an empty string.
				for(int j=0;j<answerSheetQuestionBean.getOptionCount();j++)
				{
					options.append(zmList[j]).append(",");
				}
				if (options.length() >0) {
					options = new StringBuilder(options.substring(0,options.length()-1));
				}
				answerCardInfo.put("options",options.toString());
				// The boolean is sent as 1 or 0.
				if (answerSheetQuestionBean.isIfNeedToDo()) {
					answerCardInfo.put("isDo",1);
				}else{
					answerCardInfo.put("isDo",0);
				}
				answerCardList.put(answerCardInfo);
			}

			sendData.put("answerCardLst",answerCardList);

			//组装作业与学生的关系
			StudentBean studentBean = null;
			JSONArray homeworkStudentRelJsonArrayLst = new JSONArray();
			JSONObject homeworkStudentReInfo = null;
			// Each selected student contributes only studentNo and classId.
			for (int i = 0; i < homeworkStudentRelLst.size(); i++) {
				studentBean = homeworkStudentRelLst.get(i);
				homeworkStudentReInfo = new JSONObject();
				homeworkStudentReInfo.put("studentNo",studentBean.getStudentNo());
				homeworkStudentReInfo.put("classId", studentBean.getClassId());
				homeworkStudentRelJsonArrayLst.put(homeworkStudentReInfo);
			}
			sendData.put("homeworkStudentRelLst",homeworkStudentRelJsonArrayLst);
			// 组装答案卡中的答案
			JSONArray answerCms = new JSONArray();
			sendData.put("answerCMs",answerCms);
			Map<String, Object> parammaps = new HashMap<>();
			// The whole request is flattened to one string under a single key, so the server
			// receives it as text inside the form rather than as a JSON body.
			parammaps.put("homeworkInfoVo", sendData.toString());
			Log.e("123213答题卡信息:",parammaps.toString());
			Xutils.getInstance().upLoadFormDataAndFilesXx(context,URL_POST_SET_HOMEWORK, parammaps,fileMap, new Xutils.XxCallBack() {
				@Override
				public void onResponse(String result) {
					Log.i("======", "setHomework-s");
					ResultModel rm = new ResultModel();
					try {
						// Once handleReturnData reports success, cb.doCallback gets the reply's
						// data (the new homework's id).
						boolean success = handleReturnData(result);
						if (success) {
							rm.setData(new JSONObject(result).opt("data"));
							cb.doCallback(rm);
						} else {
							// A reply that handleReturnData rejects gives an empty error message;
							// an exception while reading the reply gives its message plus a toast.
							cb.onErorr("");
						}
					} catch (Exception e) {
						Log.e("======", "setHomework-", e);
						ToastUtil.showText("系统异常");
						cb.onErorr(e.getMessage());
					}
				}
				@Override
				public void onErorr(String msg) {

					cb.onErorr(msg);
				}


			});

		} catch (Exception e) {
			Log.e("======", "setHomework-e", e);
			ToastUtil.showText("系统异常");
			cb.onErorr(e.getMessage());
		}
	}

	/**
	 * Uploads supplementary answer text and files for an existing homework. On success cb receives
	 * an empty ResultModel, so the caller learns only that the upload worked.
	 */
	public static void perfectHomeworkAnswer(String homeworkId,String supplementAnswerContent,List<File> supplementAnswerFileList,
											 RequestCallbackXx cb){
		try{
			Map<String,Object> paramMap = new HashMap<>();
			paramMap.put("homeworkId",homeworkId);
			paramMap.put("supplementAnswerContent",supplementAnswerContent);
			Map<String,List<File>> fileMap = new HashMap<>();
			fileMap.put("supplementAnswerFile", supplementAnswerFileList);

			Xutils.getInstance().upLoadFormDataAndFiles(PERFECT_HOMEWORK_ANSWER, paramMap,fileMap, new Xutils.XxCallBack() {
				@Override
				public void onResponse(String result) {
					ResultModel rm = new ResultModel();
					try {
						boolean success = handleReturnData(result);

						if (success) {
							cb.doCallback(rm);
						} else {
							cb.onErorr("");
						}
					} catch (Exception e) {
						Log.e("======", "setHomework-", e);
						ToastUtil.showText("系统异常");
						cb.onErorr(e.getMessage());
					}
				}
				@Override
				public void onErorr(String msg) {

					cb.onErorr(msg);
				}

			});
		}catch (Exception e) {
			ToastUtil.showText("系统异常");
			cb.onErorr(e.getMessage());
		}
	}

	/**
	 * Posts {"teacherId":...} and passes the reply's data array to cb. A reply without a data
	 * array throws inside the handler, which logs it and shows a toast.
	 */
	public static void getClassesListByTid(Context context,String teacherId, RequestCallback cb) {
		try {
			JSONObject sendData = new JSONObject();
			sendData.put("teacherId", teacherId);
			Xutils.getInstance().postJsonData(context,URL_POST_GET_CLASSES_LIST_BY_TID, sendData, new Xutils.XCallBack() {

				@Override
				public void onResponse(String result) {
					ResultModel rm = new ResultModel();
					try {
						Log.i("======", "getClassesListByTid-s");
						JSONObject response = new JSONObject(result);
						JSONArray data = response.getJSONArray("data");
						rm.setData(data);
						cb.doCallback(rm);
					} catch (Exception e) {
						Log.e("======", "getClassesListByTid-e", e);
						showToast("系统异常");
					}
				}
			});
		} catch (JSONException e) {
			Log.e("======", "getClassesListByTid-e", e);
			ToastUtil.showText("系统异常");
		}
	}


	/**
	 * Same flow as getClassesListByTid, but the request is keyed by classId.
	 */
	public static void getStudentListByCid(Context context,String classId, RequestCallback cb) {
		try {
			JSONObject sendData = new JSONObject();
			sendData.put("classId", classId);
			Xutils.getInstance().postJsonData(context,URL_POST_GET_STUDENT_LIST_BY_CID, sendData, new Xutils.XCallBack() {

				@Override
				public void onResponse(String result) {
					ResultModel rm = new ResultModel();
					try {
						Log.i("======", "getStudentListByCid-s");
						JSONObject response = new JSONObject(result);
						JSONArray data = response.getJSONArray("data");
						rm.setData(data);
						cb.doCallback(rm);
					} catch (Exception e) {
						Log.e("======", "getStudentListByCid-e", e);
						showToast("系统异常");
					}
				}
			});
		} catch (JSONException e) {
			Log.e("======", "getStudentListByCid-e", e);
			ToastUtil.showText("系统异常");
		}
	}


	/**
	 * 组装助教老师参数
	 *
	 * @param homework
	 * @throws JSONException
	 */
	private static void setParamAssistant(JSONObject homework) throws JSONException {
		// Writes into the top-level request object, not the homework object sent beside it.
		// classId and subjectId are always added; when the assistant flag is set, teacherId,
		// assistantId, workType and operationType are added too.
		homework.put("classId", SharePreferenceUtil.getAssClassId());
		homework.put("subjectId", SharePreferenceUtil.getSubjectId());
		//是否助教
		if (SharePreferenceUtil.isAssistantFlag()) {
			//老师id
			homework.put("teacherId", SharePreferenceUtil.getUid());
			//助教id
			homework.put("assistantId", SharePreferenceUtil.getAssistantId());
			//作业类型 助教
			homework.put("workType", Constants.WORKTYPE_HOMEWORK);
			//操作类型(发布)
			homework.put("operationType", Constants.OPERATIONTYPE_HOMEWORK_SEND);
		}
	}

}
