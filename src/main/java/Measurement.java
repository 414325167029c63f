import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * Swing panel that keeps the components for the energy, RMS, peak, distortion, time-based,
 * harmonic, inter-harmonic and event views, plus the state of one pending write. As Swing
 * components, they should be read and changed only on the event dispatch thread.
 */
public class Measurement extends JPanel {
	private FacileApp fapp;
	private EventsInterface ev_handler;
	int b=0;
	private String scomm;
	/**
	 * write_val is a long and write_fval a float, so whole and floating values are kept in
	 * separate fields. Java sets all four fields to zero, so a new panel starts with 0 and 0.0f.
	 */
	private int write_pend, write_source;
	private long write_val;
	private float write_fval;
	/**
	 * These ints are fields, not methods, despite the get prefix, so they are read by field access
	 * and never called. Each starts at 0, which in a JTabbedPane or JComboBox is the first tab or
	 * item.
	 */
	private int getSelectedTabIndex=0;
	private int getSAGSelectionIndex=0;
	private int getSWELLSelectionIndex=0;
	private int getInterrSelectionIndex=0;
	private int getHarmoicSelection=0;
	private int getInterHarmonicSelection=0;
	
	private JProgressBar pBar;
	private JLabel lblCommunication;
	private JFrame jf;
	
	/**
	 * stat1 holds 32 flags and stat2 holds 16. Java fills both with false, so every flag reads as
	 * clear until it is set. An index outside 0..31 or 0..15 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	boolean stat1[] = new boolean[32];
	boolean stat2[] = new boolean[16];
	
	/**
	 * Package-private, so other classes in the same package can reach these panels directly. The
	 * numeric suffixes are not contiguous: there is no 18 and nothing from 21 to 27. Code that
	 * builds names or loops by suffix must skip those numbers.
	 */
	JPanel pnlErr1, pnlErr2, pnlErr3, pnlErr4, pnlErr5, pnlErr6, pnlErr7, pnlErr8, pnlErr9,
	pnlErr10, pnlErr11, pnlErr12, pnlErr13, pnlErr14, pnlErr15, pnlErr16, pnlErr17,
	pnlErr19, pnlErr20, pnlErr28, pnlErr29, pnlErr30, pnlErr31;
	JLabel lblPhaseOrder, lblV2UnderRange;
	/**
	 * The txtEnergie suffixes do not follow declaration order. 8 and 16 to 28 appear further down,
	 * mixed in with labels, so refer to these fields by name, not by position in the list.
	 */
	private JLabel lblKWh1;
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
	 * Public, so classes outside the package can add to or replace these panels. Narrowing their
	 * visibility breaks that access.
	 */
	public JPanel pnlDistortion;
	public JPanel pnlVITimeBased;
	public JPanel pnlPTimeBased;
	public JPanel pnlPOverThreshold;
	public JLabel lblDPF1;
	public JPanel pnlMaxMinAvg1;
	/**
	 * The DPF, TANFI and KFactor groups each have fields 1 to 3. DPF and TANFI add an N and an AVG
	 * field, and KFactor has only three.
	 */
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
	/**
	 * THD covers six voltage fields (L1 to L3, then L12, L23, L31) and four current fields (L1 to
	 * L3, N). TDD has current fields L1 to L3 only.
	 */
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
	private JLabel lblVlnrmsavg;
	/**
	 * txtVIT1 to txtVIT39 are declared in suffix order, except txtVIT31, which comes before its
	 * label.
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
	 * txtPTB1 to txtPTB36 follow their labels in suffix order.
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
	 * The txtPoT suffixes start at 13, not 1. txtPoT16 is declared last, after txtPoT24, so
	 * declaration order is not suffix order here either.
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
	private JTextField txtPoT21;
	private JTextField txtPoT22;
	private JTextField txtPoT23;
	private JTextField txtPoT24;
	private JTextField txtPoT16;
	/**
	 * tabbedPane and tableHarmonics are public for use from other classes, while table and
	 * tableInterHarmonics stay private to this panel.
	 */
	public JTabbedPane tabbedPane;
	private JTable table;
	public JTable tableHarmonics;
	private JTable tableInterHarmonics;
	/**
	 * Day, Hour and Minute each have fields 1 to 4, one set per index.
	 */
	private JTextField txtDay1;
	private JTextField txtDay2;
	private JTextField txtDay3;
	private JTextField txtDay4;
	private JTextField txtHour1;
	private JTextField txtMinute1;
	private JTextField txtHour2;
	private JTextField txtMinute2;
	private JTextField txtHour3;
	private JTextField txtMinute3;
	private JTextField txtHour4;
	private JTextField txtMinute4;
	/**
	 * Public like the other view panels above, so outside classes can reach them.
	 */
	public JPanel pnlEnergies;
	public JPanel pnlRMS;
	public JPanel pnlPeaks;
	public JPanel pnlHarmonics;
	public JPanel pnlInterHarmonics;
	public JPanel pnlSAGEvents;
	private JComboBox cbSAGRAM;
	private JTextField txtSAGValue;
	private JTextField txtSAGDate;
	private JTextField txtSAGDuration;
	private JTextField txtSAGQuery;
	/**
	 * Each SAG field has an EE-suffixed twin with the same role name. The two sets are separate
	 * components, so writing to one leaves the other unchanged.
	 */
	private JLabel lblSagEventFromEEprom;
	private JLabel label;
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
	/**
	 * SWELL pairs plain and EE-suffixed fields the same way SAG does.
	 */
	public JPanel pnlSWELLEvents;
	private JLabel lblSwellEventFrom;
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
	/**
	 * Interruption events follow the same plain and EE field pairing as SAG and SWELL.
	 */
	public JPanel pnlInterruptionEvents;
	private JLabel lblInterruptionEventFrom;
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
	private JComboBox cbHarmonics;
	private JComboBox cbInterHarmonics;

	

}
