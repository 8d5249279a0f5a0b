package com.galrenex.bean;

/**
 * The reply to a new repair request; the app reads nothing from it.
 */
public class RepairAddBean {
}
