/*
 * Shows a three-phase meter's readings on a fixed-size Swing panel and records what the user asks
 * to write back. The constructor builds thirteen tabs, a grid of coloured status squares and a
 * bottom status row. A caller then pushes raw register arrays into showValues and into the event
 * and harmonic show methods, which decode them through fapp into text fields, table cells and
 * square colours. Clicks on energy and peak fields reach modifyValue, and buttons call setWrite;
 * both leave a code in write_pend and write_source, plus a value for edits, for the caller to poll
 * and then clear. Combo boxes and the tab pane cache the user's current choices in index fields
 * that getters expose.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.MaskFormatter;

/**
 * Swing panel that keeps the components for the energy, RMS, peak, distortion, time-based,
 * harmonic, inter-harmonic and event views, plus the state of one pending write. As Swing
 * components, they should be read and changed only on the event dispatch thread.
 *
 * A fixed-size panel. The top area is a tabbed pane of measurement pages; below it is a grid of
 * 15-pixel indicator squares with captions; at the bottom are a progress bar and a communication
 * status label. Placement is absolute throughout, so every child gets hand-set bounds.
 *
 * Panel that shows meter readings delivered as arrays of Modbus register values. It renders them
 * as text fields, a min/max/avg table and coloured indicator panels. All values are decoded
 * through the conversion helpers on fapp.
 */
public class Measurement extends JPanel {
	/**
	 * Application object whose modbus_to_long and modbus_lsw_to_float turn register arrays into
	 * numbers. It is set as the first step of the constructor and is private, so only this class
	 * assigns it. Every show method and the phase-order check dereference it, so a null here makes
	 * the first decoded reading throw NullPointerException.
	 */
	private FacileApp fapp;
	/**
	 * Stored by setEventHandler and null until then; being private, only this class can read it.
	 */
	private EventsInterface ev_handler;
	// number of calls to showValues
	int showValuesCount=0;
	private String scomm;
	/**
	 * write_pend says what kind of request waits: 0 none, 1 an integer in write_val, 2 a float in
	 * write_fval, 3 to 9 a button command from setWrite that carries no value. write_source holds
	 * the code of what asked: 1 to 28 for energy fields, 101 to 110 for peak fields, 3 to 9 for
	 * buttons, or 0 for a modifyValue call with source 0. Clearing write_pend leaves write_source
	 * as it was.
	 */
	private int write_pend, write_source;
	/**
	 * Last integer accepted in the editor. Only the next accepted integer edit overwrites it, so
	 * after clearWritePending it still holds the old number, and a source-0 request that sets
	 * write_pend to 1 reports whatever an earlier edit left here, or 0 at start.
	 */
	private long write_val;
	/**
	 * Float counterpart of write_val, set only when an edit with a code above 100 is accepted and
	 * then flagged by write_pend 2; it too survives clearing.
	 */
	private float write_fval;
	/**
	 * Each starts at 0, which in a JTabbedPane or JComboBox is the first tab or item.
	 *
	 * Last tab index reported by the tab listener. It counts every addTab call in the constructor,
	 * in order: 0 energies, 1 RMS, 2 peaks, 3 distortion, 4 V/I time based, 5 P time based, 6 P
	 * over threshold, 7 MaxMinAvg1, 8 SAG, 9 SWELL, 10 interruption, 11 harmonics, 12
	 * interharmonics. Inserting or moving a tab shifts every later index.
	 */
	private int selectedTabIndex=0;
	/**
	 * Index of the chosen SAG_n entry, 0 to 9, kept in step by the cbSAGRAM item listener so a
	 * polling caller can read it through getSAGSelection without querying the combo box.
	 */
	private int sagSelectionIndex=0;
	/**
	 * Index 0 to 9 of the chosen SWELL_n entry, written by the cbSWELL listener and read by
	 * getSWELLSelection.
	 */
	private int swellSelectionIndex=0;
	/**
	 * Index 0 to 9 of the chosen INTERRUPTION_n entry, written by the cbIntrr listener and read by
	 * getInterrSelection.
	 */
	private int interrSelectionIndex=0;
	/**
	 * Index into the ten cbHarmonics items in their listed order: 0 to 2 are the star voltages
	 * L1-N to L3-N, 3 to 5 the line voltages, 6 to 9 the line currents L1, L2, L3 and N.
	 */
	private int harmonicSelectionIndex=0;
	/**
	 * Same 0 to 9 order as harmonicSelectionIndex, but for the interharmonic items of
	 * cbInterHarmonics.
	 */
	private int interHarmonicSelectionIndex=0;
	
	/**
	 * Activity bar under the indicator grid; setPbar sets it and avanzamento moves it in steps of
	 * 10 inside the bar's default 0 to 100 range.
	 */
	private JProgressBar pBar;
	/**
	 * Communication status line. setCommString and setNoCommunication replace its text, while
	 * showValues appends the internal temperature to whatever text it already holds.
	 */
	private JLabel lblCommunication;
	/**
	 * Owning frame; modifyValue centres the editor on its bounds. It is assigned near the end of
	 * the constructor, after every component and listener exists.
	 */
	private JFrame jf;
	
	/**
	 * stat1 holds 32 flags and stat2 holds 16. Java fills both with false, so every flag reads as
	 * clear until it is set. An index outside 0..31 or 0..15 throws
	 * ArrayIndexOutOfBoundsException.
	 *
	 * Holds one flag per status bit: entries 0-15 come from status1[0] and entries 16-31 from
	 * status2[0]. That makes 32 entries for two 16-bit words.
	 */
	boolean stat1[] = new boolean[32];
	boolean stat2[] = new boolean[16];
	
	/**
	 * Package-private, so other classes in the same package can reach these panels directly. The
	 * numeric suffixes are not contiguous: there is no 18 and nothing from 21 to 27. Code that
	 * builds names or loops by suffix must skip those numbers.
	 *
	 * Indicator squares, package-private so other classes in the same package can reach them. The
	 * number in each name follows the square's place in the grid, four per row from left to right:
	 * 1 to 4, 5 to 8, 9 to 12 and 13 to 16 on the first four rows, 17 and 20 on the fifth, and 28
	 * to 31 on the sixth.
	 *
	 * Indicator panels coloured by showValues. Each panel reads one fixed status entry, so
	 * changing a panel's number here means changing the index it reads below.
	 */
	JPanel pnlErr1, pnlErr2, pnlErr3, pnlErr4, pnlErr5, pnlErr6, pnlErr7, pnlErr8, pnlErr9,
	pnlErr10, pnlErr11, pnlErr12, pnlErr13, pnlErr14, pnlErr15, pnlErr16, pnlErr17,
	pnlErr19, pnlErr20, pnlErr28, pnlErr29, pnlErr30, pnlErr31;
	/**
	 * lblV2UnderRange is the caption beside pnlErr12 and lblPhaseOrder the caption beside
	 * pnlErr31; both texts come from FacileParam.loadLanguage in the constructor.
	 */
	JLabel lblPhaseOrder, lblV2UnderRange;
	private JLabel lblKWh1;
	/**
	 * Energy fields. The number in each name is also the code this field passes to modifyValue,
	 * and it follows the measurement order: 1 to 3 KWh per phase, 4 sum, 5 to 8 plus, 9 to 12
	 * negative, 13 to 16 KVARh, 17 to 20 inductive, 21 to 24 capacitive, 25 to 28 KVAh. Screen
	 * position does not follow this order.
	 *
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
	private JLabel lblKvarhcapacitive;
	private JTextField txtEnergie21;
	private JLabel lblKvarhcapacitivevarh;
	private JTextField txtEnergie23;
	private JLabel lblKvarhcapacitivevarh_1;
	private JTextField txtEnergie24;
	private JLabel lblKvarhsumcapacitive;
	private JTextField txtEnergie16;
	private JLabel lblKvarhinductive;
	private JTextField txtEnergie17;
	private JLabel lblKvarhinductive_1;
	private JTextField txtEnergie18;
	private JLabel lblKvarhinductive_2;
	private JTextField txtEnergie19;
	private JLabel lblKwhsumplus;
	private JTextField txtEnergie8;
	private JLabel lblNewLabel;
	private JTextField txtEnergie20;
	private JLabel lblNewLabel_1;
	private JTextField txtEnergie25;
	private JLabel lblNewLabel_2;
	private JTextField txtEnergie26;
	private JLabel lblNewLabel_3;
	private JTextField txtEnergie27;
	private JLabel lblKvahsum;
	private JTextField txtEnergie28;
	private JLabel lblVln;
	/**
	 * txtRMS1 to txtRMS34 are declared in suffix order, each after its label.
	 *
	 * RMS fields 1-34 map to offsets 0, 2, ..., 66 of rms_values. The field number n reads offset
	 * 2 × (n − 1).
	 */
	private JTextField txtRMS1;
	private JLabel lblVlnnv;
	private JTextField txtRMS2;
	private JLabel lblVlnn;
	private JTextField txtRMS3;
	private JLabel lblVstaravg;
	private JTextField txtRMS4;
	private JLabel lblVll;
	private JTextField txtRMS5;
	private JLabel lblVllv;
	private JTextField txtRMS6;
	private JLabel lblVllv_1;
	private JTextField txtRMS7;
	private JLabel lblVlineavgv;
	private JTextField txtRMS8;
	private JLabel lblIla;
	private JTextField txtRMS9;
	private JLabel lblIla_1;
	private JTextField txtRMS10;
	private JLabel lblIla_2;
	private JTextField txtRMS11;
	private JLabel lblIna;
	private JTextField txtRMS12;
	private JLabel lblIavga;
	private JTextField txtRMS13;
	private JLabel lblPw;
	private JTextField txtRMS14;
	private JLabel lblPw_1;
	private JTextField txtRMS15;
	private JLabel lblPw_2;
	private JTextField txtRMS16;
	private JLabel lblPsumw;
	private JTextField txtRMS17;
	private JLabel lblQvar;
	private JTextField txtRMS18;
	private JLabel lblQvar_1;
	private JTextField txtRMS19;
	private JLabel lblQvar_2;
	private JTextField txtRMS20;
	private JLabel lblQsum;
	private JTextField txtRMS21;
	private JLabel lblSvar;
	private JTextField txtRMS22;
	private JLabel lblSvar_1;
	private JTextField txtRMS23;
	private JLabel lblSvar_2;
	private JTextField txtRMS24;
	private JLabel lblSsumvar;
	private JTextField txtRMS25;
	private JLabel lblPf;
	private JTextField txtRMS26;
	private JLabel lblPf_1;
	private JTextField txtRMS27;
	private JLabel lblPf_2;
	private JTextField txtRMS28;
	private JLabel lblPfph;
	private JTextField txtRMS29;
	private JLabel lblCf;
	private JTextField txtRMS30;
	private JLabel lblCf_1;
	private JTextField txtRMS31;
	private JLabel lblCf_2;
	private JTextField txtRMS32;
	private JLabel lblCfn;
	private JTextField txtRMS33;
	private JLabel lblFrequency;
	private JTextField txtRMS34;
	private JLabel lblVlnpeakv;
	/**
	 * Peak fields txtPeaks1 to txtPeaks10 open the float editor on click with codes 101 to 110;
	 * field n is filled from peaks offset 2 × (n − 1), so txtPeaks10 reads offset 18.
	 */
	private JTextField txtPeaks1;
	private JLabel lblVlnpeakv_1;
	private JTextField txtPeaks2;
	private JLabel lblVlnpeakv_2;
	private JTextField txtPeaks3;
	private JLabel lblVlpeakv;
	private JTextField txtPeaks4;
	private JLabel lblVllpeak;
	private JTextField txtPeaks5;
	private JLabel lblVllpeakv;
	private JTextField txtPeaks6;
	private JLabel lblIlpeaka;
	private JLabel lblIlpeaka_1;
	private JTextField txtPeaks7;
	private JTextField txtPeaks8;
	private JLabel lblIlpeaka_2;
	private JTextField txtPeaks9;
	private JLabel lblInpeaka;
	private JTextField txtPeaks10;
	private JLabel lblV3overrange;
	private JLabel lblV3underrange;
	private JLabel lblZxdetecting;
	private JLabel lblSwitchopen;
	private JLabel lblWhstoringerror;
	private JLabel lblAlarmDetection;
	private JLabel lblLeadingPowerFactor;
	private JLabel lblLeadingPowerFactor_1;
	private JLabel lblLeadingPowerFactor_2;
	/**
	 * Public tab pages: code outside the class can reach these panels directly and inspect or hide
	 * them.
	 */
	public JPanel pnlDistortion;
	public JPanel pnlVITimeBased;
	public JPanel pnlPTimeBased;
	public JPanel pnlPOverThreshold;
	public JLabel lblDPF1;
	public JPanel pnlMaxMinAvg1;
	/**
	 * DPF fields take distorsion_1 offsets 0, 2, 4 and 6, in the order DPF1, DPF2, DPF3, DPF N.
	 */
	private JTextField txtDPF1;
	private JTextField txtDPF2;
	private JTextField txtDPF3;
	private JTextField txtDPFN;
	/**
	 * TAN FI fields take distorsion_1 offsets 8, 10, 12 and 14; TAN_FI_AVG is the last value read
	 * from that array.
	 */
	private JTextField txtTANFI1;
	private JTextField txtTANFI2;
	private JTextField txtTANFI3;
	private JTextField txtTANFIAVG;
	/**
	 * K factor fields are the only readers of distorsion_2, at offsets 0, 2 and 4.
	 */
	private JTextField txtKFactor1;
	private JTextField txtKFactor2;
	private JTextField txtKFactor3;
	/**
	 * THD voltage fields read distorsion_3 offsets 0 to 10, the three phase-to-neutral values
	 * first and then L12, L23 and L31.
	 */
	private JTextField txtTHDVL1;
	private JTextField txtTHDVL2;
	private JTextField txtTHDVL3;
	private JTextField txtTHDVL12;
	private JTextField txtTHDVL23;
	private JTextField txtTHDVL31;
	/**
	 * THD current fields continue distorsion_3 at offsets 12 to 18, ending with the neutral value
	 * in txtTHDIN.
	 */
	private JTextField txtTHDIL1;
	private JTextField txtTHDIL2;
	private JTextField txtTHDIL3;
	private JTextField txtTHDIN;
	/**
	 * TDD fields finish distorsion_3 at offsets 20, 22 and 24, the highest offset read from it.
	 */
	private JTextField txtTDDIL1;
	private JTextField txtTDDIL2;
	private JTextField txtTDDIL3;
	private JLabel lblVlnrmsavg;
	/**
	 * txtVIT1 to txtVIT39 are declared in suffix order, except txtVIT31, which comes before its
	 * label.
	 *
	 * VIT fields map to VItimebased_1 for 1-19 and to VItimebased_2 for 20-39.
	 */
	private JTextField txtVIT1;
	private JLabel lblVlnrmsmax;
	private JTextField txtVIT2;
	private JLabel lblVlnrmsmin;
	private JTextField txtVIT3;
	private JLabel lblVlnrmsavg_1;
	private JTextField txtVIT4;
	private JLabel lblVlrmsmax;
	private JTextField txtVIT5;
	private JLabel lblVlnrmsmin_1;
	private JTextField txtVIT6;
	private JLabel lblVlnrmsavg_2;
	private JTextField txtVIT7;
	private JLabel lblVl3nrmsmax;
	private JTextField txtVIT8;
	private JLabel lblVlnrmsmin_2;
	private JTextField txtVIT9;
	private JLabel lblVstaravgrmsavg;
	private JTextField txtVIT10;
	private JLabel lblVstaravgrmsmax;
	private JTextField txtVIT11;
	private JLabel lblVstaravgrmsmin;
	private JTextField txtVIT12;
	private JLabel lblVllrmsavg;
	private JTextField txtVIT13;
	private JLabel lblVllrmsmax;
	private JTextField txtVIT14;
	private JLabel lblVllrmsmin;
	private JTextField txtVIT15;
	private JLabel lblVllrmsavg_1;
	private JTextField txtVIT16;
	private JLabel lblVllrmsmax_1;
	private JTextField txtVIT17;
	private JLabel lblVllmin;
	private JTextField txtVIT18;
	private JLabel lblVllrmsavg_2;
	private JTextField txtVIT19;
	private JLabel lblVllrmsmax_2;
	private JTextField txtVIT20;
	private JLabel lblVllrmsmin_1;
	private JTextField txtVIT21;
	private JLabel lblVlineavgrmsavg;
	private JTextField txtVIT22;
	private JLabel lblVlineavgrmsmax;
	private JTextField txtVIT23;
	private JLabel lblVlineavgrmsmin;
	private JTextField txtVIT24;
	private JLabel lblIlrmsavg;
	private JTextField txtVIT25;
	private JLabel lblIlrmsmax;
	private JTextField txtVIT26;
	private JLabel lblIlrmsmin;
	private JTextField txtVIT27;
	private JLabel lblIlrmsavg_1;
	private JTextField txtVIT28;
	private JLabel lblIlrmsmax_1;
	private JTextField txtVIT29;
	private JLabel lblIlrmsmin_1;
	private JTextField txtVIT30;
	private JTextField txtVIT31;
	private JLabel lblIlrmsavg_2;
	private JLabel lblIlrmsmax_2;
	private JTextField txtVIT32;
	private JLabel lblIlrmsmin_2;
	private JTextField txtVIT33;
	private JLabel lblInrmsavg;
	private JTextField txtVIT34;
	private JLabel lblInrmsmax;
	private JTextField txtVIT35;
	private JLabel lblInrmsmin;
	private JTextField txtVIT36;
	private JLabel lblIavgrmsavg;
	private JTextField txtVIT37;
	private JLabel lblIavgrmsmax;
	private JTextField txtVIT38;
	private JLabel lblIavgrmsmin;
	private JTextField txtVIT39;
	private JLabel lblPrmsavg;
	/**
	 * P time-based fields 1 to 18 come from Ptimebased_1 offset 2 × (n − 1) and 19 to 36 from
	 * Ptimebased_2 offset 2 × (n − 19); txtPTB19 therefore reads offset 0 of the second array.
	 */
	private JTextField txtPTB1;
	private JLabel lblPrmsmax;
	private JTextField txtPTB2;
	private JLabel lblPrmsmin;
	private JTextField txtPTB3;
	private JLabel lblPrmsavg_1;
	private JTextField txtPTB4;
	private JLabel lblPrmsmax_1;
	private JTextField txtPTB5;
	private JLabel lblPrmsmin_1;
	private JTextField txtPTB6;
	private JLabel lblPrmsavg_2;
	private JTextField txtPTB7;
	private JLabel lblPrmsmax_2;
	private JTextField txtPTB8;
	private JLabel lblPrmsmin_2;
	private JTextField txtPTB9;
	private JLabel lblPsumrmsavg;
	private JTextField txtPTB10;
	private JLabel lblPsummax;
	private JTextField txtPTB11;
	private JLabel lblPsummin;
	private JTextField txtPTB12;
	private JLabel lblQrmsavg;
	private JTextField txtPTB13;
	private JLabel lblQrmsmax;
	private JTextField txtPTB14;
	private JLabel lblQrmsmin;
	private JTextField txtPTB15;
	private JLabel lblQrmsavg_1;
	private JTextField txtPTB16;
	private JLabel lblQrmsmax_1;
	private JTextField txtPTB17;
	private JLabel lblQrmsmin_1;
	private JTextField txtPTB18;
	private JLabel lblQrmsavg_2;
	private JTextField txtPTB19;
	private JLabel lblQrmsmax_2;
	private JTextField txtPTB20;
	private JLabel lblQrmsmin_2;
	private JTextField txtPTB21;
	private JLabel lblQsumrmsavg;
	private JTextField txtPTB22;
	private JLabel lblQsumrmsmax;
	private JTextField txtPTB23;
	private JLabel lblQsumrmsmin;
	private JTextField txtPTB24;
	private JLabel lblSrmsavg;
	private JTextField txtPTB25;
	private JLabel lblSrmsmax;
	private JTextField txtPTB26;
	private JLabel lblSrmsmin;
	private JTextField txtPTB27;
	private JLabel lblSrmsavg_1;
	private JTextField txtPTB28;
	private JLabel lblSrmsmax_1;
	private JTextField txtPTB29;
	private JLabel lblSrmsmin_1;
	private JTextField txtPTB30;
	private JLabel lblSrmsavg_2;
	private JTextField txtPTB31;
	private JLabel lblSrmsavg_3;
	private JTextField txtPTB32;
	private JLabel lblSrmsmin_2;
	private JTextField txtPTB33;
	private JLabel lblSsumrmsavg;
	private JTextField txtPTB34;
	private JLabel lblSsumrmsmax;
	private JTextField txtPTB35;
	private JLabel lblSsumrmsmin;
	private JTextField txtPTB36;
	private JLabel lblPtimeoverthreshold;
	private JLabel lblPtimeoverthreshold_1;
	private JLabel lblPtimeoverthreshold_2;
	/**
	 * Fields PoT13 to PoT20 read Poverthresh_1 at offsets 0 to 14, one float per two entries:
	 * PoT13 offset 0, PoT16 offset 6, PoT20 offset 14.
	 */
	private JTextField txtPoT13;
	private JTextField txtPoT14;
	private JTextField txtPoT15;
	private JLabel lblPsumtimeoverthreshold;
	private JLabel lblPmaxdemand;
	private JLabel lblPmaxdemand_1;
	private JLabel lblPmaxdemand_2;
	private JTextField txtPoT17;
	private JTextField txtPoT18;
	private JTextField txtPoT19;
	private JLabel lblPsummaxdemand;
	private JTextField txtPoT20;
	private JLabel lblTimeofpmaxdemand;
	private JLabel lblTimeofpmaxdemand_1;
	private JLabel lblTimeofpmaxdemand_2;
	private JLabel lblTimeofpsummaxdemand;
	/**
	 * PoT21 to PoT24 each show the high byte of one packed date word, under a MONTH caption; the
	 * matching low byte goes to txtDay1 to txtDay4.
	 */
	private JTextField txtPoT21;
	private JTextField txtPoT22;
	private JTextField txtPoT23;
	private JTextField txtPoT24;
	private JTextField txtPoT16;
	/**
	 * Public so other classes can read or change the selected tab; a change made through it still
	 * reaches the change listener that updates selectedTabIndex.
	 */
	public JTabbedPane tabbedPane;
	/**
	 * Min/max/avg grid of 29 rows; showValues writes columns 1 to 3 and leaves column 0, the
	 * variable name, as built.
	 */
	private JTable table;
	/**
	 * 64-row table whose column 1 is written by showHarmonicReading; it is public, while
	 * tableInterHarmonics is private.
	 */
	public JTable tableHarmonics;
	private JTable tableInterHarmonics;
	/**
	 * Day parts of the four max-demand dates, each the low byte of the word whose high byte fills
	 * the PoT21 to PoT24 field beside it.
	 */
	private JTextField txtDay1;
	private JTextField txtDay2;
	private JTextField txtDay3;
	private JTextField txtDay4;
	/**
	 * Hour and minute fields, filled from the high and low bytes of Poverthresh_1 entries 16, 18,
	 * 20 and 22, the word just before each date word.
	 */
	private JTextField txtHour1;
	private JTextField txtMinute1;
	private JTextField txtHour2;
	private JTextField txtMinute2;
	private JTextField txtHour3;
	private JTextField txtMinute3;
	private JTextField txtHour4;
	private JTextField txtMinute4;
	public JPanel pnlEnergies;
	public JPanel pnlRMS;
	public JPanel pnlPeaks;
	public JPanel pnlHarmonics;
	public JPanel pnlInterHarmonics;
	public JPanel pnlSAGEvents;
	/**
	 * Chooses one of ten RAM SAG events; only the chosen index leaves this panel, through
	 * sagSelectionIndex.
	 */
	private JComboBox cbSAGRAM;
	/**
	 * RAM SAG event fields, filled by showSAGValues from its first array.
	 */
	private JTextField txtSAGValue;
	private JTextField txtSAGDate;
	private JTextField txtSAGDuration;
	private JTextField txtSAGQuery;
	private JLabel lblSagEventFromEEprom;
	private JLabel label;
	/**
	 * EEPROM SAG event fields, filled by showSAGValues from its second array, which uses the same
	 * layout as the first.
	 */
	private JTextField txtSAGValueEE;
	private JLabel label_1;
	private JTextField txtSAGDateEE;
	private JLabel label_2;
	private JTextField txtSAGDurationEE;
	private JLabel label_3;
	private JTextField txtSAGQueryEE;
	private JLabel lblv;
	private JLabel lblms;
	private JLabel label_4;
	private JLabel lblms_1;
	public JPanel pnlSWELLEvents;
	private JLabel lblSwellEventFrom;
	/**
	 * Combo box for the ten RAM swell events; its listener keeps swellSelectionIndex in step.
	 */
	private JComboBox cbSWELL;
	private JLabel label_6;
	private JTextField txtSWELLValue;
	private JLabel label_7;
	private JTextField txtSWELLDate;
	private JLabel label_8;
	private JTextField txtSWELLDuration;
	private JLabel label_9;
	private JTextField txtSWELLQuery;
	private JLabel lblSwellEventFromEEProm;
	private JLabel label_11;
	private JTextField txtSWELLValueEE;
	private JLabel label_12;
	private JTextField txtSWELLDateEE;
	private JLabel label_13;
	private JTextField txtSWELLDurationEE;
	private JLabel label_14;
	private JTextField txtSWELLQueryEE;
	private JButton btnReadPrevSwellEvent;
	private JButton btnResetSwellEvent;
	private JLabel label_15;
	private JLabel label_16;
	private JLabel label_17;
	private JLabel label_18;
	public JPanel pnlInterruptionEvents;
	private JLabel lblInterruptionEventFrom;
	/**
	 * Combo box for the ten RAM interruption events; its listener keeps interrSelectionIndex in
	 * step.
	 */
	private JComboBox cbIntrr;
	private JLabel label_10;
	private JTextField txtInterrValue;
	private JLabel label_19;
	private JTextField txtInterrDate;
	private JLabel label_20;
	private JTextField txtInterrDuration;
	private JLabel label_21;
	private JTextField txtInterrQuery;
	private JLabel lblInterruptionEventFrom_1;
	private JLabel label_23;
	private JTextField txtInterrValueEE;
	private JLabel label_24;
	private JTextField txtInterrDateEE;
	private JLabel label_25;
	private JTextField txtInterrDurationEE;
	private JLabel label_26;
	private JTextField txtInterrQueryEE;
	private JButton btnReadPrevInterrEvent;
	private JButton btnResetInterrEvent;
	private JLabel label_27;
	private JLabel label_28;
	private JLabel label_29;
	private JLabel label_30;
	/**
	 * Its index is exposed only through getHarmonicSelection; showHarmonicReading does not read it
	 * and fills the table from whatever arrays it is given.
	 */
	private JComboBox cbHarmonics;
	private JComboBox cbInterHarmonics;

	


