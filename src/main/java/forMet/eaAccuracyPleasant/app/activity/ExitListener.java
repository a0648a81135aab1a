/*
 * Callback that ActivityStack.notifyExitListeners runs, in registration order, while the app
 * exits.
 */
package forMet.eaAccuracyPleasant.app.activity;

/**
 * 退出接口
 */
public interface ExitListener {

    void onExit();
}
