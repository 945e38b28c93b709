/*
 * Holds a height fixed at construction and a finish flag that stays false until setFinish changes
 * it.
 */
package com.example.administrator.teacherclient.bean;

public class MesureMapBean {

    private int height;
    private boolean finish;

    public MesureMapBean(int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }

    public boolean isFinish() {
        return finish;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }
}
