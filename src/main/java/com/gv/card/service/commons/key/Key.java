package com.gv.card.service.commons.key;

/**
 * A key made by KeyWorker; its name is the names of its parts joined with ".".
 */
public class Key {

    private final String name;

    Key(String name) {
        this.name = name;
    }

    public String name() {
        return name;
    }
}
