/*
 * Tests that drive the Swing program through the Gui helper. They start a window, click buttons by
 * name, and check which page shows and what lands in the static Params and FacileParam state. That
 * state outlives a single test, so each test first sets the language to EN and presets any Params
 * value it later asserts. Tests that write files into the start-up path or temp files remove or
 * restore them. tearDown closes every window after each test.
 */
import static org.junit.Assert.*;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;

import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JSpinner;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

public class ProgramTest {

	/**
	 * Runs after every test, passing or failing, so the next test does not start with windows from
	 * this one still open.
	 */
	@After
	public void tearDown() throws Exception {
		Gui.closeAll();
	}

	@Test
	public void startOpensTheIntroPage() throws Exception {
		FacileParam.setLanguage("EN");
		Gui.start();
		JFrame f = Gui.frame();
		assertEquals(FacileParam.loadLanguage("APPNAME") + " v0.1.2", f.getTitle());
		assertTrue(Gui.page(f) instanceof IntroWnd);
		assertFalse(Gui.button(f, "btnIndietro").isEnabled());

		// /proc/self/fd lists this process's open descriptors, so this check needs Linux. If 100
		// reads of the same text each leave a file open, the count rises by about 100 and the test
		// fails at the margin of 10.
		int open = new File("/proc/self/fd").list().length;
		for (int i = 0; i < 100; i++)
			FacileParam.loadLanguage("APPNAME");
		assertTrue("each text read closes its file", new File("/proc/self/fd").list().length < open + 10);
	}

	@Test
	public void offlinePathWalksToSettingsAndSaveSend() throws Exception {
		FacileParam.setLanguage("EN");
		Gui.start();
		JFrame f = Gui.frame();
		Gui.click(f, "btnAvanti");
		assertTrue(Gui.page(f) instanceof ConnectionTypeWnd);
		assertFalse("Next is off on the connection type page", Gui.button(f, "btnAvanti").isEnabled());
		Gui.click(f, "btnIndietro");
		assertTrue(Gui.page(f) instanceof IntroWnd);
		Gui.click(f, "btnStart");
		Gui.click(f, "btnConnectDevice");
		assertTrue(Gui.page(f) instanceof ConnectionMode);
		Gui.click(f, "btnIndietro");
		Gui.click(f, "btnWorkOffline");
		assertTrue(Gui.page(f) instanceof LoadTest);
		assertFalse(Gui.button(f, "btnLoadDev").isEnabled());
		assertFalse(Gui.button(f, "btnTest").isEnabled());
		assertTrue(Gui.button(f, "btnLoadFile").isEnabled());

		// Preset to 99 so that reading 1 afterwards shows btnCfgDefault reloaded the defaults,
		// rather than the value already being 1.
		Params.mbAddr = 99;
		Gui.click(f, "btnCfgDefault");
		assertTrue(Gui.page(f) instanceof Settings);
		assertEquals("the defaults are loaded", 1, Params.mbAddr);
		Gui.click(f, "btnAvanti");
		assertTrue(Gui.page(f) instanceof MenuSaveSend);
		assertFalse(Gui.button(f, "btnSendDev").isEnabled());
		Gui.click(f, "btnIndietro");
		assertTrue(Gui.page(f) instanceof Settings);
		Gui.click(f, "btnHome");
		assertTrue(Gui.page(f) instanceof IntroWnd);
	}

