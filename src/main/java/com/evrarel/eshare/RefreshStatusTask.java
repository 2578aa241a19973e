/*
 * A runnable wrapper that calls the owner's refreshStatus when the handler runs it.
 */
package com.evrarel.eshare;

class RefreshStatusTask implements Runnable{

	final ShareController owner;
	
	RefreshStatusTask(ShareController owner){
		this.owner = owner;
	}
	
	@Override
	public void run() {
		owner.refreshStatus();
	}
	
}
