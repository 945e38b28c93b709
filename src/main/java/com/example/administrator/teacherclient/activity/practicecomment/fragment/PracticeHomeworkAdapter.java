/*
 * Renders EvaluationBean rows in a ListView, reusing row views through a ViewHolder stored as the
 * view's tag. The data arrives through setList, which triggers a redraw; until then the adapter
 * reports zero rows. Rows with the report flag set get a clickable report label. A click adds
 * integral points through PersonalCommonService, then forwards the bean, the adapter's type string
 * and the position to the listener set with setOnEvaluationLvListener.
 */
package com.example.administrator.teacherclient.activity.practicecomment.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.application.MyApplication;
import com.example.administrator.teacherclient.bean.resource.EvaluationBean;
import com.example.administrator.teacherclient.constant.Constants;
import com.example.administrator.teacherclient.data.service.Personal.PersonalCommonService;
import com.example.administrator.teacherclient.ui.fragment.resource.evaluation_resource.EvaluationAdapter;
import com.example.administrator.teacherclient.utils.UiUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PracticeHomeworkAdapter extends BaseAdapter {
    private Context context;
    /**
     * Passed through unchanged to the listener on every click; the adapter never reads it itself.
     */
    private String type;
    private List<EvaluationBean> list;
    EvaluationAdapter.OnEvaluationLvListener onEvaluationLvListener;

    public PracticeHomeworkAdapter(Context context, String type) {
        this.context = context;
        this.type = type;
    }
    /**
     * The list is held by reference, so later changes to it appear only after another
     * notifyDataSetChanged.
     */
    public void setList(List<EvaluationBean> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null while no list is set; otherwise position must be in range, or List.get
        // throws.
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // attachToRoot false gives the row its layout params from parent without adding it to
            // the ListView, which adds rows itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_evaluation_resource, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.originTipTv.setText(UiUtil.getString(R.string.classes));
        // Only an evaluation type equal to "0" gets the send-time label; any other value, for
        // example "1", gets the create-time label. equals is called on the type, so the type must
        // be non-null.
        if (list.get(position).getEvaluationType().equals("0")) {
            viewHolder.timeTipTv.setText(UiUtil.getString(R.string.send_time));
        } else {
            viewHolder.timeTipTv.setText(UiUtil.getString(R.string.create_time));
        }
        viewHolder.timeTv.setText(list.get(position).getEvaluationTime());
        viewHolder.originTv.setText(list.get(position).getReceiveClass());
        viewHolder.titleTv.setText(list.get(position).getEvaluationTitle());
       // Both branches set the text and the listener because a recycled row carries the previous
       // row's state. Without the else, a row with no report could keep a stale clickable label.
       if(list.get(position).isReportShowFlag()){
           viewHolder.browseReportTv.setText("查看报告");
           viewHolder.browseReportTv.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   // Points are added before the listener check, so they are added even when no
                   // listener is set.
                   PersonalCommonService.addIntergral(MyApplication
                           .getContext(), Constants.ADD_INTEGRAL_VIEW_THE_LEARNING);
                   // The bean is read again at click time, using the position captured when the
                   // row was bound.
                   EvaluationBean curretnBean =  list.get(position);
                   if(onEvaluationLvListener!=null){
                       onEvaluationLvListener.onItemClick(curretnBean,type,position);
                   }
               }
           });
       }else{
           viewHolder.browseReportTv.setText("");
           viewHolder.browseReportTv.setOnClickListener(null);
       }
        return convertView;
    }

    public static String longToStr(long longDate) {
        // Formats epoch milliseconds with the device locale and time zone. For example, 0 gives
        // 1970-01-01 08:00:00 in a UTC+8 zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.getDefault());
        Date date = new Date();
        date.setTime(longDate);
        return formatter.format(date);
    }

    /**
     * Caches the six TextViews so that findViewById runs only once per inflated row.
     */
    private static class ViewHolder {
        TextView titleTv;
        TextView timeTipTv;
        TextView timeTv;
        TextView originTipTv;
        TextView originTv;
        TextView browseReportTv;

        ViewHolder(View view) {
            titleTv = (TextView) view.findViewById(R.id.title_tv);
            timeTipTv = (TextView) view.findViewById(R.id.time_tip_tv);
            timeTv = (TextView) view.findViewById(R.id.time_tv);
            originTipTv = (TextView) view.findViewById(R.id.origin_tip_tv);
            originTv = (TextView) view.findViewById(R.id.origin_tv);
            browseReportTv = (TextView) view.findViewById(R.id.browse_report_tv);
        }
    }
    public void setOnEvaluationLvListener(EvaluationAdapter.OnEvaluationLvListener onEvaluationLvListener) {
        this.onEvaluationLvListener = onEvaluationLvListener;
    }
    public interface OnEvaluationLvListener {
        void onItemClick(EvaluationBean currentBean,String type, int pos);
    }
}
