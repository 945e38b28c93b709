/*
 * Binds a list of ResourceBean rows into a RecyclerView; in the grouped layout each bean becomes a
 * date title, a spacer header or a resource card, depending on which of its fields are null. Most
 * configuration setters store a display flag and call notifyDataSetChanged. setResourceBeans
 * replaces the list, reports through onNoData whether it is empty and resets the selection. A
 * card's click handlers either hand the bean to the OnResourceRvListener given at construction or,
 * for remote resources, download the file through PersonalCoursesService and record it with
 * CoursewareDaoUtil. Checkbox selection lives in the child bean's checked flag, checkedFileList
 * and selectItemList, which are changed together, while download and like state live on the child
 * bean so a rebind redraws a card from the bean.
 */
package com.example.administrator.teacherclient.adapter.resource;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.finalteam.filedownloaderfinal.FileDownloaderCallback;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.resource.localresource.VideoResourceActivity;
import com.example.administrator.teacherclient.bean.resource.ResourceBean;
import com.example.administrator.teacherclient.constant.Constants;
import com.example.administrator.teacherclient.dao.Courseware;
import com.example.administrator.teacherclient.dao.CoursewareDaoUtil;
import com.example.administrator.teacherclient.data.service.Personal.PersonalCoursesService;
import com.example.administrator.teacherclient.utils.FileUtil;
import com.example.administrator.teacherclient.utils.HttpImpl;
import com.example.administrator.teacherclient.utils.HttpInterface;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.example.administrator.teacherclient.utils.UiUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ResouceRvAdapter extends RecyclerView.Adapter {
    Thread thread;
    private Activity activityContext;
    private Context context;
    private String itemType;
    /**
     * Set once in the constructor; setResourceBeans and the card click handlers call it without a
     * null check, so it must not be null.
     */
    private OnResourceRvListener onResourceRvListener;
    /**
     * When false, binding hides each card's checkbox; changing it through setShowCheckBox also
     * drops any selection.
     */
    private boolean showCheckBox;
    private boolean showMicroCourse;
    /**
     * 0 selects the grouped layout: row types come from getItemViewType, the file type is taken
     * from the URL extension, and the subject, knowledge point, time and author views are hidden.
     * Any other value binds every row as a card and takes the file type from getCourseWareType.
     */
    private int leftType;
    /**
     * Checked beans keyed by the adapter position the row had when it was bound; cleared together
     * with checkedFileList.
     */
    public HashMap<Integer, ResourceBean> selectItemList;
    /**
     * Checked beans in the order they were checked, without duplicates because the checkbox
     * listener tests contains before adding.
     */
    public List<ResourceBean> checkedFileList;
    /**
     * True for saved resources: the card shows only the share action, and the download area calls
     * onSave instead of downloading.
     */
    private boolean isLocalRes;
    private boolean showFavor;//是否显示收藏
    /**
     * When true, bindView hides the footer row.
     */
    private boolean stopLoadingMore;
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * bindView.
     */
    private final int GROUP_TITLE = 0;
    private final int CHILD_ITEM = 1;
    private final int HEADER = 2;
    private final int FOOTER = 3;
    /**
     * When true every row is inflated as a card whatever its view type, the share label reads
     * share instead of save to personal space, and onPlay receives false as its last argument.
     */
    private boolean needBar = false;

    public Activity getActivityContext() {
        return activityContext;
    }

    /**
     * downloadFile passes this activity to FileUtil.getRootPath to build the target path, so set
     * it before a download can start.
     */
    public void setActivityContext(Activity activityContext) {
        this.activityContext = activityContext;
    }

    public boolean isStopLoadingMore() {
        return stopLoadingMore;
    }

    /**
     * Redraws all rows so the footer's visibility follows the new value.
     */
    public void setStopLoadingMore(boolean stopLoadingMore) {
        this.stopLoadingMore = stopLoadingMore;
        notifyDataSetChanged();
    }

    /**
     * The two selection collections are created here and afterwards only cleared, never reassigned
     * by the adapter, so references obtained through getCheckedFileList or the public fields
     * follow later list changes.
     */
    public ResouceRvAdapter(Context context, OnResourceRvListener onResourceRvListener) {
        selectItemList = new HashMap<>();
        checkedFileList = new ArrayList<>();
        this.context = context;
        this.onResourceRvListener = onResourceRvListener;
    }

    /**
     * Returns the live list held by the adapter, so later checks and unchecks show through it.
     */
    public List<ResourceBean> getCheckedFileList() {
        return checkedFileList;
    }

    public void setLeftType(int leftType) {
        this.leftType = leftType;
        notifyDataSetChanged();
    }

    public void setNeedBar(boolean needBar) {
        this.needBar = needBar;
        notifyDataSetChanged();
    }

    /**
     * The value "171" hides the type badge on each card before the category check in bindView,
     * which can show it again for remote resources.
     */
    public void setItemType(String type) {
        this.itemType = type;
        notifyDataSetChanged();
    }

    public void setShowCheckBox(boolean showCheckBox) {
        this.showCheckBox = showCheckBox;
        // The two selection collections and each child bean's checked flag are cleared, and
        // bindView restores the box from that flag.
        checkedFileList.clear();
        selectItemList.clear();
        clearCheckedFlags();
        notifyDataSetChanged();
    }

    public boolean isShowFavor() {
        return showFavor;
    }

    public void setShowFavor(boolean showFavor) {
        this.showFavor = showFavor;
        notifyDataSetChanged();
    }

    public void setShowMicroCourse(boolean showMicroCourse) {
        this.showMicroCourse = showMicroCourse;
        notifyDataSetChanged();
    }


    /**
     * Null means no rows: getItemCount returns 0 and onBindViewHolder binds nothing.
     */
    private List<ResourceBean> resourceBeans;

    /**
     * 设置数据
     *
     * @param resourceBeans
     */
    public void setResourceBeans(List<ResourceBean> resourceBeans) {
        // The field is replaced before clearCheckedFlags runs, so the flags reset are those of the
        // new list; beans of the previous list keep theirs.
        this.resourceBeans = resourceBeans;
        // A null or empty list is reported as no data, e.g. an empty list gives onNoData(true) and
        // a list of three beans gives onNoData(false).
        if (resourceBeans != null && resourceBeans.size() > 0) {
            onResourceRvListener.onNoData(false);
        } else {
            onResourceRvListener.onNoData(true);
        }
        checkedFileList.clear();
        clearCheckedFlags();
        selectItemList.clear();
        notifyDataSetChanged();
    }

    public List<ResourceBean> getResourceBeans() {
        return resourceBeans;
    }

    /**
     * Resets the checked flag of each child bean in the current list, skipping null entries and
     * beans without a child bean such as titles and headers.
     */
    private void clearCheckedFlags() {
        if (resourceBeans == null) {
            return;
        }
        for (ResourceBean bean : resourceBeans) {
            if (bean != null && bean.getResourceChildBean() != null) {
                bean.getResourceChildBean().setChecked(false);
            }
        }
    }

    /**
     * Tells whether a card still shows the given bean, since a download callback can arrive after
     * RecyclerView has reused the holder for another row. The entry at the holder's current
     * adapter position must be the very same object, compared with ==; a holder at position 3
     * whose entry 3 is that bean gives true, while after a new list of fresh bean objects it gives
     * false.
     */
    private boolean isBoundTo(ChildViewHolder holder, ResourceBean bean) {
        int pos = holder.getAdapterPosition();
        return resourceBeans != null && pos != RecyclerView.NO_POSITION
                && pos < resourceBeans.size() && resourceBeans.get(pos) == bean;
    }

    /**
     * A bean with neither a child bean nor a create date is a header, one without a child bean but
     * with a date is a group title, and any bean with a child bean is a card; for example a bean
     * holding only a date string becomes GROUP_TITLE and bindView shows that date as its title.
     */
    @Override
    public int getItemViewType(int position) {
        int viewType = 0;
        if (resourceBeans != null && position == resourceBeans.size()) {
            return viewType = -1;
        }

        if ((resourceBeans != null && resourceBeans.get(position).getResourceChildBean() == null
                && resourceBeans.get(position).getResourceCreateDate() == null)) {
            return viewType = HEADER;
        }

        // Both remaining branches give CHILD_ITEM, so a bean with a child bean is a card whether
        // or not it has a date.
        if (resourceBeans != null && resourceBeans.get(position).getResourceChildBean() == null) {
            viewType = GROUP_TITLE;
        } else if (resourceBeans != null && resourceBeans.get(position).getResourceCreateDate() == null) {
            viewType = CHILD_ITEM;
        } else {
            viewType = CHILD_ITEM;
        }
        return viewType;
    }

    /**
     * needBar overrides the view type so that every holder is a ChildViewHolder; otherwise a type
     * outside the four codes leaves the holder null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;
        if (needBar) {
            View childView = LayoutInflater.from(context).inflate(R.layout.item_res_video_gv_new, parent, false);
            holder = new ChildViewHolder(childView);
            return holder;
        }
        switch (viewType) {
            case GROUP_TITLE:
                View groupView = LayoutInflater.from(context).inflate(R.layout.item_res_video_title, parent, false);
                holder = new GroupViewHolder(groupView);
                break;
            case CHILD_ITEM:
                View childView = LayoutInflater.from(context).inflate(R.layout.item_res_video_gv_new, parent, false);
                holder = new ChildViewHolder(childView);
                break;
            case HEADER:
                View headerView = LayoutInflater.from(context).inflate(R.layout.item_res_video_header, parent, false);
                holder = new HeaderViewHolder(headerView);
                break;
            case FOOTER:
                View view = LayoutInflater.from(context).inflate(R.layout.item_foot, parent, false);
                holder = new FootViewHolder(view);
                break;
        }
        return holder;
    }

    /**
     * position is the adapter position used as the selectItemList key and itemPos is the index
     * into resourceBeans; onBindViewHolder passes the same value for both. The viewType given
     * here, not the holder's class, picks the branch and the cast, so it must match the holder
     * that onCreateViewHolder built.
     */
    private void bindView(final RecyclerView.ViewHolder holder, final int position, int viewType, final int itemPos) {
        switch (viewType) {
            case GROUP_TITLE:
                final GroupViewHolder groupViewHolder = (GroupViewHolder) holder;
                String resourceCreateDate = resourceBeans.get(itemPos).getResourceCreateDate();
                groupViewHolder.titleTv.setText(resourceCreateDate);

                break;
            case CHILD_ITEM:
                final ChildViewHolder childHolder = (ChildViewHolder) holder;
                final ResourceBean videoBean = resourceBeans.get(itemPos);
                if ("171".equals(itemType)) {
                    childHolder.resVideoGvTypeImg.setVisibility(View.GONE);
                } else {
                    childHolder.resVideoGvTypeImg.setVisibility(View.VISIBLE);
                }

                Constants.showAssistantView(childHolder.tv_assistant_teacher,
                        videoBean.getResourceChildBean().getAssistantName());

                // In the grouped layout the type is the text after the last dot of the resource
                // URL, e.g. "files/lesson.final.pptx" gives "pptx", and a URL with no dot leaves
                // it empty; other layouts read the stored course-ware type.
                String fileType = "";
                if (leftType == 0) {
                    String url = videoBean.getResourceChildBean().getResouceUrl();
                    if (url.lastIndexOf(".") >= 0) {
                        fileType = url.substring(url.lastIndexOf(".")).replace(".", "");
                    }
                } else {
                    fileType = videoBean.getResourceChildBean().getCourseWareType();
                }

                // Types accepted by FileUtil.isVideoType show the play button in place of the type
                // icon.
                if (FileUtil.isVideoType(fileType)) {
                    childHolder.play_ImageView.setVisibility(View.VISIBLE);
                    childHolder.resVideoGvImg.setVisibility(View.GONE);
                } else {
                    childHolder.play_ImageView.setVisibility(View.GONE);
                    childHolder.resVideoGvImg.setVisibility(View.VISIBLE);
                }
                if (leftType == 0) {
                    childHolder.tvSubjectName.setVisibility(View.GONE);
                    childHolder.tvKnowledgePointName.setVisibility(View.GONE);
                    childHolder.tvTime.setVisibility(View.GONE);
                    childHolder.tvAoutherName.setVisibility(View.GONE);
                    childHolder.img_aouther.setVisibility(View.GONE);
                    childHolder.img_create_time.setVisibility(View.GONE);
                } else {
                    childHolder.tvSubjectName.setVisibility(View.VISIBLE);
                    childHolder.tvKnowledgePointName.setVisibility(View.VISIBLE);
                    childHolder.tvTime.setVisibility(View.VISIBLE);
                    childHolder.tvAoutherName.setVisibility(View.VISIBLE);
                    childHolder.img_aouther.setVisibility(View.VISIBLE);
                    childHolder.img_create_time.setVisibility(View.VISIBLE);
                    childHolder.tvSubjectName.setText(videoBean.getResourceChildBean().getSubjectName());
                    String kPonit = videoBean.getResourceChildBean().getKnowledgePoint();

                    childHolder.tvKnowledgePointName.setText(kPonit);
                    childHolder.tvTime.setText(videoBean.getResourceChildBean().getCreateTime());
                    childHolder.tvAoutherName.setText(videoBean.getResourceChildBean().getPublishUser());
                }


                if (needBar) {
                    childHolder.resVideoGvShareTv.setText(UiUtil.getString(R.string.share));
                } else {
                    childHolder.resVideoGvShareTv.setText(UiUtil.getString(R.string.save_to_personal_space));
                }


                // Matching is case-sensitive, and a type that matches none of the cases sets no
                // icon here.
                switch (fileType) {
                    case "ppt":
                    case "pptx":
                        childHolder.resVideoGvImg.setImageResource(R.mipmap.icon_filetype_ppt);
                        break;
                    case "doc":
                    case "docx":
                        childHolder.resVideoGvImg.setImageResource(R.mipmap.icon_filetype_word);
                        break;
                    case "pdf":
                        childHolder.resVideoGvImg.setImageResource(R.mipmap.icon_filetype_pdf);
                        break;
                    case "xls":
                    case "xlsx":
                        childHolder.resVideoGvImg.setImageResource(R.mipmap.icon_filetype_excel);
                        break;
                    case "avi":
                    case "mov":
                    case "wmv":
                    case "mpg":
                    case "asf":
                    case "mkv":
                    case "flv":
                    case "rmvb":
                    case "rm":
                    case "mp4":
                    case "3gp":
                        // video files show the play button instead of a type icon
                        break;
                    case "mp3":
                        childHolder.resVideoGvImg.setImageResource(R.mipmap.icon_filetype_audio);
                        break;
                    case "png":
                    case "jpg":
                    case "bmp":
                    case "gif":
                    case "jpeg":
                        childHolder.resVideoGvImg.setImageResource(R.mipmap.icon_filetype_pic);
                        break;
                    case "zip":
                    case "rar":
                        childHolder.resVideoGvImg.setImageResource(R.mipmap.icon_filetype_zip);
                        break;
                }


                if (resourceBeans != null) {
                    childHolder.resVideoGvTitleTv.setText(videoBean.getResourceChildBean().getResourceName());

                    childHolder.resVideoGvLikeTv.setText("" + videoBean.getResourceChildBean().getLikeCount());
                    if (videoBean.getResourceChildBean().isLike()) {
                        videoBean.getResourceChildBean().setLike(true);
                        childHolder.resVideoGvLikeImg.setImageResource(R.drawable.thumbs_up02);
                    } else {
                        videoBean.getResourceChildBean().setLike(false);
                        childHolder.resVideoGvLikeImg.setImageResource(R.drawable.thumbs_up);
                    }
                }

                // Handlers are reassigned on every bind so they close over this row's bean and
                // itemPos, not those of the row the holder showed before.
                childHolder.ly_btn_paly.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onResourceRvListener.onPlay(itemPos, videoBean, !needBar);
                    }
                });
                final ChildViewHolder finalChildHolder1 = childHolder;
                // Local resources go to the listener's onSave; remote ones start a download that
                // updates this holder only while it still shows the bean.
                childHolder.resVideoGvBottemDownloadLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (isLocalRes) {
                            onResourceRvListener.onSave(itemPos, videoBean);
                        } else {
                            downloadFile(videoBean, finalChildHolder1, finalChildHolder1.videoDownloadProgressTv);
                        }
                    }

                });

                final ChildViewHolder finalChildHolder2 = childHolder;
                childHolder.resVideoGvLikeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The like flag is flipped locally and the count is adjusted before onLike
                        // runs, so the listener sees the new state. The count is stored as a
                        // String; the "" stored for a missing count is taken as 0.
                        String likeCountStr = videoBean.getResourceChildBean().getLikeCount();
                        // A count that is not a number makes Integer.valueOf throw
                        // NumberFormatException.
                        int likeCount = TextUtils.isEmpty(likeCountStr) ? 0 : Integer.valueOf(likeCountStr);
                        if (videoBean.getResourceChildBean().isLike()) {
                            videoBean.getResourceChildBean().setLike(true);
                            finalChildHolder2.resVideoGvLikeImg.setImageResource(R.drawable.thumbs_up);
                            videoBean.getResourceChildBean().setLike(false);
                            // For example a liked card with count "5" becomes unliked with "4" in
                            // both the view and the bean, while an unliked card at "5" goes to "6"
                            // below.
                            finalChildHolder2.resVideoGvLikeTv.setText(String.valueOf(likeCount - 1));
                            videoBean.getResourceChildBean().setLikeCount(String.valueOf(likeCount - 1));
                        } else {
                            videoBean.getResourceChildBean().setLike(false);
                            finalChildHolder2.resVideoGvLikeImg.setImageResource(R.drawable.thumbs_up02);
                            videoBean.getResourceChildBean().setLike(true);
                            finalChildHolder2.resVideoGvLikeTv.setText(String.valueOf(likeCount + 1));
                            videoBean.getResourceChildBean().setLikeCount(String.valueOf(likeCount + 1));
                        }
                        onResourceRvListener.onLike(itemPos, videoBean);
                    }
                });
                childHolder.resVideoGvShareLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onResourceRvListener.onShare(itemPos, videoBean);

                    }
                });

                childHolder.resVideoGvEstimateLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onResourceRvListener.onEstimate(itemPos, videoBean);
                    }
                });
                // Local cards show only the share action; the download, progress, rate and like
                // views are hidden.
                if (isLocalRes) {
                    childHolder.resVideoGvShareLayout.setVisibility(View.VISIBLE);
                    childHolder.resVideoGvBottemDownloadLayout.setVisibility(View.GONE);
                    childHolder.videoDownloadProgressTv.setVisibility(View.GONE);
                    childHolder.resVideoGvEstimateLayout.setVisibility(View.GONE);
                    childHolder.resVideoGvLikeLayout.setVisibility(View.GONE);
                } else {
                    // isDownloadFlg marks a running download and is tested before isDownload,
                    // which marks a finished one, so a card rebound mid-download keeps the
                    // downloading label and the progress view.
                    if (videoBean.getResourceChildBean().isDownloadFlg()) {
                        childHolder.videoDownloadProgressTv.setVisibility(View.VISIBLE);
                        childHolder.resVideoGvDownloadImg.setImageResource(R.drawable.download);
                        childHolder.resVideoGvDownloadTv.setText(R.string.downloading);
                    } else {
                        childHolder.videoDownloadProgressTv.setVisibility(View.GONE);
                        if (videoBean.getResourceChildBean().isDownload()) {
                            childHolder.resVideoGvDownloadImg.setImageResource(R.drawable.downloaded);
                            childHolder.resVideoGvDownloadTv.setText(R.string.downloaded);
                        } else {
                            childHolder.resVideoGvDownloadImg.setImageResource(R.drawable.download);
                            childHolder.resVideoGvDownloadTv.setText(R.string.download);
                        }
                    }
                    // For remote cards the category decides which actions show, and since this
                    // runs after the itemType check it overrides that check on the type badge for
                    // the listed ids. Categories 168, 169, 170, 172, 198, 199 and 201 show only
                    // share, 171 shows share, rate and like, and any other id changes none of
                    // these views here.
                    switch (videoBean.getResourceChildBean().getResourceCategoryId()) {
                        case "168":
                        case "169":
                        case "170":
                        case "198":
                        case "199":
                        case "172":
                        case "201":
                            childHolder.resVideoGvTypeImg.setVisibility(View.VISIBLE);
                            childHolder.resVideoGvShareLayout.setVisibility(View.VISIBLE);
                            childHolder.resVideoGvEstimateLayout.setVisibility(View.GONE);
                            childHolder.resVideoGvLikeLayout.setVisibility(View.GONE);
                            break;
                        case "171":
                            childHolder.resVideoGvTypeImg.setVisibility(View.GONE);
                            childHolder.resVideoGvShareLayout.setVisibility(View.VISIBLE);
                            childHolder.resVideoGvEstimateLayout.setVisibility(View.VISIBLE);
                            childHolder.resVideoGvLikeLayout.setVisibility(View.VISIBLE);
                            break;
                    }
                }
                // The listener is attached before the setChecked calls below, so each programmatic
                // change fires it for this bean and position and writes the same state into the
                // bean's flag and both collections.
                childHolder.resVideoCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (b) {
                            videoBean.getResourceChildBean().setChecked(true);
                            if (!checkedFileList.contains(videoBean)) {
                                checkedFileList.add(videoBean);
                            }
                            selectItemList.put(position, videoBean);
                        } else {
                            videoBean.getResourceChildBean().setChecked(false);
                            checkedFileList.remove(videoBean);
                            selectItemList.remove(position);
                        }

                    }
                });
                // Hiding the box unchecks it first; if it was checked, the listener clears this
                // bean's flag and removes it from the selection, so the restore below leaves it
                // unchecked.
                if (showCheckBox) {
                    childHolder.resVideoCheckbox.setVisibility(View.VISIBLE);
                } else {
                    childHolder.resVideoCheckbox.setVisibility(View.GONE);
                    childHolder.resVideoCheckbox.setChecked(false);
                }
                // The box follows the bean's flag, so a recycled holder does not carry another
                // row's checked state over.
                if (videoBean.getResourceChildBean().isChecked()) {
                    childHolder.resVideoCheckbox.setChecked(true);
                } else {
                    childHolder.resVideoCheckbox.setChecked(false);
                }


                break;
            case HEADER:
                HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
                // A fill view type of 0 paints the header with the main background colour; any
                // other value paints it white.
                if (resourceBeans.get(itemPos).getFillViewType() == 0) {
                    headerHolder.view_bg.setBackgroundColor(context.getResources().getColor(R.color.main_bg));
                } else {
                    headerHolder.view_bg.setBackgroundColor(context.getResources().getColor(R.color.white));
                }
                break;
            case FOOTER:
                FootViewHolder footViewHolder = (FootViewHolder) holder;
                // The footer collapses once setStopLoadingMore(true) has been called and reappears
                // after setStopLoadingMore(false).
                if (stopLoadingMore) {
                    footViewHolder.itemView.setVisibility(View.GONE);
                } else {
                    footViewHolder.itemView.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }

    }

    /**
     * With a null list nothing is bound. When leftType is nonzero every row is bound as a card,
     * which reads the child bean of each entry; otherwise the row's type comes from
     * getItemViewType.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {


        if (resourceBeans != null) {
            if (leftType != 0) {
                bindView(holder, position, CHILD_ITEM, position);
            } else {
                final int itemPos = position;
                int viewType = getItemViewType(position);
                bindView(holder, position, viewType, itemPos);
            }
        }
    }

    /**
     * Builds the thumbnail path with its Chinese characters percent-encoded as UTF-8: backslashes
     * become slashes, every character outside U+4E00 to U+9FA5 is stripped to collect the Chinese
     * text, and that text is encoded and put back into the path.
     */
    private String getString(ResourceBean videoBean) {
        String path = videoBean.getResourceChildBean().getThumbUrl().replace("\\", "/");
        // URL-encode the Chinese characters contained in the thumbnail path
        String regex = "[^\u4E00-\u9FA5]";

        // s holds all Chinese characters joined together, so the replacement below finds it where
        // they form one unbroken run, as in "pic\课件.png", which becomes "pic/课件.png" with s equal
        // to "课件" replaced by its encoded form.
        String s = path.replaceAll(regex, "");
        String urlEncode = "";
        // Java requires every platform to support UTF-8, so the catch only logs.
        try {
            urlEncode = URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // s acts as a regular expression here; the encoded text holds only letters, digits and
        // percent signs, none of which has a special meaning in the replacement.
        path = path.replaceAll(s, urlEncode);
        return path;
    }

    /**
     * Starts a download of the bean's resource unless an mp4 is still transcoding or a courseware
     * record with the same id already exists. Each callback first updates the child bean's flags,
     * so any later bind draws the right state, and touches the passed holder's views only while
     * isBoundTo confirms it still shows this bean.
     */
    private void downloadFile(final ResourceBean videoBean, final ChildViewHolder finalChildHolder1, final TextView videoDownloadProgressTv) {
        // A transcoding state of 0 on an mp4 only shows a toast asking the user to wait; other
        // types download whatever their state.
        if (videoBean.getResourceChildBean().getTranscodingState() == 0 && "mp4".equals(videoBean.getResourceChildBean().getCourseWareType())) {
            ToastUtil.showText("视频转码中，请稍后");
        } else {
            ResourceBean.ResourceChildBean tempObj = videoBean.getResourceChildBean();
            String mFilePath = tempObj.getResouceUrl();
            final String fileName = tempObj.getResourceName();
            // The target is the root path, a slash, the folder FileUtil picks for the URL's file
            // type, then the current time in milliseconds, an underscore and the file name, with
            // no separator added after the folder. For example root R, folder F and name "a.ppt"
            // at time 1000 give "R/F1000_a.ppt" if getFileName returns the name unchanged, and the
            // timestamp keeps repeated downloads of one name apart.
            final String downloadPath = FileUtil.getRootPath(activityContext)
                    + "/"
                    + FileUtil.getFileFolder(FileUtil.getFileType(mFilePath))
                    + System.currentTimeMillis() + "_" + FileUtil.getFileName(fileName);

            // The check is by resource id against saved courseware records, so a resource already
            // recorded is refused with a toast.
            if (CoursewareDaoUtil.hasCourseware(context, tempObj.getId())) {
                ToastUtil.showText(R.string.file_exists);
            } else {

                PersonalCoursesService.downloadCoursesByPath(mFilePath, downloadPath, new FileDownloaderCallback() {
                    @Override
                    public void onStart(int downloadId, long soFarBytes, long totalBytes, int speed) {
                        // Marks the download as running before any view update, so a rebind in the
                        // meantime shows the downloading state.
                        videoBean.getResourceChildBean().setDownloadFlg(true);
                        if (isBoundTo(finalChildHolder1, videoBean)) {
                            finalChildHolder1.resVideoGvDownloadImg.setImageResource(R.drawable.download);
                            videoDownloadProgressTv.setVisibility(View.VISIBLE);
                            videoDownloadProgressTv.setText(String.format(UiUtil.getString(R.string.progress), 0));
                            finalChildHolder1.resVideoGvDownloadTv.setText(R.string.downloading);
                        }
                    }

                    // On success the bean's URL becomes the local file path the downloader reports
                    // and the running flag gives way to the finished flag. The courseware is then
                    // recorded under the resource id with downloadPath, the path built before the
                    // download, and the download is reported to the server through callbacks that
                    // do nothing with the reply.
                    @Override
                    public void onFinish(int downloadId, String filePath) {
                        videoBean.getResourceChildBean().setResouceUrl(filePath);
                        videoBean.getResourceChildBean().setDownloadFlg(false);
                        videoBean.getResourceChildBean().setDownload(true);
                        // The screen is told only when getInstance returns a non-null instance.
                        if (VideoResourceActivity.getInstance() != null) {
                            VideoResourceActivity.getInstance().setDownloadStatus(false, true, filePath);
                        }
                        if (isBoundTo(finalChildHolder1, videoBean)) {
                            finalChildHolder1.resVideoGvDownloadImg.setImageResource(R.drawable.downloaded);
                            finalChildHolder1.resVideoGvDownloadTv.setText(R.string.downloaded);
                            videoDownloadProgressTv.setVisibility(View.GONE);
                        }

                        //插入课件数据
                        CoursewareDaoUtil.insert(context, new Courseware(System.currentTimeMillis(), videoBean.getResourceChildBean().getId(), fileName, downloadPath));
                        //提交服务器更新数据次数
                        new HttpImpl().downloadResource(videoBean.getResourceChildBean().getId(), new HttpInterface() {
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

                    // Treated as a failure: a toast is shown and the running flag cleared, so the
                    // card falls back to the plain download label.
                    @Override
                    public void onStop(int downloadId, long soFarBytes, long totalBytes, int progress) {
                        super.onStop(downloadId, soFarBytes, totalBytes, progress);
                        ToastUtil.showText(UiUtil.getString(R.string.download_fail));
                        videoBean.getResourceChildBean().setDownloadFlg(false);
                        if (isBoundTo(finalChildHolder1, videoBean)) {
                            videoDownloadProgressTv.setVisibility(View.GONE);
                            finalChildHolder1.resVideoGvDownloadImg.setImageResource(R.drawable.download);
                            finalChildHolder1.resVideoGvDownloadTv.setText(R.string.download);
                        }
                    }


                    // Progress changes only the percentage text, and only while the holder still
                    // shows this bean.
                    @Override
                    public void onProgress(int downloadId, long soFarBytes, long totalBytes, long speed, int progress) {
                        super.onProgress(downloadId, soFarBytes, totalBytes, speed, progress);
                        if (isBoundTo(finalChildHolder1, videoBean)) {
                            videoDownloadProgressTv.setText(String.format(UiUtil.getString(R.string.progress), progress));
                        }
                    }
                });


            }
        }
    }

    /**
     * One row per bean; no extra row is counted for the footer.
     */
    @Override
    public int getItemCount() {
        return resourceBeans == null ? 0 : resourceBeans.size();
    }

    /**
     * Holds the text view that shows a group's create date.
     */
    private class GroupViewHolder extends RecyclerView.ViewHolder {
        private TextView titleTv;

        public GroupViewHolder(View view) {
            super(view);
            titleTv = (TextView) view.findViewById(R.id.res_video_title_tv);
        }
    }

    /**
     * Looks up every view of a resource card once, when the holder is created; bindView and the
     * download callbacks then use these fields directly.
     */
    public class ChildViewHolder extends RecyclerView.ViewHolder {
        ImageView resVideoGvImg;
        ImageView resVideoGvTypeImg;
        TextView resVideoGvTitleTv;
        TextView resVideoGvDownloadTv;
        ImageView resVideoGvDownloadImg;
        TextView resVideoGvShareTv;
        ImageView resVideoGvShareImg;
        LinearLayout resVideoGvShareLayout;
        LinearLayout resVideoGvBottemDownloadLayout;
        TextView resVideoGvLikeTv;
        ImageView resVideoGvLikeImg;
        LinearLayout resVideoGvLikeLayout;
        TextView resVideoGvEstimateTv;
        ImageView resVideoGvEstimateImg;
        LinearLayout resVideoGvEstimateLayout;
        LinearLayout ly_btn_paly;
        CheckBox resVideoCheckbox;
        LinearLayout linear_all;
        ImageView play_ImageView;
        TextView tvSubjectName;
        TextView tvKnowledgePointName;
        TextView tvTime;
        TextView tvAoutherName;
        TextView videoDownloadProgressTv;
        ImageView img_aouther;
        ImageView img_create_time;
        TextView tv_assistant_teacher;

        public ChildViewHolder(View view) {
            super(view);
            resVideoGvImg = (ImageView) view.findViewById(R.id.res_video_gv_img);
            resVideoGvTypeImg = (ImageView) view.findViewById(R.id.res_video_gv_type_img);
            resVideoGvTitleTv = (TextView) view.findViewById(R.id.res_video_gv_title_tv);
            resVideoGvDownloadTv = (TextView) view.findViewById(R.id.res_video_gv_download_tv);
            resVideoGvDownloadImg = (ImageView) view.findViewById(R.id.res_video_gv_download_img);
            resVideoGvShareTv = (TextView) view.findViewById(R.id.res_video_gv_share_tv);
            resVideoGvShareImg = (ImageView) view.findViewById(R.id.res_video_gv_share_img);
            resVideoGvShareLayout = (LinearLayout) view.findViewById(R.id.res_video_gv_share_layout);
            resVideoGvBottemDownloadLayout = (LinearLayout) view.findViewById(R.id.res_video_gv_botten_download_layout);
            resVideoGvLikeTv = (TextView) view.findViewById(R.id.res_video_gv_like_tv);
            resVideoGvLikeImg = (ImageView) view.findViewById(R.id.res_video_gv_like_img);
            resVideoGvLikeLayout = (LinearLayout) view.findViewById(R.id.res_video_gv_like_layout);
            resVideoGvEstimateTv = (TextView) view.findViewById(R.id.res_video_gv_estimate_tv);
            resVideoGvEstimateImg = (ImageView) view.findViewById(R.id.res_video_gv_estimate_img);
            resVideoGvEstimateLayout = (LinearLayout) view.findViewById(R.id.res_video_gv_estimate_layout);
            ly_btn_paly = (LinearLayout) view.findViewById(R.id.ly_btn_paly);
            resVideoCheckbox = (CheckBox) view.findViewById(R.id.res_video_gv_checkbox);
            linear_all = (LinearLayout) view.findViewById(R.id.linear_all);
            play_ImageView = (ImageView) view.findViewById(R.id.play_ImageView);
            tvSubjectName = (TextView) view.findViewById(R.id.tv_subject_name);
            tvKnowledgePointName = (TextView) view.findViewById(R.id.tv_knowledgepoint_name);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvAoutherName = (TextView) view.findViewById(R.id.tv_aouther_name);
            videoDownloadProgressTv = (TextView) view.findViewById(R.id.video_download_progress_tv);

            img_aouther = (ImageView) view.findViewById(R.id.img_aouther);
            img_create_time = (ImageView) view.findViewById(R.id.img_create_time);
            tv_assistant_teacher = (TextView) view.findViewById(R.id.tv_assistant_teacher);

        }
    }

    /**
     * Unlike most setters this one does not call notifyDataSetChanged, so the new value applies to
     * rows as they are next bound.
     */
    public void setIsLocalRes(boolean b) {
        isLocalRes = b;
    }

    /**
     * The adapter calls onNoData from setResourceBeans, and onPlay, onSave, onLike, onShare and
     * onEstimate from a card's click handlers, passing the row index and its bean.
     */
    public interface OnResourceRvListener {
        /**
         * isRec is the negation of needBar as it stands when the play area is clicked.
         */
        void onPlay(int position, ResourceBean videoBean, boolean isRec);

        boolean onSave(int position, ResourceBean videoBean);

        void onLike(int position, ResourceBean videoBean);

        void onShare(int position, ResourceBean videoBean);

        void onEstimate(int position, ResourceBean videoBean);

        void onDownload(int position, ResourceBean videoBean);

        void onMaterialRec();

        void onBoothRec();

        void onBoardRec();

        void onCollect(int itemPos, ResourceBean videoBean);

        void onNoData(Boolean isNoData);

        void onCollect(String resourceId, boolean isCollect, ResourceBean videoBean);
    }

    /**
     * Has no fields; bindView only toggles its item view's visibility.
     */
    static class FootViewHolder extends RecyclerView.ViewHolder {
        public FootViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holds the background container whose colour bindView sets from the bean's fill view type.
     */
    private class HeaderViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout view_bg;

        public HeaderViewHolder(View view) {
            super(view);
            view_bg = (LinearLayout) view.findViewById(R.id.view_bg);
        }
    }
}
