package mivoTo.newspaperStra.meansBirthBu;

import android.content.Context;

import forMet.raldeNor.dreAssociationUni.drAverIntention;

public class ContextHolder {
    public static Context getActivityContext() {
        return drAverIntention.getCurrentActivity();
    }
}
