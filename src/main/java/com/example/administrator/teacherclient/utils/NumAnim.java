/*
 * Shows the items of a list one after another in a TextView, optionally with a second list shown
 * in step in another TextView. A Counter runnable sets the current item and reposts itself after
 * each item's share of the total time. RUNNING remembers the latest Counter per view, so starting
 * a new run on that view first cancels the old one.
 */
package com.example.administrator.teacherclient.utils;

import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class NumAnim {
    private static final int COUNTPERS = 50;
    /**
     * Views are weak keys and Counters are weak values, so this map does not keep either alive; a
     * posted Counter is held by the view's message queue while pending.
     */
    private static final Map<TextView, WeakReference<Counter>> RUNNING = new WeakHashMap<TextView, WeakReference<Counter>>();

    public static void startAnim(final TextView textV, final List<String> strs) {
        // Uses a total of 500 ms across the whole list.
        startAnim(textV, strs, 500);
    }

    /* 依次显示列表中的文字
     *             @textV 显示文字的 textview*/
    public static void startAnim(final TextView textV, final List<String> strs, long mTime) {
        // An empty list returns early, which also avoids dividing by zero when pertime is
        // computed.
        if (strs.size() == 0) {
            return;
        }

        // A counter still running on this view is cancelled first, so only the new one shows.
        cancelRunning(textV, textV);
        final Counter myC = new Counter(textV, strs, mTime);
        RUNNING.put(textV, new WeakReference<Counter>(myC));
        textV.removeCallbacks(myC);
        textV.post(myC);

    }

    /**
     * Removes the previous Counter of the first view from both views. If that Counter has already
     * been collected, there is nothing to cancel.
     */
    private static void cancelRunning(TextView view, TextView view1) {
        WeakReference<Counter> oldRef = RUNNING.get(view);
        Counter old = oldRef == null ? null : oldRef.get();
        if (old != null) {
            view.removeCallbacks(old);
            view1.removeCallbacks(old);
        }
    }

    static class Counter implements Runnable {

        private final TextView view;
        private final TextView view1;
        private List<String> names;
        private List<String> studentsNos;
        private long pertime;
        private int i = 0;

        /**
         * Each item gets time divided by the number of names, using integer division. For example,
         * 500 ms over 5 names gives 100 ms each, and over 3 names gives 166 ms each.
         */
        Counter(final TextView view, TextView view1, List<String> names, List<String> studentsNos, long time) {

            this.view = view;
            this.view1 = view1;
            this.names = names;
            this.studentsNos = studentsNos;
            // 每一项的显示时长
            pertime = time / names.size();

        }

        Counter(final TextView view, List<String> names, long time) {
            this.view1 = null;
            this.view = view;
            this.names = names;
            // 每一项的显示时长
            pertime = time / names.size();

        }

        @Override
        public void run() {
            // Stops after the last name. In paired mode it also stops once studentsNos runs out,
            // so lists of different lengths end at the shorter one.
            if (i > names.size() - 1) {
                view.removeCallbacks(this);
            } else if (view1 != null && i > studentsNos.size() - 1) {
                view1.removeCallbacks(this);
            } else {
                // Shows item i, reschedules itself after pertime, and then advances i once per
                // run.
                view.setText(names.get(i));
                view.removeCallbacks(this);
                view.postDelayed(this, pertime);

                if (view1 != null) {
                    view1.setText(studentsNos.get(i));
                    view1.removeCallbacks(this);
                    view1.postDelayed(this, pertime);
                }
                i++;
            }

        }
    }

    // 1.1  保留到小数点后1位
    private static String NumberFormat(float value, int i) {
        return String.format("%.1f", value);
    }

    //1.2  保留到小数点后1位
    private static float NumberFormatFloat(float value, int i) {
        String strfloat = NumberFormat(value, i);
        return Float.parseFloat(strfloat);
    }

    /**
     * Starts the paired run on both views. If either list is empty, nothing starts. RUNNING is
     * keyed by the first view only, so a later start on that view cancels this run on both views.
     */
    public static void startAnim(TextView view, TextView view1, List<String> names, List<String> studentsNos, long time) {

        if (names.size() == 0 || studentsNos.size() == 0) {
            return;
        }

        cancelRunning(view, view1);
        final Counter myC = new Counter(view, view1, names, studentsNos, time);
        RUNNING.put(view, new WeakReference<Counter>(myC));
        view.removeCallbacks(myC);
        view.post(myC);

        view1.removeCallbacks(myC);
        view1.post(myC);

    }
}
