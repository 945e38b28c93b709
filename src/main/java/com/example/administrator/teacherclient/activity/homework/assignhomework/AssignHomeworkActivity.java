/*
 * Runs a three-page screen for assigning homework: an answer-sheet page, a question-bank page and
 * an own-question-bank page in a ViewPager driven by a segment tab bar. Tab taps, onIssueJump and
 * broadcasts all move the pager. The page-change listener then syncs the tab bar, sets which
 * title-bar buttons show, and asks the newly shown fragment to refresh. Camera and picker results
 * arrive in onActivityResult, which copies each picture into the app root folder under a
 * timestamped name and hands it to the answer-sheet fragment or the upload-answer popup. Leaving
 * goes through a confirmation popup.
 */
package com.example.administrator.teacherclient.activity.homework.assignhomework;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.application.MyApplication;
import com.example.administrator.teacherclient.bean.homework.assignhomework.answersheet.AnswerSheetQuestionBean;
import com.example.administrator.teacherclient.bean.homework.assignhomework.questionbank.IssueQuestionBankBean;
import com.example.administrator.teacherclient.constant.BroadCastConstants;
import com.example.administrator.teacherclient.constant.Constants;
import com.example.administrator.teacherclient.interfaces.common.EventHandlingInterface;
import com.example.administrator.teacherclient.ui.fragment.homework.assignhomework.answersheet.AnswerSheetHomeworkFragment;
import com.example.administrator.teacherclient.ui.fragment.homework.assignhomework.minequestionbank.MineQuestionBankFragment;
import com.example.administrator.teacherclient.ui.fragment.homework.assignhomework.questionbank.QuestionBankHomeWorkFragment;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.AnswerSheetCheckBeforeLeaveWindow;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.ShowPopUploadAnswerWindow;
import com.example.administrator.teacherclient.utils.BitmapUtils;
import com.example.administrator.teacherclient.utils.FileUtil;
import com.example.administrator.teacherclient.utils.MediaUtil;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.example.administrator.teacherclient.utils.UiUtil;
import com.example.tablayout.lib.SegmentTabLayout;
import com.example.tablayout.lib.listener.OnTabSelectListener;
import com.example.tablayout.lib.widget.CustomViewPager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the tab listener itself, so the segment bar moves the pager directly and the pager
 * listener below moves the bar back.
 */
