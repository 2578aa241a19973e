/*
 * Caches a row's check image and name view so recycled rows skip findViewById.
 */
package com.evrarel.eshare;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
	final TreeAdapter outerAdapter;
    ViewHolder (TreeAdapter a) { outerAdapter = a; }
	ImageView checkBox;
	TextView name;
}
