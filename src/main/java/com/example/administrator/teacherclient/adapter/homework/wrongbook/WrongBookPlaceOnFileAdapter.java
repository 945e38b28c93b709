/*
 * Binds archived wrong-question entries to list rows, each with a number, a source line, a
 * one-line stem preview and an expandable full question with its options. getView inflates or
 * recycles a row, then updataView fully rebinds text, visibility and listeners for that position.
 * The shared bean list holds each row's open state and collection flag; toggles and a successful
 * collection request write those back, so later binds of the same position show the same state.
 * Row taps go to an OnClickListner that must be set first, and the collect checkbox calls
 * QuestionsManagementService.
 */
package com.example.administrator.teacherclient.adapter.homework.wrongbook;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.bean.BaseBean;
import com.example.administrator.teacherclient.bean.homework.wrongbook.GetHomewoErrorListBean;
import com.example.administrator.teacherclient.data.model.RequestCallback;
import com.example.administrator.teacherclient.data.model.ResultModel;
import com.example.administrator.teacherclient.data.service.Homework.QuestionsManagementService;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.URLImageParser;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.example.administrator.teacherclient.utils.UiUtil;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 *  已归档错题列表的适配器
 */

public class WrongBookPlaceOnFileAdapter extends BaseAdapter {

	/**
	 * Null until updataData is first called, and getCount reports 0 in that case. The beans are
	 * mutated in place by the row toggles and collection callbacks, so the caller's list sees
	 * those changes.
	 */
	private List<GetHomewoErrorListBean.DataBean.ListBean> mListData;

	private Context mContext;

	private LayoutInflater mInflater;


	/**
	 * 点击事件的回调
	 */
	private OnClickListner onClickListner;

	/**
	 * The context is used to build the inflater and later to read the user and school ids from
	 * SharePreferenceUtil.
	 */
	public WrongBookPlaceOnFileAdapter(Context context) {
		this.mContext = context;
		mInflater = LayoutInflater.from(mContext);
	}

	/**
	 * Stores the caller's list reference rather than a copy, then asks the list view to redraw
	 * every visible row.
	 */
	public void updataData(List<GetHomewoErrorListBean.DataBean.ListBean> mListData) {
		this.mListData = mListData;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mListData != null ? mListData.size() : 0;
	}

	/**
	 * Returns the boxed position rather than the bean, so callers should index their own list.
	 */
	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Views are looked up once per inflated row and cached in the tag, so recycled rows skip
		// findViewById.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_wrong_book_place_on_file, null);
			holder.tv_regress = (TextView) convertView.findViewById(R.id.tv_regress);
			holder.questionNumber_TextView = (TextView) convertView.findViewById(R.id.questionNumber_TextView);
			holder.wrong_question_source_tv = (TextView) convertView.findViewById(R.id.wrong_question_source_tv);
			holder.ksmc_TextView = (TextView) convertView.findViewById(R.id.ksmc_TextView);
			holder.content_TextView = (TextView) convertView.findViewById(R.id.content_TextView);
			holder.tv_mic_class = (TextView) convertView.findViewById(R.id.tv_mic_class);
			holder.tv_revising = (TextView) convertView.findViewById(R.id.tv_revising);
			holder.tv_review = (TextView) convertView.findViewById(R.id.tv_review);
			holder.ly_title = (LinearLayout) convertView.findViewById(R.id.ly_title);
			holder.tv_title_stem = (TextView) convertView.findViewById(R.id.tv_title_stem);
			holder.collect_question_checkbox = (CheckBox) convertView.findViewById(R.id.collect_question_checkbox);
			holder.tv_answer_explain = (TextView) convertView.findViewById(R.id.tv_answer_explain);
			holder.pack_up_iv = (ImageView)convertView.findViewById(R.id.pack_up_iv);
			holder.img_operation = (ImageView) convertView.findViewById(R.id.img_operation);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// A recycled row still carries the previous row's text, visibility and listeners, so every
		// bind must reset all of them.
		updataView(holder, position);
		return convertView;
	}

	private void updataView(final ViewHolder holder, final int position) {

		// Forwards the tap with this row's position, which the listener captures at bind time.
		holder.tv_regress.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onClickListner.onClick(position);
			}
		});

		// Numbering is 1-based, so position 0 shows "1.".
		holder.questionNumber_TextView.setText(String.valueOf(position + 1) + ".");

		//试题来源
		if (mListData.get(position).getErrorbookType() == 0) {
			// Error book type 0 puts ksmc into the source string, and any other value uses the
			// homework name instead.
			holder.wrong_question_source_tv.setText(String.format(UiUtil.getString(R.string.wrong_question_source), mListData.get(position).getKsmc()));
		} else {
			holder.wrong_question_source_tv.setText(String.format(UiUtil.getString(R.string.wrong_question_source), mListData.get(position).getHomeworkName()));
		}
		//展开后显示的题目内容
		URLImageParser p = new URLImageParser(holder.content_TextView);
		// Builds the expanded content: the stem HTML, then for each option bean its optionInfo
		// followed by options A through J in fixed order, skipping nulls. A stem "<p>Q</p>" with
		// one bean holding A="x" and B="y" gives "<p>Q</p>xy".
		StringBuffer sb = new StringBuffer();
		if (mListData.get(position).getQuestionContentPathStr() != null) {
			sb.append(mListData.get(position).getQuestionContentPathStr());
		}

		// The option list is read without a null check, so each bean must carry a list, possibly
		// empty.
		for (int i = 0; i < mListData.get(position).getOptionsInfoWithBLOBs().size(); i++) {
			GetHomewoErrorListBean.DataBean.ListBean.OptionsInfoWithBLOBsBean optionBeans = mListData.get(position).getOptionsInfoWithBLOBs().get(i);

			if (optionBeans.getOptionInfo() != null) {
				sb.append(optionBeans.getOptionInfo());
			}
			if (optionBeans.getOptionA() != null) {
				sb.append(optionBeans.getOptionA());
			}
			if (optionBeans.getOptionB() != null) {
				sb.append(optionBeans.getOptionB());
			}
			if (optionBeans.getOptionC() != null) {
				sb.append(optionBeans.getOptionC());
			}
			if (optionBeans.getOptionD() != null) {
				sb.append(optionBeans.getOptionD());
			}
			if (optionBeans.getOptionE() != null) {
				sb.append(optionBeans.getOptionE());
			}
			if (optionBeans.getOptionF() != null) {
				sb.append(optionBeans.getOptionF());
			}
			if (optionBeans.getOptionG() != null) {
				sb.append(optionBeans.getOptionG());
			}
			if (optionBeans.getOptionH() != null) {
				sb.append(optionBeans.getOptionH());
			}
			if (optionBeans.getOptionI() != null) {
				sb.append(optionBeans.getOptionI());
			}
			if (optionBeans.getOptionJ() != null) {
				sb.append(optionBeans.getOptionJ());
			}
		}

