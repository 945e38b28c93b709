/*
 * A fragment where a teacher marks one student's homework with praise and criticism stamp pictures
 * plus a text remark, then saves them. onCreateView binds the views, builds two grid adapters,
 * adds the remark filters and requests the stamp catalogue. That callback splits entries by
 * commentType into praiseBeans and criticizeBeans and lays each grid out as one row. refreshData
 * takes the three homework ids, clears old selections and fetches the saved remark so that
 * matching stamps are pre-checked. The done button posts the checked stamps and remark through
 * CorrectService.saveCommentPicture, and both buttons turn the host's view pager back to page 0.
 */
package com.example.administrator.teacherclient.ui.fragment.homework.correcthomework;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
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

public class CommentHomeWorkFragmentByPerson extends BaseFragment {
    /**
     * The one object getInstance hands out, so fields such as homeworkId and the bean lists
     * persist between uses of the fragment.
     */
    private static CommentHomeWorkFragmentByPerson instance;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbind;
    @BindView(R.id.comment_home_done_tv)
    TextView commentHomeDoneTv;
    @BindView(R.id.comment_home_close_tv)
    TextView commentHomeCloseTv;
    @BindView(R.id.encourage_students_nosrollgridview)
    GridView encourageGridview;
    @BindView(R.id.criticism_students_nosrollgridview)
    GridView criticismGridview;
    @BindView(R.id.remark_text_ed)
    EditText remarkTextEd;
    @BindView(R.id.scroll_view)
    HorizontalScrollView scroll_view;

    /**
     * Created in initView, so this adapter and the next one are null until onCreateView has run.
     */
    private CommentHomeworkAdapter encouragegvAdapter;
    private CommentHomeworkAdapter criticismgvAdapter;
    /**
     * Rebuilt by the stamp-list callback, and null until that callback runs; praiseBeans behaves
     * the same way.
     */
    private List<CommentHomeworkBean> criticizeBeans;
    private String remarkText;
    /**
     * Recomputed on every getCriticisms call; clearData resets it to null.
     */
    private StringBuilder criticisms;
    private List<CommentHomeworkBean> praiseBeans;
    /**
     * Set by refreshData; a non-null value tells the stamp-list callback that a student must be
     * reloaded.
     */
    private String homeworkId;
    /**
     * The id the done button saves the remark and stamps against.
     */
    private String stuHomeworkId;
    private String homeworkStudentRealtionId;

    /**
     * The null checks let this run before initView has created the adapters, or after unbind has
     * nulled remarkTextEd.
     */
    public void clearData() {
        remarkText = null;
        criticisms = null;
        if (criticismgvAdapter != null) {
            encouragegvAdapter.clearCheckList();
            encouragegvAdapter.notifyDataSetChanged();
        }
        if (criticismgvAdapter != null) {
            criticismgvAdapter.clearCheckList();
            criticismgvAdapter.notifyDataSetChanged();
        }
        if (remarkTextEd != null) {
            remarkTextEd.setText("");
        }
    }

    /**
     * 点评内容
     *
     * @return 点评内容
     */
    public String getRemarkText() {
        // An empty editor yields "", otherwise its text; either way the value is also cached in
        // remarkText.
        if (!remarkTextEd.getText().toString().equals("")) {
            remarkText = remarkTextEd.getText().toString();
        } else {
            remarkText = "";
        }
        return remarkText;
    }

    /**
     * 批改图章 多个用逗号隔开
     *
     * @return 批改图章 多个用逗号隔开
     */
    public StringBuilder getCriticisms() {
        // Joins the ids of checked stamps with commas, criticism grid first and then praise grid.
        // For example, criticism checks "3" and "5" plus praise check "9" give "3,5,9"; with
        // nothing checked it returns an empty builder.
        criticisms = new StringBuilder();
        if (criticismgvAdapter.getIsCheckList() != null && criticismgvAdapter.getIsCheckList().size() > 0) {
            for (int i = 0; i < criticismgvAdapter.getIsCheckList().size(); i++) {
                criticisms.append(criticismgvAdapter.getIsCheckList().get(i).getId()).append(",");
            }
        }
        if (encouragegvAdapter.getIsCheckList() != null && encouragegvAdapter.getIsCheckList().size() > 0) {
            for (int i = 0; i < encouragegvAdapter.getIsCheckList().size(); i++) {
                criticisms.append(encouragegvAdapter.getIsCheckList().get(i).getId()).append(",");
            }
        }
        if (criticisms.length() > 0) {
            // Drops the trailing comma the loops leave; this runs only when at least one id was
            // appended.
            criticisms = new StringBuilder(criticisms.substring(0, criticisms.length() - 1));
        }
        return criticisms;
    }

