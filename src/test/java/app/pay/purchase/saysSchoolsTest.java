package app.pay.purchase;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;

import mivoTo.newspaperStra.meansBirthBu.prCourtsCom;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.tenjin.android.TenjinSDK;

import forMet.eaAccuracyPleasant.billing.BillingManagerTest;
import forMet.raldeNor.dreAssociationUni.attribution.TenjinTracker;
import forMet.raldeNor.dreAssociationUni.drAverIntention;
import forMet.raldeNor.dreAssociationUni.siteGrow;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.security.KeyPairGenerator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import testing.LocalHttpServer;

@RunWith(RobolectricTestRunner.class)
public class saysSchoolsTest {

    /** The host activity; what it would post to the game's GL thread is kept, since the game library is absent. */
    public static class Host extends prCourtsCom {
        final List<Runnable> posted = new ArrayList<>();

        @Override
        public void postTask(Runnable runnable) {
            synchronized (posted) {
                posted.add(runnable);
            }
        }

        <T extends Runnable> List<T> postedOf(Class<T> type) throws InterruptedException {
            List<T> found = new ArrayList<>();
            for (int i = 0; i < 50 && found.isEmpty(); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                synchronized (posted) {
                    for (Runnable runnable : posted) {
                        if (type.isInstance(runnable)) found.add(type.cast(runnable));
                    }
                }
                if (found.isEmpty()) Thread.sleep(100);
            }
            return found;
        }
    }

    private Host host;

    @Before
    public void setUp() throws Exception {
        host = Robolectric.buildActivity(Host.class).get();
        Field current = prCourtsCom.class.getDeclaredField("currentActivity");
        current.setAccessible(true);
        current.set(null, host);
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        shadowOf(host.getPackageManager()).installPackage(playServices);
        assertTrue(saysSchools.isPlayServicesAvailable(host));
        saysSchools.initSdk();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        saysSchools.shutdown();
    }

    @Test
    public void initConnectsTheStoreAndLoadsTheStoredIds() throws Exception {
        assertNotNull(saysSchools.billingHelper);
        assertTrue(saysSchools.sessionActive);
        assertEquals(1, host.postedOf(ReadyCallback.class).size());
        assertNotNull(saysSchools.purchasedSkus);
        assertNotNull(saysSchools.pendingSkus);
        assertNotNull(saysSchools.queuedSkus);
    }

    @Test
    public void registeredProductsAreListedByKind() {
        saysSchools.saveUrl("gold.monthly");
        saysSchools.saveItem("coins");
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(saysSchools.pendingSkus.contains("gold.monthly"));
        assertTrue(saysSchools.purchasedSkus.contains("coins"));
        assertTrue(saysSchools.queuedSkus.contains("coins"));
    }

    @Test
    public void syncTellsTheGameTheStoreFoundNoProductsAndCanRunAgain() throws Exception {
        saysSchools.saveItem("coins");
        saysSchools.startSync();
        List<LogTask> results = host.postedOf(LogTask.class);

        assertEquals(1, results.size());
        assertEquals(4, results.get(0).level);
        assertFalse(saysSchools.syncInProgress);
        saysSchools.startSync();
        assertTrue(saysSchools.syncInProgress);
    }

