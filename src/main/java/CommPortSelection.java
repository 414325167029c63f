/*
 * Page where the user picks one serial port and starts a connection. Refresh and Connect only send
 * UpdateCommPorts or StartConnManually to the handler given by setEventHandler. That handler is
 * expected to fill the list with setSerialPorts and read the choice back with getSelectedComPort.
 * lblConnectionStatus is public so outside code can write a result under the buttons.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.border.LineBorder;

public class CommPortSelection extends JPanel
{
	/**
	 * Must be set before the first click, since both listeners call it without a null check.
	 */
	private EventsInterface ev_handler;
	private JList<String> lstPorts;
	public JLabel lblConnectionStatus;

	/**
	 * Create the panel.
	 */
	public CommPortSelection() 
	{
		setBounds(new Rectangle(0, 0, 775, 550));
		setBorder(new LineBorder(new Color(0, 0, 0)));
		// With no layout manager, each child sits at its setBounds coordinates.
		setLayout(null);

		JLabel lblSelectPort = new JLabel(FacileParam.loadLanguage("lblSelectPort"));
		lblSelectPort.setFont(new Font("Tahoma", Font.BOLD, 16));
		lblSelectPort.setBounds(212, 40, 350, 30);
		add(lblSelectPort);

		lstPorts = new JList<String>();
		lstPorts.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		JScrollPane scrollPorts = new JScrollPane(lstPorts);
		scrollPorts.setBounds(212, 80, 350, 250);
		add(scrollPorts);

		JButton btnRefresh = new JButton(FacileParam.loadLanguage("btnRefresh"));
		btnRefresh.setBounds(212, 350, 160, 45);
		btnRefresh.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				ev_handler.executeEvent(EventsEnum.UpdateCommPorts);
			}
		});
		add(btnRefresh);

		JButton btnConnect = new JButton(FacileParam.loadLanguage("btnConnect"));
		btnConnect.setBounds(402, 350, 160, 45);
		btnConnect.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				ev_handler.executeEvent(EventsEnum.StartConnManually);
			}
		});
		add(btnConnect);

		lblConnectionStatus = new JLabel("");
		lblConnectionStatus.setBounds(212, 410, 350, 30);
		add(lblConnectionStatus);
	}

	public void setEventHandler(EventsInterface evh){ ev_handler = evh; }

	public void setSerialPorts(String[] ports)
	{
		lstPorts.setListData(ports);
		// Preselecting the first port lets Connect work without a click. An empty array leaves
		// nothing selected, and getSelectedComPort then returns null.
		if (ports.length > 0)
			lstPorts.setSelectedIndex(0);
	}

	public String getSelectedComPort(){ return lstPorts.getSelectedValue(); }

}
