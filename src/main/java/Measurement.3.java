import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

public class Measurement extends JPanel {

	private FacileApp fapp;
	private EventsInterface ev_handler;

	public JTable tableHarmonics;
	private JTable tableInterHarmonics;

	private JTextField txtSAGValue;
	private JTextField txtSAGDate;
	private JTextField txtSAGDuration;
	private JTextField txtSAGQuery;
	private JTextField txtSAGValueEE;
	private JTextField txtSAGDateEE;
	private JTextField txtSAGDurationEE;
	private JTextField txtSAGQueryEE;
	private JTextField txtSWELLValue;
	private JTextField txtSWELLDate;
	private JTextField txtSWELLDuration;
	private JTextField txtSWELLQuery;
	private JTextField txtSWELLValueEE;
	private JTextField txtSWELLDateEE;
	private JTextField txtSWELLDurationEE;
	private JTextField txtSWELLQueryEE;
	private JTextField txtInterrValue;
	private JTextField txtInterrDate;
	private JTextField txtInterrDuration;
	private JTextField txtInterrQuery;
	private JTextField txtInterrValueEE;
	private JTextField txtInterrDateEE;
	private JTextField txtInterrDurationEE;
	private JTextField txtInterrQueryEE;

	// Events catching methods
	// event handlers
	public void setEventHandler(EventsInterface evh) {
		this.ev_handler = evh;
	}

