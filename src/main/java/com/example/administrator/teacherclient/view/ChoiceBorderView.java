/*
 * Draws a movable, resizable selection box over whatever lies beneath the view: a dimmed cover
 * with a clear window, white corner marks, and two icon buttons at the window's bottom centre.
 * onLayout centres the box and builds the cover and window bitmaps. onDraw composites them and
 * records where the buttons were drawn. onTouchEvent sends a press to a button, to a corner
 * (resize) or elsewhere (move), and each move event shifts the corners after clamping to the view
 * edges and the minimum size. The corner array and mode flags are static, so every instance shares
 * them. The first button hands the box corners to the registered listener; the second toggles the
 * cover between dimmed and opaque.
 */
package com.example.administrator.teacherclient.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.example.administrator.teacherclient.R;

import java.io.FileNotFoundException;

/**
 * 选择边框的视图
 * 
 */
public class ChoiceBorderView extends View {
	/**
	 * View size in pixels, set on each layout pass; used to centre the box and as the outer limit
	 * for dragging.
	 */
	private int borderWith;
	private int borderHeight;
	private Paint mPaint;

	/**
	 * Density is truncated to an int, so 2.75 becomes 2 and 1.5 becomes 1. The sizes below scale
	 * by the exact density instead and are truncated afterwards.
	 */
	private int scale = (int) getResources().getDisplayMetrics().density;
	private float density = getResources().getDisplayMetrics().density;

	/**
	 * Current box width in pixels. It starts at 300 dp and is recomputed from the corners after
	 * each resize, so onLayout re-centres a resized box at its new size.
	 */
	private int borderLength = (int) (density * 300);// 利用此缩放比例就可以对弹出框进行宽度和高度的重置
	private int borderHeightLength = (int) (density * 200);

	/**
	 * Corner mark thickness and length; RECT_CORNER_HEIGHT is also the touch radius for grabbing a
	 * corner. At density 2: border 6, stroke 12, length and radius 40.
	 */
	private int RECT_BORDER_WITH = (int) (density * 3);
	private int RECT_CORNER_WITH = (int) (density * 6);
	private int RECT_CORNER_HEIGHT = (int) (density * 20);
	/**
	 * Equal to the starting box size, so a resize can grow the box but never shrink it below where
	 * it began; at density 2 that is 600 by 400.
	 */
	private int MIN_WIDTH = (int) (density * 300);// 定义拉伸时的最小宽度
	private int MIN_HEIGHT = (int) (density * 200);

	/**
	 * Touch position of the previous event; each move uses the difference from it, so offsets are
	 * per event, not measured from the gesture start.
	 */
	private int lastX = 0;
	private int lastY = 0;
	private int offsetX = 0;
	private int offsetY = 0;

	/**
	 * Set by judgementXandY: 1 when the grabbed corner's step on that axis grows the box (or is
	 * zero), -1 when it shrinks it.
	 */
	private int POINT_STATE_X = 0;
	private int POINT_STATE_Y = 0;

	/**
	 * With scale 3 the stroke is 18 and the border is 9, so cornerOffset is 4 and cornerOuterEdge is
	 * 13 (integer division).
	 */
	private int cornerOffset = (RECT_CORNER_WITH - RECT_BORDER_WITH) / 2;
	private int cornerOuterEdge = (RECT_CORNER_WITH + RECT_BORDER_WITH) / 2;

	/**
	 * 四个角的坐标位置
	 */
	private static int[][] four_corner_coordinate_positions;
	/**
	 * Index of the dragged corner: 0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right. It
	 * stays -1 until a corner is grabbed and keeps its last value after release.
	 */
	static int point = -1;// 记录角点

	private static int NOW_MOVE_STATE = 1;
	/**
	 * True moves the whole box, false resizes it from point; a press near a corner sets it false
	 * and release sets it back to true.
	 */
	private static boolean MOVE_OR_ZOOM_STATE = true;


	private PorterDuffXfermode xfermode;
	/**
	 * Full-view cover and box-sized window bitmaps; the cover is rebuilt when toggled, the window
	 * when the box is resized.
	 */
	private Bitmap mBitmapCover;
	private Bitmap mBitmapRectBlack;

