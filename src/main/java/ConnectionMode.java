/*
 * Shows a fixed 774 by 550 bordered panel with absolutely placed labels: a localized instruction
 * text, the product logo, the application logo and an empty centered label. setEventHandler only
 * stores the handler it is given.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;

public class ConnectionMode extends JPanel
{
	private FacileParam fpp;
	private EventsInterface ev_handler;

	/**
	 * Create the panel.
	 */
	public ConnectionMode() 
	{
		setBounds(new Rectangle(0, 0, 774, 550));
		setBorder(new LineBorder(new Color(0, 0, 0)));
		setLayout(null);
	
		JLabel lblNewLabel = new JLabel("");
		lblNewLabel.setHorizontalAlignment(SwingConstants.CENTER);
		lblNewLabel.setBounds(114, 72, 527, 261);
		add(lblNewLabel);
		
		JLabel lblImpostareIlDipswitch = new JLabel(FacileParam.loadLanguage("lblImpostareIlDipswitch"));
		lblImpostareIlDipswitch.setHorizontalTextPosition(SwingConstants.CENTER);
		lblImpostareIlDipswitch.setHorizontalAlignment(SwingConstants.CENTER);
		lblImpostareIlDipswitch.setFont(new Font("Tahoma", Font.BOLD, 18));
		lblImpostareIlDipswitch.setBounds(114, 335, 546, 112);
		add(lblImpostareIlDipswitch);
			
		JLabel lblImage = new JLabel(new ImageIcon(FacileParam.getProdLogo()));
		lblImage.setHorizontalAlignment(SwingConstants.CENTER);
		lblImage.setBounds(200, 60, 400, 270);
		add(lblImage);
		
		JLabel lblImage2 = new JLabel(new ImageIcon(FacileParam.getApplicationLogo()));
		lblImage2.setVerticalAlignment(SwingConstants.TOP);
		lblImage2.setHorizontalAlignment(SwingConstants.LEFT);
		// This label spans the whole panel and is added last, so with a null layout it is painted
		// beneath the earlier labels and serves as a background.
		lblImage2.setBounds(0,0, 774, 550);
        lblImage2.setForeground(Color.WHITE);
        add(lblImage2);  
            
	}
	
	public void setEventHandler(EventsInterface evh){ ev_handler = evh; }

}
