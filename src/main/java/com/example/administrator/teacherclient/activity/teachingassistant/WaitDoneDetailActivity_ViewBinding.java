/*
 * Connects a WaitDoneDetailActivity to the views in its layout. The constructor looks up each view
 * by id, stores it in the matching activity field and routes back-button clicks to the activity's
 * onClick. unbind later clears those fields and the listener. The constructor runs once on the UI
 * thread after the layout exists, and unbind may run only once after it.
 */
package com.example.administrator.teacherclient.activity.teachingassistant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.ui.view.common.widget.JZAudioPlayer;

public class WaitDoneDetailActivity_ViewBinding<T extends WaitDoneDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Kept apart from target.btn_title_back so unbind can still detach the click listener, even
     * though it sets the activity field to null first.
     */
    private View btnTitleBackView;

    @UiThread
    public WaitDoneDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each findRequired lookup throws IllegalStateException naming the field if the id is
        // absent from source. A layout missing any of these views therefore fails here rather than
        // later with a null field.
        target.view_all = Utils.findRequiredView(source, R.id.view_all, "field 'view_all'");
        target.btn_title_back = Utils.castView(
                view = Utils.findRequiredView(source, R.id.btn_title_back, "field 'btn_title_back' and method " +
                        "'onClick'"), R.id.btn_title_back, "field 'btn_title_back'", TextView.class);
        btnTitleBackView = view;
        // The debouncing listener ignores a click that arrives before the previous one has been
        // handled, so a quick double tap on back reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_center_title = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field " +
                "'tv_center_title'", TextView.class);
        target.person_center_view = Utils.findRequiredView(source, R.id.person_center_view, "field " +
                "'person_center_view'");
        target.tv_assist_teacher = Utils.findRequiredViewAsType(source, R.id.tv_assist_teacher, "field " +
                "'tv_assist_teacher'", TextView.class);
        target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
        target.tv_subject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tv_subject'", TextView.class);
        target.tv_send_time = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tv_send_time'",
                TextView.class);
        target.tv_contents = Utils.findRequiredViewAsType(source, R.id.tv_contents, "field 'tv_contents'", TextView.class);
        target.tv_done = Utils.findRequiredViewAsType(source, R.id.tv_done, "field 'tv_done'", TextView.class);
        target.tv_work_list = Utils.findRequiredViewAsType(source, R.id.tv_work_list, "field 'tv_work_list'",
                TextView.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", ListView.class);
        target.jzAudioPlayer = Utils.findRequiredViewAsType(source, R.id.jz_videoplayer_mp3, "field " +
                "'jzAudioPlayer'", JZAudioPlayer.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind lands here, because the first one sets target to null as its last step.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.view_all = null;
        target.btn_title_back = null;
        target.tv_center_title = null;
        target.person_center_view = null;
        target.tv_assist_teacher = null;
        target.tv_type = null;
        target.tv_subject = null;
        target.tv_send_time = null;
        target.tv_contents = null;
        target.tv_done = null;
        target.tv_work_list = null;
        target.mListView = null;
        target.jzAudioPlayer = null;

        // The anonymous listener captures target, so removing it stops the back view from keeping
        // the activity reachable.
        btnTitleBackView.setOnClickListener(null);
        btnTitleBackView = null;

        this.target = null;
    }
}
