/*
 * Wraps LicenseCore in static helpers that run login, state refresh, verification and unlocking on
 * background threads. Callers first set up the SDK with initSdk and then read the outcome of
 * verifyAsync by polling the shared verified and verifyState fields. None of the public methods
 * waits for its thread to finish.
 */
package unnamed;

import javax.microedition.midlet.MIDlet;

public final class GameBootstrap {
    public static boolean verified = false;
    public static int verifyState = 0; // 3 while checking, 1 pass, 2 fail
    private static String titleText = "空战突袭-王者降临";
    private static int titleCode = 10474;
    private static String productId = "YOUR_PRODUCT_ID";
    private static String appKey = "YOUR_APP_KEY";
    private static String iconPath = "/Center/icon.png";
    private static int leftSoftKey = -6;
    private static int rightSoftKey = -7;

    /**
     * Hands the fixed title, product, key and icon settings to LicenseCore, then the two soft key
     * codes.
     */
    public static void initSdk() {
        LicenseCore.init(titleText, titleCode, productId, appKey, iconPath);
        LicenseCore.setSoftKeys(leftSoftKey, rightSoftKey);
    }

    /**
     * Logs in on a new thread only when no session exists, so the caller never blocks.
     */
    public static void checkLicenseAsync() {
        new Thread(new Runnable() {
            public final void run() {
                if (!LicenseCore.isLoggedIn()) LicenseCore.login();
            }
        }).start();
    }

    /**
     * Runs login, a one-second pause, refreshState and then applyState in that order on one
     * thread.
     */
    public static void startupSequence() {
        new Thread(new Runnable() {
            public final void run() {
                LicenseCore.login();
                try { Thread.sleep(1000L); } catch (InterruptedException ignored) {}
                LicenseCore.refreshState();
                LicenseCore.applyState();
            }
        }).start();
    }

    public static void attachMidlet(MIDlet midlet) { LicenseCore.attachMidlet(midlet); }
    public static void detachMidlet(MIDlet midlet) { LicenseCore.detachMidlet(midlet); }

    /**
     * verifyState is set to 3 before the thread starts, so a poll right after this call already
     * sees the check in progress. With skipForHost true, run returns at once, leaving verifyState
     * at 3 and verified false.
     */
    public static void verifyAsync(int year, boolean skipForHost) {
        verified = false;
        verifyState = 3;
        new Thread(new Runnable() {
            private final boolean skipVerify;
            private final int years;
            {
                skipVerify = skipForHost;
                years = year;
            }
            public final void run() {
                try {
                    if (skipVerify) return;
                    if (!LicenseCore.isLoggedIn()) LicenseCore.login();
                    // Both branches verify and unlock in the same way; this one also submits the
                    // session with the year count and then calls endSubmit.
                    if (LicenseCore.shouldSubmit()) {
                        verified = LicenseCore.verify(years);
                        verifyState = verified ? 1 : 2;
                        if (verified) unlockYears(years);
                        LicenseCore.submit(LicenseCore.getSession(), years);
                        LicenseCore.endSubmit();
                    } else {
                        verified = LicenseCore.verify(years);
                        verifyState = verified ? 1 : 2;
                        if (verified) unlockYears(years);
                    }
                } catch (Exception e) {
                    verifyState = 2;
                    verified = false;
                }
            }
        }).start();
    }

    /**
     * Thresholds add up: 32000 passes 10000, 15000 and 30000, so it unlocks "2027", "2028" and
     * "2029"; below 10000 nothing is unlocked.
     */
    private static void unlockYears(int year) {
        new Thread(new Runnable() {
            private final int years;
            {
                years = year;
            }
            public final void run() {
                if (!LicenseCore.isLoggedIn()) LicenseCore.login();
                if (years >= 10000) LicenseCore.unlock("2027");
                if (years >= 15000) LicenseCore.unlock("2028");
                if (years >= 30000) LicenseCore.unlock("2029");
                if (years >= 35000) LicenseCore.unlock("2030");
                if (years >= 40000) LicenseCore.unlock("2031");
                if (years >= 45000) LicenseCore.unlock("2032");
                if (years >= 50000) LicenseCore.unlock("2033");
                if (years >= 55000) LicenseCore.unlock("2034");
                if (years >= 60000) LicenseCore.unlock("2035");
                if (years >= 65000) LicenseCore.unlock("2036");
            }
        }).start();
    }

    /**
     * Starts unlocking without running verify first.
     */
    public static void unlockYearsFor(int year) {
        unlockYears(year);
    }
}
