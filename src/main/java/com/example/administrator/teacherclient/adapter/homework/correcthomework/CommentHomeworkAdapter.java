/*
 * Lists homework images with a checkbox on each row and records the chosen ones in two places: a
 * check flag on each bean, and isCheckList, which the click and checkbox handlers add to and
 * remove from. getIsCheckList returns that list with repeats dropped, while getPicComment reads
 * the flags instead, so the two can differ after clearCheckList resets only the flags. Each
 * handler ends with notifyDataSetChanged, so rows redraw from the flags.
 */
package com.example.administrator.teacherclient.adapter.homework.correcthomework;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.bean.homework.correcthomework.CommentHomeworkBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CommentHomeworkAdapter extends BaseAdapter {
    private List<CommentHomeworkBean> commentHomeworkBeans;
    /**
     * Beans in the order they were checked; the same bean can appear more than once, and
     * List.remove takes out only its first occurrence.
     */
    private List<CommentHomeworkBean> isCheckList;
    private Context context;

    public CommentHomeworkAdapter(Context context) {
        this.context = context;
        this.isCheckList=new ArrayList<>();
    }

    public void setCommentHomeworkBeans(List<CommentHomeworkBean> commentHomeworkBeans) {
        this.commentHomeworkBeans = commentHomeworkBeans;
        notifyDataSetChanged();
    }

    /**
     * Resets only the beans' flags. isCheckList keeps its entries, and no redraw happens. Does
     * nothing if no beans were set.
     */
    public void clearCheckList(){
        for (int i=0;commentHomeworkBeans!=null&&i<commentHomeworkBeans.size();i++){
            commentHomeworkBeans.get(i).setCheck(false);
        }
    }

    public List<CommentHomeworkBean> getIsCheckList() {
        // Returns a new list with duplicates dropped and first-seen order kept.
        return removeDuplicateWithOrder(isCheckList);
    }

    @Override
    public int getCount() {
        // A null list and an empty list both count as zero rows, so no row is drawn before beans
        // are set.
        return commentHomeworkBeans != null && commentHomeworkBeans.size() != 0 ? commentHomeworkBeans.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return commentHomeworkBeans == null ? null : commentHomeworkBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_comment_homework_lv, viewGroup, false);
            holder=new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder= (ViewHolder) view.getTag();
        }
        final CommentHomeworkBean commentHomeworkBean=commentHomeworkBeans.get(i);
        // The listener is cleared first because a recycled view still carries the listener bound
        // to its previous bean; setting the new bean's state would otherwise fire it and add or
        // remove that other bean.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(commentHomeworkBean.isCheck());
        // This runs on every bind, so a recycled row shows the new bean's picture.
        Glide.with(context).load(commentHomeworkBean.getImgUrl()).into(holder.showImg);
        final ViewHolder finalHolder = holder;
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggling the box also runs the checkbox listener set below, which already records
                // the bean, so it is added here only if it is not yet in the list.
                finalHolder.checkBox.setChecked(!finalHolder.checkBox.isChecked());
                if (finalHolder.checkBox.isChecked()) {
                    if (!isCheckList.contains(commentHomeworkBean)) {
                        isCheckList.add(commentHomeworkBean);
                    }
                    commentHomeworkBean.setCheck(true);
                } else {
                    isCheckList.remove(commentHomeworkBean);
                    commentHomeworkBean.setCheck(false);
                }
                notifyDataSetChanged();
            }
        });
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    isCheckList.add(commentHomeworkBean);
                    commentHomeworkBean.setCheck(true);
                } else {
                    isCheckList.remove(commentHomeworkBean);
                    commentHomeworkBean.setCheck(false);
                }
                notifyDataSetChanged();
            }
        });
        return view;
    }

    public class ViewHolder {
        ImageView showImg;
        CheckBox checkBox;
        LinearLayout layout;
        ViewHolder(View view){
            showImg= (ImageView) view.findViewById(R.id.item_comment_img);
            checkBox= (CheckBox) view.findViewById(R.id.item_comment_checkbox);
            layout= (LinearLayout) view.findViewById(R.id.layout);

        }

    }

    /**
     * Joins the ids of beans whose flag is set, each followed by a comma: beans with ids 3 and 7
     * checked give "3,7,". Returns an empty string when no beans are set or none is checked.
     */
    public String getPicComment(){
        String picString="";
        if(commentHomeworkBeans==null){
            return "";
        }
        for(CommentHomeworkBean commentHomeworkBean:commentHomeworkBeans) {
            if (commentHomeworkBean.isCheck()) {
                picString+=commentHomeworkBean.getId()+",";
            }
        }
        return picString;
    }


    /**
     * Keeps the first occurrence of each element in list order, judged by the elements' equals and
     * hashCode; for [a, b, a, c] it returns [a, b, c]. The input list is left unchanged.
     */
    public static List removeDuplicateWithOrder(List list) {
        Set set  = new HashSet();
        List newList = new ArrayList();
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            Object element = iter.next();
            if (set.add(element))
                newList.add(element);
        }
        return newList;
    }
}
