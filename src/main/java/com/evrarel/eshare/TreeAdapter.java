/*
 * Supplies one row per entry of the activity's files array. It reads the array on every call, so
 * replacing files and calling notifyDataSetChanged is enough to refresh. Rows are inflated once
 * and reused through a ViewHolder tag, and each shows the entry's name with a folder icon.
 */
package com.evrarel.eshare;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

class TreeAdapter extends BaseAdapter {
    final TreeActivity activity;
	TreeAdapter (TreeActivity a) { activity = a; }
	@Override
	public int getCount() { return activity.files != null ? activity.files.length : 0; }
	@Override
	public Object getItem(int position) { return position; }
	@Override
	public long getItemId(int position) { return position; }

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		
		// Styling is applied only when a row is first inflated and recycled rows keep it, so
		// anything that varies per row must be set below.
		if (convertView == null) {
			convertView = activity.inflater.inflate(R.layout.eshare_tree_list_item, null);
			holder = new ViewHolder(this);

			holder.checkBox = (ImageView) convertView.findViewById(R.id.tree_check);
			holder.name = (TextView) convertView.findViewById(R.id.tree_name);
			holder.name.setTextSize(18);  
			holder.name.setCompoundDrawablePadding(3);
			holder.name.setTextColor(Color.DKGRAY);
		    holder.name.setPadding(6, 16, 6, 16);
			holder.name.setCompoundDrawablesWithIntrinsicBounds(R.drawable.folder_down, 0, 0, 0);
			convertView.setTag(holder);
		}
		else {
			holder = (ViewHolder)convertView.getTag();
		}
		
		File f = activity.files[position];

		holder.name.setText(f.getName());
		// A new listener is set on every bind because recycled rows move to other positions; it
		// captures the current one.
		holder.checkBox.setOnClickListener(new TreeCheckClickListener(this, position));
		
		return convertView;
	}
}
