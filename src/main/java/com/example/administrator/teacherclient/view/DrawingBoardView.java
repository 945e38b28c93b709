/*
 * A touch drawing board for pen and eraser strokes over a background image. onTouchEvent builds
 * one Path per touch. touch_move extends that path and paints it into the stroke layer. touch_up
 * stores it with its own copy of the paint in the static savePath, which is shared by every
 * instance. undo and redo move the last entry between savePath and unSavePath and then replay
 * savePath onto a fresh stroke layer. While the stop flag is set, touches draw nothing and
 * vertical swipes are reported to the listener instead. The layers and paints exist only after a
 * layout at non-zero size, so setImage, the paint setters and clear need one first.
 */
package com.example.administrator.teacherclient.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Two layers as large as the view has been laid out: backBitmap holds a background image and
 * lineBitmap holds strokes. Finished strokes are kept in savePath so undo and redo can rebuild the
 * stroke layer.
 */
public class DrawingBoardView extends View {
  /**
   * Strokes still shown, oldest first. Being static, the list is shared across all boards, and
   * clear swaps in new lists for all of them.
   */
  public static List<DrawPath> savePath = new ArrayList<DrawPath>();
  /**
   * Undone strokes; redo takes from the end. Entries leave only through redo or clear.
   */
  public static List<DrawPath> unSavePath = new ArrayList<DrawPath>();
  /**
   * Sent for an upward swipe, where the finger lifts higher than it went down; DRAWVIEW_PREVIOUS
   * is sent for a downward one.
   */
  public final static int DRAWVIEW_NEXT = 1;
  public final static int DRAWVIEW_PREVIOUS = 2;
  private OnDrawTouchLister mOnDrawTouchLister;
  private Bitmap backBitmap;
  private Bitmap lineBitmap;
  private Canvas backCanvas;
  private Canvas lineCanvas;

  private DrawPath dp;
  /**
   * The largest measured size seen so far, not the device screen; init only ever raises it, and
   * both layers are this size.
   */
  private int screenWidth;
  private int screenHeight;
  private Context mContext;

  private Paint mPaint;
  private Paint mEraserPaint;
  private Paint mGetPaint;
  private Path mPath;
  /**
   * The last point touch_move accepted; smaller movements do not update it.
   */
  private float mX, mY;// 临时点坐标
  /**
   * Pixels of movement needed on at least one axis before touch_move adds a segment.
   */
  private static final float TOUCH_TOLERANCE = 4;

  private int mDownX, mDownY, mUpX, mUpY;
  /**
   * Vertical pixels a swipe must exceed to count in move.
   */
  private static final int FLING_DISTANCE = 350;// 定义滑动事件的距离
  /**
   * Set on the first layout so that init runs at least once.
   */
  private boolean flag = false;
  /**
   * Goes true on any touch while drawing is allowed; only setPaintNotesStatus sets it back.
   */
  private boolean paintNoteStatus = false;
  /**
   * 0 draws with mPaint; any other value draws with the eraser paint.
   */
  private int paintType = 0;
  private boolean isStopDrawFlag = false;

