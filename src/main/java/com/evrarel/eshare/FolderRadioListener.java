/*
 * Switches the shared folder between AppConfig.defaultPath on card storage and the saved custom
 * AppConfig.savePath. Each choice updates the static sharePath, the storage flag and the folder
 * label.
 */
package com.evrarel.eshare;

import android.view.View;
import android.widget.RadioGroup;

class FolderRadioListener implements RadioGroup.OnCheckedChangeListener{

	final ShareController owner;
	FolderRadioListener(ShareController owner){
		this.owner = owner;
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int id) {
		switch (id) {
			case R.id.radio_sdcard:
				ShareController.sharePath = AppConfig.defaultPath;
				AppConfig.useCardStorage = true;
				owner.folderAddressView.setText(ShareController.sharePath);
				// The change-folder button is hidden here because only the custom folder choice is
				// changed through TreeActivity.
				owner.folderChangeButton.setVisibility(View.INVISIBLE);
				break;
			case R.id.radio_folder:
				ShareController.sharePath = AppConfig.savePath;
				AppConfig.useCardStorage = false;
				owner.folderAddressView.setText(ShareController.sharePath);
				owner.folderChangeButton.setVisibility(View.VISIBLE);
				break;
			default:
				// Any other id only shows a diagnostic message, and this listener saves no
				// settings in any branch.
				AppConfig.showMessage(owner.activity, "checkid:"+id);
				break;
		}
	}
	
}
