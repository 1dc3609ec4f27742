/*
 * Each test sends text over a loopback socket to port 5556 and then asks one shared receiver
 * whether analysis succeeded. A second receiver built while the shared one exists is expected to
 * throw.
 */
package com.calneria.magicbeans;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.Socket;

import org.junit.Test;

public class LTSAReceiverTest
{
	private static final LTSAReceiver s_receiver = new LTSAReceiver();

	private static boolean send(String text) throws Exception
	{
		try (Socket x_sock = new Socket(InetAddress.getLoopbackAddress(), 5556))
		{
			x_sock.getOutputStream().write(text.getBytes());
		}
		// The try block has already closed the connection, so the whole message is sent before the
		// receiver is asked.
		return s_receiver.analysisSucceeded();
	}

	@Test
	public void successWithinOneLineSucceeds() throws Exception
	{
		assertTrue(send("Compiling\nNo deadlocks/errors SUCCESS\nDone\n"));
	}

	@Test
	public void successSplitAcrossLinesFails() throws Exception
	{
		// SUCCESS split by a newline must not count, so the match must fall within one line.
		assertFalse(send("SUCC\nESS\n"));
	}

	@Test(expected = UncheckedIOException.class)
	public void portInUseFailsAtConstruction()
	{
		new LTSAReceiver();
	}
}
