/*
 * Backs a ListView showing a flattened, expandable tree of Element rows. topElements holds the
 * rows now visible and allElements the whole tree, whose children are found by matching
 * getParendId against a parent's id. Expanding a top-level row first collapses every other branch,
 * and one row at a time is highlighted through lightId. In chapter mode, set up by the setData
 * overload that takes an id map or by setNotifyDataData, the last saved chapter id is read from
 * SharePreferenceUtil, expandById opens the path down to it, and later row selections are saved
 * back. The listener is called from expandById and from the click handlers, so it should be
 * registered before chapter data is set.
 */
package com.example.administrator.teacherclient.ui.view.homework.assignhomework.treeview;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * ListView Adapter
 */
public class TreeBlueAdapter extends BaseAdapter {
	private ArrayList<Element> topElements;
	private ArrayList<Element> allElements;
	private int type;
	private String lightId = "";
	private boolean isSaveChapterId;// 是否保存选中的章节id
	private LayoutInflater inflater;
	private Context context;
	private int indentionBase;
	/**
	 * Lookup from id to element, used only by expandById to walk from a node up through its
	 * parents.
	 */
	private Map<String, Element> elementMap;
	/**
	 * True after the chapter setData overload or setNotifyDataData; row selections are saved only
	 * while it is true.
	 */
	private boolean isChapter = false;// 是否为章节数据

	public void setOnTreeViewListener(final OnTreeViewListener onTreeViewListener) {
		this.onTreeViewListener = onTreeViewListener;
	}

	private OnTreeViewListener onTreeViewListener;

	public void setIsSaveChapterId(final boolean isSaveChapterId) {
		this.isSaveChapterId = isSaveChapterId;
	}

	public TreeBlueAdapter(final Context context, final LayoutInflater inflater) {
		this.isSaveChapterId = true;// 默认保存选中的章节id
		this.context = context;
		this.inflater = inflater;
		this.indentionBase = 10;
		this.lightId = "";
	}

	/**
	 * 设置数据，不定位章节
	 * 
	 * @param topArrayList
	 * @param elementArrayList
	 * @param type
	 */
	public void setData(final ArrayList<Element> topArrayList, final ArrayList<Element> elementArrayList, final int type) {
		this.topElements = topArrayList;
		this.allElements = elementArrayList;
		this.type = type;
		// Non-chapter data clears the highlight and expands nothing.
		this.isChapter = false;
		this.lightId = "";
		notifyDataSetChanged();
	}

	public void setData(final ArrayList<Element> topArrayList, final Map<String, Element> elementMap, final ArrayList<Element> elementArrayList,
			final int type) {
		this.topElements = topArrayList;
		this.allElements = elementArrayList;
		this.elementMap = elementMap;
		this.type = type;
		isChapter = true;
		lightId = SharePreferenceUtil.getChapterId();// 获取上次选中的章节ID
		// With no saved id, falls back to the element at index 1 of the full list when it is a
		// level 1 node, and saves it as the chapter so the next call finds it.
		if (TextUtils.isEmpty(lightId) && elementArrayList.size() > 1) {
			if (elementArrayList.get(1).getLevel() == 1) {
				SharePreferenceUtil.setMaterialChapterId(elementArrayList.get(1).getBookId(), elementArrayList.get(1).getId(), elementArrayList
						.get(1).getContentText(), elementArrayList.get(1).gettId());
				lightId = elementArrayList.get(1).getId();
			}
		}
		final List<String> ids = new ArrayList<String>();
		// Opens every ancestor of lightId and, when lightId is below level 0, highlights it and
		// reports it to the listener.
		expandById(lightId, ids);
		notifyDataSetChanged();
	}

	public void setNotifyDataData() {
		if (topElements != null && allElements != null) {
			// Rebuilds the visible list from scratch: every node is marked collapsed and only
			// level 0 nodes are kept, in allElements order, before the saved chapter is reopened.
			topElements.clear();
			for (int i = 0; i < allElements.size(); i++) { // 显示第一层数据
				allElements.get(i).setExpanded(false);
				if (allElements.get(i).getLevel() == 0) {
					topElements.add(allElements.get(i));
				}
			}
			isChapter = true;
			lightId = SharePreferenceUtil.getChapterId();// 获取上次选中的章节ID
			// Same fallback as in setData, except the chosen id is not written back to
			// SharePreferenceUtil.
			if (TextUtils.isEmpty(lightId) && allElements.size() > 1) {
				if (allElements.get(1).getLevel() == 1) {
					lightId = allElements.get(1).getId();
				}
			}
			final List<String> ids = new ArrayList<String>();
			expandById(lightId, ids);
			notifyDataSetChanged();
		}
	}

