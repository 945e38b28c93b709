/*
 * Wraps ink and undo calls on the WPS service objects Document, Presentation and Workbook, each
 * time checking caller-supplied "opened" flags first and reporting the outcome with toasts through
 * Util.showToast. The Doc-suffixed methods act on one Document and catch only RemoteException. The
 * other methods try the same call on all three objects, each in its own try block, so a failing or
 * null target does not stop the rest. One lazily built shared instance holds the context and the
 * TYPE counter that gates toggleInkFingerDoc.
 */
package wps.util;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import cn.wps.moffice.service.doc.Document;
import cn.wps.moffice.service.presentation.Presentation;
import cn.wps.moffice.service.spreadsheet.Workbook;

import com.example.administrator.teacherclient.application.MyApplication;

public class WpsOperateUtil {
    /**
     * Toast text shown when a Doc-only call throws RemoteException; the three-target methods
     * repeat the same literal inline.
     */
    private static final String FAIL_NOTE = "操作失败！";
    /**
     * Read once when the instance is built; if it is null then, the next initializer throws
     * NullPointerException and construction fails.
     */
    private Context context = MyApplication.getContext();
    private MyApplication application = (MyApplication) context.getApplicationContext();

    private static WpsOperateUtil wpsOperateUtil = null;

    /**
     * Builds the instance on first call and returns that same one afterwards, until
     * setWpsOperateUtil replaces it.
     */
    public static WpsOperateUtil getInstance(){
        if(wpsOperateUtil == null){
            wpsOperateUtil = new WpsOperateUtil();
        }
        return wpsOperateUtil;
    }

    /**
     * Passing null makes the next getInstance build a fresh instance, which also starts TYPE at 0
     * again.
     */
    public static void setWpsOperateUtil(WpsOperateUtil wpsOperateUtil) {
        WpsOperateUtil.wpsOperateUtil = wpsOperateUtil;
    }

    /**
     * One-shot gate for toggleInkFingerDoc: that method acts only while this is 0 and increments
     * it on each call that gets past the open check.
     */
    private int TYPE = 0;

    /**
     * Setting 0 re-arms toggleInkFingerDoc for one more toggle; any nonzero value keeps it inert.
     */
    public void setTYPE(int TYPE) {
        this.TYPE = TYPE;
    }

    //直接返回到上一个状态
    public void undoDoc(boolean isDocumentOpened,Document mDoc) {
        // The flag is trusted as given; mDoc itself is not checked, and only RemoteException is
        // caught.
        if (!isDocumentOpened) {
            Util.showToast(context, "操作失败，文档未打开，请先打开或者新建文档");
        } else {
            try {
                mDoc.undo();
            } catch (RemoteException e) {
                Util.showToast(context, FAIL_NOTE);
                e.printStackTrace();
            }
        }
    }

    //是否启用图形手指选择功能
    public void toggleInkFingerDoc(boolean isDocumentOpened,Document mDoc) {
        // With TYPE at 0 the first call toggles; e.g. three calls see TYPE 0, 1, 2, so only the
        // first one reaches toggleInkFinger.
        if(TYPE == 0) {
            if (!isDocumentOpened) {
                Util.showToast(context, "操作失败，文档未打开，请先打开或者新建文档");
                // Returning here skips the increment, so a call made while no document is open
                // does not use up the one toggle.
                return;
            } else {
                try {
                    mDoc.toggleInkFinger();
                    Util.showToast(context, "使用手指成功！");
                } catch (RemoteException e) {
                    Util.showToast(context, FAIL_NOTE);
                    e.printStackTrace();
                }
            }
        }
        // Runs whether or not the toggle happened, so every later call finds TYPE nonzero and does
        // nothing.
        TYPE++;
    }

