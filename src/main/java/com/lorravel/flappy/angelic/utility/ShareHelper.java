package com.lorravel.flappy.angelic.utility;

import android.app.Activity;
import android.content.Intent;

/**
 * Offers a plain-text message to whichever app the user picks in a chooser.
 */
public class ShareHelper {
	private Activity context;
	private String title;
	private String message;
	
	public ShareHelper(Activity context, String title, String message) {
		this.context = context;
		this.title = title;
		this.message = message;
	}
	
	public void showShareDialog() {
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(Intent.EXTRA_TEXT, message);
		// It starts from the activity itself, so no new-task flag is needed. The title heads the
		// chooser.
		context.startActivity(Intent.createChooser(share, title));
	}
}
