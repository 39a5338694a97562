// Stand-in for the smarttop address picker's bundled region list (a small sample).
// Written for this project; the codes are the public PRC administrative division codes.
package com.smarttop.library.widget;

import java.util.ArrayList;
import java.util.List;

/**
 * The regions the address dialog offers: a handful of provinces, their cities, counties and a few
 * streets. A region's parent follows from its code: a city XXYY00 belongs to province XX0000, a
 * county XXYYZZ to city XXYY00, a nine-digit street to the county of its first six digits.
 */
final class Regions {

    private static final String DATA = "110000 北京市;110100 北京市;110101 东城区;110102 西城区;110105 朝阳区;"
            + "110108 海淀区;110101001 东华门街道;110101002 景山街道;110101003 交道口街道;"
            + "310000 上海市;310100 上海市;310101 黄浦区;310104 徐汇区;310115 浦东新区;"
            + "330000 浙江省;330100 杭州市;330102 上城区;330106 西湖区;330200 宁波市;330203 海曙区;"
            + "440000 广东省;440100 广州市;440103 荔湾区;440104 越秀区;440106 天河区;"
            + "440300 深圳市;440303 罗湖区;440304 福田区;440305 南山区";

    private Regions() {
    }

    /** Provinces: {code, name} rows. */
    static List<String[]> provinces() {
        List<String[]> rows = new ArrayList<>();
        for (String[] row : all()) {
            if (row[0].length() == 6 && row[0].endsWith("0000")) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** The regions directly below the region with this code, as {code, name} rows. */
    static List<String[]> children(String code) {
        List<String[]> rows = new ArrayList<>();
        for (String[] row : all()) {
            if (!row[0].equals(code) && code.equals(parentOf(row[0]))) {
                rows.add(row);
            }
        }
        return rows;
    }

    private static String parentOf(String code) {
        if (code.length() == 9) {
            return code.substring(0, 6);
        }
        if (code.endsWith("0000")) {
            return null;
        }
        return code.endsWith("00") ? code.substring(0, 2) + "0000" : code.substring(0, 4) + "00";
    }

    private static List<String[]> all() {
        List<String[]> rows = new ArrayList<>();
        for (String entry : DATA.split(";")) {
            rows.add(entry.split(" ", 2));
        }
        return rows;
    }
}
