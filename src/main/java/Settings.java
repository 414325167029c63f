/*
 * Builds a multi-tab Swing settings form whose widgets mirror static fields of Params, so that
 * Params always holds what the user last chose. Each widget's listener writes its value (often a
 * combo index rather than a display value) straight into Params. initSettings copies Params back
 * into every widget at the end of the constructor, after a factory reset and whenever a caller
 * asks. Because that copy fires the same listeners, values make a round trip back into Params.
 * Params.machineID chooses spinner limits, the alarm name list and which controls are visible.
 * Clock and firmware buttons only forward events to the handler set through setEventHandler.
 */
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.LineBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.text.DefaultFormatter;

public class Settings extends JPanel {

	private static final long serialVersionUID = 1185220405107259174L;
	FacileParam fp = null;
	/**
	 * Target of the clock and firmware button events. It stays null until setEventHandler is
	 * called, so clicking one of those buttons earlier throws NullPointerException.
	 */
	private EventsInterface ev_handler;
	private final JSpinner spMBAddress;
	private JComboBox cbBaudRate;
	private JComboBox cbEnergySaving;
	private JComboBox cbMeasCurrentChannel;
	private JComboBox cbMeasType;
	private JComboBox cbHPFFilter;
	private JComboBox cbParity;
	private JComboBox cbConnection;
	private JComboBox cbReactivePower;
	private JComboBox cbRS485;
	private JComboBox cbFreqDetection;
	private JComboBox cbVoltageInputType;
	private JComboBox cbEfficientMeas;
	private JComboBox cbIntegratorCond;
	private JComboBox cbOutputSwCond;
	private JComboBox cbFilteredMeas;
	private JComboBox cbFFT;
	private JComboBox cbMonth;
	private JLabel lblFftRepresentation;
	private JComboBox cbEnergyUnitFactor;
	private JSpinner spTARatio;
	private JSpinner spTADelay;
	private JSpinner spTVRatio;
	private JSpinner spTVDelay;
	private JSpinner spMinVRipple;
	private JSpinner spMinCurrentRipple;
	private JSpinner spMinPRipple;
	private JSpinner spDCFilter;
	private JSpinner spACFilter;
	private JSpinner spYear;
	private JSpinner spDay;
	private JSpinner spHour;
	private JSpinner spMinute;
	private JSpinner spMinCutOff;
	private JLabel lblYear;
	private JLabel lblMonth;
	private JLabel lblDay;
	private JLabel lblHour;
	private JLabel lblMinute;
	private JButton btnSyncDTPC;
	private JCheckBox chckbxFailEeprom;
	private JCheckBox chckbxPhaseReversal;
	private JCheckBox chckbxIOverrange;
	private JCheckBox chckbxIUnderrange;
	private JCheckBox chckbxI2Overrange;
	private JCheckBox chckbxI2Underrange;
	private JCheckBox chckbxI3Overrange;
	private JCheckBox chckbxI3Underrange;
	private JCheckBox chckbxVOverrange;
	private JCheckBox chckbxVUnderrange;
	private JCheckBox chckbxV2Overrange;
	private JCheckBox chckbxV2Underrange;
	private JCheckBox chckbxV3Overrange;
	private JCheckBox chckbxV3Underrange;
	/**
	 * Public, unlike most widgets, so other classes can reach the alarm address list directly as
	 * well as through getCbAlarmAddress.
	 */
	public JComboBox cbAlarmAddress;
	private JSpinner spAlarmThreshold;
	private JSpinner spAlarmHysteresis;
	public JSpinner spAlarmTripValue2;
	private JComboBox cbAlarmTresh;
	private JLabel lblAlarmTripValue2;
	private JLabel lblHPFFilter;
	private JLabel lblVoltageInputType;
	private JButton btnFactoryDefault2;
	private JButton btnFactoryDefault3;
	private JButton btnFactoryDefault1;
	private JLabel lblDelay;
	private JSpinner spDelay;
	private JLabel lblAttention1;
	private JLabel lblAttention2;
	private JButton btnSendDT;
	private JButton btnReadDT;
	private JPanel pnlFirmware;
	private JPanel panel_1;
	private JPanel pnlModbus;
	private JSpinner spPowThresholdExc;
	private JLabel lblSecondsForMeanRMS;
	private JSpinner spSecMeanRMS;
	private JLabel lblSecForMaxRMS;
	private JSpinner spSecMaxRMS;
	private JLabel lblSecForMinRMS;
	private JSpinner spSecForMinRMS;
	private JSpinner spMAXDemand;
	private JPanel pnlGroup4;
	private JPanel pnlGroup5;
	private JPanel pnlAlarmSettings;
	private JLabel lblAlarmDelay;
	private JLabel lblMinuteForMaxDemand;
	private JLabel lblInterruptionLevelInfo;
	private JLabel lblPowerThrExc;
	private JPanel pnlPowerQualitySettings;
	private JSpinner spNominalStarVoltage;
	private JSpinner spSagPercLvl;
	private JSpinner spSwellPercLvl;
	private JSpinner spInterrPercLvl;
	private JLabel lblEnergyUnitFactor;
	private JLabel lblV;
	private JLabel lblV_1;
	private JLabel lblV_2;
	private JLabel lblV_3;
	private JLabel lblStatusCheckParam;
	private JLabel lblMs;
	private JPanel pnlMultiAlarm;
	private JLabel lblAlarmAddress;
	private JLabel lblVoltageUnbalanceSetpoint;
	private JSpinner sprVoltageUnbalanceSetpoint;
	private JRadioButton rdbSingleValueAlarm;
	private JRadioButton rdbMultipleAlarm;
	/**
	 * The eight alarm-bit checkboxes in bit order, so position n holds the box named lblAlarmBitn.
	 * atLeastOne and initSettings look boxes up by bit number and rely on this order.
	 */
	private List<JCheckBox> alarmBitsMap = new ArrayList<JCheckBox>();
	private JSpinner sprAlarmDelay;

	/**
	 * Final, and assigned once in the constructor. The tab change listener reads it through the
	 * enclosing instance.
	 */
	final JTabbedPane tabbedPane ;

