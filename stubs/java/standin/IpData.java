/*
 * Answers the server's IP questions from a local range table: the constructor loads ip-ranges.csv
 * into rows and oui.csv into a brand map, and find returns the first row of the same address
 * family whose range holds an address. The answer methods shape that row into maps and lists.
 * Figures the table does not hold are drawn from random, which seeds java.util.Random from a
 * SHA-256 digest of the given parts, so the same address, day and label always give the same
 * figures. An address in no row mostly gets empty lists, blank strings or zeros rather than an
 * error.
 */
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.regex.Pattern;

/**
 * Part of the stand-in for the app's API server: the IP data it answers from. The ranges come from
 * stubs/standin/ip-ranges.csv (the system property standin.data names another directory; failing
 * both, /standin/ip-ranges.csv on the class path). Everything the server says about an address is
 * computed here from the range that holds it; figures that the file does not hold (device counts,
 * WiFi names, sessions) are drawn from a generator seeded with the address and the day, so the
 * same question always gets the same answer. An address in no range gets the unknown answer.
 */
final class IpData {

    static final class Row {
        BigInteger start;
        BigInteger end;
        boolean v6;
        String country;
        String dial;
        String province;
        String city;
        Double lat;
        Double lng;
        String isp;
        String asn;
        String asnName;
        String company;
        String companyEn;
        String line;
        List<String> ports = new ArrayList<>();
        List<String> domains = new ArrayList<>();

        boolean hasPlace() {
            return lat != null && lng != null;
        }

        String startIp() {
            return format(start, v6);
        }

        String place() {
            StringBuilder sb = new StringBuilder(country);
            if (!province.isEmpty()) sb.append(' ').append(province);
            if (!city.isEmpty() && !city.equals(province)) sb.append(' ').append(city);
            return sb.toString();
        }
    }

    private static final Pattern IPV4 = Pattern.compile("(\\d{1,3})\\.(\\d{1,3})\\.(\\d{1,3})\\.(\\d{1,3})");

    final List<Row> rows = new ArrayList<>();
    final Map<String, String> ouiBrands = new LinkedHashMap<>();

    IpData() {
        for (String[] f : readCsv("ip-ranges.csv")) {
            Row r = new Row();
            byte[] a = parse(f[0]);
            byte[] b = parse(f[1]);
            if (a == null || b == null || a.length != b.length) {
                throw new IllegalArgumentException("bad range " + f[0] + "," + f[1]);
            }
            r.v6 = a.length == 16;
            r.start = new BigInteger(1, a);
            r.end = new BigInteger(1, b);
            r.country = f[2];
            r.dial = f[3];
            r.province = f[4];
            r.city = f[5];
            r.lat = f[6].isEmpty() ? null : Double.valueOf(f[6]);
            r.lng = f[7].isEmpty() ? null : Double.valueOf(f[7]);
            r.isp = f[8];
            r.asn = f[9];
            r.asnName = f[10];
            r.company = f[11];
            r.companyEn = f[12];
            r.line = f[13];
            for (String p : f[14].split("\\|")) if (!p.isEmpty()) r.ports.add(p);
            for (String d : f[15].split("\\|")) if (!d.isEmpty()) r.domains.add(d.toLowerCase(Locale.ROOT));
            rows.add(r);
        }
        for (String[] f : readCsv("oui.csv")) {
            ouiBrands.put(f[0].toLowerCase(Locale.ROOT), f[1]);
        }
    }

