package app.ads.banner;

import forMet.raldeNor.dreAssociationUni.OnDoneListener;

public interface DoneCallback extends OnDoneListener {
}
