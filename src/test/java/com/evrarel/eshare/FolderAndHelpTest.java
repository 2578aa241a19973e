/*
 * Drives TreeActivity from HomeActivity's change-folder button, and HelpActivity from an intent,
 * under Robolectric. A temporary tree of two folders and one file gives known contents. The
 * picker's result is handed back with receiveResult, because no real activity stack runs.
 */
package com.evrarel.eshare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The folder picker and the help screen, opened from the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class FolderAndHelpTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Builds the row view for the position and reads its name label.
	 */
	static String name(ListView list, int position) {
		View row = list.getAdapter().getView(position, null, list);
		return ((TextView) row.findViewById(R.id.tree_name)).getText().toString();
	}

	@Test
	public void pickerChoosesAFolderForTheHomeScreen() throws Exception {
		File root = tmp.newFolder("root");
		new File(root, "b").mkdir();
		new File(root, "A").mkdir();
		new File(root, "c.txt").createNewFile();
		new File(root, "b/empty").mkdir();
		// Saves root/b as the shared folder, so the picker is expected to open at root.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putBoolean("card", false).putString("path", new File(root, "b").getPath()).commit();
		AppConfig.settingsNotLoaded = true;
		Host.wifi(true);
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

		home.findViewById(R.id.share_folder_change).performClick();
		Intent open = shadowOf(home).getNextStartedActivity();
		TreeActivity tree = Robolectric.buildActivity(TreeActivity.class, open).setup().get();
		ListView list = (ListView) tree.findViewById(R.id.tree_list);
		TextView path = (TextView) tree.findViewById(R.id.main_title_textview);
		// the saved folder's parent opens, folders only, sorted by name with case ignored
		assertEquals(root.getPath(), path.getText().toString());
		// The adapter holds one row more than the folders; c.txt is left out, which leaves A and
		// b.
		assertEquals(2, list.getAdapter().getCount() - 1);
		assertEquals("A", name(list, 0));
		assertEquals("b", name(list, 1));

		// Row 1 opens b, and its only child, empty, is then row 0.
		list.performItemClick(null, 1, 1);
		list.performItemClick(null, 0, 0);
		assertEquals(new File(root, "b/empty").getPath(), path.getText().toString());
		// An empty folder shows the empty text, and going up clears it.
		assertEquals(tree.getString(R.string.empty), tree.emptyView.getText().toString());
		// Back goes up one level and reports the key as handled.
		assertTrue(tree.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(new File(root, "b").getPath(), path.getText().toString());
		assertEquals("", tree.emptyView.getText().toString());
		tree.findViewById(R.id.tree_goup).performClick();
		assertEquals(root.getPath(), path.getText().toString());

		// The check on row 0 picks A and closes the picker with RESULT_OK.
		list.getAdapter().getView(0, null, list).findViewById(R.id.tree_check).performClick();
		assertTrue(tree.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(tree).getResultCode());
		Intent result = shadowOf(tree).getResultIntent();
		shadowOf(home).receiveResult(open, Activity.RESULT_OK, result);
		// Home shows the absolute path, saves it, and makes it the share path.
		String chosen = new File(root, "A").getAbsolutePath();
		assertEquals(chosen, ((TextView) home.findViewById(R.id.folder_address)).getText().toString());
		assertEquals(chosen, ShareController.sharePath);
		assertEquals(chosen, PreferenceManager.getDefaultSharedPreferences(home).getString("path", ""));
	}

	@Test
	public void backAtTheFileSystemRootClosesThePicker() {
		TreeActivity tree = Robolectric.buildActivity(TreeActivity.class,
				new Intent().putExtra("path", AppConfig.rootPath)).setup().get();
		// At "/" there is no parent, so navigateUp returns false.
		assertEquals("/", ((TextView) tree.findViewById(R.id.main_title_textview)).getText().toString());
		assertFalse(tree.navigateUp());
		tree.findViewById(R.id.domo_help_back_button).performClick();
		assertTrue(tree.isFinishing());
		// Closing with the back button returns no result intent.
		assertNull(shadowOf(tree).getResultIntent());
	}

	@Test
	public void helpListsTheContentWithIconsAndBackCloses() {
		// help_id names the string array the help screen lists.
		Intent i = new Intent().putExtra("help_id", R.array.help_content);
		HelpActivity help = Robolectric.buildActivity(HelpActivity.class, i).setup().get();
		ListView list = (ListView) help.findViewById(R.id.domo_help_list);
		String[] content = help.getResources().getStringArray(R.array.help_content);
		assertEquals(content.length, list.getAdapter().getCount());

		View plain = list.getAdapter().getView(0, null, list);
		assertEquals(content[0], ((TextView) plain.findViewById(R.id.help_item_content)).getText().toString());
		// A plain item shows no icon.
		assertNull(((ImageView) plain.findViewById(R.id.help_item_icon)).getDrawable());
		View withIcon = list.getAdapter().getView(1, null, list);
		// An item that starts with "@drawable/wifi " shows an icon, and its text does not contain
		// the marker.
		assertFalse(((TextView) withIcon.findViewById(R.id.help_item_content)).getText().toString().contains("@"));
		assertTrue(content[1].startsWith("@drawable/wifi "));
		assertNotNull(((ImageView) withIcon.findViewById(R.id.help_item_icon)).getDrawable());

		help.findViewById(R.id.domo_help_back_button).performClick();
		assertTrue(help.isFinishing());
	}
}
