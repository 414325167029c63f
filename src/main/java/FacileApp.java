/*
 * Moves device settings between the static fields of Params and a Properties file, and stores the
 * user language as plain text in 023.ini in the start-up directory. It also talks Modbus RTU to
 * the device over a jssc SerialPort. Request frames are built with a CRC, written, and the reply
 * is collected by polling until the line goes quiet; the reply is then checked and its big-endian
 * 16-bit registers are decoded. comName, comBaud, comParity and modbusAddr must be set before
 * modbus_open, which also sets modbusTmo; every read and write needs the port opened by it.
 * Helpers split floats and longs into 16-bit register words and join them back.
 */
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import jssc.SerialPort;
import jssc.SerialPortEvent;
import jssc.SerialPortEventListener;
import jssc.SerialPortException;
import jssc.SerialPortList;

public class FacileApp 
{

	private String 	   appName = "FACILE-APP-"; 						//Application name
	private String     iniKeyLang = "LANG"; 							//Application language
	/**
	 * Keys under which saveCfg writes, and loadCfg reads, the serial settings; the string values
	 * are the literal names found in saved files, so changing one makes older files fail to load.
	 */
	private String 	   iniKeymbAddr = "MBAddres"; 						//MODBUS Address
	private String 	   iniKeymbBaud = "MBBaudrate"; 					//MODBUS Baudrate
	private String 	   iniKeymbParity = "MBParity"; 					//MODBUS Parity
	private String 	   iniKeymbDelay = "MBDelay"; 						//MODBUS Delay
	
	/**
	 * Keys of the general settings group; being public and static they can be read without an
	 * instance, and loadCfg parses every value under them back as an Integer.
	 */
	public static String ini_gs_currentMeasurementType = "CURRENTMEASUREMENTTYPE"; 
	public static String ini_gs_connection 			  = "CONNECTION"; 
	public static String ini_gs_fft 				  = "FFT"; 
	public static String ini_gs_hpfFilter 			  = "HPFFILTER"; 
	public static String ini_gs_reactivePowCalc 	  = "REACTIVEPOWCALC"; 
	public static String ini_gs_rs485switch 		  = "RS485SWITCH"; 
	public static String ini_gs_freqDetectionCH 		  = "FREQDETECTIONCH"; 	//Frequency detection channel
	public static String ini_gs_voltageInputType 	  = "VOLTAGEINPUTTYPE"; 	//Voltage Input Type
	public static String ini_gs_energySaving 		  = "ENERGYSAVING"; 	//Energy Saving
	public static String ini_gs_efficiencyMeas 		  = "EFFICIENCYMEAS"; 	//Efficiency Measurements
	public static String ini_gs_measType 			  = "MEASTYPE"; 	//Measurement Types
	public static String ini_gs_integratorCondition   = "INTEGRATORCONDITION"; 	//Integrator Condition
	public static String ini_gs_outputSwitchInitCond  = "OUTPUTSWITCHCONDITION"; 	//Output Switch Initial Conditions 
	public static String ini_gs_filteredMeas  		  = "FILTEREDMEAS"; 	//Filterad measurements
	public static String ini_gs_EnergyUnitFactor  	  = "ENERGYUNITFACTOR"; //Energy unit Factor
	
	/**
	 * Under these keys loadCfg parses the ratios, delays and ripple minima as Float, and the
	 * filter, demand and seconds entries as Integer.
	 */
	public static String ini_ps_TAratio  		  	  = "TARATIO";
	public static String ini_ps_TAdelay  		  	  = "TADELAY";
	public static String ini_ps_TVratio  		  	  = "TVRATIO";
	public static String ini_ps_TVdelay  		  	  = "TVDELAY";
	public static String ini_ps_minVoltageRipple  	  = "MINVOLTAGERIPPLE";
	public static String ini_ps_minCurrentRipple      = "MINCURRENTRIPPLE";
	public static String ini_ps_minPowerRipple   	  = "MINPOWERRIPPLE";
	public static String ini_ps_DCFilter    		  = "DCFILTER";
	public static String ini_ps_ACFilter  		      = "ACFILTER";
	public static String ini_ps_MAXDemand    		  = "MINUTEMAXDEMAND";
	public static String ini_ps_POWERTHEXC    		  = "POWERTRESHOLDEXC";
	public static String ini_ps_SECFORMEAN    		  = "SECFORMEAN";
	public static String ini_ps_SECFORMAX    		  = "SECFORMAX";
	public static String ini_ps_SECFORMINRMS   		  = "SECFORMINRMS";
	
	/**
	 * Alarm keys. The text is stored exactly as spelled here; renaming a value orphans entries
	 * already saved under the old spelling.
	 */
	public static String ini_a_FAILEEPROM  		      = "FAILEEPROM";
	public static String ini_a_PHASEREVERSAL  		  = "PHASEREVERSAL";
	public static String ini_a_I1OVERRANGE    		  = "I1OVERRANGE";
	public static String ini_a_I1UNDERRANGE    		  = "I1UNDERRANGE";
	public static String ini_a_I2OVERRANGE  		  = "I2OVERRANGE";
	public static String ini_a_I2UNDERRANGE    		  = "I2UNDERRANGE";
	public static String ini_a_I3OVERRANGE    		  = "I3OVERRANGE";
	public static String ini_a_I3UNDERRANGE  		  = "I3UNDERRANGE";
	public static String ini_a_V1OVERRANGE    		  = "V1OVERRANGE";
	public static String ini_a_V1UNDERRANGE  		  = "V1UNDERRANGE";
	public static String ini_a_V2OVERRANGE    		  = "V2OVERRANGE";
	public static String ini_a_V2UNDERRANGE  		  = "V2UNDERRANGE";
	public static String ini_a_V3OVERRANGE    		  = "V3OVERRAGE";
	public static String ini_a_V3UNDERRANGE  		  = "V3UNDERRANGE";
	/**
	 * loadCfg fills both Params.a_AlarmRegisterStartAddress and
	 * Params.a_AlarmRegisterStartAddressHolder from the entry stored under this one key.
	 */
	public static String ini_a_AlarmRegisterStartAddress = "ALARAMREGISTERSTARTADDRESS";
	public static String ini_a_AlarmRegisterStartAddressHolder = "ALARAMREGISTERSTARTADDRESS";
	public static String ini_a_AlarmTripValue = "ALARMTRIPVALUE";
	public static String ini_a_AlarmTripValue2 = "ALARMTRIPVALUE2";
	public static String ini_a_AlarmHysteresis = "ALARAMHYSTERESIS";
	public static String ini_a_AlarmTresh_1 = "ALARMTRESH1";
	public static String ini_a_AlarmTresh_2 = "ALARMTRESH2";

	/**
	 * Quality keys; loadCfg parses all of them as Float except MINDURATIONCUTOFF, which is an
	 * Integer.
	 */
	public static String ini_qs_NominalStarVoltage = "NOMINALSTARVOLTAGE";
	public static String ini_qs_SAGPercLvl = "SAGPERCLEVEL";
	public static String ini_qs_SWELLPercLvl = "SWELLPERCLEVEL";
	public static String ini_qs_Interruption = "INTERRUPTIONPERCLEVEL";
	public static String ini_qs_MinDurationCutoff = "MINDURATIONCUTOFF";
	
