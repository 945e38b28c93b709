/*
 * Backs a RecyclerView that lists prepared homework and courseware, and swaps in a placeholder row
 * while data is loading or when the list is empty. The caller switches modes with
 * notifyDataByState, which records the mode in the shared state field, attaches a matching layout
 * manager and refreshes the list. getItemViewType returns that single state for every row, so all
 * rows share one holder type. Homework rows can send, delete or open an item; courseware rows pick
 * an icon from the file extension and open it through WPS, the image viewer or the media player.
 * Send and delete both reuse one confirmation popup and call the server before changing the list.
 */
package com.example.administrator.teacherclient.adapter.joinclass;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.finalteam.filedownloaderfinal.FileDownloaderCallback;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.JZVideoPlayerActivity;
import com.example.administrator.teacherclient.activity.homework.assignhomework.SendModeActivity;
import com.example.administrator.teacherclient.activity.homework.correcthomework.SaveWorkDetailActivity;
import com.example.administrator.teacherclient.activity.resource.ImageDisplayActivity;
import com.example.administrator.teacherclient.activity.withsidebar.QuestionAndStatisticsActivity;
import com.example.administrator.teacherclient.adapter.BaseAnimationAdapter;
import com.example.administrator.teacherclient.application.MyApplication;
import com.example.administrator.teacherclient.bean.BasicBean;
import com.example.administrator.teacherclient.bean.common.SupplementWorkBean;
import com.example.administrator.teacherclient.bean.homework.assignhomework.questionbank.IssueQuestionBankBean;
import com.example.administrator.teacherclient.bean.joinclass.PreparingCenterDataBean;
import com.example.administrator.teacherclient.constant.Constants;
import com.example.administrator.teacherclient.dao.Courseware;
import com.example.administrator.teacherclient.dao.CoursewareDaoUtil;
import com.example.administrator.teacherclient.data.service.Personal.PersonalCommonService;
import com.example.administrator.teacherclient.data.service.Personal.PersonalCoursesService;
import com.example.administrator.teacherclient.ui.view.inclass.ShowPopInfoWindow;
import com.example.administrator.teacherclient.utils.DateUtil;
import com.example.administrator.teacherclient.utils.FileUtil;
import com.example.administrator.teacherclient.utils.HttpImpl;
import com.example.administrator.teacherclient.utils.HttpInterface;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.example.administrator.teacherclient.utils.UiUtil;
import com.example.administrator.teacherclient.utils.socket.manager.InClassUtil;
import com.example.administrator.teacherclient.view.LoadingDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import wps.util.WpsOpenFileUtil;
import wps.util.WpsOperateUtil;

/**
 * Description:备课中心数据适配器
 */

public class PrepareCenterAdapter extends BaseAnimationAdapter<RecyclerView.ViewHolder> {

    /**
     * View types double as display modes: the same constant goes into state, getItemViewType and
     * the layout manager choice.
     */
    public static final int TYPE_HOMEWORK = 0;//作业
    public static final int TYPE_COURSE_WARE = 1;//课件
    public static final int TYPE_EMPTY_VIEW = 2;//空布局
    public static final int TYPE_LOADING_VIEW = 3;//loading
    /**
     * Uses the courseware layout but is shown with fullGridLayoutManager instead of
     * gridLayoutManager.
     */
    public static final int TYPE_FULL_COURSE_WARE = 4;

