package forMet.raldeNor.dreAssociationUni.governorEffective;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SelectionGuiTest {

    // The id file's name is a digest whose algorithm name is hidden, so the lookup gives up with no id.
    @Test
    public void deviceIdStopsAtTheHiddenDigestName() {
        assertEquals("", selectionGui.banksRes(RuntimeEnvironment.getApplication()));
    }
}
