/*
 * Page that offers two ways forward: connect to a device or work offline. Each button sends its
 * event, FacileEvUSB or FacileEvOffline, to the handler set by setEventHandler, and leaves the
 * page change to that handler.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.border.LineBorder;

public class ConnectionTypeWnd extends JPanel
{
	/**
	 * Set through setEventHandler before the page is used; a click with no handler throws
	 * NullPointerException.
	 */
	private EventsInterface ev_handler;

	/**
	 * Create the panel. Next is off on this page, so its two buttons are the ways on.
	 */
	public ConnectionTypeWnd() 
	{
		setBounds(new Rectangle(0, 0, 775, 550));
		setBorder(new LineBorder(new Color(0, 0, 0)));
		// No layout manager: both buttons sit at their setBounds coordinates, centred in the
		// 775-pixel page since 212 + 350 / 2 = 387.
		setLayout(null);

		JButton btnConnectDevice = new JButton(FacileParam.loadLanguage("btnConnectDevice"));
		btnConnectDevice.setFont(new Font("Tahoma", Font.BOLD, 16));
		btnConnectDevice.setBounds(212, 160, 350, 60);
		btnConnectDevice.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				ev_handler.executeEvent(EventsEnum.FacileEvUSB);
			}
		});
		add(btnConnectDevice);

		JButton btnWorkOffline = new JButton(FacileParam.loadLanguage("btnWorkOffline"));
		btnWorkOffline.setFont(new Font("Tahoma", Font.BOLD, 16));
		btnWorkOffline.setBounds(212, 280, 350, 60);
		btnWorkOffline.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				ev_handler.executeEvent(EventsEnum.FacileEvOffline);
			}
		});
		add(btnWorkOffline);
	}

	public void setEventHandler(EventsInterface evh){ ev_handler = evh; }

}
