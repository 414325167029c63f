/**
 * Page identifiers; several share their names with the page panel classes.
 */
public enum PagesEnum
{
	Intro, ConnectionTypeWnd, ConnectionMode, CommPortSelection, LoadTest, MeasurementWnd, Settings, MenuSaveSend
}
