/*
 * Click listener that finishes the owning TreeActivity, closing that screen.
 */
package com.evrarel.eshare;

import android.view.View;

class TreeCloseListener implements View.OnClickListener {
	final TreeActivity activity;

	TreeCloseListener(TreeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
