import java.io.File;
import java.nio.charset.StandardCharsets;

/**
 * Builds the YMODEM blocks (CRC-16) that WinEn's firmware transfer sends: block 0 with the
 * file's name and size, 1024-byte data blocks numbered by setPackNumber, and the empty block 0
 * that closes the session.
 */
public class InitPacket
{
	private static final byte SOH = 0x01;	// 128-byte block
	private static final byte STX = 0x02;	// 1024-byte block

	private int packNumber = 0;

	public void setPackNumber( int n ) { packNumber = n; }

	public byte[] initFirstSector( File file )
	{
		byte[] data = new byte[128];
		byte[] header = ( file.getName() + "\0" + file.length() ).getBytes( StandardCharsets.US_ASCII );
		System.arraycopy( header, 0, data, 0, Math.min( header.length, data.length ) );
		return block( SOH, 0, data );
	}

	public byte[] initSector( byte[] sector )
	{
		byte[] data = new byte[1024];
		System.arraycopy( sector, 0, data, 0, Math.min( sector.length, data.length ) );
		return block( STX, packNumber, data );
	}

	public byte[] initLastSector() { return block( SOH, 0, new byte[128] ); }

	// Header, block number and its complement, the data, then the CRC high byte first.
	private byte[] block( byte start, int number, byte[] data )
	{
		byte[] b = new byte[data.length + 5];
		b[0] = start;
		b[1] = (byte) number;
		b[2] = (byte) ~number;
		System.arraycopy( data, 0, b, 3, data.length );
		int crc = crc16( data );
		b[b.length - 2] = (byte) ( crc >> 8 );
		b[b.length - 1] = (byte) crc;
		return b;
	}

	// CRC-16/XMODEM: polynomial 0x1021, initial value 0.
	private int crc16( byte[] data )
	{
		int crc = 0;
		for( byte d : data ) {
			crc ^= ( d & 0xFF ) << 8;
			for( int i = 0; i < 8; i++ )
				crc = ( crc & 0x8000 ) != 0 ? ( crc << 1 ) ^ 0x1021 : crc << 1;
		}
		return crc & 0xFFFF;
	}
}
