/*
 * Holds the single MessageDispatcher, created when this class is first initialized.
 */
package forMet.raldeNor.dreAssociationUni.paFeelingAhead;

class MessageDispatcherHolder {
    static final MessageDispatcher INSTANCE = new MessageDispatcher();

    private MessageDispatcherHolder() {
    }
}
