/*
 * Entry screen that stores a ShareController in the inherited controller field and initializes it
 * after the base frame setup.
 */
package com.evrarel.eshare;

import android.os.Bundle;

public class HomeActivity extends com.evrarel.eframe.FrameActivity {
	
	@Override
	public void onCreate(Bundle b) {
		super.onCreate(b);
		controller = new ShareController(this);
		controller.init();
	}
  
}
