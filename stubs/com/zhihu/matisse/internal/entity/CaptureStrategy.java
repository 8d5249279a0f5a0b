// Stand-in for the Matisse image picker: where camera captures would be stored (the host's picker does not use it).
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {

    public CaptureStrategy(boolean isPublic, String authority) {
    }
}