	public ArrayList<Element> getTopElements() {
		return topElements;
	}

	public ArrayList<Element> getAllElementss() {
		return allElements;
	}

	@Override
	public int getCount() {
		return topElements == null ? 0 : topElements.size();
	}

	@Override
	public Object getItem(final int position) {
		return topElements == null ? null : topElements.get(position);
	}

	@Override
	public long getItemId(final int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {

		ViewHolder holder;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.treeview_item, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The checkbox in the shared row layout is always hidden here; selection is shown by the
		// highlight instead.
		holder.selectCheckBox.setVisibility(View.GONE);

		final Element element = topElements.get(position);
		final int level = element.getLevel();

		holder.disclosureImg.setPadding(indentionBase * (level + 1), holder.disclosureImg.getPaddingTop(), holder.disclosureImg.getPaddingRight(),
				holder.disclosureImg.getPaddingBottom());

		// 选中子章节背景高亮
		if (lightId.equals("") || !lightId.equals(element.getId())) {
			// Only the row whose id equals lightId gets the marker view, the light blue background
			// and black text; every other row is reset, which recycled views need.
			holder.selectView.setVisibility(View.INVISIBLE);
			holder.background.setBackgroundResource(R.color.white);
			holder.contentText.setTextColor(context.getResources().getColor(R.color.gray_darker));
		} else {
			holder.selectView.setVisibility(View.VISIBLE);
			holder.background.setBackgroundResource(R.color.t_backgroud_light_blue);
			holder.contentText.setTextColor(context.getResources().getColor(R.color.black));
		}
		holder.contentText.setText(element.getContentText());

		// Change icon based on expanded state
		if (element.isHasChildren() && !element.isExpanded()) {
			holder.disclosureImg.setImageResource(R.drawable.take_down);
			holder.disclosureImg.setVisibility(View.VISIBLE);
		} else if (element.isHasChildren() && element.isExpanded()) {
			holder.disclosureImg.setImageResource(R.drawable.take_up);
			holder.disclosureImg.setVisibility(View.VISIBLE);
		} else if (!element.isHasChildren()) {
			holder.disclosureImg.setImageResource(R.drawable.take_down);
			holder.disclosureImg.setVisibility(View.INVISIBLE);
		}

		// A tap on the row toggles a level 0 node that has children; any other row, including a
		// level 0 leaf and a deeper node with children, is selected instead, so deeper branches
		// open only through the disclosure icon.
		holder.view.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(final View v) {
				if (element.getLevel() == 0 && element.isHasChildren()) {
					onAddImgClick(position);
					notifyDataSetChanged();
					onTreeViewListener.onTreeItemClick(position);
				} else {
					onTreeViewListener.onTreeContentClick(element, type);
					lightId = element.getId();
					// Saved only for chapter data and when setIsSaveChapterId has not turned
					// saving off; it is on by default.
					if (isChapter && isSaveChapterId) {// 保存当前选中章节ID
						SharePreferenceUtil.setMaterialChapterId(element.getBookId(), element.getId(), element.getContentText(), element.gettId());
					}
					notifyDataSetChanged();
				}
			}
		});