public class AssignHomeworkActivity extends BaseActivity implements OnTabSelectListener {


    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.create_sheet_tv)
    TextView createSheetTv;
    @BindView(R.id.save_pattern_tv)
    TextView savePatternTv;
    @BindView(R.id.mine_pattern_tv)
    TextView minePatternTv;
    @BindView(R.id.segment_tablayout)
    SegmentTabLayout segmentTablayout;
    @BindView(R.id.viewpager)
    CustomViewPager viewpager;
    /**
     * List order fixes the page indices: 0 answer sheet, 1 question bank, 2 own bank; mTitles and
     * the BroadCastConstants page values must follow the same order.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    String[] mTitles = {UiUtil.getString(R.string.answer_sheet_homework), UiUtil.getString(R.string.question_bank_homework), UiUtil.getString(R.string.mine_question_bank)};
    private int currentItem = 0;
    /**
     * Static handle set in onCreate so other classes can reach the running screen without a
     * reference passed in.
     */
    public static AssignHomeworkActivity instance = null;
    /**
     * Read from the "type" extra in onCreate, defaulting to 0 when the extra is absent; being
     * static, it is shared by all code that reads it.
     */
    public static int type = 0;
    /**
     * Pictures picked for the question content: replaced whole by a CHOOSE_REQUEST result,
     * appended to by result 83, and single entries swapped by result 808.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Pictures picked for the upload-answer popup: cleared and refilled by result 189, appended to
     * by result 84.
     */
    private List<LocalMedia> selectListforAnswer = new ArrayList<>();
    /**
     * Held in a field so the popup's own callback can close the same instance when the user
     * cancels.
     */
    private AnswerSheetCheckBeforeLeaveWindow leaveWindow;

    /**
     * Returns the field itself; a CHOOSE_REQUEST result assigns a new list, so a reference fetched
     * earlier goes stale after it.
     */
    public List<LocalMedia> getSelectList() {
        return selectList;
    }

    public List<LocalMedia> getSelectListforAnswer() {
        return selectListforAnswer;
    }


    /**
     * Read from the tab bar, which onPageSelected keeps aligned with the pager once the first page
     * change has run.
     */
    public int getTabCurrent() {
        return segmentTablayout.getCurrentTab();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and binding must precede initTabView,
        // which uses the bound views.
        setContentView(R.layout.activity_assign_homework);
        instance = this;
        type = getIntent().getIntExtra("type", 0);
        ButterKnife.bind(this);
        initTabView();
        // Paired with the unregister in onDestroy.
        registerBoradcastReceiver();
    }

    private void initTabView() {
        // Cleared first so a second call does not add the three pages again.
        mFragments.clear();
        // The same objects returned by the static getInstance accessors are later used by the page
        // listener and onActivityResult, so both must refer to these pages.
        mFragments.add(AnswerSheetHomeworkFragment.getInstance());
        mFragments.add(QuestionBankHomeWorkFragment.getInstance());
        mFragments.add(MineQuestionBankFragment.getInstance());
        segmentTablayout.setTabData(mTitles);
        segmentTablayout.setOnTabSelectListener(this);
        viewpager.setNoScroll(true);
        // A limit of 3 on three pages keeps every page alive, so switching pages does not rebuild
        // fragments.
        viewpager.setOffscreenPageLimit(3);
        viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        // The "showpage" extra picks the starting page; for example 1 opens the question bank with
        // its refresh flag set, and any other value clears the flag.
        int showPage = getIntent().getIntExtra("showpage", 0);
        if(showPage ==1){//选中了题库的情况
            QuestionBankHomeWorkFragment.getInstance().setRefresh(true);
        }else {
            QuestionBankHomeWorkFragment.getInstance().setRefresh(false);
        }
        // Tab and pager are set before the listener is added, so onPageSelected does not run for
        // the starting page; the buttons are therefore hidden by hand just below.
        segmentTablayout.setCurrentTab(showPage);
        viewpager.setCurrentItem(showPage);
        // For page 0 the buttons keep whatever visibility the layout gives them.
        if (viewpager.getCurrentItem() != 0) {
            savePatternTv.setVisibility(View.GONE);
            minePatternTv.setVisibility(View.GONE);
            createSheetTv.setVisibility(View.GONE);
        }
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab bar on the same page when the page changes other than by a tab
                // tap.
                segmentTablayout.setCurrentTab(position);
                // Only the answer-sheet page shows the save-template and my-templates buttons; the
                // create-sheet button is hidden on every page here.
                if (position == 0) {
                    savePatternTv.setVisibility(View.VISIBLE);
                    minePatternTv.setVisibility(View.VISIBLE);
                    createSheetTv.setVisibility(View.GONE);
                    AnswerSheetHomeworkFragment.getInstance().updataChapterName();
                } else if (position == 1) {

                    savePatternTv.setVisibility(View.GONE);
                    minePatternTv.setVisibility(View.GONE);
                    createSheetTv.setVisibility(View.GONE);
                        // The question-bank page reloads its data each time it becomes the shown
                        // page.
                        QuestionBankHomeWorkFragment.getInstance().refreshData();

                } else {

                    savePatternTv.setVisibility(View.GONE);
                    minePatternTv.setVisibility(View.GONE);
                    createSheetTv.setVisibility(View.GONE);
                    // The own-bank page likewise reloads each time it is shown.
                    MineQuestionBankFragment.getInstance().refreshData();

                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {


            }
        });
    }

    @Override
    public void onTabSelect(int position) {
        // Moving the pager triggers onPageSelected, which does the button and refresh work for the
        // new page.
        currentItem = position;
        viewpager.setCurrentItem(position);
    }

    @Override
    public void onTabReselect(int position) {
    }

    /**
     * Serves the prebuilt fragment list; FragmentPagerAdapter calls getItem only when it first
     * creates a page's fragment.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {


        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }


        @Override
        public Fragment getItem(int position) {
            // Records the position the adapter is building, which is not necessarily the page the
            // user sees.
            currentItem = position;
            return mFragments.get(position);
        }
    }

    /**
     * Switches the pager to page p, so the page listener runs its button and refresh steps for
     * that page.
     */
    public void onIssueJump(int p, IssueQuestionBankBean questionBankBeans) {
        currentItem = p;
        viewpager.setCurrentItem(p);

    }

    @OnClick({R.id.back_tv, R.id.create_sheet_tv, R.id.save_pattern_tv, R.id.mine_pattern_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                // Back asks for confirmation: OK clears the three fragment classes' static
                // instances and finishes; cancel just closes the popup.
                leaveWindow = new AnswerSheetCheckBeforeLeaveWindow(AssignHomeworkActivity.this, new EventHandlingInterface() {
                    @Override
                    public void onHandle(Object object, boolean isClickOk) {
                        if (isClickOk) {
                            AnswerSheetHomeworkFragment.setInstance(null);
                            QuestionBankHomeWorkFragment.setInstance(null);
                            MineQuestionBankFragment.setInstance(null);
                            finish();
                        } else {
                            leaveWindow.canclePopUpWindow();
                        }
                    }
                });
                leaveWindow.showPopupWindow(view);
                break;
            case R.id.save_pattern_tv:
                // Saving a template needs at least one question; an empty list only shows a toast.
                ArrayList<AnswerSheetQuestionBean> strings = AnswerSheetHomeworkFragment.getInstance().getAllAnswerSheetQuestionBeanList();
                if (strings.size() == 0) {
                    ToastUtil.showText(getString(R.string.please_add_problem_sets));
                } else {
                    AnswerSheetHomeworkFragment.getInstance().showSaveModeWindow();
                }

                break;
            case R.id.mine_pattern_tv:
                AnswerSheetHomeworkFragment.getInstance().openMineTemple();
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results without data are skipped, except the camera codes 10 and 12, which read the
        // photo from the shared current picture path rather than from data.
        if (data != null || requestCode == Constants.TAKE_PHOTO || requestCode == Constants.TAKE_PHOTO2) {
            switch (requestCode) {
                case Constants.CHOSE_PHOTO:
                    Log.i("", "onActivityResult: CHOSE_PHOTO");
                    if (data != null) {
                        // Resolves the picked photo to a file; a null result ends this case
                        // without changing the current picture path.
                        File chosefile = MediaUtil.getPathFromPhoto(this,
                                getContentResolver(), data);//调用此方法进行一套处理获得从相册之中返回并且选择图片的路径
                        if (chosefile == null) {
                            break;
                        }
                        // Each copy gets a new name from the clock, e.g. 1700000000000 gives root
                        // + "/1700000000000.png", and the path is also stored as the application's
                        // current picture path.
                        application.setCurPicPath(FileUtil.getRootPath(AssignHomeworkActivity.this) + "/" + System.currentTimeMillis() + ".png");

                        File destFile = new File(application.getCurPicPath());
                        // The picture is copied first, so all later steps work on the app's own
                        // copy, not the picked original.
                        FileUtil.copyFile(chosefile.getAbsolutePath(), destFile.getAbsolutePath());
                        // Bounds are 75% of the screen, truncated to int; a 1080 by 1920 screen
                        // gives 810 by 1440.
                        int requsetWidth = (int) (getScreenWidth(this) * 0.75f);
                        int requsetHeight = (int) (getScreenHeight(this) * 0.75f);

                        BitmapUtils.decodeBitmapFromFile(destFile, requsetWidth, requsetHeight);
                        // Hands the copied file to the answer-sheet fragment.
                        AnswerSheetHomeworkFragment.getInstance().refreshImageView(destFile);
                    }
                    break;
                case Constants.TAKE_PHOTO:
                    Log.i("", "onActivityResult: TAKE_PHOTO");
                    // The camera result is read from the application's current picture path rather
                    // than from data; if no file exists there, nothing is shown.
                    File file = new File(application.getCurPicPath());
                    if (file.exists()) {
                        AnswerSheetHomeworkFragment.getInstance().refreshImageView(file);
                        int requsetWidth = (int) (getScreenWidth(this) * 0.75f);
                        int requsetHeight = (int) (getScreenHeight(this) * 0.75f);

                        BitmapUtils.decodeBitmapFromFile(file, requsetWidth, requsetHeight);
                    }
                    break;
                // Same steps as CHOSE_PHOTO, but the copy goes to the upload-answer popup instead
                // of the answer-sheet fragment.
                case Constants.CHOSE_PHOTO2:
                    Log.i("", "onActivityResult: CHOSE_PHOTO2");
                    if (data != null) {
                        File chosefile = MediaUtil.getPathFromPhoto(this,
                                getContentResolver(), data);//调用此方法进行一套处理获得从相册之中返回并且选择图片的路径
                        if (chosefile == null) {
                            break;
                        }
                        application.setCurPicPath(FileUtil.getRootPath(AssignHomeworkActivity.this) + "/" + System.currentTimeMillis() + ".png");

                        File destFile = new File(application.getCurPicPath());
                        FileUtil.copyFile(chosefile.getAbsolutePath(), destFile.getAbsolutePath());
                        int requsetWidth = (int) (getScreenWidth(this) * 0.75f);
                        int requsetHeight = (int) (getScreenHeight(this) * 0.75f);

                        BitmapUtils.decodeBitmapFromFile(destFile, requsetWidth, requsetHeight);
                        ShowPopUploadAnswerWindow.refreshImageView(destFile);
                    }
                    break;

                // Camera counterpart for the popup, again reading the shared current picture path.
                case Constants.TAKE_PHOTO2:
                    Log.i("", "onActivityResult: TAKE_PHOTO2");
                    File file1 = new File(application.getCurPicPath());
                    if (file1.exists()) {
                        ShowPopUploadAnswerWindow.refreshImageView(file1);
                        int requsetWidth = (int) (getScreenWidth(this) * 0.75f);
                        int requsetHeight = (int) (getScreenHeight(this) * 0.75f);

                        BitmapUtils.decodeBitmapFromFile(file1, requsetWidth, requsetHeight);
                    }
                    break;
                case PictureConfig.CHOOSE_REQUEST:
                    if (data != null) {
                        // Replaces the whole selection with the new pick, then rebuilds the
                        // fragment's content from it after clearing.
                        selectList = PictureSelector.obtainMultipleResult(data);
                        if (selectList != null && selectList.size() != 0) {
                            AnswerSheetHomeworkFragment.getInstance().clearHomeworkContentList();
                            for (int i = 0; i < selectList.size(); i++) {
                                // The cap of 9 is checked against the fragment's count before each
                                // picture, so every picture past the cap shows its own toast.
                                if (AnswerSheetHomeworkFragment.getInstance().getQuestionPicListSize() < 9) {
                                    File chosefile = new File(selectList.get(i).getPath());
                                    application.setCurPicPath(FileUtil.getRootPath(AssignHomeworkActivity.this) + "/" + System.currentTimeMillis() + ".png");

                                    File destFile = new File(application.getCurPicPath());
                                    try {
                                        FileUtil.copyFile(chosefile.getAbsolutePath(), destFile.getAbsolutePath());
                                        int requsetWidth = (int) (getScreenWidth(this) * 0.75f);
                                        int requsetHeight = (int) (getScreenHeight(this) * 0.75f);
                                        BitmapUtils.decodeBitmapFromFile(destFile, requsetWidth, requsetHeight);
                                        AnswerSheetHomeworkFragment.getInstance().refreshImageView(destFile);
                                    } catch (Exception e) {
                                        ToastUtil.showText("你上传的图片已损坏，请删除重新上传");
                                    }


                                } else {
                                    ToastUtil.showText(getString(R.string.upload_up_to_9_images));
                                }
                            }
                        }
                    }

                    break;
                case 189:
                    if (data != null) {
                        // Clears both the stored answer picks and the popup's static list, so this
                        // result replaces the earlier answer pictures.
                        selectListforAnswer.clear();
                        selectListforAnswer.addAll(PictureSelector.obtainMultipleResult(data));
                        if (selectListforAnswer != null && selectListforAnswer.size() != 0) {
                            ShowPopUploadAnswerWindow.imgList.clear();
                            for (int i = 0; i < selectListforAnswer.size(); i++) {
                                // The cap counts only image-type entries of the popup list, as
                                // getImageSize decides, so non-image entries do not use up the 9
                                // slots.
                                if (getImageSize(ShowPopUploadAnswerWindow.imgList) < 9) {
                                    //掉完相册再传上来直接上传到页面
                                    File chosefile = new File(selectListforAnswer.get(i).getPath());
                                    application.setCurPicPath(FileUtil.getRootPath(AssignHomeworkActivity.this) + "/" + System.currentTimeMillis() + ".png");

                                    File destFile = new File(application.getCurPicPath());
                                    try {
                                        FileUtil.copyFile(chosefile.getAbsolutePath(), destFile.getAbsolutePath());
                                        int requsetWidth = (int) (getScreenWidth(this) * 0.75f);
                                        int requsetHeight = (int) (getScreenHeight(this) * 0.75f);
                                        BitmapUtils.decodeBitmapFromFile(destFile, requsetWidth, requsetHeight);
                                        ShowPopUploadAnswerWindow.refreshImageView(destFile);
                                    } catch (Exception e) {
                                        ToastUtil.showText("你上传的图片已损坏，请删除重新上传");
                                    }


                                } else {
                                    ToastUtil.showText(getString(R.string.upload_up_to_9_images));
                                }
                            }
                            // The popup list is refreshed once, after all pictures are handed
                            // over.
                            ShowPopUploadAnswerWindow.refreshList();
                        }
                    }

                    break;
                case 83:
                    if (data != null) {
                        // Appends to the earlier question picks, then clears the fragment and
                        // re-adds the whole list; with 3 earlier and 2 new, all 5 are copied
                        // again.
                        selectList.addAll(PictureSelector.obtainMultipleResult(data));
                        if (selectList != null && selectList.size() != 0) {
                            AnswerSheetHomeworkFragment.getInstance().clearHomeworkContentList();
                            for (int i = 0; i < selectList.size(); i++) {
                                if (AnswerSheetHomeworkFragment.getInstance().getQuestionPicListSize() < 9) {
                                    File chosefile = new File(selectList.get(i).getPath());
                                    application.setCurPicPath(FileUtil.getRootPath(AssignHomeworkActivity.this) + "/" + System.currentTimeMillis() + ".png");

                                    File destFile = new File(application.getCurPicPath());
                                    try {
                                        FileUtil.copyFile(chosefile.getAbsolutePath(), destFile.getAbsolutePath());
                                        int requsetWidth = (int) (getScreenWidth(this) * 0.75f);
                                        int requsetHeight = (int) (getScreenHeight(this) * 0.75f);
                                        BitmapUtils.decodeBitmapFromFile(destFile, requsetWidth, requsetHeight);
                                        AnswerSheetHomeworkFragment.getInstance().refreshImageView(destFile);
                                    } catch (Exception e) {
                                        ToastUtil.showText("你上传的图片已损坏，请删除重新上传");
                                    }


                                } else {
                                    ToastUtil.showText(getString(R.string.upload_up_to_9_images));
                                }
                            }
                        }
                    }

                    break;
                case 84:
                    if (data != null) {

                        // Appends the new picks to the stored answer list without clearing the
                        // popup list, so the loop walks only the new result.
                        selectListforAnswer.addAll(PictureSelector.obtainMultipleResult(data));
                        if (selectListforAnswer != null && selectListforAnswer.size() != 0) {
                            for (int i = 0; i < PictureSelector.obtainMultipleResult(data).size(); i++) {

                                // Unlike result 189, the cap here is the popup list's full size,
                                // counting every entry whatever its type.
                                if (ShowPopUploadAnswerWindow.imgList.size() < 9) {
                                    File chosefile = new File(PictureSelector.obtainMultipleResult(data).get(i).getPath());
                                    application.setCurPicPath(FileUtil.getRootPath(AssignHomeworkActivity.this) + "/" + System.currentTimeMillis() + ".png");

                                    File destFile = new File(application.getCurPicPath());
                                    try {
                                        FileUtil.copyFile(chosefile.getAbsolutePath(), destFile.getAbsolutePath());
                                        int requsetWidth = (int) (getScreenWidth(this) * 0.75f);
                                        int requsetHeight = (int) (getScreenHeight(this) * 0.75f);
                                        BitmapUtils.decodeBitmapFromFile(destFile, requsetWidth, requsetHeight);
                                        ShowPopUploadAnswerWindow.refreshImageView(destFile);
                                    } catch (Exception e) {
                                        ToastUtil.showText("你上传的图片已损坏，请删除重新上传");
                                    }


                                } else {
                                    ToastUtil.showText(getString(R.string.upload_up_to_9_images));
                                }
                            }
                            ShowPopUploadAnswerWindow.refreshList();
                        }
                    }

                    break;
                case 808:
                    // An edited picture comes back with its file path in "extra_output" and its
                    // slot in "position"; an empty path or a missing file ends the case.
                    String path = data.getStringExtra("extra_output");
                    if (!TextUtils.isEmpty(path)) {
                        File file2 = new File(path);
                        if (file2.exists()) {
                            int position = data.getIntExtra("position", -1);
                            // A missing position reads as -1 and is skipped.
                            if (position >= 0) {
                                int requsetWidth = (int) (getScreenWidth(this) * 0.75f);
                                int requsetHeight = (int) (getScreenHeight(this) * 0.75f);
                                BitmapUtils.decodeBitmapFromFile(file2, requsetWidth, requsetHeight);
                                // The stored pick is swapped only when the slot exists in
                                // selectList, but the fragment's image is replaced for any
                                // non-negative position.
                                if (position < selectList.size()) {
                                    LocalMedia media = new LocalMedia();
                                    media.setPath(path);
                                    String pictureType = PictureMimeType.createImageType(path);
                                    // The picture type is worked out from the path, and duration
                                    // is set to 0 because the entry is a still image.
                                    media.setPictureType(pictureType);
                                    media.setDuration(0L);
                                    selectList.set(position, media);
                                }
                                AnswerSheetHomeworkFragment.getInstance().replaceImageView(position, file2);
                            }
                        }
                    }
                    break;

            }
        }
    }

    // 统计列表中图片格式文件的数量
    private int getImageSize(List<File> choseFile) {
        // Returns 0 for an empty list; each entry counts once when FileUtil.getFileType on its
        // name gives png, jpeg, jpg or gif.
        int imgSize = 0;
        for (int i = 0; i < choseFile.size(); i++) {
            if ("png".equals(FileUtil.getFileType(choseFile.get(i).getName())) || "jpeg".equals(FileUtil.getFileType(choseFile.get(i).getName())) ||
                    "jpg".equals(FileUtil.getFileType(choseFile.get(i).getName())) ||
                    "gif".equals(FileUtil.getFileType(choseFile.get(i).getName()))) {
                imgSize++;
            }
        }
        return imgSize;
    }

    public void registerBoradcastReceiver() {
        // These three actions match the branches in mBroadcastReceiver; an action added here needs
        // its own branch there.
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("broadcast.show_answersheet_page");
        myIntentFilter.addAction("broadcast.show_show_questionbank_page");
        myIntentFilter.addAction("broadcast.show_minequestionbank_page");
        registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    /**
     * Set by the answer-sheet broadcast, or through the setter below, and read through the getter.
     */
    private String answersheetTemplateID;

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("broadcast.show_answersheet_page")) {
                // The answer-sheet broadcast also registers this receiver as the application's
                // current HTTP tag before switching pages.
                MyApplication.setCurrentHttpTag(this);
                // Stored before initTempleteQuestion runs, so the fragment reading
                // getAnswersheetTemplateID there sees the new id; a missing extra stores null.
                answersheetTemplateID = intent.getStringExtra("answer_sheet_template_id");
                // The BroadCastConstants page values must equal the indices of mFragments.
                viewpager.setCurrentItem(BroadCastConstants.ANSWERSHEET_PAGE);
                AnswerSheetHomeworkFragment.getInstance().initTempleteQuestion();
            } else if (action.equals("broadcast.show_show_questionbank_page")) {
                viewpager.setCurrentItem(BroadCastConstants.QUESTIONBANK_PAGE);
            } else if (action.equals("broadcast.show_minequestionbank_page")) {
                viewpager.setCurrentItem(BroadCastConstants.MINEQUESTIONBANK_PAGE);
            }
        }
    };

    public String getAnswersheetTemplateID() {
        return answersheetTemplateID;
    }

    public void setAnswersheetTemplateID(String answersheetTemplateID) {
        this.answersheetTemplateID = answersheetTemplateID;
    }


    /**
     * Empty and without super, so the base class's saving of view and fragment state is skipped.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBroadcastReceiver != null) {
            // Undoes the registration from onCreate.
            unregisterReceiver(mBroadcastReceiver);
        }
        // Empties the popup's static picture list, so the next launch does not start with earlier
        // answer pictures.
        ShowPopUploadAnswerWindow.clearList();
    }

    @Override
    public void finish() {
        // The fragments' recycle steps run on every finish path, including the confirmed leave
        // from the back button or back key and the close after a send, so the next launch builds
        // and loads new pages.
        AnswerSheetHomeworkFragment.recycle();
        QuestionBankHomeWorkFragment.recycle();
        MineQuestionBankFragment.recycle();
        super.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back shows the same confirmation popup as the back button, anchored to it, and returns
        // true so the key does not close the screen directly.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            leaveWindow = new AnswerSheetCheckBeforeLeaveWindow(AssignHomeworkActivity.this, new EventHandlingInterface() {
                @Override
                public void onHandle(Object object, boolean isClickOk) {
                    if (isClickOk) {
                        AnswerSheetHomeworkFragment.setInstance(null);
                        QuestionBankHomeWorkFragment.setInstance(null);
                        MineQuestionBankFragment.setInstance(null);
                        finish();
                    } else {
                        leaveWindow.canclePopUpWindow();
                    }
                }
            });
            leaveWindow.showPopupWindow(backTv);
            return true;
        }
        // Any other key is reported as not handled, and this method does not pass it to the base
        // handling.
        return false;
    }
}