	/**
	 * SINGLEALARM holds a true/false text, and ALARMBITS holds one '0' or '1' character per entry
	 * of Params.alarmBits.
	 */
	private static final String INI_A_SINGLE_ALARM = "SINGLEALARM"; 	
	private static final String INI_ALARM_BITS = "ALARMBITS"; 
	private static final String INI_NOMINAL_VOLTAGE_STAR = "NOMINALVOLTAGESTAR"; 
	private static final String INI_INTERRUPTION_LEVEL = "INTERUPTIONLEVEL"; 
	private static final String INI_VOLTAGE_UNBALANCE_SETPOINT = "VOLTAGEUNBALANCESETPOINT"; 
	private static final String INI_ALARM_DELAY = "ALARMDELAY"; 
	
	public FacileLangEnum lang; 						// langue choosed 
	public FacileParam param = new FacileParam();
	public PagesEnum ultimaPagina; 						// last page activated
	public boolean ultimaPaginaValida; 					// last page is valid? false = not
	public boolean isOffline;  							// is the Facile Application connected to the device
	/**
	 * Read by modbus_open to create the SerialPort; checkConnected overwrites it with the port it
	 * is asked to probe.
	 */
	public String comName; 								// COM name ex. COM1
	public SerialPort coms; 							// COM port
	/**
	 * An index into bauds, not the rate itself: 3 selects 9600.
	 */
	public int comBaud; 								// COM baudrate
	/**
	 * An index into paritys; the same 0, 1, 2 codes select the texts in getParityString.
	 */
	public int comParity; 								// COM parity 0=no, 1=odd, 2=even
	/**
	 * Only getStopBitsString reads this; modbus_open always opens the port with one stop bit.
	 */
	public int comStopBits;								// Stop bits 0=1 stop bit, 1=2 stop bits
	public int modbusAddr; 								// MODBUS Address
	/**
	 * Milliseconds that modbus_send_request waits for a first reply byte; it is reset to 1000 by
	 * every successful modbus_open.
	 */
	public int modbusTmo; 								// MODBUS serial comm. timeoutms
	public int qiDelay; 								// Delay for Quick Inspect Functionality
	/**
	 * Stays -1 until checkConnected gets a reply; it then holds the low byte of register 1, from 0
	 * to 255.
	 */
	public int fw_read = -1; 							// Firmware version read by device
	
	/**
	 * Indexed by comBaud, so index 0 is 1200 and 7 is 115200; an index outside 0..7 makes
	 * modbus_open throw inside its try and return false.
	 */
	public int[]  bauds={1200,2400,4800,9600,19200,38400,57600,115200}; // enum of baudrates
	/**
	 * The order matches the comParity codes: 0 none, 1 odd, 2 even.
	 */
	private int[] paritys={SerialPort.PARITY_NONE,SerialPort.PARITY_ODD,SerialPort.PARITY_EVEN};	// enum of paritys
	
	/**
	 * Copies every Params setting into a Properties table as text and writes it to filename.
	 * Returns true once the file is written. Any exception is caught and printed, and false is
	 * returned.
	 */
	public boolean saveCfg(String filename){
		try{
			//Save into application ini file the settings
			Properties p = new Properties();
			p.setProperty(iniKeymbAddr,String.valueOf(Params.mbAddr)); 		// hash map with mbAddres as key and string with modbus address (from device) as value
			p.setProperty(iniKeymbBaud,String.valueOf(Params.mbBaud));
			p.setProperty(iniKeymbDelay,String.valueOf(Params.mbDelay));
			p.setProperty(iniKeymbParity,String.valueOf(Params.mbParity));
			
			// The saved baud index and slave address become the live values, so the next
			// modbus_open and every request frame use them; comParity is not updated here.
			comBaud = Params.mbBaud;
			modbusAddr = Params.mbAddr;
			
			p.setProperty(ini_gs_currentMeasurementType, String.valueOf(Params.gs_currentMeasurementType));
			p.setProperty(ini_gs_connection,            String.valueOf(Params.gs_connection));
			p.setProperty(ini_gs_fft, 					String.valueOf(Params.gs_fft));
			p.setProperty(ini_gs_hpfFilter,				String.valueOf(Params.gs_hpfFilter));
			p.setProperty(ini_gs_reactivePowCalc,       String.valueOf(Params.gs_reactivePowCalc));
			p.setProperty(ini_gs_rs485switch, 			String.valueOf(Params.gs_rs485switch)); 
			p.setProperty(ini_gs_freqDetectionCH,		String.valueOf(Params.gs_freqDetectionCH));
			p.setProperty(ini_gs_voltageInputType,      String.valueOf(Params.gs_voltageInputType));
			p.setProperty(ini_gs_energySaving, 			String.valueOf(Params.gs_energySaving));	
			p.setProperty(ini_gs_efficiencyMeas, 		String.valueOf(Params.gs_efficiencyMeas));
			p.setProperty(ini_gs_measType,              String.valueOf(Params.gs_measType));
			p.setProperty(ini_gs_integratorCondition,   String.valueOf(Params.gs_integratorCondition));
			p.setProperty(ini_gs_outputSwitchInitCond,  String.valueOf(Params.gs_outputSwitchInitCond));
			p.setProperty(ini_gs_filteredMeas,  		String.valueOf(Params.gs_filteredMeas));
			p.setProperty(ini_gs_EnergyUnitFactor,	    String.valueOf(Params.gs_EnergyUnitFactor));
			
			p.setProperty(ini_ps_TAratio,	 			String.valueOf(Params.ps_TAratio));
			p.setProperty(ini_ps_TAdelay,               String.valueOf(Params.ps_TAdelay));
			p.setProperty(ini_ps_TVratio,               String.valueOf(Params.ps_TVratio));
			p.setProperty(ini_ps_TVdelay,               String.valueOf(Params.ps_TVdelay));
			p.setProperty(ini_ps_minVoltageRipple,  	String.valueOf(Params.ps_minVoltageRipple));
			p.setProperty(ini_ps_minCurrentRipple,		String.valueOf(Params.ps_minCurrentRipple));
			p.setProperty(ini_ps_minPowerRipple,		String.valueOf(Params.ps_minPowerRipple));
			p.setProperty(ini_ps_DCFilter,				String.valueOf(Params.ps_DCFilter));
			p.setProperty(ini_ps_ACFilter,				String.valueOf(Params.ps_ACFilter));
			p.setProperty(ini_ps_MAXDemand,				String.valueOf(Params.ps_Min4MaxDemand));	
			p.setProperty(ini_ps_POWERTHEXC,			String.valueOf(Params.ps_PowThresholdExc));
			p.setProperty(ini_ps_SECFORMEAN,			String.valueOf(Params.ps_Sec4MeanRMS));	
			p.setProperty(ini_ps_SECFORMAX,				String.valueOf(Params.ps_Sec4MaxRMS));	
			p.setProperty(ini_ps_SECFORMINRMS,			String.valueOf(Params.ps_Sec4MinRMS));	
			
			p.setProperty(ini_a_FAILEEPROM,				String.valueOf(Params.a_FAILEEPROM));
			p.setProperty(ini_a_PHASEREVERSAL,			String.valueOf(Params.a_PHASEREVERSAL));
			p.setProperty(ini_a_I1OVERRANGE,			String.valueOf(Params.a_I1OVERRANGE));
			p.setProperty(ini_a_I1UNDERRANGE,			String.valueOf(Params.a_I1UNDERRANGE));
			p.setProperty(ini_a_I2OVERRANGE,			String.valueOf(Params.a_I2OVERRANGE));
			p.setProperty(ini_a_I2UNDERRANGE,			String.valueOf(Params.a_I2UNDERRANGE));
			p.setProperty(ini_a_I3OVERRANGE,			String.valueOf(Params.a_I3OVERRANGE));
			p.setProperty(ini_a_I3UNDERRANGE,			String.valueOf(Params.a_I3UNDERRANGE));
			p.setProperty(ini_a_V1OVERRANGE,			String.valueOf(Params.a_V1OVERRANGE));
			p.setProperty(ini_a_V1UNDERRANGE,			String.valueOf(Params.a_V1UNDERRANGE));
			p.setProperty(ini_a_V2OVERRANGE,			String.valueOf(Params.a_V2OVERRANGE));
			p.setProperty(ini_a_V2UNDERRANGE,			String.valueOf(Params.a_V2UNDERRANGE));
			p.setProperty(ini_a_V3OVERRANGE,			String.valueOf(Params.a_V3OVERRANGE));
			p.setProperty(ini_a_V3UNDERRANGE,			String.valueOf(Params.a_V3UNDERRANGE));
			p.setProperty(ini_a_AlarmRegisterStartAddress,String.valueOf(Params.a_AlarmRegisterStartAddress));
			p.setProperty(ini_a_AlarmTripValue,			String.valueOf(Params.a_AlarmTripValue));
			p.setProperty(ini_a_AlarmTripValue2,		String.valueOf(Params.a_AlarmTripValue2));
			p.setProperty(ini_a_AlarmHysteresis,		String.valueOf(Params.a_AlarmHysteresis));
			p.setProperty(ini_a_AlarmTresh_1,		String.valueOf(Params.a_AlarmTresh_1));
			p.setProperty(ini_a_AlarmTresh_2,		String.valueOf(Params.a_AlarmTresh_2));
			
			p.setProperty(ini_qs_NominalStarVoltage,    String.valueOf(Params.qs_NominalStarVoltage));
			p.setProperty(ini_qs_SAGPercLvl, 			String.valueOf(Params.qs_SAGpercLevel));	
			p.setProperty(ini_qs_SWELLPercLvl, 	    	String.valueOf(Params.qs_SWELLpercLevel));
			p.setProperty(ini_qs_Interruption,	        String.valueOf(Params.qs_InterruptionLevel));
			p.setProperty(ini_qs_MinDurationCutoff,	    String.valueOf(Params.qs_MinDurationCutOff));
			
			p.setProperty(INI_A_SINGLE_ALARM,			String.valueOf(Params.singleAlarm));
			// Encoded as a 0/1 string, because Properties can only hold text values.
			p.setProperty(INI_ALARM_BITS,            	booleanArrayToString(Params.alarmBits));
			p.setProperty(INI_VOLTAGE_UNBALANCE_SETPOINT, 			String.valueOf(Params.a_AlarmVoltageUnbalanceSetpoint));
			p.setProperty(INI_ALARM_DELAY, 			String.valueOf(Params.a_AlarmDelay));
			
			// try-with-resources closes the stream even when store throws; the exception then
			// reaches the outer catch and false is returned.
			try (FileOutputStream out = new FileOutputStream(filename)) {
				p.store(out,"");
			}
			
			return true;
		}catch(Exception ex){
			System.out.println(ex.getMessage().toString());
			return false;
		}	
		
	}
	