    /**
     * Creates the instance lazily on the first call and returns that same object afterwards; there
     * is no locking.
     */
    public static CommentHomeWorkFragmentByPerson getInstance() {
        if (instance == null) {
            instance = new CommentHomeWorkFragmentByPerson();
        }
        return instance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root element's layout_ attributes are not applied.
        View v = inflater.inflate(R.layout.comment_home_work_fragment, null);
        unbind = ButterKnife.bind(this, v);
        isActiviy = true;
        initView();
        // Loads the stamp list asynchronously. The grids stay empty until the callback fills
        // praiseBeans and criticizeBeans. A student left from an earlier screen is not reloaded.
        homeworkId = null;
        loadCommentPicList();
        return v;
    }


    private void initView() {
        encourageGridview.setFocusable(false);
        encouragegvAdapter = new CommentHomeworkAdapter(getContext());
        encourageGridview.setAdapter(encouragegvAdapter);
        criticismGridview.setFocusable(false);
        criticismgvAdapter = new CommentHomeworkAdapter(getContext());
        criticismGridview.setAdapter(criticismgvAdapter);
        // TextView runs the filters in array order, so an insertion containing a rejected
        // character is dropped by the first filter before the 100-character limit is checked.
        remarkTextEd.setFilters(new InputFilter[]{getInputFilter(), new MaxTextLengthFilter(100)});
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies whatever lists the stamp callback last built; on the first resume the request
        // may still be pending, so these can be null here.
        encouragegvAdapter.setCommentHomeworkBeans(praiseBeans);
        criticismgvAdapter.setCommentHomeworkBeans(criticizeBeans);
    }

    @Override
    protected void lazyLoad() {
        // Only flips isFirstLoad; the data loading happens in onCreateView and refreshData.
        if (!isFirstLoad) {
            isFirstLoad = true;
        }
    }

