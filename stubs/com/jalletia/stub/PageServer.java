package com.jalletia.stub;


import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLConnection;
import java.nio.file.Files;

/**
 * Stand-in for the web sites the app reads: a small HTTP server on 127.0.0.1 that serves saved pages from a folder,
 * by the requested URL's host and path (http://www.example.com/a/b.html?x=1 -> ROOT/www.example.com/a/b.html?x=1,
 * or ROOT/www.example.com/a/b.html when no file has the query; a path ending in / -> its index.html). The code's
 * URLs stay as they are: start() points the JVM's http.proxyHost/http.proxyPort at this server, so a proxy-style
 * request line brings the absolute URL. Plain http only; a missing page answers 404.
 */
public class PageServer {

	private static ServerSocket server;

	/**
	 * Starts the server on a free port over the folder root and sets the proxy properties to it.
	 */
	public static synchronized void start(File root) throws IOException {
		stop();
		final ServerSocket socket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
		server = socket;
		Thread accept = new Thread(() -> {
			while (!socket.isClosed()) {
				try (Socket client = socket.accept()) {
					serve(root, client);
				} catch (IOException e) {
					// closed by stop(), or a client that went away
				}
			}
		}, "PageServer");
		accept.setDaemon(true);
		accept.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(socket.getLocalPort()));
	}

	public static synchronized void stop() {
		if (server != null) {
			try {
				server.close();
			} catch (IOException e) {
				// already closed
			}
			server = null;
			System.clearProperty("http.proxyHost");
			System.clearProperty("http.proxyPort");
		}
	}

	/**
	 * The file under root that answers url.
	 */
	public static File fileFor(File root, String url) {
		URI uri = URI.create(url);
		String path = uri.getRawPath() == null || uri.getRawPath().isEmpty() ? "/" : uri.getRawPath();
		if (path.endsWith("/")) {
			path += "index.html";
		}
		File file = new File(new File(root, uri.getHost()), path.substring(1));
		if (uri.getRawQuery() != null) {
			File withQuery = new File(file.getPath() + "?" + uri.getRawQuery());
			if (withQuery.exists() || !file.exists()) {
				return withQuery;
			}
		}
		return file;
	}

	/**
	 * Answers one request (the request line of a proxy request carries the absolute URL) and closes the connection.
	 */
	private static void serve(File root, Socket client) throws IOException {
		BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), "ISO-8859-1"));
		String[] request = String.valueOf(in.readLine()).split(" ");
		String host = null;
		for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
			if (line.regionMatches(true, 0, "Host:", 0, 5)) {
				host = line.substring(5).trim();
			}
		}
		String url = request.length > 1 && request[1].startsWith("/") ? "http://" + host + request[1] : request[1];
		File file = fileFor(root, url);
		byte[] body;
		String status = "200 OK", type;
		if (file.isFile()) {
			body = Files.readAllBytes(file.toPath());
			type = URLConnection.guessContentTypeFromName(file.getName().replaceAll("\\?.*", ""));
			type = type == null ? "text/html" : type;
		} else {
			status = "404 Not Found";
			body = ("no page for " + url).getBytes("UTF-8");
			type = "text/plain; charset=UTF-8";
		}
		OutputStream out = client.getOutputStream();
		out.write(("HTTP/1.1 " + status + "\r\nContent-Type: " + type + "\r\nContent-Length: " + body.length
				+ "\r\nConnection: close\r\n\r\n").getBytes("ISO-8859-1"));
		out.write(body);
		out.flush();
	}
}
