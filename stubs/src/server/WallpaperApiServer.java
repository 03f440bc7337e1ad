/*
 * Stand-in for the wallpaper API at http://api.example/anime_wallpaper/, which can't be had here. It computes its
 * lists from a data folder: each subfolder "<id>_<name>" is a category, its image files are its wallpapers, and the
 * newest files make the latest list. It serves those files under upload/ and upload/category/, and scaled down under
 * upload/thumbs/. The app's code keeps its host name; a proxy setting (see pom.xml) sends it here.
 */
package server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

public class WallpaperApiServer {

    static final String ROOT = "/anime_wallpaper/";
    static final int LATEST_COUNT = 10;
    static final int THUMB_WIDTH = 120;

    final File dataDir;
    final HttpServer http;

    public WallpaperApiServer(File dataDir, int port) throws IOException {
        this.dataDir = dataDir;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext(ROOT, this::handle);
    }

    public void start() {
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(ROOT.length());
        String query = exchange.getRequestURI().getRawQuery();
        try {
            if (path.equals("categories")) {
                json(exchange, Collections.singletonMap("categories", categories()));
            } else if (path.equals("latest")) {
                json(exchange, Collections.singletonMap("wallpapers", latest(param(query, "tag"))));
            } else if (path.equals("category_images")) {
                json(exchange, Collections.singletonMap("images", images(param(query, "id"))));
            } else if (path.startsWith("upload/thumbs/")) {
                send(exchange, "image/png", thumb(file(path.substring(path.lastIndexOf('/') + 1))));
            } else if (path.startsWith("upload/")) {
                // upload/<file> and upload/category/<file> both send the file itself
                send(exchange, "image/png", Files.readAllBytes(file(path.substring(path.lastIndexOf('/') + 1)).toPath()));
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
        } catch (IOException e) {
            exchange.sendResponseHeaders(404, -1);
        }
        exchange.close();
    }

    List<Map<String, String>> categories() {
        List<Map<String, String>> rows = new ArrayList<>();
        for (File dir : categoryDirs()) {
            List<File> files = files(dir);
            rows.add(Map.of("categoryId", id(dir), "categoryName", name(dir),
                    "categoryImage", files.isEmpty() ? "" : files.get(0).getName()));
        }
        return rows;
    }

    /**
     * The newest files first; a tag that is not blank keeps the files of the category of that name.
     */
    List<Map<String, String>> latest(String tag) {
        List<File> all = new ArrayList<>();
        for (File dir : categoryDirs()) {
            if (tag.isBlank() || name(dir).equals(tag.trim())) {
                all.addAll(files(dir));
            }
        }
        all.sort(Comparator.comparingLong(File::lastModified).reversed().thenComparing(File::getName));
        List<Map<String, String>> rows = new ArrayList<>();
        for (File file : all.subList(0, Math.min(LATEST_COUNT, all.size()))) {
            rows.add(Map.of("title", title(file), "fileName", file.getName(), "tag", name(file.getParentFile())));
        }
        return rows;
    }

    /**
     * An id with no folder is an error, as an unknown file is.
     */
    List<Map<String, String>> images(String categoryId) throws IOException {
        List<Map<String, String>> rows = new ArrayList<>();
        for (File dir : categoryDirs()) {
            if (id(dir).equals(categoryId)) {
                for (File file : files(dir)) {
                    rows.add(Map.of("fileName", file.getName(), "name", title(file)));
                }
                return rows;
            }
        }
        throw new IOException("No category " + categoryId);
    }

    File file(String fileName) throws IOException {
        for (File dir : categoryDirs()) {
            for (File file : files(dir)) {
                if (file.getName().equals(fileName)) {
                    return file;
                }
            }
        }
        throw new IOException("No file " + fileName);
    }

    byte[] thumb(File file) throws IOException {
        BufferedImage image = ImageIO.read(file);
        if (image == null) {
            throw new IOException("Not an image: " + file);
        }
        int height = Math.max(1, image.getHeight() * THUMB_WIDTH / image.getWidth());
        BufferedImage thumb = new BufferedImage(THUMB_WIDTH, height, BufferedImage.TYPE_INT_RGB);
        thumb.getGraphics().drawImage(image.getScaledInstance(THUMB_WIDTH, height, Image.SCALE_SMOOTH), 0, 0, null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(thumb, "png", out);
        return out.toByteArray();
    }

    List<File> categoryDirs() {
        return list(dataDir, File::isDirectory);
    }

    static List<File> files(File dir) {
        return list(dir, File::isFile);
    }

    static List<File> list(File dir, FileFilter filter) {
        File[] found = dir.listFiles(filter);
        List<File> list = found == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(found));
        list.sort(Comparator.comparing(File::getName));
        return list;
    }

    static String id(File dir) {
        return dir.getName().split("_", 2)[0];
    }

    static String name(File dir) {
        String[] parts = dir.getName().split("_", 2);
        return parts.length > 1 ? parts[1] : "";
    }

    static String title(File file) {
        String name = file.getName();
        return name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name;
    }

    static String param(String query, String key) {
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] parts = pair.split("=", 2);
                if (parts[0].equals(key)) {
                    return URLDecoder.decode(parts.length > 1 ? parts[1] : "", StandardCharsets.UTF_8);
                }
            }
        }
        return "";
    }

    static void json(HttpExchange exchange, Object body) throws IOException {
        send(exchange, "application/json; charset=utf-8", new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