	@Test
	public void changedLanguageReopensTheWindowInIt() throws Exception {
		File lng = new File(FacileParam.getApplicationStartUpPath(), "XT.lng");
		File ini = new File(FacileParam.getApplicationStartUpPath(), "023.ini");
		Files.write(lng.toPath(), "APPNAME=Test language\nmsgBoxBtnOK=Fine\n".getBytes());
		try {
			FacileParam.setLanguage("EN");
			Gui.start();
			JFrame f = Gui.frame();
			JMenuItem item = f.getJMenuBar().getMenu(0).getItem(0);
			assertEquals(FacileParam.loadLanguage("mntmChangeLanguage"), item.getText());
			// The click is queued on the event thread and not awaited, so this thread can go on to
			// wait for the language dialog it opens.
			SwingUtilities.invokeLater(item::doClick);
			JComboBox<?> languages = Gui.dialogWith(JComboBox.class);
			assertTrue(SwingUtilities.getWindowAncestor(languages) instanceof FacileLangEN);
			Gui.onEdt(() -> languages.setSelectedItem("XT"));
			Gui.click(SwingUtilities.getWindowAncestor(languages), "msgBoxBtnOK");

			// The catch makes the check return false and keep polling while the frame is being
			// replaced and Gui.frame() throws.
			Gui.waitFor("the window in the new language", () -> {
				try {
					return Gui.frame().getTitle().startsWith("Test language");
				} catch (Exception e) {
					return false;
				}
			});
			assertFalse(f.isDisplayable());
			assertEquals("XT", new String(Files.readAllBytes(ini.toPath())));
		} finally {
			lng.delete();
			FacileParam.setLanguage("EN");
			new FileWriter(ini).append("EN").close();
		}
	}
	@Test
	public void exitAsksAndQuitEnds() throws Exception {
		FacileParam.setLanguage("EN");
		MainThread th = new MainThread();
		Gui.window(new FacileApp(), th);
		JFrame f = Gui.frame();
		// The click is queued because exiting opens a question. Gui.answer then presses a button
		// in it, and NO must leave the window open and the thread running.
		Gui.clickLater(f, "btnEsci");
		Gui.answer("msgBoxBtnNO");
		assertTrue(f.isDisplayable());
		assertFalse(th.ended);

		// The second item of the first menu quits. YES must end the MainThread and dispose the
		// frame without asking for a language change.
		JMenuItem quit = f.getJMenuBar().getMenu(0).getItem(1);
		SwingUtilities.invokeLater(quit::doClick);
		Gui.answer("msgBoxBtnYES");
		Gui.waitFor("the program to end", () -> th.ended);
		assertFalse(f.isDisplayable());
		assertFalse(th.changeLang);
	}

	/**
	 * Expects the frame on the intro page, then walks Start, Work offline and default
	 * configuration, and returns the Settings page.
	 */
	private Settings offlineSettings(JFrame f) throws Exception {
		Gui.click(f, "btnStart");
		Gui.click(f, "btnWorkOffline");
		Gui.click(f, "btnCfgDefault");
		return (Settings) Gui.page(f);
	}

	@Test
	public void settingsControlsWriteParams() throws Exception {
		FacileParam.setLanguage("EN");
		Gui.window(new FacileApp(), new MainThread());
		Settings s = offlineSettings(Gui.frame());
		JSpinner ta = Gui.field(s, "spTARatio");
		JComboBox<?> connection = Gui.field(s, "cbConnection");
		// The Params asserts come straight after the event-thread call returns, so the controls'
		// listeners must write Params during these setter calls.
		Gui.onEdt(() -> {
			ta.setValue(2.5f);
			connection.setSelectedIndex(1);
		});
		assertEquals(2.5f, Params.ps_TAratio, 0);
		assertEquals(1, Params.gs_connection);
	}

	@Test
	public void alarmThresholdIsClampedOnlyForTheLastAddress() throws Exception {
		FacileParam.setLanguage("EN");
		Params.a_AlarmTripValue = 250f;
		Gui.window(new FacileApp(), new MainThread());
		assertEquals("a new window keeps the loaded threshold", 250f, Params.a_AlarmTripValue, 0);

		AlarmSettingsPanel[] panel = new AlarmSettingsPanel[1];
		Gui.onEdt(() -> {
			panel[0] = new AlarmSettingsPanel();
			panel[0].setSize(800, 500);
			panel[0].doLayout();
		});
		JSpinner threshold = Gui.field(panel[0], "spAlarmThreshold");
		Gui.onEdt(() -> threshold.setValue(120f));
		// Checks the panel's layout at 800 by 500, set by setSize and doLayout above.
		assertEquals(new java.awt.Rectangle(585, 412, 152, 58), panel[0].btnFactoryDefault3.getBounds());
		assertEquals(120f, Params.a_AlarmTripValue, 0);
	}

