// Stand-in for hongyangAndroid's TagAdapter (not served by any registry here): gives a TagFlowLayout its tag views and selection.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {
    private final List<T> datas;
    final Set<Integer> selected = new HashSet<>();
    TagFlowLayout layout;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    int getCount() {
        return datas == null ? 0 : datas.size();
    }

    T getItem(int position) {
        return datas.get(position);
    }

    /** Replaces the selected positions; a layout showing this adapter redraws its tags. */
    public void setSelectedList(int... positions) {
        selected.clear();
        for (int p : positions) selected.add(p);
        if (layout != null) layout.showSelected(selected);
    }
}
