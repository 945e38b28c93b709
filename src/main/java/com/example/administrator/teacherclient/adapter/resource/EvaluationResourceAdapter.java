/*
 * Shows a list of evaluation entries in a RecyclerView, one row per EvaluationBean with its title,
 * time, class and an optional report link. onCreateViewHolder inflates the row and caches its six
 * TextViews in the ViewHolder, and onBindViewHolder fills them from the bean at that position.
 * When the bean's report flag is set, tapping the link asks PersonalCommonService.addIntergral to
 * add points, then calls the OnEvaluationResListener with the bean, the adapter's reportType and
 * the position. The listener has to be set through setOnEvaluationResListener before a report link
 * is tapped. reportType is read when the tap happens, not when the row is bound.
 */
package com.example.administrator.teacherclient.adapter.resource;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.application.MyApplication;
import com.example.administrator.teacherclient.bean.resource.EvaluationBean;
import com.example.administrator.teacherclient.constant.Constants;
import com.example.administrator.teacherclient.data.service.Personal.PersonalCommonService;
import com.example.administrator.teacherclient.utils.UiUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class EvaluationResourceAdapter extends RecyclerView.Adapter<EvaluationResourceAdapter.ViewHolder> {
    private List<EvaluationBean> evaluationResourceList = new ArrayList<EvaluationBean>();
    private LayoutInflater mInflater;
    private Activity mContext;
    /**
     * 老师id
     */
    private String teacherId;
    /**
     * 学校id
     */
    private String schoolId;
    /**
     * Passed unchanged to the listener as its type argument on each report click; nothing else in
     * the adapter reads it.
     */
    private String reportType;
    OnEvaluationResListener onEvaluationResListener;

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getReportType() {
        return reportType;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    /**
     * Keeps the given list by reference, so changes made to it later show up once the RecyclerView
     * is notified.
     */
    public EvaluationResourceAdapter(Activity context, List<EvaluationBean> evaluationResourceList) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        this.evaluationResourceList = evaluationResourceList;
    }

    /**
     * Swaps the backing list without any notify call, so the caller must refresh the RecyclerView
     * before the new rows appear.
     */
    public void setResourceBeans(List<EvaluationBean> evaluationResourceList) {
        this.evaluationResourceList = evaluationResourceList;
    }

    public List<EvaluationBean> getEvaluationResourceList() {
        return evaluationResourceList;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return evaluationResourceList == null ? 0 : evaluationResourceList.size();
    }


    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int viewType) {
        // 实例化展示的view
        View view = mInflater.inflate(R.layout.item_evaluation_resource, viewGroup, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.titleTv = (TextView) view.findViewById(R.id.title_tv);
        viewHolder.timeTipTv = (TextView) view.findViewById(R.id.time_tip_tv);
        viewHolder.timeTv = (TextView) view.findViewById(R.id.time_tv);
        viewHolder.originTipTv = (TextView) view.findViewById(R.id.origin_tip_tv);
        viewHolder.originTv = (TextView) view.findViewById(R.id.origin_tv);
        viewHolder.browseReportTv = (TextView) view.findViewById(R.id.browse_report_tv);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        viewHolder.originTipTv.setText(UiUtil.getString(R.string.classes));
        // Evaluation type "0" labels the time as a send time; any other value labels it as a
        // create time.
        if (evaluationResourceList.get(position).getEvaluationType().equals("0")) {
            viewHolder.timeTipTv.setText(UiUtil.getString(R.string.send_time));
        } else {
            viewHolder.timeTipTv.setText(UiUtil.getString(R.string.create_time));
        }
        viewHolder.timeTv.setText(evaluationResourceList.get(position).getEvaluationTime());
        viewHolder.originTv.setText(evaluationResourceList.get(position).getReceiveClass());
        viewHolder.titleTv.setText(evaluationResourceList.get(position).getEvaluationTitle());
        // Only beans with the report flag get the link text and a click handler. The else branch
        // clears both, because a recycled holder may still carry a handler from an earlier row.
        if (evaluationResourceList.get(position).isReportShowFlag()) {
            viewHolder.browseReportTv.setText("查看报告");
            viewHolder.browseReportTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Points are requested first; then the bean is read again by the bound
                    // position and passed on with the current reportType.
                    PersonalCommonService.addIntergral(MyApplication.getContext(), Constants.ADD_INTEGRAL_VIEW_THE_LEARNING);//积分
                    EvaluationBean curretnBean = evaluationResourceList.get(position);
                    onEvaluationResListener.onItemClick(curretnBean, reportType, position);
                }
            });
        } else {
            viewHolder.browseReportTv.setText("");
            viewHolder.browseReportTv.setOnClickListener(null);
        }

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleTv;
        TextView timeTipTv;
        TextView timeTv;
        TextView originTipTv;
        TextView originTv;
        TextView browseReportTv;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }


    /**
     * 转换成string时间
     */
    public static String longToStr(long longDate) {
        // A new formatter is built on each call, so no SimpleDateFormat instance is shared between
        // callers. The pattern uses 24-hour time in the default time zone, so 0 gives "1970-01-01
        // 00:00:00" only where that zone is UTC.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date date = new Date();
        date.setTime(longDate);
        return formatter.format(date);
    }

    public void setOnEvaluationResListener(OnEvaluationResListener onEvaluationResListener) {
        this.onEvaluationResListener = onEvaluationResListener;
    }

    /**
     * RecyclerView的ItemClick事件接口
     */
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    //报告回掉
    public interface OnEvaluationResListener {
        /**
         * Called with the tapped bean, the adapter's reportType and the row's adapter position.
         */
        void onItemClick(EvaluationBean clickBean, String type, int position);
    }

    static class FootViewHolder extends ViewHolder {
        public FootViewHolder(View view) {
            super(view);
        }
    }
}
