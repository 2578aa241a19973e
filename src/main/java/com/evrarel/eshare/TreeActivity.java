/*
 * Lets the user browse directories and return one path. It lists the entries of currentDir that
 * pass TreeFileFilter, sorted by name ignoring case, and steps into a directory when its row is
 * tapped or up one level on Back. currentDir and files are shared state: TreeAdapter reads them
 * for rows, TreeItemClickListener replaces them, and TreeCheckClickListener returns one entry.
 * After each change to files, the code refreshes the empty label, the adapter and the path title
 * together.
 */
package com.evrarel.eshare;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.Arrays;

public class TreeActivity extends Activity {
	ListView listView;
	TreeAdapter adapter;
	TextView emptyView, pathText;
	Button backButton, upButton;

	
	File currentDir;
	File[] files;
	
	public LayoutInflater inflater;
	TreeFileFilter filter = new TreeFileFilter(TreeActivity.this);
	FileNameComparator comparator = new FileNameComparator();
	File rootDir = new File(AppConfig.rootPath);

	/**
	 * Moves to the parent and relists it. At the filesystem root getParentFile is null, so it
	 * returns false without changes and onKeyDown falls back to the default Back handling.
	 */
	final boolean navigateUp() {
		File upDir = currentDir.getParentFile();
		if (upDir != null) {
			currentDir = upDir;
			// listFiles gives null for a directory it can't read; files is then null, which shows
			// as empty and counts as zero rows.
			files = currentDir.listFiles(filter);
			if (files != null) {
				Arrays.sort(files, comparator);
			}
			this.updateEmptyView();
		    adapter.notifyDataSetChanged();
		    pathText.setText(currentDir.getAbsolutePath());
		    return true;
		}
		
		return false;
	}
	
	/**
	 * The list footer doubles as the empty message: it shows the empty string for a null or empty
	 * listing and is blank otherwise.
	 */
	final void updateEmptyView() {
		if (this.files == null || this.files.length <= 0) {
			emptyView.setText(R.string.empty);
		}
		else {
			emptyView.setText("");
		}
	}
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	setContentView(R.layout.eshare_tree);
    	
    	Intent i = getIntent();
		String path = i.getStringExtra("path");
    	
    	inflater = LayoutInflater.from(this);
    	
		backButton = (Button) findViewById(R.id.domo_help_back_button);
		backButton.setOnClickListener(new TreeCloseListener(this));
		
		pathText = (TextView) findViewById(R.id.main_title_textview);
		upButton = (Button) findViewById(R.id.tree_goup);
		upButton.setOnClickListener(new TreeActionListener(this));
		
		// Inflated with no parent and added as a footer, so the message sits below the rows and
		// takes a list position after the last entry.
		emptyView = (TextView) inflater.inflate(R.layout.domo_footer, null);
		listView = (ListView) findViewById(R.id.tree_list);
    	listView.addFooterView(emptyView);
    	listView.setFooterDividersEnabled(false);
    	listView.setOnItemClickListener(new TreeItemClickListener(this));
		
		// The root path lists itself, but any other path lists its parent, so /a/b opens /a with b
		// among the rows. A missing "path" extra fails here.
		currentDir = new File(path);
		if (!path.equals(AppConfig.rootPath)) {
			currentDir = currentDir.getParentFile();
		}
		pathText.setText(currentDir.getAbsolutePath());
		files = currentDir.listFiles(filter);
		if (files != null) {
		    Arrays.sort(files, comparator);
		}
	    
	    this.updateEmptyView();
    	// Created after files is filled; it reads files from this activity on each call instead of
    	// copying them.
    	adapter = new TreeAdapter(this);
    	listView.setAdapter(adapter);

    	com.evrarel.agent.Agent.start(this, "YOUR_APP_ID");
    }

    /**
     * Back goes up one directory while a parent exists; only at the root does the default handling
     * close the screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	boolean processed = false;
    	if (keyCode == KeyEvent.KEYCODE_BACK) {
    		processed = this.navigateUp();
    	}
    	return processed || super.onKeyDown(keyCode, event);
    }
}
