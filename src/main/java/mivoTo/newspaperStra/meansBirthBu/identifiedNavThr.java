package mivoTo.newspaperStra.meansBirthBu;

// Implemented in the native library; class and method names are bound by JNI.
public class identifiedNavThr {

    public static native int mentionTreatmentFirmware(int elapsedSize);
    public static native int beExit(int iMsecNow);
    public static native int prDustPa(int collapseInputTime, String inputMin,
			String cityRate);
	public static native int programmingIn(String searchId,
			String discoverBy, String openTax);
}
