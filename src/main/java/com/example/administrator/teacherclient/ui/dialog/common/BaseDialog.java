package com.example.administrator.teacherclient.ui.dialog.common;

import android.app.Dialog;
import android.content.Context;

/**
 * Base of the app's own dialogs, built with a theme from the app's styles.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
