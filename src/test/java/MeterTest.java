/*
 * Runs the meter jobs of FacileApp and of the window against meter.sh processes that serve pseudo
 * serial ports. @Before starts one on PRO for each test, and @After disposes every window and
 * kills every process in meters, so only static state such as Params carries over. Some tests talk
 * to the port through FacileApp alone. Others open WinEn, connect through the intro,
 * connection-type and port pages, and check what the pages show; or they go home and read the
 * meter's registers back. Clicks that open a modal dialog go through clickLater, so the test
 * thread can then find and answer the dialog.
 */
import static org.junit.Assert.*;

import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import jssc.SerialPort;

/**
 * The meter jobs against the stand-in meter of stubs/, on pseudo serial ports; each test gets a
 * fresh one.
 */
public class MeterTest {

	static final String PRO = "/dev/ttyUSB91";
	static final String OTHER = "/dev/ttyUSB92";
	/**
	 * Static so every helper that starts a process can register it, and unplug can end them all.
	 */
	static final List<Process> meters = new ArrayList<>();

	static void startMeter(String port, String registers) throws Exception {
		Process p = new ProcessBuilder("bash", "stubs/meter.sh", port, registers).inheritIO().start();
		meters.add(p);
		// Gui.waitFor polls for up to 15 seconds until the port path exists, so no test opens it
		// before the script has created it.
		Gui.waitFor("the stand-in on " + port, () -> new File(port).exists());
	}

	@Before
	public void startMeter() throws Exception {
		startMeter(PRO, "stubs/pro-meter.txt");
	}

	@After
	public void stopMeters() throws Exception {
		Gui.closeAll();
		unplug();
	}

	/** Stops the stand-ins, as if the meters were unplugged. */
	private static void unplug() throws Exception {
		for (Process p : meters) {
			// Destroying the bash process alone would leave the processes it started still
			// running, so its descendants are destroyed first.
			p.descendants().forEach(ProcessHandle::destroy);
			p.destroy();
			p.waitFor();
		}
		meters.clear();
		Thread.sleep(200);
	}

	private FacileApp connected() {
		FacileApp fapp = new FacileApp();
		// The assertion below needs these to match the baud code and address that the meter on PRO
		// answers.
		fapp.comBaud = 3;
		fapp.modbusAddr = 1;
		assertTrue(fapp.checkConnected(PRO));
		return fapp;
	}

	/** Connects as a user does from the intro page: the port page lists the stand-in, Connect, then Continue. */
	private void connect(JFrame f, String port) throws Exception {
		Gui.click(f, "btnStart");
		Gui.click(f, "btnConnectDevice");
		Gui.click(f, "btnAvanti");
		// The first JList found in the frame is taken as the port list.
		JList<?> ports = Gui.find(f.getContentPane(), JList.class, l -> true);
		// If the port is not in the list, the selection stays as it was and the assertion below
		// fails.
		Gui.onEdt(() -> ports.setSelectedValue(port, true));
		assertEquals(port, ports.getSelectedValue());
		// Connect opens a modal dialog, and Gui.click would wait on the event thread until that
		// dialog closed. So the click is posted, and the dialog is answered separately.
		Gui.clickLater(f, "btnConnect");
		Gui.answer("btnContinue");
	}

	/** The program's window before any meter is connected. */
	private JFrame window(FacileApp fapp) throws Exception {
		// Params is static; resetting the ID keeps a previous test's meter from showing through.
		Params.machineID = 0;
		// This MainThread is never started, so setting its ended flag cannot reach System.exit and
		// stop the test JVM.
		Gui.window(fapp, new MainThread());
		return Gui.frame();
	}

	private JFrame connectInWindow(FacileApp fapp) throws Exception {
		JFrame f = window(fapp);
		connect(f, PRO);
		Gui.waitFor("the load page", () -> Gui.page(f) instanceof LoadTest);
		return f;
	}

	/** A stand-in on the other port: the PRO meter's registers with another machine ID. */
	private static void startOther(int machineID) throws Exception {
		File other = File.createTempFile("meter", ".txt");
		other.deleteOnExit();
		// The copy is pro-meter.txt with one more line, 0=<id>, appended.
		Files.write(other.toPath(), (new String(Files.readAllBytes(new File("stubs/pro-meter.txt").toPath())) + "0=" + machineID + "\n").getBytes());
		startMeter(OTHER, other.getPath());
	}

