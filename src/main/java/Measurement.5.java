import java.awt.Color;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.text.MaskFormatter;

public class Measurement extends JPanel {
	
	private int getSelectedTabIndex = 0;
	private int getSAGSelectionIndex = 0;
	private int getSWELLSelectionIndex = 0;
	private int getInterrSelectionIndex = 0;
	private int getHarmoicSelection = 0;
	private int getInterHarmonicSelection = 0;
	
	private int write_pend;
	private long write_val;
	private float write_fval;
	private int write_source;

	private JProgressBar pBar;
	private JLabel lblCommunication;

	private JFrame jf;

	public void setNessunValore() {

	}

	public void colorReadingBoxes() {


	}

	public void setNoCommunication(boolean errValue) {

	}

	public void setPbar(int val) {
		pBar.setValue(val);
	}

	/**
	 * Steps the bar by 10 and wraps past 100 back to 10, so 100 becomes 10, never 0.
	 */
	public void avanzamento() {
		int now = pBar.getValue();
		now += 10;
		if (now > 100) {
			now = 10;
		}
		setPbar(now);
	}

	public int isTabPageChanged() {
		return getSelectedTabIndex;
	}

	public int getSAGSelection() {
		return getSAGSelectionIndex;
	}

	public int getSWELLSelection() {
		return getSWELLSelectionIndex;
	}

	public int getInterrSelection() {
		return getInterrSelectionIndex;
	}
	
	public int getHarmonicSelection() {
		return getHarmoicSelection;
	}
	
	public int getInterHarmonicSelection() {
		return getInterHarmonicSelection;
	}
	

	public void setCommString(String msg) {
		lblCommunication.setText(msg);
	}

	// gestione WRITE

	
	public int getWritePending() {
		return write_pend;
	}
	
	public void resetWritePending() {
		write_pend = 0;
	}
	
	public void setWrite(int dest) {
		write_pend = dest;
		write_source = dest;
	}

	/**
	 * Any non-zero pending code counts as pending.
	 */
	public boolean isWritePending() {
		if (write_pend == 0)
			return false;
		else
			return true;
	}
	
	public int getWriteSource() {
		return write_source;
	}

	public void clearWritePending() {
		write_pend = 0;
	}

	public long getWriteValue() {
		return write_val;
	}

	public float getWriteValueFloat() {
		return write_fval;
	}
	
	/**
	 * True if any bit of the mask, truncated to int, is set in val.
	 */
	public boolean getBitBoolean(int val, double mask) {
		int w = val & (int) mask;
		if (w == 0)
			return false;
		else
			return true;
	}

	/**
	 * Pads to four uppercase hex digits: 10 becomes "1000A", then "000A". Only 0 to 0xFFFF give an
	 * exact four-digit result.
	 */
	public static String dec2hex(int deci) {
		String conv = Integer.toHexString(0x10000 | deci).substring(1)
				.toUpperCase();
		return conv;

	}

	public static int hex2dec(String hex) {
		int outputDecimal = Integer.parseInt(hex, 16);
		return outputDecimal;
	}

	/**
	 * Zero-pads each field, e.g. "9:5:3" becomes "09:05:03". Returns an empty string if parsing
	 * fails.
	 */
	private String getFormatedTime(String time) {
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
		String retVal = "";
		try {
			Date date = sdf.parse(time);
			Calendar calendar = GregorianCalendar.getInstance();
			calendar.setTime(date);

			int hour = calendar.get(Calendar.HOUR_OF_DAY);
			int minute = calendar.get(Calendar.MINUTE);
			int secs = calendar.get(Calendar.SECOND);

			retVal = String.format("%02d:%02d:%02d", hour, minute, secs);

		} catch (ParseException e) {
			e.printStackTrace();
		}

		return retVal;
	}

	/**
	 * A bad mask ends the process, so this never returns null.
	 */
	protected MaskFormatter createFormatter(String s) {
		MaskFormatter formatter = null;
		try {
			formatter = new MaskFormatter(s);
		} catch (ParseException exc) {
			System.err.println("formatter is bad: " + exc.getMessage());
			System.exit(-1);
		}
		return formatter;
	}
	

	private void setFlag(JPanel panel, boolean set) {
		if (set)
			panel.setBackground(Color.RED);
		else

			panel.setBackground(Color.GREEN);

	}

	/**
	 * Source 0 marks a pending write without editing a value. Pending code 1 means write_val holds
	 * an integer, 2 means write_fval holds a float.
	 */
	public void modifyValue(String value, int source) {

		long nv;
		float fnv;
		long min = Long.MIN_VALUE, max = Long.MAX_VALUE;
		float fmin = Float.MIN_VALUE, fmax = Float.MAX_VALUE;
		boolean infinite = false;

		if (source == 0) {
			write_pend = 1;
			write_source = source;
		} else if (source >= 1) {
			EditNum f = null;
			// sources below 100 edit integer values, above 100 float values
			if (source < 100) {
				f = new EditNum(0);
			} else if (source > 100) {
				f = new EditNum(1);
			}

			try {
				if (source < 100) {
					f.setValore(new Long(NumberFormat.getNumberInstance()
							.parse(value).longValue()), min, max, infinite);
				} else if (source > 100) {
					f.setValoreFloat(new Float(NumberFormat.getNumberInstance()
							.parse(value).floatValue()), fmin, fmax, infinite);
				}

			} catch (ParseException e) {
				e.printStackTrace();
			}

			f.showCentered(jf.getBounds());
			f.setVisible(true);

			
			// Nothing is recorded unless the dialog was confirmed.
			if (f.isOk()) {

				if (source < 100) {
					nv = f.getValore();
					write_pend = 1;
					write_val = nv;
				} else if (source > 100) {
					fnv = f.getValoreFloat();
					write_pend = 2;
					write_fval = fnv;
				}
				
				write_source = source;
			}
		}
	}

	

}