	/**
	 * 遮罩层的开关状态
	 */
	private int openOrCloseStatus = 0;

	private LocInfo focusBtnLocInfo;
	private LocInfo openAndCloseBtnLocInfo;
	/**
	 * Set when a press lands on a button, so the move events of that gesture leave the box alone.
	 */
	private boolean isClickBtnFlag = false;
	
	public ChoiceBorderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFocusable(true);
		setFocusableInTouchMode(true);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		borderHeight = this.getHeight();
		borderWith = this.getWidth();

		// Centres the box in the view. Example: a 1080 by 1920 view at density 3 gives a 900 by
		// 600 box with corner 0 at (90, 660) and corner 3 at (990, 1260).
		four_corner_coordinate_positions = new int[][] {
				{ (borderWith - borderLength) / 2,
						(borderHeight - borderHeightLength) / 2 },
				{ (borderWith + borderLength) / 2,
						(borderHeight - borderHeightLength) / 2 },
				{ (borderWith - borderLength) / 2,
						(borderHeight + borderHeightLength) / 2 },
				{ (borderWith + borderLength) / 2,
						(borderHeight + borderHeightLength) / 2 } };

		// 设置遮罩层和选区
		mBitmapCover = makeBitmap(borderWith, borderHeight, 0x5A000000, 0, 0);
		// The window bitmap is sized to the box but nothing is painted in it, because the fill
		// rectangle from (w, h) to (w, h) is empty, so it stays fully transparent.
		mBitmapRectBlack = makeBitmap(
				four_corner_coordinate_positions[1][0]
						- four_corner_coordinate_positions[0][0],
				four_corner_coordinate_positions[2][1]
						- four_corner_coordinate_positions[0][1], Color.BLACK,
				four_corner_coordinate_positions[1][0]
						- four_corner_coordinate_positions[0][0],
				four_corner_coordinate_positions[2][1]
						- four_corner_coordinate_positions[0][1]);