    /**
     * Minimum time in milliseconds that the loading row stays visible before notifyDataByState
     * applies another state.
     */
    private final int EMPTY_TIME=500;
    private Activity mContext;
    private List<PreparingCenterDataBean> mData;
    /**
     * Created in the constructor, so it posts to the looper of the thread that built the adapter;
     * notifyDataByState uses it to defer state changes.
     */
    private Handler mhandler;
    /**
     * Time in milliseconds when the loading view was last shown, or -1 when no loading view is
     * pending.
     */
    private long empty_time=-1;
    /**
     * Three separate managers exist because rv needs a grid for the courseware modes and a linear
     * list for every other mode, and notifyDataByState swaps between them.
     */
    private GridLayoutManager gridLayoutManager;
    private GridLayoutManager fullGridLayoutManager;
    private LinearLayoutManager linearLayoutManager;
    private LoadingDialog loadingDialog;
    private RecyclerView rv;
    /**
     * One popup is reused for both the send confirmation and the delete confirmation; each call
     * replaces its text and listener.
     */
    private ShowPopInfoWindow infoWindow;
    /**
     * Current display mode; read by getItemCount, getItemViewType and onBindViewHolder, written by
     * notifyDataByState and by getItemCount.
     */
    private int state=TYPE_EMPTY_VIEW;//默认显示空布局

    /**
     * The data list is held by reference, so items removed in the delete callbacks also vanish
     * from the caller's list; spanNumber sets the column count of both grid managers.
     */
    public PrepareCenterAdapter(Activity context,List<PreparingCenterDataBean> data,RecyclerView recommendRv,LoadingDialog loadingDialog,int spanNumber) {
        this.mContext=context;
        this.mData=data;
        this.rv=recommendRv;
        this.loadingDialog=loadingDialog;
        this.mhandler=new Handler();
        this.gridLayoutManager = new GridLayoutManager(context,spanNumber,GridLayoutManager.VERTICAL,false);
        this.fullGridLayoutManager = new GridLayoutManager(context,spanNumber,GridLayoutManager.VERTICAL,false);
        this.linearLayoutManager = new LinearLayoutManager(context,GridLayoutManager.VERTICAL,false);
        if (infoWindow == null)
            infoWindow = new ShowPopInfoWindow(context);
    }

