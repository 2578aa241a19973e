/*
 * Feeds a list with one help row per string in items, and reuses row views through a
 * HelpItemHolder kept as each view's tag. A string that matches HelpActivity.drawablePattern is
 * split into an icon, looked up by resource name, and the trimmed remaining text. Any other string
 * is shown as plain text with no icon.
 */
package com.evrarel.eshare;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.regex.Matcher;

class HelpAdapter extends BaseAdapter {

	final HelpActivity activity;
	String items[];
	int count;
	
	public HelpAdapter(HelpActivity activity,String[] items){
		this.activity = activity;
		this.items = items;
		this.count = items.length;
	}
	
	@Override
	public int getCount() {
		return this.count;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the string, so callers that need the text must index
		// items.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HelpItemHolder holder;
        if(convertView==null){
        	convertView = activity.inflater.inflate(R.layout.domo_help_item, null);
			holder = new HelpItemHolder(this);
			holder.contentView = (TextView)convertView.findViewById(R.id.help_item_content);
			holder.iconView = (ImageView)convertView.findViewById(R.id.help_item_icon);
			holder.iconView.setAdjustViewBounds(false);
			convertView.setTag(holder);
		}else{
			holder = (HelpItemHolder)convertView.getTag();
		}

		try {
			// Only the first row has no icon background; every other row gets the help item
			// background, set again on each bind because rows are recycled.
			if(position == 0){
				holder.iconView.setBackgroundDrawable(null);
			}else{
				holder.iconView.setBackgroundResource(R.drawable.domo_help_item_bg);
			}
			String info = items[position];
			Matcher m = HelpActivity.drawablePattern.matcher(info);
			if(m.find()==true){
				// the first group names the drawable shown beside the text
				String dName = m.group(1);
				// getIdentifier returns 0 when no resource matches the captured name, which then
				// shows no icon.
				int iconId = activity.getResources().getIdentifier(dName, null,activity.getPackageName());
				String str = m.replaceFirst("").trim();
				holder.contentView.setText(str);
				holder.iconView.setImageResource(iconId);
			}else{
				holder.contentView.setText(info);
				// Resource id 0 clears any icon left over from a recycled row.
				holder.iconView.setImageResource(0);
			}
		} catch (Exception e) {
			
		}
		
		return convertView;
	}

}
