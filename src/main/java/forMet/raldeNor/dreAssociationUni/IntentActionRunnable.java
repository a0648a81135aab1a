/*
 * Runs one named action, chosen by the action string and refined by an optional data string, both
 * fixed at construction. Depending on the action, it starts an activity through an implicit intent
 * whose action is siteGrow.getActionPrefix() plus a suffix, opens a looked-up URL through
 * UrlOpener, posts a numbered message through MessageDispatcher, starts ReviewLauncher with the
 * held Activity, dismisses the DefaultPopupPresenter popup, or calls SdkBridge.actionHandler.
 * Every matched action returns from run, so only unknown names reach the closing log line.
 */
package forMet.raldeNor.dreAssociationUni;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import codec.StringDecoder;

import forMet.aiArmySinging.juniDom.SdkBridge;
import forMet.eaAccuracyPleasant.reSeeds.DefaultPopupPresenter;
import forMet.eaAccuracyPleasant.util.log.LogUtil;
import forMet.raldeNor.dreAssociationUni.paFeelingAhead.MessageDispatcher;

/**
 * Holds only the three final fields set by the constructor, so each instance runs exactly one
 * action each time run is called.
 */
class IntentActionRunnable implements Runnable {

    /**
     * Selects the case in run and must be non-null, because run calls hashCode on it.
     */
    final String action;
    /**
     * May be null or empty; TextUtils.isEmpty and the constant-first equals calls treat either as
     * no match, which sends the intent-based cases to their fallback branch.
     */
    final String data;
    /**
     * Read only by the review case; the other cases use the context from siteGrow.getAppContext.
     */
    final Activity activity;

    IntentActionRunnable(String action, String data, Activity activity) {
        this.action = action;
        this.data = data;
        this.activity = activity;
    }

