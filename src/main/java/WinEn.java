import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Calendar;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.Timer;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Class to show main window Facile application - View version in english
 */

public class WinEn implements EventsInterface, ActionListener {
	private FacileApp 			fapp;					// Object Facile application
	private MainThread 			fth; 					// Object Thread application

	Thread						t;
	
	private JFrame 				frmFacileWinEN; 		// Frame Facile windows
	private JButton 			btnAvanti; 				// Next button
	private JButton 			btnHome; 				// Home page button
	private JButton 			btnEsci; 				// Extit from application button
	private JButton 			btnIndietro; 			// Previous page button
	private JPanel 				pnlTab; 				// Main panel
	
	/* Application pages */
	private IntroWnd				pnlIntroWnd; 			// Initial page
	private ConnectionTypeWnd 		pnlConnType; 			// Connection type page
	private ConnectionMode 			pnlConnMode;			// Connection mode page
	private CommPortSelection 		pnlCommPortSelection;	// Comm ports selection page
	private LoadTest 				pnlLoadTest; 			// Loading page
	private Measurement 			pnlMeasurement; 		// Measurement page
	private Settings 				pnlSettings; 			// Settings page
	private MenuSaveSend 			pnlMenuSaveSend;		// Save/send config page
	 
	private JMenuItem 				mntmChangeLanguage;		// Menu item - show language change
	
	private PagesEnum 				currPage;				// Current page viewed
	private Timer	 				tmr;
	private boolean					mbOpened = false;
	private JMenuItem mntmQuit;
	
	private int connectionAttempt = 0;
	final int dataBits  =8;
	

	/**
	 * Constructor - constructor object class WinEn
	 */

	public WinEn( FacileApp fa, MainThread wth ) {
		fapp = fa;
		fth = wth;
		
		/* Init graphics */
		initialize();
	}

	/**
	 * Window initializiation - Initialize the contents of the frame
	 */

	private void initialize() {
		frmFacileWinEN = new JFrame();
		frmFacileWinEN.addWindowListener( new WindowAdapter() {
			public void windowClosing( WindowEvent e ) {
				exitFromApp();
			}
		});

		frmFacileWinEN.setResizable( false );
		frmFacileWinEN.setTitle( FacileParam.loadLanguage( "APPNAME" ) + " v0.1.2" );
		frmFacileWinEN.setSize( new Dimension( 775, 500 ) );

		frmFacileWinEN.setBounds( 100, 100, 805, 670 );
		frmFacileWinEN.setLocationRelativeTo( null );
		frmFacileWinEN.setDefaultCloseOperation( JFrame.EXIT_ON_CLOSE );
		frmFacileWinEN.getContentPane().setLayout( null );

		pnlTab = new JPanel();	
		pnlTab.setName( "PANEL1" );
		pnlTab.setBackground( new Color( 72, 209, 204 ) );
		pnlTab.setBounds( 10, 11, 775, 550 );
		frmFacileWinEN.getContentPane().add( pnlTab );
		pnlTab.setLayout( null );

		/* "Next" button management */

		btnAvanti = new JButton( FacileParam.loadLanguage( "btnAvanti" ) );
		btnAvanti.addActionListener( this );
		btnAvanti.setCursor( Cursor.getPredefinedCursor( Cursor.HAND_CURSOR ) );
		btnAvanti.setBounds( 440, 565, 105, 45 );
		frmFacileWinEN.getContentPane().add( btnAvanti );

		/* "Home" button management */
		btnHome = new JButton( FacileParam.loadLanguage( "btnHome" ) );
		btnHome.addActionListener( this );
		btnHome.setCursor( Cursor.getPredefinedCursor( Cursor.HAND_CURSOR ) );
		btnHome.setBounds( 10, 565, 163, 45 );
		frmFacileWinEN.getContentPane().add( btnHome );

		/* "Back" button management */
		btnIndietro = new JButton( FacileParam.loadLanguage( "btnIndietro" ) );
		btnIndietro.addActionListener( this );
		btnIndietro.setCursor( Cursor.getPredefinedCursor( Cursor.HAND_CURSOR ) );
		btnIndietro.setBounds( 258, 565, 105, 45 );
		frmFacileWinEN.getContentPane().add( btnIndietro );

		/* "Exit" button management */
		btnEsci = new JButton( FacileParam.loadLanguage( "btnEsci" ) );
		btnEsci.addActionListener( this );
		btnEsci.setCursor( Cursor.getPredefinedCursor( Cursor.HAND_CURSOR ) );
		btnEsci.setBounds( 679, 565, 105, 45 );
		frmFacileWinEN.getContentPane().add( btnEsci );

		/* Initialize intro book page */
		pnlIntroWnd = new IntroWnd();
		pnlIntroWnd.setLocation( 0, 0 );
		pnlIntroWnd.setSize( 775, 550 );
		pnlIntroWnd.setEventHandler( this );
		
		JMenuBar menuBar = new JMenuBar();
		menuBar.setBackground( SystemColor.menu );
		menuBar.setFont( new Font( "Segoe UI", Font.BOLD, 12 ) );
		frmFacileWinEN.setJMenuBar( menuBar );
		
		JMenu mnActions = new JMenu( FacileParam.loadLanguage( "mnActions" ) );
		menuBar.add( mnActions );
		
		mntmChangeLanguage = new JMenuItem( FacileParam.loadLanguage( "mntmChangeLanguage" ) );
		mntmChangeLanguage.addActionListener( this );
		mnActions.add( mntmChangeLanguage );
		
		mntmQuit = new JMenuItem("Quit");
		mntmQuit.addActionListener( this);
		mnActions.add( mntmQuit );

		/* Initilize connection type book page */
		pnlConnType = new ConnectionTypeWnd();
		pnlConnType.setEventHandler( this );
		/* Initialize connection mode page */
		pnlConnMode = new ConnectionMode();
		pnlConnMode.setEventHandler( this ); 
		
		/* Initialize USB serial port select page */
		pnlCommPortSelection = new CommPortSelection();
		pnlCommPortSelection.setEventHandler( this );

		/* Initialize load config page */
		pnlLoadTest = new LoadTest();
		pnlLoadTest.setEventHandler( this );
		
		/* Initialize measurements books page */
		pnlMeasurement = new Measurement( fapp, frmFacileWinEN );
		pnlMeasurement.setEventHandler( this );

		/* Initialize settings page */
		pnlSettings	= new Settings();
		pnlSettings.setEventHandler( this );

		/* Initialize save/send pages */
		pnlMenuSaveSend = new MenuSaveSend();
		pnlMenuSaveSend.setEventHandler( this );

		fapp.ultimaPaginaValida = false;

		tmr = new Timer( 100, this );			// Set timer routine to read measurements

		setPageIntro(); // Start app from the right intro splash screen
	}
	
	public void facileShow() {
		frmFacileWinEN.setVisible( true );
	}
	
	
	
	public void actionPerformed(ActionEvent e) {
		if( e.getSource() == btnHome ) {
			if(t!=null) {
				t.stop();
				t=null;
			}
			fapp.isOffline = true;
			fapp.modbus_close();
			
			endTestTimer();
			
			setPageIntro();
		}
		else if( e.getSource() == btnAvanti ) {

			if( currPage == PagesEnum.Intro )
				setConnectionType();

			else if( currPage == PagesEnum.ConnectionMode )
				setCommPortSelection();	

			else if( currPage==PagesEnum.CommPortSelection )
				setLoadTest();			// config Load page
			
			else if( currPage == PagesEnum.Settings ){
		
				Params.selItem = pnlSettings.cbAlarmAddress.getSelectedIndex();
				System.out.println("Spreljeni item: " + Params.selItem);
				setMenuSaveSendTest();
			}
		}
		else if( e.getSource() == btnEsci ) {
			
			exitFromApp();
			
		}
		else if( e.getSource() == btnIndietro ) {
			if(t!=null) {
				t.stop();
				t=null;
			}
			if( currPage == PagesEnum.ConnectionTypeWnd ) {
				setPageIntro();
			}
			else if( currPage == PagesEnum.ConnectionMode ) {
				setConnectionType();
			}
			else if( currPage == PagesEnum.LoadTest ){
				
				if(fapp.isOffline)setConnectionType();
				
				else setCommPortSelection();
				}
			else if( currPage == PagesEnum.Settings ) {
				setLoadTest();
			}
			else if( currPage == PagesEnum.CommPortSelection ) {
				setPageConnectionMode();
			}
			else if( currPage == PagesEnum.MeasurementWnd ) {
				fapp.isOffline = true;
				fapp.modbus_close();
				endTestTimer();
				setConnectionType();
			}
			else if( currPage==PagesEnum.MenuSaveSend ) {
				setSettingsPage();
			}
		}
		else if( e.getSource() == mntmChangeLanguage ) {
			
			/* Code to show language change page */

			FacileLangEN fd = new FacileLangEN();			// Create object language windows
			fd.showCentered( frmFacileWinEN.getBounds() );	// Center the new windows respect the main window
			fd.setVisible( true );							// Show the windows

			if ( fd.isOk() ) {						// If press "Ok" button
				endTestTimer();						// Close eventually opened serial port connection
				fapp.lang = fd.getLang();			// Get selected language from object
				fapp.saveAppIni();					// Save in INI file the written language
				frmFacileWinEN.setVisible( false );	// Hide this frame
				frmFacileWinEN.dispose();			// Close this frame
				fth.ended = false;					// "Ended" flag false
				fth.changeLang = true;				// "Change language" flag true
			}

			fd.dispose();					// Dispose object language windows
			
		}
		else if(e.getSource()==mntmQuit) quitApplication();
		else {
			
			tmr.stop();
			if (currPage == PagesEnum.MeasurementWnd ) {	// If is Measurement page
					
				t=new Thread(new Runnable() {	// Create new thread
					@Override
					public void run() {
						readMeasurements();		// Read measurements from device
						tmr.start();			// Start timer
						}
					});
				t.start();
			}
			
		}
			
	}

