package standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.net.ServerSocketFactory;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * Part of the stand-in for the app's API server: one request as the dispatcher sees it. The path
 * comes from the request line, so a request in absolute form (the server used as a plain HTTP
 * proxy) or one whose host the harness rewrote is dispatched on its own path; the host it was
 * meant for is kept from the absolute URL or an X-Original-Host header. Parameters are merged from
 * the query, a form body and the text fields of a multipart body; files of a multipart body are
 * kept as parts.
 */
final class Incoming {

    static final class Part {
        String name;
        String fileName;
        String contentType;
        byte[] bytes;
    }

    /** The remote address of the connection the serving thread is reading; set by {@link #sockets()}. */
    private static final ThreadLocal<InetAddress> REMOTE = new ThreadLocal<>();

    final RecordedRequest raw;
    final String method;
    /** Without leading "/" and without the query, e.g. "ip/historyIP". */
    final String path;
    /** Lower case, or null when the request does not say which host it was meant for. */
    final String originalHost;
    final InetAddress remote;
    final Map<String, String> params = new LinkedHashMap<>();
    final List<Part> parts = new ArrayList<>();
    final byte[] body;

    Incoming(RecordedRequest raw) {
        this.raw = raw;
        this.remote = REMOTE.get();
        String line = raw.getRequestLine();
        String[] f = line.split(" ");
        method = f.length > 0 ? f[0] : "";
        String target = f.length > 1 ? f[1] : "/";
        String host = null;
        int scheme = target.indexOf("://");
        if (scheme > 0 && scheme < 6) {
            int slash = target.indexOf('/', scheme + 3);
            String authority = slash < 0 ? target.substring(scheme + 3) : target.substring(scheme + 3, slash);
            host = authority;
            target = slash < 0 ? "/" : target.substring(slash);
        }
        String header = raw.getHeader("X-Original-Host");
        if (header != null && !header.isEmpty()) host = header;
        originalHost = host == null ? null : host.toLowerCase(Locale.ROOT);
        String query = null;
        int q = target.indexOf('?');
        if (q >= 0) {
            query = target.substring(q + 1);
            target = target.substring(0, q);
        }
        String p = decode(target).replaceAll("/{2,}", "/");
        while (p.startsWith("/")) p = p.substring(1);
        path = p;
        if (query != null) parseForm(query, params);
        body = raw.getBody().clone().readByteArray();
        String type = raw.getHeader("Content-Type");
        if (type != null) {
            String lower = type.toLowerCase(Locale.ROOT);
            if (lower.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            } else if (lower.startsWith("multipart/")) {
                parseMultipart(type);
            }
        }
    }

    String param(String key) {
        String v = params.get(key);
        return v == null ? "" : v.trim();
    }

    String header(String name) {
        String v = raw.getHeader(name);
        return v == null ? "" : v.trim();
    }

    Part part(String name) {
        for (Part p : parts) if (p.name.equals(name)) return p;
        return null;
    }

    String bodyText() {
        return new String(body, StandardCharsets.UTF_8);
    }

    private static void parseForm(String text, Map<String, String> out) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(decodeForm(k), decodeForm(v));
        }
    }

    private static String decodeForm(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private static String decode(String s) {
        // Escaping '+' first keeps it literal in the path, since URLDecoder would otherwise turn
        // it into a space.
        return decodeForm(s.replace("+", "%2B"));
    }

    private void parseMultipart(String contentType) {
        String boundary = null;
        for (String f : contentType.split(";")) {
            f = f.trim();
            if (f.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                boundary = f.substring(9);
                if (boundary.startsWith("\"") && boundary.endsWith("\"")) {
                    boundary = boundary.substring(1, boundary.length() - 1);
                }
            }
        }
        if (boundary == null) return;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break; // closing delimiter
            start = skipLine(start);
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int end = next;
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') end -= 2;
            readPart(start, end);
            pos = next;
        }
    }

    private int skipLine(int i) {
        while (i < body.length && body[i] != '\n') i++;
        return i + 1;
    }

    private void readPart(int start, int end) {
        byte[] sep = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int h = indexOf(body, sep, start);
        if (h < 0 || h > end) return;
        String headers = new String(body, start, h - start, StandardCharsets.UTF_8);
        Part part = new Part();
        for (String line : headers.split("\r\n")) {
            String lower = line.toLowerCase(Locale.ROOT);
            if (lower.startsWith("content-disposition:")) {
                part.name = attribute(line, "name");
                part.fileName = attribute(line, "filename");
            } else if (lower.startsWith("content-type:")) {
                part.contentType = line.substring(13).trim();
            }
        }
        if (part.name == null) return;
        int from = h + sep.length;
        part.bytes = new byte[Math.max(0, end - from)];
        System.arraycopy(body, from, part.bytes, 0, part.bytes.length);
        if (part.fileName == null) {
            params.put(part.name, new String(part.bytes, StandardCharsets.UTF_8));
        } else {
            parts.add(part);
        }
    }

    private static String attribute(String header, String key) {
        for (String f : header.split(";")) {
            f = f.trim();
            if (f.startsWith(key + "=")) {
                String v = f.substring(key.length() + 1);
                if (v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2) v = v.substring(1, v.length() - 1);
                return v;
            }
        }
        return null;
    }

    static int indexOf(byte[] data, byte[] find, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - find.length; i++) {
            for (int j = 0; j < find.length; j++) {
                if (data[i + j] != find[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    /**
     * Server sockets whose connections note their remote address for the thread that reads them,
     * which is the thread that then dispatches the request (MockWebServer does not say who called).
     */
    static ServerSocketFactory sockets() {
        return new ServerSocketFactory() {
            @Override
            public ServerSocket createServerSocket() throws IOException {
                return new TrackingServerSocket();
            }

            @Override
            public ServerSocket createServerSocket(int port) throws IOException {
                ServerSocket s = new TrackingServerSocket();
                s.bind(new java.net.InetSocketAddress(port));
                return s;
            }

            @Override
            public ServerSocket createServerSocket(int port, int backlog) throws IOException {
                ServerSocket s = new TrackingServerSocket();
                s.bind(new java.net.InetSocketAddress(port), backlog);
                return s;
            }

            @Override
            public ServerSocket createServerSocket(int port, int backlog, InetAddress address) throws IOException {
                ServerSocket s = new TrackingServerSocket();
                s.bind(new java.net.InetSocketAddress(address, port), backlog);
                return s;
            }
        };
    }

    private static final class TrackingServerSocket extends ServerSocket {
        TrackingServerSocket() throws IOException {
            super();
        }

        @Override
        public Socket accept() throws IOException {
            Socket s = new TrackingSocket();
            implAccept(s);
            return s;
        }
    }

    private static final class TrackingSocket extends Socket {
        private InputStream in;

        @Override
        public synchronized InputStream getInputStream() throws IOException {
            if (in == null) {
                final InputStream raw = super.getInputStream();
                final InetAddress address = getInetAddress();
                in = new InputStream() {
                    @Override
                    public int read() throws IOException {
                        // Set on every read, so the thread that reads the request and then
                        // dispatches it finds this connection's address in REMOTE. It is never
                        // cleared, so a thread keeps the last address it read from.
                        REMOTE.set(address);
                        return raw.read();
                    }

                    @Override
                    public int read(byte[] b, int off, int len) throws IOException {
                        REMOTE.set(address);
                        return raw.read(b, off, len);
                    }

                    @Override
                    public int available() throws IOException {
                        return raw.available();
                    }

                    @Override
                    public void close() throws IOException {
                        raw.close();
                    }
                };
            }
            return in;
        }
    }
}
