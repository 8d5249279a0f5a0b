package com.galrenex.utils.avalidations;

/**
 * Common superclass of the validation rules.
 */
public class ValidationUtil {
}
