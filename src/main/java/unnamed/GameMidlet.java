/*
 * Starts the game by initialising the SDK, attaching this MIDlet and running startup; destroying
 * it detaches the MIDlet again.
 */
package unnamed;

import javax.microedition.midlet.MIDlet;

public final class GameMidlet extends MIDlet {
    protected void startApp() {
        GameBootstrap.initSdk();
        GameBootstrap.attachMidlet(this);
        GameBootstrap.startupSequence();
    }

    protected void pauseApp() {}

    protected void destroyApp(boolean unconditional) { GameBootstrap.detachMidlet(this); }
}
