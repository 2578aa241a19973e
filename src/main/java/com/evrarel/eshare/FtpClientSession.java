/*
 * Serves one FTP control connection on its own thread. run registers the session in the service's
 * shared client list, sends the greeting, and feeds each line to handle until QUIT, end of stream
 * or an IOException. handle deals with login and the few commands allowed before it, then checks
 * login and the read-only flag before passing on to handleFiles. Every client path goes through
 * resolve, which keeps it under the canonical root, and virtualPath turns files back into client
 * paths.
 */
package com.evrarel.eshare;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

/**
 * One FTP client of the share: reads its commands line by line and answers them. "/" is the
 * shared folder and no path reaches above it. Data goes through passive connections on the local
 * address, in binary.
 */
class FtpClientSession implements Runnable {
	final ServerService service;
	final Socket socket;
	final InetAddress localAddress;
	final boolean authRequired;
	final String username;
	final String password;
	final boolean readOnly;
	final String clientName;

	/**
	 * Made canonical in run, so it can be compared exactly with canonical resolved files.
	 */
	File root;
	/**
	 * Always root or a directory under it; only CWD and CDUP change it.
	 */
	File currentDir;
	String user;
	boolean loggedIn = false;
	/**
	 * Set by RNFR and cleared by every RNTO, so a rename needs the two commands in that order.
	 */
	File renameFrom;
	/**
	 * The listening socket from the last PASV; null before any PASV and after each transfer.
	 */
	ServerSocket dataServer;
	Writer out;

	FtpClientSession(ServerService service, Socket socket, InetAddress localAddress,
			boolean authRequired, File root, String username, String password, boolean readOnly) {
		this.service = service;
		this.socket = socket;
		this.localAddress = localAddress;
		this.authRequired = authRequired;
		this.root = root;
		this.username = username;
		this.password = password;
		this.readOnly = readOnly;
		this.clientName = socket.getInetAddress().getHostAddress();
	}

	@Override
	public void run() {
		// The service and all sessions share clients, so every access locks it.
		synchronized (service.clients) {
			service.clients.add(this);
		}
		log(R.string.log_new, clientName);
		logClients();
		try {
			root = root.getCanonicalFile();
			currentDir = root;
			BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
			out = new OutputStreamWriter(socket.getOutputStream(), "UTF-8");
			reply("220 eShare FTP server ready");
			String line;
			// The loop body is empty because handle does the work; false from handle ends the
			// session.
			while ((line = in.readLine()) != null && handle(line)) {
			}
		} catch (IOException e) {
			AppConfig.log(e);
		} finally {
			// Runs on every exit, so no socket stays open, and the count logged afterwards already
			// leaves this session out.
			closeQuietly(dataServer);
			closeQuietly(socket);
			synchronized (service.clients) {
				service.clients.remove(this);
			}
			logClients();
		}
	}

	// answers one command; false ends the session
	boolean handle(String line) throws IOException {
		// Splits at the first space only, so names with spaces stay whole: "stor my file.txt"
		// gives STOR and "my file.txt". Locale.US makes the upper-casing the same on every device.
		int space = line.indexOf(' ');
		String cmd = (space < 0 ? line : line.substring(0, space)).toUpperCase(Locale.US);
		String arg = space < 0 ? "" : line.substring(space + 1);
		if (cmd.equals("USER")) {
			user = arg;
			// A new USER always logs out, so the next PASS is checked against this name.
			loggedIn = false;
			reply("331 Password required for " + arg);
		} else if (cmd.equals("PASS")) {
			// Without auth any name and password pass; with auth, a PASS before any USER compares
			// against null and fails.
			if (!authRequired || (username.equals(user) && password.equals(arg))) {
				loggedIn = true;
				reply("230 Logged in");
				log(R.string.log_login_ok, user);
			} else {
				reply("530 Login incorrect");
				log(R.string.log_login_fail, user);
			}
		} else if (cmd.equals("QUIT")) {
			reply("221 Goodbye");
			log(R.string.log_quit, clientName);
			return false;
		} else if (cmd.equals("SYST")) {
			reply("215 UNIX Type: L8");
		} else if (cmd.equals("NOOP")) {
			reply("200 OK");
		} else if (cmd.equals("TYPE")) {
			// The type is only acknowledged; transfers always copy bytes unchanged.
			reply("200 Type set to " + arg);
		} else if (!loggedIn) {
			reply("530 Not logged in");
		} else if (readOnly && Arrays.asList("STOR", "DELE", "MKD", "RMD", "RNFR", "RNTO").contains(cmd)) {
			reply("550 The share is read-only");
		} else {
			return handleFiles(cmd, arg);
		}
		return true;
	}

