/*
 * Runs setup reporting on a thread that may block: it waits for saysSchools.setupLatch to open,
 * then reads shared static state on saysSchools to choose an outcome. If a connect was requested
 * and the subscription flow finished, it hands off to postSetup. Otherwise it posts a result code
 * and message through postLog. The flags and billingResult are read only after the latch opens.
 */
package app.pay.purchase;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

class ConnectTask implements Runnable {

    final SyncRunnable connector;

    ConnectTask(SyncRunnable connector) {
        this.connector = connector;
    }

    @Override
    public void run() {
        try {
            // 等待服务连接建立成功
            LogUtil.logWarn(StringDecoder.decodeLeading((byte) 127, new byte[]{}, new byte[]{}), StringDecoder.decodeLeading((byte) 127, new byte[]{}, new byte[]{}));
            // Blocks the calling thread until setupLatch reaches zero; if the thread is
            // interrupted first, control jumps straight to the catch.
            saysSchools.setupLatch.await();

            // Cleared before any branch, so every path past the latch leaves syncInProgress false.
            saysSchools.syncInProgress = false;

            // Both flags must be true; postSetup then takes the place of any postLog call.
            if (saysSchools.connectRequested && saysSchools.subscriptionFlowDone) {
                LogUtil.logWarn(StringDecoder.decodeLeading((byte) 127, new byte[]{}, new byte[]{}), StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 127));
                saysSchools.postSetup();
                return;
            }

            // 服务连接初始化失败时，无法继续进行结账查询流程，应该返回错误信息
            if (saysSchools.billingResult == null) {
                LogUtil.logWarn(StringDecoder.decodeLeading((byte) 127, new byte[]{}, new byte[]{}), StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 127));
                // Code -2 is posted when no billing result was recorded.
                saysSchools.postLog(-2, StringDecoder.decodeSeeded(new byte[]{}, (byte) 127, new byte[]{}));
                return;
            }

            // 返回结账服务的响应结果
            LogUtil.logWarn(StringDecoder.decodeLeading((byte) 127, new byte[]{}, new byte[]{}), StringDecoder.decodeLeading((byte) 127, new byte[]{}, new byte[]{}));
            if (saysSchools.billingResult != null) {
                // Forwards the billing response code and debug message unchanged.
                saysSchools.postLog(saysSchools.billingResult.getResponseCode(), saysSchools.billingResult.getDebugMessage());
            } else {
                saysSchools.postLog(-2, StringDecoder.decodeSeeded(new byte[]{}, (byte) 127, new byte[]{}));
            }

        } catch (InterruptedException e) {
            // Interruption is only logged, so neither postLog nor postSetup is called on this
            // path.
            LogUtil.logDebug(StringDecoder.decodeLeading((byte) 127, new byte[]{}, new byte[]{}), StringDecoder.decodeLeading((byte) 127, new byte[]{}, new byte[]{}) + e.getMessage());
        }
    }
}
