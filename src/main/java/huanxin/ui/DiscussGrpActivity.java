/*
 * Runs a group discussion screen: it embeds a ChatFragment for the group whose id is stored in
 * preferences, and lets the teacher gather up to nine images from the gallery or camera. Each
 * picked image is copied under the app's root path, compressed and appended to discussFileList,
 * which feeds both a horizontal thumbnail strip and an image pager, with curImgPosition keeping
 * the two in step. After a picker result or a removal that leaves images, the whole list is
 * uploaded through InteractiveQuestionsService and the returned URLs are sent comma-joined through
 * InClassUtil. InClassUtil.startTalk runs on create and endTalk in finish.
 */
package huanxin.ui;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.adapter.homework.assignhomework.answersheet.AnswerSheetShowImgRvAdapter;
import com.example.administrator.teacherclient.adapter.homework.assignhomework.answersheet.ImagePagerAdapter;
import com.example.administrator.teacherclient.application.MyApplication;
import com.example.administrator.teacherclient.data.model.RequestCallback;
import com.example.administrator.teacherclient.data.model.ResultModel;
import com.example.administrator.teacherclient.data.service.InteractiveQuestions.InteractiveQuestionsService;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.HackyViewPager;
import com.example.administrator.teacherclient.utils.FileUtil;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.example.administrator.teacherclient.utils.StringUtil;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.example.administrator.teacherclient.utils.UiUtil;
import com.example.administrator.teacherclient.utils.socket.manager.InClassUtil;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.easeui.EaseConstant;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemMovementListener;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemStateChangedListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;

/**
 * Implements the strip adapter's listener so thumbnail taps and removals call back into
 * onShowImgRvItemClick and removeShowImgRvItem.
 */
