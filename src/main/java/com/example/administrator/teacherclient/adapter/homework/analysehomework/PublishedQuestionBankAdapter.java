/*
 * Lists published questions, each with a 1-based number, a type label, a difficulty label and a
 * question body built from its content and option fields. setDatas swaps in a new list and
 * refreshes. getCount turns a null list into an empty one, so nothing is shown until data arrives.
 * getView reuses rows through ViewHolder and joins each question's HTML. Content containing a
 * table goes to a WebView, and anything else goes to a TextView as styled text, with images
 * handled by URLImageParser.
 */
package com.example.administrator.teacherclient.adapter.homework.analysehomework;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.bean.homework.analysehomework.GetHomeworkQuestionInfoNewBean;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.URLImageParser;

import java.util.ArrayList;
import java.util.List;

public class PublishedQuestionBankAdapter extends BaseAdapter {

    /**
     * Stored as the given reference, so later changes to the caller's list appear after the next
     * notifyDataSetChanged.
     */
    private List<GetHomeworkQuestionInfoNewBean.DataBean.ResultBean> datas;
    private Context mContext = null;
    private LayoutInflater mInflater = null;

    public PublishedQuestionBankAdapter(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setDatas(List<GetHomeworkQuestionInfoNewBean.DataBean.ResultBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (datas == null) {
            datas = new ArrayList<>();
        }
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null only while no list has been set and getCount has not yet run.
        return datas == null ? null : datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_pulished_question_bank, null);
            holder.questionNumber_TextView = (TextView) convertView.findViewById(R.id.questionNumber_TextView);
            holder.questionTypeName_TextView = (TextView) convertView.findViewById(R.id.questionTypeName_TextView);
            holder.difficultyLevelName_TextView = (TextView) convertView.findViewById(R.id.difficultyLevelName_TextView);
            holder.questionContent_TextView = (TextView) convertView.findViewById(R.id.questionContent_TextView);
            holder.questionContent_Web = (WebView) convertView.findViewById(R.id.questionContent_Web);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Row 0 is labelled as question 1.
        holder.questionNumber_TextView.setText("第" + String.valueOf(position + 1) + "题");
        holder.questionTypeName_TextView.setText("试题类型:" + datas.get(position).getQuestionTypeName());
        holder.difficultyLevelName_TextView.setText("试题难度:" + datas.get(position).getDifficultyLevelName());
        // Joins the content, then for each option entry its info and lettered fields A to J in
        // that order, skipping null fields. For example, content "<p>Q</p>" with option A "x" and
        // B "y" gives "<p>Q</p>xy". A null content is appended as the text "null", and a null
        // option list throws.
        StringBuffer sb = new StringBuffer();
        GetHomeworkQuestionInfoNewBean.DataBean.ResultBean dataBean =
                datas.get(position);
        sb.append(dataBean.getQuestionContent());
        for (int i = 0; i < dataBean.getOptionList().size(); i++) {
            GetHomeworkQuestionInfoNewBean.DataBean.ResultBean.OptionListBean optionListBean =
                    dataBean.getOptionList().get(i);
            if(optionListBean.getOptionInfo()!=null){
                sb.append(optionListBean.getOptionInfo());
            }
            if(optionListBean.getOptionA()!=null){
                sb.append(optionListBean.getOptionA());
            }
            if(optionListBean.getOptionB()!=null){
                sb.append(optionListBean.getOptionB());
            }
            if(optionListBean.getOptionC()!=null){
                sb.append(optionListBean.getOptionC());
            }
            if(optionListBean.getOptionD()!=null){
                sb.append(optionListBean.getOptionD());
            }
            if(optionListBean.getOptionE()!=null){
                sb.append(optionListBean.getOptionE());
            }
            if(optionListBean.getOptionF()!=null){
                sb.append(optionListBean.getOptionF());
            }
            if(optionListBean.getOptionG()!=null){
                sb.append(optionListBean.getOptionG());
            }
            if(optionListBean.getOptionH()!=null){
                sb.append(optionListBean.getOptionH());
            }
            if(optionListBean.getOptionI()!=null){
                sb.append(optionListBean.getOptionI());
            }
            if(optionListBean.getOptionJ()!=null){
                sb.append(optionListBean.getOptionJ());
            }

        }
        String questionStr = sb.toString();

        // Tables are rendered in a WebView, everything else as HTML text
        if (questionStr.contains("<table")) {
            // Both views get their visibility set on every bind, so a recycled row never keeps
            // showing the other view's old content.
            holder.questionContent_TextView.setVisibility(View.GONE);
            holder.questionContent_Web.setVisibility(View.VISIBLE);
            holder.questionContent_Web.getSettings().setDefaultTextEncodingName("UTF -8");
            WebSettings settings = holder.questionContent_Web.getSettings();
            // Fixes text scaling at 100 percent while still letting the user zoom.
            settings.setTextZoom(100);
            settings.setSupportZoom(true);
            // Loaded as UTF-8 text through loadDataWithBaseURL, which takes the HTML as-is.
            holder.questionContent_Web.loadDataWithBaseURL(null, questionStr, "text/html", "UTF-8", null);
        } else {
            holder.questionContent_TextView.setVisibility(View.VISIBLE);
            holder.questionContent_Web.setVisibility(View.GONE);
            URLImageParser imageGetter = new URLImageParser(holder.questionContent_TextView);
            // Html.fromHtml turns the HTML into styled text and asks the image getter for the
            // drawable of each img tag. The parser is given the TextView it draws into.
            holder.questionContent_TextView.setText(Html.fromHtml(sb.toString(), imageGetter, null));
        }
        return convertView;
    }

    /**
     * Caches the five child views, looked up once per inflated row and stored as the row's tag.
     */
    static class ViewHolder {

        TextView questionNumber_TextView;
        TextView questionTypeName_TextView;
        TextView difficultyLevelName_TextView;
        TextView questionContent_TextView;
        WebView questionContent_Web;

    }

}
