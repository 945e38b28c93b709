package com.example.administrator.teacherclient.ui.view.common.widget.adapters;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel adapter whose items are text: each item is made from an item layout and the text view
 * in it, sized large for the item that starts selected and small for the rest. The text views
 * made so far are kept (getTestViews) so the owner can restyle them as the selection moves.
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {

    protected final Context context;
    private final LayoutInflater inflater;
    private final int itemResource;
    private final int itemTextResource;
    private final int currentItem;
    private final int maxTextSize;
    private final int minTextSize;
    private final ArrayList<View> textViews = new ArrayList<>();
    private final List<DataSetObserver> observers = new ArrayList<>();

    protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource,
                                       int currentItem, int maxTextSize, int minTextSize) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.itemResource = itemResource;
        this.itemTextResource = itemTextResource;
        this.currentItem = currentItem;
        this.maxTextSize = maxTextSize;
        this.minTextSize = minTextSize;
    }

    /** The text of item index. */
    protected abstract CharSequence getItemText(int index);

    @Override
    public View getItem(int index, View cachedView, ViewGroup parent) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        View view = cachedView != null ? cachedView : inflater.inflate(itemResource, parent, false);
        TextView text = textView(view);
        if (text != null) {
            text.setText(getItemText(index));
            if (cachedView == null) {
                text.setTextSize(index == currentItem ? maxTextSize : minTextSize);
                textViews.add(text);
            }
        }
        return view;
    }

    @Override
    public View getEmptyItem(View cachedView, ViewGroup parent) {
        View view = cachedView != null ? cachedView : inflater.inflate(itemResource, parent, false);
        TextView text = textView(view);
        if (text != null) {
            text.setText("");
        }
        return view;
    }

    public ArrayList<View> getTestViews() {
        return textViews;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        observers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observers.remove(observer);
    }

    private TextView textView(View view) {
        if (itemTextResource == 0 && view instanceof TextView) {
            return (TextView) view;
        }
        View text = view.findViewById(itemTextResource);
        return text instanceof TextView ? (TextView) text : null;
    }
}
