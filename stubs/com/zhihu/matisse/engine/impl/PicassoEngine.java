// Stand-in for the Matisse image picker: the Picasso thumbnail loader (the host's picker draws its own thumbnails).
package com.zhihu.matisse.engine.impl;

import com.zhihu.matisse.engine.ImageEngine;

public class PicassoEngine implements ImageEngine {

    public PicassoEngine() {
    }
}
