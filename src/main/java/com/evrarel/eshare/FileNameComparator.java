/*
 * Orders files by name alone, ignoring case, so directory listings sort alphabetically.
 */
package com.evrarel.eshare;

import java.io.File;
import java.util.Comparator;

class FileNameComparator implements Comparator<File> {
	@Override
	public int compare(File lhs, File rhs) {
		return lhs.getName().compareToIgnoreCase(rhs.getName());
	}
}
