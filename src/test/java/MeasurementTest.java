/*
 * Calls Measurement.showValues directly with hand-built register arrays, passing null for those
 * not under test. It reads the private text fields through Gui.text and checks the colours of the
 * status panels.
 */
import static org.junit.Assert.*;

import java.awt.Color;

import org.junit.Test;

public class MeasurementTest {

	private final FacileApp fapp = new FacileApp();

	@Test
	public void showValuesFillsEnergyRmsAndStatus() throws Exception {
		Measurement m = new Measurement(fapp, null);
		int[] energies1 = new int[56];
		int[] energies2 = new int[56];
		// 123456789 = 0x075BCD15, low word first
		energies1[0] = 0xCD15;
		energies1[1] = 0x075B;
		energies2[52] = 42;
		int[] rms = new int[68];
		fapp.float_to_modbus_lsw(rms, 0, 230.5f);
		// Each float takes two registers, so index 66 holds the 34th value, shown in txtRMS34.
		fapp.float_to_modbus_lsw(rms, 66, 49.75f);
		int[] status1 = new int[16];
		int[] status2 = new int[16];
		// Per the checks below, a status word of 1 turns its panel red and 0 turns it green;
		// status1[0] feeds pnlErr1 and status2[15] feeds pnlErr30.
		status1[0] = 1;
		status2[15] = 1;
		int[] phaseOrder = new int[4];

		m.showValues(energies1, energies2, rms, null, status1, status2, phaseOrder, null, null, null, null, null,
				null, null, null, null, null, null);

		assertEquals("123456789", Gui.text(m, "txtEnergie1"));
		assertEquals("0", Gui.text(m, "txtEnergie2"));
		assertEquals("42", Gui.text(m, "txtEnergie28"));
		assertEquals(String.format("%.3f", 230.5f), Gui.text(m, "txtRMS1"));
		assertEquals(String.format("%.3f", 49.75f), Gui.text(m, "txtRMS34"));
		assertEquals(Color.red, m.pnlErr1.getBackground());
		assertEquals(Color.green, m.pnlErr2.getBackground());
		assertEquals(Color.red, m.pnlErr30.getBackground());
		assertEquals(Color.green, m.pnlErr31.getBackground());
	}
}
