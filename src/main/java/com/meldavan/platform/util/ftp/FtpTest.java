/*
 * Builds an Ftp bean and a local File with fixed values, then prints a marker without connecting.
 */
package com.meldavan.platform.util.ftp;

import java.io.File;

public class FtpTest
{
	public static void main(String[] args) throws Exception
	{
		Ftp f = new Ftp();
		f.setIpAddr("192.168.1.106");
		f.setUserName("ftpuser");
		f.setPwd("PASSWORD_PLACEHOLDER");
		f.setPort(21);
		File file = new File("c:/log");
		System.out.println("ok");
	}
}