    @Override
    public void run() {
        LogUtil.logVerbose(codec.StringDecoder.decodeLeading((byte)-25, new byte[]{}, new byte[]{}), codec.StringDecoder.decodeLeading((byte)-25, new byte[]{}, new byte[]{}) + this.action);
        // A null action passes the logging above but throws NullPointerException at hashCode, and
        // no handler here catches it.
        String str = this.action;
        // Dispatch on the action name via its hash, then confirm with equals
        switch (str.hashCode()) {
            // A different string with the same hash fails equals, hits break and ends at the
            // unmatched log below.
            case -1752090986:
                if (str.equals(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -25))) {
                    try {
                        Context context = siteGrow.getAppContext();
                        // Order matters here: the contains test runs first, so any data that
                        // passes it never reaches the equality test below.
                        if (!TextUtils.isEmpty(this.data) && this.data.contains(StringDecoder.decodeLeading((byte) -25, new byte[]{}, new byte[]{}))) {
                            Intent intent2 = new Intent();
                            // The activity is found by implicit intent action rather than by
                            // class, and it gets a fixed extra instead of the data string.
                            intent2.putExtra(StringDecoder.decodeSeeded(new byte[]{}, (byte) -25, new byte[]{}), StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -25));
                            String action = siteGrow.getActionPrefix();
                            intent2.setAction(action + StringDecoder.decodeSeeded(new byte[]{}, (byte) -25, new byte[]{}));
                            context.startActivity(intent2);
                            return;
                        }
                        if (!TextUtils.isEmpty(this.data) && this.data.equals(StringDecoder.decodeSeeded(new byte[]{}, (byte) -25, new byte[]{}))) {
                            // When the lookup returns nothing, this branch returns without opening
                            // anything and without falling through to the intent fallback.
                            String url = siteGrow.fieldLibe(StringDecoder.decodeSeeded(new byte[]{}, (byte) -25, new byte[]{}), context);
                            if (!TextUtils.isEmpty(url)) {
                                UrlOpener.openUrl(url);
                                return;
                            }
                            return;
                        }
                        // Fallback for null, empty or unmatched data: whatever siteGrow.fieldLibe
                        // returns, possibly empty, goes to the launched activity as an extra.
                        Intent intent = new Intent();
                        intent.putExtra(StringDecoder.decodeLeading((byte) -25, new byte[]{}, new byte[]{}), siteGrow.fieldLibe(StringDecoder.decodeSeeded(new byte[]{}, (byte) -25, new byte[]{}), context));
                        intent.setAction(siteGrow.getActionPrefix() + StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -25));
                        context.startActivity(intent);
                        return;
                    } catch (Throwable e2) {
                        // Catching Throwable keeps any failure here, including one from
                        // startActivity, inside this case; only its message is logged.
                        LogUtil.logDebug(StringDecoder.decodeLeading((byte) -25, new byte[]{}, new byte[]{}), StringDecoder.decodeLeading((byte) -25, new byte[]{}, new byte[]{}) + e2.getMessage());
                        return;
                    }
                }
                break;
            case -1371179664:
                if (str.equals(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -25))) {
                    try {
                        // The dismissal needs both conditions: matching data and an action prefix
                        // with a given ending. If only the data matches, the next check still gets
                        // a chance.
                        if (StringDecoder.decodeSeeded(new byte[]{}, (byte) -25, new byte[]{}).equals(this.data) && siteGrow.getActionPrefix().endsWith(StringDecoder.decodeLeading((byte) -25, new byte[]{}, new byte[]{}))) {
                            DefaultPopupPresenter.getInstance().logDismiss();
                            return;
                        }
                        if (!TextUtils.isEmpty(this.data) && this.data.equals(StringDecoder.decodeSeeded(new byte[]{}, (byte) -25, new byte[]{}))) {
                            // This case uses the one-argument fieldLibe overload, with no context,
                            // unlike the other two intent-based cases.
                            String url3 = siteGrow.fieldLibe(StringDecoder.decodeLeading((byte) -25, new byte[]{}, new byte[]{}));
                            if (!TextUtils.isEmpty(url3)) {
                                UrlOpener.openUrl(url3);
                                return;
                            }
                            return;
                        }
                        Context context3 = siteGrow.getAppContext();
                        Intent intent5 = new Intent();
                        intent5.putExtra(StringDecoder.decodeLeading((byte) -25, new byte[]{}, new byte[]{}), siteGrow.fieldLibe(StringDecoder.decodeLeading((byte) -25, new byte[]{}, new byte[]{})));
                        intent5.setAction(siteGrow.getActionPrefix() + StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -25));
                        context3.startActivity(intent5);
                        return;
                    } catch (Exception e6) {
                        return;
                    }
                }
                break;
            case -1284305923:
                if (str.equals(StringDecoder.decodeSeeded(new byte[]{}, (byte) -25, new byte[]{}))) {
                    // The message carries no payload, so its handler has only the code to go on
                    // (11 here, 10 in the case below).
                    MessageDispatcher.getInstance().dispatchMessage(11, null);
                    return;
                }
                break;
            case -552675248:
                if (str.equals(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -25))) {
                    LogUtil.logVerbose(StringDecoder.decodeLeading((byte) -25, new byte[]{}, new byte[]{}), StringDecoder.decodeSeeded(new byte[]{}, (byte) -25, new byte[]{}));
                    // The only case that uses the Activity passed to the constructor.
                    ReviewLauncher.launch(this.activity);
                    return;
                }
                break;
            case 716725570:
                if (str.equals(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -25))) {
                    MessageDispatcher.getInstance().dispatchMessage(10, null);
                    return;
                }
                break;
            case 926873033:
                if (str.equals(StringDecoder.decodeLeading((byte) -25, new byte[]{}, new byte[]{}))) {
                    // It makes the same three-way choice as the first case (contains marker, exact
                    // match, fallback), but with its own keys and intent-action suffixes.
                    try {
                        Context context2 = siteGrow.getAppContext();
                        if (!TextUtils.isEmpty(this.data) && this.data.contains(StringDecoder.decodeLeading((byte) -25, new byte[]{}, new byte[]{}))) {
                            Intent intent4 = new Intent();
                            intent4.putExtra(StringDecoder.decodeSeeded(new byte[]{}, (byte) -25, new byte[]{}), StringDecoder.decodeLeading((byte) -25, new byte[]{}, new byte[]{}));
                            String action2 = siteGrow.getActionPrefix();
                            intent4.setAction(action2 + StringDecoder.decodeSeeded(new byte[]{}, (byte) -25, new byte[]{}));
                            context2.startActivity(intent4);
                            return;
                        }
                        if (!TextUtils.isEmpty(this.data) && this.data.equals(StringDecoder.decodeSeeded(new byte[]{}, (byte) -25, new byte[]{}))) {
                            String url2 = siteGrow.fieldLibe(StringDecoder.decodeLeading((byte) -25, new byte[]{}, new byte[]{}), context2);
                            if (!TextUtils.isEmpty(url2)) {
                                UrlOpener.openUrl(url2);
                                return;
                            }
                            return;
                        }
                        Intent intent3 = new Intent();
                        intent3.putExtra(StringDecoder.decodeLeading((byte) -25, new byte[]{}, new byte[]{}), siteGrow.fieldLibe(StringDecoder.decodeLeading((byte) -25, new byte[]{}, new byte[]{}), context2));
                        intent3.setAction(siteGrow.getActionPrefix() + StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -25));
                        context2.startActivity(intent3);
                        return;
                    } catch (Throwable e4) {
                        LogUtil.logDebug(StringDecoder.decodeLeading((byte) -25, new byte[]{}, new byte[]{}), StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -25) + e4.getMessage());
                        return;
                    }
                }
                break;
            case 2138545338:
                if (str.equals(StringDecoder.decodeLeading((byte) -25, new byte[]{}, new byte[]{}))) {
                    LogUtil.logVerbose(StringDecoder.decodeLeading((byte) -25, new byte[]{}, new byte[]{}), StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -25));
                    try {
                        // With no handler registered this action does nothing beyond the log line
                        // above; the static field is read once and then called.
                        if (SdkBridge.actionHandler != null) {
                            LogUtil.logVerbose(StringDecoder.decodeLeading((byte) -25, new byte[]{}, new byte[]{}), StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -25));
                            SdkBridge.actionHandler.handle();
                            return;
                        }
                        return;
                    } catch (Throwable e5) {
                        LogUtil.logDebug(StringDecoder.decodeLeading((byte) -25, new byte[]{}, new byte[]{}), StringDecoder.decodeSeeded(new byte[]{}, (byte) -25, new byte[]{}) + e5.getMessage());
                        return;
                    }
                }
                break;
            default:
                break;
        }
        // Reached only when no case both matched the hash and passed equals, because every matched
        // branch returns on every path.
        LogUtil.logVerbose(StringDecoder.decodeLeading((byte) -25, new byte[]{}, new byte[]{}), StringDecoder.decodeSeeded(new byte[]{}, (byte) -25, new byte[]{}) + this.action);
    }
}
