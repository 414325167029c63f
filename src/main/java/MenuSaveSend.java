/*
 * Page whose three buttons send FacileEvSaveFile, FacileEvSendDev or FacileEvGoCfgStart to the
 * handler set by setEventHandler; setOffline turns off only the send button.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.border.LineBorder;

public class MenuSaveSend extends JPanel
{
	private EventsInterface ev_handler;
	private JButton btnSendDev;

	/**
	 * Create the panel. It saves the configuration to a file or sends it to the meter.
	 */
	public MenuSaveSend() 
	{
		setBounds(new Rectangle(0, 0, 775, 550));
		setBorder(new LineBorder(new Color(0, 0, 0)));
		setLayout(null);

		addEventButton("btnSaveFile", EventsEnum.FacileEvSaveFile, 120);
		btnSendDev = addEventButton("btnSendDev", EventsEnum.FacileEvSendDev, 210);
		addEventButton("btnGoCfgStart", EventsEnum.FacileEvGoCfgStart, 300);
	}

	/**
	 * Stacks one button at x 212 and the given y; with y at 120, 210 and 300 and a height of 60,
	 * the gaps are 30 pixels.
	 */
	private JButton addEventButton(String key, final EventsEnum ev, int y)
	{
		JButton btn = new JButton(FacileParam.loadLanguage(key));
		btn.setFont(new Font("Tahoma", Font.BOLD, 16));
		btn.setBounds(212, y, 350, 60);
		btn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// ev is final so the anonymous listener can capture it, and each button keeps its
				// own event.
				ev_handler.executeEvent(ev);
			}
		});
		add(btn);
		return btn;
	}

	public void setEventHandler(EventsInterface evh){ ev_handler = evh; }

	public void setOffline(boolean offline){ btnSendDev.setEnabled(!offline); }

}
