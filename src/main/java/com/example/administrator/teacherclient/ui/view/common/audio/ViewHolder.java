/*
 * Holds the four views of one recorded voice row for a RecyclerView: the row layout, its name and
 * length texts and the close image. The constructor binds the annotated fields from the row view
 * through ButterKnife.
 */
package com.example.administrator.teacherclient.ui.view.common.audio;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.teacherclient.R;

/**
 * One recorded voice row: file name, length, a remove button and the clickable row.
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_length)
    TextView tvLength;
    @BindView(R.id.img_close)
    ImageView imgClose;

    public ViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
