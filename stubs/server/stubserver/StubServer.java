/* Stand-in for the app's own backend (api.uread.cn, push.uread.cn, api.service.example, api.example,
   the weather, goods and search hosts, the Yilan video API): one JDK HttpServer that answers every host the app names.
   The app sends its requests here when the system property app.server names this server
   (AppServer.map keeps the original host as the first path segment, which is dropped here). Content
   comes from stubs/server/data.json (or -Dapp.server.data); what the app sends is recorded and can be
   read back with GET /__stub/records?kind=... . Run: java stubserver.StubServer [port] (8765). */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

import javax.imageio.ImageIO;

@SuppressWarnings("unchecked")
public final class StubServer {
    private static HttpServer server;
    private static Map<String, Object> data;
    private static final List<Map<String, Object>> RECORDS = Collections.synchronizedList(new ArrayList<>());
    /** Next feed position per device and channel. */
    private static final Map<String, Integer> CURSORS = new ConcurrentHashMap<>();
    private static final AtomicLong REQUEST_IDS = new AtomicLong();

    public static void main(String[] args) throws IOException {
        System.out.println("stub server: " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8765));
    }

    /** Starts the server on 127.0.0.1 (port 0: any free port) and returns its base URL. */
    public static synchronized String start(int port) throws IOException {
        if (server == null) {
            String file = System.getProperty("app.server.data", "stubs/server/data.json");
            data = (Map<String, Object>) Json.parse(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.createContext("/", StubServer::handle);
            server.setExecutor(Executors.newCachedThreadPool());
            server.start();
        }
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            RECORDS.clear();
            CURSORS.clear();
        }
    }

    /** What the app sent of one kind (retrieval, register, push, feedback, read, stay, play, view, audit). */
    public static List<Map<String, Object>> records(String kind) {
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (RECORDS) {
            for (Map<String, Object> r : RECORDS) {
                if (kind == null || kind.equals(r.get("kind"))) {
                    out.add(r);
                }
            }
        }
        return out;
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            String host = "";
            String[] seg = path.split("/", 3);
            if (seg.length == 3 && seg[1].contains(".")) {
                host = seg[1];
                path = "/" + seg[2];
            }
            Map<String, Object> p = params(ex);
            String base = "http://" + ex.getRequestHeaders().getFirst("Host");
            Object answer = route(host, path, p, base);
            if (answer == null) {
                send(ex, 404, "application/json", Json.write(envelope(404, "no such endpoint: " + path, null)));
            } else if (answer instanceof byte[]) {
                send(ex, 200, "image/png", (byte[]) answer);
            } else if (answer instanceof String) {
                send(ex, 200, "text/html; charset=utf-8", (String) answer);
            } else {
                send(ex, 200, "application/json; charset=utf-8", Json.write(answer));
            }
        } catch (RuntimeException e) {
            send(ex, 500, "application/json", Json.write(envelope(500, String.valueOf(e), null)));
        } finally {
            ex.close();
        }
    }

    private static Object route(String host, String path, Map<String, Object> p, String base) {
        switch (path) {
            case "/router/config/getConfig":
                return config(p);
            case "/router/content/getNewsList":
                return newsList(p, base);
            case "/router/retrieval/retrieval":
                return recorded("retrieval", host, p);
            case "/router/feedback/addFeedback":
                return recorded("feedback", host, p);
            case "/news/registerDevice":
                return recorded("push", host, p);
            case "/router/device/register":
                return register(host, p);
            case "/router/report/reportRead":
            case "/router/report/reportStay":
            case "/router/report/reportPlay":
            case "/router/report/reportView":
                return recorded(path.substring("/router/report/report".length()).toLowerCase(), host, p);
            case "/news/url":
                return newsUrl(p, base);
            case "/news":
                return auditList(host, p, base);
            case "/active/upload":
                return recorded("active", host, p);
            case "/getChannels":
                return mvvmChannels();
            case "/weather/getEasyWeather":
                return weather(false);
            case "/weather/getWeathers":
                return weather(true);
            case "/ddjb_callback":
                return goods(p, base);
            case "/ddjb_activity":
                return activities(base);
            case "/proxy/api/search_suggest":
                return pddSuggest(str(p, "query"));
            case "/api/goods/search-suggestion":
                return dtkSuggest(str(p, "keyWords"));
            case "/video/getNewVideoUrl":
                return yilanVideoUrl(p, base);
            case "/video/getNewsList":
                return yilanNewsList(p, base);
            case "/youngsters-mode-video/index.html":
                return page("青少年模式", "<p>kids-portal</p>");
            case "/__stub/records":
                return records(str(p, "kind").isEmpty() ? null : str(p, "kind"));
            default:
        }
        if (path.startsWith("/article/") && path.endsWith(".html")) {
            Map<String, Object> item = item(path.substring(9, path.length() - 5));
            return item == null ? null : articlePage(item, base);
        }
        if (path.startsWith("/goods/") && path.endsWith(".html")) {
            return goodsPage(path.substring(7, path.length() - 5), base);
        }
        if (path.matches(".*\\.(png|jpg|jpeg|webp|gif)")) {
            return image(path);
        }
        return null;
    }

    // ---- the news app (EasyHttp apis and the Retrofit register / report calls)

    /** The config; a version listed under versionChannels in data.json gets that version's channels. */
    private static Map<String, Object> config(Map<String, Object> p) {
        Map<String, Object> cfg = new LinkedHashMap<>((Map<String, Object>) data.get("config"));
        if (!str(p, "channel").isEmpty()) {
            cfg.put("channel_code", str(p, "channel"));
        }
        Object versionChannels = ((Map<String, Object>) data.get("versionChannels")).get(str(p, "version"));
        cfg.put("channel", versionChannels != null ? versionChannels : data.get("channels"));
        cfg.put("timestamp", System.currentTimeMillis());
        return envelope(0, "success", cfg);
    }

    /** count items of channelId from the device's position on; after the last page, and for a
     *  device without a valid token (which gets one here), it starts again from the first. */
    private static Map<String, Object> newsList(Map<String, Object> p, String base) {
        String channel = str(p, "channelId");
        int count = Integer.parseInt(str(p, "count").isEmpty() ? "6" : str(p, "count"));
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> item : items()) {
            if (((List<Object>) item.get("channels")).stream().anyMatch(c -> String.valueOf(c).equals(channel))) {
                items.add(item);
            }
        }
        String key = str(p, "Uuid") + "|" + str(p, "Ouid") + "|" + channel;
        Map<String, Object> result = new LinkedHashMap<>();
        String expire = str(p, "expireTime");
        if (!expire.matches("\\d+") || Long.parseLong(expire) <= System.currentTimeMillis()) {
            result.put("registerResult", token());
            CURSORS.remove(key);
        }
        int from = CURSORS.getOrDefault(key, 0);
        if (from >= items.size()) {
            from = 0;
        }
        CURSORS.put(key, from + count);
        String requestId = "req-" + REQUEST_IDS.incrementAndGet();
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> item : items.subList(from, Math.min(from + count, items.size()))) {
            list.add(listItem(item, requestId, base));
        }
        result.put("list", list);
        result.put("RequestId", requestId);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("code", 0);
        out.put("msg", "success");
        out.put("result", result);
        return out;
    }

    private static Map<String, Object> listItem(Map<String, Object> item, String requestId, String base) {
        String id = (String) item.get("id");
        boolean video = isVideo(item);
        int images = video ? 1 : ((Number) item.get("images")).intValue();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("GroupId", id);
        m.put("ReqId", requestId);
        m.put("Title", item.get("title"));
        m.put("Abstract", item.get("abstract"));
        m.put("ArticleType", item.get("type"));
        m.put("CoverMode", video ? 1 : images >= 3 ? 2 : images == 1 ? 3 : 0);
        m.put("DataSource", item.get("source"));
        m.put("PublishTime", item.get("publish"));
        m.put("ArticleUrl", base + "/article/" + id + ".html");
        m.put("ShareUrl", base + "/article/" + id + ".html");
        m.put("HasVideo", video);
        m.put("HasAudio", false);
        m.put("IsStick", false);
        m.put("ArticleReadCount", item.get("reads"));
        m.put("VideoWatchCount", video ? item.get("reads") : 0);
        m.put("ShareCount", ((Number) item.get("reads")).longValue() / 100);
        List<Object> covers = new ArrayList<>();
        for (int i = 0; i < images; i++) {
            covers.add(media(base + "/img/" + id + "-" + i + ".png", 640, 360));
        }
        m.put("CoverImages", covers);
        if (video) {
            m.put("videoUrl", base + "/video/" + id + ".mp4");
            Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("VideoDuration", item.get("duration"));
            detail.put("VideoList", List.of(media(base + "/video/" + id + ".mp4", 1280, 720)));
            m.put("VideoDetail", detail);
        }
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("Name", item.get("source"));
        user.put("AvatarUrl", base + "/img/avatar-" + Math.abs(item.get("source").hashCode()) + ".png");
        user.put("UserId", (long) Math.abs(item.get("source").hashCode()));
        user.put("FollowerCount", ((Number) item.get("reads")).intValue() / 10);
        m.put("UserInfo", user);
        m.put("FilterWords", List.of());
        return m;
    }

    // ---- the Yilan video API (yilan-api.example) of the info-stream push video page: its videos
    //      are data.json's short videos

    /** The play addresses of one video: one entry, or none for an id that is no video. */
    private static List<Object> yilanVideoUrl(Map<String, Object> p, String base) {
        Map<String, Object> item = item(str(p, "video_id"));
        if (item == null || !isVideo(item)) {
            return List.of();
        }
        return List.of(Map.of("uri", base + "/video/" + item.get("id") + ".mp4"));
    }

    /** The videos related to one video (every other one); code 1 and none for an unknown id. */
    private static Map<String, Object> yilanNewsList(Map<String, Object> p, String base) {
        String id = str(p, "video_id");
        Map<String, Object> item = item(id);
        boolean known = item != null && isVideo(item);
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> other : known ? items() : List.<Map<String, Object>>of()) {
            if (isVideo(other) && !other.get("id").equals(id)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("video_id", other.get("id"));
                m.put("title", other.get("title"));
                m.put("cover", base + "/img/" + other.get("id") + "-0.png");
                list.add(m);
            }
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("code", known ? 0 : 1);
        out.put("msg", known ? "success" : "no such video");
        out.put("result", list);
        return out;
    }

    private static Map<String, Object> media(String url, int width, int height) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Url", url);
        m.put("Width", width);
        m.put("Height", height);
        m.put("Definition", height + "p");
        return m;
    }

    private static Map<String, Object> token() {
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("accessToken", UUID.randomUUID().toString());
        t.put("expireTime", System.currentTimeMillis() + ((Number) data.get("tokenHours")).longValue() * 3_600_000L);
        return t;
    }

    private static Map<String, Object> register(String host, Map<String, Object> p) {
        Map<String, Object> t = token();
        Map<String, Object> rec = new LinkedHashMap<>(p);
        rec.putAll(t);
        record("register", host, rec);
        Map<String, Object> out = envelope(0, "success", null);
        out.put("result", t);
        return out;
    }

    private static Map<String, Object> newsUrl(Map<String, Object> p, String base) {
        Map<String, Object> item = item(str(p, "id"));
        Map<String, Object> out = envelope(item == null ? 1 : 0, item == null ? "no such news" : "success", null);
        out.put("result", item == null ? "" : isVideo(item) ? base + "/video/" + item.get("id") + ".mp4" : base + "/article/" + item.get("id") + ".html");
        return out;
    }

    /** The older version's audit-mode list (POST {action, body: {channel, limit, skip: page}}). */
    private static Map<String, Object> auditList(String host, Map<String, Object> p, String base) {
        Map<String, Object> body = p.get("body") instanceof Map ? (Map<String, Object>) p.get("body") : Map.of();
        record("audit", host, p);
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> item : items()) {
            if (((List<Object>) item.get("channels")).stream().anyMatch(c -> String.valueOf(c).equals(String.valueOf(body.get("channel"))))) {
                items.add(item);
            }
        }
        int limit = body.get("limit") instanceof Number ? ((Number) body.get("limit")).intValue() : 20;
        int from = Math.min(items.size(), (body.get("skip") instanceof Number ? ((Number) body.get("skip")).intValue() : 0) * limit);
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> item : items.subList(from, Math.min(from + limit, items.size()))) {
            String id = (String) item.get("id");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("_id", id);
            m.put("title", item.get("title"));
            m.put("author", item.get("source"));
            m.put("channel", body.get("channel"));
            m.put("type", isVideo(item) ? "video" : "article");
            m.put("duration", isVideo(item) ? item.get("duration") : 0);
            m.put("playCounts", item.get("reads"));
            m.put("updateTime", String.valueOf(item.get("publish")));
            m.put("vUrl", isVideo(item) ? base + "/video/" + id + ".mp4" : "");
            m.put("contentClickUrl", base + "/article/" + id + ".html");
            m.put("thumbUrl", base + "/img/" + id + "-0.png");
            m.put("iconUrl", base + "/img/avatar-" + Math.abs(item.get("source").hashCode()) + ".png");
            m.put("imageUrls", List.of(base + "/img/" + id + "-0.png"));
            m.put("smallImageUrls", List.of(base + "/img/" + id + "-0.png"));
            list.add(m);
        }
        return envelope(0, "success", list);
    }

    private static String articlePage(Map<String, Object> item, String base) {
        StringBuilder body = new StringBuilder();
        body.append("<p class=\"source\">").append(html(item.get("source"))).append(" · ")
                .append(LocalDate.ofEpochDay(((Number) item.get("publish")).longValue() / 86400)).append("</p>");
        body.append("<img src=\"").append(base).append("/img/").append(item.get("id")).append("-0.png\" style=\"width:100%\">");
        for (Object para : (List<Object>) item.get("body")) {
            body.append("<p>").append(html(para)).append("</p>");
        }
        return page((String) item.get("title"), body.toString());
    }

    /** A goods sign's page (promotion links), or a plain page for a resource / activity link. */
    private static String goodsPage(String sign, String base) {
        for (Map<String, Object> g : (List<Map<String, Object>>) data.get("goods")) {
            if (g.get("sign").equals(sign)) {
                return page((String) g.get("name"), "<img src=\"" + base + "/img/goods-" + sign + ".png\" style=\"width:100%\"><p>"
                        + html(g.get("mall")) + " ¥" + ((Number) g.get("price")).longValue() / 100.0 + "</p>");
            }
        }
        return page(sign, "");
    }

    private static String page(String title, String bodyHtml) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>"
                + html(title) + "</title></head><body><h1>" + html(title) + "</h1>" + bodyHtml + "</body></html>";
    }

    // ---- the older (data-binding) version: channel config, weather, goods, search suggestions

    /** The data-binding version's channel config (Config): the channels, none in audit mode. */
    private static Map<String, Object> mvvmChannels() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> c : (List<Map<String, Object>>) data.get("channels")) {
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("channel_code", String.valueOf(c.get("channel_code")));
            d.put("channel_name", c.get("channel_name"));
            d.put("audit_mode", false);
            list.add(d);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("requestId", "stub");
        out.put("data", list);
        return out;
    }

    private static Map<String, Object> weather(boolean detail) {
        Map<String, Object> w = (Map<String, Object>) data.get("weather");
        List<Object> days = new ArrayList<>();
        LocalDate today = LocalDate.now();
        for (Object d : (List<Object>) w.get("days")) {
            Map<String, Object> day = new LinkedHashMap<>((Map<String, Object>) d);
            day.put("fxDate", today.plusDays(days.size()).toString());
            days.add(day);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("cityinfo", w.get("cityinfo"));
        out.put("weathers_now", w.get("now"));
        if (!detail) {
            out.put("weathers_3d", days.subList(0, 3));
            return out;
        }
        List<Object> hours = new ArrayList<>();
        List<Object> temps = (List<Object>) w.get("hourTemps");
        ZonedDateTime hour = ZonedDateTime.now(ZoneOffset.ofHours(8)).truncatedTo(ChronoUnit.HOURS);
        for (int i = 0; i < 24; i++) {
            Map<String, Object> h = new LinkedHashMap<>();
            h.put("fxTime", hour.plusHours(i).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mmxxx")));
            h.put("temp", String.valueOf(temps.get(hour.plusHours(i).getHour())));
            h.put("icon", ((Map<String, Object>) w.get("now")).get("icon"));
            h.put("text", ((Map<String, Object>) w.get("now")).get("text"));
            hours.add(h);
        }
        out.put("weathers_7d", days);
        out.put("weathers_24h", hours);
        out.put("weathers_air", w.get("air"));
        out.put("weathers_indices", w.get("indices"));
        return out;
    }

    /** One endpoint, the Pinduoduo-style "type" of the body picks the answer. */
    private static Map<String, Object> goods(Map<String, Object> p, String base) {
        String type = str(p, "type");
        String requestId = "req-" + REQUEST_IDS.incrementAndGet();
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("request_id", requestId);
        Map<String, Object> out = new LinkedHashMap<>();
        List<Map<String, Object>> all = (List<Map<String, Object>>) data.get("goods");
        switch (type) {
            case "pdd.ddk.goods.recommend.get": {
                long cat = p.get("cat_id") instanceof Number ? ((Number) p.get("cat_id")).longValue() : -1;
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> g : all) {
                    if (cat < 0 || ((Number) g.get("cat")).longValue() == cat) {
                        list.add(goodsItem(g, base));
                    }
                }
                int offset = num(p, "offset", 0);
                int limit = num(p, "limit", 20);
                r.put("list", list.subList(Math.min(offset, list.size()), Math.min(offset + limit, list.size())));
                r.put("search_id", requestId);
                r.put("total", list.size());
                out.put("goods_basic_detail_response", r);
                return out;
            }
            case "pdd.ddk.goods.search": {
                String keyword = str(p, "keyword");
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> g : all) {
                    if (((String) g.get("name")).contains(keyword)) {
                        list.add(goodsItem(g, base));
                    }
                }
                int size = num(p, "page_size", 20);
                int from = Math.min(list.size(), Math.max(num(p, "page", 1) - 1, 0) * size);
                r.put("goods_list", list.subList(from, Math.min(from + size, list.size())));
                r.put("list_id", requestId);
                r.put("search_id", requestId);
                r.put("total_count", list.size());
                out.put("goods_search_response", r);
                return out;
            }
            case "pdd.ddk.goods.detail": {
                List<Object> details = new ArrayList<>();
                for (Map<String, Object> g : all) {
                    if (g.get("sign").equals(str(p, "goods_sign")) || g.get("sign").equals(str(p, "goodsSign"))) {
                        details.add(goodsItem(g, base));
                    }
                }
                r.put("goods_details", details);
                out.put("goods_detail_response", r);
                return out;
            }
            case "pdd.ddk.goods.promotion.url.generate": {
                List<Object> urls = new ArrayList<>();
                Object signs = p.containsKey("goods_sign_list") ? p.get("goods_sign_list") : p.get("goodsSignList");
                for (Object sign : signs instanceof List ? (List<Object>) signs : List.of()) {
                    urls.add(urlSet(base + "/goods/" + sign + ".html"));
                }
                r.put("goods_promotion_url_list", urls);
                out.put("goods_promotion_url_generate_response", r);
                return out;
            }
            case "pdd.ddk.resource.url.gen": {
                String url = base + "/goods/resource-" + str(p, "resource_type") + ".html";
                r.put("sign", "stub");
                r.put("single_url_list", urlSet(url));
                Map<String, Object> app = new LinkedHashMap<>();
                for (String k : new String[] {"app_id", "desc", "page_path", "source_display_name", "title", "user_name", "we_app_icon_url"}) {
                    app.put(k, "");
                }
                r.put("we_app_info", app);
                out.put("resource_url_response", r);
                return out;
            }
            case "pdd.ddk.cms.prom.url.generate": {
                String channel = p.containsKey("channel_type") ? str(p, "channel_type") : str(p, "channelType");
                r.put("total", 1);
                r.put("url_list", List.of(urlSet(base + "/goods/cms-" + channel + ".html")));
                out.put("cms_promotion_url_generate_response", r);
                return out;
            }
            default:
                return envelope(400, "unknown type: " + type, null);
        }
    }

    private static Map<String, Object> goodsItem(Map<String, Object> g, String base) {
        String sign = (String) g.get("sign");
        long price = ((Number) g.get("price")).longValue();
        long now = System.currentTimeMillis() / 1000;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("goods_sign", sign);
        m.put("goods_name", g.get("name"));
        m.put("goods_desc", g.get("name"));
        m.put("goods_thumbnail_url", base + "/img/goods-" + sign + ".png");
        m.put("goods_image_url", base + "/img/goods-" + sign + ".png");
        m.put("goods_gallery_urls", List.of(base + "/img/goods-" + sign + "-1.png", base + "/img/goods-" + sign + "-2.png"));
        m.put("min_group_price", price);
        m.put("min_normal_price", price + 500);
        m.put("coupon_discount", g.get("coupon"));
        m.put("coupon_start_time", now - 86400);
        m.put("coupon_end_time", now + 7 * 86400);
        m.put("sales_tip", g.get("sales"));
        m.put("mall_name", g.get("mall"));
        m.put("mall_img_url", base + "/img/mall-" + Math.abs(g.get("mall").hashCode()) + ".png");
        m.put("merchant_type", 1);
        m.put("service_tags", List.of());
        m.put("activity_tags", List.of());
        m.put("desc_txt", "高");
        m.put("serv_txt", "高");
        m.put("lgst_txt", "高");
        m.put("cat_id", g.get("cat"));
        return m;
    }

    /**
     * Every link field, including the short, scheme and mini-program ones, is set to the same
     * plain http page on this server. Pinduoduo's promotion-link responses instead fill these
     * fields with different kinds of link, such as short links and app scheme links.
     */
    private static Map<String, Object> urlSet(String url) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : new String[] {"url", "mobile_url", "short_url", "mobile_short_url", "schema_url", "tz_schema_url",
                "we_app_web_view_url", "we_app_web_view_short_url", "we_app_page_path"}) {
            m.put(k, url);
        }
        return m;
    }

    private static Map<String, Object> activities(String base) {
        long now = System.currentTimeMillis() / 1000;
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> a : (List<Map<String, Object>>) data.get("activities")) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("_id", a.get("id"));
            m.put("activity_banner", base + "/img/activity-" + a.get("id") + ".png");
            m.put("activity_begin", now - 86400);
            m.put("activity_desc", a.get("desc"));
            m.put("activity_end", now + 30 * 86400);
            m.put("activity_name", a.get("name"));
            m.put("activity_selling_point", a.get("selling"));
            m.put("activity_tags", a.get("tags"));
            m.put("create_time", now - 86400);
            m.put("resource_type", a.get("resource_type"));
            m.put("url", base + "/goods/activity-" + a.get("id") + ".html");
            list.add(m);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("data", list);
        return out;
    }

    /** Hot words and goods names that contain the query. */
    private static List<String> suggestions(String query) {
        List<String> out = new ArrayList<>();
        for (Object w : (List<Object>) data.get("hotWords")) {
            if (((String) w).contains(query)) {
                out.add((String) w);
            }
        }
        for (Map<String, Object> g : (List<Map<String, Object>>) data.get("goods")) {
            if (((String) g.get("name")).contains(query)) {
                out.add((String) g.get("name"));
            }
        }
        return out;
    }

    private static Map<String, Object> pddSuggest(String query) {
        String requestId = "req-" + REQUEST_IDS.incrementAndGet();
        List<Object> list = new ArrayList<>();
        for (String s : suggestions(query)) {
            Map<String, Object> itemData = new LinkedHashMap<>();
            itemData.put("query_list", List.of());
            itemData.put("suggestion", s);
            itemData.put("tag_list", List.of());
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("item_data", itemData);
            m.put("item_type", 0);
            m.put("q_search", Map.of("pes_req_id", requestId));
            list.add(m);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("match_query", suggestions(query));
        out.put("org", 0);
        out.put("query", query);
        out.put("req_id", requestId);
        out.put("server_time", System.currentTimeMillis() / 1000);
        out.put("style", 0);
        out.put("sug_sn", requestId);
        out.put("suggest_list", list);
        return out;
    }

    private static Map<String, Object> dtkSuggest(String query) {
        List<Object> list = new ArrayList<>();
        for (String s : suggestions(query)) {
            list.add(Map.of("kw", s));
        }
        Map<String, Object> out = envelope(0, "success", list);
        out.put("cache", false);
        out.put("requestId", "req-" + REQUEST_IDS.incrementAndGet());
        out.put("time", System.currentTimeMillis());
        return out;
    }

    // ---- helpers

    private static List<Map<String, Object>> items() {
        return (List<Map<String, Object>>) data.get("items");
    }

    private static Map<String, Object> item(String id) {
        for (Map<String, Object> item : items()) {
            if (item.get("id").equals(id)) {
                return item;
            }
        }
        return null;
    }

    private static boolean isVideo(Map<String, Object> item) {
        return "短视频".equals(item.get("type"));
    }

    private static Map<String, Object> envelope(int code, String msg, Object payload) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("ret", code == 0);
        m.put("msg", msg);
        m.put("data", payload);
        return m;
    }

    private static Map<String, Object> recorded(String kind, String host, Map<String, Object> p) {
        record(kind, host, p);
        return envelope(0, "success", "ok");
    }

    private static void record(String kind, String host, Map<String, Object> p) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("kind", kind);
        r.put("time", System.currentTimeMillis());
        r.put("host", host);
        r.put("params", p);
        RECORDS.add(r);
    }

    /** Query parameters, then a form or JSON-object body. */
    private static Map<String, Object> params(HttpExchange ex) throws IOException {
        Map<String, Object> p = new LinkedHashMap<>();
        form(ex.getRequestURI().getRawQuery(), p);
        byte[] raw;
        try (InputStream in = ex.getRequestBody()) {
            raw = in.readAllBytes();
        }
        String body = new String(raw, StandardCharsets.UTF_8).trim();
        if (body.startsWith("{")) {
            p.putAll((Map<String, Object>) Json.parse(body));
        } else if (!body.isEmpty()) {
            form(body, p);
        }
        return p;
    }

    private static void form(String text, Map<String, Object> p) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            p.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static String str(Map<String, Object> p, String key) {
        Object v = p.get(key);
        return v == null ? "" : String.valueOf(v);
    }

    private static int num(Map<String, Object> p, String key, int fallback) {
        String v = str(p, key);
        return v.matches("-?\\d+") ? Integer.parseInt(v) : fallback;
    }

    private static String html(Object text) {
        return String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A plain PNG whose colour comes from its name (covers, avatars, goods pictures). */
    private static byte[] image(String path) {
        BufferedImage img = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.35f, 0.9f);
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        send(ex, status, type, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
