/*
 * Runs the FTP listener. It binds port 6262 with a backlog of 10 on the service's IP and stores
 * the PASV reply prefix built from that address. It logs how to connect, then accepts forever,
 * starting one FtpClientSession thread per socket.
 */
package com.evrarel.eshare;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

class FtpAcceptThread extends Thread
{
	final ServerService service;

	FtpAcceptThread(ServerService service)
	{
		this.service = service;
	}

	public void run()
	{
		File shareDir = new File(ShareController.sharePath);
		try
		{
			InetAddress localAddress = InetAddress.getByName(service.ipAddress);
			StringBuffer passiveReply = new StringBuffer(100);
			passiveReply.append("227 Entering Passive Mode (");
			byte[] addressBytes = localAddress.getAddress();
			for (int i = 0; i < addressBytes.length; i++)
				passiveReply.append(addressBytes[i] & 0xFF).append(',');
			ServerService.passiveReplyPrefix = passiveReply.toString();
			service.serverSocket = new ServerSocket(6262, 10, localAddress);
			AppConfig.appendLog(service.getString(R.string.share_start));
			AppConfig.appendLog(service
					.getString(R.string.howto, AppConfig.concat("\nftp://", service.ipAddress, ":6262")));
			while (true)
			{
				Socket socket = service.serverSocket.accept();
				// Read for each connection, so a change to authEnabled applies to new clients
				// only.
				if (AppConfig.authEnabled)
				{
					new Thread(new FtpClientSession(service, socket, localAddress, true,
							shareDir, AppConfig.username, AppConfig.password, false)).start();
					continue;
				}
				new Thread(new FtpClientSession(service, socket, localAddress, false,
						shareDir, "", "", false)).start();
			}
		} catch (Exception e)
		{
			// Any exception, including one from accept, ends the loop and the thread.
			AppConfig.log("run server:" + e);
		}
	}

}
