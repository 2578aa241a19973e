/*
 * Click listener that calls navigateUp on the owning TreeActivity.
 */
package com.evrarel.eshare;

import android.view.View;

class TreeActionListener implements View.OnClickListener {
	final TreeActivity activity;

	TreeActionListener(TreeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.navigateUp();
	}

}
