/*
 * Tree node with its own id, a parent id and a depth level, plus display text and flags for
 * children, expansion and two separate checks. id, parendId, level, contentText and hasChildren
 * have neither setters nor a constructor here, so they stay at their defaults unless filled from
 * outside this class. Only the three interaction flags can be changed through setters.
 */
package com.example.administrator.teacherclient.bean.resource;

/**
 * A node of the resource and class trees. "ischeck" is the class tree's selection, "check" the
 * resource tree's.
 */
public class ResourceElement {

    private int id;
    private int parendId;
    private int level;
    private String contentText;
    private boolean hasChildren;
    /**
     * expanded starts false, so every node begins collapsed until setExpanded(true) is called.
     */
    private boolean expanded;
    private boolean check;
    private boolean ischeck;

    public int getId() {
        return id;
    }

    public int getParendId() {
        return parendId;
    }

    public int getLevel() {
        return level;
    }

    public String getContentText() {
        return contentText;
    }

    public boolean isHasChildren() {
        return hasChildren;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    /**
     * The class-tree flag is read through getIscheck, not an is-prefixed getter, and like check it
     * starts false.
     */
    public boolean getIscheck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }
}