		// SRC_IN keeps the source only where the destination has alpha; drawing the transparent
		// window with it clears that part of the cover.
		xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
		mPaint = new Paint();
		mPaint.setAntiAlias(true);
	}


	/**
	 * Returns a new ARGB bitmap w by h with the area from (rectL, rectT) to its far corner filled
	 * with the given colour; passing 0, 0 fills all of it.
	 */
	private Bitmap makeBitmap(int w, int h, int circleColor, int rectL,
			int rectT) {
		Bitmap bm = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

		Canvas c = new Canvas(bm);
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setColor(circleColor);
		c.drawRect(rectL, rectT, w, h, p);// 矩形

		return bm;
	}

	@Override
	protected void onDraw(Canvas canvas) {


		/**
		 * 绘制外围阴影层
		 */
		mPaint.setFilterBitmap(false);
		// An offscreen layer confines the SRC_IN clear to the cover, so the content under the view
		// shows through the window instead of being erased.
		int sc = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(),
				null, Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG
						| Canvas.HAS_ALPHA_LAYER_SAVE_FLAG
						| Canvas.FULL_COLOR_LAYER_SAVE_FLAG
						| Canvas.CLIP_TO_LAYER_SAVE_FLAG);

		canvas.drawBitmap(mBitmapCover, 0, 0, mPaint);
		mPaint.setXfermode(xfermode);

		canvas.drawBitmap(mBitmapRectBlack,
				four_corner_coordinate_positions[0][0],
				four_corner_coordinate_positions[0][1], mPaint);

		// Clears the mode so later draws with mPaint composite normally.
		mPaint.setXfermode(null);

		canvas.restoreToCount(sc);
		
		/**
		 * 绘制矩形边框的角
		 */
		Paint mPaintLine = new Paint();
		mPaintLine.setColor(Color.WHITE);
		mPaintLine.setStrokeWidth(RECT_CORNER_WITH);
		mPaintLine.setAntiAlias(true);
		
		// Each corner gets two strokes RECT_CORNER_HEIGHT long, centred cornerOffset outside the box
		// edge. At scale 3 an 18 px stroke centred 4 px out spans 13 px outside to 5 px inside.
		// The horizontal stroke starts cornerOuterEdge out to meet the vertical stroke's outer edge.
		canvas.drawLine(four_corner_coordinate_positions[0][0] - cornerOuterEdge,
				four_corner_coordinate_positions[0][1] - cornerOffset,
				four_corner_coordinate_positions[0][0] - cornerOffset
						+ RECT_CORNER_HEIGHT,
				four_corner_coordinate_positions[0][1] - cornerOffset, mPaintLine);

		canvas.drawLine(four_corner_coordinate_positions[0][0] - cornerOffset,
				four_corner_coordinate_positions[0][1] - cornerOuterEdge,
				four_corner_coordinate_positions[0][0] - cornerOffset,
				four_corner_coordinate_positions[0][1] - cornerOffset
						+ RECT_CORNER_HEIGHT, mPaintLine);

		// Bottom-left corner: the strokes run right and up, offset below and left of the box.
		canvas.drawLine(four_corner_coordinate_positions[2][0] - cornerOuterEdge,
				four_corner_coordinate_positions[2][1] + cornerOffset,
				four_corner_coordinate_positions[2][0] - cornerOffset
						+ RECT_CORNER_HEIGHT,
				four_corner_coordinate_positions[2][1] + cornerOffset, mPaintLine);

		canvas.drawLine(four_corner_coordinate_positions[2][0] - cornerOffset,
				four_corner_coordinate_positions[2][1] + cornerOffset,
				four_corner_coordinate_positions[2][0] - cornerOffset,
				four_corner_coordinate_positions[2][1] + cornerOffset
						- RECT_CORNER_HEIGHT, mPaintLine);

		// Top-right corner: the strokes run left and down, offset above and right of the box.
		canvas.drawLine(four_corner_coordinate_positions[1][0] + cornerOffset,
				four_corner_coordinate_positions[1][1] - cornerOffset,
				four_corner_coordinate_positions[1][0] + cornerOffset
						- RECT_CORNER_HEIGHT,
				four_corner_coordinate_positions[1][1] - cornerOffset, mPaintLine);

		canvas.drawLine(four_corner_coordinate_positions[1][0] + cornerOffset,
				four_corner_coordinate_positions[1][1] - cornerOuterEdge,
				four_corner_coordinate_positions[1][0] + cornerOffset,
				four_corner_coordinate_positions[1][1] - cornerOffset
						+ RECT_CORNER_HEIGHT, mPaintLine);

		// Bottom-right corner: the strokes run left and up, offset below and right of the box.
		canvas.drawLine(four_corner_coordinate_positions[3][0] + cornerOuterEdge,
				four_corner_coordinate_positions[3][1] + cornerOffset,
				four_corner_coordinate_positions[3][0] + cornerOffset
						- RECT_CORNER_HEIGHT,
				four_corner_coordinate_positions[3][1] + cornerOffset, mPaintLine);

		canvas.drawLine(four_corner_coordinate_positions[3][0] + cornerOffset,
				four_corner_coordinate_positions[3][1] + cornerOffset,
				four_corner_coordinate_positions[3][0] + cornerOffset,
				four_corner_coordinate_positions[3][1] + cornerOffset
						- RECT_CORNER_HEIGHT, mPaintLine);
		

		
		/**
		 * 绘制图片
		 */
		Drawable fdjimage = ContextCompat.getDrawable(getContext() , R.drawable.fdj);
		// Both buttons sit 20 px above the box's bottom edge and meet at its horizontal centre,
		// fdj to the left and openclose to the right, so they follow the box as it moves.
		int imgBtnY = four_corner_coordinate_positions[3][1] - fdjimage.getIntrinsicHeight() - 20;
		int gap = four_corner_coordinate_positions[0][0]
				+ (four_corner_coordinate_positions[1][0] - four_corner_coordinate_positions[0][0]) / 2;
		int imgBtnX1 = gap - fdjimage.getIntrinsicWidth();
		int imgBtnX2 = gap;
		
		/**
		 * 绘制按钮的背景
		 */
		// 创建指定高宽的位图
		Bitmap bmp = Bitmap.createBitmap(fdjimage.getIntrinsicWidth(), fdjimage.getIntrinsicHeight(),
				Bitmap.Config.RGB_565);
		// 表示原图需要截取的区域
		Rect srcR = new Rect(imgBtnX1, imgBtnY, fdjimage.getIntrinsicWidth() + imgBtnX1, fdjimage.getIntrinsicHeight() + imgBtnY);
		// 表示缩放后图片在屏幕中显示的区域
		Rect dstR = new Rect(srcR);
		// Draws the blank RGB_565 bitmap, sized to the fdj icon, as an opaque backing behind the
		// icon; the second use stretches it to the openclose icon's size.
		canvas.drawBitmap(bmp, null, dstR, null);
		
		fdjimage.setBounds(imgBtnX1, imgBtnY, fdjimage.getIntrinsicWidth()+imgBtnX1, fdjimage.getIntrinsicHeight() + imgBtnY);
		fdjimage.draw(canvas);
		Log.i("========", "onDraw");
		
		// Hit areas are refreshed on each draw, so listenerBtnEvent tests against where the
		// buttons last appeared.
		focusBtnLocInfo = refreshLocInfo(focusBtnLocInfo, imgBtnX1, imgBtnY,
				imgBtnX1 + fdjimage.getIntrinsicWidth(),
				imgBtnY + fdjimage.getIntrinsicHeight());
		
		Drawable opencloseimage = ContextCompat.getDrawable(getContext() , R.drawable.openclose);
		
		// 表示原图需要截取的区域
		srcR = new Rect(imgBtnX2, imgBtnY, opencloseimage.getIntrinsicWidth() + imgBtnX2, opencloseimage.getIntrinsicHeight() + imgBtnY);
		// 表示缩放后图片在屏幕中显示的区域
		dstR = new Rect(srcR);
		canvas.drawBitmap(bmp, null, dstR, null);
		
		opencloseimage.setBounds(imgBtnX2, imgBtnY, opencloseimage.getIntrinsicWidth()+imgBtnX2, opencloseimage.getIntrinsicHeight() + imgBtnY);
		opencloseimage.draw(canvas);
		
		openAndCloseBtnLocInfo = refreshLocInfo(openAndCloseBtnLocInfo, imgBtnX2, imgBtnY, imgBtnX2+opencloseimage.getIntrinsicWidth(), imgBtnY+opencloseimage.getIntrinsicHeight());

	}


	/**
	 * Hit-tests a press against the two button rectangles, edges excluded. It returns true when
	 * either was hit, so onTouchEvent treats the gesture as a button press.
	 */
	private boolean listenerBtnEvent(float cx, float cy){
		boolean flag = false;
		if (cx > focusBtnLocInfo.left && cx < focusBtnLocInfo.right && cy > focusBtnLocInfo.top && cy < focusBtnLocInfo.bottom) {
			// 点击截取图片
			Log.i("i" , "[截取图片 " + four_corner_coordinate_positions[0][0] + "--" + four_corner_coordinate_positions[0][1] + "--" + four_corner_coordinate_positions[3][0] + "--" + four_corner_coordinate_positions[3][1] + " ]");
			try {
				// Passes the box's top-left and bottom-right corners in view pixels; any exception
				// from the listener is printed and the press still counts as handled.
				onImageDetailsSizeChanggedl.cutImgRect(four_corner_coordinate_positions[0][0],
						four_corner_coordinate_positions[0][1],
						four_corner_coordinate_positions[3][0],
						four_corner_coordinate_positions[3][1] ) ; // 加入一个监听，实现选框的边距和宽度等信息进行截图
			} catch (Exception e) {
				e.printStackTrace();
			}
			flag = true;
		} else if (cx > openAndCloseBtnLocInfo.left && cx < openAndCloseBtnLocInfo.right && cy > openAndCloseBtnLocInfo.top && cy < openAndCloseBtnLocInfo.bottom) {
			// Toggles the cover between opaque black and the default black at alpha 0x5A (about
			// 35%); the window keeps its size.
			if (openOrCloseStatus == 0) {
				openOrCloseStatus = 1;
				mBitmapCover = makeBitmap(borderWith, borderHeight, 0xff000000, 0, 0);
			} else {
				openOrCloseStatus = 0;
				mBitmapCover = makeBitmap(borderWith, borderHeight, 0x5A000000, 0, 0);
			}
			flag = true;
		}
		return flag;
		
	}
	

	/**
	 * Recomputes the box width from corners 0 and 1 and its height from corners 0 and 2. The
	 * corners stay axis-aligned, so each distance is just the x or y difference, truncated to int.
	 */
	private void notifyNowborderLength() {
		// 更新选框的高和宽
		float x0 = four_corner_coordinate_positions[0][0];
		float y0 = four_corner_coordinate_positions[0][1];

		float x1 = four_corner_coordinate_positions[1][0];
		float y1 = four_corner_coordinate_positions[1][1];

		float temp1 = (float) Math.pow(x0 - x1, 2);
		float temp2 = (float) Math.pow(y0 - y1, 2);
		borderLength = (int) Math.sqrt(temp1 + temp2);

		// 高
		float x2 = four_corner_coordinate_positions[2][0];
		float y2 = four_corner_coordinate_positions[2][1];

		float temp3 = (float) Math.pow(x0 - x2, 2);
		float temp4 = (float) Math.pow(y0 - y2, 2);
		borderHeightLength = (int) Math.sqrt(temp3 + temp4);

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		int x = (int) event.getX();
		int y = (int) event.getY();

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Buttons take priority over corners and moving; a hit there marks the whole gesture
			// as a button press.
			if (listenerBtnEvent(event.getX() , event.getY())) {
				isClickBtnFlag = true;
			} else {
				// A press within RECT_CORNER_HEIGHT of a corner switches to resize mode for that
				// corner; otherwise the mode stays move.
				if (isInTheCornerCircle(event.getX(), event.getY()) != -1) {
					MOVE_OR_ZOOM_STATE = false;
					point = isInTheCornerCircle(event.getX(), event.getY());
				}
				lastX = x;
				lastY = y;
				invalidate();
				isClickBtnFlag = false;
			}
			break;
		case MotionEvent.ACTION_CANCEL:
		// Release or cancel returns to move mode; point keeps its value but is only used while
		// resizing.
		case MotionEvent.ACTION_UP:
			Log.e("123", "ACTION_UP");
			MOVE_OR_ZOOM_STATE = true;
			invalidate();
			break;
		case MotionEvent.ACTION_MOVE:

			if (!isClickBtnFlag) {
				offsetX = x - lastX;// 每次的偏移
				offsetY = y - lastY;

				Log.e("111", "offsetX------------>" + offsetX);
				Log.e("222", "offsetY------------>" + offsetY);

				// Classifies this step as growing or shrinking on each axis before the clamps
				// below read POINT_STATE_X and POINT_STATE_Y.
				judgementXandY();

				if (MOVE_OR_ZOOM_STATE) {

					// Move mode: any axis whose step would push the box to or past a view edge is
					// zeroed, so the box stops there.
					getoffsetXandoffsetY();

					for (int i = 0; i < four_corner_coordinate_positions.length; i++) {
						four_corner_coordinate_positions[i][0] += offsetX;
						four_corner_coordinate_positions[i][1] += offsetY;
						invalidate();
					}

				} else {

					/**
					 * 边缩放
					 */

					int drawingOffsetX = Math.abs(offsetX);
					int drawingOffsetY = Math.abs(offsetY);

					// Growing: clamp to the view edges. Shrinking: drop the step if the size would
					// reach the minimum. At density 2, a width of 600 with a 5 px inward step
					// gives 595, which is not above 600, so offsetX becomes 0.
					if (POINT_STATE_X > 0) {
						getoffsetXandoffsetY();
					} else if (borderLength - drawingOffsetX <= MIN_WIDTH) {
						offsetX = 0;
					}

					if (POINT_STATE_Y > 0) {
						getoffsetXandoffsetY();
					} else if (borderHeightLength - drawingOffsetY <= MIN_HEIGHT) {
						offsetY = 0;
					}

					Log.e("111", "offsetX!!!!!!!!!!!!>" + offsetX);
					Log.e("222", "offsetY!!!!!!!!!!!!>" + offsetY);

					// Applies the clamped step to the grabbed corner and its neighbours, then
					// refreshes the stored width and height that the next step's minimum check
					// uses.
					changgeFourCoodinatePosition(point, offsetX, offsetY);
					notifyNowborderLength();
					invalidate();

				}

				// The last position advances even when the step was zeroed, so motion past an edge
				// is discarded rather than saved up.
				lastX = x;
				lastY = y;
			}
			break;
		default:
			break;
		}

		// Always consumes the event so the view keeps receiving the rest of the gesture.
		return true;
	}

	/**
	 * Compares each offset with the outward direction of the grabbed corner: left is outward for
	 * corners 0 and 2, right for 1 and 3, up for 0 and 1, down for 2 and 3. A zero step counts as
	 * growing.
	 */
	private void judgementXandY() {
		switch (point) {
		case 0:
			if (offsetX <= 0) {
				POINT_STATE_X = 1;
			} else {
				POINT_STATE_X = -1;
			}
			if (offsetY <= 0) {
				POINT_STATE_Y = 1;
			} else {
				POINT_STATE_Y = -1;
			}
			break;
		case 1:
			if (offsetX >= 0) {
				POINT_STATE_X = 1;
			} else {
				POINT_STATE_X = -1;
			}
			if (offsetY <= 0) {
				POINT_STATE_Y = 1;
			} else {
				POINT_STATE_Y = -1;
			}
			break;
		case 2:
			if (offsetX <= 0) {
				POINT_STATE_X = 1;
			} else {
				POINT_STATE_X = -1;
			}
			if (offsetY >= 0) {
				POINT_STATE_Y = 1;
			} else {
				POINT_STATE_Y = -1;
			}
			break;
		case 3:
			if (offsetX >= 0) {
				POINT_STATE_X = 1;
			} else {
				POINT_STATE_X = -1;
			}
			if (offsetY >= 0) {
				POINT_STATE_Y = 1;
			} else {
				POINT_STATE_Y = -1;
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Zeroes offsetX or offsetY when the step would put the box, or the grabbed corner, at or
	 * beyond a view edge. In resize mode only growing axes are tested, and an X clamp breaks out
	 * before the Y test in that call.
	 */
	private void getoffsetXandoffsetY() {
		if (MOVE_OR_ZOOM_STATE) {
			if (four_corner_coordinate_positions[0][0] + offsetX <= 0
					|| four_corner_coordinate_positions[1][0] + offsetX >= borderWith) {
				offsetX = 0;
			}

			if (four_corner_coordinate_positions[0][1] + offsetY <= 0
					|| four_corner_coordinate_positions[2][1] + offsetY >= borderHeight) {
				offsetY = 0;
			}
		} else {
			switch (point) {
			case 0:
				if (POINT_STATE_X > 0
						&& four_corner_coordinate_positions[0][0] + offsetX <= 0) {
					offsetX = 0;
					break;
				}

				if (POINT_STATE_Y > 0
						&& four_corner_coordinate_positions[0][1] + offsetY <= 0) {
					offsetY = 0;
				}

				break;
			case 1:
				if (POINT_STATE_X > 0
						&& four_corner_coordinate_positions[1][0] + offsetX >= borderWith) {
					offsetX = 0;
					break;
				}

				if (POINT_STATE_Y > 0
						&& four_corner_coordinate_positions[1][1] + offsetY <= 0) {
					offsetY = 0;
				}
				break;
			case 2:
				if (POINT_STATE_X > 0
						&& four_corner_coordinate_positions[2][0] + offsetX <= 0) {
					offsetX = 0;
					break;
				}

				if (POINT_STATE_Y > 0
						&& four_corner_coordinate_positions[2][1] + offsetY >= borderHeight) {
					offsetY = 0;
				}
				break;
			case 3:
				if (POINT_STATE_X > 0
						&& four_corner_coordinate_positions[3][0] + offsetX >= borderWith) {
					offsetX = 0;
					break;
				}

				if (POINT_STATE_Y > 0
						&& four_corner_coordinate_positions[3][1] + offsetY >= borderHeight) {
					offsetY = 0;
				}
				break;

			default:
				break;
			}
		}
	}

	/**
	 * Moves the grabbed corner by both offsets, the corner sharing its row by offsetY and the
	 * corner sharing its column by offsetX; the opposite corner stays put, so the box stays a
	 * rectangle.
	 */
	private void changgeFourCoodinatePosition(int point, int offsetX,
			int offsetY) {
		Log.i("offsetX===", offsetX + "");
		Log.i("offsetY===", offsetY + "");
		switch (point) {
		case 0:
			four_corner_coordinate_positions[0][0] += offsetX;
			four_corner_coordinate_positions[0][1] += offsetY;

			four_corner_coordinate_positions[1][1] += offsetY;
			four_corner_coordinate_positions[2][0] += offsetX;
			break;

		case 1:
			four_corner_coordinate_positions[1][0] += offsetX;
			four_corner_coordinate_positions[1][1] += offsetY;

			four_corner_coordinate_positions[0][1] += offsetY;
			four_corner_coordinate_positions[3][0] += offsetX;
			break;

		case 2:
			four_corner_coordinate_positions[2][0] += offsetX;
			four_corner_coordinate_positions[2][1] += offsetY;

			four_corner_coordinate_positions[0][0] += offsetX;
			four_corner_coordinate_positions[3][1] += offsetY;

			break;

		case 3:
			four_corner_coordinate_positions[3][0] += offsetX;
			four_corner_coordinate_positions[3][1] += offsetY;

			four_corner_coordinate_positions[1][0] += offsetX;
			four_corner_coordinate_positions[2][1] += offsetY;
			break;
		default:
			break;

		}

		// Rebuilds the transparent window at the new size; Bitmap.createBitmap needs a positive
		// width and height, so the box must keep a positive size.
		mBitmapRectBlack = null;
		mBitmapRectBlack = makeBitmap(
				four_corner_coordinate_positions[1][0]
						- four_corner_coordinate_positions[0][0],
				four_corner_coordinate_positions[2][1]
						- four_corner_coordinate_positions[0][1], Color.BLACK,
				four_corner_coordinate_positions[1][0]
						- four_corner_coordinate_positions[0][0],
				four_corner_coordinate_positions[2][1]
						- four_corner_coordinate_positions[0][1]);
	}

	/**
	 * Returns the first corner, in index order, within RECT_CORNER_HEIGHT of the touch, or -1. At
	 * density 2, a press 30 px right of and 30 px below corner 0 is about 42 px away, so it
	 * misses.
	 */
	private int isInTheCornerCircle(float x, float y) {
		int state = -1;

		for (int i = 0; i < four_corner_coordinate_positions.length; i++) {
			float cx = four_corner_coordinate_positions[i][0];
			float cy = four_corner_coordinate_positions[i][1];

			float temp1 = (float) Math.pow(x - cx, 2);
			float temp2 = (float) Math.pow(y - cy, 2);

			double where_radius = Math.sqrt(temp1 + temp2);

			if (RECT_CORNER_HEIGHT >= where_radius) {
				state = i;
				return state;
			} else {
				state = -1;
			}
		}

		return state;
	}

	/**
	 * Reuses the given LocInfo and creates one only on first use, so after the first frame onDraw
	 * allocates no new hit area.
	 */
	private LocInfo refreshLocInfo(LocInfo objLocInfo, int left, int top,
			int right, int bottom) {
		if (objLocInfo == null) {
			objLocInfo = new LocInfo();
		}
		objLocInfo.top = top;
		objLocInfo.left = left;
		objLocInfo.bottom = bottom;
		objLocInfo.right = right;

		return objLocInfo;
	}
	
	/**
	 * 接口回调传值
	 * 
	 * @param onImageDetailsSizeChangged
	 */
	public void setonImageDetailsSizeChangged(OnImageDetailsSizeChangged onImageDetailsSizeChangged){
		// The listener is read only when the first button is pressed.
		this.onImageDetailsSizeChanggedl = onImageDetailsSizeChangged;
	}
	public OnImageDetailsSizeChangged onImageDetailsSizeChanggedl;

	/**
	 * Receives the box's top-left (x0, y0) and bottom-right (x1, y1) corners in view pixels.
	 */
	public interface OnImageDetailsSizeChangged {
		public void cutImgRect(int x0, int y0, int x1, int y1) throws FileNotFoundException;
	}
	
	/**
	 * Button hit rectangle in view pixels, filled in by refreshLocInfo.
	 */
	public class LocInfo {
		public int top;
		public int left;
		public int bottom;
		public int right;
	}
}