	boolean handleFiles(String cmd, String arg) throws IOException {
		// Resolved for every command. An empty argument gives the current directory, so a bare
		// LIST lists it, and a path outside the share gives null.
		File file = resolve(arg);
		if (cmd.equals("PWD")) {
			reply("257 \"" + virtualPath(currentDir) + "\" is the current directory");
		} else if (cmd.equals("PASV")) {
			closeQuietly(dataServer);
			// Port 0 lets the system pick a port; a backlog of 1 takes a single data connection.
			dataServer = new ServerSocket(0, 1, localAddress);
			int port = dataServer.getLocalPort();
			// The port goes out as two bytes: 50000 is sent as 195,80, since 195*256+80 = 50000.
			reply(ServerService.passiveReplyPrefix + (port >> 8) + "," + (port & 0xFF) + ")");
		} else if (cmd.equals("CWD") || cmd.equals("CDUP")) {
			// At the root the parent lies outside the share, so resolve returns null and the reply
			// is 550.
			if (cmd.equals("CDUP")) file = resolve("..");
			if (file != null && file.isDirectory()) {
				currentDir = file;
				reply("250 Directory changed to " + virtualPath(file));
				log(R.string.log_open, virtualPath(file));
			} else {
				reply("550 No such directory");
			}
		} else if (cmd.equals("LIST") || cmd.equals("NLST")) {
			// options such as "-la" are not paths
			if (arg.startsWith("-")) file = currentDir;
			// A file lists as its single entry; listFiles returns null for anything that is not a
			// directory, which answers 550.
			File[] files = file == null ? null : file.isFile() ? new File[] { file } : file.listFiles();
			if (files == null) {
				reply("550 No such directory");
			} else {
				StringBuilder sb = new StringBuilder();
				for (File f : files) {
					sb.append(cmd.equals("NLST") ? f.getName() : listLine(f)).append("\r\n");
				}
				sendData(new ByteArrayInputStream(sb.toString().getBytes("UTF-8")));
			}
		} else if (cmd.equals("RETR")) {
			if (file != null && file.isFile()) {
				InputStream in = new FileInputStream(file);
				try {
					// The download is logged only when the transfer completes; the file stream
					// closes either way.
					if (sendData(in)) log(R.string.log_download, virtualPath(file));
				} finally {
					in.close();
				}
			} else {
				reply("550 No such file");
			}
		} else if (cmd.equals("STOR")) {
			if (file != null && !file.isDirectory()) {
				receiveData(file);
			} else {
				reply("550 Cannot write " + arg);
			}
		} else if (cmd.equals("SIZE")) {
			reply(file != null && file.isFile() ? "213 " + file.length() : "550 No such file");
		} else if (cmd.equals("MKD")) {
			if (file != null && file.mkdir()) {
				reply("257 \"" + virtualPath(file) + "\" created");
				log(R.string.log_create, virtualPath(file));
			} else {
				reply("550 Cannot create " + arg);
			}
		} else if (cmd.equals("DELE") || cmd.equals("RMD")) {
			boolean isDir = cmd.equals("RMD");
			// The command must match the kind of entry, the root is never removed, and File.delete
			// fails on a folder that is not empty, answering 550.
			if (file != null && !file.equals(root) && file.isDirectory() == isDir && file.delete()) {
				reply("250 Deleted " + arg);
				log(R.string.log_delete, virtualPath(file));
			} else {
				reply("550 Cannot delete " + arg);
			}
		} else if (cmd.equals("RNFR")) {
			renameFrom = file != null && file.exists() && !file.equals(root) ? file : null;
			reply(renameFrom != null ? "350 Ready for RNTO" : "550 No such file");
		} else if (cmd.equals("RNTO")) {
			// The target must not exist, so RNTO never replaces an existing file.
			if (renameFrom != null && file != null && !file.exists() && renameFrom.renameTo(file)) {
				reply("250 Renamed");
				log(R.string.log_rename, virtualPath(renameFrom), virtualPath(file));
			} else {
				reply("550 Cannot rename to " + arg);
			}
			renameFrom = null;
		} else {
			reply("502 Command not implemented");
		}
		return true;
	}