//题目前的文字

		String questionContent;
		// Holds the source for the collapsed one-line preview, starting with the stem HTML only.
		StringBuffer sbtitle = new StringBuffer();
		//获取文本字符串
		if (mListData.get(position).getQuestionContentPathStr() != null) {
			sbtitle.append(mListData.get(position).getQuestionContentPathStr());
		}
		questionContent = sbtitle.toString();
//  删除 html 标签
		String reg = "<[^>]*>|\\n|&nbsp;";
		// The regex strips tags, newlines and &nbsp; only to test whether the stem has visible
		// text. For example, "<p>&nbsp;</p>" becomes "", so the option-text branch below takes
		// over. The preview itself is still rendered from the raw HTML in sbtitle.
		if (!TextUtils.isEmpty(questionContent)) {
			Pattern p2 = Pattern.compile(reg);
			Matcher m = p2.matcher(questionContent);
			questionContent = m.replaceAll("");

//		存在才设置
			URLImageParser urlImageParser = new URLImageParser(holder.tv_title_stem);

			// Html.fromHtml turns paragraph breaks into newlines, which are removed so the preview
			// stays on one run of text.
			SpannableStringBuilder span = (SpannableStringBuilder) Html.fromHtml(String.valueOf(sbtitle), urlImageParser, null);
			String str = span.toString();
			holder.tv_title_stem.setText(str.replace("\n", ""));
		}

		// Runs when the stem is null, empty, or only markup, and appends every optionInfo to
		// sbtitle before rendering. Since questionContent is either empty or not at this point,
		// only one of the two branches sets the preview on each bind.
		if (TextUtils.isEmpty(questionContent)) {
			for (GetHomewoErrorListBean.DataBean.ListBean.OptionsInfoWithBLOBsBean optionBeansTitle : mListData.get(position).getOptionsInfoWithBLOBs()) {
				if (optionBeansTitle.getOptionInfo() != null) {
					sbtitle.append(optionBeansTitle.getOptionInfo());
				}
			}
			URLImageParser urlImageParser = new URLImageParser(holder.tv_title_stem);

			SpannableStringBuilder span = (SpannableStringBuilder) Html.fromHtml(String.valueOf(sbtitle), urlImageParser, null);
			String str = span.toString();
			holder.tv_title_stem.setText(str.replace("\n", ""));
		}

		// The image parser p is tied to content_TextView, so images in the question HTML load into
		// the expanded view.
		CharSequence chrContent = Html.fromHtml(String.valueOf(sb), p, null);

		String.valueOf(sb);
		holder.content_TextView.setText(chrContent);

		// Restores the open state from the bean because the recycled row may show another
		// position's state. When open, the preview is made INVISIBLE rather than GONE, so it keeps
		// its space in the layout.
		if (mListData.get(position).isOpen()) {
			holder.content_TextView.setVisibility(View.VISIBLE);
			holder.pack_up_iv.setImageResource(R.drawable.take_up);
			holder.tv_title_stem.setVisibility(View.INVISIBLE);
		} else {
			holder.content_TextView.setVisibility(View.GONE);
			holder.pack_up_iv.setImageResource(R.drawable.take_down);
			holder.tv_title_stem.setVisibility(View.VISIBLE);
		}

		// Decides from the content view's current visibility, not the bean, and writes the new
		// state back with setOpen so later binds match.
		holder.ly_title.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//收起显示文字
				if (holder.content_TextView.getVisibility() == View.VISIBLE) {
					holder.content_TextView.setVisibility(View.GONE);
					holder.tv_title_stem.setVisibility(View.VISIBLE);
					holder.pack_up_iv.setImageResource(R.drawable.take_down);
					mListData.get(position).setOpen(false);
				} else {
					holder.content_TextView.setVisibility(View.VISIBLE);
					holder.tv_title_stem.setVisibility(View.INVISIBLE);
					holder.pack_up_iv.setImageResource(R.drawable.take_up);
					mListData.get(position).setOpen(true);
				}

			}
		});
		//箭头展开/收起
		holder.pack_up_iv.setOnClickListener(new View.OnClickListener() {
			// Repeats the title toggle exactly, so tapping the arrow or the title behaves the
			// same; a change to one should be made to both.
			@Override
			public void onClick(View v) {
				if (holder.content_TextView.getVisibility() == View.VISIBLE) {
					holder.content_TextView.setVisibility(View.GONE);
					holder.tv_title_stem.setVisibility(View.VISIBLE);
					holder.pack_up_iv.setImageResource(R.drawable.take_down);
					mListData.get(position).setOpen(false);
				} else {
					holder.content_TextView.setVisibility(View.VISIBLE);
					holder.tv_title_stem.setVisibility(View.INVISIBLE);
					holder.pack_up_iv.setImageResource(R.drawable.take_up);
					mListData.get(position).setOpen(true);
				}

			}


		});



		// Content taps pass the tapped view and position to onContentClick.
		holder.content_TextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onClickListner.onContentClick(v, position);
			}
		});

		/*
		 * 在getView中如果checkBox使用了监听器处理事件时
		 * 因为缓存的原因，会在拉动listview时，将check状态赋值给其他的view
		 * 这里设置成null，然后在重新设置状态为正确的状态
		 */

		holder.collect_question_checkbox.setOnCheckedChangeListener(null);

		// A flag of 1 means collected and any other value unchecked; with the listener detached,
		// this setChecked sends no request.
		if (mListData.get(position).getQuestionCollectionFlag() == 1) {
			holder.collect_question_checkbox.setChecked(true);
		} else {
			holder.collect_question_checkbox.setChecked(false);
		}

		// Attached only after the state is restored, so only a user toggle reaches the server.
		holder.collect_question_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
				// The user and school ids are read from preferences on each toggle.
				String createUser = SharePreferenceUtil.getUid(mContext);
				String schoolId = SharePreferenceUtil.getSchoolId(mContext);
				// Sends "add" when checked and "cancel" when unchecked. The bean's flag changes
				// only when the response has data and a successful meta; otherwise a toast is
				// shown and the flag is left unchanged.
				QuestionsManagementService.questionCollection(mContext, mListData.get(position).getQuestionBankId(),
						isChecked ? "add" : "cancel", createUser, schoolId, new RequestCallback() {
							@Override
							public void doCallback(ResultModel model) {
								if (model == null || model.getData() == null) {
									ToastUtil.showText("操作失败");
									return;
								}
								// The callback data is cast to BaseBean, so the service must
								// deliver that type.
								BaseBean bean = (BaseBean) model.getData();
								if (bean.getMeta() == null || !bean.getMeta().isSuccess()) {
									ToastUtil.showText("操作失败");
									return;
								}

								if (isChecked) {
									mListData.get(position).setQuestionCollectionFlag(1);
								} else {
									mListData.get(position).setQuestionCollectionFlag(0);
								}
							}
						});
			}
		});

	}

	/**
	 * Must be called before any row tap, as the row listeners call onClickListner without a null
	 * check.
	 */
	public void setOnClickListner(OnClickListner cilck) {
		this.onClickListner = cilck;
	}

	/**
	 * onClick comes from the tv_regress tap and onContentClick from a tap on the expanded content.
	 */
	public interface OnClickListner {
		public void onClick(int position);

		public void onContentClick(View v, int position);

	}

	/**
	 * Holds the row's views, found once in getView and reused through the convertView tag.
	 */
	static class ViewHolder {
		TextView tv_regress;
		TextView questionNumber_TextView;
		TextView wrong_question_source_tv;
		TextView ksmc_TextView;
		TextView content_TextView;
		TextView tv_mic_class;
		TextView tv_revising;
		TextView tv_review;
		LinearLayout ly_title;
		TextView tv_title_stem;
		CheckBox collect_question_checkbox;
		TextView tv_answer_explain;
		ImageView pack_up_iv;
		ImageView img_operation;

	}

}
