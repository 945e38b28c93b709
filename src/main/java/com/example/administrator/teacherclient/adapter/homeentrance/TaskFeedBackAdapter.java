/*
 * Fills a list with one row per resource in a task report. Each row shows the resource's name,
 * finish rate and type name, a file-extension badge, and the students who have not finished it.
 * Rows are recycled through the convert view and its tagged holder, so each bind resets every
 * visibility, color and text it uses. When there are more than four unfinished names, the row
 * shows four plus an ellipsis and a look-more label. Tapping the row's button then opens one
 * shared popup listing every name. The popup is created on first use from the context, which must
 * be a BaseActivity.
 */
package com.example.administrator.teacherclient.adapter.homeentrance;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.bean.homework.task.TaskReportBean;
import com.example.administrator.teacherclient.ui.view.common.ShowOnlineStudentWindow;
import com.example.administrator.teacherclient.utils.UiUtil;

import java.util.List;

public class TaskFeedBackAdapter extends BaseAdapter {

    /**
     * How many unfinished names appear inline before the row is cut short.
     */
    private final int MAX_NAME_COUNT = 4;
    private Context context;
    private List<TaskReportBean.ResourceListBean> mData;
    /**
     * Created lazily on the first qualifying tap, then reused for every row and every later tap.
     */
    private ShowOnlineStudentWindow showOnlineStudentWindow;

