package com.evrarel.eshare;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

class FtpAcceptThread extends Thread
{
	final ServerService service;

	FtpAcceptThread(ServerService servide)
	{
		service = servide;
	}

	public void run()
	{
		File localFile = new File(ShareController.sharePath);
		try
		{
			InetAddress localInetAddress = InetAddress.getByName(service.ipAddress);
			StringBuffer localStringBuffer = new StringBuffer(100);
			localStringBuffer.append("227 Entering Passive Mode (");
			byte[] arrayOfByte = localInetAddress.getAddress();
			int i = arrayOfByte.length;
			for (int j = 0; j < i; j++)
				localStringBuffer.append(arrayOfByte[j] & 0xFF).append(',');
			ServerService.cachedAddress = localStringBuffer.toString();
			// Listens on port 6262 with a backlog of 10, bound only to the chosen local address.
			service.serverSocket = new ServerSocket(6262, 10, localInetAddress);
			AppConfig.appendLog(service.getString(R.string.share_start));
			AppConfig.appendLog(service
					.getString(R.string.howto, AppConfig.concat("\nftp://", service.ipAddress, ":6262")));
			while (true)
			{
				Socket localSocket = service.serverSocket.accept();
				// The auth flag and credentials are read per connection, so changes apply from the
				// next client.
				if (AppConfig.authEnabled)
				{
					new Thread(new FtpClientSession(service, localSocket, localInetAddress, true,
							localFile, AppConfig.username, AppConfig.password, false)).start();
					continue;
				}
				new Thread(new FtpClientSession(service, localSocket, localInetAddress, false,
						localFile, "", "", false)).start();
			}
		} catch (Exception localException)
		{
			// The accept loop ends only when something throws, such as the socket closing.
			AppConfig.log("run server:" + localException);
		}
	}

}