	/**
	 * Appends '1' for true and '0' for false in list order: [true, false, true] gives "101".
	 */
	private String booleanArrayToString(List<Boolean> array) {

		String buffer = "";
		for (Boolean status : array) {
			buffer += status ? "1" : "0";
		}
		return buffer;
	}
	
	/**
	 * Inverse of booleanArrayToString: only the character '1' maps to true, and any other
	 * character maps to false. "101" gives [true, false, true], so the list has one entry per
	 * character.
	 */
	private List<Boolean> stringToBooleanArray(String array) {
		
		List<Boolean> buffer = new ArrayList<Boolean>();
		
		for (int i = 0; i < array.length(); i++) {
			buffer.add('1' == array.charAt(i));
		}
		return buffer;
	}
	
	/**
	 * Loads filename into a Properties table and parses each key into Params in the order written.
	 * A missing key or unparsable number throws, and the catch returns false. Fields assigned
	 * before the failing key keep their new values, so a failed load can leave Params partly
	 * updated.
	 */
	public boolean loadCfg(String filename){
		try{
			Properties p = new Properties();
			try (FileInputStream in = new FileInputStream(filename)) {
				p.load(in);
			}
			//Load from the application and set the default
			Params.mbAddr = Integer.valueOf(p.getProperty(iniKeymbAddr));
			// Baud and parity reach Params only; comBaud and comParity are not changed by this
			// method.
			Params.mbBaud = Integer.valueOf(p.getProperty(iniKeymbBaud));
			Params.mbDelay = Integer.valueOf(p.getProperty(iniKeymbDelay));
			Params.mbParity =Integer.valueOf(p.getProperty(iniKeymbParity));
			
			Params.gs_currentMeasurementType = Integer.valueOf(p.getProperty(ini_gs_currentMeasurementType));
			Params.gs_connection = Integer.valueOf(p.getProperty(ini_gs_connection));
			Params.gs_fft = Integer.valueOf(p.getProperty(ini_gs_fft));
			Params.gs_hpfFilter = Integer.valueOf(p.getProperty(ini_gs_hpfFilter));
			Params.gs_reactivePowCalc = Integer.valueOf(p.getProperty(ini_gs_reactivePowCalc));
			Params.gs_rs485switch = Integer.valueOf(p.getProperty(ini_gs_rs485switch));
			Params.gs_freqDetectionCH = Integer.valueOf(p.getProperty(ini_gs_freqDetectionCH));
				
			Params.gs_voltageInputType = Integer.valueOf(p.getProperty(ini_gs_voltageInputType));
			Params.gs_energySaving = Integer.valueOf(p.getProperty(ini_gs_energySaving));
			Params.gs_efficiencyMeas = Integer.valueOf(p.getProperty(ini_gs_efficiencyMeas));			
			Params.gs_measType = Integer.valueOf(p.getProperty(ini_gs_measType));
			Params.gs_integratorCondition = Integer.valueOf(p.getProperty(ini_gs_integratorCondition));
			Params.gs_outputSwitchInitCond = Integer.valueOf(p.getProperty(ini_gs_outputSwitchInitCond));
			Params.gs_filteredMeas = Integer.valueOf(p.getProperty(ini_gs_filteredMeas));
			Params.gs_EnergyUnitFactor = Integer.valueOf(p.getProperty(ini_gs_EnergyUnitFactor));
			
			// Float.valueOf throws NullPointerException for an absent key, where Integer.valueOf
			// throws NumberFormatException; the catch handles both the same way.
			Params.ps_TAratio = Float.valueOf(p.getProperty(ini_ps_TAratio));
			Params.ps_TAdelay = Float.valueOf(p.getProperty(ini_ps_TAdelay));
			Params.ps_TVratio = Float.valueOf(p.getProperty(ini_ps_TVratio));
			Params.ps_TVdelay = Float.valueOf(p.getProperty(ini_ps_TVdelay));
			Params.ps_minVoltageRipple = Float.valueOf(p.getProperty(ini_ps_minVoltageRipple));
			Params.ps_minCurrentRipple = Float.valueOf(p.getProperty(ini_ps_minCurrentRipple));
			Params.ps_minPowerRipple = Float.valueOf(p.getProperty(ini_ps_minPowerRipple));
			Params.ps_DCFilter = Integer.valueOf(p.getProperty(ini_ps_DCFilter));
			Params.ps_ACFilter = Integer.valueOf(p.getProperty(ini_ps_ACFilter));
			Params.ps_Min4MaxDemand = Integer.valueOf(p.getProperty(ini_ps_MAXDemand));
			Params.ps_PowThresholdExc = Integer.valueOf(p.getProperty(ini_ps_POWERTHEXC));
			Params.ps_Sec4MeanRMS = Integer.valueOf(p.getProperty(ini_ps_SECFORMEAN));
			Params.ps_Sec4MaxRMS = Integer.valueOf(p.getProperty(ini_ps_SECFORMAX));
			Params.ps_Sec4MinRMS = Integer.valueOf(p.getProperty(ini_ps_SECFORMINRMS));
			
			Params.a_FAILEEPROM = Integer.valueOf(p.getProperty(ini_a_FAILEEPROM));
			Params.a_PHASEREVERSAL = Integer.valueOf(p.getProperty(ini_a_PHASEREVERSAL));
			Params.a_I1OVERRANGE = Integer.valueOf(p.getProperty(ini_a_I1OVERRANGE));
			Params.a_I1UNDERRANGE = Integer.valueOf(p.getProperty(ini_a_I1UNDERRANGE));
			Params.a_I2OVERRANGE = Integer.valueOf(p.getProperty(ini_a_I2OVERRANGE));
			Params.a_I2UNDERRANGE = Integer.valueOf(p.getProperty(ini_a_I2UNDERRANGE));
			Params.a_I3OVERRANGE = Integer.valueOf(p.getProperty(ini_a_I3OVERRANGE));
			Params.a_I3UNDERRANGE = Integer.valueOf(p.getProperty(ini_a_I3UNDERRANGE));
			Params.a_V1OVERRANGE = Integer.valueOf(p.getProperty(ini_a_V1OVERRANGE));
			Params.a_V1UNDERRANGE = Integer.valueOf(p.getProperty(ini_a_V1UNDERRANGE));
			Params.a_V2OVERRANGE = Integer.valueOf(p.getProperty(ini_a_V2OVERRANGE));
			Params.a_V2UNDERRANGE = Integer.valueOf(p.getProperty(ini_a_V2UNDERRANGE));
			Params.a_V3OVERRANGE = Integer.valueOf(p.getProperty(ini_a_V3OVERRANGE));
			Params.a_V3UNDERRANGE = Integer.valueOf(p.getProperty(ini_a_V3UNDERRANGE));
			
			Params.a_AlarmRegisterStartAddress = Integer.valueOf(p.getProperty(ini_a_AlarmRegisterStartAddress));
			// Reads the same key as the line above, so both fields start out equal after a load.
			Params.a_AlarmRegisterStartAddressHolder = Integer.valueOf(p.getProperty(ini_a_AlarmRegisterStartAddress));

			Params.a_AlarmTripValue = Float.valueOf(p.getProperty(ini_a_AlarmTripValue));
			Params.a_AlarmTripValue2 = Float.valueOf(p.getProperty(ini_a_AlarmTripValue2));
			Params.a_AlarmHysteresis = Float.valueOf(p.getProperty(ini_a_AlarmHysteresis));
			Params.a_AlarmTresh_1 = Integer.valueOf(p.getProperty(ini_a_AlarmTresh_1));
			Params.a_AlarmTresh_2 = Integer.valueOf(p.getProperty(ini_a_AlarmTresh_2));
			
			
			Params.qs_NominalStarVoltage = Float.valueOf(p.getProperty(ini_qs_NominalStarVoltage));
			Params.qs_SAGpercLevel = Float.valueOf(p.getProperty(ini_qs_SAGPercLvl));
			Params.qs_SWELLpercLevel = Float.valueOf(p.getProperty(ini_qs_SWELLPercLvl));
			Params.qs_InterruptionLevel = Float.valueOf(p.getProperty(ini_qs_Interruption));
			Params.qs_MinDurationCutOff = Integer.valueOf(p.getProperty(ini_qs_MinDurationCutoff));
			Params.a_AlarmDelay = Integer.valueOf(p.getProperty(INI_ALARM_DELAY));

			//selItem for page "Alarm Register Start Address" in FacileNew
			for(int i = 0; i < Params.alarmStatusReg.length; i++) {
				
				if(Params.alarmStatusReg[i] == Params.a_AlarmRegisterStartAddress) {
					
					Params.selItem = i;
					break;
				}
			}
			
			//report if there is downloaded config
			Params.isCfgLoadedFromFile = true;
			// Both flags are set before the last entries are parsed, so a later failure returns
			// false with the flags already true.
			Params.isCfgLoadedFromDevice = true;
			// Boolean.parseBoolean gives false for a missing key or for any text other than
			// "true", ignoring case, so this entry never causes a failure.
			Params.singleAlarm = Boolean.parseBoolean(p.getProperty(INI_A_SINGLE_ALARM));
			
			// ALARMBITS is optional: without it, Params.alarmBits keeps its current list.
			if (p.containsKey(INI_ALARM_BITS)) {
				Params.alarmBits = stringToBooleanArray(p.getProperty(INI_ALARM_BITS));
			}
			
			// Float.parseFloat throws on a missing key, so a file without this entry loads
			// everything above and still returns false.
			Params.a_AlarmVoltageUnbalanceSetpoint = Float.parseFloat(p.getProperty(INI_VOLTAGE_UNBALANCE_SETPOINT));
			
			return true;
		}catch(Exception ex){
			System.out.println( ex.getLocalizedMessage() );
			return false;
		}
	}
	
