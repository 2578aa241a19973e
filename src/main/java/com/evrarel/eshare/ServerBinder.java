/*
 * Binder that hands bound clients the owning ServerService through its field.
 */
package com.evrarel.eshare;

import android.os.Binder;

public class ServerBinder extends Binder {
	final ServerService service;

	public ServerBinder(ServerService service) {
		this.service = service;
	}
	

}
