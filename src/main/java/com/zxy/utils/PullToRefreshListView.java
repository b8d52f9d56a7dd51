/*
 * Pull-to-refresh list whose header is hidden by a negative top padding equal to its own height.
 * onTouchEvent tracks a downward drag from the top of the list and moves through the TAP, PULL,
 * RELEASE and REFRESHING states. setState sets the padding, label, arrow and spinner together for
 * each state. Lifting in RELEASE calls the refresh listener, and the caller ends the refresh with
 * onRefreshComplete, which records the update time and hides the header again.
 */
package com.zxy.utils;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zxy.footballcirlle.R;

/**
 * 下拉刷新列表：刷新头是第0个header，下拉超过刷新头高度后松开即刷新
 */
public class PullToRefreshListView extends ListView {
	private static final int TAP = 0;
	private static final int PULL = 1;
	private static final int RELEASE = 2;
	private static final int REFRESHING = 3;
	/**
	 * Indexed by state, so the order must match TAP, PULL, RELEASE and REFRESHING (0 to 3).
	 */
	private static final int[] LABELS = { R.string.pull_to_refresh_tap_label, R.string.pull_to_refresh_pull_label,
			R.string.pull_to_refresh_release_label, R.string.pull_to_refresh_refreshing_label };

	private OnRefreshListener mOnRefreshListener;
	private View mHeader;
	private ImageView mImage;
	private View mProgress;
	private TextView mText, mUpdatedAt;
	private int mHeaderHeight;
	private int mState;
	/**
	 * -1 means no drag start is recorded. It is reset on every lift or cancel.
	 */
	private float mStartY = -1;

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		mHeader = LayoutInflater.from(context).inflate(R.layout.pull_to_refresh_header, this, false);
		mImage = (ImageView) mHeader.findViewById(R.id.pull_to_refresh_image);
		mProgress = mHeader.findViewById(R.id.pull_to_refresh_progress);
		mText = (TextView) mHeader.findViewById(R.id.pull_to_refresh_text);
		mUpdatedAt = (TextView) mHeader.findViewById(R.id.pull_to_refresh_updated_at);
		// Measured with unspecified specs before being attached, so mHeaderHeight is the header's
		// natural height, used both for hiding it and as the release threshold.
		mHeader.measure(0, 0);
		mHeaderHeight = mHeader.getMeasuredHeight();
		addHeaderView(mHeader, null, false);
		// The state is still TAP here, so this only hides the header and sets no update time.
		onRefreshComplete();
	}

	public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
		mOnRefreshListener = onRefreshListener;
	}

	/** 收起刷新头，空闲时调用无影响 */
	public void onRefreshComplete() {
		if (mState == REFRESHING) {
			mUpdatedAt.setText("最后更新：" + DateFormat.format("MM-dd kk:mm", System.currentTimeMillis()));
			mUpdatedAt.setVisibility(View.VISIBLE);
		}
		setState(TAP, -mHeaderHeight);
	}

	private void setState(int state, int paddingTop) {
		mState = state;
		mHeader.setPadding(0, paddingTop, 0, 0);
		mText.setText(LABELS[state]);
		mImage.setRotation(state == RELEASE ? 180 : 0);
		mImage.setVisibility(state == REFRESHING ? View.GONE : View.VISIBLE);
		mProgress.setVisibility(state == REFRESHING ? View.VISIBLE : View.GONE);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		float y = ev.getY();
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mStartY = y;
			break;
		case MotionEvent.ACTION_MOVE:
			// The start point restarts while the header row is not visible, so a drag that begins
			// mid-list measures the pull only from when the list reaches its top.
			if (mStartY < 0 || getFirstVisiblePosition() > 0) {
				mStartY = y;
			}
			// Once a pull has begun (state not TAP), upward moves are followed too, so the header
			// can shrink back. At TAP, only a downward move starts a pull.
			if (mState != REFRESHING && getFirstVisiblePosition() == 0 && (y > mStartY || mState != TAP)) {
				// The pull is half the finger distance. With a 120 px header, a 300 px drag gives
				// 150, which exceeds 120, so the state is RELEASE with top padding 30. A 200 px
				// drag gives 100, so the state is PULL with padding -20.
				int pull = (int) Math.max(0, y - mStartY) / 2;
				setState(pull > mHeaderHeight ? RELEASE : PULL, pull - mHeaderHeight);
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mStartY = -1;
			// Only a lift past the threshold refreshes. A lift in PULL collapses the header, and
			// during REFRESHING the header stays until onRefreshComplete.
			if (mState == RELEASE) {
				setState(REFRESHING, 0);
				if (mOnRefreshListener != null) {
					mOnRefreshListener.onRefresh();
				}
			} else if (mState == PULL) {
				onRefreshComplete();
			}
			break;
		}
		// Every event also reaches ListView, so normal scrolling continues during a pull.
		return super.onTouchEvent(ev);
	}

	public static interface OnRefreshListener {
		void onRefresh();
	}
}
