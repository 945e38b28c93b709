/*
 * Connects ForbiddenWordsUserActivity's three @BindView fields to views found under the given root
 * by id, and clears them again on unbind. Each lookup is required and throws if the id is absent
 * or the view has a different type. unbind nulls the fields and drops the target, so calling it
 * twice throws IllegalStateException.
 */
package com.example.administrator.teacherclient.activity.homework.interacrionhomework;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;

public class ForbiddenWordsUserActivity_ViewBinding<T extends ForbiddenWordsUserActivity> implements Unbinder {
    protected T target;

    @UiThread
    public ForbiddenWordsUserActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.back_tv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'back_tv'", TextView.class);
        // The view with id btn_cancel_forbiddenwoder goes into the field mBtnJoin.
        target.mBtnJoin = Utils.findRequiredViewAsType(source, R.id.btn_cancel_forbiddenwoder, "field 'mBtnJoin'", Button.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_groupchatsetting_listview, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.back_tv = null;
        target.mBtnJoin = null;
        target.mRecyclerView = null;

        this.target = null;
    }
}
