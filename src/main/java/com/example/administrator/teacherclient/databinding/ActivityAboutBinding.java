/*
 * Binds the about screen's layout to typed fields. The constructor collects 14 views from the
 * inflated tree by slot number, using a static table that maps each view id to a slot, with the
 * root ScrollView in slot 0. The layout has no variables or observed fields, so setVariable,
 * onFieldChange and executeBindings apply nothing. The dirty flags only record whether a rebind
 * was requested, and they are cleared when it runs. The static inflate and bind methods are the
 * entry points, and bind accepts only a view whose tag marks it as the root of activity_about.
 */
package com.example.administrator.teacherclient.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.administrator.teacherclient.R;

public class ActivityAboutBinding extends ViewDataBinding {
    /**
     * Null because the layout brings in no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array mapBindings returns, for example R.id.version to
     * 1 and R.id.textView3 to 13.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView androidPlayerProTitle;
    @NonNull
    public final TextView androidRtmpTitle;
    @NonNull
    public final TextView desc;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final ImageView imageViewPlayerProAndroid;
    @NonNull
    public final ImageView imageViewPlayerProIos;
    /**
     * Nonzero means a rebind is pending; it is read and written only while holding this object's
     * lock.
     */
    private long mDirtyFlags;
    /**
     * The root view has no entry in sViewsWithIds; the constructor reads it from slot 0.
     */
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    public final TextView playerTitle;
    @NonNull
    public final TextView rtmpTitle;
    @NonNull
    public final TextView serverTitle;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView version;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run from 1 to 13, with 0 left for the root, which is why the constructor asks
        // mapBindings for 14 slots.
        sViewsWithIds.put(R.id.version, 1);
        sViewsWithIds.put(R.id.desc, 2);
        sViewsWithIds.put(R.id.rtmp_title, 3);
        sViewsWithIds.put(R.id.imageView, 4);
        sViewsWithIds.put(R.id.android_rtmp_title, 5);
        sViewsWithIds.put(R.id.guideline, 6);
        sViewsWithIds.put(R.id.imageView2, 7);
        sViewsWithIds.put(R.id.server_title, 8);
        sViewsWithIds.put(R.id.player_title, 9);
        sViewsWithIds.put(R.id.imageView_player_pro_android, 10);
        sViewsWithIds.put(R.id.android_player_pro_title, 11);
        sViewsWithIds.put(R.id.imageView_player_pro_ios, 12);
        sViewsWithIds.put(R.id.textView3, 13);
    }

    public ActivityAboutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // -1 sets every flag bit until invalidateAll narrows it to 1 at the end of the
        // constructor, so either way the binding starts with a rebind pending.
        this.mDirtyFlags = -1;
        // Walks the view tree under root and fills the array by the table above. For example, the
        // view with id R.id.guideline lands at index 6 and is cast to Guideline below.
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.androidPlayerProTitle = (TextView) bindings[11];
        this.androidRtmpTitle = (TextView) bindings[5];
        this.desc = (TextView) bindings[2];
        this.guideline = (Guideline) bindings[6];
        this.imageView = (ImageView) bindings[4];
        this.imageView2 = (ImageView) bindings[7];
        this.imageViewPlayerProAndroid = (ImageView) bindings[10];
        this.imageViewPlayerProIos = (ImageView) bindings[12];
        this.mboundView0 = (ScrollView) bindings[0];
        // Clears the layout tag the root carried, now that the views are mapped.
        this.mboundView0.setTag(null);
        this.playerTitle = (TextView) bindings[9];
        this.rtmpTitle = (TextView) bindings[3];
        this.serverTitle = (TextView) bindings[8];
        this.textView3 = (TextView) bindings[13];
        this.version = (TextView) bindings[1];
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only one flag bit is in use; 1 means everything needs rebinding.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or invalidateAll until executeBindings clears the flags.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a change notice never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variableId and stores nothing, since the layout declares no variables.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and reset in one locked step; with no expressions to evaluate,
            // nothing else happens.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the four-argument overload lets callers pass their own.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_about into root, attached or not as attachToRoot says,
        // and builds this binding from the result.
        return (ActivityAboutBinding) DataBindingUtil.inflate(inflater, R.layout.activity_about, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then binds the detached tree; bind checks the root's tag.
        return bind(inflater.inflate(R.layout.activity_about, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAboutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAboutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of activity_about carries this tag. Any other view, or this root after the
        // constructor has cleared its tag, ends in the exception below.
        if ("layout/activity_about_0".equals(view.getTag())) {
            return new ActivityAboutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
