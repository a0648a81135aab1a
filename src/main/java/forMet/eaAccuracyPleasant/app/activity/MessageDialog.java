/*
 * Shows toasts and an exit confirmation dialog. The toast overloads without a context use the top
 * activity from ActivityStack and swallow any exception raised while showing. The exit dialog
 * cannot be cancelled by back or an outside touch. Its negative button only dismisses it, and its
 * positive button dismisses it and then calls ActivityStack.exitApp with the given restart flag.
 * One shared instance comes from MessageHolder through getInstance.
 */
package forMet.eaAccuracyPleasant.app.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

import codec.StringDecoder;

/**
 * 消息对话框
 */
public class MessageDialog {

    MessageDialog() {
    }

    public static void showShortToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showShortToast(String message) {
        try {
            Activity top = ActivityStack.getInstance().getTopActivity();
            showShortToast(top, message);
        } catch (Exception e) {

        }
    }

    public static void showLongToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void showLongToast(String message) {
        try {
            Activity top = ActivityStack.getInstance().getTopActivity();
            showLongToast(top, message);
        } catch (Exception e) {

        }
    }

    public static MessageDialog getInstance() {
        return MessageHolder.instance;
    }

    /**
     * 显示退出确认对话框
     */
    public void showExitDialog(final Context context, final boolean restart) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setIcon(context.getApplicationInfo().icon);
        // labelRes is a string resource id, so the title is read from the app label resource.
        builder.setTitle(context.getApplicationInfo().labelRes);
        builder.setMessage(StringDecoder.decodeLeading((byte) -94, new byte[]{}, new byte[]{}));
        // Not cancellable, so only the two buttons close the dialog.
        builder.setCancelable(false);
        builder.setNegativeButton(StringDecoder.decodeLeading((byte) -94, new byte[]{}, new byte[]{}), new DismissClickListener(this));
        // The listener keeps the context and restart flag until the click, when they are passed on
        // to exitApp.
        builder.setPositiveButton(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -94), new ExitClickListener(this, context, restart));
        builder.create();
        builder.show();
    }
}
