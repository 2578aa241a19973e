/*
 * Completes the switch to the running view. When the auth and folder areas finish fading, it shows
 * the log and status areas, hides the form areas and scroll view, and grows the two new areas in.
 */
package com.evrarel.eshare;

import android.view.View;
import android.view.animation.Animation;

class ShareStartAnimListener implements Animation.AnimationListener{

	final ShareController owner;
	ShareStartAnimListener(ShareController owner){
		this.owner  = owner;
	}
	
	
	@Override
	public void onAnimationStart(Animation animation) {}
	
	@Override
	public void onAnimationEnd(Animation animation) {
		owner.logArea.setVisibility(View.VISIBLE);
		owner.statusArea.setVisibility(View.VISIBLE);
		owner.authArea.setVisibility(View.GONE);
		owner.folderArea.setVisibility(View.GONE);
		owner.homeScroll.setVisibility(View.GONE);
		
		owner.logArea.startAnimation(owner.growAnim);
		owner.statusArea.startAnimation(owner.growAnim);
	}
	
	@Override
	public void onAnimationRepeat(Animation animation) {
	}
	
}
