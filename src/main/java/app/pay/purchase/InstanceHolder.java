/*
 * Holds one ConfirmDialog, created when this class is first initialised.
 */
package app.pay.purchase;

class InstanceHolder {
    private InstanceHolder() {}
    static final ConfirmDialog instance = new ConfirmDialog();
}
