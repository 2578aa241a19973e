/*
 * Shows a help screen whose list is filled from a string-array resource. The array's id comes from
 * the launching intent's "help_id" extra, with R.array.help_content used when that extra is
 * absent. A back button closes the screen through HelpBackClickListener. The inflater field is
 * public and is assigned before the adapter is built.
 */
package com.evrarel.eshare;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.ListView;

import java.util.regex.Pattern;

public class HelpActivity extends Activity {
	 ListView listView;
	 ImageButton backButton;
	 public LayoutInflater inflater;

	 @Override
	 public void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
		 setContentView(R.layout.domo_help);
		 Intent i = getIntent();
		 // getIntExtra returns the default array id when no "help_id" was put in the intent, so a
		 // plain launch still shows the general help.
		 int id = i.getIntExtra("help_id", R.array.help_content);
		 inflater = LayoutInflater.from(this);
		 
		 listView = (ListView) findViewById(R.id.domo_help_list);
		 listView.setAdapter(new HelpAdapter(this, getResources().getStringArray(id)));
		 // A transparent selector hides the tap highlight, since help rows are for reading and not
		 // for choosing.
		 listView.setSelector(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		 
		 backButton = (ImageButton) findViewById(R.id.domo_help_back_button);
		 backButton.setOnClickListener(new HelpBackClickListener(this));
		 com.evrarel.agent.Agent.start(this, "YOUR_APP_ID");
	 }
   
	 static final Pattern drawablePattern = Pattern.compile(" *@(drawable/[a-z0-9_]+) *");
	 
}
