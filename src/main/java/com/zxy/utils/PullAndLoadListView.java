/*
 * Adds load-more to the pull-to-refresh list. A footer with a progress view is appended after the
 * superclass's refresh header, and the list listens to its own scrolling. onScrollStateChanged
 * records whether the user is scrolling, and onScroll decides when to show the progress and call
 * the listener. The caller hides the progress again with onLoadMoreComplete.
 */
package com.zxy.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;

import com.zxy.footballcirlle.R;

/**
 * 下拉刷新并在滑到底部时加载更多的列表：只有一屏放不下、被用户滑到底部时才加载，
 * 每次到达底部只加载一次，离开底部或列表内容变化后才会再次加载
 */
public class PullAndLoadListView extends PullToRefreshListView implements AbsListView.OnScrollListener {
	private OnLoadMoreListener mOnLoadMoreListener;
	private View mProgressBar;
	private boolean mAtBottom;
	private boolean mScrolling;
	private int mLastTotal;

	public PullAndLoadListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public PullAndLoadListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		View footer = LayoutInflater.from(context).inflate(R.layout.load_more_footer, this, false);
		mProgressBar = footer.findViewById(R.id.load_more_progressBar);
		// Added as not selectable. Because it is last, its position is what onScroll treats as the
		// end of the data.
		addFooterView(footer, null, false);
		// The list is its own scroll listener, so another setOnScrollListener call would replace
		// it and stop load-more.
		setOnScrollListener(this);
	}

	public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
		mOnLoadMoreListener = onLoadMoreListener;
	}

	/** 隐藏加载进度，空闲时调用无影响 */
	public void onLoadMoreComplete() {
		mProgressBar.setVisibility(View.GONE);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// At the bottom means three things: there are data rows besides header and footer, the
		// last visible position reaches the footer, and the list is scrolled away from its top.
		// With one header, ten rows and one footer, total is 12 and bottom holds once first +
		// visible >= 11.
		boolean bottom = totalItemCount > getHeaderViewsCount() + getFooterViewsCount()
				&& firstVisibleItem + visibleItemCount >= totalItemCount - getFooterViewsCount()
				&& canScrollVertically(-1);
		// Loads only while the user is scrolling, and only on arriving at the bottom or when the
		// item count has changed since the last callback. Staying at the bottom therefore fires
		// once per new page.
		boolean load = bottom && mScrolling && (!mAtBottom || totalItemCount != mLastTotal);
		mAtBottom = bottom;
		mLastTotal = totalItemCount;
		if (load && mOnLoadMoreListener != null) {
			mProgressBar.setVisibility(View.VISIBLE);
			mOnLoadMoreListener.onLoadMore();
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		mScrolling = scrollState != SCROLL_STATE_IDLE;
	}

	public interface OnLoadMoreListener {
		void onLoadMore();
	}
}
