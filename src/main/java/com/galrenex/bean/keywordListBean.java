package com.galrenex.bean;

import java.util.List;

/**
 * Search keyword suggestions, parsed from a bare JSON array wrapped as {data: [...]}.
 */
public class keywordListBean {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
