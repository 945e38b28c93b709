/*
 * Keeps a single photo list, selectList, that feeds both the sidebar adapter and the large
 * preview. onCreate seeds the list from the "Pics" extra, the camera result adds to it, and the
 * adapter's remove callback deletes from it; after each change showLast shows the last element.
 * The compare button passes the whole list to ComparativeEvaluationActivity and finishes, setting
 * toComparison first so that onDestroy skips the WPS popup. Sidebar taps and removals use list
 * positions directly, so the sidebar rows and selectList must stay in the same order.
 */
package com.example.administrator.teacherclient.activity.withsidebar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.adapter.camerawithsidebar.CameronWithSidebarAdapter;
import com.example.administrator.teacherclient.utils.ImageLoaderUtil;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import wps.service.WindowUtils;

/**
 * Photo explain: takes photos with the camera, keeps them in a sidebar (tap one to view it large,
 * its cancel icon removes it) and hands them to ComparativeEvaluationActivity for side-by-side
 * comparison. Photos passed in as "Pics" (from the comparison screen) start in the sidebar.
 * Opened from WPS ("fromWps"), the WPS toolbar is shown again when this screen closes without
 * going on to the comparison, which shows it itself.
 */
public class CameronWithSidebarActivity extends BaseActivity {

    /**
     * These two fields are filled by ButterKnife.bind in onCreate, which only finds them because
     * it runs after setContentView.
     */
    @BindView(R.id.camera_preview_iv)
    ImageView cameraPreviewIv;
    @BindView(R.id.camera_sidebar_lv)
    ListView cameraSidebarLv;

    private CameronWithSidebarAdapter sidebarAdapter;
    /**
     * Created at declaration so it is never null, even when no "Pics" extra arrives.
     */
    private ArrayList<LocalMedia> selectList = new ArrayList<>();
    /**
     * Read once in onCreate from the intent; it is also forwarded to the comparison screen so that
     * screen knows where the flow began.
     */
    private boolean isFromWps;
    /**
     * Set only on the compare path, just before finish, and read in onDestroy to decide whether to
     * show the popup.
     */
    private boolean toComparison;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cameron_with_sidebar);
        ButterKnife.bind(this);
        // An absent extra gives false, so onDestroy never takes the popup path for a normal
        // launch.
        isFromWps = getIntent().getBooleanExtra(WindowUtils.INTENT_FROM_WPS, false);
        // This is null when the extra is missing, hence the check; incoming photos keep their
        // order and sit before any new shots.
        List<LocalMedia> pics = getIntent().getParcelableArrayListExtra("Pics");
        if (pics != null) {
            selectList.addAll(pics);
        }
        sidebarAdapter = new CameronWithSidebarAdapter(this, selectList);
        sidebarAdapter.setSidebarListener(new CameronWithSidebarAdapter.OnCameraWithSidebarListener() {
            @Override
            public void onRemove(int position, String path) {
                // position is an int, so List.remove(int) removes by index. Example: with photos
                // A, B, C, removing position 1 leaves A, C, and showLast then shows C.
                selectList.remove(position);
                sidebarAdapter.removeItem(position);
                showLast();
            }
        });
        cameraSidebarLv.setAdapter(sidebarAdapter);
        cameraSidebarLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row position is used directly as an index into selectList, which
                // relies on both staying in the same order.
                ImageLoaderUtil.getInstance().displayFromSDCard(selectList.get(position).getPath(), cameraPreviewIv);
            }
        });
        // With seeded photos the newest one shows at once; with none, the preview is cleared.
        showLast();
    }

    /** Shows the newest photo large, or nothing when the sidebar is empty. */
    private void showLast() {
        if (selectList.isEmpty()) {
            cameraPreviewIv.setImageDrawable(null);
        } else {
            // The newest photo is the last element: with three photos this shows index 2.
            ImageLoaderUtil.getInstance().displayFromSDCard(selectList.get(selectList.size() - 1).getPath(), cameraPreviewIv);
        }
    }

    @OnClick({R.id.camera_back_tv, R.id.camera_take_photo_tv, R.id.camera_compare_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.camera_back_tv:
                finish();
                break;
            case R.id.camera_take_photo_tv:
                // Opens the camera for still images only; the photo comes back through
                // onActivityResult under CHOOSE_REQUEST.
                PictureSelector.create(this).openCamera(PictureMimeType.ofImage())
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.camera_compare_tv:
                // With no photos there is nothing to compare, so the screen shows a toast asking
                // for a photo first and stays open.
                if (selectList.isEmpty()) {
                    ToastUtil.showText("请先拍照");
                    return;
                }
                // A comparison screen already open below is reused (it reads the new intent).
                Intent intent = new Intent(this, ComparativeEvaluationActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // Sends the full list, including any photos that arrived as "Pics", so the
                // comparison screen gets back what it sent plus the new shots.
                intent.putParcelableArrayListExtra("Pics", selectList);
                intent.putExtra(WindowUtils.INTENT_FROM_WPS, isFromWps);
                // Must be set before finish, because onDestroy runs after it and reads this flag.
                toComparison = true;
                startActivity(intent);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or any other request code leaves the list unchanged.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            // New shots are appended at the end, which makes the latest one the photo that
            // showLast displays.
            selectList.addAll(PictureSelector.obtainMultipleResult(data));
            sidebarAdapter.updateDate(selectList);
            showLast();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Example: opened from WPS and closed with back, toComparison is false, so the popup is
        // shown here; after compare, it is skipped.
        if (isFromWps && !toComparison) {
            WindowUtils.getInstance(this).showPopupWindow();
        }
    }
}
