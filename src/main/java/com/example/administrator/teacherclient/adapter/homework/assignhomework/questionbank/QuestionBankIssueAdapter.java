/*
 * Lists homework sets in two display modes chosen by type. In type 0 each row shows a selection
 * area and a not-sent marker, a row tap opens SaveWorkDetailActivity for that set, and a tap on
 * the selection area toggles the row in isSelectCheckMap. With any other type the selection area
 * is hidden and a sent marker is shown, and in type 1 a row tap is passed to the listener instead.
 * The send area reports its row through OnSelect, and getList turns the selection map back into
 * the chosen beans in list order.
 */
package com.example.administrator.teacherclient.adapter.homework.assignhomework.questionbank;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.homework.correcthomework.SaveWorkDetailActivity;
import com.example.administrator.teacherclient.bean.homework.assignhomework.questionbank.IssueQuestionBankBean;
import com.example.administrator.teacherclient.dao.QuestionBank;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class QuestionBankIssueAdapter extends BaseAdapter {

    private Context context;
    private List<IssueQuestionBankBean> list;
    /**
     * 0 shows unsent sets with selection and any other value shows sent sets without it; only 0
     * and 1 react to row taps.
     */
    private int type;
    private OnQuestionIssueListener onQuestionIssueListener;
    /**
     * Keyed by row position and holding only true, with unselected rows absent; setList and
     * setType don't clear it, so selections stay on positions when the list changes.
     */
    private HashMap<Integer, Boolean> isSelectCheckMap;

    /**
     * Must be set before any type 1 row tap or send-area tap, since those handlers call it without
     * a null check.
     */
    public void setOnQuestionIssueListener(OnQuestionIssueListener onQuestionIssueListener) {
        this.onQuestionIssueListener = onQuestionIssueListener;
        notifyDataSetChanged();
    }

    /**
     * Keeps the caller's list object itself, so later changes to it show after
     * notifyDataSetChanged.
     */
    public QuestionBankIssueAdapter(Context context, List<IssueQuestionBankBean> list, int type, List<QuestionBank> questionBanks) {
        this.context = context;
        this.list = new ArrayList<>();
        this.list = list;
        this.type = type;
        isSelectCheckMap = new HashMap<>();
    }

    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }

    public void setList(ArrayList<IssueQuestionBankBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Builds a new list on each call: with positions 0 and 2 selected in [A, B, C] it returns [A,
     * C].
     */
    public ArrayList<IssueQuestionBankBean> getList() {
        ArrayList<IssueQuestionBankBean> issueList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // unselected positions have no entry in the map
            if (Boolean.TRUE.equals(isSelectCheckMap.get(i))) {
                issueList.add(list.get(i));
            }
        }
        return issueList;
    }

    public IssueQuestionBankBean getIssueData(int pos) {
        return list.get(pos);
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

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_question_bank_issue, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else holder = (ViewHolder) convertView.getTag();
        // Rows are recycled, so both branches set visibility and image explicitly instead of
        // relying on the inflated defaults.
        if (type == 0) {
            holder.rightLayout.setVisibility(View.VISIBLE);
            holder.question_details_img.setImageResource(R.drawable.not_send);
        } else {
            holder.rightLayout.setVisibility(View.GONE);
            holder.question_details_img.setImageResource(R.drawable.over_send);
        }
        holder.issueDetailsTv.setText(list.get(position).getQusetionListName());
        holder.issueTimeTv.setText(list.get(position).getTime());
        // The checkbox only mirrors the map, and it is rewritten on every bind because a recycled
        // row may still show another row's check.
        if (isSelectCheckMap.containsKey(position)) {
            holder.selectQuestionCheckbox.setChecked(true);
        } else {
            holder.selectQuestionCheckbox.setChecked(false);
        }

        final ViewHolder finalHolder = holder;
        holder.rightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the checkbox as drawn, flips the map entry, then rebinds every row so the
                // checkbox catches up with the map.
                if (!finalHolder.selectQuestionCheckbox.isChecked()) {
                    isSelectCheckMap.put(position, true);
                } else {
                    isSelectCheckMap.remove(position);
                }
                notifyDataSetChanged();
            }
        });

        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (type) {
                    case 0:
                        // position was captured at bind time; the size check stops a stale row
                        // from reading past a list that has since shrunk.
                        if (list.size() > position) {
                            startActivity(context, list.get(position));
                        }
                        break;
                    case 1:
                        // Any other type value leaves the tap unhandled.
                        onQuestionIssueListener.OnItemClick(v, type, position);
                        break;
                }
            }
        });
        holder.sendHomeworkLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same stale-position guard as the row tap, plus a null list check.
                if (list != null && position < list.size()) {
                    onQuestionIssueListener.OnSelect(view, position);
                }

            }
        });
        return convertView;
    }

    /**
     * Passes the set's type, title and id to the detail screen under the keys homework_type,
     * work_title and homework_id.
     */
    private void startActivity(Context context, IssueQuestionBankBean itemData) {
        Intent intent = new Intent(context, SaveWorkDetailActivity.class);
        intent.putExtra("homework_type", itemData.getHomeworkType());
        intent.putExtra("work_title", itemData.getQusetionListName());
        intent.putExtra("homework_id", itemData.getId());
        context.startActivity(intent);
    }

    public class ViewHolder {
        TextView issueDetailsTv;
        TextView issueTimeTv;
        CheckBox selectQuestionCheckbox;
        LinearLayout rightLayout, itemLayout;
        LinearLayout sendHomeworkLl;
        ImageView question_details_img;

        ViewHolder(View itemView) {
            issueDetailsTv = (TextView) itemView.findViewById(R.id.issue_question_details_tv);
            issueTimeTv = (TextView) itemView.findViewById(R.id.issue_question_time_tv);
            selectQuestionCheckbox = (CheckBox) itemView.findViewById(R.id.issue_select_question_checkbox);
            rightLayout = (LinearLayout) itemView.findViewById(R.id.issue_right_linearLayout);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.issue_question_layout);
            sendHomeworkLl = (LinearLayout) itemView.findViewById(R.id.send_homework_ll);
            question_details_img = (ImageView) itemView.findViewById(R.id.question_details_img);
        }
    }

    public interface OnQuestionIssueListener {
        void OnItemClick(View v, int type, int position);
        void OnSelect(View v, int position);
    }

    /**
     * Returns the live map, not a copy, so changes made by the caller show on the next redraw.
     */
    public HashMap<Integer, Boolean> getIsSelectCheckMap() {
        return isSelectCheckMap;
    }
}
