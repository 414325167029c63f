/*
 * Keeps the meter configuration as static state shared by every caller, with no instances and no
 * synchronisation: Modbus link settings, the gs_, ps_, a_ and qs_ parameter groups, and selection
 * indices. setFactoryDefault writes a baseline into most of these fields and clears the eight
 * alarm flags. Two name tables list alarm quantities, and alarmStatusReg gives one register number
 * per entry of the larger table. Fields that setFactoryDefault skips, such as selectedAlarmIndex,
 * machineID, appFirmware, a_AlarmRegisterStartAddressHolder and the two load flags, keep whatever
 * was last written.
 */
import java.util.Arrays;
import java.util.List;

public class Params {

	public static int mbAddr;

	public static int mbBaud;

	public static int mbParity;
	/** modbus delay */
	public static int mbDelay;

	public static int gs_currentMeasurementType;

	public static int gs_connection;

	public static int gs_fft;

	public static int gs_hpfFilter;

	public static int gs_reactivePowCalc;

	public static int gs_rs485switch;

	public static int gs_freqDetectionCH;

	public static int gs_voltageInputType;

	public static int gs_energySaving;

	public static int gs_efficiencyMeas;

	public static int gs_measType;

	public static int gs_integratorCondition;

	public static int gs_outputSwitchInitCond;

	public static int gs_filteredMeas;

	public static int gs_EnergyUnitFactor;

	public static float ps_TAratio;

	public static float ps_TAdelay;

	public static float ps_TVratio;

	public static float ps_TVdelay;

	public static float ps_minVoltageRipple;

	public static float ps_minCurrentRipple;

	public static float ps_minPowerRipple;

	public static int ps_DCFilter;
	public static int ps_ACFilter;

	public static int ps_Min4MaxDemand;

	public static int ps_Sec4MeanRMS;

	public static int ps_Sec4MinRMS;

	public static int ps_PowThresholdExc;

	public static int ps_Sec4MaxRMS;

	public static int a_FAILEEPROM;

	public static int a_PHASEREVERSAL;

	public static int a_I1OVERRANGE;

	public static int a_I1UNDERRANGE;

	public static int a_I2OVERRANGE;

	public static int a_I2UNDERRANGE;

	public static int a_I3OVERRANGE;

	public static int a_I3UNDERRANGE;

	public static int a_V1OVERRANGE;

	public static int a_V1UNDERRANGE;

	public static int a_V2OVERRANGE;

	public static int a_V2UNDERRANGE;

	public static int a_V3OVERRANGE;

	public static int a_V3UNDERRANGE;

	public static int a_AlarmRegisterStartAddress;
	public static int a_AlarmRegisterStartAddressHolder;
	public static float a_AlarmTripValue;
	public static float a_AlarmHysteresis;
	public static float a_AlarmTripValue2;
	public static int a_AlarmTresh_1;
	public static int a_AlarmTresh_2;
	
	public static float qs_NominalStarVoltage;
	public static float qs_SAGpercLevel;
	public static float qs_SWELLpercLevel;
	public static float qs_InterruptionLevel;
	public static int qs_MinDurationCutOff;

	public static int machineID;

	public static String appFirmware = "";

	/**
	 * Both load flags start false and are not changed by setFactoryDefault, so they survive a
	 * reset.
	 */
	public static boolean isCfgLoadedFromDevice;

	public static boolean isCfgLoadedFromFile;

	public static int selectedAlarmIndex;

	public static int selItem;

	public static boolean singleAlarm;

	/**
	 * Arrays.asList gives a fixed-size list backed by the array: set works, but add or remove
	 * throw UnsupportedOperationException, so the size stays eight.
	 */
	public static List<Boolean> alarmBits = Arrays
			.asList(new Boolean[] { false, false, false, false, false, false, false, false });

	// PARAM FOR VOLTAGE UNBALANCE ALARM 
	public static float a_AlarmVoltageUnbalanceSetpoint;

	public static int a_AlarmDelay;
	