	/**
	 * Both arrays use one layout of at least 10 entries. The value sits at offset 0. Entries 2..4
	 * are joined by "/" and 5..7 by ":" without zero padding, so 5, 3, 24 becomes "5/3/24". Entry
	 * 8 is the duration and entry 9 is the query code.
	 */
	public void showSAGValues(int[] SAGValues, int[] SAGValuesEEprom) {

		// Entry 9 must be 0..6, or the lookup throws ArrayIndexOutOfBoundsException.
		String[] SAGquery = new String[7];
		SAGquery[0] = "ND";
		SAGquery[1] = "V_L1N";
		SAGquery[2] = "V_L2N";
		SAGquery[3] = "V_L3N";
		SAGquery[4] = "V_L1L2";
		SAGquery[5] = "V_L2L3";
		SAGquery[6] = "V_L3L1";

		// The value is shown with two decimals.
		txtSAGValue.setText(String.format("%.2f",
				Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(SAGValues, 0)))));

		String _SAGDate = String.valueOf(SAGValues[2]) + "/" + String.valueOf(SAGValues[3]) + "/"
				+ String.valueOf(SAGValues[4]);
		String myDateString = String.valueOf(SAGValues[5]) + ":" + String.valueOf(SAGValues[6]) + ":"
				+ String.valueOf(SAGValues[7]);
		txtSAGDate.setText(_SAGDate + " " + getFormatedTime(myDateString));
		txtSAGDuration.setText(String.valueOf(SAGValues[8]));
		txtSAGQuery.setText(SAGquery[SAGValues[9]]);

		// second is for EEPROM value
		txtSAGValueEE.setText(String.format("%.2f",
				Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(SAGValuesEEprom, 0)))));

		// second is for EEPROM value
		String _SAGDateEE = String.valueOf(SAGValuesEEprom[2]) + "/" + String.valueOf(SAGValuesEEprom[3]) + "/"
				+ String.valueOf(SAGValuesEEprom[4]);
		String myDateStringEE = String.valueOf(SAGValuesEEprom[5]) + ":" + String.valueOf(SAGValuesEEprom[6]) + ":"
				+ String.valueOf(SAGValuesEEprom[7]);
		txtSAGDateEE.setText(_SAGDateEE + " " + getFormatedTime(myDateStringEE));
		txtSAGDurationEE.setText(String.valueOf(SAGValuesEEprom[8]));
		txtSAGQueryEE.setText(SAGquery[SAGValuesEEprom[9]]);

	}

	/**
	 * Same layout and query codes as showSAGValues, shown in the SWELL fields.
	 */
	public void showSWELLValues(int[] SWELLValues, int[] SWELLValuesEEprom) {

		String[] SWELLquery = new String[7];
		SWELLquery[0] = "ND";
		SWELLquery[1] = "V_L1N";
		SWELLquery[2] = "V_L2N";
		SWELLquery[3] = "V_L3N";
		SWELLquery[4] = "V_L1L2";
		SWELLquery[5] = "V_L2L3";
		SWELLquery[6] = "V_L3L1";

		txtSWELLValue.setText(String.format("%.2f",
				Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(SWELLValues, 0)))));

		String _SWELLDate = String.valueOf(SWELLValues[2]) + "/" + String.valueOf(SWELLValues[3]) + "/"
				+ String.valueOf(SWELLValues[4]);
		String myDateString = String.valueOf(SWELLValues[5]) + ":" + String.valueOf(SWELLValues[6]) + ":"
				+ String.valueOf(SWELLValues[7]);
		txtSWELLDate.setText(_SWELLDate + " " + getFormatedTime(myDateString));
		txtSWELLDuration.setText(String.valueOf(SWELLValues[8]));
		txtSWELLQuery.setText(SWELLquery[SWELLValues[9]]);

		// second is for EEPROM value
		txtSWELLValueEE.setText(String.format("%.2f",
				Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(SWELLValuesEEprom, 0)))));

		// second is for EEPROM value
		String _SWELLDateEE = String.valueOf(SWELLValuesEEprom[2]) + "/" + String.valueOf(SWELLValuesEEprom[3]) + "/"
				+ String.valueOf(SWELLValuesEEprom[4]);
		String myDateStringEE = String.valueOf(SWELLValuesEEprom[5]) + ":" + String.valueOf(SWELLValuesEEprom[6]) + ":"
				+ String.valueOf(SWELLValuesEEprom[7]);
		txtSWELLDateEE.setText(_SWELLDateEE + " " + getFormatedTime(myDateStringEE));
		txtSWELLDurationEE.setText(String.valueOf(SWELLValuesEEprom[8]));
		txtSWELLQueryEE.setText(SWELLquery[SWELLValuesEEprom[9]]);

	}

	/**
	 * Same layout and query codes as showSAGValues, shown in the interruption fields.
	 */
	public void showINTERRValues(int[] INTERRValues, int[] INTERRValuesEEprom) {

		String[] INTERRquery = new String[7];
		INTERRquery[0] = "ND";
		INTERRquery[1] = "V_L1N";
		INTERRquery[2] = "V_L2N";
		INTERRquery[3] = "V_L3N";
		INTERRquery[4] = "V_L1L2";
		INTERRquery[5] = "V_L2L3";
		INTERRquery[6] = "V_L3L1";

		txtInterrValue.setText(String.format("%.2f",
				Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(INTERRValues, 0)))));

		String _INTERRDate = String.valueOf(INTERRValues[2]) + "/" + String.valueOf(INTERRValues[3]) + "/"
				+ String.valueOf(INTERRValues[4]);
		String myDateString = String.valueOf(INTERRValues[5]) + ":" + String.valueOf(INTERRValues[6]) + ":"
				+ String.valueOf(INTERRValues[7]);
		txtInterrDate.setText(_INTERRDate + " " + getFormatedTime(myDateString));
		txtInterrDuration.setText(String.valueOf(INTERRValues[8]));
		txtInterrQuery.setText(INTERRquery[INTERRValues[9]]);

		// second is for EEPROM value
		txtInterrValueEE.setText(String.format("%.2f",
				Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(INTERRValuesEEprom, 0)))));

		// second is for EEPROM value
		String _InterrDateEE = String.valueOf(INTERRValuesEEprom[2]) + "/" + String.valueOf(INTERRValuesEEprom[3])
				+ "/" + String.valueOf(INTERRValuesEEprom[4]);
		String myDateStringEE = String.valueOf(INTERRValuesEEprom[5]) + ":" + String.valueOf(INTERRValuesEEprom[6])
				+ ":" + String.valueOf(INTERRValuesEEprom[7]);
		txtInterrDateEE.setText(_InterrDateEE + " " + getFormatedTime(myDateStringEE));
		txtInterrDurationEE.setText(String.valueOf(INTERRValuesEEprom[8]));
		txtInterrQueryEE.setText(INTERRquery[INTERRValuesEEprom[9]]);

	}

	/**
	 * Fills column 1 of tableHarmonics, with values shown to three decimals. Only harmonics_part1
	 * decides whether anything is updated. A null first array leaves the table as it was.
	 */
	public void showHarmonicReading(int[] harmonics_part1, int[] harmonics_part2) {

		// harmonic readings
		if (harmonics_part1 == null) {
		} else {
			int i, row, y;
			DefaultTableModel tableModel;
			tableModel = (DefaultTableModel) this.tableHarmonics.getModel();
			row = 0;
			// Each pass writes one row and reads at offset 2*row, because the else branch adds 1
			// to i on top of the loop's i++. So rows 0..31 get offsets 0, 2, ..., 62. For example,
			// row 5 reads offset 10.
			for (i = 0; i < 63; i++) {
				if (i == 0) {
					this.tableHarmonics.setValueAt(String.format("%.3f",
							Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(harmonics_part1, i)))), i, 1);
				} else {
					// This extra step is what makes the stride two. Dropping it would read every
					// offset and push rows past 31 into the second block.
					i += 1;
					this.tableHarmonics.setValueAt(String.format("%.3f",
							Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(harmonics_part1, i)))), row, 1);
				}
				row += 1;
			}
			row = 0;
			// Same stride for the second array, written to rows 32..63. For example, row 37 reads
			// offset 10 of harmonics_part2. The table must have at least 64 rows.
			for (y = 0; y < 63; y++) {
				if (y == 0) {
					this.tableHarmonics.setValueAt(String.format("%.3f",
							Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(harmonics_part2, y)))), 32, 1);
				} else {
					y += 1;
					this.tableHarmonics.setValueAt(String.format("%.3f",
							Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(harmonics_part2, y)))), 32 + row, 1);
				}
				row += 1;
			}

			harmonics_part1 = null;
			harmonics_part2 = null;
			this.tableHarmonics.repaint();
			tableModel.fireTableDataChanged();
		}

	}

	/**
	 * Same layout as showHarmonicReading, applied to tableInterHarmonics: the first array fills
	 * rows 0..31 and the second fills rows 32..63.
	 */
	public void showInterHarmonicReading(int[] harmonics_part1, int[] harmonics_part2) {

		// harmonic readings
		if (harmonics_part1 == null) {
		} else {
			int i, row, y;
			DefaultTableModel tableModel;
			tableModel = (DefaultTableModel) this.tableInterHarmonics.getModel();
			row = 0;
			// Reads at offset 2*row, as in the harmonic table.
			for (i = 0; i < 63; i++) {
				if (i == 0) {
					this.tableInterHarmonics.setValueAt(String.format("%.3f",
							Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(harmonics_part1, i)))), i, 1);
				} else {
					i += 1;
					this.tableInterHarmonics.setValueAt(String.format("%.3f",
							Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(harmonics_part1, i)))), row, 1);
				}
				row += 1;
			}
			row = 0;
			for (y = 0; y < 63; y++) {
				if (y == 0) {
					this.tableInterHarmonics.setValueAt(String.format("%.3f",
							Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(harmonics_part2, y)))), 32, 1);
				} else {
					y += 1;
					this.tableInterHarmonics.setValueAt(String.format("%.3f",
							Float.valueOf(String.valueOf(fapp.modbus_lsw_to_float(harmonics_part2, y)))), 32 + row, 1);
				}
				row += 1;
			}

			harmonics_part1 = null;
			harmonics_part2 = null;
			this.tableInterHarmonics.repaint();
			tableModel.fireTableDataChanged();
		}

	}

}
