// Stand-in for WPS Office's service SDK (not served by any registry here): an open presentation's ink state.
package cn.wps.moffice.service.presentation;

import android.os.RemoteException;

import cn.wps.moffice.service.InkTarget;

public class Presentation extends InkTarget {
    public void toggleToEraser(boolean flag) throws RemoteException {
        tool = "eraser";
    }
}
