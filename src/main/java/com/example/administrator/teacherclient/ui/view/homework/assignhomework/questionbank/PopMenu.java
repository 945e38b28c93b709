package com.example.administrator.teacherclient.ui.view.homework.assignhomework.questionbank;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.administrator.teacherclient.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A drop-down filter list under a label. In the QuestionBank style the label is drawn white on
 * blue with an up arrow while the list is open; the dismiss listener is expected to restore it.
 */
public class PopMenu extends PopupWindow {
    public static final int QuestionBank = 1;

    private final int type;

    public PopMenu(Context context) {
        this(context, 0);
    }

    public PopMenu(Context context, int type) {
        super(context);
        this.type = type;
    }

    /**
     * Shows data under anchor, as wide as anchor. popMenu is the menu to show (this one).
     */
    public void questionPopMenu(PopMenu popMenu, Context context, TextView anchor, List<Item> data,
                                AdapterView.OnItemClickListener onItemClickListener,
                                PopupWindow.OnDismissListener onDismissListener) {
        List<String> texts = new ArrayList<>();
        for (Item item : data) {
            texts.add(item.text);
        }
        ListView listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, texts));
        listView.setOnItemClickListener(onItemClickListener);
        popMenu.setContentView(listView);
        popMenu.setWidth(anchor.getWidth() > 0 ? anchor.getWidth() : ViewGroup.LayoutParams.WRAP_CONTENT);
        popMenu.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popMenu.setFocusable(true);
        popMenu.setOutsideTouchable(true);
        popMenu.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popMenu.setOnDismissListener(onDismissListener);
        if (popMenu.type == QuestionBank) {
            anchor.setBackgroundColor(context.getResources().getColor(R.color.t_blue));
            anchor.setTextColor(Color.WHITE);
            anchor.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    context.getResources().getDrawable(R.drawable.icon_arrow_up_w), null);
        }
        popMenu.showAsDropDown(anchor);
    }

    /**
     * One entry: the text shown and the id it stands for.
     */
    public static class Item {
        public String text;
        public String id;

        public Item(String text, String id) {
            this.text = text;
            this.id = id;
        }
    }
}
