package forMet.aiArmySinging.juniDom;

import codec.StringDecoder;

import forMet.raldeNor.dreAssociationUni.DialogCallback;
import forMet.raldeNor.dreAssociationUni.activitylistener.ListenerRegistry;

public class EventReporter implements DialogCallback {

    public static void report(String key, String value) {
        ListenerRegistry.dispatchKeyValue(key, value);
    }

    @Override
    public void onPrepare() {
        report(StringDecoder.decodeTrailing(new byte[]{},new byte[]{},(byte)104), StringDecoder.decodeLeading((byte)104,new byte[]{},new byte[]{}));
    }

    @Override
    public void somethingFougShut() {
        report(StringDecoder.decodeTrailing(new byte[]{},new byte[]{},(byte)104), StringDecoder.decodeSeeded(new byte[]{},(byte)104,new byte[]{}));
    }

    @Override
    public void onFinish() {
        report(StringDecoder.decodeTrailing(new byte[]{},new byte[]{},(byte)104), StringDecoder.decodeTrailing(new byte[]{},new byte[]{},(byte)104));
    }

    @Override
    public void onDialogDismissed() {
        report(StringDecoder.decodeTrailing(new byte[]{},new byte[]{},(byte)104), StringDecoder.decodeMiddle(new byte[]{},(byte)104,new byte[]{}));
    }

    @Override
    public void onDialogClosed() {
        report(StringDecoder.decodeTrailing(new byte[]{},new byte[]{},(byte)104), StringDecoder.decodeKeyFirst((byte)104,new byte[]{},new byte[]{}));
    }
}
