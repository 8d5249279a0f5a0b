// Stand-in for the Matisse image picker: the base of pick filters (the host's picker does not apply them).
package com.zhihu.matisse.filter;

public abstract class Filter {

    public static final int K = 1024;
}