	public void executeEvent( EventsEnum ev ) {

		if( ev == EventsEnum.FacileEvCfg ) {
			setConnectionType();
		}
		else if( ev==EventsEnum.FacileEvOffline ) {
			fapp.isOffline = true;
			setLoadTest();
		}
		else if( ev==EventsEnum.FacileEvUSB ) {
			// Open connection mode window
			setPageConnectionMode();
			
		}
		else if (ev==EventsEnum.StartConnManually) {
			fapp.modbusAddr=1;
			fapp.comBaud=0x03;
			startConnectingToDevice();
			
		}
		else if( ev == EventsEnum.UpdateCommPorts ) 
			updateCommPorts();					// Update USB devices
		
		else if( ev==EventsEnum.FacileEvTest ) {
			setMeasPage();
		}
		else if( ev==EventsEnum.FacileEvCfgDefault ) {
			pnlSettings.defaultPage();
			setSettingsPage();
		}
		else if( ev==EventsEnum.FacileEvLoadDev ) {
			if( readCfgFromDev() )
				setSettingsPage();
		}
		else if( ev==EventsEnum.FacileEvSendDev ) {
			if( sendCfgToDev() )
				setMeasPage();
		}
		else if( ev==EventsEnum.FacileEvSaveFile ) {
			saveSettingsFile();
		}
		else if( ev==EventsEnum.FacileEvLoadFile ) {
			loadSettingsFile();
		}
		else if( ev==EventsEnum.FacileEvGoCfgStart ) {
			setLoadTest();
		}
		else if( ev== EventsEnum.InitFWUpdate ) {
			initiateFWUpgrade();
		}
		else if( ev==EventsEnum.FacileEvReadRTC ) {
			readRTC();
		}
		else if( ev==EventsEnum.FacileEvWriteRTC ) {
			writeRTC( false );
		}
		else if( ev==EventsEnum.FacileEvSyncWriteRTC ) {
			writeRTC( true );
		}
	}
	
	// ===========================================================================
	//                  Routine to manage book pages
	// ===========================================================================
	
	protected void setFacilePage( PagesEnum p, Component c ) {
		
		fapp.ultimaPagina = currPage;
		fapp.ultimaPaginaValida = true;
		currPage = p;
		pnlTab.removeAll();
		pnlTab.add( c );
		pnlTab.repaint();
		
		/* Hide and show the panel again to force the repaint */
		
		pnlTab.setVisible( false );
		try {
			Thread.sleep( 50 );
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		pnlTab.setVisible( true );
	}

	protected void setPageIntro() {
		setFacilePage( PagesEnum.Intro, pnlIntroWnd );
		btnHome.setEnabled( false );
		btnAvanti.setEnabled( true );
		btnIndietro.setEnabled( false );
		
		frmFacileWinEN.setTitle( FacileParam.loadLanguage( "APPNAME" ) + " v0.1.2" );		// Set title of main windows
	}
	protected void setConnectionType() {
		setFacilePage( PagesEnum.ConnectionTypeWnd, pnlConnType );
		btnHome.setEnabled( true );
		btnAvanti.setEnabled( false );
		btnIndietro.setEnabled( true );	
	}
	protected void setPageConnectionMode() {
		setFacilePage( PagesEnum.ConnectionMode, pnlConnMode );
		btnHome.setEnabled( true );
		btnAvanti.setEnabled( true );
		btnIndietro.setEnabled( true );
	}
	
	protected void setFacileCommPortSelection() {
		setFacilePage( PagesEnum.ConnectionMode, pnlConnMode );
		btnHome.setEnabled( true );
		btnAvanti.setEnabled( true );
		btnIndietro.setEnabled( true );
	}

	protected void setMeasPage() {
		
		pnlMeasurement.tabbedPane.remove(pnlMeasurement.pnlVITimeBased);
		pnlMeasurement.tabbedPane.remove(pnlMeasurement.pnlPTimeBased);
		
		// Tabs removed for a meter model connected earlier come back at the end, with the titles
		// and in the order of the Measurement constructor; the removals below only ever take a
		// trailing run.
		String[] titles = { FacileParam.loadLanguage("measPanel4"), FacileParam.loadLanguage("measPanel7"), "MaxMinAvg1", FacileParam.loadLanguage("measPanel9"),
				FacileParam.loadLanguage("measPanel10"), FacileParam.loadLanguage("measPanel11"), FacileParam.loadLanguage("measPanel12"), FacileParam.loadLanguage("measPanel13") };
		JPanel[] tabs = { pnlMeasurement.pnlDistortion, pnlMeasurement.pnlPOverThreshold, pnlMeasurement.pnlMaxMinAvg1, pnlMeasurement.pnlSAGEvents,
				pnlMeasurement.pnlSWELLEvents, pnlMeasurement.pnlInterruptionEvents, pnlMeasurement.pnlHarmonics, pnlMeasurement.pnlInterHarmonics };
		for (int i = 0; i < tabs.length; i++) {
			if (pnlMeasurement.tabbedPane.indexOfComponent(tabs[i]) < 0) {
				pnlMeasurement.tabbedPane.addTab(titles[i], null, tabs[i], null);
			}
		}
		
		if(Params.machineID==23) {
			pnlMeasurement.tabbedPane.remove(pnlMeasurement.pnlDistortion);
			pnlMeasurement.tabbedPane.remove(pnlMeasurement.pnlPOverThreshold);
			pnlMeasurement.tabbedPane.remove(pnlMeasurement.pnlMaxMinAvg1);
			pnlMeasurement.tabbedPane.remove(pnlMeasurement.pnlSAGEvents);
			pnlMeasurement.tabbedPane.remove(pnlMeasurement.pnlSWELLEvents);
			pnlMeasurement.tabbedPane.remove(pnlMeasurement.pnlInterHarmonics);
			pnlMeasurement.tabbedPane.remove(pnlMeasurement.pnlHarmonics);
			pnlMeasurement.tabbedPane.remove(pnlMeasurement.pnlInterruptionEvents);
		}
		else if (Params.machineID==28) {
			pnlMeasurement.tabbedPane.remove(pnlMeasurement.pnlSAGEvents);
			pnlMeasurement.tabbedPane.remove(pnlMeasurement.pnlSWELLEvents);
			pnlMeasurement.tabbedPane.remove(pnlMeasurement.pnlInterHarmonics);
			pnlMeasurement.tabbedPane.remove(pnlMeasurement.pnlHarmonics);
			pnlMeasurement.tabbedPane.remove(pnlMeasurement.pnlInterruptionEvents);
		}
		setFacilePage( PagesEnum.MeasurementWnd, pnlMeasurement );
		btnHome.setEnabled( true );
		btnAvanti.setEnabled( false );
		btnIndietro.setEnabled( true );

		tmr.setInitialDelay( 5 );
		tmr.setDelay( 10 );
		tmr.setRepeats( false );
		tmr.start();

	}
	protected void setCommPortSelection() {
		String[] coms;
		coms = fapp.facileGetCommPorts();						// Get USB serial port availables
		
		pnlCommPortSelection.setSerialPorts( coms );	// View USB serial port availables
		setFacilePage( PagesEnum.CommPortSelection, pnlCommPortSelection );
		btnHome.setEnabled( true );
		btnAvanti.setEnabled( false );
		btnIndietro.setEnabled( true );	
	}
	protected void setLoadTest() {
		pnlLoadTest.setOffline( fapp.isOffline );
		setFacilePage( PagesEnum.LoadTest, pnlLoadTest );
		btnHome.setEnabled( true );
		btnAvanti.setEnabled( false );
		btnIndietro.setEnabled( true );
	}
	protected void setSettingsPage() {
		setFacilePage( PagesEnum.Settings, pnlSettings );
		btnHome.setEnabled( true );	
		btnAvanti.setEnabled( true );
		btnIndietro.setEnabled( true );
		pnlSettings.initSettings();
	}
	protected void setMenuSaveSendTest() {
		pnlMenuSaveSend.setOffline( fapp.isOffline );
		setFacilePage( PagesEnum.MenuSaveSend, pnlMenuSaveSend );
		
		btnHome.setEnabled( true );
		btnAvanti.setEnabled( false );
		btnIndietro.setEnabled( true );
	}
	
	protected void updateCommPorts() {
		String[] coms;
		coms = fapp.facileGetCommPorts();						// Get USB serial port availables
		pnlCommPortSelection.setSerialPorts( coms);	// View USB serial port availables
	}
	
	private boolean startConnectingToDevice(){
		
		Object[] options = { FacileParam.loadLanguage( "btnContinue" ) };
		boolean retVal=false;
		
		String com=pnlCommPortSelection.getSelectedComPort();
		fapp.comParity=0;
		fapp.qiDelay=1;
		
		if( fapp.checkConnected( com ) ) {	// Verify connection between USB serial port and FACILE
			if( fapp.fw_read == -1 ) {	// If communication is an error
				JOptionPane.showOptionDialog( frmFacileWinEN, FacileParam.loadLanguage( "msgBoxConnErrorText" ), FacileParam.loadLanguage( "APPNAME" ),
						JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options, options[0] );
			} else if( fapp.fw_read >= 0x00 && fapp.fw_read <= 0x300 ) {	// If is correct version firmware
				
				String _appVer = "";
				if( Params.machineID == 0x17 ) _appVer = " STD ";			// Read message application STANDARD
				else if( Params.machineID == 0x1c ) _appVer = " PLUS ";		// Read message application PLUS
				else if( Params.machineID == 0x20 ) _appVer = " PRO ";		// Read message application PRO
				else if( Params.machineID == 0x3d ) _appVer = " PRO-NOIA ";	// Read message application PRO-NOIA
				
				frmFacileWinEN.setTitle( FacileParam.loadLanguage( "APPNAME" ) + _appVer + " v0.1.2 " + Params.appFirmware + " " + FacileParam.loadLanguage( "MachineIDTitle" ) + Params.machineID );
				
				JOptionPane.showOptionDialog( frmFacileWinEN, FacileParam.loadLanguage( "msgBoxConnOK" ), FacileParam.loadLanguage( "APPNAME" ),
						JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options, options[0] );			// Show Ok message

				pnlCommPortSelection.lblConnectionStatus.setText("Connected!"+connectionAttempt);

				setLoadTest();			// config Load page


			} else {			// Firmware version not supported
				
				JOptionPane.showOptionDialog( frmFacileWinEN, String.format( FacileParam.loadLanguage( "msgBoxIncompatabile" ), ( fapp.fw_read / 100 ), ( fapp.fw_read % 100 / 10 ), ( fapp.fw_read % 100 % 10 ) ), FacileParam.loadLanguage( "APPNAME" ),
						JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0] );	// Show "fw not supported" message
					
			}
			retVal=true;
		} else {			// Otherwise
			
			JOptionPane.showOptionDialog( frmFacileWinEN, FacileParam.loadLanguage( "msgBoxNoConn" ), FacileParam.loadLanguage( "APPNAME" ),
					JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0] );
			
			fapp.modbus_close();
			retVal=false;
			fapp.comBaud = 0x00;
			
		}
		
