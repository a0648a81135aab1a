/*
 * Shows a modal notice on the current activity: an AlertDialog with the app's icon and label,
 * whose message and two button labels come from siteGrow.getLocalizedConfig. It is shown only if
 * the activity is not finishing. It is then sized relative to the screen width, and
 * siteGrow.statusCallback is notified even if showing or sizing threw.
 */
package forMet.raldeNor.dreAssociationUni;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

class NoticeDialog implements Runnable {
    @Override
    public void run() {
                // This activity supplies the builder, the package data and the window service; a
                // null activity would throw here, outside the try block.
                Activity a = drAverIntention.getCurrentActivity();
                PackageManager pm = a.getPackageManager();
                AlertDialog.Builder ba = new AlertDialog.Builder(a);
                ba.setIcon(pm.getApplicationIcon(a.getApplicationInfo()));
                ba.setTitle(pm.getApplicationLabel(a.getApplicationInfo()));
                String config = siteGrow.getLocalizedConfig(StringDecoder.decodeMiddle(new byte[]{}, (byte) 35,
                        new byte[]{}), a);
                ba.setMessage(config);
                // With cancelling disabled, back presses and outside touches cannot dismiss the
                // dialog, so it ends only through its two buttons, each built around this
                // runnable.
                ba.setCancelable(false);
                ba.setNegativeButton(siteGrow.getLocalizedConfig(StringDecoder.decodeLeading((byte) 35,
                        new byte[]{}, new byte[]{}), a), new DismissClickListener(this));
                ba.setPositiveButton(siteGrow.getLocalizedConfig(StringDecoder.decodeMiddle(new byte[]{}, (byte) 35,
                        new byte[]{}), a), new DialogDismissListener(this));
                Dialog dialog = ba.create();
                // A finishing activity gets no dialog: the else branch only logs its state, and
                // the callback is not fired.
                if (!a.isFinishing()) {
                    LogUtil.logWarn(StringDecoder.decodeMiddle(new byte[]{}, (byte) 35, new byte[]{}),
                            StringDecoder.decodeMiddle(new byte[]{}, (byte) 35,
                            new byte[]{}) + a.isFinishing());
                    try {

                        dialog.show();
                        // The returned service is cast to WindowManager to read the default
                        // display's pixel size.
                        WindowManager wm = (WindowManager) a.getSystemService(StringDecoder.decodeTrailing(new byte[]{},new byte[]{},(byte)35));
                        DisplayMetrics dm = new DisplayMetrics();
                        wm.getDefaultDisplay().getMetrics(dm);
                        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                        // Width comes from screen width alone, truncated by the int cast:
                        // 1080x2340 portrait gives 972 px, and 2340x1080 landscape gives 1170 px.
                        int i = dm.heightPixels;
                        int i1 = dm.widthPixels;
                        // narrower dialog in landscape
                        if (i > i1) {
                            params.width = (int) (i1 * 0.9);
                        } else {
                            params.width = (int) (i1 * 0.5);
                        }
                        LogUtil.logWarn(StringDecoder.decodeLeading((byte) 35, new byte[]{},
                                new byte[]{}),
                                StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 35)
                                + dm.widthPixels + StringDecoder.decodeLeading((byte) 35,
                                new byte[]{}, new byte[]{}) + params.width);
                        // The edited params are applied by setting them back on the window, after
                        // show() has created it.
                        dialog.getWindow().setAttributes(params);
                    } catch (Exception e) {
                        LogUtil.logWarn(StringDecoder.decodeMiddle(new byte[]{}, (byte) 35,
                                new byte[]{}),
                                StringDecoder.decodeMiddle(new byte[]{}, (byte) 35,
                                new byte[]{}) + e.toString());
                        LogUtil.logDebug(StringDecoder.decodeMiddle(new byte[]{}, (byte) 35,
                                new byte[]{}), e.getMessage());
                    }
                    // Runs after the try block, so the callback fires whether show() and sizing
                    // succeeded or threw; a null callback is skipped.
                    if (siteGrow.statusCallback != null) {
                        siteGrow.statusCallback.somethingFougShut();
                    }
                } else
                    LogUtil.logWarn(StringDecoder.decodeMiddle(new byte[]{}, (byte) 35, new byte[]{}),
                            StringDecoder.decodeMiddle(new byte[]{}, (byte) 35,
                            new byte[]{}) + a.isFinishing());

            }
        }