	// the file a client path names, or null when it lies outside the share
	File resolve(String path) throws IOException {
		// The canonical form removes "." and ".." and follows links before the check: with root
		// /s, "../x" becomes /x, whose parents /x and / never equal /s, so it returns null.
		File file = (path.startsWith("/") ? new File(root, path) : new File(currentDir, path)).getCanonicalFile();
		for (File f = file; f != null; f = f.getParentFile()) {
			if (f.equals(root)) return file;
		}
		return null;
	}

	String virtualPath(File file) {
		// Cuts off the root prefix: with root /s, /s/docs gives /docs, and the root itself gives
		// "", returned as "/".
		String path = file.getPath().substring(root.getPath().length());
		return path.startsWith("/") ? path : "/" + path;
	}

	static String listLine(File f) {
		// US month names, fixed permissions and a fixed owner give ls-style lines that clients
		// parse; the date carries no year.
		String date = new SimpleDateFormat("MMM dd HH:mm", Locale.US).format(new Date(f.lastModified()));
		return (f.isDirectory() ? "drwxr-xr-x" : "-rw-r--r--") + " 1 ftp ftp " + f.length() + " " + date
				+ " " + f.getName();
	}

	// waits for the client on the passive socket; null when there is none
	Socket openData() throws IOException {
		if (dataServer == null) {
			reply("425 Use PASV first");
			return null;
		}
		reply("150 Opening data connection");
		// Without a client for 20 seconds accept throws, and the exception leaves handle and ends
		// the session.
		dataServer.setSoTimeout(20000);
		try {
			return dataServer.accept();
		} finally {
			// A passive socket serves one transfer only, so each transfer needs its own PASV.
			closeQuietly(dataServer);
			dataServer = null;
		}
	}

	boolean sendData(InputStream in) throws IOException {
		Socket data = openData();
		if (data == null) return false;
		try {
			copy(in, data.getOutputStream());
		} catch (IOException e) {
			reply("426 Transfer aborted");
			return false;
		} finally {
			// The data socket closes before the 226 reply, so the client has already seen the end
			// of the data.
			closeQuietly(data);
		}
		reply("226 Transfer complete");
		return true;
	}

	void receiveData(File file) throws IOException {
		Socket data = openData();
		if (data == null) return;
		try {
			OutputStream fileOut = new FileOutputStream(file);
			try {
				copy(data.getInputStream(), fileOut);
			} finally {
				fileOut.close();
			}
		} catch (IOException e) {
			reply("451 Upload failed");
			return;
		} finally {
			closeQuietly(data);
		}
		reply("226 Transfer complete");
		log(R.string.log_upload, virtualPath(file));
	}

	static void copy(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[8192];
		int n;
		while ((n = in.read(buffer)) > 0) {
			out.write(buffer, 0, n);
		}
		out.flush();
	}

	void reply(String text) throws IOException {
		// Every reply ends in CRLF and is flushed at once, because the client waits for it before
		// sending its next command.
		out.write(text + "\r\n");
		out.flush();
	}

	void log(int resId, Object... args) {
		AppConfig.appendLog(service.getString(resId, args));
	}

	void logClients() {
		int count;
		synchronized (service.clients) {
			count = service.clients.size();
		}
		log(R.string.user_number, count);
	}

	/**
	 * Accepts null and ignores close errors, for cleanup that must not throw.
	 */
	static void closeQuietly(Closeable c) {
		try {
			if (c != null) c.close();
		} catch (IOException e) {
		}
	}
}
