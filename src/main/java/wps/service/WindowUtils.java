/*
 * Builds one overlay window, drawn above other apps, that carries an annotation toolbar for
 * documents open in an office editor and for a picture canvas, plus screen-recording controls.
 * getInstance creates the single instance, which inflates the layout, wires the toolbar callbacks
 * and adds the view through WindowManager; close removes the view and clears the instance so the
 * next getInstance builds it again. Toolbar callbacks read the open document's path and handles
 * from static fields of FloatServiceTest and pass pen, eraser, color and undo commands to
 * WpsOperateUtil, repeating them on OpenPicResourceActivity.imgIv when that canvas exists. The
 * window switches between full width and content width through changeWindowWidth, depending on
 * where touches land. reShow stops an active recording held in TmpActivity's static fields, joins
 * its video and audio into one file and passes that file on.
 */
package wps.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.activity.homeentrance.HomeActivity;
import com.example.administrator.teacherclient.activity.homework.wrongbook.AssociateMicroClassActivity;
import com.example.administrator.teacherclient.activity.resource.functionbar.InteractQuestionActivity;
import com.example.administrator.teacherclient.activity.resource.functionbar.InteractStatisticsActivity;
import com.example.administrator.teacherclient.activity.resource.functionbar.RandomSelectionActivity;
import com.example.administrator.teacherclient.activity.resource.localresource.OpenPicResourceActivity;
import com.example.administrator.teacherclient.activity.resource.localresource.SnapshotActivity;
import com.example.administrator.teacherclient.activity.resource.localresource.TmpActivity;
import com.example.administrator.teacherclient.activity.resource.screenresource.InteractivePraiseActivity;
import com.example.administrator.teacherclient.activity.resource.screenresource.SaveAnswerCountActivity;
import com.example.administrator.teacherclient.activity.withsidebar.CameronWithSidebarActivity;
import com.example.administrator.teacherclient.application.MyApplication;
import com.example.administrator.teacherclient.constant.Constants;
import com.example.administrator.teacherclient.data.service.Personal.PersonalCommonService;
import com.example.administrator.teacherclient.interfaces.resource.ResourceFunctionInterface;
import com.example.administrator.teacherclient.ui.view.common.widget.ShowPopAlertFunctionWindow;
import com.example.administrator.teacherclient.ui.view.resource.LocalResouceImageViewDialog;
import com.example.administrator.teacherclient.ui.view.resource.functionbar.ResourceFounctionBar;
import com.example.administrator.teacherclient.utils.ActivityUtil;
import com.example.administrator.teacherclient.utils.BitmapUtils;
import com.example.administrator.teacherclient.utils.FileUtil;
import com.example.administrator.teacherclient.utils.MediaUtil;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.example.administrator.teacherclient.view.ChoiceBorderView;

import huanxin.ui.DiscussGrpActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import wps.util.Util;
import wps.util.WpsOperateUtil;

public class WindowUtils implements OnClickListener {

	/**
	 * Extra key set to true on the intents that the whiteboard and photo-explain callbacks launch,
	 * so the receiving activity can tell it was opened from this overlay.
	 */
	public static final String INTENT_FROM_WPS="fromWps";
	private Button btnHideAll;
	/**
	 * After initWindow runs, mContext holds the application context, while mAcContext keeps the
	 * context passed to the constructor; both are static, so they outlive close.
	 */
	private static Context mContext = null;
	private static Context mAcContext = null;
	private static View mView = null;
	private static WindowManager mWindowManager = null;
	/**
	 * Static and shared: changeWindowWidth changes its width and applies it again to the live
	 * window, so edits here affect the window that is already shown.
	 */
	public static LayoutParams params = new LayoutParams();
	private FrameLayout bbView;// 外框布局
	private ChoiceBorderView choiceBorderIv;
	private static WindowUtils windowUtils;
	private RelativeLayout hideAll_ll, allLl;
	private ResourceFounctionBar resourceFunctionBar;
	private LinearLayout jisiAndresourceFunctionBar,jisi;
	private Activity activity;
	private static float y;
	/**
	 * Public static flag that hideAll flips; true while the function bar is collapsed.
	 */
	public static Boolean mIsHindeAll = false;
	private ImageView btnStartStop, btnClose;
	private Chronometer timer;
	private boolean isClosePen=true;
	private ShowPopAlertFunctionWindow screenshotSuccessWindow;
	/**
	 * Construction adds the overlay to the window manager straight away, so getInstance is the
	 * path that keeps to a single window.
	 */
	public WindowUtils(Context context) {
		mContext=context;
		mAcContext=context;
		initWindow(context);

	}

