/*
 * Lays its children side by side, each one view width wide, and switches between them by scrolling
 * the whole group horizontally. onTouchEvent drags the content with the finger and, on release,
 * picks a screen from position and fling speed. snapToScreen clamps that choice, starts a Scroller
 * animation and notifies the listener, and computeScroll applies the animation frame by frame.
 */
package zxy.startpage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * 横向滑动切换的引导页，每个子View一屏。滑过最后一屏时回调getChildCount()。
 */
public class SwitchLayout extends ViewGroup {
	/**
	 * Fling threshold in pixels per second, matching the velocity computed in 1000 ms units.
	 */
	private static final int SNAP_VELOCITY = 600;
	private Scroller mScroller;
	private VelocityTracker mVelocityTracker;
	private int mCurScreen;
	private float mLastMotionX;
	private OnViewChangeListener mOnViewChangeListener;

	public SwitchLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mScroller = new Scroller(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		for (int i = 0; i < getChildCount(); i++) {
			// Each child gets the group's own specs, so with exact specs each page is as large as
			// the group.
			getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = getWidth();
		for (int i = 0; i < getChildCount(); i++) {
			// Child i spans x from i * width to (i + 1) * width, so screen i is shown at scrollX i
			// * width.
			getChildAt(i).layout(i * width, 0, (i + 1) * width, getHeight());
		}
	}

	public void setOnViewChangeListener(OnViewChangeListener listener) {
		mOnViewChangeListener = listener;
	}

	public void snapToScreen(int whichScreen) {
		whichScreen = Math.max(0, Math.min(whichScreen, getChildCount() - 1));
		int dx = whichScreen * getWidth() - getScrollX();
		// The duration is twice the distance in milliseconds, so 540 px of travel takes 1080 ms.
		// The listener is told the clamped index when the animation starts, not when it ends.
		mScroller.startScroll(getScrollX(), 0, dx, 0, Math.abs(dx) * 2);
		mCurScreen = whichScreen;
		invalidate();
		if (mOnViewChangeListener != null) {
			mOnViewChangeListener.onViewChange(mCurScreen);
		}
	}

	@Override
	public void computeScroll() {
		// Scroller only computes positions, so this moves the content to each one and requests
		// another frame until the animation ends.
		if (mScroller.computeScrollOffset()) {
			scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
			postInvalidate();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (mVelocityTracker == null) {
			mVelocityTracker = VelocityTracker.obtain();
		}
		mVelocityTracker.addMovement(event);
		float x = event.getX();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// A new touch stops a running snap, so dragging starts from where the content is.
			if (!mScroller.isFinished()) {
				mScroller.abortAnimation();
			}
			mLastMotionX = x;
			break;
		case MotionEvent.ACTION_MOVE:
			scrollBy((int) (mLastMotionX - x), 0);
			mLastMotionX = x;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mVelocityTracker.computeCurrentVelocity(1000);
			float velocityX = mVelocityTracker.getXVelocity();
			// 停在超过一半的那一屏，快速滑动则翻到上一屏或下一屏
			int whichScreen = (getScrollX() + getWidth() / 2) / getWidth();
			// Without a fling, the position decides: width 1080 and scrollX 700 give (700 + 540) /
			// 1080 = 1. A fling counts from mCurScreen instead of the position.
			if (velocityX > SNAP_VELOCITY) {
				whichScreen = mCurScreen - 1;
			} else if (velocityX < -SNAP_VELOCITY) {
				whichScreen = mCurScreen + 1;
			}
			snapToScreen(whichScreen);
			// whichScreen is the unclamped value here. A fling past the last screen, or a drag
			// more than half a width beyond it, gets here, and the listener then receives
			// getChildCount() after snapToScreen already reported the last index.
			if (whichScreen >= getChildCount() && mOnViewChangeListener != null) {
				mOnViewChangeListener.onViewChange(getChildCount());
			}
			mVelocityTracker.recycle();
			mVelocityTracker = null;
			break;
		}
		// Returns true for every event, so the group receives the whole gesture after ACTION_DOWN.
		return true;
	}
}
