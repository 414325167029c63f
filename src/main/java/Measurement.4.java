import java.awt.Color;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

/**
 * Panel that shows meter readings delivered as arrays of Modbus register values. It renders them
 * as text fields, a min/max/avg table and coloured indicator panels. All values are decoded
 * through the conversion helpers on fapp.
 */
public class Measurement extends JPanel {

	/**
	 * Owner of the register decoding helpers (modbus_to_long, modbus_lsw_to_float) used by every
	 * numeric field below. It must be set before showValues runs.
	 */
	private FacileApp fapp;
	// number of calls to showValues
	int b = 0;
	private JLabel lblCommunication;
	/**
	 * Holds one flag per status bit: entries 0-15 come from status1[0] and entries 16-31 from
	 * status2[0]. That makes 32 entries for two 16-bit words.
	 */
	boolean[] stat1 = new boolean[32];
	/**
	 * Indicator panels coloured by showValues. Each panel reads one fixed status entry, so
	 * changing a panel's number here means changing the index it reads below.
	 */
	JPanel pnlErr1, pnlErr2, pnlErr3, pnlErr4, pnlErr5, pnlErr6, pnlErr7, pnlErr8, pnlErr9, pnlErr10, pnlErr11, pnlErr12, pnlErr13,
			pnlErr14, pnlErr15, pnlErr16, pnlErr17, pnlErr20, pnlErr28, pnlErr29, pnlErr30, pnlErr31;

