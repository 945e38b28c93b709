/*
 * Backs a ListView that shows a tree as an indented list: topElements is the list of rows shown
 * and allElements is the pool children are drawn from. getView builds each row from the Element at
 * its position; a click on the icon runs toggle, which edits topElements in place and refreshes
 * the list, then tells the listener. A click on the text passes the element and then its recordId
 * to the listener. The adapter keeps the caller's list objects, so toggling changes the caller's
 * topElements as well.
 */
package com.example.administrator.teacherclient.ui.view.homework.assignhomework.treeview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.teacherclient.R;

import java.util.ArrayList;

/**
 * Shows a tree (e.g. knowledge points) as an indented list. The +/- icon opens or closes a node;
 * a click on a row's text picks that node.
 */
public class TreeViewAdapter extends BaseAdapter {
    /**
     * Pixels of left padding per level: a level 2 row gets 10 * (2 + 1) = 30 before its icon.
     */
    private static final int INDENTION_BASE = 10;

    private final LayoutInflater inflater;
    /**
     * Mutated by toggle, which inserts and removes rows in this very list.
     */
    private ArrayList<Element> topElements;
    /**
     * Only read, to find the children of a node being opened.
     */
    private ArrayList<Element> allElements;
    /**
     * May stay null; every call to it is guarded.
     */
    private OnTreeViewListener onTreeViewListener;

    /**
     * @param topElements the rows shown, each open node followed by its shown descendants
     * @param allElements every node of the tree
     */
    public TreeViewAdapter(Context context, ArrayList<Element> topElements, ArrayList<Element> allElements,
                           LayoutInflater inflater) {
        this.topElements = topElements;
        this.allElements = allElements;
        this.inflater = inflater;
    }

    /**
     * Swaps both lists without notifyDataSetChanged, so the ListView keeps showing the old rows
     * until that is called.
     */
    public void setKnowlegeSources(ArrayList<Element> topElements, ArrayList<Element> allElements) {
        this.topElements = topElements;
        this.allElements = allElements;
    }

    public void setOnTreeViewListener(OnTreeViewListener onTreeViewListener) {
        this.onTreeViewListener = onTreeViewListener;
    }

    @Override
    public int getCount() {
        return topElements.size();
    }

    @Override
    public Object getItem(int position) {
        return topElements.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift whenever toggle inserts or removes rows.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Rows are recycled, so padding, icon, visibility, text and both listeners are all set
        // again below for the new element.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.treeview_item, parent, false);
        }
        ImageView disclosureImg = (ImageView) convertView.findViewById(R.id.disclosureImg);
        TextView contentText = (TextView) convertView.findViewById(R.id.contentText);
        ((CheckBox) convertView.findViewById(R.id.select_checkbox)).setVisibility(View.GONE);
        final Element element = topElements.get(position);
        // Only the left padding changes; the other sides are read back and kept at their layout
        // values.
        disclosureImg.setPadding(INDENTION_BASE * (element.getLevel() + 1), disclosureImg.getPaddingTop(),
                disclosureImg.getPaddingRight(), disclosureImg.getPaddingBottom());
        disclosureImg.setImageResource(element.isExpanded() ? R.drawable.take_up : R.drawable.take_down);
        // INVISIBLE keeps the icon's width, so a leaf's text lines up with siblings that show an
        // icon.
        disclosureImg.setVisibility(element.isHasChildren() ? View.VISIBLE : View.INVISIBLE);
        contentText.setText(element.getContentText());
        // position is captured at bind time; notifyDataSetChanged after each toggle rebinds rows,
        // so the captured value is fresh for the next click.
        disclosureImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // toggle runs first, so onImgClick sees topElements already changed.
                toggle(position);
                if (onTreeViewListener != null) {
                    onTreeViewListener.onImgClick(position);
                }
            }
        });
        contentText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTreeViewListener != null) {
                    onTreeViewListener.onContentClick(element);
                    // Both overloads fire on every text click, first with the element and then
                    // with its recordId.
                    onTreeViewListener.onContentClick(element.getRecordId());
                }
            }
        });
        return convertView;
    }

    /**
     * Opens a closed node (its direct children, closed, follow it) or closes an open one (all its
     * shown descendants go).
     */
    private void toggle(int position) {
        // Acts on the shown row at this position, not on a node looked up in allElements.
        Element element = topElements.get(position);
        // A leaf makes no change and no refresh, though onImgClick is still called.
        if (!element.isHasChildren()) {
            return;
        }
        if (element.isExpanded()) {
            element.setExpanded(false);
            // Removes following rows while they are deeper than the node, which takes out shown
            // descendants at every depth. Example: rows A(0), B(1), C(2), D(1), E(0); closing A at
            // 0 removes B, C and D and stops at E.
            while (position + 1 < topElements.size() && topElements.get(position + 1).getLevel() > element.getLevel()) {
                topElements.remove(position + 1);
            }
        } else {
            element.setExpanded(true);
            // Children are inserted right after the node, in allElements order.
            int insertAt = position + 1;
            for (Element child : allElements) {
                if (element.getId().equals(child.getParendId())) {
                    // Each child is inserted closed because its own children are not inserted; a
                    // child left open from earlier would otherwise show the open icon with nothing
                    // under it.
                    child.setExpanded(false);
                    topElements.add(insertAt++, child);
                }
            }
        }
        // One refresh after the whole edit redraws the list and rebinds every row's position.
        notifyDataSetChanged();
    }

    /**
     * Receives row clicks: both onContentClick methods on a text click, onImgClick after the
     * icon's toggle.
     */
    public interface OnTreeViewListener {
        void onContentClick(Element element);

        void onContentClick(String recordId);

        void onImgClick(int position);
    }
}
