/*
 * Round-trips a configuration: values put into the static Params are written by FacileApp.saveCfg,
 * Params is reset, and loadCfg must bring the checked values back. The second test expects loadCfg
 * to refuse both a file with one key removed and a file that does not exist. Params is shared by
 * all tests, so each test starts from setFactoryDefault.
 */
import static org.junit.Assert.*;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ConfigFileTest {

	/**
	 * A new folder for each test, deleted afterwards, so saved files never collide.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private final FacileApp fapp = new FacileApp();

	@Test
	public void savedConfigurationLoadsBack() throws Exception {
		Params.setFactoryDefault();
		Params.mbAddr = 7;
		Params.mbBaud = 5;
		Params.gs_connection = 1;
		Params.ps_TAratio = 2.5f;
		Params.a_AlarmRegisterStartAddress = 40483;
		Params.gs_outputSwitchInitCond = 1;
		Params.qs_SAGpercLevel = 0.85f;
		Params.singleAlarm = false;
		Params.alarmBits.set(2, true);
		Params.a_AlarmVoltageUnbalanceSetpoint = 2.5f;
		String file = tmp.newFile("cfg.TXT").getPath();

		assertTrue(fapp.saveCfg(file));
		assertEquals("the next port open uses the saved baud", 5, fapp.comBaud);

		Params.setFactoryDefault();
		// Differs from the saved 1, so reading 1 afterwards can only come from the file.
		Params.gs_outputSwitchInitCond = 0;
		assertTrue(fapp.loadCfg(file));
		assertEquals(7, Params.mbAddr);
		assertEquals(5, Params.mbBaud);
		assertEquals(1, Params.gs_connection);
		assertEquals(2.5f, Params.ps_TAratio, 0);
		assertEquals(40483, Params.a_AlarmRegisterStartAddress);
		assertEquals("the alarm register picks its list entry", Params.alarmStatusReg.length - 1, Params.selItem);
		assertEquals(1, Params.gs_outputSwitchInitCond);
		assertEquals(0.85f, Params.qs_SAGpercLevel, 0);
		assertFalse(Params.singleAlarm);
		assertEquals(Boolean.TRUE, Params.alarmBits.get(2));
		// Bit 3 was never set, so it must come back false.
		assertEquals(Boolean.FALSE, Params.alarmBits.get(3));
		assertEquals(2.5f, Params.a_AlarmVoltageUnbalanceSetpoint, 0);
		assertTrue(Params.isCfgLoadedFromFile);
	}

	@Test
	public void fileThatLacksAKeyIsRefused() throws Exception {
		Params.setFactoryDefault();
		File file = tmp.newFile("cfg.TXT");
		assertTrue(fapp.saveCfg(file.getPath()));
		Properties p = new Properties();
		p.load(new FileInputStream(file));
		// Properties.store rewrites the whole file without the removed key.
		p.remove(FacileApp.ini_ps_TVratio);
		p.store(new FileOutputStream(file), "");

		assertFalse(fapp.loadCfg(file.getPath()));
		assertFalse(fapp.loadCfg(new File(tmp.getRoot(), "missing.TXT").getPath()));
	}
}
