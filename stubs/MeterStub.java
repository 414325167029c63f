// STAND-IN METER for trying the program without the device; see the class comment below.
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * STAND-IN METER, not the real device: a Modbus RTU slave for trying the program without a
 * power meter. It speaks on standard input and output, which meter.sh joins to a pseudo serial
 * port. It answers functions 3 (read holding registers), 6 (write single register) and 16 (write
 * multiple registers) for its own slave address, on a table of 65536 registers that starts from
 * a file of "address=value" lines (decimal or 0x hex, '#' starts a comment); the rest are 0.
 *
 * Usage: java MeterStub registers.txt [slave address, default 1]
 */
public class MeterStub
{
	private final int[] regs = new int[65536];
	private final int address;

	public MeterStub( String file, int address ) throws IOException
	{
		this.address = address;
		try( BufferedReader r = new BufferedReader( new FileReader( file ) ) ) {
			String line;
			while( ( line = r.readLine() ) != null ) {
				line = line.replaceAll( "#.*", "" ).trim();
				if( line.isEmpty() )
					continue;
				String[] kv = line.split( "=" );
				regs[number( kv[0] )] = number( kv[1] ) & 0xFFFF;
			}
		}
	}

	private static int number( String s )
	{
		s = s.trim().toLowerCase();
		return s.startsWith( "0x" ) ? Integer.parseInt( s.substring( 2 ), 16 ) : Integer.parseInt( s );
	}

	// Modbus RTU CRC-16: initial value 0xFFFF, reflected polynomial 0xA001.
	static int crc( byte[] b, int len )
	{
		int crc = 0xFFFF;
		for( int i = 0; i < len; i++ ) {
			crc ^= b[i] & 0xFF;
			for( int j = 0; j < 8; j++ )
				crc = ( crc & 1 ) != 0 ? ( crc >>> 1 ) ^ 0xA001 : crc >>> 1;
		}
		return crc;
	}

	private static int word( byte[] b, int pos )
	{
		return ( ( b[pos] & 0xFF ) << 8 ) | ( b[pos + 1] & 0xFF );
	}

	/**
	 * Length of the request that starts the buffer, or 0 when its function is not served.
	 */
	private static int frameLength( byte[] b, int len )
	{
		int fn = b[1] & 0xFF;
		if( fn == 3 || fn == 6 )
			return 8;
		if( fn == 16 )
			return len < 7 ? Integer.MAX_VALUE : 9 + ( b[6] & 0xFF );
		return 0;
	}

	/**
	 * Answers one request whose CRC has been checked; null when it is for another slave.
	 */
	byte[] answer( byte[] req )
	{
		if( ( req[0] & 0xFF ) != address )
			return null;
		int fn = req[1] & 0xFF;
		int start = word( req, 2 );
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write( address );
		out.write( fn );
		if( fn == 3 ) {
			int count = word( req, 4 );
			out.write( count * 2 );
			for( int i = 0; i < count; i++ ) {
				int v = regs[( start + i ) & 0xFFFF];
				out.write( v >> 8 );
				out.write( v & 0xFF );
			}
		} else if( fn == 6 ) {
			regs[start] = word( req, 4 );
			out.write( req, 2, 4 );
		} else {
			int count = word( req, 4 );
			for( int i = 0; i < count; i++ )
				regs[( start + i ) & 0xFFFF] = word( req, 7 + 2 * i );
			out.write( req, 2, 4 );
		}
		byte[] rsp = new byte[out.size() + 2];
		System.arraycopy( out.toByteArray(), 0, rsp, 0, out.size() );
		int c = crc( rsp, out.size() );
		rsp[rsp.length - 2] = (byte) c;
		rsp[rsp.length - 1] = (byte) ( c >> 8 );
		return rsp;
	}

	/**
	 * Reads requests until the input ends. A byte that starts no valid frame is dropped, so the
	 * slave finds the next frame after noise or a partial request.
	 */
	void serve( InputStream in, OutputStream out ) throws IOException
	{
		byte[] buf = new byte[1024];
		int len = 0, n;
		while( ( n = in.read( buf, len, buf.length - len ) ) > 0 ) {
			len += n;
			while( len >= 2 ) {
				int flen = frameLength( buf, len );
				if( flen > 0 && flen > len )
					break;
				boolean valid = flen > 0 && crc( buf, flen - 2 ) == ( ( buf[flen - 2] & 0xFF ) | ( ( buf[flen - 1] & 0xFF ) << 8 ) );
				int used = valid ? flen : 1;
				if( valid ) {
					byte[] rsp = answer( java.util.Arrays.copyOf( buf, flen ) );
					if( rsp != null ) {
						out.write( rsp );
						out.flush();
					}
				}
				System.arraycopy( buf, used, buf, 0, len - used );
				len -= used;
			}
			if( len == buf.length )
				len = 0;
		}
	}

	public static void main( String[] args ) throws IOException
	{
		MeterStub meter = new MeterStub( args[0], args.length > 1 ? Integer.parseInt( args[1] ) : 1 );
		System.err.println( "stand-in meter: slave " + meter.address + ", registers from " + args[0] );
		meter.serve( System.in, System.out );
	}
}
