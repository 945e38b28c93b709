// Stand-in for WPS Office's service SDK (not served by any registry here): an open workbook's ink state.
package cn.wps.moffice.service.spreadsheet;

import android.os.RemoteException;

import cn.wps.moffice.service.InkTarget;

public class Workbook extends InkTarget {
    public void toggleToEraser() throws RemoteException {
        tool = "eraser";
    }
}
