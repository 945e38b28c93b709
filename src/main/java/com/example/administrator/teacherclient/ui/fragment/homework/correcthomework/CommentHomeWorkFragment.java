/*
 * Lets a teacher pick praise and criticism pictures and type a remark for one student's homework,
 * then saves them. loadCommentPicList fetches the picture catalog and splits it into two
 * single-row grids; refreshData takes the homework, student and student-homework ids, clears
 * earlier choices and fetches that student's saved remarks, ticking matching pictures and filling
 * the remark box. The two requests can return in either order, so the saved remarks are kept in
 * savedRemarkList and applied again whenever the catalog is rebuilt. The done button sends the
 * adapters' selections with the remark, and both buttons return the host activity's pager to page
 * 0.
 */
package com.example.administrator.teacherclient.ui.fragment.homework.correcthomework;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.homework.correcthomework.HomeworkCorrectActivity;
import com.example.administrator.teacherclient.activity.homework.correcthomework.HomeworkCorrectByQuesionActivity;
import com.example.administrator.teacherclient.adapter.homework.correcthomework.CommentHomeworkAdapter;
import com.example.administrator.teacherclient.bean.homework.correcthomework.CommentHomeworkBean;
import com.example.administrator.teacherclient.data.model.RequestCallback;
import com.example.administrator.teacherclient.data.model.ResultModel;
import com.example.administrator.teacherclient.data.service.Homework.CorrectService;
import com.example.administrator.teacherclient.ui.fragment.common.BaseFragment;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.example.administrator.teacherclient.utils.StringUtil;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.hyphenate.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * desc 图片点评 Fragment
 */

public class CommentHomeWorkFragment extends BaseFragment {

    /**
     * Created on the first getInstance call and held in a static field, so the same object keeps
     * the ids and lists set by earlier refreshData calls.
     */
    private static CommentHomeWorkFragment instance;
    public static CommentHomeWorkFragment getInstance(){
        if(null == instance){
            instance = new CommentHomeWorkFragment();
        }
        return instance;
    }

    @BindView(R.id.remark_text_ed)
    EditText remarkTextEd;
    @BindView(R.id.encourage_students_nosrollgridview)
    GridView encourageGridview;
    @BindView(R.id.criticism_students_nosrollgridview)
    GridView criticismGridview;
    @BindView(R.id.scroll_view)
    HorizontalScrollView scroll_view;

