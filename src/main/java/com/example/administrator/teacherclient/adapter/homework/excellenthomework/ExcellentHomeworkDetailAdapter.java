/*
 * Binds each homework question result to a list row, choosing the answer display from the question
 * type id: lettered options for choice questions, true/false labels, an image grid for
 * blank-filling and short-answer items, or plain text. setDetailBeans supplies the rows and
 * refreshes the list, and getView reuses recycled rows through a ViewHolder, so every branch sets
 * all the visibility and color it relies on. Image rows get a new ExcellentHomeworkChildGvAdapter
 * whose item taps are passed on, with the outer row index, to the listener set through
 * setOnExcellentHomeworkDetailListener.
 */
package com.example.administrator.teacherclient.adapter.homework.excellenthomework;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.bean.homework.excellenhomework.ExcellentHomeworkDetailBena;
import com.example.administrator.teacherclient.ui.view.homework.excellenthomework.FullGridView;

import java.util.ArrayList;
import java.util.List;

public class ExcellentHomeworkDetailAdapter extends BaseAdapter {

    /**
     * getView's switch compares getQuestionTypeId() against these ids; any other id, such as "52",
     * goes to the default branch.
     */
    private static final String QUESTION_TYPE_CHOICE = "121";
    private static final String QUESTION_TYPE_TRUEORFLASE = "122";
    private static final String QUESTION_TYPE_FULLINTHEBLANK = "123";
    private static final String QUESTION_TYPE_STORTANSWER_QUESTION = "124";
    private static final String QUESTION_TYPE_AUTO_FULLINTHEBLANK = "125";

    private Context context;
    private List<ExcellentHomeworkDetailBena.DataBean.HomeworkDetailItemListBean> detailBeans;
    /**
     * Letters line up by index with ViewHolder.textViews: an answer character equal to charEns[j]
     * highlights the j-th option view, so at most ten options, A to J, can be marked.
     */
    private static final String[] charEns = new String[]{
            "A", "B", "C", "D", "E", "F", "G", "H", "I", "J"
    };

    public ExcellentHomeworkDetailAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the given list by reference and rebinds every row; a null list makes getCount return
     * 0, so the list shows empty.
     */
    public void setDetailBeans(List<ExcellentHomeworkDetailBena.DataBean.HomeworkDetailItemListBean> detailBeans) {
        this.detailBeans = detailBeans;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return detailBeans == null ? 0 : detailBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return detailBeans == null ? null : detailBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Inflates or reuses a row and shows the question number with a green badge when
     * getRightItem() is 1 and a red one otherwise. It then switches on the type id to fill one
     * answer area. The type id must be non-null, because a switch on a null String throws
     * NullPointerException. position is final so the picture-tap callbacks can pass it on as the
     * outer row index.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a newly inflated row gets a new ViewHolder; recycled rows bring back the one stored
        // in their tag here.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_excellent_homework_detail, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ExcellentHomeworkDetailBena.DataBean.HomeworkDetailItemListBean detailBena = detailBeans.get(position);
        holder.numTv.setText(detailBena.getQuestionNo());
        if (detailBena.getRightItem() == 1) {
            holder.numTv.setBackgroundResource(R.drawable.excellent_child_num_green);
        } else {
            holder.numTv.setBackgroundResource(R.drawable.excellent_child_num_red);
        }

        // A new grid adapter is made on each bind but attached only in the image branches, so in
        // other branches the grid is hidden, not cleared.
        final ExcellentHomeworkChildGvAdapter gvAdapter = new ExcellentHomeworkChildGvAdapter(context);

        switch (detailBena.getQuestionTypeId()) {
            case QUESTION_TYPE_CHOICE://选择
                // Each branch sets all four answer areas, because a recycled row may still show
                // the area used by a different question type.
                holder.tureOrFlaseLayout.setVisibility(View.GONE);
                holder.anwerImgGv.setVisibility(View.GONE);
                holder.selectLayout.setVisibility(View.VISIBLE);
                holder.contentTv.setVisibility(View.GONE);

                String[] studetnAnses = new String[0];

                String[] options = new String[0];
                // Options are comma-separated and only their count is used: "p,q,r,s" gives four,
                // so views A to D are shown and E to J are hidden.
                if (detailBena.getOptions() != null && !detailBena.getOptions().equals("")) {
                    options = detailBena.getOptions().split(",");
                }

                if (detailBena.getStudentAnswer() != null && !detailBena.getStudentAnswer().equals("")) {
                    // split("") cuts the answer into single characters, so "AC" gives "A" and "C";
                    // a null or empty answer leaves the array empty and nothing is highlighted.
                    studetnAnses = detailBena.getStudentAnswer().split("");
                }

                // Visible options are reset to gray first, since a recycled row may still be blue
                // from an earlier answer.
                for (int i = 0; i < holder.textViews.length; i++) {
                    if (i < options.length) {
                        holder.textViews[i].setVisibility(View.VISIBLE);
                        holder.textViews[i].setTextColor(context.getResources().getColor(R.color.gray_darker));
                    } else {
                        holder.textViews[i].setVisibility(View.GONE);
                    }
                }

                // Each answer character that equals a letter in charEns turns the option view at
                // the same index blue; characters outside A to J match nothing.
                for (String studentAnswer : studetnAnses) {
                    for (int j = 0; j < holder.textViews.length; j++) {
                        if (studentAnswer.equals(charEns[j])) {
                            holder.textViews[j].setTextColor(context.getResources().getColor(R.color.t_blue));
                        }
                    }
                }

                break;

            case QUESTION_TYPE_TRUEORFLASE://判断
                holder.selectLayout.setVisibility(View.GONE);
                holder.anwerImgGv.setVisibility(View.GONE);
                holder.tureOrFlaseLayout.setVisibility(View.VISIBLE);
                holder.contentTv.setVisibility(View.GONE);

                // "0" highlights the false label and "1" the true label; anything else, including
                // null, leaves both gray. Both colors are set in every case, so a recycled row
                // shows no old choice.
                if (detailBena.getStudentAnswer() != null && detailBena.getStudentAnswer().equals("0")) {
                    holder.falseTv.setTextColor(context.getResources().getColor(R.color.t_blue));
                    holder.tureTv.setTextColor(context.getResources().getColor(R.color.gray_darker));
                } else if (detailBena.getStudentAnswer() != null && detailBena.getStudentAnswer().equals("1")) {
                    holder.tureTv.setTextColor(context.getResources().getColor(R.color.t_blue));
                    holder.falseTv.setTextColor(context.getResources().getColor(R.color.gray_darker));
                } else {
                    holder.tureTv.setTextColor(context.getResources().getColor(R.color.gray_darker));
                    holder.falseTv.setTextColor(context.getResources().getColor(R.color.gray_darker));
                }

                break;

            case QUESTION_TYPE_FULLINTHEBLANK://填空
                holder.contentTv.setVisibility(View.GONE);
                holder.tureOrFlaseLayout.setVisibility(View.GONE);
                holder.anwerImgGv.setVisibility(View.VISIBLE);
                holder.selectLayout.setVisibility(View.GONE);
                // The grid's item taps report the tapped picture index and URL array, which are
                // passed on with this row's position. The listener must be set before a picture is
                // tapped, because the callback calls it without a null check.
                holder.anwerImgGv.setAdapter(gvAdapter);
                gvAdapter.setOnExcellentAdapterListener(new ExcellentHomeworkChildGvAdapter.OnExcellentAdapterListener() {
                    @Override
                    public void onItemClick(int pos, String[] urls) {
                        onExcellentHomeworkDetailListener.onHomeworkDetailImgClick(position, pos, urls);
                    }
                });

                // Answer pictures and annotation pictures are joined into one comma list and empty
                // pieces are dropped. For example, picture "a.jpg,,b.jpg" with annotation "c.jpg"
                // gives "a.jpg,,b.jpg,c.jpg", with pieces a.jpg, "", b.jpg and c.jpg. That builds
                // st as "a.jpg,b.jpg,c.jpg,", and splitting it drops the trailing empty piece,
                // leaving three URLs. With no answer picture, the grid adapter gets no URLs.
                if (detailBena.getAnswerPicture() != null && !detailBena.getAnswerPicture().equals("")) {
                    String picList = detailBena.getAnswerPicture();
                    if (!(detailBena.getAnnotation() == null || detailBena.getAnnotation().equals(""))) {
                        picList += "," + detailBena.getAnnotation();
                    }

                    String[] answerUrls = picList.split(",");
                    String st = "";
                    List<String> strlist = new ArrayList<>();
                    for (String strings : answerUrls) {//旧数据带","需要去过滤掉","号
                        strlist.add(strings);
                    }
                    for (String strs : strlist) {
                        if (!strs.equals("")) {
                            st += strs + ",";
                        }
                    }

                    gvAdapter.setUrls(st.split(","));
                }

                break;

            case QUESTION_TYPE_STORTANSWER_QUESTION://简答题
                holder.contentTv.setVisibility(View.GONE);
                holder.tureOrFlaseLayout.setVisibility(View.GONE);
                holder.anwerImgGv.setVisibility(View.VISIBLE);
                holder.selectLayout.setVisibility(View.GONE);
                holder.anwerImgGv.setAdapter(gvAdapter);
                gvAdapter.setOnExcellentAdapterListener(new ExcellentHomeworkChildGvAdapter.OnExcellentAdapterListener() {
                    @Override
                    public void onItemClick(int pos, String[] urls) {
                        onExcellentHomeworkDetailListener.onHomeworkDetailImgClick(position, pos, urls);
                    }
                });
                // Same joining and empty-piece filtering as the blank-filling branch above.
                if (detailBena.getAnswerPicture() != null && !detailBena.getAnswerPicture().equals("")) {
                    String picList = detailBena.getAnswerPicture();
                    if (!(detailBena.getAnnotation() == null || detailBena.getAnnotation().equals(""))) {
                        picList += "," + detailBena.getAnnotation();
                    }

                    String[] answerUrls = picList.split(",");
                    String st = "";
                    List<String> strlist = new ArrayList<>();
                    for (String strings : answerUrls) {//旧数据带","需要去过滤掉","号
                        strlist.add(strings);
                    }
                    for (String strs : strlist) {
                        if (!strs.equals("")) {
                            st += strs + ",";
                        }
                    }

                    gvAdapter.setUrls(st.split(","));
                }

                break;

            case QUESTION_TYPE_AUTO_FULLINTHEBLANK://自动批改填空题
                // The student's answer text is shown as it is, with no pictures or option views.
                holder.contentTv.setVisibility(View.VISIBLE);
                holder.tureOrFlaseLayout.setVisibility(View.GONE);
                holder.anwerImgGv.setVisibility(View.GONE);
                holder.selectLayout.setVisibility(View.GONE);
                holder.contentTv.setText(detailBena.getStudentAnswer());
                break;

            default://其他题型
                // An unknown type id that carries an answer picture gets the same image grid, tap
                // forwarding and URL merge as the blank-filling case.
                if (detailBena.getAnswerPicture() != null && !detailBena.getAnswerPicture().equals("")) {
                    holder.contentTv.setVisibility(View.GONE);
                    holder.tureOrFlaseLayout.setVisibility(View.GONE);
                    holder.anwerImgGv.setVisibility(View.VISIBLE);
                    holder.selectLayout.setVisibility(View.GONE);
                    holder.anwerImgGv.setAdapter(gvAdapter);
                    gvAdapter.setOnExcellentAdapterListener(new ExcellentHomeworkChildGvAdapter.OnExcellentAdapterListener() {
                        @Override
                        public void onItemClick(int pos, String[] urls) {
                            onExcellentHomeworkDetailListener.onHomeworkDetailImgClick(position, pos, urls);
                        }
                    });
                    if (detailBena.getAnswerPicture() != null && !detailBena.getAnswerPicture().equals("")) {
                        String picList = detailBena.getAnswerPicture();
                        if (!(detailBena.getAnnotation() == null || detailBena.getAnnotation().equals(""))) {
                            picList += "," + detailBena.getAnnotation();
                        }

                        String[] answerUrls = picList.split(",");
                        String st = "";
                        List<String> strlist = new ArrayList<>();
                        for (String strings : answerUrls) {//旧数据带","需要去过滤掉","号
                            strlist.add(strings);
                        }
                        for (String strs : strlist) {
                            if (!strs.equals("")) {
                                st += strs + ",";
                            }
                        }

                        gvAdapter.setUrls(st.split(","));
                    }

                } else {
                    // Without pictures the option row is shown first; the branches below may hide
                    // it again and show the text view instead.
                    holder.contentTv.setVisibility(View.GONE);
                    holder.tureOrFlaseLayout.setVisibility(View.GONE);
                    holder.anwerImgGv.setVisibility(View.GONE);
                    holder.selectLayout.setVisibility(View.VISIBLE);

                    if (detailBena.getQuestionTypeId().equals(QUESTION_TYPE_CHOICE) || detailBena.getQuestionTypeId().equals(QUESTION_TYPE_TRUEORFLASE)) {

                        // Here options and answer are both split into single characters, so
                        // options "ABCD" shows four letter views. Both values must be non-null,
                        // because split is called on them directly.
                        String[] answerOptions = detailBena.getOptions().split("");
                        String[] answerStudetnAnses = detailBena.getStudentAnswer().split("");

                        for (int i = 0; i < holder.textViews.length; i++) {
                            if (i < answerOptions.length) {
                                holder.textViews[i].setVisibility(View.VISIBLE);
                                holder.textViews[i].setTextColor(context.getResources().getColor(R.color.gray_darker));
                            } else {
                                holder.textViews[i].setVisibility(View.GONE);
                            }
                        }

                        for (String studentAnswer : answerStudetnAnses) {
                            for (int j = 0; j < holder.textViews.length; j++) {
                                if (studentAnswer.equals(charEns[j])) {
                                    holder.textViews[j].setTextColor(context.getResources().getColor(R.color.t_blue));
                                }
                            }
                        }
                    } else {//老数据或其他题型特殊化处理
                        // Type "52" turns each comma-separated answer entry into 正确 for "1" or
                        // "01" and 错误 for "0" or "00". For example, "1,0,x" adds "正确", then ",错误",
                        // then a bare "," for the unknown entry, giving "正确,错误,". An unknown first
                        // entry adds nothing, so the text never starts with a comma.
                        if (detailBena.getQuestionTypeId().equals("52")) {
                            holder.contentTv.setVisibility(View.VISIBLE);
                            holder.tureOrFlaseLayout.setVisibility(View.GONE);
                            holder.anwerImgGv.setVisibility(View.GONE);
                            holder.selectLayout.setVisibility(View.GONE);

                            String[] studentAnswer = detailBena.getStudentAnswer() == null ? new String[0] : detailBena.getStudentAnswer().split(",");
                            StringBuffer sb = new StringBuffer();
                            for (int index = 0; index < studentAnswer.length; index++) {
                                if (index == 0) {//开头
                                    if (studentAnswer[index].equals("0")||studentAnswer[index].equals("00")) {
                                        sb.append("错误");
                                    } else if (studentAnswer[index].equals("1")||studentAnswer[index].equals("01")) {
                                        sb.append("正确");
                                    }

                                } else {//非开头
                                    if (studentAnswer[index].equals("0")||studentAnswer[index].equals("00")) {
                                        sb.append(",").append("错误");
                                    } else if (studentAnswer[index].equals("1")||studentAnswer[index].equals("01")) {
                                        sb.append(",").append("正确");
                                    } else {
                                        sb.append(",");
                                    }

                                }

                            }
                            holder.contentTv.setText(sb + "");
                        } else {
                            // Any other type id without pictures shows the raw answer text.
                            holder.contentTv.setVisibility(View.VISIBLE);
                            holder.tureOrFlaseLayout.setVisibility(View.GONE);
                            holder.anwerImgGv.setVisibility(View.GONE);
                            holder.selectLayout.setVisibility(View.GONE);
                            holder.contentTv.setText(detailBena.getStudentAnswer());
                        }
                    }
                }

                break;
        }

        return convertView;
    }