	/** A device on the port that answers every request with a Modbus exception reply (illegal data address). */
	private static void startExceptionDevice(String port) throws Exception {
		// socat links two pseudo terminals: the program opens port, and the reply thread below
		// holds port plus "d".
		meters.add(new ProcessBuilder("socat", "pty,raw,echo=0,link=" + port, "pty,raw,echo=0,link=" + port + "d").inheritIO().start());
		Gui.waitFor("the device on " + port, () -> new File(port + "d").exists());
		SerialPort device = new SerialPort(port + "d");
		device.openPort();
		Thread t = new Thread(() -> {
			try {
				while (true) {
					// Reads one 8-byte request and answers it with the same five-byte reply,
					// whatever was asked.
					device.readBytes(8);
					device.writeBytes(new byte[] { 1, (byte) 0x83, 2, (byte) 0xC0, (byte) 0xF1 });
				}
			} catch (Exception e) {
			}
		});
		// Daemon, so the endless loop cannot keep the JVM running; a read or write error, as when
		// socat is killed, ends it silently.
		t.setDaemon(true);
		t.start();
	}

	/** Reads the stand-in's registers after the window has let the port go. */
	private static int[] registers(FacileApp fapp, int start, int n) throws Exception {
		Thread.sleep(300);
		int[] r = null;
		// Up to three tries, each on a fresh open; a null read leads to the next try, and null is
		// returned if all three fail.
		for (int i = 0; i < 3 && r == null; i++) {
			assertTrue(fapp.modbus_open());
			r = fapp.modbus_read_holding_register(start, n);
			fapp.modbus_close();
		}
		return r;
	}

	private Measurement measurementPage(JFrame f) throws Exception {
		Gui.click(f, "btnTest");
		Measurement m = (Measurement) Gui.page(f);
		// When txtEnergie1 shows 123456789, the page has polled the meter at least once.
		Gui.waitText(m, "txtEnergie1", "123456789");
		return m;
	}

	/** Clicks a measurement field and types the value into the number dialog that opens. */
	private void edit(Measurement m, String field, String value) throws Exception {
		JTextField t = Gui.field(m, field);
		// A synthetic single click at (5, 5), posted rather than waited on, because the field's
		// handler opens a modal dialog.
		SwingUtilities.invokeLater(() -> t.dispatchEvent(new MouseEvent(t, MouseEvent.MOUSE_CLICKED,
				System.currentTimeMillis(), 0, 5, 5, 1, false)));
		JTextField input = Gui.dialogWith(JTextField.class);
		Gui.onEdt(() -> input.setText(value));
		// OK hides the number dialog only if the text parses and is within range; otherwise the
		// dialog stays open.
		Gui.click(SwingUtilities.getWindowAncestor(input), "msgBoxBtnOK");
	}

	@Test
	public void connectAcceptsOnlyKnownMeters() throws Exception {
		FacileApp fapp = connected();
		assertEquals(32, Params.machineID);
		assertEquals("FW: 1.2.3", Params.appFirmware);
		assertEquals(123, fapp.fw_read);

		startOther(99);
		assertFalse(fapp.checkConnected(OTHER));
		assertEquals("a refused device leaves the model", 32, Params.machineID);
		assertFalse(fapp.checkConnected("/dev/ttyUSB199"));

		startExceptionDevice("/dev/ttyUSB93");
		assertFalse(fapp.checkConnected("/dev/ttyUSB93"));
		assertTrue(fapp.modbus_open());
		assertNull("an exception reply is no register value", fapp.modbus_read_holding_register(0, 1));
		fapp.modbus_close();
	}

	@Test
	public void writtenRegistersReadBack() {
		FacileApp fapp = connected();
		assertTrue(fapp.modbus_open());
		try {
			// 0xFFFF checks that a register with its top bit set reads back as 65535, not as a
			// negative number.
			assertNotNull(fapp.modbus_write_multiple_register(0x100, new int[] { 0x1234, 0xFFFF }));
			assertNotNull(fapp.modbus_write_single_register(0x102, 7));
			assertArrayEquals(new int[] { 0x1234, 0xFFFF, 7 }, fapp.modbus_read_holding_register(0x100, 3));
		} finally {
			// Closed even when an assertion fails, so @After and later tests find the port free.
			fapp.modbus_close();
		}
	}

