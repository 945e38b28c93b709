/*
 * Binds the views of a wrong-question list screen (tab filters, list, pull-to-refresh, chapter and
 * knowledge pickers, a collapsible filter panel) onto the fields of an ExamWrongTopicFragment
 * through Butter Knife. The constructor looks up each required view in the source tree, stores it
 * on the target, and routes five clickable views to the fragment's single onViewClicked handler.
 * unbind undoes this: it clears the target's fields, detaches the listeners, and may be called
 * only once.
 */
package com.example.administrator.teacherclient.ui.fragment.homework.wrongbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.ui.view.homework.classtest.SwipeRefreshView;
import com.example.tablayout.lib.SegmentTabLayout;

public class ExamWrongTopicFragment_ViewBinding<T extends ExamWrongTopicFragment> implements Unbinder {
    /**
     * Set in the constructor and nulled at the end of unbind; a null value means the bindings are
     * cleared, so a second unbind call fails fast.
     */
    protected T target;

    /**
     * Clickable views are kept here only so unbind can remove their listeners. The one in the
     * fifth field, the filter button, has no field on the target, so this binding holds its only
     * reference.
     */
    private View view2131231039;

    private View view2131231040;

    private View view2131231630;

    private View view2131231631;

    private View view2131231789;

    @UiThread
    public ExamWrongTopicFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the
        // id is absent from the layout or the view has the wrong type. Every id bound here must
        // therefore exist in the inflated layout.
        target.imgTake = Utils.findRequiredViewAsType(source, R.id.img_take, "field 'imgTake'", ImageView.class);
        target.tvPackUp = Utils.findRequiredViewAsType(source, R.id.tv_pack_up, "field 'tvPackUp'", TextView.class);
        View view;
        // The same view is cast into the fragment field and also kept locally for listener
        // removal; the description names both the field and the method so a lookup failure reports
        // both.
        view = Utils.findRequiredView(source, R.id.chapter_EditText, "field 'chapterEditText' and method 'onViewClicked'");
        target.chapterEditText = Utils.castView(view, R.id.chapter_EditText, "field 'chapterEditText'", TextView.class);
        view2131231039 = view;
        // All five click targets forward to the same onViewClicked, so that method has to tell
        // them apart by the view passed in. The debouncing listener drops rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.chapter_ImageView, "field 'chapterImageView' and method 'onViewClicked'");
        target.chapterImageView = Utils.castView(view, R.id.chapter_ImageView, "field 'chapterImageView'", ImageView.class);
        view2131231040 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.knowledge_EditText, "field 'knowledgeEditText' and method 'onViewClicked'");
        target.knowledgeEditText = Utils.castView(view, R.id.knowledge_EditText, "field 'knowledgeEditText'", TextView.class);
        view2131231630 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.knowledge_ImageView, "field 'knowledgeImageView' and method 'onViewClicked'");
        target.knowledgeImageView = Utils.castView(view, R.id.knowledge_ImageView, "field 'knowledgeImageView'", ImageView.class);
        view2131231631 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.noDataTextView = Utils.findRequiredViewAsType(source, R.id.noData_TextView, "field 'noDataTextView'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        target.swipeRefreshView = Utils.findRequiredViewAsType(source, R.id.swipeRefreshView, "field 'swipeRefreshView'", SwipeRefreshView.class);
        target.commonTabGrade = Utils.findRequiredViewAsType(source, R.id.common_tab_grade, "field 'commonTabGrade'", SegmentTabLayout.class);
        target.commonTabClass = Utils.findRequiredViewAsType(source, R.id.common_tab_class, "field 'commonTabClass'", SegmentTabLayout.class);
        target.commonTabSubject = Utils.findRequiredViewAsType(source, R.id.common_tab_subject, "field 'commonTabSubject'", SegmentTabLayout.class);
        target.commonTabScore = Utils.findRequiredViewAsType(source, R.id.common_tab_score, "field 'commonTabScore'", SegmentTabLayout.class);
        target.commonTabTime = Utils.findRequiredViewAsType(source, R.id.common_tab_time, "field 'commonTabTime'", SegmentTabLayout.class);
        target.mLyFiltrate = Utils.findRequiredViewAsType(source, R.id.ly_filtrate, "field 'mLyFiltrate'", LinearLayout.class);
        // Bound only for clicks. Losing this lookup would leave the filter panel toggle dead, and
        // the missing id would throw here.
        view = Utils.findRequiredView(source, R.id.ly_btn_filtrate, "method 'onViewClicked'");
        view2131231789 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws instead of silently doing nothing, which exposes double
        // teardown in the fragment lifecycle.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields lets the views be collected with the fragment's old layout; fragment
        // code must not touch these fields after unbind.
        target.imgTake = null;
        target.tvPackUp = null;
        target.chapterEditText = null;
        target.chapterImageView = null;
        target.knowledgeEditText = null;
        target.knowledgeImageView = null;
        target.noDataTextView = null;
        target.listView = null;
        target.swipeRefreshView = null;
        target.commonTabGrade = null;
        target.commonTabClass = null;
        target.commonTabSubject = null;
        target.commonTabScore = null;
        target.commonTabTime = null;
        target.mLyFiltrate = null;

        // Listeners are removed before the references are dropped, so views that outlive the
        // binding can no longer call back into a detached fragment.
        view2131231039.setOnClickListener(null);
        view2131231039 = null;
        view2131231040.setOnClickListener(null);
        view2131231040 = null;
        view2131231630.setOnClickListener(null);
        view2131231630 = null;
        view2131231631.setOnClickListener(null);
        view2131231631 = null;
        view2131231789.setOnClickListener(null);
        view2131231789 = null;

        // Cleared last, so the null check above only trips after a full teardown.
        this.target = null;
    }
}
