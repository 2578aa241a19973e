/*
 * A two-state switch whose state lives in one boolean. Every change redraws the text and color
 * from that boolean and then tells an optional listener. A user tap (performClick) is reported
 * with manual true, and a call from code (setSwitch) with manual false.
 */
package com.evrarel.eframe;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A two-state switch that shows a word for its state; a tap flips it.
 */
public class DoMoSwitcher extends TextView {
	private boolean checked = false;
	private OnSwitcherChangeListener listener;

	/**
	 * The constructor with an attribute set lets a layout inflate the switch; it starts off and is
	 * drawn at once.
	 */
	public DoMoSwitcher(Context context, AttributeSet attrs) {
		super(context, attrs);
		setClickable(true);
		show();
	}

	public void setOnSwitcherChangeListener(OnSwitcherChangeListener listener) {
		this.listener = listener;
	}

	public void setSwitch(boolean on) {
		// The listener fires even when the state does not change.
		change(on, false);
	}

	@Override
	public boolean performClick() {
		change(!checked, true);
		// super.performClick still runs any OnClickListener and returns whether one was called.
		return super.performClick();
	}

	private void change(boolean on, boolean manual) {
		checked = on;
		show();
		if (listener != null) {
			listener.onSwitcherChanged(this, on, manual);
		}
	}

	private void show() {
		setText(checked ? R.string.on : R.string.off);
		setBackgroundColor(checked ? 0xFF2E7D32 : 0xFF757575);
	}
}
