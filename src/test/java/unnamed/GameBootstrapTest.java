/*
 * Drives GameBootstrap against the recording LicenseCore stub and checks the exact order of the
 * calls it notes. Results can show up after the call under test returns, so the tests poll the
 * shared call list instead of asserting at once. The stub never logs in, so the login, verify and
 * unlock flows each start by calling login.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;

public class GameBootstrapTest {
    @Before
    public void clear() {
        // Resets the stub's shared static state so each test sees only its own calls and scores
        // are submitted by default.
        LicenseCore.calls.clear();
        LicenseCore.submitScores = true;
    }

    // Waits for the call, then a little longer, so that calls that follow it are in the list too.
    private static void await(String call) throws InterruptedException {
        // Polls every 50 ms, up to 100 times, which is about five seconds before the assertion
        // fails.
        for (int i = 0; i < 100 && !LicenseCore.calls.contains(call); i++) Thread.sleep(50);
        assertTrue(call, LicenseCore.calls.contains(call));
        Thread.sleep(200);
    }

    @Test
    public void startInitsAttachesLogsInAndRefreshesAfterASecond() throws Exception {
        GameMidlet midlet = new GameMidlet();
        long start = System.currentTimeMillis();
        midlet.startApp();
        await("refreshState");
        // Checks by wall-clock time that refreshState comes at least one second after startApp.
        assertTrue(System.currentTimeMillis() - start >= 1000);
        midlet.destroyApp(true);
        // SDK setup and soft keys come first, then attach and a login because the stub is logged
        // out, then refresh and apply, and the detach from destroyApp comes last.
        assertEquals(Arrays.asList("init 空战突袭-王者降临 10474 YOUR_PRODUCT_ID YOUR_APP_KEY /Center/icon.png",
                "setSoftKeys -6 -7", "attachMidlet " + midlet, "login", "refreshState", "applyState",
                "detachMidlet " + midlet), LicenseCore.calls);
    }

    @Test
    public void licenceCheckLogsInWhileLoggedOut() throws Exception {
        GameBootstrap.checkLicenseAsync();
        await("login");
    }

    @Test
    public void refusedScoreIsSubmittedUnlessTurnedOffAndSkipLeavesItChecking() throws Exception {
        GameBootstrap.verifyAsync(32000, false);
        await("endSubmit");
        assertEquals(2, GameBootstrap.verifyState);
        assertFalse(GameBootstrap.verified);
        // The session is null because the stub never logs in, and submit still receives it.
        assertEquals(Arrays.asList("login", "verify 32000", "submit null 32000", "endSubmit"), LicenseCore.calls);

        clear();
        LicenseCore.submitScores = false;
        GameBootstrap.verifyAsync(32000, false);
        await("verify 32000");
        assertEquals(2, GameBootstrap.verifyState);
        // With submission turned off, nothing follows the refused verify.
        assertEquals(Arrays.asList("login", "verify 32000"), LicenseCore.calls);

        clear();
        GameBootstrap.verifyAsync(32000, true);
        Thread.sleep(200);
        // Skipping sets state 3 without any SDK call, not even login.
        assertEquals(3, GameBootstrap.verifyState);
        assertFalse(GameBootstrap.verified);
        assertTrue(LicenseCore.calls.isEmpty());
    }

    @Test
    public void unlocksEveryYearUpToTheScore() throws Exception {
        GameBootstrap.unlockYearsFor(32000);
        await("unlock 2029");
        // A score of 32000 unlocks the years 2027 through 2029 in ascending order.
        assertEquals(Arrays.asList("login", "unlock 2027", "unlock 2028", "unlock 2029"), LicenseCore.calls);

        clear();
        GameBootstrap.unlockYearsFor(9999);
        await("login");
        // A score of 9999 unlocks no year, but login is still attempted.
        assertEquals(Arrays.asList("login"), LicenseCore.calls);
    }
}
