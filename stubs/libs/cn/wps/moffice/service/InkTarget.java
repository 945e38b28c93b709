// Stand-in for WPS Office's service SDK (not served by any registry here): the ink state of an open file; the calls record it and draw nothing.
package cn.wps.moffice.service;

import android.os.RemoteException;

public abstract class InkTarget {
    private int inkColor;
    private float inkThick;
    private boolean inkFinger;
    /** "pen", "highLightPen" or "eraser". */
    protected String tool = "pen";
    private int undoCount;

    public void undo() throws RemoteException {
        undoCount++;
    }

    public void setInkColor(int color) throws RemoteException {
        inkColor = color;
    }

    public void setInkThick(float thick) throws RemoteException {
        inkThick = thick;
    }

    public void useInkFinger(boolean use) throws RemoteException {
        inkFinger = use;
    }

    public void toggleToPen() throws RemoteException {
        tool = "pen";
    }

    public void toggleToHighLightPen() throws RemoteException {
        tool = "highLightPen";
    }

    public int getInkColor() {
        return inkColor;
    }

    public float getInkThick() {
        return inkThick;
    }

    public boolean isInkFinger() {
        return inkFinger;
    }

    public String getTool() {
        return tool;
    }

    public int getUndoCount() {
        return undoCount;
    }
}
