/*
 * Backs a ListView that shows a flattened tree of Element rows. The visible rows are whatever list
 * topElements holds, and each row is indented by its level. A single selection is kept as the id
 * string selectStr: tapping a row's checkbox sets or clears it and reports the element, or null,
 * together with the type given to setData. Tapping the text or the disclosure icon only forwards
 * the row position to the OnTreeViewListener, so expanding and collapsing are left to the
 * listener, which can change the list from getTopElements and then refresh. Calling setData resets
 * the selection.
 */
package com.example.administrator.teacherclient.ui.view.homework.assignhomework.treeview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.teacherclient.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * ListView Adapter
 */
public class QuestionTreeAdapter extends BaseAdapter {
	/**
	 * Rows currently shown; getCount, getItem and getView all index into this list. The adapter
	 * holds the caller's list itself, so changes made through getTopElements show up after
	 * notifyDataSetChanged.
	 */
	private ArrayList<Element> topElements;
	private ArrayList<Element> allElements;
	/**
	 * 所有的选中状态，若为true则表示选中
	 */
	private HashMap<String, Boolean> selectMap = new HashMap<String, Boolean>();
	/**
	 * 选中的checkbox字符串
	 */
	private String selectStr = "";

	private LayoutInflater inflater;
	private Context context;
	/**
	 * Left padding per tree level for the disclosure icon, so level 0 gets 10 and level 2 gets 30.
	 */
	private int indentionBase;
	/**
	 * Passed back unchanged as the second argument of onTreeContentClick.
	 */
	private int type;
	private int linghtItem = -1;
	private String lightId = "";
	private ArrayList<Element> fristElements;

	public void setOnTreeViewListener(OnTreeViewListener onTreeViewListener) {
		this.onTreeViewListener = onTreeViewListener;
	}

	private OnTreeViewListener onTreeViewListener;

	public QuestionTreeAdapter(Context context, LayoutInflater inflater) {
		this.context = context;
		this.inflater = inflater;
		this.indentionBase = 10;
		this.linghtItem = -1;
		this.lightId = "";
		this.selectMap = new HashMap<String, Boolean>();
		this.selectStr = "";
	}

	public ArrayList<Element> getFristElements() {
		return fristElements;
	}

	/**
	 * 
	 * @param topArrayList
	 *            顶层元素
	 * @param elementArrayList
	 *            所有元素
	 * @param fristElements
	 *            一级标签
	 * @param type
	 *            点击回调时传回的类型
	 */
	public void setData(ArrayList<Element> topArrayList,
			ArrayList<Element> elementArrayList,
			ArrayList<Element> fristElements, int type) {
		this.topElements = topArrayList;
		this.allElements = elementArrayList;
		this.fristElements = fristElements;
		this.type = type;
		this.linghtItem = -1;
		this.lightId = "";
		// A fresh map and an empty selectStr mean no row of the new data starts checked, even if
		// an id from the old data happens to match.
		this.selectMap = new HashMap<String, Boolean>();
		this.selectStr = "";
		notifyDataSetChanged();
	}

	public ArrayList<Element> getTopElements() {
		return topElements;
	}

	public void setTopElements(ArrayList<Element> topElements) {
		this.topElements = topElements;
	}

	public ArrayList<Element> getAllElementss() {
		return allElements;
	}

	/**
	 * Id of the checked row, or "" when nothing is checked.
	 */
	public String getSelectStr() {
		return selectStr;

	}

	@Override
	public int getCount() {
		// Until setData is called the list is null and the adapter reports no rows.
		return topElements == null ? 0 : topElements.size();
	}

