/*
 * A tap on the search button walks the resource folder depth-first through findFiles, collects the
 * matches into a fresh list and shows them with a new adapter, toggling the empty-result label by
 * the list's size; the back button just finishes.
 */
package com.example.administrator.teacherclient.activity.resource.localresource;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.adapter.resource.screenresource.ScreenResourceSelectAdapter;
import com.example.administrator.teacherclient.utils.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Searches the local resource folder (root/resource/, with its sub-folders) for files whose name
 * contains the entered text, and lists them like the screen-resource chooser that opens it. A
 * blank search lists every file.
 */
public class SearchActivity extends BaseActivity {

    @BindView(R.id.search_content_et)
    EditText searchContentEt;
    @BindView(R.id.search_result_lv)
    ListView searchResultLv;
    @BindView(R.id.search_no_data_tv)
    TextView searchNoDataTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.search_back_tv, R.id.search_btn_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_back_tv:
                finish();
                break;
            case R.id.search_btn_tv:
                // A new list for each search, so results never mix with those of an earlier
                // search.
                List<File> found = new ArrayList<>();
                findFiles(new File(FileUtil.getRootPath(this) + "/resource/"),
                        searchContentEt.getText().toString().trim(), found);
                searchResultLv.setAdapter(new ScreenResourceSelectAdapter(found, this));
                // The no-data label shows only when nothing matched, for example when the folder
                // is missing or no file name contains the text.
                searchNoDataTv.setVisibility(found.isEmpty() ? View.VISIBLE : View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Recurses into every sub-folder; only files, never folders, are tested against the text.
     */
    private void findFiles(File dir, String text, List<File> found) {
        File[] files = dir.listFiles();
        // listFiles returns null when dir does not exist, is not a directory or cannot be read,
        // which ends this branch without adding anything.
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                findFiles(f, text, found);
            } else if (f.getName().contains(text)) {
                found.add(f);
            }
        }
    }
}
