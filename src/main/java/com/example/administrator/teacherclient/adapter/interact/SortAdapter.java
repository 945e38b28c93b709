/*
 * Lists contacts with a letter header on the first row of each initial. Headers are worked out on
 * the fly by comparing each row's initial with the row above, so no section data is stored.
 * setList swaps the whole list and redraws, and rows are reused through a ViewHolder kept in each
 * view's tag. Headers come out right only if the list is already ordered so that equal initials
 * sit next to each other.
 */
package com.example.administrator.teacherclient.adapter.interact;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.bean.homework.interact.Entity;

import java.util.List;

/**
 * Contacts sorted by pinyin. The first row of each initial letter shows that letter above the
 * name, to match the letter index bar.
 */
public class SortAdapter extends BaseAdapter {

    private Context context;
    private List<Entity> list;

    public SortAdapter(Context context, List<Entity> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Null is accepted; getCount then reports 0, so nothing is drawn.
     */
    public void setList(List<Entity> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sort, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String letter = letter(position);
        // Position 0 always gets a header; later rows get one only when the initial changes. For
        // pinyins "an", "bai", "bo" the rows show A, B, then no header.
        if (position == 0 || !letter.equals(letter(position - 1))) {
            holder.tvLetter.setVisibility(View.VISIBLE);
            holder.tvLetter.setText(letter);
        } else {
            // Hidden explicitly because a recycled row may still show an old header; GONE also
            // drops the space it took.
            holder.tvLetter.setVisibility(View.GONE);
        }
        holder.tvName.setText(list.get(position).getNick());
        return convertView;
    }

    /**
     * Gives the initial used for grouping: the first pinyin character upper-cased, or "#" when
     * pinyin is null or empty, so all such contacts share one "#" section.
     */
    private String letter(int position) {
        String pinyin = list.get(position).getPinyin();
        return TextUtils.isEmpty(pinyin) ? "#" : pinyin.substring(0, 1).toUpperCase();
    }

    static class ViewHolder {
        @BindView(R.id.tv_letter)
        TextView tvLetter;
        @BindView(R.id.tv_name)
        TextView tvName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
