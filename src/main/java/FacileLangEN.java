/*
 * The combo lists the "language" entry of each map that FacileParam.getLanguageFileList returns,
 * and starts on FacileParam.selectedLang. Any action hides the dialog, which returns from the
 * caller's modal show. Only OK with a selection also calls FacileParam.setLanguage and sets ok.
 */
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;

/**
 * Modal dialog of Actions > Change language. It lists the .lng files of the working folder; OK
 * makes the chosen one the language of the program.
 */
public class FacileLangEN extends JDialog implements ActionListener
{
	/**
	 * Stays false unless OK applied a language, so closing with Cancel reads as no change.
	 */
	private boolean ok = false;
	private JComboBox<String> cbLanguage;
	private JButton btnOk;
	private JButton btnCancel;

	public FacileLangEN()
	{
		setModal( true );
		setResizable( false );
		setTitle( FacileParam.loadLanguage( "mntmChangeLanguage" ) );
		setSize( 300, 160 );
		getContentPane().setLayout( null );

		JLabel lblLanguage = new JLabel( FacileParam.loadLanguage( "lblLanguage" ) );
		lblLanguage.setBounds( 10, 11, 264, 14 );
		getContentPane().add( lblLanguage );

		cbLanguage = new JComboBox<String>();
		for( HashMap<String, String> lang : FacileParam.getLanguageFileList() )
			cbLanguage.addItem( lang.get( "language" ) );
		// If selectedLang is not among the items, the non-editable combo keeps its first item
		// selected.
		cbLanguage.setSelectedItem( FacileParam.selectedLang );
		cbLanguage.setBounds( 10, 30, 264, 25 );
		getContentPane().add( cbLanguage );

		btnOk = new JButton( FacileParam.loadLanguage( "msgBoxBtnOK" ) );
		btnOk.setBounds( 10, 70, 125, 30 );
		btnOk.addActionListener( this );
		getContentPane().add( btnOk );

		btnCancel = new JButton( FacileParam.loadLanguage( "msgBoxBtnCancel" ) );
		btnCancel.setBounds( 149, 70, 125, 30 );
		btnCancel.addActionListener( this );
		getContentPane().add( btnCancel );
	}

	public void showCentered( Rectangle ownerBounds )
	{
		setLocation( ownerBounds.x + ( ownerBounds.width - getWidth() ) / 2, ownerBounds.y + ( ownerBounds.height - getHeight() ) / 2 );
	}

	public boolean isOk() { return ok; }

	/**
	 * Returns FacileLangEN whatever language was picked.
	 */
	public FacileLangEnum getLang() { return FacileLangEnum.FacileLangEN; }

	public void actionPerformed( ActionEvent e )
	{
		// With an empty list the combo's selection is null, so OK just closes with ok still false.
		if( e.getSource() == btnOk && cbLanguage.getSelectedItem() != null ) {
			FacileParam.setLanguage( (String) cbLanguage.getSelectedItem() );
			ok = true;
		}
		setVisible( false );
	}
}