	/**
	 * Defaults lang to English, then reads all of 023.ini from the start-up directory and passes
	 * its text to FacileParam.setLanguage. A missing or unreadable file is ignored silently.
	 */
	public void loadAppIni(){
		String startUpPath = FacileParam.getApplicationStartUpPath();
		File iniFile = new File(startUpPath, "023.ini"); // Open ini file
		String content = "";
		lang = FacileLangEnum.FacileLangEN;
		
		try{
			FileReader reader = new FileReader(iniFile);
			// The array is sized from the file length and filled by a single read call.
			char[] chars = new char[(int) iniFile.length()];
			reader.read(chars);
			content = new String(chars);
			reader.close();
			FacileParam.setLanguage(content);// Set user language
		}
		catch (Exception e) {
		}
		// Runs whether or not the read succeeded, so 023.ini exists after the first start.
		saveAppIni(); // Save to the file user language

	}
	
	/**
	 * Replaces the contents of 023.ini with FacileParam.selectedLang, storing "EN" when it is
	 * null; write errors are ignored.
	 */
	public void saveAppIni() {
		String startUpPath = FacileParam.getApplicationStartUpPath();
		File iniFile = new File(startUpPath, "023.ini");
		
		try {
			FileWriter writer = new FileWriter(iniFile);
			if (FacileParam.selectedLang == null){
				FacileParam.selectedLang = "EN";
			}
			writer.write(FacileParam.selectedLang);
			writer.close();
		}
		catch (Exception e) {
		}
	}
	

	
	//Return the array with serial port found in the system (COM1 return COM1 ......)
	protected String[] facileGetCommPorts() {
		// Each name returned can be passed to checkConnected, which stores it in comName.
		return SerialPortList.getPortNames();
	}