    public TaskFeedBackAdapter(Context context, List<TaskReportBean.ResourceListBean> mData) {
        this.context = context;
        this.mData = mData;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The first bind inflates the row and stores its holder as the tag; later binds of a
        // recycled view read the holder back.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_task_detail_feedback, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Captured so the click handler can check this label's visibility. That ties the popup to
        // the truncation decision made in this bind.
        final TextView finalLookMore = holder.tvLookMore;


        final TaskReportBean.ResourceListBean bean = mData.get(position);

        holder.tvTitle.setText(bean.getResourceName());
        // A null rate shows "0 %". Any other rate is shown as its plain string form, with no
        // percent sign added.
        holder.tvDataRate.setText(bean.getFinishRate() == null ? "0 %" : String.valueOf(bean.getFinishRate()));

        if (bean.getUnFinishedStuName() != null) {
            String[] names = bean.getUnFinishedStuName().split(",");
            // show only the first names and let the rest open in a popup
            if (names.length > MAX_NAME_COUNT) {
                String name = "";
                // For "A,B,C,D,E" the loop adds a comma after each of the first three names and
                // "..." after the fourth, giving "A,B,C,D...".
                for (int i = 0; i < MAX_NAME_COUNT; i++) {
                    name += names[i];

                    if (i < MAX_NAME_COUNT - 1) {
                        name += ",";
                    } else {
                        name += "...";
                    }
                }
                holder.tvContent.setText(name);
                finalLookMore.setVisibility(View.VISIBLE);
            } else {
                // Four or fewer names are shown as the original comma-separated string.
                holder.tvContent.setText(bean.getUnFinishedStuName());
                finalLookMore.setVisibility(View.GONE);
            }
        } else {
            finalLookMore.setVisibility(View.GONE);
            // With no name string, a placeholder is shown and the popup trigger stays hidden.
            holder.tvContent.setText(R.string.no_content);
        }

        holder.tvDataType.setText(bean.getResourceTypeName());

        // Odd positions get the main background color and even ones white, striping the list.
        if (position % 2 == 1) {
            holder.viewAll.setBackgroundColor(UiUtil.getColor(R.color.main_bg));
        } else {
            holder.viewAll.setBackgroundColor(UiUtil.getColor(R.color.white));
        }
        // Type 1 gets darker text and hides the badge; any other type gets lighter text and shows
        // it. Both branches set all four colors because a recycled row may carry the other state.
        switch (bean.getType()) {
            case 1:
                holder.tvTitle.setTextColor(UiUtil.getColor(R.color.t_gray));
                holder.tvDataRate.setTextColor(UiUtil.getColor(R.color.t_gray));
                holder.tvContent.setTextColor(UiUtil.getColor(R.color.t_gray));
                holder.tvDataType.setTextColor(UiUtil.getColor(R.color.t_gray));
                holder.tvFileType.setVisibility(View.GONE);

                break;
            default:
                holder.tvTitle.setTextColor(UiUtil.getColor(R.color.t_light_gray));
                holder.tvDataRate.setTextColor(UiUtil.getColor(R.color.t_light_gray));
                holder.tvContent.setTextColor(UiUtil.getColor(R.color.t_light_gray));
                holder.tvDataType.setTextColor(UiUtil.getColor(R.color.t_light_gray));
                holder.tvFileType.setVisibility(View.VISIBLE);
                break;
        }

        holder.btnMoreStudent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens only when the look-more label is visible, which means the names were cut
                // short in the last bind.
                if (finalLookMore.getVisibility() != View.GONE) {
                    if (showOnlineStudentWindow == null) {
                        // The cast throws if the adapter was built with a context that is not a
                        // BaseActivity.
                        showOnlineStudentWindow = new ShowOnlineStudentWindow((BaseActivity) context);
                    }
                    showOnlineStudentWindow.setTitle(bean.getResourceName());
                    if (bean.getUnFinishedStuName() != null) {
                        String[] names = bean.getUnFinishedStuName().split(",");
                        // The full list is split again here, so the popup shows every name, not
                        // only the four shown inline.
                        showOnlineStudentWindow.refreshStudentOnline(names);
                    }
                    showOnlineStudentWindow.showAtLocationPopupWindow(finalLookMore);
                }
            }
        });

        // The badge text is the extension. The default case below replaces it with the localized
        // "other" string.
        holder.tvFileType.setText(getType(bean.getResourceName()));
        // Matching is case-sensitive, so an extension such as "PDF" falls to the default color.
        switch (getType(bean.getResourceName())) {
            case "ppt":
            case "pptx":
                holder.tvFileType.setBackgroundColor(UiUtil.getColor(R.color.color_ff4d4d));
                break;
            case "doc":
            case "docx":
                holder.tvFileType.setBackgroundColor(UiUtil.getColor(R.color.course_41c2fc));
                break;
            case "xls":
            case "xlsx":
                holder.tvFileType.setBackgroundColor(UiUtil.getColor(R.color.course_47dd86));
                break;
            case "pdf":
                holder.tvFileType.setBackgroundColor(UiUtil.getColor(R.color.color_a57dfc));
                break;
            case "mp4":
            case "avi":
            case "mkv":
            case "mpg":
            case "rm":
            case "asf":
            case "wmv":
            case "mov":
            case "flv":
            case "3gp":
            case "rmvb":
                holder.tvFileType.setBackgroundColor(UiUtil.getColor(R.color.home_bar_my_class));
                break;
            case "png":
            case "jpg":
            case "jpeg":
            case "gif":
            case "bmp":
                holder.tvFileType.setBackgroundColor(UiUtil.getColor(R.color.course_fbfbfb));
                break;

            case "mp3":
                holder.tvFileType.setBackgroundColor(UiUtil.getColor(R.color.color_cccc00));
                break;
            case "zip":
            case "rar":
                holder.tvFileType.setBackgroundColor(UiUtil.getColor(R.color.course_ffa852));
                break;

            // Reached for any extension not listed. getType's "other" result (no dot) and its
            // empty result (empty or null name) also land here.
            default:
                holder.tvFileType.setBackgroundColor(UiUtil.getColor(R.color.gray_darker));
                holder.tvFileType.setText(UiUtil.getString(R.string.other));
                break;

        }


        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_data_rate)
        TextView tvDataRate;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_look_more)
        TextView tvLookMore;
        @BindView(R.id.tv_data_type)
        TextView tvDataType;
        @BindView(R.id.view_all)
        LinearLayout viewAll;
        @BindView(R.id.btn_more_student)
        LinearLayout btnMoreStudent;
        @BindView(R.id.tv_file_type)
        TextView tvFileType;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Empty or null names give "", names without a dot give "other", and others give the text
     * after the last dot. For example, "unit1.docx" gives "docx" and "notes" gives "other".
     */
    private String getType(String title) {
        return TextUtils.isEmpty(title) ? "" : (title.lastIndexOf(".") < 0 ? "other" : title.substring(title.lastIndexOf(".") + 1));
    }

}