    /**
     * Chooses the layout from the view type, which always equals state because getItemViewType
     * returns it for every position.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType){
            case TYPE_HOMEWORK:
                holder = new HomeWorkView(LayoutInflater.from(mContext).inflate(R.layout.item_prepare_homework,parent,false));
                break;
            case TYPE_COURSE_WARE:
                holder = new CourseWareView(LayoutInflater.from(mContext).inflate(R.layout.item_prepare_course_ware,parent,false));
                break;
            case TYPE_EMPTY_VIEW://空布局
                holder = new EmptyView(LayoutInflater.from(mContext).inflate(R.layout.item_empty_view,parent,false));
                break;
            // The loading row reuses EmptyView because it has no fields to bind, only a different
            // layout.
            case TYPE_LOADING_VIEW:
                holder = new EmptyView(LayoutInflater.from(mContext).inflate(R.layout.item_loading_view,parent,false));
                break;
            case TYPE_FULL_COURSE_WARE:
                holder = new CourseWareView(LayoutInflater.from(mContext).inflate(R.layout.item_prepare_course_ware,parent,false));
                break;
            default:
                holder = new HomeWorkView(LayoutInflater.from(mContext).inflate(R.layout.item_loading_view,parent,false));
                break;
        }

        return holder;
    }

    /**
     * Changes the display mode and refreshes rv. If the loading view went up less than EMPTY_TIME
     * ago, the change is reposted instead of applied, so the loading row does not flash.
     */
    public void notifyDataByState(final int state){
        // Drops any repost still pending, so only the newest requested state is applied.
        mhandler.removeCallbacksAndMessages(null);
        // Only a non-empty target state waits; switching to the empty state skips the delay check.
        if (empty_time>=0&&state!=TYPE_EMPTY_VIEW){
            long now=System.currentTimeMillis();
            long time=now-empty_time;
            // Trace: loading shown at 0 ms, call at 200 ms gives 200 <= 500, so it reposts after
            // 200 ms; at 400 ms it reposts after 400 ms; at 800 ms the elapsed time is over 500,
            // so empty_time resets and the state applies.
            if (time <= EMPTY_TIME) {
                mhandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        notifyDataByState(state);
                    }
                },time);
                return;
            }else{
                // The delay has passed, so it is cleared and later calls apply at once.
                empty_time=-1;
            }
        }
        this.state=state;
            // With no items, any requested mode falls back to the empty layout, so a grid is never
            // attached to an empty list.
            int count=mData!=null?mData.size():0;
            if (count==0)
                this.state=TYPE_EMPTY_VIEW;
        // Loading overrides the empty fallback above, because there is usually no data yet while
        // loading; its start time begins the EMPTY_TIME window.
        if (state==TYPE_LOADING_VIEW){
            this.state=TYPE_LOADING_VIEW;
            empty_time=System.currentTimeMillis();
        }

        // Only the two courseware modes use a grid; homework, empty and loading all use the linear
        // manager.
        switch (this.state){
            case TYPE_COURSE_WARE:
                rv.setLayoutManager(gridLayoutManager);
                break;
            case TYPE_FULL_COURSE_WARE:
                rv.setLayoutManager(fullGridLayoutManager);
                break;
            default:
                rv.setLayoutManager(linearLayoutManager);
                break;
        }
        // Full refresh, because the view type of every row may have changed with state.
        notifyDataSetChanged();
    }

    /**
     * Fills a row according to the holder type; the click listeners read mData with the position
     * captured at bind time.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The empty layout has no data to show, so nothing is bound.
        if (state==TYPE_EMPTY_VIEW)
            return;
        // Loading holders are EmptyView instances, so they match neither branch and stay as
        // inflated.
        if (holder instanceof HomeWorkView){
            final HomeWorkView homeWorkHolder = (HomeWorkView) holder;
            homeWorkHolder.tv_title.setText(mData.get(position).getName());
            homeWorkHolder.tv_sub.setText(SharePreferenceUtil.getSubjectName());

            // useDis 0 labels the row as homework; any other value labels it as classroom work.
            if (mData.get(position).getUseDis()==0){
               homeWorkHolder.homework_type_tv.setText(UiUtil.getString(R.string.work));
            }else {
               homeWorkHolder.homework_type_tv.setText(UiUtil.getString(R.string.class_room));
            }
            homeWorkHolder.tv_date.setText(mData.get(position).getDate());
            // Send and delete go through confirmation or a new activity before anything changes on
            // the server.
            homeWorkHolder.btn_send.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendQuestion(mData.get(position));
                }
            });
            homeWorkHolder.btn_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteQuestion(mData.get(position));
                }
            });
            // Tapping the row opens the saved homework detail screen with its type, title and id.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(mContext, SaveWorkDetailActivity.class);
                    intent.putExtra("homework_type", mData.get(position).getHomeworkType());
                    intent.putExtra("work_title", mData.get(position).getName());
                    intent.putExtra("homework_id", mData.get(position).getId());
                    mContext.startActivity(intent);
                }
            });
        }else if (holder instanceof CourseWareView){
            // For courseware rows, getContent holds the file extension that selects the icon and
            // the click action.
            final CourseWareView courseWareHolder = (CourseWareView) holder;
            courseWareHolder.tv_title.setText(mData.get(position).getName());
            // Shows only the first two characters of the source name, e.g. a four-character name
            // becomes its first two characters; shorter names are shown whole.
            if (!TextUtils.isEmpty(mData.get(position).getSourceName())){
                if (mData.get(position).getSourceName().length()>=2){
                    courseWareHolder.tv_type.setText(mData.get(position).getSourceName().substring(0,2));
                }else {
                    courseWareHolder.tv_type.setText(mData.get(position).getSourceName());
                }
            }
            courseWareHolder.tv_aouther_name.setText(mData.get(position).getAuthorname()==null?"":mData.get(position).getAuthorname());
            courseWareHolder.tv_knowledge.setText(mData.get(position).getKnowledgeName()==null?"":mData.get(position).getKnowledgeName());
            courseWareHolder.tv_time.setText(DateUtil.dateToStr(mData.get(position).getCreateTime()));
            // Clears any listener left from a recycled row, so rows without an extension stay
            // unclickable.
            holder.itemView.setOnClickListener(null);
            if (!TextUtils.isEmpty(mData.get(position).getContent())){
                // The scale type is reset on every bind because the video case below changes it to
                // FIT_CENTER on a recycled view.
                courseWareHolder.img_icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
                switch (mData.get(position).getContent()){
                    case "xls":
                    case "xlsx":
                        courseWareHolder.img_icon.setImageResource(R.mipmap.icon_filetype_excel);
                        break;
                    case "doc":
                    case "docx":
                        courseWareHolder.img_icon.setImageResource(R.mipmap.icon_filetype_word);
                        break;
                    case "ppt":
                    case "pptx":
                        courseWareHolder.img_icon.setImageResource(R.mipmap.icon_filetype_ppt);
                        break;
                    case "pdf":
                        courseWareHolder.img_icon.setImageResource(R.mipmap.icon_filetype_pdf);
                        break;
                    //图片
                    case "png":	//PNG
                    case "jpg":	//JPG
                    case "gif":	//GIF
                    case "jpeg":	//JPEG
                    case "bmp":	//BMP
                        courseWareHolder.img_icon.setImageResource(R.mipmap.icon_filetype_pic);
                        break;
                    //视频
                    case "avi":	//AVI
                    case "mpg":	//MPG
                    case "wmv":	//WMV
                    case "3gp":	//3GP
                    case "mov":	//MOV
                    case "mp4":	//MP4
                    case "asf":	//ASF
                    case "mkv":	//MKV
                    case "flv":	//FLV
                    case "rm":	//RM
                    case "rmvb":	//RMVB
                        courseWareHolder.img_icon.setImageResource(R.drawable.play);
                        // The play image is fitted inside the view rather than cropped like the
                        // file-type icons.
                        courseWareHolder.img_icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        break;
                    //音频
                    case "mp3":	//MP3
                    case "aac":	//AAC
                        courseWareHolder.img_icon.setImageResource(R.mipmap.icon_filetype_audio);
                        break;

                    case "zip":
                    case "rar":
                        courseWareHolder.img_icon.setImageResource(R.mipmap.icon_filetype_zip);
                        break;

                }

                // The click repeats the extension switch to pick how the file opens; extensions
                // not listed here do nothing on tap.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (mData.get(position).getContent()){
                            //文件
                            case "xls":	//XLS
                            case "xlsx":	//XLSX
                            case "doc":	//DOC
                            case "docx":	//DOCX
                            case "ppt":	//PPT
                            case "pptx":	//PPTX
                            case "pdf":	//PDF
                                // Office and PDF files are opened from the locally saved copy,
                                // looked up by the item id as a string, when one has been
                                // recorded.
                                if (CoursewareDaoUtil.hasCourseware(mContext, String.valueOf(mData.get(position).getId()))) {
                                    WpsOperateUtil.setWpsOperateUtil(null);
                                    WpsOpenFileUtil.getInstance(mContext).openWPSFile(CoursewareDaoUtil.getCourseware(mContext, String.valueOf(mData.get(position).getId())), 0);
                                } else {
                                    // With no local copy, downloadFile fetches it, records it and
                                    // then opens it.
                                    downloadFile(mData.get(position));
                                }
                                break;

                            //图片
                            case "png":	//PNG
                            case "jpg":	//JPG
                            case "gif":	//GIF
                            case "jpeg":	//JPEG
                            case "bmp":	//BMP
                                // A failure to start the image viewer is reported to the user as a
                                // damaged file instead of crashing.
                                try {
                                    Intent intent = new Intent(mContext, ImageDisplayActivity.class);
                                    intent.putExtra("urlPath", mData.get(position).getResouceUrl());
                                mContext.startActivity(intent);
                                }catch (Exception e){
                                    Toast.makeText(mContext,"文件损坏",Toast.LENGTH_SHORT).show();
                                }
                                break;

                            //视频
                            case "avi":	//AVI
                            case "mpg":	//MPG
                            case "wmv":	//WMV
                            case "3gp":	//3GP
                            case "mov":	//MOV
                            case "mp4":	//MP4
                            case "asf":	//ASF
                            case "mkv":	//MKV
                            case "flv":	//FLV
                            case "rm":	//RM
                            case "rmvb":	//RMVB
                                // Video plays through JZVideoPlayerActivity by URL; the extra keys
                                // come from string resources, so the player must read the same
                                // resource names.
                                Intent intentV = new Intent(mContext, JZVideoPlayerActivity.class);
                                intentV.putExtra(UiUtil.getString(R.string.media_type), UiUtil.getString(R.string.video_on_demand));
                                intentV.putExtra(UiUtil.getString(R.string.decode_type), UiUtil.getString(R.string.software));
                                intentV.putExtra(UiUtil.getString(R.string.video_path),  mData.get(position).getResouceUrl());
                                intentV.putExtra("microClassId",  mData.get(position).getId());
                                intentV.putExtra("subjectName", "微课");
                                intentV.putExtra("name",  mData.get(position).getName());
                                mContext.startActivity(intentV);
                                break;
                            //音频
                            case "mp3":	//MP3
                            case "aac":	//AAC
                                Intent intentAudio = new Intent(mContext, JZVideoPlayerActivity.class);
                                intentAudio.putExtra(UiUtil.getString(R.string.media_type), UiUtil.getString(R.string.video_on_demand));
                                intentAudio.putExtra(UiUtil.getString(R.string.decode_type), UiUtil.getString(R.string.software));
                                intentAudio.putExtra(UiUtil.getString(R.string.video_path),  mData.get(position).getResouceUrl());
                                intentAudio.putExtra("microClassId",  mData.get(position).getId());
                                // Audio uses the same player and extras as video; only the
                                // subjectName extra differs.
                                intentAudio.putExtra("subjectName", "MP3");
                                intentAudio.putExtra("name",  mData.get(position).getName());
                                mContext.startActivity(intentAudio);
                                break;

                            //压缩包
                            case "zip":
                            case "rar":
                                // Archives cannot be previewed, so the tap only shows a message.
                                ToastUtil.showText("暂不支持预览");
                                break;

                        }
                    }
                });
            }
        }

    }

    /**
     * For homework rows, getContent holds a type code rather than a file extension: 0 and 1 open
     * SendModeActivity, 2 sends at once to the joined class, and any other value does nothing.
     */
    private void sendQuestion(PreparingCenterDataBean bean) {
        Intent intent = new Intent();
        List<IssueQuestionBankBean> sendList = new ArrayList<>();
        // The two SendModeActivity cases differ only in the useDis extra and the second
        // constructor argument (0 or 1) of IssueQuestionBankBean.
        switch (bean.getContent()){
            case "0": //作业
                intent.setClass(mContext, SendModeActivity.class);
                intent.putExtra("homeworkType", "1");
                intent.putExtra("homeworkTitle", bean.getName());
                intent.putExtra("scoreSettingFlag",Integer.valueOf(bean.getScoreSettingFlag()));
                intent.putExtra("useDis","0");
                // The one item to send is wrapped in a list because SendModeActivity reads a
                // parcelable list under the contents key.
                sendList.add(new IssueQuestionBankBean(
                        String.valueOf(bean.getId()),
                        0,
                        bean.getName(),
                        String.valueOf(bean.getCreateTime()),
                        String.valueOf(bean.getHomeworkType()),
                        Integer.valueOf(bean.getScoreSettingFlag())
                ));
                // The cast relies on IssueQuestionBankBean being Parcelable, as
                // putParcelableArrayListExtra requires.
                intent.putParcelableArrayListExtra("contents", (ArrayList<? extends Parcelable>) sendList);
                mContext.startActivity(intent);
                break;

            case "1": //课堂练习
                    intent.setClass(mContext, SendModeActivity.class);
                    intent.putExtra("homeworkType", "1");
                    intent.putExtra("useDis","1");
                    intent.putExtra("homeworkTitle", bean.getName());
                    intent.putExtra("scoreSettingFlag",Integer.valueOf(bean.getScoreSettingFlag()));
                    sendList.add(new IssueQuestionBankBean(
                            String.valueOf(bean.getId()),
                            1,
                            bean.getName(),
                            String.valueOf(bean.getCreateTime()),
                            String.valueOf(bean.getHomeworkType()),
                            Integer.valueOf(bean.getScoreSettingFlag())
                            ));
                    intent.putParcelableArrayListExtra("contents",  (ArrayList<? extends Parcelable>)sendList);
                    mContext.startActivity(intent);
                break;

            // Real-time practice needs a joined classroom: a missing, empty or 0 jrRoomId only
            // shows the join-class prompt.
            case "2": //实时练习
                final String classId = SharePreferenceUtil.getValue("jrRoomId");
                if (classId == null || "".equals(classId) || "0".equals(classId)) {
                    ToastUtil.showText(R.string.please_join_class);
                } else {
                    if (infoWindow != null) {
                        // The confirmation text is highlighted from index 4 up to, but not
                        // including, the last character; with a 20-character message that is
                        // characters 4 to 18.
                        SpannableString spannable = new SpannableString(mContext.getResources().getString(R.string.real_send, bean.getName()));
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(UiUtil.getColor(R.color.t_blue));
                        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.4f);
                        spannable.setSpan(colorSpan, 4, spannable.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        spannable.setSpan(sizeSpan, 4, spannable.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        // Nothing is sent until the user confirms in the popup.
                        infoWindow.setInfo(spannable, new ShowPopInfoWindow.OnPopupClickListener() {
                            @Override
                            public void onSure() {
                                // Asks the server to create the send record; the returned data
                                // string is the id then used for the in-class send.
                                new HttpImpl().saveQuestionToSend(bean.getId(), new HttpInterface() {
                                    @Override
                                    public void success(String result) {
                                        BasicBean bean = new Gson().fromJson(result, BasicBean.class);
                                        // A reply counts as success only when meta reports success
                                        // and data is non-empty; anything else shows the send
                                        // error.
                                        if (bean.getMeta() != null && bean.getMeta().isSuccess() && !TextUtils.isEmpty(bean.getData())){
                                            String id = bean.getData();
                                            // The id is saved under homeworkId before it is sent
                                            // to the class.
                                            SharePreferenceUtil.putValue(MyApplication.getContext(), "homeworkId", id);
                                            InClassUtil.getInstance().sendQuestion(id);
                                            PersonalCommonService.addIntergral(MyApplication.getContext(), Constants.ADD_INTEGRAL_SEND_IN_CLASS_TEST);
                                            ToastUtil.showText(UiUtil.getString(R.string.send_success));

                                            // CLEAR_TOP brings back an existing statistics screen
                                            // instead of stacking another, and the current
                                            // activity is then finished.
                                            Intent intent = new Intent(mContext, QuestionAndStatisticsActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            intent.putExtra("type", "1");
                                            mContext.startActivity(intent);
                                            mContext.finish();
                                        } else {
                                            ToastUtil.showText(UiUtil.getString(R.string.send_error));
                                        }
                                    }

                                    @Override
                                    public void fail(String result) {
                                        ToastUtil.showText(UiUtil.getString(R.string.send_error));
                                    }

                                    @Override
                                    public void netError() {
                                        ToastUtil.showText(UiUtil.getString(R.string.send_error));
                                    }
                                });
                            }
                        });
                        infoWindow.showAtLocationPopupWindow();
                    }
                }
                break;
        }
    }

    /**
     * Always returns at least 1: the loading mode shows one row, and an empty list shows one
     * placeholder row.
     */
    @Override
    public int getItemCount() {
        int count=0;
        if (state==TYPE_LOADING_VIEW)
            count=1;
        else{
            count=mData!=null?mData.size():0;
            // An empty list switches state to empty and attaches the linear manager here as well,
            // which covers lists emptied by deletion without a call to notifyDataByState.
            if (count==0){
                state=TYPE_EMPTY_VIEW;
                rv.setLayoutManager(linearLayoutManager);
            }
                count=count==0?1:count;
        }
        return count;
    }

    /**
     * Every position gets the same type, so the list never mixes homework, courseware and
     * placeholder rows.
     */
    @Override
    public int getItemViewType(int position) {
        return state;
    }

    /**
     * Homework row; ButterKnife binds its views, so item_prepare_homework must contain every id
     * listed here.
     */
    class HomeWorkView extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_sub)
        TextView tv_sub;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.class_test_send_btn)
        Button btn_send;
        @BindView(R.id.delete_btn)
        Button btn_delete;
        @BindView(R.id.homework_type_tv)
        TextView homework_type_tv;

        public HomeWorkView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Courseware row, used by both courseware modes; item_prepare_course_ware must contain every
     * bound id.
     */
    class CourseWareView extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.img_icon)
        ImageView img_icon;
        @BindView(R.id.tv_type)
        TextView tv_type;
        @BindView(R.id.tv_knowledge)
        TextView tv_knowledge;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_aouther_name)
        TextView tv_aouther_name;
        @BindView(R.id.ly_btn_paly)
        LinearLayout ly_btn_paly;

        public CourseWareView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder with no bound views, shared by the empty and loading layouts.
     */
    class EmptyView extends RecyclerView.ViewHolder{

        public EmptyView(View itemView) {
            super(itemView);
        }
    }

    /**
     * Confirms and then deletes an item on the server, choosing the endpoint from the type code in
     * getContent: 0 and 1 use deleteHomework, 2 uses deleteInteractive, and other values show
     * nothing.
     */
    private void deleteQuestion(final PreparingCenterDataBean bean) {
        if (infoWindow != null) {
            SpannableString spannable = new SpannableString(mContext.getResources().getString(R.string.real_delete, bean.getName()));
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(UiUtil.getColor(R.color.color_fe4141));
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.4f);
            // The confirmation highlights the same range as sendQuestion, here in red and struck
            // through.
            StrikethroughSpan strikethroughSpan = new StrikethroughSpan();

            spannable.setSpan(colorSpan, 4, spannable.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannable.setSpan(sizeSpan, 4, spannable.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannable.setSpan(strikethroughSpan, 4, spannable.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            switch (bean.getContent()){
                case "0":
                case "1":
                    infoWindow.setInfo(spannable, new ShowPopInfoWindow.OnPopupClickListener() {
                        @Override
                        public void onSure() {
                            // deleteHomework takes a list of ids, so the single id is wrapped.
                            ArrayList<String> deleteArray = new ArrayList<>();
                            deleteArray.add(bean.getId());
                            new HttpImpl().deleteHomework(deleteArray, new HttpInterface() {
                                @Override
                                public void success(String result) {
                                    SupplementWorkBean workBean = new Gson().fromJson(result,SupplementWorkBean.class);
                                    // Success needs a parsed body, a successful meta and a true
                                    // data flag; otherwise the delete error is shown and the list
                                    // stays unchanged.
                                    if (workBean != null&&workBean.getMeta()!=null&&workBean.getMeta().isSuccess()&&workBean.isData()){
                                        // The index is searched again because the list may have
                                        // changed while the request was running; -1 means the item
                                        // is already gone, so nothing is removed.
                                        int index=mData.indexOf(bean);
                                        if (index>=0) {
                                            mData.remove(index);
                                            notifyItemRemoved(index);
                                            // Rebinding the rows after the removed one refreshes
                                            // the positions captured by their click listeners.
                                            notifyItemRangeChanged(index, mData.size());
                                        }
                                    } else {
                                        ToastUtil.showText(UiUtil.getString(R.string.delete_error));
                                    }
                                }

                                @Override
                                public void fail(String result) {
                                    ToastUtil.showText(UiUtil.getString(R.string.delete_error));
                                }

                                @Override
                                public void netError() {
                                    ToastUtil.showText(UiUtil.getString(R.string.delete_error));
                                }
                            });
                        }
                    });
                    infoWindow.showAtLocationPopupWindow();
                    break;
                case "2":
                    infoWindow.setInfo(spannable, new ShowPopInfoWindow.OnPopupClickListener() {
                        @Override
                        public void onSure() {
                            // Real-time items are removed through deleteInteractive with the
                            // single id; success only needs a successful meta.
                            new HttpImpl().deleteInteractive(bean.getId(), new HttpInterface() {
                                @Override
                                public void success(String result){
                                    BasicBean basicBean = new Gson().fromJson(result, BasicBean.class);
                                    if (basicBean.getMeta() != null && basicBean.getMeta().isSuccess()) {
                                        int index=mData.indexOf(bean);
                                        if (index>=0) {
                                            mData.remove(index);
                                            notifyItemRemoved(index);
                                            notifyItemRangeChanged(index, mData.size());
                                        }
                                    } else {
                                        ToastUtil.showText(UiUtil.getString(R.string.delete_error));
                                    }
                                }

                                @Override
                                public void fail(String result) {
                                    ToastUtil.showText(UiUtil.getString(R.string.delete_error));
                                }

                                @Override
                                public void netError() {
                                    ToastUtil.showText(UiUtil.getString(R.string.delete_error));
                                }
                            });
                        }
                    });
                    infoWindow.showAtLocationPopupWindow();
                    break;
            }
        }
    }
    /**
     * 下载文件进行预览
     * @param videoBean
     */
    private void downloadFile(final PreparingCenterDataBean videoBean){
        // Blocks interaction while downloading; the dialog is closed in onStop and onFinish.
        loadingDialog.showDialog();
        String filePath = videoBean.getResouceUrl();
        final String fileName = videoBean.getName();
        // Path is root, folder for the file type, then a millisecond timestamp and an underscore
        // before the file name, so each download writes its own file.
        final String downloadPath =FileUtil.getRootPath(null)
                + "/"
                + FileUtil.getFileFolder(FileUtil.getFileType(filePath))
                + System.currentTimeMillis() + "_" + FileUtil.getFileName(fileName);
        Log.e("ResourcezingFrag路径","fileIsExists():"+ FileUtil.fileIsExists(downloadPath));
        // The download starts only when no file exists at that path.
        if (!FileUtil.fileIsExists(downloadPath))
            PersonalCoursesService.downloadCoursesByPath(filePath, downloadPath, new FileDownloaderCallback() {
                @Override
                public void onStart(int downloadId, long soFarBytes, long totalBytes, int preProgress) {
                }

                @Override
                public void onStop(int downloadId, long soFarBytes, long totalBytes, int progress) {
                    // A stopped download closes the dialog and reports that the resource could not
                    // be fetched.
                    loadingDialog.cancelDialog();
                    ToastUtil.showText(R.string.resource_error);
                }

                @Override
                public void onFinish(int downloadId, String path) {
                    // The finished download is recorded under the item id before opening, so the
                    // next tap finds it through hasCourseware and opens it directly.
                    loadingDialog.cancelDialog();
                    //下载成功 保存到数据库打开 并且增加损耗接口
                    CoursewareDaoUtil.insert(mContext, new Courseware(System.currentTimeMillis(), String.valueOf(videoBean.getId()), fileName, downloadPath));
                    WpsOperateUtil.setWpsOperateUtil(null);
                    // Reads back the record just inserted and opens it in WPS.
                    WpsOpenFileUtil.getInstance(mContext).openWPSFile(CoursewareDaoUtil.getCourseware(mContext, String.valueOf(videoBean.getId())), 0);
                    //上报下载记录
                    new HttpImpl().downloadResource(videoBean.getId(), new HttpInterface() {
                        @Override
                        public void success(String result) {

                        }

                        @Override
                        public void fail(String result) {

                        }

                        @Override
                        public void netError() {

                        }
                    });
                }
            });
    }
}