	// This function will return the status of Facile Connection as follow (true/false):
	public boolean checkConnected(String com) {

		int[] rsp;
		int _fw,_hw;
	    int _firmwareVer1,_firmwareVer2,_firmwareVer3;

		// Stored before opening because modbus_open takes the port name from this field; later
		// requests keep using it.
		comName = com;
	
		isOffline = false;
		boolean connStatus = false;
		
		// Opens with the current comBaud and comParity. If the open fails, connStatus stays false.
		if (modbus_open()) {

			// Register 0 holds the machine ID. Register 1 packs the hardware byte high and the
			// firmware byte low.
			rsp = modbus_read_holding_register(0, 2);
			
			if (rsp != null) {
				modbus_close();
				// Example: rsp[1] = 2683 gives _hw = 10 and _fw = 123.
				_hw = rsp[1] / 256;    //hardware version + model
				_fw = rsp[1] % 256;	   //firmware version
		
				System.out.println("HW ver.:" + _hw);
				System.out.println("FW ver.:" + _fw);
				
		        // With _fw = 123 the digits are 1, 2 and 3, giving "FW: 1.2.3". Because _fw is a
		        // byte, the major digit is at most 2.
		        _firmwareVer1 = _fw/100; //FW Major ver.
				_firmwareVer2 = (_fw%100)/10;  //FW Minor ver.
				_firmwareVer3 = (_fw%100)%10;  //FW Build ver.
				// appFirmware and fw_read are updated even when the ID below is not accepted;
				// machineID only when it is.
				Params.appFirmware = String.format("FW: %d.%d.%d",_firmwareVer1, _firmwareVer2, _firmwareVer3);
				fw_read = _fw;
			
				// Only these four machine IDs count as a connected device; any other reply returns
				// false.
				if (rsp[0] == 23 || rsp[0] == 28 || rsp[0] == 32 || rsp[0] == 61) {
					Params.machineID = rsp[0];
					connStatus = true;    //device Facile detected by its machine ID
				} else {
					connStatus = false;
				}
			} else {
				modbus_close();
				connStatus = false;
			}

		}
		// Runs on every path, so the caller always gets the port back closed and must call
		// modbus_open again before any read or write.
		modbus_close();
		return connStatus;
	}

	/**
	 * 0 gives "1", and any other value gives "2".
	 */
	public String getStopBitsString()  {
		
		if(comStopBits == 0) return "1";
		else return "2";
	}
	
	/**
	 * Modbus RTU CRC-16: starts at 0xFFFF and uses the reflected polynomial 0xA001. It covers
	 * every byte except the last two, which are the CRC slot, so callers pass the whole frame
	 * including that slot.
	 */
	private byte[] CRC_16(byte[] pbytModbus){
		
		int      intI;                       // locale Variablen
		int      intJ;           
		int      intLength;    
		boolean  blnBit;
		int      lngCRC      = 0xFFFF;
		int      lngGenerator= 0xA001;
		byte     temp;
		byte[]   crc=new byte[2];

		// Anzahl der Bytes zur Berechnung
		intLength = pbytModbus.length - 2;                   


		// Datenbytes durchlaufen
		for (intI = 0; intI < intLength; intI++) {     

			// Datenbyte wird mit CRC verknuepft:

			temp = pbytModbus[intI];            
			// Masking with 0xff stops a negative byte from sign-extending into the upper bits of
			// the CRC.
			lngCRC ^= temp & 0xff;

			// Bits durchlaufen:
			for (intJ = 0; intJ < 8; intJ++) {   

				// Bit ermitteln:

				if ((lngCRC & 0x01) != 0){            
					blnBit = true;
				}
				else {
					blnBit = false;
				}

				// CRC um ein Bit nach rechts schieben:
				lngCRC >>>= 1;                     

				// Generator ggf. darueber EXOR-verknuepfen:
				if (blnBit) {             
					lngCRC ^= lngGenerator;
				}
			} 
		}

		// CRC splitten:

		crc[0] = (byte) (lngCRC & 0xFF);       
		crc[1] = (byte) (lngCRC >> 8);
				
		return crc;
	}

	/**
	 * Fills the last two bytes of the frame with the CRC of the bytes before them; the frame must
	 * be allocated with those two spare bytes.
	 */
	private void add_CRC_16(byte[] pbytModbus) {

		int  intLength,h;
		byte[] crc;

		// Anzahl der Bytes zur Berechnung
		intLength = pbytModbus.length - 2;  
		h = intLength;

		crc=CRC_16(pbytModbus);

		pbytModbus[h++] = crc[0];
		pbytModbus[h] = crc[1];
		
	}
	
	/**
	 * Recomputes the CRC over the reply minus its last two bytes and compares it with those two
	 * bytes. It needs at least two bytes; modbus_check_valid_rsp calls it only for replies longer
	 * than 4 bytes.
	 */
	private boolean Check_CRC(byte[] pbytModbus) {

		byte[] crc=CRC_16(pbytModbus);
		
		if (crc[0] == pbytModbus[pbytModbus.length-2]
		   && crc[1] == pbytModbus[pbytModbus.length-1])
			
		    return true;
		else
			
			return false;
	}
	
	/**
	 * Both branches give the same result as a plain (byte) cast, because adding 256 to a byte and
	 * casting back wraps to the same 8 bits: 200 gives -56 either way.
	 */
	private byte intToByte(int v) {

		byte b;

		if (v > 127) {
			b = (byte) v;
			b = (byte) (b + 256);
		} 
		else {
			b = (byte) v;
		}

		return b;
	}
	

	/**
	 * Function 0x03 frame: address, function, start register high and low, count high (always 0)
	 * and low, then the CRC. Only the low 8 bits of nRegister reach the device. Example: address
	 * 1, start 0, count 2 gives 01 03 00 00 00 02 plus two CRC bytes.
	 */
	private byte[] Read_Holding_Registers(int addr,int startRegister,int nRegister) {

		//return the array for the READ HOLDING REGISTER read request;
		byte[] bytMessaggio = new byte[8];

		bytMessaggio[0] = (byte) (addr & 0xFF);

		bytMessaggio[1] = (byte) (0x03);

		bytMessaggio[2] = (byte) ((startRegister >> 8) & 0xFF);
		bytMessaggio[3] = (byte) (startRegister & 0xFF);

		bytMessaggio[4] = (byte) 0x00;
		bytMessaggio[5] = (byte) nRegister;

		add_CRC_16(bytMessaggio);

		return bytMessaggio;
	}
	
