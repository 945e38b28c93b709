/*
 * Feeds a ListView the visible rows of a folder tree, one ResourceElement per row, while a second
 * list holds every node. getView builds each row from the element's level and flags. The checkbox
 * is indented by depth and hidden on top-level rows, folders get an arrow, and a click on a leaf
 * title reports its id to the OnTreeViewListener. Ticking a folder's checkbox immediately copies
 * its new state to the folder's direct children in the full list.
 * ResourceTreeViewItemClickListener expands and collapses folders by editing the two lists from
 * the getters and then notifying this adapter.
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

/**
 * 树视图的适配器
 */

public class ResourceTreeViewAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;//上下文对象

    /**
     * Rows currently shown, in display order; positions passed to getItem and getView index into
     * this list.
     */
    private ArrayList<ResourceElement> elements = null;

    /**
     * Every node of the tree, including hidden children; checkbox propagation searches this list,
     * not the visible one.
     */
    private ArrayList<ResourceElement> elementsData = null;

    private int indentionBase;

    private OnTreeViewListener onTreeViewListener;

    /**
     * Id of the last folder whose checkbox was tapped; taps on leaves leave it unchanged.
     */
    private int selectedNodeId = -1;
    /**
     * ResourceTreeViewAdapter的构造函数，接收四个参数
     * @param context 上下文对象
     * @param elements 用于显示的数据集合
     * @param elementsData 全部节点的数据集合
     * @param inflater 用于解析树视图每行的布局文件
     */
    public ResourceTreeViewAdapter(Context context, ArrayList<ResourceElement> elements, ArrayList<ResourceElement> elementsData, LayoutInflater inflater) {

        this.context = context;
        this.elements = elements;
        this.elementsData=elementsData;
        this.inflater = inflater;

        indentionBase = 10;//单位缩进
    }

    public void setOnTreeViewListener(OnTreeViewListener onTreeViewListener) {
        this.onTreeViewListener = onTreeViewListener;
    }

    /**
     * Returns the live list, not a copy, so the click listener's edits show up after
     * notifyDataSetChanged.
     */
    public ArrayList<ResourceElement> getElements(){
        return this.elements ;
    }


    public ArrayList<ResourceElement> getElementsData(){
        return this.elementsData ;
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        // Recycled rows reuse the ViewHolder kept in the view's tag instead of repeating the
        // findViewById lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.resource_treeview_item, parent, false);

            holder.checkBox = (CheckBox)  convertView.findViewById(R.id.video_resource__checkbox);
            holder.disclosureImg = (ImageView)  convertView.findViewById(R.id.video_share_disclosureImg);
            holder.contentText = (TextView)  convertView.findViewById(R.id.video_resource_share_title);
            holder.view = convertView;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final ResourceElement element = (ResourceElement) this.elements.get(position);
        final int level = element.getLevel();

        //checkBox的单击处理逻辑
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //如果checkBox原先被选中，则点击后取消所有子节点的选中状态
                if( element.getIscheck() ){
                    element.setIscheck(false);
                }
                else {//如果checkBox原先未选中，则点击后选中所有子节点
                    element.setIscheck(true);
                }
                // Only folders become the selected node; their direct children follow its check state.
                if(element.isHasChildren()){
                    selectedNodeId = element.getId();
                    for (ResourceElement child : elementsData) {
                        if (child.getParendId() == selectedNodeId) {
                            child.setIscheck(element.getIscheck());
                        }
                    }
                }

                //刷新树视图
                ResourceTreeViewAdapter.this.notifyDataSetChanged();
            }
        });

        /*缩进为3倍于level*/
        holder.checkBox.setPadding(indentionBase *(level+1)*3 ,holder.checkBox.getPaddingTop(),
                holder.checkBox.getPaddingRight(), holder.checkBox.getPaddingBottom());

        holder.contentText.setText(element.getContentText());

        /*树视图中每个节点的初始化状态*/
        holder.checkBox.setChecked(element.getIscheck());

        // Cleared because a recycled view may still hold a leaf's listener; only the leaf branch
        // below sets it again.
        holder.contentText.setOnClickListener(null);
        holder.contentText.setClickable(false);

        // For top-level folders, the isCheck flag (separate from the checkbox's getIscheck)
        // follows the expanded state. That flag drives the highlight below, so an open top-level
        // folder gets the light shade and a closed one gets white.
        if (element.isHasChildren() && !element.isExpanded()) {//有子树，但是没有展开
            if(element.getLevel()==0){
                element.setCheck(false);
            }
            holder.disclosureImg.setImageResource(R.drawable.share_down);
            holder.disclosureImg.setVisibility(View.VISIBLE);
        }
        else if ( element.isHasChildren() && element.isExpanded() ) {//有子树，但是已经展开
            if(element.getLevel()==0){
                element.setCheck(true);
            }
            holder.disclosureImg.setImageResource(R.drawable.share_up);
            holder.disclosureImg.setVisibility(View.VISIBLE);
        }
        else if( !element.isHasChildren() ) {//没有子树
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
        if(element.isCheck()){
            holder.view.setBackgroundColor(context.getResources().getColor(R.color.t_light_white));
        }else{
            if(element.getLevel()!=0){
                //树视图项的背景色彩与最外层 相区别
                holder.view.setBackgroundColor(context.getResources().getColor(R.color.t_light_white));
            }else{
                //树视图项的背景色彩与最外层 未选中的色彩一致
                holder.view.setBackgroundColor(context.getResources().getColor(R.color.white));
            }
        }

        // Top-level rows hide the checkbox with INVISIBLE, so its indent is kept but the row can't
        // be ticked from the list.
        if(element.getLevel()==0){
            holder.checkBox.setVisibility(View.INVISIBLE);
        }else{
            holder.checkBox.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    static class ViewHolder{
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
