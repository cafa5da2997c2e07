/*
 * Stand-in for the app's sign-up server at jobapp.example, its own back end, which can't be had
 * here. It keeps contacts in memory by email and answers the form's post as the app expects
 * ({"status": ...}), and serves the bonus video that VideoPlay plays (string bonus_video_url).
 * JDK alone; run from the project's root: java stubs/SignUpServer.java
 * It listens for HTTPS on 127.0.0.1, port 443 (root needed), where stubs/hosts points
 * jobapp.example, with the self-signed certificate for jobapp.example in stubs/signup.p12, which
 * the tests' JVM trusts (javax.net.ssl.trustStore).
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class SignUpServer {
	static final String SIGN_UP_PATH = "/infusionsoft/index.php";
	static final String BONUS_VIDEO_PATH = "/videos/bonus.mp4";
	static final Path BONUS_VIDEO_FILE = Path.of("stubs", "bonus.mp4");
	static final Path KEY_STORE_FILE = Path.of("stubs", "signup.p12");
	static final char[] KEY_STORE_PASSWORD = "stubpass".toCharArray();

	static class Contact {
		String mFirstName;
		String mLastName;
		final Set<String> mActionsets = new LinkedHashSet<>();
	}

	private static final Map<String, Contact> sContacts = new HashMap<>();

	public static void main(String[] args) throws IOException, GeneralSecurityException {
		KeyStore keys = KeyStore.getInstance("PKCS12");
		try (InputStream in = Files.newInputStream(KEY_STORE_FILE)) {
			keys.load(in, KEY_STORE_PASSWORD);
		}
		KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keyManagers.init(keys, KEY_STORE_PASSWORD);
		SSLContext tls = SSLContext.getInstance("TLS");
		tls.init(keyManagers.getKeyManagers(), null, null);
		HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(tls));
		server.createContext(SIGN_UP_PATH, SignUpServer::signUp);
		server.createContext(BONUS_VIDEO_PATH, SignUpServer::bonusVideo);
		server.start();
		System.out.println("SignUpServer listening on https://127.0.0.1:443");
	}

	static void signUp(HttpExchange exchange) throws IOException {
		if (!"POST".equals(exchange.getRequestMethod())) {
			send(exchange, 405, "text/plain", new byte[0]);
			return;
		}
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		String status = "action=actionset".equals(exchange.getRequestURI().getQuery()) ? applyActionset(body) : "Unknown action";
		send(exchange, 200, "application/json", ("{\"status\":\"" + status + "\"}").getBytes(StandardCharsets.UTF_8));
	}

	/** Adds or updates the contact that the body names and applies its actionset; returns the status. */
	static synchronized String applyActionset(String body) {
		Map<String, String> fields = new JsonReader(body).readObject();
		if (fields == null) {
			return "Request is not a JSON object";
		}
		for (String name : new String[] { "email", "first_name", "last_name", "actionset" }) {
			if (fields.get(name) == null || fields.get(name).trim().isEmpty()) {
				return "Missing " + name;
			}
		}
		String email = fields.get("email").trim();
		if (email.indexOf('@') < 1 || email.indexOf('@') == email.length() - 1) {
			return "Invalid email address";
		}
		Contact contact = sContacts.get(email);
		String status = "Contact updated successfully";
		if (contact == null) {
			contact = new Contact();
			sContacts.put(email, contact);
			status = "Contact added successfully";
		}
		contact.mFirstName = fields.get("first_name");
		contact.mLastName = fields.get("last_name");
		contact.mActionsets.add(fields.get("actionset").trim());
		System.out.println(status + ": " + email + " " + contact.mActionsets);
		return status;
	}

	static void bonusVideo(HttpExchange exchange) throws IOException {
		if (!"GET".equals(exchange.getRequestMethod())) {
			send(exchange, 405, "text/plain", new byte[0]);
			return;
		}
		send(exchange, 200, "video/mp4", Files.readAllBytes(BONUS_VIDEO_FILE));
	}

	static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	/** Reads one flat JSON object whose values are strings, numbers or literals. */
	static class JsonReader {
		private final String mText;
		private int mAt;

		JsonReader(String text) {
			mText = text;
		}

		/** The object's fields, or null when the text is not such an object. */
		Map<String, String> readObject() {
			Map<String, String> fields = new HashMap<>();
			try {
				expect('{');
				if (peek() == '}') {
					mAt++;
				} else {
					char next;
					do {
						String name = readString();
						expect(':');
						fields.put(name, peek() == '"' ? readString() : readLiteral());
						next = next();
					} while (next == ',');
					if (next != '}') {
						return null;
					}
				}
				return peek() == 0 ? fields : null;
			} catch (IllegalArgumentException | IndexOutOfBoundsException e) {
				return null;
			}
		}

		private char peek() {
			while (mAt < mText.length() && Character.isWhitespace(mText.charAt(mAt))) {
				mAt++;
			}
			return mAt < mText.length() ? mText.charAt(mAt) : 0;
		}

		private char next() {
			char c = peek();
			mAt++;
			return c;
		}

		private void expect(char c) {
			if (next() != c) {
				throw new IllegalArgumentException("expected " + c);
			}
		}

		private String readString() {
			expect('"');
			StringBuilder out = new StringBuilder();
			for (char c = mText.charAt(mAt++); c != '"'; c = mText.charAt(mAt++)) {
				if (c == '\\') {
					c = mText.charAt(mAt++);
					switch (c) {
					case 'b': c = '\b'; break;
					case 'f': c = '\f'; break;
					case 'n': c = '\n'; break;
					case 'r': c = '\r'; break;
					case 't': c = '\t'; break;
					case 'u': c = (char) Integer.parseInt(mText.substring(mAt, mAt + 4), 16); mAt += 4; break;
					case '"': case '\\': case '/': break;
					default: throw new IllegalArgumentException("bad escape");
					}
				} else if (c < ' ') {
					throw new IllegalArgumentException("control character in string");
				}
				out.append(c);
			}
			return out.toString();
		}

		private String readLiteral() {
			int start = mAt;
			while (mAt < mText.length() && "-+.eE0123456789truefalsn".indexOf(mText.charAt(mAt)) >= 0) {
				mAt++;
			}
			String literal = mText.substring(start, mAt);
			if (literal.equals("null")) {
				return null;
			}
			if (literal.equals("true") || literal.equals("false") || literal.matches("-?(0|[1-9]\\d*)(\\.\\d+)?([eE][-+]?\\d+)?")) {
				return literal;
			}
			throw new IllegalArgumentException("bad value");
		}
	}
}
