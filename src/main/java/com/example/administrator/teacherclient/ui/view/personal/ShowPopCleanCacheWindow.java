/*
 * Provides a full-screen confirmation popup that is reused for clearing the cache and for general
 * yes/no prompts, all on the same layout. Each constructor sets the context, stores its callbacks,
 * inflates the layout, tints the background and binds the views, then fills in the texts. The
 * constructors differ only in where the title and body come from and whether a third, center
 * button is shown. Clicks all go through onViewClicked. Cancel closes the popup itself, while
 * confirm and the center button only call back to the caller, which decides whether and when to
 * close.
 */
package com.example.administrator.teacherclient.ui.view.personal;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.application.MyApplication;
import com.example.administrator.teacherclient.ui.view.common.ShowPopUpWindow;
import com.example.administrator.teacherclient.utils.CacheDataManager;

public class ShowPopCleanCacheWindow extends ShowPopUpWindow {
    @BindView(R.id.cache_size_tv)
    TextView cacheSizeTv;
    @BindView(R.id.pop_title_tv)
    TextView titleTv;
    @BindView(R.id.confirm_tv)
    TextView confirmTv;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.center_btn_tv)
    TextView centerBtnTv;
    @BindView(R.id.vertical_line_v)
    View verticalLineV;

    /**
     * The cast throws ClassCastException if the app's Application object is not a MyApplication.
     */
    private MyApplication application;
    private Activity context;
    private ConfirmInterface confirmInterface;
    /**
     * Only the eight-argument constructor sets this; with the other two it stays null.
     */
    private CenterBtnInterface centerBtnInterface;

    /**
     * 清除缓存
     *
     * @param context
     * @param gravity
     * @param confirmInterface 确定按钮接口
     */
    public ShowPopCleanCacheWindow(Activity context, int gravity, final ConfirmInterface confirmInterface) {
        super.setContext(context);
        this.confirmInterface = confirmInterface;
        this.context = context;
        application = (MyApplication) context.getApplicationContext();

        initBasePopWindow(R.layout.pop_cleancache_window, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, gravity);
        setPopViewBg(new ColorDrawable(0xb0d7d7d7));
        ButterKnife.bind(this, getView());

        // Computing the cache size may throw; the error is only printed, and the body then keeps
        // whatever text the layout gives it.
        try {
            cacheSizeTv.setText(CacheDataManager.getTotalCacheSize(context));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 确认框
     *
     * @param context
     * @param gravity
     * @param title
     * @param tipsContent
     * @param confirmInterface
     */
    public ShowPopCleanCacheWindow(Activity context, String title, String tipsContent, int gravity, final ConfirmInterface confirmInterface) {
        super.setContext(context);
        this.confirmInterface = confirmInterface;
        this.context = context;
        application = (MyApplication) context.getApplicationContext();

        initBasePopWindow(R.layout.pop_cleancache_window, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, gravity);
        setPopViewBg(new ColorDrawable(0xb0d7d7d7));
        ButterKnife.bind(this, getView());
        // The caller supplies the title and body directly, and no cache size is computed here.
        titleTv.setText(title);
        cacheSizeTv.setText(tipsContent);

    }

    /**
     * @param context
     * @param gravity
     * @param title
     * @param tipsContent
     * @param confirmInterface
     */
    public ShowPopCleanCacheWindow(Activity context, String title, String tipsContent, String centerBtnContent, int gravity, boolean isShowCenterBtn, final ConfirmInterface confirmInterface, final CenterBtnInterface centerBtnInterface) {
        super.setContext(context);
        this.centerBtnInterface = centerBtnInterface;
        this.confirmInterface = confirmInterface;
        this.context = context;
        application = (MyApplication) context.getApplicationContext();

        initBasePopWindow(R.layout.pop_cleancache_window, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, gravity);
        setPopViewBg(new ColorDrawable(0xb0d7d7d7));
        ButterKnife.bind(this, getView());
        titleTv.setText(title);
        // The center button and its divider line are made visible only on request; otherwise they
        // keep the visibility set in the layout.
        if (isShowCenterBtn) {
            verticalLineV.setVisibility(View.VISIBLE);
            centerBtnTv.setVisibility(View.VISIBLE);
            centerBtnTv.setText(centerBtnContent);
        }
        cacheSizeTv.setText(tipsContent);

    }

    @OnClick({R.id.confirm_tv, R.id.cancel_tv, R.id.center_btn_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm_tv:
                // Confirming does not close the popup; confirmInterface must be non-null and must
                // close the popup itself if that is wanted.
                confirmInterface.confirm();
                break;
            case R.id.cancel_tv:
                canclePopUpWindow();
                break;
            // Only the eight-argument constructor makes this button visible, and it is also the
            // only one that sets centerBtnInterface.
            case R.id.center_btn_tv:
                centerBtnInterface.onCenterBtnClick();
                break;
        }
    }

    /**
     * Implemented by the caller to act on confirm, for example by clearing the cache and then
     * closing the popup.
     */
    public interface ConfirmInterface {
        public void confirm();
    }

    public interface CenterBtnInterface {
        public void onCenterBtnClick();
    }


}
