/*
 * Returns a row's absolute path to the caller as the "path" extra of the activity's own launching
 * intent, sets that intent as the OK result and finishes. The position is fixed at bind time and
 * indexes files when the click happens.
 */
package com.evrarel.eshare;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class TreeCheckClickListener implements View.OnClickListener {
    final TreeAdapter adapter;
    private final int position;
    
    TreeCheckClickListener(TreeAdapter a, int pos) { 
        adapter = a;
        position = pos;
    }
    
    @Override
    public void onClick(View v) {
	    Intent i = adapter.activity.getIntent();
	    i.putExtra("path", adapter.activity.files[position].getAbsolutePath());
		adapter.activity.setResult(Activity.RESULT_OK, i);
		adapter.activity.finish();
    }
}
