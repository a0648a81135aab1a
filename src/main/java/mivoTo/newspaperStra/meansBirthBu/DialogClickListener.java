/*
 * Dialog click listener that keeps an AppServices reference. Its onClick ignores both the dialog
 * and the button index.
 */
package mivoTo.newspaperStra.meansBirthBu;

import android.content.DialogInterface;

class DialogClickListener implements DialogInterface.OnClickListener {
	final AppServices outer;
	DialogClickListener(AppServices owner) { outer = owner; }

	public void onClick(DialogInterface dialogInterface, int i) {}
}