	/**
	 * Refreshes every display from one poll. A null group leaves its fields showing the previous
	 * values, except status1, status2 and phaseOrderAlarm, which are read unconditionally and must
	 * be non-null. Each "_2" or follow-on array (energies_pt2, distorsion_2/_3, VItimebased_2,
	 * Ptimebased_2, MinMaxAvgVal_2) is only guarded by its first partner. Callers must pass such
	 * pairs both present or both null. Swing components are written directly, so this belongs on
	 * the event dispatch thread.
	 */
	public void showValues(int[] energies_pt1, int[] energies_pt2, int[] rms_values, int[] peaks, int[] status1, int[] status2,
			int[] phaseOrderAlarm, int[] distorsion_1, int[] distorsion_2, int[] distorsion_3, int[] VItimebased_1, int[] VItimebased_2,
			int[] Ptimebased_1, int[] Ptimebased_2, int[] Poverthresh_1, int[] Poverthresh_2, int[] MinMaxAvgVal_1, int[] MinMaxAvgVal_2) {

		b++;
		// Energy counters go through modbus_to_long with offsets stepping by 4, so each counter
		// takes four array slots. Fourteen counters use offsets 0 to 52 in each array.
		if (energies_pt1 != null) {
			txtEnergie1.setText(String.valueOf(fapp.modbus_to_long(energies_pt1, 0)));
			txtEnergie2.setText(String.valueOf(fapp.modbus_to_long(energies_pt1, 4)));
			txtEnergie3.setText(String.valueOf(fapp.modbus_to_long(energies_pt1, 8)));
			txtEnergie4.setText(String.valueOf(fapp.modbus_to_long(energies_pt1, 12)));
			txtEnergie5.setText(String.valueOf(fapp.modbus_to_long(energies_pt1, 16)));
			txtEnergie6.setText(String.valueOf(fapp.modbus_to_long(energies_pt1, 20)));
			txtEnergie7.setText(String.valueOf(fapp.modbus_to_long(energies_pt1, 24)));
			txtEnergie8.setText(String.valueOf(fapp.modbus_to_long(energies_pt1, 28)));
			txtEnergie9.setText(String.valueOf(fapp.modbus_to_long(energies_pt1, 32)));
			txtEnergie10.setText(String.valueOf(fapp.modbus_to_long(energies_pt1, 36)));
			txtEnergie11.setText(String.valueOf(fapp.modbus_to_long(energies_pt1, 40)));
			txtEnergie12.setText(String.valueOf(fapp.modbus_to_long(energies_pt1, 44)));
			txtEnergie13.setText(String.valueOf(fapp.modbus_to_long(energies_pt1, 48)));
			txtEnergie14.setText(String.valueOf(fapp.modbus_to_long(energies_pt1, 52)));

			// The second array fills fields 15-28 with the same 0-52 layout. It is read whenever
			// energies_pt1 is non-null.
			txtEnergie15.setText(String.valueOf(fapp.modbus_to_long(energies_pt2, 0)));
			txtEnergie16.setText(String.valueOf(fapp.modbus_to_long(energies_pt2, 4)));
			txtEnergie17.setText(String.valueOf(fapp.modbus_to_long(energies_pt2, 8)));
			txtEnergie18.setText(String.valueOf(fapp.modbus_to_long(energies_pt2, 12)));
			txtEnergie19.setText(String.valueOf(fapp.modbus_to_long(energies_pt2, 16)));
			txtEnergie20.setText(String.valueOf(fapp.modbus_to_long(energies_pt2, 20)));
			txtEnergie21.setText(String.valueOf(fapp.modbus_to_long(energies_pt2, 24)));
			txtEnergie22.setText(String.valueOf(fapp.modbus_to_long(energies_pt2, 28)));
			txtEnergie23.setText(String.valueOf(fapp.modbus_to_long(energies_pt2, 32)));
			txtEnergie24.setText(String.valueOf(fapp.modbus_to_long(energies_pt2, 36)));
			txtEnergie25.setText(String.valueOf(fapp.modbus_to_long(energies_pt2, 40)));
			txtEnergie26.setText(String.valueOf(fapp.modbus_to_long(energies_pt2, 44)));
			txtEnergie27.setText(String.valueOf(fapp.modbus_to_long(energies_pt2, 48)));
			txtEnergie28.setText(String.valueOf(fapp.modbus_to_long(energies_pt2, 52)));
		}

		// RMS values step by 2 slots per float: 34 values at offsets 0 to 66, so the array must
		// cover 68 slots.
		if (rms_values != null) {
			// "%.3f" rounds to three decimals using the default locale, so the decimal separator
			// follows the machine's locale. For example, 230.4567 shows as 230.457 or 230,457.
			txtRMS1.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(rms_values, 0)))));
			txtRMS2.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(rms_values, 2)))));
			txtRMS3.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(rms_values, 4)))));
			txtRMS4.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(rms_values, 6)))));
			txtRMS5.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(rms_values, 8)))));
			txtRMS6.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(rms_values, 10)))));
			txtRMS7.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(rms_values, 12)))));
			txtRMS8.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(rms_values, 14)))));
			txtRMS9.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(rms_values, 16)))));
			txtRMS10.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(rms_values, 18)))));
			txtRMS11.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(rms_values, 20)))));
			txtRMS12.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(rms_values, 22)))));
			txtRMS13.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(rms_values, 24)))));
			txtRMS14.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(rms_values, 26)))));
			txtRMS15.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(rms_values, 28)))));
			txtRMS16.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(rms_values, 30)))));
			txtRMS17.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(rms_values, 32)))));
			txtRMS18.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(rms_values, 34)))));
			txtRMS19.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(rms_values, 36)))));
			txtRMS20.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(rms_values, 38)))));
			txtRMS21.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(rms_values, 40)))));
			txtRMS22.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(rms_values, 42)))));
			txtRMS23.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(rms_values, 44)))));
			txtRMS24.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(rms_values, 46)))));
			txtRMS25.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(rms_values, 48)))));
			txtRMS26.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(rms_values, 50)))));
			txtRMS27.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(rms_values, 52)))));
			txtRMS28.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(rms_values, 54)))));
			txtRMS29.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(rms_values, 56)))));
			txtRMS30.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(rms_values, 58)))));
			txtRMS31.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(rms_values, 60)))));
			txtRMS32.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(rms_values, 62)))));
			txtRMS33.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(rms_values, 64)))));
			txtRMS34.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(rms_values, 66)))));
		}

		// Ten peak values, two slots each, at offsets 0 to 18.
		if (peaks != null) {
			txtPeaks1.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(peaks, 0)))));
			txtPeaks2.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(peaks, 2)))));
			txtPeaks3.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(peaks, 4)))));
			txtPeaks4.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(peaks, 6)))));
			txtPeaks5.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(peaks, 8)))));
			txtPeaks6.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(peaks, 10)))));
			txtPeaks7.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(peaks, 12)))));
			txtPeaks8.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(peaks, 14)))));
			txtPeaks9.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(peaks, 16)))));
			txtPeaks10.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(peaks, 18)))));
		}

		// Splits status1[0] into its low 16 bits with masks 0x1 through 0x8000, one mask per
		// entry. Bits above 0x8000 are not looked at.
		stat1[0] = getBitBoolean(status1[0], 1);
		stat1[1] = getBitBoolean(status1[0], 2);
		stat1[2] = getBitBoolean(status1[0], 4);
		stat1[3] = getBitBoolean(status1[0], 8);
		stat1[4] = getBitBoolean(status1[0], 0x10);
		stat1[5] = getBitBoolean(status1[0], 0x20);
		stat1[6] = getBitBoolean(status1[0], 0x40);
		stat1[7] = getBitBoolean(status1[0], 0x80);
		stat1[8] = getBitBoolean(status1[0], 0x100);
		stat1[9] = getBitBoolean(status1[0], 0x200);
		stat1[10] = getBitBoolean(status1[0], 0x400);
		stat1[11] = getBitBoolean(status1[0], 0x800);
		stat1[12] = getBitBoolean(status1[0], 0x1000);
		stat1[13] = getBitBoolean(status1[0], 0x2000);
		stat1[14] = getBitBoolean(status1[0], 0x4000);
		stat1[15] = getBitBoolean(status1[0], 0x8000);

		// Same split for status2[0], stored after the status1 bits so that stat1[16] corresponds
		// to mask 0x1 of status2[0].
		stat1[16] = getBitBoolean(status2[0], 1);
		stat1[17] = getBitBoolean(status2[0], 2);
		stat1[18] = getBitBoolean(status2[0], 4);
		stat1[19] = getBitBoolean(status2[0], 8);
		stat1[20] = getBitBoolean(status2[0], 0x10);
		stat1[21] = getBitBoolean(status2[0], 0x20);
		stat1[22] = getBitBoolean(status2[0], 0x40);
		stat1[23] = getBitBoolean(status2[0], 0x80);
		stat1[24] = getBitBoolean(status2[0], 0x100);
		stat1[25] = getBitBoolean(status2[0], 0x200);
		stat1[26] = getBitBoolean(status2[0], 0x400);
		stat1[27] = getBitBoolean(status2[0], 0x800);
		stat1[28] = getBitBoolean(status2[0], 0x1000);
		stat1[29] = getBitBoolean(status2[0], 0x2000);
		stat1[30] = getBitBoolean(status2[0], 0x4000);
		stat1[31] = getBitBoolean(status2[0], 0x8000);

		// Eight floats from distorsion_1 at offsets 0 to 14: three per-phase values and a neutral
		// value, then three per-phase values and an average.
		if (distorsion_1 != null) {
			txtDPF1.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(distorsion_1, 0)))));
			txtDPF2.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(distorsion_1, 2)))));
			txtDPF3.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(distorsion_1, 4)))));
			txtDPFN.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(distorsion_1, 6)))));
			txtTANFI1.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(distorsion_1, 8)))));
			txtTANFI2.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(distorsion_1, 10)))));
			txtTANFI3.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(distorsion_1, 12)))));
			txtTANFIAVG.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(distorsion_1, 14)))));

			// distorsion_2 supplies three floats at offsets 0 to 4. It is read only because
			// distorsion_1 was non-null.
			txtKFactor1.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(distorsion_2, 0)))));
			txtKFactor2.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(distorsion_2, 2)))));
			txtKFactor3.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(distorsion_2, 4)))));

			// distorsion_3 supplies thirteen floats at offsets 0 to 24. The six voltage values
			// come first, then four current values, then three more per-phase values.
			txtTHDVL1.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(distorsion_3, 0)))));
			txtTHDVL2.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(distorsion_3, 2)))));
			txtTHDVL3.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(distorsion_3, 4)))));
			txtTHDVL12.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(distorsion_3, 6)))));
			txtTHDVL23.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(distorsion_3, 8)))));
			txtTHDVL31.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(distorsion_3, 10)))));
			txtTHDIL1.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(distorsion_3, 12)))));
			txtTHDIL2.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(distorsion_3, 14)))));
			txtTHDIL3.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(distorsion_3, 16)))));
			txtTHDIN.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(distorsion_3, 18)))));
			txtTDDIL1.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(distorsion_3, 20)))));
			txtTDDIL2.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(distorsion_3, 22)))));
			txtTDDIL3.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(distorsion_3, 24)))));
		}

		// Time-based values are split over two arrays. VItimebased_1 fills fields 1-19 from
		// offsets 0 to 36.
		if (VItimebased_1 != null) {
			txtVIT1.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(VItimebased_1, 0)))));
			txtVIT2.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(VItimebased_1, 2)))));
			txtVIT3.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(VItimebased_1, 4)))));
			txtVIT4.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(VItimebased_1, 6)))));
			txtVIT5.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(VItimebased_1, 8)))));
			txtVIT6.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(VItimebased_1, 10)))));
			txtVIT7.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(VItimebased_1, 12)))));
			txtVIT8.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(VItimebased_1, 14)))));
			txtVIT9.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(VItimebased_1, 16)))));
			txtVIT10.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(VItimebased_1, 18)))));
			txtVIT11.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(VItimebased_1, 20)))));
			txtVIT12.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(VItimebased_1, 22)))));
			txtVIT13.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(VItimebased_1, 24)))));
			txtVIT14.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(VItimebased_1, 26)))));
			txtVIT15.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(VItimebased_1, 28)))));
			txtVIT16.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(VItimebased_1, 30)))));
			txtVIT17.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(VItimebased_1, 32)))));
			txtVIT18.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(VItimebased_1, 34)))));
			txtVIT19.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(VItimebased_1, 36)))));
			// Numbering continues from the second array: field 20 maps to offset 0 of
			// VItimebased_2, and fields run up to 39 at offset 38.
			txtVIT20.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(VItimebased_2, 0)))));
			txtVIT21.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(VItimebased_2, 2)))));
			txtVIT22.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(VItimebased_2, 4)))));
			txtVIT23.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(VItimebased_2, 6)))));
			txtVIT24.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(VItimebased_2, 8)))));
			txtVIT25.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(VItimebased_2, 10)))));
			txtVIT26.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(VItimebased_2, 12)))));
			txtVIT27.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(VItimebased_2, 14)))));
			txtVIT28.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(VItimebased_2, 16)))));
			txtVIT29.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(VItimebased_2, 18)))));
			txtVIT30.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(VItimebased_2, 20)))));
			txtVIT31.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(VItimebased_2, 22)))));
			txtVIT32.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(VItimebased_2, 24)))));
			txtVIT33.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(VItimebased_2, 26)))));
			txtVIT34.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(VItimebased_2, 28)))));
			txtVIT35.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(VItimebased_2, 30)))));
			txtVIT36.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(VItimebased_2, 32)))));
			txtVIT37.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(VItimebased_2, 34)))));
			txtVIT38.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(VItimebased_2, 36)))));
			txtVIT39.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(VItimebased_2, 38)))));
		}

		// Ptimebased_1 fills fields 1-18 from offsets 0 to 34. Ptimebased_2 fills fields 19-36
		// with the same offsets.
		if (Ptimebased_1 != null) {
			txtPTB1.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(Ptimebased_1, 0)))));
			txtPTB2.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(Ptimebased_1, 2)))));
			txtPTB3.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(Ptimebased_1, 4)))));
			txtPTB4.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(Ptimebased_1, 6)))));
			txtPTB5.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(Ptimebased_1, 8)))));
			txtPTB6.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(Ptimebased_1, 10)))));
			txtPTB7.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(Ptimebased_1, 12)))));
			txtPTB8.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(Ptimebased_1, 14)))));
			txtPTB9.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(Ptimebased_1, 16)))));
			txtPTB10.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(Ptimebased_1, 18)))));
			txtPTB11.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(Ptimebased_1, 20)))));
			txtPTB12.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(Ptimebased_1, 22)))));
			txtPTB13.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(Ptimebased_1, 24)))));
			txtPTB14.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(Ptimebased_1, 26)))));
			txtPTB15.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(Ptimebased_1, 28)))));
			txtPTB16.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(Ptimebased_1, 30)))));
			txtPTB17.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(Ptimebased_1, 32)))));
			txtPTB18.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(Ptimebased_1, 34)))));
			// Field 19 maps to offset 0 of the second array. The field number is the array
			// position plus 18.
			txtPTB19.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(Ptimebased_2, 0)))));
			txtPTB20.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(Ptimebased_2, 2)))));
			txtPTB21.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(Ptimebased_2, 4)))));
			txtPTB22.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(Ptimebased_2, 6)))));
			txtPTB23.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(Ptimebased_2, 8)))));
			txtPTB24.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(Ptimebased_2, 10)))));
			txtPTB25.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(Ptimebased_2, 12)))));
			txtPTB26.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(Ptimebased_2, 14)))));
			txtPTB27.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(Ptimebased_2, 16)))));
			txtPTB28.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(Ptimebased_2, 18)))));
			txtPTB29.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(Ptimebased_2, 20)))));
			txtPTB30.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(Ptimebased_2, 22)))));
			txtPTB31.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(Ptimebased_2, 24)))));
			txtPTB32.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(Ptimebased_2, 26)))));
			txtPTB33.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(Ptimebased_2, 28)))));
			txtPTB34.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(Ptimebased_2, 30)))));
			txtPTB35.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(Ptimebased_2, 32)))));
			txtPTB36.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(Ptimebased_2, 34)))));
		}

		// Slots 0-15 hold eight floats. Slots 16-23 hold four packed records of two words each, so
		// the array needs at least 24 entries.
		if (Poverthresh_1 != null) {
			txtPoT13.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(Poverthresh_1, 0)))));
			txtPoT14.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(Poverthresh_1, 2)))));
			txtPoT15.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(Poverthresh_1, 4)))));
			txtPoT16.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(Poverthresh_1, 6)))));
			txtPoT17.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(Poverthresh_1, 8)))));
			txtPoT18.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(Poverthresh_1, 10)))));
			txtPoT19.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(Poverthresh_1, 12)))));
			txtPoT20.setText(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(Poverthresh_1, 14)))));

			// Each packed word is split on its hex text: the first two hex digits and the
			// remaining digits are decoded separately. For a hex string "0C1E", substring(0, 2)
			// gives "0C" = 12 and substring(2) gives "1E" = 30. A hex string shorter than two
			// characters makes substring(0, 2) throw. The odd slot (17) is read before the even
			// slot (16), and it feeds the PoT field and the day field. The even slot feeds the
			// hour and minute fields.
			txtPoT21.setText(String.valueOf(hex2dec(dec2hex(Poverthresh_1[17]).substring(0, 2))));
			txtDay1.setText(String.valueOf(hex2dec(dec2hex(Poverthresh_1[17]).substring(2))));
			txtHour1.setText(String.valueOf(hex2dec(dec2hex(Poverthresh_1[16]).substring(0, 2))));
			txtMinute1.setText(String.valueOf(hex2dec(dec2hex(Poverthresh_1[16]).substring(2))));

			// Second record: slot 19 feeds PoT22 and the day field, and slot 18 feeds the hour and
			// minute fields. The same pattern continues with slots 21/20 and 23/22.
			txtPoT22.setText(String.valueOf(hex2dec(dec2hex(Poverthresh_1[19]).substring(0, 2))));
			txtDay2.setText(String.valueOf(hex2dec(dec2hex(Poverthresh_1[19]).substring(2))));
			txtHour2.setText(String.valueOf(hex2dec(dec2hex(Poverthresh_1[18]).substring(0, 2))));
			txtMinute2.setText(String.valueOf(hex2dec(dec2hex(Poverthresh_1[18]).substring(2))));

			txtPoT23.setText(String.valueOf(hex2dec(dec2hex(Poverthresh_1[21]).substring(0, 2))));
			txtDay3.setText(String.valueOf(hex2dec(dec2hex(Poverthresh_1[21]).substring(2))));
			txtHour3.setText(String.valueOf(hex2dec(dec2hex(Poverthresh_1[20]).substring(0, 2))));
			txtMinute3.setText(String.valueOf(hex2dec(dec2hex(Poverthresh_1[20]).substring(2))));

			txtPoT24.setText(String.valueOf(hex2dec(dec2hex(Poverthresh_1[23]).substring(0, 2))));
			txtDay4.setText(String.valueOf(hex2dec(dec2hex(Poverthresh_1[23]).substring(2))));
			txtHour4.setText(String.valueOf(hex2dec(dec2hex(Poverthresh_1[22]).substring(0, 2))));
			txtMinute4.setText(String.valueOf(hex2dec(dec2hex(Poverthresh_1[22]).substring(2))));

		}

		// Table rows 0-12 take three floats each (columns 1-3) from MinMaxAvgVal_1, at offsets 0
		// to 76, which is 78 slots. Column 0 is never written here.
		if (MinMaxAvgVal_1 != null) {

			// The cast throws ClassCastException if the table's model is not a DefaultTableModel.
			DefaultTableModel tableModel = (DefaultTableModel)table.getModel();
			
			// JTable.setValueAt takes view coordinates and converts them to the model. A sorter or
			// a moved column would change which model cell each value lands in.
			table.setValueAt(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(MinMaxAvgVal_1, 0)))), 0, 1);
			table.setValueAt(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(MinMaxAvgVal_1, 2)))), 0, 2);
			table.setValueAt(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(MinMaxAvgVal_1, 4)))), 0, 3);

			table.setValueAt(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(MinMaxAvgVal_1, 6)))), 1, 1);
			table.setValueAt(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(MinMaxAvgVal_1, 8)))), 1, 2);
			table.setValueAt(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(MinMaxAvgVal_1, 10)))), 1, 3);

			table.setValueAt(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(MinMaxAvgVal_1, 12)))), 2, 1);
			table.setValueAt(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(MinMaxAvgVal_1, 14)))), 2, 2);
			table.setValueAt(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(MinMaxAvgVal_1, 16)))), 2, 3);

			table.setValueAt(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(MinMaxAvgVal_1, 18)))), 3, 1);
			table.setValueAt(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(MinMaxAvgVal_1, 20)))), 3, 2);
			table.setValueAt(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(MinMaxAvgVal_1, 22)))), 3, 3);

			table.setValueAt(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(MinMaxAvgVal_1, 24)))), 4, 1);
			table.setValueAt(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(MinMaxAvgVal_1, 26)))), 4, 2);
			table.setValueAt(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(MinMaxAvgVal_1, 28)))), 4, 3);

			table.setValueAt(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(MinMaxAvgVal_1, 30)))), 5, 1);
			table.setValueAt(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(MinMaxAvgVal_1, 32)))), 5, 2);
			table.setValueAt(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(MinMaxAvgVal_1, 34)))), 5, 3);

			table.setValueAt(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(MinMaxAvgVal_1, 36)))), 6, 1);
			table.setValueAt(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(MinMaxAvgVal_1, 38)))), 6, 2);
			table.setValueAt(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(MinMaxAvgVal_1, 40)))), 6, 3);

			table.setValueAt(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(MinMaxAvgVal_1, 42)))), 7, 1);
			table.setValueAt(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(MinMaxAvgVal_1, 44)))), 7, 2);
			table.setValueAt(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(MinMaxAvgVal_1, 46)))), 7, 3);

			table.setValueAt(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(MinMaxAvgVal_1, 48)))), 8, 1);
			table.setValueAt(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(MinMaxAvgVal_1, 50)))), 8, 2);
			table.setValueAt(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(MinMaxAvgVal_1, 52)))), 8, 3);

			table.setValueAt(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(MinMaxAvgVal_1, 54)))), 9, 1);
			table.setValueAt(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(MinMaxAvgVal_1, 56)))), 9, 2);
			table.setValueAt(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(MinMaxAvgVal_1, 58)))), 9, 3);

			table.setValueAt(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(MinMaxAvgVal_1, 60)))), 10, 1);
			table.setValueAt(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(MinMaxAvgVal_1, 62)))), 10, 2);
			table.setValueAt(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(MinMaxAvgVal_1, 64)))), 10, 3);

			table.setValueAt(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(MinMaxAvgVal_1, 66)))), 11, 1);
			table.setValueAt(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(MinMaxAvgVal_1, 68)))), 11, 2);
			table.setValueAt(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(MinMaxAvgVal_1, 70)))), 11, 3);

			table.setValueAt(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(MinMaxAvgVal_1, 72)))), 12, 1);
			table.setValueAt(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(MinMaxAvgVal_1, 74)))), 12, 2);
			table.setValueAt(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(MinMaxAvgVal_1, 76)))), 12, 3);

			// Rows 13-28 come from MinMaxAvgVal_2 at offsets 0 to 94 (96 slots). The offset
			// restarts at 0 for row 13.
			table.setValueAt(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(MinMaxAvgVal_2, 0)))), 13, 1);
			table.setValueAt(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(MinMaxAvgVal_2, 2)))), 13, 2);
			table.setValueAt(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(MinMaxAvgVal_2, 4)))), 13, 3);

			table.setValueAt(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(MinMaxAvgVal_2, 6)))), 14, 1);
			table.setValueAt(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(MinMaxAvgVal_2, 8)))), 14, 2);
			table.setValueAt(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(MinMaxAvgVal_2, 10)))), 14, 3);

			table.setValueAt(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(MinMaxAvgVal_2, 12)))), 15, 1);
			table.setValueAt(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(MinMaxAvgVal_2, 14)))), 15, 2);
			table.setValueAt(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(MinMaxAvgVal_2, 16)))), 15, 3);

			table.setValueAt(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(MinMaxAvgVal_2, 18)))), 16, 1);
			table.setValueAt(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(MinMaxAvgVal_2, 20)))), 16, 2);
			table.setValueAt(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(MinMaxAvgVal_2, 22)))), 16, 3);

			table.setValueAt(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(MinMaxAvgVal_2, 24)))), 17, 1);
			table.setValueAt(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(MinMaxAvgVal_2, 26)))), 17, 2);
			table.setValueAt(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(MinMaxAvgVal_2, 28)))), 17, 3);

			table.setValueAt(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(MinMaxAvgVal_2, 30)))), 18, 1);
			table.setValueAt(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(MinMaxAvgVal_2, 32)))), 18, 2);
			table.setValueAt(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(MinMaxAvgVal_2, 34)))), 18, 3);

			table.setValueAt(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(MinMaxAvgVal_2, 36)))), 19, 1);
			table.setValueAt(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(MinMaxAvgVal_2, 38)))), 19, 2);
			table.setValueAt(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(MinMaxAvgVal_2, 40)))), 19, 3);

			table.setValueAt(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(MinMaxAvgVal_2, 42)))), 20, 1);
			table.setValueAt(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(MinMaxAvgVal_2, 44)))), 20, 2);
			table.setValueAt(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(MinMaxAvgVal_2, 46)))), 20, 3);

			table.setValueAt(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(MinMaxAvgVal_2, 48)))), 21, 1);
			table.setValueAt(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(MinMaxAvgVal_2, 50)))), 21, 2);
			table.setValueAt(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(MinMaxAvgVal_2, 52)))), 21, 3);

			table.setValueAt(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(MinMaxAvgVal_2, 54)))), 22, 1);
			table.setValueAt(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(MinMaxAvgVal_2, 56)))), 22, 2);
			table.setValueAt(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(MinMaxAvgVal_2, 58)))), 22, 3);

			table.setValueAt(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(MinMaxAvgVal_2, 60)))), 23, 1);
			table.setValueAt(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(MinMaxAvgVal_2, 62)))), 23, 2);
			table.setValueAt(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(MinMaxAvgVal_2, 64)))), 23, 3);

			table.setValueAt(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(MinMaxAvgVal_2, 66)))), 24, 1);
			table.setValueAt(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(MinMaxAvgVal_2, 68)))), 24, 2);
			table.setValueAt(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(MinMaxAvgVal_2, 70)))), 24, 3);

			table.setValueAt(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(MinMaxAvgVal_2, 72)))), 25, 1);
			table.setValueAt(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(MinMaxAvgVal_2, 74)))), 25, 2);
			table.setValueAt(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(MinMaxAvgVal_2, 76)))), 25, 3);

			table.setValueAt(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(MinMaxAvgVal_2, 78)))), 26, 1);
			table.setValueAt(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(MinMaxAvgVal_2, 80)))), 26, 2);
			table.setValueAt(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(MinMaxAvgVal_2, 82)))), 26, 3);

			table.setValueAt(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(MinMaxAvgVal_2, 84)))), 27, 1);
			table.setValueAt(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(MinMaxAvgVal_2, 86)))), 27, 2);
			table.setValueAt(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(MinMaxAvgVal_2, 88)))), 27, 3);

			table.setValueAt(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(MinMaxAvgVal_2, 90)))), 28, 1);
			table.setValueAt(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(MinMaxAvgVal_2, 92)))), 28, 2);
			table.setValueAt(String.format("%.3f", Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(MinMaxAvgVal_2, 94)))), 28, 3);

			// These assignments clear only the method's own parameters. Java passes array
			// references by value, so the caller's arrays are unaffected.
			MinMaxAvgVal_1 = null;
			MinMaxAvgVal_2 = null;
			// fireTableDataChanged tells every listener that all rows may have changed, after the
			// individual setValueAt calls.
			table.repaint();
			tableModel.fireTableDataChanged();
		}

		// Panel colours come from whole status1 and status2 entries compared against exactly 1,
		// not from the stat1 bit flags. Any other value, including 2 or -1, shows as not set.
		// status1 needs at least 16 entries here.
		if (status1[0] == 1) {
			pnlErr1.setBackground(Color.red);
		} else {
			pnlErr1.setBackground(Color.green);
		}
		if (status1[1] == 1) {
			pnlErr2.setBackground(Color.red);
		} else {
			pnlErr2.setBackground(Color.green);
		}
		if (status1[2] == 1) {
			pnlErr3.setBackground(Color.red);
		} else {
			pnlErr3.setBackground(Color.green);
		}
		if (status1[3] == 1) {
			pnlErr4.setBackground(Color.red);
		} else {
			pnlErr4.setBackground(Color.green);
		}
		if (status1[4] == 1) {
			pnlErr5.setBackground(Color.red);
		} else {
			pnlErr5.setBackground(Color.green);
		}
		if (status1[5] == 1) {
			pnlErr6.setBackground(Color.red);
		} else {
			pnlErr6.setBackground(Color.green);
		}
		if (status1[6] == 1) {
			pnlErr7.setBackground(Color.red);
		} else {
			pnlErr7.setBackground(Color.green);
		}
		if (status1[7] == 1) {
			pnlErr8.setBackground(Color.red);
		} else {
			pnlErr8.setBackground(Color.green);
		}
		if (status1[8] == 1) {
			pnlErr9.setBackground(Color.red);
		} else {
			pnlErr9.setBackground(Color.green);
		}
		if (status1[9] == 1) {
			pnlErr10.setBackground(Color.red);
		} else {
			pnlErr10.setBackground(Color.green);
		}
		if (status1[10] == 1) {
			pnlErr11.setBackground(Color.red);
		} else {
			pnlErr11.setBackground(Color.green);
		}
		if (status1[11] == 1) {
			pnlErr12.setBackground(Color.red);
		} else {
			pnlErr12.setBackground(Color.green);
		}
		if (status1[12] == 1) {
			pnlErr13.setBackground(Color.red);
		} else {
			pnlErr13.setBackground(Color.green);
		}
		if (status1[13] == 1) {
			pnlErr14.setBackground(Color.red);
		} else {
			pnlErr14.setBackground(Color.green);
		}
		// This panel has its own colour pair: 1 shows green and anything else shows blue, unlike
		// the red/green panels around it.
		if (status1[14] == 1) {
			pnlErr15.setBackground(Color.green);
		} else {
			pnlErr15.setBackground(Color.blue);
		}
		if (status1[15] == 1) {
			pnlErr16.setBackground(Color.red);
		} else {
			pnlErr16.setBackground(Color.green);
		}
		
		// Only status2 entries 0, 3, 13, 14 and 15 drive panels. They map to pnlErr17, 20, 28, 29
		// and 30, so status2 needs at least 16 entries.
		if (status2[0] == 1) {
			pnlErr17.setBackground(Color.red);
		} else {
			pnlErr17.setBackground(Color.green);
		}
		if (status2[3] == 1) {
			pnlErr20.setBackground(Color.red);
		} else {
			pnlErr20.setBackground(Color.green);
		}
		if (status2[13] == 1) {
			pnlErr28.setBackground(Color.red);
		} else {
			pnlErr28.setBackground(Color.green);
		}
		if (status2[14] == 1) {
			pnlErr29.setBackground(Color.red);
		} else {
			pnlErr29.setBackground(Color.green);
		}
		if (status2[15] == 1) {
			pnlErr30.setBackground(Color.red);
		} else {
			pnlErr30.setBackground(Color.green);
		}
		// The float at offset 0 is cast to int before comparing, and the cast truncates toward
		// zero. For example, 1.7 becomes 1 and shows red, 0.9 becomes 0 and shows green, and 2.0
		// shows green.
		if (String.valueOf((int) fapp.modbus_lsw_to_float(phaseOrderAlarm, 0)).equals("1")) {
			pnlErr31.setBackground(Color.red);
		} else {
			pnlErr31.setBackground(Color.green);
		}

		// The temperature from offset 2 of phaseOrderAlarm is appended to the label's current
		// text, printed unrounded in Float's default form. This method never resets the label, so
		// each call adds one more suffix to whatever it already shows.
		lblCommunication.setText(lblCommunication.getText() + " Internal Temp.: "
				+ Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(phaseOrderAlarm, 2))));

	}

	/**
	 * Energy fields 1-28 are filled in numeric order by showValues regardless of declaration order
	 * here. Fields 1-14 come from energies_pt1 and 15-28 from energies_pt2.
	 */
	private JTextField txtEnergie1;
	private JTextField txtEnergie2;
	private JTextField txtEnergie3;
	private JTextField txtEnergie4;
	private JTextField txtEnergie5;
	private JTextField txtEnergie6;
	private JTextField txtEnergie7;
	private JTextField txtEnergie9;
	private JTextField txtEnergie10;
	private JTextField txtEnergie11;
	private JTextField txtEnergie12;
	private JTextField txtEnergie13;
	private JTextField txtEnergie14;
	private JTextField txtEnergie15;
	private JTextField txtEnergie22;
	private JTextField txtEnergie21;
	private JTextField txtEnergie23;
	private JTextField txtEnergie24;
	private JTextField txtEnergie16;
	private JTextField txtEnergie17;
	private JTextField txtEnergie18;
	private JTextField txtEnergie19;
	private JTextField txtEnergie8;
	private JTextField txtEnergie20;
	private JTextField txtEnergie25;
	private JTextField txtEnergie26;
	private JTextField txtEnergie27;
	private JTextField txtEnergie28;
	
	/**
	 * RMS fields 1-34 map to offsets 0, 2, ..., 66 of rms_values. The field number n reads offset
	 * 2 × (n − 1).
	 */
	private JTextField txtRMS1;
	private JTextField txtRMS2;
	private JTextField txtRMS3;
	private JTextField txtRMS4;
	private JTextField txtRMS5;
	private JTextField txtRMS6;
	private JTextField txtRMS7;
	private JTextField txtRMS8;
	private JTextField txtRMS9;
	private JTextField txtRMS10;
	private JTextField txtRMS11;
	private JTextField txtRMS12;
	private JTextField txtRMS13;
	private JTextField txtRMS14;
	private JTextField txtRMS15;
	private JTextField txtRMS16;
	private JTextField txtRMS17;
	private JTextField txtRMS18;
	private JTextField txtRMS19;
	private JTextField txtRMS20;
	private JTextField txtRMS21;
	private JTextField txtRMS22;
	private JTextField txtRMS23;
	private JTextField txtRMS24;
	private JTextField txtRMS25;
	private JTextField txtRMS26;
	private JTextField txtRMS27;
	private JTextField txtRMS28;
	private JTextField txtRMS29;
	private JTextField txtRMS30;
	private JTextField txtRMS31;
	private JTextField txtRMS32;
	private JTextField txtRMS33;
	private JTextField txtRMS34;
	
	
	/**
	 * Peak fields 1-10 map to offsets 0 to 18 of peaks.
	 */
	private JTextField txtPeaks1;
	private JTextField txtPeaks2;
	private JTextField txtPeaks3;
	private JTextField txtPeaks4;
	private JTextField txtPeaks5;
	private JTextField txtPeaks6;
	private JTextField txtPeaks7;
	private JTextField txtPeaks8;
	private JTextField txtPeaks9;
	private JTextField txtPeaks10;
	
	private JTextField txtDPF1;
	private JTextField txtDPF2;
	private JTextField txtDPF3;
	private JTextField txtDPFN;
	private JTextField txtTANFI1;
	private JTextField txtTANFI2;
	private JTextField txtTANFI3;
	private JTextField txtTANFIAVG;
	
	private JTextField txtKFactor1;
	private JTextField txtKFactor2;
	private JTextField txtKFactor3;
	
	private JTextField txtTHDVL1;
	private JTextField txtTHDVL2;
	private JTextField txtTHDVL3;
	private JTextField txtTHDVL12;
	private JTextField txtTHDVL23;
	private JTextField txtTHDVL31;
	private JTextField txtTHDIL1;
	private JTextField txtTHDIL2;
	private JTextField txtTHDIL3;
	private JTextField txtTHDIN;
	private JTextField txtTDDIL1;
	private JTextField txtTDDIL2;
	private JTextField txtTDDIL3;
	
	/**
	 * VIT fields map to VItimebased_1 for 1-19 and to VItimebased_2 for 20-39.
	 */
	private JTextField txtVIT1;
	private JTextField txtVIT2;
	private JTextField txtVIT3;
	private JTextField txtVIT4;
	private JTextField txtVIT5;
	private JTextField txtVIT6;
	private JTextField txtVIT7;
	private JTextField txtVIT8;
	private JTextField txtVIT9;
	private JTextField txtVIT10;
	private JTextField txtVIT11;
	private JTextField txtVIT12;
	private JTextField txtVIT13;
	private JTextField txtVIT14;
	private JTextField txtVIT15;
	private JTextField txtVIT16;
	private JTextField txtVIT17;
	
}