	static {
		// At class load, -1 means no selection. setFactoryDefault later sets selItem to 0 but
		// leaves selectedAlarmIndex alone, so after a reset the two no longer agree.
		Params.selectedAlarmIndex = -1;
		selItem = -1;
	}

	/**
	 * Holds 45 entries ending with PHASEREVERSAL at index 44; its first 44 names match
	 * alarmNames28's first 44 in order.
	 */
	public static String[] alarmNames23 = new String[] { "V_L1_N", "V_L2_N", "V_L3_N", "V_STAR_AVG", "V_L1_L2",
			"V_L2_L3", "V_L3_L1", "V_LINE_AVG2", "I_L1", "I_L2", "I_L3", "I_N", "I_AVG", "P1", "P2", "P3", "P_SUM", "Q1",
			"Q2", "Q3", "Q_SUM", "S1", "S2", "S3", "S_SUM", "PF1", "PF2", "PF3", "PF_3PH", "CF1", "CF2", "CF3", "CF_N",
			"Frequency", "V_L1_N_peak", "V_L2_N_peak", "V_L3_N_peak", "V_L1_L2_peak", "V_L2_L3_peak", "V_L3_L1_peak",
			"I_L1_peak", "I_L2_peak", "I_L3_peak", "I_N_peak", "PHASEREVERSAL" };

	/**
	 * Holds 168 entries, the same count as alarmStatusReg, so an index in range here is in range
	 * there. PHASEREVERSAL is last here, as 40483 is last there.
	 */
	public static String[] alarmNames28 = new String[] { "V_L1_N", "V_L2_N", "V_L3_N", "V_STAR_AVG", "V_L1_L2",
			"V_L2_L3", "V_L3_L1", "V_LINE_AVG2", "I_L1", "I_L2", "I_L3", "I_N", "I_AVG", "P1", "P2", "P3", "P_SUM", "Q1",
			"Q2", "Q3", "Q_SUM", "S1", "S2", "S3", "S_SUM", "PF1", "PF2", "PF3", "PF_3PH", "CF1", "CF2", "CF3", "CF_N",
			"Frequency", "V_L1_N_peak", "V_L2_N_peak", "V_L3_N_peak", "V_L1_L2_peak", "V_L2_L3_peak", "V_L3_L1_peak",
			"I_L1_peak", "I_L2_peak", "I_L3_peak", "I_N_peak", "DPF1", "DPF2", "DPF3", "DPF_N", "TAN_FI_1", "TAN_FI_2",
			"TAN_FI_3", "TAN_FI_AVG",

			"V_L1_N_RMS_AVG", "V_L1_N_RMS_MAX", "V_L1_N_RMS_min", "V_L2_N_RMS_AVG", "V_L2_N_RMS_MAX", "V_L2_N_RMS_min",
			"V_L3_N_RMS_AVG", "V_L3_N_RMS_MAX", "V_L3_N_RMS_min", "V_STAR_AVG_RMS_AVG", "V_STAR_AVG_RMS_MAX",
			"V_STAR_AVG_RMS_min", "V_L1_L2_RMS_AVG", "V_L1_L2_RMS_MAX", "V_L1_L2_RMS_min", "V_L2_L3_RMS_AVG",
			"V_L2_L3_RMS_MAX", "V_L2_L3_RMS_min", "V_L3_L1_RMS_AVG", "V_L3_L1_RMS_MAX", "V_L3_L1_RMS_min",
			"V_LINE_AVG_RMS_AVG", "V_LINE_AVG_RMS_MAX", "V_LINE_AVG_RMS_min",

			"I_L1_RMS_AVG", "I_L1_RMS_MAX", "I_L1_RMS_min", "I_L2_RMS_AVG", "I_L2_RMS_MAX", "I_L2_RMS_min",
			"I_L3_RMS_AVG", "I_L3_RMS_MAX", "I_L3_RMS_min", "I_N_RMS_AVG", "I_N_RMS_MAX", "I_N_RMS_min", "I_AVG_RMS_AVG",
			"I_AVG_RMS_MAX", "I_AVG_RMS_min",

			"P1_RMS_AVG", "P1_RMS_MAX", "P1_RMS_min", "P2_RMS_AVG", "P2_RMS_MAX", "P2_RMS_min", "P3_RMS_AVG",
			"P3_RMS_MAX", "P3_RMS_min", "P_SUM_RMS_AVG", "P_SUM_RMS_MAX", "P_SUM_RMS_min", "Q1_RMS_AVG", "Q1_RMS_MAX",
			"Q1_RMS_min", "Q2_RMS_AVG", "Q2_RMS_MAX", "Q2_RMS_min", "Q3_RMS_AVG", "Q3_RMS_MAX", "Q3_RMS_min",
			"Q_SUM_RMS_AVG", "Q_SUM_RMS_MAX", "Q_SUM_RMS_min", "S1_RMS_AVG", "S1_RMS_MAX", "S1_RMS_min", "S2_RMS_AVG",
			"S2_RMS_MAX", "S2_RMS_min", "S3_RMS_AVG", "S3_RMS_MAX", "S3_RMS_min", "S_SUM_RMS_AVG", "S_SUM_RMS_MAX",
			"S_SUM_RMS_min",

			"PF1_RMS_AVG", "PF1_RMS_MAX", "PF1_RMS_min", "PF2_RMS_AVG", "PF2_RMS_MAX", "PF2_RMS_min", "PF3_RMS_AVG",
			"PF3_RMS_MAX", "PF3_RMS_min", "PF_SUM_RMS_AVG", "PF_SUM_RMS_MAX", "PF_SUM_RMS_min",

			"P1_Time_over_threshold", "P2_Time_over_threshold", "P3_Time_over_threshold", "P_SUM_Time_over_threshold",

			"P1_MaxDemand", "P2_MaxDemand", "P3_MaxDemand", "P_SUM_MaxDemand",

			"Time_of_P1_MaxDemand", "Time_of_P2_MaxDemand", "Time_of_P3_MaxDemand", "Time_of_P_SUM_MaxDemand",

			"K_factor_I1", "K_factor_I2", "K_factor_I3",

			"THD_V_L1", "THD_V_L2", "THD_V_L3", "THD_V_L12", "THD_V_L23", "THD_V_L31", "THD_I_L1", "THD_I_L2",
			"THD_I_L3", "THD_I_N",

			"TDD_I_L1", "TDD_I_L2", "TDD_I_L3",

			"PHASEREVERSAL" };

