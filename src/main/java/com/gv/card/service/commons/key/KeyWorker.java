package com.gv.card.service.commons.key;

/**
 * Builds a Key: filter(...) starts it and token(...) ends it.
 */
public class KeyWorker {

    private final String prefix;

    private KeyWorker(String prefix) {
        this.prefix = prefix;
    }

    /**
     * Starts a key from a filter and an optional further part; a null part is left out.
     */
    public static KeyWorker filter(Enum<?> filter, String part) {
        return new KeyWorker(part == null ? filter.name() : filter.name() + "." + part);
    }

    public Key token(Enum<?> token) {
        return new Key(prefix + "." + token.name());
    }
}