    //设置笔迹颜色
    public void setInkColorDoc(boolean isDocumentOpened,Document mDoc, int color) {
        if (!isDocumentOpened) {
            Util.showToast(context, "操作失败，文档未打开，请先打开或者新建文档");
        } else {
            try {
                // The int color goes to the service unchanged; the toast text is fixed and does
                // not depend on it.
                mDoc.setInkColor(color);
                Util.showToast(context, "设置墨迹颜色成功！已设置为红色");
            } catch (RemoteException e) {
                Util.showToast(context, FAIL_NOTE);
                e.printStackTrace();
            }
        }
    }

    //切换为荧光笔模式
    public void toggleToPenDoc(boolean isDocumentOpened,Document mDoc) {
        if (!isDocumentOpened) {
            Util.showToast(context, "操作失败，文档未打开，请先打开或者新建文档");
        } else {
            try {
                // Calls the highlighter toggle on the Document.
                mDoc.toggleToHighLightPen();
                Util.showToast(context, "切换笔成功！");
            } catch (RemoteException e) {
                Util.showToast(context, FAIL_NOTE);
                e.printStackTrace();
            }
        }
    }

    //切换为橡皮擦模式
    public void toggleToEraserDoc(boolean isDocumentOpened,Document mDoc) {
        if (!isDocumentOpened) {
            Util.showToast(context, "操作失败，文档未打开，请先打开或者新建文档");
        } else {
            try {
                mDoc.toggleToEraser();
                Util.showToast(context, "切换橡皮擦成功！");
            } catch (RemoteException e) {
                Util.showToast(context, FAIL_NOTE);
                e.printStackTrace();
            }
        }
    }

    //设置笔迹粗细
    public void setInkThickDoc(boolean isDocumentOpened,Document mDoc, String thick) {
        if (!isDocumentOpened) {
            Util.showToast(context, "操作失败，文档未打开，请先打开或者新建文档");
        } else {
            try {
                // Parses the text, e.g. "2.5" becomes 2.5f; a non-numeric string throws
                // NumberFormatException, which is not caught here and reaches the caller.
                mDoc.setInkThick(Float.valueOf(thick));
            } catch (RemoteException e) {
                Util.showToast(context, FAIL_NOTE);
                e.printStackTrace();
            }
        }
    }

    //是否启用手指选择
    public void toggleInkFinger(boolean isDocumentOpened,boolean isPresentationOpened,boolean isWorkBookOpened,Document mDoc,Presentation mPresentation,Workbook mWorkbook,boolean isFinger) {
        // Goes ahead if any one flag is true, then calls all three objects whichever flag was set.
        if(!isDocumentOpened && !isPresentationOpened && !isWorkBookOpened){
            Util.showToast(context, "操作失败，文档未打开，请先打开或者新建文档");
        }else{
            try {
                // Order is Presentation, Workbook, Document; a null target throws
                // NullPointerException into the empty catch, so it is skipped with no toast.
                mPresentation.useInkFinger(isFinger);
            } catch (RemoteException e) {
                Util.showToast(context, "操作失败！");
                e.printStackTrace();
            }catch (Exception e){}
            try {
                mWorkbook.useInkFinger(isFinger);
            } catch (RemoteException e) {
                Util.showToast(context, "操作失败！");
                e.printStackTrace();
            }catch (Exception e){}
            try {
                mDoc.useInkFinger(isFinger);
            } catch (RemoteException e) {
                Util.showToast(context, "操作失败！");
                e.printStackTrace();
            }catch (Exception e){}
        }
    }

