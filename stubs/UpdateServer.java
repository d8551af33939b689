/*
 * Stand-in for the update server behind Url.BaseUrl, on this machine only (127.0.0.1).
 * Run: java stubs/UpdateServer.java PORT FOLDER
 * POST /app/dc_update answers {"code":0,"data":...} with FOLDER/release.json as data;
 * GET /NAME serves FOLDER/NAME, so apk_file_url can point at an APK there.
 */
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class UpdateServer {
    public static void main(String[] args) throws Exception {
        final Path folder = Paths.get(args[1]);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            Path file = folder.resolve(path.substring(1));
            byte[] body = new byte[0];
            int status = 404;
            if ("POST".equals(exchange.getRequestMethod()) && "/app/dc_update".equals(path)) {
                String release = Files.readString(folder.resolve("release.json"));
                body = ("{\"code\":0,\"data\":" + release + "}").getBytes(StandardCharsets.UTF_8);
                status = 200;
            } else if (Files.isRegularFile(file)) {
                body = Files.readAllBytes(file);
                status = 200;
            }
            exchange.sendResponseHeaders(status, body.length > 0 ? body.length : -1);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.out.println("update server on http://127.0.0.1:" + args[0] + "/");
    }
}
