/*
 * Runs the game's MIDlet lifecycle. The constructor loads resources and copies application
 * properties into static GameCanvas2 flags. startApp builds and shows the canvas once, and later
 * calls only resume it. pauseApp and destroyApp set the shared status 状態.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class GameMidlet extends MIDlet {

    private Display display;
    private GameCanvas canvas;

    static int 状態 = 0; // 0 = Uninitialized, 1 = Active, 2 = Paused, 3 = Exiting
    static String version;
    static GameMidlet instance;
    
    public GameMidlet() {
        instance = this;
        ResourceLoader.loadIndex( "/res.dat" );
        ImageCache.init();
        version = getAppProperty( "MIDlet-Version" );
        // A missing MIDlet-Version property falls back to 1.0.0, so version is never null.
        if( version == null )
            version = "1.0.0";
        GameCanvas2.cheatMode = getAppProperty( "cheat" ) != null;
	GameCanvas2.moreGamesUrl = getAppProperty( "gmg_url" );
	String gxg = getAppProperty( "GXG-Logo" );
        // The flag changes only when GXG-Logo exists; a value starting with "on" in any case sets
        // it true, any other value false.
        if( gxg != null )
        	GameCanvas2.showPublisherLogo = gxg.toLowerCase().startsWith( "on" );
    }
       
    public void startApp() {
    	if( display == null )
    		display = Display.getDisplay( this );
    	if( 状態 == 0 ) {
            ResourceLoader.accessCount++;
            canvas = new GameCanvas();
            GameCanvas.display = display;
            状態 = 1;
            display.setCurrent( canvas );
            canvas.run();
        } else {
            if( 状態 == 2 )
                状態 = 1;
            // On resume the canvas is shown and run again only when another screen has replaced
            // it.
            if( display.getCurrent() != canvas ) {
                display.setCurrent( canvas );
                canvas.run();
            }
        }
    }

    public void pauseApp() {
        // Only an active app becomes paused; pauses in other states are ignored.
        if(状態 == 1) {
            状態 = 2;
            GameScreen.setPaused( true );
        }
    }

    public void destroyApp( boolean unconditional ) {
        SoundPlayer.stopAll();
        状態 = 3;
        Display.getDisplay( this ).setCurrent( null );
        notifyDestroyed();
    }

}
