/*
 * Static helper around one shared AlertDialog.Builder and an input field. Public entry points
 * fetch the current activity from drAverIntention, return quietly if there is none, and post
 * dialog tasks to that activity's UI thread. Choices go through handleChoice to the dispatcher.
 * The input text is read back through batId.
 */
package forMet.raldeNor.dreAssociationUni;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

public class necessaryOfficesPromised {

    static AlertDialog.Builder dialogBuilder;

    /**
     * inNext resets this to null before requesting a new field; batId returns an empty string
     * while it is null.
     */
    static View inputField = null;
    static int selectedIndex;
    static boolean firstCreated = true;


    static void ensureDialog() {
        createDialog();
    }

    public static void apartContainerSoftware(String input) {
		Activity activity= drAverIntention.getCurrentActivity();
		if (null == activity) return;
        // Both tasks go through runOnUiThread in order, so the field creator runs before the text
        // is set.
        if (null == inputField) {
            showDialogOnUi();
        }
        activity.runOnUiThread(new SetInputTextTask(input));
    }

    public static String batId() {
        if (null != inputField) {
            String ret = ((EditText) inputField).getText().toString();
            LogUtil.logWarn(necessaryOfficesPromised.class.getName(), StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -102) + ret);
            return ret;
        } else {
            return "";
        }
    }

    public static void centMod(String message) {
        Activity activity = drAverIntention.getCurrentActivity();
		if (null == activity) return;
        activity.runOnUiThread(new NeutralDialogTask(message));
    }

    public static void guaParMajor(String message) {
        Activity activity = drAverIntention.getCurrentActivity();
		if (null == activity) return;
        activity.runOnUiThread(new PositiveButtonSetter(message));
    }

    public static void inNext(boolean inputVisible) {
        // Only true has an effect: the old field is dropped and a new one requested on the UI
        // thread.
        if (true == inputVisible) {
            LogUtil.logWarn(necessaryOfficesPromised.class.getName(), StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -102) + inputVisible);
            inputField = null;
            showDialogOnUi();
        }
    }

    public static void loDifBro(String message) {
        Activity activity = drAverIntention.getCurrentActivity();
		if (null == activity) return;
        activity.runOnUiThread(new NegativeDialogTask(message));
    }


    private static void showDialogOnUi() {
        Activity activity = drAverIntention.getCurrentActivity();
		if (null == activity) return;
        activity.runOnUiThread(new InputFieldCreator());
    }

    /**
     * Implemented in native code; it takes the same index and button arguments as handleChoice.
     */
    @SuppressLint("NamingConventionWarning")
    static native void processCuriousSpecific(int index, int button);

    public static void pureWorr(int choices) {
        // Unlike the other entry points, this needs no activity and hands the value to the
        // dispatcher.
        drAverIntention.postToDispatcher(new IntAssignTask(choices));
    }

    public static void sesOrdePar(String title) {
        Activity activity = drAverIntention.getCurrentActivity();
		if (null == activity) return;
        activity.runOnUiThread(new TitleSetter(title));
    }

    static void handleChoice(int index, int button) {
        LogUtil.logWarn(necessaryOfficesPromised.class.getName(), StringDecoder.decodeLeading((byte) -102, new byte[]{}, new byte[]{}) + String.valueOf(index) + StringDecoder.decodeSeeded(new byte[]{}, (byte) -102, new byte[]{}) + String.valueOf(button));

        drAverIntention.postToDispatcher(new SpecificTask(index, button));
    }

    public static void somethingFougShut() {
		Activity activity= drAverIntention.getCurrentActivity();
		if (null == activity) return;
        activity.runOnUiThread(new DialogShower());
    }

    public static void waitingAverageNews(String message) {
        Activity activity = drAverIntention.getCurrentActivity();
		if (null == activity) return;
        activity.runOnUiThread(new SetDialogMessageTask(message));
    }


    private static void createDialog() {
        // firstCreated makes the builder get built once, bound to the activity current at that
        // first call.
        if (!(firstCreated ? true : false)) return;
        LogUtil.logWarn(necessaryOfficesPromised.class.getName(), StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -102));
        dialogBuilder = new AlertDialog.Builder(drAverIntention.getCurrentActivity());
        firstCreated = false;
        // With cancelable false, the back key cannot cancel the dialog.
        dialogBuilder.setCancelable(false);
    }


}
