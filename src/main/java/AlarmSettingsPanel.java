/*
 * Builds a Swing settings panel, placed with absolute coordinates, whose controls write alarm
 * settings straight into static fields of Params as the user changes them. The constructor creates
 * each widget, wires its listener and adds it in order; nothing here sets the widgets from Params,
 * so refreshing them is left to whatever initSettingsAction does after the factory-default button
 * resets Params. The left frame holds one check box per fault flag, each stored as 1 or 0. The
 * right frame holds the alarm address, threshold mode, limits and hysteresis. Two radio buttons
 * swap the address selector for a panel of bit check boxes through showMultipleAlarmPanel.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.function.Function;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class AlarmSettingsPanel extends JPanel {
	private static final long serialVersionUID = 1L;
	// Azione richiamata per reinizializzare le impostazioni
	public Function<Void, Void> initSettingsAction;
	// constructor
	public AlarmSettingsPanel() {
		// With a null layout every child needs explicit setBounds, otherwise it keeps a zero size
		// and never shows.
		setLayout(null);
		// A click first resets Params to factory values and only then calls initSettingsAction, so
		// the callback sees the defaults; initSettingsAction must be assigned before the first
		// click or apply throws NullPointerException.
		btnFactoryDefault3.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Params.setFactoryDefault();
				initSettingsAction.apply(null);
			}
		});
		
		// Bottone di default di fabbrica
		btnFactoryDefault3.setFont(new Font("Tahoma", Font.BOLD, 16));
		btnFactoryDefault3.setBounds(585, 412, 152, 58);
		add(btnFactoryDefault3);
		
		// Seleziono errore di scrittura su eeprom
		chckbxFailEeprom = new JCheckBox(FacileParam.loadLanguage("chckbxFailEeprom"));
		// A ChangeListener fires on every button-model change (rollover, press, arm), not only on
		// selection, so this runs several times per click; each run stores the current state, 1 if
		// checked and 0 if not, so repeats leave the same value. The fault check boxes below
		// follow the same pattern, each writing its own Params field.
		chckbxFailEeprom.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) 
			{
				Params.a_FAILEEPROM = convertBoolToInt(chckbxFailEeprom.isSelected());
			}
		});
		chckbxFailEeprom.setBounds(30, 21, 152, 23);
		add(chckbxFailEeprom);
		
		// Seleziono inversione di fase
		chckbxPhaseReversal = new JCheckBox(FacileParam.loadLanguage("chckbxPhaseReversal"));
		chckbxPhaseReversal.setVisible(true);
		chckbxPhaseReversal.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) 
			{
				Params.a_PHASEREVERSAL = convertBoolToInt(chckbxPhaseReversal.isSelected());
			}
		});
		chckbxPhaseReversal.setBounds(30, 47, 152, 23);
		add(chckbxPhaseReversal);
		
		// Seleziono errore Overrange di I1
		chckbxIOverrange = new JCheckBox(FacileParam.loadLanguage("chckbxIOverrange"));
		chckbxIOverrange.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) 
			{
				Params.a_I1OVERRANGE = convertBoolToInt(chckbxIOverrange.isSelected());
			}
		});
		chckbxIOverrange.setBounds(30, 73, 152, 23);
		add(chckbxIOverrange);
		
		// Seleziono errore Underrange di I1
		chckbxIUnderrange = new JCheckBox(FacileParam.loadLanguage("chckbxIUnderrange"));
		chckbxIUnderrange.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) 
			{
				Params.a_I1UNDERRANGE = convertBoolToInt(chckbxIUnderrange.isSelected());
			}
		});
		chckbxIUnderrange.setBounds(30, 102, 152, 23);
		add(chckbxIUnderrange);
		
		// Seleziono errore Overrange di I2
		chckbxI2Overrange = new JCheckBox(FacileParam.loadLanguage("chckbxI2Overrange"));
		chckbxI2Overrange.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) 
			{
				Params.a_I2OVERRANGE = convertBoolToInt(chckbxI2Overrange.isSelected());
			}
		});
		chckbxI2Overrange.setBounds(30, 128, 152, 23);
		add(chckbxI2Overrange);
		
		// Seleziono errore Underrange di I2
		chckbxI2Underrange = new JCheckBox(FacileParam.loadLanguage("chckbxI2Underrange"));
		chckbxI2Underrange.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) 
			{
				Params.a_I2UNDERRANGE = convertBoolToInt(chckbxI2Underrange.isSelected());
				
			}
		});
		chckbxI2Underrange.setBounds(30, 154, 152, 23);
		add(chckbxI2Underrange);
		
		// Seleziono errore Overrange di I3
		chckbxI3Overrange = new JCheckBox(FacileParam.loadLanguage("chckbxI3Overrange"));
		chckbxI3Overrange.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) 
			{
				Params.a_I3OVERRANGE = convertBoolToInt(chckbxI3Overrange.isSelected());
			}
		});
		chckbxI3Overrange.setBounds(30, 180, 152, 23);
		add(chckbxI3Overrange);
		
		// Seleziono errore Underrange di I3
		chckbxI3Underrange = new JCheckBox(FacileParam.loadLanguage("chckbxI3Underrange"));
		chckbxI3Underrange.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) 
			{
				Params.a_I3UNDERRANGE = convertBoolToInt(chckbxI3Underrange.isSelected());
				
			}
		});
		chckbxI3Underrange.setBounds(30, 206, 152, 23);
		add(chckbxI3Underrange);
		
		// Seleziono errore Overrange di V1
		chckbxVOverrange = new JCheckBox(FacileParam.loadLanguage("chckbxVOverrange"));
		chckbxVOverrange.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) 
			{
				Params.a_V1OVERRANGE = convertBoolToInt(chckbxVOverrange.isSelected());
			}
		});
		chckbxVOverrange.setBounds(30, 232, 152, 23);
		add(chckbxVOverrange);
		
		// Seleziono errore Underrange di V1
		chckbxVUnderrange = new JCheckBox(FacileParam.loadLanguage("chckbxVUnderrange"));
		chckbxVUnderrange.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) 
			{
				Params.a_V1UNDERRANGE = convertBoolToInt(chckbxVUnderrange.isSelected());
			}
		});
		chckbxVUnderrange.setBounds(30, 258, 152, 23);
		add(chckbxVUnderrange);
		
		// Seleziono errore Overrange di V2
		chckbxV2Overrange = new JCheckBox(FacileParam.loadLanguage("chckbxV2Overrange"));
		chckbxV2Overrange.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) 
			{
				Params.a_V2OVERRANGE = convertBoolToInt(chckbxV2Overrange.isSelected());
			}
		});
		chckbxV2Overrange.setBounds(30, 284, 152, 23);
		add(chckbxV2Overrange);
		
		// Seleziono errore Underrange di V2
		chckbxV2Underrange = new JCheckBox(FacileParam.loadLanguage("chckbxV2Underrange"));
		chckbxV2Underrange.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) 
			{
				Params.a_V2UNDERRANGE = convertBoolToInt(chckbxV2Underrange.isSelected());
			}
		});
		chckbxV2Underrange.setBounds(30, 310, 152, 23);
		add(chckbxV2Underrange);
		
		// Seleziono errore Overrange di V3
		chckbxV3Overrange = new JCheckBox(FacileParam.loadLanguage("chckbxV3Overrange"));
		chckbxV3Overrange.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) 
			{
				Params.a_V3OVERRANGE = convertBoolToInt(chckbxV3Overrange.isSelected());
			}
		});
		chckbxV3Overrange.setBounds(30, 336, 152, 23);
		add(chckbxV3Overrange);
		
		// Seleziono errore Underrange di V3
		chckbxV3Underrange = new JCheckBox(FacileParam.loadLanguage("chckbxV3Underrange"));
		chckbxV3Underrange.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) 
			{
				Params.a_V3UNDERRANGE = convertBoolToInt(chckbxV3Underrange.isSelected());
			}
		});
		chckbxV3Underrange.setBounds(30, 360, 152, 23);
		add(chckbxV3Underrange);
		
		// The bordered frame is added after the check boxes that lie inside its bounds; in a
		// null-layout container earlier-added components are painted on top, so the check boxes
		// stay visible over the frame without being its children.
		JPanel panel = new JPanel();
		panel.setBorder(new LineBorder(new Color(0, 0, 0)));
		panel.setBounds(16, 12, 348, 388);
		add(panel);
		panel.setLayout(null);
		
		lblAttention1 = new JLabel(FacileParam.loadLanguage("lblAttention1"));
		lblAttention1.setFont(new Font("Dialog", Font.BOLD, 12));
		lblAttention1.setVerticalTextPosition(SwingConstants.TOP);
		lblAttention1.setVerticalAlignment(SwingConstants.TOP);
		lblAttention1.setBounds(181, 11, 150, 178);
		panel.add(lblAttention1);
		
		panel_1 = new JPanel();
		panel_1.setBorder(new LineBorder(new Color(0, 0, 0)));
		panel_1.setBounds(374, 12, 363, 388);
		add(panel_1);
		panel_1.setLayout(null);
		
		// Seleziono l'indirizzo su cui impostare l'allarme
		cbAlarmAddress = new JComboBox();
		cbAlarmAddress.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				
			}
		});
		cbAlarmAddress.setBounds(12, 76, 139, 20);
		panel_1.add(cbAlarmAddress);
		
		// Writes the address only when the list is non-empty, when at least one of the two load
		// flags is false (it skips only if the config came from both file and device), and when
		// Params.selItem is not -1. The selected index picks the entry of Params.alarmStatusReg,
		// so that array needs at least as many entries as the combo box; e.g. the third item gives
		// index 2 and stores alarmStatusReg[2]. Item listeners fire on both deselection and
		// selection, so this runs twice per change with the same result.
		cbAlarmAddress.addItemListener(new ItemListener() 
		{
			@Override
			public void itemStateChanged(ItemEvent arg0) 
			{
				// Imposto l'indirizzo di allarme solo se la combobox contiene almeno un elemento
				if (cbAlarmAddress.getItemCount() > 0)
				{
					// Controllo che il cfg non sia stato caricato sia da file sia dallo strumento
					if(!Params.isCfgLoadedFromFile || !Params.isCfgLoadedFromDevice)
					{
						// Imposto il registro di status di allarme in base alla combobox
						if (Params.selItem != -1) Params.a_AlarmRegisterStartAddress = Params.alarmStatusReg[cbAlarmAddress.getSelectedIndex()];
					}
				}
			}
		});
		
		lblAlarmAddress = new JLabel(FacileParam.loadLanguage("lblAlarmAddress"));
		lblAlarmAddress.setBounds(12, 61, 139, 16);
		panel_1.add(lblAlarmAddress);
		
		lblAttention2 = new JLabel(FacileParam.loadLanguage("lblAttention2"));
		lblAttention2.setVerticalTextPosition(SwingConstants.TOP);
		lblAttention2.setVerticalAlignment(SwingConstants.TOP);
		lblAttention2.setBounds(12, 352, 341, 25);
		panel_1.add(lblAttention2);
		
		lblAlarmTripValue2 = new JLabel(FacileParam.loadLanguage("lblAlarmTripValue2"));
		lblAlarmTripValue2.setBounds(164, 145, 89, 16);
		panel_1.add(lblAlarmTripValue2);
		
		// Secondo limite con cui fare il confronto per l'allarme
		spAlarmTripValue2 = new JSpinner();
		// The cast to Float holds because the model below is built with a Float value and step,
		// and SpinnerNumberModel keeps that type when stepping. The listener is added before
		// setModel yet still fires, since JSpinner relays change events from whichever model it
		// holds.
		spAlarmTripValue2.addChangeListener(new ChangeListener() 
		{
			public void stateChanged(ChangeEvent arg0) 
			{
				Params.a_AlarmTripValue2 = (Float)spAlarmTripValue2.getValue();
			}
		});
		// Null minimum and maximum leave the value unbounded; it starts at 0 and steps by 1.
		spAlarmTripValue2.setModel(new SpinnerNumberModel(new Float(0), null, null, new Float(1)));
		spAlarmTripValue2.setBounds(263, 143, 78, 20);
		panel_1.add(spAlarmTripValue2);
		
		JLabel lblAlarmHysteresis = new JLabel(FacileParam.loadLanguage("lblAlarmHysteresis"));
		lblAlarmHysteresis.setBounds(164, 116, 89, 16);
		panel_1.add(lblAlarmHysteresis);
		
		// Impostazione dell'isteresi per l'allarme
		spAlarmHysteresis = new JSpinner();
		spAlarmHysteresis.setBounds(263, 114, 78, 20);
		panel_1.add(spAlarmHysteresis);
		// Same Float pattern as the second limit, storing the hysteresis into Params.
		spAlarmHysteresis.addChangeListener(new ChangeListener() 
		{
			public void stateChanged(ChangeEvent arg0) 
			{
				Params.a_AlarmHysteresis = (Float)spAlarmHysteresis.getValue();
			}
		});
		spAlarmHysteresis.setModel(new SpinnerNumberModel(new Float(0), null, null, new Float(1)));
		
		JLabel lblAlarmThreshold = new JLabel(FacileParam.loadLanguage("lblAlarmThreshold"));
		lblAlarmThreshold.setBounds(164, 88, 89, 16);
		panel_1.add(lblAlarmThreshold);
		
		// Inserisco il primo limiti con cui fare il confronto per l'allarme
		spAlarmThreshold = new JSpinner();
		spAlarmThreshold.setBounds(263, 86, 78, 20);
		panel_1.add(spAlarmThreshold);
		// When the last address in the list is selected the threshold is clamped to the range 0.1
		// to 0.9. Calling setValue inside the listener fires it again with the clamped value,
		// which is already in range and is simply stored; the outer call then stores the same
		// value. Example: typing 1.3 gives setValue(0.9f), the nested call stores 0.9, then the
		// outer call stores 0.9. With another address or an empty list any value passes through.
		spAlarmThreshold.addChangeListener(new ChangeListener() 
		{
			public void stateChanged(ChangeEvent evt) 
			{
				// Se e' selezionato l'ultimo indirizzo limito il valore tra 0.1 e 0.9
				if (cbAlarmAddress.getItemCount() > 0 && cbAlarmAddress.getSelectedIndex() == cbAlarmAddress.getItemCount()-1)
				{
					float numMax = 0.9f;
					float numMin = 0.1f;
					// Going through toString and Float.valueOf reads the current value whatever
					// Number type the model holds.
					if (Float.valueOf(spAlarmThreshold.getValue().toString()) > numMax)
					{
						spAlarmThreshold.setValue(numMax);
					}
					else if (Float.valueOf(spAlarmThreshold.getValue().toString()) < numMin)
					{
						spAlarmThreshold.setValue(numMin);
					}
				}
				Params.a_AlarmTripValue = (Float)spAlarmThreshold.getValue();
			}
		});
		// A step of 0.1 lets the arrows move in tenths within the clamped range.
		spAlarmThreshold.setModel(new SpinnerNumberModel(new Float(0), null, null, new Float(0.1)));
		
		cbAlarmTresh = new JComboBox();
		// The four modes map to two flags as the bits of the selected index: Tresh_1 is the high
		// bit and Tresh_2 the low bit, e.g. index 2 (binary 10) gives Tresh_1 = 1 and Tresh_2 = 0.
		// The second limit's label and spinner are shown only when Tresh_1 is 1, that is for
		// indices 2 and 3. An index of -1 matches no branch and changes nothing.
		cbAlarmTresh.addItemListener(new ItemListener() 
		{
			public void itemStateChanged(ItemEvent arg0) 
			{
				// Prima threshold, nascondo il secondo limite
				if (cbAlarmTresh.getSelectedIndex() == 0)
				{
					Params.a_AlarmTresh_1 = 0;
					Params.a_AlarmTresh_2 = 0;
					lblAlarmTripValue2.setVisible(false);
					spAlarmTripValue2.setVisible(false);
				}
				// Seconda threshold, nascondo il secondo limite
				else if (cbAlarmTresh.getSelectedIndex() == 1)
				{
					Params.a_AlarmTresh_1 = 0;
					Params.a_AlarmTresh_2 = 1;
					lblAlarmTripValue2.setVisible(false);
					spAlarmTripValue2.setVisible(false);
				}
				// Terza threshold, mostro il secondo limite
				else if (cbAlarmTresh.getSelectedIndex() == 2)
				{
					Params.a_AlarmTresh_1 = 1;
					Params.a_AlarmTresh_2 = 0;
					lblAlarmTripValue2.setVisible(true);
					spAlarmTripValue2.setVisible(true);
				}
				// Quarta threshold, mostro il secondo limite
				else if (cbAlarmTresh.getSelectedIndex() == 3)
				{
					Params.a_AlarmTresh_1 = 1;
					Params.a_AlarmTresh_2 = 1;
					lblAlarmTripValue2.setVisible(true);
					spAlarmTripValue2.setVisible(true);
				}
			}
		});
		
		// The order of these four entries must match the index mapping in the listener above.
		cbAlarmTresh.setModel(new DefaultComboBoxModel(new String[] {FacileParam.loadLanguage("cbAlarmTresh1"), 
																	FacileParam.loadLanguage("cbAlarmTresh2"), 
																	FacileParam.loadLanguage("cbAlarmTresh3"),
																	FacileParam.loadLanguage("cbAlarmTresh4")}));
		cbAlarmTresh.setBounds(164, 61, 177, 20);
		panel_1.add(cbAlarmTresh);
		
		// Seleziono l'opzione di singolo allarme
		JRadioButton rdbSingleValueAlarm = new JRadioButton(FacileParam.loadLanguage("lblSingleValueAlarm"));
		// The two radio buttons share no ButtonGroup; they exclude each other only through the
		// listeners at the end of the constructor. Single-value starts selected, matching the
		// hidden bit panel set up below.
		rdbSingleValueAlarm.setSelected(true);
		rdbSingleValueAlarm.setBounds(12, 15, 134, 23);
		panel_1.add(rdbSingleValueAlarm);
		
		// Seleziono l'opzione di allarmi multipli
		JRadioButton rdbMultipleAlarm = new JRadioButton(FacileParam.loadLanguage("lblMultipleValueAlarm"));
		rdbMultipleAlarm.setBounds(166, 15, 134, 23);
		panel_1.add(rdbMultipleAlarm);
		
		// This panel keeps JPanel's default FlowLayout, which wraps the eight bit check boxes into
		// its 122-pixel column; its area overlaps the address label and combo box, which is why
		// showMultipleAlarmPanel shows one or the other.
		pnlMultiAlarm = new JPanel();
		pnlMultiAlarm.setBounds(0, 61, 122, 280);
		panel_1.add(pnlMultiAlarm);
		
		JCheckBox chckbxAlarmbit0 = new JCheckBox(FacileParam.loadLanguage("lblAlarmBit0"));
		pnlMultiAlarm.add(chckbxAlarmbit0);
		
		JCheckBox chckbxAlarmbit1 = new JCheckBox(FacileParam.loadLanguage("lblAlarmBit1"));
		pnlMultiAlarm.add(chckbxAlarmbit1);
		
		JCheckBox chckbxAlarmbit2 = new JCheckBox(FacileParam.loadLanguage("lblAlarmBit2"));
		pnlMultiAlarm.add(chckbxAlarmbit2);
		
		JCheckBox chckbxAlarmbit3 = new JCheckBox(FacileParam.loadLanguage("lblAlarmBit3"));
		pnlMultiAlarm.add(chckbxAlarmbit3);
		
		JCheckBox chckbxAlarmbit4 = new JCheckBox(FacileParam.loadLanguage("lblAlarmBit4"));
		pnlMultiAlarm.add(chckbxAlarmbit4);
		
		JCheckBox chckbxAlarmbit5 = new JCheckBox(FacileParam.loadLanguage("lblAlarmBit5"));
		pnlMultiAlarm.add(chckbxAlarmbit5);
		
		JCheckBox chckbxAlarmbit6 = new JCheckBox(FacileParam.loadLanguage("lblAlarmBit6"));
		pnlMultiAlarm.add(chckbxAlarmbit6);
		
		JCheckBox chckbxAlarmbit7 = new JCheckBox(FacileParam.loadLanguage("lblAlarmBit7"));
		pnlMultiAlarm.add(chckbxAlarmbit7);
		
		panel_3 = new JPanel();
		panel_3.setBounds(153, 172, 200, 73);
		panel_1.add(panel_3);
		panel_3.setLayout(null);
		
		// Inizialmente nascondo il pannello degli allarmi multipli
		showMultipleAlarmPanel(false);
		
		label = new JLabel("lblAlarmThreshold");
		label.setBounds(10, 11, 88, 23);
		panel_3.add(label);
		
		spinner = new JSpinner();
		spinner.setBounds(105, 11, 81, 23);
		panel_3.add(spinner);
		
		label_1 = new JLabel("lblAlarmThreshold");
		label_1.setBounds(10, 39, 88, 23);
		panel_3.add(label_1);
		
		spinner_1 = new JSpinner();
		spinner_1.setBounds(105, 39, 81, 23);
		panel_3.add(spinner_1);
		
		panel_4 = new JPanel();
		panel_4.setBounds(153, 256, 200, 46);
		panel_1.add(panel_4);
		panel_4.setLayout(null);
		
		label_2 = new JLabel("lblAlarmTripValue2");
		label_2.setBounds(10, 14, 87, 14);
		panel_4.add(label_2);
		
		spinner_2 = new JSpinner();
		spinner_2.setBounds(107, 11, 83, 20);
		panel_4.add(spinner_2);
		
		// Nascondo il pannello che permette di impostare gli allarmi multipli
		rdbSingleValueAlarm.addItemListener(new ItemListener() 
		{
			// On selection the other radio button is cleared; inside this branch the state is
			// SELECTED, so the comparison with DESELECTED is always false and the bit panel gets
			// hidden. Deselection events are ignored.
			public void itemStateChanged(ItemEvent arg0) 
			{
				if (arg0.getStateChange() == ItemEvent.SELECTED)
				{
					rdbMultipleAlarm.setSelected(false);
					showMultipleAlarmPanel((arg0.getStateChange() == ItemEvent.DESELECTED));
				}
			}
		});
		
		// Mostro il pannello che permette di impostare gli allarmi multipli
		rdbMultipleAlarm.addItemListener(new ItemListener() 
		{
			// Mirror of the single-value listener: inside this branch the comparison is true, so
			// the bit panel is shown and the address selector hidden. Clearing the other button
			// fires its DESELECTED event, which that button's listener ignores.
			public void itemStateChanged(ItemEvent arg0) 
			{
				if (arg0.getStateChange() == ItemEvent.SELECTED)
				{
					rdbSingleValueAlarm.setSelected(false);
					showMultipleAlarmPanel((arg0.getStateChange() == ItemEvent.SELECTED));
				}	
			}
		});
	}
	
	// Funzione che converte un valore booleano in un valore intero
	private int convertBoolToInt(boolean boolValue)
	{
		// Returns 1 for true and 0 for false, the integer form in which the fault flags are stored
		// in Params.
		int retVal;
		if (boolValue) retVal = 1;
		else retVal = 0;
		return retVal;
	}
	
	// Funzione che mostra il pannello con gli allarmi multipli
	private void showMultipleAlarmPanel(boolean b)
	{
		// Shows the bit panel and hides the address label and combo box, or the reverse, so
		// exactly one of the two occupies their shared area.
		pnlMultiAlarm.setVisible(b);
		lblAlarmAddress.setVisible(!b);
		cbAlarmAddress.setVisible(!b);
	}
	
	// Elementi della gui inizializzati nel costruttore
	protected JButton btnFactoryDefault3 = new JButton(FacileParam.loadLanguage("btnFactoryDefault"));
	
	/**
	 * These two are protected, while the remaining check boxes are private to this class.
	 */
	protected JCheckBox chckbxFailEeprom;
	protected JCheckBox chckbxPhaseReversal;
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
	
	private JLabel lblAttention1;
	private JPanel panel_1;
	private JComboBox cbAlarmAddress;
	private JLabel lblAlarmAddress;
	private JLabel lblAttention2;
	private JLabel lblAlarmTripValue2;
	private JSpinner spAlarmTripValue2;
	private JSpinner spAlarmHysteresis;
	private JSpinner spAlarmThreshold;
	private JComboBox cbAlarmTresh;
	private JPanel pnlMultiAlarm;
	private JPanel panel_3;
	private JLabel label;
	private JSpinner spinner_1;
	private Component label_1;
	private Component spinner;
	private JSpinner spinner_2;
	private JLabel label_2;
	private JPanel panel_4;
}
