/*
 * Caches one help row's text and icon views so that a recycled row skips the view lookups.
 */
package com.evrarel.eshare;

import android.widget.ImageView;
import android.widget.TextView;

class HelpItemHolder {
	
	final HelpAdapter adapter;
	TextView contentView;
	ImageView iconView;
	
	HelpItemHolder(HelpAdapter adapter){
		this.adapter = adapter;
	}

}