	@Test
	public void connectShowsModelAndFirmwareInTheTitle() throws Exception {
		JFrame f = connectInWindow(new FacileApp());
		assertEquals(FacileParam.loadLanguage("APPNAME") + " PRO  v0.1.2 FW: 1.2.3 "
				+ FacileParam.loadLanguage("MachineIDTitle") + "32", f.getTitle());
		assertTrue(Gui.button(f, "btnLoadDev").isEnabled());
	}

	@Test
	public void configurationIsReadFromTheMeter() throws Exception {
		FacileApp fapp = new FacileApp();
		JFrame f = connectInWindow(fapp);
		// Reset so the values checked below can only come from the meter.
		Params.setFactoryDefault();
		assertTrue(fapp.modbus_open());
		assertNotNull("the last alarm register of the table", fapp.modbus_write_single_register(0x23, 40483));
		fapp.modbus_close();
		Gui.click(f, "btnLoadDev");
		Settings s = (Settings) Gui.page(f);
		assertEquals(3, Params.gs_connection);
		assertEquals(1, Params.gs_energySaving);
		assertEquals(1, Params.a_FAILEEPROM);
		assertEquals(5.0f, Params.ps_TAratio, 0);
		assertEquals(15, Params.ps_Min4MaxDemand);
		// the fraction of the nominal voltage that the meter holds
		assertEquals(0.9f, Params.qs_SAGpercLevel, 0.0001);
		assertEquals(40483, Params.a_AlarmRegisterStartAddress);
		assertEquals(Params.alarmStatusReg.length - 1, s.cbAlarmAddress.getSelectedIndex());

		Gui.click(f, "btnIndietro");
		unplug();
		// With the meter gone the load fails, and the window must stay on the load page.
		Gui.click(f, "btnLoadDev");
		assertTrue("a meter that no longer answers leaves the load page", Gui.page(f) instanceof LoadTest);
	}

	@Test
	public void sendConfigurationWritesTheMeter() throws Exception {
		FacileApp fapp = new FacileApp();
		JFrame f = connectInWindow(fapp);
		Gui.click(f, "btnLoadDev");
		JSpinner ta = Gui.field(Gui.page(f), "spTARatio");
		Gui.onEdt(() -> ta.setValue(7.5f));
		Gui.click(f, "btnAvanti");
		Gui.clickLater(f, "btnSendDev");
		Gui.answer("btnContinue");
		Gui.waitFor("the measurement page", () -> Gui.page(f) instanceof Measurement);
		// Going home lets the window release the port, which registers needs.
		Gui.click(f, "btnHome");

		// The TA ratio is a float held in two registers from 0x08, low word first.
		assertEquals(7.5f, fapp.modbus_lsw_to_float(registers(fapp, 0x08, 2), 0), 0);
		assertEquals("the reset command is the last write", 49568, registers(fapp, 0xF3, 1)[0]);
	}

