package com.google.gson;

import a5.b_2;

/** Stand-in for Gson under its obfuscated name: reads JSON through real Gson, names from a5.b_2. */
public final class i_2 {
    private final Gson gson = new GsonBuilder()
            .setFieldNamingStrategy(field -> field.isAnnotationPresent(b_2.class)
                    ? field.getAnnotation(b_2.class).value() : field.getName())
            .create();

    public <T> T b(Class<T> type, String json) {
        return gson.fromJson(json, type);
    }
}
