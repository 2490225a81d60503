// Stand-in for the shop server at shop-api.example and its SMS sender (neither can be had).
package shop;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class Shop {
	public static final Map<String, String> sms = new ConcurrentHashMap<>();
	public final Properties prices = new Properties();
	public final Set<String> refused = ConcurrentHashMap.newKeySet();
	public final Set<String> verified = ConcurrentHashMap.newKeySet();
	final Map<String, String> codes = new ConcurrentHashMap<>();
	public final List<String> log = Collections.synchronizedList(new ArrayList<>());
	public final List<Map<String, String>> orders = Collections.synchronizedList(new ArrayList<>());
	final Random rnd = new Random();
	HttpsServer server;
	ServerSocket proxy;
	static SSLContext tls;

	public Shop(String settings) throws IOException {
		try (FileReader r = new FileReader(settings, StandardCharsets.UTF_8)) {
			prices.load(r);
		}
		for (String n : prices.getProperty("refused", "").split(","))
			if (!n.isBlank()) refused.add(n.trim());
	}

	// HTTPS on a free port, reached through a proxy on the given port that tunnels each CONNECT to it
	public int start(int port) throws Exception {
		server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(tls()));
		server.createContext("/verify/", this::handle);
		server.start();
		proxy = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
		new Thread(this::tunnel).start();
		port = proxy.getLocalPort();
		System.setProperty("https.proxyHost", "127.0.0.1");
		System.setProperty("https.proxyPort", String.valueOf(port));
		HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory()); // the device trusts the shop's certificate
		return port;
	}

	public void stop() throws IOException {
		proxy.close();
		server.stop(0);
	}

	// a key and certificate for shop-api.example, made once by the JDK's keytool
	static synchronized SSLContext tls() throws Exception {
		if (tls != null) return tls;
		File ks = File.createTempFile("shop", ".p12");
		ks.delete();
		ks.deleteOnExit();
		char[] pw = "shop-stand-in".toCharArray();
		Process p = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(), "-genkeypair", "-keystore",
				ks.getPath(), "-storepass", new String(pw), "-alias", "shop", "-keyalg", "RSA", "-dname", "CN=shop-api.example", "-ext",
				"SAN=dns:shop-api.example", "-validity", "2").inheritIO().start();
		if (p.waitFor() != 0) throw new IOException("keytool failed");
		KeyStore k = KeyStore.getInstance(ks, pw);
		KeyManagerFactory km = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		km.init(k, pw);
		TrustManagerFactory tm = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		tm.init(k);
		SSLContext c = SSLContext.getInstance("TLS");
		c.init(km.getKeyManagers(), tm.getTrustManagers(), null);
		return tls = c;
	}

	void tunnel() {
		while (!proxy.isClosed()) {
			try {
				Socket c = proxy.accept();
				new Thread(() -> pipe(c)).start();
			} catch (IOException closed) {
				return;
			}
		}
	}

	void pipe(Socket c) {
		try (c; Socket s = new Socket("127.0.0.1", server.getAddress().getPort())) {
			InputStream in = c.getInputStream();
			for (int n = 0, b; n < 4 && (b = in.read()) >= 0;) n = b == '\r' || b == '\n' ? n + 1 : 0; // the CONNECT request
			c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
			Thread up = new Thread(() -> {
				try {
					in.transferTo(s.getOutputStream());
					s.shutdownOutput();
				} catch (IOException ended) {
				}
			});
			up.start();
			s.getInputStream().transferTo(c.getOutputStream());
		} catch (Exception ended) {
		}
	}

	void handle(HttpExchange x) throws IOException {
		Map<String, String> q = new HashMap<>();
		String body = new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		String query = x.getRequestURI().getRawQuery();
		for (String p : ((query == null ? "" : query) + "&" + body).split("&")) {
			int i = p.indexOf('=');
			if (i > 0) q.put(p.substring(0, i), URLDecoder.decode(p.substring(i + 1), StandardCharsets.UTF_8));
		}
		String n = q.getOrDefault("number", "").trim();
		String page = x.getRequestURI().getPath().substring("/verify/".length());
		log.add(page + " " + body);
		String out;
		if (refused.contains(n)) out = no("این شماره مسدود شده است");
		else if (page.equals("sendcode.php")) out = sendCode(n);
		else if (page.equals("verify.php")) out = verify(n, q.getOrDefault("code", "").trim());
		else if (!verified.contains(n)) out = no("شماره شما تایید نشده است");
		else if (page.equals("prices.php")) out = prices();
		else if (page.equals("order.php")) out = order(n, q);
		else if (page.equals("orders.php")) out = orders(n);
		else out = null;
		byte[] b = (out == null ? "not found" : out).getBytes(StandardCharsets.UTF_8);
		x.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		x.sendResponseHeaders(out == null ? 404 : 200, b.length);
		try (OutputStream o = x.getResponseBody()) {
			o.write(b);
		}
	}

	String sendCode(String n) {
		if (!n.matches("09\\d{9}")) return no("شماره همراه نامعتبر است");
		String code = String.valueOf(10000 + rnd.nextInt(90000));
		codes.put(n, code);
		sms.put(n, code);
		System.out.println("[shop sms] to " + n + ": " + code);
		return "{\"ok\":true}";
	}

	String verify(String n, String code) {
		if (code.isEmpty() || !code.equals(codes.get(n))) return no("کد وارد شده اشتباه است");
		codes.remove(n);
		verified.add(n);
		return "{\"ok\":true}";
	}

	String prices() {
		StringBuilder s = new StringBuilder("{\"ok\":true");
		for (String k : new String[] {"follower", "like", "comment", "foreign_cm", "view", "gift", "member"})
			s.append(",\"").append(k).append("\":").append(Integer.parseInt(prices.getProperty(k)));
		return s.append("}").toString();
	}

	String order(String n, Map<String, String> q) {
		String service = q.getOrDefault("service", ""), link = q.getOrDefault("link", "").trim();
		if (link.isEmpty()) return no("لینک را وارد کنید");
		String[] kinds = {"ic", "comment", "fc", "foreign_cm", "f", "follower", "l", "like", "v", "view", "m", "member"};
		int k = 0;
		while (k < kinds.length && !service.startsWith(kinds[k])) k += 2;
		int count, price, unit = k < 4 ? 250 : 500;
		try {
			count = Integer.parseInt(q.get("count"));
			price = Integer.parseInt(q.get("price"));
		} catch (RuntimeException e) {
			return no("سفارش نامعتبر است");
		}
		if (k == kinds.length || count <= 0 || count % unit != 0 || price != count / unit * Integer.parseInt(prices.getProperty(kinds[k + 1])))
			return no("سفارش نامعتبر است");
		Map<String, String> o = new LinkedHashMap<>();
		o.put("number", n);
		o.put("type", q.getOrDefault("name", kinds[k + 1]).trim());
		o.put("link", link);
		o.put("amount", String.valueOf(count));
		o.put("status", "در انتظار");
		o.put("date", new SimpleDateFormat("yyyy/MM/dd").format(new Date()));
		o.put("code", String.valueOf(1001 + orders.size()));
		orders.add(o);
		return "{\"ok\":true,\"code\":\"" + o.get("code") + "\"}";
	}

	String orders(String n) {
		StringBuilder s = new StringBuilder();
		synchronized (orders) {
			for (Map<String, String> o : orders) {
				if (!o.get("number").equals(n)) continue;
				s.append(s.length() == 0 ? "{" : ",{");
				for (String k : new String[] {"type", "link", "amount", "status", "date", "code"})
					s.append(k.equals("type") ? "" : ",").append('"').append(k).append("\":").append(quote(o.get(k)));
				s.append("}");
			}
		}
		return "{\"ok\":true,\"orders\":[" + s + "]}";
	}

	static String no(String reason) {
		return "{\"ok\":false,\"reason\":" + quote(reason) + "}";
	}

	static String quote(String s) {
		return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}
}
