package forMet.raldeNor.dreAssociationUni.cache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileCryptoTest {

    // The digest, cipher and charset names are hidden: the asset's text cannot be read, no signature matches and the
    // secure dir names come out empty. What runs on its own is the hex decoding of the asset's contents.
    @Test
    public void hexDecodesAndTheHiddenNamesStopDecryption() {
        assertArrayEquals(new byte[]{0x0a, (byte) 0xff, 0x10}, FileCrypto.hexToBytes("0aFF10"));
        assertNull(FileCrypto.hexToBytes(""));
        assertEquals("", FileCrypto.decryptAsset(RuntimeEnvironment.getApplication(), "secret.dat"));
        assertFalse(FileCrypto.verifySignature("dir", new String(new char[48]).replace('\0', 'a')));
        assertEquals("", FileCrypto.resolveSecureDir("a/b"));
    }
}
