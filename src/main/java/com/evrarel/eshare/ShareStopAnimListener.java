/*
 * Completes the switch back to the setup view. When the log and status areas finish fading, it
 * shows the auth and folder areas and the scroll view, hides the log and status areas, and grows
 * the form areas in, which also re-enables the share button.
 */
package com.evrarel.eshare;

import android.view.View;
import android.view.animation.Animation;

class ShareStopAnimListener implements Animation.AnimationListener{
	
	final ShareController owner;
	
	ShareStopAnimListener(ShareController owner){
		this.owner = owner;
	}
	
	@Override
	public void onAnimationEnd(Animation animation) {
		owner.authArea.setVisibility(View.VISIBLE);
		owner.folderArea.setVisibility(View.VISIBLE);
		owner.homeScroll.setVisibility(View.VISIBLE);
		
		owner.logArea.setVisibility(View.GONE);
		owner.statusArea.setVisibility(View.GONE);
		
		owner.authArea.startAnimation(owner.growAnim);
		owner.folderArea.startAnimation(owner.growAnim);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {}

	@Override
	public void onAnimationStart(Animation animation) {}
	
}