    private static List<String[]> readCsv(String name) {
        List<String[]> out = new ArrayList<>();
        try (InputStream in = open(name)) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            String line;
            int columns = -1;
            while ((line = reader.readLine()) != null) {
                if (line.trim().isEmpty() || line.startsWith("#")) continue;
                String[] f = line.split(",", -1);
                if (columns < 0) {
                    columns = f.length; // the header
                    continue;
                }
                if (f.length != columns) throw new IllegalArgumentException(name + ": " + line);
                for (int i = 0; i < f.length; i++) f[i] = f[i].trim();
                out.add(f);
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + name, e);
        }
        return out;
    }

    private static InputStream open(String name) throws IOException {
        String dir = System.getProperty("standin.data", "stubs/standin");
        File file = new File(dir, name);
        if (file.isFile()) return new FileInputStream(file);
        InputStream in = IpData.class.getResourceAsStream("/standin/" + name);
        if (in == null) throw new IOException(name + " is neither in " + file.getAbsolutePath() + " nor on the class path");
        return in;
    }

    // ---- addresses

    /** The address bytes of an IPv4 or IPv6 literal, or null; never asks a name server. */
    static byte[] parse(String text) {
        if (text == null) return null;
        String s = text.trim();
        if (IPV4.matcher(s).matches()) {
            String[] p = s.split("\\.");
            byte[] b = new byte[4];
            for (int i = 0; i < 4; i++) {
                int v = Integer.parseInt(p[i]);
                if (v > 255) return null;
                b[i] = (byte) v;
            }
            return b;
        }
        if (s.indexOf(':') >= 0 && s.matches("[0-9a-fA-F:.]+")) {
            try {
                // a text with ':' is taken as an IPv6 literal, so no look-up happens
                return InetAddress.getByName(s).getAddress();
            } catch (IOException e) {
                return null;
            }
        }
        return null;
    }

    static boolean isIp(String text) {
        return parse(text) != null;
    }

    static String format(BigInteger value, boolean v6) {
        byte[] raw = value.toByteArray();
        byte[] b = new byte[v6 ? 16 : 4];
        int n = Math.min(raw.length, b.length);
        System.arraycopy(raw, raw.length - n, b, b.length - n, n);
        return format(b);
    }

    static String format(byte[] b) {
        if (b.length == 4) {
            return (b[0] & 255) + "." + (b[1] & 255) + "." + (b[2] & 255) + "." + (b[3] & 255);
        }
        try {
            // compress the longest run of zero groups, as addresses are usually written
            String full = InetAddress.getByAddress(b).getHostAddress();
            String[] g = full.split(":");
            int bestStart = -1, bestLen = 0;
            for (int i = 0; i < g.length; ) {
                if (g[i].equals("0")) {
                    int j = i;
                    while (j < g.length && g[j].equals("0")) j++;
                    // Only runs of two or more zero groups are compressed, and because the test is
                    // strict, the first of two equally long runs wins.
                    if (j - i > bestLen && j - i > 1) {
                        bestStart = i;
                        bestLen = j - i;
                    }
                    i = j;
                } else {
                    i++;
                }
            }
            if (bestStart < 0) return full;
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < bestStart; i++) sb.append(i > 0 ? ":" : "").append(g[i]);
            sb.append("::");
            for (int i = bestStart + bestLen; i < g.length; i++) {
                sb.append(g[i]);
                if (i < g.length - 1) sb.append(':');
            }
            return sb.toString();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The address in its usual written form, or null when the text is no address. */
    static String normalize(String text) {
        byte[] b = parse(text);
        return b == null ? null : format(b);
    }

    Row find(String ip) {
        byte[] b = parse(ip);
        if (b == null) return null;
        BigInteger v = new BigInteger(1, b);
        boolean v6 = b.length == 16;
        for (Row r : rows) {
            if (r.v6 == v6 && r.start.compareTo(v) <= 0 && r.end.compareTo(v) >= 0) return r;
        }
        return null;
    }

    /** An address as asked, or the address a one-address range serves the domain from; else null. */
    String resolve(String text) {
        if (text == null) return null;
        String ip = normalize(text);
        if (ip != null) return ip;
        String host = text.trim().toLowerCase(Locale.ROOT);
        for (Row r : rows) {
            if (r.domains.contains(host)) return r.startIp();
        }
        return null;
    }

    // ---- seeded figures

    static Random random(Object... parts) {
        // Each part is hashed as its String.valueOf text followed by a zero byte, so ("ab", "c")
        // and ("a", "bc") give different seeds; the seed is the low 64 bits of the digest.
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            for (Object p : parts) {
                md.update(String.valueOf(p).getBytes(StandardCharsets.UTF_8));
                md.update((byte) 0);
            }
            return new Random(new BigInteger(1, md.digest()).longValue());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Devices seen on one address on one day, by the kind of line. */
    static int devicesOnDay(Row r, String ip, String day) {
        if (r == null) return 0;
        int base;
        switch (r.line) {
            case "家庭宽带": base = 6; break;
            case "移动网络": base = 40; break;
            case "秒拨": base = 15; break;
            case "企业专线": base = 25; break;
            case "数据中心": base = 1; break;
            default: base = 0;
        }
        if (base == 0) return 0;
        // The count is drawn, not observed: base times a factor in [0.5, 1.5), so a 家庭宽带 line
        // (base 6) gives 3 to 9 devices, always the same number for the same address and day.
        return (int) Math.round(base * (0.5 + random(ip, day).nextDouble()));
    }

    /** Share of a day's devices seen in each hour, by the kind of line. */
    private static double[] hourWeights(Row r) {
        double[] w = new double[24];
        for (int h = 0; h < 24; h++) {
            boolean office = h >= 9 && h < 18;
            boolean evening = h >= 19 && h < 24;
            boolean night = h < 7;
            double v;
            if ("企业专线".equals(r.line) || "数据中心".equals(r.line)) {
                v = office ? 3 : night ? 0.3 : 1;
            } else {
                v = evening ? 3 : night ? 0.4 : 1;
            }
            w[h] = v;
        }
        double sum = 0;
        for (double v : w) sum += v;
        for (int h = 0; h < 24; h++) w[h] /= sum;
        return w;
    }

    static List<String> days(String start, String end) {
        List<String> out = new ArrayList<>();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        f.setLenient(false);
        try {
            Date a = f.parse(start);
            Date b = f.parse(end);
            Calendar c = Calendar.getInstance();
            c.setTime(a);
            // At most 366 days are listed, and an end before the start gives none; infoDetail,
            // hourDevices and topWifi then report zeros or nothing.
            while (!c.getTime().after(b) && out.size() < 366) {
                out.add(f.format(c.getTime()));
                c.add(Calendar.DAY_OF_MONTH, 1);
            }
        } catch (Exception e) {
            // no usable range: no days
        }
        return out;
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
    }

    static String daysAgo(int n) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -n);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(c.getTime());
    }

    // ---- answers

    List<String> risks(Row r) {
        List<String> risks = new ArrayList<>();
        if (r == null) return risks;
        if ("秒拨".equals(r.line)) risks.add("秒拨IP");
        if ("数据中心".equals(r.line)) risks.add("数据中心IP");
        if (r.ports.contains("1080") || r.ports.contains("3128")) risks.add("开放代理端口");
        return risks;
    }

    /** Share of real people behind the address, in percent; "" when unknown. */
    String score(Row r, String ip) {
        if (r == null || !r.hasPlace()) return "";
        int base;
        switch (r.line) {
            case "家庭宽带": base = 88; break;
            case "移动网络": base = 80; break;
            case "企业专线": base = 70; break;
            case "秒拨": base = 20; break;
            default: base = 5;
        }
        return String.valueOf(base + random(ip, "score").nextInt(10));
    }

    /** The places an address was used from, each as "country province city". */
    List<String> actionPlaces(Row r) {
        List<String> places = new ArrayList<>();
        if (r != null && r.hasPlace()) {
            places.add(r.place());
        }
        return places;
    }

    List<Map<String, Object>> locations(Row r, String ip) {
        List<Map<String, Object>> list = new ArrayList<>();
        if (r == null || !r.hasPlace()) return list;
        int radius;
        double spread;
        switch (r.line) {
            case "数据中心": radius = 500; spread = 0.01; break;
            case "企业专线": radius = 200; spread = 0.03; break;
            case "移动网络": radius = 20000; spread = 0.15; break;
            default: radius = 3000; spread = 0.06;
        }
        int n = "移动网络".equals(r.line) ? 2 : 1;
        Random rnd = random(ip, "loc");
        for (int i = 0; i < n; i++) {
            list.add(Json.obj(
                    "latitude", round(r.lat + (rnd.nextDouble() - 0.5) * spread, 6),
                    "longitude", round(r.lng + (rnd.nextDouble() - 0.5) * spread, 6),
                    "radius", radius));
        }
        return list;
    }

    /** A hexagon about the city as "lat,lng" pairs joined by ";". */
    String border(Row r) {
        if (r == null || !r.hasPlace()) return "";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            double a = Math.PI / 3 * i;
            if (i > 0) sb.append(';');
            sb.append(round(r.lat + 0.3 * Math.sin(a), 6)).append(',').append(round(r.lng + 0.35 * Math.cos(a), 6));
        }
        return sb.toString();
    }

    /** One entry of ip/ip_geo_info and ip/batch_geo. */
    Map<String, Object> geoEntity(String ip, int index, boolean collected, String desc) {
        Row r = find(ip);
        List<String> places = actionPlaces(r);
        Map<String, Object> map = Json.obj(
                "netDistrictName", r == null ? "" : r.place(),
                "actionDistrictName", places.isEmpty() ? "" : places.get(0),
                "actionGeoList", places,
                "score", score(r, ip),
                "type", r == null || !r.hasPlace() ? "" : r.line,
                "isp", r == null ? "" : r.isp,
                "riskList", risks(r),
                "company", r == null ? "" : r.company,
                "desc", desc == null ? "" : desc,
                "collection", collected,
                "borderGeo", border(r),
                "chinaBorder", r != null && "中国".equals(r.country));
        return Json.obj("ip", ip, "index", index, "loactions", locations(r, ip), "map", map);
    }

    Map<String, Object> infoDetail(String ip, String start, String end) {
        Row r = find(ip);
        List<String> days = days(start, end);
        Map<String, Object> week = new LinkedHashMap<>();
        for (int d = 1; d <= 7; d++) week.put(String.valueOf(d), 0);
        Map<String, Object> byDate = new LinkedHashMap<>();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        int total = 0;
        for (String day : days) {
            int n = devicesOnDay(r, ip, day);
            total += n;
            byDate.put(day, n);
            try {
                Calendar c = Calendar.getInstance();
                c.setTime(f.parse(day));
                // Calendar counts Sunday as 1 and Monday as 2, so Monday maps to (2+5)%7+1 = 1 and
                // Sunday to (1+5)%7+1 = 7.
                int dow = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1; // Monday is 1
                week.put(String.valueOf(dow), (Integer) week.get(String.valueOf(dow)) + n);
            } catch (Exception ignored) {
            }
        }
        Map<String, Object> types = new LinkedHashMap<>();
        Map<String, Object> brands = new LinkedHashMap<>();
        if (total > 0) {
            String[] names = {"Android", "iPhone", "Windows", "Linux", "其他"};
            double[] share = new double[names.length];
            Random rnd = random(ip, "types");
            double sum = 0;
            for (int i = 0; i < share.length; i++) {
                share[i] = 0.2 + rnd.nextDouble();
                sum += share[i];
            }
            int left = total;
            for (int i = 0; i < names.length; i++) {
                // The last name takes whatever the flooring left, so the counts always add up to
                // total; with total 7 and five equal shares, each of the first four floors to 1
                // and the last gets 3.
                int n = i == names.length - 1 ? left : (int) Math.floor(total * share[i] / sum);
                left -= n;
                types.put(names[i], n);
            }
            if (("家庭宽带".equals(r.line) || "企业专线".equals(r.line)) && !ouiBrands.isEmpty()) {
                List<String> all = new ArrayList<>(ouiBrands.values());
                Random b = random(ip, "brands");
                int count = 1 + b.nextInt(2);
                for (int i = 0; i < count; i++) {
                    brands.put(all.get(b.nextInt(all.size())), 1 + b.nextInt(3));
                }
            }
        }
        return Json.obj("ip", ip, "start", start, "end", end, "total", total,
                "weekDeviceMap", week, "dateDeviceMap", byDate,
                "deviceTypeMap", types, "routerBrandMap", brands, "riskList", risks(r));
    }

    /** Devices seen in each hour of the day ("0" to "23"), summed over the days asked. */
    Map<String, Object> hourDevices(String ip, String start, String end) {
        Row r = find(ip);
        Map<String, Object> hours = new LinkedHashMap<>();
        double[] sums = new double[24];
        if (r != null) {
            double[] w = hourWeights(r);
            for (String day : days(start, end)) {
                int n = devicesOnDay(r, ip, day);
                for (int h = 0; h < 24; h++) sums[h] += n * w[h];
            }
        }
        for (int h = 0; h < 24; h++) hours.put(String.valueOf(h), (int) Math.round(sums[h]));
        return hours;
    }

    /** WiFi names seen behind a home or office line, with the number of days each was seen. */
    Map<String, Object> topWifi(String ip, String start, String end) {
        Row r = find(ip);
        Map<String, Object> wifi = new LinkedHashMap<>();
        if (r == null || !("家庭宽带".equals(r.line) || "企业专线".equals(r.line))) return wifi;
        Random rnd = random(ip, "wifi");
        int n = 2 + rnd.nextInt(3);
        String[] prefixes = {r.isp.replace(' ', '-'), "WiFi", "Office", "Home"};
        List<String> names = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            names.add(prefixes[rnd.nextInt(prefixes.length)] + "-" + String.format("%04X", rnd.nextInt(0x10000)));
        }
        for (String day : days(start, end)) {
            Random d = random(ip, day, "wifi");
            for (String name : names) {
                if (d.nextInt(4) > 0) wifi.merge(name, 1, (a, b) -> (Integer) a + (Integer) b);
            }
        }
        return wifi;
    }

    Map<String, Object> ports(String ip) {
        Row r = find(ip);
        String[][] common = {{"21", "ftp"}, {"22", "ssh"}, {"23", "telnet"}, {"25", "smtp"}, {"53", "dns"},
                {"80", "http"}, {"443", "https"}, {"1080", "socks"}, {"3128", "http-proxy"}, {"3306", "mysql"},
                {"3389", "rdp"}, {"8080", "http-alt"}};
        List<Object> defaults = new ArrayList<>();
        for (String[] c : common) defaults.add(Json.obj("port", c[0], "protocol", c[1]));
        return Json.obj("defaultPortList", defaults, "openedPortList", r == null ? new ArrayList<>() : r.ports);
    }

    List<Object> domains(String ip) {
        Row r = find(ip);
        List<Object> list = new ArrayList<>();
        if (r == null) return list;
        for (String d : r.domains) {
            list.add(Json.obj("domain", d, "favicon", "", "title", r.company));
        }
        return list;
    }

    Map<String, Object> asn(String ip) {
        Row r = find(ip);
        if (r == null || r.asn.isEmpty()) return Json.obj("asn", "", "asnCode", "", "inan", "", "inanEn", "");
        return Json.obj("asn", r.asnName, "asnCode", "AS" + r.asn, "inan", r.company, "inanEn", r.companyEn);
    }

    /** Weighted points about the place of each address, for the heat layer. */
    List<Object> hotPoints(List<String> ips) {
        List<Object> list = new ArrayList<>();
        for (String ip : ips) {
            Row r = find(ip);
            if (r == null || !r.hasPlace()) continue;
            Random rnd = random(ip, "hot");
            for (int i = 0; i < 30; i++) {
                list.add(Json.obj("lat", round(r.lat + rnd.nextGaussian() * 0.05, 6),
                        "lng", round(r.lng + rnd.nextGaussian() * 0.05, 6),
                        "count", 1 + rnd.nextInt(devicesOnDay(r, ip, today()) + 1)));
            }
        }
        return list;
    }

    /** Where the devices behind an address were seen: code is the device type (0 Android ... 4 other). */
    List<Object> deviceGeo(String ip) {
        Row r = find(ip);
        List<Object> list = new ArrayList<>();
        if (r == null || !r.hasPlace()) return list;
        Random rnd = random(ip, "devgeo");
        int n = devicesOnDay(r, ip, today());
        for (int i = 0; i < n; i++) {
            List<Object> coord = new ArrayList<>();
            coord.add(round(r.lng + rnd.nextGaussian() * 0.02, 6));
            coord.add(round(r.lat + rnd.nextGaussian() * 0.02, 6));
            list.add(Json.obj("code", rnd.nextInt(5), "coord", coord));
        }
        return list;
    }

    /** The last place an address was seen at, or null when it has no place. */
    Map<String, Object> latelyGeo(String ip) {
        Row r = find(ip);
        if (r == null || !r.hasPlace()) return null;
        Random rnd = random(ip, today(), "lately");
        List<Map<String, Object>> loc = locations(r, ip);
        Map<String, Object> first = loc.get(0);
        String date = daysAgo(rnd.nextInt(3)) + String.format(" %02d:%02d:%02d", rnd.nextInt(24), rnd.nextInt(60), rnd.nextInt(60));
        return Json.obj("ip", ip, "latitude", first.get("latitude"), "longitude", first.get("longitude"), "date", date);
    }

    /** Look-up of one router of a trace. */
    Map<String, Object> traceInfo(String ip) {
        Row r = find(ip);
        if (r == null) {
            return Json.obj("ip", ip, "asn", "", "isp", "", "netAddress", "", "latitude", "", "longitude", "");
        }
        return Json.obj("ip", ip, "asn", r.asn.isEmpty() ? "" : "AS" + r.asn, "isp", r.isp, "netAddress", r.place(),
                "latitude", r.lat == null ? "" : String.valueOf(r.lat), "longitude", r.lng == null ? "" : String.valueOf(r.lng));
    }

    /** Dial-up proxy sessions of one address (empty unless its range is a 秒拨 pool), newest first. */
    List<Map<String, Object>> miaoboSessions(String ip) {
        Row r = find(ip);
        List<Map<String, Object>> list = new ArrayList<>();
        if (r == null || !"秒拨".equals(r.line)) return list;
        Random rnd = random(ip, "miaobo");
        int n = 3 + rnd.nextInt(10);
        // Sessions count back from midnight UTC today, each one starting 10 to 609 minutes before
        // the previous one, and each lasting 1 to 6 minutes.
        long now = System.currentTimeMillis() / 86_400_000L * 86_400_000L;
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        long t = now;
        for (int i = 0; i < n; i++) {
            t -= (10 + rnd.nextInt(600)) * 60_000L;
            long len = (1 + rnd.nextInt(6)) * 60_000L;
            int minPort = 10000 + rnd.nextInt(50) * 1000;
            String account = (r.dial.isEmpty() ? "" : "0" + (500 + rnd.nextInt(400))) + "****" + String.format("%04d", rnd.nextInt(10000));
            list.add(Json.obj("accountName", account, "areaProvince", r.province, "areaCity", r.city, "isp", r.isp,
                    "proxyIp", ip, "startTime", f.format(new Date(t)), "endTime", f.format(new Date(t + len)),
                    "minPort", String.valueOf(minPort), "maxPort", String.valueOf(minPort + 999)));
        }
        return list;
    }

    /** Sessions of every address on the same access server (the range), newest first. */
    List<Map<String, Object>> miaoboBasSessions(String ip) {
        Row r = find(ip);
        List<Map<String, Object>> list = new ArrayList<>();
        if (r == null || !"秒拨".equals(r.line)) return list;
        BigInteger v = r.start;
        // At most 256 addresses of the range are walked, each giving its own seeded sessions.
        for (int i = 0; i < 256 && v.compareTo(r.end) <= 0; i++, v = v.add(BigInteger.ONE)) {
            list.addAll(miaoboSessions(format(v, r.v6)));
        }
        // The yyyy-MM-dd HH:mm:ss text sorts in the same order as the time it stands for, so a
        // reversed string compare puts the newest first.
        list.sort((a, b) -> ((String) b.get("startTime")).compareTo((String) a.get("startTime")));
        return list;
    }

    static double round(double v, int places) {
        double p = Math.pow(10, places);
        return Math.round(v * p) / p;
    }

    /** Great-circle distance in km. */
    static double km(Row a, Row b) {
        if (a == null || b == null || !a.hasPlace() || !b.hasPlace()) return -1;
        double la1 = Math.toRadians(a.lat), la2 = Math.toRadians(b.lat);
        double dl = Math.toRadians(b.lng - a.lng);
        double c = Math.sin(la1) * Math.sin(la2) + Math.cos(la1) * Math.cos(la2) * Math.cos(dl);
        return 6371 * Math.acos(Math.max(-1, Math.min(1, c)));
    }

    /** An address of a range used as its router: the second address (the first for one-address ranges). */
    static String router(Row r) {
        BigInteger v = r.start.equals(r.end) ? r.start : r.start.add(BigInteger.ONE);
        return format(v, r.v6);
    }

    /**
     * The hops from a trace node to a target address: the node's router, a backbone router of the
     * node's ASN, a router of the target's ASN, the target's router and the target. Delays are
     * round trips grown with distance (about 1 ms per 100 km each way), three probes per hop.
     */
    List<Map<String, Object>> traceHops(String nodeIp, String target) {
        Row node = find(nodeIp);
        Row dest = find(target);
        List<Row> path = new ArrayList<>();
        if (node != null) path.add(node);
        if (node != null && dest != null && !node.asn.equals(dest.asn)) {
            Row backbone = null, entry = null;
            for (Row r : rows) {
                if (r.v6 != node.v6 || r == node || r == dest || !r.domains.isEmpty()) continue;
                if (backbone == null && r.asn.equals(node.asn)) backbone = r;
                if (entry == null && r.asn.equals(dest.asn)) entry = r;
            }
            if (backbone != null) path.add(backbone);
            if (entry != null) path.add(entry);
        }
        List<Map<String, Object>> hops = new ArrayList<>();
        Random rnd = random(nodeIp, target, "trace");
        double last = 0.5;
        for (Row r : path) {
            double d = km(node, r);
            // For a node 1000 km away the delay is 1 + 2·1000/100 = 21 ms; a row with no place
            // adds 5 ms instead, and taking the maximum with last + 0.3 keeps each hop slower than
            // the one before.
            last = Math.max(last + 0.3, d < 0 ? last + 5 : 1 + 2 * d / 100);
            hops.add(hop(hops.size() + 1, router(r), last, rnd));
        }
        if (dest == null) {
            hops.add(Json.obj("hop", hops.size() + 1, "routers", new ArrayList<>()));
            last += 30;
        } else if (!router(dest).equals(normalize(target))) {
            double d = km(node, dest);
            last = Math.max(last + 0.3, d < 0 ? last + 5 : 1 + 2 * d / 100);
            hops.add(hop(hops.size() + 1, router(dest), last, rnd));
        }
        hops.add(hop(hops.size() + 1, normalize(target), last + 0.5, rnd));
        return hops;
    }

    private static Map<String, Object> hop(int n, String ip, double ms, Random rnd) {
        List<Object> delay = new ArrayList<>();
        for (int i = 0; i < 3; i++) delay.add(round(ms * (0.95 + rnd.nextDouble() * 0.1), 2));
        List<Object> routers = new ArrayList<>();
        routers.add(Json.obj("ip", ip, "delay", delay));
        return Json.obj("hop", n, "routers", routers);
    }
}
