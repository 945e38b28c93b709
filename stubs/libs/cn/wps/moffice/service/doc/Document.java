// Stand-in for WPS Office's service SDK (not served by any registry here): an open text document's ink state.
package cn.wps.moffice.service.doc;

import android.os.RemoteException;

import cn.wps.moffice.service.InkTarget;

public class Document extends InkTarget {
    public void toggleInkFinger() throws RemoteException {
        useInkFinger(!isInkFinger());
    }

    public void toggleToEraser() throws RemoteException {
        tool = "eraser";
    }
}
