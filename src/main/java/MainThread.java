import javax.swing.SwingUtilities;

/**
 * The start of the program. It opens the window, opens a fresh one each time WinEn sets
 * changeLang after a language change, and ends the program when WinEn sets ended.
 */
public class MainThread extends Thread
{
	public volatile boolean ended = false;
	public volatile boolean changeLang = false;
	private FacileApp fapp;

	public static void main( String[] args )
	{
		new MainThread().start();
	}

	public void run()
	{
		fapp = new FacileApp();
		fapp.loadAppIni();					// Language saved in 023.ini
		openWindow();
		while( !ended ) {
			if( changeLang ) {
				changeLang = false;
				openWindow();
			}
			try {
				Thread.sleep( 100 );
			} catch( InterruptedException e ) {
				return;
			}
		}
		System.exit( 0 );
	}

	private void openWindow()
	{
		try {
			SwingUtilities.invokeAndWait( new Runnable() {
				public void run() {
					new WinEn( fapp, MainThread.this ).facileShow();
				}
			});
		} catch( Exception e ) {
			e.printStackTrace();
		}
	}
}