	@Test
	public void meterClockReadsAndSyncs() throws Exception {
		FacileApp fapp = new FacileApp();
		JFrame f = connectInWindow(fapp);
		Gui.click(f, "btnLoadDev");
		Settings s = (Settings) Gui.page(f);
		Gui.clickLater(f, "btnReadDT");
		Gui.answer("CONTINUE");
		assertArrayEquals(new int[] { 2026, 12, 17, 10, 30 }, s.getRTC());

		Gui.clickLater(f, "btnSyncDTPC");
		Gui.answer("CONTINUE");
		Calendar now = Calendar.getInstance();
		int[] clock = registers(fapp, 0x2B2, 3);
		// Calendar.MONTH counts from 0, hence the + 1.
		assertArrayEquals(new int[] { now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DATE) }, clock);
		assertEquals(clock[0], s.getRTC()[0]);
	}

	@Test
	public void measurementPageShowsTheMeterReadings() throws Exception {
		JFrame f = connectInWindow(new FacileApp());
		Measurement m = measurementPage(f);
		Gui.onEdt(() -> m.tabbedPane.setSelectedIndex(1));
		Gui.waitText(m, "txtRMS1", String.format("%.3f", 230.5f));

		assertTrue("the SAG tab is offered", m.tabbedPane.indexOfComponent(m.pnlSAGEvents) >= 0);
		Gui.onEdt(() -> m.tabbedPane.setSelectedComponent(m.pnlSAGEvents));
		Gui.waitText(m, "txtSAGValue", String.format("%.2f", 198.4f));
		assertTrue("the SAG tab shows its fields", m.pnlSAGEvents.isVisible());

		// With the meter gone, the page must put the connection error text in lblCommunication.
		unplug();
		JLabel status = Gui.field(m, "lblCommunication");
		String error = FacileParam.loadLanguage("msgBoxConnErrorText");
		Gui.waitFor("the communication error", () -> error.equals(status.getText()));
		Gui.click(f, "btnHome");
	}

	@Test
	public void refusedDeviceLeavesOfflineSettingsWorking() throws Exception {
		startOther(99);
		JFrame f = window(new FacileApp());
		connect(f, OTHER);
		// Machine ID 99 is refused, so the window stays on the port page; the offline settings
		// must still open afterwards.
		assertTrue(Gui.page(f) instanceof CommPortSelection);
		Gui.click(f, "btnHome");
		Gui.click(f, "btnStart");
		Gui.click(f, "btnWorkOffline");
		Gui.click(f, "btnCfgDefault");
		assertTrue(Gui.page(f) instanceof Settings);
	}

	@Test
	public void proMeterAfterStdOffersItsTabsAgain() throws Exception {
		startOther(23);
		JFrame f = window(new FacileApp());
		connect(f, OTHER);
		Gui.waitFor("the load page", () -> Gui.page(f) instanceof LoadTest);
		Measurement m = measurementPage(f);
		assertEquals(-1, m.tabbedPane.indexOfComponent(m.pnlSAGEvents));
		Gui.click(f, "btnHome");

		connect(f, PRO);
		Gui.waitFor("the load page", () -> Gui.page(f) instanceof LoadTest);
		measurementPage(f);
		// Checks m from the first visit, so the window is expected to reuse that Measurement; the
		// SAG tab must be back, placed before the harmonics tab.
		assertTrue(m.tabbedPane.indexOfComponent(m.pnlHarmonics) > m.tabbedPane.indexOfComponent(m.pnlSAGEvents));
		Gui.onEdt(() -> m.tabbedPane.setSelectedComponent(m.pnlSAGEvents));
		Gui.waitText(m, "txtSAGValue", String.format("%.2f", 198.4f));
		Gui.click(f, "btnHome");
	}

	@Test
	public void editedCounterAndPeakAreWrittenToTheMeter() throws Exception {
		JFrame f = connectInWindow(new FacileApp());
		Measurement m = measurementPage(f);
		edit(m, "txtEnergie1", "5");
		Gui.waitText(m, "txtEnergie1", "5");

		Gui.onEdt(() -> m.tabbedPane.setSelectedIndex(2));
		Gui.waitText(m, "txtPeaks1", String.format("%.3f", 325.7f));
		edit(m, "txtPeaks1", "400.25");
		Gui.waitText(m, "txtPeaks1", String.format("%.3f", 400.25f));
		Gui.click(f, "btnHome");
	}

	@Test
	public void resetButtonsSendTheirCommands() throws Exception {
		FacileApp fapp = new FacileApp();
		JFrame f = connectInWindow(fapp);
		Measurement m = measurementPage(f);
		Gui.click(m.pnlPOverThreshold, "RESET MAX DEMAND REGISTERS");
		// A pending-write count of 0 shows the reset went out before the next click.
		Gui.waitFor("the max demand reset", () -> m.getWritePending() == 0);
		Gui.click(m.pnlSAGEvents, "btnResetEvent");
		Gui.waitFor("the SAG reset", () -> m.getWritePending() == 0);
		Gui.click(f, "btnHome");
		// Register 0xF3 keeps the command of the last reset clicked, the SAG one.
		assertEquals(0xE100, registers(fapp, 0xF3, 1)[0]);
	}
}
