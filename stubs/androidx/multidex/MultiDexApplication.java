package androidx.multidex;

import android.app.Application;

/** Stand-in for androidx.multidex (an AAR no registry here serves): a plain Application. */
public class MultiDexApplication extends Application {
}
