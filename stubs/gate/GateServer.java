// Stand-in for the app's back end (the server behind HttpService.IP): a small HTTP server on
// 127.0.0.1 serving POST /gate/<path> (JSON, or multipart for the two uploads) and GET
// /gate/files/<name> for the pictures it holds. The data and rules are in GateData.
package gate;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every request reaches serve through one catch-all context run on a cached thread pool. A GET for
 * files/<name> returns the stored Blob or a 404, and a request that is not a POST to a non-empty
 * path gets a failure answer. For a POST, a multipart body is split into text fields and file
 * parts, and any other body must parse as a JSON object. GateData.call then builds the JSON reply,
 * and a RuntimeException anywhere becomes a 500 JSON reply.
 */
public class GateServer {

    private static final Pattern NAME = Pattern.compile("(?i)[;\\s]name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("(?i)filename=\"([^\"]*)\"");

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final GateData data = new GateData();

    private GateServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                serve(ex);
            }
        });
        http.setExecutor(pool);
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port) with fresh data from the seed. */
    public static GateServer start(int port) {
        try {
            GateServer s = new GateServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The port it listens on. */
    public int getPort() {
        return http.getAddress().getPort();
    }

    public static void main(String[] args) {
        GateServer s = start(Integer.getInteger("gate.port", 18080));
        System.out.println("[gate] serving http://127.0.0.1:" + s.getPort() + "/gate/");
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String p = path.startsWith("/gate/") ? path.substring(6) : "";
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + getPort()) + "/gate/";
            byte[] body = readAll(ex.getRequestBody());
            if ("GET".equals(ex.getRequestMethod()) && p.startsWith("files/")) {
                GateData.Blob f = data.file(p.substring(6));
                if (f != null) {
                    send(ex, 200, f.type, f.data);
                } else {
                    send(ex, 404, "application/json;charset=utf-8", json(GateData.fail("文件不存在")));
                }
                return;
            }
            JSONObject answer;
            if (!"POST".equals(ex.getRequestMethod()) || p.isEmpty()) {
                answer = GateData.fail("未知接口");
            } else {
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                JSONObject q = new JSONObject();
                List<GateData.Blob> parts = new ArrayList<>();
                if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
                    for (GateData.Blob b : multipart(body, type)) {
                        if (b.filename == null) {
                            q.put(b.name, new String(b.data, StandardCharsets.UTF_8));
                        } else {
                            parts.add(b);
                        }
                    }
                    answer = data.call(p, q, parts, base);
                } else {
                    Object parsed = null;
                    try {
                        String text = new String(body, StandardCharsets.UTF_8).trim();
                        parsed = text.isEmpty() ? q : JSON.parseObject(text, Feature.OrderedField);
                    } catch (RuntimeException e) {
                        // not JSON
                    }
                    answer = parsed instanceof JSONObject ? data.call(p, (JSONObject) parsed, parts, base)
                            : GateData.fail("请求数据有误");
                }
            }
            System.out.println("[gate] " + p + " -> " + answer.getString("state") + " " + answer.getString("msg"));
            send(ex, 200, "application/json;charset=utf-8", json(answer));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json;charset=utf-8", json(GateData.fail("服务器错误")));
        }
    }

    private static byte[] json(JSONObject o) {
        return JSON.toJSONString(o).getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Splits a multipart/form-data body into its parts (name, filename, type, data). */
    static List<GateData.Blob> multipart(byte[] body, String contentType) {
        List<GateData.Blob> parts = new ArrayList<>();
        Matcher bm = Pattern.compile("(?i)boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!bm.find()) return parts;
        byte[] delim = ("\r\n--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        // the first delimiter may open the body without the leading CRLF
        int pos = indexOf(body, Arrays.copyOfRange(delim, 2, delim.length), 0);
        int at = pos < 0 ? -1 : pos + delim.length - 2;
        while (at >= 0 && at + 2 <= body.length && !(body[at] == '-' && body[at + 1] == '-')) {
            int start = at + 2;
            int end = indexOf(body, delim, start);
            int headEnd = indexOf(body, blank, start);
            if (end < 0 || headEnd < 0 || headEnd > end) {
                break;
            }
            GateData.Blob b = new GateData.Blob();
            for (String line : new String(body, start, headEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    Matcher m = NAME.matcher(line);
                    b.name = m.find() ? m.group(1) : null;
                    m = FILENAME.matcher(line);
                    b.filename = m.find() ? m.group(1) : null;
                } else if (lower.startsWith("content-type:")) {
                    b.type = line.substring(13).trim();
                }
            }
            b.data = Arrays.copyOfRange(body, headEnd + 4, end);
            parts.add(b);
            at = end + delim.length;
        }
        return parts;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
