/*
 * Feeds a ListView the visible rows of a folder tree, one ResourceElement per row, while a second
 * list holds every node. getView inflates or reuses a row and draws its checkbox, expand arrow and
 * background from the element's flags. Only leaf titles are clickable, and a click reports the
 * element id to the OnTreeViewListener. A checkbox tap flips that element's check flag, records it
 * as the selected node and redraws; each redrawn row whose parent is that node then copies its
 * state. ClassTreeViewItemClickListener expands and collapses folders by editing the lists
 * returned by the getters and then notifying this adapter.
 */
package com.example.administrator.teacherclient.ui.view.resource_center;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.bean.resource.ResourceElement;

import java.util.ArrayList;

public class ClassTreeViewAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;//上下文对象

    /**
     * Rows currently shown, in display order; getCount, getItem and getView all index into this
     * list, so adapter positions are indexes here.
     */
    private ArrayList<ResourceElement> elements = null;

    /**
     * Every node of the tree, shown or not; parent ids in it link children to their folders.
     */
    private ArrayList<ResourceElement> elementsData = null;

    private int indentionBase;

    private OnTreeViewListener onTreeViewListener;

    private int resourceType;//资源类型

    private int tabType;//开始查看文件夹的tab类型

    /**
     * New check state of the last tapped node, copied onto its children as their rows are redrawn.
     */
    private boolean selectedCheck;

    /**
     * Id of the last node whose checkbox was tapped. Starting at -1 means rows whose parent id is
     * -1 take selectedCheck, which is false by default, even before any tap.
     */
    private int selectedNodeId = -1 ;



    /**
     * ClassTreeViewAdapter的构造函数
     *
     * @param context      上下文对象
     * @param elements     用于显示的数据集合
     * @param elementsData 全部节点的数据集合
     * @param inflater     用于解析树视图每行的布局文件
     * @param resourceType 资源类型
     * @param tabType      开始查看文件夹的tab类型
     */
    public ClassTreeViewAdapter(Context context, ArrayList<ResourceElement> elements, ArrayList<ResourceElement> elementsData, LayoutInflater inflater, int resourceType, int tabType) {

        this.context = context;
        this.elements = elements;
        this.elementsData = elementsData;
        this.inflater = inflater;
        this.resourceType = resourceType;
        this.tabType = tabType;
        indentionBase = 10;//单位缩进
    }

    public void setOnTreeViewListener(OnTreeViewListener onTreeViewListener) {
        this.onTreeViewListener = onTreeViewListener;
    }

    /**
     * Returns the live list, not a copy; a caller that changes it must call notifyDataSetChanged
     * afterwards.
     */
    public ArrayList<ResourceElement> getElements() {
        return this.elements;
    }

    public ArrayList<ResourceElement> getElementsData() {
        return this.elementsData;
    }

    @Override
    public int getCount() {
        return elements.size();
    }

    @Override
    public Object getItem(int position) {
        return elements.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever rows are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // Rows are recycled: the ViewHolder is stored as the view's tag, so later binds skip the
        // findViewById lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.resource_treeview_item, parent, false);

            holder.checkBox = (CheckBox) convertView.findViewById(R.id.video_resource__checkbox);
            holder.disclosureImg = (ImageView) convertView.findViewById(R.id.video_share_disclosureImg);
            holder.contentText = (TextView) convertView.findViewById(R.id.video_resource_share_title);
            holder.view = convertView;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final ResourceElement element = elements.get(position);
        int level = element.getLevel();

        //checkBox的单击处理逻辑
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //如果checkBox原先被选中，则点击后取消所有子节点的选中状态
                if (element.getIscheck()) {
                    element.setIscheck(false);
                } else {//如果checkBox原先未选中，则点击后选中所有子节点
                    element.setIscheck(true);
                }
                // Recording the node and its new state lets the propagation step further down push
                // that state to the children on the redraw that follows.
                selectedNodeId=element.getId();
                selectedCheck = element.getIscheck();
                //刷新树视图
                notifyDataSetChanged();
            }
        });

        holder.contentText.setText(element.getContentText());
        // Cleared first because a recycled view may still carry a leaf's listener; only the leaf
        // branch below sets it again.
        holder.contentText.setOnClickListener(null);
        holder.contentText.setClickable(false);

        /*当前节点选择状后，所有子节点的选择状态和当前节点一致，所以要对holder进行初始化*/
        if (element.getId() != selectedNodeId && element.getParendId() == selectedNodeId) {
            element.setIscheck(selectedCheck);
        }

        /*树视图中每个节点的初始化状态*/
        holder.checkBox.setChecked(element.getIscheck());

        // Folders show a down arrow when collapsed and an up arrow when open. Leaves use INVISIBLE
        // rather than GONE so the icon keeps its space and titles stay aligned.
        if (element.isHasChildren() && !element.isExpanded()) {//有子树，但是没有展开
            holder.disclosureImg.setImageResource(R.drawable.share_down);
            holder.disclosureImg.setVisibility(View.VISIBLE);
        } else if (element.isHasChildren() && element.isExpanded()) {//有子树，但是已经展开
            holder.disclosureImg.setImageResource(R.drawable.share_up);
            holder.disclosureImg.setVisibility(View.VISIBLE);
        } else if (!element.isHasChildren()) {//没有子树
            holder.disclosureImg.setImageResource(R.drawable.share_down);
            holder.disclosureImg.setVisibility(View.INVISIBLE);

            holder.contentText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onTreeViewListener.onClick(element.getId());
                }
            });
        }

        //树视图单击切换效果
        if (element.isCheck()) {
            holder.view.setBackgroundColor(context.getResources().getColor(R.color.t_light_white));
        } else {
            if (element.getLevel() != 0) {
                //树视图项的背景色彩与最外层 相区别
                holder.view.setBackgroundColor(context.getResources().getColor(R.color.t_light_white));
            } else {
                //树视图项的背景色彩与最外层 未选中的色彩一致
                holder.view.setBackgroundColor(context.getResources().getColor(R.color.white));
            }
        }

        return convertView;
    }


    static class ViewHolder {
        View view;//视图，便于单击高亮的实现
        CheckBox checkBox;//复选按钮的性质和功能
        ImageView disclosureImg;//判断该节点为叶节点还是父节点的标记
        TextView contentText;//树视图项的标题
    }

    //单击叶节点标题时回调
    public interface OnTreeViewListener {
        void onClick(int id);
    }
}
