// Stand-in for EasyFloat's ShowPattern (com.github.princekin-f:EasyFloat, served on JitPack only):
// the one pattern the callers use, a float shown over every app until dismissed.
package com.lzf.easyfloat.enums

enum class ShowPattern {
    ALL_TIME
}