	/**
	 * Numbers mostly rise in steps of two, e.g. 40359, 40361, 40363. There are gaps at 40445 to
	 * 40467, 40481 to 40487 and 40689 to 40697. The final entry 40483 falls out of order, inside
	 * the second gap.
	 */
	public static int[] alarmStatusReg = new int[] { 40359, 40361, 40363, 40365, 40367, 40369, 40371, 40373, 40375,
			40377, 40379, 40381, 40383, 40385, 40387, 40389, 40391, 40393, 40395, 40397, 40399, 40401, 40403, 40405,
			40407, 40409, 40411, 40413, 40415, 40417, 40419, 40421, 40423, 40425, 40427, 40429, 40431, 40433, 40435,
			40437, 40439, 40441, 40443, 40445, 40467,

			40469, 40471, 40473, 40475, 40477, 40479, 40481, 40487, 40489, 40491, 40493, 40495, 40497, 40499, 40501,
			40503, 40505, 40507, 40509, 40511, 40513, 40515, 40517, 40519,

			40521, 40523, 40525, 40527, 40529, 40531, 40533, 40535, 40537, 40539, 40541, 40543, 40545, 40547, 40549,

			40551, 40553, 40555, 40557, 40559, 40561, 40563, 40565, 40567, 40569, 40571, 40573, 40575, 40577, 40579,
			40581, 40583, 40585, 40587, 40589, 40591, 40593, 40595,

			40597, 40599, 40601, 40603, 40605, 40607, 40609, 40611, 40613, 40615, 40617, 40619,

			40621, 40623, 40625, 40627, 40629, 40631, 40633, 40635,

			40637, 40639, 40641, 40643, 40645, 40647, 40649, 40651, 40653, 40655, 40657, 40659, 40661, 40663, 40665,
			40667, 40669, 40671, 40673, 40675, 40677, 40679, 40681, 40683,

			40685, 40687, 40689, 40697, 40699, 40701, 40703, 40705, 40707, 40709, 40711, 40713, 40715, 40717, 40719,
			40721,

			40483 };

