/*
 * Shows a small menu with delete, place-on-file and collect items, plus a star showing whether the
 * question is collected. The constructor fixes the height, uses orientation 1 and a scale
 * animation, and draws the star from questionCollectionFlag. Each tap maps the item to a type
 * code, passes it with the flipped collected state to the callback, then closes the window.
 */
package com.example.administrator.teacherclient.ui.view.common;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.utils.UiUtil;

public class ShowPopWrongOperstionWindow extends ShowPopUpWindow {
    @BindView(R.id.ly_delete)
    LinearLayout ly_delete;
    @BindView(R.id.ly_place_on_file)
    LinearLayout ly_place_on_file;
    @BindView(R.id.ly_collect)
    LinearLayout ly_collect;
    @BindView(R.id.ly_pop)
    LinearLayout ly_pop;
    @BindView(R.id.img_collection)
    ImageView img_collection;
    Activity context;
    private boolean isCheck;
    private OnClickCallBack onClickCallBack;

    public ShowPopWrongOperstionWindow(Activity context, int questionCollectionFlag) {
        super.setContext(context);
        this.context = context;
        // Fixed height of three times param_35dp; the width wraps the content.
        int popHeight=UiUtil.getDimens(R.dimen.param_35dp)*3;
        // Orientation 1 closes the window on a release below the top of pop_layout.
        initBasePopWindow(R.layout.pop_wrong_question_operation, WindowManager.LayoutParams.WRAP_CONTENT, popHeight, 1);
        setAnimationStyle(R.style.AnimationUpToDownScale);
        ButterKnife.bind(this, getView());
        // Only a flag of exactly 1 counts as collected; any other value shows the unselected star.
        if(questionCollectionFlag==1){
            isCheck=true;
        }else{
            isCheck=false;
        }
        initView();
    }

    public void showPopWindow(View v, int x) {

    }

    private void initView() {
        if(isCheck){
            img_collection.setImageResource(R.drawable.icon_selected_star_b);
        }else{
            img_collection.setImageResource(R.drawable.icon_unselected_star_b);
        }
    }

    @OnClick({R.id.ly_delete, R.id.ly_place_on_file, R.id.ly_collect})
    public void onViewClicked(View view) {
        // Codes are 1 for delete, 2 for place on file and 3 for collect. The value stays 0 only if
        // some other id reached this handler.
        int type=0;
        switch (view.getId()) {
            case R.id.ly_delete:
                type=1;
                break;
            case R.id.ly_place_on_file:
                type=2;
                break;
            case R.id.ly_collect:
                type=3;
                break;
        }
        if(onClickCallBack!=null){
            // !isCheck is the state a collect tap switches to, and it is passed for every item.
            // isCheck is not updated here, because the window closes right after.
            onClickCallBack.callback(type,!isCheck);
        }
        canclePopUpWindow();
    }

    /**
     * Optional; without a callback a tap only closes the window.
     */
    public void setOnClickCallBack(ShowPopWrongOperstionWindow.OnClickCallBack onClickCallBack) {
        this.onClickCallBack = onClickCallBack;
    }

    public interface OnClickCallBack {
        public void callback(int flag, boolean isCheck);
    }
}
