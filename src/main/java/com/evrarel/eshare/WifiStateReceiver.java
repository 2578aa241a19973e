/*
 * Handles the broadcasts that ShareController.onResume registers, routing each by its action.
 * eshare_update reloads the log text, the Wi‑Fi state action posts one of four Wi‑Fi message
 * codes, and network or connectivity changes run refreshStatus again. All reads and writes go
 * through the owner's fields.
 */
package com.evrarel.eshare;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

class WifiStateReceiver extends BroadcastReceiver{
	
	final ShareController owner;
	
	WifiStateReceiver(ShareController owner){
		this.owner = owner;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
        if (action.equals("eshare_update")){
        	//更新控制台内容
        	owner.logEdit.setText(AppConfig.logBuffer);
        }else if (action.equals(owner.wifiStateAction)) {
			
          // The extra's key comes from a string resource; a missing extra reads as
          // WIFI_STATE_UNKNOWN, which matches no branch and posts nothing.
          int state = intent.getIntExtra(owner.activity.getString(R.string.wifi_state),
              WifiManager.WIFI_STATE_UNKNOWN);
          if(state==WifiManager.WIFI_STATE_DISABLED||
    		  state==WifiManager.WIFI_STATE_ENABLED){
    		  
    		  // For the two settled states the on or off choice comes from
    		  // WifiManager.isWifiEnabled rather than from the broadcast's state value.
    		  if(owner.wifiManager.isWifiEnabled()==true){
    			  owner.postMessage(ShareController.MSG_WIFI_ENABLED);
    		  }else{
    			  owner.postMessage(ShareController.MSG_WIFI_DISABLED);
    		  }
    	  }else if(state==WifiManager.WIFI_STATE_ENABLING){
    		  owner.postMessage(ShareController.MSG_WIFI_ONCHANGE_ON);
    	  }else if(state==WifiManager.WIFI_STATE_DISABLING){
    		  owner.postMessage(ShareController.MSG_WIFI_ONCHANGE_OFF);
          }
        }else if (action.equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
          AppConfig.log("network changed");
          owner.refreshStatus();
        }else if(action.equals(ConnectivityManager.CONNECTIVITY_ACTION)){
          AppConfig.log("connectivity changed");
          owner.refreshStatus();
        }
		
	}

}