    //切换为荧光笔模式
    public void toggleToHighLightPen(boolean isDocumentOpened,boolean isPresentationOpened,boolean isWorkBookOpened,Document mDoc,Presentation mPresentation,Workbook mWorkbook) {
        // Debug log entry marking that this method was called.
        Log.d("devtag", "toggleToHighLightPen: ");
        if(!isDocumentOpened && !isPresentationOpened && !isWorkBookOpened){
            Util.showToast(context, "操作失败，文档未打开，请先打开或者新建文档");
        }else{
            try {
                // Finger ink is enabled on each target before the tool changes, so the highlighter
                // is usable by touch.
                mPresentation.useInkFinger(true);
                mPresentation.toggleToHighLightPen();
                // A success toast is shown for each target that works, so two usable objects give
                // two toasts.
                Util.showToast(context, "切换荧光笔成功！");
            } catch (RemoteException e) {
                Util.showToast(context, "操作失败！");
                e.printStackTrace();
            }catch (Exception e){}
            try {
                mDoc.useInkFinger(true);
                // Same sequence for the Document, run even if the Presentation step failed.
                mDoc.toggleToHighLightPen();
                Util.showToast(context, "切换荧光笔成功！");
            } catch (RemoteException e) {
                Util.showToast(context, "操作失败！");
                e.printStackTrace();
            }catch (Exception e){}
            try {
                mWorkbook.useInkFinger(true);
                mWorkbook.toggleToHighLightPen();
                Util.showToast(context, "切换荧光笔成功！");
            } catch (RemoteException e) {
                Util.showToast(context, "操作失败！");
                e.printStackTrace();
            }catch (Exception e){}
        }
    }

    //切换为笔
    public void toggleToPen(boolean isDocumentOpened,boolean isPresentationOpened,boolean isWorkBookOpened,Document mDoc,Presentation mPresentation,Workbook mWorkbook) {
        if(!isDocumentOpened && !isPresentationOpened && !isWorkBookOpened){
            Util.showToast(context, "操作失败，文档未打开，请先打开或者新建文档");
        }else{
            try {
                // As in the highlighter switch, finger ink is turned on first, then the pen tool
                // is chosen.
                mPresentation.useInkFinger(true);
                mPresentation.toggleToPen();
                Util.showToast(context, "切换笔成功！");
            } catch (RemoteException e) {
                Util.showToast(context, "操作失败！");
                e.printStackTrace();
            }catch (Exception e){}
            try {
                // Document is second here, ahead of Workbook.
                mDoc.useInkFinger(true);
                mDoc.toggleToPen();
                Util.showToast(context, "切换笔成功！");
            } catch (RemoteException e) {
                Util.showToast(context, "操作失败！");
                e.printStackTrace();
            }catch (Exception e){}
            try {
                mWorkbook.useInkFinger(true);
                mWorkbook.toggleToPen();
                Util.showToast(context, "切换笔成功！");
            } catch (RemoteException e) {
                Util.showToast(context, "操作失败！");
                e.printStackTrace();
            }catch (Exception e){}
        }
    }

    //切换为橡皮擦模式
    public void toggleToEraser(boolean isDocumentOpened,boolean isPresentationOpened,boolean isWorkBookOpened,Document mDoc,Presentation mPresentation,Workbook mWorkbook) {
        if(!isDocumentOpened && !isPresentationOpened && !isWorkBookOpened){
            Util.showToast(context, "操作失败，文档未打开，请先打开或者新建文档");
        }else{
            try {
                mPresentation.useInkFinger(true);
                // The Presentation eraser call takes a boolean and is passed false; the Document
                // and Workbook versions take no argument.
                mPresentation.toggleToEraser(false);
                Util.showToast(context, "切换橡皮擦成功！");
            } catch (RemoteException e) {
                Util.showToast(context, "操作失败！");
                e.printStackTrace();
            }catch (Exception e){}
            try {
                mDoc.useInkFinger(true);
                // Runs even if the Presentation step failed, since each target has its own try.
                mDoc.toggleToEraser();
                Util.showToast(context, "切换橡皮擦成功！");
            } catch (RemoteException e) {
                Util.showToast(context, "操作失败！");
                e.printStackTrace();
            }catch (Exception e){}
            try {
                mWorkbook.useInkFinger(true);
                mWorkbook.toggleToEraser();
                Util.showToast(context, "切换橡皮擦成功！");
            } catch (RemoteException e) {
                Util.showToast(context, "操作失败！");
                e.printStackTrace();
            }catch (Exception e){}
        }
    }

