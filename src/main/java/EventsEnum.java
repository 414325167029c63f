/**
 * Actions a page can ask of the handler through EventsInterface, one constant per button or job.
 */
public enum EventsEnum
{
	FacileEvCfg, FacileEvOffline, FacileEvUSB, StartConnManually, UpdateCommPorts, FacileEvTest,
	FacileEvCfgDefault, FacileEvLoadDev, FacileEvSendDev, FacileEvSaveFile, FacileEvLoadFile,
	FacileEvGoCfgStart, InitFWUpdate, FacileEvReadRTC, FacileEvWriteRTC, FacileEvSyncWriteRTC
}
