/*
 * Writes sizes into the layout params of the view given to setView.
 */
package forMet.raldeNor.dreAssociationUni.image;

import android.view.View;

public class ViewResizer {

	private View view;

	public void setView(View view) {
		this.view = view;
	}

	public void setWidth(int fraction) {
		// Does nothing until a view is set.
		if (view != null) {
			view.getLayoutParams().width = fraction;
			view.requestLayout();
		}
	}

	public void setHeight(int fraction) {
		view.getLayoutParams().height = fraction;
	}
}
