/*
 * Binds a list of EvaluationBean items into rows that show title, class, time and two optional
 * actions. Whether a row offers browsing or generating a report depends on the item's report flag
 * and on the work type set through setWorkType. Taps go to the single OnEvaluationLvListener,
 * together with the type given at construction and the row position. The list is supplied later
 * through setList and may be null, which shows an empty list.
 */
package com.example.administrator.teacherclient.ui.fragment.resource.evaluation_resource;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.application.MyApplication;
import com.example.administrator.teacherclient.bean.resource.EvaluationBean;
import com.example.administrator.teacherclient.constant.Constants;
import com.example.administrator.teacherclient.data.service.Personal.PersonalCommonService;
import com.example.administrator.teacherclient.utils.UiUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class EvaluationAdapter extends BaseAdapter {

    private Context context;
    private List<EvaluationBean> list;
    /**
     * Optional; taps are ignored while it is null.
     */
    OnEvaluationLvListener onEvaluationLvListener;
    private String type;
    /**
     * Only "2" and "3" show the generate or refresh button; the empty default hides it.
     */
    private String mWorkType = "";
    public interface OnEvaluationLvListener {
        /**
         * Called when browsing an existing report; evaluationType receives the adapter's type, not
         * the item's.
         */
        void onItemClick(EvaluationBean bean, String evaluationType,int positon);

        void onClickCreateReport(EvaluationBean bean, String type, int pos);
    }

    public EvaluationAdapter(Context context, String type) {
        this.context = context;
        this.type = type;
    }


    public void setList(List<EvaluationBean> list) {
        // Keeps the caller's list itself, so later changes to it appear after the next notify.
        this.list = list;
        notifyDataSetChanged();
    }

    public void setWorkType(String workType){
        // Does not refresh rows; the new type applies the next time rows are bound.
        this.mWorkType = workType;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    /**
     * Recycled rows keep the labels, visibility and listeners of their last item, so each branch
     * below sets all of them again.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_evaluation_resource, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.originTipTv.setText(UiUtil.getString(R.string.classes));
        // Evaluation type "0" labels the time as a send time; any other value labels it as a
        // creation time.
        if(list.get(position).getEvaluationType().equals("0")){
            holder.timeTipTv.setText(UiUtil.getString(R.string.send_time));
        }else{
            holder.timeTipTv.setText(UiUtil.getString(R.string.create_time));
        }
        holder.timeTv.setText(list.get(position).getEvaluationTime());
        holder.originTv.setText(list.get(position).getReceiveClass());
        holder.titleTv.setText(list.get(position).getEvaluationTitle());

        // With a report present, browse is shown and wired up, and the second button reads refresh
        // instead of generate. Without one, browse is hidden, its text emptied and its listener
        // removed, so a recycled row cannot open a stale report.
        if (list.get(position).isReportShowFlag()) {
            if(mWorkType.equals("3")|| mWorkType.equals("2")){
                holder.generationReportTv.setText(R.string.refresh_report);
                holder.generationReportLl.setVisibility(View.VISIBLE);
            } else{
                holder.generationReportLl.setVisibility(View.INVISIBLE);
            }
            holder.browseReportLl.setVisibility(View.VISIBLE);
            holder.browseReportTv.setText(UiUtil.getString(R.string.browse_report));
            holder.browseReportLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //积分
                    PersonalCommonService.addIntergral(MyApplication.getContext(), Constants.ADD_INTEGRAL_VIEW_THE_LEARNING);
                    // The item is read by position at click time, so it comes from the list that
                    // is current when tapped.
                    EvaluationBean curretnBean = list.get(position);
                    if (onEvaluationLvListener != null) {
                        onEvaluationLvListener.onItemClick(curretnBean, type,position);
                    }
                }
            });
        } else {

            if(mWorkType.equals("3")|| mWorkType.equals("2")){
                holder.generationReportTv.setText(R.string.generation_report);
                holder.generationReportLl.setVisibility(View.VISIBLE);
            } else{
                holder.generationReportLl.setVisibility(View.INVISIBLE);
            }
            holder.browseReportLl.setVisibility(View.INVISIBLE);
            holder.browseReportTv.setText("");
            holder.browseReportLl.setOnClickListener(null);
        }
        // Set on every bind regardless of visibility, so the callback reports this row's position.
        holder.generationReportLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                EvaluationBean curretnBean = list.get(position);
                if (onEvaluationLvListener != null) {
                    onEvaluationLvListener.onClickCreateReport(curretnBean,type,position);
                }
            }
        });

        return convertView;
    }

    /**
     * Formats epoch milliseconds as year-month-day hour:minute:second in the device's default
     * locale and time zone.
     */
    public static String longToStr(long ms) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date date = new Date();
        date.setTime(ms);
        return formatter.format(date);
    }

    /**
     * Caches the row's view lookups so recycled rows skip findViewById.
     */
    private class ViewHolder {
        TextView titleTv;
        TextView timeTipTv;
        TextView timeTv;
        TextView originTipTv;
        TextView originTv;
        TextView browseReportTv;
        TextView generationReportTv;
        LinearLayout browseReportLl;   //浏览
        LinearLayout generationReportLl;   // 生成或更新报告

        ViewHolder(View view) {
            titleTv = (TextView) view.findViewById(R.id.title_tv);
            timeTipTv = (TextView)view.findViewById(R.id.time_tip_tv);
            timeTv = (TextView)view.findViewById(R.id.time_tv);
            originTipTv = (TextView)view.findViewById(R.id.origin_tip_tv);
            originTv = (TextView)view.findViewById(R.id.origin_tv);
            browseReportTv = (TextView) view.findViewById(R.id.browse_report_tv);
            generationReportTv = (TextView) view.findViewById(R.id.generation_report_tv);
            browseReportLl = (LinearLayout) view.findViewById(R.id.browse_report_ll);
            generationReportLl = (LinearLayout) view.findViewById(R.id.generation_report_ll);
        }
    }

    public void setOnEvaluationLvListener(OnEvaluationLvListener onEvaluationLvListener) {
        this.onEvaluationLvListener = onEvaluationLvListener;
    }

}