    @Test
    public void theSyncedPriceIsTheFirstPaidPhase() {
        ProductDetails.PricingPhase trial = new ProductDetails.PricingPhase(0, "USD", "Free");
        ProductDetails.PricingPhase monthly = new ProductDetails.PricingPhase(1990000, "USD", "$1.99");
        ProductDetails.PricingPhase yearly = new ProductDetails.PricingPhase(19990000, "USD", "$19.99");
        ProductDetails gold = new ProductDetails("gold", "", "Gold", "Monthly gold", null, Arrays.asList(
                new ProductDetails.SubscriptionOfferDetails("trial", new ProductDetails.PricingPhases(Arrays.asList(trial, monthly))),
                new ProductDetails.SubscriptionOfferDetails("yearly", new ProductDetails.PricingPhases(Arrays.asList(yearly)))));
        ShadowLog.clear();

        assertThrows(UnsatisfiedLinkError.class, new ProductPriceTask(gold)::run);
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) logged |= item.msg.equals("gold$1.99GoldMonthly gold");
        assertTrue(logged);
    }

    @Test
    public void theRevenueReportGivesTenjinTheReceiptAndItsSignature() throws Exception {
        siteGrow.init(host.getApplication());
        drAverIntention.setActivity(host);
        TenjinTracker.initialize(host.getApplication(), true);
        TenjinSDK sdk = TenjinSDK.getInstance(host, "");
        sdk.transactions.clear();
        Purchase purchase = new Purchase("{\"productId\":\"coins\",\"orderId\":\"GPA.1\"}", "sig");
        ProductDetails coins = new ProductDetails("coins", "", "Coins", "", new ProductDetails.OneTimePurchaseOfferDetails("one-time",
                new ProductDetails.PricingPhase(990000, "USD", "$0.99")), null);

        new ProductDetailsCallback(null, "inapp", purchase, "coins", purchase.getOriginalJson(), "sig").onProductDetailsResponse(
                BillingResult.newBuilder().build(), new QueryProductDetailsResult(Arrays.asList(coins)));

        assertArrayEquals(new Object[]{"coins", "USD", 1, 0.99, purchase.getOriginalJson(), "sig"}, sdk.transactions.get(0));
    }

    @Test
    public void buyingOnTheUnpaidStoreEndsInAFailure() throws Exception {
        saysSchools.saveItem("coins");
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(saysSchools.queryPurchaseSku("coins", ""));
        List<WarningReporter> results = host.postedOf(WarningReporter.class);

        assertEquals(1, results.size());
        assertEquals(4, results.get(0).code);
        synchronized (host.posted) {
            for (Runnable runnable : host.posted) assertFalse(runnable instanceof PurchaseStateTask);
        }
    }

    @Test
    public void restoreTellsTheGameThereIsNothingToRestore() throws Exception {
        saysSchools.restorePurchases();
        List<ResultReportTask> results = host.postedOf(ResultReportTask.class);

        assertEquals(1, results.size());
        assertEquals(-1, results.get(0).code);
    }

    @Test
    public void aHandedBackPurchaseIsCheckedWithTheStoreAndNotDeliveredUnowned() throws Exception {
        saysSchools.parsePurchaseJson("{\"productId\":\"coins\",\"orderId\":\"GPA.1\",\"purchaseToken\":\"tok1\",\"purchaseState\":1}", "sig");
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        synchronized (host.posted) {
            for (Runnable runnable : host.posted) {
                assertFalse(runnable instanceof PurchaseStateTask);
                assertFalse(runnable instanceof MinisterNotifyTask);
            }
        }
    }

    @Test
    public void restoreOnAPaidStoreVerifiesWithTheServerTheSettingNames() throws Exception {
        KeyPairGenerator keys = KeyPairGenerator.getInstance("RSA");
        keys.initialize(2048);
        try (LocalHttpServer server = new LocalHttpServer((exchange, body) -> {
            if (exchange.getRequestURI().getPath().equals("/token")) {
                LocalHttpServer.reply(exchange, 200, "application/json",
                        "{\"access_token\":\"at1\",\"expires_in\":3600,\"token_type\":\"Bearer\"}".getBytes(StandardCharsets.UTF_8));
            } else {
                LocalHttpServer.reply(exchange, 410, null, new byte[0]);
            }
        })) {
            Bundle metaData = new Bundle();
            metaData.putString("verify_url", server.url("/verify/"));
            shadowOf(host.getPackageManager()).getInternalMutablePackageInfo(host.getPackageName()).applicationInfo.metaData = metaData;
            // the service-account credentials that the hidden asset would hold, with their token address on the test server
            saysSchools.publicKey = new JSONObject().put("type", "service_account").put("client_id", "1")
                    .put("client_email", "billing@test").put("private_key_id", "k1").put("token_uri", server.url("/token"))
                    .put("private_key", "-----BEGIN PRIVATE KEY-----\n"
                            + Base64.getEncoder().encodeToString(keys.generateKeyPair().getPrivate().getEncoded())
                            + "\n-----END PRIVATE KEY-----\n").toString();
            BillingManagerTest.usePaidStore(host, saysSchools.billingHelper);

            saysSchools.restorePurchases();
            List<ResultReportTask> results = host.postedOf(ResultReportTask.class);
            for (int i = 0; i < 5 && results.isEmpty(); i++) results = host.postedOf(ResultReportTask.class);

            assertEquals(1, results.size());
            assertEquals(410, results.get(0).code);
            assertTrue(server.requests.get(server.requests.size() - 1).startsWith("GET /verify/" + host.getPackageName() + "/coins/tok1?access_token=at1"));
        }
    }

    @Test
    public void serverVerificationWithoutTheAddressSettingIsRefused() throws Exception {
        Purchase purchase = new Purchase("{\"productId\":\"coins\",\"purchaseToken\":\"tok1\"}", "sig");
        new VerifyCallback(host, "coins", purchase, purchase.getOriginalJson()).onSuccess("access-token");
        List<ResultReportTask> results = host.postedOf(ResultReportTask.class);

        assertEquals(1, results.size());
        assertEquals(-1, results.get(0).code);
    }

    @Test
    public void afterShutdownCallsAreRefusedAndANewInitSyncsAgain() throws Exception {
        saysSchools.shutdown();
        saysSchools.saveItem("coins");
        saysSchools.startSync();

        assertEquals(-1, host.postedOf(ReportTask.class).get(0).level);
        assertEquals(-1, host.postedOf(LogTask.class).get(0).level);
        synchronized (host.posted) {
            host.posted.clear();
        }
        saysSchools.initSdk();
        shadowOf(Looper.getMainLooper()).idle();
        saysSchools.saveItem("coins");
        saysSchools.startSync();
        assertEquals(4, host.postedOf(LogTask.class).get(0).level);
    }

    @Test
    public void shutdownReleasesTheStore() {
        saysSchools.shutdown();

        assertNull(saysSchools.purchasedSkus);
        assertFalse(saysSchools.billingHelper.queryPurchases(host, (result, purchases) -> { }));
    }
}
