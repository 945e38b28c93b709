package com.example.administrator.teacherclient.adapter.parentstudy;

import android.content.Context;

import com.example.administrator.teacherclient.bean.parentstudy.WrongListBean;

import java.util.List;

/**
 * A student's self-test papers: drawn like the pushed papers of WrongListAdapter.
 */
public class MyselfTestListAdapter extends WrongListAdapter {

    public MyselfTestListAdapter(Context context, List<WrongListBean.PaperPush> mData) {
        super(context, mData);
    }
}