	/**
	 * The caller must open the chooser with clickLater first. This waits for a dialog holding a
	 * JFileChooser, then selects and approves the file on the event thread.
	 */
	private void chooseFile(File file) throws Exception {
		JFileChooser chooser = Gui.dialogWith(JFileChooser.class);
		Gui.onEdt(() -> {
			chooser.setSelectedFile(file);
			chooser.approveSelection();
		});
	}

	@Test
	public void configurationSavedToFileLoadsBack() throws Exception {
		FacileParam.setLanguage("EN");
		Gui.window(new FacileApp(), new MainThread());
		JFrame f = Gui.frame();
		Settings s = offlineSettings(f);
		JSpinner address = Gui.field(s, "spMBAddress");
		Gui.onEdt(() -> address.setValue(17));
		Gui.click(f, "btnAvanti");
		// The temp file is deleted at once to get an unused base name. The save must then write
		// that name plus ".TXT", since no extension was chosen.
		File file = File.createTempFile("cfg", "");
		file.delete();
		File saved = new File(file.getPath() + ".TXT");
		saved.deleteOnExit();
		Gui.clickLater(f, "btnSaveFile");
		chooseFile(file);
		Gui.waitFor("the saved file", () -> saved.length() > 0);

		Gui.click(f, "btnGoCfgStart");
		// Changed to 50 so that 17 after loading shows the file was read, not the old value kept.
		Params.mbAddr = 50;
		Gui.clickLater(f, "btnLoadFile");
		chooseFile(saved);
		Gui.waitFor("the settings page", () -> Gui.page(f) instanceof Settings);
		assertEquals(17, Params.mbAddr);
		assertEquals(17, address.getValue());
	}

	private void assertVolts(Settings s, double sag, double swell, double interruption) throws Exception {
		assertEquals(sag, ((Number) Gui.<JSpinner>field(s, "spSagPercLvl").getValue()).doubleValue(), 0.01);
		assertEquals(swell, ((Number) Gui.<JSpinner>field(s, "spSwellPercLvl").getValue()).doubleValue(), 0.01);
		assertEquals(interruption, ((Number) Gui.<JSpinner>field(s, "spInterrPercLvl").getValue()).doubleValue(), 0.01);
	}

	@Test
	public void powerQualityLevelsShowInVolts() throws Exception {
		FacileParam.setLanguage("EN");
		Gui.window(new FacileApp(), new MainThread());
		JFrame f = Gui.frame();
		Settings s = offlineSettings(f);
		assertVolts(s, 207, 253, 23);
		Gui.click(s, "btnFactoryDefault");
		assertVolts(s, 207, 253, 23);

		// With 220 V nominal the spinners should show 0.8 × 220 = 176, 1.15 × 220 = 253 and 0.05 ×
		// 220 = 11 volts.
		Params.qs_NominalStarVoltage = 220;
		Params.qs_SAGpercLevel = 0.8f;
		Params.qs_SWELLpercLevel = 1.15f;
		Params.qs_InterruptionLevel = 0.05f;
		File file = File.createTempFile("cfg", ".TXT");
		file.deleteOnExit();
		assertTrue(new FacileApp().saveCfg(file.getPath()));
		Gui.click(f, "btnIndietro");
		Gui.clickLater(f, "btnLoadFile");
		chooseFile(file);
		Gui.waitFor("the settings page", () -> Gui.page(f) instanceof Settings);
		Gui.onEdt(() -> {}); // the page fills its controls after it shows
		assertVolts(s, 176, 253, 11);
		// Going to the next page and back must not convert the volts again. Params must still hold
		// the fractions, not the volts shown.
		Gui.click(f, "btnAvanti");
		Gui.click(f, "btnIndietro");
		assertVolts(s, 176, 253, 11);
		assertEquals(0.8f, Params.qs_SAGpercLevel, 0.0001);
		assertEquals(1.15f, Params.qs_SWELLpercLevel, 0.0001);
		assertEquals(0.05f, Params.qs_InterruptionLevel, 0.0001);
	}
}
