package buildconfig;

public final class BuildConfig {
  public static final String LIBRARY_ID = "firebase.com.protolitewrapper";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  public static final String VERSION_NAME = "18.0.1";
}
