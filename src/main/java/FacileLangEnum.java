/**
 * Language values the language dialog's getLang can report; only FacileLangEN.
 */
public enum FacileLangEnum
{
	FacileLangEN
}