	/**
	 * Function 0x06 frame: the register and the value are each sent as big-endian 16-bit words, so
	 * only the low 16 bits of Value are used.
	 */
	private byte[] Write_Single_Register(int addr,int Register,int Value) {

		byte[] bytMessaggio = new byte[8];

		bytMessaggio[0] = (byte) (addr & 0xFF);

		bytMessaggio[1] = (byte) (0x06);

		bytMessaggio[2] = (byte) ((Register >> 8) & 0xFF);
		bytMessaggio[3] = (byte) (Register & 0xFF);

		bytMessaggio[4] = (byte) ((Value >> 8) & 0xFF);
		bytMessaggio[5] = (byte) (Value & 0xFF);

		add_CRC_16(bytMessaggio);

		return bytMessaggio;
	}
	
	/**
	 * Function 0x10 frame of 9 + 2n bytes: 7 header bytes, two bytes per value, then 2 CRC bytes;
	 * 2 values give 13 bytes. The byte count at index 6 is a single byte.
	 */
	private byte[] Write_Multiple_Register(int addr,int startRegister,int[] values) {
		
		byte[] bytMessaggio = new byte[9+values.length*2];

		bytMessaggio[0] = (byte) (addr & 0xFF);

		bytMessaggio[1] = (byte)(0x10);

		bytMessaggio[2] = (byte) ((startRegister >> 8) & 0xFF);
		bytMessaggio[3] = (byte) (startRegister & 0xFF);

		bytMessaggio[4] = (byte) ((values.length >> 8) & 0xFF);
		bytMessaggio[5] = (byte) (values.length & 0xFF);

		bytMessaggio[6] = (byte) (values.length * 2);
		
		for(int i = 0; i < values.length; ++i) {
			bytMessaggio[7+i*2] = (byte) ((values[i] >> 8) & 0xFF);
			bytMessaggio[8+i*2] = (byte) (values[i] & 0xFF);
		}
		add_CRC_16(bytMessaggio);

		return bytMessaggio;
	}

	/**
	 * Same layout as Write_Multiple_Register; only the low 16 bits of each long value are sent.
	 */
	private byte[] l_Write_Multiple_Register(int addr,int startRegister,long[] values) {
		
		byte[] bytMessaggio = new byte[9+values.length*2];

		bytMessaggio[0] = (byte) (addr & 0xFF);

		bytMessaggio[1] = (byte)(0x10);

		bytMessaggio[2] = (byte) ((startRegister >> 8) & 0xFF);
		bytMessaggio[3] = (byte) (startRegister & 0xFF);

		bytMessaggio[4] = (byte) ((values.length >> 8) & 0xFF);
		bytMessaggio[5] = (byte) (values.length & 0xFF);

		bytMessaggio[6] = (byte) (values.length * 2);
	
		
		for(int i = 0; i < values.length; ++i) {
			bytMessaggio[7+i*2] = (byte) ((values[i] >> 8) & 0xFF);
			bytMessaggio[8+i*2] = (byte) (values[i] & 0xFF);
		}
		
		add_CRC_16(bytMessaggio);

		return bytMessaggio;
	}

	/**
	 * Purges and closes any previously opened port, then opens a new SerialPort on comName with 8
	 * data bits, 1 stop bit, parity paritys[comParity] and no flow control. On success it sets
	 * modbusTmo and returns true; any failure is printed and returns false.
	 */
	public boolean modbus_open() {

		try {
			//coms open:
			if (coms != null) {
				if (coms.isOpened()) {
					coms.purgePort(SerialPort.PURGE_TXABORT);
					coms.purgePort(SerialPort.PURGE_RXABORT);
					coms.closePort();
				}
			}		
			coms = new SerialPort(comName);
			coms.openPort();
			coms.setParams(bauds[comBaud],SerialPort.DATABITS_8,SerialPort.STOPBITS_1,paritys[comParity]);
			coms.setFlowControlMode(SerialPort.FLOWCONTROL_NONE);
			modbus_setTimeout();
			return true;
		} 
		catch (Exception e) {
			
			System.out.println("MODBUS-PORT error: "+e.getMessage());
			modbus_close();
			try {
				coms.closePort();
			} catch (SerialPortException e1) {
				e1.printStackTrace();
			}
			e.printStackTrace();
			return false;
		}
	}	
	
	/**
	 * Purges both directions and closes the port. Every exception is swallowed, including one from
	 * an unopened or missing port, so a repeated call, as in checkConnected, simply returns.
	 */
	public void modbus_close() {
		try {
			coms.purgePort(SerialPort.PURGE_TXABORT); // serial port purge
			coms.purgePort(SerialPort.PURGE_RXABORT);
			coms.closePort();//close the serial port
		}
		catch (Exception e) {
		}
	}

	/**
	 * Writes req, then polls the input every 50 ms. After the first bytes arrive, the next empty
	 * poll (a 50 ms gap) ends the reply. Before any byte arrives, each empty poll adds 50 to
	 * tmocnt; with tmo 1000, twenty empty polls end the wait and null is returned. A serial
	 * exception also returns null.
	 */
	private byte[] modbus_send_request(byte[] req,int tmo) {

		int len, i, j, tmocnt;

		byte[] rsp = new byte[1024]; //Result from command
		byte[] rsp2; //Result from command for input stream
		
		boolean nonarrivato;

		byte[] rspf = null;
		
		try {
			
			coms.writeBytes(req);//write request command to the port
			
			len=0; 
			tmocnt=0;
			nonarrivato=true;
			
			while (nonarrivato) {

				Thread.sleep(50);
				
				//Read form serial port then the result from COM-PORT, if it is valid
				rsp2 = coms.readBytes(); //rsp2 for comparing msg old lenght
				
				int len2;
				
				if (rsp2 != null) {
					len2 = rsp2.length;
				} else {
					len2 = 0;
				}
				if (len2 > 0) {
					
					// The timeout counter only matters before any data has arrived; once len is
					// above zero, the next empty poll ends the loop instead.
					tmocnt = 0;
					// Bytes past the first 1024 are not copied into rsp.
					for (i = 0, j = len; i < len2; i++, j++)
						if (j < 1024)
							rsp[j] = rsp2[i];
					len = j;
				} else {
					if (len > 0) {
						nonarrivato = false;
					} else {
						tmocnt += 50;
						if (tmocnt >= tmo) {
							nonarrivato = false;
						}
					}
				}

			}

			//Dimension of the response vector:
			if (len > 0) {
				rspf = new byte[len];

				for (i = 0; i < len; i++) {	
					rspf[i] = rsp[i];
				}
			}
			
		}
		catch (Exception e) {
			//Problem with Facile SERIAL PORT
			e.printStackTrace();
			return null;
		}
		return rspf;
	}

	/**
	 * A reply passes if it has more than 4 bytes, carries our slave address, is not a Modbus
	 * exception reply (function code with bit 7 set) and has a valid CRC.
	 */
	private boolean  modbus_check_valid_rsp(byte[] rsp, int addr) {

		int len=rsp.length;

		// addr is cast to byte so that addresses above 127 compare equal to the signed reply byte.
		// The && order means the CRC is checked only on replies longer than 4 bytes.
		if ((len > 4) && (rsp[0] == (byte)addr) && ((rsp[1] & 0x80) == 0) && (Check_CRC(rsp)))
			return true;
		else
			return false;
	}

