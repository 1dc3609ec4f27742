/*
 * Prints whether an LTSAReceiver analysis succeeded, exiting with 0 or 1.
 */
package com.calneria.magicbeans;

class Main
{
	public static void main(String[] args)
	{
		boolean x_succeeded = new LTSAReceiver().analysisSucceeded();
		System.out.println(x_succeeded);
		System.exit(x_succeeded ? 0 : 1);
	}
}
