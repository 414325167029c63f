/*
 * The caller builds the dialog with the number type and fills it with setValore for type 0 or
 * setValoreFloat for type 1. It places the dialog with showCentered and then shows it. Being
 * modal, showing blocks until actionPerformed hides the dialog. Afterwards isOk tells whether a
 * value was accepted, and getValore or getValoreFloat returns it.
 */
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JTextField;

/**
 * Modal dialog that edits one number: a whole number (type 0) or a decimal (type 1). OK accepts
 * the text only when it is a number within min..max; otherwise the dialog stays open.
 */
public class EditNum extends JDialog implements ActionListener
{
	private int type;
	private boolean ok = false;
	/**
	 * min and max bound type 0 only, and fmin and fmax bound type 1; infinite, set by either
	 * setter, turns both checks off.
	 */
	private long min, max, valore;
	private float fmin, fmax, valoreFloat;
	private boolean infinite;
	private JTextField txtValore;
	private JButton btnOk;
	private JButton btnCancel;

	public EditNum( int type )
	{
		this.type = type;
		setModal( true );
		setResizable( false );
		setTitle( FacileParam.loadLanguage( "APPNAME" ) );
		setSize( 260, 130 );
		getContentPane().setLayout( null );

		txtValore = new JTextField();
		txtValore.setBounds( 10, 11, 224, 25 );
		// Enter in the field also reaches actionPerformed and counts as OK, since only btnCancel
		// is told apart.
		txtValore.addActionListener( this );
		getContentPane().add( txtValore );

		btnOk = new JButton( FacileParam.loadLanguage( "msgBoxBtnOK" ) );
		btnOk.setBounds( 10, 50, 105, 30 );
		btnOk.addActionListener( this );
		getContentPane().add( btnOk );

		btnCancel = new JButton( FacileParam.loadLanguage( "msgBoxBtnCancel" ) );
		btnCancel.setBounds( 129, 50, 105, 30 );
		btnCancel.addActionListener( this );
		getContentPane().add( btnCancel );
	}

	public void setValore( Long value, long min, long max, boolean infinite )
	{
		this.min = min;
		this.max = max;
		this.infinite = infinite;
		txtValore.setText( String.valueOf( value ) );
	}

	public void setValoreFloat( Float value, float min, float max, boolean infinite )
	{
		fmin = min;
		fmax = max;
		this.infinite = infinite;
		txtValore.setText( String.valueOf( value ) );
	}

	public void showCentered( Rectangle ownerBounds )
	{
		// Example: an owner at x 100 with width 775 and this 260-pixel dialog gives x = 100 + 515
		// / 2 = 357.
		setLocation( ownerBounds.x + ( ownerBounds.width - getWidth() ) / 2, ownerBounds.y + ( ownerBounds.height - getHeight() ) / 2 );
	}

	public boolean isOk() { return ok; }

	public long getValore() { return valore; }

	public float getValoreFloat() { return valoreFloat; }

	public void actionPerformed( ActionEvent e )
	{
		if( e.getSource() == btnCancel ) {
			ok = false;
			setVisible( false );
			return;
		}
		try {
			if( type == 0 ) {
				long v = Long.parseLong( txtValore.getText().trim() );
				// Out of range, the method returns with the dialog still open; with min 0 and max
				// 10, typing 11 does nothing.
				if( !infinite && ( v < min || v > max ) )
					return;
				valore = v;
			} else {
				float v = Float.parseFloat( txtValore.getText().trim() );
				if( !infinite && ( v < fmin || v > fmax ) )
					return;
				valoreFloat = v;
			}
		} catch( NumberFormatException ex ) {
			return;
		}
		ok = true;
		setVisible( false );
	}
}
