/*
 * Pairs an Element with a checked flag so a selection state can travel with it. Both fields are
 * set by the two-argument constructor or by the setters.
 */
package com.example.administrator.teacherclient.bean.homework.assignhomework.questionbank;

import com.example.administrator.teacherclient.ui.view.homework.assignhomework.treeview.Element;

public class ElementMBean {
    private boolean check;
    private Element element;

    public ElementMBean(boolean check, Element element) {
        this.check = check;
        this.element = element;
    }
    /**
     * Leaves check false and element null.
     */
    public ElementMBean() {
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public Element getElement() {
        return element;
    }

    public void setElement(Element element) {
        this.element = element;
    }
}
