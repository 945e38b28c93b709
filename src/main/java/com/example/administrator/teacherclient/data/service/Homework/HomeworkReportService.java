/*
 * Fetches the first page of homework reports for a teacher and role. Every filter (search class,
 * grade, title, start and end time) is sent empty and pageQuery fixes pageNum at 1, so only
 * teacherId and role narrow the result. The reply's data.list array is handed to the
 * RequestCallback.
 */
package com.example.administrator.teacherclient.data.service.Homework;

import android.content.Context;
import android.util.Log;

import com.example.administrator.teacherclient.data.model.RequestCallback;
import com.example.administrator.teacherclient.data.model.ResultModel;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.example.administrator.teacherclient.utils.Xutils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeworkReportService {
    private final static String URL_POST_getHomeworkReportList= "/api/homeworkReport/getHomeworkReportList";

	public static void getHomeworkReportList(Context context,String teacherId,String role, RequestCallback cb) {
		try {
			JSONObject sendData = new JSONObject();
			sendData.put("searchClassId", "");
			sendData.put("gradeId", "");
			sendData.put("teacherId", teacherId);
			sendData.put("homeworkTitle","");
			sendData.put("startTime","");
			sendData.put("endTime","");
			sendData.put("role", role);
			JSONObject pageQuery = new JSONObject();
			pageQuery.put("pageNum", 1);
			sendData.put("pageQuery",pageQuery);
			Xutils.getInstance().postJsonData(context,URL_POST_getHomeworkReportList, sendData, new Xutils.XCallBack() {

				@Override
				public void onResponse(String result) {
					ResultModel rm = new ResultModel();
					try {
						Log.i("======", "getHomeworkReportList-s");
						JSONObject response = new JSONObject(result);
						// The list sits two levels down, under data then list. A reply missing
						// either one throws here and ends in a log line and a toast.
						JSONArray list = response.getJSONObject("data").getJSONArray("list");
						rm.setData(list);
						cb.doCallback(rm);
					} catch (Exception e) {
						Log.e("======", "getHomeworkReportList-e", e);
						ToastUtil.showText("系统异常");
					}
				}
			});
		} catch (JSONException e) {
			Log.e("======", "getHomeworkReportList-e", e);
		}
	}

}
