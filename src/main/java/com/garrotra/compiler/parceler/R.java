package com.garrotra.compiler.parceler;

public final class R {
}