		return retVal;
		
	}
	
	private void quitApplication() {
		
		Object[] options = { FacileParam.loadLanguage( "msgBoxBtnYES" ), FacileParam.loadLanguage( "msgBoxBtnNO" ) };
		
		int n = JOptionPane.showOptionDialog( frmFacileWinEN, FacileParam.loadLanguage( "msgBoxExitAPP" ), FacileParam.loadLanguage( "APPNAME" ),
				JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0] );		// Ask to exit message

		if ( n == 0 ) {					// If press "Yes" button
			
			endTestTimer();					// Close eventually opened serial port connection
			frmFacileWinEN.setVisible( false );	// Hide this frame
			frmFacileWinEN.dispose();			// Close this frame
			fth.ended = true;					// "Ended" flag true
			fth.changeLang = false;			// "Change language" flag false

		}
	}
	
	private void endTestTimer() {
		tmr.stop();
		
		if( mbOpened ) {
			fapp.modbus_close();
			mbOpened = false;
		}
	}
	
	private boolean readMeasurements() {

		boolean ok = false;

		int[] 		phaseOrderAlarmInternalTemp = null;
		int[]	 	distorsion_1 = null;
		int[] 		distorsion_2 = null;
		int[] 		distorsion_3 = null;
		int[] 		VItimebased_1 = null;
		int[] 		VItimebased_2 = null;
		int[] 		Ptimebased_1 = null;
		int[] 		Ptimebased_2 = null;
		int[] 		Poverthresh_1 = null;
		int[] 		Poverthresh_2 = null;
		int[] 		MinMaxAvgVal_1 = null;
		int[] 		MinMaxAvgVal_2 = null;

		try {
			
			byte[] 	reply = null;

			Object[] options3 = { FacileParam.loadLanguage( "btnContinue" ) };
			
			ok = false;
			
			if( mbOpened )
				ok = true;
			else if( fapp.modbus_open() ) {
			
				mbOpened = true;
				ok = true;
			}

			if( ok ) {
				
				int[] mbAddress = fapp.modbus_read_holding_register( 0x0002, 1 );
				int mbConnAddress = mbAddress[0];
				
				int[] baudRate = fapp.modbus_read_holding_register( 0x0004, 1 );
				fapp.comBaud = baudRate[0];
				
				int[] parity = fapp.modbus_read_holding_register( 0x0005, 1 );
				fapp.comParity = parity[0];
				
				int[] serialNumber = fapp.modbus_read_holding_register( 0xC4, 3 );

				int[] energies_pt1 = null;
				int[] energies_pt2 = null;
				int[] rms_values = null;
				int[] peaks = null;

				if( pnlMeasurement.getSelectedTabIndex() == 0 )	{
					energies_pt1 = fapp.modbus_read_holding_register( 0xF4, 56 );
					energies_pt2 = fapp.modbus_read_holding_register( 0x12C, 56 );
					System.out.println("Mjerenje - odabrani tab: " + pnlMeasurement.getSelectedTabIndex());
					}
				else if( pnlMeasurement.getSelectedTabIndex() == 1)	{
					rms_values = fapp.modbus_read_holding_register( 0x166, 68 );
					System.out.println("Mjerenje - odabrani tab: " + pnlMeasurement.getSelectedTabIndex());
					}
				else if( pnlMeasurement.getSelectedTabIndex() == 2 )
					peaks = fapp.modbus_read_holding_register( 0x1AA, 20 );

				int[] status_1 = fapp.modbus_read_holding_register( 0xEE, 1 );
				
				int[] 		statusstate_1 = new int[16];
				
				statusstate_1[0] = (status_1[0] & 1) / 1;
				statusstate_1[1] = (status_1[0] & 2) / 2;
				statusstate_1[2] = (status_1[0] & 4) / 4;
				statusstate_1[3] = (status_1[0] & 8) / 8;
				statusstate_1[4] = (status_1[0] & 16) / 16;
				statusstate_1[5] = (status_1[0] & 32) / 32;
				statusstate_1[6] = (status_1[0] & 64) / 64;
				statusstate_1[7] = (status_1[0] & 128) / 128;
				statusstate_1[8] = (status_1[0] & 256) / 256;
				statusstate_1[9] = (status_1[0] & 512) / 512;
				statusstate_1[10] = (status_1[0] & 1024) / 1024;
				statusstate_1[11] = (status_1[0] & 2048) / 2048;
				statusstate_1[12] = (status_1[0] & 4096) / 4096;
				statusstate_1[13] = (status_1[0] & 8192) / 8192;
				statusstate_1[14] = (status_1[0] & 16384) / 16384;
				statusstate_1[15] = (status_1[0] & 32768) / 32768;

				int[] status_2 = fapp.modbus_read_holding_register( 0xEF, 1 );
				
				int[] 		statusstate_2 = new int[16];
				
				statusstate_2[0] = (status_2[0] & 1) / 1;
				statusstate_2[1] = (status_2[0] & 2) / 2;
				statusstate_2[2] = (status_2[0] & 4) / 4;
				statusstate_2[3] = (status_2[0] & 8) / 8;
				statusstate_2[4] = (status_2[0] & 16) / 16;
				statusstate_2[5] = (status_2[0] & 32) / 32;
				statusstate_2[6] = (status_2[0] & 64) / 64;
				statusstate_2[7] = (status_2[0] & 128) / 128;
				statusstate_2[8] = (status_2[0] & 256) / 256;
				statusstate_2[9] = (status_2[0] & 512) / 512;
				statusstate_2[10] = (status_2[0] & 1024) / 1024;
				statusstate_2[11] = (status_2[0] & 2048) / 2048;
				statusstate_2[12] = (status_2[0] & 4096) / 4096;
				statusstate_2[13] = (status_2[0] & 8192) / 8192;
				statusstate_2[14] = (status_2[0] & 16384) / 16384;
				statusstate_2[15] = (status_2[0] & 32768) / 32768;
				
				if( Params.machineID == 0x1c || Params.machineID == 0x20 || Params.machineID==0x17 || Params.machineID==0x3d) {
					phaseOrderAlarmInternalTemp = fapp.modbus_read_holding_register( 0x1E2, 4 );
					
					if( pnlMeasurement.getSelectedTabIndex() == 3 ) {
						distorsion_1 = fapp.modbus_read_holding_register( 0x1D2, 16 );
						distorsion_2 = fapp.modbus_read_holding_register( 0x2AC, 6 );
						distorsion_3 = fapp.modbus_read_holding_register( 0x2B8, 0x1A );
					}
					if( pnlMeasurement.getSelectedTabIndex() == 4 ) {
						Poverthresh_1 = fapp.modbus_read_holding_register( 0x294, 0x18 );
						Poverthresh_2 = fapp.modbus_read_holding_register( 0x2AC, 0x18 );
					}
					
					if( pnlMeasurement.getSelectedTabIndex() == 5 ) {
						MinMaxAvgVal_1 = fapp.modbus_read_holding_register( 0x1E6, 0x4E );
					}
					
					if( pnlMeasurement.getSelectedTabIndex() == 5 )
						MinMaxAvgVal_2 = fapp.modbus_read_holding_register( 0x234, 0x60 );

					if( Params.machineID == 0x20 || Params.machineID==0x3d ) {
						if( pnlMeasurement.getSelectedTabIndex() == 6 ) {
							int[] SAGRMSValue = null;
							int[] SAGRMSValueEEPROM = null;
							if(pnlMeasurement.getSAGSelection()==0)
								SAGRMSValue = fapp.modbus_read_holding_register(0xCE0, 10);
							else if (pnlMeasurement.getSAGSelection()==1)
								SAGRMSValue = fapp.modbus_read_holding_register(0xCEA, 10);
							else if (pnlMeasurement.getSAGSelection()==2)
								SAGRMSValue = fapp.modbus_read_holding_register(0xCF4, 10);
							else if (pnlMeasurement.getSAGSelection()==3)
								SAGRMSValue = fapp.modbus_read_holding_register(0xCFE, 10);
							else if (pnlMeasurement.getSAGSelection()==4)
								SAGRMSValue = fapp.modbus_read_holding_register(0xD08, 10);
							else if (pnlMeasurement.getSAGSelection()==5)
								SAGRMSValue = fapp.modbus_read_holding_register(0xD12, 10);
							else if (pnlMeasurement.getSAGSelection()==6)
								SAGRMSValue = fapp.modbus_read_holding_register(0xD1C, 10);
							else if (pnlMeasurement.getSAGSelection()==7)
								SAGRMSValue = fapp.modbus_read_holding_register(0xD26, 10);
							else if (pnlMeasurement.getSAGSelection()==8)
								SAGRMSValue = fapp.modbus_read_holding_register(0xD30, 10);
							else if (pnlMeasurement.getSAGSelection()==9)
								SAGRMSValue = fapp.modbus_read_holding_register(0xD3A, 10);

							SAGRMSValueEEPROM = fapp.modbus_read_holding_register(0xD44, 10);

							pnlMeasurement.showSAGValues(SAGRMSValue, SAGRMSValueEEPROM );
						}
						
						if( pnlMeasurement.getSelectedTabIndex() == 7 ) {
							int[] SWELLRMSValue = null;
							int[] SWELLRMSValueEEPROM = null;
							if(pnlMeasurement.getSWELLSelection()==0)
								SWELLRMSValue = fapp.modbus_read_holding_register(0xD4E, 10);
							else if (pnlMeasurement.getSWELLSelection()==1)
								SWELLRMSValue = fapp.modbus_read_holding_register(0xD58, 10);
							else if (pnlMeasurement.getSWELLSelection()==2)
								SWELLRMSValue = fapp.modbus_read_holding_register(0xD62, 10);
							else if (pnlMeasurement.getSWELLSelection()==3)
								SWELLRMSValue = fapp.modbus_read_holding_register(0xD6C, 10);
							else if (pnlMeasurement.getSWELLSelection()==4)
								SWELLRMSValue = fapp.modbus_read_holding_register(0xD76, 10);
							else if (pnlMeasurement.getSWELLSelection()==5)
								SWELLRMSValue = fapp.modbus_read_holding_register(0xD80, 10);
							else if (pnlMeasurement.getSWELLSelection()==6)
								SWELLRMSValue = fapp.modbus_read_holding_register(0xD8A, 10);
							else if (pnlMeasurement.getSWELLSelection()==7)
								SWELLRMSValue = fapp.modbus_read_holding_register(0xD94, 10);
							else if (pnlMeasurement.getSWELLSelection()==8)
								SWELLRMSValue = fapp.modbus_read_holding_register(0xD9E, 10);
							else if (pnlMeasurement.getSWELLSelection()==9)
								SWELLRMSValue = fapp.modbus_read_holding_register(0xDA8, 10);

							SWELLRMSValueEEPROM = fapp.modbus_read_holding_register(0xDB2, 10);

							pnlMeasurement.showSWELLValues(SWELLRMSValue, SWELLRMSValueEEPROM );
						}
						
						if( pnlMeasurement.getSelectedTabIndex() == 8 ) {
							int[] InterrRMSValue = null;
							int[] InterrRMSValueEEPROM = null;
							if(pnlMeasurement.getInterrSelection()==0)
								InterrRMSValue = fapp.modbus_read_holding_register(0xDBC, 10);
							else if (pnlMeasurement.getInterrSelection()==1)
								InterrRMSValue = fapp.modbus_read_holding_register(0xDC6, 10);
							else if (pnlMeasurement.getInterrSelection()==2)
								InterrRMSValue = fapp.modbus_read_holding_register(0xDD0, 10);
							else if (pnlMeasurement.getInterrSelection()==3)
								InterrRMSValue = fapp.modbus_read_holding_register(0xDDA, 10);
							else if (pnlMeasurement.getInterrSelection()==4)
								InterrRMSValue = fapp.modbus_read_holding_register(0xDE4, 10);
							else if (pnlMeasurement.getInterrSelection()==5)
								InterrRMSValue = fapp.modbus_read_holding_register(0xDEE, 10);
							else if (pnlMeasurement.getInterrSelection()==6)
								InterrRMSValue = fapp.modbus_read_holding_register(0xDF8, 10);
							else if (pnlMeasurement.getInterrSelection()==7)
								InterrRMSValue = fapp.modbus_read_holding_register(0xE02, 10);
							else if (pnlMeasurement.getInterrSelection()==8)
								InterrRMSValue = fapp.modbus_read_holding_register(0xE0C, 10);
							else if (pnlMeasurement.getInterrSelection()==9)
								InterrRMSValue = fapp.modbus_read_holding_register(0xE16, 10);
							InterrRMSValueEEPROM = fapp.modbus_read_holding_register(0xE20, 10);
							pnlMeasurement.showINTERRValues(InterrRMSValue, InterrRMSValueEEPROM );
						}
						
						if( pnlMeasurement.getSelectedTabIndex() == 9 ) {
							int[] HarmonicReadings_part1 = null;
							int[] HarmonicReadings_part2 = null;
							if(pnlMeasurement.getHarmonicSelection()==0){
								HarmonicReadings_part1 = fapp.modbus_read_holding_register(0x2E0, 64);
								HarmonicReadings_part2 = fapp.modbus_read_holding_register(0x320, 64);
								}
							else if(pnlMeasurement.getHarmonicSelection()==1){
								HarmonicReadings_part1 = fapp.modbus_read_holding_register(0x360, 64);
								HarmonicReadings_part2 = fapp.modbus_read_holding_register(0x3A0, 64);
							}
							else if(pnlMeasurement.getHarmonicSelection()==2){
								HarmonicReadings_part1 = fapp.modbus_read_holding_register(0x3E0, 64);
								HarmonicReadings_part2 = fapp.modbus_read_holding_register(0x420, 64);
							}
							else if(pnlMeasurement.getHarmonicSelection()==3){
								HarmonicReadings_part1 = fapp.modbus_read_holding_register(0x460, 64);
								HarmonicReadings_part2 = fapp.modbus_read_holding_register(0x4A0, 64);
							}
							else if(pnlMeasurement.getHarmonicSelection()==4){
								HarmonicReadings_part1 = fapp.modbus_read_holding_register(0x4E0, 64);
								HarmonicReadings_part2 = fapp.modbus_read_holding_register(0x520, 64);
							}
							else if(pnlMeasurement.getHarmonicSelection()==5){
								HarmonicReadings_part1 = fapp.modbus_read_holding_register(0x560, 64);
								HarmonicReadings_part2 = fapp.modbus_read_holding_register(0x5A0, 64);
							}
							else if(pnlMeasurement.getHarmonicSelection()==6){
								HarmonicReadings_part1 = fapp.modbus_read_holding_register(0x5E0, 64);
								HarmonicReadings_part2 = fapp.modbus_read_holding_register(0x620, 64);
							}
							else if(pnlMeasurement.getHarmonicSelection()==7){
								HarmonicReadings_part1 = fapp.modbus_read_holding_register(0x660, 64);
								HarmonicReadings_part2 = fapp.modbus_read_holding_register(0x6A0, 64);
							}
							else if(pnlMeasurement.getHarmonicSelection()==8){
								HarmonicReadings_part1 = fapp.modbus_read_holding_register(0x6E0, 64);
								HarmonicReadings_part2 = fapp.modbus_read_holding_register(0x720, 64);
							}
							else if(pnlMeasurement.getHarmonicSelection()==9){
								HarmonicReadings_part1 = fapp.modbus_read_holding_register(0x760, 64);
								HarmonicReadings_part2 = fapp.modbus_read_holding_register(0x7A0, 64);
							}
							pnlMeasurement.showHarmonicReading(HarmonicReadings_part1, HarmonicReadings_part2 );
						}
						
						if( pnlMeasurement.getSelectedTabIndex() == 10 ) {
							int[] HarmonicReadings_part1 = null;
							int[] HarmonicReadings_part2 = null;
							if(pnlMeasurement.getInterHarmonicSelection()==0){
								HarmonicReadings_part1 = fapp.modbus_read_holding_register(0x7E0, 64);
								HarmonicReadings_part2 = fapp.modbus_read_holding_register(0x820, 64);
								}
							else if(pnlMeasurement.getInterHarmonicSelection()==1){
								HarmonicReadings_part1 = fapp.modbus_read_holding_register(0x860, 64);
								HarmonicReadings_part2 = fapp.modbus_read_holding_register(0x8A0, 64);
							}
							else if(pnlMeasurement.getInterHarmonicSelection()==2){
								HarmonicReadings_part1 = fapp.modbus_read_holding_register(0x8E0, 64);
								HarmonicReadings_part2 = fapp.modbus_read_holding_register(0x920, 64);
							}
							else if(pnlMeasurement.getInterHarmonicSelection()==3){
								HarmonicReadings_part1 = fapp.modbus_read_holding_register(0x960, 64);
								HarmonicReadings_part2 = fapp.modbus_read_holding_register(0x9A0, 64);
							}
							else if(pnlMeasurement.getInterHarmonicSelection()==4){
								HarmonicReadings_part1 = fapp.modbus_read_holding_register(0x9E0, 64);
								HarmonicReadings_part2 = fapp.modbus_read_holding_register(0xA20, 64);
							}
							else if(pnlMeasurement.getInterHarmonicSelection()==5){
								HarmonicReadings_part1 = fapp.modbus_read_holding_register(0xA60, 64);
								HarmonicReadings_part2 = fapp.modbus_read_holding_register(0xAA0, 64);
							}
							else if(pnlMeasurement.getInterHarmonicSelection()==6){
								HarmonicReadings_part1 = fapp.modbus_read_holding_register(0xAE0, 64);
								HarmonicReadings_part2 = fapp.modbus_read_holding_register(0xB20, 64);
							}
							else if(pnlMeasurement.getInterHarmonicSelection()==7){
								HarmonicReadings_part1 = fapp.modbus_read_holding_register(0xB60, 64);
								HarmonicReadings_part2 = fapp.modbus_read_holding_register(0xBA0, 64);
							}
							else if(pnlMeasurement.getInterHarmonicSelection()==8){
								HarmonicReadings_part1 = fapp.modbus_read_holding_register(0xBE0, 64);
								HarmonicReadings_part2 = fapp.modbus_read_holding_register(0xC20, 64);
							}
							else if(pnlMeasurement.getInterHarmonicSelection()==9){
								HarmonicReadings_part1 = fapp.modbus_read_holding_register(0xC60, 64);
								HarmonicReadings_part2 = fapp.modbus_read_holding_register(0xCA0, 64);
							}
							pnlMeasurement.showInterHarmonicReading(HarmonicReadings_part1, HarmonicReadings_part2 );
						}


						
					}
					
					
				}
			
				pnlMeasurement.avanzamento();
				pnlMeasurement.setCommString( fapp.getBaudString() + " Baud, Parity: " + fapp.comParity + " MB Address: " + mbConnAddress + " " + fapp.getStopBitsString() +" Stopbit " + "- File TAR: " + serialNumber[0] + serialNumber[1] + serialNumber[2] );
								
				pnlMeasurement.showValues( energies_pt1, energies_pt2, rms_values, peaks, statusstate_1, statusstate_2, phaseOrderAlarmInternalTemp, distorsion_1, distorsion_2, distorsion_3, VItimebased_1, VItimebased_2, Ptimebased_1, Ptimebased_2, Poverthresh_1, Poverthresh_2, MinMaxAvgVal_1, MinMaxAvgVal_2 );
			
			}

			
			long[] values = null;
			
			if( pnlMeasurement.getWritePending() == 1 ) {		// If write values pending in "Measurement" book and write to "WritePending" 1

				int m = pnlMeasurement.getWriteSource();	// Get long value saved in "Measurement" book with respect to "WritePending"
				
				long v = pnlMeasurement.getWriteValue();	// Get long value to write

				pnlMeasurement.resetWritePending();		// Set again the write pending flag to zero

				values = new long[4];	
				fapp.long_to_modbus( values, 0, v );		// This function split the value "v" to MODBUS long format

				 if( m == 1 ) {
					write_to_register( values, 0xf4 );

				}
				else if( m == 2 ) {
					write_to_register( values, 0xf8 );

				}
				else if( m == 3 ) {
					write_to_register( values, 0xfc );

				}
				else if( m == 4 ) {
					write_to_register( values, 0x100 );

				}
				else if( m == 5 ) {
					write_to_register( values, 0x104 );

				}
				else if( m == 6 ) {
					write_to_register( values, 0x108 );

				}
				else if( m == 7 ) {
					write_to_register( values, 0x10c );

				}
				else if( m == 8 ) {
					write_to_register( values, 0x110 );

				}
				else if( m == 9 ) {
					write_to_register( values, 0x114 );

				}
				else if( m == 10 ) {
					write_to_register( values, 0x118 );

				}
				else if( m == 11 ) {
					write_to_register( values, 0x11c );

				}
				else if( m == 12 ) {
					write_to_register( values, 0x120 );

				}
				else if( m == 13 ) {
					write_to_register( values, 0x124 );

				}
				else if( m == 14 ) {
					write_to_register( values, 0x128 );

				}
				else if( m == 15 ) {
					write_to_register( values, 0x12c );

				}
				else if( m == 16 ) {
					write_to_register( values, 0x130 );

				}
				else if( m == 17 ) {
					write_to_register( values, 0x134 );

				}
				else if( m == 18 ) {
					write_to_register( values, 0x138 );

				}
				else if( m == 19 ) {
					write_to_register( values, 0x13c );

				}
				else if( m == 20 ) {
					write_to_register( values, 0x140 );

				}
				else if( m == 21 ) {
					write_to_register( values, 0x144 );

				}
				else if( m == 22 ) {
					write_to_register( values, 0x148 );

				}
				else if( m == 23 ) {
					write_to_register( values, 0x14c );

				}
				else if( m == 24 ) {
					write_to_register( values, 0x150 );

				}
				else if( m == 25 ) {
					write_to_register( values, 0x154 );

				}
				else if( m == 26 ) {
					write_to_register( values, 0x158 );

				}
				else if( m== 27 ) {
					write_to_register( values, 0x15c );

				}
				else if( m== 28 ) {
					write_to_register( values, 0x160 );

				}

			}
			else if( pnlMeasurement.getWritePending() == 2 ) {		// If write values pending in "Measurement" book and write to "WritePending" 2

				int m = pnlMeasurement.getWriteSource();	// Get to float value saved in "Measurement" book with respect to "WritePending"
				float v=pnlMeasurement.getWriteValueFloat();
								
				pnlMeasurement.resetWritePending();		// Set again the write pending flag to zero

				int[] fvalues = new int[2];
				fapp.float_to_modbus_lsw(fvalues, 0, v );		// This function split the value "v" to MODBUS float format
				
				 if( m == 101 ) {
					 reply = fapp.modbus_write_multiple_register(0x1AA, fvalues);
						if(reply!=null) ok=true;						
				}
				if( m == 102 ) {
					 reply = fapp.modbus_write_multiple_register(0x1AC, fvalues);
						if(reply!=null) ok=true;						
				}
				 if( m == 103 ) {
					 reply = fapp.modbus_write_multiple_register(0x1AE, fvalues);
						if(reply!=null) ok=true;						
				}
				 if( m == 104 ) {
					 reply = fapp.modbus_write_multiple_register(0x1B0, fvalues);
						if(reply!=null) ok=true;						
				}
				 if( m == 105 ) {
					 reply = fapp.modbus_write_multiple_register(0x1B2, fvalues);
						if(reply!=null) ok=true;						
				}
				 if( m == 106 ) {
					 reply = fapp.modbus_write_multiple_register(0x1B4, fvalues);
						if(reply!=null) ok=true;						
				}
				 if( m == 107 ) {
					 reply = fapp.modbus_write_multiple_register(0x1B6, fvalues);
						if(reply!=null) ok=true;						
				}
				 if( m == 108 ) {
					 reply = fapp.modbus_write_multiple_register(0x1B8, fvalues);
						if(reply!=null) ok=true;						
				}
				 if( m == 109 ) {
					 reply = fapp.modbus_write_multiple_register(0x1BA, fvalues);
						if(reply!=null) ok=true;						
				}
				 if( m == 110 ) {
					 reply = fapp.modbus_write_multiple_register(0x1BC, fvalues);
						if(reply!=null) ok=true;						
				}
				 
				 
				
			}
			else if (pnlMeasurement.getWritePending()==3){
									 
					reply = fapp.modbus_write_single_register(0x000f3, 0xf000);
					if(reply!=null) {
						ok=true;
						pnlMeasurement.resetWritePending();
						}
					
				}
			else if (pnlMeasurement.getWritePending()==4){
				
				reply = fapp.modbus_write_single_register(0x0f3, 0xe000);
				if(reply!=null) {
					ok=true;
					pnlMeasurement.resetWritePending();
					}
				
			}
			else if (pnlMeasurement.getWritePending()==5){
				
				reply = fapp.modbus_write_single_register(0x0f3, 0xe100);
				if(reply!=null) {
					ok=true;
					pnlMeasurement.resetWritePending();
					}
				
			}
			else if (pnlMeasurement.getWritePending()==6){
				
				reply = fapp.modbus_write_single_register(0x0f3, 0xe001);
				if(reply!=null) {
					ok=true;
					pnlMeasurement.resetWritePending();
					}
				
			}
			
			else if (pnlMeasurement.getWritePending()==7){
				
				reply = fapp.modbus_write_single_register(0x0f3, 0xe101);
				if(reply!=null) {
					ok=true;
					pnlMeasurement.resetWritePending();
					}
				
			}
			
			else if (pnlMeasurement.getWritePending()==8){
				
				reply = fapp.modbus_write_single_register(0x0f3, 0xe002);
				if(reply!=null) {
					ok=true;
					pnlMeasurement.resetWritePending();
					}
				
			}
			else if (pnlMeasurement.getWritePending()==9){
				
				reply = fapp.modbus_write_single_register(0x0f3, 0xe102);
				if(reply!=null) {
					ok=true;
					pnlMeasurement.resetWritePending();
					}
				
			}

			if( !ok ) {

				pnlMeasurement.setNoCommunication( true );

			}
			
		} catch( NullPointerException ex ) {
			ok = false;
			pnlMeasurement.setNoCommunication( true );
		}
	
		return ok;

	}
	
	private void write_to_register( long[] value, int startReg ) {
		
		byte[] reply = null;

		int i;
		for( i = 0; i < value.length; ++i ) {
			reply = fapp.modbus_write_single_register( startReg + i, (int)value[i] );
			if( reply == null )
				break;
		}
	}

	private void write_to_register_float( int[] value, int startReg ) {
		
		byte[] reply = null;

		int i;
		for( i = 0; i < value.length; ++i ) {
			reply = fapp.modbus_write_single_register( startReg + i, value[i] );
			if( reply == null )
				break;
		}
	}
	
	private boolean sendCfgToDev() {

		boolean 		ok = false;
		int[] 		values = null;
		byte[] 		reply = null;
		
		/* Function body */
		
		if( fapp.modbus_open() ) {
			
			/* Send of Modbus address */
		
			int[] modbus = new int[ 4 ];
			modbus[0] = Params.mbAddr;
			modbus[1] = Params.mbDelay;
			modbus[2] = Params.mbBaud;
			modbus[3] = Params.mbParity;
			
			fapp.modbus_write_single_register( 0x02, modbus[0] );
			fapp.modbus_write_single_register( 0x03, modbus[1] );
			fapp.modbus_write_single_register( 0x04, modbus[2] );
			fapp.modbus_write_single_register( 0x05, modbus[3] );			

			/* Config General Settings */
			
			values = new int[ 1 ];
			if( Params.machineID==0x17)
			values[ 0 ] = Params.gs_currentMeasurementType * 0x01 + Params.gs_connection * 0x02 + Params.gs_fft * 0x0008 + Params.gs_hpfFilter * 0x0010 + Params.gs_reactivePowCalc * 0x0020 + Params.gs_rs485switch * 0x0040 + Params.gs_freqDetectionCH * 0x0080 + Params.gs_energySaving * 0x0200 + Params.a_AlarmTresh_1 * 0x00000400 + Params.gs_measType * 0x00000800 + Params.gs_integratorCondition * 0x00002000 + Params.a_AlarmTresh_2 * 0x00004000 + Params.gs_filteredMeas * 0x00008000;
			
			if( Params.machineID==0x1c || Params.machineID == 0x20 || Params.machineID==0x3d )
			values[ 0 ] = Params.gs_currentMeasurementType * 0x01 + Params.gs_connection * 0x02 + Params.gs_fft * 0x0008 + Params.gs_hpfFilter * 0x0010 + Params.gs_reactivePowCalc * 0x0020 + Params.gs_rs485switch * 0x0040 + Params.gs_freqDetectionCH * 0x0080 + Params.gs_voltageInputType * 0x00000100 + Params.gs_energySaving * 0x0200 + Params.a_AlarmTresh_1 * 0x00000400 + Params.gs_measType * 0x00000800 +  Params.gs_integratorCondition * 0x00002000 + Params.a_AlarmTresh_2 * 0x00004000 + Params.gs_filteredMeas * 0x00008000;

			reply = fapp.modbus_write_multiple_register( 0x06, values );

			
			if( reply != null ) {

				values = new int[1];
				values[ 0 ] = Params.gs_EnergyUnitFactor;

				reply = fapp.modbus_write_single_register( 0x1d, values[0] );

			}
			
			/* Config alarm register */
			// first 8 alarms
			int singleAlarmRegister = fapp.modbus_read_holding_register(0x19, 1)[0];
			
			// update single alarm
			if(Params.singleAlarm) {
				singleAlarmRegister &= 0x7FFF;
			} else {
				singleAlarmRegister |= 0x8000;
			}

			// zero bits 0-7
			singleAlarmRegister &= 0xFF00;
			
			for(int i = 0; i < Params.alarmBits.size(); i++) {
				boolean status = Params.alarmBits.get(i);
				if(status) {
					singleAlarmRegister |= 1 << i;
				}
			}
			
			reply = fapp.modbus_write_single_register( 0x19 , singleAlarmRegister);

			int[] voltageUnbalanceSetPointReg = new int[2];
			fapp.float_to_modbus_lsw(voltageUnbalanceSetPointReg, 0, Params.a_AlarmVoltageUnbalanceSetpoint);
			reply = fapp.modbus_write_multiple_register(0x1e, voltageUnbalanceSetPointReg);
			
			int alarmDelayValue = Params.a_AlarmDelay;
			if(alarmDelayValue > 0xFFFF) alarmDelayValue = 0xFFFF;
			if(alarmDelayValue < 0) alarmDelayValue = 0;
		
			fapp.modbus_write_single_register( 0x22, alarmDelayValue);

			/* Config Power Settings */
			
			if( reply != null ) {
			
				values = new int[2];

				fapp.float_to_modbus_lsw( values, 0, Params.ps_TAratio );
				reply = fapp.modbus_write_multiple_register( 0x08, values );

				if( reply != null ) {

					values = new int[2];

					fapp.float_to_modbus_lsw( values, 0, Params.ps_TAdelay );
					reply = fapp.modbus_write_multiple_register( 0x0A, values );

					if( reply != null ) {

						values = new int[2];

						fapp.float_to_modbus_lsw( values, 0, Params.ps_TVratio );
						reply = fapp.modbus_write_multiple_register( 0x0C, values );

						if( reply != null ) {

							values = new int[2];

							fapp.float_to_modbus_lsw( values, 0, Params.ps_TVdelay );
							reply = fapp.modbus_write_multiple_register( 0x0E, values );
		
							if( reply != null ) {
							
								values = new int[2];

								fapp.float_to_modbus_lsw( values, 0, Params.ps_minVoltageRipple );
								reply = fapp.modbus_write_multiple_register( 0x10, values );

								if( reply != null ) {
								
									values = new int[2];

									fapp.float_to_modbus_lsw( values, 0, Params.ps_minCurrentRipple );
									reply = fapp.modbus_write_multiple_register( 0x12, values );
									
									if( reply != null ) {
									
										values = new int[2];

										fapp.float_to_modbus_lsw( values, 0, Params.ps_minPowerRipple );
										reply = fapp.modbus_write_multiple_register( 0x14, values );

										if( reply != null ) {
									
											values = new int[1];
									
											values[0] = Params.ps_DCFilter;

											reply = fapp.modbus_write_single_register( 0x16, values[0] );
									
											if( reply != null ) {
											
												values = new int[1];
									
												values[0] = Params.ps_ACFilter;

												reply = fapp.modbus_write_single_register( 0x17, values[0] );

												if( reply != null ) {
												
													values = new int[1];
									
													values[0] = Params.ps_Min4MaxDemand;

													reply = fapp.modbus_write_single_register( 0x18, values[0] );

													if( reply != null ) {
												
														values = new int[1];
									
														values[0] = Params.ps_Sec4MeanRMS;

														reply = fapp.modbus_write_single_register( 0x1a, values[0] );

														if( reply != null ) {
												
															values = new int[1];
									
															values[0] = Params.ps_Sec4MinRMS;

															reply = fapp.modbus_write_single_register( 0x1b, values[0] );

															if( reply != null ) {
												
																values = new int[1];
										
																values[0] = Params.ps_Sec4MaxRMS;

																reply = fapp.modbus_write_single_register( 0x1c, values[0] );

																if( reply != null ) {
												
																	values = new int[1];
										
																	values[0] = Params.ps_PowThresholdExc;

																	reply = fapp.modbus_write_single_register( 0x2a, values[0] );
														
																	if( reply != null ) {

																		values = new int[1];

																		values[0] = Params.a_FAILEEPROM * 0x0001 + Params.a_PHASEREVERSAL * 0x0002 + Params.a_I1OVERRANGE * 0x0004 + Params.a_I1UNDERRANGE * 0x0008 + Params.a_I2OVERRANGE * 0x0010 + Params.a_I2UNDERRANGE * 0x0020 + Params.a_I3OVERRANGE * 0x0040 + Params.a_I3UNDERRANGE * 0x0080 + Params.a_V1OVERRANGE * 0x0100 + Params.a_V1UNDERRANGE * 0x0200 + Params.a_V2OVERRANGE * 0x0400 + Params.a_V2UNDERRANGE * 0x0800 + Params.a_V3OVERRANGE * 0x1000 + Params.a_V3UNDERRANGE * 0x2000;

																		/* Config Alarm Settings */
	
																		reply = fapp.modbus_write_single_register( 0x07, values[0] );

																		if( reply != null ) {

																			values = new int[1];
																			System.out.println("Odabrani reg: " + Params.a_AlarmRegisterStartAddress);
																			reply = fapp.modbus_write_single_register( 0x23, Params.a_AlarmRegisterStartAddress );

																			if( reply != null ) {

																				values = new int[2];
																				fapp.float_to_modbus_lsw( values, 0, Params.a_AlarmTripValue );
																				reply = fapp.modbus_write_multiple_register( 0x24, values );
	
																				if( reply != null ) {
		
																					values = new int[2];
																					fapp.float_to_modbus_lsw( values, 0, Params.a_AlarmHysteresis );
																					reply = fapp.modbus_write_multiple_register( 0x26, values );
		
																					if( reply != null ) {
		
																						values = new int[2];
																						fapp.float_to_modbus_lsw( values, 0, Params.a_AlarmTripValue2 );
																						reply = fapp.modbus_write_multiple_register( 0x28, values );

																						if( reply != null ) {
		
																							values = new int[2];
																							fapp.float_to_modbus_lsw( values, 0, Params.qs_NominalStarVoltage );
																							reply = fapp.modbus_write_multiple_register( 0x2C, values );
		
																							if( reply != null ) {
		
																								values = new int[2];
																								fapp.float_to_modbus_lsw( values, 0, Params.qs_SAGpercLevel );
																								reply = fapp.modbus_write_multiple_register( 0x2E, values );
		
																								if ( reply != null ) {
		
																									values = new int[2];
																									fapp.float_to_modbus_lsw( values, 0, Params.qs_SWELLpercLevel );
																									reply = fapp.modbus_write_multiple_register( 0x30, values );
		
																									if ( reply != null ) {
			
																										values = new int[2];
																										fapp.float_to_modbus_lsw( values, 0, Params.qs_InterruptionLevel );
																										reply = fapp.modbus_write_multiple_register( 0x32, values );
		
																										if ( reply != null ) {
		
																											reply = fapp.modbus_write_single_register( 0x34, Params.qs_MinDurationCutOff );
			
																											if ( reply != null ) {
		
																												reply = fapp.modbus_write_single_register( 0xf3, 0xc1c0 );
																												if ( reply != null ) {
																													reply = fapp.modbus_write_single_register( 0xf3, 0xc1a0 );
																													if ( reply != null ) {
																														ok = true;
																													}
																												}
		
																											}
			
																										}
		
																									}
		
																								}
		
																							}
		
																						}
				
																					}
		
																				}

																			}
				
																		}
		
																	}
	
																}
	
															}
	
														}
	
													}
	
												}
	
											}
	
										}
	
									}

								}

							}
				
						}
			
					}

				}

			}
			
		}

		Object[] options3 = { FacileParam.loadLanguage( "btnContinue" ) };
		
		if ( ok ) {
			
			JOptionPane.showOptionDialog( frmFacileWinEN, FacileParam.loadLanguage( "setConf" ), FacileParam.loadLanguage( "APPNAME" ),
					JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options3, options3[0] );
			sendResetDevCommand();

		}
		else {
			
			fapp.modbus_close();
			
			JOptionPane.showOptionDialog( frmFacileWinEN, FacileParam.loadLanguage( "setConfErr" ), FacileParam.loadLanguage( "APPNAME" ),
					JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE, null, options3, options3[0] );
		
		}
		
		fapp.comBaud = Params.mbBaud;		// Set communication Baud
		fapp.comParity = Params.mbParity;	// Set communication parity
		fapp.modbusAddr = Params.mbAddr;

		return ok;

	}
	private boolean sendResetDevCommand() {

		boolean 		ok = false;
		byte[] 		reply = null;
		/* Function body */
	
		reply = fapp.modbus_write_single_register( 0xf3, 49568 );
		if ( reply != null ) ok = true;
	
		return ok;
	}
	
	private boolean readCfgFromDev() {

		boolean 		ok = false;
		
		/* Local declarations */

		int[] 		valuesComm = null;
		int[] 		valuesGSSettings = null;
		int[] 		valuesGSEnergyFactor = null;
		int[] 		valuesPowSettings = null;
		int[] 		valuesPowSettings2 = null;
		int[] 		valuesPowSettings3 = null;
		int[] 		valuesAlarmSetting = null;
		int[] 		valuesAlarmSetting2 = null;
		int[] 		valueAlarmStartAddress = null;
		int[] 		valuePowerQualitySettings = null;
	
		/* Function body */
	
		if( fapp.modbus_open() ) {
			
			valuesComm = fapp.modbus_read_holding_register( 0x02, 4 );
			
			if( valuesComm != null ) {

				Params.mbAddr = valuesComm[0];
				Params.mbDelay = valuesComm[1];
				Params.mbBaud = valuesComm[2];
				Params.mbParity = valuesComm[3];
			}
			
			/* Read General Settings */

			valuesGSSettings = fapp.modbus_read_holding_register( 0x06, 1 );
			
			if( valuesGSSettings != null ) {
				
				Params.gs_currentMeasurementType = ( valuesGSSettings[0] & 0x1 ) / 1;
				Params.gs_connection = ( valuesGSSettings[0] & 0x6 ) / 2;
				Params.gs_fft = ( valuesGSSettings[0] & 0x8 ) / 8;
				Params.gs_hpfFilter = ( valuesGSSettings[0] & 0x10 ) / 16;
				Params.gs_reactivePowCalc = ( valuesGSSettings[0] & 0x20 ) / 32;
				Params.gs_rs485switch = ( valuesGSSettings[0] & 0x40 ) / 64;
				Params.gs_freqDetectionCH = ( valuesGSSettings[0] & 0x80 ) / 128;
				Params.gs_voltageInputType = ( valuesGSSettings[0] & 0x100 ) / 256;
				Params.gs_energySaving = ( valuesGSSettings[0] & 0x200 ) / 512;
				Params.a_AlarmTresh_1 = ( valuesGSSettings[0] & 0x400 ) / 1024;
				Params.gs_measType = ( valuesGSSettings[0] & 0x1800 ) / 2048;
				Params.gs_integratorCondition = ( valuesGSSettings[0] & 0x2000 ) / 8192;
				Params.a_AlarmTresh_2 = ( valuesGSSettings[0] & 0x4000 ) / 16384;
				Params.gs_filteredMeas = ( valuesGSSettings[0] & 0x8000 ) / 32768;

			}

			/* Read Power Settings */
			
			valuesPowSettings = fapp.modbus_read_holding_register( 0x08, 16 );
			
			if( valuesPowSettings != null ) {
				
				Params.ps_TAratio = fapp.modbus_lsw_to_float( valuesPowSettings, 0 );
				Params.ps_TAdelay = fapp.modbus_lsw_to_float( valuesPowSettings, 2 );
				Params.ps_TVratio = fapp.modbus_lsw_to_float( valuesPowSettings, 4 );
				Params.ps_TVdelay = fapp.modbus_lsw_to_float( valuesPowSettings, 6 );
				Params.ps_minVoltageRipple = fapp.modbus_lsw_to_float( valuesPowSettings, 8 );
				Params.ps_minCurrentRipple = fapp.modbus_lsw_to_float( valuesPowSettings, 10 );
				Params.ps_minPowerRipple = fapp.modbus_lsw_to_float( valuesPowSettings, 12 );
				
				Params.ps_DCFilter = valuesPowSettings[14];
				Params.ps_ACFilter = valuesPowSettings[15];
			}

			/* Read Power Settings part 2 */

			valuesPowSettings2 = fapp.modbus_read_holding_register( 0x18, 5 );
			
			if( valuesPowSettings2 != null ) {
				
				Params.ps_Min4MaxDemand = valuesPowSettings2[0];
				Params.ps_Sec4MeanRMS = valuesPowSettings2[2];
				Params.ps_Sec4MinRMS = valuesPowSettings2[3];
				Params.ps_Sec4MaxRMS = valuesPowSettings2[4];

			}

			/* Read Power Settings part 3 */
			
			valuesPowSettings3 = fapp.modbus_read_holding_register( 0x2a, 1 );

			if( valuesPowSettings3 != null ) {

				Params.ps_PowThresholdExc = valuesPowSettings3[0];

			}
			
			/* Read Alarm Settings */
			
			valuesAlarmSetting = fapp.modbus_read_holding_register( 0x07, 1 );
			
			if( valuesAlarmSetting != null ) {
				
				Params.a_FAILEEPROM = (valuesAlarmSetting[0] & 0x1) / 1;
				
				Params.a_PHASEREVERSAL = (valuesAlarmSetting[0] & 0x2) / 2;
				
				Params.a_I1OVERRANGE = (valuesAlarmSetting[0] & 0x4) / 4;
				Params.a_I1UNDERRANGE = (valuesAlarmSetting[0] & 0x8) / 8;
				
				Params.a_I2OVERRANGE = (valuesAlarmSetting[0] & 0x10) / 16;
				Params.a_I2UNDERRANGE = (valuesAlarmSetting[0] & 0x20) / 32;
				
				Params.a_I3OVERRANGE = (valuesAlarmSetting[0] & 0x40) / 64;
				Params.a_I3UNDERRANGE = (valuesAlarmSetting[0] & 0x80) / 128;
				
				Params.a_V1OVERRANGE = (valuesAlarmSetting[0] & 0x100) / 256;
				Params.a_V1UNDERRANGE = (valuesAlarmSetting[0] & 0x200) / 512;
				
				Params.a_V2OVERRANGE = (valuesAlarmSetting[0] & 0x400) / 1024;
				Params.a_V2UNDERRANGE = (valuesAlarmSetting[0] & 0x800) / 2048;
				
				Params.a_V3OVERRANGE = (valuesAlarmSetting[0] & 0x1000) / 4096;
				Params.a_V3UNDERRANGE = (valuesAlarmSetting[0] & 0x2000) / 8192;

			}

			/* Read Alarm Settings part 2 */
			
			valuesAlarmSetting2 = fapp.modbus_read_holding_register( 0x23, 7 );

			
			if( valuesAlarmSetting2 != null ) {
					
				Params.a_AlarmRegisterStartAddress = valuesAlarmSetting2[0];
				Params.a_AlarmTripValue = fapp.modbus_lsw_to_float( valuesAlarmSetting2, 1 );
				Params.a_AlarmHysteresis = fapp.modbus_lsw_to_float( valuesAlarmSetting2, 3 );
				Params.a_AlarmTripValue2 = fapp.modbus_lsw_to_float( valuesAlarmSetting2, 5 );

			}

			/* Read Energy Settings */
			
			valuesGSEnergyFactor = fapp.modbus_read_holding_register( 0x1d, 1 );

			
			if( valuesGSEnergyFactor != null ) {
				
				Params.gs_EnergyUnitFactor = valuesGSEnergyFactor[0];

			}
			
			/* Read Power Quality Settings */
			
			valuePowerQualitySettings = fapp.modbus_read_holding_register( 0x2c, 9 );
			
			if( valuePowerQualitySettings != null ) {
				
				Params.qs_NominalStarVoltage = fapp.modbus_lsw_to_float( valuePowerQualitySettings, 0 );
				Params.qs_SAGpercLevel = fapp.modbus_lsw_to_float( valuePowerQualitySettings, 2 );
				Params.qs_SWELLpercLevel = fapp.modbus_lsw_to_float( valuePowerQualitySettings, 4 );
				Params.qs_InterruptionLevel = fapp.modbus_lsw_to_float( valuePowerQualitySettings, 6 );
				Params.qs_MinDurationCutOff = valuePowerQualitySettings[8];

			}
			
			/* Read alarm register start address and match it to the known status registers */

			valueAlarmStartAddress = fapp.modbus_read_holding_register( 0x23, 1 );
			
			if( valueAlarmStartAddress != null ) {

				int _alarmStartAddr = valueAlarmStartAddress[0];
				int t = 0;

				while( t < Params.alarmStatusReg.length - 1 ) {
					if( Params.alarmStatusReg[t] == _alarmStartAddr )
						break;
					else ++t;
				}

				Params.a_AlarmRegisterStartAddress = Params.alarmStatusReg[t];

			}
		}
		
		int[] singleAlarmReply = fapp.modbus_read_holding_register(0x19, 1);
		if( singleAlarmReply != null ) {
			int singleAlarmRegister = singleAlarmReply[0];
			
			// Bit15 - single/multiple alarm setting
			Params.singleAlarm = singleAlarmRegister >> 15 == 0;
			
			// bit0-Bit14 - interpret on/off status of alarm conditions
			for(int i = 0; i < Params.alarmBits.size(); i++) {
				Params.alarmBits.set(i, (singleAlarmRegister & (1 << i)) != 0);
			}
		}
		
		// voltage unbalance set point
		int[] voltageUnbalanceSetPointReg = fapp.modbus_read_holding_register(0x1e, 2);
		if( voltageUnbalanceSetPointReg != null ) {
			Params.a_AlarmVoltageUnbalanceSetpoint = fapp.modbus_lsw_to_float(voltageUnbalanceSetPointReg, 0);
			
			// check if Nan
			if(Float.isNaN(Params.a_AlarmVoltageUnbalanceSetpoint)) Params.a_AlarmVoltageUnbalanceSetpoint = 0;
		}
				
		// alarm delay
		int[] alarmDelayReg = fapp.modbus_read_holding_register(0x22, 1);
		if( alarmDelayReg != null )
			Params.a_AlarmDelay = alarmDelayReg[0];
		
		if( valuesGSSettings != null && valuesPowSettings != null && valuesAlarmSetting != null && valuesAlarmSetting2 != null ) {
			ok = true;
			Params.isCfgLoadedFromDevice = true;
			Params.isCfgLoadedFromFile = true;
		}
		
		
		return ok;
	
	}

	private void saveSettingsFile() {
		
		/* Local declarations */
		
		File f;
		String extension = ".TXT";
		String path;
		boolean toSave = false;
		
		/* Function body */

		JFileChooser f2 = new JFileChooser();

		f2.setFileSelectionMode( JFileChooser.FILES_ONLY );
		f2.setFileFilter( new FileNameExtensionFilter( "CONFIGURATION FILE", "TXT" ) );
		f2.setMultiSelectionEnabled( false );

		if ( f2.showSaveDialog( frmFacileWinEN ) == JFileChooser.APPROVE_OPTION ) {
			
			f = f2.getSelectedFile();
			path = f.getAbsolutePath();
			
			if ( !path.toUpperCase().endsWith( extension ) )
				f = new File( path + extension );

			Object[] options3 = { "CONTINUE" };

			if ( f.exists() ) {

				Object[] options2 = { FacileParam.loadLanguage( "msgBoxBtnOK" ), FacileParam.loadLanguage( "msgBoxBtnCancel" ) };

				int n = JOptionPane.showOptionDialog( frmFacileWinEN, FacileParam.loadLanguage( "msgBoxSaveSettings" ), FacileParam.loadLanguage( "APPNAME" ),
						JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, null, options2, options2[1] );
				
				if ( n == 0 ) {
					
					toSave = true;

				}

			} else
				toSave = true;

			if ( toSave ) {

				/* Procedure to save settings file */

				if ( !fapp.saveCfg( f.getAbsolutePath() ) ) {

					JOptionPane.showOptionDialog( frmFacileWinEN, FacileParam.loadLanguage( "msgBoxSaveSettingErr" ), FacileParam.loadLanguage( "APPNAME" ),
							JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE, null, options3, options3[0] );

				}

			}

		}

	}

	private void loadSettingsFile() {
		
		File f;
		
		JFileChooser f2 = new JFileChooser();

		f2.setFileSelectionMode( JFileChooser.FILES_ONLY );
		f2.setFileFilter( new FileNameExtensionFilter( "CONFIGURATION FILE", "TXT" ) );
		f2.setMultiSelectionEnabled( false );

		if ( f2.showOpenDialog( frmFacileWinEN ) == JFileChooser.APPROVE_OPTION ) {
			
			f = f2.getSelectedFile();
			
			Object[] options3 = { "Load file" };

			if ( f.isFile() && f.exists() ) {

				if ( fapp.loadCfg( f.getAbsolutePath() ) ) {

					setSettingsPage();

				} else {

					JOptionPane.showOptionDialog( frmFacileWinEN, FacileParam.loadLanguage( "msgBoxLoadSettingErr" ), FacileParam.loadLanguage( "APPNAME" ),
							JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE, null, options3, options3[0] );

				}

			} else {

				JOptionPane.showOptionDialog( frmFacileWinEN, FacileParam.loadLanguage( "msgBoxLoadSettingNotExist" ), FacileParam.loadLanguage( "APPNAME" ),
						JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE, null, options3, options3[0] );

			}

		}

	}
	private void exitFromApp() {
		
		Object[] options = { FacileParam.loadLanguage( "msgBoxBtnYES" ), FacileParam.loadLanguage( "msgBoxBtnNO" ) };

		int n = JOptionPane.showOptionDialog( frmFacileWinEN, FacileParam.loadLanguage( "msgBoxExitAPP" ), FacileParam.loadLanguage( "APPNAME" ),
				JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0] );

		
		if ( n == 0 ) {
			if(t!=null) {
				t.stop();
				t=null;
				fapp.isOffline = true;
				fapp.modbus_close();
				endTestTimer();
				frmFacileWinEN.setVisible( false );
				frmFacileWinEN.dispose();
				fth.ended = true;
			}
			else{
			endTestTimer();

			frmFacileWinEN.setVisible( false );
			frmFacileWinEN.dispose();

			fth.ended = true;

			}

		} else if ( n == 1 ) {

			frmFacileWinEN.setDefaultCloseOperation( JFrame.DO_NOTHING_ON_CLOSE );

		}
	}

	private boolean initiateFWUpgrade() {
		
		boolean ok = false;
		byte[] reply = null;

		JFileChooser f2 = new JFileChooser();
		f2.setFileFilter( new FileNameExtensionFilter( "FIRMWARE FILE", "BIN" ) );
		if ( f2.showOpenDialog( frmFacileWinEN ) != JFileChooser.APPROVE_OPTION )
			return false;
		file = f2.getSelectedFile();

		if ( fapp.modbus_open() ) {
			
			reply = fapp.modbus_write_single_register( 0xf3, 45056 );

			if ( reply != null ) ok = true;

		}
		startFWUpgradeConn();
		return ok;

	}
	private void startFWUpgradeConn() {
		fapp.modbus_close();
		fapp.comBaud=0x07;
		if(fapp.modbus_open()) {
			System.out.println("FW Connection init!");
			fapp.readData();
			String start="1";
			fapp.sendDataToSerialPort(start.getBytes());
			
			fapp.readData();
			
			try {
				Thread.sleep(500);
				
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

			
			updateFirmware();
			
		}
	}
	private boolean readRTC() {

		boolean 		ok = false;
		int[] 		values = null;
		
		/* Function body */

		if( fapp.modbus_open() ) {
	
			/* Read RTC from device */

			values = fapp.modbus_read_holding_register( 0x2b2, 6 );
	
			if( values != null ) {
				
				pnlSettings.setRTC( values );

				ok = true;

			}
		}
		fapp.modbus_close();
		Object[] options3 = { "CONTINUE" };
		
		if ( ok ) {
			
			JOptionPane.showOptionDialog( frmFacileWinEN, "DATE/TIME SUCCESSFULL READ FROM DEVICE", "FACILE",
					JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options3, options3[0] );

		}
		else {
			
			JOptionPane.showOptionDialog( frmFacileWinEN, "ERROR : IMPOSSIBLE TO READ DATE/TIME FROM DEVICE", "FACILE",
					JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE, null, options3, options3[0] );
		
		}
		
		return ok;

	}
		
	private boolean writeRTC( boolean sync ) {
	
		boolean 		ok = false;

		if( fapp.modbus_open() ) {

			/* Write RTC to device */
					
				byte[] reply = null;

				if( sync ) {

					Calendar d = Calendar.getInstance();
	
					int[] regs = new int[6];
					
					regs[0] = d.get(Calendar.YEAR);
					regs[1] = d.get(Calendar.MONTH) + 1;
					regs[2] = d.get(Calendar.DATE);
					regs[3] = d.get(Calendar.HOUR_OF_DAY);
					regs[4] = d.get(Calendar.MINUTE);
					regs[5] = d.get(Calendar.SECOND);

					reply = fapp.modbus_write_single_register( 0x2b2, regs[0] );
					reply = fapp.modbus_write_single_register( 0x2b3, regs[1] );
					reply = fapp.modbus_write_single_register( 0x2b4, regs[2] );
					reply = fapp.modbus_write_single_register( 0x2b5, regs[3] );
					reply = fapp.modbus_write_single_register( 0x2b6, regs[4] );
					reply = fapp.modbus_write_single_register( 0x2b7, regs[5] );

					if( reply != null ) {
					
						pnlSettings.setRTC( regs );

					}
				
				} else {

					reply = fapp.modbus_write_single_register( 0x2b2, pnlSettings.getRTC()[0] );
					reply = fapp.modbus_write_single_register( 0x2b3, pnlSettings.getRTC()[1] );
					reply = fapp.modbus_write_single_register( 0x2b4, pnlSettings.getRTC()[2] );
					reply = fapp.modbus_write_single_register( 0x2b5, pnlSettings.getRTC()[3] );
					reply = fapp.modbus_write_single_register( 0x2b6, pnlSettings.getRTC()[4] );
				
				}

				if( reply != null )
					ok = true;
					
		}
		
		fapp.modbus_close();
		
		Object[] options3 = { "CONTINUE" };
		
		if ( ok ) {
			
			JOptionPane.showOptionDialog( frmFacileWinEN, "DATE/TIME SUCCESSFULL WRITE INTO DEVICE", "FACILE",
					JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options3, options3[0] );

		}
		else {
			
			JOptionPane.showOptionDialog( frmFacileWinEN, "ERROR : IMPOSSIBLE TO WRITE DATE/TIME INTO DEVICE", "FACILE",
					JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE, null, options3, options3[0] );
		
		}
		
		return ok;

	}


/*
 * XMODEM FUNCTION
 */

   
    static boolean isEnd = false;
    static int counter = 0;
    private OutputStream outputStream;
    private File file;
    private FileInputStream ins;
	private boolean serialPortGeoeffnet ;
	private boolean isFirstSector = true;
	private InputStream inputStream;
	private char in;
	private InitPacket init = new InitPacket();
	int errorCounter;
	private boolean END = false;
	 public static boolean read = false;
	 
	 // Waits up to 100 ms for the receiver's next character; 0 when none came.
	 private char readReply(){
			try {
				in = (char) fapp.coms.readBytes(1, 100)[0];
			} catch (Exception e) {
				in = 0;
			}
			return in;
		      }
	 private boolean isAck(){
			if(readReply() == '\u0006')
				return true;
				return false;

		      }
	 private boolean isC(){
			if(readReply() == 'C')
				return true;
				return false;

		      }
	 public void updateFirmware() {
		if(isFirstSector && !END)
		{
			sendFirstSector();
			sendNotFirstSector();
			updateFirmware();
		} 
	}
	private void waitForResetDMX() {
		fapp.sendStringSerialPort("1");
		while(!isC()) {
			if(isC())
				break;
		}
	}

	private void restartDMX() {
		fapp.sendStringSerialPort("3");
	}
	private void sendFirstSector(){
		fapp.sendDataToSerialPort(init.initFirstSector(file));
		if(!isAck() && counter<90){
			counter++;
			sendFirstSector();
		}else if(counter==90) {
			System.out.println("Time out to send");
			END = true;
		}
		else if(in!= '\u0006') {
			System.out.println("Not ACK");}
		else {
			counter =0;
			isFirstSector = false;
			}
	}
	
	private void sendNotFirstSector(){
		try{
			int z=0;
			 ins = new FileInputStream(file);
			 byte[] sector = new byte [1024];
			 int blocknumber =1;
			 errorCounter=0;
			init.setPackNumber(blocknumber);
			
			// Wait for the receiver's 'C' request
			while(!isC()&&errorCounter<90){
				if(isC()) break;
				else if(!isC()&&errorCounter<90){errorCounter++;}
			}
			if(errorCounter==90) System.out.println("Maxx error");
			int nBytes = ins.read(sector);
			errorCounter=0;
			
			while(nBytes != -1){
				if(nBytes < 1024){
					init.setPackNumber(blocknumber);
					sector[nBytes] = (byte) 0x1A;
					sendLastSector(init.initSector(sector));
					ins.close();
					isEnd = true;
					return;
				}
				fapp.sendDataToSerialPort(init.initSector(sector));
				while(!isAck()&& errorCounter<90){
					if(isAck()) break;
					errorCounter++;
				}
				for(z=0; z<sector.length; z++) sector[z] = 0; 

				if(errorCounter==90) {
					System.out.println("Max error");
					return;
					}
				blocknumber++;
				init.setPackNumber(blocknumber);
				System.out.println(blocknumber);
				nBytes = ins.read(sector);
			
				}
			
		}
catch(IOException e){
		JOptionPane.showOptionDialog( frmFacileWinEN, "ERROR : IMPOSSIBLE TO READ FIRMWARE FILE", "FACILE",
				JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE, null, new Object[] { "CONTINUE" }, "CONTINUE" );
		}
finally {
		try { if( ins != null ) ins.close(); } catch( IOException e ) {}
		}
	}
	private void sendLastSector(byte[] data){
		fapp.sendDataToSerialPort(data);
		fapp.sendDataToSerialPort(new byte[]{4});
		fapp.sendDataToSerialPort(init.initLastSector());
		END = true;
		
		restartDMX();
	}
	


}
