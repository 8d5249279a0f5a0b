package com.galrenex.utils;

/**
 * One entry of the letter-indexed list: its index letter and name. Sorts by index, with "#" after
 * every letter.
 */
public class Contact implements Comparable<Contact> {

    private String index;
    private String name;

    public Contact(String index, String name) {
        this.index = index;
        this.name = name;
    }

    public String getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    @Override
    public int compareTo(Contact another) {
        if (index.equals(another.getIndex())) {
            return 0;
        }
        if (index.equals("#")) {
            return 1;
        }
        if (another.getIndex().equals("#")) {
            return -1;
        }
        return index.compareTo(another.getIndex());
    }
}
