/*
 * Adapter for a single-choice subject picker. Each row shows a subject name with a checkbox, and
 * only the row at choose_position is checked. Tapping the row, or releasing a touch on the
 * checkbox, reports the position, subject id and name through OnSubjectInfoListener, then moves
 * choose_position there and redraws, so the check jumps to the new row. A listener must be set
 * before the first tap, because both handlers call it without checking for null.
 */
package com.example.administrator.teacherclient.adapter.resource;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.data.model.Homework.ClassTestGetSubjectIdBean;

import java.util.List;

public class SubjectListviewAdapter extends BaseAdapter {

	private List<ClassTestGetSubjectIdBean.DataBean> datas;
	Context context;
	int choose_position = 0;//设置一个中间值  调节选择的位置

	public SubjectListviewAdapter(List<ClassTestGetSubjectIdBean.DataBean> datas, Context context) {
		this.datas = datas;
		this.context = context;
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, boxed, not the DataBean at that position.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}


	public void setOnSubjectInfoListener(OnSubjectInfoListener onSubjectInfoListener) {
		this.onSubjectInfoListener = onSubjectInfoListener;
		notifyDataSetChanged();
	}

	public interface OnSubjectInfoListener{

		void onShare(int subject_item, int id, String content);

	}
	private OnSubjectInfoListener onSubjectInfoListener;
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;

		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.local_res_download_pop_gv_item, parent,false);

			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder)convertView.getTag();
		}

		// The check state is set on every bind because a recycled row keeps the previous row's
		// state. With the default of 0, the first subject starts checked.
		if (choose_position == position){
			holder.select_checkbox.setChecked(true);
		}else {
			holder.select_checkbox.setChecked(false);
		}

		holder.tvSubjectName.setText(datas.get(position).getSubjectName());

		final ViewHolder currentHolder = holder;
		holder.llSubjectName.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int id = datas.get(position).getSubjectId();
				String content = datas.get(position).getSubjectName();
				onSubjectInfoListener.onShare(position,id,content);
				// Tapping the already chosen row still reports it but leaves choose_position
				// unchanged.
				if (choose_position != position) {
					currentHolder.select_checkbox.setChecked(true);
					choose_position = position;
				}
				notifyDataSetChanged();
			}
		});

		holder.select_checkbox.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				switch (event.getAction()) {
					case MotionEvent.ACTION_UP:


						int id = datas.get(position).getSubjectId();
						String content = datas.get(position).getSubjectName();
						onSubjectInfoListener.onShare(position,id,content);


						if(choose_position != position) {
							currentHolder.select_checkbox.setChecked(true);
							choose_position = position;
						}

						notifyDataSetChanged();

						break;
				}
				// Returning true consumes every touch, so the CheckBox never toggles itself. Its
				// state comes only from choose_position on the refresh.
				return true;
			}
		});
		return convertView;
	}

	static class ViewHolder {
		@BindView(R.id.tv_subject_name)
		TextView tvSubjectName;
		@BindView(R.id.select_checkbox)
		CheckBox select_checkbox;
		@BindView(R.id.ll_subject_name)
		LinearLayout llSubjectName;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}

	}

}
