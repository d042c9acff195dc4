// Stand-in for the game-centre SDK and its licence server, which can't be had. The server always
// refuses: no login and no verify succeeds. Each call is noted in calls and printed as it happens.
package unnamed;

import java.util.Vector;
import javax.microedition.midlet.MIDlet;

public final class LicenseCore {
    public static final Vector calls = new Vector();
    public static boolean submitScores = true;

    private static void note(String call) {
        calls.addElement(call);
        System.out.println("LicenseCore: " + call);
    }

    public static void init(String title, int code, String productId, String key, String iconPath) {
        note("init " + title + " " + code + " " + productId + " " + key + " " + iconPath);
    }
    public static void setSoftKeys(int left, int right) { note("setSoftKeys " + left + " " + right); }

    public static boolean isLoggedIn() { return false; }
    public static void login() { note("login"); }
    // Never logged in, so there is never a session.
    public static String getSession() { return null; }
    public static boolean verify(int score) {
        note("verify " + score);
        return false;
    }

    public static boolean shouldSubmit() { return submitScores; }
    public static void submit(String session, int score) { note("submit " + session + " " + score); }
    public static void endSubmit() { note("endSubmit"); }
    public static void unlock(String id) { note("unlock " + id); }
    public static void refreshState() { note("refreshState"); }
    public static void applyState() { note("applyState"); }

    public static void attachMidlet(MIDlet m) { note("attachMidlet " + m); }
    public static void detachMidlet(MIDlet m) { note("detachMidlet " + m); }
}