		// Icon taps toggle the row at any level.
		holder.disclosureImg.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View v) {
				onAddImgClick(position);
				notifyDataSetChanged();
				onTreeViewListener.onTreeItemClick(position);
			}
		});

		notifyDataSetChanged();
		return convertView;
	}

	/**
	 * 默认选中上次保存章节ID的子章节
	 * 
	 * @param selectId
	 * @param ids
	 */
	public void expandById(final String selectId, final List<String> ids) {
		// ids is built root first by prepending: for a saved id C whose parent is P under root R,
		// the recursion yields [R, P, C]. An id missing from the map ends the walk with nothing
		// expanded.
		final Element element = elementMap.get(selectId);
		if (element != null) {
			ids.add(0, selectId);
			if (element.getLevel() != 0) {
				expandById(element.getParendId(), ids);
			} else {
				// Ids are expanded in order, so R's children are inserted before P is searched for
				// in topElements, then P's children before C. A leaf id is found but left as it
				// is, since onAddImgClick acts only on nodes with children.
				for (int i = 0; i < ids.size(); i++) {
					for (int j = 0; j < topElements.size(); j++) {
						if (ids.get(i).equals(topElements.get(j).getId())) {
							onAddImgClick(j);
						}
					}
				}
				// A path of one id means the saved id is itself a root, which is only expanded,
				// with no callback. Otherwise the deepest id is highlighted and reported.
				if (ids.size() > 1) {
					final Element e = elementMap.get(ids.get(ids.size() - 1));
					lightId = e.getId();
					onTreeViewListener.onTreeContentClick(e, type);
				}
			}
		}
	}

	// 当点击前面的+
	public void onAddImgClick(final int position) {
		// position indexes the visible list; the getters return the adapter's own lists, so the
		// edits below change what the adapter shows, and the caller refreshes afterwards.
		final Element element = (Element) this.getItem(position);
		Log.i("element", element.getContentText() + element.getLevel() + element.isHasChildren());
		final ArrayList<Element> topElements = this.getTopElements();
		final ArrayList<Element> allElements = this.getAllElementss();
		if (element.isHasChildren()) {
			if (element.isExpanded()) {// 处于展开状态，则收起来
				Log.i("element=isExpanded", "" + element.isExpanded());
				element.setExpanded(false);
				// 找出这[position+1,nextSameLevelPosition]个元素，然后将其从TopElements删除
				final ArrayList<Element> elementsToDel = new ArrayList<Element>();

				// Descendants of a visible node sit directly after it with a greater level, so the
				// scan stops at the next row of the same or a lower level. Example: rows [A(0),
				// A1(1), A1a(2), B(0)]; collapsing A at 0 removes A1 and A1a.
				int nextIndex = position + 1;
				while (nextIndex < topElements.size() && element.getLevel() < topElements.get(nextIndex).getLevel()) {
					elementsToDel.add(topElements.get(nextIndex));
					nextIndex++;
				}
				topElements.removeAll(elementsToDel);
			} else { // 处于非展开状态
				int pos = position;
				// For a level 0 node all deeper rows are dropped and every root is marked
				// collapsed, which shifts the clicked root's index, so pos is found again by id.
				// Example: with [A, A1, A2, B], opening B at 3 leaves [A, B] and pos becomes 1.
				if (element.getLevel() == 0) {
					// 如果当前节点被点击是一级节点
					// 就要先收缩其它展开的节点
					final ArrayList<Element> elementsToDel = new ArrayList<Element>();
					for (int index = 0; index < topElements.size(); index++) {
						if (topElements.get(index).getLevel() != 0) {
							elementsToDel.add(topElements.get(index));
						} else {
							topElements.get(index).setExpanded(false);
						}
					}
					topElements.removeAll(elementsToDel);
					for (int index = 0; index < topElements.size(); index++) {
						if (element.getId().equals(topElements.get(index).getId())) {
							pos = index;
						}
					}
				}
				// 切换状态
				element.setExpanded(true);
				// 从AllElements中将目标元素插入到TopElements中
				int itemAddPos = 1;
				// Direct children are inserted right after pos in allElements order, each marked
				// collapsed so their own subtrees stay hidden; in the example B's children land at
				// 2, 3 and so on.
				for (int index = 0; index < allElements.size(); index++) {
					if (allElements.get(index).getParendId().equals(element.getId())) {
						allElements.get(index).setExpanded(false);
						topElements.add(pos + itemAddPos, allElements.get(index));
						itemAddPos++;
					}
				}
			}
		}
	}

	class ViewHolder {

		ImageView disclosureImg;
		TextView contentText;
		LinearLayout background;
		CheckBox selectCheckBox;
		View selectView, view;

		ViewHolder(final View view) {
			disclosureImg = (ImageView) view.findViewById(R.id.disclosureImg);
			contentText = (TextView) view.findViewById(R.id.contentText);
			background = (LinearLayout) view.findViewById(R.id.tree_backgroud_item);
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

		void onTreeContentClick(Element element, int type);
	}

}
