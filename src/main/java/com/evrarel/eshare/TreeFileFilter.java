/*
 * Passes only directories, hidden ones included, so the folder picker never lists files.
 */
package com.evrarel.eshare;

import java.io.File;
import java.io.FileFilter;

/**
 * Lets only folders into the folder picker's list.
 */
class TreeFileFilter implements FileFilter {
	final TreeActivity activity;

	TreeFileFilter(TreeActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean accept(File file) {
		return file.isDirectory();
	}
}
