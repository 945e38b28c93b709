/*
 * Keeps a single selection among RadioButtons placed anywhere inside this layout, including inside
 * nested ViewGroups. Each child added is searched for RadioButtons, which all get one shared
 * listener; a button turning on, by the user or through check, goes through setCheckedId, which
 * unchecks the previous id, checks the new one and reports the change. The updating flag keeps the
 * listener out while setCheckedId changes buttons itself.
 */
package com.example.administrator.teacherclient.ui.view.homework.correcthomework;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * A radio group whose RadioButtons may sit inside nested layouts: checking one unchecks the
 * others and tells the listener once per change.
 */
public class CustomNestRadioGroup extends LinearLayout {
    /**
     * View.NO_ID means no button is checked.
     */
    private int checkedId = View.NO_ID;
    /**
     * True only while setCheckedId is calling setChecked on the buttons.
     */
    private boolean updating;
    private OnCheckedChangeListener onCheckedChangeListener;

    /**
     * Shared by every watched RadioButton.
     */
    private final CompoundButton.OnCheckedChangeListener childListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Uncheck events are ignored; the group reacts only to a button turning on, and not to
            // the changes setCheckedId makes itself.
            if (isChecked && !updating) {
                setCheckedId(buttonView.getId());
            }
        }
    };

    public CustomNestRadioGroup(Context context) {
        super(context);
    }

    public CustomNestRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    /**
     * Checks the RadioButton with this id (View.NO_ID clears the group).
     */
    public void check(int id) {
        // Asking for the id already checked does nothing and fires no callback.
        if (id != checkedId) {
            setCheckedId(id);
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // ViewGroup's other addView overloads, used by inflation too, end in this one, so each
        // child is watched; only buttons already inside the child at that moment are found.
        watch(child);
    }

    private void watch(View view) {
        if (view instanceof RadioButton) {
            // Buttons are found again by id later, so one without an id gets a fresh unique id.
            if (view.getId() == View.NO_ID) {
                view.setId(View.generateViewId());
            }
            RadioButton button = (RadioButton) view;
            button.setOnCheckedChangeListener(childListener);
            // A button checked in the layout becomes the group's choice; if two are, the later one
            // wins. Example: A checked is added, then B checked: setCheckedId(B) unchecks A.
            if (button.isChecked()) {
                setCheckedId(button.getId());
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Recurses through nested groups at any depth.
            for (int i = 0; i < group.getChildCount(); i++) {
                watch(group.getChildAt(i));
            }
        }
    }

    private void setCheckedId(int id) {
        // Example: checkedId is 5 and the user checks button 7; button 5 is unchecked, 7 is
        // checked, and the listener gets 7.
        int old = checkedId;
        checkedId = id;
        updating = true;
        setButtonChecked(old, false);
        setButtonChecked(id, true);
        updating = false;
        // Fires after both buttons are updated, and only when the id changed.
        if (onCheckedChangeListener != null && old != id) {
            onCheckedChangeListener.onCheckedChanged(this, id);
        }
    }

    private void setButtonChecked(int id, boolean checked) {
        // findViewById searches the whole subtree, so nested buttons are found; NO_ID and ids that
        // are not RadioButtons are skipped.
        View view = id == View.NO_ID ? null : findViewById(id);
        if (view instanceof RadioButton) {
            ((RadioButton) view).setChecked(checked);
        }
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(CustomNestRadioGroup group, int checkedId);
    }
}