	/**
	 * Sends a 0x03 request to modbusAddr and returns nRegs unsigned 16-bit values, or null when no
	 * valid reply arrives. The data starts at byte 3, after address, function and byte count, high
	 * byte first: 0x01 0x2C gives 300.
	 */
	public int[] modbus_read_holding_register(int startReg,int nRegs) {
		
		byte[] rsp=null; //Response from the device
		int[]  rhr_rsp=null; //Result from the device relative to the request
		byte[] req = Read_Holding_Registers(modbusAddr,startReg,nRegs); //Command sent to device
		
		rsp = modbus_send_request(req,modbusTmo); //Result (as byte)
		
		if (rsp != null && modbus_check_valid_rsp(rsp,modbusAddr)){

			//Handle the result in the right order:
			rhr_rsp = new int[nRegs];

			for(int i=0;i<nRegs;i++){
				rhr_rsp[i]=(rsp[3+2*i] & 0xFF)*256+(rsp[4+2*i] & 0xFF);
			}
		} else {
			return null;
		}
		
		return rhr_rsp; //Return rhr_rcp (Result as int the value of the request)
		
	}

	/**
	 * Same as modbus_read_holding_register, but stores the values in a long array; each value is
	 * still computed in int arithmetic and lies in 0..65535.
	 */
	public long[] l_modbus_read_holding_register(int startReg,int nRegs) {
		
		byte[] rsp=null; //Response from the device
		long[]  rhr_rsp=null; //Result from the device relative to the request
		byte[] req = Read_Holding_Registers(modbusAddr,startReg,nRegs); //Command sent to device
		
		rsp = modbus_send_request(req,modbusTmo); //Result (as byte)
		if (rsp != null && modbus_check_valid_rsp(rsp,modbusAddr)){

			//Handle the result in the right order:
			rhr_rsp = new long[nRegs];

			for(int i=0;i<nRegs;i++){
				rhr_rsp[i]=(rsp[3+2*i] & 0xFF)*256+(rsp[4+2*i] & 0xFF);
			}
		} 
		else {
			return null;
		}
		
		return rhr_rsp; //Return rhr_rcp (Result as int the value of the request)		
	}	
	
	/**
	 * Decodes only the byte pair at offsets 5 and 6, which is the second register of the reply, so
	 * nRegs must be at least 2. Since registers range from 0 to 65535, the -1 failure value cannot
	 * be confused with data.
	 */
	public int modbus_read_holding_register_single_value(int startReg,int nRegs) {
		
		byte[] rsp=null;  //Response from the device
		
		int   rhr_rsp=-1;  //Result from the device relative to the request (-1 in case of error)
		
		byte[] req = Read_Holding_Registers(modbusAddr,startReg,nRegs);
		
		rsp = modbus_send_request(req,modbusTmo);
		
		if (rsp != null && modbus_check_valid_rsp(rsp,modbusAddr)){
			
			rhr_rsp=(rsp[3+2*1] & 0xFF)*256+(rsp[4+2*1] & 0xFF);
		} 
		else {
			
			return -1;
		}
		
		return rhr_rsp;
		
	}	

	
	/**
	 * Same decoding as l_modbus_read_holding_register, but the masks are long, so the arithmetic
	 * is done in long; results lie in 0..65535.
	 */
	public long[] modbus_read_holding_register_with_harmonics(int startReg,int nRegs) {
		
		byte[] rsp=null; //Response from the device
		long[] rhr_rsp=null; //Result from the device relative to the request
		
		byte[] req = Read_Holding_Registers(modbusAddr,startReg,nRegs); //Command sent to device
		
		rsp = modbus_send_request(req,modbusTmo); //Result (as byte)

		if (rsp != null && modbus_check_valid_rsp(rsp,modbusAddr)){

			rhr_rsp = new long[nRegs];
			
			//the registers are converted as unsigned values
			for(int i=0;i<nRegs;i++){
				
				rhr_rsp[i]=(rsp[3+2*i] & 0xFFL)*256L+(rsp[4+2*i] & 0xFFL);
			
			}
		}
		else {
			
			return null;
		}
		
		return rhr_rsp; //Return rhr_rcp (Result as int the value of the request)
		
	}

	//To check - write values use int, because their value is <65,536
	public byte[] modbus_write_single_register(int startReg,int value) {

		byte[] rsp=null; //Response from the device
		
		// Returns the whole validated reply frame rather than a decoded value; for function 0x06
		// the device echoes the request. Returns null on a timeout or an invalid reply.
		byte[] req = Write_Single_Register(modbusAddr,startReg,value); //Command sent to device;

		rsp = modbus_send_request(req,modbusTmo); //Result (as byte)

		if (rsp != null && modbus_check_valid_rsp(rsp,modbusAddr)){
			return rsp;
		} else {
			return null;
		}
	}

	//To check - write values use int, because their value is <65,536
	public byte[] modbus_write_multiple_register(int startReg,int[] values) {

		byte[] rsp=null; //Response from the device
		
		// Returns the raw validated reply to the 0x10 request, or null.
		byte[] req = Write_Multiple_Register(modbusAddr,startReg,values); //Command sent to device;

		
		rsp = modbus_send_request(req,modbusTmo); //Result (as byte)

		if (rsp != null && modbus_check_valid_rsp(rsp,modbusAddr)){
		
			return rsp;
		} else
			return null;
	}
	
	public byte[] l_modbus_write_multiple_register(int startReg,long[] values) {

		byte[] rsp=null; //Response from the device
		
		// Same as modbus_write_multiple_register, but takes long values; only their low 16 bits
		// are sent.
		byte[] req = l_Write_Multiple_Register(modbusAddr,startReg,values); //Command sent to device;

		
		rsp = modbus_send_request(req,modbusTmo); //Result (as byte)

		if (rsp != null && modbus_check_valid_rsp(rsp,modbusAddr)){
		
			return rsp;
		} else
			return null;
	}
	
	/**
	 * Counts bytes written by sendDataToSerialPort for the life of this object; nothing in this
	 * class resets it.
	 */
	int totalDataL = 0;
	/**
	 * Writes one byte per call; a byte that fails is printed and skipped, and the loop continues
	 * with the next.
	 */
	public void sendDataToSerialPort(byte[] data) {
		for(int i=0; i < data.length; i++) {
			try {
				coms.writeByte(data[i]);
				totalDataL++;
				System.out.println("Total data L = " + totalDataL );
			} catch (SerialPortException e) {
				e.printStackTrace();
			}
		}

	}
	
	public void sendStringSerialPort(String nachricht) {
		// Sends the text, then prints whatever is already in the input buffer right after the
		// write, without waiting for a reply.
		System.out.println("Sende: " + nachricht);
		try {
			coms.writeString(nachricht);
			System.out.println("Read: " + coms.readString());
		} catch (SerialPortException e) {
			e.printStackTrace();
		}

	}
	
	
	 /**
	  * A listener that only prints: the numeric event value for received-data events, and ON or
	  * OFF for CTS and DSR changes, where a value of 1 means ON.
	  */
	 static class SerialPortReader implements SerialPortEventListener {
		    
