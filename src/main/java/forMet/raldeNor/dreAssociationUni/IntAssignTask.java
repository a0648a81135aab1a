/*
 * Runnable that writes its captured int into the static necessaryOfficesPromised.selectedIndex
 * when run.
 */
package forMet.raldeNor.dreAssociationUni;

class IntAssignTask implements Runnable {
    final int value;

    IntAssignTask(int value) {
        this.value = value;
    }

    @Override
    public void run() {
        necessaryOfficesPromised.selectedIndex = value;
    }
}
