// Stand-in for AndroidVideoCache's HttpProxyCacheServer (com.danikula.videocache, not served at the
// pom's versions): a small local HTTP proxy that downloads a video once into a cache file and serves
// it to the player from that file (with byte ranges), keeping the cache under its maximum size.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HttpProxyCacheServer {
    private static final Pattern RANGE = Pattern.compile("[Rr]ange:\\s*bytes=(\\d+)-");

    private final File cacheRoot;
    private final long maxCacheSize;
    private final ServerSocket serverSocket;

    private HttpProxyCacheServer(File cacheRoot, long maxCacheSize) {
        this.cacheRoot = cacheRoot;
        this.maxCacheSize = maxCacheSize;
        cacheRoot.mkdirs();
        try {
            serverSocket = new ServerSocket(0, 8, InetAddress.getByName("127.0.0.1"));
        } catch (IOException e) {
            throw new IllegalStateException("Error starting local proxy server", e);
        }
        Thread acceptor = new Thread(this::acceptLoop, "video-cache-proxy");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    /** A file uri when the video is cached, else the proxy's address for it. */
    public String getProxyUrl(String url) {
        if (url == null) return null;
        File cached = cacheFile(url);
        if (cached.exists()) return Uri.fromFile(cached).toString();
        try {
            return "http://127.0.0.1:" + serverSocket.getLocalPort() + "/" + URLEncoder.encode(url, "UTF-8");
        } catch (IOException e) {
            return url;
        }
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                Thread t = new Thread(() -> serve(socket), "video-cache-request");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket; InputStream in = s.getInputStream(); OutputStream out = s.getOutputStream()) {
            StringBuilder head = new StringBuilder();
            int c;
            while ((c = in.read()) != -1) {
                head.append((char) c);
                if (head.length() >= 4 && head.substring(head.length() - 4).equals("\r\n\r\n")) break;
            }
            String[] requestLine = head.toString().split("\r\n")[0].split(" ");
            String url = URLDecoder.decode(requestLine[1].substring(1), "UTF-8");
            // Each request gets the whole video downloaded before any byte is sent, and fetch is
            // synchronized, so a request also waits for any other download still running; the
            // library instead serves bytes to the player while it downloads them.
            File file = fetch(url);
            long offset = 0;
            Matcher m = RANGE.matcher(head);
            boolean ranged = m.find();
            long length = file.length();
            if (ranged) offset = Math.min(Long.parseLong(m.group(1)), length);
            // Content-Type is always video/mp4 here, while the library passes on the MIME type
            // that the origin reports.
            String headers = "HTTP/1.1 " + (ranged ? "206 Partial Content" : "200 OK")
                    + "\r\nContent-Type: video/mp4\r\nAccept-Ranges: bytes\r\n"
                    + "Content-Length: " + (length - offset) + "\r\n"
                    + (ranged ? "Content-Range: bytes " + offset + "-" + (length - 1) + "/" + length + "\r\n" : "")
                    + "Connection: close\r\n\r\n";
            out.write(headers.getBytes(StandardCharsets.US_ASCII));
            try (FileInputStream fin = new FileInputStream(file)) {
                fin.skip(offset);
                copy(fin, out);
            }
        } catch (Exception ignored) {
            // the player closed the connection or the origin failed; the player reports the error
        }
    }

    /** The cache file of the url, downloaded from the origin first when it is not cached yet. */
    private synchronized File fetch(String url) throws IOException {
        File file = cacheFile(url);
        if (file.exists()) {
            file.setLastModified(System.currentTimeMillis());
            return file;
        }
        File tmp = new File(file.getPath() + ".download");
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = conn.getInputStream(); FileOutputStream out = new FileOutputStream(tmp)) {
            copy(in, out);
        } finally {
            conn.disconnect();
        }
        if (!tmp.renameTo(file)) throw new IOException("Error caching " + url);
        trim();
        return file;
    }

    /** Deletes the least recently used files until the cache fits its maximum size. */
    private void trim() {
        File[] files = cacheRoot.listFiles((dir, name) -> name.startsWith("vc_"));
        if (files == null) return;
        Arrays.sort(files, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        long total = 0;
        for (File f : files) total += f.length();
        for (int i = 0; i < files.length - 1 && total > maxCacheSize; i++) {
            total -= files[i].length();
            files[i].delete();
        }
    }

    private File cacheFile(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            // Names here start with vc_, unlike the library's, which are the MD5 hex alone plus
            // any short extension.
            StringBuilder name = new StringBuilder("vc_");
            for (byte b : digest) name.append(String.format("%02x", b));
            String path = Uri.parse(url).getLastPathSegment();
            int dot = path == null ? -1 : path.lastIndexOf('.');
            if (dot > 0 && path.length() - dot <= 5) name.append(path.substring(dot));
            return new File(cacheRoot, name.toString());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
    }

    public static final class Builder {
        private File cacheRoot;
        private long maxCacheSize = 512 * 1024 * 1024L;

        public Builder(Context context) {
            cacheRoot = new File(context.getCacheDir(), "video-cache");
        }

        public Builder cacheDirectory(File file) {
            this.cacheRoot = file;
            return this;
        }

        public Builder maxCacheSize(long maxSize) {
            this.maxCacheSize = maxSize;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(cacheRoot, maxCacheSize);
        }
    }
}
