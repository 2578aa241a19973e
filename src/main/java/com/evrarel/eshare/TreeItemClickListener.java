/*
 * Steps into the tapped entry by relisting it with the activity's filter and comparator, then
 * refreshes the empty label, rows and path title. A null listing leaves the shown rows unchanged,
 * and any exception is dropped.
 */
package com.evrarel.eshare;

import android.view.View;
import android.widget.AdapterView;

import java.io.File;
import java.util.Arrays;

class TreeItemClickListener implements AdapterView.OnItemClickListener {
	final TreeActivity activity;
	TreeItemClickListener (TreeActivity a) { activity = a; }
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		try {
			// Positions past the last entry belong to the empty-message footer, so a tap there is
			// ignored.
			if (position >= activity.files.length) {
				return;
			}
	    	activity.currentDir = activity.files[position];
	    	File[] files = activity.files[position].listFiles(activity.filter);
	    	if (files != null) {
		    	activity.files = files;
			    Arrays.sort(activity.files, activity.comparator);
			    activity.updateEmptyView();
			    activity.adapter.notifyDataSetChanged();
				activity.pathText.setText(activity.currentDir.getAbsolutePath());
	    	}
		} catch (Exception e) {}
	}
}
