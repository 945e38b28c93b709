/*
 * Shows one homework question's title with two horizontal image strips, one for the question
 * images and one for the uploaded answer images. onCreateView binds the views and sets up two
 * QuestionAnswerAdapter instances, each backed by its own URL list. refreshData requests the item
 * detail from CorrectService, splits the comma-separated URL strings into those lists and
 * refreshes both adapters. Tapping an image opens PictureSelector's preview over every image in
 * that strip, starting at the tapped one. The callback writes to the bound views and adapters, so
 * refreshData needs onCreateView to have run first.
 */
package com.example.administrator.teacherclient.ui.fragment.homework.correcthomework;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.adapter.homework.correcthomework.QuestionAnswerAdapter;
import com.example.administrator.teacherclient.bean.homework.assignhomework.answersheet.AnswerSheetHomeworkBean;
import com.example.administrator.teacherclient.data.model.RequestCallback;
import com.example.administrator.teacherclient.data.model.ResultModel;
import com.example.administrator.teacherclient.data.service.Homework.CorrectService;
import com.example.administrator.teacherclient.ui.fragment.common.BaseFragment;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class QusetionAnswerFragment extends BaseFragment {

    @BindView(R.id.question_name_tv)
    TextView questionNameTv;
    @BindView(R.id.homework_content_recyclerview)
    RecyclerView homeworkContentRecyclerview;
    @BindView(R.id.homework_question_answer_recyclerview)
    RecyclerView homeworkQuestionAnswerRecyclerview;

    private Unbinder unbinder;
    /**
     * Shared instance handed out by getInstance.
     */
    private static QusetionAnswerFragment instance;
    private QuestionAnswerAdapter questionAnswerAdapter;
    /**
     * Question image URLs, refilled in place on every refresh and passed to questionAnswerAdapter.
     */
    private ArrayList<String> imgUrls=new ArrayList<>();
    /**
     * Uploaded answer image URLs, refilled in place and passed to questionAnswerContentAdapter.
     */
    private ArrayList<String> questionAnswerImgUrls=new ArrayList<>();
    private QuestionAnswerAdapter questionAnswerContentAdapter;
    private AnswerSheetHomeworkBean answerSheetHomeworkBean;

    /**
     * Creates the fragment on first call and returns that same object afterwards, so its fields
     * carry over between callers.
     */
    public static QusetionAnswerFragment getInstance() {
        if(QusetionAnswerFragment.instance == null) {
            QusetionAnswerFragment.instance = new QusetionAnswerFragment();
        }
        return QusetionAnswerFragment.instance;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.question_answer_fragment, null);
        // The unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this,v);
        isActiviy = true;
        // Starts with no data; the URL list is supplied later by refreshData.
        questionAnswerAdapter = new QuestionAnswerAdapter(getActivity(), null,1);
        questionAnswerAdapter.setOnItemClickListener(new QuestionAnswerAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // Builds the preview list from the current URLs, with each entry's position equal
                // to its index. With three URLs, tapping position 1 opens the second image and
                // lets the user swipe across all three.
                String[] urls = imgUrls.toArray(new String[imgUrls.size()]);
                List<LocalMedia> localMediaList = new ArrayList<LocalMedia>();
                for(int i=0;i<urls.length;i++){
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(urls[i]);
                    localMedia.setPosition(i);
                    localMediaList.add(localMedia);
                }
                PictureSelector.create(getActivity()).externalPicturePreview(position, localMediaList);
            }
        });
        // A horizontal layout makes the images scroll sideways in a single row.
        homeworkContentRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        homeworkContentRecyclerview.setAdapter(questionAnswerAdapter);

        // Second adapter, built the same way, for the answer strip; its click handler previews
        // questionAnswerImgUrls instead.
        questionAnswerContentAdapter = new QuestionAnswerAdapter(getActivity(), null,1);
        questionAnswerContentAdapter.setOnItemClickListener(new QuestionAnswerAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                String[] urls = questionAnswerImgUrls.toArray(new String[questionAnswerImgUrls.size()]);
                List<LocalMedia> localMediaList = new ArrayList<LocalMedia>();
                for(int i=0;i<urls.length;i++){
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(urls[i]);
                    localMedia.setPosition(i);
                    localMediaList.add(localMedia);
                }
                PictureSelector.create(getActivity()).externalPicturePreview(position, localMediaList);
            }
        });
        homeworkQuestionAnswerRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        homeworkQuestionAnswerRecyclerview.setAdapter(questionAnswerContentAdapter);
        return v;
    }

    @Override
    protected void lazyLoad() { }

    /**
     * 刷新界面
     */
    @Override
    public void refreshData(Object... args) {
        // Callers must pass a String first and an int (boxed Integer) second, or these casts throw
        // ClassCastException; the service reports the result through doCallback.
        CorrectService.getItemAnswerDetail(getActivity(), (String)args[0], (int)args[1], new RequestCallback() {
            @Override
            public void doCallback(ResultModel resultModel) {
                // The response data is expected to be a JSONObject holding the title and both URL
                // strings.
                JSONObject questionsObjcet = (JSONObject)resultModel.getData();
                try {

                    // getString throws if a key is absent, and the catch below then stops the
                    // update; anything set before the failing key, such as the title, stays on
                    // screen.
                    String workhomeTitle =questionsObjcet.getString("homeworkTitle");
                    questionNameTv.setText(workhomeTitle);
                    String questions =questionsObjcet.getString("questions");
                    // Cleared before refilling so a refresh replaces the previous images instead
                    // of appending to them.
                    imgUrls.clear();
                    // An empty string or the text "null", which is what getString returns for a
                    // JSON null, means no images. Otherwise the string is split on commas, so
                    // "a.jpg,b.jpg" gives two entries.
                    if(!"".equals(questions)&&!"null".equals(questions)) {
                        String[] split = questions.split(",");
                        for (int i = 0; i < split.length; i++) {
                            String questionImg = split[i];
                            imgUrls.add(questionImg);
                        }
                    }
                    questionAnswerAdapter.setImgUrls(imgUrls);
                    // Notifying the adapter makes the RecyclerView redraw with the new list.
                    questionAnswerAdapter.notifyDataSetChanged();

                    // The uploaded answers go through the same clear, check and split steps as the
                    // question images.
                    String uploadAnswer =questionsObjcet.getString("uploadAnswer");
                    questionAnswerImgUrls.clear();
                    if(!"".equals(uploadAnswer)&&!"null".equals(uploadAnswer)) {
                        String[] split = uploadAnswer.split(",");
                        for (int i = 0; i < split.length; i++) {
                            String questionImg = split[i];
                            questionAnswerImgUrls.add(questionImg);
                        }
                    }
                    questionAnswerContentAdapter.setImgUrls(questionAnswerImgUrls);
                    questionAnswerContentAdapter.notifyDataSetChanged();
                }catch (Exception e){
                    Log.e("=====","getItemAnswerDetail: ",e);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null until onCreateView runs again.
        unbinder.unbind();
    }
}
