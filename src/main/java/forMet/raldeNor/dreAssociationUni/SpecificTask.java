/*
 * Logs the two stored integers and passes them unchanged to
 * necessaryOfficesPromised.processCuriousSpecific, so the call can be posted now and run later.
 */
package forMet.raldeNor.dreAssociationUni;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

/**
 * Runnable that logs the two values and passes them on to processCuriousSpecific.
 */
class SpecificTask implements Runnable {
    /**
     * Neither value is checked, so rangeStart may be greater than rangeEnd.
     */
    final int rangeStart;
    final int rangeEnd;

    SpecificTask(int rangeStart, int rangeEnd) {
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
    }

    @Override
    public void run() {
        // The log text places constant strings around the values. For example, 3 and 7 appear as
        // the first string, 3, the second string, and 7.
        LogUtil.logWarn(necessaryOfficesPromised.class.getName(),
                StringDecoder.decodeTrailing(new byte[0],new byte[0],(byte)-8) + rangeStart + StringDecoder.decodeLeading((byte)-8,new byte[0],new byte[0]) + rangeEnd);
        necessaryOfficesPromised.processCuriousSpecific(rangeStart, rangeEnd);
    }
}