public class DiscussGrpActivity extends com.example.administrator.teacherclient.activity.common.BaseActivity
        implements AnswerSheetShowImgRvAdapter.OnAnswerSheetShowImgRvListener {
    /**
     * Holds the current picture path: the camera case reads it, and each copied picker image gets
     * a fresh path stored here first.
     */
    public MyApplication application;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.layout_question_pre)
    TextView layout_question_pre;
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.title_rl) RelativeLayout titleRl;
    @BindView(R.id.previous_img_btn) ImageView previousImgBtn;
    @BindView(R.id.show_img_rv) SwipeMenuRecyclerView showImgRv;
    @BindView(R.id.next_img_btn) ImageView nextImgBtn;
    @BindView(R.id.photo_list_fragment) FrameLayout photoListFragment;
    @BindView(R.id.img_hacky_pager) HackyViewPager imgHackyPager;
    @BindView(R.id.vp_click_view) View vpClickView;
    @BindView(R.id.photo) LinearLayout photo;
    @BindView(R.id.picture) LinearLayout picture;
    private ImagePagerAdapter imagePagerAdapter;
    private AnswerSheetShowImgRvAdapter showImgRvAdapter;
    /**
     * Index into discussFileList of the image the pager shows; set on add, strip clicks, the arrow
     * buttons and removals.
     */
    private int curImgPosition = 0;
    /**
     * Ordered local image files; the pager adapters, the strip adapter, the preview and the
     * uploads all read from this list.
     */
    List<File> discussFileList=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discuss);
        application=(MyApplication) getApplication();
        // Binding must come after setContentView and before initView, which uses the bound pager
        // and strip.
        ButterKnife.bind(this);
        initView();
        InClassUtil.getInstance().startTalk();
        // The stored group id is what initChatView receives as its userId argument.
        String userId = SharePreferenceUtil.getValue(this, "hxGroupId");
        Log.i("TAG","-----hxGroupId------"+userId);

        //聊天
        try {
            // An empty stored id means no group is known, so the user gets a toast and no chat
            // view is added.
            if (!"".equals(userId)) {
                int chatType = 2;
                ((DiscussGrpActivity) getActivity())
                        .initChatView(userId, chatType);
            } else {
                ToastUtil.showText("请先切换WIFI 在加入课, 群组未获取到");
            }
        } catch (Exception e) {
            ToastUtil.showText("聊天异常:"+e.toString());
        }

    }

    private void initView() {
        // The pager starts on the empty list; it gets a new adapter after each add, removal or
        // drag.
        imagePagerAdapter = new ImagePagerAdapter(getSupportFragmentManager(), getActivity(), discussFileList);
        imgHackyPager.setNoScroll(true);
        imgHackyPager.setAdapter(imagePagerAdapter);
        imgHackyPager.setCurrentItem(curImgPosition);

        // Image previews open from the vp_click_view handler instead of from the pager.
        imgHackyPager.setClickable(false);

        initHorRv();
    }

    private void initHorRv() {
        LinearLayoutManager horizontalManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        showImgRvAdapter = new AnswerSheetShowImgRvAdapter(this);

        showImgRv.setLayoutManager(horizontalManager);
        showImgRv.setItemViewSwipeEnabled(true);
        showImgRv.setOnItemMovementListener(new OnItemMovementListener() {
            @Override
            public int onDragFlags(RecyclerView recyclerView, RecyclerView.ViewHolder targetViewHolder) {
                return 0;
            }

            @Override
            public int onSwipeFlags(RecyclerView recyclerView, RecyclerView.ViewHolder targetViewHolder) {
                return 0;
            }
        });
        showImgRv.setSwipeItemClickListener(new SwipeItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // A strip tap moves the pager and the strip highlight to the tapped index
                // together.
                curImgPosition = position;
                imgHackyPager.setCurrentItem(curImgPosition);
                showImgRvAdapter.setCurrentPosition(position);
            }
        });
        showImgRv.setAdapter(showImgRvAdapter);
        showImgRv.setLongPressDragEnabled(true);
        showImgRv.setOnItemMoveListener(getItemMoveListener());
        // The strip is given discussFileList, still empty here; refreshImageView and
        // removeShowImgRvItem pass it again after each change.
        showImgRvAdapter.setUrl(discussFileList);
        showImgRvAdapter.setOnAnswerSheetShowImgRvListener(this);
        showImgRv.setOnItemStateChangedListener(new OnItemStateChangedListener() {
            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                // When a drag starts the strip adapter is disabled, the lifted item is scaled to
                // 1.1 and the device vibrates for 50 ms.
                if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                    showImgRvAdapter.setEnable(false);
                    viewHolder.itemView.setScaleX(1.1f);
                    viewHolder.itemView.setScaleY(1.1f);
                    Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
                    assert vibrator != null;
                    vibrator.vibrate(50);
                } else if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                    // On drop the item returns to normal size and every row is rebound, because
                    // onItemMove only reported moves.
                    viewHolder.itemView.setScaleX(1.0f);
                    viewHolder.itemView.setScaleY(1.0f);
                    showImgRvAdapter.notifyItemRangeChanged(0, discussFileList.size());
                    //拖拽结束后延迟重建图片适配器
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // curImgPosition is not changed by a drag, so after the rebuild the
                            // pager shows whichever file now sits at that index; with the pager on
                            // 0, dragging item 0 to index 2 leaves it on the file moved into slot
                            // 0.
                            showImgRvAdapter.setEnable(true);
                            imagePagerAdapter = new ImagePagerAdapter(getSupportFragmentManager(),
                                    com.example.administrator.teacherclient.activity.common.BaseActivity.getActivity(), discussFileList);
                            imgHackyPager.setAdapter(imagePagerAdapter);
                            imgHackyPager.setCurrentItem(curImgPosition);
                        }
                    }, 350);
                }
            }
        });
    }
    /**
     * Builds the strip's move listener; both callbacks index the lists by adapter position.
     */
    public OnItemMoveListener getItemMoveListener() {
        return new OnItemMoveListener() {
            @Override
            public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
                int fromPosition = srcHolder.getAdapterPosition();
                int toPosition = targetHolder.getAdapterPosition();
                // Both lists are swapped together so selectList keeps the same order as
                // discussFileList; dragging item 0 over item 1 swaps entries 0 and 1 in each.
                Collections.swap(discussFileList, fromPosition, toPosition);
                Collections.swap(selectList, fromPosition, toPosition);
                showImgRvAdapter.notifyItemMoved(fromPosition, toPosition);
                return true;
            }

            @Override
            public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
                int position = srcHolder.getAdapterPosition();
                discussFileList.remove(position);
                showImgRvAdapter.notifyItemRemoved(position);
            }
        };
    }

    @Override
    public void finish() {
        // endTalk runs after super.finish, both for the back button and any other call to finish.
        super.finish();
        InClassUtil.getInstance().endTalk();
    }

    @OnClick(R.id.back_tv)
    public void onViewClicked() {
       finish();
    }


    private ChatFragment chatFragment;
    @BindView(R.id.container)
    FrameLayout container;

    /**
     * 聊天参数设置
     *
     * @param userId
     * @param chatType
     */
    public void initChatView(String userId, int chatType) {
        // The extras go into this activity's own intent, so the fragment's arguments below also
        // carry any extras the activity was started with.
        getIntent().putExtra("userId", userId);//群Id
        getIntent().putExtra("chatType", chatType);//chatType=2
        getIntent().putExtra("nameStr", SharePreferenceUtil.getName(MyApplication.getContext()));
        getIntent().putExtra("headImg", SharePreferenceUtil.getHeadUrl());
        // If the group manager has no local group for this id, the groupName extra is left out.
        EMGroup group = EMClient.getInstance().groupManager().getGroup(userId);
        if (group != null) {
            String groupName = group.getGroupName();
            if (StringUtil.isNotEmpty(groupName, false) && chatType == EaseConstant.CHATTYPE_GROUP) {
                getIntent().putExtra("groupName", groupName);
            }
        }
        chatFragment = new ChatFragment();
        // pass parameters to chat fragment
        chatFragment.setArguments(getIntent().getExtras());
        chatFragment.setSettingHidden();
        getSupportFragmentManager().beginTransaction().add(R.id.container, chatFragment).commit();// 设置父窗体id
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each case rebuilds or extends discussFileList through refreshImageView, which also moves
        // the pager to the newest image.
        switch (requestCode) {
            // 拍照获取图片
            case 10:
                // The photo is looked for at the path last stored in MyApplication and added only
                // if a file exists there.
                File file = new File(application.getCurPicPath());
                if (file.exists()) {
                    refreshImageView(file);
                }
                break;
            // 从相册选择照片
            case 83:
                if (data != null) {
                    // New results are appended to selectList, then all three lists are cleared and
                    // rebuilt from the whole selectList, so images already held are copied and
                    // compressed again; with 2 held and 1 new photo, 3 copies are made.
                    selectList.addAll(PictureSelector.obtainMultipleResult(data));
                    if (selectList != null && selectList.size() != 0) {
                        imagePagerAdapter.clearFileList();
                        discussFileList.clear();
                        showImgRvAdapter.clearData();
                        for (int i = 0; i < selectList.size(); i++) {
                            File chosefile = new File(selectList.get(i).getPath());
                            // Each copy goes to a new file named by the current time in
                            // milliseconds with a .png ending under the app's root path, stored in
                            // MyApplication first.
                            application.setCurPicPath(FileUtil.getRootPath(getActivity()) + "/" + System.currentTimeMillis() + ".png");
                            File file2 = new File(application.getCurPicPath());
                            try {
                                FileUtil.copyFile(chosefile.getAbsolutePath(), file2.getAbsolutePath());
                                // Compression is applied to the copy rather than to the picked
                                // source file.
                                FileUtil.compressImg(file2, this);
                                refreshImageView(file2);
                            } catch (Exception e) {
                                ToastUtil.showText("你上传的图片已损坏，请删除重新上传");
                                // A failed entry is removed and i is stepped back so the entry
                                // shifted into its slot is not skipped: failing at i=1 of 3
                                // removes entry 1, i becomes 0, then the loop raises it to 1 and
                                // handles the former entry 2.
                                selectList.remove(i--);
                            }
                        }
                    }
                }
                break;
            // The gallery button returns here.
            case PictureConfig.CHOOSE_REQUEST:
                if (data != null) {
                    // Unlike case 83, the result replaces selectList instead of being appended;
                    // the gallery was opened with selectList as its pre-selection.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null && selectList.size() != 0) {
                        imagePagerAdapter.clearFileList();
                        discussFileList.clear();
                        showImgRvAdapter.clearData();
                        for (int i = 0; i < selectList.size(); i++) {
                            File chosefile = new File(selectList.get(i).getPath());
                            application.setCurPicPath(FileUtil.getRootPath(getActivity()) + "/" + System.currentTimeMillis() + ".png");
                            File file2 = new File(application.getCurPicPath());
                            try {
                                FileUtil.copyFile(chosefile.getAbsolutePath(), file2.getAbsolutePath());
                                FileUtil.compressImg(file2, this);
                                refreshImageView(file2);
                            } catch (Exception e) {
                                ToastUtil.showText("你上传的图片已损坏，请删除重新上传");
                                selectList.remove(i--);
                            }
                        }
                    }
                }
                break;
        }

        // Whenever images remain, the whole list is uploaded, not just new files, and this runs
        // after any request code, including ones the switch does not handle.
        if(discussFileList.size()>0){
            InteractiveQuestionsService.getPictureUrl(this, discussFileList, new RequestCallback() {
                @Override
                public void doCallback(ResultModel model) {
                    try {
                        // A null result or non-array data throws inside the try and ends in the
                        // system-error toast with nothing sent.
                        JSONArray jsonArray = (JSONArray) model.getData();
                        if (jsonArray.length() > 0) {
                            StringBuilder content = new StringBuilder();
                            // The URLs are joined with commas and no trailing comma: [a, b, c]
                            // becomes a,b,c, and a single URL is sent as is.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                if (i == 0) {
                                    content.append(jsonArray.getString(i));
                                } else {
                                    content.append(",").append(jsonArray.getString(i));
                                }
                            }
                            // Nothing is sent when the server returns an empty array.
                            InClassUtil.getInstance().sendTalkContent(content.toString());
                        }
                    } catch (Exception e) {
                        Log.e("TAG", e.toString());
                        ToastUtil.showText("系统异常");
                    }
                }
            });
        }



    }

    /**
     * Each path becomes a LocalMedia carrying its index, and the external preview opens at pos; an
     * empty array opens nothing.
     */
    public void onHomeworkDetailImgClick(int pos, String[] urls) {
        if (urls.length > 0) {
            List<LocalMedia> localMediaList = new ArrayList<>();
            for (int i = 0; i < urls.length; i++) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(urls[i]);
                localMedia.setPosition(i);
                localMediaList.add(localMedia);
            }
            PictureSelector.create(this).externalPicturePreview(pos, localMediaList);
        }
    }
    @OnClick({R.id.next_img_btn, R.id.photo,R.id.picture, R.id.previous_img_btn, R.id.vp_click_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.next_img_btn:
                nextImg();
                break;
            case R.id.photo:
                // The count check only guards opening the picker; maxSelectNum(9) limits the
                // selection made inside it.
                if (discussFileList.size() < 9) {
                    PictureSelector.create(getActivity())
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(9)
                            .isCamera(false)
                            .selectionMedia(selectList)
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                } else {
                    ToastUtil.showText("最多上传9张图片");
                }
                break;
            // The camera returns only the new photo, so its result goes through case 83, which adds
            // it to the images already held.
            case R.id.picture:
                if (discussFileList.size() < 9) {
                    PictureSelector.create(getActivity())
                            .openCamera(PictureMimeType.ofImage())
                            .maxSelectNum(9)
                            .isCamera(false)
                            .selectionMedia(selectList)
                            .forResult(83);
                } else {
                    ToastUtil.showText("最多上传9张图片");
                }
                break;
            case R.id.previous_img_btn:
                previousImg();
                break;
            case R.id.vp_click_view:
                // The preview gets the absolute paths of all held images and starts at
                // curImgPosition, so the shown image opens first.
                if (discussFileList.size() > 0) {
                    String[] urls = new String[discussFileList.size()];
                    for (int i = 0; i < discussFileList.size(); i++) {
                        urls[i] = discussFileList.get(i).getAbsolutePath();
                    }
                    onHomeworkDetailImgClick(curImgPosition, urls);
                }
                break;
        }
    }
    /**
     * Picker entries kept at the same indexes as discussFileList by the swap in onItemMove and the
     * removal in removeShowImgRvItem; passed back to the picker as its pre-selection.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    public void refreshImageView(File selectURI) {
        discussFileList.add(selectURI);
        // The newest image becomes current: after adding a third image curImgPosition is 2.
        curImgPosition = discussFileList.size() - 1;
        imagePagerAdapter = new ImagePagerAdapter(getSupportFragmentManager(), getActivity(), discussFileList);
        imgHackyPager.setAdapter(imagePagerAdapter);
        showImgRvAdapter.setUrl(discussFileList);
        showImgRv.scrollToPosition(curImgPosition);
        // The pager and strip are selected explicitly on the newly added image.
        imgHackyPager.setCurrentItem(curImgPosition);
        showImgRvAdapter.setCurrentPosition(curImgPosition);
        // The hint view is visible only while no image is held; after an add the list is never
        // empty.
        if (discussFileList.size() > 0) {
            layout_question_pre.setVisibility(View.GONE);
        } else {
            layout_question_pre.setVisibility(View.VISIBLE);
        }

    }

    private void nextImg() {
        // Stops at the last image with a toast; with an empty list size()-1 is -1, so 0 >= -1 also
        // shows the toast.
        if (curImgPosition >= discussFileList.size() - 1) {
            ToastUtil.showText(UiUtil.getString(R.string.last_img));
        } else {
            curImgPosition++;
            imgHackyPager.setCurrentItem(curImgPosition);
        }
    }

    private void previousImg() {
        if (curImgPosition <= 0) {
            ToastUtil.showText(UiUtil.getString(R.string.first_img));
        } else {
            curImgPosition--;
            imgHackyPager.setCurrentItem(curImgPosition);
        }
    }

    @Override
    public void onShowImgRvItemClick(int pos, File file) {
        // Moves only the pager; unlike the strip click listener, it does not call
        // setCurrentPosition.
        curImgPosition = pos;
        imgHackyPager.setCurrentItem(curImgPosition);
    }

    @Override
    public void removeShowImgRvItem(int pos) {
        int cur ;
        // The highlight index shifts down when an earlier item is removed so it stays on the same
        // image: highlight 3, removing 1 gives cur 2. Removing the highlighted item keeps the
        // index, which then points at the following image if there is one.
        if (showImgRvAdapter.getCurrentPosition() > pos) {
            cur = showImgRvAdapter.getCurrentPosition() - 1;
        } else {
            cur = showImgRvAdapter.getCurrentPosition();
        }
        discussFileList.remove(pos);
        showImgRvAdapter.setUrl(discussFileList);
        // selectList loses the same index so both lists stay aligned.
        selectList.remove(pos);
        imagePagerAdapter = new ImagePagerAdapter(getSupportFragmentManager(), getActivity(), discussFileList);
        imgHackyPager.setAdapter(imagePagerAdapter);
        // When the last item was removed the pager goes to the new last index, and removing index
        // 0 sends it to 0; both are then followed by setCurrentItem(cur) while images remain.
        if (pos >= discussFileList.size()) {
            imgHackyPager.setCurrentItem(discussFileList.size() - 1);
        }
        if (pos == 0) {
            imgHackyPager.setCurrentItem(0);
        }
        if (discussFileList.size() > 0) {
            imgHackyPager.setCurrentItem(cur);
            // curImgPosition and the highlight are read back from the pager, so they follow the
            // item the pager actually settled on rather than cur itself.
            curImgPosition = imgHackyPager.getCurrentItem();
            showImgRvAdapter.setCurrentPosition(imgHackyPager.getCurrentItem());
        }
        if (discussFileList.size() > 0) {
            layout_question_pre.setVisibility(View.GONE);
        } else {
            layout_question_pre.setVisibility(View.VISIBLE);
        }

        // The remaining images are uploaded again and their URLs resent; removing the last image
        // sends nothing.
        if(discussFileList.size()>0){
            InteractiveQuestionsService.getPictureUrl(this, discussFileList, new RequestCallback() {
                @Override
                public void doCallback(ResultModel model) {
                    try {
                        JSONArray jsonArray = (JSONArray) model.getData();
                        if (jsonArray.length() > 0) {
                            StringBuilder content = new StringBuilder();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                if (i == 0) {
                                    content.append(jsonArray.getString(i));
                                } else {
                                    content.append(",").append(jsonArray.getString(i));
                                }
                            }
                            InClassUtil.getInstance().sendTalkContent(content.toString());
                        }
                    } catch (Exception e) {
                        Log.e("TAG", e.toString());
                        ToastUtil.showText("系统异常");
                    }
                }
            });
        }


    }
}
