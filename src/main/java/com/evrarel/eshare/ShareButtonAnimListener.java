/*
 * Re-enables the share button when its animation ends. ShareController attaches it to growAnim,
 * which runs after each start or stop transition.
 */
package com.evrarel.eshare;

import android.view.animation.Animation;

class ShareButtonAnimListener implements Animation.AnimationListener{
	
	final ShareController owner;
	
	ShareButtonAnimListener(ShareController owner){
		this.owner = owner;
	}
	
	@Override
	public void onAnimationEnd(Animation animation) {
		owner.shareButton.setClickable(true);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {}

	@Override
	public void onAnimationStart(Animation animation) {}
	
}
