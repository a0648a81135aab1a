package mivoTo.newspaperStra.meansBirthBu;

import android.content.DialogInterface;

class DialogClickListener implements DialogInterface.OnClickListener {
	final DialogOwner outer;
	DialogClickListener(DialogOwner owner) { outer = owner; }

	public void onClick(DialogInterface dialogInterface, int i) {}
}
