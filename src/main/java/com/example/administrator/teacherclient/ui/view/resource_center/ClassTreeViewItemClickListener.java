/*
 * Expands and collapses folders in the tree shown by a ClassTreeViewAdapter when a row is tapped.
 * It edits the adapter's visible list in place and then notifies the adapter. Collapsing removes
 * the run of deeper rows that follows the folder. Expanding a top-level folder first closes every
 * other folder, then inserts the folder's direct children right after it. Taps on leaves change
 * nothing.
 */
package com.example.administrator.teacherclient.ui.view.resource_center;

import android.view.View;
import android.widget.AdapterView;

import com.example.administrator.teacherclient.bean.resource.ResourceElement;

import java.util.ArrayList;

/**
 * 树视图单击监听器
 */

public class ClassTreeViewItemClickListener implements AdapterView.OnItemClickListener {
    private ClassTreeViewAdapter treeViewAdapter ;
    public ClassTreeViewItemClickListener(ClassTreeViewAdapter treeViewAdapter) {
        this.treeViewAdapter = treeViewAdapter ;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        //获取不同级节点元素
        ResourceElement element = (ResourceElement) treeViewAdapter.getItem(position) ;
        ArrayList<ResourceElement> elements = treeViewAdapter.getElements() ;
        ArrayList<ResourceElement> elementsData = treeViewAdapter.getElementsData() ;

        //关闭已经展开过的所有节点--自画树伸缩处理
        if( element.isHasChildren() ){
            if( element.isExpanded() ){
                //关闭可展开节点以及它的所有子节点
                int pos = position ;
                element.setExpanded(false);
                ArrayList<ResourceElement> elementsToDel = new ArrayList<>() ;
                // Descendants sit together right after their folder and have greater levels, so
                // the scan stops at the first row at the same or a shallower level. Example: a
                // level-0 folder followed by rows at levels 1, 2, 1 and 0 loses three rows.
                for( pos++ ; pos < elements.size() && element.getLevel() < elements.get(pos).getLevel() ; pos++ ){
                    elementsToDel.add(elements.get(pos)) ;
                }
                elements.removeAll(elementsToDel) ;
                //更新树显示内容
                treeViewAdapter.notifyDataSetChanged();
            }else{//没有打开任何文件夹，打开该文件夹

                // 写入resource数据集合--关闭点击父目录下其他已经展开的子目录(请保留)
                int pos = position ;
                // For a top-level folder, every expanded flag is reset and only level-0 rows stay
                // visible. pos becomes the folder's index in the full list, and the children are
                // inserted after that index; for deeper folders pos stays the tapped position.
                if(element.getLevel()==0){
                    for(int i=0;i<elementsData.size();i++){
                        elementsData.get(i).setExpanded(false);//所有被打开的元素的expanded字段重置为false
                        // 把除了顶层目录在外的所有打开的目录删掉
                        if(elementsData.get(i).getLevel()!=0){
                            elements.remove(elementsData.get(i));
                        }
                        //寻找当前点击元素在全部文件中的位置，注意不是在打开的文件中的位置
                        if(elementsData.get(i).getId()==element.getId()){
                            pos=i;
                        }
                    }
                }//写入完成//


                // 开启要打开的文件夹下面的所有目录
                element.setExpanded(true);//点击过的元素的expanded置为true
                // Children are inserted in full-list order, each one slot further down, and start
                // collapsed.
                int itemAddPos = 1 ;
                for(int i=0;i<elementsData.size();i++){
                    if( elementsData.get(i).getParendId() == element.getId() ){
                        elementsData.get(i).setExpanded(false);
                        elements.add(pos+itemAddPos, elementsData.get(i));//elements代表所有展开文件夹的文件
                        itemAddPos+=1;
                    }
                }
                //更新树显示内容
                treeViewAdapter.notifyDataSetChanged();
            }
        }
    }
}
