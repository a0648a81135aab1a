/*
 * A FrameLayout with only the code constructor; it lacks the AttributeSet constructor that XML
 * inflation needs.
 */
package mivoTo.newspaperStra.meansBirthBu;

import android.content.Context;
import android.widget.FrameLayout;

public class ContainerLayout extends FrameLayout {
    public ContainerLayout(Context context) {
        super(context);
    }
}
