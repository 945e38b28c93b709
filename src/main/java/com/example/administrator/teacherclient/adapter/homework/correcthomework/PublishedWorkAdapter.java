/*
 * Lists published homework entries with title, type badge, deadline, and commit and correction
 * counts, and keeps one row marked as selected. getView binds each row from the list and wires two
 * taps. The retransmission area passes the entry's id, homework type and title to
 * OnRetransmissionClickListener. The row layout asks OnClickListener whether to switch the
 * selection. The selected position is kept in choosePosition; it starts at 0 and changes only when
 * the click listener returns true. A static time stamp shared by all instances throttles row taps.
 */
package com.example.administrator.teacherclient.adapter.homework.correcthomework;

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
import com.example.administrator.teacherclient.bean.homework.assignhomework.questionbank.PublishedWorkBean;
import com.example.administrator.teacherclient.utils.DateUtil;
import com.example.administrator.teacherclient.utils.UiUtil;

import java.util.List;

/**
 * 已布置作业的adapter
 */

public class PublishedWorkAdapter extends BaseAdapter {
    /**
     * This is shared by every instance, so a tap in one list counts against a tap in another.
     */
    private static long lastClickTime;
    private static final int MIN_CLICK_DELAY_TIME = 220;
    private List<PublishedWorkBean.ListBean> mPublishedList;
    private Context context;
    private int choosePosition;//选中的item的position
    private View selectedView;//选中的item的view
    private OnClickListener onClickListener;

    public PublishedWorkAdapter(Context context, List<PublishedWorkBean.ListBean> mPublishedList) {
        this.context = context;
        this.mPublishedList = mPublishedList;
    }

    public void setList(List<PublishedWorkBean.ListBean> mPublishedList) {
        this.mPublishedList = mPublishedList;
        notifyDataSetChanged();
    }

    public void resetChoosePosition() {
        // Nothing is redrawn here, so the highlight moves to row 0 only when rows are next bound.
        this.choosePosition = 0;
    }

    public void setOnRetransmissionClickListener(OnRetransmissionClickListener onRetransmissionClickListener) {
        this.onRetransmissionClickListener = onRetransmissionClickListener;
    }

    private OnRetransmissionClickListener onRetransmissionClickListener;

    @Override
    public int getCount() {
        // A null list yields zero rows instead of throwing.
        return mPublishedList != null ? mPublishedList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mPublishedList != null ? mPublishedList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_published_work, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // selectedView follows the row layout of the selected position whenever that row gets
        // bound.
        if (choosePosition == position) {
            selectedView = holder.issuequestionLayout;
        }

        final PublishedWorkBean.ListBean itemData = mPublishedList.get(position);
        holder.workTitleTv.setText(itemData.getHomeworkTitle());
        if (!TextUtils.isEmpty(itemData.getEndTime())) {
            // endTime must be a decimal long in text form; anything else throws
            // NumberFormatException. An empty value clears the deadline text.
            long endTimeLong = Long.valueOf(itemData.getEndTime());
            holder.workDeadlineTv.setText(DateUtil.longToYYMMDDHHMMSS(endTimeLong));      //截至日期
        } else {
            holder.workDeadlineTv.setText("");
        }
        // Shows the commit count over the total, so 12 and 40 give "12/40". The next line formats
        // the correction count the same way.
        holder.hasCommitTv.setText(itemData.getCommitNum() + "/" + itemData.getTotalNum());
        holder.notCorrectTv.setText(itemData.getCorrectNum() + "/" + itemData.getTotalNum());

        //重传
        holder.retransmissionLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is called without a null check, so setOnRetransmissionClickListener
                // must run before any retransmission area is tapped.
                onRetransmissionClickListener.OnRetransmissionClickListener(itemData.getId(), itemData.getHomeworkType(), itemData.getHomeworkTitle());
            }
        });
        // useDis must be non-null. Exactly "0" labels the row 作业, and any other value labels it
        // 测验, each with its own background color.
        if (itemData.getUseDis().equals("0")) {
            //作业
            holder.workTypeTv.setText("作业");
            holder.workTypeTv.setBackgroundColor(UiUtil.getColor(R.color.home_grade_score_rate));
        } else {
            //测验
            holder.workTypeTv.setText("测验");
            holder.workTypeTv.setBackgroundColor(UiUtil.getColor(R.color.home_class_score_rate));
        }


        // Both branches set the background, so a recycled row never keeps another row's highlight.
        if (choosePosition == position) {
            holder.issuequestionLayout.setBackgroundDrawable(UiUtil.getDrawable(R.drawable.shape_green_border_white));
        } else {
            holder.issuequestionLayout.setBackgroundColor(UiUtil.getColor(R.color.white));//选择框
        }
        holder.issuequestionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isFastClick returns true when the tap is allowed, and false when the tap came
                // within 220 ms of the previous one.
                if (!isFastClick()) {
                    //防止重复点击
                    return;
                }

                // Tapping the row that is already selected does nothing and never reaches the
                // listener.
                if (choosePosition == position){
                    return;
                }

                if (position < mPublishedList.size()) {
                    // The listener receives the old and new positions and decides. Only a true
                    // result repaints the tapped row and moves the selection. The previously
                    // selected row is not repainted here; it turns white when getView binds it
                    // again.
                    if (onClickListener != null && onClickListener.onClick(mPublishedList.get(position), choosePosition, position, v)) {
                        if (null != v) {
                            v.setBackgroundDrawable(UiUtil.getDrawable(R.drawable.shape_green_border_white));
                        }
                        selectedView = v;
                        choosePosition = position;
                    }
                }

            }
        });
        return convertView;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnRetransmissionClickListener {
        void OnRetransmissionClickListener(String hwPubId, String uses, String title);
    }

    public interface OnClickListener {
        boolean onClick(PublishedWorkBean.ListBean itemData, int lastPosition, int position, View view);
    }

    /**
     * Returns true when at least MIN_CLICK_DELAY_TIME ms have passed since the previous call, and
     * records the time of every call, whether allowed or not. For calls at 1000, 1100 and 1300 ms,
     * the second (100 ms gap) and third (200 ms gap) are both rejected, because each one resets
     * the stamp. A call at 1520 ms then passes.
     */
    public static boolean isFastClick() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        lastClickTime = curClickTime;
        return flag;
    }


    public class ViewHolder {
        @BindView(R.id.work_title_tv)
        TextView workTitleTv;
        @BindView(R.id.work_type_tv)
        TextView workTypeTv;
        @BindView(R.id.work_deadline_tv)
        TextView workDeadlineTv;
        @BindView(R.id.has_commit_tv)
        TextView hasCommitTv;
        @BindView(R.id.not_correct_tv)
        TextView notCorrectTv;
        @BindView(R.id.retransmission_ll)
        LinearLayout retransmissionLl;
        @BindView(R.id.issue_question_layout)
        public LinearLayout issuequestionLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