    private List<CommentHomeworkBean> criticizeBeans;
    private List<CommentHomeworkBean> praiseBeans;
    private CommentHomeworkAdapter encouragegvAdapter;
    private CommentHomeworkAdapter criticismgvAdapter;
    /**
     * Set by refreshData; stuHomeworkId is what saveCommentPicture sends, while homeworkId and
     * studentNo only select which saved remarks are fetched.
     */
    private String homeworkId;
    private String stuHomeworkId;
    private String studentNo;
    /**
     * Last remark array from refreshData; null when none has arrived or after clearData; read by
     * applySavedChecks on each catalog rebuild.
     */
    private JSONArray savedRemarkList;
    @BindView(R.id.comment_home_close_tv)
    TextView commentHomeCloseTv;
    @BindView(R.id.comment_home_done_tv)
    TextView commentHomeDoneTv;
    Unbinder unbind;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.comment_home_work_fragment, null);
        unbind = ButterKnife.bind(this, v);
        isActiviy = true;
        // initView has to run before any load, because the load callbacks write into the adapters
        // it creates.
        initView();
        // Each loadCommentPicList call fetches the picture list again and replaces both lists, checking
        // again the pictures saved by refreshData.
        loadCommentPicList();
        return v;
    }

    private void initView() {
        encourageGridview.setFocusable(false);
        encouragegvAdapter  = new CommentHomeworkAdapter(getContext());
        encourageGridview.setAdapter(encouragegvAdapter);
        criticismGridview.setFocusable(false);
        criticismgvAdapter = new CommentHomeworkAdapter(getContext());
        criticismGridview.setAdapter(criticismgvAdapter);

        // Filters run in array order: the character filter rejects a whole insertion containing
        // any disallowed character, then the length filter trims what is left to 100 characters.
        remarkTextEd.setFilters(new InputFilter[]{getInputFilter(),new MaxTextLengthFilter(100)});
    }

    @Override
    public void onResume() {
        super.onResume();
        // The lists passed to the adapters below are the ones from the previous load, null before
        // the first one finishes; the request started here replaces them when it returns.
        loadCommentPicList();
       encouragegvAdapter.setCommentHomeworkBeans(praiseBeans);
       criticismgvAdapter.setCommentHomeworkBeans(criticizeBeans);

    }

    @Override
    protected void lazyLoad() {
        // isFirstLoad comes from BaseFragment and limits this path to one load; onCreateView and
        // onResume load on their own regardless.
        if (!isFirstLoad) {
            isFirstLoad = true;
            loadCommentPicList();
        }
    }

    /**
     * Unchecks both grids, empties the remark box and forgets the saved remarks, so a later
     * catalog reload does not tick the previous student's pictures.
     */
    public void clearData(){
        if(null != criticismgvAdapter) {
            encouragegvAdapter.clearCheckList();
            encouragegvAdapter.notifyDataSetChanged();
        }
        if(null != criticismgvAdapter) {
            criticismgvAdapter.clearCheckList();
            criticismgvAdapter.notifyDataSetChanged();
        }

        if (null != remarkTextEd){
            remarkTextEd.setText("");
        }
        savedRemarkList = null;
    }

    @Override
    public void refreshData(Object... args) {
        // Arguments are homework id, student number and student homework id, in that order, each
        // cast to String.
        homeworkId = (String) args[0];
        studentNo = (String) args[1];
        stuHomeworkId = (String) args[2];
        // Previous choices are cleared before the request, so the panel stays blank until this
        // student's remarks arrive.
        clearData();

        CorrectService.getHomeworkRemark(getActivity(),homeworkId+"",studentNo,1, new RequestCallback() {
            @Override
            public void doCallback(ResultModel model) {
                JSONArray list = (JSONArray) model.getData();
                // Stored before the loop so that, if the catalog lists are still null and the loop
                // throws, applySavedChecks can tick these pictures once the catalog arrives.
                savedRemarkList = list;
                try {
                    for (int i= 0 ; i<list.length();i++){
                        // Only the first entry's teacherComment fills the remark box; an empty
                        // array leaves the box blank.
                        if(0==i){
                            String teacherComment = list.getJSONObject(i).getString("teacherComment");
                            remarkTextEd.setText(teacherComment);
                        }
                        String appraiseType = list.getJSONObject(i).getString("appraiseType");
                        String appraisePicId = list.getJSONObject(i).getString("appraisePicId");
                        // appraiseType "0" marks a praise picture and "1" a criticism picture;
                        // other values are ignored. Example: an entry with type 1 and picture id 7
                        // ticks the criticism bean whose id is 7.
                        if(appraiseType.equals("0")){
                            for(int w = 0; w < praiseBeans.size(); w++){
                                CommentHomeworkBean com = praiseBeans.get(w);
                                if(appraisePicId.equals(com.getId())){
                                    com.setCheck(true);
                                    praiseBeans.set(w,com);
                                }
                            }
                        }
                        if(appraiseType.equals("1")){
                            for(int s = 0; s < criticizeBeans.size(); s++){
                                CommentHomeworkBean com = criticizeBeans.get(s);
                                if(appraisePicId.equals(com.getId())){
                                    com.setCheck(true);
                                    criticizeBeans.set(s,com);
                                }
                            }

                        }
                }
                    // The adapters get the same list objects, now with their check flags set.
                    encouragegvAdapter.setCommentHomeworkBeans(praiseBeans);
                    criticismgvAdapter.setCommentHomeworkBeans(criticizeBeans);
                } catch (Exception e) {

                }
            }
        });
    }

    private void loadCommentPicList(){
        CorrectService.getCommentPicList(getActivity(), new RequestCallback() {
            @Override
            public void doCallback(ResultModel model) {
                CommentHomeworkBean commentHomeworkBean;
                // Each entry carries id, commentType and commentPicUrl; commentType 0 goes to the
                // praise grid and any other value to the criticism grid, all unchecked.
                JSONArray data = (JSONArray) model.getData();
                try {
                    // New lists are built here, and the choices saved by refreshData are checked
                    // on them again.
                    criticizeBeans = new ArrayList<>();
                    praiseBeans = new ArrayList<>();
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject dataInfo = data.getJSONObject(i);
                        String id = dataInfo.getString("id");
                        int commentType = dataInfo.getInt("commentType");
                        String commentPicUrl = dataInfo.getString("commentPicUrl");
                        if (commentType == 0) {
                            commentHomeworkBean = new CommentHomeworkBean(commentPicUrl, id, false);
                            praiseBeans.add(commentHomeworkBean);
                        } else {
                            commentHomeworkBean = new CommentHomeworkBean(commentPicUrl, id, false);
                            criticizeBeans.add(commentHomeworkBean);
                        }
                    }
                    // Has to run after both lists are rebuilt and before they reach the adapters,
                    // or the saved choices would be lost on every reload.
                    applySavedChecks();
                    // Each grid is sized to its own item count. Example: 4 praise pictures give a
                    // 4-column grid 4 × 144 dp wide.
                    setGridViewParam(encourageGridview,praiseBeans.size());
                    setGridViewParam(criticismGridview,criticizeBeans.size());
                    encouragegvAdapter.setCommentHomeworkBeans(praiseBeans);
                    encouragegvAdapter.notifyDataSetChanged();
                    criticismgvAdapter.setCommentHomeworkBeans(criticizeBeans);
                    criticismgvAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    Log.e("====", "getCommentPicList doCallback: ",e);
                }
            }
        });
    }

    /**
     * Reapplies savedRemarkList to the current lists by matching appraisePicId against bean id in
     * the list chosen by appraiseType; does nothing when no remarks are saved. Unlike refreshData,
     * it never touches the remark text.
     */
    private void applySavedChecks() {
        if (null == savedRemarkList) {
            return;
        }
        try {
            for (int i = 0; i < savedRemarkList.length(); i++) {
                JSONObject item = savedRemarkList.getJSONObject(i);
                String appraiseType = item.getString("appraiseType");
                String appraisePicId = item.getString("appraisePicId");
                // Types other than "0" and "1" select no list and are skipped.
                List<CommentHomeworkBean> beans = appraiseType.equals("0") ? praiseBeans
                        : appraiseType.equals("1") ? criticizeBeans : null;
                if (null == beans) {
                    continue;
                }
                for (CommentHomeworkBean com : beans) {
                    if (appraisePicId.equals(com.getId())) {
                        com.setCheck(true);
                    }
                }
            }
        } catch (Exception e) {
            Log.e("====", "applySavedChecks: ", e);
        }
    }

    // lays all items out in a single row
    private void setGridViewParam(GridView gridView, int commentSize){
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
          // Width is 144 dp converted to pixels, times the item count; zero items give zero width
          // and zero columns.
          params.width = DensityUtil.dip2px(getContext(),144) * commentSize;
        gridView.setLayoutParams(params);
        gridView.setNumColumns(commentSize);


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views when the view is destroyed.
        unbind.unbind();
    }
    /**
     * The returned watcher checks the whole text with StringUtil.isChineseOrLetterOrDigit; on
     * failure it shows a toast, removes the last two characters and moves the cursor to the end.
     * setText fires afterTextChanged again, so the trimming repeats until the text passes.
     */
    public TextWatcher getPasswordTextWatcher(final EditText editText) {
        return new TextWatcher() {
            private int editStart;
            private int editEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                editStart = editText.getSelectionStart();
                editEnd = editText.getSelectionEnd();
                String editable = "";
                if (!s.toString().equals("")) {
                    editable = s.toString();
                }
                if (!editable.equals("")) {
                    if (!StringUtil.isChineseOrLetterOrDigit(s.toString())) {
                        ToastUtil.showText(getString(R.string.can_only_enter_chinese_numbers_or_letters));
                        editable = editable.substring(0, editable.length() - 2);
                        editText.setText(editable);
                        editText.setSelection(editable.length());
                    }
                }
            }
        };
    }

    @OnClick({R.id.comment_home_close_tv, R.id.comment_home_done_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Cancel sends nothing and returns the host pager to page 0; in the by-question host
            // it also calls showImg on HomeWorkImageByQuestionFragment.
            case R.id.comment_home_close_tv://取消
                if(getActivity() instanceof HomeworkCorrectActivity) {
                    HomeworkCorrectActivity.instance.setViewPagerCurrentItem(0);
                } else if (getActivity() instanceof  HomeworkCorrectByQuesionActivity) {
                    HomeworkCorrectByQuesionActivity.instance.setViewPagerCurrentItem(0);
                    HomeWorkImageByQuestionFragment.getInstance().showImg();
                }
                break;
            case R.id.comment_home_done_tv://完成
                // Criticism selections come first, then praise; each part is in whatever format
                // the adapter's getPicComment returns.
                String strCriticisms = criticismgvAdapter.getPicComment() + encouragegvAdapter.getPicComment();
                String remark = "";
                // An empty remark box sends an empty string.
                if(!remarkTextEd.getText().toString().equals("")){
                    remark = remarkTextEd.getText().toString();
                }
                // User id and school id are read from shared preferences under the keys uid and
                // schoolId.
                String userUid = SharePreferenceUtil.getValue(getActivity(),"uid");
                String schoolId = SharePreferenceUtil.getValue(getActivity(),"schoolId");
                    // Uses stuHomeworkId from the last refreshData; on success it shows a toast
                    // and returns to page 0 the same way cancel does.
                    CorrectService.saveCommentPicture(getActivity(), stuHomeworkId+"", strCriticisms, remark, userUid, schoolId, new RequestCallback() {
                        @Override
                        public void doCallback(ResultModel model) {
                            ToastUtil.showText("点评成功");
                            if(getActivity() instanceof HomeworkCorrectActivity) {
                                HomeworkCorrectActivity.instance.setViewPagerCurrentItem(0);
                            } else if (getActivity() instanceof  HomeworkCorrectByQuesionActivity) {
                                HomeworkCorrectByQuesionActivity.instance.setViewPagerCurrentItem(0);
                                HomeWorkImageByQuestionFragment.getInstance().showImg();
                            }
                        }
                    });

                break;
        }
    }
    /**
     * Caps the field length and shows a toast whenever an insertion is cut.
     */
    public class MaxTextLengthFilter implements InputFilter
    {
        private int mMaxLength;

        public MaxTextLengthFilter(int max)
        {
            mMaxLength = max;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
        {
            // keep is the room left once the replaced range is removed. Example: max 100, 98
            // characters present, nothing selected, 5 characters typed: keep is 2, so a toast
            // shows and only the first 2 are inserted.
            int keep = mMaxLength - (dest.length() - (dend - dstart));
            if (keep < end - start) {
                String text = "最多只能输入" + mMaxLength + "个字";
                ToastUtil.showText(text);
            }
            // null accepts the insertion unchanged, an empty string rejects it, and otherwise it
            // is cut to keep characters.
            return (keep <= 0) ? "" : (keep >= end - start) ? null : source.subSequence(start, start + keep);
        }
    }
    private InputFilter getInputFilter() {
        InputFilter emojiFilter = new InputFilter() {
            // The class is negated, so a match is any character outside letters, digits, the CJK
            // range U+4E00 to U+9FA5 and the listed ASCII and full-width punctuation.
            Pattern pattern = Pattern.compile("[^a-zA-Z0-9\u4E00-\u9FA5_,.?!:;…~_\\-\"\"/@*+'()<>{}/[/]()<>{}\\[\\]=%&$|\\/" +
                    "♀♂#¥£¢€\"^` ，。？！：；……～“”、“（）”、（——）‘’＠‘·’＆＊＃《》￥《〈〉》〈＄〉［］￡［］｛｝｛｝￠【】【】％〖〗〖〗／〔〕〔〕＼『』『』＾「」「」｜﹁﹂｀．]");
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // The whole source is searched; a single disallowed character, such as an emoji,
                // rejects the entire insertion with a toast.
                Matcher matcher = pattern.matcher(source);
                if (matcher.find()) {
                    ToastUtil.showText(getString(R.string.can_only_enter_chinese_numbers_or_letters));
                    return "";
                }
                // Returning null keeps the input as typed.
                return null;
            }
        };

        return emojiFilter;
    }
}