    /**
     * Holds the row's child views, looked up once per inflated row. textViews starts with ten null
     * slots, since the letter fields are still null when its initializer runs. The constructor
     * fills each slot from the id at the same index in texts, so textViews[i] pairs with
     * charEns[i].
     */
    private class ViewHolder {

        TextView numTv;
        TextView contentTv;
        LinearLayout selectLayout;
        TextView aTv;
        TextView bTv;
        TextView cTv;
        TextView dTv;
        TextView eTv;
        TextView fTv;
        TextView gTv;
        TextView hTv;
        TextView iTv;
        TextView jTv;
        TextView tureTv;
        TextView falseTv;
        TextView[] textViews = new TextView[]{
                aTv, bTv, cTv, dTv, eTv, fTv, gTv, hTv, iTv, jTv
        };
        int[] texts = new int[]{
                R.id.a_text,
                R.id.b_text,
                R.id.c_text,
                R.id.d_text,
                R.id.e_text,
                R.id.f_text,
                R.id.g_text,
                R.id.h_text,
                R.id.i_text,
                R.id.j_text
        };
        FullGridView anwerImgGv;
        LinearLayout tureOrFlaseLayout;

        ViewHolder(View itemView) {
            numTv = (TextView) itemView.findViewById(R.id.excellent_homework_detail_num_tv);
            contentTv = (TextView) itemView.findViewById(R.id.excellent_homework_detail_content_tv);
            for (int i = 0; i < textViews.length; i++) {
                textViews[i] = (TextView) itemView.findViewById(texts[i]);
            }
            tureTv = (TextView) itemView.findViewById(R.id.ture_text);
            falseTv = (TextView) itemView.findViewById(R.id.false_text);
            selectLayout = (LinearLayout) itemView.findViewById(R.id.excellent_homework_detail_select_layout);
            tureOrFlaseLayout = (LinearLayout) itemView.findViewById(R.id.excellent_homework_detail_tureorfalse_layout);
            anwerImgGv = (FullGridView) itemView.findViewById(R.id.excellent_homework_detail_answer_img_gv);
        }
    }

    /**
     * Picture taps read this field when the tap happens, not when the row is bound.
     */
    OnExcellentHomeworkDetailListener onExcellentHomeworkDetailListener;

    public void setOnExcellentHomeworkDetailListener(OnExcellentHomeworkDetailListener onExcellentHomeworkDetailListener) {
        this.onExcellentHomeworkDetailListener = onExcellentHomeworkDetailListener;
        notifyDataSetChanged();
    }

    /**
     * position is the row index captured in getView; childPosition and urls come unchanged from
     * the grid adapter's item callback.
     */
    public interface OnExcellentHomeworkDetailListener {
        /**
         * @param position      大点击快position
         * @param childPosition 子项目点击position
         * @param urls          图片素材
         */
        void onHomeworkDetailImgClick(int position, int childPosition, String[] urls);
    }
}
