/*
 * Callback that SwitchLayout passes the screen index it moves to, or its child count once the user
 * goes past the last screen.
 */
package zxy.startpage;

public interface OnViewChangeListener {
	void onViewChange(int view);
}