    /**
     * Builds every tab, the indicator grid and the status row in one pass. The order of the addTab
     * calls here fixes the indexes stored in selectedTabIndex. Captions that depend on language
     * are read once, here, through FacileParam.loadLanguage.
     */
    public Measurement(FacileApp fa, JFrame ff) {
        // Stored first; the show methods read it to decode every register array.
        this.fapp = fa;
        // 775 × 550 pixels; every child below is placed in these coordinates, down to the status
        // row at y 530.
        setBounds(new Rectangle(0, 0, 775, 550));
        setBorder(new LineBorder(new Color(0, 0, 0)));
        setLayout(null);

        // Tabs sit on top; each addTab call appends a page, so its position in this constructor is
        // its index.
        tabbedPane = new JTabbedPane(JTabbedPane.TOP);
        // The listener is registered before any tab exists, so it also runs when the first addTab
        // selects index 0. selectedTabIndex therefore matches the pane from the start.
        tabbedPane.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) { // Tab Change Listener
                // Prints the new index to standard output on every change, including the automatic
                // selection made by the first addTab.
                System.out.println("SELEKTIRANI TAB: " + tabbedPane.getSelectedIndex());
                // getSelectedIndex returns -1 when the pane has no selected tab, so that value can
                // reach selectedTabIndex only if every tab is removed.
                selectedTabIndex = tabbedPane.getSelectedIndex();
            }
        });
        // The pane spans y 11 to 381, just above the first indicator row at y 390.
        tabbedPane.setBounds(10, 11, 754, 370);
        add(tabbedPane);

        pnlEnergies = new JPanel();
        // Tab 0. Its caption comes from the language key measPanel1; later tabs use measPanel2 to
        // measPanel7 and measPanel9 to measPanel13, while tab 7 has the fixed caption MaxMinAvg1.
        tabbedPane.addTab(FacileParam.loadLanguage("measPanel1"), null, pnlEnergies, null);
        pnlEnergies.setLayout(null);

        // Only this energy caption sets its font explicitly; the other captions keep the
        // look-and-feel default.
        lblKWh1 = new JLabel("KWh1 [Wh/10]");
        lblKWh1.setFont(new Font("Tahoma", Font.PLAIN, 11));
        lblKWh1.setBounds(10, 11, 124, 14);
        pnlEnergies.add(lblKWh1);

        txtEnergie1 = new JTextField();
        // mouseClicked fires only after a press and release at the same spot, so dragging across
        // the text to select it does not open the editor.
        txtEnergie1.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // Code 1 is below 100, so modifyValue opens the integer editor on this text;
                // showValues fills the field from energies_pt1 offset 0.
                modifyValue(txtEnergie1.getText(), 1);
            }
        });
        txtEnergie1.setFont(new Font("Tahoma", Font.PLAIN, 11));
        txtEnergie1.setBounds(10, 25, 124, 20);
        pnlEnergies.add(txtEnergie1);
        txtEnergie1.setColumns(10);

        // Captions that nothing else touches stay local variables; only the text fields must be
        // fields for showValues to reach them.
        JLabel lblKWh2 = new JLabel("KWh2 [Wh/10]");
        lblKWh2.setBounds(10, 56, 124, 14);
        pnlEnergies.add(lblKWh2);

        txtEnergie2 = new JTextField();
        txtEnergie2.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // Code 2; the value shown comes from energies_pt1 offset 4, four entries per
                // energy.
                modifyValue(txtEnergie2.getText(), 2);
            }
        });
        txtEnergie2.setBounds(10, 69, 124, 20);
        pnlEnergies.add(txtEnergie2);
        txtEnergie2.setColumns(10);

        JLabel lblKwhwh = new JLabel("KWh3 [Wh/10]");
        lblKwhwh.setBounds(10, 100, 124, 14);
        pnlEnergies.add(lblKwhwh);

        txtEnergie3 = new JTextField();
        txtEnergie3.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // Code 3; filled from energies_pt1 offset 8.
                modifyValue(txtEnergie3.getText(), 3);
            }
        });
        txtEnergie3.setBounds(10, 114, 124, 20);
        pnlEnergies.add(txtEnergie3);
        txtEnergie3.setColumns(10);

        JLabel lblKwhsumwh = new JLabel("KWh_SUM [Wh/10]");
        lblKwhsumwh.setBounds(10, 147, 124, 14);
        pnlEnergies.add(lblKwhsumwh);

        txtEnergie4 = new JTextField();
        txtEnergie4.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // Code 4, the phase sum; filled from energies_pt1 offset 12.
                modifyValue(txtEnergie4.getText(), 4);
            }
        });
        txtEnergie4.setBounds(10, 159, 124, 20);
        pnlEnergies.add(txtEnergie4);
        txtEnergie4.setColumns(10);

        JLabel lblKwhpluswh = new JLabel("KWh1_Plus [Wh/10]");
        lblKwhpluswh.setBounds(10, 192, 124, 14);
        pnlEnergies.add(lblKwhpluswh);

        txtEnergie5 = new JTextField();
        txtEnergie5.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // Code 5; filled from energies_pt1 offset 16.
                modifyValue(txtEnergie5.getText(), 5);
            }
        });
        txtEnergie5.setBounds(10, 204, 124, 20);
        pnlEnergies.add(txtEnergie5);
        txtEnergie5.setColumns(10);

        JLabel lblKwhpluswh_1 = new JLabel("KWh2_Plus [Wh/10]");
        lblKwhpluswh_1.setBounds(10, 233, 124, 14);
        pnlEnergies.add(lblKwhpluswh_1);

        txtEnergie6 = new JTextField();
        txtEnergie6.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // Code 6; filled from energies_pt1 offset 20.
                modifyValue(txtEnergie6.getText(), 6);
            }
        });
        txtEnergie6.setBounds(10, 247, 124, 20);
        pnlEnergies.add(txtEnergie6);
        txtEnergie6.setColumns(10);

        JLabel lblKwhpluswh_2 = new JLabel("KWh3_Plus [Wh/10]");
        lblKwhpluswh_2.setBounds(10, 281, 124, 14);
        pnlEnergies.add(lblKwhpluswh_2);

        txtEnergie7 = new JTextField();
        txtEnergie7.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // Code 7, the last field of the first column at x 10; filled from energies_pt1
                // offset 24.
                modifyValue(txtEnergie7.getText(), 7);
            }
        });
        txtEnergie7.setBounds(10, 295, 124, 20);
        pnlEnergies.add(txtEnergie7);
        txtEnergie7.setColumns(10);

        // The second column starts one row down at y 56, because txtEnergie8 and its caption are
        // added later at y 11 and y 25 in the same column.
        JLabel lblKwhnegwh = new JLabel("KWh1_Neg [Wh/10]");
        lblKwhnegwh.setBounds(157, 56, 96, 14);
        pnlEnergies.add(lblKwhnegwh);

        txtEnergie9 = new JTextField();
        txtEnergie9.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // Code 9; filled from energies_pt1 offset 32.
                modifyValue(txtEnergie9.getText(), 9);
            }
        });
        txtEnergie9.setBounds(156, 69, 124, 20);
        pnlEnergies.add(txtEnergie9);
        txtEnergie9.setColumns(10);

        JLabel lblKwhnegwh_1 = new JLabel("KWh2_Neg [Wh/10]");
        lblKwhnegwh_1.setBounds(157, 101, 123, 14);
        pnlEnergies.add(lblKwhnegwh_1);

        txtEnergie10 = new JTextField();
        txtEnergie10.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // Code 10; filled from energies_pt1 offset 36.
                modifyValue(txtEnergie10.getText(), 10);
            }
        });
        txtEnergie10.setBounds(157, 114, 123, 20);
        pnlEnergies.add(txtEnergie10);
        txtEnergie10.setColumns(10);

        JLabel lblKwhnegwh_2 = new JLabel("KWh3_Neg [Wh/10]");
        lblKwhnegwh_2.setBounds(157, 145, 123, 14);
        pnlEnergies.add(lblKwhnegwh_2);

        txtEnergie11 = new JTextField();
        txtEnergie11.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // Code 11; filled from energies_pt1 offset 40.
                modifyValue(txtEnergie11.getText(), 11);
            }
        });
        txtEnergie11.setBounds(157, 159, 124, 20);
        pnlEnergies.add(txtEnergie11);
        txtEnergie11.setColumns(10);

        JLabel lblKwhsumnegwh = new JLabel("KWh_SUM_Neg [Wh/10]");
        lblKwhsumnegwh.setBounds(157, 192, 123, 14);
        pnlEnergies.add(lblKwhsumnegwh);

        txtEnergie12 = new JTextField();
        txtEnergie12.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // Code 12; filled from energies_pt1 offset 44.
                modifyValue(txtEnergie12.getText(), 12);
            }
        });
        txtEnergie12.setBounds(157, 204, 125, 20);
        pnlEnergies.add(txtEnergie12);
        txtEnergie12.setColumns(10);

        JLabel lblKvarhvarh = new JLabel("KVARh1 [VARh/10]");
        lblKvarhvarh.setBounds(157, 234, 123, 14);
        pnlEnergies.add(lblKvarhvarh);

        txtEnergie13 = new JTextField();
        txtEnergie13.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // Code 13; filled from energies_pt1 offset 48.
                modifyValue(txtEnergie13.getText(), 13);
            }
        });
        txtEnergie13.setBounds(157, 247, 123, 20);
        pnlEnergies.add(txtEnergie13);
        txtEnergie13.setColumns(10);

        JLabel lblKvarhvarh_1 = new JLabel("KVARh2 [VARh/10]");
        lblKvarhvarh_1.setBounds(156, 281, 124, 14);
        pnlEnergies.add(lblKvarhvarh_1);

        txtEnergie14 = new JTextField();
        txtEnergie14.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // Code 14; offset 52 is the last entry showValues reads from energies_pt1.
                modifyValue(txtEnergie14.getText(), 14);
            }
        });
        txtEnergie14.setBounds(157, 295, 123, 20);
        pnlEnergies.add(txtEnergie14);
        txtEnergie14.setColumns(10);

        JLabel lblKvarhvarh_2 = new JLabel("KVARh3 [VARh/10]");
        // The third column begins at x 301, and txtEnergie15 is its top field.
        lblKvarhvarh_2.setBounds(301, 11, 123, 14);
        pnlEnergies.add(lblKvarhvarh_2);

        txtEnergie15 = new JTextField();
        txtEnergie15.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // Code 15; filled from energies_pt2 offset 0, the first field drawn from the
                // second array.
                modifyValue(txtEnergie15.getText(), 15);
            }
        });
        txtEnergie15.setBounds(301, 25, 123, 20);
        pnlEnergies.add(txtEnergie15);
        txtEnergie15.setColumns(10);

        // This caption at y 56 sits over txtEnergie16 at (301, 69), created further down. Captions
        // sit about 14 pixels above their field, which is how to pair them when creation order
        // differs.
        JLabel lblKvarhsumvarh = new JLabel("KVARh_SUM [VARh/10]");
        lblKvarhsumvarh.setBounds(300, 56, 124, 14);
        pnlEnergies.add(lblKvarhsumvarh);

        txtEnergie22 = new JTextField();
        txtEnergie22.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // Code 22; filled from energies_pt2 offset 28. At (446, 25) it tops the fourth
                // column, under the caption created a few lines later at (446, 11).
                modifyValue(txtEnergie22.getText(), 22);
            }
        });
        txtEnergie22.setBounds(446, 25, 124, 20);
        pnlEnergies.add(txtEnergie22);
        txtEnergie22.setColumns(10);

        // Placed at (300, 281), this caption pairs with txtEnergie21 at (300, 295), the bottom of
        // the third column.
        lblKvarhcapacitive = new JLabel("KVARh1_Capacitive [VARh/10]");
        lblKvarhcapacitive.setBounds(300, 281, 124, 14);
        pnlEnergies.add(lblKvarhcapacitive);

        txtEnergie21 = new JTextField();
        txtEnergie21.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // Code 21; filled from energies_pt2 offset 24.
                modifyValue(txtEnergie21.getText(), 21);
            }
        });
        txtEnergie21.setBounds(300, 295, 124, 20);
        pnlEnergies.add(txtEnergie21);
        txtEnergie21.setColumns(10);

        lblKvarhcapacitivevarh = new JLabel("KVARh2_Capacitive [VARh/10]");
        lblKvarhcapacitivevarh.setBounds(446, 11, 157, 14);
        pnlEnergies.add(lblKvarhcapacitivevarh);

        txtEnergie23 = new JTextField();
        txtEnergie23.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // Code 23; filled from energies_pt2 offset 32.
                modifyValue(txtEnergie23.getText(), 23);
            }
        });
        txtEnergie23.setBounds(446, 69, 124, 20);
        pnlEnergies.add(txtEnergie23);
        txtEnergie23.setColumns(10);

        lblKvarhcapacitivevarh_1 = new JLabel("KVARh3_Capacitive [VARh/10]");
        lblKvarhcapacitivevarh_1.setBounds(446, 55, 157, 14);
        pnlEnergies.add(lblKvarhcapacitivevarh_1);

        txtEnergie24 = new JTextField();
        txtEnergie24.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // Code 24; filled from energies_pt2 offset 36.
                modifyValue(txtEnergie24.getText(), 24);
            }
        });
        txtEnergie24.setBounds(446, 114, 124, 20);
        pnlEnergies.add(txtEnergie24);
        txtEnergie24.setColumns(10);

        lblKvarhsumcapacitive = new JLabel("KVARh_SUM_Capacitive [VARh/10]");
        lblKvarhsumcapacitive.setBounds(446, 100, 181, 14);
        pnlEnergies.add(lblKvarhsumcapacitive);

        txtEnergie16 = new JTextField();
        txtEnergie16.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // Code 16; filled from energies_pt2 offset 4.
                modifyValue(txtEnergie16.getText(), 16);
            }
        });
        txtEnergie16.setBounds(301, 69, 124, 20);
        pnlEnergies.add(txtEnergie16);
        txtEnergie16.setColumns(10);

        lblKvarhinductive = new JLabel("KVARh1_Inductive [VARh/10]");
        lblKvarhinductive.setBounds(301, 100, 124, 14);
        pnlEnergies.add(lblKvarhinductive);

        txtEnergie17 = new JTextField();
        txtEnergie17.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // Code 17; filled from energies_pt2 offset 8.
                modifyValue(txtEnergie17.getText(), 17);
            }
        });
        txtEnergie17.setBounds(301, 114, 124, 20);
        pnlEnergies.add(txtEnergie17);
        txtEnergie17.setColumns(10);

        lblKvarhinductive_1 = new JLabel("KVARh2_Inductive [VARh/10]");
        lblKvarhinductive_1.setBounds(301, 144, 124, 14);
        pnlEnergies.add(lblKvarhinductive_1);

        txtEnergie18 = new JTextField();
        txtEnergie18.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // Code 18; filled from energies_pt2 offset 12.
                modifyValue(txtEnergie18.getText(), 18);
            }
        });
        txtEnergie18.setBounds(301, 159, 124, 20);
        pnlEnergies.add(txtEnergie18);
        txtEnergie18.setColumns(10);

        lblKvarhinductive_2 = new JLabel("KVARh3_Inductive[VARh/10]");
        lblKvarhinductive_2.setBounds(301, 191, 124, 14);
        pnlEnergies.add(lblKvarhinductive_2);

        txtEnergie19 = new JTextField();
        txtEnergie19.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // Code 19; filled from energies_pt2 offset 16.
                modifyValue(txtEnergie19.getText(), 19);
            }
        });
        txtEnergie19.setBounds(301, 204, 124, 20);
        pnlEnergies.add(txtEnergie19);
        txtEnergie19.setColumns(10);

        lblKwhsumplus = new JLabel("KWh_SUM_Plus [Wh/10]");
        lblKwhsumplus.setBounds(156, 11, 124, 14);
        pnlEnergies.add(lblKwhsumplus);

        txtEnergie8 = new JTextField();
        txtEnergie8.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // Code 8; filled from energies_pt1 offset 28. It takes the top slot of the second
                // column that the earlier fields left free.
                modifyValue(txtEnergie8.getText(), 8);
            }
        });
        txtEnergie8.setBounds(156, 25, 124, 20);
        pnlEnergies.add(txtEnergie8);
        txtEnergie8.setColumns(10);

        lblNewLabel = new JLabel("KVARh_SUM_Inductive [VARh/10]");
        lblNewLabel.setBounds(301, 233, 124, 14);
        pnlEnergies.add(lblNewLabel);

        txtEnergie20 = new JTextField();
        txtEnergie20.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // Code 20; filled from energies_pt2 offset 20.
                modifyValue(txtEnergie20.getText(), 20);
            }
        });
        txtEnergie20.setBounds(300, 247, 123, 20);
        pnlEnergies.add(txtEnergie20);
        txtEnergie20.setColumns(10);

        lblNewLabel_1 = new JLabel("KVAh1 [VAh/10]");
        lblNewLabel_1.setBounds(446, 145, 124, 14);
        pnlEnergies.add(lblNewLabel_1);

        txtEnergie25 = new JTextField();
        txtEnergie25.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // Code 25; filled from energies_pt2 offset 40.
                modifyValue(txtEnergie25.getText(), 25);
            }
        });
        txtEnergie25.setBounds(446, 159, 124, 20);
        pnlEnergies.add(txtEnergie25);
        txtEnergie25.setColumns(10);

        lblNewLabel_2 = new JLabel("KVAh2 [VAh/10]");
        lblNewLabel_2.setBounds(446, 189, 124, 14);
        pnlEnergies.add(lblNewLabel_2);

        txtEnergie26 = new JTextField();
        txtEnergie26.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // Code 26; filled from energies_pt2 offset 44.
                modifyValue(txtEnergie26.getText(), 26);
            }
        });
        txtEnergie26.setBounds(446, 204, 124, 20);
        pnlEnergies.add(txtEnergie26);
        txtEnergie26.setColumns(10);

        lblNewLabel_3 = new JLabel("KVAh3 [VAh/10]");
        lblNewLabel_3.setBounds(446, 233, 124, 14);
        pnlEnergies.add(lblNewLabel_3);

        txtEnergie27 = new JTextField();
        txtEnergie27.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // Code 27; filled from energies_pt2 offset 48.
                modifyValue(txtEnergie27.getText(), 27);
            }
        });
        txtEnergie27.setBounds(446, 247, 124, 20);
        pnlEnergies.add(txtEnergie27);
        txtEnergie27.setColumns(10);

        lblKvahsum = new JLabel("KVAh_SUM [VAh/10]");
        lblKvahsum.setBounds(446, 281, 124, 14);
        pnlEnergies.add(lblKvahsum);

        txtEnergie28 = new JTextField();
        txtEnergie28.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // Code 28; offset 52 is the last entry showValues reads from energies_pt2.
                modifyValue(txtEnergie28.getText(), 28);
            }
        });
        txtEnergie28.setBounds(446, 295, 124, 20);
        pnlEnergies.add(txtEnergie28);
        txtEnergie28.setColumns(10);

        // Tab 1. None of its fields has a mouse listener, so these readings never reach
        // modifyValue by a click.
        pnlRMS = new JPanel();
        tabbedPane.addTab(FacileParam.loadLanguage("measPanel2"), null, pnlRMS, null);
        pnlRMS.setLayout(null);

        lblVln = new JLabel("V_L1_N [V]");
        lblVln.setBounds(10, 11, 87, 14);
        pnlRMS.add(lblVln);

        // txtRMS1 to txtRMS7 fill the first column at x 10; later columns start at x 106, 202, 298
        // and 394. The fields stay editable, but showValues overwrites any typed text whenever
        // rms_values is non-null.
        txtRMS1 = new JTextField();
        txtRMS1.setBounds(10, 27, 86, 20);
        pnlRMS.add(txtRMS1);
        txtRMS1.setColumns(10);

        lblVlnnv = new JLabel("V_L2_N [V]");
        lblVlnnv.setBounds(10, 57, 87, 14);
        pnlRMS.add(lblVlnnv);

        txtRMS2 = new JTextField();
        txtRMS2.setBounds(11, 71, 86, 20);
        pnlRMS.add(txtRMS2);
        txtRMS2.setColumns(10);

        lblVlnn = new JLabel("V_L3_N [V]");
        lblVlnn.setBounds(10, 102, 87, 14);
        pnlRMS.add(lblVlnn);

        txtRMS3 = new JTextField();
        txtRMS3.setBounds(10, 115, 86, 20);
        pnlRMS.add(txtRMS3);
        txtRMS3.setColumns(10);

        lblVstaravg = new JLabel("V_STAR_AVG [V]");
        lblVstaravg.setBounds(10, 147, 87, 14);
        pnlRMS.add(lblVstaravg);

        txtRMS4 = new JTextField();
        txtRMS4.setBounds(11, 160, 86, 20);
        pnlRMS.add(txtRMS4);
        txtRMS4.setColumns(10);

        lblVll = new JLabel("V1_L1_L2 [V]");
        lblVll.setBounds(10, 189, 87, 14);
        pnlRMS.add(lblVll);

        txtRMS5 = new JTextField();
        txtRMS5.setBounds(11, 202, 86, 20);
        pnlRMS.add(txtRMS5);
        txtRMS5.setColumns(10);

        lblVllv = new JLabel("V1_L2_L3 [V]");
        lblVllv.setBounds(10, 233, 87, 14);
        pnlRMS.add(lblVllv);

        txtRMS6 = new JTextField();
        txtRMS6.setBounds(11, 249, 86, 20);
        pnlRMS.add(txtRMS6);
        txtRMS6.setColumns(10);

        lblVllv_1 = new JLabel("V1_L3_L1 [V]");
        lblVllv_1.setBounds(10, 280, 87, 14);
        pnlRMS.add(lblVllv_1);

        txtRMS7 = new JTextField();
        txtRMS7.setBounds(10, 293, 86, 20);
        pnlRMS.add(txtRMS7);
        txtRMS7.setColumns(10);

        lblVlineavgv = new JLabel("V_LINE_AVG [V]");
        lblVlineavgv.setBounds(107, 11, 85, 14);
        pnlRMS.add(lblVlineavgv);

        // The second column starts with txtRMS8 at x 106; the first four columns hold seven fields
        // each and the last holds six.
        txtRMS8 = new JTextField();
        txtRMS8.setBounds(106, 27, 86, 20);
        pnlRMS.add(txtRMS8);
        txtRMS8.setColumns(10);

        lblIla = new JLabel("I_L1 [A]");
        lblIla.setBounds(107, 57, 46, 14);
        pnlRMS.add(lblIla);

        txtRMS9 = new JTextField();
        txtRMS9.setBounds(106, 71, 86, 20);
        pnlRMS.add(txtRMS9);
        txtRMS9.setColumns(10);

        lblIla_1 = new JLabel("I_L2 [A]");
        lblIla_1.setBounds(107, 102, 46, 14);
        pnlRMS.add(lblIla_1);

        txtRMS10 = new JTextField();
        txtRMS10.setBounds(106, 115, 86, 20);
        pnlRMS.add(txtRMS10);
        txtRMS10.setColumns(10);

        lblIla_2 = new JLabel("I_L3 [A]");
        lblIla_2.setBounds(107, 147, 46, 14);
        pnlRMS.add(lblIla_2);

        txtRMS11 = new JTextField();
        txtRMS11.setBounds(106, 160, 86, 20);
        pnlRMS.add(txtRMS11);
        txtRMS11.setColumns(10);

        lblIna = new JLabel("I_N [A]");
        lblIna.setBounds(107, 189, 46, 14);
        pnlRMS.add(lblIna);

        txtRMS12 = new JTextField();
        txtRMS12.setBounds(106, 202, 86, 20);
        pnlRMS.add(txtRMS12);
        txtRMS12.setColumns(10);

        lblIavga = new JLabel("I_AVG [A]");
        lblIavga.setBounds(107, 233, 85, 14);
        pnlRMS.add(lblIavga);

        txtRMS13 = new JTextField();
        txtRMS13.setBounds(106, 249, 86, 20);
        pnlRMS.add(txtRMS13);
        txtRMS13.setColumns(10);

        lblPw = new JLabel("P1 [W]");
        lblPw.setBounds(107, 280, 46, 14);
        pnlRMS.add(lblPw);

        txtRMS14 = new JTextField();
        txtRMS14.setBounds(106, 293, 86, 20);
        pnlRMS.add(txtRMS14);
        txtRMS14.setColumns(10);

        lblPw_1 = new JLabel("P2 [W]");
        lblPw_1.setBounds(204, 11, 46, 14);
        pnlRMS.add(lblPw_1);

        txtRMS15 = new JTextField();
        txtRMS15.setBounds(202, 27, 86, 20);
        pnlRMS.add(txtRMS15);
        txtRMS15.setColumns(10);

        lblPw_2 = new JLabel("P3 [W]");
        lblPw_2.setBounds(204, 57, 46, 14);
        pnlRMS.add(lblPw_2);

        txtRMS16 = new JTextField();
        txtRMS16.setBounds(202, 71, 86, 20);
        pnlRMS.add(txtRMS16);
        txtRMS16.setColumns(10);

        lblPsumw = new JLabel("P_SUM [W]");
        lblPsumw.setBounds(202, 102, 86, 14);
        pnlRMS.add(lblPsumw);

        txtRMS17 = new JTextField();
        txtRMS17.setBounds(202, 115, 86, 20);
        pnlRMS.add(txtRMS17);
        txtRMS17.setColumns(10);

        lblQvar = new JLabel("Q1[VAR]");
        lblQvar.setBounds(202, 147, 46, 14);
        pnlRMS.add(lblQvar);

        txtRMS18 = new JTextField();
        txtRMS18.setBounds(202, 160, 86, 20);
        pnlRMS.add(txtRMS18);
        txtRMS18.setColumns(10);

        lblQvar_1 = new JLabel("Q2 [VAR]");
        lblQvar_1.setBounds(202, 189, 46, 14);
        pnlRMS.add(lblQvar_1);

        txtRMS19 = new JTextField();
        txtRMS19.setBounds(202, 202, 86, 20);
        pnlRMS.add(txtRMS19);
        txtRMS19.setColumns(10);

        lblQvar_2 = new JLabel("Q3 [VAR]");
        lblQvar_2.setBounds(204, 233, 46, 14);
        pnlRMS.add(lblQvar_2);

        txtRMS20 = new JTextField();
        txtRMS20.setBounds(202, 249, 86, 20);
        pnlRMS.add(txtRMS20);
        txtRMS20.setColumns(10);

        lblQsum = new JLabel("Q3_SUM [VAR]");
        lblQsum.setBounds(202, 280, 86, 14);
        pnlRMS.add(lblQsum);

        txtRMS21 = new JTextField();
        txtRMS21.setBounds(202, 293, 86, 20);
        pnlRMS.add(txtRMS21);
        txtRMS21.setColumns(10);

        lblSvar = new JLabel("S1 [VAR]");
        lblSvar.setBounds(300, 11, 46, 14);
        pnlRMS.add(lblSvar);

        txtRMS22 = new JTextField();
        txtRMS22.setBounds(298, 27, 86, 20);
        pnlRMS.add(txtRMS22);
        txtRMS22.setColumns(10);

        lblSvar_1 = new JLabel("S2 [VAR]");
        lblSvar_1.setBounds(300, 57, 46, 14);
        pnlRMS.add(lblSvar_1);

        txtRMS23 = new JTextField();
        txtRMS23.setBounds(298, 71, 86, 20);
        pnlRMS.add(txtRMS23);
        txtRMS23.setColumns(10);

        lblSvar_2 = new JLabel("S3 [VAR]");
        lblSvar_2.setBounds(300, 102, 46, 14);
        pnlRMS.add(lblSvar_2);

        txtRMS24 = new JTextField();
        txtRMS24.setBounds(298, 115, 86, 20);
        pnlRMS.add(txtRMS24);
        txtRMS24.setColumns(10);

        lblSsumvar = new JLabel("S_SUM [VAR]");
        lblSsumvar.setBounds(298, 147, 86, 14);
        pnlRMS.add(lblSsumvar);

        txtRMS25 = new JTextField();
        txtRMS25.setBounds(298, 160, 86, 20);
        pnlRMS.add(txtRMS25);
        txtRMS25.setColumns(10);

        lblPf = new JLabel("PF1");
        lblPf.setBounds(298, 189, 46, 14);
        pnlRMS.add(lblPf);

        txtRMS26 = new JTextField();
        txtRMS26.setBounds(298, 202, 86, 20);
        pnlRMS.add(txtRMS26);
        txtRMS26.setColumns(10);

        lblPf_1 = new JLabel("PF2");
        lblPf_1.setBounds(300, 233, 46, 14);
        pnlRMS.add(lblPf_1);

        txtRMS27 = new JTextField();
        txtRMS27.setBounds(298, 249, 86, 20);
        pnlRMS.add(txtRMS27);
        txtRMS27.setColumns(10);

        lblPf_2 = new JLabel("PF3");
        lblPf_2.setBounds(298, 280, 46, 14);
        pnlRMS.add(lblPf_2);

        txtRMS28 = new JTextField();
        txtRMS28.setBounds(298, 293, 86, 20);
        pnlRMS.add(txtRMS28);
        txtRMS28.setColumns(10);

        lblPfph = new JLabel("PF_3PH");
        lblPfph.setBounds(394, 11, 46, 14);
        pnlRMS.add(lblPfph);

        txtRMS29 = new JTextField();
        txtRMS29.setBounds(394, 27, 86, 20);
        pnlRMS.add(txtRMS29);
        txtRMS29.setColumns(10);

        lblCf = new JLabel("CF1");
        lblCf.setBounds(394, 57, 46, 14);
        pnlRMS.add(lblCf);

        txtRMS30 = new JTextField();
        txtRMS30.setBounds(394, 71, 86, 20);
        pnlRMS.add(txtRMS30);
        txtRMS30.setColumns(10);

        lblCf_1 = new JLabel("CF2");
        lblCf_1.setBounds(394, 102, 46, 14);
        pnlRMS.add(lblCf_1);

        txtRMS31 = new JTextField();
        txtRMS31.setBounds(394, 115, 86, 20);
        pnlRMS.add(txtRMS31);
        txtRMS31.setColumns(10);

        lblCf_2 = new JLabel("CF3");
        lblCf_2.setBounds(394, 147, 46, 14);
        pnlRMS.add(lblCf_2);

        txtRMS32 = new JTextField();
        txtRMS32.setBounds(394, 160, 86, 20);
        pnlRMS.add(txtRMS32);
        txtRMS32.setColumns(10);

        lblCfn = new JLabel("CF_N");
        lblCfn.setBounds(394, 189, 46, 14);
        pnlRMS.add(lblCfn);

        txtRMS33 = new JTextField();
        txtRMS33.setBounds(394, 202, 86, 20);
        pnlRMS.add(txtRMS33);
        txtRMS33.setColumns(10);

        lblFrequency = new JLabel("Frequency");
        lblFrequency.setBounds(394, 233, 86, 14);
        pnlRMS.add(lblFrequency);

        // txtRMS34 reads rms_values offset 66, the highest offset showValues uses in that array.
        txtRMS34 = new JTextField();
        txtRMS34.setBounds(394, 249, 86, 20);
        pnlRMS.add(txtRMS34);
        txtRMS34.setColumns(10);

        // Tab 2. Its ten fields open the float editor on click with codes 101 to 110.
        pnlPeaks = new JPanel();
        tabbedPane.addTab(FacileParam.loadLanguage("measPanel3"), null, pnlPeaks, null);
        pnlPeaks.setLayout(null);

        lblVlnpeakv = new JLabel("V_L1_N1_peak [V]");
        lblVlnpeakv.setBounds(10, 11, 97, 14);
        pnlPeaks.add(lblVlnpeakv);

        txtPeaks1 = new JTextField(); 
        txtPeaks1.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // Code 101 is above 100, so modifyValue parses the text as a float, and an
                // accepted value lands in write_fval with write_pend 2.
                modifyValue(txtPeaks1.getText(), 101);
            }
        });
        txtPeaks1.setBounds(10, 24, 86, 20);
        pnlPeaks.add(txtPeaks1);
        txtPeaks1.setColumns(10);

        lblVlnpeakv_1 = new JLabel("V_L2_N_peak [V]");
        lblVlnpeakv_1.setBounds(10, 57, 86, 14);
        pnlPeaks.add(lblVlnpeakv_1);

        txtPeaks2 = new JTextField();
        txtPeaks2.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // Code 102; filled from peaks offset 2.
                modifyValue(txtPeaks2.getText(), 102);
            }
        });
        txtPeaks2.setBounds(10, 71, 86, 20);
        pnlPeaks.add(txtPeaks2);
        txtPeaks2.setColumns(10);

        lblVlnpeakv_2 = new JLabel("V_L3_N_peak [V]");
        lblVlnpeakv_2.setBounds(10, 102, 86, 14);
        pnlPeaks.add(lblVlnpeakv_2);

        txtPeaks3 = new JTextField();
        txtPeaks3.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // Code 103; filled from peaks offset 4.
                modifyValue(txtPeaks3.getText(), 103);
            }
        });
        txtPeaks3.setBounds(10, 115, 86, 20);
        pnlPeaks.add(txtPeaks3);
        txtPeaks3.setColumns(10);

        lblVlpeakv = new JLabel("V_L1_L2_peak [V]");
        lblVlpeakv.setBounds(10, 146, 86, 14);
        pnlPeaks.add(lblVlpeakv);

        txtPeaks4 = new JTextField();
        txtPeaks4.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // Code 104; filled from peaks offset 6.
                modifyValue(txtPeaks4.getText(), 104);
            }
        });
        txtPeaks4.setBounds(10, 160, 86, 20);
        pnlPeaks.add(txtPeaks4);
        txtPeaks4.setColumns(10);

        lblVllpeak = new JLabel("V_L2_L3_peak [V]");
        lblVllpeak.setBounds(10, 191, 86, 14);
        pnlPeaks.add(lblVllpeak);

        txtPeaks5 = new JTextField();
        txtPeaks5.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // Code 105; filled from peaks offset 8.
                modifyValue(txtPeaks5.getText(), 105);
            }
        });
        txtPeaks5.setBounds(10, 205, 86, 20);
        pnlPeaks.add(txtPeaks5);
        txtPeaks5.setColumns(10);

        lblVllpeakv = new JLabel("V_L3_L1_peak [V]");
        lblVllpeakv.setBounds(10, 244, 86, 14);
        pnlPeaks.add(lblVllpeakv);

        txtPeaks6 = new JTextField();
        txtPeaks6.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // Code 106; filled from peaks offset 10.
                modifyValue(txtPeaks6.getText(), 106);
            }
        });
        txtPeaks6.setBounds(10, 257, 86, 20);
        pnlPeaks.add(txtPeaks6);
        txtPeaks6.setColumns(10);

        // Current peaks form a second column at x 168. Both captions are added before their
        // fields, and each field sits about 13 pixels under its caption.
        lblIlpeaka = new JLabel("I_L1_peak [A]");
        lblIlpeaka.setBounds(168, 11, 97, 14);
        pnlPeaks.add(lblIlpeaka);

        lblIlpeaka_1 = new JLabel("I_L2_peak [A]");
        lblIlpeaka_1.setBounds(168, 57, 75, 14);
        pnlPeaks.add(lblIlpeaka_1);

        txtPeaks7 = new JTextField();
        txtPeaks7.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // Code 107; filled from peaks offset 12.
                modifyValue(txtPeaks7.getText(), 107);
            }
        });
        txtPeaks7.setBounds(168, 24, 86, 20);
        pnlPeaks.add(txtPeaks7);
        txtPeaks7.setColumns(10);

        txtPeaks8 = new JTextField();
        txtPeaks8.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // Code 108; filled from peaks offset 14.
                modifyValue(txtPeaks8.getText(), 108);
            }
        });
        txtPeaks8.setBounds(168, 71, 86, 20);
        pnlPeaks.add(txtPeaks8);
        txtPeaks8.setColumns(10);

        lblIlpeaka_2 = new JLabel("I_l3_peak [A]");
        lblIlpeaka_2.setBounds(168, 102, 86, 14);
        pnlPeaks.add(lblIlpeaka_2);

        txtPeaks9 = new JTextField();
        txtPeaks9.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // Code 109; filled from peaks offset 16.
                modifyValue(txtPeaks9.getText(), 109);
            }
        });
        txtPeaks9.setBounds(168, 115, 86, 20);
        pnlPeaks.add(txtPeaks9);
        txtPeaks9.setColumns(10);

        lblInpeaka = new JLabel("I_N_peak [A]");
        lblInpeaka.setBounds(168, 146, 86, 14);
        pnlPeaks.add(lblInpeaka);

        txtPeaks10 = new JTextField();
        txtPeaks10.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // Code 110; offset 18 is the last entry read from peaks.
                modifyValue(txtPeaks10.getText(), 110);
            }
        });
        txtPeaks10.setBounds(168, 160, 86, 20);
        pnlPeaks.add(txtPeaks10);
        txtPeaks10.setColumns(10);

        // Tab 3. Plain fields without listeners; showValues overwrites them whenever distorsion_1
        // is non-null.
        pnlDistortion = new JPanel();
        tabbedPane.addTab(FacileParam.loadLanguage("measPanel4"), null, pnlDistortion, null);
        pnlDistortion.setLayout(null);

        lblDPF1 = new JLabel("DPF1");
        lblDPF1.setBounds(10, 11, 46, 14);
        pnlDistortion.add(lblDPF1);

        txtDPF1 = new JTextField();
        txtDPF1.setBounds(10, 26, 86, 20);
        pnlDistortion.add(txtDPF1);
        txtDPF1.setColumns(10);

        JLabel lblDPF2 = new JLabel("DPF2");
        lblDPF2.setBounds(10, 57, 46, 14);
        pnlDistortion.add(lblDPF2);

        txtDPF2 = new JTextField();
        txtDPF2.setBounds(10, 72, 86, 20);
        pnlDistortion.add(txtDPF2);
        txtDPF2.setColumns(10);

        JLabel lblDPF3 = new JLabel("DPF3");
        lblDPF3.setBounds(10, 103, 46, 14);
        pnlDistortion.add(lblDPF3);

        txtDPF3 = new JTextField();
        txtDPF3.setBounds(10, 119, 86, 20);
        pnlDistortion.add(txtDPF3);
        txtDPF3.setColumns(10);

        JLabel lblDpfN = new JLabel("DPF N");
        lblDpfN.setBounds(10, 150, 46, 14);
        pnlDistortion.add(lblDpfN);

        txtDPFN = new JTextField();
        txtDPFN.setBounds(10, 163, 86, 20);
        pnlDistortion.add(txtDPFN);
        txtDPFN.setColumns(10);

        JLabel lblTANFI1 = new JLabel("TAN_FI_1");
        lblTANFI1.setBounds(10, 194, 86, 14);
        pnlDistortion.add(lblTANFI1);

        txtTANFI1 = new JTextField();
        txtTANFI1.setBounds(10, 210, 86, 20);
        pnlDistortion.add(txtTANFI1);
        txtTANFI1.setColumns(10);

        JLabel lblTANFI2 = new JLabel("TAN_FI_2");
        lblTANFI2.setBounds(10, 245, 86, 14);
        pnlDistortion.add(lblTANFI2);

        txtTANFI2 = new JTextField();
        txtTANFI2.setBounds(10, 259, 86, 20);
        pnlDistortion.add(txtTANFI2);
        txtTANFI2.setColumns(10);

        JLabel lblTANFIN = new JLabel("TAN_FI_3");
        lblTANFIN.setBounds(10, 293, 86, 14);
        pnlDistortion.add(lblTANFIN);

        txtTANFI3 = new JTextField();
        txtTANFI3.setBounds(10, 311, 86, 20);
        pnlDistortion.add(txtTANFI3);
        txtTANFI3.setColumns(10);

        JLabel lblTANFIAVG = new JLabel("TAN_FI_AVG");
        lblTANFIAVG.setBounds(118, 11, 86, 14);
        pnlDistortion.add(lblTANFIAVG);

        txtTANFIAVG = new JTextField();
        txtTANFIAVG.setBounds(118, 26, 86, 20);
        pnlDistortion.add(txtTANFIAVG);
        txtTANFIAVG.setColumns(10);

        JLabel lblKFactorI1 = new JLabel("K_factor_I1");
        lblKFactorI1.setBounds(118, 57, 86, 14);
        pnlDistortion.add(lblKFactorI1);

        txtKFactor1 = new JTextField();
        txtKFactor1.setBounds(118, 72, 86, 20);
        pnlDistortion.add(txtKFactor1);
        txtKFactor1.setColumns(10);

        JLabel lblKFactorI2 = new JLabel("K_factor_I2");
        lblKFactorI2.setBounds(118, 103, 86, 14);
        pnlDistortion.add(lblKFactorI2);

        txtKFactor2 = new JTextField();
        txtKFactor2.setBounds(118, 119, 86, 20);
        pnlDistortion.add(txtKFactor2);
        txtKFactor2.setColumns(10);

        JLabel lblKFactorI3 = new JLabel("K_factor_I3");
        lblKFactorI3.setBounds(118, 150, 86, 14);
        pnlDistortion.add(lblKFactorI3);

        txtKFactor3 = new JTextField();
        txtKFactor3.setBounds(118, 163, 86, 20);
        pnlDistortion.add(txtKFactor3);
        txtKFactor3.setColumns(10);

        // THD captions are created as a group and their fields afterwards. In the column at x 229,
        // each caption pairs with the field about 15 pixels below it.
        JLabel lblTHDVL1 = new JLabel("THD_V_L1");
        lblTHDVL1.setBounds(229, 11, 68, 14);
        pnlDistortion.add(lblTHDVL1);

        JLabel lblTHDVL2 = new JLabel("THD_V_L2");
        lblTHDVL2.setBounds(229, 57, 68, 14);
        pnlDistortion.add(lblTHDVL2);

        JLabel lblTHDVL3 = new JLabel("THD_V_L3");
        lblTHDVL3.setBounds(229, 103, 68, 14);
        pnlDistortion.add(lblTHDVL3);

        JLabel lblTHDVL12 = new JLabel("THD_V_L12");
        lblTHDVL12.setBounds(229, 150, 86, 14);
        pnlDistortion.add(lblTHDVL12);

        JLabel lblTHDVL23 = new JLabel("THD_V_L23");
        lblTHDVL23.setBounds(229, 194, 68, 14);
        pnlDistortion.add(lblTHDVL23);

        JLabel lblTHDVL31 = new JLabel("THD_V_L31");
        lblTHDVL31.setBounds(229, 245, 68, 14);
        pnlDistortion.add(lblTHDVL31);

        JLabel lblTHDIL1 = new JLabel("THD_I_L1");
        lblTHDIL1.setBounds(229, 293, 68, 14);
        pnlDistortion.add(lblTHDIL1);

        txtTHDVL1 = new JTextField();
        txtTHDVL1.setBounds(229, 26, 86, 20);
        pnlDistortion.add(txtTHDVL1);
        txtTHDVL1.setColumns(10);

        JLabel lblTHDIL2 = new JLabel("THD_I_L2");
        lblTHDIL2.setBounds(338, 11, 77, 14);
        pnlDistortion.add(lblTHDIL2);

        JLabel lblTHDIL3 = new JLabel("THD_I_L3");
        lblTHDIL3.setBounds(338, 57, 77, 14);
        pnlDistortion.add(lblTHDIL3);

        JLabel lblTHDILN = new JLabel("THD_I_N");
        lblTHDILN.setBounds(338, 103, 77, 14);
        pnlDistortion.add(lblTHDILN);

        txtTHDVL2 = new JTextField();
        txtTHDVL2.setBounds(229, 72, 86, 20);
        pnlDistortion.add(txtTHDVL2);
        txtTHDVL2.setColumns(10);

        JLabel lblTDDIL1 = new JLabel("TDD_I_L1");
        lblTDDIL1.setBounds(338, 150, 77, 14);
        pnlDistortion.add(lblTDDIL1);

        JLabel lblTDDIL2 = new JLabel("TDD_I_L2");
        lblTDDIL2.setBounds(338, 194, 68, 14);
        pnlDistortion.add(lblTDDIL2);

        JLabel lblTDDIL3 = new JLabel("TDD_I_L3");
        lblTDDIL3.setBounds(338, 245, 77, 14);
        pnlDistortion.add(lblTDDIL3);

        txtTHDVL3 = new JTextField();
        txtTHDVL3.setBounds(229, 119, 86, 20);
        pnlDistortion.add(txtTHDVL3);
        txtTHDVL3.setColumns(10);

        txtTHDVL12 = new JTextField();
        txtTHDVL12.setBounds(229, 163, 86, 20);
        pnlDistortion.add(txtTHDVL12);
        txtTHDVL12.setColumns(10);

        txtTHDVL23 = new JTextField();
        txtTHDVL23.setBounds(229, 210, 86, 20);
        pnlDistortion.add(txtTHDVL23);
        txtTHDVL23.setColumns(10);

        txtTHDVL31 = new JTextField();
        txtTHDVL31.setBounds(229, 259, 86, 20);
        pnlDistortion.add(txtTHDVL31);
        txtTHDVL31.setColumns(10);

        txtTHDIL1 = new JTextField();
        txtTHDIL1.setBounds(229, 311, 86, 20);
        pnlDistortion.add(txtTHDIL1);
        txtTHDIL1.setColumns(10);

        txtTHDIL2 = new JTextField();
        txtTHDIL2.setBounds(338, 26, 86, 20);
        pnlDistortion.add(txtTHDIL2);
        txtTHDIL2.setColumns(10);

        txtTHDIL3 = new JTextField();
        txtTHDIL3.setBounds(338, 72, 86, 20);
        pnlDistortion.add(txtTHDIL3);
        txtTHDIL3.setColumns(10);

        txtTHDIN = new JTextField();
        txtTHDIN.setBounds(338, 119, 86, 20);
        pnlDistortion.add(txtTHDIN);
        txtTHDIN.setColumns(10);

        txtTDDIL1 = new JTextField();
        txtTDDIL1.setBounds(338, 163, 86, 20);
        pnlDistortion.add(txtTDDIL1);
        txtTDDIL1.setColumns(10);

        txtTDDIL2 = new JTextField();
        txtTDDIL2.setBounds(338, 210, 86, 20);
        pnlDistortion.add(txtTDDIL2);
        txtTDDIL2.setColumns(10);

        txtTDDIL3 = new JTextField();
        txtTDDIL3.setBounds(338, 259, 86, 20);
        pnlDistortion.add(txtTDDIL3);
        txtTDDIL3.setColumns(10);

        // Tab 4. Thirty-nine fields in six columns at x 10, 122, 260, 371, 498 and 610, each
        // showing one float of the VI time-based arrays.
        pnlVITimeBased = new JPanel();
        pnlVITimeBased.setVisible(false);
        tabbedPane.addTab(FacileParam.loadLanguage("measPanel5"), null, pnlVITimeBased, null);
        pnlVITimeBased.setLayout(null);

        lblVlnrmsavg = new JLabel("V_L1_N_RMS_AVG");
        lblVlnrmsavg.setBounds(10, 11, 95, 14);
        pnlVITimeBased.add(lblVlnrmsavg);

        txtVIT1 = new JTextField();
        txtVIT1.setBounds(10, 27, 86, 20);
        pnlVITimeBased.add(txtVIT1);
        txtVIT1.setColumns(10);

        lblVlnrmsmax = new JLabel("V_L1_N_RMS_MAX");
        lblVlnrmsmax.setBounds(10, 58, 95, 14);
        pnlVITimeBased.add(lblVlnrmsmax);

        txtVIT2 = new JTextField();
        txtVIT2.setBounds(10, 70, 86, 20);
        pnlVITimeBased.add(txtVIT2);
        txtVIT2.setColumns(10);

        lblVlnrmsmin = new JLabel("V_L1_N_RMS_min");
        lblVlnrmsmin.setBounds(10, 101, 95, 14);
        pnlVITimeBased.add(lblVlnrmsmin);

        txtVIT3 = new JTextField();
        txtVIT3.setBounds(10, 116, 86, 20);
        pnlVITimeBased.add(txtVIT3);
        txtVIT3.setColumns(10);

        lblVlnrmsavg_1 = new JLabel("V_L2_N_RMS_AVG");
        lblVlnrmsavg_1.setBounds(10, 145, 95, 14);
        pnlVITimeBased.add(lblVlnrmsavg_1);

        txtVIT4 = new JTextField();
        txtVIT4.setBounds(10, 158, 86, 20);
        pnlVITimeBased.add(txtVIT4);
        txtVIT4.setColumns(10);

        lblVlrmsmax = new JLabel("V_L2_N_RMS_MAX");
        lblVlrmsmax.setBounds(10, 189, 95, 14);
        pnlVITimeBased.add(lblVlrmsmax);

        txtVIT5 = new JTextField();
        txtVIT5.setBounds(10, 202, 86, 20);
        pnlVITimeBased.add(txtVIT5);
        txtVIT5.setColumns(10);

        lblVlnrmsmin_1 = new JLabel("V_L2_N_RMS_min");
        lblVlnrmsmin_1.setBounds(10, 233, 95, 14);
        pnlVITimeBased.add(lblVlnrmsmin_1);

        txtVIT6 = new JTextField();
        txtVIT6.setBounds(10, 246, 86, 20);
        pnlVITimeBased.add(txtVIT6);
        txtVIT6.setColumns(10);

        lblVlnrmsavg_2 = new JLabel("V_L3_N_RMS_AVG");
        lblVlnrmsavg_2.setBounds(10, 277, 95, 14);
        pnlVITimeBased.add(lblVlnrmsavg_2);

        txtVIT7 = new JTextField();
        txtVIT7.setBounds(10, 290, 86, 20);
        pnlVITimeBased.add(txtVIT7);
        txtVIT7.setColumns(10);

        lblVl3nrmsmax = new JLabel("V_L3_N_RMS_MAX");
        lblVl3nrmsmax.setBounds(122, 11, 117, 14);
        pnlVITimeBased.add(lblVl3nrmsmax);

        txtVIT8 = new JTextField();
        txtVIT8.setBounds(122, 27, 86, 20);
        pnlVITimeBased.add(txtVIT8);
        txtVIT8.setColumns(10);

        lblVlnrmsmin_2 = new JLabel("V_L3_N_RMS_min");
        lblVlnrmsmin_2.setBounds(122, 58, 95, 14);
        pnlVITimeBased.add(lblVlnrmsmin_2);

        txtVIT9 = new JTextField();
        txtVIT9.setBounds(122, 70, 86, 20);
        pnlVITimeBased.add(txtVIT9);
        txtVIT9.setColumns(10);

        lblVstaravgrmsavg = new JLabel("V_STAR_AVG_RMS_AVG");
        lblVstaravgrmsavg.setBounds(122, 101, 117, 14);
        pnlVITimeBased.add(lblVstaravgrmsavg);

        txtVIT10 = new JTextField();
        txtVIT10.setBounds(122, 116, 86, 20);
        pnlVITimeBased.add(txtVIT10);
        txtVIT10.setColumns(10);

        lblVstaravgrmsmax = new JLabel("V_STAR_AVG_RMS_MAX");
        lblVstaravgrmsmax.setBounds(122, 145, 128, 14);
        pnlVITimeBased.add(lblVstaravgrmsmax);

        txtVIT11 = new JTextField();
        txtVIT11.setBounds(122, 158, 86, 20);
        pnlVITimeBased.add(txtVIT11);
        txtVIT11.setColumns(10);

        lblVstaravgrmsmin = new JLabel("V_STAR_AVG_RMS_min");
        lblVstaravgrmsmin.setBounds(122, 189, 117, 14);
        pnlVITimeBased.add(lblVstaravgrmsmin);

        txtVIT12 = new JTextField();
        txtVIT12.setBounds(122, 202, 86, 20);
        pnlVITimeBased.add(txtVIT12);
        txtVIT12.setColumns(10);

        lblVllrmsavg = new JLabel("V_L1_L2_RMS_AVG");
        lblVllrmsavg.setBounds(122, 233, 95, 14);
        pnlVITimeBased.add(lblVllrmsavg);

        txtVIT13 = new JTextField();
        txtVIT13.setBounds(122, 246, 86, 20);
        pnlVITimeBased.add(txtVIT13);
        txtVIT13.setColumns(10);

        lblVllrmsmax = new JLabel("V_L1_L2_RMS_MAX");
        lblVllrmsmax.setBounds(122, 277, 117, 14);
        pnlVITimeBased.add(lblVllrmsmax);

        txtVIT14 = new JTextField();
        txtVIT14.setBounds(122, 290, 86, 20);
        pnlVITimeBased.add(txtVIT14);
        txtVIT14.setColumns(10);

        lblVllrmsmin = new JLabel("V_L1_L2_RMS_min");
        lblVllrmsmin.setBounds(260, 11, 101, 14);
        pnlVITimeBased.add(lblVllrmsmin);

        txtVIT15 = new JTextField();
        txtVIT15.setBounds(260, 27, 86, 20);
        pnlVITimeBased.add(txtVIT15);
        txtVIT15.setColumns(10);

        lblVllrmsavg_1 = new JLabel("V_L2_L3_RMS_AVG");
        lblVllrmsavg_1.setBounds(260, 58, 101, 14);
        pnlVITimeBased.add(lblVllrmsavg_1);

        txtVIT16 = new JTextField();
        txtVIT16.setBounds(260, 70, 86, 20);
        pnlVITimeBased.add(txtVIT16);
        txtVIT16.setColumns(10);

        lblVllrmsmax_1 = new JLabel("V_L2_L3_RMS_MAX");
        lblVllrmsmax_1.setBounds(260, 101, 101, 14);
        pnlVITimeBased.add(lblVllrmsmax_1);

        txtVIT17 = new JTextField();
        txtVIT17.setBounds(260, 116, 86, 20);
        pnlVITimeBased.add(txtVIT17);
        txtVIT17.setColumns(10);

        lblVllmin = new JLabel("V_L2_L3_RMS_min");
        lblVllmin.setBounds(260, 145, 101, 14);
        pnlVITimeBased.add(lblVllmin);

        txtVIT18 = new JTextField();
        txtVIT18.setBounds(260, 158, 86, 20);
        pnlVITimeBased.add(txtVIT18);
        txtVIT18.setColumns(10);

        lblVllrmsavg_2 = new JLabel("V_L3_L1_RMS_AVG");
        lblVllrmsavg_2.setBounds(260, 189, 101, 14);
        pnlVITimeBased.add(lblVllrmsavg_2);

        txtVIT19 = new JTextField();
        txtVIT19.setBounds(260, 202, 86, 20);
        pnlVITimeBased.add(txtVIT19);
        txtVIT19.setColumns(10);

        lblVllrmsmax_2 = new JLabel("V_L3_L1_RMS_MAX");
        lblVllrmsmax_2.setBounds(260, 233, 101, 14);
        pnlVITimeBased.add(lblVllrmsmax_2);

        txtVIT20 = new JTextField();
        txtVIT20.setBounds(260, 246, 86, 20);
        pnlVITimeBased.add(txtVIT20);
        txtVIT20.setColumns(10);

        lblVllrmsmin_1 = new JLabel("V_L3_L1_RMS_min");
        lblVllrmsmin_1.setBounds(260, 277, 101, 14);
        pnlVITimeBased.add(lblVllrmsmin_1);

        txtVIT21 = new JTextField();
        txtVIT21.setBounds(260, 290, 86, 20);
        pnlVITimeBased.add(txtVIT21);
        txtVIT21.setColumns(10);

        lblVlineavgrmsavg = new JLabel("V_LINE_AVG_RMS_AVG");
        lblVlineavgrmsavg.setBounds(371, 11, 117, 14);
        pnlVITimeBased.add(lblVlineavgrmsavg);

        txtVIT22 = new JTextField();
        txtVIT22.setBounds(371, 27, 86, 20);
        pnlVITimeBased.add(txtVIT22);
        txtVIT22.setColumns(10);

        lblVlineavgrmsmax = new JLabel("V_LINE_AVG_RMS_MAX");
        lblVlineavgrmsmax.setBounds(371, 58, 117, 14);
        pnlVITimeBased.add(lblVlineavgrmsmax);

        txtVIT23 = new JTextField();
        txtVIT23.setBounds(371, 70, 86, 20);
        pnlVITimeBased.add(txtVIT23);
        txtVIT23.setColumns(10);

        lblVlineavgrmsmin = new JLabel("V_LINE_AVG_RMS_min");
        lblVlineavgrmsmin.setBounds(371, 101, 117, 14);
        pnlVITimeBased.add(lblVlineavgrmsmin);

        txtVIT24 = new JTextField();
        txtVIT24.setBounds(371, 116, 86, 20);
        pnlVITimeBased.add(txtVIT24);
        txtVIT24.setColumns(10);

        lblIlrmsavg = new JLabel("I_L1_RMS_AVG");
        lblIlrmsavg.setBounds(371, 145, 86, 14);
        pnlVITimeBased.add(lblIlrmsavg);

        txtVIT25 = new JTextField();
        txtVIT25.setBounds(371, 158, 86, 20);
        pnlVITimeBased.add(txtVIT25);
        txtVIT25.setColumns(10);

        lblIlrmsmax = new JLabel("I_L1_RMS_MAX");
        lblIlrmsmax.setBounds(371, 189, 86, 14);
        pnlVITimeBased.add(lblIlrmsmax);

        txtVIT26 = new JTextField();
        txtVIT26.setBounds(371, 202, 86, 20);
        pnlVITimeBased.add(txtVIT26);
        txtVIT26.setColumns(10);

        lblIlrmsmin = new JLabel("I_L1_RMS_min");
        lblIlrmsmin.setBounds(371, 233, 86, 14);
        pnlVITimeBased.add(lblIlrmsmin);

        txtVIT27 = new JTextField();
        txtVIT27.setBounds(371, 246, 86, 20);
        pnlVITimeBased.add(txtVIT27);
        txtVIT27.setColumns(10);

        lblIlrmsavg_1 = new JLabel("I_L2_RMS_AVG");
        lblIlrmsavg_1.setBounds(371, 277, 86, 14);
        pnlVITimeBased.add(lblIlrmsavg_1);

        txtVIT28 = new JTextField();
        txtVIT28.setBounds(371, 290, 86, 20);
        pnlVITimeBased.add(txtVIT28);
        txtVIT28.setColumns(10);

        lblIlrmsmax_1 = new JLabel("I_L2_RMS_MAX");
        lblIlrmsmax_1.setBounds(498, 11, 86, 14);
        pnlVITimeBased.add(lblIlrmsmax_1);

        txtVIT29 = new JTextField();
        txtVIT29.setBounds(498, 27, 86, 20);
        pnlVITimeBased.add(txtVIT29);
        txtVIT29.setColumns(10);

        lblIlrmsmin_1 = new JLabel("I_L2_RMS_min");
        lblIlrmsmin_1.setBounds(498, 58, 86, 14);
        pnlVITimeBased.add(lblIlrmsmin_1);

        txtVIT30 = new JTextField();
        txtVIT30.setBounds(498, 70, 86, 20);
        pnlVITimeBased.add(txtVIT30);
        txtVIT30.setColumns(10);

        // Created before its caption, but at y 116 it sits under I_L3_RMS_AVG at y 101, like the
        // other caption-over-field pairs.
        txtVIT31 = new JTextField();
        txtVIT31.setBounds(498, 116, 86, 20);
        pnlVITimeBased.add(txtVIT31);
        txtVIT31.setColumns(10);

        lblIlrmsavg_2 = new JLabel("I_L3_RMS_AVG");
        lblIlrmsavg_2.setBounds(498, 101, 86, 14);
        pnlVITimeBased.add(lblIlrmsavg_2);

        lblIlrmsmax_2 = new JLabel("I_L3_RMS_MAX");
        lblIlrmsmax_2.setBounds(498, 145, 86, 14);
        pnlVITimeBased.add(lblIlrmsmax_2);

        txtVIT32 = new JTextField();
        txtVIT32.setBounds(498, 158, 86, 20);
        pnlVITimeBased.add(txtVIT32);
        txtVIT32.setColumns(10);

        lblIlrmsmin_2 = new JLabel("I_L3_RMS_min");
        lblIlrmsmin_2.setBounds(498, 189, 86, 14);
        pnlVITimeBased.add(lblIlrmsmin_2);

        txtVIT33 = new JTextField();
        txtVIT33.setBounds(498, 202, 86, 20);
        pnlVITimeBased.add(txtVIT33);
        txtVIT33.setColumns(10);

        lblInrmsavg = new JLabel("I_N_RMS_AVG");
        lblInrmsavg.setBounds(498, 233, 86, 14);
        pnlVITimeBased.add(lblInrmsavg);

        txtVIT34 = new JTextField();
        txtVIT34.setBounds(498, 246, 86, 20);
        pnlVITimeBased.add(txtVIT34);
        txtVIT34.setColumns(10);

        lblInrmsmax = new JLabel("I_N_RMS_MAX");
        lblInrmsmax.setBounds(498, 277, 86, 14);
        pnlVITimeBased.add(lblInrmsmax);

        txtVIT35 = new JTextField();
        txtVIT35.setBounds(498, 290, 86, 20);
        pnlVITimeBased.add(txtVIT35);
        txtVIT35.setColumns(10);

        lblInrmsmin = new JLabel("I_N_RMS_min");
        lblInrmsmin.setBounds(615, 11, 81, 14);
        pnlVITimeBased.add(lblInrmsmin);

        txtVIT36 = new JTextField();
        txtVIT36.setBounds(610, 27, 86, 20);
        pnlVITimeBased.add(txtVIT36);
        txtVIT36.setColumns(10);

        lblIavgrmsavg = new JLabel("I_AVG_RMS_AVG");
        lblIavgrmsavg.setBounds(610, 58, 86, 14);
        pnlVITimeBased.add(lblIavgrmsavg);

        txtVIT37 = new JTextField();
        txtVIT37.setBounds(610, 70, 86, 20);
        pnlVITimeBased.add(txtVIT37);
        txtVIT37.setColumns(10);

        lblIavgrmsmax = new JLabel("I_AVG_RMS_MAX");
        lblIavgrmsmax.setBounds(610, 101, 86, 14);
        pnlVITimeBased.add(lblIavgrmsmax);

        txtVIT38 = new JTextField();
        txtVIT38.setBounds(610, 116, 86, 20);
        pnlVITimeBased.add(txtVIT38);
        txtVIT38.setColumns(10);

        lblIavgrmsmin = new JLabel("I_AVG_RMS_min");
        lblIavgrmsmin.setBounds(610, 145, 86, 14);
        pnlVITimeBased.add(lblIavgrmsmin);

        // txtVIT39 reads VItimebased_2 offset 38, the last offset used in that array.
        txtVIT39 = new JTextField();
        txtVIT39.setBounds(610, 158, 86, 20);
        pnlVITimeBased.add(txtVIT39);
        txtVIT39.setColumns(10);

        // Tab 5. Thirty-six fields in six columns of six at x 10, 122, 236, 355, 469 and 580,
        // covering P, Q and S with AVG, MAX and min for each quantity.
        pnlPTimeBased = new JPanel();
        pnlPTimeBased.setVisible(false);
        tabbedPane.addTab(FacileParam.loadLanguage("measPanel6"), null, pnlPTimeBased, null);
        pnlPTimeBased.setLayout(null);

        lblPrmsavg = new JLabel("P1_RMS_AVG");
        lblPrmsavg.setBounds(10, 11, 86, 14);
        pnlPTimeBased.add(lblPrmsavg);

        txtPTB1 = new JTextField();
        txtPTB1.setBounds(10, 24, 86, 20);
        pnlPTimeBased.add(txtPTB1);
        txtPTB1.setColumns(10);

        lblPrmsmax = new JLabel("P1_RMS_MAX");
        lblPrmsmax.setBounds(10, 55, 86, 14);
        pnlPTimeBased.add(lblPrmsmax);

        txtPTB2 = new JTextField();
        txtPTB2.setBounds(10, 68, 86, 20);
        pnlPTimeBased.add(txtPTB2);
        txtPTB2.setColumns(10);

        lblPrmsmin = new JLabel("P1_RMS_min");
        lblPrmsmin.setBounds(10, 100, 86, 14);
        pnlPTimeBased.add(lblPrmsmin);

        txtPTB3 = new JTextField();
        txtPTB3.setBounds(10, 114, 86, 20);
        pnlPTimeBased.add(txtPTB3);
        txtPTB3.setColumns(10);

        lblPrmsavg_1 = new JLabel("P2_RMS_AVG");
        lblPrmsavg_1.setBounds(10, 149, 86, 14);
        pnlPTimeBased.add(lblPrmsavg_1);

        txtPTB4 = new JTextField();
        txtPTB4.setBounds(10, 162, 86, 20);
        pnlPTimeBased.add(txtPTB4);
        txtPTB4.setColumns(10);

        lblPrmsmax_1 = new JLabel("P2_RMS_MAX");
        lblPrmsmax_1.setBounds(10, 199, 86, 14);
        pnlPTimeBased.add(lblPrmsmax_1);

        txtPTB5 = new JTextField();
        txtPTB5.setBounds(10, 212, 86, 20);
        pnlPTimeBased.add(txtPTB5);
        txtPTB5.setColumns(10);

        lblPrmsmin_1 = new JLabel("P2_RMS_min");
        lblPrmsmin_1.setBounds(10, 250, 86, 14);
        pnlPTimeBased.add(lblPrmsmin_1);

        txtPTB6 = new JTextField();
        txtPTB6.setBounds(10, 264, 86, 20);
        pnlPTimeBased.add(txtPTB6);
        txtPTB6.setColumns(10);

        lblPrmsavg_2 = new JLabel("P3_RMS_AVG");
        lblPrmsavg_2.setBounds(122, 11, 86, 14);
        pnlPTimeBased.add(lblPrmsavg_2);

        txtPTB7 = new JTextField();
        txtPTB7.setBounds(122, 24, 86, 20);
        pnlPTimeBased.add(txtPTB7);
        txtPTB7.setColumns(10);

        lblPrmsmax_2 = new JLabel("P3_RMS_MAX");
        lblPrmsmax_2.setBounds(122, 55, 86, 14);
        pnlPTimeBased.add(lblPrmsmax_2);

        txtPTB8 = new JTextField();
        txtPTB8.setBounds(122, 68, 86, 20);
        pnlPTimeBased.add(txtPTB8);
        txtPTB8.setColumns(10);

        lblPrmsmin_2 = new JLabel("P3_RMS_min");
        lblPrmsmin_2.setBounds(122, 100, 86, 14);
        pnlPTimeBased.add(lblPrmsmin_2);

        txtPTB9 = new JTextField();
        txtPTB9.setBounds(122, 114, 86, 20);
        pnlPTimeBased.add(txtPTB9);
        txtPTB9.setColumns(10);

        lblPsumrmsavg = new JLabel("P_SUM_RMS_AVG");
        lblPsumrmsavg.setBounds(122, 149, 86, 14);
        pnlPTimeBased.add(lblPsumrmsavg);

        txtPTB10 = new JTextField();
        txtPTB10.setBounds(122, 162, 86, 20);
        pnlPTimeBased.add(txtPTB10);
        txtPTB10.setColumns(10);

        lblPsummax = new JLabel("P_SUM_MAX");
        lblPsummax.setBounds(122, 199, 86, 14);
        pnlPTimeBased.add(lblPsummax);

        txtPTB11 = new JTextField();
        txtPTB11.setBounds(122, 212, 86, 20);
        pnlPTimeBased.add(txtPTB11);
        txtPTB11.setColumns(10);

        lblPsummin = new JLabel("P_SUM_min");
        lblPsummin.setBounds(122, 250, 86, 14);
        pnlPTimeBased.add(lblPsummin);

        txtPTB12 = new JTextField();
        txtPTB12.setBounds(122, 264, 86, 20);
        pnlPTimeBased.add(txtPTB12);
        txtPTB12.setColumns(10);

        lblQrmsavg = new JLabel("Q1_RMS_AVG");
        lblQrmsavg.setBounds(236, 11, 86, 14);
        pnlPTimeBased.add(lblQrmsavg);

        txtPTB13 = new JTextField();
        txtPTB13.setBounds(236, 24, 86, 20);
        pnlPTimeBased.add(txtPTB13);
        txtPTB13.setColumns(10);

        lblQrmsmax = new JLabel("Q1_RMS_MAX");
        lblQrmsmax.setBounds(236, 55, 86, 14);
        pnlPTimeBased.add(lblQrmsmax);

        txtPTB14 = new JTextField();
        txtPTB14.setBounds(236, 68, 86, 20);
        pnlPTimeBased.add(txtPTB14);
        txtPTB14.setColumns(10);

        lblQrmsmin = new JLabel("Q1_RMS_min");
        lblQrmsmin.setBounds(236, 100, 86, 14);
        pnlPTimeBased.add(lblQrmsmin);

        txtPTB15 = new JTextField();
        txtPTB15.setBounds(236, 114, 86, 20);
        pnlPTimeBased.add(txtPTB15);
        txtPTB15.setColumns(10);

        lblQrmsavg_1 = new JLabel("Q2_RMS_AVG");
        lblQrmsavg_1.setBounds(236, 149, 86, 14);
        pnlPTimeBased.add(lblQrmsavg_1);

        txtPTB16 = new JTextField();
        txtPTB16.setBounds(236, 162, 86, 20);
        pnlPTimeBased.add(txtPTB16);
        txtPTB16.setColumns(10);

        lblQrmsmax_1 = new JLabel("Q2_RMS_MAX");
        lblQrmsmax_1.setBounds(236, 199, 86, 14);
        pnlPTimeBased.add(lblQrmsmax_1);

        txtPTB17 = new JTextField();
        txtPTB17.setBounds(236, 212, 86, 20);
        pnlPTimeBased.add(txtPTB17);
        txtPTB17.setColumns(10);

        lblQrmsmin_1 = new JLabel("Q2_RMS_min");
        lblQrmsmin_1.setBounds(236, 250, 86, 14);
        pnlPTimeBased.add(lblQrmsmin_1);

        txtPTB18 = new JTextField();
        txtPTB18.setBounds(236, 264, 86, 20);
        pnlPTimeBased.add(txtPTB18);
        txtPTB18.setColumns(10);

        lblQrmsavg_2 = new JLabel("Q3_RMS_AVG");
        lblQrmsavg_2.setBounds(355, 11, 86, 14);
        pnlPTimeBased.add(lblQrmsavg_2);

        txtPTB19 = new JTextField();
        txtPTB19.setBounds(355, 24, 86, 20);
        pnlPTimeBased.add(txtPTB19);
        txtPTB19.setColumns(10);

        lblQrmsmax_2 = new JLabel("Q3_RMS_MAX");
        lblQrmsmax_2.setBounds(355, 55, 86, 14);
        pnlPTimeBased.add(lblQrmsmax_2);

        txtPTB20 = new JTextField();
        txtPTB20.setBounds(355, 68, 86, 20);
        pnlPTimeBased.add(txtPTB20);
        txtPTB20.setColumns(10);

        lblQrmsmin_2 = new JLabel("Q3_RMS_min");
        lblQrmsmin_2.setBounds(355, 100, 86, 14);
        pnlPTimeBased.add(lblQrmsmin_2);

        txtPTB21 = new JTextField();
        txtPTB21.setBounds(355, 114, 86, 20);
        pnlPTimeBased.add(txtPTB21);
        txtPTB21.setColumns(10);

        lblQsumrmsavg = new JLabel("Q_SUM_RMS_AVG");
        lblQsumrmsavg.setBounds(355, 149, 96, 14);
        pnlPTimeBased.add(lblQsumrmsavg);

        txtPTB22 = new JTextField();
        txtPTB22.setBounds(355, 162, 86, 20);
        pnlPTimeBased.add(txtPTB22);
        txtPTB22.setColumns(10);

        lblQsumrmsmax = new JLabel("Q_SUM_RMS_MAX");
        lblQsumrmsmax.setBounds(355, 199, 96, 14);
        pnlPTimeBased.add(lblQsumrmsmax);

        txtPTB23 = new JTextField();
        txtPTB23.setBounds(355, 212, 86, 20);
        pnlPTimeBased.add(txtPTB23);
        txtPTB23.setColumns(10);

        lblQsumrmsmin = new JLabel("Q_SUM_RMS_min");
        lblQsumrmsmin.setBounds(355, 250, 96, 14);
        pnlPTimeBased.add(lblQsumrmsmin);

        txtPTB24 = new JTextField();
        txtPTB24.setBounds(355, 264, 86, 20);
        pnlPTimeBased.add(txtPTB24);
        txtPTB24.setColumns(10);

        lblSrmsavg = new JLabel("S1_RMS_AVG");
        lblSrmsavg.setBounds(469, 11, 86, 14);
        pnlPTimeBased.add(lblSrmsavg);

        txtPTB25 = new JTextField();
        txtPTB25.setBounds(469, 24, 86, 20);
        pnlPTimeBased.add(txtPTB25);
        txtPTB25.setColumns(10);

        lblSrmsmax = new JLabel("S1_RMS_MAX");
        lblSrmsmax.setBounds(469, 55, 86, 14);
        pnlPTimeBased.add(lblSrmsmax);

        txtPTB26 = new JTextField();
        txtPTB26.setBounds(469, 68, 86, 20);
        pnlPTimeBased.add(txtPTB26);
        txtPTB26.setColumns(10);

        lblSrmsmin = new JLabel("S1_RMS_min");
        lblSrmsmin.setBounds(469, 100, 86, 14);
        pnlPTimeBased.add(lblSrmsmin);

        txtPTB27 = new JTextField();
        txtPTB27.setBounds(469, 114, 86, 20);
        pnlPTimeBased.add(txtPTB27);
        txtPTB27.setColumns(10);

        lblSrmsavg_1 = new JLabel("S2_RMS_AVG");
        lblSrmsavg_1.setBounds(469, 149, 86, 14);
        pnlPTimeBased.add(lblSrmsavg_1);

        txtPTB28 = new JTextField();
        txtPTB28.setBounds(469, 162, 86, 20);
        pnlPTimeBased.add(txtPTB28);
        txtPTB28.setColumns(10);

        lblSrmsmax_1 = new JLabel("S2_RMS_MAX");
        lblSrmsmax_1.setBounds(469, 199, 86, 14);
        pnlPTimeBased.add(lblSrmsmax_1);

        txtPTB29 = new JTextField();
        txtPTB29.setBounds(469, 212, 86, 20);
        pnlPTimeBased.add(txtPTB29);
        txtPTB29.setColumns(10);

        lblSrmsmin_1 = new JLabel("S2_RMS_min");
        lblSrmsmin_1.setBounds(469, 250, 86, 14);
        pnlPTimeBased.add(lblSrmsmin_1);

        txtPTB30 = new JTextField();
        txtPTB30.setBounds(469, 264, 86, 20);
        pnlPTimeBased.add(txtPTB30);
        txtPTB30.setColumns(10);

        lblSrmsavg_2 = new JLabel("S3_RMS_AVG");
        lblSrmsavg_2.setBounds(581, 11, 85, 14);
        pnlPTimeBased.add(lblSrmsavg_2);

        txtPTB31 = new JTextField();
        txtPTB31.setBounds(580, 24, 86, 20);
        pnlPTimeBased.add(txtPTB31);
        txtPTB31.setColumns(10);

        lblSrmsavg_3 = new JLabel("S3_RMS_MAX");
        lblSrmsavg_3.setBounds(581, 55, 85, 14);
        pnlPTimeBased.add(lblSrmsavg_3);

        txtPTB32 = new JTextField();
        txtPTB32.setBounds(580, 68, 86, 20);
        pnlPTimeBased.add(txtPTB32);
        txtPTB32.setColumns(10);

        lblSrmsmin_2 = new JLabel("S3_RMS_min");
        lblSrmsmin_2.setBounds(581, 100, 85, 14);
        pnlPTimeBased.add(lblSrmsmin_2);

        txtPTB33 = new JTextField();
        txtPTB33.setBounds(580, 114, 86, 20);
        pnlPTimeBased.add(txtPTB33);
        txtPTB33.setColumns(10);

        lblSsumrmsavg = new JLabel("S_SUM_RMS_AVG");
        lblSsumrmsavg.setBounds(581, 149, 103, 14);
        pnlPTimeBased.add(lblSsumrmsavg);

        txtPTB34 = new JTextField();
        txtPTB34.setBounds(580, 162, 86, 20);
        pnlPTimeBased.add(txtPTB34);
        txtPTB34.setColumns(10);

        lblSsumrmsmax = new JLabel("S_SUM_RMS_MAX");
        lblSsumrmsmax.setBounds(581, 199, 103, 14);
        pnlPTimeBased.add(lblSsumrmsmax);

        txtPTB35 = new JTextField();
        txtPTB35.setBounds(580, 212, 86, 20);
        pnlPTimeBased.add(txtPTB35);
        txtPTB35.setColumns(10);

        lblSsumrmsmin = new JLabel("S_SUM_RMS_min");
        lblSsumrmsmin.setBounds(581, 250, 85, 14);
        pnlPTimeBased.add(lblSsumrmsmin);

        // txtPTB36 reads Ptimebased_2 offset 34, the last offset used in that array.
        txtPTB36 = new JTextField();
        txtPTB36.setBounds(580, 264, 86, 20);
        pnlPTimeBased.add(txtPTB36);
        txtPTB36.setColumns(10);

        // Tab 6: eight float fields, four packed dates with hour and minute, and one button.
        pnlPOverThreshold = new JPanel();
        pnlPOverThreshold.setVisible(false);
        tabbedPane.addTab(FacileParam.loadLanguage("measPanel7"), null, pnlPOverThreshold, null);
        pnlPOverThreshold.setLayout(null);

        lblPtimeoverthreshold = new JLabel("P1_Time_over_threshold");
        lblPtimeoverthreshold.setBounds(12, 11, 105, 14);
        pnlPOverThreshold.add(lblPtimeoverthreshold);

        lblPtimeoverthreshold_1 = new JLabel("P2_Time_over_threshold");
        lblPtimeoverthreshold_1.setBounds(12, 56, 105, 14);
        pnlPOverThreshold.add(lblPtimeoverthreshold_1);

        lblPtimeoverthreshold_2 = new JLabel("P3_Time_over_threshold");
        lblPtimeoverthreshold_2.setBounds(12, 101, 105, 14);
        pnlPOverThreshold.add(lblPtimeoverthreshold_2);

        // Names start at 13. txtPoT13 takes Poverthresh_1 offset 0 and sits under the P1
        // time-over-threshold caption.
        txtPoT13 = new JTextField();
        txtPoT13.setBounds(10, 25, 86, 20);
        pnlPOverThreshold.add(txtPoT13);
        txtPoT13.setColumns(10);

        txtPoT14 = new JTextField();
        txtPoT14.setBounds(12, 70, 86, 20);
        pnlPOverThreshold.add(txtPoT14);
        txtPoT14.setColumns(10);

        txtPoT15 = new JTextField();
        txtPoT15.setBounds(10, 115, 86, 20);
        pnlPOverThreshold.add(txtPoT15);
        txtPoT15.setColumns(10);

        lblPsumtimeoverthreshold = new JLabel("P_SUM_Time_over_threshold");
        lblPsumtimeoverthreshold.setBounds(12, 146, 105, 14);
        pnlPOverThreshold.add(lblPsumtimeoverthreshold);

        lblPmaxdemand = new JLabel("P1_MaxDemand");
        lblPmaxdemand.setBounds(12, 193, 105, 14);
        pnlPOverThreshold.add(lblPmaxdemand);

        lblPmaxdemand_1 = new JLabel("P2_MaxDemand");
        lblPmaxdemand_1.setBounds(12, 238, 105, 14);
        pnlPOverThreshold.add(lblPmaxdemand_1);

        lblPmaxdemand_2 = new JLabel("P3_MaxDemand");
        lblPmaxdemand_2.setBounds(127, 11, 129, 14);
        pnlPOverThreshold.add(lblPmaxdemand_2);

        // Declared after PoT15 but placed at (10, 161), under the P_SUM time-over-threshold
        // caption at y 146.
        txtPoT16 = new JTextField();
        txtPoT16.setBounds(10, 161, 86, 20);
        pnlPOverThreshold.add(txtPoT16);
        txtPoT16.setColumns(10);

        txtPoT17 = new JTextField();
        txtPoT17.setBounds(12, 207, 86, 20);
        pnlPOverThreshold.add(txtPoT17);
        txtPoT17.setColumns(10);

        txtPoT18 = new JTextField();
        txtPoT18.setBounds(12, 251, 86, 20);
        pnlPOverThreshold.add(txtPoT18);
        txtPoT18.setColumns(10);

        txtPoT19 = new JTextField();
        txtPoT19.setBounds(125, 25, 86, 20);
        pnlPOverThreshold.add(txtPoT19);
        txtPoT19.setColumns(10);

        lblPsummaxdemand = new JLabel("P_SUM_MaxDemand");
        lblPsummaxdemand.setBounds(127, 56, 129, 14);
        pnlPOverThreshold.add(lblPsummaxdemand);

        txtPoT20 = new JTextField();
        txtPoT20.setBounds(127, 70, 86, 20);
        pnlPOverThreshold.add(txtPoT20);
        txtPoT20.setColumns(10);

        lblTimeofpmaxdemand = new JLabel("Time_of_P1_MaxDemand");
        lblTimeofpmaxdemand.setBounds(286, 28, 129, 14);
        pnlPOverThreshold.add(lblTimeofpmaxdemand);

        lblTimeofpmaxdemand_1 = new JLabel("Time_of_P2_MaxDemand");
        lblTimeofpmaxdemand_1.setBounds(473, 28, 129, 14);
        pnlPOverThreshold.add(lblTimeofpmaxdemand_1);

        lblTimeofpmaxdemand_2 = new JLabel("Time_of_P3_MaxDemand");
        lblTimeofpmaxdemand_2.setBounds(286, 165, 129, 14);
        pnlPOverThreshold.add(lblTimeofpmaxdemand_2);

        lblTimeofpsummaxdemand = new JLabel("Time_of_P_SUM_MaxDemand");
        lblTimeofpsummaxdemand.setBounds(473, 165, 142, 14);
        pnlPOverThreshold.add(lblTimeofpsummaxdemand);

        // Month field for the P1 max-demand time; showValues fills it from the high byte of
        // Poverthresh_1 entry 17.
        txtPoT21 = new JTextField();
        txtPoT21.setBounds(286, 70, 49, 20);
        pnlPOverThreshold.add(txtPoT21);
        txtPoT21.setColumns(10);

        txtPoT22 = new JTextField();
        txtPoT22.setBounds(473, 70, 49, 20);
        pnlPOverThreshold.add(txtPoT22);
        txtPoT22.setColumns(10);

        txtPoT23 = new JTextField();
        txtPoT23.setBounds(286, 207, 49, 20);
        pnlPOverThreshold.add(txtPoT23);
        txtPoT23.setColumns(10);

        txtPoT24 = new JTextField();
        txtPoT24.setBounds(473, 207, 49, 20);
        pnlPOverThreshold.add(txtPoT24);
        txtPoT24.setColumns(10);

        JLabel lblMONTH1 = new JLabel("MONTH");
        lblMONTH1.setFont(new Font("Tahoma", Font.BOLD, 11));
        lblMONTH1.setBounds(286, 56, 46, 14);
        pnlPOverThreshold.add(lblMONTH1);

        JLabel lblDay1 = new JLabel("DAY");
        lblDay1.setFont(new Font("Tahoma", Font.BOLD, 11));
        lblDay1.setBounds(369, 56, 46, 14);
        pnlPOverThreshold.add(lblDay1);

        // Day field beside txtPoT21, from the low byte of the same word.
        txtDay1 = new JTextField();
        txtDay1.setColumns(10);
        txtDay1.setBounds(366, 70, 49, 20);
        pnlPOverThreshold.add(txtDay1);

        txtDay2 = new JTextField();
        txtDay2.setColumns(10);
        txtDay2.setBounds(544, 70, 49, 20);
        pnlPOverThreshold.add(txtDay2);

        txtDay3 = new JTextField();
        txtDay3.setColumns(10);
        txtDay3.setBounds(369, 207, 49, 20);
        pnlPOverThreshold.add(txtDay3);

        txtDay4 = new JTextField();
        txtDay4.setColumns(10);
        txtDay4.setBounds(544, 207, 49, 20);
        pnlPOverThreshold.add(txtDay4);

        JLabel lblMonth2 = new JLabel("MONTH");
        lblMonth2.setFont(new Font("Tahoma", Font.BOLD, 11));
        lblMonth2.setBounds(473, 56, 46, 14);
        pnlPOverThreshold.add(lblMonth2);

        JLabel lblDay2 = new JLabel("DAY");
        lblDay2.setFont(new Font("Tahoma", Font.BOLD, 11));
        lblDay2.setBounds(544, 56, 46, 14);
        pnlPOverThreshold.add(lblDay2);

        JLabel lblMonth3 = new JLabel("MONTH");
        lblMonth3.setFont(new Font("Tahoma", Font.BOLD, 11));
        lblMonth3.setBounds(286, 190, 46, 14);
        pnlPOverThreshold.add(lblMonth3);

        JLabel lblDay3 = new JLabel("DAY");
        lblDay3.setFont(new Font("Tahoma", Font.BOLD, 11));
        lblDay3.setBounds(369, 190, 46, 14);
        pnlPOverThreshold.add(lblDay3);

        JLabel lblMonth4 = new JLabel("MONTH");
        lblMonth4.setFont(new Font("Tahoma", Font.BOLD, 11));
        lblMonth4.setBounds(473, 190, 46, 14);
        pnlPOverThreshold.add(lblMonth4);

        JLabel lblDay4 = new JLabel("DAY");
        lblDay4.setFont(new Font("Tahoma", Font.BOLD, 11));
        lblDay4.setBounds(544, 190, 46, 14);
        pnlPOverThreshold.add(lblDay4);

        JLabel lblHour1 = new JLabel("HOUR");
        lblHour1.setFont(new Font("Tahoma", Font.BOLD, 11));
        lblHour1.setBounds(286, 101, 46, 14);
        pnlPOverThreshold.add(lblHour1);

        JLabel lblMinute1 = new JLabel("MINUTE");
        lblMinute1.setFont(new Font("Tahoma", Font.BOLD, 11));
        lblMinute1.setBounds(366, 101, 46, 14);
        pnlPOverThreshold.add(lblMinute1);

        JLabel lblHour2 = new JLabel("HOUR");
        lblHour2.setFont(new Font("Tahoma", Font.BOLD, 11));
        lblHour2.setBounds(473, 101, 46, 14);
        pnlPOverThreshold.add(lblHour2);

        JLabel lblMinute2 = new JLabel("MINUTE");
        lblMinute2.setFont(new Font("Tahoma", Font.BOLD, 11));
        lblMinute2.setBounds(544, 101, 46, 14);
        pnlPOverThreshold.add(lblMinute2);

        txtHour1 = new JTextField();
        txtHour1.setColumns(10);
        txtHour1.setBounds(286, 115, 49, 20);
        pnlPOverThreshold.add(txtHour1);

        txtMinute1 = new JTextField();
        txtMinute1.setColumns(10);
        txtMinute1.setBounds(366, 115, 49, 20);
        pnlPOverThreshold.add(txtMinute1);

        txtHour2 = new JTextField();
        txtHour2.setColumns(10);
        txtHour2.setBounds(473, 115, 49, 20);
        pnlPOverThreshold.add(txtHour2);

        txtMinute2 = new JTextField();
        txtMinute2.setColumns(10);
        txtMinute2.setBounds(544, 115, 49, 20);
        pnlPOverThreshold.add(txtMinute2);

        JLabel lblHour3 = new JLabel("HOUR");
        lblHour3.setFont(new Font("Tahoma", Font.BOLD, 11));
        lblHour3.setBounds(286, 238, 46, 14);
        pnlPOverThreshold.add(lblHour3);

        JLabel lblMinute3 = new JLabel("MINUTE");
        lblMinute3.setFont(new Font("Tahoma", Font.BOLD, 11));
        lblMinute3.setBounds(366, 238, 46, 14);
        pnlPOverThreshold.add(lblMinute3);

        JLabel lblHour4 = new JLabel("HOUR");
        lblHour4.setFont(new Font("Tahoma", Font.BOLD, 11));
        lblHour4.setBounds(473, 238, 46, 14);
        pnlPOverThreshold.add(lblHour4);

        JLabel lblMinute4 = new JLabel("MINUTE");
        lblMinute4.setFont(new Font("Tahoma", Font.BOLD, 11));
        lblMinute4.setBounds(544, 238, 46, 14);
        pnlPOverThreshold.add(lblMinute4);

        txtHour3 = new JTextField();
        txtHour3.setColumns(10);
        txtHour3.setBounds(286, 252, 49, 20);
        pnlPOverThreshold.add(txtHour3);

        txtMinute3 = new JTextField();
        txtMinute3.setColumns(10);
        txtMinute3.setBounds(366, 252, 49, 20);
        pnlPOverThreshold.add(txtMinute3);

        txtHour4 = new JTextField();
        txtHour4.setColumns(10);
        txtHour4.setBounds(473, 252, 49, 20);
        pnlPOverThreshold.add(txtHour4);

        txtMinute4 = new JTextField();
        txtMinute4.setColumns(10);
        txtMinute4.setBounds(544, 252, 49, 20);
        pnlPOverThreshold.add(txtMinute4);

        JButton btnResetMaxDemand = new JButton("RESET MAX DEMAND REGISTERS");
        btnResetMaxDemand.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Records command 3 in both write_pend and write_source. No value is set and
                // nothing is sent from here; the caller must see the pending code and act on it.
                setWrite(3);
            }
        });
        btnResetMaxDemand.setBounds(122, 234, 105, 42);
        pnlPOverThreshold.add(btnResetMaxDemand);

        // Jtable
        JScrollPane scrollPane = new JScrollPane();
        // Both scroll bars stay visible even when all 29 rows fit.
        scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);

        pnlMaxMinAvg1 = new JPanel();
        // Tab 7, the only caption not taken from the language file.
        tabbedPane.addTab("MaxMinAvg1", null, pnlMaxMinAvg1, null);
        // The scroll pane is added with no constraint, so BorderLayout puts it in CENTER and it
        // fills the whole tab.
        pnlMaxMinAvg1.setLayout(new BorderLayout(0, 0));

        table = new JTable();
        // Disabled so the user cannot select or edit cells; setValueAt from showValues still
        // changes the model.
        table.setEnabled(false);
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // DefaultTableModel pads each one-element row to the four column names, so AVG, MAX and
        // MIN start as null until the first MinMaxAvgVal_1 arrives. The row order here must match
        // the offsets showValues uses for each row.
        table.setModel(new DefaultTableModel(new Object[][] { { "V_L1_N_RMS" }, { "V_L2_N_RMS" }, { "V_L3_N_RMS" },
                { "V_STAR_AVG_RMS" }, { "V_L1_L2_RMS" }, { "V_L2_L3_RMS" }, { "V_L3_L1_RMS" }, { "V_LINE_AVG_RMS" }, { "I_L1_RMS" },
                { "I_L2_RMSG" }, { "I_L3_RMS" }, { "I_N_RMS" }, { "I_AVG_RMS" }, { "P1_RMS" }, { "P2_RMS" }, { "P3_RMS" },
                { "P_SUM_RMS" }, { "Q1_RMSG" }, { "Q2_RMS" }, { "Q3_RMS" }, { "Q_SUM_RMS" }, { "S1_RMS" }, { "S2_RMSG" },
                { "S3_RMS" }, { "S_SUM_RMS" }, { "PF1_RMS" }, { "PF2_RMS" }, { "PF3_RMS" }, { "PF_SUM_RMS" }, }, new String[] { "Variable",
                "AVG", "MAX", "MIN" }));
        table.setBounds(178, 11, 200, 300);
        scrollPane.setViewportView(table);
        pnlMaxMinAvg1.add(scrollPane);

        /*************************************************************/
        pnlSAGEvents = new JPanel();
        // Tab 8. A RAM event is picked by index on the left with its details on the right; the
        // EEPROM event with its read and reset buttons sits below.
        tabbedPane.addTab(FacileParam.loadLanguage("measPanel9"), null, pnlSAGEvents, null);
        pnlSAGEvents.setLayout(null);

        JLabel lblSagEventRAM = new JLabel(FacileParam.loadLanguage("lblSagEventRAM"));
        lblSagEventRAM.setBounds(10, 22, 122, 14);
        pnlSAGEvents.add(lblSagEventRAM);

        cbSAGRAM = new JComboBox();
        // Item events fire for both deselection and selection. Reading getSelectedIndex each time
        // leaves the newly selected index stored.
        cbSAGRAM.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                sagSelectionIndex = cbSAGRAM.getSelectedIndex();
            }
        });
        // Ten items, so getSAGSelection returns 0 to 9; the combo box starts on item 0, matching
        // the field's initial value.
        cbSAGRAM.setModel(new DefaultComboBoxModel(new String[] { "SAG_0", "SAG_1", "SAG_2", "SAG_3", "SAG_4", "SAG_5", "SAG_6", "SAG_7",
                "SAG_8", "SAG_9" }));
        cbSAGRAM.setBounds(10, 36, 192, 20);
        pnlSAGEvents.add(cbSAGRAM);

        JLabel lblSAGValue = new JLabel(FacileParam.loadLanguage("lblValue"));
        lblSAGValue.setBounds(257, 22, 46, 14);
        pnlSAGEvents.add(lblSAGValue);

        txtSAGValue = new JTextField();
        txtSAGValue.setBounds(314, 19, 104, 20);
        pnlSAGEvents.add(txtSAGValue);
        txtSAGValue.setColumns(10);

        JLabel lblSAGDate = new JLabel(FacileParam.loadLanguage("lblDate"));
        lblSAGDate.setBounds(257, 52, 46, 14);
        pnlSAGEvents.add(lblSAGDate);

        txtSAGDate = new JTextField();
        txtSAGDate.setBounds(314, 49, 104, 20);
        pnlSAGEvents.add(txtSAGDate);
        txtSAGDate.setColumns(10);

        JLabel lblSAGDuration = new JLabel(FacileParam.loadLanguage("lblDuration"));
        lblSAGDuration.setBounds(257, 87, 46, 14);
        pnlSAGEvents.add(lblSAGDuration);

        txtSAGDuration = new JTextField();
        txtSAGDuration.setBounds(314, 80, 104, 20);
        pnlSAGEvents.add(txtSAGDuration);
        txtSAGDuration.setColumns(10);

        JLabel lblSAGQuery = new JLabel(FacileParam.loadLanguage("lblQuery"));
        lblSAGQuery.setBounds(257, 119, 46, 14);
        pnlSAGEvents.add(lblSAGQuery);

        txtSAGQuery = new JTextField();
        txtSAGQuery.setBounds(314, 111, 104, 20);
        pnlSAGEvents.add(txtSAGQuery);
        txtSAGQuery.setColumns(10);

        lblSagEventFromEEprom = new JLabel(FacileParam.loadLanguage("lblSagEventFromEEprom"));
        lblSagEventFromEEprom.setBounds(10, 171, 192, 14);
        pnlSAGEvents.add(lblSagEventFromEEprom);

        label = new JLabel(FacileParam.loadLanguage("lblValue"));
        label.setBounds(10, 199, 46, 14);
        pnlSAGEvents.add(label);

        txtSAGValueEE = new JTextField();
        txtSAGValueEE.setColumns(10);
        txtSAGValueEE.setBounds(67, 196, 104, 20);
        pnlSAGEvents.add(txtSAGValueEE);

        label_1 = new JLabel(FacileParam.loadLanguage("lblDate"));
        label_1.setBounds(10, 229, 46, 14);
        pnlSAGEvents.add(label_1);

        txtSAGDateEE = new JTextField();
        txtSAGDateEE.setColumns(10);
        txtSAGDateEE.setBounds(67, 226, 104, 20);
        pnlSAGEvents.add(txtSAGDateEE);

        label_2 = new JLabel(FacileParam.loadLanguage("lblDuration"));
        label_2.setBounds(10, 264, 46, 14);
        pnlSAGEvents.add(label_2);

        txtSAGDurationEE = new JTextField();
        txtSAGDurationEE.setColumns(10);
        txtSAGDurationEE.setBounds(67, 257, 104, 20);
        pnlSAGEvents.add(txtSAGDurationEE);

        label_3 = new JLabel(FacileParam.loadLanguage("lblQuery"));
        label_3.setBounds(10, 296, 46, 14);
        pnlSAGEvents.add(label_3);

        txtSAGQueryEE = new JTextField();
        txtSAGQueryEE.setColumns(10);
        txtSAGQueryEE.setBounds(67, 288, 104, 20);
        pnlSAGEvents.add(txtSAGQueryEE);

        JButton btnReadPrevEvnt = new JButton(FacileParam.loadLanguage("btnReadPrevEvent"));
        btnReadPrevEvnt.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Command 4 from the read-previous-event button; only the pending-write fields
                // change.
                setWrite(4);
            }
        });
        btnReadPrevEvnt.setBounds(242, 195, 141, 23);
        pnlSAGEvents.add(btnReadPrevEvnt);

        JButton btnResetEvents = new JButton(FacileParam.loadLanguage("btnResetEvent"));
        btnResetEvents.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Command 5 from the SAG reset button.
                setWrite(5);
            }
        });
        btnResetEvents.setBounds(242, 229, 141, 23);
        pnlSAGEvents.add(btnResetEvents);

        // Unit captions: [V] beside the value fields and [ms] beside the duration fields.
        lblv = new JLabel("[V]");
        lblv.setBounds(428, 22, 25, 14);
        pnlSAGEvents.add(lblv);

        lblms = new JLabel("[ms]");
        lblms.setBounds(428, 87, 25, 14);
        pnlSAGEvents.add(lblms);

        label_4 = new JLabel("[V]");
        label_4.setBounds(181, 199, 25, 14);
        pnlSAGEvents.add(label_4);

        lblms_1 = new JLabel("[ms]");
        lblms_1.setBounds(181, 264, 25, 14);
        pnlSAGEvents.add(lblms_1);

        /*************************************************************/
        pnlSWELLEvents = new JPanel();
        // Tab 9. Same layout as the SAG tab, with swell captions and commands 6 and 7.
        tabbedPane.addTab(FacileParam.loadLanguage("measPanel10"), null, pnlSWELLEvents, null);
        pnlSWELLEvents.setLayout(null);

        lblSwellEventFrom = new JLabel(FacileParam.loadLanguage("lblSwellEventFromRAM"));
        lblSwellEventFrom.setBounds(10, 14, 122, 14);
        pnlSWELLEvents.add(lblSwellEventFrom);

        cbSWELL = new JComboBox();
        // Stores the newly selected index, 0 to 9, for getSWELLSelection.
        cbSWELL.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                swellSelectionIndex = cbSWELL.getSelectedIndex();
            }
        });
        // Ten items, SWELL_0 to SWELL_9, matching the range of swellSelectionIndex.
        cbSWELL.setModel(new DefaultComboBoxModel(new String[] { "SWELL_0", "SWELL_1", "SWELL_2", "SWELL_3", "SWELL_4", "SWELL_5",
                "SWELL_6", "SWELL_7", "SWELL_8", "SWELL_9" }));
        cbSWELL.setBounds(10, 28, 192, 20);
        pnlSWELLEvents.add(cbSWELL);

        label_6 = new JLabel(FacileParam.loadLanguage("lblValue"));
        label_6.setBounds(257, 14, 46, 14);
        pnlSWELLEvents.add(label_6);

        txtSWELLValue = new JTextField();
        txtSWELLValue.setColumns(10);
        txtSWELLValue.setBounds(314, 11, 104, 20);
        pnlSWELLEvents.add(txtSWELLValue);

        label_7 = new JLabel(FacileParam.loadLanguage("lblDate"));
        label_7.setBounds(257, 44, 46, 14);
        pnlSWELLEvents.add(label_7);

        txtSWELLDate = new JTextField();
        txtSWELLDate.setColumns(10);
        txtSWELLDate.setBounds(314, 41, 104, 20);
        pnlSWELLEvents.add(txtSWELLDate);

        label_8 = new JLabel(FacileParam.loadLanguage("lblDuration"));
        label_8.setBounds(257, 79, 46, 14);
        pnlSWELLEvents.add(label_8);

        txtSWELLDuration = new JTextField();
        txtSWELLDuration.setColumns(10);
        txtSWELLDuration.setBounds(314, 72, 104, 20);
        pnlSWELLEvents.add(txtSWELLDuration);

        label_9 = new JLabel(FacileParam.loadLanguage("lblQuery"));
        label_9.setBounds(257, 111, 46, 14);
        pnlSWELLEvents.add(label_9);

        txtSWELLQuery = new JTextField();
        txtSWELLQuery.setColumns(10);
        txtSWELLQuery.setBounds(314, 103, 104, 20);
        pnlSWELLEvents.add(txtSWELLQuery);

        lblSwellEventFromEEProm = new JLabel(FacileParam.loadLanguage("lblSwellEventFROMEE"));
        lblSwellEventFromEEProm.setBounds(10, 163, 192, 14);
        pnlSWELLEvents.add(lblSwellEventFromEEProm);

        label_11 = new JLabel(FacileParam.loadLanguage("lblValue"));
        label_11.setBounds(10, 191, 46, 14);
        pnlSWELLEvents.add(label_11);

        txtSWELLValueEE = new JTextField();
        txtSWELLValueEE.setColumns(10);
        txtSWELLValueEE.setBounds(67, 188, 104, 20);
        pnlSWELLEvents.add(txtSWELLValueEE);

        label_12 = new JLabel(FacileParam.loadLanguage("lblDate"));
        label_12.setBounds(10, 221, 46, 14);
        pnlSWELLEvents.add(label_12);

        txtSWELLDateEE = new JTextField();
        txtSWELLDateEE.setColumns(10);
        txtSWELLDateEE.setBounds(67, 218, 104, 20);
        pnlSWELLEvents.add(txtSWELLDateEE);

        label_13 = new JLabel(FacileParam.loadLanguage("lblDuration"));
        label_13.setBounds(10, 256, 46, 14);
        pnlSWELLEvents.add(label_13);

        txtSWELLDurationEE = new JTextField();
        txtSWELLDurationEE.setColumns(10);
        txtSWELLDurationEE.setBounds(67, 249, 104, 20);
        pnlSWELLEvents.add(txtSWELLDurationEE);

        label_14 = new JLabel(FacileParam.loadLanguage("lblQuery"));
        label_14.setBounds(10, 288, 46, 14);
        pnlSWELLEvents.add(label_14);

        txtSWELLQueryEE = new JTextField();
        txtSWELLQueryEE.setColumns(10);
        txtSWELLQueryEE.setBounds(67, 280, 104, 20);
        pnlSWELLEvents.add(txtSWELLQueryEE);

        btnReadPrevSwellEvent = new JButton(FacileParam.loadLanguage("btnReadPrevEvent"));
        btnReadPrevSwellEvent.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Command 6 from the swell read-previous-event button.
                setWrite(6);
            }
        });
        btnReadPrevSwellEvent.setBounds(242, 187, 141, 23);
        pnlSWELLEvents.add(btnReadPrevSwellEvent);

        btnResetSwellEvent = new JButton(FacileParam.loadLanguage("btnResetEvent"));
        btnResetSwellEvent.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Command 7 from the swell reset button.
                setWrite(7);
            }
        });
        btnResetSwellEvent.setBounds(242, 221, 141, 23);
        pnlSWELLEvents.add(btnResetSwellEvent);

        label_15 = new JLabel("[V]");
        label_15.setBounds(428, 14, 25, 14);
        pnlSWELLEvents.add(label_15);

        label_16 = new JLabel("[ms]");
        label_16.setBounds(428, 79, 25, 14);
        pnlSWELLEvents.add(label_16);

        label_17 = new JLabel("[V]");
        label_17.setBounds(181, 191, 25, 14);
        pnlSWELLEvents.add(label_17);

        label_18 = new JLabel("[ms]");
        label_18.setBounds(181, 256, 25, 14);
        pnlSWELLEvents.add(label_18);

        /*************************************************************/
        pnlInterruptionEvents = new JPanel();
        // Tab 10. Same layout as the SAG tab, with interruption captions and commands 8 and 9.
        tabbedPane.addTab(FacileParam.loadLanguage("measPanel11"), null, pnlInterruptionEvents, null);
        pnlInterruptionEvents.setLayout(null);

        lblInterruptionEventFrom = new JLabel(FacileParam.loadLanguage("lblIntrEvenRAM"));
        lblInterruptionEventFrom.setBounds(10, 14, 192, 14);
        pnlInterruptionEvents.add(lblInterruptionEventFrom);

        cbIntrr = new JComboBox();
        // Stores the newly selected index, 0 to 9, for getInterrSelection.
        cbIntrr.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                interrSelectionIndex = cbIntrr.getSelectedIndex();
            }
        });
        // Ten items, INTERRUPTION_0 to INTERRUPTION_9; the trailing comma in the array literal
        // adds no element.
        cbIntrr.setModel(new DefaultComboBoxModel(new String[] { "INTERRUPTION_0", "INTERRUPTION_1", "INTERRUPTION_2", "INTERRUPTION_3",
                "INTERRUPTION_4", "INTERRUPTION_5", "INTERRUPTION_6", "INTERRUPTION_7", "INTERRUPTION_8", "INTERRUPTION_9", }));
        cbIntrr.setBounds(10, 28, 192, 20);
        pnlInterruptionEvents.add(cbIntrr);

        label_10 = new JLabel(FacileParam.loadLanguage("lblValue"));
        label_10.setBounds(257, 14, 46, 14);
        pnlInterruptionEvents.add(label_10);

        txtInterrValue = new JTextField();
        txtInterrValue.setColumns(10);
        txtInterrValue.setBounds(314, 11, 104, 20);
        pnlInterruptionEvents.add(txtInterrValue);

        label_19 = new JLabel(FacileParam.loadLanguage("lblDate"));
        label_19.setBounds(257, 44, 46, 14);
        pnlInterruptionEvents.add(label_19);

        txtInterrDate = new JTextField();
        txtInterrDate.setColumns(10);
        txtInterrDate.setBounds(314, 41, 104, 20);
        pnlInterruptionEvents.add(txtInterrDate);

        // This one caption is a fixed English string, while its siblings read lblDuration from the
        // language file.
        label_20 = new JLabel("Duration:");
        label_20.setBounds(257, 79, 46, 14);
        pnlInterruptionEvents.add(label_20);

        txtInterrDuration = new JTextField();
        txtInterrDuration.setColumns(10);
        txtInterrDuration.setBounds(314, 72, 104, 20);
        pnlInterruptionEvents.add(txtInterrDuration);

        label_21 = new JLabel(FacileParam.loadLanguage("lblQuery"));
        label_21.setBounds(257, 111, 46, 14);
        pnlInterruptionEvents.add(label_21);

        txtInterrQuery = new JTextField();
        txtInterrQuery.setColumns(10);
        txtInterrQuery.setBounds(314, 103, 104, 20);
        pnlInterruptionEvents.add(txtInterrQuery);

        lblInterruptionEventFrom_1 = new JLabel(FacileParam.loadLanguage("lblInterEventEE"));
        lblInterruptionEventFrom_1.setBounds(10, 163, 192, 14);
        pnlInterruptionEvents.add(lblInterruptionEventFrom_1);

        label_23 = new JLabel(FacileParam.loadLanguage("lblValue"));
        label_23.setBounds(10, 191, 46, 14);
        pnlInterruptionEvents.add(label_23);

        txtInterrValueEE = new JTextField();
        txtInterrValueEE.setColumns(10);
        txtInterrValueEE.setBounds(67, 188, 104, 20);
        pnlInterruptionEvents.add(txtInterrValueEE);

        label_24 = new JLabel(FacileParam.loadLanguage("lblDate"));
        label_24.setBounds(10, 221, 46, 14);
        pnlInterruptionEvents.add(label_24);

        txtInterrDateEE = new JTextField();
        txtInterrDateEE.setColumns(10);
        txtInterrDateEE.setBounds(67, 218, 104, 20);
        pnlInterruptionEvents.add(txtInterrDateEE);

        label_25 = new JLabel(FacileParam.loadLanguage("lblDuration"));
        label_25.setBounds(10, 256, 46, 14);
        pnlInterruptionEvents.add(label_25);

        txtInterrDurationEE = new JTextField();
        txtInterrDurationEE.setColumns(10);
        txtInterrDurationEE.setBounds(67, 249, 104, 20);
        pnlInterruptionEvents.add(txtInterrDurationEE);

        label_26 = new JLabel(FacileParam.loadLanguage("lblQuery"));
        label_26.setBounds(10, 288, 46, 14);
        pnlInterruptionEvents.add(label_26);

        txtInterrQueryEE = new JTextField();
        txtInterrQueryEE.setColumns(10);
        txtInterrQueryEE.setBounds(67, 280, 104, 20);
        pnlInterruptionEvents.add(txtInterrQueryEE);

        btnReadPrevInterrEvent = new JButton(FacileParam.loadLanguage("btnReadPrevEvent"));
        btnReadPrevInterrEvent.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Command 8 from the interruption read-previous-event button.
                setWrite(8);
            }
        });
        btnReadPrevInterrEvent.setBounds(242, 187, 141, 23);
        pnlInterruptionEvents.add(btnReadPrevInterrEvent);

        btnResetInterrEvent = new JButton(FacileParam.loadLanguage("btnResetEvent"));
        btnResetInterrEvent.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Command 9 from the interruption reset button, the highest command the shown
                // buttons use.
                setWrite(9);
            }
        });
        btnResetInterrEvent.setBounds(242, 221, 141, 23);
        pnlInterruptionEvents.add(btnResetInterrEvent);

        label_27 = new JLabel("[V]");
        label_27.setBounds(428, 14, 25, 14);
        pnlInterruptionEvents.add(label_27);

        label_28 = new JLabel("[ms]");
        label_28.setBounds(428, 79, 25, 14);
        pnlInterruptionEvents.add(label_28);

        label_29 = new JLabel("[V]");
        label_29.setBounds(181, 191, 25, 14);
        pnlInterruptionEvents.add(label_29);

        label_30 = new JLabel("[ms]");
        label_30.setBounds(181, 256, 25, 14);
        pnlInterruptionEvents.add(label_30);

        // Jtable
        JScrollPane scrollPaneHarmonics = new JScrollPane();
        // The scroll pane sits below the combo box at y 9; the panel's null layout keeps these
        // bounds.
        scrollPaneHarmonics.setBounds(5, 40, 469, 280);
        scrollPaneHarmonics.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        scrollPaneHarmonics.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);

        pnlHarmonics = new JPanel();
        // Tab 11, the first of the two harmonic pages.
        tabbedPane.addTab(FacileParam.loadLanguage("measPanel12"), null, pnlHarmonics, null);
        pnlHarmonics.setLayout(null);

        tableHarmonics = new JTable();
        tableHarmonics.setEnabled(false);
        tableHarmonics.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Sixty-four rows, numbered 0 to 63, and two columns. The Value column stays null until
        // showHarmonicReading writes rows 0 to 31 from its first array and rows 32 to 63 from its
        // second.
        tableHarmonics.setModel(new DefaultTableModel(
        		new Object[][] { { "Harmonic #0" }, { "Harmonic #1" }, { "Harmonic #2" }, { "Harmonic #3" }, { "Harmonic #4" },
        				{ "Harmonic #5" }, { "Harmonic #6" }, { "Harmonic #7" }, { "Harmonic #8" }, { "Harmonic #9" }, { "Harmonic #10" },
        				{ "Harmonic #11" }, { "Harmonic #12" }, { "Harmonic #13" }, { "Harmonic #14" }, { "Harmonic #15" }, { "Harmonic #16" },
        				{ "Harmonic #17" }, { "Harmonic #18" }, { "Harmonic #19" }, { "Harmonic #20" }, { "Harmonic #21" }, { "Harmonic #22" },
        				{ "Harmonic #23" }, { "Harmonic #24" }, { "Harmonic #25" }, { "Harmonic #26" }, { "Harmonic #27" }, { "Harmonic #28" },
        				{ "Harmonic #29" }, { "Harmonic #30" }, { "Harmonic #31" }, { "Harmonic #32" }, { "Harmonic #33" }, { "Harmonic #34" },
        				{ "Harmonic #35" }, { "Harmonic #36" }, { "Harmonic #37" }, { "Harmonic #38" }, { "Harmonic #39" }, { "Harmonic #40" },
        				{ "Harmonic #41" }, { "Harmonic #42" }, { "Harmonic #43" }, { "Harmonic #44" }, { "Harmonic #45" }, { "Harmonic #46" },
        				{ "Harmonic #47" }, { "Harmonic #48" }, { "Harmonic #49" }, { "Harmonic #50" }, { "Harmonic #51" }, { "Harmonic #52" },
        				{ "Harmonic #53" }, { "Harmonic #54" }, { "Harmonic #55" }, { "Harmonic #56" }, { "Harmonic #57" }, { "Harmonic #58" },
        				{ "Harmonic #59" }, { "Harmonic #60" }, { "Harmonic #61" }, { "Harmonic #62" }, { "Harmonic #63" }, },
        		new String[] { "Harmonic", "Value" }));
        tableHarmonics.setBounds(178, 11, 200, 100);
        scrollPaneHarmonics.setViewportView(tableHarmonics);
        pnlHarmonics.add(scrollPaneHarmonics);

        cbHarmonics = new JComboBox();
        cbHarmonics.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                harmonicSelectionIndex = cbHarmonics.getSelectedIndex();
            }
        });
        // Ten sources in the order that harmonicSelectionIndex counts.
        cbHarmonics.setModel(new DefaultComboBoxModel(new String[] { "STAR VOLTAGE L1-N", "STAR VOLTAGE L2-N", "STAR VOLTAGE L3-N",
                "LINE VOLTAGE L1-L2", "LINE VOLTAGE L2-L3", "LINE VOLTAGE L3-L1", "LINE CURRENT L1", "LINE CURRENT L2", "LINE CURRENT L3",
                "LINE CURRENT N" }));
        cbHarmonics.setBounds(5, 9, 469, 20);
        pnlHarmonics.add(cbHarmonics);

        // Jtable
        JScrollPane scrollPaneInterHarmonics = new JScrollPane();
        // Same bounds and scroll-bar policy as the harmonics scroll pane, so the two tabs line up.
        scrollPaneInterHarmonics.setBounds(5, 40, 469, 280);
        scrollPaneInterHarmonics.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        scrollPaneInterHarmonics.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);

        pnlInterHarmonics = new JPanel();
        tabbedPane.addTab(FacileParam.loadLanguage("measPanel13"), null, pnlInterHarmonics, null);
        pnlInterHarmonics.setLayout(null);

        tableInterHarmonics = new JTable();
        tableInterHarmonics.setEnabled(false);
        tableInterHarmonics.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Same 64-row shape and captions as the harmonics table, filled by
        // showInterHarmonicReading.
        tableInterHarmonics.setModel(new DefaultTableModel(
        		new Object[][] { { "Harmonic #0" }, { "Harmonic #1" }, { "Harmonic #2" }, { "Harmonic #3" }, { "Harmonic #4" },
        				{ "Harmonic #5" }, { "Harmonic #6" }, { "Harmonic #7" }, { "Harmonic #8" }, { "Harmonic #9" }, { "Harmonic #10" },
        				{ "Harmonic #11" }, { "Harmonic #12" }, { "Harmonic #13" }, { "Harmonic #14" }, { "Harmonic #15" }, { "Harmonic #16" },
        				{ "Harmonic #17" }, { "Harmonic #18" }, { "Harmonic #19" }, { "Harmonic #20" }, { "Harmonic #21" }, { "Harmonic #22" },
        				{ "Harmonic #23" }, { "Harmonic #24" }, { "Harmonic #25" }, { "Harmonic #26" }, { "Harmonic #27" }, { "Harmonic #28" },
        				{ "Harmonic #29" }, { "Harmonic #30" }, { "Harmonic #31" }, { "Harmonic #32" }, { "Harmonic #33" }, { "Harmonic #34" },
        				{ "Harmonic #35" }, { "Harmonic #36" }, { "Harmonic #37" }, { "Harmonic #38" }, { "Harmonic #39" }, { "Harmonic #40" },
        				{ "Harmonic #41" }, { "Harmonic #42" }, { "Harmonic #43" }, { "Harmonic #44" }, { "Harmonic #45" }, { "Harmonic #46" },
        				{ "Harmonic #47" }, { "Harmonic #48" }, { "Harmonic #49" }, { "Harmonic #50" }, { "Harmonic #51" }, { "Harmonic #52" },
        				{ "Harmonic #53" }, { "Harmonic #54" }, { "Harmonic #55" }, { "Harmonic #56" }, { "Harmonic #57" }, { "Harmonic #58" },
        				{ "Harmonic #59" }, { "Harmonic #60" }, { "Harmonic #61" }, { "Harmonic #62" }, { "Harmonic #63" }, },
        		new String[] { "Harmonic", "Value" }));
        tableInterHarmonics.setBounds(178, 11, 200, 100);
        scrollPaneInterHarmonics.setViewportView(tableInterHarmonics);
        pnlInterHarmonics.add(scrollPaneInterHarmonics);

        cbInterHarmonics = new JComboBox();
        cbInterHarmonics.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                interHarmonicSelectionIndex = cbInterHarmonics.getSelectedIndex();
            }
        });
        // Ten interharmonic sources in the same order as cbHarmonics, counted by
        // interHarmonicSelectionIndex.
        cbInterHarmonics.setModel(new DefaultComboBoxModel(new String[] { "STAR VOLTAGE INTERHARMONICS L1-N",
                "STAR VOLTAGE INTERHARMONICS L2-N", "STAR VOLTAGE INTERHARMONICS L3-N", "LINE VOLTAGE INTERHARMONICS L1-L2",
                "LINE VOLTAGE INTERHARMONICS L2-L3", "LINE VOLTAGE INTERHARMONICS L3-L1", "LINE CURRENT INTERHARMONICS L1",
                "LINE CURRENT INTERHARMONICS L2", "LINE CURRENT INTERHARMONICS L3", "LINE CURRENT INTERHARMONICS N" }));
        cbInterHarmonics.setBounds(5, 11, 469, 20);
        pnlInterHarmonics.add(cbInterHarmonics);

        // The progress bar and status label share the bottom row at y 530, under the indicator
        // grid.
        pBar = new JProgressBar();
        pBar.setBounds(10, 530, 108, 14);
        add(pBar);

        // Starts as "-"; the first showValues call appends the temperature after it.
        lblCommunication = new JLabel("-");
        lblCommunication.setHorizontalAlignment(SwingConstants.LEFT);
        lblCommunication.setFont(new Font("Tahoma", Font.BOLD, 11));
        lblCommunication.setBounds(128, 530, 636, 14);
        add(lblCommunication);

        // Squares start red until the first showValues colours them. Columns are at x 10, 189, 378
        // and 532, rows at y 390, 408, 426, 444, 463 and 482, and each caption sits 25 pixels
        // right of its square.
        pnlErr1 = new JPanel();
        pnlErr1.setBackground(Color.RED);
        pnlErr1.setForeground(Color.BLACK);
        pnlErr1.setBounds(10, 390, 15, 15);
        add(pnlErr1);

        JLabel lblFlashSettingError = new JLabel(FacileParam.loadLanguage("lblFlashSettingError"));
        lblFlashSettingError.setBounds(35, 392, 148, 14);
        add(lblFlashSettingError);

        pnlErr2 = new JPanel();
        pnlErr2.setForeground(Color.BLACK);
        pnlErr2.setBackground(Color.RED);
        pnlErr2.setBounds(189, 390, 15, 15);
        add(pnlErr2);

        JLabel lblFlashCalibrationError = new JLabel(FacileParam.loadLanguage("lblFlashCalibrationError"));
        lblFlashCalibrationError.setBounds(214, 392, 148, 14);
        add(lblFlashCalibrationError);

        pnlErr3 = new JPanel();
        pnlErr3.setForeground(Color.BLACK);
        pnlErr3.setBackground(Color.RED);
        pnlErr3.setBounds(378, 390, 15, 15);
        add(pnlErr3);

        JLabel lblI1OverRange = new JLabel(FacileParam.loadLanguage("lblI1OverRange"));
        lblI1OverRange.setBounds(403, 392, 128, 14);
        add(lblI1OverRange);

        pnlErr4 = new JPanel();
        pnlErr4.setForeground(Color.BLACK);
        pnlErr4.setBackground(Color.RED);
        pnlErr4.setBounds(532, 390, 15, 15);
        add(pnlErr4);

        JLabel lblI1UnderRange = new JLabel(FacileParam.loadLanguage("lblI1UnderRange"));
        lblI1UnderRange.setBounds(555, 392, 148, 14);
        add(lblI1UnderRange);

        pnlErr5 = new JPanel();
        pnlErr5.setForeground(Color.BLACK);
        pnlErr5.setBackground(Color.RED);
        pnlErr5.setBounds(10, 408, 15, 15);
        add(pnlErr5);

        JLabel lblI2OverRange = new JLabel(FacileParam.loadLanguage("lblI2OverRange"));
        lblI2OverRange.setBounds(35, 408, 148, 14);
        add(lblI2OverRange);

        pnlErr6 = new JPanel();
        pnlErr6.setForeground(Color.BLACK);
        pnlErr6.setBackground(Color.RED);
        pnlErr6.setBounds(189, 408, 15, 15);
        add(pnlErr6);

        JLabel lblI2UnderRange = new JLabel(FacileParam.loadLanguage("lblI2UnderRange"));
        lblI2UnderRange.setBounds(214, 408, 148, 14);
        add(lblI2UnderRange);

        // pnlErr7 and pnlErr8 are created before their captions; by position they pair with
        // lblI3OverRange at x 403 and lblI3UnderRange at x 555.
        pnlErr7 = new JPanel();
        pnlErr7.setForeground(Color.BLACK);
        pnlErr7.setBackground(Color.RED);
        pnlErr7.setBounds(378, 408, 15, 15);
        add(pnlErr7);

        pnlErr8 = new JPanel();
        pnlErr8.setForeground(Color.BLACK);
        pnlErr8.setBackground(Color.RED);
        pnlErr8.setBounds(532, 408, 15, 15);
        add(pnlErr8);

        JLabel lblI3OverRange = new JLabel(FacileParam.loadLanguage("lblI3OverRange"));
        lblI3OverRange.setBounds(403, 408, 128, 14);
        add(lblI3OverRange);

        JLabel lblI3UnderRange = new JLabel(FacileParam.loadLanguage("lblI3UnderRange"));
        lblI3UnderRange.setBounds(555, 408, 148, 14);
        add(lblI3UnderRange);

        pnlErr9 = new JPanel();
        pnlErr9.setForeground(Color.BLACK);
        pnlErr9.setBackground(Color.RED);
        pnlErr9.setBounds(10, 426, 15, 15);
        add(pnlErr9);

        JLabel lblV1OverRange = new JLabel(FacileParam.loadLanguage("lblV1OverRange"));
        lblV1OverRange.setBounds(35, 428, 148, 14);
        add(lblV1OverRange);

        pnlErr10 = new JPanel();
        pnlErr10.setForeground(Color.BLACK);
        pnlErr10.setBackground(Color.RED);
        pnlErr10.setBounds(189, 426, 15, 15);
        add(pnlErr10);

        // By position, pnlErr11 pairs with lblV2OverRange and pnlErr12 with lblV2UnderRange, both
        // created a few lines later.
        pnlErr11 = new JPanel();
        pnlErr11.setForeground(Color.BLACK);
        pnlErr11.setBackground(Color.RED);
        pnlErr11.setBounds(378, 426, 15, 15);
        add(pnlErr11);

        pnlErr12 = new JPanel();
        pnlErr12.setForeground(Color.BLACK);
        pnlErr12.setBackground(Color.RED);
        pnlErr12.setBounds(532, 426, 15, 15);
        add(pnlErr12);

        JLabel lblV1UnderRange = new JLabel(FacileParam.loadLanguage("lblV1UnderRange"));
        lblV1UnderRange.setBounds(213, 428, 148, 14);
        add(lblV1UnderRange);

        JLabel lblV2OverRange = new JLabel(FacileParam.loadLanguage("lblV2OverRange"));
        lblV2OverRange.setBounds(402, 428, 128, 14);
        add(lblV2OverRange);

        lblV2UnderRange = new JLabel(FacileParam.loadLanguage("lblV2UnderRange"));
        lblV2UnderRange.setBounds(555, 428, 148, 14);
        add(lblV2UnderRange);

        pnlErr13 = new JPanel();
        pnlErr13.setForeground(Color.BLACK);
        pnlErr13.setBackground(Color.RED);
        pnlErr13.setBounds(10, 444, 15, 15);
        add(pnlErr13);

        pnlErr14 = new JPanel();
        pnlErr14.setForeground(Color.BLACK);
        pnlErr14.setBackground(Color.RED);
        pnlErr14.setBounds(189, 444, 15, 15);
        add(pnlErr14);

        pnlErr15 = new JPanel();
        pnlErr15.setForeground(Color.BLACK);
        pnlErr15.setBackground(Color.RED);
        pnlErr15.setBounds(378, 444, 15, 15);
        add(pnlErr15);

        // pnlErr17 and pnlErr20 are the only squares on the fifth row; nothing is placed at x 189
        // or 378 there.
        pnlErr17 = new JPanel();
        pnlErr17.setForeground(Color.BLACK);
        pnlErr17.setBackground(Color.RED);
        pnlErr17.setBounds(10, 463, 15, 15);
        add(pnlErr17);

        pnlErr20 = new JPanel();
        pnlErr20.setForeground(Color.BLACK);
        pnlErr20.setBackground(Color.RED);
        pnlErr20.setBounds(532, 463, 15, 15);
        add(pnlErr20);

        // Captions for the fourth row, whose squares are pnlErr13 to pnlErr16.
        lblV3overrange = new JLabel(FacileParam.loadLanguage("lblV3overrange"));
        lblV3overrange.setBounds(35, 445, 148, 14);
        add(lblV3overrange);

        lblV3underrange = new JLabel(FacileParam.loadLanguage("lblV3underrange"));
        lblV3underrange.setBounds(214, 445, 148, 14);
        add(lblV3underrange);

        lblZxdetecting = new JLabel(FacileParam.loadLanguage("lblZxdetecting"));
        lblZxdetecting.setBounds(403, 445, 128, 14);
        add(lblZxdetecting);

        lblSwitchopen = new JLabel(FacileParam.loadLanguage("lblSwitchopen"));
        lblSwitchopen.setBounds(555, 445, 148, 14);
        add(lblSwitchopen);

        lblWhstoringerror = new JLabel(FacileParam.loadLanguage("lblWhstoringerror"));
        lblWhstoringerror.setBounds(35, 464, 148, 14);
        add(lblWhstoringerror);

        lblAlarmDetection = new JLabel(FacileParam.loadLanguage("lblAlarmDetection"));
        lblAlarmDetection.setBounds(555, 464, 128, 14);
        add(lblAlarmDetection);

        // pnlErr16 completes the fourth row at x 532, beside lblSwitchopen.
        pnlErr16 = new JPanel();
        pnlErr16.setForeground(Color.BLACK);
        pnlErr16.setBackground(Color.RED);
        pnlErr16.setBounds(532, 444, 15, 15);
        add(pnlErr16);

        // pnlErr28 to pnlErr31 make up the sixth row at y 482.
        pnlErr28 = new JPanel();
        pnlErr28.setForeground(Color.BLACK);
        pnlErr28.setBackground(Color.RED);
        pnlErr28.setBounds(10, 482, 15, 15);
        add(pnlErr28);

        pnlErr29 = new JPanel();
        pnlErr29.setForeground(Color.BLACK);
        pnlErr29.setBackground(Color.RED);
        pnlErr29.setBounds(189, 482, 15, 15);
        add(pnlErr29);

        pnlErr30 = new JPanel();
        pnlErr30.setForeground(Color.BLACK);
        pnlErr30.setBackground(Color.RED);
        pnlErr30.setBounds(378, 482, 15, 15);
        add(pnlErr30);

        lblLeadingPowerFactor = new JLabel(FacileParam.loadLanguage("lblLeadingPowerFactor"));
        lblLeadingPowerFactor.setBounds(35, 483, 148, 14);
        add(lblLeadingPowerFactor);

        lblLeadingPowerFactor_1 = new JLabel(FacileParam.loadLanguage("lblLeadingPowerFactor_1"));
        lblLeadingPowerFactor_1.setBounds(214, 482, 148, 14);
        add(lblLeadingPowerFactor_1);

        lblLeadingPowerFactor_2 = new JLabel(FacileParam.loadLanguage("lblLeadingPowerFactor_2"));
        lblLeadingPowerFactor_2.setBounds(401, 483, 130, 14);
        add(lblLeadingPowerFactor_2);

        // pnlErr31 sits beside lblPhaseOrder and takes its colour from phaseOrderAlarm, not from a
        // status array.
        pnlErr31 = new JPanel();
        pnlErr31.setForeground(Color.BLACK);
        pnlErr31.setBackground(Color.RED);
        pnlErr31.setBounds(532, 482, 15, 15);
        add(pnlErr31);

        lblPhaseOrder = new JLabel(FacileParam.loadLanguage("lblPhaseOrder"));
        lblPhaseOrder.setBounds(555, 483, 128, 14);
        add(lblPhaseOrder);

        // Stored last, after all components and listeners have been built.
        jf = ff;

        // Harmonics and event tabs are only shown for machine IDs 32 and 61
        if ((Params.machineID != 32) && (Params.machineID != 61)) {
            // Hiding these panels does not remove their tabs, so indexes 8 to 12 keep the same
            // meaning on every machine and selectedTabIndex needs no per-machine mapping.
            pnlHarmonics.setVisible(false);
            pnlInterHarmonics.setVisible(false);
            pnlInterruptionEvents.setVisible(false);
            pnlSAGEvents.setVisible(false);
            pnlSWELLEvents.setVisible(false);
        }
    }

	// Events catching methods
	// event handlers
	public void setEventHandler(EventsInterface evh) {
		// Replaces any earlier handler; passing null clears it.
		this.ev_handler = evh;
	}

	/**
	 * Fills the SAG tab from two arrays with the same layout: a float value from offset 0, date
	 * parts at 2 to 4, time parts at 5 to 7, the duration at 8 and a query code from 0 to 6 at 9.
	 * A null or short first array throws before any EEPROM field changes.
	 */
	public void showSAGValues(int[] SAGValues, int[] SAGValuesEEprom) {

		// Rebuilt on each call. An entry 9 outside 0 to 6 throws ArrayIndexOutOfBoundsException
		// after the value, date and duration fields are already set.
		String[] SAGquery = new String[7];
		SAGquery[0] = "ND";
		SAGquery[1] = "V_L1N";
		SAGquery[2] = "V_L2N";
		SAGquery[3] = "V_L3N";
		SAGquery[4] = "V_L1L2";
		SAGquery[5] = "V_L2L3";
		SAGquery[6] = "V_L3L1";

		// Two decimal places, against three on most other tabs.
		txtSAGValue.setText(String.format("%.2f",
				fapp.modbus_lsw_to_float(SAGValues, 0)));

		// Date parts are joined without padding: entries 3, 7 and 24 give "3/7/24".
		String _SAGDate = String.valueOf(SAGValues[2]) + "/" + String.valueOf(SAGValues[3]) + "/"
				+ String.valueOf(SAGValues[4]);
		// Time parts go through getFormatedTime, which pads them: 9, 5 and 0 become 09:05:00.
		String myDateString = String.valueOf(SAGValues[5]) + ":" + String.valueOf(SAGValues[6]) + ":"
				+ String.valueOf(SAGValues[7]);
		txtSAGDate.setText(_SAGDate + " " + getFormatedTime(myDateString));
		// The duration is shown as the raw register number; the caption beside it gives
		// milliseconds.
		txtSAGDuration.setText(String.valueOf(SAGValues[8]));
		// Entry 9 picks the label: 0 gives ND, 4 gives V_L1L2.
		txtSAGQuery.setText(SAGquery[SAGValues[9]]);

		// second is for EEPROM value
		txtSAGValueEE.setText(String.format("%.2f",
				fapp.modbus_lsw_to_float(SAGValuesEEprom, 0)));

		// second is for EEPROM value
		String _SAGDateEE = String.valueOf(SAGValuesEEprom[2]) + "/" + String.valueOf(SAGValuesEEprom[3]) + "/"
				+ String.valueOf(SAGValuesEEprom[4]);
		// The EEPROM array uses the same ten-entry layout as the first one.
		String myDateStringEE = String.valueOf(SAGValuesEEprom[5]) + ":" + String.valueOf(SAGValuesEEprom[6]) + ":"
				+ String.valueOf(SAGValuesEEprom[7]);
		// If the time does not parse, getFormatedTime returns an empty string and the field ends
		// with the date and a trailing space.
		txtSAGDateEE.setText(_SAGDateEE + " " + getFormatedTime(myDateStringEE));
		// Raw duration of the EEPROM event, like the RAM duration above.
		txtSAGDurationEE.setText(String.valueOf(SAGValuesEEprom[8]));
		txtSAGQueryEE.setText(SAGquery[SAGValuesEEprom[9]]);

	}

	/**
	 * Same layout and rules as showSAGValues, writing the swell fields instead.
	 */
	public void showSWELLValues(int[] SWELLValues, int[] SWELLValuesEEprom) {

		// Same seven query names as the SAG table, rebuilt on each call.
		String[] SWELLquery = new String[7];
		SWELLquery[0] = "ND";
		SWELLquery[1] = "V_L1N";
		SWELLquery[2] = "V_L2N";
		SWELLquery[3] = "V_L3N";
		SWELLquery[4] = "V_L1L2";
		SWELLquery[5] = "V_L2L3";
		SWELLquery[6] = "V_L3L1";

		txtSWELLValue.setText(String.format("%.2f",
				fapp.modbus_lsw_to_float(SWELLValues, 0)));

		// Date parts 2 to 4 joined with "/" and left unpadded.
		String _SWELLDate = String.valueOf(SWELLValues[2]) + "/" + String.valueOf(SWELLValues[3]) + "/"
				+ String.valueOf(SWELLValues[4]);
		String myDateString = String.valueOf(SWELLValues[5]) + ":" + String.valueOf(SWELLValues[6]) + ":"
				+ String.valueOf(SWELLValues[7]);
		txtSWELLDate.setText(_SWELLDate + " " + getFormatedTime(myDateString));
		txtSWELLDuration.setText(String.valueOf(SWELLValues[8]));
		// An entry 9 outside 0 to 6 throws here, leaving the EEPROM swell fields unchanged.
		txtSWELLQuery.setText(SWELLquery[SWELLValues[9]]);

		// second is for EEPROM value
		txtSWELLValueEE.setText(String.format("%.2f",
				fapp.modbus_lsw_to_float(SWELLValuesEEprom, 0)));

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
	 * Same layout and rules as showSAGValues, writing the interruption fields.
	 */
	public void showINTERRValues(int[] INTERRValues, int[] INTERRValuesEEprom) {

		// Same seven query names as the SAG and swell tables.
		String[] INTERRquery = new String[7];
		INTERRquery[0] = "ND";
		INTERRquery[1] = "V_L1N";
		INTERRquery[2] = "V_L2N";
		INTERRquery[3] = "V_L3N";
		INTERRquery[4] = "V_L1L2";
		INTERRquery[5] = "V_L2L3";
		INTERRquery[6] = "V_L3L1";

		txtInterrValue.setText(String.format("%.2f",
				fapp.modbus_lsw_to_float(INTERRValues, 0)));

		String _INTERRDate = String.valueOf(INTERRValues[2]) + "/" + String.valueOf(INTERRValues[3]) + "/"
				+ String.valueOf(INTERRValues[4]);
		String myDateString = String.valueOf(INTERRValues[5]) + ":" + String.valueOf(INTERRValues[6]) + ":"
				+ String.valueOf(INTERRValues[7]);
		txtInterrDate.setText(_INTERRDate + " " + getFormatedTime(myDateString));
		txtInterrDuration.setText(String.valueOf(INTERRValues[8]));
		// An entry 9 outside 0 to 6 throws here, before any EEPROM interruption field is set.
		txtInterrQuery.setText(INTERRquery[INTERRValues[9]]);

		// second is for EEPROM value
		txtInterrValueEE.setText(String.format("%.2f",
				fapp.modbus_lsw_to_float(INTERRValuesEEprom, 0)));

		// second is for EEPROM value
		String _InterrDateEE = String.valueOf(INTERRValuesEEprom[2]) + "/" + String.valueOf(INTERRValuesEEprom[3])
				+ "/" + String.valueOf(INTERRValuesEEprom[4]);
		String myDateStringEE = String.valueOf(INTERRValuesEEprom[5]) + ":" + String.valueOf(INTERRValuesEEprom[6])
				+ ":" + String.valueOf(INTERRValuesEEprom[7]);
		// Date and padded time for the EEPROM interruption, built the same way as the RAM one.
		txtInterrDateEE.setText(_InterrDateEE + " " + getFormatedTime(myDateStringEE));
		txtInterrDurationEE.setText(String.valueOf(INTERRValuesEEprom[8]));
		txtInterrQueryEE.setText(INTERRquery[INTERRValuesEEprom[9]]);

	}

	/**
	 * Writes column 1 of the harmonics table from two arrays of 32 floats each. A null first array
	 * leaves the table untouched. The second array is not checked and must be non-null whenever
	 * the first is.
	 */
	public void showHarmonicReading(int[] harmonics_part1, int[] harmonics_part2) {

		// harmonic readings
		if (harmonics_part1 == null) {
		} else {
			int i, row, y;
			DefaultTableModel tableModel;
			tableModel = (DefaultTableModel) this.tableHarmonics.getModel();
			row = 0;
			// i moves by two after the first pass: the body's i += 1 plus the loop's i++. Trace: i
			// 0 writes offset 0 to row 0; i 1 becomes 2 and writes offset 2 to row 1; i 61 becomes
			// 62 and writes offset 62 to row 31, then i reaches 63 and the loop stops. Row r thus
			// reads offset 2r.
			for (i = 0; i < 63; i++) {
				if (i == 0) {
					this.tableHarmonics.setValueAt(String.format("%.3f",
							fapp.modbus_lsw_to_float(harmonics_part1, i)), i, 1);
				} else {
					i += 1;
					this.tableHarmonics.setValueAt(String.format("%.3f",
							fapp.modbus_lsw_to_float(harmonics_part1, i)), row, 1);
				}
				row += 1;
			}
			row = 0;
			// Same stepping for the second array, shifted down 32 rows: y 0 writes offset 0 to row
			// 32, and the last pass writes offset 62 to row 63, the table's last row.
			for (y = 0; y < 63; y++) {
				if (y == 0) {
					this.tableHarmonics.setValueAt(String.format("%.3f",
							fapp.modbus_lsw_to_float(harmonics_part2, y)), 32, 1);
				} else {
					y += 1;
					this.tableHarmonics.setValueAt(String.format("%.3f",
							fapp.modbus_lsw_to_float(harmonics_part2, y)), 32 + row, 1);
				}
				row += 1;
			}

			harmonics_part1 = null;
			harmonics_part2 = null;
			this.tableHarmonics.repaint();
			// fireTableDataChanged tells every listener that all cells may have changed, so the
			// table redraws the whole Value column.
			tableModel.fireTableDataChanged();
		}

	}

	/**
	 * Same contract as showHarmonicReading, but for the interharmonics table: a null first array
	 * does nothing, and a non-null one needs a non-null second.
	 */
	public void showInterHarmonicReading(int[] harmonics_part1, int[] harmonics_part2) {

		// harmonic readings
		if (harmonics_part1 == null) {
		} else {
			int i, row, y;
			DefaultTableModel tableModel;
			tableModel = (DefaultTableModel) this.tableInterHarmonics.getModel();
			row = 0;
			// Same two-step walk as in showHarmonicReading: row r reads offset 2r of the first
			// array for rows 0 to 31.
			for (i = 0; i < 63; i++) {
				if (i == 0) {
					this.tableInterHarmonics.setValueAt(String.format("%.3f",
							fapp.modbus_lsw_to_float(harmonics_part1, i)), i, 1);
				} else {
					i += 1;
					this.tableInterHarmonics.setValueAt(String.format("%.3f",
							fapp.modbus_lsw_to_float(harmonics_part1, i)), row, 1);
				}
				row += 1;
			}
			row = 0;
			// Rows 32 to 63 read the second array with the same stride, starting at offset 0.
			for (y = 0; y < 63; y++) {
				if (y == 0) {
					this.tableInterHarmonics.setValueAt(String.format("%.3f",
							fapp.modbus_lsw_to_float(harmonics_part2, y)), 32, 1);
				} else {
					y += 1;
					this.tableInterHarmonics.setValueAt(String.format("%.3f",
							fapp.modbus_lsw_to_float(harmonics_part2, y)), 32 + row, 1);
				}
				row += 1;
			}

			harmonics_part1 = null;
			harmonics_part2 = null;
			this.tableInterHarmonics.repaint();
			// Notifies the table's listeners that every cell may have changed.
			tableModel.fireTableDataChanged();
		}

	}

	/**
	 * Copies one poll's arrays into the tabs, the indicator squares and the status line. Each
	 * group is skipped when its first array is null, except status1, status2 and phaseOrderAlarm,
	 * which are read on every call and must be non-null. Within a group the second and third
	 * arrays are used unchecked, so they must be non-null whenever the first is.
	 */
	public void showValues(int[] energies_pt1, int[] energies_pt2, int[] rms_values, int[] peaks, int[] status1, int[] status2,
			int[] phaseOrderAlarm, int[] distorsion_1, int[] distorsion_2, int[] distorsion_3, int[] VItimebased_1, int[] VItimebased_2,
			int[] Ptimebased_1, int[] Ptimebased_2, int[] Poverthresh_1, int[] Poverthresh_2, int[] MinMaxAvgVal_1, int[] MinMaxAvgVal_2) {

		// Incremented before anything is read, so a call that later throws is still counted.
		showValuesCount++;
		// Only energies_pt1 is tested; energies_pt2 is read inside this block as well.
		if (energies_pt1 != null) {
			// Each energy takes four entries, so txtEnergie14 reads offset 52.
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

			// Same stride restarted at 0 for energies_pt2: txtEnergie15 reads offset 0 and
			// txtEnergie28 offset 52.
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

		// A null rms_values keeps the previous texts on the RMS tab.
		if (rms_values != null) {
			// Three decimals with the default locale's decimal separator.
			txtRMS1.setText(String.format("%.3f", fapp.modbus_lsw_to_float(rms_values, 0)));
			txtRMS2.setText(String.format("%.3f", fapp.modbus_lsw_to_float(rms_values, 2)));
			txtRMS3.setText(String.format("%.3f", fapp.modbus_lsw_to_float(rms_values, 4)));
			txtRMS4.setText(String.format("%.3f", fapp.modbus_lsw_to_float(rms_values, 6)));
			txtRMS5.setText(String.format("%.3f", fapp.modbus_lsw_to_float(rms_values, 8)));
			txtRMS6.setText(String.format("%.3f", fapp.modbus_lsw_to_float(rms_values, 10)));
			txtRMS7.setText(String.format("%.3f", fapp.modbus_lsw_to_float(rms_values, 12)));
			txtRMS8.setText(String.format("%.3f", fapp.modbus_lsw_to_float(rms_values, 14)));
			txtRMS9.setText(String.format("%.3f", fapp.modbus_lsw_to_float(rms_values, 16)));
			txtRMS10.setText(String.format("%.3f", fapp.modbus_lsw_to_float(rms_values, 18)));
			txtRMS11.setText(String.format("%.3f", fapp.modbus_lsw_to_float(rms_values, 20)));
			txtRMS12.setText(String.format("%.3f", fapp.modbus_lsw_to_float(rms_values, 22)));
			txtRMS13.setText(String.format("%.3f", fapp.modbus_lsw_to_float(rms_values, 24)));
			txtRMS14.setText(String.format("%.3f", fapp.modbus_lsw_to_float(rms_values, 26)));
			txtRMS15.setText(String.format("%.3f", fapp.modbus_lsw_to_float(rms_values, 28)));
			txtRMS16.setText(String.format("%.3f", fapp.modbus_lsw_to_float(rms_values, 30)));
			txtRMS17.setText(String.format("%.3f", fapp.modbus_lsw_to_float(rms_values, 32)));
			txtRMS18.setText(String.format("%.3f", fapp.modbus_lsw_to_float(rms_values, 34)));
			txtRMS19.setText(String.format("%.3f", fapp.modbus_lsw_to_float(rms_values, 36)));
			txtRMS20.setText(String.format("%.3f", fapp.modbus_lsw_to_float(rms_values, 38)));
			txtRMS21.setText(String.format("%.3f", fapp.modbus_lsw_to_float(rms_values, 40)));
			txtRMS22.setText(String.format("%.3f", fapp.modbus_lsw_to_float(rms_values, 42)));
			txtRMS23.setText(String.format("%.3f", fapp.modbus_lsw_to_float(rms_values, 44)));
			txtRMS24.setText(String.format("%.3f", fapp.modbus_lsw_to_float(rms_values, 46)));
			txtRMS25.setText(String.format("%.3f", fapp.modbus_lsw_to_float(rms_values, 48)));
			txtRMS26.setText(String.format("%.3f", fapp.modbus_lsw_to_float(rms_values, 50)));
			txtRMS27.setText(String.format("%.3f", fapp.modbus_lsw_to_float(rms_values, 52)));
			txtRMS28.setText(String.format("%.3f", fapp.modbus_lsw_to_float(rms_values, 54)));
			txtRMS29.setText(String.format("%.3f", fapp.modbus_lsw_to_float(rms_values, 56)));
			txtRMS30.setText(String.format("%.3f", fapp.modbus_lsw_to_float(rms_values, 58)));
			txtRMS31.setText(String.format("%.3f", fapp.modbus_lsw_to_float(rms_values, 60)));
			txtRMS32.setText(String.format("%.3f", fapp.modbus_lsw_to_float(rms_values, 62)));
			txtRMS33.setText(String.format("%.3f", fapp.modbus_lsw_to_float(rms_values, 64)));
			txtRMS34.setText(String.format("%.3f", fapp.modbus_lsw_to_float(rms_values, 66)));
		}

		if (peaks != null) {
			// These texts are what a click on a peak field hands to modifyValue, which parses them
			// in the same default locale.
			txtPeaks1.setText(String.format("%.3f", fapp.modbus_lsw_to_float(peaks, 0)));
			txtPeaks2.setText(String.format("%.3f", fapp.modbus_lsw_to_float(peaks, 2)));
			txtPeaks3.setText(String.format("%.3f", fapp.modbus_lsw_to_float(peaks, 4)));
			txtPeaks4.setText(String.format("%.3f", fapp.modbus_lsw_to_float(peaks, 6)));
			txtPeaks5.setText(String.format("%.3f", fapp.modbus_lsw_to_float(peaks, 8)));
			txtPeaks6.setText(String.format("%.3f", fapp.modbus_lsw_to_float(peaks, 10)));
			txtPeaks7.setText(String.format("%.3f", fapp.modbus_lsw_to_float(peaks, 12)));
			txtPeaks8.setText(String.format("%.3f", fapp.modbus_lsw_to_float(peaks, 14)));
			txtPeaks9.setText(String.format("%.3f", fapp.modbus_lsw_to_float(peaks, 16)));
			txtPeaks10.setText(String.format("%.3f", fapp.modbus_lsw_to_float(peaks, 18)));
		}

		// Splits the first word of status1 into stat1[0] to stat1[15], lowest bit first. A word of
		// 0x0012 sets stat1[1] and stat1[4] and clears the rest.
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

		// The first word of status2 fills stat1[16] to stat1[31] the same way. The indicator
		// colours further down read whole status array entries, not these bits.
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

		// Only distorsion_1 is tested; distorsion_2 and distorsion_3 are read in the same block.
		if (distorsion_1 != null) {
			txtDPF1.setText(String.format("%.3f", fapp.modbus_lsw_to_float(distorsion_1, 0)));
			txtDPF2.setText(String.format("%.3f", fapp.modbus_lsw_to_float(distorsion_1, 2)));
			txtDPF3.setText(String.format("%.3f", fapp.modbus_lsw_to_float(distorsion_1, 4)));
			txtDPFN.setText(String.format("%.3f", fapp.modbus_lsw_to_float(distorsion_1, 6)));
			txtTANFI1.setText(String.format("%.3f", fapp.modbus_lsw_to_float(distorsion_1, 8)));
			txtTANFI2.setText(String.format("%.3f", fapp.modbus_lsw_to_float(distorsion_1, 10)));
			txtTANFI3.setText(String.format("%.3f", fapp.modbus_lsw_to_float(distorsion_1, 12)));
			txtTANFIAVG.setText(String.format("%.3f", fapp.modbus_lsw_to_float(distorsion_1, 14)));

			txtKFactor1.setText(String.format("%.3f", fapp.modbus_lsw_to_float(distorsion_2, 0)));
			txtKFactor2.setText(String.format("%.3f", fapp.modbus_lsw_to_float(distorsion_2, 2)));
			txtKFactor3.setText(String.format("%.3f", fapp.modbus_lsw_to_float(distorsion_2, 4)));

			txtTHDVL1.setText(String.format("%.3f", fapp.modbus_lsw_to_float(distorsion_3, 0)));
			txtTHDVL2.setText(String.format("%.3f", fapp.modbus_lsw_to_float(distorsion_3, 2)));
			txtTHDVL3.setText(String.format("%.3f", fapp.modbus_lsw_to_float(distorsion_3, 4)));
			txtTHDVL12.setText(String.format("%.3f", fapp.modbus_lsw_to_float(distorsion_3, 6)));
			txtTHDVL23.setText(String.format("%.3f", fapp.modbus_lsw_to_float(distorsion_3, 8)));
			txtTHDVL31.setText(String.format("%.3f", fapp.modbus_lsw_to_float(distorsion_3, 10)));
			txtTHDIL1.setText(String.format("%.3f", fapp.modbus_lsw_to_float(distorsion_3, 12)));
			txtTHDIL2.setText(String.format("%.3f", fapp.modbus_lsw_to_float(distorsion_3, 14)));
			txtTHDIL3.setText(String.format("%.3f", fapp.modbus_lsw_to_float(distorsion_3, 16)));
			txtTHDIN.setText(String.format("%.3f", fapp.modbus_lsw_to_float(distorsion_3, 18)));
			txtTDDIL1.setText(String.format("%.3f", fapp.modbus_lsw_to_float(distorsion_3, 20)));
			txtTDDIL2.setText(String.format("%.3f", fapp.modbus_lsw_to_float(distorsion_3, 22)));
			txtTDDIL3.setText(String.format("%.3f", fapp.modbus_lsw_to_float(distorsion_3, 24)));
		}

		// Only VItimebased_1 is tested; VItimebased_2 is read in the same block.
		if (VItimebased_1 != null) {
			txtVIT1.setText(String.format("%.3f", fapp.modbus_lsw_to_float(VItimebased_1, 0)));
			txtVIT2.setText(String.format("%.3f", fapp.modbus_lsw_to_float(VItimebased_1, 2)));
			txtVIT3.setText(String.format("%.3f", fapp.modbus_lsw_to_float(VItimebased_1, 4)));
			txtVIT4.setText(String.format("%.3f", fapp.modbus_lsw_to_float(VItimebased_1, 6)));
			txtVIT5.setText(String.format("%.3f", fapp.modbus_lsw_to_float(VItimebased_1, 8)));
			txtVIT6.setText(String.format("%.3f", fapp.modbus_lsw_to_float(VItimebased_1, 10)));
			txtVIT7.setText(String.format("%.3f", fapp.modbus_lsw_to_float(VItimebased_1, 12)));
			txtVIT8.setText(String.format("%.3f", fapp.modbus_lsw_to_float(VItimebased_1, 14)));
			txtVIT9.setText(String.format("%.3f", fapp.modbus_lsw_to_float(VItimebased_1, 16)));
			txtVIT10.setText(String.format("%.3f", fapp.modbus_lsw_to_float(VItimebased_1, 18)));
			txtVIT11.setText(String.format("%.3f", fapp.modbus_lsw_to_float(VItimebased_1, 20)));
			txtVIT12.setText(String.format("%.3f", fapp.modbus_lsw_to_float(VItimebased_1, 22)));
			txtVIT13.setText(String.format("%.3f", fapp.modbus_lsw_to_float(VItimebased_1, 24)));
			txtVIT14.setText(String.format("%.3f", fapp.modbus_lsw_to_float(VItimebased_1, 26)));
			txtVIT15.setText(String.format("%.3f", fapp.modbus_lsw_to_float(VItimebased_1, 28)));
			txtVIT16.setText(String.format("%.3f", fapp.modbus_lsw_to_float(VItimebased_1, 30)));
			txtVIT17.setText(String.format("%.3f", fapp.modbus_lsw_to_float(VItimebased_1, 32)));
			txtVIT18.setText(String.format("%.3f", fapp.modbus_lsw_to_float(VItimebased_1, 34)));
			txtVIT19.setText(String.format("%.3f", fapp.modbus_lsw_to_float(VItimebased_1, 36)));
			// VItimebased_2 starts at offset 0 with txtVIT20, so the two arrays join without
			// overlap.
			txtVIT20.setText(String.format("%.3f", fapp.modbus_lsw_to_float(VItimebased_2, 0)));
			txtVIT21.setText(String.format("%.3f", fapp.modbus_lsw_to_float(VItimebased_2, 2)));
			txtVIT22.setText(String.format("%.3f", fapp.modbus_lsw_to_float(VItimebased_2, 4)));
			txtVIT23.setText(String.format("%.3f", fapp.modbus_lsw_to_float(VItimebased_2, 6)));
			txtVIT24.setText(String.format("%.3f", fapp.modbus_lsw_to_float(VItimebased_2, 8)));
			txtVIT25.setText(String.format("%.3f", fapp.modbus_lsw_to_float(VItimebased_2, 10)));
			txtVIT26.setText(String.format("%.3f", fapp.modbus_lsw_to_float(VItimebased_2, 12)));
			txtVIT27.setText(String.format("%.3f", fapp.modbus_lsw_to_float(VItimebased_2, 14)));
			txtVIT28.setText(String.format("%.3f", fapp.modbus_lsw_to_float(VItimebased_2, 16)));
			txtVIT29.setText(String.format("%.3f", fapp.modbus_lsw_to_float(VItimebased_2, 18)));
			txtVIT30.setText(String.format("%.3f", fapp.modbus_lsw_to_float(VItimebased_2, 20)));
			txtVIT31.setText(String.format("%.3f", fapp.modbus_lsw_to_float(VItimebased_2, 22)));
			txtVIT32.setText(String.format("%.3f", fapp.modbus_lsw_to_float(VItimebased_2, 24)));
			txtVIT33.setText(String.format("%.3f", fapp.modbus_lsw_to_float(VItimebased_2, 26)));
			txtVIT34.setText(String.format("%.3f", fapp.modbus_lsw_to_float(VItimebased_2, 28)));
			txtVIT35.setText(String.format("%.3f", fapp.modbus_lsw_to_float(VItimebased_2, 30)));
			txtVIT36.setText(String.format("%.3f", fapp.modbus_lsw_to_float(VItimebased_2, 32)));
			txtVIT37.setText(String.format("%.3f", fapp.modbus_lsw_to_float(VItimebased_2, 34)));
			txtVIT38.setText(String.format("%.3f", fapp.modbus_lsw_to_float(VItimebased_2, 36)));
			txtVIT39.setText(String.format("%.3f", fapp.modbus_lsw_to_float(VItimebased_2, 38)));
		}

		// Only Ptimebased_1 is tested; Ptimebased_2 is read in the same block.
		if (Ptimebased_1 != null) {
			txtPTB1.setText(String.format("%.3f", fapp.modbus_lsw_to_float(Ptimebased_1, 0)));
			txtPTB2.setText(String.format("%.3f", fapp.modbus_lsw_to_float(Ptimebased_1, 2)));
			txtPTB3.setText(String.format("%.3f", fapp.modbus_lsw_to_float(Ptimebased_1, 4)));
			txtPTB4.setText(String.format("%.3f", fapp.modbus_lsw_to_float(Ptimebased_1, 6)));
			txtPTB5.setText(String.format("%.3f", fapp.modbus_lsw_to_float(Ptimebased_1, 8)));
			txtPTB6.setText(String.format("%.3f", fapp.modbus_lsw_to_float(Ptimebased_1, 10)));
			txtPTB7.setText(String.format("%.3f", fapp.modbus_lsw_to_float(Ptimebased_1, 12)));
			txtPTB8.setText(String.format("%.3f", fapp.modbus_lsw_to_float(Ptimebased_1, 14)));
			txtPTB9.setText(String.format("%.3f", fapp.modbus_lsw_to_float(Ptimebased_1, 16)));
			txtPTB10.setText(String.format("%.3f", fapp.modbus_lsw_to_float(Ptimebased_1, 18)));
			txtPTB11.setText(String.format("%.3f", fapp.modbus_lsw_to_float(Ptimebased_1, 20)));
			txtPTB12.setText(String.format("%.3f", fapp.modbus_lsw_to_float(Ptimebased_1, 22)));
			txtPTB13.setText(String.format("%.3f", fapp.modbus_lsw_to_float(Ptimebased_1, 24)));
			txtPTB14.setText(String.format("%.3f", fapp.modbus_lsw_to_float(Ptimebased_1, 26)));
			txtPTB15.setText(String.format("%.3f", fapp.modbus_lsw_to_float(Ptimebased_1, 28)));
			txtPTB16.setText(String.format("%.3f", fapp.modbus_lsw_to_float(Ptimebased_1, 30)));
			txtPTB17.setText(String.format("%.3f", fapp.modbus_lsw_to_float(Ptimebased_1, 32)));
			txtPTB18.setText(String.format("%.3f", fapp.modbus_lsw_to_float(Ptimebased_1, 34)));
			// txtPTB19 restarts at offset 0 of Ptimebased_2.
			txtPTB19.setText(String.format("%.3f", fapp.modbus_lsw_to_float(Ptimebased_2, 0)));
			txtPTB20.setText(String.format("%.3f", fapp.modbus_lsw_to_float(Ptimebased_2, 2)));
			txtPTB21.setText(String.format("%.3f", fapp.modbus_lsw_to_float(Ptimebased_2, 4)));
			txtPTB22.setText(String.format("%.3f", fapp.modbus_lsw_to_float(Ptimebased_2, 6)));
			txtPTB23.setText(String.format("%.3f", fapp.modbus_lsw_to_float(Ptimebased_2, 8)));
			txtPTB24.setText(String.format("%.3f", fapp.modbus_lsw_to_float(Ptimebased_2, 10)));
			txtPTB25.setText(String.format("%.3f", fapp.modbus_lsw_to_float(Ptimebased_2, 12)));
			txtPTB26.setText(String.format("%.3f", fapp.modbus_lsw_to_float(Ptimebased_2, 14)));
			txtPTB27.setText(String.format("%.3f", fapp.modbus_lsw_to_float(Ptimebased_2, 16)));
			txtPTB28.setText(String.format("%.3f", fapp.modbus_lsw_to_float(Ptimebased_2, 18)));
			txtPTB29.setText(String.format("%.3f", fapp.modbus_lsw_to_float(Ptimebased_2, 20)));
			txtPTB30.setText(String.format("%.3f", fapp.modbus_lsw_to_float(Ptimebased_2, 22)));
			txtPTB31.setText(String.format("%.3f", fapp.modbus_lsw_to_float(Ptimebased_2, 24)));
			txtPTB32.setText(String.format("%.3f", fapp.modbus_lsw_to_float(Ptimebased_2, 26)));
			txtPTB33.setText(String.format("%.3f", fapp.modbus_lsw_to_float(Ptimebased_2, 28)));
			txtPTB34.setText(String.format("%.3f", fapp.modbus_lsw_to_float(Ptimebased_2, 30)));
			txtPTB35.setText(String.format("%.3f", fapp.modbus_lsw_to_float(Ptimebased_2, 32)));
			txtPTB36.setText(String.format("%.3f", fapp.modbus_lsw_to_float(Ptimebased_2, 34)));
		}

		// Floats fill PoT13 to PoT20 from offsets 0 to 14; entries 16 to 23 then hold four pairs
		// of packed words, so the array needs at least 24 entries.
		if (Poverthresh_1 != null) {
			txtPoT13.setText(String.format("%.3f", fapp.modbus_lsw_to_float(Poverthresh_1, 0)));
			txtPoT14.setText(String.format("%.3f", fapp.modbus_lsw_to_float(Poverthresh_1, 2)));
			txtPoT15.setText(String.format("%.3f", fapp.modbus_lsw_to_float(Poverthresh_1, 4)));
			txtPoT16.setText(String.format("%.3f", fapp.modbus_lsw_to_float(Poverthresh_1, 6)));
			txtPoT17.setText(String.format("%.3f", fapp.modbus_lsw_to_float(Poverthresh_1, 8)));
			txtPoT18.setText(String.format("%.3f", fapp.modbus_lsw_to_float(Poverthresh_1, 10)));
			txtPoT19.setText(String.format("%.3f", fapp.modbus_lsw_to_float(Poverthresh_1, 12)));
			txtPoT20.setText(String.format("%.3f", fapp.modbus_lsw_to_float(Poverthresh_1, 14)));

			// dec2hex turns the word into four hex digits, and each pair is read back as one byte.
			// For entry 17 equal to 0x0C15, the text is "0C15", so the month field gets 0x0C = 12
			// and txtDay1 gets 0x15 = 21.
			txtPoT21.setText(String.valueOf(hex2dec(dec2hex(Poverthresh_1[17]).substring(0, 2))));
			txtDay1.setText(String.valueOf(hex2dec(dec2hex(Poverthresh_1[17]).substring(2))));
			// Entry 16, the word before the date, packs hour and minute the same way: 0x0E1E gives
			// hour 14 and minute 30.
			txtHour1.setText(String.valueOf(hex2dec(dec2hex(Poverthresh_1[16]).substring(0, 2))));
			txtMinute1.setText(String.valueOf(hex2dec(dec2hex(Poverthresh_1[16]).substring(2))));

			// Second date pair: entries 19 and 18 feed txtPoT22, txtDay2, txtHour2 and txtMinute2.
			txtPoT22.setText(String.valueOf(hex2dec(dec2hex(Poverthresh_1[19]).substring(0, 2))));
			txtDay2.setText(String.valueOf(hex2dec(dec2hex(Poverthresh_1[19]).substring(2))));
			txtHour2.setText(String.valueOf(hex2dec(dec2hex(Poverthresh_1[18]).substring(0, 2))));
			txtMinute2.setText(String.valueOf(hex2dec(dec2hex(Poverthresh_1[18]).substring(2))));

			// Third date pair: entries 21 and 20.
			txtPoT23.setText(String.valueOf(hex2dec(dec2hex(Poverthresh_1[21]).substring(0, 2))));
			txtDay3.setText(String.valueOf(hex2dec(dec2hex(Poverthresh_1[21]).substring(2))));
			txtHour3.setText(String.valueOf(hex2dec(dec2hex(Poverthresh_1[20]).substring(0, 2))));
			txtMinute3.setText(String.valueOf(hex2dec(dec2hex(Poverthresh_1[20]).substring(2))));

			// Fourth date pair: entries 23 and 22, the highest entries read here.
			txtPoT24.setText(String.valueOf(hex2dec(dec2hex(Poverthresh_1[23]).substring(0, 2))));
			txtDay4.setText(String.valueOf(hex2dec(dec2hex(Poverthresh_1[23]).substring(2))));
			txtHour4.setText(String.valueOf(hex2dec(dec2hex(Poverthresh_1[22]).substring(0, 2))));
			txtMinute4.setText(String.valueOf(hex2dec(dec2hex(Poverthresh_1[22]).substring(2))));

		}

		// Only MinMaxAvgVal_1 is tested; MinMaxAvgVal_2 fills rows 13 to 28 inside the same block.
		if (MinMaxAvgVal_1 != null) {

			// Fetched only to fire the change event after the cells are set.
			DefaultTableModel tableModel = (DefaultTableModel)table.getModel();
			
			// Each row takes three floats, six entries: row r reads offsets 6r, 6r + 2 and 6r + 4
			// into the AVG, MAX and MIN columns. Row 12 thus reads 72, 74 and 76.
			table.setValueAt(String.format("%.3f", fapp.modbus_lsw_to_float(MinMaxAvgVal_1, 0)), 0, 1);
			table.setValueAt(String.format("%.3f", fapp.modbus_lsw_to_float(MinMaxAvgVal_1, 2)), 0, 2);
			table.setValueAt(String.format("%.3f", fapp.modbus_lsw_to_float(MinMaxAvgVal_1, 4)), 0, 3);

			table.setValueAt(String.format("%.3f", fapp.modbus_lsw_to_float(MinMaxAvgVal_1, 6)), 1, 1);
			table.setValueAt(String.format("%.3f", fapp.modbus_lsw_to_float(MinMaxAvgVal_1, 8)), 1, 2);
			table.setValueAt(String.format("%.3f", fapp.modbus_lsw_to_float(MinMaxAvgVal_1, 10)), 1, 3);

			table.setValueAt(String.format("%.3f", fapp.modbus_lsw_to_float(MinMaxAvgVal_1, 12)), 2, 1);
			table.setValueAt(String.format("%.3f", fapp.modbus_lsw_to_float(MinMaxAvgVal_1, 14)), 2, 2);
			table.setValueAt(String.format("%.3f", fapp.modbus_lsw_to_float(MinMaxAvgVal_1, 16)), 2, 3);

			table.setValueAt(String.format("%.3f", fapp.modbus_lsw_to_float(MinMaxAvgVal_1, 18)), 3, 1);
			table.setValueAt(String.format("%.3f", fapp.modbus_lsw_to_float(MinMaxAvgVal_1, 20)), 3, 2);
			table.setValueAt(String.format("%.3f", fapp.modbus_lsw_to_float(MinMaxAvgVal_1, 22)), 3, 3);

			table.setValueAt(String.format("%.3f", fapp.modbus_lsw_to_float(MinMaxAvgVal_1, 24)), 4, 1);
			table.setValueAt(String.format("%.3f", fapp.modbus_lsw_to_float(MinMaxAvgVal_1, 26)), 4, 2);
			table.setValueAt(String.format("%.3f", fapp.modbus_lsw_to_float(MinMaxAvgVal_1, 28)), 4, 3);

			table.setValueAt(String.format("%.3f", fapp.modbus_lsw_to_float(MinMaxAvgVal_1, 30)), 5, 1);
			table.setValueAt(String.format("%.3f", fapp.modbus_lsw_to_float(MinMaxAvgVal_1, 32)), 5, 2);
			table.setValueAt(String.format("%.3f", fapp.modbus_lsw_to_float(MinMaxAvgVal_1, 34)), 5, 3);

			table.setValueAt(String.format("%.3f", fapp.modbus_lsw_to_float(MinMaxAvgVal_1, 36)), 6, 1);
			table.setValueAt(String.format("%.3f", fapp.modbus_lsw_to_float(MinMaxAvgVal_1, 38)), 6, 2);
			table.setValueAt(String.format("%.3f", fapp.modbus_lsw_to_float(MinMaxAvgVal_1, 40)), 6, 3);

			table.setValueAt(String.format("%.3f", fapp.modbus_lsw_to_float(MinMaxAvgVal_1, 42)), 7, 1);
			table.setValueAt(String.format("%.3f", fapp.modbus_lsw_to_float(MinMaxAvgVal_1, 44)), 7, 2);
			table.setValueAt(String.format("%.3f", fapp.modbus_lsw_to_float(MinMaxAvgVal_1, 46)), 7, 3);

			table.setValueAt(String.format("%.3f", fapp.modbus_lsw_to_float(MinMaxAvgVal_1, 48)), 8, 1);
			table.setValueAt(String.format("%.3f", fapp.modbus_lsw_to_float(MinMaxAvgVal_1, 50)), 8, 2);
			table.setValueAt(String.format("%.3f", fapp.modbus_lsw_to_float(MinMaxAvgVal_1, 52)), 8, 3);

			table.setValueAt(String.format("%.3f", fapp.modbus_lsw_to_float(MinMaxAvgVal_1, 54)), 9, 1);
			table.setValueAt(String.format("%.3f", fapp.modbus_lsw_to_float(MinMaxAvgVal_1, 56)), 9, 2);
			table.setValueAt(String.format("%.3f", fapp.modbus_lsw_to_float(MinMaxAvgVal_1, 58)), 9, 3);

			table.setValueAt(String.format("%.3f", fapp.modbus_lsw_to_float(MinMaxAvgVal_1, 60)), 10, 1);
			table.setValueAt(String.format("%.3f", fapp.modbus_lsw_to_float(MinMaxAvgVal_1, 62)), 10, 2);
			table.setValueAt(String.format("%.3f", fapp.modbus_lsw_to_float(MinMaxAvgVal_1, 64)), 10, 3);

			table.setValueAt(String.format("%.3f", fapp.modbus_lsw_to_float(MinMaxAvgVal_1, 66)), 11, 1);
			table.setValueAt(String.format("%.3f", fapp.modbus_lsw_to_float(MinMaxAvgVal_1, 68)), 11, 2);
			table.setValueAt(String.format("%.3f", fapp.modbus_lsw_to_float(MinMaxAvgVal_1, 70)), 11, 3);

			table.setValueAt(String.format("%.3f", fapp.modbus_lsw_to_float(MinMaxAvgVal_1, 72)), 12, 1);
			table.setValueAt(String.format("%.3f", fapp.modbus_lsw_to_float(MinMaxAvgVal_1, 74)), 12, 2);
			table.setValueAt(String.format("%.3f", fapp.modbus_lsw_to_float(MinMaxAvgVal_1, 76)), 12, 3);

			// The second array restarts at offset 0 for row 13, so row r reads from 6 × (r − 13);
			// row 28 reads 90, 92 and 94.
			table.setValueAt(String.format("%.3f", fapp.modbus_lsw_to_float(MinMaxAvgVal_2, 0)), 13, 1);
			table.setValueAt(String.format("%.3f", fapp.modbus_lsw_to_float(MinMaxAvgVal_2, 2)), 13, 2);
			table.setValueAt(String.format("%.3f", fapp.modbus_lsw_to_float(MinMaxAvgVal_2, 4)), 13, 3);

			table.setValueAt(String.format("%.3f", fapp.modbus_lsw_to_float(MinMaxAvgVal_2, 6)), 14, 1);
			table.setValueAt(String.format("%.3f", fapp.modbus_lsw_to_float(MinMaxAvgVal_2, 8)), 14, 2);
			table.setValueAt(String.format("%.3f", fapp.modbus_lsw_to_float(MinMaxAvgVal_2, 10)), 14, 3);

			table.setValueAt(String.format("%.3f", fapp.modbus_lsw_to_float(MinMaxAvgVal_2, 12)), 15, 1);
			table.setValueAt(String.format("%.3f", fapp.modbus_lsw_to_float(MinMaxAvgVal_2, 14)), 15, 2);
			table.setValueAt(String.format("%.3f", fapp.modbus_lsw_to_float(MinMaxAvgVal_2, 16)), 15, 3);

			table.setValueAt(String.format("%.3f", fapp.modbus_lsw_to_float(MinMaxAvgVal_2, 18)), 16, 1);
			table.setValueAt(String.format("%.3f", fapp.modbus_lsw_to_float(MinMaxAvgVal_2, 20)), 16, 2);
			table.setValueAt(String.format("%.3f", fapp.modbus_lsw_to_float(MinMaxAvgVal_2, 22)), 16, 3);

			table.setValueAt(String.format("%.3f", fapp.modbus_lsw_to_float(MinMaxAvgVal_2, 24)), 17, 1);
			table.setValueAt(String.format("%.3f", fapp.modbus_lsw_to_float(MinMaxAvgVal_2, 26)), 17, 2);
			table.setValueAt(String.format("%.3f", fapp.modbus_lsw_to_float(MinMaxAvgVal_2, 28)), 17, 3);

			table.setValueAt(String.format("%.3f", fapp.modbus_lsw_to_float(MinMaxAvgVal_2, 30)), 18, 1);
			table.setValueAt(String.format("%.3f", fapp.modbus_lsw_to_float(MinMaxAvgVal_2, 32)), 18, 2);
			table.setValueAt(String.format("%.3f", fapp.modbus_lsw_to_float(MinMaxAvgVal_2, 34)), 18, 3);

			table.setValueAt(String.format("%.3f", fapp.modbus_lsw_to_float(MinMaxAvgVal_2, 36)), 19, 1);
			table.setValueAt(String.format("%.3f", fapp.modbus_lsw_to_float(MinMaxAvgVal_2, 38)), 19, 2);
			table.setValueAt(String.format("%.3f", fapp.modbus_lsw_to_float(MinMaxAvgVal_2, 40)), 19, 3);

			table.setValueAt(String.format("%.3f", fapp.modbus_lsw_to_float(MinMaxAvgVal_2, 42)), 20, 1);
			table.setValueAt(String.format("%.3f", fapp.modbus_lsw_to_float(MinMaxAvgVal_2, 44)), 20, 2);
			table.setValueAt(String.format("%.3f", fapp.modbus_lsw_to_float(MinMaxAvgVal_2, 46)), 20, 3);

			table.setValueAt(String.format("%.3f", fapp.modbus_lsw_to_float(MinMaxAvgVal_2, 48)), 21, 1);
			table.setValueAt(String.format("%.3f", fapp.modbus_lsw_to_float(MinMaxAvgVal_2, 50)), 21, 2);
			table.setValueAt(String.format("%.3f", fapp.modbus_lsw_to_float(MinMaxAvgVal_2, 52)), 21, 3);

			table.setValueAt(String.format("%.3f", fapp.modbus_lsw_to_float(MinMaxAvgVal_2, 54)), 22, 1);
			table.setValueAt(String.format("%.3f", fapp.modbus_lsw_to_float(MinMaxAvgVal_2, 56)), 22, 2);
			table.setValueAt(String.format("%.3f", fapp.modbus_lsw_to_float(MinMaxAvgVal_2, 58)), 22, 3);

			table.setValueAt(String.format("%.3f", fapp.modbus_lsw_to_float(MinMaxAvgVal_2, 60)), 23, 1);
			table.setValueAt(String.format("%.3f", fapp.modbus_lsw_to_float(MinMaxAvgVal_2, 62)), 23, 2);
			table.setValueAt(String.format("%.3f", fapp.modbus_lsw_to_float(MinMaxAvgVal_2, 64)), 23, 3);

			table.setValueAt(String.format("%.3f", fapp.modbus_lsw_to_float(MinMaxAvgVal_2, 66)), 24, 1);
			table.setValueAt(String.format("%.3f", fapp.modbus_lsw_to_float(MinMaxAvgVal_2, 68)), 24, 2);
			table.setValueAt(String.format("%.3f", fapp.modbus_lsw_to_float(MinMaxAvgVal_2, 70)), 24, 3);

			table.setValueAt(String.format("%.3f", fapp.modbus_lsw_to_float(MinMaxAvgVal_2, 72)), 25, 1);
			table.setValueAt(String.format("%.3f", fapp.modbus_lsw_to_float(MinMaxAvgVal_2, 74)), 25, 2);
			table.setValueAt(String.format("%.3f", fapp.modbus_lsw_to_float(MinMaxAvgVal_2, 76)), 25, 3);

			table.setValueAt(String.format("%.3f", fapp.modbus_lsw_to_float(MinMaxAvgVal_2, 78)), 26, 1);
			table.setValueAt(String.format("%.3f", fapp.modbus_lsw_to_float(MinMaxAvgVal_2, 80)), 26, 2);
			table.setValueAt(String.format("%.3f", fapp.modbus_lsw_to_float(MinMaxAvgVal_2, 82)), 26, 3);

			table.setValueAt(String.format("%.3f", fapp.modbus_lsw_to_float(MinMaxAvgVal_2, 84)), 27, 1);
			table.setValueAt(String.format("%.3f", fapp.modbus_lsw_to_float(MinMaxAvgVal_2, 86)), 27, 2);
			table.setValueAt(String.format("%.3f", fapp.modbus_lsw_to_float(MinMaxAvgVal_2, 88)), 27, 3);

			table.setValueAt(String.format("%.3f", fapp.modbus_lsw_to_float(MinMaxAvgVal_2, 90)), 28, 1);
			table.setValueAt(String.format("%.3f", fapp.modbus_lsw_to_float(MinMaxAvgVal_2, 92)), 28, 2);
			table.setValueAt(String.format("%.3f", fapp.modbus_lsw_to_float(MinMaxAvgVal_2, 94)), 28, 3);

			MinMaxAvgVal_1 = null;
			MinMaxAvgVal_2 = null;
			table.repaint();
			// Notifies the table's listeners that every cell may have changed.
			tableModel.fireTableDataChanged();
		}

		// Squares pnlErr1 to pnlErr16 follow status1 entries 0 to 15 one for one, so status1 needs
		// at least 16 entries. An entry equal to exactly 1 paints red; any other value, including
		// other nonzero ones, paints green. Entry 0 is the same word that was split into bits
		// above.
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
		// pnlErr15 uses its own colours: 1 paints green and anything else blue.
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
		
		// Only status2 entries 0, 3, 13, 14 and 15 drive squares, for pnlErr17, pnlErr20,
		// pnlErr28, pnlErr29 and pnlErr30 in that order, so the array needs at least 16 entries.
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
		// The int cast truncates the float at offset 0, so any value from 1.0 up to just under 2.0
		// paints pnlErr31 red, while 0.99 or 2.0 paint it green.
		if ((int) fapp.modbus_lsw_to_float(phaseOrderAlarm, 0) == 1) {
			pnlErr31.setBackground(Color.red);
		} else {
			pnlErr31.setBackground(Color.green);
		}

		// Appends rather than replaces: a label reading "OK" with a temperature of 36.5 becomes
		// "OK Internal Temp.: 36.5". The float prints with Java's default float formatting, not a
		// fixed number of decimals.
		lblCommunication.setText(lblCommunication.getText() + " Internal Temp.: "
				+ fapp.modbus_lsw_to_float(phaseOrderAlarm, 2));

	}

	public void setNessunValore() {

	}

	public void colorReadingBoxes() {


	}

	/**
	 * Only true changes the label, to the language text for msgBoxConnErrorText; false leaves
	 * whatever text is there.
	 */
	public void setNoCommunication(boolean errValue) {
		if (errValue)
			lblCommunication.setText(FacileParam.loadLanguage("msgBoxConnErrorText"));
	}

	/**
	 * JProgressBar keeps the value inside its range, 0 to 100 by default, so setPbar(150) shows a
	 * full bar.
	 */
	public void setPbar(int val) {
		pBar.setValue(val);
	}

	/**
	 * Advances by 10 and wraps past 100 back to 10, not 0: 90 goes to 100, 100 goes to 10, and 95
	 * goes to 10 because 105 exceeds 100.
	 */
	public void avanzamento() {
		int now = pBar.getValue();
		now += 10;
		if (now > 100) {
			now = 10;
		}
		setPbar(now);
	}

	/**
	 * Index last reported by the tab listener; the tab order is given on the field.
	 */
	public int getSelectedTabIndex() {
		return selectedTabIndex;
	}

	/**
	 * Returns the index cached by the cbSAGRAM listener, 0 to 9.
	 */
	public int getSAGSelection() {
		return sagSelectionIndex;
	}

	/**
	 * Returns the index cached by the cbSWELL listener, 0 to 9.
	 */
	public int getSWELLSelection() {
		return swellSelectionIndex;
	}

	/**
	 * Returns the index cached by the cbIntrr listener, 0 to 9.
	 */
	public int getInterrSelection() {
		return interrSelectionIndex;
	}
	
	/**
	 * Returns the cbHarmonics index, 0 to 9, in the order the combo box lists its sources.
	 */
	public int getHarmonicSelection() {
		return harmonicSelectionIndex;
	}
	
	/**
	 * Returns the cbInterHarmonics index, 0 to 9.
	 */
	public int getInterHarmonicSelection() {
		return interHarmonicSelectionIndex;
	}
	

	/**
	 * Replaces the whole status text; the next showValues appends the temperature after it.
	 */
	public void setCommString(String msg) {
		lblCommunication.setText(msg);
	}

	// gestione WRITE

	
	public int getWritePending() {
		// Returns the raw pending code: 0, 1, 2, or a button code from 3 to 9.
		return write_pend;
	}
	
	/**
	 * Sets write_pend to 0, the same state clearWritePending leaves; write_source, write_val and
	 * write_fval keep their values.
	 */
	public void resetWritePending() {
		write_pend = 0;
	}
	
	/**
	 * Button path: stores the command code as both the pending kind and the source, so
	 * getWritePending and getWriteSource both return it, 3 to 9 from the shown buttons.
	 */
	public void setWrite(int dest) {
		write_pend = dest;
		write_source = dest;
	}

	/**
	 * True for any nonzero code, so a button command counts as pending just like an edited value.
	 */
	public boolean isWritePending() {
		if (write_pend == 0)
			return false;
		else
			return true;
	}
	
	/**
	 * Code of the last recorded request. It survives clearing, so it stays readable until the next
	 * accepted edit or button press replaces it.
	 */
	public int getWriteSource() {
		return write_source;
	}

	/**
	 * Same effect as resetWritePending.
	 */
	public void clearWritePending() {
		write_pend = 0;
	}

	/**
	 * Meaningful when getWritePending returns 1; otherwise it holds an older value.
	 */
	public long getWriteValue() {
		return write_val;
	}

	/**
	 * Meaningful when getWritePending returns 2; otherwise it holds an older value.
	 */
	public float getWriteValueFloat() {
		return write_fval;
	}
	
	/**
	 * Tests val against a mask passed as a double and cast to int. For val 0x0012 and mask 0x10
	 * the AND gives 0x10, so the result is true; with mask 1 it gives 0 and false. A mask with
	 * several bits returns true when any of them is set.
	 */
	public boolean getBitBoolean(int val, double mask) {
		int w = val & (int) mask;
		if (w == 0)
			return false;
		else
			return true;
	}

	/**
	 * Gives exactly four upper-case hex digits for 0 to 65535: OR-ing in 0x10000 forces a fifth
	 * leading digit 1, which substring(1) drops. 3093 becomes 0x10C15, text "10c15", then "0C15".
	 * showValues relies on that fixed width to cut the text into two byte pairs.
	 */
	public static String dec2hex(int deci) {
		String conv = Integer.toHexString(0x10000 | deci).substring(1)
				.toUpperCase();
		return conv;

	}

	/**
	 * Parses base-16 text: "0C" gives 12 and "15" gives 21. Empty or non-hex text throws
	 * NumberFormatException.
	 */
	public static int hex2dec(String hex) {
		int outputDecimal = Integer.parseInt(hex, 16);
		return outputDecimal;
	}

	/**
	 * Turns an H:M:S string built from raw registers into zero-padded HH:mm:ss. On a parse failure
	 * it prints the stack trace and returns an empty string.
	 */
	private String getFormatedTime(String time) {
		// A new SimpleDateFormat on each call; instances of that class are not meant to be shared
		// between threads.
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
		String retVal = "";
		try {
			// SimpleDateFormat is lenient by default, so a part beyond its range rolls into the
			// next unit instead of failing: 25:00:00 comes back as 01:00:00.
			Date date = sdf.parse(time);
			Calendar calendar = GregorianCalendar.getInstance();
			calendar.setTime(date);

			int hour = calendar.get(Calendar.HOUR_OF_DAY);
			int minute = calendar.get(Calendar.MINUTE);
			int secs = calendar.get(Calendar.SECOND);

			// Two digits each: 9, 5 and 0 come back as 09:05:00.
			retVal = String.format("%02d:%02d:%02d", hour, minute, secs);

		} catch (ParseException e) {
			// Only parse failures are caught; retVal keeps its empty initial value.
			e.printStackTrace();
		}

		return retVal;
	}

	/**
	 * Builds a Swing MaskFormatter from a mask pattern; an invalid pattern prints a message and
	 * does not return.
	 */
	protected MaskFormatter createFormatter(String s) {
		MaskFormatter formatter = null;
		try {
			formatter = new MaskFormatter(s);
		} catch (ParseException exc) {
			System.err.println("formatter is bad: " + exc.getMessage());
			// Ends the whole JVM with status -1, closing every window of the application, not only
			// this panel.
			System.exit(-1);
		}
		return formatter;
	}
	

	/**
	 * Paints a square red when set and green otherwise, the two colours showValues uses for most
	 * squares.
	 */
	private void setFlag(JPanel panel, boolean set) {
		if (set)
			panel.setBackground(Color.RED);
		else

			panel.setBackground(Color.GREEN);

	}

	/**
	 * Handles a click on an editable field. Code 0 records a pending write at once with no dialog;
	 * codes 1 to 99 open an integer EditNum and codes above 100 a float one, both seeded with the
	 * field's text and centred on jf. Only if the user confirms does it store the value and code;
	 * negative codes do nothing.
	 */
	public void modifyValue(String value, int source) {

		long nv;
		float fnv;
		// Bounds handed to the integer editor; Long.MIN_VALUE to Long.MAX_VALUE lets any long
		// through.
		long min = Long.MIN_VALUE, max = Long.MAX_VALUE;
		float fmin = Float.MIN_VALUE, fmax = Float.MAX_VALUE;
		boolean infinite = false;

		// Code 0 marks an integer write pending without changing write_val, so a caller reading
		// getWriteValue gets whatever an earlier edit left there.
		if (source == 0) {
			write_pend = 1;
			write_source = source;
		} else if (source >= 1) {
			EditNum f = null;
			// sources below 100 edit integer values, above 100 float values
			if (source < 100) {
				// EditNum(0) for integer codes and EditNum(1) for float codes; the constructor
				// argument is the only difference between the two editors built here.
				f = new EditNum(0);
			} else if (source > 100) {
				f = new EditNum(1);
			}

			try {
				if (source < 100) {
					// NumberFormat uses the default locale and stops at the first character it
					// cannot use. In an English locale "1234" and "1234 Wh" both give 1234, and
					// longValue cuts 12.9 down to 12.
					f.setValore(NumberFormat.getNumberInstance()
							.parse(value).longValue(), min, max, infinite);
				} else if (source > 100) {
					// The text came from String.format in the same default locale, so a reading
					// shown as 1,500 under a comma-decimal locale parses back as 1.5.
					f.setValoreFloat(NumberFormat.getNumberInstance()
							.parse(value).floatValue(), fmin, fmax, infinite);
				}

			} catch (ParseException e) {
				// Empty or non-numeric text lands here; the trace is printed and the editor still
				// opens, without a value set by this method.
				e.printStackTrace();
			}

			// Centred on the owning frame's bounds, which the constructor stored in jf.
			f.showCentered(jf.getBounds());
			f.setVisible(true);

			
			// Nothing is recorded when the user cancels, so write_pend keeps its earlier value.
			if (f.isOk()) {

				// Integer edits set write_pend 1 and float edits 2, telling the caller which
				// getter holds the value.
				if (source < 100) {
					nv = f.getValore();
					write_pend = 1;
					write_val = nv;
				} else if (source > 100) {
					fnv = f.getValoreFloat();
					write_pend = 2;
					write_fval = fnv;
				}
				
				// The field code is stored only for accepted edits, after the value, so source and
				// value describe the same request.
				write_source = source;
			}
		}
	}
}