    //设置笔迹粗细
    public void setInkThickPpt(boolean isDocumentOpened,boolean isPresentationOpened,boolean isWorkBookOpened,Document mDoc,Presentation mPresentation,Workbook mWorkbook, String thick) {
        if(!isDocumentOpened && !isPresentationOpened && !isWorkBookOpened){
            Util.showToast(context, "操作失败，文档未打开，请先打开或者新建文档");
        }else{
            try {
                // Parsing happens inside each try, so a bad string is swallowed silently by the
                // catch-all here, unlike in setInkThickDoc; the string is parsed once per target.
                mPresentation.setInkThick(Float.valueOf(thick));
            } catch (RemoteException e) {
                Util.showToast(context, "操作失败！");
                e.printStackTrace();
            }catch (Exception e){}
            try {
                // Workbook comes before Document in this method.
                mWorkbook.setInkThick(Float.valueOf(thick));
            } catch (RemoteException e) {
                Util.showToast(context, "操作失败！");
                e.printStackTrace();
            }catch (Exception e){}
            try {
                mDoc.setInkThick(Float.valueOf(thick));
            } catch (RemoteException e) {
                Util.showToast(context, "操作失败！");
                e.printStackTrace();
            }catch (Exception e){}
        }
    }

    //直接返回到上一个状态
    public void undo(boolean isDocumentOpened,boolean isPresentationOpened,boolean isWorkBookOpened,Document mDoc,Presentation mPresentation,Workbook mWorkbook) {
        // Gives no sign of which target was actually undone; it only shows a toast on
        // RemoteException.
        if(!isDocumentOpened && !isPresentationOpened && !isWorkBookOpened){
            Util.showToast(context, "操作失败，文档未打开，请先打开或者新建文档");
        }else{
            try {
                // Each object undoes its own last step, so with more than one target open, each of
                // them steps back once.
                mPresentation.undo();
            } catch (RemoteException e) {
                Util.showToast(context, "操作失败！");
                e.printStackTrace();
            }catch (Exception e){}
            try {
                mDoc.undo();
            } catch (RemoteException e) {
                Util.showToast(context, "操作失败！");
                e.printStackTrace();
            }catch (Exception e){}
            try {
                mWorkbook.undo();
            } catch (RemoteException e) {
                Util.showToast(context, "操作失败！");
                e.printStackTrace();
            }catch (Exception e){}
        }
    }

    //设置笔迹颜色
    public void setInkColor(boolean isDocumentOpened,boolean isPresentationOpened,boolean isWorkBookOpened,Document mDoc,Presentation mPresentation,Workbook mWorkbook, int color) {
        if(!isDocumentOpened && !isPresentationOpened && !isWorkBookOpened){
            Util.showToast(context, "操作失败，文档未打开，请先打开或者新建文档");
        }else{
            try {
                // The same color value goes to every target, with one toast for each target that
                // succeeds.
                mPresentation.setInkColor(color);
                Util.showToast(context, "设置墨迹颜色成功！已设置为红色");
            } catch (RemoteException e) {
                Util.showToast(context, "操作失败！");
                e.printStackTrace();
            }catch (Exception e){}
            try {
                mDoc.setInkColor(color);
                Util.showToast(context, "设置墨迹颜色成功！已设置为红色");
            } catch (RemoteException e) {
                Util.showToast(context, "操作失败！");
                e.printStackTrace();
            }catch (Exception e){}
            try {
                mWorkbook.setInkColor(color);
                Util.showToast(context, "设置墨迹颜色成功！已设置为红色");
            } catch (RemoteException e) {
                Util.showToast(context, "操作失败！");
                e.printStackTrace();
            }catch (Exception e){}
        }
    }
}
