package com.jalletia.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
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

	private static HttpServer server;

	/**
	 * Starts the server on a free port over the folder root and sets the proxy properties to it.
	 */
	public static synchronized void start(File root) throws IOException {
		stop();
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> serve(root, exchange));
		server.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	public static synchronized void stop() {
		if (server != null) {
			server.stop(0);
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

	private static void serve(File root, HttpExchange exchange) throws IOException {
		URI uri = exchange.getRequestURI();
		if (uri.getHost() == null) {
			uri = URI.create("http://" + exchange.getRequestHeaders().getFirst("Host") + uri.getRawPath()
					+ (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery()));
		}
		File file = fileFor(root, uri.toString());
		byte[] body;
		int status = 200;
		if (file.isFile()) {
			body = Files.readAllBytes(file.toPath());
			String type = URLConnection.guessContentTypeFromName(file.getName().replaceAll("\\?.*", ""));
			exchange.getResponseHeaders().set("Content-Type", type == null ? "text/html" : type);
		} else {
			status = 404;
			body = ("no page for " + uri).getBytes("UTF-8");
			exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
		}
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
