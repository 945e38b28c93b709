/*
 * Shows one micro-course video with its comments and a list of recommended videos, and lets the
 * user play, comment on, like, collect, share and download it. onCreate reads the video's fields
 * from the Intent, then loads the first comment page, the recommended list and the thumbnail;
 * tapping the subject label starts the player. The comment list begins with a placeholder entry,
 * which CommentAdapter draws as a header holding the play count and the like, collect, download
 * and share controls; real comments follow it. Picking a recommended video overwrites the same
 * fields, clears isFirst and reloads the comments for the new id, after which like and collect go
 * straight to the services and the static listener is no longer told of them. A static instance
 * lets other screens push download state in through setDownloadStatus.
 */
package com.example.administrator.teacherclient.activity.resource.localresource;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.filedownloaderfinal.FileDownloaderCallback;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.bean.resource.CommentBean;
import com.example.administrator.teacherclient.bean.resource.RecommendVideoBean;
import com.example.administrator.teacherclient.dao.Courseware;
import com.example.administrator.teacherclient.dao.CoursewareDaoUtil;
import com.example.administrator.teacherclient.data.model.RequestCallback;
import com.example.administrator.teacherclient.data.model.ResultModel;
import com.example.administrator.teacherclient.data.service.Homework.ClassTestService;
import com.example.administrator.teacherclient.data.service.Personal.PersonalCoursesService;
import com.example.administrator.teacherclient.ui.fragment.resource.ResourceSummarizingFragment;
import com.example.administrator.teacherclient.ui.view.homework.excellenthomework.RoundImageView;
import com.example.administrator.teacherclient.ui.view.resource_center.ShowPopShareResourcesWindow;
import com.example.administrator.teacherclient.utils.FileUtil;
import com.example.administrator.teacherclient.utils.HttpImpl;
import com.example.administrator.teacherclient.utils.HttpInterface;
import com.example.administrator.teacherclient.utils.NoDoubleClickUtil;
import com.example.administrator.teacherclient.utils.SoftInputUtil;
import com.example.administrator.teacherclient.utils.StringUtil;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.example.administrator.teacherclient.utils.UiUtil;
import com.example.administrator.teacherclient.view.LoadingDialog;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class VideoResourceActivity extends BaseActivity {
    @BindView(R.id.video_resource_back)
    TextView videoResourceBack;
    @BindView(R.id.resource_thumbnail_iv)
    ImageView resourceThumbnailIv;
    @BindView(R.id.swipeRefreshView)
    SmartRefreshLayout swipeRefreshView;
    @BindView(R.id.video_resource_comment_listview)
    ListView videoResourceCommentListview;
    @BindView(R.id.video_resource_title)
    TextView videoResourceTitle;
    @BindView(R.id.img_subject_icon)
    TextView imgSubjectIcon;
    @BindView(R.id.ly_video)
    View ly_video;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.ly_edit)
    View ly_edit;

    /**
     * Draws datas. When it binds the header row it reads the activity's own flags (isCollect,
     * isLike, isDownloadFlag, isDownload, playTimes) directly.
     */
    private VideoResourceActivity.CommentAdapter commentAdapter;
    /**
     * Set in onCreate and cleared in onDestroy only while it still points at this activity, so
     * destroying an older instance never clears a newer one.
     */
    public static VideoResourceActivity instance = null;

    private String urlPath;
    private String thumbUrl;
    private String subjectName;
    private String microCourseId;

    private String resourceName;
    private String schoolId;
    private String createUser;
    private String updateUser;
    /**
     * The page number sent to the server. It starts at 0, and any value of 1 or less makes a
     * successful reply rebuild the list from scratch instead of appending.
     */
    private int curPage = 0;
    private CommentBean commentBean;
    /**
     * After a first page or a video switch, index 0 holds a blank placeholder with delete flag 0
     * that stands for the header, so the number of real comments is the size minus one.
     */
    private List<CommentBean.DataBean.ListBean> datas;
    private JZVideoPlayerStandard myJZVideoPlayerStandard;
    private int resourceType;
    /**
     * A value of 0 makes downloadFile refuse to start and show a toast instead.
     */
    private int transcodingState;
    private String resourceTypeId;

    public static VideoResourceActivity getInstance() {
        return instance;
    }

    private boolean isCollect = false;
    private boolean isLike = false;
    private int playTimes;
    private String publishUser;
    private String createDate;
    private int fromWhere;
    private String classSpaceMicroCourseId;
    private String schoolSpaceMicroCourseId;
    /**
     * True while the video opened from the Intent is shown. refreshVideoView sets it to false for
     * the rest of the activity's life, which stops like, collect, play-count and download updates
     * from reaching likeOrFavorListener.
     */
    private boolean isFirst = true;
    /** For the like and collect requests of a recommended video, whose replies change nothing here. */
    private final RequestCallback ignore = new RequestCallback() {
        @Override
        public void doCallback(ResultModel model) {
        }
    };
    /**
     * Whether the shown video is saved locally; isDownloadFlag below says whether a download is
     * running. CommentAdapter.setDownloadStatus combines the two, and a running download takes
     * precedence.
     */
    private boolean isDownload;
    private String resourceId;
    private boolean isDownloadFlag;
    private String classId;
    private int curPosition;

    /**
     * Lets another screen push in the download state and path. The header is redrawn only when
     * datas has rows, since an empty list has no header to update.
     */
    public void setDownloadStatus(boolean isDownloadFlag, boolean isDownload, String urlPath) {
        this.isDownloadFlag = isDownloadFlag;
        this.isDownload = isDownload;
        this.urlPath = urlPath;
        if (datas != null && datas.size() > 0) {
            commentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_resource);
        instance = this;
        ButterKnife.bind(this);

        mLoadingDialog = new LoadingDialog(this, getString(R.string.loading_now), false);

        curPosition = getIntent().getIntExtra("curPosition", 0);
        resourceType = getIntent().getIntExtra("resourceType", 0);
        transcodingState = getIntent().getIntExtra("transcodingState", 0);
        resourceTypeId = getIntent().getStringExtra("resourceTypeId");
        resourceId = getIntent().getStringExtra("resourceId");
        isDownload = getIntent().getBooleanExtra("isDownload", false);
        isDownloadFlag = getIntent().getBooleanExtra("isDownloadFlag", false);
        fromWhere = getIntent().getIntExtra("fromWhere", 0);
        classSpaceMicroCourseId = getIntent().getStringExtra("classSpaceMicroCourseId");//班级共享空间-资源id
        classId = getIntent().getStringExtra("classId");//班级共享空间-班级ID
        schoolSpaceMicroCourseId = getIntent().getStringExtra("schoolSpaceMicroCourseId");//学校共享空间ID
        resourceName = getIntent().getStringExtra("resourceName");
        microCourseId = getIntent().getStringExtra("microCourseId");
        createUser = getIntent().getStringExtra("createUser");
        updateUser = getIntent().getStringExtra("updateUser");
        schoolId = getIntent().getStringExtra("schoolId");
        isCollect = getIntent().getBooleanExtra("isCollect", false);
        isLike = getIntent().getBooleanExtra("isLike", false);
        // playTimes arrives as a string and must be a decimal integer once trimmed: " 12 " gives
        // 12, while an empty or missing value leaves 0.
        String playTimeCount = getIntent().getStringExtra("playTimes");
        if (!TextUtils.isEmpty(playTimeCount)) {
            playTimes = Integer.valueOf(playTimeCount.trim());
        }
        publishUser = getIntent().getStringExtra("publishUser");
        createDate = getIntent().getStringExtra("createDate");
        urlPath = getIntent().getStringExtra("urlPath");
        thumbUrl = getIntent().getStringExtra("thumbUrl");
        subjectName = getIntent().getStringExtra("subjectName");
        // The subject label also works as the play button; onViewClicked handles it.
        imgSubjectIcon.setText(subjectName);


        // Pull-to-refresh is switched off, and load-more is manual and not offered while the
        // comments don't fill the list.
        swipeRefreshView.setEnableRefresh(false);

        swipeRefreshView.setEnableAutoLoadmore(false);
        swipeRefreshView.setEnableLoadmoreWhenContentNotFull(false);

        swipeRefreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                curPage = 1;
                getCommentList();
            }
        });
        swipeRefreshView.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Moves to the next page. From the initial 0 it jumps to 2, because the load at 0
                // already filled the list as the first page: 0 → 2, then 2 → 3.
                curPage = Math.max(curPage, 1) + 1;
                getCommentList();
            }
        });

        // The list and adapter must exist before getCommentList, because its reply calls
        // commentAdapter.setDatas.
        datas = new ArrayList<>();
        commentAdapter = new CommentAdapter(this);
        commentAdapter.setDatas(datas);
        videoResourceCommentListview.setAdapter(commentAdapter);

        // mRecommendVideoList must exist before initViewVideoList wraps it in the adapter.
        mRecommendVideoList = new ArrayList<>();

        getCommentList();
        initViewVideoList();
        getVideoList();
        initView();
        updateResourceThumbnail(thumbUrl);
        // The player is looked up last, because it is only needed once the user pauses, taps play
        // or switches video.
        myJZVideoPlayerStandard = (JZVideoPlayerStandard) findViewById(R.id.jz_video);
    }

    /**
     * 隐藏工具条
     */
    private void initView() {
        ly_edit.setVisibility(View.GONE);
        videoResourceTitle.setText(resourceName);
        // The editor action listener returns false, so the keyboard's action key keeps its default
        // behaviour and comments are sent only through tv_send.
        etComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return false;
            }
        });
    }

    /**
     * Loads the header image with Glide. The subject background shows while loading and on
     * failure, and a copy at a tenth of the size is drawn first.
     */
    private void updateResourceThumbnail(String headUrl) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.icon_subject_bg)
                .error(R.mipmap.icon_subject_bg)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

        Glide.with(this)
                .load(headUrl)
                .thumbnail(0.1f)
                .apply(options)
                .into(resourceThumbnailIv);
    }

    /**
     * Requests comment page curPage for microCourseId. A successful reply within the page count
     * either rebuilds datas (page 1 or less), with the placeholder first, or appends to it. With
     * pages = 3 and curPage = 4 the list stays as it was. Every outcome ends the load-more or
     * refresh spinner.
     */
    private void getCommentList() {
        ClassTestService.searchMicroCourseComments(VideoResourceActivity.this,
                microCourseId, String.valueOf(curPage), new ClassTestService.ClassTestCallBack<CommentBean>() {
                    @Override
                    public void onSuccess(CommentBean result) {
                        commentBean = result;
                        if (commentBean.getMeta().isSuccess() && curPage <= commentBean.getData().getPages()) {
                            if (curPage <= 1) {
                                // A new list is built instead of clearing the old one, and
                                // setDatas below hands the new reference to the adapter; the
                                // placeholder goes in before the fetched comments.
                                datas = new ArrayList<>();
                                CommentBean.DataBean.ListBean d = new CommentBean.DataBean.ListBean();
                                d.setDeleteFlag(0);
                                datas.add(d);
                                datas.addAll(commentBean.getData().getList());
                            } else {
                                datas.addAll(commentBean.getData().getList());
                            }
                            commentAdapter.setDatas(datas);
                        }
                        // stopRefresh may run twice for one request, here and in onFinished; its
                        // state checks make the second call do nothing.
                        stopRefresh();
                    }

                    @Override
                    public void onError(String error) {
                        stopRefresh();
                    }

                    @Override
                    public void onCancelled(String cancell) {
                        stopRefresh();
                    }

                    @Override
                    public void onFinished() {
                        stopRefresh();
                    }
                });
    }

    /**
     * Ends whichever spinner is active. The checks make it harmless to call when neither is
     * running.
     */
    private void stopRefresh() {
        if (swipeRefreshView != null) {
            if (swipeRefreshView.isLoading()) {
                swipeRefreshView.finishLoadmore();
            }
            if (swipeRefreshView.isRefreshing()) {
                swipeRefreshView.finishRefresh();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (myJZVideoPlayerStandard != null) {
            // The library's static call pauses whichever player is current; this field is only
            // checked for existence.
            JZVideoPlayerStandard.goOnPlayOnPause();
        }
    }

    @Override
    public void onBackPressed() {
        // The player gets the back press first, for example to leave full screen; the activity
        // closes only when the player did not handle it.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != myJZVideoPlayerStandard) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases every player the library holds. The static instance is cleared only if it still
        // points here.
        JZVideoPlayer.releaseAllVideos();
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Plays urlPath, which must be non-null, in the embedded player. A path under the local root
     * is used as it is. Otherwise spaces become %20 and the file name between the last slash and
     * the last dot is URL-encoded, so ".../a+b.mp4" becomes ".../a%2Bb.mp4"; such a path needs a
     * dot after its last slash, or substring throws.
     */
    private void playJZVideo() {
        String mVideoPath = urlPath;
        String mTitle = "";
        if(!mVideoPath.contains(FileUtil.getRootPath())){
            String fileName = mVideoPath.substring(mVideoPath.lastIndexOf("/")+1, mVideoPath.lastIndexOf("."));
            mVideoPath = mVideoPath.replace(" ", "%20");
            try {
                mVideoPath = mVideoPath.replace(fileName, URLEncoder.encode(fileName, "utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        final Intent intent = getIntent();
        final String intentAction = intent.getAction();
        // An ACTION_VIEW Intent's data string replaces the path worked out above.
        if (!TextUtils.isEmpty(intentAction)) {
            if (intentAction.equals(Intent.ACTION_VIEW)) {
                mVideoPath = intent.getDataString();
            }
        }
        Uri mUri = Uri.parse(mVideoPath);
        if (null != mUri) {
            final List<String> paths = mUri.getPathSegments();
            if (null != paths && !paths.isEmpty()) {
                final String name = paths.get(paths.size() - 1);
            }
            // The title is the current resourceName. A missing name becomes "".
            mTitle = resourceName;
            if (null == mTitle)
                mTitle = "";
        }
        // Both orientation fields are static, so landscape holds for every player the library
        // shows afterwards.
        JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        JZVideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        myJZVideoPlayerStandard.setUp(mVideoPath, JZVideoPlayer.SCREEN_WINDOW_NORMAL, mTitle);
        // Clicking the start button right after setUp begins playback. The player's own back
        // button is hidden, leaving video_resource_back to close the screen.
        myJZVideoPlayerStandard.startButton.performClick();
        myJZVideoPlayerStandard.backButton.setVisibility(View.GONE);
    }


    /**
     * Routes three clicks. The subject label plays the video, back closes the screen, and send
     * posts a comment unless it follows a previous click too quickly.
     */
    @OnClick({R.id.video_resource_back, R.id.tv_send, R.id.img_subject_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_subject_icon:
                if (urlPath != null) {
                    // The thumbnail layer is hidden and the player shown in its place before
                    // playback starts.
                    ly_video.setVisibility(View.GONE);
                    myJZVideoPlayerStandard.setVisibility(View.VISIBLE);
                    playJZVideo();
                    // The play count is raised on this side and, for the first video, pushed through
                    // the static listener. The listener must be set before this point or the call throws.
                    if (microCourseId != null && !microCourseId.equals("")) {
                        playTimes = playTimes + 1;
                        if (isFirst) {
                            likeOrFavorListener.onPlayCount(playTimes + "");
                        }
                        // Redraws the header so its count shows the new playTimes.
                        commentAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case R.id.video_resource_back:
                finish();
                break;
            case R.id.tv_send:
                if (NoDoubleClickUtil.isNotFastClick()) {
                    sendComment();
                }
                break;
            default:
                break;
        }
    }

    private void showSharePop() {
        // The class and grade lists come from the fragment's static instance, so that fragment
        // must exist when the share window opens.
        ShowPopShareResourcesWindow showPopShareResourcesWindow = new ShowPopShareResourcesWindow(this, microCourseId, fromWhere, resourceType, resourceTypeId, resourceName, ResourceSummarizingFragment.getInstance().getClassList(),ResourceSummarizingFragment.getInstance().getGradeList(), true);
        showPopShareResourcesWindow.showPopWindowBottom();
    }

    /**
     * Posts the text in etComment as a comment on microCourseId. Empty text, or text containing
     * emoji, is rejected with a toast before any request is made.
     */
    private void sendComment() {
        String commentContent = etComment.getText().toString();
        if (!StringUtil.isNotEmpty(commentContent, true) || StringUtil.hasEmoji(commentContent)) {
            ToastUtil.showText(R.string.invalid_content);
            return;
        }
        PersonalCoursesService.insertMicroCourseComment(this, microCourseId, schoolId, createUser, updateUser, commentContent, classSpaceMicroCourseId, classId, "", new RequestCallback() {
            @Override
            public void doCallback(ResultModel model) {
                // Every reply is handled as a success. If the data is not a JSONObject, the cast
                // throws, and the catch skips clearing the box, reloading and hiding the bar.
                try {
                    Log.i("=====doCallback", ((JSONObject) model.getData()).toString());
                    ToastUtil.showText("发布成功");
                    etComment.setText("");
                    // Reloads comments from page 1.
                    curPage = 1;
                    getCommentList();
                    ly_edit.setVisibility(View.GONE);
                } catch (Exception e) {
                    Log.e("======", "doCallback-insertMicroCourseComment-e", e);
                }
            }
        });
    }

    /**
     * Holds the views of one comment_item row. The same layout serves as the header
     * (ly_item_video_info) and as a comment (ly_item_video), and getView shows one of the two.
     */
    public static class ViewHolderComment {
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.head_RoundImageView)
        RoundImageView headRoundImageView;
        @BindView(R.id.tv_teacher)
        TextView tvTeacher;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.ly_item_video)
        View ly_item_video;
        @BindView(R.id.ly_item_video_info)
        View ly_item_video_info;
        @BindView(R.id.video_resource_username)
        TextView videoResourceUsername;
        @BindView(R.id.video_resource_browser_num)
        TextView videoResourceBrowserNum;
        @BindView(R.id.video_resource_collect)
        ImageView videoResourceCollect;
        @BindView(R.id.video_resource_like)
        ImageView videoResourceLike;
        @BindView(R.id.btn_edit_comment)
        LinearLayout btn_edit_comment;
        @BindView(R.id.tv_comment_count)
        TextView tv_comment_count;
        @BindView(R.id.video_resource_download)
        ImageView video_resource_download;
        @BindView(R.id.video_resource_share)
        ImageView video_resource_share;
        @BindView(R.id.video_download_progress_tv)
        TextView video_download_progress_tv;

        ViewHolderComment(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Draws position 0 as the header and every other position as a comment from mCommentBeanList.
     * setDatas must run before the list asks for a count, because getCount reads the list without
     * a null check.
     */
    private class CommentAdapter extends BaseAdapter {
        private List<CommentBean.DataBean.ListBean> mCommentBeanList;
        private Context context;

        public CommentAdapter(Context context) {
            this.context = context;
        }

        /**
         * Replaces the list reference and redraws at once; the adapter never copies the list.
         */
        public void setDatas(List<CommentBean.DataBean.ListBean> mCommentBeanList) {
            this.mCommentBeanList = mCommentBeanList;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mCommentBeanList.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the position itself; rows read their bean from mCommentBeanList by index
            // instead.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * Covers three states. A running download shows the download icon with the progress label;
         * otherwise the label is hidden and the icon shows whether the file is saved.
         */
        public void setDownloadStatus(ViewHolderComment viewHolderComment) {
            if (isDownloadFlag) {
                viewHolderComment.video_resource_download.setImageResource(R.drawable.download);
                viewHolderComment.video_download_progress_tv.setText(R.string.downloading);
                viewHolderComment.video_download_progress_tv.setVisibility(View.VISIBLE);
            } else {
                viewHolderComment.video_download_progress_tv.setVisibility(View.GONE);
                if (isDownload) {
                    viewHolderComment.video_resource_download.setImageResource(R.drawable.downloaded);
                } else {
                    viewHolderComment.video_resource_download.setImageResource(R.drawable.download);
                }
            }
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {

            VideoResourceActivity.ViewHolderComment viewHolderComment;
            // Rows are recycled through the tag set at first inflation, so each branch sets both
            // containers' visibility: a recycled row may have held the other kind.
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.comment_item, viewGroup, false);
                viewHolderComment = new VideoResourceActivity.ViewHolderComment(view);
                view.setTag(viewHolderComment);
            } else {
                viewHolderComment = (VideoResourceActivity.ViewHolderComment) view.getTag();
            }
            if (i == 0) {
                viewHolderComment.ly_item_video_info.setVisibility(View.VISIBLE);
                viewHolderComment.ly_item_video.setVisibility(View.GONE);
                // The literal text "null" is skipped just like a real null, leaving the old text
                // in place.
                if (publishUser != null && !"null".equals(publishUser)) {
                    viewHolderComment.videoResourceUsername.setText(publishUser);
                }
                viewHolderComment.videoResourceBrowserNum.setText(playTimes + "次浏览");
                if (isCollect) {
                    viewHolderComment.videoResourceCollect.setImageResource(R.drawable.already_collected);
                } else {
                    viewHolderComment.videoResourceCollect.setImageResource(R.drawable.collection);
                }
                // The final copy lets the click listeners below change this row's icons.
                final VideoResourceActivity.ViewHolderComment comment = viewHolderComment;
                viewHolderComment.videoResourceCollect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The flag and icon flip at once, before any request is sent.
                        if (isCollect) {
                            isCollect = false;
                            comment.videoResourceCollect.setImageResource(R.drawable.collection);
                        } else {
                            isCollect = true;
                            comment.videoResourceCollect.setImageResource(R.drawable.already_collected);
                        }
                        // After a switch the listener still holds the first video: a recommended one is collected by its own id.
                        if (isFirst) {
                            likeOrFavorListener.onCollect(isCollect);
                        } else if (isCollect) {
                            PersonalCoursesService.collectPersoanlCourse(VideoResourceActivity.this, microCourseId, schoolId, "62", createUser, createUser, ignore);
                        } else {
                            PersonalCoursesService.delCollectPersoanlCourse(VideoResourceActivity.this, microCourseId, createUser, createUser, schoolId, ignore);
                        }
                    }
                });
                viewHolderComment.videoResourceLike.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isLike) {
                            isLike = false;
                            comment.videoResourceLike.setImageResource(R.drawable.thumbs_up);
                        } else {
                            isLike = true;
                            comment.videoResourceLike.setImageResource(R.drawable.thumbs_up02);
                        }
                        if (isFirst) {
                            likeOrFavorListener.onLike(isLike);
                        } else {
                            // For a recommended video, one call covers both like and unlike; the
                            // new state is not passed.
                            PersonalCoursesService.liekOrUnLikeCourse(VideoResourceActivity.this, microCourseId, "", schoolId, createUser, createUser, ignore);
                        }
                    }
                });
                if (isLike) {
                    viewHolderComment.videoResourceLike.setImageResource(R.drawable.thumbs_up02);
                } else {
                    viewHolderComment.videoResourceLike.setImageResource(R.drawable.thumbs_up);
                }
                // Sets the collect button's visibility from fromWhere. 0 hides it; 1 shows it only
                // for the first video while the summarizing fragment reports favor mode; any other
                // value shows it. A recommended item with collection button status 3 sets
                // fromWhere to 8, so the button is visible.
                if (fromWhere == 0) {
                    viewHolderComment.videoResourceCollect.setVisibility(View.GONE);
                } else if (fromWhere == 1) {
                    if (isFirst) {
                        if (ResourceSummarizingFragment.getInstance().isFavor()) {
                            viewHolderComment.videoResourceCollect.setVisibility(View.VISIBLE);
                        } else {
                            viewHolderComment.videoResourceCollect.setVisibility(View.GONE);
                        }
                    } else {
                        viewHolderComment.videoResourceCollect.setVisibility(View.GONE);
                    }
                } else {
                    viewHolderComment.videoResourceCollect.setVisibility(View.VISIBLE);
                }

                // Shows the comment bar, makes the box focusable so requestFocus can take effect,
                // then opens the keyboard.
                viewHolderComment.btn_edit_comment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ly_edit.setVisibility(View.VISIBLE);
                        etComment.setFocusable(true);
                        etComment.setFocusableInTouchMode(true);
                        etComment.requestFocus();
                        SoftInputUtil.openKeybord(etComment, VideoResourceActivity.this);
                    }
                });

                // The count leaves out the placeholder: 5 comments give a list of 6 and show 5.
                viewHolderComment.tv_comment_count.setText((datas.size() - 1) + "");
                setDownloadStatus(viewHolderComment);
                /**
                 * 下载
                 */
                viewHolderComment.video_resource_download.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps are ignored while a download runs. An existing local record for the
                        // id gives a toast instead of a second download.
                        if (!isDownloadFlag) {
                            if (CoursewareDaoUtil.hasCourseware(context, microCourseId)) {
                                ToastUtil.showText(R.string.file_exists);
                            } else {
                                downloadFile(comment, comment.video_download_progress_tv);
                            }
                        }
                    }
                });

                /**
                 * 分享
                 */
                viewHolderComment.video_resource_share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showSharePop();
                    }
                });
                // When fromWhere is 1 the edit button becomes invisible but keeps its space in the
                // layout.
                if (fromWhere == 1) {
                    viewHolderComment.btn_edit_comment.setVisibility(View.INVISIBLE);
                }
            } else {
                viewHolderComment.ly_item_video_info.setVisibility(View.GONE);
                viewHolderComment.ly_item_video.setVisibility(View.VISIBLE);
                // Comment rows read the bean at the same index; position 0, the placeholder, is
                // never drawn this way.
                viewHolderComment.tvComment.setText(mCommentBeanList.get(i).getCommentContent());
                // The avatar falls back to the teacher drawable while loading and on failure;
                // DiskCacheStrategy.ALL caches both the original and the resized image.
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .error(R.drawable.teacher)
                        .placeholder(R.drawable.teacher)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(context)
                        .load(mCommentBeanList.get(i).getHeadUrl())
                        .apply(options)
                        .into(viewHolderComment.headRoundImageView);
                viewHolderComment.tvTeacher.setText(mCommentBeanList.get(i).getName());
                viewHolderComment.tvTime.setText(mCommentBeanList.get(i).getCreateTime() + "");
            }

            return view;
        }

        /**
         * 下载文件
         *
         * @param progressTv progressTv
         */
        private void downloadFile(final VideoResourceActivity.ViewHolderComment childHolder, final TextView progressTv) {
            if(transcodingState == 0){
                ToastUtil.showText("视频转码中，请稍后");
                return;
            }
            String downloadPath = FileUtil.getRootPath(VideoResourceActivity.this) + "/"
                    + FileUtil.getFileFolder(FileUtil.getFileType(urlPath)) + //根据文件类型获得存放的目录
                    System.currentTimeMillis() + "_" +
                    FileUtil.getFileName(resourceName);
            // The id, name and isFirst are captured now, so callbacks that arrive after the user
            // switches video still record and report the video being downloaded.
            final String courseId = microCourseId;
            final String courseName = resourceName;
            final boolean first = isFirst;
            if (CoursewareDaoUtil.hasCourseware(context, microCourseId)) {
                ToastUtil.showText(R.string.file_exists);
            } else {
                PersonalCoursesService.downloadCoursesByPath(urlPath, downloadPath, new FileDownloaderCallback() {
                    @Override
                    public void onStart(int downloadId, long soFarBytes, long totalBytes, int preProgress) {
                        // Marks a download as running, shows a progress of 0, and tells the
                        // listener only when the download began on the first video.
                        isDownloadFlag = true;
                        childHolder.video_resource_download.setImageResource(R.drawable.download);
                        progressTv.setVisibility(View.VISIBLE);
                        progressTv.setText(String.format(UiUtil.getString(R.string.progress), 0));
                        if (first) {
                            likeOrFavorListener.onDownLoad(isDownloadFlag, false);
                        }
                    }

                    @Override
                    public void onFinish(int downloadId, String path) {
                        // Completion clears the running flag and marks the file as saved, here while
                        // the same video is shown and through the listener for the first video.
                        if (TextUtils.equals(courseId, microCourseId)) {
                            isDownloadFlag = false;
                            isDownload = true;
                            childHolder.video_resource_download.setImageResource(R.drawable.downloaded);
                            progressTv.setVisibility(View.GONE);
                        }
                        if (first) {
                            likeOrFavorListener.onDownLoad(false, true);
                        }
                        // The record for the downloaded video's id is what later makes hasCourseware
                        // report the file as present.
                        CoursewareDaoUtil.insert(context, new Courseware(System.currentTimeMillis(), courseId, courseName, downloadPath));
                        // After the local record is saved, the server is told of the download by
                        // id; its reply is ignored.
                        new HttpImpl().downloadResource(courseId, new HttpInterface() {
                            @Override
                            public void success(String response) {
                            }

                            @Override
                            public void fail(String message) {
                            }

                            @Override
                            public void netError() {
                            }
                        });
                    }

                    @Override
                    public void onStop(int downloadId, long soFarBytes, long totalBytes, int progress) {
                        // A stopped download is reported as a failure and the header returns to
                        // the not-downloaded icon; isDownload keeps its previous value.
                        super.onStop(downloadId, soFarBytes, totalBytes, progress);
                        ToastUtil.showText(UiUtil.getString(R.string.download_fail));
                        isDownloadFlag = false;
                        childHolder.video_resource_download.setImageResource(R.drawable.download);
                        progressTv.setVisibility(View.GONE);
                        if (first) {
                            likeOrFavorListener.onDownLoad(isDownloadFlag, false);
                        }
                    }

                    @Override
                    public void onProgress(int downloadId, long soFarBytes, long totalBytes, long speed, int progress) {
                        super.onProgress(downloadId, soFarBytes, totalBytes, speed, progress);
                        // Each progress event rewrites the label with the progress value the
                        // downloader supplies.
                        progressTv.setText(String.format(UiUtil.getString(R.string.progress), progress));
                    }
                });
            }
        }
    }

    private List<RecommendVideoBean.DataBean> mRecommendVideoList;

    @BindView(R.id.layout_no_data)
    LinearLayout layoutNoData;
    @BindView(R.id.video_resource_comment_listview_video)
    ListView mListViewRecommendVideo;
    private RecommendVideoAdapter mRecommendVideoAdapter;
    private LoadingDialog mLoadingDialog;

    /**
     * Draws each recommended video's name, author and thumbnail. getCount and getItem accept a
     * null list; getView needs a non-null list, which holds whenever the count is above zero.
     */
    private class RecommendVideoAdapter extends BaseAdapter {

        private List<RecommendVideoBean.DataBean> data;

        public RecommendVideoAdapter(List<RecommendVideoBean.DataBean> data) {
            this.data = data;
        }

        public void setData(List<RecommendVideoBean.DataBean> data) {
            this.data = data;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return data == null ? 0 : data.size();
        }

        @Override
        public Object getItem(int position) {
            return data == null ? null : data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Same recycling as the comment list: the holder is created once per inflated row and
            // read back from the tag.
            VideoResourceActivity.ViewHolderVideo viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(VideoResourceActivity.this).inflate(R.layout.item_recommend_video, parent, false);
                viewHolder = new VideoResourceActivity.ViewHolderVideo(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (VideoResourceActivity.ViewHolderVideo) convertView.getTag();
            }
            viewHolder.tv_video_name.setText(data.get(position).getMicroCourseName());
            viewHolder.tv_video_author.setText(data.get(position).getCreateUserName());

            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.video_default)
                    .error(R.drawable.video_default)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

            Glide.with(VideoResourceActivity.this)
                    .load(data.get(position).getThumbnail())
                    .thumbnail(0.1f)
                    .apply(options)
                    .into(viewHolder.img_thumbnail);
            return convertView;
        }
    }

    private void initViewVideoList() {
        mRecommendVideoAdapter = new RecommendVideoAdapter(mRecommendVideoList);
        mListViewRecommendVideo.setAdapter(mRecommendVideoAdapter);
        mListViewRecommendVideo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The bounds check keeps a click from reading past the list if it has changed
                // since the row was drawn.
                if (mRecommendVideoList != null && position < mRecommendVideoList.size()) {
                    refreshVideoView(position);
                }
            }
        });
    }

    /**
     * Fetches recommendations for resourceId and classId. A parsed, successful reply refills the
     * list in place, so the adapter keeps the same reference; every outcome then updates the
     * no-data view.
     */
    private void getVideoList() {
        HttpImpl http = new HttpImpl();
        http.getVideoList(resourceId, classId, new HttpInterface() {
            @Override
            public void success(String response) {
                //请求成功
                Gson gson = new Gson();
                RecommendVideoBean videoBean = gson.fromJson(response, RecommendVideoBean.class);
                if (videoBean != null && videoBean.getMeta() != null && videoBean.getMeta().isSuccess()) {
                    if (videoBean.getData() != null) {
                        if (mRecommendVideoList == null) {
                            mRecommendVideoList = new ArrayList<>();
                        } else {
                            mRecommendVideoList.clear();
                        }
                        mRecommendVideoList.addAll(videoBean.getData());
                        mRecommendVideoAdapter.setData(mRecommendVideoList);
                    }
                }
                // Runs even for an unsuccessful reply, so a list that was never filled shows the
                // no-data layout.
                setVideoListNoData();
            }

            @Override
            public void fail(String message) {
                setVideoListNoData();
            }

            @Override
            public void netError() {
                setVideoListNoData();
            }
        });
    }

    /**
     * Shows either the recommended list or the no-data layout, never both, and does nothing while
     * either view field is null.
     */
    private void setVideoListNoData() {
        if (layoutNoData != null && mListViewRecommendVideo != null) {
            if (mRecommendVideoList != null && mRecommendVideoList.size() > 0) {
                layoutNoData.setVisibility(View.GONE);
                mListViewRecommendVideo.setVisibility(View.VISIBLE);
            } else {
                mListViewRecommendVideo.setVisibility(View.GONE);
                layoutNoData.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 刷新列表
     */
    private void refreshVideoView(int position) {
        RecommendVideoBean.DataBean item = mRecommendVideoList.get(position);

        videoResourceTitle.setText(item.getMicroCourseName());
        updateResourceThumbnail(item.getThumbnail());

        // Only a collection status of 1 counts as collected, and likewise only an isLike of 1
        // counts as liked.
        isCollect = (item.getCollectionStatus() == 1) ? true : false;
        publishUser = item.getCreateUserName();
        isLike = (item.getIsLike() == 1) ? true : false;
        if (1 == item.getCollectionButtonStatus()) {
            fromWhere = 1;
        } else if (2 == item.getCollectionButtonStatus()) {
            fromWhere = 2;
        } else if (3 == item.getCollectionButtonStatus()) {
            fromWhere = 8;
        } else if (4 == item.getCollectionButtonStatus()) {
            fromWhere = 7;
        }
        isFirst = false;
        playTimes = item.getPlayTimes();
        isDownloadFlag = false;
        // A switch never starts mid-download; the saved state comes from the local record for the
        // item's resource id.
        isDownload = CoursewareDaoUtil.hasCourseware(this, item.getResourceId());
        resourceName = item.getMicroCourseName();
        urlPath = mRecommendVideoList.get(position).getPathId();
        // Releasing every player before playJZVideo makes sure only the new video plays.
        JZVideoPlayer.releaseAllVideos();
        playJZVideo();
        // The list is cleared in place and the placeholder added again, so the header draws at
        // once while the comments load.
        if (datas == null) {
            datas = new ArrayList<>();
        } else {
            datas.clear();
        }
        CommentBean.DataBean.ListBean d = new CommentBean.DataBean.ListBean();
        d.setDeleteFlag(0);
        datas.add(d);

        if (commentAdapter == null){
            commentAdapter = new CommentAdapter(this);
            videoResourceCommentListview.setAdapter(commentAdapter);
        }
        commentAdapter.setDatas(datas);

        // microCourseId must be set before getCommentList, which sends it; page 1 makes the reply
        // rebuild the list.
        curPage = 1;
        microCourseId = item.getResourceId();
        getCommentList();
    }

    /**
     * Holds the three views of one item_recommend_video row for reuse by RecommendVideoAdapter.
     */
    public static class ViewHolderVideo {
        @BindView(R.id.tv_video_name)
        TextView tv_video_name;
        @BindView(R.id.tv_video_author)
        TextView tv_video_author;
        @BindView(R.id.img_thumbnail)
        ImageView img_thumbnail;

        ViewHolderVideo(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the player handles back, for example by leaving full screen, the event stops here
        // with false; any other key, or an unhandled back, goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && JZVideoPlayer.backPress()) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reports changes to the video opened from the Intent to whoever holds the listener; the calls
     * are made only while isFirst is true. onDownLoad receives (running, saved): (true, false) at
     * start, (false, true) when finished and (false, false) when stopped.
     */
    public interface OnLikeOrFavorListener {
        void onCollect(boolean isCollect);

        void onLike(boolean isLike);

        void onPlayCount(String playCount);

        void onDownLoad(boolean isDownloadFlag, boolean isDownload);
    }

    /**
     * Static, and never assigned in this activity. It must be set before the user likes, collects,
     * plays or downloads the first video, because each of those calls it without a null check.
     */
    public static OnLikeOrFavorListener likeOrFavorListener;
}
