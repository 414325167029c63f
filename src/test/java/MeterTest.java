import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.SwingUtilities;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The meter jobs against the stand-in meter of stubs/, on pseudo serial ports.
 */
public class MeterTest {

	static final String PRO = "/dev/ttyUSB91";
	static final String OTHER = "/dev/ttyUSB92";
	static final List<Process> meters = new ArrayList<>();

	static void startMeter(String port, String registers) throws Exception {
		Process p = new ProcessBuilder("bash", "stubs/meter.sh", port, registers).inheritIO().start();
		meters.add(p);
		Gui.waitFor("the stand-in on " + port, () -> new File(port).exists());
	}

	@BeforeClass
	public static void startMeters() throws Exception {
		startMeter(PRO, "stubs/pro-meter.txt");
		File other = File.createTempFile("meter", ".txt");
		other.deleteOnExit();
		Files.write(other.toPath(), "0=99\n1=0x057B\n".getBytes());
		startMeter(OTHER, other.getPath());
	}

	@AfterClass
	public static void stopMeters() {
		for (Process p : meters) {
			p.descendants().forEach(ProcessHandle::destroy);
			p.destroy();
		}
	}

	@After
	public void closeWindows() throws Exception {
		Gui.closeAll();
	}

	private FacileApp connected() {
		FacileApp fapp = new FacileApp();
		fapp.comBaud = 3;
		fapp.modbusAddr = 1;
		assertTrue(fapp.checkConnected(PRO));
		return fapp;
	}

	@Test
	public void connectAcceptsOnlyKnownMeters() {
		FacileApp fapp = connected();
		assertEquals(32, Params.machineID);
		assertEquals("FW: 1.2.3", Params.appFirmware);
		assertEquals(123, fapp.fw_read);

		assertFalse(fapp.checkConnected(OTHER));
		assertEquals(99, Params.machineID);
		assertFalse(fapp.checkConnected("/dev/ttyUSB199"));
	}

	@Test
	public void writtenRegistersReadBack() {
		FacileApp fapp = connected();
		assertTrue(fapp.modbus_open());
		try {
			assertNotNull(fapp.modbus_write_multiple_register(0x100, new int[] { 0x1234, 0xFFFF }));
			assertNotNull(fapp.modbus_write_single_register(0x102, 7));
			assertArrayEquals(new int[] { 0x1234, 0xFFFF, 7 }, fapp.modbus_read_holding_register(0x100, 3));
		} finally {
			fapp.modbus_close();
		}
	}

	private WinEn window(FacileApp fapp) throws Exception {
		WinEn[] w = new WinEn[1];
		Gui.onEdt(() -> {
			w[0] = new WinEn(fapp, new MainThread());
			w[0].facileShow();
		});
		return w[0];
	}

	@Test
	public void configurationIsReadFromTheMeter() throws Exception {
		FacileApp fapp = connected();
		Params.setFactoryDefault();
		WinEn w = window(fapp);
		Gui.onEdt(() -> w.executeEvent(EventsEnum.FacileEvLoadDev));
		assertTrue(Gui.page(Gui.frame()) instanceof Settings);
		assertEquals(3, Params.gs_connection);
		assertEquals(1, Params.gs_energySaving);
		assertEquals(1, Params.a_FAILEEPROM);
		assertEquals(5.0f, Params.ps_TAratio, 0);
		assertEquals(15, Params.ps_Min4MaxDemand);
		// read as 90 %, then the Settings page keeps it as a fraction of the nominal voltage
		assertEquals(0.9f, Params.qs_SAGpercLevel, 0.0001);
		assertEquals(40359, Params.a_AlarmRegisterStartAddress);
	}

	private static String text(Measurement m, String field) throws Exception {
		java.lang.reflect.Field f = Measurement.class.getDeclaredField(field);
		f.setAccessible(true);
		return ((JTextField) f.get(m)).getText();
	}

	/** Connects as a user does: the port page lists the stand-in, Connect, then Continue. */
	private JFrame connectInWindow() throws Exception {
		Params.machineID = 0;
		FacileApp fapp = new FacileApp();
		WinEn w = window(fapp);
		JFrame f = Gui.frame();
		Gui.onEdt(() -> w.executeEvent(EventsEnum.FacileEvUSB));
		Gui.click(f, "btnAvanti");
		JList<?> ports = Gui.find(f.getContentPane(), JList.class, l -> true);
		Gui.onEdt(() -> ports.setSelectedValue(PRO, true));
		assertEquals(PRO, ports.getSelectedValue());
		SwingUtilities.invokeLater(() -> Gui.button(f, "btnConnect").doClick());
		JDialog[] d = new JDialog[1];
		Gui.waitFor("the connection message", () -> {
			for (Window x : Window.getWindows())
				if (x instanceof JDialog && x.isShowing())
					d[0] = (JDialog) x;
			return d[0] != null;
		});
		Gui.click(d[0].getContentPane(), "btnContinue");
		Gui.waitFor("the load page", () -> Gui.page(f) instanceof LoadTest);
		return f;
	}

	@Test
	public void connectShowsModelAndFirmwareInTheTitle() throws Exception {
		JFrame f = connectInWindow();
		assertEquals(FacileParam.loadLanguage("APPNAME") + " PRO  v0.1.2 FW: 1.2.3 "
				+ FacileParam.loadLanguage("MachineIDTitle") + "32", f.getTitle());
		assertTrue(Gui.button(f, "btnLoadDev").isEnabled());
	}

	@Test
	public void measurementPageShowsTheMeterReadings() throws Exception {
		JFrame f = connectInWindow();
		Gui.click(f, "btnTest");
		Measurement m = (Measurement) Gui.page(f);
		Gui.waitFor("the energies", () -> {
			try {
				return "123456789".equals(text(m, "txtEnergie1"));
			} catch (Exception e) {
				return false;
			}
		});

		assertTrue("the SAG tab is offered", m.tabbedPane.indexOfComponent(m.pnlSAGEvents) >= 0);
		Gui.onEdt(() -> m.tabbedPane.setSelectedComponent(m.pnlSAGEvents));
		Gui.waitFor("the SAG event", () -> {
			try {
				return String.format("%.2f", 198.4f).equals(text(m, "txtSAGValue"));
			} catch (Exception e) {
				return false;
			}
		});
		assertTrue("the SAG tab shows its fields", m.pnlSAGEvents.isVisible());
		Gui.click(f, "btnHome");
	}
}
