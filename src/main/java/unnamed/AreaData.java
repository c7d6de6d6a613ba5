/*
 * One static province-to-id map; LinkedHashMap keeps insertion order, so pickers list provinces in
 * that order.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Province names and ids as the server listed them, shared by the screens that pick a province.
 */
public class AreaData {

    public static Map<String, Long> provinceIds = new LinkedHashMap<>();
}
