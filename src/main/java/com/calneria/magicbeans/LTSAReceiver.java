/*
 * Waits on a fixed loopback port for one client and reports whether the text it sends contains the
 * success marker within a single line. The constructor binds the port, and each analysisSucceeded
 * call blocks until a client connects and then reads until that client closes.
 */
package com.calneria.magicbeans;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

class LTSAReceiver
{
	private static final int s_port = 5556;
	public static final String s_success_string = "SUCCESS";

	private ServerSocket o_ss;
	
	private Socket o_sock;
	
	LTSAReceiver()
	{
		try {
			o_ss = new ServerSocket(s_port, 50, InetAddress.getLoopbackAddress());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
	
	boolean analysisSucceeded()
	{
		try { 
			o_sock = o_ss.accept();
			int x_len = s_success_string.length();
			StringBuilder x_tail = new StringBuilder(x_len + 1);
			boolean x_found = false;

			InputStream is = o_sock.getInputStream();
			BufferedReader in = new BufferedReader(new InputStreamReader(is));
			
			int c;
			while((c = in.read()) != -1)
			{
				// After a match, the rest of the stream is still read until end of input.
				if (x_found)
					continue;
				if (c == '\r' || c == '\n')
				{
					x_tail.setLength(0);
					continue;
				}
				x_tail.append((char) c);
				// Keeps only the last marker-length characters, so "abSUCCESS" matches once its
				// final S arrives.
				if (x_tail.length() > x_len)
					x_tail.deleteCharAt(0);
				if (x_tail.toString().equals(s_success_string))
					x_found = true;
			}
			
			is.close();
			
			if (x_found) 
				return true;

		} catch (IOException e) {
			e.printStackTrace();
		}
		finally
		{
			try {
				o_sock.close();
			} catch (Exception e) {}
		}
		
		return false;
	}
}
