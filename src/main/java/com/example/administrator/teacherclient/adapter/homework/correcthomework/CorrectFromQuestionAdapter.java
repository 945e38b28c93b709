/*
 * Feeds a fixed list of fragments to a pager and builds a custom tab view for each position, using
 * two titles read from string resources.
 */
package com.example.administrator.teacherclient.adapter.homework.correcthomework;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.utils.UiUtil;

import java.util.List;

public class CorrectFromQuestionAdapter extends FragmentPagerAdapter {

    private Context mContext;
    private List<Fragment> mFragmentTab;
    /**
     * Tab titles are read when the adapter is built; getTabView indexes this array, so it handles
     * only positions 0 and 1, whatever the fragment count.
     */
    private String[] mTabs = new String[]{UiUtil.getString(R.string.list_to_be_changed), UiUtil.getString(R.string.local_list)};

    public CorrectFromQuestionAdapter(FragmentManager fm, Context context, List<Fragment> fragmentTab) {
        super(fm);
        this.mContext = context;
        this.mFragmentTab = fragmentTab;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentTab.get(position);
    }

    public View getTabView(int position) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_correct_from_question_tab, null);
        TextView tv = (TextView) v.findViewById(R.id.tab_text);
        View line = v.findViewById(R.id.tab_line);
        // The divider after a tab is hidden on the last title, so with two titles only the first
        // tab shows one.
        if(position == mTabs.length - 1){
            line.setVisibility(View.GONE);
        }else{
            line.setVisibility(View.VISIBLE);
        }
        tv.setText(mTabs[position]);
        return v;
    }

    @Override
    public int getCount() {
        return mFragmentTab.size();
    }
}
