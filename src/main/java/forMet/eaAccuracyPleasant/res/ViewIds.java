/*
 * Maps view names to resource IDs. The lower-case entries are fixed integer literals. The
 * upper-case native-ad entries are read from the generated R.id class when this class initializes.
 */
package forMet.eaAccuracyPleasant.res;

import app.R;

public final class ViewIds {

    /**
     * Public and non-final, so other code can overwrite these values, and readers see whatever was
     * last assigned.
     */
    public static int viewBackground = 2131362519;
    public static int viewBadge = 2131362518;
    public static int viewButton = 2131362515;
    public static int viewClose = 2131362814;
    public static int viewContainer = 2131362516;
    public static int viewContent = 2131362513;
    public static int viewCover = 2131362520;
    public static int viewDivider = 2131362517;
    public static int viewFooter = 2131362639;
    public static int viewHeader = 2131362290;
    public static int viewIcon = 2131362555;
    public static int viewImage = 2131362522;
    public static int viewLabel = 2131362530;
    public static int viewPanel = 2131362514;
    public static int viewParent = 2131362524;
    public static int viewRoot = 2131362289;
    public static int viewText = 2131362523;
    public static int viewTitle = 2131362521;
    /**
     * These follow the generated resource table rather than a hard-coded number.
     */
    public static int TITLE = R.id.native_title;
    public static int BODY = R.id.native_body;
    public static int ADVERTISER = R.id.native_advertiser;
    public static int ICON = R.id.native_icon;
    public static int MEDIA = R.id.native_media;
    public static int OPTIONS = R.id.native_options;
    public static int CALL_TO_ACTION = R.id.native_call_to_action;

    private ViewIds() {
    }
}