  public DrawingBoardView(Context context, @Nullable AttributeSet attrs,
                          int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public DrawingBoardView(Context context) {
    this(context, null);
  }

  public DrawingBoardView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);

  }

  /**
   * If either size is 0, nothing is created, and the bitmaps, canvases and paints stay null. The
   * layers only grow: made again larger, they get what the old ones held at the same place, and
   * the paints, made once, keep the chosen colour and sizes.
   */
  private void init() {
    Bitmap oldBack = backBitmap;
    Bitmap oldLine = lineBitmap;
    screenWidth = Math.max(screenWidth, getMeasuredWidth());
    screenHeight = Math.max(screenHeight, getMeasuredHeight());
    if (screenWidth > 0 && screenHeight > 0) {
      backBitmap = Bitmap.createBitmap(screenWidth, screenHeight,
          Bitmap.Config.ARGB_8888);
      backCanvas = new Canvas(backBitmap);
      backCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);// 颜色清空）
      if (oldBack != null) {
        backCanvas.drawBitmap(oldBack, 0, 0, null);
      }

      lineBitmap = Bitmap.createBitmap(screenWidth, screenHeight,
          Bitmap.Config.ARGB_8888);
      lineCanvas = new Canvas(lineBitmap);// 创建画布
      lineCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);// 颜色清空）
      if (oldLine != null) {
        lineCanvas.drawBitmap(oldLine, 0, 0, null);
      }
      // Paints are made only once, so growing the layers keeps the chosen colour and sizes.
      if (mPaint != null) {
        return;
      }

      mPaint = new Paint();// 新建一个画笔
      mPaint.setAntiAlias(true);// 去除锯齿
      mPaint.setStyle(Paint.Style.STROKE);// 设置画笔样式为描边，默认为填充
      mPaint.setColor(Color.RED);// 设置画笔颜色
      mPaint.setStrokeJoin(Paint.Join.ROUND);// 定义结合处为圆角
      mPaint.setStrokeCap(Paint.Cap.SQUARE);// 设置结束样式
      mPaint.setStrokeWidth(5);// 设置画笔宽度

      // With alpha 0 and DST_IN, the stroke keeps the destination multiplied by zero alpha, so it
      // turns stroke-layer pixels transparent; the background layer is a separate bitmap and is
      // untouched.
      mEraserPaint = new Paint();
      mEraserPaint.setAlpha(0);
      mEraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
      mEraserPaint.setAntiAlias(true);
      mEraserPaint.setDither(true);
      mEraserPaint.setStyle(Paint.Style.STROKE);
      mEraserPaint.setStrokeJoin(Paint.Join.ROUND);
      // setEraserPaintSize later replaces this width with its argument times 3.5.
      mEraserPaint.setStrokeWidth(30);
    }
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right,
                          int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    // Runs init on the first layout, and again when the view outgrows its layers (or a first
    // layout at zero size made none). A smaller size keeps them, so nothing drawn is cut off.
    if (!flag || getMeasuredWidth() > screenWidth || getMeasuredHeight() > screenHeight) {
      flag = true;
      init();
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    Log.i("onMeasure=========", "");
  }

  @Override
  protected void onDetachedFromWindow() {

    super.onDetachedFromWindow();
    // Released once the screen is destroyed. A board detached while its screen lives (a page
    // whose kept view is attached again) keeps its layers and what they hold.
    if (!(getContext() instanceof Activity) || ((Activity) getContext()).isDestroyed()) {
      // This also nulls both canvases. flag stays true, so init runs again only if the view later
      // measures larger than before.
      reycleBitmap();
    }

  }

  /**
   * Renders the view, background and strokes together, into a new bitmap of its current size. It
   * returns null when either size is 0 or drawing throws.
   */
  public Bitmap getImageBitmap() {
    Bitmap bitmap = null;
    try {
      int width = getWidth();
      int height = getHeight();
      if (width != 0 && height != 0) {
        bitmap = Bitmap.createBitmap(width, height,
            Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        layout(0, 0, width, height);
        draw(canvas);
      }
    } catch (Exception e) {
      bitmap = null;
      e.getStackTrace();
    }
    return bitmap;
  }

  /**
   * Needs backCanvas from a layout. Every branch divides both sides by the larger of the two
   * ratios, so the image fits inside the layers with its aspect kept. For example, 2000x1200 on
   * 1000x800 gives ratios 2 and 1.5, so the image becomes 1000x600. If either ratio is exactly 1,
   * no branch matches and the image keeps its own size.
   */
  public void setImage(Bitmap imageBitmap) {
    // 得到图片的宽，高
    float viewWidth = imageBitmap.getWidth();
    float viewHeight = imageBitmap.getHeight();
    float newViewWidth = imageBitmap.getWidth();
    float newViewHeight = imageBitmap.getHeight();
    float widthScale = viewWidth / screenWidth;
    float heightScale = viewHeight / screenHeight;
    if (widthScale > 1 && heightScale > 1) {
      if (widthScale > heightScale) {
        newViewWidth = screenWidth;
        newViewHeight = viewHeight / widthScale;
      } else {
        newViewHeight = screenHeight;
        newViewWidth = viewWidth / heightScale;
      }
    } else if (widthScale < 1 && heightScale > 1) {
      newViewHeight = screenHeight;
      newViewWidth = viewWidth / heightScale;
    } else if (widthScale > 1 && heightScale < 1) {
      newViewWidth = screenWidth;
      newViewHeight = viewHeight / widthScale;
    } else if (widthScale < 1 && heightScale < 1) {
      if (widthScale > heightScale) {
        newViewWidth = screenWidth;
        newViewHeight = viewHeight / widthScale;
      } else {
        newViewHeight = screenHeight;
        newViewWidth = viewWidth / heightScale;
      }
    }

    // 创建操作图片用的matrix对象
    Matrix matrix = new Matrix();
    matrix.postScale(newViewWidth / viewWidth, newViewHeight / viewHeight);
    Bitmap newbm = Bitmap.createBitmap(imageBitmap, 0, 0, (int) viewWidth,
        (int) viewHeight, matrix, true);

    Paint p = new Paint();
    p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    // CLEAR wipes the whole background layer so nothing of an earlier image shows around a smaller
    // new one.
    backCanvas.drawPaint(p);

    p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
    // Centres the image: with the example's 1000x600 on 1000x800, it is drawn at (0, 100).
    backCanvas.drawBitmap(newbm, (screenWidth - newViewWidth) / 2,
        (screenHeight - newViewHeight) / 2, null);

    // Gives an empty stroke layer, so earlier strokes disappear from view. They stay in savePath,
    // and a later undo or redo replays them.
    lineBitmap = Bitmap.createBitmap(screenWidth, screenHeight,
        Bitmap.Config.ARGB_8888);
    lineCanvas.setBitmap(lineBitmap);

    invalidate();
  }

  public void setPaintNotesStatus(boolean flag) {
    paintNoteStatus = flag;
  }

  public boolean getPaintNotesStatus() {
    return paintNoteStatus;
  }

  /**
   * Scales and centres the same way as setImage. It then replays savePath onto the fresh stroke
   * layer, so strokes survive a change of background.
   */
  public void setViewImage(Bitmap imageBitmap) {
    // 得到图片的宽，高
    float viewWidth = imageBitmap.getWidth();
    float viewHeight = imageBitmap.getHeight();
    float newViewWidth = imageBitmap.getWidth();
    float newViewHeight = imageBitmap.getHeight();
    float widthScale = viewWidth / screenWidth;
    float heightScale = viewHeight / screenHeight;
    if (widthScale > 1 && heightScale > 1) {
      if (widthScale > heightScale) {
        newViewWidth = screenWidth;
        newViewHeight = viewHeight / widthScale;
      } else {
        newViewHeight = screenHeight;
        newViewWidth = viewWidth / heightScale;
      }
    } else if (widthScale < 1 && heightScale > 1) {
      newViewHeight = screenHeight;
      newViewWidth = viewWidth / heightScale;
    } else if (widthScale > 1 && heightScale < 1) {
      newViewWidth = screenWidth;
      newViewHeight = viewHeight / widthScale;
    } else if (widthScale < 1 && heightScale < 1) {
      if (widthScale > heightScale) {
        newViewWidth = screenWidth;
        newViewHeight = viewHeight / widthScale;
      } else {
        newViewHeight = screenHeight;
        newViewWidth = viewWidth / heightScale;
      }
    }

    // 创建操作图片用的matrix对象
    Matrix matrix = new Matrix();
    matrix.postScale(newViewWidth / viewWidth, newViewHeight / viewHeight);
    Bitmap newbm = imageBitmap.copy(Bitmap.Config.ARGB_8888, true);
    newbm = Bitmap.createBitmap(newbm, 0, 0, (int) viewWidth,
        (int) viewHeight, matrix, true);

    Paint p = new Paint();
    p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    backCanvas.drawPaint(p);

    p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
    backCanvas.drawBitmap(newbm, (screenWidth - newViewWidth) / 2,
        (screenHeight - newViewHeight) / 2, null);

    lineBitmap = Bitmap.createBitmap(screenWidth, screenHeight,
        Bitmap.Config.ARGB_8888);
    lineCanvas.setBitmap(lineBitmap);

    Iterator<DrawPath> iter = savePath.iterator();
    while (iter.hasNext()) {
      DrawPath drawPath = iter.next();
      lineCanvas.drawPath(drawPath.path, drawPath.paint);
      Log.i("undo", drawPath.path.toString());
      Log.i("undo getColor", drawPath.paint.getColor() + "");
    }
    invalidate();
  }

  /**
   * Crops backBitmap and makes the crop the new background. backBitmap is screenWidth x
   * screenHeight, so both ratios are 1 and objScale stays 1. The end point must exceed the start
   * point on both axes, or createBitmap throws.
   */
  public Bitmap cutView(int startX, int startY, int endX, int endY) {
    int imgWidth = backBitmap.getWidth();
    int imgHeight = backBitmap.getHeight();
    double objScale = 1;
    double scaleWidth = ((float) imgWidth) / screenWidth;
    double scaleHeight = ((float) imgHeight) / screenHeight;
    if (scaleWidth > 1 && scaleHeight > 1) {
      if (scaleWidth > scaleHeight) {
        objScale = scaleWidth;
      } else {
        objScale = scaleHeight;
      }
    } else if (scaleWidth > 1 && scaleHeight < 1) {
      objScale = scaleWidth;
    } else if (scaleWidth < 1 && scaleHeight > 1) {
      objScale = scaleHeight;
    } else if (scaleWidth < 1 && scaleHeight < 1) {
      if (scaleWidth > scaleHeight) {
        objScale = scaleWidth;
      } else {
        objScale = scaleHeight;
      }
    }
    // For a cut from (100,50) to (400,250), this gives a 300x200 crop. setImage then fits it into
    // 1000x800 layers by dividing by the larger ratio 0.3, to about 1000x667, centred. The crop is
    // returned unscaled.
    int w = endX - startX;
    int h = endY - startY;

    Bitmap bitmap = Bitmap.createBitmap(backBitmap, (int) (startX * objScale),
        (int) (startY * objScale), (int) (w * objScale), (int) (h * objScale),
        null, true);
    setImage(bitmap);
    return bitmap;
  }

  /**
   * Only the Y axis is checked. Going down at y=900 and up at y=500 is a 400 px rise, which is
   * over 350, so DRAWVIEW_NEXT is sent. A rise of exactly 350 sends nothing.
   */
  private void move(MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        mDownX = (int) event.getX();
        mDownY = (int) event.getY();

        break;

      case MotionEvent.ACTION_UP:
        mUpX = (int) event.getX();
        mUpY = (int) event.getY();
        Log.e("ACTION_DOWN", "mDownY ==》》" + mDownY + "      mUpY ==》》" + mUpY);

        if (mDownY > mUpY && mDownY - mUpY > FLING_DISTANCE) {
          Log.e("ACTION_DOWN", "DRAWVIEW_UP");
          if (mOnDrawTouchLister != null) {
            mOnDrawTouchLister.onDrawTouch(DRAWVIEW_NEXT);
            break;
          }
        } else if (mDownY < mUpY && mUpY - mDownY > FLING_DISTANCE) {
          Log.e("ACTION_DOWN", "DRAWVIEW_DOWM");
          if (mOnDrawTouchLister != null) {
            mOnDrawTouchLister.onDrawTouch(DRAWVIEW_PREVIOUS);
            break;
          }
        }

        break;
    }
  }

  public void setStopDraw(boolean isStopDrawFlag) {

  }

  public void setStopDrawPaint(boolean isStopDrawFlag) {
    // While true, onTouchEvent sends events to move for swipe detection instead of drawing.
    this.isStopDrawFlag = isStopDrawFlag;
  }

  public boolean isStopDrawFlag() {
    return isStopDrawFlag;
  }

  @Override
  public void onDraw(Canvas canvas) {
    canvas.drawBitmap(backBitmap, 0, 0, null);
    canvas.drawBitmap(lineBitmap, 0, 0, null);
    // mPath is non-null only between ACTION_DOWN and touch_up. It is painted into the stroke layer
    // after that layer was already drawn above, so it shows from the next frame.
    if (mPath != null) {
      if (paintType == 0) {
        lineCanvas.drawPath(mPath, mPaint);
      } else {
        lineCanvas.drawPath(mPath, mEraserPaint);
      }
    }
  }

  /**
   * Replays savePath onto the current stroke layer without clearing it first.
   */
  public void reDraw() {
    Iterator<DrawPath> iter = savePath.iterator();
    while (iter.hasNext()) {
      DrawPath drawPath = iter.next();
      lineCanvas.drawPath(drawPath.path, drawPath.paint);
      Log.i("redo", drawPath.path.toString());
      Log.i("redo getColor", drawPath.paint.getColor() + "");
      invalidate();
    }
  }

  private void touch_start(float x, float y) {
    // Reuses the Path made in ACTION_DOWN and starts it at the touch point.
    mPath.reset();
    mPath.moveTo(x, y);
    mX = x;
    mY = y;
  }

  private void touch_move(float x, float y) {
    float dx = Math.abs(x - mX);
    float dy = Math.abs(mY - y);
    // From (100,100), a move to (102,103) changes X by 2 and Y by 3, both under 4, so it is
    // skipped. Because mX and mY stay put, small moves add up until one axis reaches 4.
    if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
      // The old point is the control point and the midpoint is the end point, which smooths the
      // line between samples.
      mPath.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2);
      mX = x;
      mY = y;

      if (paintType == 0) {
        // The whole path so far is painted again on each accepted move.
        lineCanvas.drawPath(mPath, mPaint);
      } else {
        lineCanvas.drawPath(mPath, mEraserPaint);
      }
    }
  }

  // 每次抬起后都记录下绘制的路径
  private void touch_up() {
    // Ends the path at the last accepted point; touch_up is not given the lift-off coordinates.
    mPath.lineTo(mX, mY);
    dp = new DrawPath();
    if (paintType == 0) {
      // A separate paint with the current width and colour, so later setPaintColor or setPaintSize
      // calls change only new strokes, not replays.
      Paint tmpPaint = new Paint();
      tmpPaint.setAntiAlias(true);
      tmpPaint.setStyle(Paint.Style.STROKE);
      tmpPaint.setStrokeJoin(Paint.Join.ROUND);
      tmpPaint.setStrokeCap(Paint.Cap.SQUARE);
      tmpPaint.setStrokeWidth(mPaint.getStrokeWidth());
      tmpPaint.setColor(mPaint.getColor());
      dp.setPaint(tmpPaint);
      lineCanvas.drawPath(mPath, mPaint);
    } else {
      Paint tmpEraserPaint = new Paint();

      tmpEraserPaint.setAlpha(0);
      tmpEraserPaint.setXfermode(new PorterDuffXfermode(
          PorterDuff.Mode.DST_IN));
      tmpEraserPaint.setAntiAlias(true);
      tmpEraserPaint.setDither(true);
      tmpEraserPaint.setStyle(Paint.Style.STROKE);
      tmpEraserPaint.setStrokeJoin(Paint.Join.ROUND);
      tmpEraserPaint.setStrokeWidth(mEraserPaint.getStrokeWidth());
      dp.setPaint(tmpEraserPaint);
      lineCanvas.drawPath(mPath, mEraserPaint);
    }
    Log.i("touch_up", mPaint.getColor() + "");
    // The path object itself is stored. Nulling mPath below means the next ACTION_DOWN makes a new
    // one instead of changing this stroke.
    dp.setPath(mPath);
    savePath.add(dp);
    for (int i = 0; i < savePath.size(); i++) {
      Log.i("touch_up i==" + i, savePath.get(i).getPaint().getColor() + "");
    }

    mPath = null;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // While the stop flag is set, touches are still consumed but nothing is drawn; a vertical fling
    // then goes to the listener.
    if (!isStopDrawFlag) {
      paintNoteStatus = true;
      float x = event.getX();
      float y = event.getY();
      switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
          mPath = new Path();
          mGetPaint = new Paint();

          dp = new DrawPath();
          dp.path = mPath;
          // The paint type is read again in touch_move and touch_up, not only at touch-down.
          if (paintType == 0) {
            mGetPaint = mPaint;
            dp.paint = mGetPaint;
          } else {
            mGetPaint = mEraserPaint;
            dp.paint = mGetPaint;
          }

          touch_start(x, y);
          invalidate();
          break;
        case MotionEvent.ACTION_MOVE:
          touch_move(x, y);
          invalidate();
          break;
        case MotionEvent.ACTION_UP:
          touch_up();
          invalidate();
          break;
        default:
          break;
      }
    } else {
      move(event);
    }
    // Consuming every event, ACTION_DOWN included, keeps the MOVE and UP events of the gesture
    // coming to this view.
    return true;
  }

  // 撤销的核心思想就是将画布清空，
  public void undo() {
    if (savePath != null && savePath.size() > 0) {
      // For savePath [A,B,C], C moves to unSavePath and A and B are replayed onto a blank layer.
      // With an empty savePath, nothing happens.
      lineBitmap = Bitmap.createBitmap(screenWidth, screenHeight,
          Bitmap.Config.ARGB_8888);
      lineCanvas.setBitmap(lineBitmap);

      /**
       * 然后将上一次保存的路径又重新绘制，
       * 不过前提是
       * 保存了要撤销的路径
       */
      unSavePath.add(savePath.get(savePath.size() - 1));
      savePath.remove(savePath.size() - 1);
      Iterator<DrawPath> iter = savePath.iterator();
      while (iter.hasNext()) {
        DrawPath drawPath = iter.next();
        lineCanvas.drawPath(drawPath.path, drawPath.paint);
        Log.i("undo", drawPath.path.toString());
        Log.i("undo getColor", drawPath.paint.getColor() + "");
      }

      invalidate();
    }
  }

  public void redo() {
    // The reverse of undo: for unSavePath [C], savePath becomes [A,B,C], and all three are
    // replayed onto a blank layer.
    if (unSavePath != null && unSavePath.size() > 0) {
      Log.i("redo", "上一步");
      lineBitmap = Bitmap.createBitmap(screenWidth, screenHeight,
          Bitmap.Config.ARGB_8888);
      lineCanvas.setBitmap(lineBitmap);

      /**
       * 然后将上一次撤销的路径恢复，
       * 并将保存的路径重新绘制
       */
      savePath.add(unSavePath.get(unSavePath.size() - 1));
      unSavePath.remove(unSavePath.size() - 1);
      Iterator<DrawPath> iter = savePath.iterator();
      while (iter.hasNext()) {
        DrawPath drawPath = iter.next();
        lineCanvas.drawPath(drawPath.path, drawPath.paint);
        Log.i("redo", drawPath.path.toString());
        Log.i("redo getColor", drawPath.paint.getColor() + "");

        invalidate();
      }
    }

  }

  public void setPaintType(int paintType) {
    this.paintType = paintType;

  }

  public void setPaintColor(String paintColor) {

    // Color.parseColor takes forms such as "#RRGGBB" and throws IllegalArgumentException on text
    // it cannot parse.
    mPaint.setColor(Color.parseColor(paintColor));
  }

  public void clear() {
    // Only strokes are cleared; the background layer keeps its image.
    lineBitmap = Bitmap.createBitmap(screenWidth, screenHeight,
        Bitmap.Config.ARGB_8888);

    lineCanvas.setBitmap(lineBitmap);
    invalidate();
    savePath = new ArrayList<>();
    unSavePath = new ArrayList<>();
  }

  public void setPaintSize(int paintSize) {
    // Affects only strokes drawn after this; saved strokes keep their own width.
    mPaint.setStrokeWidth(paintSize);

  }

  public void setEraserPaintSize(int paintSize) {
    // For example, a size of 10 gives an eraser 35 px wide.
    mEraserPaint.setStrokeWidth(paintSize * 3.5f);
  }

  public void setOnDrawTouchLister(OnDrawTouchLister onDrawTouchLister) {
    mOnDrawTouchLister = onDrawTouchLister;
  }

  public void reycleBitmap() {
    // The canvases are nulled with their bitmaps so nothing draws into a recycled bitmap.
    if (backBitmap != null && !backBitmap.isRecycled()) {
      backCanvas = null;
      backBitmap.recycle();
      backBitmap = null;
    }
    if (lineBitmap != null && !lineBitmap.isRecycled()) {
      lineCanvas = null;
      lineBitmap.recycle();
      lineBitmap = null;
    }

  }

  /**
   * Receives DRAWVIEW_NEXT or DRAWVIEW_PREVIOUS from move while drawing is stopped.
   */
  public interface OnDrawTouchLister {
    public void onDrawTouch(int direction);
  }

  /**
   * One finished stroke: the path plus the paint needed to replay it.
   */
  private static class DrawPath {
    private Paint paint;
    private Path path;

    public Path getPath() {
      return path;
    }

    public void setPath(Path path) {
      this.path = path;
    }

    public Paint getPaint() {
      return paint;
    }

    public void setPaint(Paint paint) {
      this.paint = paint;
    }

  }

}
