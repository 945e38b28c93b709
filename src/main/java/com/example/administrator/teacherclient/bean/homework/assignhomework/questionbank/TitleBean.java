/*
 * Builds a tree of titles: each node holds its title and a list of child nodes of the same type. A
 * node with a null or empty child list has no children.
 */
package com.example.administrator.teacherclient.bean.homework.assignhomework.questionbank;

import java.util.List;

public class TitleBean {
    private String title;
    private List<TitleBean> childBeans;

    public TitleBean(String title, List<TitleBean> childBeans) {
        this.title = title;
        this.childBeans = childBeans;
    }
    /**
     * Leaves title and childBeans null.
     */
    public TitleBean() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<TitleBean> getChildBeans() {
        return childBeans;
    }

    public void setChildBeans(List<TitleBean> childBeans) {
        this.childBeans = childBeans;
    }
}