		    @Override
		    public void serialEvent(SerialPortEvent event) {
		        if(event.isRXCHAR()){//veriyi al
		        	
		            System.out.println(String.format("%d", event.getEventValue()));
		        } else if(event.isCTS()){//CTS hattı varsa
		        	
		            if(event.getEventValue() == 1){//CTS bilgisi geldiyse
		                System.out.println("CTS - ON");
		            }
		            else {
		                System.out.println("CTS - OFF");
		            }
		        } else if(event.isDSR()){///DSR hattı varsa
		        	
		            if(event.getEventValue() == 1){//DSR bilgisi geldiyse
		                System.out.println("DSR - ON");
		            }
		            else {
		                System.out.println("DSR - OFF");
		            }
		        }
		    }
 
    }
	 
	/**
	 * Polls every 100 ms until the input buffer holds any bytes, prints what is available once and
	 * returns. There is no time limit: it returns only when data arrives or an exception is
	 * thrown.
	 */
	public void readData(){
		try {
		    while(true){
		    	
		            if(coms.getInputBufferBytesCount() > 0) {
		            	
		                System.out.print(coms.readString());
		                break;
		            }
		            else
		            	
		                Thread.sleep(100);
		            
		    }
		} catch (Exception ex) {
		    System.out.println(ex);
		}
	}
	
	/**
	 * Splits the IEEE-754 bits into two 16-bit words, high word first: 1.0f (0x3F800000) gives
	 * buf[pos] = 16256 and buf[pos+1] = 0. The >>> keeps the high word non-negative.
	 */
	public void float_to_modbus_msw(int[] buf, int pos, float f) {
		
		int bits = Float.floatToIntBits(f);

		buf[pos] = (bits & 0xFFFF_0000) >>> 16;
		buf[pos + 1] = bits & 0x0000_FFFF;
	}

	/**
	 * Same words as float_to_modbus_msw in the opposite order: 1.0f gives buf[pos] = 0 and
	 * buf[pos+1] = 16256.
	 */
	public void float_to_modbus_lsw(int[] buf, int pos, float f) {
		
		int bits = Float.floatToIntBits(f);

		buf[pos + 1] = (bits & 0xFFFF_0000) >>> 16;
		buf[pos] = bits & 0x0000_FFFF;
	}
	
	/**
	 * Four 16-bit words, least significant first: 0x0001000200030004 gives [4, 3, 2, 1]. It needs
	 * room for pos through pos+3.
	 */
	public void long_to_modbus(long[] buf, int pos, long l) {
		
		buf[pos]     = l         & 0xFFFF;
		buf[pos + 1] = (l >> 16) & 0xFFFF;
		buf[pos + 2] = (l >> 32) & 0xFFFF;
		buf[pos + 3] = (l >> 48) & 0xFFFF;
	}
	
	/**
	 * Treats buf[pos] as the most significant word, the opposite order to long_to_modbus: [4, 3,
	 * 2, 1] reads as 0x0004000300020001.
	 */
	public long modbus_to_long(long[] buf, int pos) {
				
	    long result = ((buf[pos    ] & 0xFFFF) << 48) |
	    		   	  ((buf[pos + 1] & 0xFFFF) << 32) |
	                  ((buf[pos + 2] & 0xFFFF) << 16) |
	                   (buf[pos + 3] & 0xFFFF);
		return result;
	}	
	
	/**
	 * Inverse of float_to_modbus_msw: [16256, 0] gives 1.0f. Each word must lie in 0..65535, or
	 * the addition would carry into the high word.
	 */
	public float modbus_msw_to_float(int[] buf, int pos) {
		
		int bits =  (buf[pos] << 16);
		bits += buf[pos+1];

		return Float.intBitsToFloat(bits);
	}

	/**
	 * Inverse of float_to_modbus_lsw: [0, 16256] gives 1.0f.
	 */
	public float modbus_lsw_to_float(int[] buf, int pos) {
		
		int bits =  (buf[pos + 1] << 16);
		bits += buf[pos];

		return Float.intBitsToFloat(bits);
	}	
	
	/**
	 * Least significant word first, matching long_to_modbus: [4, 3, 2, 1] gives
	 * 0x0001000200030004. Each word is masked to 16 bits so a sign-extended int cannot spill into
	 * higher words.
	 */
	public long modbus_to_long(int[] buf, int pos) {
	
		long[] buf_x = new long[4];
		
		buf_x[0] = buf[pos];
		buf_x[1] = buf[pos + 1]; 
		buf_x[2] = buf[pos + 2]; 
		buf_x[3] = buf[pos + 3];
		
	    long result = ((buf_x[3] & 0xFFFF) << 48) |
	    		   	  ((buf_x[2] & 0xFFFF) << 32) |
	                  ((buf_x[1] & 0xFFFF) << 16) |
	                   (buf_x[0] & 0xFFFF);
		return result;
	}
	
	/**
	 * Two words, low word first, read as unsigned: [2, 1] gives 0x00010002 = 65538. The result
	 * lies in 0..4294967295.
	 */
	public long modbus_to_long_32(int[] buf, int pos){
	
		long[] buf_x = new long[2];
		
		buf_x[0] = buf[pos];
		buf_x[1] = buf[pos + 1];
		
		long result = ((buf_x[1] & 0xFFFF) << 16) |
	                   (buf_x[0] & 0xFFFF);
		return result;
	}
	
	//To Check sign conversion:
	public int uint16_to_sint16(int u){
		
		int s;
		
		// Values above 32767 wrap to negative: 65535 gives -1 and 32768 gives -32768; 0..32767
		// pass through unchanged.
		if ( u > 32767) {
			s = u - 65536; 
		}
		else {
			s = u;
		}
		return s;
	}
	
	//To Check sign conversion:
	public int sint16_to_uint16(int s){
		
		int u;
		
		// Inverse of uint16_to_sint16: -1 gives 65535 and -32768 gives 32768.
		if ( s < 0) {
			u = s + 65536; 
		}
		else {
			u = s;
		}
		return u;
	}
	
	public int float_to_int(float f){
		// Math.round rounds halves toward positive infinity: 2.5 gives 3, and -2.5 gives -2.
		int n=Math.round(f); //RoundUp
		return n;
	}

	private void modbus_setTimeout(){
		
		// A fixed 1000 ms; since modbus_open calls this, any other value put in modbusTmo lasts
		// only until the next open.
		modbusTmo = 1000;
	}		
	
	public String getBaudString(){
		
		// Looks up the rate for the comBaud index: 3 gives "9600". An index outside 0..7 throws.
		String s=String.format("%d", bauds[comBaud]);
		
		return s;		
	}

	public String getParityString(){

		// 0 gives no parity, 1 gives odd, and any other value gives even.
		if (comParity == 0)
			return "NO PARITY";
		else if (comParity == 1)
			return "ODD PARITY";
		else
			return "EVEN PARITY";
	}

	public String getDelayString(){
		
		String s=String.format("%d", qiDelay);
		return s;		
	}
	
	/**
	 * Returns a new array and leaves nums unchanged: [1, 2, 3] gives [3, 2, 1].
	 */
	public static int[] reverse1DArray(int[] nums) {
		int[] numsReturn = new int[nums.length];
		int count = nums.length - 1;
		for (int num: nums) {
			numsReturn[count--] = num;
		}
		return numsReturn;
	}
}
