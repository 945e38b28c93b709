/*
 * Provides one shared test-practice fragment through getInstance, created on the first call and
 * reused after that; its lazyLoad and refreshData hooks do nothing.
 */
package com.example.administrator.teacherclient.activity.practicecomment.fragment;

import com.example.administrator.teacherclient.ui.fragment.common.BaseFragment;

public class PracticeTestFragment extends BaseFragment{
    static PracticeTestFragment instance;
    public static PracticeTestFragment getInstance() {
        if (instance == null) {
            instance = new PracticeTestFragment();
        }
        return instance;
    }
    @Override
    protected void lazyLoad() {

    }

    @Override
    public void refreshData(Object... params) {

    }
}
