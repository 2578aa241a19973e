/*
 * Closes the help screen when its back button is tapped by finishing the HelpActivity passed to
 * the constructor.
 */
package com.evrarel.eshare;

import android.view.View;

class HelpBackClickListener implements View.OnClickListener {

    final HelpActivity activity;
    HelpBackClickListener(HelpActivity a) { activity = a; }
    
    @Override
    public void onClick(View v) {
		activity.finish();
	}
	
}
