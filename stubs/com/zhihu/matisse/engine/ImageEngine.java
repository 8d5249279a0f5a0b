// Stand-in for the Matisse image picker: the thumbnail loader type (the host's picker draws its own thumbnails).
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
