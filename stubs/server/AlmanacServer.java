package server;

import com.google.gson.Gson;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.LunarTime;
import com.nlf.calendar.Solar;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's server, which can't be had: a plain JDK HTTP server on this machine.
 * GET /almanac?date=y-M-d computes that day's almanac with cn.6tail:lunar. GET /ads?slot=NAME
 * answers the banner list configured for the slot in banner_ads.json beside this file. The keys
 * are the field names of the app's beans LunarCalendarRet and AdInfoRet.
 */
public class AlmanacServer {
    private static final Gson GSON = new Gson();

    /** Port: args[0], else 8090, the port of the app's api_base_url. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        start(port);
        System.out.println("Server stand-in on http://localhost:" + port + "/");
    }

    public static HttpServer start(int port) throws IOException {
        final Map<?, ?> slots = GSON.fromJson(new String(Files.readAllBytes(
                Paths.get("stubs/server/banner_ads.json")), StandardCharsets.UTF_8), Map.class);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/almanac", ex -> reply(ex, almanac(param(ex))));
        server.createContext("/ads", ex -> {
            Object list = slots.get(param(ex));
            reply(ex, list == null ? result(404, null) : result(200, Collections.singletonMap("list", list)));
        });
        server.start();
        return server;
    }

    static Map<String, Object> almanac(String date) {
        Solar solar;
        try {
            String[] ymd = date.split("-");
            // LocalDate refuses a month or day out of range, such as 2024-13-45.
            LocalDate day = LocalDate.of(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2]));
            solar = Solar.fromYmd(day.getYear(), day.getMonthValue(), day.getDayOfMonth());
        } catch (RuntimeException e) {
            return result(400, null);
        }
        Lunar lunar = solar.getLunar();
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("solar", ymd(solar));
        info.put("solar2", solar.getYear() + "年" + solar.getMonth() + "月" + solar.getDay() + "日 星期" + solar.getWeekInChinese());
        info.put("lunar", lunar.toString());
        info.put("fourPillarsYear", lunar.getYearInGanZhi());
        info.put("fourPillarsMonth", lunar.getMonthInGanZhi());
        info.put("fourPillarsDay", lunar.getDayInGanZhi());
        // The day's first hour, 子时, since a date names no hour.
        info.put("fourPillarsTime", lunar.getTimeInGanZhi());
        info.put("daySuitable", String.join(" ", lunar.getDayYi()));
        info.put("dayAvoid", String.join(" ", lunar.getDayJi()));
        info.put("dayWealth", lunar.getDayPositionCaiDesc());
        info.put("dayLike", lunar.getDayPositionXiDesc());
        info.put("dayBilliken", lunar.getDayPositionFuDesc());
        info.put("daySun", lunar.getDayPositionYangGuiDesc());
        info.put("dayWuxing", lunar.getDayNaYin());
        // The library computes no hexagram; the nearest is the trigram (后天八卦) of the day's 九星.
        info.put("dayGuaxiang", lunar.getDayNineStar().getPosition());
        info.put("dayLiuyao", lunar.getLiuYao());
        info.put("dayJianchu", lunar.getZhiXing());
        info.put("dayTire", lunar.getDayPositionTai());
        info.put("dayMagha", lunar.getXiu() + lunar.getZheng() + lunar.getAnimal());
        info.put("beforeDay", ymd(solar.next(-1)));
        info.put("afterDay", ymd(solar.next(1)));
        List<Map<String, String>> times = new ArrayList<>();
        // getTimes() ends with the late 子时 of 23:00, which is the next day's first slot.
        for (LunarTime time : lunar.getTimes().subList(0, 12)) {
            Map<String, String> slot = new LinkedHashMap<>();
            slot.put("time", time.getZhi() + "时");
            slot.put("ganZhi", time.getGanZhi());
            slot.put("luck", time.getTianShenLuck());
            times.add(slot);
        }
        info.put("timeArr", times);
        return result(200, Collections.singletonMap("almanacInfo", info));
    }

    private static String ymd(Solar solar) {
        return solar.getYear() + "-" + solar.getMonth() + "-" + solar.getDay();
    }

    private static Map<String, Object> result(int status, Object result) {
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("Status", status);
        response.put("Result", result);
        return response;
    }

    // Each path takes one query parameter: its value.
    private static String param(HttpExchange ex) {
        String query = ex.getRequestURI().getQuery();
        return query == null ? "" : query.substring(query.indexOf('=') + 1);
    }

    private static void reply(HttpExchange ex, Map<String, Object> body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