	/**
	 * Create the panel.
	 */
	public Settings() {
		// Fixed at 775 by 550 pixels. With the null layout set below, every child is placed only
		// by its own setBounds, so moving a control means editing its coordinates, and children
		// outside their parent's bounds are clipped.
		setBounds(new Rectangle(0, 0, 775, 550));

		setBorder(new LineBorder(new Color(0, 0, 0)));
		setLayout(null);

		// Init component
		tabbedPane =new JTabbedPane(JTabbedPane.TOP);
		// Only prints the newly selected tab index to standard output. Nothing else depends on tab
		// switches.
		tabbedPane.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				System.out.println("Selektirani tabl: "+ tabbedPane.getSelectedIndex());
			}
		});

		tabbedPane.setBounds(6, 6, 755, 523);
		add(tabbedPane);

		pnlModbus = new JPanel();
		// Tab titles come from language keys, and the order of addTab calls fixes the tab order:
		// panel1, panel2, panel5, panel3, then panel6.
		tabbedPane.addTab(FacileParam.loadLanguage("panel1"), null, pnlModbus, null);
		pnlModbus.setLayout(null);

		JLabel lblAddress = new JLabel(FacileParam.loadLanguage("lblAddress"));
		lblAddress.setBounds(41, 60, 59, 14);
		pnlModbus.add(lblAddress);

		JLabel lblParity = new JLabel(FacileParam.loadLanguage("lblParity"));
		lblParity.setBounds(42, 114, 46, 14);
		pnlModbus.add(lblParity);

		JLabel lblBaudRate = new JLabel(FacileParam.loadLanguage("lblBaudRate"));
		lblBaudRate.setBounds(42, 145, 59, 14);
		pnlModbus.add(lblBaudRate);

		cbBaudRate = new JComboBox();
		// Stores the selected position (0 to 7 in the list order below), not the baud number. For
		// example, choosing 9600 stores 3. Swing sends a DESELECTED and a SELECTED event per
		// change, and both read the new index, so the double write is harmless. There is no -1
		// guard here.
		cbBaudRate.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				Params.mbBaud =cbBaudRate.getSelectedIndex();
			}
		});
		cbBaudRate.setModel(new DefaultComboBoxModel(new String[] { "1200",
				"2400", "4800", "9600", "19200", "38400", "57600","115200" }));
		cbBaudRate.setBounds(129, 139, 86, 20);
		pnlModbus.add(cbBaudRate);

		// Restores Params to its defaults, then lets initSettings push them into every widget. The
		// same pair of calls sits behind the reset buttons on the other tabs and in defaultPage.
		JButton btnFactoryDefault = new JButton(FacileParam.loadLanguage("btnFactoryDefault"));
		btnFactoryDefault.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Params.setFactoryDefault();
				initSettings();
			}
		});
		btnFactoryDefault.setFont(new Font("Tahoma", Font.BOLD, 16));
		btnFactoryDefault.setBounds(587, 346, 152, 58);
		pnlModbus.add(btnFactoryDefault);

		spMBAddress = new JSpinner();
		// Reaches into the spinner's current editor to get its text field and formatter. The field
		// is used to make typed digits commit on each valid edit rather than only on Enter or
		// focus loss.
		final JComponent editorComponent = spMBAddress.getEditor();
		final JFormattedTextField editorField = (JFormattedTextField) editorComponent
				.getComponent(0);
		final DefaultFormatter editorFormatter = (DefaultFormatter) editorField
				.getFormatter();
		editorFormatter.setCommitsOnValidEdit(true);
		// The listener is attached before the model is set, and it casts to Integer because the
		// model below is built from int values.
		spMBAddress.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				Params.mbAddr = ((Integer) spMBAddress.getValue()).intValue();
			}
		});
		// Restricts the Modbus address to 1 through 255, starting at 1.
		spMBAddress.setModel(new SpinnerNumberModel(1, 1, 255, 1));
		spMBAddress.setBounds(128, 57, 67, 20);
		pnlModbus.add(spMBAddress);

		cbParity = new JComboBox();
		cbParity.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				// A -1 index occurs when the selection is cleared. Skipping it keeps -1 out of
				// Params.mbParity.
				if (cbParity.getSelectedIndex() != -1) {
					Params.mbParity = cbParity.getSelectedIndex();
				}
			}
		});
		cbParity.setModel(new DefaultComboBoxModel(new String[] { "NONE", "ODD", "EVEN" }));
		cbParity.setBounds(129, 111, 86, 20);
		pnlModbus.add(cbParity);

		lblDelay = new JLabel(FacileParam.loadLanguage("lblDelay"));
		lblDelay.setBounds(41, 86, 55, 16);
		pnlModbus.add(lblDelay);

		spDelay = new JSpinner();
		spDelay.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				// The value is in the unit the device uses; the spinner below allows 0 to 10000 in
				// steps of 1.
				Params.mbDelay=((Integer) spDelay.getValue()).intValue();
			}
		});
		spDelay.setModel(new SpinnerNumberModel(0, 0, 10000, 1));
		spDelay.setBounds(129, 84, 66, 20);
		pnlModbus.add(spDelay);

		lblYear = new JLabel(FacileParam.loadLanguage("lblYear"));
		lblYear.setVerifyInputWhenFocusTarget(false);
		lblYear.setRequestFocusEnabled(false);
		lblYear.setHorizontalAlignment(SwingConstants.LEFT);
		lblYear.setFont(new Font("Tahoma", Font.BOLD, 14));
		lblYear.setFocusable(false);
		lblYear.setBounds(363, 37, 101, 20);
		pnlModbus.add(lblYear);

		lblMonth = new JLabel(FacileParam.loadLanguage("lblMonth"));
		lblMonth.setVerifyInputWhenFocusTarget(false);
		lblMonth.setRequestFocusEnabled(false);
		lblMonth.setHorizontalAlignment(SwingConstants.LEFT);
		lblMonth.setFont(new Font("Tahoma", Font.BOLD, 14));
		lblMonth.setFocusable(false);
		lblMonth.setBounds(467, 37, 101, 20);
		pnlModbus.add(lblMonth);

		lblDay = new JLabel(FacileParam.loadLanguage("lblDay"));
		lblDay.setVerifyInputWhenFocusTarget(false);
		lblDay.setRequestFocusEnabled(false);
		lblDay.setHorizontalAlignment(SwingConstants.LEFT);
		lblDay.setFont(new Font("Tahoma", Font.BOLD, 14));
		lblDay.setFocusable(false);
		lblDay.setBounds(611, 37, 101, 20);
		pnlModbus.add(lblDay);

		spYear = new JSpinner();
		// No lower bound, an upper bound of 2100, and a start value of 0, so getRTC returns 0 for
		// the year until setRTC or the user sets one.
		spYear.setModel(new SpinnerNumberModel(new Integer(0), null, new Integer(
				2100), new Integer(1)));
		spYear.setOpaque(false);
		spYear.setFont(new Font("Tahoma", Font.PLAIN, 18));
		spYear.setFocusTraversalKeysEnabled(false);
		// The "#" pattern shows the year without a grouping separator, so 2100 appears as 2100 and
		// not as 2,100.
		spYear.setEditor(new JSpinner.NumberEditor(spYear, "#"));
		spYear.setBounds(363, 60, 94, 28);
		pnlModbus.add(spYear);

		cbMonth = new JComboBox();
		// Month names are HTML-centred strings. Position 0 to 11 stands for month 1 to 12 in
		// setRTC and getRTC.
		cbMonth.setModel(new DefaultComboBoxModel(new String[] { "<HTML><CENTER>JANUARY</CENTER></HTML>",
				"<HTML><CENTER>FEBRUARY</CENTER></HTML>",
				"<HTML><CENTER>MARCH</CENTER></HTML>",
				"<HTML><CENTER>APRIL</CENTER></HTML>", "<HTML><CENTER>MAY</CENTER></HTML>",
				"<HTML><CENTER>JUNE</CENTER></HTML>", "<HTML><CENTER>JULY</CENTER></HTML>",
				"<HTML><CENTER>AUGUST</CENTER></HTML>",
				"<HTML><CENTER>SEPTEMBER</CENTER></HTML>",
				"<HTML><CENTER>OCTOBER</CENTER></HTML>",
				"<HTML><CENTER>NOVEMBER</CENTER></HTML>", "<HTML><CENTER>DECEMBER</CENTER></HTML>" }));
		cbMonth.setSelectedIndex(0);
		cbMonth.setFont(new Font("Segoe UI", Font.BOLD, 16));
		cbMonth.setBounds(468, 63, 134, 22);
		pnlModbus.add(cbMonth);

		spDay = new JSpinner();
		// Accepts 1 to 31 whatever month is chosen.
		spDay.setModel(new SpinnerNumberModel(1, 1, 31, 1));
		spDay.setOpaque(false);
		spDay.setFont(new Font("Tahoma", Font.PLAIN, 18));
		spDay.setFocusTraversalKeysEnabled(false);
		spDay.setBounds(612, 60, 54, 28);
		pnlModbus.add(spDay);

		lblHour = new JLabel(FacileParam.loadLanguage("lblHour"));
		lblHour.setVerifyInputWhenFocusTarget(false);
		lblHour.setRequestFocusEnabled(false);
		lblHour.setHorizontalAlignment(SwingConstants.LEFT);
		lblHour.setFont(new Font("Tahoma", Font.BOLD, 14));
		lblHour.setFocusable(false);
		lblHour.setBounds(363, 92, 101, 20);
		pnlModbus.add(lblHour);

		lblMinute = new JLabel(FacileParam.loadLanguage("lblMinute"));
		lblMinute.setVerifyInputWhenFocusTarget(false);
		lblMinute.setRequestFocusEnabled(false);
		lblMinute.setHorizontalAlignment(SwingConstants.LEFT);
		lblMinute.setFont(new Font("Tahoma", Font.BOLD, 14));
		lblMinute.setFocusable(false);
		lblMinute.setBounds(467, 92, 101, 20);
		pnlModbus.add(lblMinute);

		spHour = new JSpinner();
		// The hour spinner accepts 0 through 23 inclusive.
		spHour.setModel(new SpinnerNumberModel(0, 0, 23, 1));
		spHour.setOpaque(false);
		spHour.setFont(new Font("Tahoma", Font.PLAIN, 18));
		spHour.setFocusTraversalKeysEnabled(false);
		spHour.setBounds(363, 112, 94, 28);
		pnlModbus.add(spHour);

		spMinute = new JSpinner();
		// The minute spinner accepts 0 through 59 inclusive.
		spMinute.setModel(new SpinnerNumberModel(0, 0, 59, 1));
		spMinute.setOpaque(false);
		spMinute.setFont(new Font("Tahoma", Font.PLAIN, 18));
		spMinute.setFocusTraversalKeysEnabled(false);
		spMinute.setBounds(467, 112, 94, 28);
		pnlModbus.add(spMinute);

		btnReadDT = new JButton(FacileParam.loadLanguage("btnReadDT"));
		btnReadDT.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Only forwards FacileEvReadRTC to the handler. The date spinners change only when
				// setRTC is called.
				ev_handler.executeEvent(EventsEnum.FacileEvReadRTC);
			}
		});
		btnReadDT.setHorizontalTextPosition(SwingConstants.CENTER);
		btnReadDT.setFont(new Font("Tahoma", Font.BOLD, 12));
		btnReadDT.setBounds(363, 142, 303, 28);
		pnlModbus.add(btnReadDT);

		btnSendDT = new JButton(FacileParam.loadLanguage("btnSendDT"));
		btnSendDT.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Only forwards FacileEvWriteRTC. getRTC exposes the shown date and time as an int
				// array for whoever handles the event.
				ev_handler.executeEvent(EventsEnum.FacileEvWriteRTC);
			}
		});
		btnSendDT.setHorizontalTextPosition(SwingConstants.CENTER);
		btnSendDT.setFont(new Font("Tahoma", Font.BOLD, 12));
		btnSendDT.setBounds(363, 172, 303, 28);
		pnlModbus.add(btnSendDT);

		btnSyncDTPC = new JButton(FacileParam.loadLanguage("btnSyncDTPC"));
		btnSyncDTPC.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Forwards FacileEvSyncWriteRTC. The date and time spinners are not read here.
				ev_handler.executeEvent(EventsEnum.FacileEvSyncWriteRTC);
			}
		});
		btnSyncDTPC.setHorizontalTextPosition(SwingConstants.CENTER);
		btnSyncDTPC.setFont(new Font("Tahoma", Font.BOLD, 12));
		btnSyncDTPC.setBounds(363, 202, 303, 39);
		pnlModbus.add(btnSyncDTPC);

		final JPanel pnlGlobal = new JPanel();
		tabbedPane.addTab(FacileParam.loadLanguage("panel2"), null, pnlGlobal, null);
		pnlGlobal.setLayout(null);

		JLabel lblEnergySaving = new JLabel(FacileParam.loadLanguage("lblEnergySaving"));
		lblEnergySaving.setBounds(332, 24, 81, 14);
		pnlGlobal.add(lblEnergySaving);

		cbEnergySaving = new JComboBox();
		cbEnergySaving.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				// The guard matters here because the constructor clears this box with
				// setSelectedIndex(-1) below, which fires a DESELECTED event whose index is -1.
				if (cbEnergySaving.getSelectedIndex() != -1) {
					Params.gs_energySaving = cbEnergySaving.getSelectedIndex();
					
				}
			}
		});
		cbEnergySaving.setModel(new DefaultComboBoxModel(new String[] { FacileParam.loadLanguage("cbEnergy_1"), FacileParam.loadLanguage("cbEnergy_2") }));
		cbEnergySaving.setBounds(332, 37, 186, 20);
		// Starts with no selection. initSettings later selects the index stored in Params.
		cbEnergySaving.setSelectedIndex(-1);
		pnlGlobal.add(cbEnergySaving);

		JLabel lblCurrentMeasurementChannel = new JLabel(FacileParam.loadLanguage("lblMeasurementChannel"));
		lblCurrentMeasurementChannel.setBounds(10, 24, 216, 14);
		pnlGlobal.add(lblCurrentMeasurementChannel);

		cbMeasCurrentChannel = new JComboBox();
		cbMeasCurrentChannel.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				if (cbMeasCurrentChannel.getSelectedIndex() != -1) {
					Params.gs_currentMeasurementType = cbMeasCurrentChannel
							.getSelectedIndex();
				}
			}
		});
		cbMeasCurrentChannel.setModel(new DefaultComboBoxModel(new String[] { FacileParam.loadLanguage("cbMeasChan_1"), FacileParam.loadLanguage("cbMeasChan_2") }));
		cbMeasCurrentChannel.setBounds(10, 37, 216, 20);
		// Cleared like the energy saving box; the listener's -1 guard filters the resulting event.
		cbMeasCurrentChannel.setSelectedIndex(-1);
		pnlGlobal.add(cbMeasCurrentChannel);

		JLabel lblMeasurementType = new JLabel(FacileParam.loadLanguage("lblMeasurementType"));
		lblMeasurementType.setBounds(332, 108, 125, 14);
		pnlGlobal.add(lblMeasurementType);

		cbMeasType = new JComboBox();
		cbMeasType.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				if (cbMeasType.getSelectedIndex() != -1) {
					Params.gs_measType = cbMeasType.getSelectedIndex();
				}
			}
		});
		cbMeasType.setModel(new DefaultComboBoxModel(new String[] {FacileParam.loadLanguage("cbMeasType_1"), FacileParam.loadLanguage("cbMeasType_2"), FacileParam.loadLanguage("cbMeasType_3"),FacileParam.loadLanguage("cbMeasType_4")}));
		cbMeasType.setBounds(332, 124, 186, 20);
		cbMeasType.setSelectedIndex(-1);
		pnlGlobal.add(cbMeasType);

		btnFactoryDefault2 = new JButton(FacileParam.loadLanguage("btnFactoryDefault"));
		btnFactoryDefault2.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Params.setFactoryDefault();
				initSettings();
			}
		});
		btnFactoryDefault2.setFont(new Font("Tahoma", Font.BOLD, 16));
		btnFactoryDefault2.setBounds(587, 346, 152, 58);
		pnlGlobal.add(btnFactoryDefault2);

		lblHPFFilter = new JLabel(FacileParam.loadLanguage("lblHPFFilter"));
		// The HPF label and combo start hidden, and no method in this class makes them visible.
		// initSettings still sets their selection from Params.
		lblHPFFilter.setVisible(false);
		lblHPFFilter.setBounds(10, 153, 165, 14);
		pnlGlobal.add(lblHPFFilter);

		cbHPFFilter = new JComboBox();
		cbHPFFilter.setVisible(false);
		// Uses an ActionListener, which fires once per selection, including the programmatic
		// setSelectedIndex in initSettings.
		cbHPFFilter.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Params.gs_hpfFilter = cbHPFFilter.getSelectedIndex();
			}
		});
		cbHPFFilter.setModel(new DefaultComboBoxModel(new String[] { FacileParam.loadLanguage("cbHPFFilter_1"), FacileParam.loadLanguage("cbHPFFilter_2") }));
		cbHPFFilter.setBounds(10, 168, 216, 20);
		pnlGlobal.add(cbHPFFilter);

		JLabel lblConnection = new JLabel(FacileParam.loadLanguage("lblConnection"));
		lblConnection.setBounds(10, 65, 81, 14);
		pnlGlobal.add(lblConnection);

		cbConnection = new JComboBox();
		cbConnection.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				// Writes the raw index with no -1 guard. Any cleared selection would store -1.
				Params.gs_connection = cbConnection.getSelectedIndex();
			}
		});
		cbConnection.setModel(new DefaultComboBoxModel(new String[] { FacileParam.loadLanguage("cbConnection_1"), FacileParam.loadLanguage("cbConnection_2"), FacileParam.loadLanguage("cbConnection_3"), FacileParam.loadLanguage("cbConnection_4") }));
		cbConnection.setBounds(10, 79, 216, 20);
		pnlGlobal.add(cbConnection);
		
		lblFftRepresentation = new JLabel(FacileParam.loadLanguage("lblFftRepresentation"));
		// FFT controls start hidden. initSettings shows them only for machine IDs 0, 32 and 61.
		lblFftRepresentation.setVisible(false);
		lblFftRepresentation.setBounds(10, 108, 216, 14);
		pnlGlobal.add(lblFftRepresentation);
		
		cbFFT = new JComboBox();
		cbFFT.setVisible(false);
		cbFFT.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				Params.gs_fft=cbFFT.getSelectedIndex();
			}
		});
		cbFFT.setModel(new DefaultComboBoxModel(new String[] {FacileParam.loadLanguage("cbFFT_1"), FacileParam.loadLanguage("cbFFT_2")}));
		cbFFT.setBounds(10, 122, 216, 20);
		pnlGlobal.add(cbFFT);

		JLabel lblReactivePowerCalculation = new JLabel(FacileParam.loadLanguage("lblReactivePowerCalculation"));
		lblReactivePowerCalculation.setBounds(10, 199, 216, 14);
		pnlGlobal.add(lblReactivePowerCalculation);

		cbReactivePower = new JComboBox();
		cbReactivePower.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				Params.gs_reactivePowCalc = cbReactivePower.getSelectedIndex();
			}
		});
		cbReactivePower.setModel(new DefaultComboBoxModel(new String[] { FacileParam.loadLanguage("cbReactivePower_1"), FacileParam.loadLanguage("cbReactivePower_2")}));
		cbReactivePower.setBounds(10, 214, 216, 20);
		pnlGlobal.add(cbReactivePower);

		JLabel lblRsSaSwitch = new JLabel(FacileParam.loadLanguage("lblRsSaSwitch"));
		lblRsSaSwitch.setBounds(10, 252, 216, 14);
		pnlGlobal.add(lblRsSaSwitch);

		cbRS485 = new JComboBox();
		cbRS485.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				Params.gs_rs485switch = cbRS485.getSelectedIndex();
			}
		});
		cbRS485.setModel(new DefaultComboBoxModel(new String[] { FacileParam.loadLanguage("cbRS485_1"), FacileParam.loadLanguage("cbRS485_2")}));
		cbRS485.setBounds(10, 265, 216, 20);
		pnlGlobal.add(cbRS485);

		JLabel lblFrequencyDetectionChannel = new JLabel(FacileParam.loadLanguage("lblFrequencyDetectionChannel"));
		lblFrequencyDetectionChannel.setBounds(10, 296, 216, 14);
		pnlGlobal.add(lblFrequencyDetectionChannel);

		cbFreqDetection = new JComboBox();
		cbFreqDetection.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				Params.gs_freqDetectionCH = (cbFreqDetection.getSelectedIndex());
			}
		});
		cbFreqDetection.setModel(new DefaultComboBoxModel(new String[] { FacileParam.loadLanguage("cbFreqDect_1"), FacileParam.loadLanguage("cbFreqDect_2") }));
		cbFreqDetection.setBounds(10, 310, 216, 20);
		pnlGlobal.add(cbFreqDetection);

		lblVoltageInputType = new JLabel(FacileParam.loadLanguage("lblVoltageInputType"));
		lblVoltageInputType.setBounds(10, 346, 216, 14);
		pnlGlobal.add(lblVoltageInputType);

		cbVoltageInputType = new JComboBox();
		cbVoltageInputType.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				Params.gs_voltageInputType = (cbVoltageInputType.getSelectedIndex());
			}
		});
		cbVoltageInputType.setModel(new DefaultComboBoxModel(new String[] { FacileParam.loadLanguage("cbVoltageInputType_1"), FacileParam.loadLanguage("cbVoltageInputType_2"),}));
		cbVoltageInputType.setBounds(10, 360, 216, 20);
		pnlGlobal.add(cbVoltageInputType);

		JLabel lblEfficientMeasurement = new JLabel(FacileParam.loadLanguage("lblEfficientMeasurement"));
		// Starts hidden, and no method in this class shows it. Its combo still takes its selection
		// from Params.
		lblEfficientMeasurement.setVisible(false);
		lblEfficientMeasurement.setBounds(332, 65, 165, 14);
		pnlGlobal.add(lblEfficientMeasurement);

		cbEfficientMeas = new JComboBox();
		cbEfficientMeas.setVisible(false);
		cbEfficientMeas.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				Params.gs_efficiencyMeas = cbEfficientMeas.getSelectedIndex();
			}
		});
		cbEfficientMeas.setModel(new DefaultComboBoxModel(new String[] { FacileParam.loadLanguage("cbEfficientMeas_1"), FacileParam.loadLanguage("cbEfficientMeas_2") }));
		cbEfficientMeas.setBounds(332, 77, 186, 20);
		pnlGlobal.add(cbEfficientMeas);

		JLabel lblIntegratorCondition = new JLabel(FacileParam.loadLanguage("lblIntegratorCondition"));
		lblIntegratorCondition.setBounds(332, 155, 149, 14);
		pnlGlobal.add(lblIntegratorCondition);

		cbIntegratorCond = new JComboBox();
		cbIntegratorCond.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				Params.gs_integratorCondition = cbIntegratorCond.getSelectedIndex();
			}
		});
		cbIntegratorCond.setModel(new DefaultComboBoxModel(new String[] { FacileParam.loadLanguage("cbIntegratorCond_1"), FacileParam.loadLanguage("cbIntegratorCond_2") }));
		cbIntegratorCond.setBounds(330, 168, 186, 20);
		pnlGlobal.add(cbIntegratorCond);

		JLabel lblFilteredMeasurements = new JLabel(FacileParam.loadLanguage("lblFilteredMeasurements"));
		lblFilteredMeasurements.setBounds(332, 252, 186, 14);
		pnlGlobal.add(lblFilteredMeasurements);

		cbFilteredMeas = new JComboBox();
		cbFilteredMeas.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				Params.gs_filteredMeas = cbFilteredMeas.getSelectedIndex();
			}
		});
		cbFilteredMeas.setModel(new DefaultComboBoxModel(new String[] { FacileParam.loadLanguage("cbFilteredMeas_1"), FacileParam.loadLanguage("cbFilteredMeas_2") }));
		cbFilteredMeas.setBounds(332, 265, 186, 20);
		pnlGlobal.add(cbFilteredMeas);

		JPanel panel_2 = new JPanel();
		panel_2.setBounds(384, 360, -87, -43);
		pnlGlobal.add(panel_2);

		lblEnergyUnitFactor = new JLabel(FacileParam.loadLanguage("lblEnergyUnitFactor"));
		lblEnergyUnitFactor.setBounds(10, 392, 216, 16);
		pnlGlobal.add(lblEnergyUnitFactor);

		cbEnergyUnitFactor = new JComboBox();
		cbEnergyUnitFactor.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				// Maps list position to a stored code rather than storing the index: 0 (Wh/10)
				// stores 0, 1 (Wh) stores 1, and 2 (KWh) stores 4. initSettings applies the
				// reverse mapping. Any other index leaves the stored code unchanged.
				if (cbEnergyUnitFactor.getSelectedIndex() == 0) {
					Params.gs_EnergyUnitFactor = 0;
				} else if (cbEnergyUnitFactor.getSelectedIndex() == 1) {
					Params.gs_EnergyUnitFactor = 1;
				} else if (cbEnergyUnitFactor.getSelectedIndex() == 2) {
					Params.gs_EnergyUnitFactor = 4;
				}
			}
		});
		// The item order must stay in step with the 0, 1, 4 mapping in the listener above and in
		// initSettings.
		cbEnergyUnitFactor.setModel(new DefaultComboBoxModel(new String[] {"[Wh/10]", "[Wh]", "[KWh]"}));
		cbEnergyUnitFactor.setBounds(10, 407, 216, 20);
		pnlGlobal.add(cbEnergyUnitFactor);

		JPanel pnlPowerSettings = new JPanel();
		tabbedPane.addTab(FacileParam.loadLanguage("panel5"), null, pnlPowerSettings, null);
		pnlPowerSettings.setLayout(null);

		btnFactoryDefault1 = new JButton(FacileParam.loadLanguage("btnFactoryDefault"));
		btnFactoryDefault1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Params.setFactoryDefault();
				initSettings();
			}
		});
		btnFactoryDefault1.setFont(new Font("Tahoma", Font.BOLD, 16));
		btnFactoryDefault1.setBounds(587, 346, 152, 58);
		pnlPowerSettings.add(btnFactoryDefault1);

		JLabel lblTatransucerRatio = new JLabel(FacileParam.loadLanguage("lblTatransucerRatio"));
		lblTatransucerRatio.setBounds(10, 21, 150, 14);
		pnlPowerSettings.add(lblTatransucerRatio);

		spTARatio = new JSpinner();
		spTARatio.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				// The Float cast holds only because the model below is built from Float values.
				// Replacing it with an Integer or Double model would make this listener throw
				// ClassCastException.
				Params.ps_TAratio = ((Float)spTARatio.getValue()).floatValue();
			}
		});
		// Float model with no lower or upper bound, a start of 1 and a step of 1.
		spTARatio.setModel(new SpinnerNumberModel(new Float(1),
				null, null, new Float(1)));
		spTARatio.setBounds(10, 35, 89, 20);
		pnlPowerSettings.add(spTARatio);

		JLabel lblTatransducerDelay = new JLabel(FacileParam.loadLanguage("lblTatransducerDelay"));
		lblTatransducerDelay.setBounds(10, 67, 150, 14);
		pnlPowerSettings.add(lblTatransducerDelay);

		spTADelay = new JSpinner();
		spTADelay.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				Params.ps_TAdelay = ((Float)spTADelay.getValue()).floatValue();
			}
		});
		spTADelay.setModel(new SpinnerNumberModel(new Float(0),
				null, null, new Float(1)));
		spTADelay.setBounds(10, 81, 89, 20);
		pnlPowerSettings.add(spTADelay);

		JLabel lblTvtransducerRatio = new JLabel(FacileParam.loadLanguage("lblTvtransducerRatio"));
		lblTvtransducerRatio.setBounds(10, 112, 150, 14);
		pnlPowerSettings.add(lblTvtransducerRatio);

		spTVRatio = new JSpinner();
		spTVRatio.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				Params.ps_TVratio=((Float)spTVRatio.getValue()).floatValue();
			}
		});
		spTVRatio.setModel(new SpinnerNumberModel(new Float(1),
				null, null, new Float(1)));
		spTVRatio.setBounds(10, 124, 89, 20);
		pnlPowerSettings.add(spTVRatio);

		JLabel lblTvtransducerDelay = new JLabel(FacileParam.loadLanguage("lblTvtransducerDelay"));
		lblTvtransducerDelay.setBounds(10, 155, 150, 14);
		pnlPowerSettings.add(lblTvtransducerDelay);

		spTVDelay = new JSpinner();
		spTVDelay.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				Params.ps_TVdelay = ((Float)spTVDelay.getValue()).floatValue();
			}
		});
		spTVDelay.setModel(new SpinnerNumberModel(Float.valueOf(0),
				null, null, Float.valueOf(1)));
		spTVDelay.setBounds(10, 170, 89, 20);
		pnlPowerSettings.add(spTVDelay);

		JLabel lblMinVoltageRipple = new JLabel(FacileParam.loadLanguage("lblMinVoltageRipple"));
		lblMinVoltageRipple.setBounds(10, 201, 150, 14);
		pnlPowerSettings.add(lblMinVoltageRipple);

		spMinVRipple = new JSpinner();
		spMinVRipple.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				Params.ps_minVoltageRipple=((Float)spMinVRipple.getValue()).floatValue();
			}
		});
		spMinVRipple.setModel(new SpinnerNumberModel(Float.valueOf(0),
				null, null, Float.valueOf(1)));
		spMinVRipple.setBounds(10, 214, 89, 20);
		pnlPowerSettings.add(spMinVRipple);

		JLabel lblMinimumCurrentRipple = new JLabel(FacileParam.loadLanguage("lblMinimumCurrentRipple"));
		lblMinimumCurrentRipple.setBounds(10, 245, 164, 14);
		pnlPowerSettings.add(lblMinimumCurrentRipple);

		spMinCurrentRipple = new JSpinner();
		spMinCurrentRipple.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				Params.ps_minCurrentRipple=((Float)spMinCurrentRipple.getValue()).floatValue();
			}
		});
		spMinCurrentRipple.setModel(new SpinnerNumberModel(new Float(0),
				null, null, new Float(1)));
		spMinCurrentRipple.setBounds(10, 260, 89, 20);
		pnlPowerSettings.add(spMinCurrentRipple);

		JLabel lblMinmumPowerRipple = new JLabel(FacileParam.loadLanguage("lblMinmumPowerRipple"));
		lblMinmumPowerRipple.setBounds(10, 294, 150, 14);
		pnlPowerSettings.add(lblMinmumPowerRipple);

		spMinPRipple = new JSpinner();
		spMinPRipple.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				Params.ps_minPowerRipple = ((Float)spMinPRipple.getValue()).floatValue();
			}
		});
		spMinPRipple.setModel(new SpinnerNumberModel(new Float(0),
				null, null, new Float(1)));
		spMinPRipple.setBounds(10, 309, 89, 20);
		pnlPowerSettings.add(spMinPRipple);

		JLabel lblDcFilter = new JLabel(FacileParam.loadLanguage("lblDcFilter"));
		lblDcFilter.setBounds(246, 21, 94, 14);
		pnlPowerSettings.add(lblDcFilter);

		spDCFilter = new JSpinner();
		spDCFilter.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				// Integer model with no bounds and a start of 10, matching the Integer cast in the
				// listener.
				Params.ps_DCFilter = ((Integer)spDCFilter.getValue()).intValue();
			}
		});
		spDCFilter.setModel(new SpinnerNumberModel(
				new Integer(10), null, null, new Integer(1)));
		spDCFilter.setBounds(246, 35, 58, 20);
		pnlPowerSettings.add(spDCFilter);

		JLabel lblAcFilter = new JLabel(FacileParam.loadLanguage("lblAcFilter"));
		lblAcFilter.setBounds(246, 67, 150, 14);
		pnlPowerSettings.add(lblAcFilter);

		spACFilter = new JSpinner();
		spACFilter.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				Params.ps_ACFilter = ((Integer)spACFilter.getValue()).intValue();
			}
		});
		// Integer model with no bounds and a start of 50.
		spACFilter.setModel(new SpinnerNumberModel(new Integer(50),
				null, null, new Integer(1)));
		spACFilter.setBounds(246, 81, 58, 20);
		pnlPowerSettings.add(spACFilter);

		// A read-only pane that shows a localized help text beside the power fields.
		JEditorPane dtrpnTaTransducerRatio = new JEditorPane();
		dtrpnTaTransducerRatio.setText(FacileParam.loadLanguage("dtrpnTaTransducerRatio"));
		dtrpnTaTransducerRatio.setEditable(false);
		dtrpnTaTransducerRatio.setBounds(245, 201, 457, 124);
		pnlPowerSettings.add(dtrpnTaTransducerRatio);

		lblMinuteForMaxDemand = new JLabel(FacileParam.loadLanguage("lblMinuteForMaxDemand"));
		lblMinuteForMaxDemand.setBounds(359, 20, 195, 16);
		pnlPowerSettings.add(lblMinuteForMaxDemand);

		lblPowerThrExc = new JLabel(FacileParam.loadLanguage("lblPowerThrExc"));
		lblPowerThrExc.setBounds(566, 20, 173, 16);
		pnlPowerSettings.add(lblPowerThrExc);

		spMAXDemand = new JSpinner();
		// Here the model is set before the listener is attached. It limits the value to 0 through
		// 60.
		spMAXDemand.setModel(new SpinnerNumberModel(0, 0, 60, 1));
		spMAXDemand.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				Params.ps_Min4MaxDemand=((Integer)spMAXDemand.getValue()).intValue();
			}
		});
		spMAXDemand.setBounds(359, 35, 58, 20);
		pnlPowerSettings.add(spMAXDemand);
		
		spPowThresholdExc = new JSpinner();
		// No model is set for this spinner, so it keeps JSpinner's default unbounded Integer
		// model. That default is what makes the Integer cast work.
		spPowThresholdExc.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				Params.ps_PowThresholdExc = ((Integer)spPowThresholdExc.getValue()).intValue();
			}
		});
		spPowThresholdExc.setBounds(566, 35, 55, 20);
		pnlPowerSettings.add(spPowThresholdExc);
		
		lblSecondsForMeanRMS = new  JLabel(FacileParam.loadLanguage("lblSecondsForMeanRMS"));
		lblSecondsForMeanRMS.setBounds(359, 66, 186, 16);
		pnlPowerSettings.add(lblSecondsForMeanRMS);

		spSecMeanRMS = new JSpinner();
		// Machine ID 61 gets an upper limit of 60 and every other ID gets 30. initSettings repeats
		// this choice because machineID can change after the panel is built.
		if(Params.machineID==61)
		{
			spSecMeanRMS.setModel(new SpinnerNumberModel(0, 0, 60, 1));
		}else{
			spSecMeanRMS.setModel(new SpinnerNumberModel(0, 0, 30, 1));
		}
		spSecMeanRMS.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				Params.ps_Sec4MeanRMS = ((Integer)spSecMeanRMS.getValue()).intValue();
			}
		});
		spSecMeanRMS.setBounds(359, 81, 58, 20);
		pnlPowerSettings.add(spSecMeanRMS);

		lblSecForMaxRMS = new JLabel(FacileParam.loadLanguage("lblSecForMaxRMS"));
		lblSecForMaxRMS.setBounds(566, 64, 173, 16);
		pnlPowerSettings.add(lblSecForMaxRMS);

		spSecMaxRMS = new JSpinner();
		if(Params.machineID==61)
		{
			// A null minimum leaves this spinner without a lower bound. It starts at 1.
			spSecMaxRMS.setModel(new SpinnerNumberModel(1, null, 60, 1));
		}else{
			spSecMaxRMS.setModel(new SpinnerNumberModel(1, null, 30, 1));
		}	
		spSecMaxRMS.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				Params.ps_Sec4MaxRMS = ((Integer)spSecMaxRMS.getValue()).intValue();
			}
		});
		spSecMaxRMS.setBounds(566, 81, 55, 20);
		pnlPowerSettings.add(spSecMaxRMS);

		lblSecForMinRMS = new JLabel(FacileParam.loadLanguage("lblSecForMinRMS"));
		lblSecForMinRMS.setBounds(359, 111, 186, 16);
		pnlPowerSettings.add(lblSecForMinRMS);

		spSecForMinRMS = new JSpinner();
		if(Params.machineID==61)
		{
			// The minimum RMS period is bounded below by 1, unlike the mean RMS spinner, which
			// allows 0.
			spSecForMinRMS.setModel(new SpinnerNumberModel(1, 1, 60, 1)); 
		}else{
			spSecForMinRMS.setModel(new SpinnerNumberModel(1, 1, 30, 1));
		}	
		spSecForMinRMS.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				Params.ps_Sec4MinRMS = ((Integer)spSecForMinRMS.getValue()).intValue();
				
			}
		});
		spSecForMinRMS.setBounds(359, 126, 58, 20);
		pnlPowerSettings.add(spSecForMinRMS);

		// Empty bevelled panels that frame groups of controls. They are added after those
		// controls, and Swing paints later-added children behind earlier ones, so the frames sit
		// beneath the fields they surround.
		JPanel pnlGroup1 = new JPanel();
		pnlGroup1.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.BLACK, null, null, null));
		pnlGroup1.setBounds(5, 15, 195, 179);
		pnlPowerSettings.add(pnlGroup1);

		JPanel pnlGroup2 = new JPanel();
		pnlGroup2.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.BLACK, null, null, null));
		pnlGroup2.setBounds(5, 194, 195, 148);
		pnlPowerSettings.add(pnlGroup2);

		JPanel pnlGroup3 = new JPanel();
		pnlGroup3.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.BLACK, null, null, null));
		pnlGroup3.setBounds(212, 15, 138, 109);
		pnlPowerSettings.add(pnlGroup3);

		pnlGroup4 = new JPanel();
		pnlGroup4.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.BLACK, null, null, null));
		pnlGroup4.setBounds(355, 12, 382, 49);
		pnlPowerSettings.add(pnlGroup4);

		pnlGroup5 = new JPanel();
		pnlGroup5.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.BLACK, null, null, null));
		pnlGroup5.setBounds(355, 63, 384, 89);
		pnlPowerSettings.add(pnlGroup5);

		pnlAlarmSettings = new JPanel();
		tabbedPane.addTab(FacileParam.loadLanguage("panel3"), null, pnlAlarmSettings, null);
		pnlAlarmSettings.setLayout(null);

		btnFactoryDefault3 = new JButton(FacileParam.loadLanguage("btnFactoryDefault"));
		btnFactoryDefault3.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Params.setFactoryDefault();
				initSettings();
			}
		});
		btnFactoryDefault3.setFont(new Font("Tahoma", Font.BOLD, 16));
		btnFactoryDefault3.setBounds(568, 412, 159, 46);
		pnlAlarmSettings.add(btnFactoryDefault3);

		JPanel panel = new JPanel();
		panel.setBorder(new LineBorder(new Color(0, 0, 0)));
		panel.setBounds(6, 12, 256, 388);
		pnlAlarmSettings.add(panel);
		panel.setLayout(null);

		// Alarm-enable checkboxes are stacked 27 pixels apart inside a panel with a null layout.
		chckbxFailEeprom = new JCheckBox(FacileParam.loadLanguage("chckbxFailEeprom"));
		chckbxFailEeprom.setBounds(6, 4, 235, 23);
		panel.add(chckbxFailEeprom);

		chckbxPhaseReversal = new JCheckBox(FacileParam.loadLanguage("chckbxPhaseReversal"));
		chckbxPhaseReversal.setBounds(6, 31, 235, 23);
		panel.add(chckbxPhaseReversal);

		chckbxIOverrange = new JCheckBox(FacileParam.loadLanguage("chckbxIOverrange"));
		chckbxIOverrange.setBounds(6, 58, 235, 23);
		panel.add(chckbxIOverrange);

		chckbxIUnderrange = new JCheckBox(FacileParam.loadLanguage("chckbxIUnderrange"));
		chckbxIUnderrange.setBounds(6, 85, 235, 23);
		panel.add(chckbxIUnderrange);

		chckbxI2Overrange = new JCheckBox(FacileParam.loadLanguage("chckbxI2Overrange"));
		chckbxI2Overrange.setBounds(6, 112, 235, 23);
		panel.add(chckbxI2Overrange);

		chckbxI2Underrange = new JCheckBox(FacileParam.loadLanguage("chckbxI2Underrange"));
		chckbxI2Underrange.setBounds(6, 139, 235, 23);
		panel.add(chckbxI2Underrange);

		chckbxI3Overrange = new JCheckBox(FacileParam.loadLanguage("chckbxI3Overrange"));
		chckbxI3Overrange.setBounds(6, 166, 235, 23);
		panel.add(chckbxI3Overrange);

		chckbxI3Underrange = new JCheckBox(FacileParam.loadLanguage("chckbxI3Underrange"));
		chckbxI3Underrange.setBounds(6, 193, 235, 23);
		panel.add(chckbxI3Underrange);

		chckbxVOverrange = new JCheckBox(FacileParam.loadLanguage("chckbxVOverrange"));
		chckbxVOverrange.setBounds(6, 220, 235, 23);
		panel.add(chckbxVOverrange);

		chckbxVUnderrange = new JCheckBox(FacileParam.loadLanguage("chckbxVUnderrange"));
		chckbxVUnderrange.setBounds(6, 247, 235, 23);
		panel.add(chckbxVUnderrange);

		chckbxV2Overrange = new JCheckBox(FacileParam.loadLanguage("chckbxV2Overrange"));
		chckbxV2Overrange.setBounds(6, 274, 235, 23);
		panel.add(chckbxV2Overrange);

		chckbxV2Underrange = new JCheckBox(FacileParam.loadLanguage("chckbxV2Underrange"));
		chckbxV2Underrange.setBounds(6, 301, 235, 23);
		panel.add(chckbxV2Underrange);

		chckbxV3Overrange = new JCheckBox(FacileParam.loadLanguage("chckbxV3Overrange"));
		chckbxV3Overrange.setBounds(6, 328, 235, 23);
		panel.add(chckbxV3Overrange);

		chckbxV3Underrange = new JCheckBox(FacileParam.loadLanguage("chckbxV3Underrange"));
		chckbxV3Underrange.setBounds(6, 355, 235, 23);
		panel.add(chckbxV3Underrange);
		// Each checkbox writes 1 or 0 into its Params field. A ChangeListener also fires on
		// rollover and press, which just rewrites the same value. Boxes without a digit in their
		// name map to the channel 1 fields, for example chckbxVUnderrange writes a_V1UNDERRANGE.
		chckbxV3Underrange.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				Params.a_V3UNDERRANGE = convertBoolToInt(chckbxV3Underrange.isSelected());
			}
		});
		chckbxV3Overrange.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				Params.a_V3OVERRANGE = convertBoolToInt(chckbxV3Overrange.isSelected());
			}
		});
		chckbxV2Underrange.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				Params.a_V2UNDERRANGE = convertBoolToInt(chckbxV2Underrange.isSelected());
			}
		});
		chckbxV2Overrange.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				Params.a_V2OVERRANGE = convertBoolToInt(chckbxV2Overrange.isSelected());
			}
		});
		chckbxVUnderrange.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				Params.a_V1UNDERRANGE = convertBoolToInt(chckbxVUnderrange.isSelected());
			}
		});
		chckbxVOverrange.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				Params.a_V1OVERRANGE = convertBoolToInt(chckbxVOverrange.isSelected());
			}
		});
		chckbxI3Underrange.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				Params.a_I3UNDERRANGE = convertBoolToInt(chckbxI3Underrange.isSelected());
			}
		});
		chckbxI3Overrange.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				Params.a_I3OVERRANGE = convertBoolToInt(chckbxI3Overrange.isSelected());
			}
		});
		chckbxI2Underrange.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				Params.a_I2UNDERRANGE = convertBoolToInt(chckbxI2Underrange.isSelected());
			}
		});
		chckbxI2Overrange.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				Params.a_I2OVERRANGE = convertBoolToInt(chckbxI2Overrange.isSelected());
			}
		});
		chckbxIUnderrange.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				Params.a_I1UNDERRANGE = convertBoolToInt(chckbxIUnderrange.isSelected());
			}
		});
		chckbxIOverrange.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				Params.a_I1OVERRANGE = convertBoolToInt(chckbxIOverrange.isSelected());
			}
		});
		// Shown here explicitly. initSettings hides it for machine 23 and shows it again for 0,
		// 28, 32 and 61.
		chckbxPhaseReversal.setVisible(true);
		chckbxPhaseReversal.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				Params.a_PHASEREVERSAL = convertBoolToInt(chckbxPhaseReversal.isSelected());
			}
		});
		chckbxFailEeprom.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				Params.a_FAILEEPROM = convertBoolToInt(chckbxFailEeprom.isSelected());
			}
		});

		panel_1 = new JPanel();
		panel_1.setBorder(new LineBorder(new Color(0, 0, 0)));
		panel_1.setBounds(274, 12, 453, 388);
		pnlAlarmSettings.add(panel_1);
		panel_1.setLayout(null);

		cbAlarmAddress = new JComboBox();
		cbAlarmAddress.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
			}
		});
		cbAlarmAddress.setBounds(12, 65, 185, 27);
		panel_1.add(cbAlarmAddress);
		
		
		// Translates the selected alarm name into a register start address through
		// Params.alarmStatusReg. That array must be in the same order as the name list
		// initSettings loads.
		cbAlarmAddress.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				// Ignores events while the box is empty, which happens during removeAllItems. It
				// also ignores them when both the file-load and device-load flags are set.
				// initSettings clears both flags at its end.
				if(cbAlarmAddress.getItemCount()>0 && (!Params.isCfgLoadedFromFile || !Params.isCfgLoadedFromDevice))
				{
	                if (Params.selItem != -1) { 
	                     // The lookup uses the combo's own index rather than Params.selItem. The
	                     // item-count check ensures a name is selected, because adding the first
	                     // name to an empty box selects it.
	                     Params.a_AlarmRegisterStartAddress=Params.alarmStatusReg[cbAlarmAddress.getSelectedIndex()];
	                }
				}
			}
		});
		lblAlarmAddress = new JLabel(FacileParam.loadLanguage("lblAlarmAddress"));
		lblAlarmAddress.setBounds(12, 50, 185, 16);
		panel_1.add(lblAlarmAddress);

		lblAttention2 = new JLabel(FacileParam.loadLanguage("lblAttention2"));
		lblAttention2.setVerticalTextPosition(SwingConstants.TOP);
		lblAttention2.setVerticalAlignment(SwingConstants.TOP);
		lblAttention2.setBounds(12, 357, 365, 25);
		panel_1.add(lblAttention2);

		lblAlarmTripValue2 = new JLabel(FacileParam.loadLanguage("lblAlarmTripValue2"));
		lblAlarmTripValue2.setBounds(209, 154, 148, 16);
		panel_1.add(lblAlarmTripValue2);

		// Public field. It is shown only when the threshold mode is 2 or 3, per the cbAlarmTresh
		// listener.
		spAlarmTripValue2 = new JSpinner();
		spAlarmTripValue2.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				Params.a_AlarmTripValue2=((Float)spAlarmTripValue2.getValue()).floatValue();
			}
		});
		spAlarmTripValue2.setModel(new SpinnerNumberModel(new Float(0),
				null, null, new Float(1)));
		spAlarmTripValue2.setBounds(369, 154, 78, 20);
		panel_1.add(spAlarmTripValue2);

		JLabel lblAlarmHysteresis = new JLabel(FacileParam.loadLanguage("lblAlarmHysteresis"));
		lblAlarmHysteresis.setBounds(209, 130, 148, 16);
		panel_1.add(lblAlarmHysteresis);

		spAlarmHysteresis = new JSpinner();
		spAlarmHysteresis.setBounds(369, 130, 78, 20);
		panel_1.add(spAlarmHysteresis);
		spAlarmHysteresis.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				Params.a_AlarmHysteresis=((Float)spAlarmHysteresis.getValue()).floatValue();
			}
		});
		// The model is set after the listener. It uses Float values with no bounds, which the
		// Float cast in the listener relies on.
		spAlarmHysteresis.setModel(new SpinnerNumberModel(new Float(0),
				null, null, new Float(1)));

		JLabel lblAlarmThreshold = new JLabel(FacileParam.loadLanguage("lblAlarmThreshold"));
		lblAlarmThreshold.setBounds(209, 104, 148, 16);
		panel_1.add(lblAlarmThreshold);

		spAlarmThreshold = new JSpinner();
		spAlarmThreshold.setBounds(369, 104, 78, 20);
		panel_1.add(spAlarmThreshold);
		spAlarmThreshold.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
					// The 0.1 to 0.9 clamp applies when the last alarm address is selected, and
					// not while the box is empty.
					if (cbAlarmAddress.getItemCount() > 0 && cbAlarmAddress.getSelectedIndex() == cbAlarmAddress.getItemCount() - 1) {
						// Worked case with the last address selected: typing 1.3 makes this call
						// set 0.9. That re-fires the listener, which finds 0.9 in range and stores
						// it. The outer call then stores 0.9 again.
						float numMax = 0.9f;
						float numMin = 0.1f;
						if (Float.valueOf(spAlarmThreshold.getValue().toString()) > numMax) {
							spAlarmThreshold.setValue(numMax);
						} else if (Float.valueOf(spAlarmThreshold.getValue().toString()) < numMin) {
							spAlarmThreshold.setValue(numMin);
						}
					}
					// Runs for every address, after any clamping. setValue received a float that
					// autoboxes to Float, so the cast still holds after a clamp.
					Params.a_AlarmTripValue = ((Float)spAlarmThreshold.getValue()).floatValue();
			}
		});
		// The step is 0.1 as a Float, which suits the 0.1 to 0.9 range used for the last alarm
		// address.
		spAlarmThreshold.setModel(new SpinnerNumberModel(new Float(0), null, null, new Float(0.1)));

		cbAlarmTresh = new JComboBox();
		// Encodes the chosen mode as two bits: index 0 gives (0,0), 1 gives (0,1), 2 gives (1,0)
		// and 3 gives (1,1). Only modes whose first bit is 1 show the second trip value.
		// initSettings rebuilds the index from the same two bits.
		cbAlarmTresh.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				if (cbAlarmTresh.getSelectedIndex() == 0) {
					Params.a_AlarmTresh_1 = 0;
					Params.a_AlarmTresh_2 = 0;
					lblAlarmTripValue2.setVisible(false);
					spAlarmTripValue2.setVisible(false);
				} else if (cbAlarmTresh.getSelectedIndex() == 1) {
					Params.a_AlarmTresh_1 = 0;
					Params.a_AlarmTresh_2 = 1;
					lblAlarmTripValue2.setVisible(false);
					spAlarmTripValue2.setVisible(false);
				} else if (cbAlarmTresh.getSelectedIndex() == 2) {
					Params.a_AlarmTresh_1 = 1;
					Params.a_AlarmTresh_2 = 0;
					lblAlarmTripValue2.setVisible(true);
					spAlarmTripValue2.setVisible(true);
				} else if (cbAlarmTresh.getSelectedIndex() == 3) {
					Params.a_AlarmTresh_1 = 1;
					Params.a_AlarmTresh_2 = 1;
					lblAlarmTripValue2.setVisible(true);
					spAlarmTripValue2.setVisible(true);
				}
			}
		});
		cbAlarmTresh.setModel(new DefaultComboBoxModel(new String[] { FacileParam.loadLanguage("cbAlarmTresh1"), FacileParam.loadLanguage("cbAlarmTresh2"), FacileParam.loadLanguage("cbAlarmTresh3"), FacileParam.loadLanguage("cbAlarmTresh4") }));
		cbAlarmTresh.setBounds(209, 65, 238, 27);
		panel_1.add(cbAlarmTresh);
		
		// Single-address mode is selected from the start. initSettings later sets both radios from
		// Params.singleAlarm.
		rdbSingleValueAlarm = new JRadioButton(FacileParam.loadLanguage("lblSingleValueAlarm"));
		rdbSingleValueAlarm.setSelected(true);
		rdbSingleValueAlarm.setBounds(12, 15, 185, 23);
		panel_1.add(rdbSingleValueAlarm);
		
		rdbMultipleAlarm = new JRadioButton(FacileParam.loadLanguage("lblMultipleValueAlarm"));
		rdbMultipleAlarm.setBounds(209, 15, 238, 23);
		
		panel_1.add(rdbMultipleAlarm);
		
		pnlMultiAlarm = new JPanel();
		// The cast is valid because a new JPanel uses FlowLayout by default. Left alignment makes
		// the bit checkboxes wrap from the left inside the 191-pixel-wide panel.
		FlowLayout flowLayout = (FlowLayout) pnlMultiAlarm.getLayout();
		flowLayout.setAlignment(FlowLayout.LEFT);
		pnlMultiAlarm.setBounds(6, 61, 191, 280);
		panel_1.add(pnlMultiAlarm);
		
		// listener for checkboxes
		ItemListener chckbxAlarmsItemListener = new ItemListener() {
			// One listener serves all eight alarm-bit boxes. It finds the bit from the box's
			// component name, not from a captured variable.
			public void itemStateChanged(ItemEvent e) {
				JCheckBox checkBox = (JCheckBox) e.getSource();
				
				String checkBoxName = checkBox.getName();
				// Strips the prefix from the component name, so "lblAlarmBit6" gives 6. A name not
				// in this form makes parseInt throw NumberFormatException.
				int alarmBit = Integer.parseInt(checkBoxName.replace("lblAlarmBit", ""));
				// Params.alarmBits must already hold at least alarmBit plus one entries. Otherwise
				// set throws IndexOutOfBoundsException.
				Params.alarmBits.set(alarmBit, checkBox.isSelected());
				
				System.out.println("Update alarmBits" + alarmBit + " to  new state: " + checkBox.isSelected());
				
				// Bits 3, 4 and 5 share the interruption info label, which stays visible while any
				// one of them is checked. Bit 6 alone drives the voltage unbalance setpoint
				// controls.
				if (alarmBit == 3 || alarmBit == 4 || alarmBit == 5) {
					lblInterruptionLevelInfo.setVisible(atLeastOne(3, 4, 5)); 
				} else if (alarmBit == 6) {
					lblVoltageUnbalanceSetpoint.setVisible(checkBox.isSelected());
					sprVoltageUnbalanceSetpoint.setVisible(checkBox.isSelected());
				}
			}
		};
		

		JCheckBox chckbxAlarmbit0 = new JCheckBox(FacileParam.loadLanguage("lblAlarmBit0"));
		chckbxAlarmbit0.setHorizontalAlignment(SwingConstants.LEFT);

		// The name, not the text, identifies the bit. It must match the box's position in
		// alarmBitsMap.
		chckbxAlarmbit0.setName("lblAlarmBit0");
		chckbxAlarmbit0.addItemListener(chckbxAlarmsItemListener);
		
		alarmBitsMap.add(chckbxAlarmbit0);
		pnlMultiAlarm.add(chckbxAlarmbit0);

		JCheckBox chckbxAlarmbit1 = new JCheckBox(FacileParam.loadLanguage("lblAlarmBit1"));
		chckbxAlarmbit1.setHorizontalAlignment(SwingConstants.LEFT);
		chckbxAlarmbit1.setName("lblAlarmBit1");
		chckbxAlarmbit1.addItemListener(chckbxAlarmsItemListener);
		alarmBitsMap.add(chckbxAlarmbit1);
		pnlMultiAlarm.add(chckbxAlarmbit1);

		JCheckBox chckbxAlarmbit2 = new JCheckBox(FacileParam.loadLanguage("lblAlarmBit2"));
		chckbxAlarmbit2.setHorizontalAlignment(SwingConstants.LEFT);
		chckbxAlarmbit2.setName("lblAlarmBit2");
		chckbxAlarmbit2.addItemListener(chckbxAlarmsItemListener);
		alarmBitsMap.add(chckbxAlarmbit2);
		pnlMultiAlarm.add(chckbxAlarmbit2);

		JCheckBox chckbxAlarmbit3 = new JCheckBox(FacileParam.loadLanguage("lblAlarmBit3"));
		chckbxAlarmbit3.setHorizontalAlignment(SwingConstants.LEFT);
		chckbxAlarmbit3.setName("lblAlarmBit3");
		chckbxAlarmbit3.addItemListener(chckbxAlarmsItemListener);
		alarmBitsMap.add(chckbxAlarmbit3);
		pnlMultiAlarm.add(chckbxAlarmbit3);

		JCheckBox chckbxAlarmbit4 = new JCheckBox(FacileParam.loadLanguage("lblAlarmBit4"));
		chckbxAlarmbit4.setHorizontalAlignment(SwingConstants.LEFT);
		chckbxAlarmbit4.setName("lblAlarmBit4");
		chckbxAlarmbit4.addItemListener(chckbxAlarmsItemListener);
		alarmBitsMap.add(chckbxAlarmbit4);
		pnlMultiAlarm.add(chckbxAlarmbit4);

		JCheckBox chckbxAlarmbit5 = new JCheckBox(FacileParam.loadLanguage("lblAlarmBit5"));
		chckbxAlarmbit5.setHorizontalAlignment(SwingConstants.LEFT);
		chckbxAlarmbit5.setName("lblAlarmBit5");
		chckbxAlarmbit5.addItemListener(chckbxAlarmsItemListener);
		alarmBitsMap.add(chckbxAlarmbit5);
		pnlMultiAlarm.add(chckbxAlarmbit5);

		JCheckBox chckbxAlarmbit6 = new JCheckBox(FacileParam.loadLanguage("lblAlarmBit6"));
		chckbxAlarmbit6.setHorizontalAlignment(SwingConstants.LEFT);
		chckbxAlarmbit6.setName("lblAlarmBit6");
		chckbxAlarmbit6.addItemListener(chckbxAlarmsItemListener);
		alarmBitsMap.add(chckbxAlarmbit6);
		pnlMultiAlarm.add(chckbxAlarmbit6);

		JCheckBox chckbxAlarmbit7 = new JCheckBox(FacileParam.loadLanguage("lblAlarmBit7"));
		chckbxAlarmbit7.setHorizontalAlignment(SwingConstants.LEFT);
		chckbxAlarmbit7.setName("lblAlarmBit7");
		chckbxAlarmbit7.addItemListener(chckbxAlarmsItemListener);
		alarmBitsMap.add(chckbxAlarmbit7);
		pnlMultiAlarm.add(chckbxAlarmbit7);
		
		sprAlarmDelay = new JSpinner();
		sprAlarmDelay.setBounds(369, 267, 78, 20);
		// Clamps what reaches Params to 0 through 65535. SpinnerNumberModel.setValue does not
		// check bounds, so a value such as 70000 pushed in through setValue is stored as 65535,
		// even though the spinner still shows 70000.
		sprAlarmDelay.addChangeListener(e -> {
				int value = (Integer) sprAlarmDelay.getValue();
				
				if (value > 65535 ) {
					value = 65535;
				}
				if (value < 0) {
					value = 0;
				}
				Params.a_AlarmDelay = value;
		});
		// Set after the listener. It starts at 1, and arrow steps stay within 0 to 65535.
		sprAlarmDelay.setModel(new SpinnerNumberModel(1, 0, 65535, 1));
		panel_1.add(sprAlarmDelay);

		lblAlarmDelay = new JLabel(FacileParam.loadLanguage("lblAlarmDelay"));
		lblAlarmDelay.setBounds(209, 267, 148, 16);
		panel_1.add(lblAlarmDelay);

		lblInterruptionLevelInfo= new JLabel(FacileParam.loadLanguage("lblInterruptionLevelInfo"));
		lblInterruptionLevelInfo.setBounds(209, 182, 238, 46);
		panel_1.add(lblInterruptionLevelInfo);
		
		lblVoltageUnbalanceSetpoint = new JLabel(FacileParam.loadLanguage("lblVoltageUnbalanceSetpoint"));
		lblVoltageUnbalanceSetpoint.setBounds(209, 239, 148, 14);
		panel_1.add(lblVoltageUnbalanceSetpoint);
		
		sprVoltageUnbalanceSetpoint = new JSpinner();
		sprVoltageUnbalanceSetpoint.setBounds(369, 238, 78, 20);
		panel_1.add(sprVoltageUnbalanceSetpoint);
		
		// Float model with no bounds, which the Float cast in the listener below relies on.
		sprVoltageUnbalanceSetpoint.setModel(new SpinnerNumberModel(new Float(0), null, null, new Float(1)));
		sprVoltageUnbalanceSetpoint.addChangeListener(e -> {
			Params.a_AlarmVoltageUnbalanceSetpoint = (Float) sprVoltageUnbalanceSetpoint.getValue();
		});

		lblAttention1 = new JLabel(FacileParam.loadLanguage("lblAttention1"));
		lblAttention1.setBounds(16, 412, 540, 23);
		pnlAlarmSettings.add(lblAttention1);
		lblAttention1.setFont(new Font("Dialog", Font.BOLD, 12));
		lblAttention1.setVerticalTextPosition(SwingConstants.TOP);
		lblAttention1.setVerticalAlignment(SwingConstants.TOP);

		rdbSingleValueAlarm.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent arg0) {
				// The two radios share no ButtonGroup, so each one clears the other by hand. The
				// resulting DESELECTED event on the other radio is ignored.
				if (arg0.getStateChange() == ItemEvent.SELECTED) {
					rdbMultipleAlarm.setSelected(false);
					// The comparison with DESELECTED is always false inside this branch, so this
					// always shows the single-address controls.
					showMultipleAlarmPanel(arg0.getStateChange() == ItemEvent.DESELECTED, true);
				} 
			}
		});
		
		// Acts only on SELECTED. It clears the single-address radio, then shows the bit panel and
		// records Params.singleAlarm as false through the updateParams flag.
		rdbMultipleAlarm.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent arg0) {
				if (arg0.getStateChange() == ItemEvent.SELECTED) {
					rdbSingleValueAlarm.setSelected(false);
					showMultipleAlarmPanel(arg0.getStateChange() == ItemEvent.SELECTED, true);
				}
			}
		});
		
		pnlPowerQualitySettings = new JPanel();
		tabbedPane.addTab(FacileParam.loadLanguage("panel6"), null, pnlPowerQualitySettings, null);
		pnlPowerQualitySettings.setLayout(null);
		
		JLabel lblNominalStarVoltage = new JLabel(FacileParam.loadLanguage("lblNominalStarVoltage"));
		lblNominalStarVoltage.setBounds(12, 12, 167, 16);
		pnlPowerQualitySettings.add(lblNominalStarVoltage);
		
		spNominalStarVoltage = new JSpinner();
		spNominalStarVoltage.addChangeListener(new ChangeListener() {
			// Stores the nominal voltage as entered. The stored sag, swell and interruption ratios
			// are recomputed only when their own spinners change, not here.
			public void stateChanged(ChangeEvent e) {
				Params.qs_NominalStarVoltage = Float.valueOf(spNominalStarVoltage.getValue().toString());
				CheckCondition();
			}
		});
		// Integer model from 0 to 230 volts, starting at 0. CheckCondition parses all four
		// spinners through toString because this model is Integer and the other three are Double.
		spNominalStarVoltage.setModel(new SpinnerNumberModel(0, 0, 230, 1));
		spNominalStarVoltage.setBounds(12, 30, 120, 20);
		pnlPowerQualitySettings.add(spNominalStarVoltage);
		
		JLabel lblSagPercentageLevel = new JLabel(FacileParam.loadLanguage("lblSagPercentageLevel"));
		lblSagPercentageLevel.setBounds(12, 72, 191, 16);
		pnlPowerQualitySettings.add(lblSagPercentageLevel);
		
		// Double model with a minimum of 10 and no maximum. The spinner shows volts, while Params
		// stores the value as a fraction of the nominal voltage.
		SpinnerNumberModel sagModel = new SpinnerNumberModel(10.0, 10.0,null, 1.0);
		spSagPercLvl = new JSpinner(sagModel);
		spSagPercLvl.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				// Converts volts to a ratio: with nominal 230, a sag of 207 stores 0.9. If the
				// nominal is 0, float division gives infinity, or NaN for 0 divided by 0.
				Params.qs_SAGpercLevel = Float.valueOf(spSagPercLvl.getValue().toString())/Params.qs_NominalStarVoltage;
				CheckCondition();
			}
		});
		final JSpinner.NumberEditor sagEditor = new JSpinner.NumberEditor(spSagPercLvl);
		spSagPercLvl.setEditor(sagEditor);
		spSagPercLvl.setBounds(12, 90, 120, 20);
		pnlPowerQualitySettings.add(spSagPercLvl);
		
		JLabel lblSwellPercentageLevel = new JLabel(FacileParam.loadLanguage("lblSwellPercentageLevel"));
		lblSwellPercentageLevel.setBounds(12, 129, 167, 16);
		pnlPowerQualitySettings.add(lblSwellPercentageLevel);
		
		// The swell level starts at, and cannot go below, 101 volts by arrow steps.
		SpinnerNumberModel swellModel = new SpinnerNumberModel(101.0,101.0,null,1.0);
		spSwellPercLvl = new JSpinner(swellModel);
		spSwellPercLvl.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				// Same volts-to-ratio conversion: a swell of 253 at nominal 230 stores 1.1.
				Params.qs_SWELLpercLevel = Float.valueOf(spSwellPercLvl.getValue().toString())/Params.qs_NominalStarVoltage;
				CheckCondition();
			}
		});
		JSpinner.NumberEditor swellEditor = new JSpinner.NumberEditor(spSwellPercLvl);
		spSwellPercLvl.setEditor(swellEditor);
		spSwellPercLvl.setBounds(12, 147, 120, 20);
		pnlPowerQualitySettings.add(spSwellPercLvl);
		
		JLabel lblInterruptionPercentageLevel = new JLabel(FacileParam.loadLanguage("lblInterruptionPercentageLevel"));
		lblInterruptionPercentageLevel.setBounds(12, 189, 167, 16);
		pnlPowerQualitySettings.add(lblInterruptionPercentageLevel);
		
		// The interruption level starts at 0 with no upper bound. Its ratio is stored the same way
		// as sag and swell.
		SpinnerNumberModel interrModel = new SpinnerNumberModel(0.0,0.0,null,1.0);
		spInterrPercLvl = new JSpinner(interrModel);
		
		spInterrPercLvl.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				Params.qs_InterruptionLevel= Float.valueOf(spInterrPercLvl.getValue().toString())/Params.qs_NominalStarVoltage;
				CheckCondition();
			}
		});
		
		JSpinner.NumberEditor interrEditor = new JSpinner.NumberEditor(spInterrPercLvl);
		spInterrPercLvl.setEditor(interrEditor);
		spInterrPercLvl.setBounds(12, 207, 120, 20);
		pnlPowerQualitySettings.add(spInterrPercLvl);
		
		lblV = new JLabel("V");
		lblV.setBounds(139, 32, 42, 16);
		pnlPowerQualitySettings.add(lblV);
		
		lblV_1 = new JLabel("V");
		lblV_1.setBounds(139, 92, 42, 16);
		pnlPowerQualitySettings.add(lblV_1);
		
		lblV_2 = new JLabel("V");
		lblV_2.setBounds(137, 149, 42, 16);
		pnlPowerQualitySettings.add(lblV_2);
		
		lblV_3 = new JLabel("V");
		lblV_3.setBounds(137, 209, 42, 16);
		pnlPowerQualitySettings.add(lblV_3);
		
		// Shows "-" until the first CheckCondition call replaces it with the localized OK or NOK
		// text.
		lblStatusCheckParam = new JLabel("-");
		
		
		lblStatusCheckParam.setBounds(12, 250, 725, 16);
		pnlPowerQualitySettings.add(lblStatusCheckParam);
		
		JLabel lblMinimumDurationCutoff = new JLabel(FacileParam.loadLanguage("lblMinimumDurationCutoff"));
		lblMinimumDurationCutoff.setBounds(254, 12, 191, 16);
		pnlPowerQualitySettings.add(lblMinimumDurationCutoff);
		
		spMinCutOff = new JSpinner();
		spMinCutOff.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				// Parses the text of an Integer model, bounded 0 to 65535 and labelled in
				// milliseconds.
				Params.qs_MinDurationCutOff = Integer.valueOf(spMinCutOff.getValue().toString());
			}
		});
		spMinCutOff.setModel(new SpinnerNumberModel(0, 0, 65535, 1));
		spMinCutOff.setBounds(254, 30, 120, 20);
		pnlPowerQualitySettings.add(spMinCutOff);
		
		lblMs = new JLabel("ms");
		lblMs.setBounds(380, 32, 42, 16);
		pnlPowerQualitySettings.add(lblMs);
		    	
		pnlFirmware = new JPanel();
		// The firmware tab is built and its button is wired to InitFWUpdate. The tab is removed
		// from the tabbed pane further down, so it is not shown.
		tabbedPane.addTab("New tab", null, pnlFirmware, null);
		pnlFirmware.setVisible(false);
		pnlFirmware.setLayout(null);
		
		JButton btnFirmwareUpdate = new JButton("New button");
		btnFirmwareUpdate.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				ev_handler.executeEvent(EventsEnum.InitFWUpdate);
			}
		});
		btnFirmwareUpdate.setBounds(12, 12, 98, 26);
		pnlFirmware.add(btnFirmwareUpdate);
		
		tabbedPane.remove(pnlFirmware);

		// Must come last, because initSettings touches nearly every widget field. Calling it
		// earlier would hit fields that are still null.
		initSettings();

	}

	// Checks that interruption < sag < nominal < swell and shows the result
	private void CheckCondition()
	{
		// Each flag becomes 1 when one strict inequality holds: k1 for interruption below sag, k2
		// for sag below nominal, and k3 for nominal below swell.
		int k1=0;
		int k2=0;
		int k3=0;
		
		// Example: interruption 0 and sag 207 give k1 = 1. The comparison uses the volt values
		// shown in the spinners, not the stored ratios.
		if(Float.valueOf(spInterrPercLvl.getValue().toString())<Float.valueOf(spSagPercLvl.getValue().toString()))
		{
			k1=1;
		}else{
			k1=0;
		}
		if(Float.valueOf(spSagPercLvl.getValue().toString())<Float.valueOf(spNominalStarVoltage.getValue().toString()))
		{
			k2=1;
		}else{
			k2=0;
		}
		
		// Equal values fail the strict test: a swell of 230 with nominal 230 gives k3 = 0 and the
		// NOK text.
		if(Float.valueOf(spNominalStarVoltage.getValue().toString())<Float.valueOf(spSwellPercLvl.getValue().toString()))
		{
			k3=1;
		}else{
			k3=0;
		}
		
		System.out.println("Interruption level: "+spInterrPercLvl.getValue().toString());
		System.out.println("SAG level: "+spSagPercLvl.getValue().toString());
		System.out.println("Nominal Star Voltage: "+spNominalStarVoltage.getValue().toString());
		System.out.println("SWELL level: "+ spSwellPercLvl.getValue().toString());
		
		// Example: 0, 207, 230 and 253 satisfy all three tests and show the OK text. Any single
		// failure shows NOK.
		if(k1==1 && k2==1 && k3==1)
		{
			System.out.println("K1 = "+k1 + " K2 = "+k2+ " K3 = "+k3 );
			System.out.println("ok!");
			lblStatusCheckParam.setText(FacileParam.loadLanguage("lblStatusCheckParamOK"));
		}else if (k1!=1 || k2!=1 || k3!=1){
			System.out.println("K1 = "+k1 + " K2 = "+k2+ " K3 = "+k3 );
			System.out.println("nok!");
			lblStatusCheckParam.setText(FacileParam.loadLanguage("lblStatusCheckParamNOK"));
		}
	}	
	
	
	public void setEventHandler(EventsInterface evh) {
		// Must be called before any clock or firmware button is clicked, since those listeners
		// call ev_handler without a null check.
		ev_handler = evh;
	}

	/**
	 * Lets callers outside the panel do what the reset buttons do: restore Params defaults, then
	 * refresh every widget.
	 */
	public void defaultPage() {
		Params.setFactoryDefault();
		initSettings();
	}

	public void initSettings() {
		// Rebuilds the RMS models because machineID may have changed since construction. New
		// models start at their own defaults until the setValue calls further down.
		if(Params.machineID==61)
		{
			spSecMeanRMS.setModel(new SpinnerNumberModel(0, 0, 60, 1));
			spSecMaxRMS.setModel(new SpinnerNumberModel(1, null, 60, 1));
			spSecForMinRMS.setModel(new SpinnerNumberModel(1, 1, 60, 1));
		}else{
			spSecMeanRMS.setModel(new SpinnerNumberModel(0, 0, 30, 1));
			spSecMaxRMS.setModel(new SpinnerNumberModel(1, null, 30, 1));
			spSecForMinRMS.setModel(new SpinnerNumberModel(1, 1, 30, 1));
		}
		
		System.out.println("Energy saving: "+Params.gs_energySaving);
		// Widget setters here fire their listeners, which write the same values back into Params.
		// setSelectedIndex throws IllegalArgumentException for an index outside -1 to itemCount
		// minus 1, so each stored index must fit its combo.
		spMBAddress.setValue(Params.mbAddr);
		spDelay.setValue(Params.mbDelay);
		cbParity.setSelectedIndex(Params.mbParity);
		cbBaudRate.setSelectedIndex(Params.mbBaud);
		cbMeasCurrentChannel.setSelectedIndex(Params.gs_currentMeasurementType);
		cbConnection.setSelectedIndex(Params.gs_connection);
		cbFFT.setSelectedIndex(Params.gs_fft);
		cbHPFFilter.setSelectedIndex(Params.gs_hpfFilter);
		cbReactivePower.setSelectedIndex(Params.gs_reactivePowCalc);
		cbRS485.setSelectedIndex(Params.gs_rs485switch);
		cbFreqDetection.setSelectedIndex(Params.gs_freqDetectionCH);
		cbVoltageInputType.setSelectedIndex(Params.gs_voltageInputType);
		cbEnergySaving.setSelectedIndex(Params.gs_energySaving);
		cbEfficientMeas.setSelectedIndex(Params.gs_efficiencyMeas);
		cbMeasType.setSelectedIndex(Params.gs_measType);
		cbIntegratorCond.setSelectedIndex(Params.gs_integratorCondition);
		cbFilteredMeas.setSelectedIndex(Params.gs_filteredMeas);

		// Reverse of the listener's mapping: code 0 selects Wh/10, 1 selects Wh and 4 selects KWh.
		// Any other code leaves the previous selection in place.
		if (Params.gs_EnergyUnitFactor == 0) {
			cbEnergyUnitFactor.setSelectedIndex(0);
		} else if (Params.gs_EnergyUnitFactor == 1) {
			cbEnergyUnitFactor.setSelectedIndex(1);
		}
		if (Params.gs_EnergyUnitFactor == 4) {
			cbEnergyUnitFactor.setSelectedIndex(2);
		}
		
		spTARatio.setValue(Params.ps_TAratio);
		spTADelay.setValue(Params.ps_TAdelay);
		spTVRatio.setValue(Params.ps_TVratio);
		spTVDelay.setValue(Params.ps_TVdelay);
		spMinCurrentRipple.setValue(Params.ps_minCurrentRipple);
		spMinPRipple.setValue(Params.ps_minPowerRipple);
		spMinVRipple.setValue(Params.ps_minVoltageRipple);
		spDCFilter.setValue(Params.ps_DCFilter);
		spACFilter.setValue(Params.ps_ACFilter);
		spMAXDemand.setValue(Params.ps_Min4MaxDemand);
		// SpinnerNumberModel.setValue does no bounds check, so a stored value above the 30 or 60
		// limit is shown as is.
		spSecMeanRMS.setValue(Params.ps_Sec4MeanRMS);
		spSecForMinRMS.setValue(Params.ps_Sec4MinRMS);
		spPowThresholdExc.setValue(Params.ps_PowThresholdExc);
		spSecMaxRMS.setValue(Params.ps_Sec4MaxRMS);

		chckbxFailEeprom.setSelected(convertIntToBool(Params.a_FAILEEPROM));
		chckbxPhaseReversal.setSelected(convertIntToBool(Params.a_PHASEREVERSAL));
		chckbxIOverrange.setSelected(convertIntToBool(Params.a_I1OVERRANGE));
		chckbxIUnderrange.setSelected(convertIntToBool(Params.a_I1UNDERRANGE));
		chckbxI2Overrange.setSelected(convertIntToBool(Params.a_I2OVERRANGE));
		chckbxI2Underrange.setSelected(convertIntToBool(Params.a_I2UNDERRANGE));
		chckbxI3Overrange.setSelected(convertIntToBool(Params.a_I3OVERRANGE));
		chckbxI3Underrange.setSelected(convertIntToBool(Params.a_I3UNDERRANGE));
		chckbxVOverrange.setSelected(convertIntToBool(Params.a_V1OVERRANGE));
		chckbxVUnderrange.setSelected(convertIntToBool(Params.a_V1UNDERRANGE));
		chckbxV2Overrange.setSelected(convertIntToBool(Params.a_V2OVERRANGE));
		chckbxV2Underrange.setSelected(convertIntToBool(Params.a_V2UNDERRANGE));
		chckbxV3Overrange.setSelected(convertIntToBool(Params.a_V3OVERRANGE));
		chckbxV3Underrange.setSelected(convertIntToBool(Params.a_V3UNDERRANGE));

		spAlarmHysteresis.setValue(Params.a_AlarmHysteresis);
		spAlarmThreshold.setValue(Params.a_AlarmTripValue);
		spAlarmTripValue2.setValue(Params.a_AlarmTripValue2);
		
		String tresh1, tresh2;
		tresh1 = String.valueOf(Params.a_AlarmTresh_1);
		tresh2 = String.valueOf(Params.a_AlarmTresh_2);
		
		// Treats the two threshold flags as binary digits: 1 and 0 give "10", which is 2 and
		// selects the third mode. Both flags must be 0 or 1, or parseInt throws
		// NumberFormatException.
		int sel=Integer.parseInt(tresh1 + tresh2, 2);
		cbAlarmTresh.setSelectedIndex(sel);
		
		// The nominal voltage is set first so the sag, swell and interruption listeners divide by
		// the new nominal. A stored ratio of 0.9 with nominal 230 shows 207, and the listener
		// turns 207 back into 0.9.
		spNominalStarVoltage.setValue(Params.qs_NominalStarVoltage);
		spSagPercLvl.setValue(Params.qs_SAGpercLevel*Params.qs_NominalStarVoltage);
		spSwellPercLvl.setValue(Params.qs_SWELLpercLevel*Params.qs_NominalStarVoltage);
		spInterrPercLvl.setValue(Params.qs_InterruptionLevel*Params.qs_NominalStarVoltage);
		spMinCutOff.setValue(Params.qs_MinDurationCutOff);
			
		// Starts from an empty list. Each removal, and the automatic selection of the first name
		// added below, fires the address listener, which acts only as its guard allows.
		cbAlarmAddress.removeAllItems();
		
		// Machine 23 loads its own alarm names and hides the clock, the RMS timing, the power
		// grouping frames, the voltage input type, phase reversal and the multiple-alarm radio.
		// Controls hidden here come back only where a later block sets them visible.
		if (Params.machineID == 23) {
			cbAlarmAddress.removeAllItems();

			for (int i = 0; i <= Params.alarmNames23.length - 1; i++) {
				cbAlarmAddress.addItem(Params.alarmNames23[i]);
			}
			lblMinuteForMaxDemand.setVisible(false);
			spMAXDemand.setVisible(false);
			lblSecondsForMeanRMS.setVisible(false);
			spSecMeanRMS.setVisible(false);
			lblSecForMinRMS.setVisible(false);
			spSecForMinRMS.setVisible(false);
			lblPowerThrExc.setVisible(false);
			spPowThresholdExc.setVisible(false);
			lblSecForMaxRMS.setVisible(false);
			spSecMaxRMS.setVisible(false);
			pnlGroup4.setVisible(false);
			pnlGroup5.setVisible(false);
			chckbxPhaseReversal.setVisible(false);
			lblDay.setVisible(false);
			lblMonth.setVisible(false);
			lblYear.setVisible(false);
			lblHour.setVisible(false);
			lblMinute.setVisible(false);
			spYear.setVisible(false);
			cbMonth.setVisible(false);
			spDay.setVisible(false);
			spHour.setVisible(false);
			spMinute.setVisible(false);
			btnReadDT.setVisible(false);
			btnSendDT.setVisible(false);
			btnSyncDTPC.setVisible(false);
			lblVoltageInputType.setVisible(false);
			cbVoltageInputType.setVisible(false);
			lblMinuteForMaxDemand.setVisible(false);
			spMAXDemand.setVisible(false);
			lblPowerThrExc.setVisible(false);
			spPowThresholdExc.setVisible(false);
			lblSecondsForMeanRMS.setVisible(false);
			spSecMeanRMS.setVisible(false);
			lblSecForMaxRMS.setVisible(false);
			spSecMaxRMS.setVisible(false);
			lblSecForMinRMS.setVisible(false);
			spSecForMinRMS.setVisible(false);
			pnlGroup4.setVisible(false);
			pnlGroup5.setVisible(false);
			rdbMultipleAlarm.setVisible(false);
		}
		// Machines 28, 32 and 61 share the alarmNames28 list and re-show the controls that machine
		// 23 hides in this area.
		if (Params.machineID == 28 || Params.machineID == 32|| Params.machineID == 61) {
			cbAlarmAddress.removeAllItems();
			for (int i = 0; i <= Params.alarmNames28.length - 1; i++) {
				cbAlarmAddress.addItem(Params.alarmNames28[i]);
			}
			chckbxPhaseReversal.setVisible(true);
			lblVoltageInputType.setVisible(true);
			cbVoltageInputType.setVisible(true);
			chckbxPhaseReversal.setVisible(true);
			cbVoltageInputType.setVisible(true);
			rdbMultipleAlarm.setVisible(true);
		}
		
		// Machine 0 also uses alarmNames28 and is the only ID here that, besides 32 and 61, shows
		// the FFT controls.
		if(Params.machineID==0)
		{
			cbAlarmAddress.removeAllItems();
			for (int i = 0; i <= Params.alarmNames28.length - 1; i++) {
				System.out.println("Item br.: "+i);
				cbAlarmAddress.addItem(Params.alarmNames28[i]);
				System.out.println("SELECTED INDEX: "+Params.selItem);
				
			}
			
			chckbxPhaseReversal.setVisible(true);
			lblFftRepresentation.setVisible(true);
			cbFFT.setVisible(true);
			lblVoltageInputType.setVisible(true);
			cbVoltageInputType.setVisible(true);
			cbFFT.setVisible(true);
			rdbMultipleAlarm.setVisible(true);
		
			
		}
		
		if (Params.machineID== 28 ) {
			lblVoltageInputType.setVisible(true);
			cbVoltageInputType.setVisible(true);
			chckbxPhaseReversal.setVisible(true);
			cbVoltageInputType.setVisible(true);
			rdbMultipleAlarm.setVisible(true);
		}
		
		// Repeats the machine 23 hiding and also hides the power quality panel.
		if (Params.machineID == 23) {
			chckbxPhaseReversal.setVisible(false);
			lblDay.setVisible(false);
			lblMonth.setVisible(false);
			lblYear.setVisible(false);
			lblHour.setVisible(false);
			lblMinute.setVisible(false);
			spYear.setVisible(false);
			cbMonth.setVisible(false);
			spDay.setVisible(false);
			spHour.setVisible(false);
			spMinute.setVisible(false);
			btnReadDT.setVisible(false);
			btnSendDT.setVisible(false);
			btnSyncDTPC.setVisible(false);
			lblVoltageInputType.setVisible(false);
			cbVoltageInputType.setVisible(false);
			lblMinuteForMaxDemand.setVisible(false);
			spMAXDemand.setVisible(false);
			lblPowerThrExc.setVisible(false);
			spPowThresholdExc.setVisible(false);
			lblSecondsForMeanRMS.setVisible(false);
			spSecMeanRMS.setVisible(false);
			lblSecForMaxRMS.setVisible(false);
			spSecMaxRMS.setVisible(false);
			lblSecForMinRMS.setVisible(false);
			spSecForMinRMS.setVisible(false);
			pnlGroup4.setVisible(false);
			pnlGroup5.setVisible(false);
			pnlPowerQualitySettings.setVisible(false);
			rdbMultipleAlarm.setVisible(false);
		}
		
		if(Params.machineID == 32 || Params.machineID == 61)
		{
			lblFftRepresentation.setVisible(true);
			cbFFT.setVisible(true);
			lblVoltageInputType.setVisible(true);
			cbVoltageInputType.setVisible(true); 
			cbFFT.setVisible(true);
		}
	
		// Needed because setSelectedIndex fires no item event when the index is unchanged. Without
		// it, the second trip value could stay visible for modes 0 and 1.
		if (cbAlarmTresh.getSelectedIndex() == 0 || cbAlarmTresh.getSelectedIndex() == 1) {
			spAlarmTripValue2.setVisible(false);
			lblAlarmTripValue2.setVisible(false);
		}
		
        // After a device load, finds the list position whose register matches the stored start
        // address and remembers it in selItem. If none matches, selItem keeps its previous value.
        if (Params.isCfgLoadedFromDevice) {
            for (int i = 0; i < Params.alarmStatusReg.length; i++) {
                if (Params.alarmStatusReg[i] == Params.a_AlarmRegisterStartAddress) {
                    cbAlarmAddress.setSelectedIndex(i);
                    Params.selItem=i;
                    break;
                }
            }
        }
        // Applied whether or not the search matched, so selItem must be -1 or a valid position in
        // the list just loaded.
        cbAlarmAddress.setSelectedIndex(Params.selItem);
        
        // Setting both radios fires their listeners only when a state changes, and those listeners
        // write back the same singleAlarm value. The explicit call below then sets the panels even
        // when no event fired, without writing Params.
        rdbSingleValueAlarm.setSelected(Params.singleAlarm);
        rdbMultipleAlarm.setSelected(!Params.singleAlarm);
        showMultipleAlarmPanel(!Params.singleAlarm, false);
        lblInterruptionLevelInfo.setVisible(atLeastOne(3, 4, 5));
        
        // Params.alarmBits may hold at most eight entries, the size of alarmBitsMap. A box whose
        // state changes here re-runs the bit listener, so a change on bit 6 resets the unbalance
        // controls' visibility.
        for (int i = 0; i < Params.alarmBits.size(); i++) {
			alarmBitsMap.get(i).setSelected(Params.alarmBits.get(i).booleanValue());
		}
        
        sprVoltageUnbalanceSetpoint.setValue(Params.a_AlarmVoltageUnbalanceSetpoint);
        sprAlarmDelay.setValue(Params.a_AlarmDelay);
        
        // Both load flags are cleared last, so the alarm address listener sees them set only
        // during this refresh.
        Params.isCfgLoadedFromFile = false;
        Params.isCfgLoadedFromDevice = false;
	}

	public void setRTC(int regs[]) {
		// Expects year, month 1 to 12, day, hour and minute in that order. Any exception, for
		// example a month of 13 or an array shorter than five, is swallowed, and only the fields
		// set before it keep their new values.
		try {
			spYear.setValue(new Integer(2000));
			spYear.setValue(new Integer(regs[0]));
			// Converts month numbers to list positions: 3 selects index 2, MARCH.
			cbMonth.setSelectedIndex(regs[1] - 1);
			spDay.setValue(new Integer(regs[2]));
			spHour.setValue(new Integer(regs[3]));
			spMinute.setValue(new Integer(regs[4]));

		} catch (Exception e) {
		}
	}

	public int[] getRTC() {
		// Returns the same five-element layout setRTC takes, with the month turned back into 1 to
		// 12, so index 2 gives 3.
		int regs[] = new int[5];
		regs[0] = ((Integer) spYear.getValue()).intValue();

		regs[1] = cbMonth.getSelectedIndex() + 1;
		regs[2] = ((Integer) spDay.getValue()).intValue();
		regs[3] = ((Integer) spHour.getValue()).intValue();
		regs[4] = ((Integer) spMinute.getValue()).intValue();

		return regs;
	}
	
	private int convertBoolToInt(boolean boolValue) {
		int intValue = 0;
		// Encodes a checkbox state as 1 or 0 for the alarm-enable fields in Params.
		intValue = (boolValue == true) ? 1 : 0;
		return intValue;
	}

	private boolean convertIntToBool(int intValue) {
		boolean boolValue = false;
		// Any non-zero value, such as 2, counts as enabled.
		if (intValue != 0) {
			boolValue = true;
		}
		return boolValue;
	}

	private void showMultipleAlarmPanel(boolean multiple, boolean updateParams) {

		// Shows either the single address chooser or the eight-bit panel with the unbalance
		// setpoint, never both. updateParams is false when initSettings calls it, so restoring the
		// view does not rewrite Params.singleAlarm.
		lblAlarmAddress.setVisible(!multiple);
		cbAlarmAddress.setVisible(!multiple);
		pnlMultiAlarm.setVisible(multiple);
		lblVoltageUnbalanceSetpoint.setVisible(multiple);
		sprVoltageUnbalanceSetpoint.setVisible(multiple);

		if (updateParams) {
			Params.singleAlarm = !multiple;
		}
	}

	protected JLabel getLblAlarmAddress() {
		return lblAlarmAddress;
	}

	protected JComboBox getCbAlarmAddress() {
		return cbAlarmAddress;
	}
	
	/**
	 * Takes bit numbers, which double as positions in alarmBitsMap, and returns true at the first
	 * checked box. With no arguments it returns false.
	 */
	private boolean atLeastOne(int... alarmBits) {
		for (int i = 0; i < alarmBits.length; i++) {
			if (alarmBitsMap.get(alarmBits[i]).isSelected()) {
				return true;
			}
		}
		return false;
	}

	
}
