/*
 * Shows a full-screen popup with two option rows and a back button. Only back is handled here, and
 * it closes the popup. The option rows get no listeners in this class; instead they are exposed
 * through getters so the caller can attach its own actions.
 */
package com.example.administrator.teacherclient.ui.view.personal;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.ui.view.common.ShowPopUpWindow;

public class ShowPopPersonalHeadphotoWindow extends ShowPopUpWindow {

    @BindView(R.id.pop_layout)
    LinearLayout popLayout;
    @BindView(R.id.ll_takephoto)
    RelativeLayout llTakephoto;
    @BindView(R.id.ll_picture)
    RelativeLayout llPicture;
    @BindView(R.id.tv_back)
    TextView tvBack;

    private Activity context;

    public ShowPopPersonalHeadphotoWindow(Activity context) {
        super.setContext(context);
        this.context = context;

        initBasePopWindow(R.layout.pop_personal_headphoto_window, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 8);
        setPopViewBg(new ColorDrawable(0xb0d7d7d7));
        ButterKnife.bind(this, getView());

    }

    /**
     * The only click bound in this class; the two option rows are not handled here.
     */
    @OnClick(R.id.tv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                canclePopUpWindow();
                break;
        }
    }

    /**
     * Returns the bound row; it is non-null only after construction has bound the views, and the
     * caller attaches the take-photo action to it.
     */
    public RelativeLayout getLlTakephoto() {
        return llTakephoto;
    }

    /**
     * Returns the bound picture row, to which the caller attaches its own action, just like the
     * take-photo row.
     */
    public RelativeLayout getLlPicture() {
        return llPicture;
    }
}
