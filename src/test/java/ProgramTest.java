import static org.junit.Assert.*;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

public class ProgramTest {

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
			SwingUtilities.invokeLater(item::doClick);
			JDialog[] d = new JDialog[1];
			Gui.waitFor("the language dialog", () -> {
				for (java.awt.Window w : java.awt.Window.getWindows())
					if (w instanceof FacileLangEN && w.isShowing())
						d[0] = (JDialog) w;
				return d[0] != null;
			});
			JComboBox<?> languages = Gui.find(d[0].getContentPane(), JComboBox.class, c -> true);
			Gui.onEdt(() -> languages.setSelectedItem("XT"));
			Gui.click(d[0].getContentPane(), "msgBoxBtnOK");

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
}
