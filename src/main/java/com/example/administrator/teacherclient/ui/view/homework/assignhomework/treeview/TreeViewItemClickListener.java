/*
 * Toggles the expansion of one visible row of a TreeBlueAdapter from outside it, editing the
 * adapter's visible list in place through its getters and refreshing the adapter when done. The
 * steps mirror the adapter's own onAddImgClick: collapsing removes the contiguous deeper rows
 * after the node, and expanding a top-level node first collapses every other branch, then inserts
 * the node's direct children from the full list.
 */
package com.example.administrator.teacherclient.ui.view.homework.assignhomework.treeview;

import android.util.Log;

import java.util.ArrayList;

public class TreeViewItemClickListener {
	/**
	 * position indexes the adapter's visible rows; a node without children is left unchanged and
	 * nothing is refreshed.
	 */
	public static void onAddImgClick(TreeBlueAdapter knowledgePointAdapter,int position) {
		Element element = (Element) knowledgePointAdapter.getItem(position);
		Log.i("element", element.getContentText() + element.getLevel()
				+ element.isHasChildren());
		ArrayList<Element> topElements = knowledgePointAdapter.getTopElements();
		ArrayList<Element> allElements = knowledgePointAdapter.getAllElementss();
		if (element.isHasChildren()) {
			if (element.isExpanded()) {//处于展开状态，则收起来
				Log.i("element=isExpanded", "" + element.isExpanded());
				element.setExpanded(false);
				// 找出这[position+1,nextSameLevelPosition]个元素，然后将其从TopElements删除
				ArrayList<Element> elementsToDel = new ArrayList<Element>();

				// Rows after the node with a greater level are its open descendants; the first row
				// of the same or a lower level ends the scan.
				int nextIndex = position + 1;
				while (nextIndex < topElements.size()
						&& element.getLevel() < topElements.get(nextIndex)
								.getLevel()) {
					elementsToDel.add(topElements.get(nextIndex));
					nextIndex++;
				}
				topElements.removeAll(elementsToDel);
				knowledgePointAdapter.notifyDataSetChanged();
			} else {	//处于非展开状态
				int pos = position;
				if (element.getLevel() == 0) {
					// 如果当前节点被点击是一级节点
					// 就要先收缩其它展开的节点
					ArrayList<Element> elementsToDel = new ArrayList<Element>();
					for (int index = 0; index < topElements.size(); index++) {
						if (topElements.get(index).getLevel() != 0) {
							elementsToDel.add(topElements.get(index));
						} else {
							topElements.get(index).setExpanded(false);
						}
					}
					topElements.removeAll(elementsToDel);
					// The clicked root moves up once the deeper rows are gone, so its index is
					// looked up again by id before its children are inserted after it.
					for (int index = 0; index < topElements.size(); index++) {
						if (element.getId()
								.equals(topElements.get(index).getId())) {
							pos = index;
						}
					}
				}
				// 切换状态
				element.setExpanded(true);
				// 从AllElements中将目标元素插入到TopElements中
				int itemAddPos = 1;
				for (int index = 0; index < allElements.size(); index++) {
					if (allElements.get(index).getParendId()
							.equals(element.getId())) {
						allElements.get(index).setExpanded(false);
						topElements.add(pos + itemAddPos,
								allElements.get(index));
						itemAddPos++;
					}
				}
				// Refreshes so the ListView shows the inserted children.
				knowledgePointAdapter.notifyDataSetChanged();
			}
		}

	}
}
