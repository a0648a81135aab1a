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
            BillingCenter.setupLatch.await();

            BillingCenter.queryRunning = false;

            if (BillingCenter.restoreInFlight && BillingCenter.subscriptionFlowDone) {
                LogUtil.logWarn(StringDecoder.decodeLeading((byte) 127, new byte[]{}, new byte[]{}), StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 127));
                BillingCenter.finishRestore();
                return;
            }

            // 服务连接初始化失败时，无法继续进行结账查询流程，应该返回错误信息
            if (BillingCenter.billingResult == null) {
                LogUtil.logWarn(StringDecoder.decodeLeading((byte) 127, new byte[]{}, new byte[]{}), StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 127));
                BillingCenter.notifyQueryResult(-2, StringDecoder.decodeSeeded(new byte[]{}, (byte) 127, new byte[]{}));
                return;
            }

            // 返回结账服务的响应结果
            LogUtil.logWarn(StringDecoder.decodeLeading((byte) 127, new byte[]{}, new byte[]{}), StringDecoder.decodeLeading((byte) 127, new byte[]{}, new byte[]{}));
            if (BillingCenter.billingResult != null) {
                BillingCenter.notifyQueryResult(BillingCenter.billingResult.getResponseCode(), BillingCenter.billingResult.getDebugMessage());
            } else {
                BillingCenter.notifyQueryResult(-2, StringDecoder.decodeSeeded(new byte[]{}, (byte) 127, new byte[]{}));
            }

        } catch (InterruptedException e) {
            LogUtil.logDebug(StringDecoder.decodeLeading((byte) 127, new byte[]{}, new byte[]{}), StringDecoder.decodeLeading((byte) 127, new byte[]{}, new byte[]{}) + e.getMessage());
        }
    }
}