	/**
	 * Lazily creates the singleton. Later calls ignore their context argument until close sets
	 * windowUtils back to null.
	 */
	public static WindowUtils getInstance(Context context) {
		if (windowUtils == null) {
			windowUtils = new WindowUtils(context);
		}
		return windowUtils;
	}

	/**
	 * setUpView must run first because it creates mView, which the touch listener and addView
	 * need; addView comes last, after every params field is set.
	 */
	private void initWindow(Context context) {
		mContext = context.getApplicationContext();
		mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		setUpView(context);
		params.type = LayoutParams.TYPE_PHONE;
		// From Android O, apps must use TYPE_APPLICATION_OVERLAY for overlays; older versions keep
		// TYPE_PHONE.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        	params.type = LayoutParams.TYPE_APPLICATION_OVERLAY;
        }
		// FLAG_NOT_TOUCH_MODAL lets touches outside the window's area reach the windows behind it,
		// and FLAG_NOT_FOCUSABLE keeps key input away from the overlay.
		params.flags = LayoutParams.FLAG_NOT_TOUCH_MODAL | LayoutParams.FLAG_NOT_FOCUSABLE;
		params.width = LayoutParams.MATCH_PARENT;
		params.height = LayoutParams.MATCH_PARENT;
		params.format = -3; //像素格式 -3：半透明
		params.gravity = Gravity.LEFT | Gravity.TOP;
		params.x = 0;
		params.y = (int) y;
		// 根据触点位置切换悬浮窗宽度
		mView.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View view, MotionEvent v) {
				// The parent check skips layout updates once the view has been removed. A touch
				// right of the function bar shrinks the window to wrap content so later touches
				// reach the document; a touch on the bar widens it. Example: bar width 120 px,
				// touch at x=300 gives changeWindowWidth(false). Returning false leaves the event
				// to child views.
				if(mView.getParent()!=null){
					if(v.getX()>(resourceFunctionBar.getWidth())){
						changeWindowWidth(false);
					}else{
						changeWindowWidth(true);
					}
				}
				return false;
			}
		});
		mWindowManager.addView(mView, params);
	}

	private void setUpView(final Context context) {
		// bbView is kept so cutImgRect can render it to a bitmap for cropping.
		mView = LayoutInflater.from(context).inflate(R.layout.float_wps_function_layout, null);
		bbView = (FrameLayout) mView.findViewById(R.id.bbView);
		choiceBorderIv = (ChoiceBorderView) mView.findViewById(R.id.choice_border_iv);
		choiceBorderIv.setonImageDetailsSizeChangged(new ChoiceBorderView.OnImageDetailsSizeChangged() {
			@Override
			public void cutImgRect(int mLeft, int mTop, int mRight, int mBottom) throws FileNotFoundException {
				Bitmap backBitmap = BitmapUtils.loadBitmapFromViewBySystem(bbView);
				int w = mRight - mLeft;
				int h = mBottom - mTop;
				Bitmap bitmap = Bitmap.createBitmap(backBitmap, mLeft, mTop, w, h, null, true);
				new LocalResouceImageViewDialog(mContext).setBitmapImage(bitmap).dialogShow();
			}
		});
		// Order matters: initEvent and updateForWPS both use views that findViewByID looks up.
		findViewByID();
		initEvent();
		updateForWPS();
	}

	private void findViewByID() {

		btnHideAll = (Button) mView.findViewById(R.id.btnHideAll);
		hideAll_ll = (RelativeLayout) mView.findViewById(R.id.hideAll_ll);
		resourceFunctionBar = (ResourceFounctionBar) mView.findViewById(R.id.resource_founction_bar);
		jisiAndresourceFunctionBar = (LinearLayout) mView.findViewById(R.id.jisi_and_resource_founction_bar);
		allLl = (RelativeLayout) mView.findViewById(R.id.all_ll);
		btnHideAll.setOnClickListener(this);
		// allLl starts hidden; showPopupWindow shows it and hidePopupWindow hides it again.
		allLl.setVisibility(View.GONE);
		jisi = (LinearLayout) mView.findViewById(R.id.jisi);
		btnStartStop = mView.findViewById(R.id.btnStartStop);
		timer = mView.findViewById(R.id.record_time_tv);
		btnClose = mView.findViewById(R.id.img_close);
	}
	

	// 橡皮擦操作
	private void initErase(int type) {
		// PPT, Excel and Word paths go through the three-handle eraser toggle; any other path uses
		// the document-only variant. The canvas gets paint type 1 here, while the pen and color
		// callbacks set 0, and type is used as the eraser size.
		if (Util.isPptFile(FloatServiceTest.docPath) // PPT 操作
				|| Util.isExcelFile(FloatServiceTest.docPath) // EXCEL
																// 操作
				|| Util.isWorlFile(FloatServiceTest.docPath)// WORD
															// 操作
		) {
			WpsOperateUtil.getInstance().toggleToEraser(isDocumentOpened(), isPresentationOpened(), isWorkBookOpened(),
					FloatServiceTest.mDoc, FloatServiceTest.mPresentation, FloatServiceTest.mWorkBook);
		} else {
            WpsOperateUtil.getInstance().toggleToEraserDoc(isDocumentOpened(), FloatServiceTest.mDoc);
		}
		if (OpenPicResourceActivity.imgIv != null) {
			OpenPicResourceActivity.imgIv.setVisibility(View.VISIBLE);
			OpenPicResourceActivity.imgIv.setPaintType(1);
			OpenPicResourceActivity.imgIv.setEraserPaintSize(type);
		}
	}

	private void initEvent() {

		resourceFunctionBar.setResourceFunctionInterface(new ResourceFunctionInterface() {
			// 3级橡皮
			@Override
			public void erasure3() {
				// The three eraser levels map to sizes 30, 10 and 5, from erasure3 down to
				// erasure1.
				initErase(30);
			}

			@Override
			public void erasure2() {
				initErase(10);
			}

			@Override
			public void erasure1() {
				initErase(5);
			}

			// 清空
			@Override
			public void clearAll() {
				if (Util.isPptFile(FloatServiceTest.docPath) // PPT 操作
						|| Util.isExcelFile(FloatServiceTest.docPath) // EXCEL
																		// 操作
						|| Util.isWorlFile(FloatServiceTest.docPath)// WORD
																	// 操作
				) {
				}
				// Only the picture canvas is cleared, and only when it exists; it is made visible
				// first.
				if (OpenPicResourceActivity.imgIv != null) {
					OpenPicResourceActivity.imgIv.setVisibility(View.VISIBLE);
                OpenPicResourceActivity.imgIv.clear();
            }
			}

			@Override
			public void upStep() {
				// Undo goes to the three-handle call for office file types, to the document-only
				// call otherwise, and also to the canvas when it exists.
				if (Util.isPptFile(FloatServiceTest.docPath) // PPT 操作
						|| Util.isExcelFile(FloatServiceTest.docPath) // EXCEL
																		// 操作
						|| Util.isWorlFile(FloatServiceTest.docPath)// WORD
																	// 操作
				) {
					// 撤销PPT笔迹
					WpsOperateUtil.getInstance().undo(isDocumentOpened(), isPresentationOpened(), isWorkBookOpened(),
							FloatServiceTest.mDoc, FloatServiceTest.mPresentation, FloatServiceTest.mWorkBook);
				} else {
					// 撤销 WORD笔迹
					WpsOperateUtil.getInstance().undoDoc(isDocumentOpened(), FloatServiceTest.mDoc);
				}
				if (OpenPicResourceActivity.imgIv != null) {
					OpenPicResourceActivity.imgIv.setVisibility(View.VISIBLE);
                OpenPicResourceActivity.imgIv.undo();
            }
			}

			@Override
			public void inkThick(int size) {
				// For office file types the highlight pen is chosen before the thickness is set;
				// for other paths the thickness is set before switching to the pen. WpsOperateUtil
				// gets the size as a string and the canvas gets the same int.
				if (Util.isPptFile(FloatServiceTest.docPath) // PPT 操作
						|| Util.isExcelFile(FloatServiceTest.docPath) // EXCEL
																		// 操作
						|| Util.isWorlFile(FloatServiceTest.docPath)// WORD
																	// 操作
				) {
					// 调用PPT的ink笔
					WpsOperateUtil.getInstance().toggleToHighLightPen(isDocumentOpened(), isPresentationOpened(),
							isWorkBookOpened(), FloatServiceTest.mDoc, FloatServiceTest.mPresentation,
							FloatServiceTest.mWorkBook);
					WpsOperateUtil.getInstance().setInkThickPpt(isDocumentOpened(), isPresentationOpened(),
							isWorkBookOpened(), FloatServiceTest.mDoc, FloatServiceTest.mPresentation,
							FloatServiceTest.mWorkBook, size + "");
				} else {
					Log.e("WindowUtils", "size:" + size);
					WpsOperateUtil.getInstance().setInkThickDoc(isDocumentOpened(), FloatServiceTest.mDoc, size + "");// 笔粗
                WpsOperateUtil.getInstance().toggleToPenDoc(isDocumentOpened(), FloatServiceTest.mDoc);//笔
                }
                if (OpenPicResourceActivity.imgIv != null) {
                    OpenPicResourceActivity.imgIv.setVisibility(View.VISIBLE);
                    OpenPicResourceActivity.imgIv.setPaintType(0);
                    OpenPicResourceActivity.imgIv.setPaintSize(size);
                }
            }

			// 改变颜色
			@Override
			public void colorPallet(String color) {
				// Color.parseColor throws IllegalArgumentException on a string it cannot parse,
				// such as one without the leading '#', before anything is passed on; "#FF0000"
				// parses. The canvas gets the raw string.
				if (Util.isPptFile(FloatServiceTest.docPath) // PPT 操作
						|| Util.isExcelFile(FloatServiceTest.docPath) // EXCEL
																		// 操作
						|| Util.isWorlFile(FloatServiceTest.docPath)// WORD
																	// 操作
				) {
					WpsOperateUtil.getInstance().setInkColor(isDocumentOpened(), isPresentationOpened(),
							isWorkBookOpened(), FloatServiceTest.mDoc, FloatServiceTest.mPresentation,
							FloatServiceTest.mWorkBook, Color.parseColor(color));
				} else {
					WpsOperateUtil.getInstance().setInkColorDoc(isDocumentOpened(), FloatServiceTest.mDoc,
							Color.parseColor(color));
                WpsOperateUtil.getInstance().toggleToPenDoc(isDocumentOpened(), FloatServiceTest.mDoc);//笔
                }
                if (OpenPicResourceActivity.imgIv != null) {
                    OpenPicResourceActivity.imgIv.setVisibility(View.VISIBLE);
                    OpenPicResourceActivity.imgIv.setPaintType(0);
                    OpenPicResourceActivity.imgIv.setPaintColor(color);
                }
            }

			// 截屏
			@Override
			public void snapshoot() {
				// Screenshots are offered only on API 21 and up. FLAG_ACTIVITY_NEW_TASK is
				// required because mContext is the application context, not an activity.
				if (Build.VERSION.SDK_INT >=android.os.Build.VERSION_CODES.LOLLIPOP) {
					Intent intent=new Intent(mContext,SnapshotActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					 mContext.startActivity(intent);
				} else {
					ToastUtil.showText("版本过低,无法截屏");
				}
			}
			
			//白板
			@Override
			public void whiteboard() {
				// Opens the canvas with browse_page 2, then hides the menu; hidePopupWindow also
				// calls reShow, so any recording in progress is stopped and saved.
				Intent intent=new Intent(mContext,OpenPicResourceActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("browse_page", 2);
				intent.putExtra(INTENT_FROM_WPS, true);
				 mContext.startActivity(intent);
				 hidePopupWindow();
			}
			/** 拍照讲解 */
			@Override
			public void takephotoExplain() {
				// Like the whiteboard callback, this hides the menu afterwards and so also ends an
				// active recording.
				Intent intent = new Intent(mContext, CameronWithSidebarActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra(INTENT_FROM_WPS, true);
				 mContext.startActivity(intent);
				 hidePopupWindow();
			}
			// 录制视频
			@Override
			public void recordVideo() {
			 
			}

			// 智能选择
			@Override
			public void chose() {
				switchChose();
			}

			// 边框出现或者消失
			@Override
			public void showOrHideJjView(int showFlag) {
				// Any flag other than View.VISIBLE, INVISIBLE included, removes the border view
				// from layout with GONE.
				if (showFlag == View.VISIBLE) {
					choiceBorderIv.setVisibility(View.VISIBLE);
				} else {
					choiceBorderIv.setVisibility(View.GONE);
				}
			}

			// 布置主题
			@Override
			public void assignTopic() {
				// A classId that is null, empty or "0" counts as not joined to a class and only
				// shows a toast. These class actions start from BaseActivity.getActivity() rather
				// than mContext.
				String classId = SharePreferenceUtil.getValue("classId");
				if (classId != null && !"".equals(classId) && !"0".equals(classId)) {
					ActivityUtil.toActivity(BaseActivity.getActivity(),
							new Intent(BaseActivity.getActivity(), InteractQuestionActivity.class));
				} else {
					ToastUtil.showText(R.string.please_join_class);
				}
			}

			// 统计分析
			@Override
			public void statisticAnalysis() {
				String classId = SharePreferenceUtil.getValue("classId");
				if (classId != null && !"".equals(classId) && !"0".equals(classId)) {
					// 跳转统计分析
					Intent intent = new Intent(BaseActivity.getActivity(), InteractStatisticsActivity.class);
					// Started directly on the activity instead of through ActivityUtil.toActivity
					// as the other class actions are.
					BaseActivity.getActivity().startActivity(intent);
				} else {
					ToastUtil.showText(R.string.please_join_class);
				}
			}

			// 讨论小组
			@Override
			public void discussion() {
				String classId = SharePreferenceUtil.getValue("classId");
				if (classId != null && !"".equals(classId) && !"0".equals(classId)) {
					// 跳转讨论小组
					Intent disIntent = new Intent(BaseActivity.getActivity(), DiscussGrpActivity.class);
					// DiscussGrpActivity receives the fixed userId value "stu".
					disIntent.putExtra("userId", "stu");
					ActivityUtil.toActivity(BaseActivity.getActivity(), disIntent);
				} else {
					ToastUtil.showText(R.string.please_join_class);
				}
			}

			// 抢答
			@Override
			public void raceAnswer() {
				String classId = SharePreferenceUtil.getValue("classId");
				if (classId != null && !"".equals(classId) && !"0".equals(classId)) {
					ActivityUtil.toActivity(BaseActivity.getActivity(),
							new Intent(BaseActivity.getActivity(), SaveAnswerCountActivity.class));
				} else {
					ToastUtil.showText(R.string.please_join_class);
				}
			}

			// 随机选择
			@Override
			public void random() {
				// Random selection and commend open their screens without the class check.
				ActivityUtil.toActivity(BaseActivity.getActivity(),
						new Intent(BaseActivity.getActivity(), RandomSelectionActivity.class));
			}

			// 表彰点评
			@Override
			public void commend() {
				ActivityUtil.toActivity(BaseActivity.getActivity(),
						new Intent(BaseActivity.getActivity(), InteractivePraiseActivity.class));
			}

			// 笔
			@Override
			public void pen() {// 调用PPT笔
					 // Pen and eraser both go through switchFinger, which acts only for office
					 // file types.
					 switchFinger();
			}

			// 橡皮
			@Override
			public void eraser() {
				switchFinger();
			}
			// 互动
			@Override
			public void interaction() {
				// Interaction and focus widen the window to full screen; dismissing a popup or
				// clicking the layout shrinks it back to content width.
				changeWindowWidth(true);
			}
			//聚焦
			@Override
			public void focus() {
				changeWindowWidth(true);
			}

			@Override
			public void onWindowDismiss() {
				changeWindowWidth(false);
			}

			@Override
			public void onLayoutClick() {
				changeWindowWidth(false);
			}

		});

		btnStartStop.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Works as a toggle: a non-null TmpActivity.mRecorder means a recording is
				// running, so this path closes the courseware recording and adds points for
				// recording a micro class.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//android 5.0 及以上
					boolean isStart = false;
					if (TmpActivity.mRecorder != null) {//已经在录制，则结束录制
						FloatServiceTest.closeCdFile();//通知关闭课件录制
						PersonalCommonService.addIntergral(MyApplication.getContext(), Constants.ADD_INTEGRAL_RECORDING_MICRO_CLASS);
						String s=filePath;
					} else {//未录制，进行录制
						// A short test recording probes the microphone. If prepare or start
						// throws, isStart is set and the user is told the microphone is busy;
						// release in finally frees the recorder on both outcomes.
						MediaRecorder testRecorder = new MediaRecorder();
						try {
							testRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
							testRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
							testRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
							testRecorder.setOutputFile(FileUtil.getTestAudioPath());
							testRecorder.prepare();
							testRecorder.start();
						} catch (IOException | IllegalStateException e) {
							isStart = true;
						} finally {
							testRecorder.release();
						}
						if (isStart) {
							ToastUtil.showText("麦克风被占用，无法进行此操作。");
						} else {
							// filePath and fileName hold the name from the last finished
							// recording, or null if reShow has not yet saved one.
							Intent intent = new Intent(mContext, TmpActivity.class);
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							intent.putExtra("filePath",filePath);
							intent.putExtra("fileName",fileName);
							mContext.startActivity(intent);
						}
					}
				}else{
					ToastUtil.showText("录制屏幕需要安卓5.0以上,您当前系统版本过低,不支持该功能。");
				}

			}
		});

		btnClose.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Closes with the application context that initWindow stored.
				close(mContext);
			}
		});
	}

	/**
	 * 初始化计时器
	 */
	public void initTimer() {
		// Resets the base to now without starting, so the chronometer shows zero; the "%s" format
		// shows only the elapsed time.
		timer.setBase(SystemClock.elapsedRealtime());
		timer.setFormat("%s");
	}

	/**
	 * 启动计时器
	 */
	public void startTimer() {
		// Resetting the base before start makes the shown time count from this call.
		timer.setBase(SystemClock.elapsedRealtime());
		timer.setFormat("%s");
		timer.start();
	}
	/**
	 * 显示交互面板
	 */
	public void showJsView(){
		jisi.setVisibility(View.VISIBLE);
	}

	/**
	 * 更新功能栏为WPS模式
	 */
	public void updateForWPS() {
		resourceFunctionBar.udpateViewForWps();
	}

	/*
	 * 显示本地资源悬浮菜单
	 */
	public void showPopupWindow() {
		// Resets the bar to its choose layout, shows the menu, and widens the window so the whole
		// menu can be touched.
		isClosePen=true;
		resourceFunctionBar.changeToChoseLayout();/*初始*/
		allLl.setVisibility(View.VISIBLE);
		resourceFunctionBar.setVisibility(View.VISIBLE);
		changeWindowWidth(true);
	}

	// 关闭ALLLLl
	public void hidePopupWindow() {
			// Besides hiding the menu, reShow finishes and saves any recording in progress.
			allLl.setVisibility(View.GONE);
			reShow();
	}

	/**
	 * Set by reShow when a recording is saved; the record button reads both when it starts
	 * TmpActivity.
	 */
	String fileName;
	private String filePath;
	public void reShow(){
		// Runs only while a recording exists. It stops the timer, quits mRecorder, then stops,
		// resets and releases mediaRecorder, and nulls both statics so the record button sees no
		// recording afterwards.
		if(TmpActivity.mRecorder!=null){
			timer.stop();
			TmpActivity.mRecorder.quit();
			TmpActivity.mRecorder=null;
			if(TmpActivity.mediaRecorder!=null){
				TmpActivity.mediaRecorder.stop();
				TmpActivity.mediaRecorder.reset();// 你可以再次使用
				TmpActivity.mediaRecorder.release();// 记得释放资源
				TmpActivity.mediaRecorder = null;
			}
			List<String> paths = new ArrayList<>();
			paths.add(TmpActivity.videoPath);
			paths.add(TmpActivity.audioPath);
			// Output goes under the root path in micVideo, and the directory is created if it is
			// missing.
			File dir=new File(FileUtil.getRootPath(null)+"/micVideo/");
			if(!dir.exists()){
				dir.mkdirs();
			}
			// With the yyyyMMddHHmm pattern the name has minute resolution. When a file of that
			// name already exists, a numbered suffix keeps the earlier recording.
			fileName="素材录制"+(new SimpleDateFormat("yyyyMMddHHmm")).format(new Date());
			String baseName=fileName;
			// Example: if base.mp4 and base_1.mp4 both exist, the loop stops at base_2.
			for(int i=1;new File(dir,fileName+".mp4").exists();i++){
				fileName=baseName+"_"+i;
			}
			filePath=dir.getAbsolutePath()+"/"+fileName+".mp4";
			// joinVideo gets the video path, then the audio path. On success the file goes to
			// AssociateMicroClassActivity when that instance exists and is in associate mode;
			// otherwise home is brought forward and a stop broadcast carries the path and name. On
			// failure only home is shown; SINGLE_TOP reuses a home activity already on top.
			if(MediaUtil.joinVideo(paths, filePath)){
				ToastUtil.showText("录制结束");
				if(AssociateMicroClassActivity.INSTANSE !=null && AssociateMicroClassActivity.INSTANSE.isAssociateMicRecord()){
							Intent intent=new Intent(mContext,AssociateMicroClassActivity.class);
							Bundle bundle=new Bundle();
							bundle.putString("filePath",filePath);
							bundle.putString("fileName",fileName);
							bundle.putBoolean("isFileMaterial",true);
							intent.putExtra("bundle",bundle);
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							mContext.startActivity(intent);
				}else{
					Intent intent = new Intent(mContext, HomeActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
					mContext.startActivity(intent);
							Intent gbintent = new Intent("broadcast.stop_sc_record");
							gbintent.putExtra("filePath",filePath);
							gbintent.putExtra("fileName",fileName);
							mContext.sendBroadcast(gbintent);
				}
			}else{
				ToastUtil.showText("录制失败");
				Intent intent = new Intent(mContext, HomeActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
				mContext.startActivity(intent);
			}
		}
	}

	/**
	 * 将小悬浮窗口关闭
	 * 
	 * @param context
	 */
	public static void close(Context context) {
		// Removing the view and nulling windowUtils lets the next getInstance build a fresh
		// window.
		if (mView != null) {
			WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			wm.removeView(mView);
			windowUtils = null;
		}
	}

	// 判断文档是否打开 /////////////////////////////////////////////////

	private boolean isDocumentOpened() {
		// These three helpers report whether FloatServiceTest holds a non-null handle; they are
		// passed with the handles on every WpsOperateUtil call.
		if (FloatServiceTest.mDoc != null) {
			return true;
		} else {
			return false;
		}
	}

	private boolean isPresentationOpened() {
		if (FloatServiceTest.mPresentation != null) {
			return true;
		} else {
			return false;
		}
	}

	private boolean isWorkBookOpened() {
		if (FloatServiceTest.mWorkBook != null) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void onClick(View v) {
		// Only btnHideAll is routed here; the window shrinks to content width before the bar is
		// toggled.
		switch (v.getId()) {
		case R.id.btnHideAll:
			changeWindowWidth(false);
			hideAll();
			break;
		}
	}

	private void hideAll() {
		// Expanding restores a 45dp left margin, which is skipped if the application context is
		// null, and shows the bar; collapsing sets a zero margin and hides the bar. The button
		// label swaps with each state.
		if (mIsHindeAll) {
			mIsHindeAll = false;

			btnHideAll.setText("隐藏");
			jisiAndresourceFunctionBar.setVisibility(View.VISIBLE);

			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.MATCH_PARENT);
			if(MyApplication.getContext() != null){
				lp.setMargins(MyApplication.getContext().getResources().getDimensionPixelSize(R.dimen.param_45dp), 0, 0, 0);
			}
			
			hideAll_ll.setLayoutParams(lp);
		} else {
			mIsHindeAll = true;
			btnHideAll.setText("展开");
			jisiAndresourceFunctionBar.setVisibility(View.GONE);
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.MATCH_PARENT);
			lp.setMargins(0, 0, 0, 0);
			hideAll_ll.setLayoutParams(lp);

		}
	}

	// 屏幕红外触摸事件////////////////////////////////////////////
	private void switchEraser() {
	}

	/**
	 * Switches to the highlight pen only for PPT, Excel or Word paths; for any other path nothing
	 * happens.
	 */
	private void switchFinger() {
		// WPS --- 红外笔触屏//

		if (Util.isPptFile(FloatServiceTest.docPath) // PPT 操作
				|| Util.isExcelFile(FloatServiceTest.docPath) // EXCEL
																// 操作
				|| Util.isWorlFile(FloatServiceTest.docPath)// WORD
															// 操作
		) {
			WpsOperateUtil.getInstance().toggleToHighLightPen(isDocumentOpened(), isPresentationOpened(),
					isWorkBookOpened(), FloatServiceTest.mDoc, FloatServiceTest.mPresentation,
					FloatServiceTest.mWorkBook);
			
		}

	}

	/**
	 * Widens the window first. Office file types call toggleInkFinger with false; other paths set
	 * type 0 and then call the document-only finger toggle.
	 */
	private void switchChose() {
		changeWindowWidth(true);
		if (Util.isPptFile(FloatServiceTest.docPath) // PPT 操作
				|| Util.isExcelFile(FloatServiceTest.docPath) // EXCEL
																// 操作
				|| Util.isWorlFile(FloatServiceTest.docPath)// WORD
															// 操作
		) {
			WpsOperateUtil.getInstance().toggleInkFinger(isDocumentOpened(), isPresentationOpened(), isWorkBookOpened(),
					FloatServiceTest.mDoc, FloatServiceTest.mPresentation, FloatServiceTest.mWorkBook, false);
		} else {
			WpsOperateUtil.getInstance().setTYPE(0);
			WpsOperateUtil.getInstance().toggleInkFingerDoc(isDocumentOpened(), FloatServiceTest.mDoc);
		}
		isClosePen=true;
	}

    /**
     * MATCH_PARENT covers the screen and WRAP_CONTENT shrinks the window to its content.
     * updateViewLayout needs mView to be attached and throws IllegalArgumentException otherwise.
     */
    private void changeWindowWidth(boolean isExtend) {
        if (isExtend) {
            params.width = LayoutParams.MATCH_PARENT;
        } else {
            params.width = LayoutParams.WRAP_CONTENT;
        }
        mWindowManager.updateViewLayout(mView, params);
    }
}
