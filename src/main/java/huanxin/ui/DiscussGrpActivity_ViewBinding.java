// Generated code from Butter Knife. Do not modify!
package huanxin.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.HackyViewPager;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects a DiscussGrpActivity's fields to views found by id and routes six views' clicks to its
 * onViewClicked methods; unbind() undoes both.
 */
public class DiscussGrpActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; null after unbind(), which is how a second unbind is detected.
   */
  private DiscussGrpActivity target;

  /**
   * Each clickable view is kept in a field like this only so unbind() can remove its listener.
   */
  private View view2131427550;

  private View view2131427707;

  private View view2131427703;

  private View view2131427709;

  private View view2131427704;

  private View view2131427706;

  @UiThread
  public DiscussGrpActivity_ViewBinding(DiscussGrpActivity target) {
    // Binding an activity searches its whole window, starting at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id. The target's fields are assigned directly, so they
   * must be visible to this class in the same package.
   */
  @UiThread
  public DiscussGrpActivity_ViewBinding(final DiscussGrpActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field when the id is not under source, so the
    // layout and the fields must match.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.layout_question_pre = Utils.findRequiredViewAsType(source, R.id.layout_question_pre, "field 'layout_question_pre'", TextView.class);
    // The description names both the field and the click method, so the error for a missing view
    // mentions both.
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    view2131427550 = view;
    // DebouncingOnClickListener drops clicks that arrive before the current one has been handled,
    // so a quick double tap runs the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The back view calls the no-argument handler, while the others pass the clicked view so
        // one handler can tell them apart by id.
        target.onViewClicked();
      }
    });
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.previous_img_btn, "field 'previousImgBtn' and method 'onViewClicked'");
    target.previousImgBtn = Utils.castView(view, R.id.previous_img_btn, "field 'previousImgBtn'", ImageView.class);
    view2131427707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.showImgRv = Utils.findRequiredViewAsType(source, R.id.show_img_rv, "field 'showImgRv'", SwipeMenuRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.next_img_btn, "field 'nextImgBtn' and method 'onViewClicked'");
    target.nextImgBtn = Utils.castView(view, R.id.next_img_btn, "field 'nextImgBtn'", ImageView.class);
    view2131427703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.photoListFragment = Utils.findRequiredViewAsType(source, R.id.photo_list_fragment, "field 'photoListFragment'", FrameLayout.class);
    target.imgHackyPager = Utils.findRequiredViewAsType(source, R.id.img_hacky_pager, "field 'imgHackyPager'", HackyViewPager.class);
    view = Utils.findRequiredView(source, R.id.vp_click_view, "field 'vpClickView' and method 'onViewClicked'");
    // Stored as a plain View, so no cast is needed.
    target.vpClickView = view;
    view2131427709 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo, "field 'photo' and method 'onViewClicked'");
    target.photo = Utils.castView(view, R.id.photo, "field 'photo'", LinearLayout.class);
    view2131427704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.picture, "field 'picture' and method 'onViewClicked'");
    target.picture = Utils.castView(view, R.id.picture, "field 'picture'", LinearLayout.class);
    view2131427706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscussGrpActivity target = this.target;
    // Because target is cleared just below, any later call throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.titleTv = null;
    target.layout_question_pre = null;
    target.backTv = null;
    target.titleRl = null;
    target.previousImgBtn = null;
    target.showImgRv = null;
    target.nextImgBtn = null;
    target.photoListFragment = null;
    target.imgHackyPager = null;
    target.vpClickView = null;
    target.photo = null;
    target.picture = null;
    target.container = null;

    // Removing the listeners drops the views' references to the activity, which the click handlers
    // hold.
    view2131427550.setOnClickListener(null);
    view2131427550 = null;
    view2131427707.setOnClickListener(null);
    view2131427707 = null;
    view2131427703.setOnClickListener(null);
    view2131427703 = null;
    view2131427709.setOnClickListener(null);
    view2131427709 = null;
    view2131427704.setOnClickListener(null);
    view2131427704 = null;
    view2131427706.setOnClickListener(null);
    view2131427706 = null;
  }
}