	@Override
	public Object getItem(int position) {
		return topElements == null ? null : topElements.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;

		if (convertView == null) {
			convertView = inflater
					.inflate(R.layout.treeview_item, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		final Element element = topElements.get(position);
		int level = element.getLevel();

		holder.disclosureImg.setPadding(
				indentionBase * (level + 1),
				holder.disclosureImg.getPaddingTop(),
				holder.disclosureImg.getPaddingRight(),
				holder.disclosureImg.getPaddingBottom());
		holder.contentText.setText(element.getContentText());

		// 根据选中的id设置checkbox状态
		holder.selectCheckBox.setOnCheckedChangeListener(null);
		// Recycled row views keep their last checked state, so every bind sets it from selectStr;
		// because only one id is stored, at most one row shows as checked.
		if (selectStr != null && !selectStr.equals("")
				&& selectStr.equals(element.getId())) {
			holder.selectCheckBox.setChecked(true);
		} else {
			holder.selectCheckBox.setChecked(false);
		}

		// Change icon based on expanded state
		if (element.isHasChildren() && !element.isExpanded()) {
			// Each time they are bound, level 0 rows with children record their collapsed state
			// here and their expanded state in the next branch.
			if (element.getLevel() == 0) {
				element.setCheck(false);
			}
			holder.disclosureImg.setImageResource(R.drawable.tree);
			holder.disclosureImg.setVisibility(View.VISIBLE);
		} else if (element.isHasChildren() && element.isExpanded()) {

			if (element.getLevel() == 0) {
				element.setCheck(true);
			}
			holder.disclosureImg.setImageResource(R.drawable.tree02);

			holder.disclosureImg.setVisibility(View.VISIBLE);
		} else if (!element.isHasChildren()) {
			holder.disclosureImg.setImageResource(R.drawable.tree);
			// INVISIBLE rather than GONE keeps the icon's padded space, so a leaf's text still
			// lines up with the indentation of its level.
			holder.disclosureImg.setVisibility(View.INVISIBLE);
		}

		// The selection changes only when a listener is registered; each change refreshes the list
		// so the previously checked row is redrawn unchecked.
		holder.selectCheckBox
				.setOnClickListener(new android.view.View.OnClickListener() {

					@Override
					public void onClick(View v) {

						if (onTreeViewListener != null) {
							// Tapping the checked row again clears it: with selectStr "7", tapping
							// row "7" sets "" and reports null, while tapping row "9" sets "9" and
							// reports that element.
							if (element.getId().equals(selectStr)) {
								selectStr = "";
								onTreeViewListener.onTreeContentClick(null,
										type);
								notifyDataSetChanged();

							} else {
								selectStr = element.getId();
								onTreeViewListener.onTreeContentClick(element,
										type);
								notifyDataSetChanged();

							}
						}

					}
				});

		// Text and icon taps report the same position; the element's expanded state is not touched
		// here.
		holder.contentText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (onTreeViewListener != null) {
					onTreeViewListener.onTreeItemClick(position);
				}
			}
		});
		holder.disclosureImg.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (onTreeViewListener != null) {
					onTreeViewListener.onTreeItemClick(position);
				}
			}
		});

		notifyDataSetChanged();
		return convertView;
	}

	/**
	 * Caches the child views of one treeview_item row so recycled rows skip the findViewById
	 * lookups.
	 */
	class ViewHolder {

		ImageView disclosureImg;
		TextView contentText;
		LinearLayout background;
		CheckBox selectCheckBox;
		View selectView, view;

		ViewHolder(View view) {
			disclosureImg = (ImageView) view.findViewById(R.id.disclosureImg);
			contentText = (TextView) view.findViewById(R.id.contentText);
			background = (LinearLayout) view
					.findViewById(R.id.tree_backgroud_item);
			selectCheckBox = (CheckBox) view.findViewById(R.id.select_checkbox);
			selectView = view.findViewById(R.id.select_logo_view);
			this.view = view;

		}
	}

	public interface OnTreeViewListener {
		/**
		 * 
		 * @param position
		 */
		void onTreeItemClick(int position);

		/**
		 * element is null when the checkbox tap cleared the selection.
		 */
		void onTreeContentClick(Element element, int type);

	}

}
