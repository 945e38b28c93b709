/*
 * Holds one node of a tree shown by TreeViewAdapter: its text, depth, own id, parent id, whether
 * it has children and whether it is open. The adapter finds a node's children by matching their
 * parendId to its id, indents rows by level, and flips the open flag when a node is toggled.
 */
package com.example.administrator.teacherclient.ui.view.homework.assignhomework.treeview;

/**
 * One node of a chapter or knowledge-point tree. level 0 is a root; parendId is the id of the
 * parent node; expanded says whether its children are shown.
 */
public class Element {
    private String contentText;
    /**
     * TreeViewAdapter indents by this, and when a node closes it removes the following rows whose
     * level is greater.
     */
    private int level;
    private String id;
    private String parendId;
    /**
     * Stored, not computed: the adapter shows the toggle icon and allows opening only when it is
     * true, whatever allElements holds.
     */
    private boolean hasChildren;
    /**
     * Changed by the adapter on toggle; a child is set to false each time its parent opens.
     */
    private boolean isExpanded;
    /**
     * Handed to the listener's onContentClick(String) when the row text is clicked.
     */
    private String recordId;
    private String bookId;
    private String tId;
    private boolean check;

    /**
     * bookId, tId and check are not set here and stay null and false until their setters run.
     */
    public Element(String contentText, int level, String id, String parendId, boolean hasChildren,
                   boolean isExpanded, String recordId) {
        this.contentText = contentText;
        this.level = level;
        this.id = id;
        this.parendId = parendId;
        this.hasChildren = hasChildren;
        this.isExpanded = isExpanded;
        this.recordId = recordId;
    }

    public String getContentText() {
        return contentText;
    }

    public int getLevel() {
        return level;
    }

    public String getId() {
        return id;
    }

    public String getParendId() {
        return parendId;
    }

    public boolean isHasChildren() {
        return hasChildren;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean isExpanded) {
        this.isExpanded = isExpanded;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String gettId() {
        return tId;
    }

    public void settId(String tId) {
        this.tId = tId;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
