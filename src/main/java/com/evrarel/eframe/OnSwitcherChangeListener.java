/*
 * DoMoSwitcher calls this after every change of its state, passing the new value.
 */
package com.evrarel.eframe;

public interface OnSwitcherChangeListener {
	// manual is true only when the user tapped the switcher
	void onSwitcherChanged(DoMoSwitcher switcher, boolean checked, boolean manual);
}