    @Override
    public void refreshData(Object... objects) {
        homeworkId = (String) objects[0];
        homeworkStudentRealtionId = (String) objects[1];
        stuHomeworkId = (String) objects[2];
        clearData();
        CorrectService.getHomeworkRemark(getActivity(), homeworkId, homeworkStudentRealtionId, 0, new RequestCallback() {
            @Override
            public void doCallback(ResultModel model) {
                // Each array entry describes one saved stamp, with appraiseType and appraisePicId.
                JSONArray list = (JSONArray) model.getData();
                // A missing key, or a null list or bean list, jumps to the empty catch and skips
                // the adapter refresh below, so beans already checked stay checked but may not be
                // redrawn.
                try {
                    for (int i = 0; i < list.length(); i++) {
                        // Only the first entry's teacherComment goes into the editor, so an empty
                        // array leaves the cleared editor empty.
                        if (i == 0) {
                            String teacherComment = list.getJSONObject(i).getString("teacherComment");
                            remarkTextEd.setText(teacherComment);
                        }
                        //点评类型 0表点赞 1表点差
                        String appraiseType = list.getJSONObject(i).getString("appraiseType");
                        //点评图片id
                        String appraisePicId = list.getJSONObject(i).getString("appraisePicId");
                        // An entry with appraiseType "0" and appraisePicId "12" checks the praise
                        // bean whose id is "12". Any type other than "0" or "1" matches neither
                        // branch and is ignored. set writes back the same object it read.
                        if (appraiseType.equals("0")) {
                            for (int w = 0; w < praiseBeans.size(); w++) {
                                CommentHomeworkBean com1 = praiseBeans.get(w);
                                if (appraisePicId.equals(com1.getId())) {
                                    com1.setCheck(true);
                                    praiseBeans.set(w, com1);
                                }
                            }
                        }
                        if (appraiseType.equals("1")) {
                            for (int s = 0; s < criticizeBeans.size(); s++) {
                                CommentHomeworkBean com1 = criticizeBeans.get(s);
                                if (appraisePicId.equals(com1.getId())) {
                                    com1.setCheck(true);
                                    criticizeBeans.set(s, com1);
                                }
                            }
                        }
                    }
                    // Pushes both lists back so the new check marks are drawn.
                    encouragegvAdapter.setCommentHomeworkBeans(praiseBeans);
                    encouragegvAdapter.notifyDataSetChanged();
                    criticismgvAdapter.setCommentHomeworkBeans(criticizeBeans);
                    criticismgvAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * A commentType of 0 goes to praise, and any other value goes to criticism; types 0, 1 and 2
     * give one praise bean and two criticism beans. Every bean starts unchecked, and the lists are
     * replaced wholesale, so earlier checks are lost.
     */
    private void loadCommentPicList() {
        CorrectService.getCommentPicList(getActivity(), new RequestCallback() {
            @Override
            public void doCallback(ResultModel model) {
                JSONArray data = (JSONArray) model.getData();
                try {
                    criticizeBeans = new ArrayList<>();
                    praiseBeans = new ArrayList<>();
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject dataInfo = data.getJSONObject(i);
                        String id = dataInfo.getString("id");
                        int commentType = dataInfo.getInt("commentType");//点评类型
                        String commentPicUrl = dataInfo.getString("commentPicUrl");
                        if (commentType == 0) {
                            praiseBeans.add(new CommentHomeworkBean(commentPicUrl, id, false));
                        } else {
                            criticizeBeans.add(new CommentHomeworkBean(commentPicUrl, id, false));
                        }
                    }
                    // Sizes each grid before its adapter is filled, giving one column per bean.
                    setGridViewParam(encourageGridview, praiseBeans.size());
                    setGridViewParam(criticismGridview, criticizeBeans.size());

                    encouragegvAdapter.setCommentHomeworkBeans(praiseBeans);
                    encouragegvAdapter.notifyDataSetChanged();
                    criticismgvAdapter.setCommentHomeworkBeans(criticizeBeans);
                    criticismgvAdapter.notifyDataSetChanged();
                    // A student opened before the stamp list arrived is loaded again so the saved
                    // stamps get marked.
                    if (homeworkId != null) {
                        refreshData(homeworkId, homeworkStudentRealtionId, stuHomeworkId);
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    private void getComment() {
    }

    /**
     * Width is dip2px(144dp) times the bean count, with as many columns, so the beans form one
     * horizontal row inside the scroll view. If 144dp converts to 288px, three beans give an
     * 864px-wide grid with 3 columns.
     */
    private void setGridViewParam(GridView gridView, int size) {
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.width = DensityUtil.dip2px(getContext(), 144.0F) * size;
        gridView.setLayoutParams(params); // 设置GirdView布局参数,横向布局的关键
        gridView.setNumColumns(size); //列数
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, the bound view fields are null, so getRemarkText and refreshData's callback
        // must not touch them.
        unbind.unbind();
    }

    /**
     * After each edit, the returned watcher checks the whole text with
     * StringUtil.isChineseOrLetterOrDigit; on failure it shows a toast, cuts the last two
     * characters and moves the cursor to the end.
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
                //获取光标左边位置
                editStart = editText.getSelectionStart();
                //获取光标右边位置
                editEnd = editText.getSelectionEnd();
                String str = "";
                if (!s.toString().equals("")) {
                    str = s.toString();
                }
                if (!str.equals("")){
                    if (!StringUtil.isChineseOrLetterOrDigit(s.toString())) {
                        ToastUtil.showText(getString(R.string.can_only_enter_chinese_numbers_or_letters));
                        String newStr = str.substring(0, str.length() - 2);
                        // setText here fires afterTextChanged again, so the shortened text is
                        // checked anew and trimming repeats until it passes.
                        editText.setText(newStr);
                        editText.setSelection(newStr.length());
                    }
                }
            }
        };

    }

    @OnClick({R.id.comment_home_done_tv, R.id.comment_home_close_tv})
    public void onViewClicked(View view) {
        // Both buttons send the host's pager back to page 0, and in the by-question host they also
        // call showImg on the image fragment; the host is told apart by instanceof, and any other
        // activity gets no navigation. Only the done button then saves.
        switch (view.getId()) {
            case R.id.comment_home_close_tv:
                if (getActivity() instanceof HomeworkCorrectActivity) {
                    HomeworkCorrectActivity.instance.setViewPagerCurrentItem(0);
                } else if (getActivity() instanceof HomeworkCorrectByQuesionActivity) {
                    HomeworkCorrectByQuesionActivity.instance.setViewPagerCurrentItem(0);
                    HomeWorkImageByQuestionFragment.getInstance().showImg();
                }
                break;
            case R.id.comment_home_done_tv:
                if (getActivity() instanceof HomeworkCorrectActivity) {
                    HomeworkCorrectActivity.instance.setViewPagerCurrentItem(0);
                } else if (getActivity() instanceof HomeworkCorrectByQuesionActivity) {
                    HomeworkCorrectByQuesionActivity.instance.setViewPagerCurrentItem(0);
                    HomeWorkImageByQuestionFragment.getInstance().showImg();
                }
                String strRemarkText = getRemarkText();
                // Stamp ids come from each adapter's getPicComment, criticism first, and are
                // joined here with no separator, so any delimiter must come from getPicComment
                // itself.
                String strCriticisms = criticismgvAdapter.getPicComment() + encouragegvAdapter.getPicComment();
                // stuHomeworkId + "" turns a null id into the text "null". The callback shows the
                // success toast without inspecting model.
                CorrectService.saveCommentPicture(getActivity(), stuHomeworkId + "", strCriticisms, strRemarkText, SharePreferenceUtil.getUid(), SharePreferenceUtil.getValue(getActivity(), "schoolId"), new RequestCallback() {
                    @Override
                    public void doCallback(ResultModel model) {
                        ToastUtil.showText("点评成功");
                    }
                });
                break;
        }
    }

    /**
     * 拒绝输入中文、数字、英文及常用标点以外的字符
     */
    private InputFilter getInputFilter() {
        // The pattern is a negated character class, so find() succeeds as soon as the inserted
        // text holds one character outside the allowed set. The whole insertion is then replaced
        // by "" with a toast, while null keeps it unchanged. The \n inside the class lets newlines
        // through. Pasting "ab" plus one rejected character drops all three.
        return new InputFilter() {
            Pattern pattern = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5_,.?!:;\u2026~_\\-\"\"/@*+'()<>{}/[/]()<>{}\\[\\]=%&$|\\/\u2640\u2642#\u00a5\u00a3\u00a2\u20ac\"^` \uff0c\u3002\uff1f\uff01\uff1a\uff1b\u2026\u2026\uff5e\u201c\u201d\u3001\u201c\uff08\uff09\u201d\u3001\uff08\u2014\u2014\uff09\u2018\u2019\uff20\u2018\u00b7\u2019\uff06\uff0a\uff03\u300a\u300b\uffe5\u300a\u3008\u3009\u300b\u3008\uff04\u3009\uff3b\uff3d\uffe1\uff3b\uff3d\uff5b\uff5d\uff5b\uff5d\uffe0\u3010\u3011\u3010\u3011\uff05\u3016\u3017\u3016\u3017\uff0f\u3014\u3015\u3014\u3015\uff3c\u300e\u300f\u300e\u300f\uff3e\u300c\u300d\u300c\u300d\uff5c\ufe41\ufe42\uff40\uff0e\\n]");

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Matcher matcher = pattern.matcher(source);
                if (!matcher.find()) {
                    return null;
                }
                ToastUtil.showText(getString(R.string.can_only_enter_chinese_numbers_or_letters));
                return "";
            }
        };
    }


    /**
     * Caps the text length like InputFilter.LengthFilter, and also shows a toast whenever input is
     * cut or refused.
     */
    public class MaxTextLengthFilter implements InputFilter {
        private int mMaxLength;

        public MaxTextLengthFilter(int max) {
            mMaxLength = max;

        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // keep is the room left once the replaced range dest[dstart, dend) is removed. With a
            // limit of 100, 98 existing characters and 5 inserted, keep is 2, so a toast appears
            // and only the first 2 characters are inserted.
            int keep = mMaxLength - (dest.length() - (dend - dstart));
            if (keep < (end - start)) {
                ToastUtil.showText("最多只能输入" + mMaxLength + "个字");
            }
            // keep <= 0 rejects the insertion, keep at least the insertion length accepts it
            // unchanged, and anything in between keeps only the first keep characters.
            return keep <= 0 ? "" : keep >= end - start ? null : source.subSequence(start, start + keep);
        }
    }
}