	/**
	 * The Modbus defaults here (address 1, baud 3, parity 0, delay 1) are the same values
	 * FacileParam.setFactoryDefault uses.
	 */
	public static void setFactoryDefault() {
		mbAddr = 1;
		mbBaud = 3;
		mbParity = 0;
		mbDelay = 1;

		gs_currentMeasurementType = 0;
		gs_connection = 3;
		gs_fft = 0;
		gs_hpfFilter = 0;
		gs_reactivePowCalc = 0;
		gs_rs485switch = 0;
		gs_freqDetectionCH = 0;
		gs_voltageInputType = 0;
		gs_energySaving = 1;
		gs_efficiencyMeas = 1;
		gs_measType = 0;
		gs_integratorCondition = 0;

		gs_filteredMeas = 0;

		gs_EnergyUnitFactor = 0;

		ps_TAratio = 1;
		ps_TAdelay = 0.0f;

		ps_TVratio = 1;
		ps_TVdelay = 0.0f;

		ps_minVoltageRipple = 0.0f;
		ps_minCurrentRipple = 0.0f;
		ps_minPowerRipple = 0.0f;

		// These are the same 10 and 50 that FacileParam.setFactoryDefault gives filtDC and
		// numOfZX.
		ps_DCFilter =  10;
		ps_ACFilter =  50;

		ps_Min4MaxDemand = 0;
		ps_PowThresholdExc = 0;

		ps_Sec4MaxRMS = 1;
		ps_Sec4MeanRMS = 0;
		ps_Sec4MinRMS = 1;

		a_FAILEEPROM = 0;

		a_PHASEREVERSAL = 0;

		a_I1OVERRANGE = 0;
		a_I1UNDERRANGE = 0;
		a_I2OVERRANGE = 0;
		a_I2UNDERRANGE = 0;
		a_I3OVERRANGE = 0;
		a_I3UNDERRANGE = 0;

		a_V1OVERRANGE = 0;
		a_V1UNDERRANGE = 0;
		a_V2OVERRANGE = 0;
		a_V2UNDERRANGE = 0;
		a_V3OVERRANGE = 0;
		a_V3UNDERRANGE = 0;

		a_AlarmHysteresis = 0.0f;
		a_AlarmTripValue = 0.0f;
		a_AlarmTripValue2 = 0.0f;

		// Only index 0 of the register table is restored, and a_AlarmRegisterStartAddress gets the
		// same 40359, so the two agree after a reset; later entries keep their current values.
		alarmStatusReg[0] = 40359;

		a_AlarmRegisterStartAddress = 40359;

		a_AlarmTresh_1 = 0;
		a_AlarmTresh_2 = 0;
		
		// If the fractional levels below are applied to this default of 230, they give 207 for
		// sag, 253 for swell and 23 for interruption.
		qs_NominalStarVoltage = 230;
		// The levels are fractions of the nominal voltage: 90 %, 110 % and 10 %.
		qs_SAGpercLevel = 0.9f;
		qs_SWELLpercLevel = 1.1f;
		qs_InterruptionLevel = 0.1f;
		qs_MinDurationCutOff = 0;
		
		// Replaces the -1 that selItem got at class load.
		selItem = 0;
		
		singleAlarm = true;

		a_AlarmVoltageUnbalanceSetpoint = 0.0f;
		a_AlarmDelay = 0;
		
		// Clears the flags in place through set, the only change the fixed-size list allows;
		// size() keeps the loop matched to its eight entries.
		for(int i = 0; i < alarmBits.size(); i++)
			alarmBits.set(i, false);

	}

}
