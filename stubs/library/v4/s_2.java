package v4;

import g1.j_2;

import java.util.Map;

/** Stand-in for the HTTP header parser: the response's charset and cache entry. */
public final class s_2 {

    public static String y(Map<String, String> headers) {
        String contentType = headers.getOrDefault("Content-Type", "");
        for (String parameter : contentType.split(";")) {
            String[] pair = parameter.trim().split("=", 2);
            if (pair.length == 2 && pair[0].equalsIgnoreCase("charset")) {
                return pair[1];
            }
        }
        return "ISO-8859-1";
    }

    /** No cache is kept, so the entry is the response as it came. */
    public static j_2 x(j_2 response) {
        return response;
    }
}
