/*
 * Start page with two logos from FacileParam and a Start button that sends FacileEvCfg to the
 * handler set by setEventHandler.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;

public class IntroWnd extends JPanel
{
	/**
	 * Must be set before Start is clicked; the listener does not check for null.
	 */
	private EventsInterface ev_handler;

	/**
	 * Create the panel.
	 */
	public IntroWnd() 
	{
		setBounds(new Rectangle(0, 0, 775, 550));
		setBorder(new LineBorder(new Color(0, 0, 0)));
		setLayout(null);

		JButton btnStart = new JButton(FacileParam.loadLanguage("btnStart"));
		btnStart.setFont(new Font("Tahoma", Font.BOLD, 18));
		btnStart.setBounds(262, 380, 250, 60);
		btnStart.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				ev_handler.executeEvent(EventsEnum.FacileEvCfg);
			}
		});
		add(btnStart);

		JLabel lblImage = new JLabel(new ImageIcon(FacileParam.getProdLogo()));
		lblImage.setHorizontalAlignment(SwingConstants.CENTER);
		lblImage.setBounds(200, 60, 400, 270);
		add(lblImage);

		// This full-page logo is added last, so with no layout manager Swing paints it beneath the
		// button and the centred logo added before it.
		JLabel lblImage2 = new JLabel(new ImageIcon(FacileParam.getApplicationLogo()));
		lblImage2.setVerticalAlignment(SwingConstants.TOP);
		lblImage2.setHorizontalAlignment(SwingConstants.LEFT);
		lblImage2.setBounds(0, 0, 775, 550);
		add(lblImage2);
	}

	public void setEventHandler(EventsInterface evh){ ev_handler = evh; }

}
