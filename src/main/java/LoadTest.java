import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.border.LineBorder;

public class LoadTest extends JPanel
{
	private EventsInterface ev_handler;
	private JButton btnLoadDev;
	private JButton btnTest;

	/**
	 * Create the panel. It starts the configuration from the meter, from the defaults or from a
	 * file, or opens the measurements.
	 */
	public LoadTest() 
	{
		setBounds(new Rectangle(0, 0, 775, 550));
		setBorder(new LineBorder(new Color(0, 0, 0)));
		setLayout(null);

		btnLoadDev = addEventButton("btnLoadDev", EventsEnum.FacileEvLoadDev, 90);
		addEventButton("btnCfgDefault", EventsEnum.FacileEvCfgDefault, 180);
		addEventButton("btnLoadFile", EventsEnum.FacileEvLoadFile, 270);
		btnTest = addEventButton("btnTest", EventsEnum.FacileEvTest, 360);
	}

	private JButton addEventButton(String key, final EventsEnum ev, int y)
	{
		JButton btn = new JButton(FacileParam.loadLanguage(key));
		btn.setFont(new Font("Tahoma", Font.BOLD, 16));
		btn.setBounds(212, y, 350, 60);
		btn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				ev_handler.executeEvent(ev);
			}
		});
		add(btn);
		return btn;
	}

	public void setEventHandler(EventsInterface evh){ ev_handler = evh; }

	// Offline, the buttons that need the meter are off.
	public void setOffline(boolean offline)
	{
		btnLoadDev.setEnabled(!offline);
		btnTest.setEnabled(!offline);
	}

}
